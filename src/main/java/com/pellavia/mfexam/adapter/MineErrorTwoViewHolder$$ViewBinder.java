package com.pellavia.mfexam.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.kaoyan.R;

/**
 * Each field is looked up by id and cast to its declared type. A layout lacking any of these ids
 * fails the bind.
 */
public class MineErrorTwoViewHolder$$ViewBinder<T extends com.pellavia.mfexam.adapter.MineErrorTwoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names do not follow the ids. textView1 is tiao2, textView5 is tiao, and textView4 is
    // R.id.textView1.
    view = finder.findRequiredView(source, R.id.tiao2, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.tiao2, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.book_name_tv2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.book_name_tv2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.textView11, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView11, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.textView1, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.tiao, "field 'textView5'");
    target.textView5 = finder.castView(view, R.id.tiao, "field 'textView5'");
    view = finder.findRequiredView(source, R.id.progressBar1, "field 'bar'");
    target.bar = finder.castView(view, R.id.progressBar1, "field 'bar'");
  }

  /**
   * After unbind every view field is null, so onUpdateViews or onSetViews would throw if called.
   */
  @Override public void unbind(T target) {
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.imageView2 = null;
    target.textView5 = null;
    target.bar = null;
  }
}
