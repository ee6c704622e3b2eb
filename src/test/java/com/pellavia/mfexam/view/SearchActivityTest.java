package com.pellavia.mfexam.view;

import static com.pellavia.mfexam.TestUtil.waitFor;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.pellavia.examserver.ExamServer;
import com.pellavia.mfexam.TestUtil;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.www.mfst.kaoyan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Before
    public void importBank() throws Exception {
        ExamServer.start(8686);
        try (ZipInputStream in = new ZipInputStream(new URL("http://127.0.0.1:8686/bank.zip").openStream())) {
            in.getNextEntry();
            new DBHelper(RuntimeEnvironment.getApplication()).importBank(new String(in.readAllBytes(), UTF_8));
        }
    }

    @Test
    public void searchesTheLocalBank() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(a, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.animationDrawable.isRunning());

        // Nothing found: the empty page (content hidden, spinner stopped).
        search(a, "没有这个词");
        waitFor(() -> a.recyclerview.getVisibility() == View.GONE && !a.animationDrawable.isRunning());

        search(a, "累计折旧");
        waitFor(() -> a.recyclerview.getVisibility() == View.VISIBLE && a.recyclerview.getRecyclerView().getChildCount() == 1);
        View item = a.recyclerview.getRecyclerView().getChildAt(0);
        assertEquals("“累计折旧”账户按经济内容分类属于（ ）类账户。", ((TextView) item.findViewById(R.id.search_title)).getText().toString());
        assertEquals("答案：A", ((TextView) item.findViewById(R.id.search_daan)).getText().toString());
    }

    private static void search(SearchActivity a, String text) {
        a.search_et_input.setText(text);
        a.findViewById(R.id.search_btn_ss).performClick();
        TestUtil.idle();
    }
}
