/*
 * Connects the recharge layout to RechargeActivity. bind looks up each view by id in source and
 * stores nine of them in the activity's fields. It also gives eight views click listeners that all
 * forward to the same target.onClick, where the view id decides the action. unbind clears just
 * those nine fields.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.kaoyan.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: findRequiredView throws if the id is absent from source, and castView
   * throws if the view is not of the field's type. The quoted text names the field or method in
   * that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.money2, "field 'money2' and method 'onClick'");
    target.money2 = finder.castView(view, R.id.money2, "field 'money2'");
    // DebouncingOnClickListener drops further clicks, on this or any other debounced view, until
    // the main thread has run its next queued task. A quick double tap on an amount therefore
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money5, "field 'money5' and method 'onClick'");
    target.money5 = finder.castView(view, R.id.money5, "field 'money5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money6, "field 'money6' and method 'onClick'");
    target.money6 = finder.castView(view, R.id.money6, "field 'money6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The EditText has the id money_edit but is stored in the field money_number, so the id and
    // the field name differ here.
    view = finder.findRequiredView(source, R.id.money_edit, "field 'money_number'");
    target.money_number = finder.castView(view, R.id.money_edit, "field 'money_number'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.money3, "field 'money3' and method 'onClick'");
    target.money3 = finder.castView(view, R.id.money3, "field 'money3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money1, "field 'money1' and method 'onClick'");
    target.money1 = finder.castView(view, R.id.money1, "field 'money1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money4, "field 'money4' and method 'onClick'");
    target.money4 = finder.castView(view, R.id.money4, "field 'money4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_img and money_next_tv get only a listener and no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money_next_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the nine stored fields; it does not remove the click listeners set in bind.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.money2 = null;
    target.money5 = null;
    target.money6 = null;
    target.money_number = null;
    target.right = null;
    target.money3 = null;
    target.money1 = null;
    target.money4 = null;
  }
}
