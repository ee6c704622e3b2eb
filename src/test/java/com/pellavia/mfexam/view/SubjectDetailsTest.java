/*
 * Robolectric tests of the question pager for chapter 1 of book 1001, over the bank loaded by
 * TitleCatalogueTest.importBank. The first answers q1 wrong, q2 right and q3 as a multiple choice
 * judged by 解析, then reopens the chapter to check the wrong count and the saved choice. The second
 * adds, changes and deletes a note through its dialogs and checks the database. The
 * package-private helpers page, option and selected are also used by MockTestTest to reach a
 * question page, an option row and its selected state.
 */
package com.pellavia.mfexam.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pellavia.mfexam.TestUtil;
import com.pellavia.mfexam.adapter.SubjectAdapter;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.www.mfst.kaoyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SubjectDetailsTest {
    /** Chapter 1 of book 1001: q1 single A, q2 single B, q3 multiple AB. */
    static SubjectDetailsActivity open() {
        // Book 1001, chapter 总论 numbered 1, with both flags false, as practice rather than a test.
        return Robolectric.buildActivity(SubjectDetailsActivity.class, SubjectDetailsActivity.getIntent(
                RuntimeEnvironment.getApplication(), "1001", "总论", 1, false, false)).setup().get();
    }

    /**
     * Moves the pager to page n, idles, then returns the fragment whose data has numbertotal n.
     * Returns null when no such fragment is held, and each fragment is cast, so one of another
     * class would throw.
     */
    static SubjectDetailsFragment page(SubjectDetailsActivity a, int n) {
        a.pager.setCurrentItem(n);
        TestUtil.idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (((SubjectDetailsFragment) f).getData().numbertotal == n)
                return (SubjectDetailsFragment) f;
        return null;
    }

    /**
     * Idles so the option list is laid out; a position with no bound view holder gives null and a
     * NullPointerException.
     */
    static View option(SubjectDetailsFragment f, int i) {
        TestUtil.idle();
        return f.recyclerview.getRecyclerView().findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Reads the letter badge's background, which must be a ColorDrawable.
     */
    private static int color(SubjectDetailsFragment f, int i) {
        return ((ColorDrawable) option(f, i).findViewById(R.id.subject_letter).getBackground()).getColor();
    }

    /**
     * Reads the selected field the adapter holds for option i.
     */
    static int selected(SubjectDetailsFragment f, int i) {
        return ((SubjectAdapter) f.recyclerview.getRecyclerView().getAdapter()).getItem(i).selected;
    }

    @Test
    public void wrongThenRightSingleChoice() throws Exception {
        TitleCatalogueTest.importBank();
        SubjectDetailsActivity a = open();
        SubjectDetailsFragment q1 = page(a, 0);
        option(q1, 1).performClick();
        // The wrong pick B is drawn red, 0xFFFF3030, and the analysis opens with both answers.
        assertEquals(0xFFFF3030, color(q1, 1));
        assertEquals(View.VISIBLE, q1.analysisGroupLL.getVisibility());
        assertEquals("正确答案：A", q1.rightKeyTv.getText().toString());
        assertEquals("我的答案：B", q1.youKeyTv.getText().toString());
        option(q1, 0).performClick(); // judged: taps are ignored
        // The ignored tap leaves option A's selected value at 0.
        assertEquals(0, selected(q1, 0));
        SubjectDetailsFragment q2 = page(a, 1);
        option(q2, 1).performClick();
        // The right pick B on q2 is drawn 0xFF37D0C7.
        assertEquals(0xFF37D0C7, color(q2, 1));
        SubjectDetailsFragment q3 = page(a, 2); // multiple choice AB: toggled, judged by 解析
        option(q3, 0).performClick();
        option(q3, 1).performClick();
        // A multiple-choice tap only toggles, so nothing is judged or shown yet.
        assertEquals(View.GONE, q3.analysisGroupLL.getVisibility());
        a.findViewById(R.id.jiexi_tv).performClick();
        TestUtil.idle();
        assertEquals(0xFF37D0C7, color(q3, 1));

        SubjectDetailsActivity again = open();
        SubjectDetailsFragment r1 = page(again, 0);
        // Reopened, q1 shows its one earlier mistake, keeps B's selected value of 3 and shows the
        // analysis; q2 has no mistake line.
        assertTrue(r1.titleTv.getText().toString().contains("此题已错1次"));
        assertEquals(3, selected(r1, 1));
        assertEquals(View.VISIBLE, r1.analysisGroupLL.getVisibility());
        assertFalse(page(again, 1).titleTv.getText().toString().contains("此题已错"));
    }

    /**
     * Depth-first search for the first view of the type, and with the exact text when text is not
     * null; null if none.
     */
    private static <T extends TextView> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString())))
            return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type, text);
            if (t != null)
                return t;
        }
        return null;
    }

    /**
     * Fills the latest dialog's first EditText, clicks the view labelled 确定, and returns the text
     * it held before.
     */
    private static String writeNote(String text) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText edit = find(dialog, EditText.class, null);
        String old = edit.getText().toString();
        edit.setText(text);
        find(dialog, TextView.class, "确定").performClick();
        TestUtil.idle();
        return old;
    }

    @Test
    public void noteAddedChangedAndDeleted() throws Exception {
        TitleCatalogueTest.importBank();
        SubjectDetailsActivity a = open();
        SubjectDetailsFragment q1 = page(a, 0);
        a.findViewById(R.id.biji_tv).performClick();
        TestUtil.idle();
        writeNote("笔记一");
        assertEquals("笔记一", q1.noteContentTv.getText().toString());
        q1.noteUpdateTv.performClick();
        // The change dialog opens filled with the current note.
        assertEquals("笔记一", writeNote("笔记二"));

        SubjectDetailsActivity b = open();
        SubjectDetailsFragment again = page(b, 0);
        // On a new screen the saved note shows once 解析 is clicked.
        b.findViewById(R.id.jiexi_tv).performClick();
        TestUtil.idle();
        assertEquals("笔记二", again.noteContentTv.getText().toString());
        again.deleteNoteTv.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestUtil.idle();
        assertEquals(View.GONE, again.noteContentTv.getVisibility());
        assertEquals(View.VISIBLE, again.addNoteTv.getVisibility());
        // The note column bj of question 1 is null again in the database.
        assertNull(new DBHelper(RuntimeEnvironment.getApplication()).getQuestionsByIds("1").get(0).bj);
    }
}
