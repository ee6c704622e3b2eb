// Stand-in for RichText (zzhoujay): renders html into a TextView, images as sized gray placeholders.
package com.zzhoujay.richtext;

import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.ImageFixCallback;

public class RichText {
    private final String html;
    private ImageFixCallback fix;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    public RichText bind(Object tag) { return this; }

    public RichText autoFix(boolean autoFix) { return this; }

    public RichText fix(ImageFixCallback fix) {
        this.fix = fix;
        return this;
    }

    public void into(TextView textView) {
        // This stub never loads images and shows gray boxes instead, unlike RichText, which
        // fetches and draws each picture.
        textView.setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, img -> {
            ImageHolder holder = new ImageHolder();
            if (fix != null) fix.onFix(holder);
            ColorDrawable d = new ColorDrawable(0xFFDDDDDD);
            d.setBounds(0, 0, holder.getWidth(), holder.getHeight());
            return d;
        }, null));
    }
}
