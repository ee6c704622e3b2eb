/*
 * Runs the home screen, which shows a banner pager, a rotating one-line notice, a three-column
 * menu grid and a three-column book grid under pull-to-refresh. MainPresenter supplies the data:
 * initPresenter creates it, initView sets up the views and asks it for adapters, and initData
 * starts the first load and requests permissions. The presenter calls back through the
 * MainContract.View methods. Through them it installs adapters, sets the notice and book title,
 * reports import progress, asks for confirmation and starts DlService for database or APK
 * downloads. mHandler is shared between the back-press exit timer and the main-thread posting done
 * by onProgress.
 */
package com.pellavia.mfexam.view;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GActivityManager;
import com.gutils.GUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.pellavia.mfexam.AppAplication;
import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.MainContract;
import com.pellavia.mfexam.entity.DBZipEntity;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.entity.UpdataEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.presenter.MainPresenter;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.progress.DlService;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.weight.StatusBarUtil;
import com.pellavia.mfexam.weight.UpdateDialog;
import com.pellavia.www.mfst.kaoyan.R;
import com.lypeer.fcpermission.FcPermissions;
import com.lypeer.fcpermission.impl.FcPermissionsCallbacks;
import com.wenming.library.LogReport;
import com.wenming.library.util.FileUtil;

import java.io.File;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, SwipeRefreshLayout.OnRefreshListener, FcPermissionsCallbacks {
    @Bind(R.id.auto_linear)
    LinearLayout auto_linear;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.backimg)
    ImageView backImg;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.search_edit)
    TextView search_edit;
    @Bind(R.id.auto_text)
    TextSwitcher auto_text;
    @Bind(R.id.rightimg)
    ImageView rightImg;
    @Bind(R.id.book_recyclerview)
    EasyRecyclerView bookRecyclerview;
    @Bind(R.id.pager)
    RollPagerView mPager;
    @Bind(R.id.recyclerview)
    EasyRecyclerView menuRecyclerview;
    @Bind(R.id.right_img)
    LinearLayout right_Img;
    @Bind(R.id.down)
    ImageView downImg;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.back_img)
    FrameLayout backImg_f;
    /**
     * Created on the first onProgress call and reused after that, so later progress updates go to
     * the same dialog.
     */
    private ProgressDialog mDialog;

    /**
     * title and down are listed here but have no case below, so a tap on either reaches the switch
     * and does nothing.
     */
    @OnClick({R.id.home_lookall, R.id.search_edit, R.id.back_img, R.id.right_img, R.id.title, R.id.down})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_edit:
                launchActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.back_img:
                startSelectBooks();
                break;
            case R.id.home_lookall: {
                // The same login check appears for home_lookall and right_img. Signed-out users
                // see a toast and are sent to LoginActivity instead of the target screen.
                if (!UserInfoUtils.getInstance().getUserLoginStatus()) {
                    showMessage("请登录");
                    launchActivity(new Intent(getContext(), LoginActivity.class));
                } else
                    launchActivity(new Intent(getContext(), StudyLodingActivity.class));
                break;
            }
            case R.id.right_img:
                if (!UserInfoUtils.getInstance().getUserLoginStatus()) {
                    showMessage("请登录");
                    launchActivity(new Intent(getContext(), LoginActivity.class));
                } else
                    launchActivity(new Intent(getContext(), PersonalCenterActivity.class));
                break;
        }
    }

    private void startSelectBooks() {
        launchActivity(new Intent(getContext(), SelectBooksActivity.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra defaults to false, so a plain re-launch does not reload.
        // openDownService(UpdataEntity) sets the same "ISUPDATA" key on the service intent.
        if (intent.getBooleanExtra("ISUPDATA", false))
            onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This activity is the destination after a login, so coming back to it closes any
        // LoginActivity still in the stack.
        GActivityManager.closeActivityByName("com.pellavia.mfexam.view.LoginActivity");
    }

    //隐形进度条
    @Override
    public void showLoading() {
        // The spinner change is posted to the view's queue, which makes the call usable from any
        // thread. If a refresh spinner is already showing, nothing is posted.
        if (swipeLayout != null && !swipeLayout.isRefreshing())
            swipeLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(true);
                }
            });

    }

    @Override
    public void hideLoading() {
        // Not gated on isRefreshing: showLoading's post may not have run yet, and this post runs
        // after it.
        if (swipeLayout != null)
            swipeLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(false);
                }
            });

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
        return R.layout.activity_home;
    }

    @Override
    public void initPresenter() {
        // The zip directory is removed before the presenter exists, so every launch starts with
        // that folder empty.
        FileUtil.deleteDir(new File(AppAplication.SD_ZIP_PATH));
        mPresenter = new MainPresenter(this);
    }

    @Override
    public void initView() {
        //初始化日志收集器
        LogReport.getInstance().upload(getApplicationContext());
        setSwipeBackEnableFalse();
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.light_blue));
        setTitles();
        swipeLayout.setColorSchemeResources(R.color.light_blue);
        swipeLayout.setOnRefreshListener(this);
        title.setText("请选择书籍");
        search_edit.setHint("点击搜索题目");
        // The factory has to be in place before setText, because the switcher creates its two
        // child TextViews from it. Each child is single-line and ends with an ellipsis when it
        // overflows.
        auto_text.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                TextView tv = new TextView(getContext());
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.action_button_text_size));
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.auto_color));
                return tv;
            }
        });
        auto_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.startWeb(getContext());
            }
        });
        /**
         * banner 监听事件处理
         */
        mPager.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh is turned off while the banner is being dragged or settling and
                // turned back on only at SCROLL_STATE_IDLE. This keeps a slanted horizontal swipe
                // from being read as a pull-down.
                enableDisableSwipeRefresh(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });
        // Both grids use three columns. Menu items are 12dp apart with no outer-edge padding, and
        // book items are 8dp apart with edge padding.
        menuRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        SpaceDecoration itemDecoration = new SpaceDecoration(GUtils.dip2px(12));
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        menuRecyclerview.addItemDecoration(itemDecoration);

        bookRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        SpaceDecoration itemDecoration2 = new SpaceDecoration(GUtils.dip2px(8));
        itemDecoration2.setPaddingEdgeSide(true);
        itemDecoration2.setPaddingStart(true);
        itemDecoration2.setPaddingHeaderFooter(false);
        bookRecyclerview.addItemDecoration(itemDecoration2);
        // This needs mPresenter, so initPresenter must already have run. The layout managers and
        // decorations are set before the presenter gets the context.
        mPresenter.initAdapter(getContext());

    }

    private void enableDisableSwipeRefresh(boolean enable) {
        if (swipeLayout != null)
            swipeLayout.setEnabled(enable);
    }

    private void setTitles() {
        int padding = GUtils.dip2px(10);
        // Hides the text button and the dropdown arrow in the title bar and shows the image button
        // instead. Both image areas get 10dp padding on every side.
        right.setVisibility(View.GONE);
        downImg.setVisibility(View.GONE);
        right_Img.setVisibility(View.VISIBLE);
        right_Img.setPadding(padding, padding, padding, padding);
        backImg.setImageResource(R.drawable.nav_button_shujixuanze);
        backImg_f.setPadding(padding, padding, padding, padding);
        rightImg.setImageResource(R.drawable.nav_button_gerenzhiongxin);
    }

    @Override
    public void initData() {
        // Data loading starts right away. The permission result then decides whether
        // onPermissionsGranted calls upData.
        onRefresh();
        requestSDPermission();
    }

    private void requestSDPermission() {
        // Request code 10 is passed back to the callbacks below, which do not check it.
        FcPermissions.requestPermissions(this, getString(R.string.receive_read_sd), 10, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
        });
    }

    //请求数据
    @Override
    public void onRefresh() {
        mPresenter.getData();
    }

    //banner数据滚动
    @Override
    public void setData(StartEntity.GuideEntity data, boolean isShow) {
        // These fields are null after unbind, so a presenter reply that arrives late is ignored
        // rather than touching missing views.
        if (auto_text == null || auto_linear == null)
            return;
        // When isShow is false the whole notice row is hidden and the previous text is left in
        // place.
        if (isShow) {
            auto_text.setInAnimation(AnimationUtils.loadAnimation(getContext(),
                    R.anim.slide_in_bottom));
            auto_text.setOutAnimation(AnimationUtils.loadAnimation(getContext(),
                    R.anim.slide_out_up));
            auto_text.setText(data.title + "");
        } else
            auto_linear.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter(StartAdapter leadAdapter, MainPresenter.MainMenuAdapter menuAdapter, MainPresenter.HistoryBookAdapter bookAdapter) {
        mPager.setAdapter(leadAdapter);
        // A pager with zero or one page gets no dot indicator. Two or more pages get primary-dark
        // and gray dots, 12dp above the bottom.
        if (leadAdapter.getCount() == 0 || leadAdapter.getCount() == 1) {
            mPager.setHintView(null);
        } else {
            mPager.setHintView(new ColorPointHintView(getContext(), ContextCompat.getColor(getContext(), R.color.colorPrimaryDark), ContextCompat
                    .getColor(getContext(), R.color.gray)));
            mPager.setHintPadding(0, 0, 0, GUtils.dip2px(12));
        }
        // The banner advances every 3000 ms.
        mPager.setPlayDelay(3000);
        menuRecyclerview.setAdapter(menuAdapter);
        bookRecyclerview.setAdapter(bookAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        new DBHelper(getApplicationContext()).close();
        // Stopping DlService here means a download started from this screen does not keep running
        // after the activity is destroyed.
        stopService(new Intent(getContext(), DlService.class));
    }

    //返回键设置
    @Override
    public void onBackPressed() {
        // A press within 2000 ms of the previous one closes every activity. For example, presses
        // at 0 s and 1.5 s exit the app. Presses at 0 s and 2.5 s only show the toast again,
        // because the delayed message reset isExit at 2 s.
        if (!isExit) {
            isExit = true; //记录第一次点击返回键
            GUtils.showShort(R.string.main_exit);
            //利用handler延迟发送更改状态信息
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            GActivityManager.closeAllActivity();
        }
    }

    private boolean isExit = false;
    /**
     * The handler is created while the activity is constructed on the main thread, so it is bound
     * to the main looper. This is why onProgress can use it to reach the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public void setBookName(String name) {
        if (title != null)
            title.setText(name);
    }

    @Override
    public void onProgress(final int mProgress) {
        // Progress may come from a worker thread, so all dialog work is posted to the main thread.
        // The pull-to-refresh spinner is hidden first, since the dialog takes its place.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                if (mDialog == null) {
                    mDialog = new ProgressDialog(getContext());
                    mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mDialog.setMessage("正在初始化本地题库...");
                    mDialog.setIndeterminate(false);
                    mDialog.setCancelable(false);
                    mDialog.show();
                }
                // A dialog dismissed at 100 is shown again if progress arrives later, for example
                // for a second import.
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
                mDialog.setProgress(mProgress);
                if (mProgress == 100)
                    mDialog.dismiss();
            }
        });
    }

    @Override
    public void showOrDownDialog(final CallBack callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("当前处于移动网络，是否更新本地题库？");
        builder.setCancelable(false);
        // Only OK runs callBack.onSuc. Cancel just closes the dialog, and since the dialog cannot
        // be cancelled, tapping outside does nothing.
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callBack.onSuc();
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // FcPermissions inspects the result and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The presenter's upData is started only after the requested permissions are granted.
        mPresenter.upData();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps), R.string.setting, R.string.cancel, perms);
    }

    //打开下载题库服务
    @Override
    public void openDownService(DBZipEntity entity) {
        // The database download and the APK download both pass the entity under "data_key". They
        // differ only in the flag key, "boolean" here and "ISUPDATA" in the other overload.
        Intent intent = new Intent(this, DlService.class);
        intent.putExtra("data_key", entity);
        intent.putExtra("boolean", true);
        startService(intent);
    }

    //显示dialog 更新APK
    @Override
    public void showUpDataDialog(final UpdataEntity entity, final CallBack callBack) {
        // The dialog is titled with entity.version, shows a fixed message and cannot be dismissed
        // by the user. Its commit button closes it and then runs callBack.onSuc.
        final UpdateDialog dialog = new UpdateDialog(getContext());
        dialog.setMessage("\t\t\t\t1.修复了bug\n\t\t\t\t2.增加了新的功能");
        dialog.setTitle(entity.version);
        dialog.setOutCanale(false);
        dialog.setCancelable(false);
        dialog.setCommitOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.onSuc();
            }
        });
    }

    @Override
    public void openDownService(UpdataEntity entity) {
        Intent intent = new Intent(this, DlService.class);
        intent.putExtra("data_key", entity);
        intent.putExtra("ISUPDATA", true);
        startService(intent);
    }
}
