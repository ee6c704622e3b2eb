/*
 * Connects the registration layout to RegisterActivity. bind stores the three edit fields, the
 * title and the right view in the activity. It gives back_img, get_verificationcode_btn and
 * determine_register_btn debounced listeners that all call target.onClick. unbind nulls the five
 * stored fields and leaves the listeners attached.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.kaoyan.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. A layout lacking any of these ids, or holding a view of the wrong
   * type, makes bind throw, and the quoted text names the field or method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.phone_bind_edit, "field 'phone_bind_edit'");
    target.phone_bind_edit = finder.castView(view, R.id.phone_bind_edit, "field 'phone_bind_edit'");
    view = finder.findRequiredView(source, R.id.edit_passworld_edit, "field 'edit_passworld_edit'");
    target.edit_passworld_edit = finder.castView(view, R.id.edit_passworld_edit, "field 'edit_passworld_edit'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.message_verificationcode_edit, "field 'message_verificationcode_edit'");
    target.message_verificationcode_edit = finder.castView(view, R.id.message_verificationcode_edit, "field 'message_verificationcode_edit'");
    // The three buttons are not kept in fields; onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.get_verificationcode_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.determine_register_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.right = null;
    target.phone_bind_edit = null;
    target.edit_passworld_edit = null;
    target.title = null;
    target.message_verificationcode_edit = null;
  }
}
