/*
 * Robolectric tests of the recharge screen and the personal centre, run with the local exam server
 * on port 8686 and a user with mobile 13800000000 saved before each test. The tests cover a preset
 * amount that goes on to billing, the two prompts for a missing amount, and the personal centre's
 * mobile text and links. tap clicks a view and calls TestUtil.idle.
 */
package com.pellavia.mfexam.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pellavia.examserver.ExamServer;
import com.pellavia.mfexam.TestUtil;
import com.pellavia.mfexam.entity.UserInfoEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.www.mfst.kaoyan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    @Before
    public void logIn() throws Exception {
        ExamServer.start(8686);
        UserInfoEntity user = new UserInfoEntity();
        user.mobile = "13800000000";
        // Saving the user makes the screens run as logged in, and the personal centre shows this
        // mobile.
        UserInfoUtils.getInstance().saveUserInfo(user);
    }

    private static void tap(RechargeActivity a, int id) {
        a.findViewById(id).performClick();
        TestUtil.idle();
    }

    @Test
    public void presetReachesBillingWhichStaysUnpaid() {
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        tap(a, R.id.money3);
        tap(a, R.id.money_next_tv);
        // The payment is never completed, so the flow ends on the not-charged toast; the test
        // waits because it comes later.
        TestUtil.waitFor(() -> "支付未完成，未扣款".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noAmountAsksForOneByHowItWasGiven() {
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        tap(a, R.id.money_next_tv);
        // With nothing picked, the prompt asks to choose an amount.
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        // a preset, then a typed 0: the typed field wins and holds no amount
        tap(a, R.id.money2);
        a.money_number.setText("0");
        tap(a, R.id.money_next_tv);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personalCenterShowsMobileAndOpensCouponAndRecharge() {
        PersonalCenterActivity a = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertEquals("13800000000", a.mobile_tv.getText().toString());
        a.findViewById(R.id.coupon_tv).performClick();
        TestUtil.idle();
        Intent coupon = shadowOf(a).getNextStartedActivity();
        assertEquals(CouponActivity.class.getName(), coupon.getComponent().getClassName());
        // The coupon screen is opened with "boolean" false; true as the default makes a missing
        // extra fail the check.
        assertFalse(coupon.getBooleanExtra("boolean", true));
        a.findViewById(R.id.recharge_tv).performClick();
        TestUtil.idle();
        assertEquals(RechargeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
