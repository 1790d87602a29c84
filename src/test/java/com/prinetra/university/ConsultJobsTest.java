/*
 * Covers the super-VIP expert chat and the super-VIP purchase. The chat test makes the user a
 * super VIP with an expert through beSuperVipWithExpert, then launches the chat with the extras an
 * expert row passes. It sends text, then uses the emptied field to reach the image picker. The
 * purchase test checks the expert chooser, then the pay screen's phone checks in order, empty
 * before malformed, before a well-formed number lets the order request go out.
 */
package com.prinetra.university;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.university.hp.consult.HpConsultActivity;
import com.prinetra.university.hp.consult.HpExpertActivity;
import com.prinetra.university.mine.superVip.activity.SuperVipActivity;
import com.prinetra.university.mine.superVip.activity.SuperVipPayActivity;
import com.prinetra.university.mine.superVip.activity.SuperVipPayChooseExpertDialog;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.UserUtils;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Expert consulting and super VIP. */
public class ConsultJobsTest extends AppTest {

    @Test
    public void chatWithMyExpert() {
        MainActivity main = loggedInMain();
        // The flags are written before the tap, so the super-VIP entry opens HpExpertActivity
        // instead of the sales screen.
        beSuperVipWithExpert(main);
        tap(main, R.id.layout_super_vip);
        HpExpertActivity expert = open(HpExpertActivity.class);
        assertTrue(text(expert).contains("一对一专家服务"));

        // the expert's card comes from an address the app leaves blank, so the chat is opened as its row opens it
        HpConsultActivity chat = launch(HpConsultActivity.class, new Intent(expert, HpConsultActivity.class)
                .putExtra("head", "").putExtra("id", "20001").putExtra("title", "张老师").putExtra("is_new", true));
        assertTrue(text(chat).contains("张老师"));
        ((EditText) chat.findViewById(R.id.commentEt)).setText("老师好，我想报师范类专业");
        // A sent message appears in the chat, clears the field and posts to the consult add path.
        tap(chat, R.id.sendTv);
        assertTrue(waitFor(() -> text(chat).contains("老师好，我想报师范类专业"), 3000));
        assertEquals("", ((EditText) chat.findViewById(R.id.commentEt)).getText().toString());
        assertTrue(requests("POST /yd/v3zhuanjia/add") > 0);

        // empty input: the button opens the camera/gallery panel; a pick that returns nothing is reported
        tap(chat, R.id.sendTv);
        // The field is now empty, so the same send button opens the camera and gallery panel
        // instead of sending.
        View panel = latestPopup().getContentView();
        tapText(panel, ((TextView) panel.findViewById(R.id.galleryBtn)).getText().toString());
        Intent picker = nextStarted();
        assertNotNull(picker);
        // The picker's answer is fed back as cancelled with no data, which the screen reports with
        // a toast.
        Shadows.shadowOf(chat).receiveResult(picker, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals("选择图片失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void superVipChooseExpertAndPay() {
        MainActivity main = loggedInMain();
        tap(main, R.id.layout_super_vip);
        SuperVipActivity superVip = open(SuperVipActivity.class);
        String superText = text(superVip);
        assertTrue(superText, superText.contains("详情") && superText.contains("常见问题"));

        tap(superVip, R.id.tv_open_now);
        SuperVipPayChooseExpertDialog chooser = open(SuperVipPayChooseExpertDialog.class);
        // Confirming with no expert picked keeps the chooser open and shows a toast.
        tap(chooser, R.id.btn_sure);
        assertEquals("请先选择专家！", ShadowToast.getTextOfLatestToast());

        // the expert list's address is left blank in the app; the pay screen opens as the chooser opens it
        Intent payIntent = new Intent(chooser, SuperVipPayActivity.class).putExtra("uid", "20001");
        SuperVipPayActivity pay = launch(SuperVipPayActivity.class, payIntent);
        tap(pay, R.id.tv_pay_sure);
        assertTrue(latestDialogText().contains(pay.getString(R.string.vip_phone_empty_tip)));
        EditText phone = pay.findViewById(R.id.et_phone);
        // Seven digits is not empty but is not a valid number, so the error tip replaces the empty
        // tip.
        phone.setText("1380000");
        tap(pay, R.id.tv_pay_sure);
        assertTrue(latestDialogText().contains(pay.getString(R.string.vip_phone_error_tip)));

        phone.setText("13800000000");
        // The payment method is chosen before confirming.
        tap(pay, R.id.alipayBtn);
        // Counted just before confirm, so only the order this tap sends is seen.
        int before = requests("POST /yd/Bkdx_V4paymjgkj/setorder");
        tap(pay, R.id.tv_pay_sure);
        assertTrue(waitFor(() -> requests("POST /yd/Bkdx_V4paymjgkj/setorder") > before, 3000));
        // passTime gives the payment flow time to answer before the checks that the screen stayed
        // and the user is not super VIP.
        passTime(500);
        // the payment stand-in answers unpaid: no super VIP, the pay screen stays
        assertFalse(pay.isFinishing());
        assertFalse(UserUtils.isSuperVip(pay));
    }

    /** A super VIP who has picked an expert (the test's own call; the pay screen stores the same values). */
    private static void beSuperVipWithExpert(Context context) {
        // The super-VIP flag and end time go through ConfigPrefs, while is_new goes to the default
        // SPUtils store.
        ConfigPrefs.getInstance(context).putString("IS_SUPER_VIP", "1");
        ConfigPrefs.getInstance(context).putString("endtime", "4102358400");
        SPUtils.getInstance().put("is_new", "1");
    }
}
