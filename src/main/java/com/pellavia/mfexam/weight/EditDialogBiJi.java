package com.pellavia.mfexam.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gutils.GUtils;

/** Note editor: shows itself when built; the listeners decide on dismissal. */
public class EditDialogBiJi extends Dialog {
    private final EditText mEdit;
    private final Button mCommit;
    private final Button mCancel;

    public EditDialogBiJi(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = GUtils.dip2px(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        mEdit = new EditText(context);
        mEdit.setHint("请输入笔记");
        mEdit.setMinLines(4);
        root.addView(mEdit);
        LinearLayout buttons = new LinearLayout(context);
        mCancel = new Button(context);
        mCancel.setText("取消");
        mCommit = new Button(context);
        mCommit.setText("确定");
        buttons.addView(mCancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(mCommit, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        setContentView(root);
        show();
    }

    public void setText(String text) {
        mEdit.setText(text);
        mEdit.setSelection(mEdit.length());
    }

    public String getEditTextStr() {
        return mEdit.getText().toString();
    }

    public void setCommitOnClickListener(View.OnClickListener listener) {
        mCommit.setOnClickListener(listener);
    }

    public void setCancleOnClickListener(View.OnClickListener listener) {
        mCancel.setOnClickListener(listener);
    }
}
