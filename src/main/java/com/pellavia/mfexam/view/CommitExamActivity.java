/*
 * Shows the result of a submitted exam: counts of correct, wrong and unanswered questions, a pie
 * chart, the time and title, and a five-column grid of questions. initPresenter must run before
 * initView, because initView already calls mPresenter to wire refresh and build the adapter;
 * initData then hands control to the presenter. The presenter answers through the
 * CommitExamContract.View callbacks setInfo, setAdapter, setDetails and openShare, and drives two
 * loading indicators: the swipe refresh of the grid and the spinner page inside submit_loading.
 * Button taps are routed back to the presenter or close the screen.
 */
package com.pellavia.mfexam.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.CommitExamContract;
import com.pellavia.mfexam.entity.PieDataEntity;
import com.pellavia.mfexam.presenter.CommitExamPresenter;
import com.pellavia.mfexam.weight.LoadingLayout;
import com.pellavia.mfexam.weight.PieChart;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.www.mfst.kaoyan.R;
import com.social.ShareBean;
import com.social.ShareDialogActivity;

import java.util.List;

public class CommitExamActivity extends BaseActivity<CommitExamPresenter> implements CommitExamContract.View {
    @Bind(R.id.chart)
    PieChart chart;
    @Bind(R.id.back_img)
    FrameLayout back_img;
    @Bind(R.id.submit_title)
    TextView submit_title;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.weitimu_tv)
    TextView weida;
    @Bind(R.id.submit_loading)
    LoadingLayout submit_loading;
    @Bind(R.id.right_img)
    LinearLayout right_Img;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.duitimu_tv)
    TextView dadui;
    @Bind(R.id.submit_reset)
    TextView submit_reset;
    @Bind(R.id.submit_timer)
    TextView submit_timer;
    @Bind(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @Bind(R.id.cuotimu_tv)
    TextView dacuo;
    @Bind(R.id.rightimg)
    ImageView rightImg;
    @Bind(R.id.submit_fenxi)
    TextView submit_fenxi;
    /**
     * Stays null until initView fetches it, so the spinner callbacks do nothing when called before
     * that.
     */
    private AnimationDrawable animationDrawable = null;
    /**
     * The loading page returned by setLoadingPage; it holds the spinner image and the reload
     * listener.
     */
    private LoadingLayout laoding;

    /**
     * This static method overloads the no-argument instance getIntent(); initPresenter uses the
     * instance one, so these two extras reach CommitExamPresenter inside the launching intent.
     */
    public static Intent getIntent(Context context, String questionIds,String title) {
        final Intent intent = new Intent(context, CommitExamActivity.class);
        intent.putExtra("id", questionIds);
        intent.putExtra("string", title);
        return intent;
    }

    /**
     * Taps on any other id fall through the switch without effect.
     */
    @OnClick({R.id.submit_fenxi, R.id.submit_reset, R.id.back_img, R.id.rightimg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_reset:
                mPresenter.again(getContext());
                break;
            case R.id.submit_fenxi:
                mPresenter.jiexi(getContext());
                break;
            case R.id.back_img:
                killMyself();
                break;
            case R.id.rightimg:
                mPresenter.share(getContext());
                break;
        }
    }

    @Override
    public void showLoading() {
        // Starting the refresh only when it is not already running avoids restarting the
        // animation; the null check covers calls after unbind.
        if (recyclerview != null && !recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (recyclerview != null && recyclerview.getSwipeToRefresh().isRefreshing()) {
            recyclerview.setRefreshing(false);
        }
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
    public void showProgressLoding() {
        if (animationDrawable != null) {
            animationDrawable.start();
            // The spinner starts only when animationDrawable exists, and status 4 is set in that
            // case alone.
            submit_loading.setStatus(4);
        }
    }

    @Override
    public void hideProgressLoding() {
        if (animationDrawable != null) {
            // Status returns to 0 only when the spinner is running, so calling this twice changes
            // nothing the second time.
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
                submit_loading.setStatus(0);
            }
        }
    }

    @Override
    public void showEmpty() {
        if (animationDrawable != null) {
            // Same guard as hideProgressLoding: once the spinner was stopped, showEmpty leaves
            // submit_loading's status unchanged.
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
                submit_loading.setStatus(1);

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submitted_papers;
    }

    @Override
    public void initPresenter() {
        // Passes the activity's own intent, which carries the id and string extras put there by
        // the static getIntent.
        mPresenter = new CommitExamPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        right.setVisibility(View.GONE);
        title.setText("得分");

        final int dip9 = GUtils.dip2px(9);
        right.setVisibility(View.GONE);
        right_Img.setVisibility(View.VISIBLE);
        right_Img.setPadding(dip9, dip9, dip9, dip9);
        rightImg.setImageResource(R.drawable.fenxiang);
        // Replaces the default loading page of submit_loading; the reload button then refetches
        // through getData(true), the same call pull-to-refresh makes.
        laoding = submit_loading.setLoadingPage(R.layout.define_loading_page);
        laoding.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getData(true);
            }
        });
        final ImageView anim_imageView = laoding.findViewById(R.id.animation_iv);

        anim_imageView.setImageResource(R.drawable.spinner);
        // The cast works only if R.drawable.spinner inflates to an AnimationDrawable; any other
        // drawable type throws here.
        animationDrawable = (AnimationDrawable) anim_imageView.getDrawable();

        recyclerview.setRefreshingColorResources(R.color.light_blue);
        // 8dp gaps between cells and along the outer edges, none around header or footer.
        final SpaceDecoration itemDecoration = new SpaceDecoration(GUtils.dip2px(8));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        recyclerview.addItemDecoration(itemDecoration);
        recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(true);
            }
        });
        // Five cells per row: 23 questions give five rows, the last holding three.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // The presenter builds the adapter and passes it back through setAdapter.
        mPresenter.initAdapter(getContext());
    }

    @Override
    public void initData() {
        mPresenter.initData();
    }

    @Override
    public void setInfo(String time, String title) {
        submit_timer.setText(time);
        submit_title.setText(title);
    }

    @Override
    public void setAdapter(TitleCatalogueFAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void setDetails(String zhengque, String cuowu, String weizuoti, List<PieDataEntity> entity) {
        dadui.setText(zhengque);
        dacuo.setText(cuowu);
        weida.setText(weizuoti);
        chart.setDataList(entity);
    }

    @Override
    public void openShare(ShareBean bean) {
        ShareDialogActivity.openShareDialog(getContext(),bean);
    }

}
