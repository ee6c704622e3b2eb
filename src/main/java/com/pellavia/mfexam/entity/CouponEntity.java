/*
 * Serializable coupon row holding name, money and time, all kept as strings.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class CouponEntity implements Serializable {
    public String name;
    public String money;
    public String time;
}
