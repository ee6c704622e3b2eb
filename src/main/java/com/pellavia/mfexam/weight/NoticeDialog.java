/*
 * A title-less dialog with a message view above two equal-width buttons: left for "later", right
 * for "commit". The public constructor uses a centred TextView, and subclasses pass their own
 * TextView, which becomes mMessage. Each button runs its listener if one is set and then dismisses
 * the dialog in every case, so listeners never need to close it. Nothing here calls show(); the
 * caller does.
 */
package com.pellavia.mfexam.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gutils.GUtils;

/** Message with a "later" (left) and a "commit" (right) button; the caller shows it. */
public class NoticeDialog extends Dialog {
    protected final TextView mMessage;
    private final Button mLeft;
    private final Button mRight;
    private View.OnClickListener mCommitListener;
    private View.OnClickListener mLaterListener;

    public NoticeDialog(Context context) {
        this(context, new TextView(context));
        // The 16 dp bottom padding separates the message from the buttons. It is set after the
        // delegated constructor, so it applies only to the plain TextView.
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setPadding(0, 0, 0, GUtils.dip2px(16));
    }

    /** The content view stands above the two buttons. */
    protected NoticeDialog(Context context, TextView content) {
        super(context);
        // requestWindowFeature has to come before setContentView, which is why the window is set
        // up first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = GUtils.dip2px(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        mMessage = content;
        root.addView(mMessage);
        LinearLayout buttons = new LinearLayout(context);
        mLeft = new Button(context);
        mRight = new Button(context);
        // Width 0 with weight 1 on both buttons splits the row evenly, and -2 is WRAP_CONTENT for
        // the height.
        buttons.addView(mLeft, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(mRight, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        setContentView(root);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after construction,
                // or after show, still takes effect.
                if (mLaterListener != null) {
                    mLaterListener.onClick(v);
                }
                dismiss();
            }
        });
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommitListener != null) {
                    mCommitListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }

    public void setLeftButton(String text) {
        mLeft.setText(text);
    }

    public void setRightButton(String text) {
        mRight.setText(text);
    }

    public void setCommitOnClickListener(View.OnClickListener listener) {
        mCommitListener = listener;
    }

    public void setLaterOnClickListener(View.OnClickListener listener) {
        mLaterListener = listener;
    }
}
