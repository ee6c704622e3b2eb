package com.pellavia.mfexam.image;

import android.content.res.Resources;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.callback.ImageFixCallback;

// Fits an image to the screen width (the text view's width), keeping its ratio.
public class FixImage implements ImageFixCallback {
    @Override
    public void onFix(ImageHolder holder) {
        int maxWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        if (holder.getWidth() > 0) {
            holder.setHeight(holder.getHeight() * maxWidth / holder.getWidth());
            holder.setWidth(maxWidth);
        }
    }
}
