/*
 * Shows one exam question, with its answer, analysis and note, as the passive view of
 * SubjectDetailsFPresenter. initData builds the presenter from the fragment's arguments and the
 * host's OnDataCallBack. It then routes the three note buttons to presenter calls and asks the
 * presenter to set up the list. From there the presenter drives the screen through the contract
 * methods: setInfo fills the header, updataAnalysisAndNote reveals the answer, analysis and note
 * areas, and showNote/deleteNote switch the note controls. The edit and delete dialogs report the
 * user's choice through the CallBack2/CallBack objects that the presenter passes in.
 */
package com.pellavia.mfexam.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.mfexam.adapter.SubjectAdapter;
import com.pellavia.mfexam.base.BaseFragment;
import com.pellavia.mfexam.contract.SubjectDetailsFContract;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.entity.SubjectEntity;
import com.pellavia.mfexam.image.FixImage;
import com.pellavia.mfexam.presenter.SubjectDetailsFPresenter;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.progress.CallBack2;
import com.pellavia.mfexam.weight.EditDialogBiJi;
import com.pellavia.www.mfst.kaoyan.R;
import com.zzhoujay.richtext.RichText;

import java.util.List;

/**
 * class desc:做题界面的filement碎片
 *
 */
@SuppressLint("InflateParams")
public class SubjectDetailsFragment extends BaseFragment<SubjectDetailsFPresenter> implements SubjectDetailsFContract.View {

    /**
     * 正确答案
     */
    @Bind(R.id.right_key)
    TextView rightKeyTv;

    /**
     * 列表
     */
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;

    /**
     * 删除笔记
     */
    @Bind(R.id.biji_delete)
    TextView deleteNoteTv;

    /**
     * 总题数
     */
    @Bind(R.id.total_tv)
    TextView countTv;

    /**
     * 解析编辑栏
     */
    @Bind(R.id.jiexi_liear)
    LinearLayout analysisGroupLL;

    /**
     * 文字解析
     */
    @Bind(R.id.textjiexi)
    TextView analysisTextTv;

    /**
     * 笔记内容
     */
    @Bind(R.id.biji_content)
    TextView noteContentTv;

    /**
     * 答案编辑栏
     */
    @Bind(R.id.daan_linear)
    LinearLayout answerGroupLL;

    /**
     * 解析编辑文本
     */
    @Bind(R.id.jiexi_content_tv)
    TextView analysisContentTv;

    /**
     * 你的答案
     */
    @Bind(R.id.you_key)
    TextView youKeyTv;

    /**
     * 题目
     */
    @Bind(R.id.subject_tv)
    TextView titleTv;

    /**
     * 笔记编辑栏
     */
    @Bind(R.id.biji_linear)
    LinearLayout noteGroupLL;

    /**
     * 更新笔记
     */
    @Bind(R.id.biji_update)
    TextView noteUpdateTv;

    /**
     * 标签
     */
    @Bind(R.id.label_tv)
    TextView labelTv;

    /**
     * 题目编号
     */
    @Bind(R.id.current_tv)
    TextView indexTv;

    /**
     * 添加笔记
     */
    @Bind(R.id.add_biji)
    TextView addNoteTv;

    /**
     * Set in onAttach only when the host implements OnDataCallBack, and null otherwise. It is
     * handed to the presenter in initData and cleared in onDetach.
     */
    private OnDataCallBack mOnDataCallBack;


    /**
     * The fragment never calls setData itself; it only passes the host's implementation on to the
     * presenter.
     */
    public interface OnDataCallBack {
        void setData(int p, List<SubjectEntity> dataList);
    }

    public SubjectDetailsFragment() {
    }

    /**
     * The question is stored as a Serializable under "data_key". initData hands getArguments() to
     * the presenter, so this bundle is how the question reaches it, and the arguments are kept
     * when the system re-creates the fragment.
     */
    public static SubjectDetailsFragment getInstance(QuestionEntity question) {

        SubjectDetailsFragment fragment = new SubjectDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data_key", question);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves the field null instead of causing a
        // ClassCastException.
        if (context instanceof OnDataCallBack) {
            mOnDataCallBack = (OnDataCallBack) context;
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped here so the fragment does not keep a reference to an activity it has left.
        mOnDataCallBack = null;
    }

    /**
     * 构造方法
     */
    public static SubjectDetailsFragment getInstance() {

        // Unlike the overload above, this sets no arguments, so the presenter is built with a null
        // bundle.
        return new SubjectDetailsFragment();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * 显示解析
     */
    public void showJiexi() {
        // mPresenter is assigned in initData, so this method and showNote below must only be
        // called after that has run.
        mPresenter.showJiexi();
    }

    /**
     * 启动笔记编辑框
     */
    public void showNote() {
        mPresenter.showNote();
    }

    @Override
    public void showMessage(String message) {
        GUtils.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        mActivity.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Finishes the whole host activity, not just this fragment.
        mActivity.finish();
    }


    @Override
    public void setAdapter(SubjectAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }


    /**
     * 加载布局
     */
    @Override
    protected View initView() {
        // The layout is inflated with no parent and attachToRoot false; the class-level
        // SuppressLint silences the lint warning about the null root.
        return LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_topic_detail, null, false);
    }


    /**
     * 初始化数据的方法
     */
    @Override
    protected void initData() {
        // Created first because every listener and the initAdapter call below go through it.
        mPresenter = new SubjectDetailsFPresenter(this, getArguments(), mOnDataCallBack);

        // Layout管理器
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // 更新笔记
        noteUpdateTv.setOnClickListener(mOnClick);
        // 添加笔记
        addNoteTv.setOnClickListener(mOnClick);
        // 删除笔记
        deleteNoteTv.setOnClickListener(mOnClick);

        // Runs last, so the layout manager is already in place before the presenter works with the
        // list.
        mPresenter.initAdapter(getContext());
    }

    /**
     * A single listener shared by the three note buttons, which dispatches on view id; any other
     * id is ignored.
     */
    private View.OnClickListener mOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.add_biji:
                    mPresenter.addNote();
                    break;
                case R.id.biji_update:
                    mPresenter.updataNote();
                    break;
                case R.id.biji_delete:
                    mPresenter.deleteNote();
                    break;
                default:
                    break;
            }
        }
    };


    public QuestionEntity getData() {

        return mPresenter.get();
    }

    @Override
    public void setInfo(QuestionEntity question) {
        // 题目总数
        countTv.setText(question.total+"");
        // 题目number
        indexTv.setText((question.numbertotal + 1)+"");

        // The suffix stays empty when error_num is 0. With error_num 3, the title ends with
        // "*此题已错3次" in red.
        String errorOrder = "";
        if (question.error_num != 0)
            errorOrder = "<font color=#FF3030>*此题已错" + question.error_num + "次</font>";
        // Renders, for example, "1.<title>" as HTML. Automatic image fixing is turned off and
        // FixImage is supplied instead.
        RichText.fromHtml((question.numbertotal + 1) + "." + question.title + errorOrder)
                .bind(getContext()).autoFix(false).fix(new FixImage()).into(titleTv);

        // When lables is null or empty, labelTv is left untouched.
        if (!TextUtils.isEmpty(question.lables)) {
            RichText.fromHtml(question.lables)
                    .bind(getContext()).autoFix(false).fix(new FixImage()).into(labelTv);
        }
    }

    @Override
    public void updataAnalysisAndNote(QuestionEntity question) {
        RichText.fromHtml("正确答案：<font color=#37d0c7>" + question.curdaan + "</font>").bind(getContext()).autoFix(false).fix(new FixImage()).into(rightKeyTv);
        analysisGroupLL.setVisibility(View.VISIBLE);
        answerGroupLL.setVisibility(View.VISIBLE);
        noteGroupLL.setVisibility(View.VISIBLE);

        // Only a non-empty note switches the controls into update/delete mode. Otherwise they keep
        // their current state.
        if (!TextUtils.isEmpty(question.bj)) {
            addNoteTv.setVisibility(View.GONE);
            noteUpdateTv.setVisibility(View.VISIBLE);
            deleteNoteTv.setVisibility(View.VISIBLE);
            noteContentTv.setVisibility(View.VISIBLE);
            noteContentTv.setText(question.bj);
        }

        String youDaan;
        // curdaan must be non-null here. A matching answer is wrapped in teal and any other answer
        // in red.
        if (question.curdaan.equals(question.mydaan))
            youDaan = "<font color=#37d0c7>" + question.mydaan + "</font>";
        else
            youDaan = "<font color=#FF3030>" + question.mydaan + "</font>";
        // These two comparisons catch an empty mydaan, whichever colour it got. For example,
        // curdaan "B" with mydaan "" produces the empty red wrapper, and the line is hidden. With
        // mydaan "A", "我的答案：A" is shown in red.
        if (youDaan.equals("<font color=#37d0c7></font>"))
            youKeyTv.setVisibility(View.GONE);
        else if (youDaan.equals("<font color=#FF3030></font>"))
            youKeyTv.setVisibility(View.GONE);
        else {
            youKeyTv.setVisibility(View.VISIBLE);
            RichText.fromHtml("我的答案：" + youDaan).bind(getContext()).autoFix(false).fix(new FixImage()).into(youKeyTv);
        }

        // Without an analysis, only a toast is shown, and analysisContentTv keeps whatever text it
        // had before.
        if (!TextUtils.isEmpty(question.jiexi))
            RichText.fromHtml(question.jiexi)
                    .bind(getContext()).autoFix(false).fix(new FixImage()).into(analysisContentTv);
        else
            GUtils.showShort("该题目没有解析");
    }

    /**
     * Changes only the text; the visibility of the note controls is left as it is.
     */
    public void updataNoteUI(String content) {
        noteContentTv.setText(content);
    }

    @Override
    public void showBiJiDialog(String content, final CallBack2 back2) {
        final EditDialogBiJi biJi = new EditDialogBiJi(getActivity());
        // The dialog is pre-filled only when there is existing note text, which is the update
        // case.
        if (!TextUtils.isEmpty(content)) {
            biJi.setText(content);
        }
        biJi.setCommitOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before back2 receives the edited text. Cancel below
                // dismisses without calling back2.
                biJi.dismiss();
                back2.onSuc(biJi.getEditTextStr());
            }
        });
        biJi.setCancleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                biJi.dismiss();
            }
        });
    }

    /**
     * 展示笔记到界面上
     */
    @Override
    public void showNote(String content) {
        // Empty content leaves the note controls unchanged.
        if (!TextUtils.isEmpty(content)) {
            addNoteTv.setVisibility(View.GONE);
            noteUpdateTv.setVisibility(View.VISIBLE);
            deleteNoteTv.setVisibility(View.VISIBLE);
            noteContentTv.setVisibility(View.VISIBLE);
            noteContentTv.setText(content);
        }
    }

    /**
     * 删除当前笔记
     */
    @Override
    public void deleteNote() {
        // Returns the controls to add mode. The note text is hidden but not cleared from
        // noteContentTv.
        addNoteTv.setVisibility(View.VISIBLE);
        noteUpdateTv.setVisibility(View.GONE);
        deleteNoteTv.setVisibility(View.GONE);
        noteContentTv.setVisibility(View.GONE);
    }

    @Override
    public boolean isShowNote() {
        // The null check covers calls made before binding or after unbind has cleared the field.
        return noteGroupLL != null && noteGroupLL.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showDeleteBiJiDialog(final CallBack back) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.delete_note);
        // A null listener means Cancel just closes the dialog. Only OK calls back.onSuc, which
        // takes no argument.
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, final int i) {
                back.onSuc();
            }
        });
        builder.show();
    }
}
