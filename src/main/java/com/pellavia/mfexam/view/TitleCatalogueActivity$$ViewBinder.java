/*
 * Connects the activity's layout views to its fields and routes two clicks to its onClick. bind
 * looks up each required view by resource id in the source, casts it to the field's type and
 * stores it on the target. commit_shijuan and back_img also get debounced click listeners that
 * forward to target.onClick. unbind nulls all twenty fields that bind set, so the fields are
 * usable only between a bind and the following unbind.
 */
package com.pellavia.mfexam.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pellavia.www.mfst.kaoyan.R;

/**
 * The type bound lets bind reach the activity's package-private fields, so the target must be
 * TitleCatalogueActivity or a subclass in this package.
 */
public class TitleCatalogueActivity$$ViewBinder<T extends TitleCatalogueActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each lookup replaces it before the cast or
        // listener that uses it.
        View view;
        // findRequiredView fails with the description string in its error when the id is missing
        // from the layout, so removing any of these ids breaks binding at startup.
        view = finder.findRequiredView(source, R.id.number_tv, "field 'number_tv'");
        target.number_tv = finder.castView(view, R.id.number_tv, "field 'number_tv'");
        view = finder.findRequiredView(source, R.id.right, "field 'right'");
        target.right = finder.castView(view, R.id.right, "field 'right'");
        view = finder.findRequiredView(source, R.id.cuotimu_tv, "field 'cuotimu_tv'");
        target.cuotimu_tv = finder.castView(view, R.id.cuotimu_tv, "field 'cuotimu_tv'");
        view = finder.findRequiredView(source, R.id.yida_text, "field 'yida_text'");
        target.yida_text = finder.castView(view, R.id.yida_text, "field 'yida_text'");
        view = finder.findRequiredView(source, R.id.yida_img, "field 'yida_img'");
        target.yida_img = finder.castView(view, R.id.yida_img, "field 'yida_img'");
        view = finder.findRequiredView(source, R.id.error_linear, "field 'error_linear'");
        target.error_linear = finder.castView(view, R.id.error_linear, "field 'error_linear'");
        view = finder.findRequiredView(source, R.id.weitimu_tv, "field 'weitimu_tv'");
        target.weitimu_tv = finder.castView(view, R.id.weitimu_tv, "field 'weitimu_tv'");
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        view = finder.findRequiredView(source, R.id.right_img, "field 'right_img'");
        target.right_img = finder.castView(view, R.id.right_img, "field 'right_img'");
        // line_view and bottom_line are declared as plain View, so they are stored without
        // castView.
        view = finder.findRequiredView(source, R.id.line_view, "field 'line_view'");
        target.line_view = view;
        view = finder.findRequiredView(source, R.id.bottom_img, "field 'bottom_img'");
        target.bottom_img = finder.castView(view, R.id.bottom_img, "field 'bottom_img'");
        view = finder.findRequiredView(source, R.id.rightimg, "field 'rightimg'");
        target.rightimg = finder.castView(view, R.id.rightimg, "field 'rightimg'");
        // The resource id title_cate_loading differs from the field name, so the description names
        // the field charp_loading to make a failure traceable to it.
        view = finder.findRequiredView(source, R.id.title_cate_loading, "field 'charp_loading'");
        target.charp_loading = finder.castView(view, R.id.title_cate_loading, "field 'charp_loading'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
        target.bottom_line = view;
        view = finder.findRequiredView(source, R.id.duitimu_tv, "field 'duitimu_tv'");
        target.duitimu_tv = finder.castView(view, R.id.duitimu_tv, "field 'duitimu_tv'");
        view = finder.findRequiredView(source, R.id.topbar_daojishi, "field 'topbar_daojishi'");
        target.topbar_daojishi = finder.castView(view, R.id.topbar_daojishi, "field 'topbar_daojishi'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        // The description names both the field and the method because this one view is stored on
        // the target and also gets a listener.
        view = finder.findRequiredView(source, R.id.commit_shijuan, "field 'commit_shijuan' and method 'onClick'");
        target.commit_shijuan = finder.castView(view, R.id.commit_shijuan, "field 'commit_shijuan'");
        // The debouncing listener drops a click that arrives before the previous click has been
        // handled, so a quick double tap on this view calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field fy is filled from the id title_fy, so the field name and the id do not match.
        view = finder.findRequiredView(source, R.id.title_fy, "field 'fy'");
        target.fy = finder.castView(view, R.id.title_fy, "field 'fy'");
        // back_img has no field, only a listener, so unbind has nothing of its own to clear.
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
        // Only the field references are released here; the click listeners set in bind stay on
        // their views.
        target.number_tv = null;
        target.right = null;
        target.cuotimu_tv = null;
        target.yida_text = null;
        target.yida_img = null;
        target.error_linear = null;
        target.weitimu_tv = null;
        target.pager = null;
        target.right_img = null;
        target.line_view = null;
        target.bottom_img = null;
        target.rightimg = null;
        target.charp_loading = null;
        target.title = null;
        target.bottom_line = null;
        target.duitimu_tv = null;
        target.topbar_daojishi = null;
        target.tabs = null;
        target.commit_shijuan = null;
        target.fy = null;
    }
}
