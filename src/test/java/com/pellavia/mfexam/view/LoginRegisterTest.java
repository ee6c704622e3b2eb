/*
 * Robolectric tests drive the register and login screens against a local exam server started on
 * port 8686 before each test. The first test registers a fresh random number with the verification
 * code the server shows in a dialog, then logs in with it and checks what UserInfoUtils stored.
 * The second checks that a missing phone number is caught before any request, and that a code
 * never sent to the phone is refused by the server. tap clicks a view and calls TestUtil.idle
 * before the next assertion.
 */
package com.pellavia.mfexam.view;

import static com.pellavia.mfexam.TestUtil.idle;
import static com.pellavia.mfexam.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.pellavia.examserver.ExamServer;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.www.mfst.kaoyan.R;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {
    /**
     * "139" plus an 8-digit number: nextInt(90000000) gives 0..89999999, so the suffix runs
     * 10000000..99999999 and the result always has 11 digits. A new number on each run keeps
     * registration from meeting an already used phone.
     */
    private final String phone = "139" + (10000000 + new Random().nextInt(90000000));

    @Before
    public void setUp() throws Exception {
        ExamServer.start(8686);
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    @Test
    public void registerWithShownCodeThenLogIn() {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        r.phone_bind_edit.setText(phone);
        r.edit_passworld_edit.setText("pw123");
        tap(r, R.id.get_verificationcode_btn);
        // The server's code arrives in an AlertDialog, so the test waits for one before reading
        // its message view.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        String msg = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // Expects exactly the prefix and four digits, e.g. "验证码：4821"; the message is the
        // assertion text when it fails.
        assertTrue(msg, msg.matches("验证码：\\d{4}"));
        // The prefix "验证码：" is four characters, so substring(4) keeps just the code, "4821" in the
        // example.
        r.message_verificationcode_edit.setText(msg.substring(4));
        tap(r, R.id.determine_register_btn);
        waitFor(r::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("登录", l.title.getText().toString());
        tap(l, R.id.login_register_tv);
        // The register link on the login screen only starts RegisterActivity; the test does not
        // run it.
        assertEquals(RegisterActivity.class.getName(), shadowOf(l).getNextStartedActivity().getComponent().getClassName());
        l.login_phone_edit.setText(phone);
        l.login_pwd_edit.setText("pw123");
        tap(l, R.id.login_btn);
        waitFor(l::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserInfoUtils.getInstance().getUserLoginStatus());
        assertEquals(phone, UserInfoUtils.getInstance().readUserInfo().mobile);
    }

    @Test
    public void emptyPhoneSendsNothing_wrongCodeShowsServerMessage() {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        tap(r, R.id.get_verificationcode_btn);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        l.login_pwd_edit.setText("pw123");
        tap(l, R.id.login_btn);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog()); // no loading dialog: no request was made

        r.phone_bind_edit.setText(phone);
        r.edit_passworld_edit.setText("pw123");
        r.message_verificationcode_edit.setText("0000"); // no code was sent to this phone
        tap(r, R.id.determine_register_btn);
        // The message comes from the server, so the test waits for the toast instead of asserting
        // at once.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused registration leaves the screen open and nobody logged in.
        assertFalse(r.isFinishing());
        assertFalse(UserInfoUtils.getInstance().getUserLoginStatus());
    }
}
