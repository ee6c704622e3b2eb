/*
 * Drives the home screen: a banner of guide pages, a rotating notice line, a three-entry menu and
 * a list of recently used books. getData first shows the current book and history from local
 * storage. It then fetches the index data, rebuilds the banner adapter and restarts the notice
 * rotation on the main-thread handler. upData asks the server for the question bank and app
 * versions; when they differ from the local ones, it offers or starts a download through the view.
 * initAdapter must run before getData, upData or startWeb, and the queued rotation is removed on
 * each index reply and in onDestroy.
 */
package com.pellavia.mfexam.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gutils.GUtils;
import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.mfexam.adapter.StartAdapter;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.base.BaseModel;
import com.pellavia.mfexam.base.BasePresenter;
import com.pellavia.mfexam.contract.MainContract;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.entity.DBZipEntity;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.entity.UpdataEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.progress.CallBack;
import com.pellavia.mfexam.progress.DlService;
import com.pellavia.mfexam.view.ChapterExercisesActivity;
import com.pellavia.mfexam.view.SelectBooksActivity;
import com.pellavia.mfexam.view.SubjectDetailsActivity;
import com.pellavia.www.mfst.kaoyan.R;

import java.util.Arrays;
import java.util.List;

import rx.Observer;

public class MainPresenter extends BasePresenter<BaseModel, MainContract.View> {
    private Context context;
    private StartAdapter startAdapter;
    private MainMenuAdapter menuAdapter;
    private HistoryBookAdapter bookAdapter;
    /**
     * Bound to the main looper, so the notice runnable touches the view on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * notices, noticeIndex and shownNotice are replaced together on each index reply, and startWeb
     * opens the url of shownNotice.
     */
    private List<StartEntity.GuideEntity> notices;
    private StartEntity.GuideEntity shownNotice;
    private int noticeIndex;

    // Shows the notices in turn, one every 3 s.
    private final Runnable noticeSwitcher = new Runnable() {
        @Override
        public void run() {
            // The index keeps growing and is wrapped by modulo, so with 3 notices successive runs
            // show 0, 1, 2, 0 and so on. Calling run once starts the loop, which then reposts
            // itself every 3 s until removed.
            shownNotice = notices.get(noticeIndex++ % notices.size());
            mRootView.setData(shownNotice, true);
            mHandler.postDelayed(this, 3000);
        }
    };

    public MainPresenter(MainContract.View rootView) {
        super(rootView);
    }

    public void initAdapter(final Context context) {
        this.context = context;
        startAdapter = new StartAdapter(context);
        menuAdapter = new MainMenuAdapter(context);
        // The position decides the action below: 1 opens a test, while 0 and 2 open the chapter
        // list, with 2 in error mode.
        menuAdapter.addAll(Arrays.asList("章节练习", "模拟考试", "错题本"));
        menuAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BookEntity book = SystemHelper.getInstance().getBook();
                // Without a chosen book, every entry sends the user to book selection instead.
                if (book == null) {
                    mRootView.showMessage("请先选择书籍");
                    mRootView.launchActivity(new Intent(context, SelectBooksActivity.class));
                } else if (position == 1)
                    mRootView.launchActivity(SubjectDetailsActivity.getIntent(context, book.id, book.catname, 0, true, false));
                else
                    mRootView.launchActivity(new Intent(context, ChapterExercisesActivity.class).putExtra("ISERROR_KEY", position == 2));
            }
        });
        bookAdapter = new HistoryBookAdapter(context);
        bookAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BookEntity book = bookAdapter.getItem(position);
                // Both the book and its id are stored before reloading, so getData shows the
                // picked book's name.
                SystemHelper.getInstance().putBook(book);
                SystemHelper.getInstance().putBookId(book.id);
                getData();
            }
        });
        mRootView.setAdapter(startAdapter, menuAdapter, bookAdapter);
    }

    public void getData() {
        // The history list is refilled from local storage at once; only the banner and notices
        // wait for the network.
        mRootView.showLoading();
        BookEntity book = SystemHelper.getInstance().getBook();
        if (book != null)
            mRootView.setBookName(book.catname);
        bookAdapter.clear();
        bookAdapter.addAll(SystemHelper.getInstance().getHistory());
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getIndex("exam_v3", "index"), new Observer<WrapperRspEntity<StartEntity>>() {
            @Override
            public void onCompleted() {
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity<StartEntity> data) {
                // A new adapter each load: setAdapter sets the dots by the page count.
                startAdapter = new StartAdapter(context);
                if (data.getData().guide != null)
                    startAdapter.addAll(data.getData().guide);
                mRootView.setAdapter(startAdapter, menuAdapter, bookAdapter);
                // Removes any pending rotation before swapping the list, so a previous loop does
                // not keep posting alongside the new one.
                mHandler.removeCallbacks(noticeSwitcher);
                notices = data.getData().notice;
                noticeIndex = 0;
                shownNotice = null;
                // With no notices, the view is told to hide the line and shownNotice stays null,
                // so startWeb does nothing.
                if (notices == null || notices.isEmpty())
                    mRootView.setData(null, false);
                else
                    noticeSwitcher.run();
            }
        }));
    }

    public void upData() {
        // The listener is set before the requests, so progress from a download started below
        // reaches this view.
        DlService.setOnProgressListener(new DlService.OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                mRootView.onProgress(progress);
            }
        });
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getBank("exam_v3", "bank"), new LogObserver<WrapperRspEntity<DBZipEntity>>() {
            @Override
            public void onNext(WrapperRspEntity<DBZipEntity> data) {
                final DBZipEntity zip = data.getData();
                // A download is offered only when the server's bank version string differs from
                // the stored one. On a mobile connection the user must confirm first; otherwise
                // the download starts at once.
                if (zip.version.equals(SystemHelper.getInstance().getBankVersion()))
                    return;
                // getActiveNetworkInfo may return null when there is no network, and that case
                // falls through to starting the download directly.
                NetworkInfo net = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (net != null && net.getType() == ConnectivityManager.TYPE_MOBILE)
                    mRootView.showOrDownDialog(new CallBack() {
                        @Override
                        public void onSuc() {
                            mRootView.openDownService(zip);
                        }
                    });
                else
                    mRootView.openDownService(zip);
            }
        }));
        addSubscrebe(GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().getVersion("exam_v3", "version"), new LogObserver<WrapperRspEntity<UpdataEntity>>() {
            @Override
            public void onNext(WrapperRspEntity<UpdataEntity> data) {
                final UpdataEntity e = data.getData();
                try {
                    // Uses plain string equality with the installed versionName, so "2.1" against
                    // "2.1.0" counts as different and shows the dialog.
                    if (e.version.equals(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName))
                        return;
                } catch (PackageManager.NameNotFoundException ex) {
                    // If the package info cannot be read, no dialog is shown.
                    return;
                }
                mRootView.showUpDataDialog(e, new CallBack() {
                    @Override
                    public void onSuc() {
                        mRootView.openDownService(e);
                    }
                });
            }
        }));
    }

    public void startWeb(Context context) {
        if (shownNotice != null)
            mRootView.launchActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shownNotice.url)));
    }

    @Override
    public void onDestroy() {
        // Removes the pending notice post so the handler does not call the view after it is
        // destroyed.
        mHandler.removeCallbacks(noticeSwitcher);
        super.onDestroy();
    }

    /**
     * Used for the background version checks: completion is ignored, and errors are only logged,
     * with nothing shown to the user.
     */
    private abstract static class LogObserver<T> implements Observer<T> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            GUtils.Log(e.getMessage());
        }
    }

    public class MainMenuAdapter extends RecyclerArrayAdapter<String> {
        public MainMenuAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new TextHolder<String>(parent, R.layout.item_main_menu) {
                @Override
                public void setData(String data) {
                    text.setText(data);
                }
            };
        }
    }

    public class HistoryBookAdapter extends RecyclerArrayAdapter<BookEntity> {
        public HistoryBookAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new TextHolder<BookEntity>(parent, R.layout.item_history_book) {
                @Override
                public void setData(BookEntity data) {
                    text.setText(data.catname);
                }
            };
        }
    }

    // Both item layouts are a single TextView.
    private static class TextHolder<M> extends BaseViewHolder<M> {
        final TextView text;

        TextHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            // The root view is cast directly, so a layout whose root is not a TextView fails here
            // with a ClassCastException.
            text = (TextView) itemView;
        }
    }
}
