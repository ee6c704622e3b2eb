/*
 * Robolectric tests of a timed mock exam on book 1001 from TitleCatalogueTest.importBank. The
 * first answers three of six questions, opens the answer card from the test screen, submits
 * through the confirm dialog, then checks the score screen and its analysis, share and retake
 * buttons. The second opens the card with a start time an hour old and expects an immediate submit
 * with no dialog. Question pages and options are reached through the SubjectDetailsTest helpers.
 */
package com.pellavia.mfexam.view;

import static com.pellavia.mfexam.view.SubjectDetailsTest.option;
import static com.pellavia.mfexam.view.SubjectDetailsTest.page;
import static com.pellavia.mfexam.view.SubjectDetailsTest.selected;
import static com.pellavia.mfexam.view.TitleCatalogueTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.pellavia.mfexam.AppAplication;
import com.pellavia.mfexam.TestUtil;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.www.mfst.kaoyan.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MockTestTest {
    /**
     * Clicks the view, lets queued work run, and returns the next started activity's intent, or
     * null if none was started.
     */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestUtil.idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void partlyAnsweredTestSubmittedAndScored() throws Exception {
        DBHelper db = TitleCatalogueTest.importBank(); // book 1001: q1..q6, answers A B AB A AB A
        db.saveAnswer(3, "AB", 0); // an earlier answer: a new test clears it
        // The true flag is the one the retake intent later carries as "boolean", so this screen
        // runs as a test.
        SubjectDetailsActivity test = Robolectric.buildActivity(SubjectDetailsActivity.class, SubjectDetailsActivity.getIntent(
                AppAplication.getInstance(), "1001", "会计基础", 0, true, false)).setup().get();
        // A test hides the analysis and note buttons.
        assertEquals(View.GONE, test.jiexi_tv.getVisibility());
        assertEquals(View.GONE, test.biji_tv.getVisibility());
        for (int n : new int[]{0, 1, 3}) // A to q1, q2, q4
            option(page(test, n), 0).performClick();
        assertEquals(1, selected(page(test, 1), 0)); // saved, not judged
        assertEquals(View.GONE, page(test, 1).analysisGroupLL.getVisibility());
        TitleCatalogueActivity card = Robolectric.buildActivity(TitleCatalogueActivity.class, click(test, R.id.tika_tv)).setup().get();
        TestUtil.idle();
        // A 60-minute countdown seen in its first seconds: "60:00" or "59:5x".
        assertTrue(text(card, R.id.topbar_daojishi).matches("(59:5\\d|60:00)"));
        // Three answered and three left out of six.
        assertEquals("3", text(card, R.id.duitimu_tv)); // 已答
        assertEquals("3", text(card, R.id.weitimu_tv));
        card.findViewById(R.id.commit_shijuan).performClick();
        TestUtil.idle();
        ArrayList<View> buttons = new ArrayList<>();
        // The label can match more than the button in the dialog, so only Button views are
        // clicked.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(buttons, "交卷", View.FIND_VIEWS_WITH_TEXT);
        for (View b : buttons)
            if (b instanceof Button) b.performClick();
        Intent score = shadowOf(card).getNextStartedActivity();
        assertEquals(CommitExamActivity.class.getName(), score.getComponent().getClassName());
        // All six question ids, answered or not, go to the score screen.
        assertEquals("1,2,3,4,5,6", score.getStringExtra("id"));
        assertTrue(card.isFinishing());
        assertTrue(test.isFinishing());
        assertEquals(1, db.getQuestions("1001", 0, true).size()); // q2 judged wrong

        CommitExamActivity a = Robolectric.buildActivity(CommitExamActivity.class, score).setup().get();
        TestUtil.idle();
        assertEquals("会计基础", text(a, R.id.submit_title));
        // Against the key A B AB A AB A, the A answers to q1, q2 and q4 give q1 and q4 right, q2
        // wrong, and q3, q5, q6 unanswered: 2, 1 and 3.
        assertEquals("2", text(a, R.id.duitimu_tv));
        assertEquals("1", text(a, R.id.cuotimu_tv));
        assertEquals("3", text(a, R.id.weitimu_tv));
        assertTrue(a.findViewById(R.id.chart).isShown()); // spinner gone

        Intent jiexi = click(a, R.id.submit_fenxi);
        SubjectDetailsActivity result = Robolectric.buildActivity(SubjectDetailsActivity.class, jiexi).setup().get();
        // The analysis view shows the saved answer on q2.
        assertEquals("我的答案：A", page(result, 1).youKeyTv.getText().toString());
        assertEquals(View.VISIBLE, page(result, 2).analysisGroupLL.getVisibility()); // q3 undone
        Intent share = click(a, R.id.rightimg);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share chooser wraps an intent whose text carries the score, 2 right out of 6.
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("答对了2题，共6题"));
        Intent again = click(a, R.id.submit_reset);
        assertEquals(SubjectDetailsActivity.class.getName(), again.getComponent().getClassName());
        // The retake opens the same book again as a test, and the score screen closes.
        assertTrue(again.getBooleanExtra("boolean", false));
        assertEquals("1001", again.getStringExtra("cid_key"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void timeUpCommitsWithoutAsking() throws Exception {
        TitleCatalogueTest.importBank();
        // A start time 3600000 ms (60 minutes) back means the countdown has already run out when
        // the card opens.
        TitleCatalogueActivity card = Robolectric.buildActivity(TitleCatalogueActivity.class, TitleCatalogueActivity.getIntent(
                AppAplication.getInstance(), "1001", "会计基础", 0, System.currentTimeMillis() - 3600000L, false, true)).setup().get();
        TestUtil.idle();
        assertEquals(CommitExamActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertTrue(card.isFinishing());
    }
}
