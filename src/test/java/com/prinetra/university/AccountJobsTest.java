package com.prinetra.university;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lzy.okgo.OkGo;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.mine.info.UserInfoActivity;
import com.prinetra.university.mine.setting.UserFeedActivity;
import com.prinetra.university.mine.setting.UserSettingActivity;
import com.prinetra.university.mine.user.UserLoginActivity;
import com.prinetra.university.mine.user.UserNameActivity;
import com.prinetra.university.mine.user.UserNavigator;
import com.prinetra.university.mine.user.UserProfileActivity;
import com.prinetra.university.mine.user.UserSignatureActivity;
import com.prinetra.university.mine.user.UserPhoneActivity;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Account and profile. */
public class AccountJobsTest extends AppTest {

    /** A wrong number and an empty password get the app's messages; a right pair logs in, over https. */
    @Test
    public void phoneLogin() {
        UserLoginActivity login = launch(UserLoginActivity.class, new Intent());
        EditText phone = login.findViewById(R.id.phoneEt);
        EditText pwd = login.findViewById(R.id.pwdEt);
        phone.setText("1380000");
        tap(login, R.id.loginTv);
        assertEquals("请输入正确的手机号", latestPopupText());

        phone.setText("13800000000");
        tap(login, R.id.loginTv);
        assertEquals("请输入密码", latestPopupText());

        pwd.setText("secret");
        List<String> sent = new CopyOnWriteArrayList<>();
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            sent.add(chain.request().url().toString());
            return chain.proceed(chain.request());
        }).build());
        try {
            tap(login, R.id.loginTv);
            assertTrue(waitFor(() -> UserUtils.isLoggedIn(login), 5000));
        } finally {
            OkGo.getInstance().setOkHttpClient(client);
        }
        // the password goes over https only
        assertTrue(sent.toString(), sent.contains("https://www.service.example/passport/denglu/do_app"));
        // the profile request that follows the login has a blank URL in the app: its own message shows
        assertTrue(toastSays("获取用户个人资料信息失败"));
    }

    /**
     * Weibo authorization is cancelled by the platform (no account); QQ without its app asks to install it;
     * with WeChat installed its icon goes on to authorize (cancelled by the platform) instead of asking.
     */
    @Test
    public void thirdPartyLogin() {
        UserLoginActivity login = launch(UserLoginActivity.class, new Intent());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_third_login).getVisibility());
        tap(login, R.id.weiboIv);
        assertEquals("授权已取消", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.qqIv);
        assertTrue(latestDialogText(), latestDialogText().contains("请安装QQ"));
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        Shadows.shadowOf(login.getPackageManager()).installPackage(wechat);
        ShadowToast.reset();
        tap(login, R.id.wechatIv);
        assertEquals("授权已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(latestDialogText(), latestDialogText().contains("请先安装微信"));
    }

    /**
     * The login screen's register opens the phone screen with the captcha picture of the app's session; registering
     * checks the number, the image code, the SMS code and the password in turn, then registers and logs in; the
     * forgot-password flow resets and returns to the caller.
     */
    @Test
    public void registerAndResetPassword() {
        launch(MainActivity.class, new Intent());
        UserLoginActivity login = launch(UserLoginActivity.class, new Intent());
        tap(login, R.id.registerTv);
        UserPhoneActivity phone = open(UserPhoneActivity.class);
        assertEquals("注册", textOf(phone, R.id.tvTitle));
        ImageView captcha = phone.findViewById(R.id.imgCodeIv);
        assertTrue(waitFor(() -> captcha.getDrawable() instanceof BitmapDrawable, 5000));
        tap(phone, R.id.sendTv);
        assertEquals("请输入正确的手机号", latestPopupText());
        ((EditText) phone.findViewById(R.id.phoneEt)).setText("13900000001");
        tap(phone, R.id.sendTv);
        assertEquals("请输入图片验证码", ShadowToast.getTextOfLatestToast());
        tap(phone, R.id.actionTv);
        assertEquals("请输入短信验证码", latestPopupText());
        ((EditText) phone.findViewById(R.id.verifyEt)).setText("1234");
        tap(phone, R.id.actionTv);
        assertTrue(waitFor(() -> "请输入新密码".equals(latestPopupText()), 5000));
        ((EditText) phone.findViewById(R.id.pwdEt)).setText("secret1");
        tap(phone, R.id.actionTv);
        assertTrue(waitFor(() -> UserUtils.isLoggedIn(phone), 5000));
        assertEquals("13900000001", ConfigPrefs.getInstance(phone).getString("tel", ""));

        Intent forget = new Intent(RuntimeEnvironment.getApplication(), UserPhoneActivity.class).putExtra("type", 2);
        UserPhoneActivity reset = launch(UserPhoneActivity.class, forget);
        ((EditText) reset.findViewById(R.id.phoneEt)).setText("13900000001");
        ((EditText) reset.findViewById(R.id.verifyEt)).setText("1234");
        ((EditText) reset.findViewById(R.id.pwdEt)).setText("secret2");
        tap(reset, R.id.actionTv);
        assertTrue(waitFor(reset::isFinishing, 5000));
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(reset).getResultCode());
    }

    /**
     * A logged-in account without a phone (as a third-party login leaves it) sees the bind prompt on Mine; binding
     * goes through the phone screen (type 3) and the prompt goes away.
     */
    @Test
    public void bindPhoneFromMine() {
        MainActivity main = loggedInMain();
        ConfigPrefs.getInstance(main).putString("tel", "");
        tap(main, R.id.userTabTv);
        View bind = main.findViewById(R.id.userBindTv);
        assertTrue(waitFor(() -> bind.getVisibility() == View.VISIBLE, 3000));
        tap(bind);
        ShadowActivity.IntentForResult request = startedForResult(main, UserPhoneActivity.class);
        assertEquals(3, request.intent.getIntExtra("type", 0));

        UserPhoneActivity phone = launch(UserPhoneActivity.class, request.intent);
        assertEquals("绑定手机号", textOf(phone, R.id.tvTitle));
        ((EditText) phone.findViewById(R.id.phoneEt)).setText("13900000002");
        ((EditText) phone.findViewById(R.id.verifyEt)).setText("1234");
        ((EditText) phone.findViewById(R.id.pwdEt)).setText("secret");
        tap(phone, R.id.actionTv);
        assertTrue(waitFor(phone::isFinishing, 5000));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000002", ConfigPrefs.getInstance(main).getString("tel", ""));

        Shadows.shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Shadows.shadowOf(phone).getResultIntent());
        settle();
        assertEquals(View.GONE, bind.getVisibility());
    }

    /**
     * Completing the profile checks the photo first, then the grade: a photo taken with the camera passes the
     * first check; the grade choices carry values the app leaves blank, so the grade check stays.
     */
    @Test
    public void completeProfileChecksPhotoThenGrade() {
        UserNavigator.goToUserInfo(RuntimeEnvironment.getApplication());
        UserInfoActivity info = open(UserInfoActivity.class);
        tap(info, R.id.nextTv);
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());

        tap(info, R.id.iconIv);
        tap(latestPopup().getContentView().findViewById(R.id.cameraBtn));
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(info).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        Shadows.shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, photo);
        settle();

        passTime(600);
        tap(info, R.id.nextTv);
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The profile page opens the signature editor, which refuses emoji and saves a plain one;
     * the name editor refuses the same name and a one-character one, and keeps save off while the name is empty.
     */
    @Test
    public void editSignatureAndName() {
        Constants.nickname = "考生小王";
        Constants.signature = null;
        UserProfileActivity profile = launch(UserProfileActivity.class, new Intent());
        tap(profile, R.id.signatureLayout);
        ShadowActivity.IntentForResult request = startedForResult(profile, UserSignatureActivity.class);
        UserSignatureActivity signature = launch(UserSignatureActivity.class, request.intent);
        EditText text = signature.findViewById(R.id.nameEt);
        text.setText("加油\uD83D\uDE00");
        tap(signature, R.id.tvMore);
        assertEquals("签名不能包含表情", ShadowToast.getTextOfLatestToast());
        text.setText("天道酬勤");
        tap(signature, R.id.tvMore);
        assertTrue(waitFor(signature::isFinishing, 5000));
        assertEquals("签名已保存", ShadowToast.getTextOfLatestToast());
        Shadows.shadowOf(profile).receiveResult(request.intent, Activity.RESULT_OK, Shadows.shadowOf(signature).getResultIntent());
        assertEquals("天道酬勤", textOf(profile, R.id.signatureTv));

        tap(profile, R.id.nameLayout);
        UserNameActivity name = launch(UserNameActivity.class, startedForResult(profile, UserNameActivity.class).intent);
        EditText nameEt = name.findViewById(R.id.nameEt);
        tap(name, R.id.tvMore);
        assertEquals("新昵称与原昵称相同", ShadowToast.getTextOfLatestToast());
        nameEt.setText("");
        assertFalse(name.findViewById(R.id.tvMore).isEnabled());
        nameEt.setText("王");
        tap(name, R.id.tvMore);
        assertEquals("昵称至少2个字符", ShadowToast.getTextOfLatestToast());
    }

    /** With no gender stored (the profile request has a blank address), the gender picker can be cancelled. */
    @Test
    public void cancelGenderPicker() {
        Constants.gender = null;
        UserProfileActivity profile = launch(UserProfileActivity.class, new Intent());
        tap(profile, R.id.genderLayout);
        tap(latestPopup().getContentView().findViewById(R.id.genderCancelBtn));
        assertFalse(latestPopup().isShowing());
        assertFalse(profile.isFinishing());
    }

    /**
     * After long use the main screen offers the feedback dialog; "我要吐槽" opens feedback, which refuses an empty
     * text; the send address is blank in the app, so sending shows the network message and the screen stays.
     */
    @Test
    public void feedbackFromMarketDialog() {
        SPUtils keep = SPUtils.getInstance("keep");
        keep.put("is_first_open_app", false);
        keep.put("open_vip_count", 9L);
        keep.put("first_open_vip_time", System.currentTimeMillis() - 100L * 3600 * 1000);
        loggedInMain();
        passTime(1200);
        assertTrue(latestDialogText(), latestDialogText().contains("我要吐槽"));
        tapText(latestDialog(), "我要吐槽");
        UserFeedActivity feed = open(UserFeedActivity.class);
        tap(feed, R.id.submitTv);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feed.findViewById(R.id.feedEt)).setText("希望增加更多院校视频");
        tap(feed, R.id.submitTv);
        assertTrue(toastSays("网络连接失败，请检查网络"));
        assertFalse(feed.isFinishing());
    }

    /** Mine's settings row opens settings; logging out returns RESULT_OK and the user is logged out. */
    @Test
    public void settingsLogOut() {
        MainActivity main = loggedInMain();
        tap(main, R.id.userTabTv);
        tapText(main, "设置");
        ShadowActivity.IntentForResult request = startedForResult(main, UserSettingActivity.class);
        UserSettingActivity setting = launch(UserSettingActivity.class, request.intent);
        tap(setting, R.id.logoutTv);
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(setting).getResultCode());
        assertFalse(UserUtils.isLoggedIn(main));
        Shadows.shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        settle();
        tap(main, R.id.userNameTv);
        startedForResult(main, UserLoginActivity.class);
    }
}
