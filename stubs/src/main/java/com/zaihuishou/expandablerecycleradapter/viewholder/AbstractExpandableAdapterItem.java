// Stand-in for ExpandableRecyclerAdapter (zaihuishou): one row's view logic, created by the adapter.
package com.zaihuishou.expandablerecycleradapter.viewholder;

import android.view.View;

public abstract class AbstractExpandableAdapterItem {
    public abstract int getLayoutResId();

    public abstract void onBindViews(View root);

    public abstract void onSetViews();

    public void onUpdateViews(Object model, int position) {
    }

    public abstract void onExpansionToggled(boolean expanded);
}
