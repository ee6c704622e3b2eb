/*
 * Shows an image from a URL string in a Fresco drawee view, and does nothing when the URL is null.
 */
package com.pellavia.mfexam.image;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

public class FrescoImageLoader {

    public void dispalyImage(String url, SimpleDraweeView view) {
        if (url != null) {
            view.setImageURI(Uri.parse(url));
        }
    }
}
