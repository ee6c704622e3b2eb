/*
 * Serializable book record from the server; every field, the numeric-looking ones too, is a
 * String.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class BookEntity implements Serializable {
    public String id;
    public String catname;
    public String suc;
    public String fail;
    public String num;
}
