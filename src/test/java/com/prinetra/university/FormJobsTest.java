package com.prinetra.university;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Volunteer application forms. */
@Config(qualifiers = "h1000dp")
public class FormJobsTest extends AppTest {

    /**
     * The home "form" entry (after login) opens the classic form home; the form component opens the
     * major-based home for exam area 12 and the batch-based home for area 3.
     */
    @Test
    public void openFormToolPerExamArea() {
        tap(loggedInMain(), R.id.layout_form);
        started(HpFormMainActivity.class);

        setExamArea("12");
        openFormTool();
        started(FormMainZJActivity.class);
        setExamArea("3");
        openFormTool();
        started(FormMainSHActivity.class);
    }

    /**
     * A non-member lands on the automatic tab and is sent to membership when choosing to fill by
     * hand; a member sees the score control table with the suggested batch and starts a hand-filled
     * form (its batch structure address is blank in the app, so the form shows no batch tabs) whose
     * "modify" switches to edit mode.
     */
    @Test
    public void fillClassicFormByHand() {
        HpFormMainActivity guest = launch(HpFormMainActivity.class, new Intent());
        assertEquals(View.VISIBLE, guest.findViewById(R.id.layout_openVIP).getVisibility());
        tap(guest, R.id.selfLayout);
        assertTrue(latestDialogText().contains("开通VIP后可模拟填报志愿表"));

        beVip(guest);
        HpFormMainActivity form = launch(HpFormMainActivity.class, new Intent());
        assertTrue(waitFor(() -> text(form).contains("根据成绩分析，建议您填报：本科一批"), 5000));
        String text = text(form);
        assertTrue(text, text.contains("2019年") && text.contains("530"));
        tap(form, R.id.startTv);
        Intent edit = started(HpFormActivity.class);
        assertEquals("1", edit.getStringExtra("state"));

        HpFormActivity sheet = launch(HpFormActivity.class, edit);
        assertEquals(0, ((ViewGroup) sheet.findViewById(R.id.pcLayout)).getChildCount());
        TextView modify = sheet.findViewById(R.id.tvMore);
        assertEquals("修改", modify.getText().toString());
        tap(modify);
        assertEquals("完成", modify.getText().toString());
    }

    /**
     * A college of the form (opened as the form's row opens it; the classic form's own batch
     * structure address is blank in the app) shows its major slots; an empty slot opens the major
     * list, the picked major is added and the slots reload; a major already chosen is refused; in edit
     * mode a slot's major is replaced and the slots reload; back hands the college with its majors to
     * the form.
     */
    @Test
    public void chooseMajorsOfCollege() {
        Univ college = new Gson().fromJson("{id:'tb1',cid:'1001',name:'北京大学',istj:'1',difen:'640',gl:'70%'}", Univ.class);
        college.setMajor(Arrays.asList(new Gson().fromJson("{id:'m1',major:'计算机科学与技术',num:'40',sort:'1'}", Major.class)));
        HpFormMajorActivity majors = openMajorsOf(college);
        String text = text(majors);
        assertTrue(text, text.contains("北京大学") && text.contains("计算机科学与技术"));

        tap(((ListView) majors.findViewById(R.id.formMajorList)).getChildAt(1));
        Intent pick = started(HpFormMajorListActivity.class);
        HpFormMajorListActivity list = launch(HpFormMajorListActivity.class, pick);
        assertTrue(waitFor(() -> text(list).contains("软件工程"), 5000));
        tap((ListView) list.findViewById(R.id.resultList), 0);
        assertTrue(list.isFinishing());
        Shadows.shadowOf(majors).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(list).getResultIntent());
        assertTrue(waitFor(() -> text(majors).contains("软件工程"), 5000));

        Intent again = new Intent().putExtra("major", new Gson().fromJson("{id:'m3',major:'计算机科学与技术',num:'40'}", Major.class))
                .putExtra("position", 2).putExtra("is_new", true);
        Shadows.shadowOf(majors).receiveResult(pick, Activity.RESULT_OK, again);
        assertEquals("该专业已在志愿表中", ShadowToast.getTextOfLatestToast());

        tap(majors, R.id.tvMore);
        tap(((ListView) majors.findViewById(R.id.formMajorList)).getChildAt(1).findViewById(R.id.formModifyLayout));
        Intent modify = started(HpFormMajorListActivity.class);
        HpFormMajorListActivity other = launch(HpFormMajorListActivity.class, modify);
        assertTrue(waitFor(() -> text(other).contains("数据科学与大数据技术"), 5000));
        tap((ListView) other.findViewById(R.id.resultList), 2);
        int reloads = requests("GET /yd/v3tianbaonew/getaddmaj");
        Shadows.shadowOf(majors).receiveResult(modify, Activity.RESULT_OK, Shadows.shadowOf(other).getResultIntent());
        assertTrue(waitFor(() -> requests("GET /yd/v3tianbaonew/getaddmaj") == reloads + 1, 5000));

        majors.onBackPressed();
        Univ back = (Univ) Shadows.shadowOf(majors).getResultIntent().getSerializableExtra("form");
        assertEquals(2, back.getMajor().size());
    }

    /** Ticking 不服从调剂 on a college's major page hands the college back to the form without adjustment. */
    @Test
    public void adjustmentChoiceGoesBackToForm() {
        Univ college = new Gson().fromJson("{id:'tb1',cid:'1001',name:'北京大学',istj:'1',difen:'640',gl:'70%'}", Univ.class);
        HpFormMajorActivity majors = openMajorsOf(college);
        tap(majors, R.id.formNoTjCheckBox);
        majors.findViewById(R.id.tvBack).performClick();
        assertTrue(waitFor(majors::isFinishing, 5000));
        Univ back = (Univ) Shadows.shadowOf(majors).getResultIntent().getSerializableExtra("form");
        assertEquals("0", back.getIsTj());
    }

    /** Opens a college's major page as the classic form does for its first row. */
    private HpFormMajorActivity openMajorsOf(Univ college) {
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
        return launch(HpFormMajorActivity.class, intent);
    }

    /**
     * The automatic form asks for a province and then a school type; with both it is generated,
     * the app says so and opens it; on the major tab a major found by name generates one too; a
     * generated form cannot be modified.
     */
    @Test
    public void generateFormAutomatically() {
        beVip(RuntimeEnvironment.getApplication());
        HpFormMainActivity form = launch(HpFormMainActivity.class, new Intent());
        tap(form, R.id.autoLayout);
        tap(form, R.id.tvSave);
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        tap(find(form.findViewById(R.id.provinceRecyclerView), "北京"));
        tap(form, R.id.tvSave);
        assertEquals("请选择学校类型", ShadowToast.getTextOfLatestToast());
        tap(find(form.findViewById(R.id.schoolRecyclerView), "综合类"));
        tap(form, R.id.tvSave);
        assertTrue(toastSays("志愿表生成成功"));
        Intent generated = started(HpFormActivity.class);
        assertEquals("2", generated.getStringExtra("state"));

        tap(form, R.id.tvMajorFirst);
        ((EditText) form.findViewById(R.id.nameProMagorEd)).setText("软件");
        ListView found = form.findViewById(R.id.hpProMajorList);
        assertTrue(waitFor(() -> rows(found).contains("软件工程"), 5000));
        tap(found, 1);
        ShadowToast.reset();
        tap(form, R.id.tvSave);
        assertTrue(toastSays("志愿表生成成功"));
        started(HpFormActivity.class);

        HpFormActivity sheet = launch(HpFormActivity.class, generated);
        tap(sheet, R.id.tvMore);
        assertEquals("智能生成的志愿表不能修改", ShadowToast.getTextOfLatestToast());
    }

    /**
     * In a major-based exam area (12) a member starts a form from the form home; the editor lists
     * the colleges matching the score with the filled count; a college's name opens its majors with
     * their scores, where the chosen one is removed and another added; saving asks for a name,
     * refuses an empty one and then saves the form.
     */
    @Test
    public void fillMajorBasedForm() {
        setExamArea("12");
        beVip(RuntimeEnvironment.getApplication());
        tap(launch(FormMainZJActivity.class, new Intent()), R.id.startTv);
        FormEditZJActivity editor = open(FormEditZJActivity.class);
        assertTrue(waitFor(() -> text(editor).contains("浙江大学"), 5000));
        String text = text(editor);
        assertTrue(text, text.contains("2组专业") && text.contains("该院校已填报1个专业") && text.contains("已填报：1/80个志愿"));

        tapText(editor, "浙江大学");
        Intent list = started(com.prinetra.university.component_univ.ui.activity.UnivMajorListZJActivity.class);
        android.os.Parcel parcel = android.os.Parcel.obtain();   // extras cross processes as a copy, as on a device
        list.getExtras().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        list.replaceExtras(android.os.Bundle.CREATOR.createFromParcel(parcel));
        com.prinetra.university.component_univ.ui.activity.UnivMajorListZJActivity majors =
                launch(com.prinetra.university.component_univ.ui.activity.UnivMajorListZJActivity.class, list);
        assertTrue(waitFor(() -> recyclerText(majors.findViewById(R.id.resultList)).contains("最低分655"), 5000));
        java.util.List<View> rows = recyclerRows(majors.findViewById(R.id.resultList));
        tapText(rows.get(0), "填报");
        assertTrue(waitFor(() -> textOf(majors, R.id.tv_form_check).equals("已填报：0/80个志愿"), 5000));
        tapText(rows.get(1), "填报");
        assertTrue(waitFor(() -> textOf(majors, R.id.tv_form_check).equals("已填报：1/80个志愿"), 5000));

        tap(editor, R.id.tv_form_submit);
        View name = latestDialog();
        tap(name.findViewById(R.id.tv_ensure));
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.et_content)).setText("我的志愿表");
        tap(name.findViewById(R.id.tv_ensure));
        assertTrue(waitFor(() -> latestPopupText().contains("志愿表保存成功"), 5000));
    }

    /**
     * In a batch-based exam area (3) the editor (opened with the year the form home passes; the
     * home's own control table address is blank in the app) shows one tab per batch with the filled
     * count and the saved college in its slot, empty slots without college texts; in edit mode a
     * college is replaced, deleted and added to an empty slot through the college picker; saving asks
     * for a name and saves the new form.
     */
    @Test
    public void fillBatchBasedForm() {
        setExamArea("3");
        beVip(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormEditSHActivity.class);
        intent.putExtra("year", "2019");
        FormEditSHActivity editor = launch(FormEditSHActivity.class, intent);
        assertTrue(waitFor(() -> text(editor).contains("复旦大学"), 5000));
        String text = text(editor);
        assertTrue(text, text.contains("本科批") && text.contains("已填报：本科批1组志愿") && text.contains("2019年最低分:610"));
        assertTrue(text, !text.contains("null") && text.contains("添加院校"));

        // row actions in edit mode: the first college cannot move up; moved down it takes slot 2
        View screen = editor.getWindow().getDecorView();
        tap(find(screen, "修改"));
        tap(row(find(screen, "复旦大学")).findViewById(R.id.formUpLayout));
        assertEquals("已经是第一个，无法上移", ShadowToast.getTextOfLatestToast());
        tap(row(find(screen, "复旦大学")).findViewById(R.id.formDownLayout));
        assertEquals("2", ((TextView) row(find(screen, "复旦大学")).findViewById(R.id.indexTv)).getText().toString());

        tap(row(find(screen, "复旦大学")).findViewById(R.id.formModifyLayout));
        com.prinetra.university.component_univ.ui.activity.UnivListActivity picker =
                open(com.prinetra.university.component_univ.ui.activity.UnivListActivity.class);
        assertTrue(waitFor(() -> recyclerText(picker.findViewById(R.id.resultList)).contains("示例大学"), 5000));
        tapText(recyclerRows(picker.findViewById(R.id.resultList)).get(0), "示例大学");
        assertTrue(waitFor(() -> text(editor).contains("示例大学") && !text(editor).contains("复旦大学"), 5000));
        tap(row(find(screen, "示例大学")).findViewById(R.id.formDeleteLayout));
        assertTrue(waitFor(() -> text(editor).contains("已填报：本科批0组志愿") && !text(editor).contains("示例大学"), 5000));
        tapText(editor, "添加院校");
        com.prinetra.university.component_univ.ui.activity.UnivListActivity picker2 =
                open(com.prinetra.university.component_univ.ui.activity.UnivListActivity.class);
        assertTrue(waitFor(() -> recyclerText(picker2.findViewById(R.id.resultList)).contains("示例大学"), 5000));
        tapText(recyclerRows(picker2.findViewById(R.id.resultList)).get(0), "示例大学");
        assertTrue(waitFor(() -> text(editor).contains("已填报：本科批1组志愿") && text(editor).contains("示例大学"), 5000));
        assertEquals(3, requests("POST /yd/Bkdx_V4xgkshanghai/xgCollege") + requests("POST /yd/Bkdx_V4xgkshanghai/deltb")
                + requests("POST /yd/Bkdx_V4xgkshanghai/addCollege"));

        tap(((ViewGroup) editor.findViewById(R.id.selectedTv).getParent()).getChildAt(1));   // the binding's firstTv
        View name = latestPopup().getContentView();
        tap(name.findViewById(R.id.confirmTv));
        assertEquals("志愿表为空，无法保存", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.nameEt)).setText("我的志愿表");
        tap(name.findViewById(R.id.confirmTv));
        assertTrue(waitFor(() -> latestPopupText().contains("志愿表保存成功"), 5000));
    }

    /** The batch-based editor turned (recreated by the system) still shows its batch with the saved college. */
    @Test
    public void batchFormSurvivesRotation() {
        setExamArea("3");
        beVip(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormEditSHActivity.class);
        intent.putExtra("year", "2019");
        ActivityController<FormEditSHActivity> editor = Robolectric.buildActivity(FormEditSHActivity.class, intent).setup();
        assertTrue(waitFor(() -> text(editor.get()).contains("复旦大学"), 5000));
        editor.recreate();
        assertTrue(waitFor(() -> text(editor.get()).contains("复旦大学"), 5000));
        editor.pause().stop().destroy();   // its pages leave the event bus, which the other tests share
    }

    /**
     * "my forms" in the personal centre sends a non-member to membership and opens the saved-forms
     * list for a member; the list's address is blank in the app, so the request fails with the app's
     * network message and the list stays empty.
     */
    @Test
    public void mySavedForms() {
        MainActivity main = loggedInMain();
        tap(main, R.id.userTabTv);
        dropStarted();
        tap(row(find(main.getWindow().getDecorView(), "我的志愿表")));
        started(SimpleVipActivity.class);

        beVip(main);
        tap(row(find(main.getWindow().getDecorView(), "我的志愿表")));
        FormListActivity forms = open(FormListActivity.class);
        assertTrue(toastSays("网络连接失败，请检查网络"));
        RecyclerView rows = forms.findViewById(R.id.rv_datas);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /**
     * H8: in a batch-based exam area (3) the form home's control table address is blank in the app, so the table
     * never loads; starting a form there leaves the home open.
     */
    @Test
    public void startBatchFormWithoutControlTable() {
        setExamArea("3");
        beVip(RuntimeEnvironment.getApplication());
        FormMainSHActivity home = launch(FormMainSHActivity.class, new Intent());
        tap(home, R.id.startTv);
        assertFalse(home.isFinishing());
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
}
