// Stand-in for the social share library: opens Android's share sheet instead of its own dialog.
package com.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ShareDialogActivity {
    public static void openShareDialog(Context context, ShareBean bean) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, bean.title)
                .putExtra(Intent.EXTRA_TEXT, bean.text + " " + bean.url);
        Intent chooser = Intent.createChooser(send, bean.title);
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
