/*
 * Connects PersonalCenterActivity's three annotated fields to their views by id, and sends clicks
 * on coupon_tv, recharge_tv and back_img into the single onClick method through debouncing
 * listeners that drop rapid repeats. A missing id makes findRequiredView throw. unbind clears only
 * the fields.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.kaoyan.R;

public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.mobile_tv, "field 'mobile_tv'");
    target.mobile_tv = finder.castView(view, R.id.mobile_tv, "field 'mobile_tv'");
    // coupon_tv and recharge_tv are bound only for clicks and have no fields.
    view = finder.findRequiredView(source, R.id.coupon_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_tv, "method 'onClick'");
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
   * Only the three fields are cleared; the click listeners remain attached.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.right = null;
    target.mobile_tv = null;
  }
}
