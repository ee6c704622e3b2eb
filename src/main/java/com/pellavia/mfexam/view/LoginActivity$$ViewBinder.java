/*
 * Connects LoginActivity's three annotated fields to their views by id, and sends clicks on
 * login_btn, login_register_tv and back_img into the single onClick method through debouncing
 * listeners that drop rapid repeat clicks. A missing id makes findRequiredView throw, so the
 * layout must contain each of these ids. unbind nulls only the fields; the listeners stay on their
 * views.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.kaoyan.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.login_phone_edit, "field 'login_phone_edit'");
    target.login_phone_edit = finder.castView(view, R.id.login_phone_edit, "field 'login_phone_edit'");
    view = finder.findRequiredView(source, R.id.login_pwd_edit, "field 'login_pwd_edit'");
    target.login_pwd_edit = finder.castView(view, R.id.login_pwd_edit, "field 'login_pwd_edit'");
    // All three clickable views share one handler; the activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_register_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The clickable views had no fields, so only the three bound fields are cleared.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.login_phone_edit = null;
    target.login_pwd_edit = null;
  }
}
