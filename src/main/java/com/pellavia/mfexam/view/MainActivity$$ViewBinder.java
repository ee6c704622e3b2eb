/*
 * Connects MainActivity's fields to the views in its layout and sends clicks on six of those views
 * to its onClick. bind looks up each view by id through the finder, casts it to the field's
 * declared type and stores it on the target. Where a view is also clickable, bind attaches a
 * listener that passes the clicked view to target.onClick. unbind sets the stored fields back to
 * null, so bind has to run before the activity touches any of them.
 */
package com.pellavia.mfexam.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.rollviewpager.RollPagerView;
import com.pellavia.www.mfst.kaoyan.R;

/**
 * The type bound T is MainActivity or a subclass, so every field written below must be visible on
 * MainActivity.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call applies to the view
    // fetched just before it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, and the
    // quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.auto_linear, "field 'auto_linear'");
    target.auto_linear = finder.castView(view, R.id.auto_linear, "field 'auto_linear'");
    view = finder.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The debouncing listener drops rapid repeat taps and hands the tapped view to onClick, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.backimg, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.backimg, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.search_edit, "field 'search_edit' and method 'onClick'");
    target.search_edit = finder.castView(view, R.id.search_edit, "field 'search_edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auto_text, "field 'auto_text'");
    target.auto_text = finder.castView(view, R.id.auto_text, "field 'auto_text'");
    view = finder.findRequiredView(source, R.id.rightimg, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.rightimg, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.book_recyclerview, "field 'bookRecyclerview'");
    target.bookRecyclerview = finder.castView(view, R.id.book_recyclerview, "field 'bookRecyclerview'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'menuRecyclerview'");
    target.menuRecyclerview = finder.castView(view, R.id.recyclerview, "field 'menuRecyclerview'");
    // right_Img and right differ only in case and are separate views with separate ids.
    view = finder.findRequiredView(source, R.id.right_img, "field 'right_Img' and method 'onClick'");
    target.right_Img = finder.castView(view, R.id.right_img, "field 'right_Img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.down, "field 'downImg' and method 'onClick'");
    target.downImg = finder.castView(view, R.id.down, "field 'downImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_container, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg_f' and method 'onClick'");
    target.backImg_f = finder.castView(view, R.id.back_img, "field 'backImg_f'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // home_lookall gets no field, only a click listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.home_lookall, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field stored by bind is reset here, and the activity stops holding these views. Code
    // that runs after unbind must check for null, as setData and setBookName do.
    target.auto_linear = null;
    target.title = null;
    target.backImg = null;
    target.right = null;
    target.search_edit = null;
    target.auto_text = null;
    target.rightImg = null;
    target.bookRecyclerview = null;
    target.mPager = null;
    target.menuRecyclerview = null;
    target.right_Img = null;
    target.downImg = null;
    target.swipeLayout = null;
    target.backImg_f = null;
  }
}
