/*
 * Shows a paged question card: a ViewPager with a tab strip whose pages come from the presenter's
 * adapter, plus answer counters, a countdown and a submit button. The presenter is built from the
 * launch intent in initPresenter, and initView uses it, so initPresenter must have run first.
 * initView prepares the loading spinner and asks the presenter for an adapter, which returns
 * through setAdapter. After that the presenter and the pages drive the screen through the contract
 * callbacks and setInfo, and the two clicks either submit through the presenter or close the
 * screen.
 */
package com.pellavia.mfexam.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.adapter.TitleCatalogueAdapter;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.TitleCatalogueContract;
import com.pellavia.mfexam.entity.MuluEntity;
import com.pellavia.mfexam.presenter.TitleCataloguePresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.NoticeDialog;
import com.pellavia.mfexam.weight.PagerSlidingTabStrip;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.kaoyan.R;

public class TitleCatalogueActivity extends BaseActivity<TitleCataloguePresenter> implements TitleCatalogueContract.View, TitleCatalogueFragment.OnDataChangeListener {

    @Bind(R.id.number_tv)
    TextView number_tv;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.cuotimu_tv)
    TextView cuotimu_tv;
    @Bind(R.id.yida_text)
    TextView yida_text;
    @Bind(R.id.yida_img)
    ImageView yida_img;
    @Bind(R.id.error_linear)
    LinearLayout error_linear;
    @Bind(R.id.weitimu_tv)
    TextView weitimu_tv;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.right_img)
    LinearLayout right_img;
    @Bind(R.id.line_view)
    View line_view;
    @Bind(R.id.bottom_img)
    ImageView bottom_img;
    @Bind(R.id.rightimg)
    ImageView rightimg;
    @Bind(R.id.title_cate_loading)
    LoadingLayout charp_loading;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.bottom_line)
    View bottom_line;
    @Bind(R.id.duitimu_tv)
    TextView duitimu_tv;
    @Bind(R.id.topbar_daojishi)
    TextView topbar_daojishi;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.commit_shijuan)
    TextView commit_shijuan;

    /**
     * Bound to R.id.title_fy; setInfo hides it together with line_view when isError is true.
     */
    @Bind(R.id.title_fy)
    FrameLayout fy;
    /**
     * The presenter receives this intent in initPresenter. chpid is stored under "type", paper_id
     * under "cid_key", the title under "string" and istest under "boolean".
     */
    public static Intent getIntent(Context context, String paper_id, String titel, int chpid, boolean isError, boolean istest) {
        Intent intent = new Intent(context, TitleCatalogueActivity.class);
        intent.putExtra("type", chpid);
        intent.putExtra("cid_key", paper_id);
        intent.putExtra("string", titel);
        intent.putExtra("boolean", istest);
        intent.putExtra("ISERROR_KEY", isError);
        return intent;
    }

    /**
     * Same extras as the shorter overload plus lasttestid under "LONG_KEY"; intents from the other
     * overload carry no "LONG_KEY".
     */
    public static Intent getIntent(Context context, String paper_id, String titel, int chpid, long lasttestid, boolean isError, boolean istest) {
        Intent intent = new Intent(context, TitleCatalogueActivity.class);
        intent.putExtra("type", chpid);
        intent.putExtra("cid_key", paper_id);
        intent.putExtra("string", titel);
        intent.putExtra("boolean", istest);
        intent.putExtra("ISERROR_KEY", isError);
        intent.putExtra("LONG_KEY", lasttestid);
        return intent;
    }

    /**
     * Holds the page returned by setLoadingPage, which contains the animation_iv image.
     */
    LoadingLayout loadingLayout;
    /**
     * Stays null until initView, so the loading methods below do nothing if they are called
     * earlier.
     */
    AnimationDrawable animationDrawable = null;

    @OnClick({R.id.commit_shijuan, R.id.back_img})
    public void onClick(View view) {
        // Any other id falls through with no action.
        switch (view.getId()) {
            case R.id.commit_shijuan://交卷
                mPresenter.commit();
                break;
            case R.id.back_img:
                killMyself();
                break;
        }
    }


    /**
     * The contract's plain loading hooks are left empty; this screen shows progress through
     * showProgressLoding and the spinner instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        GUtils.showShort(msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public void showProgressLoding() {
        // Starts the spinner and changes the loading layout's status only once initView has
        // created animationDrawable.
        if (animationDrawable != null) {
            animationDrawable.start();
            charp_loading.setStatus(4);
        }
    }

    @Override
    public void hideProgressLoding() {
        // Acts only while the spinner runs, so a second call, or a call before showProgressLoding,
        // leaves the status unchanged.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            charp_loading.setStatus(0);
        }
    }

    @Override
    public void showEmpty() {
        // Like hideProgressLoding, this needs a running spinner; once hideProgressLoding has
        // stopped it, this call changes nothing.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            charp_loading.setStatus(1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_catalogue;
    }

    @Override
    public void initPresenter() {
        // The presenter gets the launch intent built by getIntent, so it can read the extras set
        // there.
        mPresenter = new TitleCataloguePresenter(this, getIntent());
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("题卡");
        // setLoadingPage installs the given layout inside charp_loading and returns it, so the
        // spinner image can be found in it.
        loadingLayout = charp_loading.setLoadingPage(R.layout.define_loading_page);
        ImageView anim_imageView = loadingLayout.findViewById(R.id.animation_iv);
        anim_imageView.setImageResource(R.drawable.spinner);
        // The cast holds only while R.drawable.spinner is an animation drawable; any other
        // drawable throws ClassCastException here.
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();
        // The adapter built here comes back through setAdapter.
        mPresenter.initAdapter(getContext(), getSupportFragmentManager());
    }

    @Override
    public void initData() {

    }

    @Override
    public void setAdapter(TitleCatalogueAdapter mAdapter) {
        pager.setAdapter(mAdapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter is set first.
        tabs.setViewPager(pager);
    }

    @Override
    public void setInfo(MuluEntity data, boolean istest) {
        // In test mode duitimu_tv shows the sum of zque and cuowu (for example 12 and 3 show "15")
        // and cuotimu_tv is left untouched. Appending "" turns each int into text; without it
        // setText(int) would read the number as a resource id.
        if (istest) {
            duitimu_tv.setText((data.zque + data.cuowu) + "");
            weitimu_tv.setText(data.weizuo + "");
        } else {
            duitimu_tv.setText(data.zque + "");
            cuotimu_tv.setText(data.cuowu + "");
            weitimu_tv.setText(data.weizuo + "");
        }
    }

    @Override
    public void setInfo(boolean istest, boolean isError) {
        // Only test mode changes these views; otherwise they keep their layout values. isError is
        // checked separately, so both branches can apply on one call.
        if (istest) {
            // dip2px turns 9 dp into pixels for the device density, giving the same padding on all
            // four sides.
            int padding = GUtils.dip2px(9);
            right_img.setVisibility(View.VISIBLE);
            right_img.setPadding(padding, padding, padding, padding);
            rightimg.setVisibility(View.GONE);
            topbar_daojishi.setVisibility(View.VISIBLE);
            error_linear.setVisibility(View.GONE);
            yida_text.setText("已答");
            yida_img.setImageResource(R.drawable.blue_ball);
            bottom_line.setVisibility(View.VISIBLE);
            bottom_img.setVisibility(View.GONE);
            commit_shijuan.setVisibility(View.VISIBLE);
        }
        if (isError) {
            fy.setVisibility(View.GONE);
            line_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideTime() {
        // Reverses the countdown and submit parts of test mode and shows bottom_img again.
        bottom_line.setVisibility(View.GONE);
        topbar_daojishi.setVisibility(View.GONE);
        commit_shijuan.setVisibility(View.GONE);
        bottom_img.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDaojiShi(String timestr) {
        // Makes the countdown visible again, even after hideTime hid it.
        topbar_daojishi.setVisibility(View.VISIBLE);
        topbar_daojishi.setText(timestr);
    }

    @Override
    public NoticeDialog showDialog(String msg, String n_btn, String p_btn, View.OnClickListener commitListener, View.OnClickListener laterListener) {
        // The dialog is built and returned but not shown; the caller decides when to show it.
        NoticeDialog noticeDialog = new NoticeDialog(this);//提示框
        noticeDialog.setMessage(msg);//提示内容
        noticeDialog.setCommitOnClickListener(commitListener);//提交
        noticeDialog.setLaterOnClickListener(laterListener);//稍后提交
        noticeDialog.setLeftButton(n_btn);//左边按钮
        noticeDialog.setRightButton(p_btn);//右边按钮
        return noticeDialog;
    }


}
