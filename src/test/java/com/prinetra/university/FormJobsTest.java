package com.prinetra.university;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.google.gson.Gson;
import com.prinetra.university.component_form.ui.activity.FormEditSHActivity;
import com.prinetra.university.component_form.ui.activity.FormEditZJActivity;
import com.prinetra.university.component_form.ui.activity.FormListActivity;
import com.prinetra.university.component_form.ui.activity.FormMainSHActivity;
import com.prinetra.university.component_form.ui.activity.FormMainZJActivity;
import com.prinetra.university.hp.form.HpFormActivity;
import com.prinetra.university.hp.form.HpFormMainActivity;
import com.prinetra.university.hp.form.HpFormMajorActivity;
import com.prinetra.university.hp.form.HpFormMajorListActivity;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.util.ConfigPrefs;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Section H: volunteer application forms. */
@Config(qualifiers = "h1000dp")
public class FormJobsTest extends AppTest {

    /**
     * H1: the home "form" entry (after login) opens the classic form home; the form component opens the
     * major-based home for exam area 12 and the batch-based home for area 3.
     */
    @Test
    public void h1OpenFormToolPerExamArea() {
        MainActivity main = launch(MainActivity.class, new Intent());
        logIn(main);
        drainStarted();
        click(main.findViewById(R.id.layout_form));
        assertEquals(HpFormMainActivity.class.getName(), nextStarted().getComponent().getClassName());

        setExamArea("12");
        openFormTool();
        assertEquals(FormMainZJActivity.class.getName(), nextStarted().getComponent().getClassName());
        setExamArea("3");
        openFormTool();
        assertEquals(FormMainSHActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * H2: a non-member lands on the automatic tab and is sent to membership when choosing to fill by
     * hand; a member sees the score control table with the suggested batch and starts a hand-filled
     * form (its batch structure address is blank in the app, so the form shows no batch tabs) whose
     * "modify" switches to edit mode.
     */
    @Test
    public void h2FillClassicFormByHand() {
        HpFormMainActivity guest = launch(HpFormMainActivity.class, new Intent());
        assertEquals(View.VISIBLE, guest.findViewById(R.id.layout_openVIP).getVisibility());
        click(guest.findViewById(R.id.selfLayout));
        assertTrue(dialogText().contains("开通VIP后可模拟填报志愿表"));

        becomeMember();
        HpFormMainActivity form = launch(HpFormMainActivity.class, new Intent());
        assertTrue(waitFor(() -> screenText(form.getWindow().getDecorView()).contains("根据成绩分析，建议您填报：本科一批"), 5000));
        String text = screenText(form.getWindow().getDecorView());
        assertTrue(text, text.contains("2019年") && text.contains("530"));
        click(form.findViewById(R.id.startTv));
        Intent edit = Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals(HpFormActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("1", edit.getStringExtra("state"));

        HpFormActivity sheet = launch(HpFormActivity.class, edit);
        assertEquals(0, ((ViewGroup) sheet.findViewById(R.id.pcLayout)).getChildCount());
        TextView modify = sheet.findViewById(R.id.tvMore);
        assertEquals("修改", modify.getText().toString());
        click(modify);
        assertEquals("完成", modify.getText().toString());
    }

    /**
     * H3: a college of the form (opened as the form's row opens it; the classic form's own batch
     * structure address is blank in the app) shows its major slots; an empty slot opens the major
     * list, the picked major is added and the slots reload; a major already chosen is refused; back
     * hands the college with its majors to the form.
     */
    @Test
    public void h3ChooseMajorsOfCollege() {
        Univ college = new Gson().fromJson("{id:'tb1',cid:'1001',name:'北京大学',istj:'1',difen:'640',gl:'70%'}", Univ.class);
        college.setMajor(Arrays.asList(new Gson().fromJson("{id:'m1',major:'计算机科学与技术',num:'40',sort:'1'}", Major.class)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HpFormMajorActivity.class);
        intent.putExtra("year", "2019");
        intent.putExtra("pc", "本科一批");
        intent.putExtra("wl", "2");
        intent.putExtra("kf", "586");
        intent.putExtra("zyid", (String) null);
        intent.putExtra("form", college);
        intent.putExtra("max", "6");
        intent.putExtra("type", "1");
        intent.putExtra("position", 0);
        HpFormMajorActivity majors = launch(HpFormMajorActivity.class, intent);
        String text = screenText(majors.getWindow().getDecorView());
        assertTrue(text, text.contains("北京大学") && text.contains("计算机科学与技术"));

        ListView slots = majors.findViewById(R.id.formMajorList);
        click(slots.getChildAt(1));
        Intent pick = Shadows.shadowOf(majors).getNextStartedActivity();
        assertEquals(HpFormMajorListActivity.class.getName(), pick.getComponent().getClassName());
        HpFormMajorListActivity list = launch(HpFormMajorListActivity.class, pick);
        assertTrue(waitFor(() -> screenText(list.getWindow().getDecorView()).contains("软件工程"), 5000));
        ListView rows = list.findViewById(R.id.resultList);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertTrue(list.isFinishing());
        Shadows.shadowOf(majors).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(list).getResultIntent());
        assertTrue(waitFor(() -> screenText(majors.getWindow().getDecorView()).contains("软件工程"), 5000));

        Intent again = new Intent().putExtra("major", new Gson().fromJson("{id:'m3',major:'计算机科学与技术',num:'40'}", Major.class))
                .putExtra("position", 2).putExtra("is_new", true);
        Shadows.shadowOf(majors).receiveResult(pick, Activity.RESULT_OK, again);
        assertEquals("该专业已在志愿表中", ShadowToast.getTextOfLatestToast());

        majors.onBackPressed();
        Univ back = (Univ) Shadows.shadowOf(majors).getResultIntent().getSerializableExtra("form");
        assertEquals(2, back.getMajor().size());
    }

    /**
     * H4: the automatic form asks for a province and then a school type; with both it is generated,
     * the app says so and opens it, and a generated form cannot be modified.
     */
    @Test
    public void h4GenerateFormAutomatically() {
        becomeMember();
        HpFormMainActivity form = launch(HpFormMainActivity.class, new Intent());
        click(form.findViewById(R.id.autoLayout));
        click(form.findViewById(R.id.tvSave));
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        click(textIn(form.findViewById(R.id.provinceRecyclerView), "北京"));
        click(form.findViewById(R.id.tvSave));
        assertEquals("请选择学校类型", ShadowToast.getTextOfLatestToast());
        click(textIn(form.findViewById(R.id.schoolRecyclerView), "综合类"));
        click(form.findViewById(R.id.tvSave));
        assertTrue(waitFor(() -> "志愿表生成成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        Intent generated = Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals(HpFormActivity.class.getName(), generated.getComponent().getClassName());
        assertEquals("2", generated.getStringExtra("state"));

        HpFormActivity sheet = launch(HpFormActivity.class, generated);
        click(sheet.findViewById(R.id.tvMore));
        assertEquals("智能生成的志愿表不能修改", ShadowToast.getTextOfLatestToast());
    }

    /**
     * H5: in a major-based exam area (12) a member starts a form from the form home; the editor lists
     * the colleges matching the score with the filled count; saving asks for a name, refuses an empty
     * one and then saves the form.
     */
    @Test
    public void h5FillMajorBasedForm() {
        setExamArea("12");
        becomeMember();
        FormMainZJActivity home = launch(FormMainZJActivity.class, new Intent());
        click(home.findViewById(R.id.startTv));
        Intent edit = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(FormEditZJActivity.class.getName(), edit.getComponent().getClassName());

        FormEditZJActivity editor = launch(FormEditZJActivity.class, edit);
        assertTrue(waitFor(() -> screenText(editor.getWindow().getDecorView()).contains("浙江大学"), 5000));
        String text = screenText(editor.getWindow().getDecorView());
        assertTrue(text, text.contains("2组专业") && text.contains("该院校已填报1个专业") && text.contains("已填报：1/80个志愿"));

        click(editor.findViewById(R.id.tv_form_submit));
        Dialog name = ShadowDialog.getLatestDialog();
        click(name.findViewById(R.id.tv_ensure));
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.et_content)).setText("我的志愿表");
        click(name.findViewById(R.id.tv_ensure));
        assertTrue(waitFor(() -> popupText().contains("志愿表保存成功"), 5000));
    }

    /**
     * H6: in a batch-based exam area (3) the editor (opened with the year the form home passes; the
     * home's own control table address is blank in the app) shows one tab per batch with the filled
     * count and the saved college in its slot; saving asks for a name and saves the new form.
     */
    @Test
    public void h6FillBatchBasedForm() {
        setExamArea("3");
        becomeMember();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormEditSHActivity.class);
        intent.putExtra("year", "2019");
        FormEditSHActivity editor = launch(FormEditSHActivity.class, intent);
        assertTrue(waitFor(() -> screenText(editor.getWindow().getDecorView()).contains("复旦大学"), 5000));
        String text = screenText(editor.getWindow().getDecorView());
        assertTrue(text, text.contains("本科批") && text.contains("已填报：本科批1组志愿") && text.contains("2019年最低分:610"));

        // row actions in edit mode: the first college cannot move up; moved down it takes slot 2
        click(textIn(editor.getWindow().getDecorView(), "修改"));
        click(rowOf(textIn(editor.getWindow().getDecorView(), "复旦大学")).findViewById(R.id.formUpLayout));
        assertEquals("已经是第一个，无法上移", ShadowToast.getTextOfLatestToast());
        click(rowOf(textIn(editor.getWindow().getDecorView(), "复旦大学")).findViewById(R.id.formDownLayout));
        TextView slot = rowOf(textIn(editor.getWindow().getDecorView(), "复旦大学")).findViewById(R.id.indexTv);
        assertEquals("2", slot.getText().toString());

        View save = ((ViewGroup) editor.findViewById(R.id.selectedTv).getParent()).getChildAt(1);   // the binding's firstTv
        click(save);
        PopupWindow name = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(name.getContentView().findViewById(R.id.confirmTv));
        assertEquals("志愿表为空，无法保存", ShadowToast.getTextOfLatestToast());
        ((EditText) name.getContentView().findViewById(R.id.nameEt)).setText("我的志愿表");
        click(name.getContentView().findViewById(R.id.confirmTv));
        assertTrue(waitFor(() -> popupText().contains("志愿表保存成功"), 5000));
    }

    /**
     * H7: "my forms" in the personal centre sends a non-member to membership and opens the saved-forms
     * list for a member; the list's address is blank in the app, so the request fails with the app's
     * network message and the list stays empty.
     */
    @Test
    public void h7MySavedForms() {
        MainActivity main = launch(MainActivity.class, new Intent());
        logIn(main);
        click(main.findViewById(R.id.userTabTv));
        drainStarted();
        click(rowOf(textIn(main.getWindow().getDecorView(), "我的志愿表")));
        assertEquals(SimpleVipActivity.class.getName(), nextStarted().getComponent().getClassName());

        becomeMember();
        click(rowOf(textIn(main.getWindow().getDecorView(), "我的志愿表")));
        Intent list = nextStarted();
        assertEquals(FormListActivity.class.getName(), list.getComponent().getClassName());
        FormListActivity forms = launch(FormListActivity.class, list);
        assertTrue(waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()), 5000));
        RecyclerView rows = forms.findViewById(R.id.rv_datas);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @After
    public void restoreUser() {
        ConfigPrefs prefs = ConfigPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("isvip", "0");
        prefs.putString("endtime", "");
        prefs.putString("kq", "15");
    }

    /** The home tile's call to the form component. */
    private static void openFormTool() {
        CC.obtainBuilder("COMPONENT_FORM").setActionName("COMPONENT_FORM_ACTION_GOTO_EDIT").build()
                .callAsyncCallbackOnMainThread(null);
    }

    /** The user's exam area as the app keeps it (chosen in the profile). */
    private static void setExamArea(String kq) {
        ConfigPrefs.getInstance(RuntimeEnvironment.getApplication()).putString("kq", kq);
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

    /** The visible text view under root showing exactly this text. */
    private static View textIn(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView
                && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = textIn(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row (direct child of a list) that holds the view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Clicks and lets the main thread run (ButterKnife ignores a click until its re-enable has run). */
    private static void click(View view) {
        assertNotNull(view);
        view.performClick();
        settle();
    }

    private static String popupText() {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? "" : screenText(popup.getContentView());
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : screenText(dialog.getWindow().getDecorView());
    }
}
