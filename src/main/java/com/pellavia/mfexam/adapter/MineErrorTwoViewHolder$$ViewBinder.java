/*
 * Binds the seven view fields of MineErrorTwoViewHolder to views in an inflated row by resource
 * id, and clears them again. bind looks up each id with findRequiredView, which throws if the view
 * is absent, then casts it to the field's type. unbind nulls the same seven fields, so the holder
 * no longer refers to the old row's views.
 */
package com.pellavia.mfexam.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.kaoyan.R;

public class MineErrorTwoViewHolder$$ViewBinder<T extends com.pellavia.mfexam.adapter.MineErrorTwoViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached from the holder's onBindViews through ButterKnife.bind(this, view). The row passed in
   * must contain all seven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names do not follow the ids. bottomLine is tiao2, topLine is tiao, and totalCountTv is
    // R.id.textView1.
    view = finder.findRequiredView(source, R.id.tiao2, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.tiao2, "field 'bottomLine'");
    view = finder.findRequiredView(source, R.id.book_name_tv2, "field 'chapterNameTv'");
    target.chapterNameTv = finder.castView(view, R.id.book_name_tv2, "field 'chapterNameTv'");
    view = finder.findRequiredView(source, R.id.textView11, "field 'doneCountTv'");
    target.doneCountTv = finder.castView(view, R.id.textView11, "field 'doneCountTv'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'totalCountTv'");
    target.totalCountTv = finder.castView(view, R.id.textView1, "field 'totalCountTv'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'startImg'");
    target.startImg = finder.castView(view, R.id.imageView2, "field 'startImg'");
    view = finder.findRequiredView(source, R.id.tiao, "field 'topLine'");
    target.topLine = finder.castView(view, R.id.tiao, "field 'topLine'");
    view = finder.findRequiredView(source, R.id.progressBar1, "field 'bar'");
    target.bar = finder.castView(view, R.id.progressBar1, "field 'bar'");
  }

  /**
   * After this, any holder method that touches these fields would throw NullPointerException until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.bottomLine = null;
    target.chapterNameTv = null;
    target.doneCountTv = null;
    target.totalCountTv = null;
    target.startImg = null;
    target.topLine = null;
    target.bar = null;
  }
}
