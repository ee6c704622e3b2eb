/*
 * A title-less dialog with a bold title, a message and one update button, built in code and shown
 * from the constructor. Title and message are therefore set while it is already visible. The
 * button has no handler and no dismissal of its own, so the listener from setCommitOnClickListener
 * decides what happens and whether the dialog closes.
 */
package com.pellavia.mfexam.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gutils.GUtils;

/** Update prompt: title, message and one button; shows itself when built. */
public class UpdateDialog extends Dialog {
    private final TextView mTitle;
    private final TextView mMessage;
    private final Button mCommit;

    public UpdateDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = GUtils.dip2px(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(context);
        mTitle.setTextSize(18);
        mTitle.setTypeface(null, Typeface.BOLD);
        mMessage = new TextView(context);
        mMessage.setPadding(0, pad, 0, pad);
        mCommit = new Button(context);
        mCommit.setText("立即更新");
        root.addView(mTitle);
        root.addView(mMessage);
        root.addView(mCommit);
        setContentView(root);
        show();
    }

    /**
     * Dialog.setTitle is overridden to write into the custom title view, because the window's own
     * title bar is removed.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }

    /**
     * Only taps outside the dialog are affected; back-key cancelling is not changed here.
     */
    public void setOutCanale(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setCommitOnClickListener(View.OnClickListener listener) {
        mCommit.setOnClickListener(listener);
    }
}
