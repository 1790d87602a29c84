package com.prinetra.university;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinetra.university.hp.pro.HpVipProActivity;
import com.prinetra.university.hp.pro.HpVipProTrialActivity;
import com.prinetra.university.hp.test.HpTestIntroActivity;
import com.prinetra.university.hp.test.HpTestResultActivity;
import com.prinetra.university.hp.test.NatureTestActivity;
import com.prinetra.university.hp.univ.detail.UnivProActivity;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.util.ConfigPrefs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Section K: admission probability ("Pro") and the personality test. */
public class ProJobsTest extends AppTest {

    /**
     * K1: on the home screen "Pro" opens the trial page for a non-member, whose button leads to the
     * membership screen; a member gets the search: an empty name and a name that matches no college are
     * refused, a college picked from the suggestions is checked (its check address is blank in the app,
     * so the error shows under the field); in a new-gaokao area "Pro" is not offered. The result
     * screen, opened as the search opens it, shows the chance, the past scores and the recommended
     * colleges.
     */
    @Test
    @Config(qualifiers = "h1000dp")   // room for the result screen's two lists
    public void proEstimatesAdmissionChance() {
        MainActivity main = launch(MainActivity.class, new Intent());
        logIn(main);
        drainStarted();
        click(main.findViewById(R.id.layout_pro));
        Intent trial = nextStarted();
        assertEquals(HpVipProTrialActivity.class.getName(), trial.getComponent().getClassName());
        HpVipProTrialActivity trialPage = launch(HpVipProTrialActivity.class, trial);
        click(trialPage.findViewById(R.id.layout_openVIP));
        assertEquals(SimpleVipActivity.class.getName(), Shadows.shadowOf(trialPage).getNextStartedActivity().getComponent().getClassName());

        becomeMember();
        click(main.findViewById(R.id.layout_pro));
        Intent proIntent = nextStarted();
        assertEquals(HpVipProActivity.class.getName(), proIntent.getComponent().getClassName());
        HpVipProActivity pro = launch(HpVipProActivity.class, proIntent);
        click(pro.findViewById(R.id.startTv));
        assertEquals("请输入院校名称", ShadowToast.getTextOfLatestToast());

        EditText name = pro.findViewById(R.id.proTestEt);
        name.setText("北京");
        ListView suggestions = pro.findViewById(R.id.hpProUnivList);
        assertTrue(waitFor(() -> suggestions.getAdapter().getCount() == 2, 5000));
        click(pro.findViewById(R.id.startTv));
        assertTrue(dialogText().contains("您输入的学校名称有误，请重新输入"));

        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        TextView tip = pro.findViewById(R.id.proTipTv);
        assertTrue(waitFor(() -> tip.getVisibility() == View.VISIBLE, 5000));
        assertEquals("北京大学", name.getText().toString());

        ConfigPrefs.getInstance(main).putString("kq", "12");   // a new-gaokao exam area
        click(main.findViewById(R.id.layout_pro));
        assertEquals("新高考地区暂不支持该功能", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        Intent resultIntent = new Intent(pro, UnivProActivity.class);
        resultIntent.putExtra("pc", "本科一批");
        resultIntent.putExtra("id", "21");
        resultIntent.putExtra("cid", "1001");
        resultIntent.putExtra("dx_name", "北京大学");
        resultIntent.putExtra("from_hp", true);
        UnivProActivity result = launch(UnivProActivity.class, resultIntent);
        assertTrue(waitFor(() -> screenText(result.getWindow().getDecorView()).contains("南开大学"), 5000));
        String text = screenText(result.getWindow().getDecorView());
        assertTrue(text, text.contains("65%") && text.contains("录取可能性较大") && text.contains("652")
                && !text.contains("暂无"));
    }

    /**
     * K2: the intro starts the test; submitting with questions open is refused; once every question is
     * answered the answers go to the result screen, which shows the computed types and saves them.
     */
    @Test
    @Config(qualifiers = "h2000dp")   // a page's five questions on one screen
    public void personalityTestComputesAndSavesResult() throws Exception {
        HpTestIntroActivity intro = launch(HpTestIntroActivity.class, new Intent());
        click(intro.findViewById(R.id.startTv));
        Intent start = Shadows.shadowOf(intro).getNextStartedActivity();
        assertEquals(NatureTestActivity.class.getName(), start.getComponent().getClassName());

        NatureTestActivity test = launch(NatureTestActivity.class, start);
        assertTrue(screenText(test.getWindow().getDecorView()).contains("本测试共48题"));
        click(test.findViewById(R.id.tv_testSubmit));
        assertEquals("请先完成所有题目!", ShadowToast.getTextOfLatestToast());

        // Answer "yes" on the page shown; a completed page moves the pager on by itself.
        ProgressBar progress = test.findViewById(R.id.progressBar);
        ViewPager pager = test.findViewById(R.id.vp_testContent);
        for (int round = 0; round < 20 && progress.getProgress() < 100; round++) {
            View page = test.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem()).getView();
            RecyclerView list = page.findViewById(R.id.rv_natureTest);
            for (int i = 0; i < list.getChildCount(); i++) {
                list.getChildAt(i).findViewById(R.id.rb_chooseYES).performClick();
            }
            passTime(500);
        }
        assertEquals(100, progress.getProgress());
        click(test.findViewById(R.id.tv_testSubmit));
        Intent resultIntent = Shadows.shadowOf(test).getNextStartedActivity();
        assertEquals(HpTestResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        assertEquals(48, new JSONObject(resultIntent.getStringExtra("answer")).length());

        HpTestResultActivity result = launch(HpTestResultActivity.class, resultIntent);
        assertTrue(waitFor(() -> screenText(result.getWindow().getDecorView()).contains("测试结果：你的兴趣类型属于艺术型、企业型"), 5000));
        click(result.findViewById(R.id.saveBtn));
        assertTrue(waitFor(() -> popupText().contains("测试结果已保存"), 5000));
    }

    /** K3: "my test" shows the result saved on the server, with its date. */
    @Test
    public void myTestShowsSavedResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HpTestResultActivity.class);
        intent.putExtra("FROM_TEST", false);
        HpTestResultActivity result = launch(HpTestResultActivity.class, intent);
        assertTrue(waitFor(() -> screenText(result.getWindow().getDecorView()).contains("保存于："), 5000));
        String text = screenText(result.getWindow().getDecorView());
        assertTrue(text, text.contains("我的测试") && text.contains("测试结果：你的兴趣类型属于艺术型、企业型"));
    }

    @After
    public void restoreUser() {
        ConfigPrefs prefs = ConfigPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("isvip", "0");
        prefs.putString("endtime", "");
        prefs.putString("kq", "15");
    }

    /** The test's own call: the prefs the app keeps for a paying member (not from the server stand-in). */
    private static void becomeMember() {
        ConfigPrefs prefs = ConfigPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("isvip", "1");
        prefs.putString("endtime", "2099-12-31");
    }

    private static void drainStarted() {
        while (nextStarted() != null) {
            // skip what the screen started so far
        }
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : screenText(dialog.getWindow().getDecorView());
    }

    /** Clicks and lets the main thread run (ButterKnife ignores a click until its re-enable has run). */
    private static void click(View view) {
        view.performClick();
        settle();
    }

    private static String popupText() {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? "" : screenText(popup.getContentView());
    }
}
