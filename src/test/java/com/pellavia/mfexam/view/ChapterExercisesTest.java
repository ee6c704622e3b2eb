/*
 * Checks the chapter list screen against an imported question bank. Rows show each chapter's
 * answered count, total and progress, and a tapped row opens SubjectDetailsActivity for that
 * chapter. With ISERROR_KEY set, the list holds only chapters with wrong answers and refreshes on
 * resume. Answers are saved through DBHelper before the activity starts or between its lifecycle
 * steps.
 */
package com.pellavia.mfexam.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pellavia.mfexam.TestUtil;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.www.mfst.kaoyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChapterExercisesTest {
    /**
     * The main looper is idled first so the adapter's rows exist. findViewHolderForAdapterPosition
     * returns null for a row that is not laid out, which would make this throw.
     */
    private static View row(ChapterExercisesActivity a, int i) {
        TestUtil.idle();
        return a.recyclerview.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowShowsAnsweredCountAndOpensChapter() throws Exception {
        TitleCatalogueTest.importBank().saveAnswer(2, "A", 1);
        ChapterExercisesActivity a = Robolectric.buildActivity(ChapterExercisesActivity.class).setup().get();
        assertEquals("章节练习", a.title.getText().toString());
        View row = row(a, 0);
        assertEquals("总论", text(row, R.id.book_name_tv2));
        // With the one saved answer, the first row reads 1 of /3 and the bar reads 33, matching 1
        // × 100 / 3 with the fraction dropped.
        assertEquals("1", text(row, R.id.textView11));
        assertEquals("/3", text(row, R.id.textView1));
        assertEquals(33, ((ProgressBar) row.findViewById(R.id.progressBar1)).getProgress());
        // tiao2 is shown on the first row and hidden on the second.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tiao2).getVisibility());
        assertEquals(View.GONE, row(a, 1).findViewById(R.id.tiao2).getVisibility());

        // A tap on the row's image launches the details screen with the chapter id under "type"
        // and the chapter name under "string".
        row.findViewById(R.id.imageView2).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SubjectDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals("总论", next.getStringExtra("string"));
    }

    @Test
    public void errorBookListsChaptersWithWrongAnswersAndReloadsOnResume() throws Exception {
        DBHelper db = TitleCatalogueTest.importBank();
        db.saveAnswer(1, "A", 0);
        ActivityController<ChapterExercisesActivity> c = Robolectric.buildActivity(ChapterExercisesActivity.class,
                new Intent().putExtra("ISERROR_KEY", true)).setup();
        assertEquals("错题本", c.get().title.getText().toString());
        TestUtil.idle();
        // With only the first saved answer, the error list is empty. After the second saveAnswer,
        // the pause and resume reload lists one chapter with a count of 1.
        assertEquals(0, c.get().recyclerview.getAdapter().getItemCount());
        db.saveAnswer(2, "C", 1);
        c.pause().resume();
        assertEquals("1", text(row(c.get(), 0), R.id.textView11));
        // chapter 2 has no wrong answers: not listed, and its practice is empty
        assertEquals(1, c.get().recyclerview.getAdapter().getItemCount());
        // Opening error mode for chapter 2 shows the toast "暂无题目", since that chapter has no wrong
        // answers.
        Robolectric.buildActivity(SubjectDetailsActivity.class, SubjectDetailsActivity.getIntent(c.get(), "1001", "", 2, false, true)).setup();
        assertEquals("暂无题目", ShadowToast.getTextOfLatestToast());
    }
}
