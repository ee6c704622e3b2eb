/*
 * Pages through questions in a ViewPager, one SubjectDetailsFragment per question, in practice,
 * test or result mode. The two getIntent builders put each mode's extras on an Intent.
 * initPresenter hands the whole launching Intent to SubjectDetailsPresenter, and initAdapter gives
 * the presenter the fragment manager. setAdapter and setInfo receive the pager adapter, the title
 * and the test flag. The bottom buttons act on the fragment the presenter returns for the current
 * page, and the answer card sends back a page index through onActivityResult.
 */
package com.pellavia.mfexam.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.SubjectDetailsContract;
import com.pellavia.mfexam.presenter.SubjectDetailsPresenter;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.kaoyan.R;

/**
 * Practice, test and result pager: one SubjectDetailsFragment a question.
 */
public class SubjectDetailsActivity extends BaseActivity<SubjectDetailsPresenter> implements SubjectDetailsContract.View {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.jiexi_tv)
    TextView jiexi_tv;
    @Bind(R.id.biji_tv)
    TextView biji_tv;

    /**
     * The bookId goes under "cid_key" and the chapterId under "type". The keys are plain strings
     * shared with whoever reads this Intent, and ChapterExercisesTest checks "type" and "string"
     * on the launched intent.
     */
    public static Intent getIntent(Context context, String bookId, String title, int chapterId, boolean istest, boolean isError) {
        Intent intent = new Intent(context, SubjectDetailsActivity.class);
        intent.putExtra("cid_key", bookId);
        intent.putExtra("string", title);
        intent.putExtra("type", chapterId);
        intent.putExtra("boolean", istest);
        intent.putExtra("ISERROR_KEY", isError);
        return intent;
    }

    /**
     * Result mode: the questions with these comma separated ids, answers and analysis shown.
     */
    public static Intent getIntent(Context context, String ids, String title) {
        // Result mode sets no "type", "boolean" or "ISERROR_KEY" extra, so any reader of those
        // gets its default value.
        Intent intent = new Intent(context, SubjectDetailsActivity.class);
        intent.putExtra("id", ids);
        intent.putExtra("string", title);
        return intent;
    }

    @OnClick({R.id.back_img, R.id.tika_tv, R.id.jiexi_tv, R.id.biji_tv})
    public void onClick(View view) {
        // The current page's fragment is fetched on every click, including back and the answer
        // card. It may be null, so the two page actions check it before use.
        SubjectDetailsFragment page = mPresenter.getFragment(pager.getCurrentItem());
        switch (view.getId()) {
            case R.id.tika_tv://题卡
                // This uses request code 1. onActivityResult does not look at the code, so any OK
                // result moves the pager.
                startActivityForResult(mPresenter.getTikaIntent(getContext()), 1);
                break;
            case R.id.jiexi_tv://解析
                if (page != null)
                    page.showJiexi();
                break;
            case R.id.biji_tv://笔记
                if (page != null)
                    page.showNote();
                break;
            case R.id.back_img:
                killMyself();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the page index is read from the "int" extra, defaulting to 0. data is used
        // without a check, so an OK result is expected to carry an Intent.
        if (resultCode == RESULT_OK)
            pager.setCurrentItem(data.getIntExtra("int", 0));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        GUtils.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_details;
    }

    @Override
    public void initPresenter() {
        // The presenter receives the launching Intent as it is, so the extras from either
        // getIntent builder reach it unchanged.
        mPresenter = new SubjectDetailsPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        // Pages are swiped sideways, so no swipe back.
        setSwipeBackEnableFalse();
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        // The header's right-hand text is hidden on this screen.
        right.setVisibility(View.GONE);
        mPresenter.initAdapter(getSupportFragmentManager());
    }

    @Override
    public void initData() {
    }

    @Override
    public void setAdapter(FragmentStatePagerAdapter adapter) {
        pager.setAdapter(adapter);
    }

    @Override
    public void setInfo(String titleStr, boolean istest) {
        title.setText(titleStr);
        // In test mode the analysis and note buttons are hidden. Nothing here shows them again, so
        // a later call with false leaves them as they are.
        if (istest) {
            jiexi_tv.setVisibility(View.GONE);
            biji_tv.setVisibility(View.GONE);
        }
    }
}
