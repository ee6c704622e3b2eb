/*
 * A note editor built on NoticeDialog, with an EditText in the message slot, cancel on the left
 * and confirm on the right. The typed text is read back through getEditTextStr. The constructor
 * already calls show(), so setText and both listeners are applied to a dialog that is on screen.
 */
package com.pellavia.mfexam.weight;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

/** Note editor: shows itself when built; the listeners decide on dismissal. */
public class EditDialogBiJi extends NoticeDialog {

    public EditDialogBiJi(Context context) {
        super(context, new EditText(context));
        mMessage.setHint("请输入笔记");
        mMessage.setMinLines(4);
        setLeftButton("取消");
        setRightButton("确定");
        show();
    }

    public void setText(String text) {
        setMessage(text);
        ((EditText) mMessage).setSelection(mMessage.length());
    }

    public String getEditTextStr() {
        return mMessage.getText().toString();
    }

    public void setCancleOnClickListener(View.OnClickListener listener) {
        setLaterOnClickListener(listener);
    }
}
