package com.pellavia.mfexam.base;

/**
 * A ViewPager page: initData runs once, when the page is both created and visible.
 */
public abstract class BasePagerFragment<P extends BasePresenter> extends BaseFragment<P> {
    private boolean isCreated, isLoaded;

    @Override
    protected void onViewReady() {
        isCreated = true;
        // after the pager's layout pass, so the counts the first load sets get laid out
        getView().post(new Runnable() {
            @Override
            public void run() {
                lazyLoad();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (isCreated && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isCreated = false;
        isLoaded = false;
    }
}
