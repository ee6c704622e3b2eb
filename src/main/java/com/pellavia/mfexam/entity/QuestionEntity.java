package com.pellavia.mfexam.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionEntity implements Serializable {
    public int id;
    /**
     * 1 single choice, 2 multiple choice
     */
    public int type;
    public int total;
    /**
     * 0-based position in the list being practised
     */
    public int numbertotal;
    public int error_num;
    public String title;
    public String lables;
    /**
     * daan and curdaan both hold the right answer's letters in order, e.g. "AC"
     */
    public String daan;
    public String curdaan;
    public String mydaan;
    public String jiexi;
    public String bj;
    public List<SubjectEntity> subjects;
    public boolean istest;
    public boolean isresult;
}
