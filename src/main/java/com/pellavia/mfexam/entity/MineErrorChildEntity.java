/*
 * One chapter row, filled by DBHelper.getChapters, with alreadycount and num kept as strings.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class MineErrorChildEntity implements Serializable {
    public int id;
    public int index;
    public int count;
    public String catname;
    public String alreadycount;
    public String num;
}
