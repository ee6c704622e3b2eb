/*
 * Connects the search layout to SearchActivity. bind stores the loading layout, title, right view,
 * input and EasyRecyclerView in fields, and routes clicks on back_img and search_btn_ss through
 * debounced listeners to target.onClick. unbind nulls the five fields.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.kaoyan.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * bind throws if any listed id is missing from source or if its view cannot be cast to the
   * field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_load, "field 'search_load'");
    target.search_load = finder.castView(view, R.id.search_load, "field 'search_load'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.search_et_input, "field 'search_et_input'");
    target.search_et_input = finder.castView(view, R.id.search_et_input, "field 'search_et_input'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // The two buttons have no fields, so unbind leaves them and their listeners untouched.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_btn_ss, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.search_load = null;
    target.title = null;
    target.right = null;
    target.search_et_input = null;
    target.recyclerview = null;
  }
}
