/*
 * Copies the sixteen widgets that SubjectDetailsFragment marks with @Bind out of its inflated
 * layout and into the fragment's fields, and clears them again later. ButterKnife calls bind with
 * a Finder that looks each id up in the given source, and the fragment can only use its widgets
 * after that call. unbind sets the same sixteen fields back to null, so the fragment no longer
 * refers to a view hierarchy that has been released.
 */
package com.pellavia.mfexam.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.www.mfst.kaoyan.R;

/**
 * T is bound to SubjectDetailsFragment so the package-private fields can be written directly,
 * without reflection.
 */
public class SubjectDetailsFragment$$ViewBinder<T extends SubjectDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup. Each pair first finds the view by id, where
    // findRequiredView throws if the layout has no such id. It then casts the view to the field's
    // type, and the quoted text names the field in either error message.
    View view;
    view = finder.findRequiredView(source, R.id.right_key, "field 'rightKeyTv'");
    target.rightKeyTv = (TextView) finder.castView(view, R.id.right_key, "field 'rightKeyTv'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (EasyRecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.biji_delete, "field 'deleteNoteTv'");
    target.deleteNoteTv = (TextView) finder.castView(view, R.id.biji_delete, "field 'deleteNoteTv'");
    view = finder.findRequiredView(source, R.id.total_tv, "field 'countTv'");
    target.countTv = (TextView) finder.castView(view, R.id.total_tv, "field 'countTv'");
    view = finder.findRequiredView(source, R.id.jiexi_liear, "field 'analysisGroupLL'");
    target.analysisGroupLL = (LinearLayout) finder.castView(view, R.id.jiexi_liear, "field 'analysisGroupLL'");
    view = finder.findRequiredView(source, R.id.textjiexi, "field 'analysisTextTv'");
    target.analysisTextTv = (TextView) finder.castView(view, R.id.textjiexi, "field 'analysisTextTv'");
    view = finder.findRequiredView(source, R.id.biji_content, "field 'noteContentTv'");
    target.noteContentTv = (TextView) finder.castView(view, R.id.biji_content, "field 'noteContentTv'");
    view = finder.findRequiredView(source, R.id.daan_linear, "field 'answerGroupLL'");
    target.answerGroupLL = (LinearLayout) finder.castView(view, R.id.daan_linear, "field 'answerGroupLL'");
    view = finder.findRequiredView(source, R.id.jiexi_content_tv, "field 'analysisContentTv'");
    target.analysisContentTv = (TextView) finder.castView(view, R.id.jiexi_content_tv, "field 'analysisContentTv'");
    view = finder.findRequiredView(source, R.id.you_key, "field 'youKeyTv'");
    target.youKeyTv = (TextView) finder.castView(view, R.id.you_key, "field 'youKeyTv'");
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.subject_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.biji_linear, "field 'noteGroupLL'");
    target.noteGroupLL = (LinearLayout) finder.castView(view, R.id.biji_linear, "field 'noteGroupLL'");
    view = finder.findRequiredView(source, R.id.biji_update, "field 'noteUpdateTv'");
    target.noteUpdateTv = (TextView) finder.castView(view, R.id.biji_update, "field 'noteUpdateTv'");
    view = finder.findRequiredView(source, R.id.label_tv, "field 'labelTv'");
    target.labelTv = (TextView) finder.castView(view, R.id.label_tv, "field 'labelTv'");
    view = finder.findRequiredView(source, R.id.current_tv, "field 'indexTv'");
    target.indexTv = (TextView) finder.castView(view, R.id.current_tv, "field 'indexTv'");
    view = finder.findRequiredView(source, R.id.add_biji, "field 'addNoteTv'");
    target.addNoteTv = (TextView) finder.castView(view, R.id.add_biji, "field 'addNoteTv'");
  }

  /**
   * Nulls exactly the fields that bind set, so any code that reads them afterwards has to check
   * for null, as isShowNote in the fragment does.
   */
  @Override
  public void unbind(T target) {
    target.rightKeyTv = null;
    target.recyclerview = null;
    target.deleteNoteTv = null;
    target.countTv = null;
    target.analysisGroupLL = null;
    target.analysisTextTv = null;
    target.noteContentTv = null;
    target.answerGroupLL = null;
    target.analysisContentTv = null;
    target.youKeyTv = null;
    target.titleTv = null;
    target.noteGroupLL = null;
    target.noteUpdateTv = null;
    target.labelTv = null;
    target.indexTv = null;
    target.addNoteTv = null;
  }
}
