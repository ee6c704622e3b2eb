/*
 * Fills the score-screen fields of a CommitExamActivity from an inflated layout and clears them
 * again. bind looks up each view by resource id in source, casts it to the field's type and stores
 * it on target. For back_img, submit_reset, rightimg and submit_fenxi it also installs a click
 * listener that forwards to the one target.onClick, which tells them apart by view id.
 * findRequiredView throws when an id is absent, and the quoted text names the field in that error,
 * so bind may only run on a layout that holds all fifteen ids. unbind later nulls the same fields.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.kaoyan.R;

public class CommitExamActivity$$ViewBinder<T extends CommitExamActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, so each listener must be attached right
   * after its own lookup, before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
    target.back_img = finder.castView(view, R.id.back_img, "field 'back_img'");
    // The debouncing listener drops a click that arrives before it re-enables itself, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_title, "field 'submit_title'");
    target.submit_title = finder.castView(view, R.id.submit_title, "field 'submit_title'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The field name and the id differ here, as for dadui and dacuo; the id decides which view is
    // taken.
    view = finder.findRequiredView(source, R.id.weitimu_tv, "field 'weida'");
    target.weida = finder.castView(view, R.id.weitimu_tv, "field 'weida'");
    view = finder.findRequiredView(source, R.id.submit_loading, "field 'submit_loading'");
    target.submit_loading = finder.castView(view, R.id.submit_loading, "field 'submit_loading'");
    // Ids right_img and rightimg are two different views: the first fills the LinearLayout
    // right_Img, the second the clickable ImageView rightImg.
    view = finder.findRequiredView(source, R.id.right_img, "field 'right_Img'");
    target.right_Img = finder.castView(view, R.id.right_img, "field 'right_Img'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.duitimu_tv, "field 'dadui'");
    target.dadui = finder.castView(view, R.id.duitimu_tv, "field 'dadui'");
    view = finder.findRequiredView(source, R.id.submit_reset, "field 'submit_reset' and method 'onClick'");
    target.submit_reset = finder.castView(view, R.id.submit_reset, "field 'submit_reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_timer, "field 'submit_timer'");
    target.submit_timer = finder.castView(view, R.id.submit_timer, "field 'submit_timer'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.cuotimu_tv, "field 'dacuo'");
    target.dacuo = finder.castView(view, R.id.cuotimu_tv, "field 'dacuo'");
    view = finder.findRequiredView(source, R.id.rightimg, "field 'rightImg' and method 'onClick'");
    target.rightImg = finder.castView(view, R.id.rightimg, "field 'rightImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_fenxi, "field 'submit_fenxi' and method 'onClick'");
    target.submit_fenxi = finder.castView(view, R.id.submit_fenxi, "field 'submit_fenxi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay set on the views, which still hold a
   * reference to target through them.
   */
  @Override public void unbind(T target) {
    target.chart = null;
    target.back_img = null;
    target.submit_title = null;
    target.title = null;
    target.weida = null;
    target.submit_loading = null;
    target.right_Img = null;
    target.right = null;
    target.dadui = null;
    target.submit_reset = null;
    target.submit_timer = null;
    target.recyclerview = null;
    target.dacuo = null;
    target.rightImg = null;
    target.submit_fenxi = null;
  }
}
