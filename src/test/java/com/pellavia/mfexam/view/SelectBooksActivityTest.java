/*
 * Robolectric tests of the book list and the study-progress list against the local exam server on
 * port 8686. The first picks the first book and checks it becomes MainActivity's title and only
 * history entry. The second records one answer through ApiHelper, reads back the server's counts
 * for that book, and checks the progress row's numbers and percentage against them. It then checks
 * a logged-in tap and a count padded with spaces. text reads a TextView inside a list row.
 */
package com.pellavia.mfexam.view;

import static com.pellavia.mfexam.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.examserver.ExamServer;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.entity.UserInfoEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.www.mfst.kaoyan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectBooksActivityTest {
    @Before
    public void setUp() throws Exception {
        ExamServer.start(8686);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenBookBecomesMainTitleAndHistory() {
        SelectBooksActivity a = Robolectric.buildActivity(SelectBooksActivity.class).setup().get();
        assertEquals("选择书籍", a.title.getText().toString());
        RecyclerView list = a.recyclerview.getRecyclerView();
        waitFor(() -> list.getChildCount() > 0);
        String name = text(list.getChildAt(0), R.id.biaoti_tv);
        list.getChildAt(0).performClick();
        // Choosing a book starts MainActivity with ISUPDATA and closes the list.
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("ISUPDATA", false));
        assertTrue(a.isFinishing());

        // Built from that intent, the main screen shows the chosen name as title and in history.
        MainActivity m = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(name, m.title.getText().toString());
        RecyclerView history = m.bookRecyclerview.getRecyclerView();
        assertEquals(1, history.getAdapter().getItemCount());
        waitFor(() -> history.getChildCount() == 1);
        assertEquals(name, ((TextView) history.getChildAt(0)).getText().toString());
    }

    private static BookEntity answerFirst(String answer) {
        // Records answer text for question 1 under mobile 13800000000, then fetches the schedule
        // for "157" and returns its first book; both calls block until the first value arrives.
        ApiHelper.getService().answer("exam_v3", "answer", "13800000000", 1, answer).toBlocking().first();
        return ApiHelper.getService().getSchedule("exam_v3", "schedule", "157").toBlocking().first().getData().get(0);
    }

    @Test
    public void progressRowReadsServerCounts_loggedInKeepsBookFirst() throws Exception {
        BookEntity b = answerFirst("A");
        // The server sends the counts as strings.
        int suc = Integer.parseInt(b.suc), fail = Integer.parseInt(b.fail), num = Integer.parseInt(b.num);
        StudyLodingActivity a = Robolectric.buildActivity(StudyLodingActivity.class).setup().get();
        assertEquals("学习进度", a.title.getText().toString());
        RecyclerView list = a.recyclerview.getRecyclerView();
        waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("" + suc, text(row, R.id.zhengque_tv));
        assertEquals(b.catname, text(row, R.id.biaoti_tv));
        assertEquals("" + fail, text(row, R.id.cuowu_tv));
        // Unfinished is total minus right minus wrong, e.g. num 6, suc 1, fail 0 gives 5.
        assertEquals("" + (num - suc - fail), text(row, R.id.weiwanchen_tv));
        // Percent with two decimals by integer maths: 1 done of 6 gives 10000/6 = 1666, shown as
        // "16.66%".
        int p = (suc + fail) * 10000 / num; // truncated to 2 places
        assertEquals(String.format("%d.%02d%%", p / 100, p % 100), text(row, R.id.jindu_tv));
        // The refresh spinner must stop before the row is tapped.
        waitFor(() -> !a.recyclerview.getSwipeToRefresh().isRefreshing());

        UserInfoEntity user = new UserInfoEntity();
        user.mobile = "13800000000";
        // Saved only now, so the tap below goes through the logged-in path.
        UserInfoUtils.getInstance().saveUserInfo(user);
        row.performClick();
        assertNull(shadowOf(a).getNextStartedActivity()); // not before the server keeps the book
        waitFor(a::isFinishing);
        // Once the server call returns, the screen finishes and starts the main screen with
        // ISUPDATA.
        assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("ISUPDATA", false));

        // A count with surrounding whitespace reads as the percent line reads it.
        b.num = " " + (num + 1) + " ";
        ((RecyclerArrayAdapter<BookEntity>) list.getAdapter()).update(b, 0);
        // With num 6 the padded " 7 " should show 7 - suc - fail unfinished.
        waitFor(() -> text(list.getChildAt(0), R.id.weiwanchen_tv).equals("" + (num + 1 - suc - fail)));
    }
}
