/*
 * Binds SubjectDetailsActivity's views for ButterKnife. bind finds title, right, pager, jiexi_tv
 * and biji_tv by id and stores them in fields. It gives jiexi_tv, biji_tv, tika_tv and back_img
 * debouncing click listeners that all call the single onClick, which then switches on the view id.
 * unbind nulls the five fields. If any of these ids is missing from the layout, findRequiredView
 * fails inside bind.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.kaoyan.R;

public class SubjectDetailsActivity$$ViewBinder<T extends SubjectDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.right, "field 'right'");
        target.right = finder.castView(view, R.id.right, "field 'right'");
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        // jiexi_tv is both a field and a click target, so the one looked-up view is cast into the
        // field and then given the listener.
        view = finder.findRequiredView(source, R.id.jiexi_tv, "field 'jiexi_tv' and method 'onClick'");
        target.jiexi_tv = finder.castView(view, R.id.jiexi_tv, "field 'jiexi_tv'");
        // The debouncing listener lets a click through, then ignores further clicks until the main
        // thread posts a reset, so one quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.biji_tv, "field 'biji_tv' and method 'onClick'");
        target.biji_tv = finder.castView(view, R.id.biji_tv, "field 'biji_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tika_tv and back_img only get listeners and have no field, which is why unbind clears
        // five fields and not seven.
        view = finder.findRequiredView(source, R.id.tika_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.right = null;
        target.pager = null;
        target.jiexi_tv = null;
        target.biji_tv = null;
    }
}
