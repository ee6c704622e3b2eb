/*
 * Serializable pie slice made of a label, a float size and an int colour, all set through the
 * constructor.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class PieDataEntity implements Serializable {
    public String name;
    public float value;
    public int color;

    public PieDataEntity(String name, float value, int color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }
}
