/*
 * Serializable holder of three int counts, zque, cuowu and weizuo, passed to a card view's
 * setInfo.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class MuluEntity implements Serializable {
    public int zque;
    public int cuowu;
    public int weizuo;
}
