/*
 * Binds the sixteen view fields of QuestionAdapter to views in one question page by resource id,
 * and nulls them in unbind. Each bind overwrites all sixteen fields at once, so the adapter's
 * fields always describe a single page: the one passed most recently.
 */
package com.pellavia.mfexam.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pellavia.www.mfst.kaoyan.R;

/**
 * QuestionAdapter calls this through ButterKnife.bind in getView, so every field is overwritten
 * for each new page, and in setPrimaryItem, which points them back at the page on screen.
 */
public class QuestionAdapter$$ViewBinder<T extends com.pellavia.mfexam.adapter.QuestionAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing, so the source must be a full question page. The
   * field names do not follow the ids: subject_tv is titleWv, jiexi_liear is analysisGroupLL,
   * biji_linear is noteGroupLL and daan_linear is answerGroupLL.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.biji_update, "field 'noteUpdateTv'");
    target.noteUpdateTv = finder.castView(view, R.id.biji_update, "field 'noteUpdateTv'");
    view = finder.findRequiredView(source, R.id.current_tv, "field 'indexTv'");
    target.indexTv = finder.castView(view, R.id.current_tv, "field 'indexTv'");
    view = finder.findRequiredView(source, R.id.you_key, "field 'youKeyTv'");
    target.youKeyTv = finder.castView(view, R.id.you_key, "field 'youKeyTv'");
    view = finder.findRequiredView(source, R.id.biji_delete, "field 'deleteNoteTv'");
    target.deleteNoteTv = finder.castView(view, R.id.biji_delete, "field 'deleteNoteTv'");
    view = finder.findRequiredView(source, R.id.total_tv, "field 'countTv'");
    target.countTv = finder.castView(view, R.id.total_tv, "field 'countTv'");
    view = finder.findRequiredView(source, R.id.subject_tv, "field 'titleWv'");
    // castView casts to the field's declared type. subject_tv must therefore be a WebView in the
    // layout, or binding fails.
    target.titleWv = finder.castView(view, R.id.subject_tv, "field 'titleWv'");
    view = finder.findRequiredView(source, R.id.jiexi_liear, "field 'analysisGroupLL'");
    target.analysisGroupLL = finder.castView(view, R.id.jiexi_liear, "field 'analysisGroupLL'");
    view = finder.findRequiredView(source, R.id.textjiexi, "field 'analysisTextTv'");
    target.analysisTextTv = finder.castView(view, R.id.textjiexi, "field 'analysisTextTv'");
    view = finder.findRequiredView(source, R.id.right_key, "field 'rightKeyTv'");
    target.rightKeyTv = finder.castView(view, R.id.right_key, "field 'rightKeyTv'");
    view = finder.findRequiredView(source, R.id.label_tv, "field 'labelTv'");
    target.labelTv = finder.castView(view, R.id.label_tv, "field 'labelTv'");
    view = finder.findRequiredView(source, R.id.biji_content, "field 'noteContentTv'");
    target.noteContentTv = finder.castView(view, R.id.biji_content, "field 'noteContentTv'");
    view = finder.findRequiredView(source, R.id.jiexi_content_tv, "field 'analysisContentTv'");
    target.analysisContentTv = finder.castView(view, R.id.jiexi_content_tv, "field 'analysisContentTv'");
    view = finder.findRequiredView(source, R.id.add_biji, "field 'addNoteTv'");
    target.addNoteTv = finder.castView(view, R.id.add_biji, "field 'addNoteTv'");
    // getView sets this list's layout manager right after binding. It relies on this assignment
    // having run first.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.biji_linear, "field 'noteGroupLL'");
    target.noteGroupLL = finder.castView(view, R.id.biji_linear, "field 'noteGroupLL'");
    view = finder.findRequiredView(source, R.id.daan_linear, "field 'answerGroupLL'");
    target.answerGroupLL = finder.castView(view, R.id.daan_linear, "field 'answerGroupLL'");
  }

  /**
   * Clears the same sixteen fields. Afterwards setData, updataNoteUI and the other view methods of
   * QuestionAdapter would throw NullPointerException until the next bind.
   */
  @Override public void unbind(T target) {
    target.noteUpdateTv = null;
    target.indexTv = null;
    target.youKeyTv = null;
    target.deleteNoteTv = null;
    target.countTv = null;
    target.titleWv = null;
    target.analysisGroupLL = null;
    target.analysisTextTv = null;
    target.rightKeyTv = null;
    target.labelTv = null;
    target.noteContentTv = null;
    target.analysisContentTv = null;
    target.addNoteTv = null;
    target.recyclerview = null;
    target.noteGroupLL = null;
    target.answerGroupLL = null;
  }
}
