// Stand-in for RichText (zzhoujay): size of one <img> in the html.
package com.zzhoujay.richtext;

public class ImageHolder {
    private int width = 200, height = 150;

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}
