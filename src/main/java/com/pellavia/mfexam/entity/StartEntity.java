/*
 * Serializable start data from getIndex. It has two lists, guide and notice, of GuideEntity items
 * that each hold title, img and url strings.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;
import java.util.List;

public class StartEntity implements Serializable {
    public List<GuideEntity> guide;
    public List<GuideEntity> notice;

    public static class GuideEntity implements Serializable {
        public String title;
        public String img;
        public String url;
    }
}
