/*
 * Binds the five text views of a StudyLodingViewHolder row by resource id and clears them again on
 * unbind. ButterKnife.bind in the holder's constructor looks up this generated class by name and
 * calls bind once for each row it creates.
 */
package com.pellavia.mfexam.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.kaoyan.R;

public class StudyLodingPresenter$StudyLodingViewHolder$$ViewBinder<T extends StudyLodingPresenter.StudyLodingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the row
    // layout, so each of these ids must exist there. castView then casts each found view to the
    // TextView field type.
    view = finder.findRequiredView(source, R.id.biaoti_tv, "field 'biaoti_tv'");
    target.biaoti_tv = finder.castView(view, R.id.biaoti_tv, "field 'biaoti_tv'");
    view = finder.findRequiredView(source, R.id.weiwanchen_tv, "field 'weiwanchen_tv'");
    target.weiwanchen_tv = finder.castView(view, R.id.weiwanchen_tv, "field 'weiwanchen_tv'");
    view = finder.findRequiredView(source, R.id.cuowu_tv, "field 'cuowu_tv'");
    target.cuowu_tv = finder.castView(view, R.id.cuowu_tv, "field 'cuowu_tv'");
    view = finder.findRequiredView(source, R.id.zhengque_tv, "field 'zhengque_tv'");
    target.zhengque_tv = finder.castView(view, R.id.zhengque_tv, "field 'zhengque_tv'");
    view = finder.findRequiredView(source, R.id.jindu_tv, "field 'jindu_tv'");
    target.jindu_tv = finder.castView(view, R.id.jindu_tv, "field 'jindu_tv'");
  }

  /**
   * Nulls every bound field, so the holder no longer keeps references to the row's views.
   */
  @Override public void unbind(T target) {
    target.biaoti_tv = null;
    target.weiwanchen_tv = null;
    target.cuowu_tv = null;
    target.zhengque_tv = null;
    target.jindu_tv = null;
  }
}
