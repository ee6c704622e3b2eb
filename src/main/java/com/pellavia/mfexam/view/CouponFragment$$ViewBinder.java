/*
 * Fills CouponFragment's single recyclerview field from the inflated layout and clears it again in
 * unbind.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.kaoyan.R;

public class CouponFragment$$ViewBinder<T extends CouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
  }
}
