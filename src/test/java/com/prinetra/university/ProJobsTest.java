/*
 * Robolectric tests drive the admission-chance search and the personality test through their
 * screens, using the shared helpers to tap, to wait for data loaded in the background and to read
 * the intents a screen starts. Each test builds its state in order: membership, the exam-area
 * preference or the answers must be set before the step that reads them. The later assertions read
 * the latest toast, dialog or popup, so each check has to follow directly after the step that
 * produced it.
 */
package com.prinetra.university;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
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
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Admission probability ("Pro") and the personality test. */
public class ProJobsTest extends AppTest {

    /**
     * On the home screen "Pro" opens the trial page for a non-member, whose button leads to the
     * membership screen; a member gets the search: an empty name and a name that matches no college are
     * refused, a college picked from the suggestions is checked (its check address is blank in the app,
     * so the error shows under the field); in a new-gaokao area "Pro" is not offered. The result
     * screen, opened as the search opens it, shows the chance, the past scores and the recommended
     * colleges.
     */
    @Test
    @Config(qualifiers = "h1000dp")   // room for the result screen's two lists
    public void proEstimatesAdmissionChance() {
        MainActivity main = loggedInMain();
        // This first tap comes before beVip, so it takes the non-member path to the trial page.
        tap(main, R.id.layout_pro);
        HpVipProTrialActivity trialPage = open(HpVipProTrialActivity.class);
        tap(trialPage, R.id.layout_openVIP);
        started(SimpleVipActivity.class);

        // The same main screen is reused, so granting membership here is what sends the next tap
        // to the search instead of the trial page.
        beVip(main);
        tap(main, R.id.layout_pro);
        HpVipProActivity pro = open(HpVipProActivity.class);
        tap(pro, R.id.startTv);
        // Start is tapped with the field still empty, and this refusal comes as a toast rather
        // than a dialog.
        assertEquals("请输入院校名称", ShadowToast.getTextOfLatestToast());

        EditText name = pro.findViewById(R.id.proTestEt);
        name.setText("北京");
        ListView suggestions = pro.findViewById(R.id.hpProUnivList);
        // Suggestions load in the background as the text changes. Waiting for exactly two entries
        // means the list is ready before the bare typed text, which is no full college name, is
        // submitted.
        assertTrue(waitFor(() -> suggestions.getAdapter().getCount() == 2, 5000));
        tap(pro, R.id.startTv);
        assertTrue(latestDialogText().contains("您输入的学校名称有误，请重新输入"));

        // Picking the first suggestion fills the field with that college's full name and starts
        // the check.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        TextView tip = pro.findViewById(R.id.proTipTv);
        assertTrue(waitFor(() -> tip.getVisibility() == View.VISIBLE, 5000));
        assertEquals("北京大学", name.getText().toString());

        // The area is written only after the search steps, so those steps ran under the default
        // area. The next tap on main reads the new value.
        ConfigPrefs.getInstance(main).putString("kq", "12");   // a new-gaokao exam area
        tap(main, R.id.layout_pro);
        assertEquals("新高考地区暂不支持该功能", ShadowToast.getTextOfLatestToast());
        // A refused tap starts no screen, so nothing is left in the started queue.
        assertNull(nextStarted());

        // The result screen is built directly from the extras the test supplies for batch, ids,
        // college name and origin, instead of going through the blank check.
        Intent resultIntent = new Intent(pro, UnivProActivity.class);
        resultIntent.putExtra("pc", "本科一批");
        resultIntent.putExtra("id", "21");
        resultIntent.putExtra("cid", "1001");
        resultIntent.putExtra("dx_name", "北京大学");
        resultIntent.putExtra("from_hp", true);
        UnivProActivity result = launch(UnivProActivity.class, resultIntent);
        // The screen fills its sections asynchronously, so this waits for a recommended college
        // before reading the whole text once.
        assertTrue(waitFor(() -> text(result).contains("南开大学"), 5000));
        String text = text(result);
        // The text is the failure message, so a mismatch prints what the screen showed. The 暂无
        // placeholder must be absent from every section.
        assertTrue(text, text.contains("65%") && text.contains("录取可能性较大") && text.contains("652")
                && !text.contains("暂无"));
    }

    /**
     * The intro starts the test; submitting with questions open is refused; once every question is
     * answered the answers go to the result screen, which shows the computed types and saves them.
     */
    @Test
    @Config(qualifiers = "h2000dp")   // a page's five questions on one screen
    public void personalityTestComputesAndSavesResult() throws Exception {
        HpTestIntroActivity intro = launch(HpTestIntroActivity.class, new Intent());
        tap(intro, R.id.startTv);
        NatureTestActivity test = open(NatureTestActivity.class);
        assertTrue(text(test).contains("本测试共48题"));
        // Submitting before any answer checks the refusal path.
        tap(test, R.id.tv_testSubmit);
        assertEquals("请先完成所有题目!", ShadowToast.getTextOfLatestToast());

        // Answer "yes" on the page shown; a completed page moves the pager on by itself.
        ProgressBar progress = test.findViewById(R.id.progressBar);
        ViewPager pager = test.findViewById(R.id.vp_testContent);
        // Five questions a page and 48 in all need ten pages (48 / 5 = 9.6, rounded up). The cap
        // of 20 rounds stops a pager that never advances, and the assertion after the loop then
        // fails.
        for (int round = 0; round < 20 && progress.getProgress() < 100; round++) {
            // Pages are looked up by the tag FragmentPagerAdapter gives them,
            // "android:switcher:<pager id>:<position>", so only the current page's fragment is
            // read.
            View page = test.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem()).getView();
            RecyclerView list = page.findViewById(R.id.rv_natureTest);
            // Only children the RecyclerView has laid out can be clicked; the tall screen
            // qualifier makes all five present.
            for (int i = 0; i < list.getChildCount(); i++) {
                list.getChildAt(i).findViewById(R.id.rb_chooseYES).performClick();
            }
            // Time is advanced so the pager's automatic move to the next page happens before the
            // next round reads getCurrentItem.
            passTime(500);
        }
        assertEquals(100, progress.getProgress());
        tap(test, R.id.tv_testSubmit);
        Intent resultIntent = started(HpTestResultActivity.class);
        // The answers travel as one JSON object with one key per question, hence 48 keys.
        assertEquals(48, new JSONObject(resultIntent.getStringExtra("answer")).length());

        // The result screen gets the very intent submit produced, so its types are computed from
        // the answers given above.
        HpTestResultActivity result = launch(HpTestResultActivity.class, resultIntent);
        assertTrue(waitFor(() -> text(result).contains("测试结果：你的兴趣类型属于艺术型、企业型"), 5000));
        tap(result, R.id.saveBtn);
        assertTrue(waitFor(() -> latestPopupText().contains("测试结果已保存"), 5000));
    }

    /** "my test" shows the result saved on the server, with its date; its share icon offers the share targets. */
    @Test
    public void myTestShowsSavedResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HpTestResultActivity.class);
        // FROM_TEST false and no answer extra give the saved-result mode this test covers.
        intent.putExtra("FROM_TEST", false);
        HpTestResultActivity result = launch(HpTestResultActivity.class, intent);
        // The date label appears only after the saved result has loaded, so waiting for it ensures
        // the text below is complete.
        assertTrue(waitFor(() -> text(result).contains("保存于："), 5000));
        String text = text(result);
        assertTrue(text, text.contains("我的测试") && text.contains("测试结果：你的兴趣类型属于艺术型、企业型")
                && text.contains("保存于：2020年06月01日"));
        // The menu icon opens the share popup, whose targets are checked by text.
        tap(result, R.id.ivMenu);
        assertTrue(waitFor(() -> latestPopupText().contains("朋友圈"), 5000));
    }
}
