package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class SubjectEntity implements Serializable {
    public String content;
    /**
     * 0 not chosen, 1 chosen; once judged 2 chosen and right, 3 chosen and wrong
     */
    public int selected;
}
