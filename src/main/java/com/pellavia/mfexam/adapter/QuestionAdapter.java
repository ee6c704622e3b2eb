/*
 * Pages through exam questions in a rolling view pager. Each position gets one question page, and
 * after an answer the page can reveal the correct answer, the user's answer, the analysis and a
 * note area. getView inflates a page, binds the adapter's shared view fields to it and calls
 * onBind. onBind lists the question's options in a SubjectAdapter and fills the header through
 * setData. The view fields and entity are single shared slots: each new page takes them over, and
 * setPrimaryItem points them back at the page on screen. Note button clicks leave through
 * OnNoteStatusCallBack.
 */
package com.pellavia.mfexam.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.rollviewpager.adapter.DynamicPagerAdapter;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.www.mfst.kaoyan.R;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class QuestionAdapter extends DynamicPagerAdapter {


    /**
     * updataAnalysisAndNote uses an option's index as an index here, so letters exist only for
     * options 0 through 6.
     */
    public static final String subjets[] = {"A", "B", "C", "D", "E", "F", "G"};

    private List<QuestionEntity> entities = new ArrayList<>();
    private Context context;
    /**
     * The question that the shared view fields currently show. onBind sets it for a new page, and
     * setPrimaryItem sets it for the page on screen.
     */
    private QuestionEntity entity;
    /**
     * While this is true, option clicks on every page are ignored.
     */
    private boolean isClick = false;
    @Bind(R.id.current_tv)
    TextView indexTv;
    @Bind(R.id.total_tv)
    TextView countTv;
    @Bind(R.id.right_key)
    TextView rightKeyTv;
    @Bind(R.id.you_key)
    TextView youKeyTv;

    @Bind(R.id.biji_content)
    TextView noteContentTv;
    @Bind(R.id.jiexi_content_tv)
    TextView analysisContentTv;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.biji_update)
    TextView noteUpdateTv;
    @Bind(R.id.biji_delete)
    TextView deleteNoteTv;
    @Bind(R.id.label_tv)
    TextView labelTv;
    @Bind(R.id.add_biji)
    TextView addNoteTv;
    @Bind(R.id.subject_tv)
    WebView titleWv;
    @Bind(R.id.textjiexi)
    TextView analysisTextTv;
    @Bind(R.id.biji_linear)
    LinearLayout noteGroupLL;
    @Bind(R.id.jiexi_liear)
    LinearLayout analysisGroupLL;
    @Bind(R.id.daan_linear)
    LinearLayout answerGroupLL;

    private OnNoteStatusCallBack mOnNoteStatusCallBack = null;

    /**
     * All pages share this listener. It dispatches by view id, and with no callback set a click
     * does nothing.
     */
    private View.OnClickListener mOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.add_biji:
                    if (mOnNoteStatusCallBack != null)
                        mOnNoteStatusCallBack.addNote();
                    break;
                case R.id.biji_update:
                    if (mOnNoteStatusCallBack != null)
                        mOnNoteStatusCallBack.updataNote();
                    break;
                case R.id.biji_delete:
                    if (mOnNoteStatusCallBack != null)
                        mOnNoteStatusCallBack.deleteNote();
                    break;
            }
        }
    };

    public QuestionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces one question and refreshes the pager. It is skipped when the list is empty, the
     * entity is null, or the position is not below getCount; with 10 questions, position 10 is
     * ignored.
     */
    public void updata(QuestionEntity entity, int positon) {
        if (!entities.isEmpty() && entity != null && positon < getCount()) {
            entities.set(positon, entity);
            notifyDataSetChanged();
        }
    }

    public QuestionEntity getItem(int positon) {
        return entities.get(positon);
    }

    public OnNoteStatusCallBack getOnNoteStatusCallBack() {
        return mOnNoteStatusCallBack;
    }

    public void setOnNoteStatusCallBack(OnNoteStatusCallBack onNoteStatusCallBack) {
        this.mOnNoteStatusCallBack = onNoteStatusCallBack;
    }

    /**
     * An empty list skips the refresh. A null list throws at isEmpty.
     */
    public void addAll(List<QuestionEntity> ents) {
        if (!ents.isEmpty()) {
            entities.addAll(ents);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (!entities.isEmpty()) {
            entities.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // Inflated with a null parent, which is what the class-level SuppressLint covers.
        View tempView = LayoutInflater.from(context).inflate(R.layout.fragment_topic_detail, null, false);
        // Must come before the next lines, which use the freshly bound fields of this page.
        ButterKnife.bind(this, tempView);


        recyclerview.setLayoutManager(new LinearLayoutManager(context));

        titleWv.setVerticalScrollBarEnabled(false);
        titleWv.setHorizontalScrollBarEnabled(false);

        onBind(tempView, position);

        return tempView;
    }

    public void onBind(View view, int position) {
        entity = entities.get(position);
        // The option clicks act on this page's own question, whatever page is built later.
        final QuestionEntity question = entity;

        final SubjectAdapter adapter = new SubjectAdapter(context);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {

                // Selection rules: a single-choice question (type 1) clears every option and then
                // sets only the clicked one. For example, with B chosen, a click on D leaves only
                // D at 1. Any other type toggles the clicked option between 0 and 1. This listener
                // writes only 0 and 1.
                if (isClick) return;

                if (question.type == 1) {//如果是单选
                    for (int j = 0; j < adapter.getCount(); j++) {
                        adapter.getItem(j).selected = 0;//初始化其他的为未做
                        adapter.update(adapter.getItem(j), j);
                    }
                    adapter.getItem(i).selected = 1;//选中的为选中状态
                } else {
                    if (adapter.getItem(i).selected == 0)
                        adapter.getItem(i).selected = 1;
                    else
                        adapter.getItem(i).selected = 0;
                }
                adapter.update(adapter.getItem(i), i);
                // Stores the adapter's data on this page's question, so later reads of
                // question.subjects see the selections.
                question.subjects = adapter.getAllData();
            }
        });

        recyclerview.setAdapter(adapter);

        noteUpdateTv.setOnClickListener(mOnClick);
        addNoteTv.setOnClickListener(mOnClick);
        deleteNoteTv.setOnClickListener(mOnClick);

        adapter.clear();

        adapter.addAll(entity.subjects);

        setData();
    }

    private void setData() {
        // numbertotal is shown plus one: a numbertotal of 0 displays "1".
        countTv.setText(entity.total + "");
        indexTv.setText((entity.numbertotal + 1) + "");

        String errorOrder = "";
        // With error_num 0 the marker stays empty. Otherwise a red line with the error count is
        // appended after the title.
        if (entity.error_num != 0) {
            errorOrder = "<font color=#FF3030>*此题已错" + entity.error_num + "次</font>";
        }

        // Example: numbertotal 4, title "X" and error_num 2 load "5.X" followed by the red marker
        // holding 2, all rendered as HTML.
        titleWv.loadDataWithBaseURL("", (entity.numbertotal + 1) + "." + entity.title + errorOrder, "text/html", "utf-8", "");

        // When labels are empty, labelTv keeps the text it has in the layout.
        if (!TextUtils.isEmpty(entity.lables)) {
            RichText.fromHtml(entity.lables).into(labelTv);
        }
    }


    /**
     * The pager calls this for the page on screen. Re-pointing the fields and entity at it makes
     * the note and analysis methods below act on that page, not on the page built last.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // A null page object or an out-of-range position leaves the fields and entity pointing
        // where they were.
        if (object != null && position < getCount()) {
            ButterKnife.bind(this, (View) object);
            entity = entities.get(position);
        }
    }

    /**
     * Like the methods below, this writes to whatever page the fields were last bound to.
     */
    public void updataNoteUI(String noteContent) {
        noteContentTv.setText(noteContent);
    }

    /**
     * Returns the note area to its "add" state. The old text stays in noteContentTv and is only
     * hidden.
     */
    public void deleteNoteUi() {
        addNoteTv.setVisibility(View.VISIBLE);
        noteUpdateTv.setVisibility(View.GONE);
        deleteNoteTv.setVisibility(View.GONE);
        noteContentTv.setVisibility(View.GONE);

    }

    /**
     * The opposite of deleteNoteUi: it hides the add button and shows the edit, delete and content
     * views with the given text.
     */
    public void addNoteUI(String noteContent) {


        addNoteTv.setVisibility(View.GONE);
        noteUpdateTv.setVisibility(View.VISIBLE);
        deleteNoteTv.setVisibility(View.VISIBLE);
        noteContentTv.setVisibility(View.VISIBLE);
        noteContentTv.setText(noteContent);
    }

    //更新解析和笔记UI
    public void updataAnalysisAndNote(String noteContent) {
        // Collects the letters of the user's chosen options, in option order.
        String youdaan = "";

        RichText.fromHtml("正确答案：<font color=#37d0c7>" + entity.daan + "</font>").into(rightKeyTv);
        for (int i = 0; i < entity.subjects.size(); i++) {
            // Only selected values 2 and 3 count as chosen here. Options 0 and 2 with value 2 give
            // "AC".
            if (entity.subjects.get(i).selected == 2 || entity.subjects.get(i).selected == 3) {

                youdaan += subjets[i];

            }
        }

        //显示解析、答案和笔记区域
        analysisGroupLL.setVisibility(View.VISIBLE);
        answerGroupLL.setVisibility(View.VISIBLE);
        noteGroupLL.setVisibility(View.VISIBLE);

        //如果笔记不为空，则显示已经有笔记的UI
        if (!TextUtils.isEmpty(noteContent)) {
            addNoteTv.setVisibility(View.GONE);
            noteUpdateTv.setVisibility(View.VISIBLE);
            deleteNoteTv.setVisibility(View.VISIBLE);
            noteContentTv.setVisibility(View.VISIBLE);
            noteContentTv.setText(noteContent);
        }


        // This is an exact string match, so daan must be non-null and list its letters in option
        // order: "AC" matches but "CA" does not.
        if (entity.daan.equals(youdaan))//如果正确答案和我的答案相等那么就为正确的颜色
            youdaan = "<font color=#37d0c7>" + youdaan + "</font>";
        else
            youdaan = "<font color=#FF3030>" + youdaan + "</font>";

        // Both checks catch an empty answer in either color. With no option chosen, youKeyTv is
        // hidden.
        if (youdaan.equals("<font color=#37d0c7></font>")) {


            youKeyTv.setVisibility(View.GONE);
        } else if (youdaan.equals("<font color=#FF3030></font>")) {

            youKeyTv.setVisibility(View.GONE);
        } else {
            youKeyTv.setVisibility(View.VISIBLE);

            RichText.fromHtml("我的答案：" + youdaan).into(youKeyTv);
        }

        // With no analysis, a short toast is shown and analysisContentTv is left as it was.
        if (!TextUtils.isEmpty(entity.jiexi)) {

            RichText.fromHtml(entity.jiexi).into(analysisContentTv);
        } else {
            GUtils.showShort("改题目没有解析");
        }
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    /**
     * Implemented by the page's host, which receives the add, update and delete note clicks from
     * mOnClick.
     */
    public interface OnNoteStatusCallBack {
        void addNote();

        void updataNote();

        void deleteNote();
    }
}
