package com.prinetra.university;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.prinetra.university.bean.vip.CuccVipMonthAndTypeBean;
import com.prinetra.university.hp.pro.HpVipProActivity;
import com.prinetra.university.mine.superVip.activity.CuccSimpleVipExitActivity;
import com.prinetra.university.mine.superVip.activity.CuccSimpleVipExitSuccessActivity;
import com.prinetra.university.mine.superVip.activity.CuccSimpleVipIsOpenedActivity;
import com.prinetra.university.mine.superVip.activity.CuccSimpleVipPayActivity;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.mine.superVip.activity.SimpleVipCardPayActivity;
import com.prinetra.university.mine.superVip.activity.SimpleVipIsOpenServiceHintActivity;
import com.prinetra.university.mine.superVip.activity.SimpleVipIsOpenedActivity;
import com.prinetra.university.mine.superVip.activity.SimpleVipPayActivity;
import com.prinetra.university.mine.superVip.activity.SimpleVipPayChooseConditionDialog;
import com.prinetra.university.mine.superVip.activity.SimpleVipQuestionActivity;
import com.prinetra.university.mine.superVip.activity.SuperVipActivity;
import com.prinetra.university.mine.user.UserLoginActivity;
import com.prinetra.university.ui.exam.activity.ScoreRaiseActivity;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** VIP membership purchase. */
public class VipJobsTest extends AppTest {

    /**
     * The VIP page shows its detail, case and question tabs to a non-member; buying asks a logged-out user to log
     * in first; a member is sent on to the VIP home instead.
     */
    @Test
    public void learnAboutVip() {
        SimpleVipActivity vip = launch(SimpleVipActivity.class, new Intent());
        String page = text(vip);
        assertTrue(page, page.contains("我的会员") && page.contains("详情") && page.contains("案例") && page.contains("常见问题"));
        tap(vip, R.id.tv_open_now);
        startedForResult(vip, UserLoginActivity.class);

        beVip(vip);
        SimpleVipActivity again = launch(SimpleVipActivity.class, new Intent());
        startedForResult(again, SimpleVipIsOpenedActivity.class);
        assertTrue(again.isFinishing());
    }

    /**
     * Buying VIP: the level chooser leads to the checkout, which checks the phone (empty, malformed), asks to
     * confirm, places the order and hands it to Alipay; when Alipay reports paid (the test's own call) the app asks
     * the server for the pay result, which answers unpaid, so the user stays a non-member and the checkout stays open.
     * A WeChat order goes to the WeChat SDK, which refuses it (no WeChat app).
     */
    @Test
    public void buyVipWithAlipayStaysUnpaid() {
        SimpleVipActivity vip = loggedIn(launch(SimpleVipActivity.class, new Intent()));
        tap(vip, R.id.tv_open_now);
        SimpleVipPayChooseConditionDialog choose = launch(SimpleVipPayChooseConditionDialog.class,
                startedForResult(vip, SimpleVipPayChooseConditionDialog.class).intent);
        tap(choose, R.id.level2);
        tap(choose, R.id.btn_sure);
        Intent payIntent = startedForResult(choose, SimpleVipPayActivity.class).intent;
        assertEquals("2", payIntent.getStringExtra("CLASS_LEVEL"));

        SimpleVipPayActivity pay = launch(SimpleVipPayActivity.class, payIntent);
        assertEquals("开通会员", textOf(pay, R.id.tvTitle));
        tap(pay, R.id.tv_pay_sure);
        assertTrue(latestDialogText(), latestDialogText().contains("请输入手机号"));
        ((EditText) pay.findViewById(R.id.et_phone)).setText("1380000");
        tap(pay, R.id.tv_pay_sure);
        assertTrue(latestDialogText(), latestDialogText().contains("手机号格式不正确"));
        ((EditText) pay.findViewById(R.id.et_phone)).setText("13800000000");
        tap(pay, R.id.tv_pay_sure);
        assertTrue(latestDialogText(), latestDialogText().contains("一经出售，不做退款处理"));
        com.alipay.sdk.app.PayTask.resultStatus = "9000";
        tapText(latestDialog(), "确定支付");

        assertTrue(waitFor(() -> requests("POST /yd/Bkdx_V4paymjgkj/setorder") > 0, 5000));
        assertTrue(waitFor(() -> requests("GET /yd/Bkdx_V4paymjgkj/orderquery") > 0, 5000));
        com.alipay.sdk.app.PayTask.resultStatus = "6001";
        assertTrue(toastSays("订单未支付"));
        assertFalse(UserUtils.isVip(pay));
        assertFalse(pay.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(pay).getResultCode());

        tap(pay, R.id.wechatBtn);
        tap(pay, R.id.tv_pay_sure);
        tapText(latestDialog(), "确定支付");
        assertTrue(waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed")), 5000));
        assertFalse(UserUtils.isVip(pay));
        assertFalse(pay.isFinishing());
    }

    /**
     * Activating with a card refuses an empty password; the activation address is blank in the app, so a typed
     * password gets the network message and the user stays a non-member.
     */
    @Test
    public void activateWithCard() {
        SimpleVipPayActivity pay = loggedIn(launch(SimpleVipPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SimpleVipPayActivity.class).putExtra("CLASS_LEVEL", "3")));
        tap(pay, R.id.rl_pay_with_card);
        SimpleVipCardPayActivity card = launch(SimpleVipCardPayActivity.class,
                startedForResult(pay, SimpleVipCardPayActivity.class).intent);
        assertEquals("激活会员", textOf(card, R.id.tvTitle));
        tap(card, R.id.tv_card_pay_sure);
        assertEquals("请输入密码!", ShadowToast.getTextOfLatestToast());
        ((EditText) card.findViewById(R.id.et_card_password)).setText("VIP2024ABCD");
        tap(card, R.id.tv_card_pay_sure);
        assertTrue(waitFor(() -> ShadowToast.showedToast("网络连接失败，请检查网络"), 3000));
        assertFalse(UserUtils.isVip(card));
        assertFalse(card.isFinishing());
    }

    /**
     * A member's VIP home shows the expiry date and opens score raising, the VIP admission probability and the
     * questions, and its service note shows the server's text; the super-VIP banner sends a plain member to the
     * super-VIP offer.
     */
    @Test
    public void vipHome() {
        beVip(RuntimeEnvironment.getApplication());
        SimpleVipIsOpenedActivity home = loggedIn(launch(SimpleVipIsOpenedActivity.class, new Intent()));
        assertTrue(text(home), text(home).contains("会员有效期至：2099-12-31"));
        tap(home, R.id.ll_ncee_grade_up);
        started(ScoreRaiseActivity.class);
        tap(home, R.id.ll_enroll_probability);
        started(HpVipProActivity.class);
        tap(home, R.id.rl_common_question);
        started(SimpleVipQuestionActivity.class);
        tap(home, R.id.rl_service_hint);
        SimpleVipIsOpenServiceHintActivity hint = open(SimpleVipIsOpenServiceHintActivity.class);
        assertTrue(text(hint), text(hint).contains("开通会员后，在有效期内可使用"));
        tap(home, R.id.iv_super_vip_banner);
        started(SuperVipActivity.class);
    }

    /**
     * China Unicom channel only (this build's channel is gk_student, so no entry opens it): the Unicom checkout,
     * as VipActivityLauncher.startVipPay opens it there, refuses a short number and a missing SMS code.
     */
    @Test
    public void unicomBillingChecks() {
        CuccSimpleVipPayActivity pay = launch(CuccSimpleVipPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CuccSimpleVipPayActivity.class));
        ((EditText) pay.findViewById(R.id.et_phone)).setText("1301234");
        tap(pay, R.id.tv_send);
        assertTrue(latestDialogText(), latestDialogText().contains("电话号码不能为空或者少于十一位！"));
        tap(pay, R.id.tv_pay_sure);
        assertTrue(latestDialogText(), latestDialogText().contains("验证码不能为空"));
    }

    /**
     * China Unicom channel only, as above: a member's Unicom VIP home leads to unsubscribing, which shows the
     * subscription, asks "确定退订？", cancels and opens the success page with the cancel time and the valid-until date.
     */
    @Test
    public void unicomUnsubscribe() {
        ConfigPrefs prefs = ConfigPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("ismjvip", "1");
        prefs.putString("endtime", "1706760000");
        CuccSimpleVipIsOpenedActivity home = loggedIn(launch(CuccSimpleVipIsOpenedActivity.class, new Intent()));
        tap(home, R.id.rl_vip_exit);
        CuccSimpleVipExitActivity exit = open(CuccSimpleVipExitActivity.class);
        assertTrue(waitFor(() -> text(exit).contains("13012345678"), 5000));
        assertTrue(text(exit), text(exit).contains("2024年02月01日"));
        tap(exit, R.id.tv_vip_exit);
        assertTrue(latestDialogText(), latestDialogText().contains("确定退订？"));
        tapText(latestDialog(), "确定");
        assertTrue(waitFor(exit::isFinishing, 5000));
        CuccSimpleVipExitSuccessActivity done = open(CuccSimpleVipExitSuccessActivity.class);
        assertTrue(text(done), text(done).contains("2024年02月01日"));
    }

    /**
     * China Unicom channel only, as above: a caller's preset monthly plan marks the option of the months it submits,
     * 12 months 12个月 and 3 months 3个月.
     */
    @Test
    public void unicomPresetMarksItsMonths() {
        for (int month : new int[] {12, 3}) {
            CuccSimpleVipPayActivity pay = launch(CuccSimpleVipPayActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    CuccSimpleVipPayActivity.class).putExtra("cucc_month_and_type_bean", new com.google.gson.Gson().fromJson(
                    "{\"type\":\"1\",\"month\":" + month + "}", CuccVipMonthAndTypeBean.class)));
            assertEquals(month == 12, pay.findViewById(R.id.rb_4).isSelected());
            assertEquals(month == 3, pay.findViewById(R.id.rb_2).isSelected());
        }
    }

    /**
     * China Unicom channel only, as above: after 12个月, opening 自选月数 and going back without choosing leaves 12个月
     * marked, the plan that is paid, and 自选月数 unchecked.
     */
    @Test
    public void unicomCustomMonthsDismissedKeepsPlan() {
        CuccSimpleVipPayActivity pay = launch(CuccSimpleVipPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CuccSimpleVipPayActivity.class));
        tap(pay, R.id.rb_4);
        tap(pay, R.id.rb_5);
        ShadowDialog.getLatestDialog().onBackPressed();
        settle();
        assertFalse(((RadioButton) pay.findViewById(R.id.rb_5)).isChecked());
        assertTrue(pay.findViewById(R.id.rb_4).isSelected());
    }
}
