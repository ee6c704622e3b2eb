/*
 * Robolectric tests of the answer card, plus importBank and text used by the other screen tests.
 * importBank fetches bank.zip from the local exam server, imports its bank.json and makes book
 * 1001 current. The first test saves one right and one wrong answer, opens the card from a
 * practice screen, checks counts, colours and the legend, and sends a picked question back to the
 * pager. The second opens the error card before and after two wrong answers.
 */
package com.pellavia.mfexam.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.examserver.ExamServer;
import com.pellavia.mfexam.AppAplication;
import com.pellavia.mfexam.TestUtil;
import com.pellavia.mfexam.adapter.TitleCatalogueFAdapter;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.www.mfst.kaoyan.R;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleCatalogueTest {
    /** Imports the server's bank.zip and makes book 1001 (chapter 1: q1 A, q2 B single, q3 AB multiple) current. */
    static DBHelper importBank() throws Exception {
        ExamServer.start(8686);
        ByteArrayOutputStream json = new ByteArrayOutputStream();
        // Reads the zip straight from the server's URL; the stream is closed by
        // try-with-resources.
        try (ZipInputStream zip = new ZipInputStream(new URL("http://127.0.0.1:8686/bank.zip").openStream())) {
            while (!zip.getNextEntry().getName().equals("bank.json")) ;
            // transferTo copies only the current entry's bytes, which are decoded as UTF-8 below.
            zip.transferTo(json);
        }
        DBHelper db = new DBHelper(AppAplication.getInstance());
        db.importBank(json.toString("UTF-8"));
        BookEntity book = new BookEntity();
        book.id = "1001";
        book.catname = "会计基础";
        // Makes 1001 the current book, as the screens under test expect.
        SystemHelper.getInstance().putBook(book);
        return db;
    }

    static String text(Activity a, int id) {
        // Reads a TextView's text by id; other views throw ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void countsColoursAndJump() throws Exception {
        DBHelper db = importBank();
        // Answer A is right for q1 and wrong for q2 (key B), and q3 is left out: one right, one
        // wrong, one undone.
        db.saveAnswer(1, "A", 0);
        db.saveAnswer(2, "A", 1);
        SubjectDetailsActivity practice = SubjectDetailsTest.open();
        practice.findViewById(R.id.tika_tv).performClick();
        TestUtil.idle();
        // The card's intent is kept so its result can be sent back to the same request.
        Intent open = shadowOf(practice).getNextStartedActivity();
        TitleCatalogueActivity a = Robolectric.buildActivity(TitleCatalogueActivity.class, open).setup().get();
        TestUtil.idle();
        assertEquals("1", text(a, R.id.duitimu_tv));
        assertEquals("1", text(a, R.id.cuotimu_tv));
        assertEquals("1", text(a, R.id.weitimu_tv));
        for (int id : new int[]{R.id.duitimu_tv, R.id.cuotimu_tv, R.id.weitimu_tv})
            assertTrue("count drawn", a.findViewById(id).getWidth() > 0);
        // the legend's 正确 marker is green like the right answers; the bottom image shows
        assertEquals(TitleCatalogueFAdapter.GREEN, ((ColorDrawable) ((ImageView) a.findViewById(R.id.yida_img)).getDrawable()).getColor());
        assertTrue(a.findViewById(R.id.bottom_img).isShown());
        assertNotNull(((ImageView) a.findViewById(R.id.bottom_img)).getDrawable());
        RecyclerView rv = ((EasyRecyclerView) a.findViewById(R.id.recyclerview)).getRecyclerView();
        assertEquals(2, rv.getAdapter().getItemCount()); // 单选题 tab: q1, q2
        RecyclerView.ViewHolder second = rv.findViewHolderForAdapterPosition(1);
        assertEquals("2", ((TextView) second.itemView).getText().toString());
        // q1 is green and q2 red, the same colours TitleCatalogueFAdapter exposes.
        assertEquals(TitleCatalogueFAdapter.GREEN, ((ColorDrawable) rv.findViewHolderForAdapterPosition(0).itemView.getBackground()).getColor());
        assertEquals(TitleCatalogueFAdapter.RED, ((ColorDrawable) second.itemView.getBackground()).getColor());
        // Tapping question 2 finishes with RESULT_OK and index 1 under "int".
        second.itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("int", -1));
        assertEquals(true, a.isFinishing());
        // Robolectric does not pass the result on, so it is sent back to the practice screen,
        // which moves its pager to 1.
        shadowOf(practice).receiveResult(open, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertEquals(1, practice.pager.getCurrentItem());
    }

    @Test
    public void errorCardIsOnePageOfEveryWrongQuestion() throws Exception {
        DBHelper db = importBank();
        // Flags true and false open the card as the error card of chapter 1, for any book name.
        Intent open = TitleCatalogueActivity.getIntent(AppAplication.getInstance(), "1001", "", 1, true, false);
        TitleCatalogueActivity a = Robolectric.buildActivity(TitleCatalogueActivity.class, open).setup().get();
        // With no wrong answers, the tabs and pager are hidden for the empty page and its
        // animation is not shown.
        assertEquals(View.GONE, a.findViewById(R.id.title_fy).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.pager).getVisibility()); // the empty page instead
        assertFalse(a.findViewById(R.id.animation_iv).isShown());

        db.saveAnswer(2, "A", 1); // single choice
        db.saveAnswer(3, "A", 1); // multiple choice
        // Rebuilt so the card reloads after the two wrong answers are saved.
        a = Robolectric.buildActivity(TitleCatalogueActivity.class, open).setup().get();
        TestUtil.idle();
        assertEquals("2", text(a, R.id.cuotimu_tv));
        // Both wrong questions, one single choice and one multiple, sit on one page of 2 items.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.pager)).getAdapter().getCount());
        RecyclerView rv = ((EasyRecyclerView) a.findViewById(R.id.recyclerview)).getRecyclerView();
        assertEquals(2, rv.getAdapter().getItemCount());
    }
}
