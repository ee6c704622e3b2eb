/*
 * Robolectric tests of MainActivity against the local exam server on port 8686. The first runs
 * with no book chosen and no permissions, covering the menu prompt, the settings dialog after a
 * denied request, and the double back press. The second grants the permissions, loads the home
 * banner and notice, switches to a stored book, then walks the bank download and the app update.
 * Robolectric does not run started services itself, so each DlService is built from the intent the
 * app started and driven by hand. find picks shown dialogs by class.
 */
package com.pellavia.mfexam.view;

import static com.pellavia.mfexam.TestUtil.idle;
import static com.pellavia.mfexam.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.pellavia.examserver.ExamServer;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.helper.DBHelper;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.progress.DlService;
import com.pellavia.mfexam.weight.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        ExamServer.start(8686);
    }

    @Test
    public void startsWithoutBook_menuAsksForOne_deniedLeadsToSettings_backTwiceExits() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("请选择书籍", a.title.getText().toString());
        // The menu comes in asynchronously; the test needs all three entries, as it clicks index 0
        // here and 1 and 2 in the other test.
        waitFor(() -> a.menuRecyclerview.getRecyclerView().getChildCount() == 3);
        a.menuRecyclerview.getRecyclerView().getChildAt(0).performClick();
        assertEquals("请先选择书籍", ShadowToast.getTextOfLatestToast());
        assertEquals(SelectBooksActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Replays the activity's own last permission request with request code 10 and -1
        // (PackageManager.PERMISSION_DENIED) for each of the three permissions.
        a.onRequestPermissionsResult(10, shadowOf(a).getLastRequestedPermission().requestedPermissions, new int[]{-1, -1, -1});
        // The dialog shown after the denial sends its positive button to the app's details page in
        // system settings.
        find(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        // The first back press only warns; the second one finishes.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void loadsHome_showsChosenBook_importsBank() {
        // Granted up front so the activity does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        // Two banner pages from the server mean the home data has loaded.
        waitFor(() -> a.mPager.getViewPager().getAdapter().getCount() == 2);
        assertEquals("2024年会计考试报名通知", ((TextView) a.auto_text.getCurrentView()).getText().toString());
        a.auto_text.performClick();
        // A click on the scrolling notice opens its link as the intent data.
        assertEquals("http://www.example.com/notice/1.html", shadowOf(a).getNextStartedActivity().getDataString());

        BookEntity book = new BookEntity();
        book.id = "1001";
        book.catname = "会计基础";
        SystemHelper.getInstance().putBook(book);
        // Stores the book first, then delivers a new intent with ISUPDATA set so the running
        // activity reloads its title and history.
        c.newIntent(new Intent().putExtra("ISUPDATA", true));
        assertEquals("会计基础", a.title.getText().toString());
        assertEquals(1, a.bookRecyclerview.getRecyclerView().getAdapter().getItemCount());
        // With a book: 模拟考试 is a test on it, 错题本 the error mode.
        a.menuRecyclerview.getRecyclerView().getChildAt(1).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("boolean", false));
        a.menuRecyclerview.getRecyclerView().getChildAt(2).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("ISERROR_KEY", false));

        // Robolectric's network is mobile: the app asks before downloading the bank.
        waitFor(() -> find(AlertDialog.class) != null);
        // Confirms the download; the app then starts DlService, which Robolectric only records.
        find(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Runs the recorded service with flags 0 and start id 1.
        Robolectric.buildService(DlService.class, service).create().startCommand(0, 1);
        // The import is done once the progress dialog has been shown and then hidden.
        waitFor(() -> find(ProgressDialog.class) != null && !find(ProgressDialog.class).isShowing());
        assertEquals("1", SystemHelper.getInstance().getBankVersion());
        // The imported bank holds 12 questions; an empty query is expected to match each one.
        assertEquals(12, new DBHelper(a).search("").size());

        // Update dialog: its button downloads the apk and opens the installer.
        ArrayList<View> button = new ArrayList<>();
        // The update dialog's button is found by its label, as the test has no id for it.
        find(UpdateDialog.class).getWindow().getDecorView().findViewsWithText(button, "立即更新", View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
        // The update button starts a second DlService, recorded like the first and run the same
        // way.
        DlService apk = Robolectric.buildService(DlService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(apk).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(apk).getNextStartedActivity().getType());
    }

    /**
     * Returns the first shown dialog of the given class, in the order ShadowDialog lists them, or
     * null if none matches.
     */
    private static <T extends Dialog> T find(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (type.isInstance(d))
                return type.cast(d);
        return null;
    }
}
