/*
 * Runs CouponActivity against the local ExamServer on port 8686 with a saved user mobile. It
 * checks the three tab titles, the highlight after a tap, and the coupon rows on each page. Each
 * CouponFragment's expected rows are picked by the COUPON_TYPE_KEY index in its arguments, which
 * follows the tab order.
 */
package com.pellavia.mfexam.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellavia.examserver.ExamServer;
import com.pellavia.mfexam.TestUtil;
import com.pellavia.mfexam.entity.UserInfoEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
    @Test
    public void tabsListTheUsersCouponsByType() throws Exception {
        // The server and the saved user must exist before the activity is built, because the pages
        // load as soon as they are created.
        ExamServer.start(8686);
        UserInfoEntity user = new UserInfoEntity();
        user.mobile = "13800000000";
        UserInfoUtils.getInstance().saveUserInfo(user);
        CouponActivity a = Robolectric.buildActivity(CouponActivity.class, new Intent().putExtra("boolean", false)).setup().get();
        String[] titles = {"未使用", "已使用", "已过期"};
        // The strip's first child is the row of tab TextViews, so tab i is child i.
        ViewGroup strip = (ViewGroup) a.tabs.getChildAt(0);
        for (int i = 0; i < 3; i++)
            assertEquals(titles[i], ((TextView) strip.getChildAt(i)).getText().toString());
        // the selected tab is marked; a tap selects another and moves the mark
        int on = ((TextView) strip.getChildAt(0)).getCurrentTextColor();
        strip.getChildAt(2).performClick();
        assertEquals(2, a.pager.getCurrentItem());
        // Colours are compared with each other rather than with fixed values, so the check is
        // about which tab is marked, not the palette.
        assertEquals(on, ((TextView) strip.getChildAt(2)).getCurrentTextColor());
        assertNotEquals(on, ((TextView) strip.getChildAt(0)).getCurrentTextColor());

        // every page loads on creation (offscreen limit 3): one row per coupon of its type
        String[][] want = {{"¥10 新用户优惠券 有效期至 2099-12-31", "¥20 题库满减券 有效期至 2099-12-31"},
                {"¥5 首充优惠券 有效期至 2099-12-31"}, {"¥8 限时体验券 有效期至 2020-01-01"}};
        assertEquals(3, a.getSupportFragmentManager().getFragments().size());
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            String[] rows = want[f.getArguments().getInt("COUPON_TYPE_KEY")];
            RecyclerView list = ((CouponFragment) f).recyclerview.getRecyclerView();
            // Rows arrive after the server responds, so the test waits until the list's child
            // count equals the expected number before reading the rows.
            TestUtil.waitFor(() -> list.getChildCount() == rows.length);
            for (int i = 0; i < rows.length; i++)
                assertEquals(rows[i], rowText((ViewGroup) list.getChildAt(i)));
        }
    }

    /**
     * A row is read as its first child's text, then the two texts inside its second child, joined
     * with spaces: amount, coupon name, then validity.
     */
    private static String rowText(ViewGroup row) {
        ViewGroup texts = (ViewGroup) row.getChildAt(1);
        return ((TextView) row.getChildAt(0)).getText() + " " + ((TextView) texts.getChildAt(0)).getText()
                + " " + ((TextView) texts.getChildAt(1)).getText();
    }
}
