// Stand-in for RichText (zzhoujay): callback that may resize an image before it is shown.
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

public interface ImageFixCallback {
    void onFix(ImageHolder holder);
}
