/*
 * Pager adapter for the answer card. It makes one TitleCatalogueFragment per page and passes the
 * book id and chapter through the fragment's arguments. It shows two tabs normally and a single
 * page in error mode.
 */
package com.pellavia.mfexam.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pellavia.mfexam.view.TitleCatalogueFragment;

/**
 * The answer card's tabs: 单选题 (type 1) and 多选题 (type 2), one TitleCatalogueFragment each;
 * the error card (no tab strip) is one page of every wrong question.
 */
public class TitleCatalogueAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"单选题", "多选题"};
    private String bookId;
    private int chapter;
    private boolean istest, isError;

    public TitleCatalogueAdapter(FragmentManager fm, String bookId, int chapter, boolean istest, boolean isError) {
        super(fm);
        this.bookId = bookId;
        this.chapter = chapter;
        this.istest = istest;
        this.isError = isError;
    }

    @Override
    public Fragment getItem(int position) {
        // position becomes the page index the fragment gets. The puts below write straight into
        // getArguments, so they rely on getInstance having set a Bundle.
        TitleCatalogueFragment fragment = TitleCatalogueFragment.getInstance(position, istest, isError, false);
        fragment.getArguments().putString("cid_key", bookId);
        // The chapter number travels under the key "type", not under a chapter key.
        fragment.getArguments().putInt("type", chapter);
        return fragment;
    }

    @Override
    public int getCount() {
        // In error mode only page 0 exists, so only the first title is ever asked for.
        return isError ? 1 : TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
