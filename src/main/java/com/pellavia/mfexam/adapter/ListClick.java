/*
 * Callback through which a list hands a tapped MineErrorChildEntity row to its owner.
 */
package com.pellavia.mfexam.adapter;

import com.pellavia.mfexam.entity.MineErrorChildEntity;

public interface ListClick {
    void clickedChild(MineErrorChildEntity child);
}
