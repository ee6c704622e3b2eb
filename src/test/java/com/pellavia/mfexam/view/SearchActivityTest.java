/*
 * Robolectric tests of SearchActivity over the bank that TitleCatalogueTest.importBank loads
 * before each test, and of the left-edge swipe that closes screens. The search test covers blank
 * input, the spinner while a search runs, one hit, and the empty page when nothing matches. The
 * swipe test sends the same gesture to a SearchActivity and a MainActivity and expects only the
 * first to finish. search types the text, clicks the button and calls TestUtil.idle.
 */
package com.pellavia.mfexam.view;

import static com.pellavia.mfexam.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pellavia.mfexam.TestUtil;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.www.mfst.kaoyan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Before
    public void importBank() throws Exception {
        TitleCatalogueTest.importBank();
    }

    @Test
    public void searchesTheLocalBank() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Spaces alone count as empty input: a toast, and the spinner never starts.
        search(a, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.animationDrawable.isRunning());

        // The full-page spinner while the first search runs, then the result.
        a.search_et_input.setText("累计折旧");
        a.findViewById(R.id.search_btn_ss).performClick();
        // Checked straight after the click, before idling, while the first search is still
        // running.
        assertTrue(a.animationDrawable.isRunning());
        waitFor(() -> a.recyclerview.getVisibility() == View.VISIBLE && a.recyclerview.getRecyclerView().getChildCount() == 1);
        View item = a.recyclerview.getRecyclerView().getChildAt(0);
        assertEquals("“累计折旧”账户按经济内容分类属于（ ）类账户。", ((TextView) item.findViewById(R.id.search_title)).getText().toString());
        assertEquals("答案：A", ((TextView) item.findViewById(R.id.search_daan)).getText().toString());

        // Nothing found: the empty page (content hidden, spinner stopped).
        search(a, "没有这个词");
        waitFor(() -> a.recyclerview.getVisibility() == View.GONE && !a.animationDrawable.isRunning());
    }

    @Test
    public void swipeFromLeftEdgeFinishes_notOnHome() {
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (BaseActivity<?> a : new BaseActivity<?>[]{s, m}) {
            int x = a.getWindow().getDecorView().getWidth() / 2;
            // MotionEvent.obtain takes down time, event time, action, x, y and meta state: a press
            // at x=5, near the left edge.
            a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 300, 0));
            // The release 20 ms later at half the window width completes a rightward swipe from
            // the edge.
            a.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, 300, 0));
        }
        assertTrue(s.isFinishing());
        assertFalse(m.isFinishing());
    }

    /**
     * Sets the text, clicks search, then idles so the result or toast is in place.
     */
    private static void search(SearchActivity a, String text) {
        a.search_et_input.setText(text);
        a.findViewById(R.id.search_btn_ss).performClick();
        TestUtil.idle();
    }
}
