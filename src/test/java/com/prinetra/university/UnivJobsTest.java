package com.prinetra.university;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.prinetra.university.component_univ.ui.activity.ZjUnivActivity;
import com.prinetra.university.find.picture.ImageViewActivity;
import com.prinetra.university.hp.univ.HpUnivActivity;
import com.prinetra.university.hp.univ.HpUnivSearchActivity;
import com.prinetra.university.hp.univ.announcement.activity.AdmissionConstitutionActivity;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.hp.univ.detail.UnivActivity;
import com.prinetra.university.hp.univ.detail.UnivIntroFragment;
import com.prinetra.university.hp.univ.detail.UnivMajorActivity;
import com.prinetra.university.hp.univ.detail.UnivProActivity;
import com.prinetra.university.hp.univ.detail.UnivSfActivity;
import com.prinetra.university.hp.univ.detail.UnivSsActivity;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.view.DropDownMultiBtn;
import com.prinetra.university.view.DropDownSpinner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The university library. */
public class UnivJobsTest extends AppTest {

    /** The list shows the colleges, a province filter reloads it; a row opens the profile, or for a kq 3/12 area the new-gaokao profile. */
    @Test
    public void universityListOpensProfile() {
        HpUnivActivity screen = launch(HpUnivActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.resultList);
        assertTrue(waitFor(() -> rows(list).contains("样板理工学院"), 5000));
        assertTrue(rows(list).contains("示例大学"));

        int loads = requests("GET /yd/v3college/searchnew");
        DropDownMultiBtn provinces = screen.findViewById(R.id.provinceDropMultiBtn);
        provinces.draw(new Canvas(Bitmap.createBitmap(320, 60, Bitmap.Config.ARGB_8888)));
        provinces.getChildAt(0).performClick();
        View choices = latestPopup().getContentView();
        tap(choices.findViewById(R.id.gridView), 1);
        choices.findViewById(R.id.confirmBtn).performClick();
        assertTrue(waitFor(() -> requests("GET /yd/v3college/searchnew") == loads + 1, 5000));
        assertTrue(waitFor(() -> rows(list).contains("样板理工学院"), 5000));
        tap(list, 1);
        Intent next = started(UnivActivity.class);
        assertEquals("1002", ((Univ) next.getSerializableExtra("univ")).getCid());

        ConfigPrefs.getInstance(screen).putString("kq", "12");
        tap(list, 0);
        next = nextStarted();
        assertEquals(ZjUnivActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", ((Univ) next.getSerializableExtra("univ")).getCid());
    }

    /** The profile shows the college and its introduction; the star collects it. */
    @Test
    public void profileShowsIntroAndCollects() {
        UnivActivity screen = launch(UnivActivity.class, univIntent());
        View root = screen.getWindow().getDecorView();
        assertTrue(shows(root, "收藏"));
        assertTrue(screenText(root).contains("示例大学"));
        screen.findViewById(R.id.univIntroLayout).performClick();
        assertTrue(shows(root, "示例大学是一所历史悠久的综合性大学。"));

        screen.findViewById(R.id.tvMore).performClick();
        assertTrue(shows(root, "已收藏"));
        assertTrue(screenText(latestPopup().getContentView()).contains("收藏成功"));
    }

    /**
     * For the year the app fetched, the enroll tab lists the admission scores, offers that year's batches for
     * the major scores and lists them; a major opens its score lines. The free try opens the admission chance.
     */
    @Test
    public void enrollTabShowsScores() {
        fetchYears();
        UnivActivity screen = launch(UnivActivity.class, univIntent());
        assertTrue(waitFor(() -> screen.findViewById(R.id.univEnrollMajorList) != null
                && rows(screen.findViewById(R.id.univEnrollMajorList)).contains("计算机科学与技术"), 5000));
        String scores = rows(screen.findViewById(R.id.univEnrollScoreList));
        assertTrue(scores, scores.contains("641") && scores.contains("668"));
        assertTrue(shows(screen.getWindow().getDecorView(), "计算机科学与技术"));
        DropDownSpinner batches = screen.findViewById(R.id.pcMajorDrop);
        batches.draw(new Canvas(Bitmap.createBitmap(320, 60, Bitmap.Config.ARGB_8888)));
        tap(find(batches, "本科一批"));
        assertEquals("本科一批\n本科二批\n", rows(find(latestPopup().getContentView(), ListView.class)));

        tap(screen, R.id.univEnrollStartTv);
        Intent chance = startedForResult(screen, UnivProActivity.class).intent;
        assertEquals("本科一批", chance.getStringExtra("pc"));
        UnivProActivity pro = launch(UnivProActivity.class, chance);
        assertTrue(waitFor(() -> text(pro).contains("65%"), 5000));

        ListView majors = screen.findViewById(R.id.univEnrollMajorList);
        majors.getAdapter().getView(0, null, majors).performClick();
        Intent next = startedForResult(screen, UnivMajorActivity.class).intent;
        assertEquals("计算机科学与技术", next.getStringExtra("major_name"));

        UnivMajorActivity lines = launch(UnivMajorActivity.class, next);
        assertTrue(shows(lines.getWindow().getDecorView(), "示例大学"));
        ListView years = lines.findViewById(R.id.univMajorScoreList);
        assertTrue(waitFor(() -> rows(years).contains("645"), 5000));
    }

    /** Picking another year for the major scores reloads the year choices, and the year spinner still shows one value. */
    @Test
    public void enrollYearSpinnerShowsOneValue() {
        fetchYears();
        UnivActivity screen = launch(UnivActivity.class, univIntent());
        assertTrue(waitFor(() -> screen.findViewById(R.id.yearMajorDrop) != null, 5000));
        DropDownSpinner years = screen.findViewById(R.id.yearMajorDrop);
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 60, Bitmap.Config.ARGB_8888));
        years.draw(canvas);
        tap(find(years, "2024年"));
        tap(find(latestPopup().getContentView(), ListView.class), 1);
        years.draw(canvas);
        assertEquals("2023年\n", screenText(years));
    }

    /** Empty, emoji and special-character searches are refused; typing lists matches; a match opens the profile. */
    @Test
    public void universitySearchListsMatches() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HpUnivSearchActivity.class);
        intent.putExtra("is_gzgz", false);
        HpUnivSearchActivity screen = launch(HpUnivSearchActivity.class, intent);
        EditText input = assertSearchRefusesBadTerms(screen);

        input.setText("北京");
        ListView results = screen.findViewById(R.id.majorResultList);
        assertTrue(waitFor(() -> rows(results).contains("北京师范大学"), 5000));
        screen.findViewById(R.id.majorSearchTv).performClick();
        assertTrue(waitFor(() -> rows(results).contains("北京大学"), 5000));
        assertEquals("北京", ((ListView) screen.findViewById(R.id.majorHistoryList)).getAdapter().getItem(0));
        tap(results, 0);
        Intent next = started(UnivActivity.class);
        assertEquals("1001", ((Univ) next.getSerializableExtra("univ")).getCid());
    }

    /** The recruit tab lists the plan of the year the app fetched, grouped by batch, with the college code. */
    @Test
    public void recruitTabShowsPlan() {
        fetchYears();
        UnivActivity screen = launch(UnivActivity.class, univIntent());
        screen.findViewById(R.id.univRecruitLayout).performClick();
        View root = screen.getWindow().getDecorView();
        assertTrue(shows(root, "2025年招生计划"));
        assertTrue(shows(root, "10001"));
        ListView batches = screen.findViewById(R.id.univRecruitList);
        assertTrue(rows(batches).contains("本科一批"));
        assertTrue(shows(root, "本科一批"));
        ListView plan = find(batches.getAdapter().getView(0, null, batches), ListView.class);
        String majors = rows(plan);
        assertTrue(majors, majors.contains("计算机科学与技术") && majors.contains("30") && majors.contains("5000"));
    }

    /**
     * In the gzgz profile's recruit tab, another year asks for that year's batches (a blank URL in the app: network
     * error toast) instead of the plan of the old year's batch.
     */
    @Test
    public void gzgzRecruitYearRefetchesBatches() {
        fetchYears();
        UnivActivity screen = launch(UnivActivity.class, univIntent().putExtra("is_gzgz", true));
        screen.findViewById(R.id.univRecruitLayout).performClick();
        settle();
        DropDownSpinner years = screen.findViewById(R.id.yearDropSp);
        years.draw(new Canvas(Bitmap.createBitmap(320, 60, Bitmap.Config.ARGB_8888)));
        int plans = requests("GET /Yd/Bkdx_v4gzgz/plan_new");
        ShadowToast.reset();
        tap(find(years, "2025年"));
        tap(find(latestPopup().getContentView(), ListView.class), 1);
        assertTrue(toastSays("网络连接失败，请检查网络"));
        assertEquals(plans, requests("GET /Yd/Bkdx_v4gzgz/plan_new"));
    }

    /** The images tab shows the campus photos; a photo opens the full-screen pager at its place. */
    @Test
    public void imagesTabOpensPhoto() {
        UnivActivity screen = launch(UnivActivity.class, univIntent());
        screen.findViewById(R.id.univImgLayout).performClick();
        assertTrue(waitFor(() -> screen.findViewById(R.id.imgGv) != null
                && ((GridView) screen.findViewById(R.id.imgGv)).getAdapter().getCount() == 2, 5000));
        tap(screen.findViewById(R.id.imgGv), 1);
        ImageViewActivity photos = open(ImageViewActivity.class);
        assertTrue(text(photos).contains("2/2"));
    }

    /**
     * The intro's buttons open the scholarships, the notable alumni and the admission charter of the college;
     * the charter's year list has a blank URL in the app (network error toast), its collect button works.
     */
    @Test
    public void introOpensScholarshipsAlumniAndCharter() {
        UnivActivity screen = launch(UnivActivity.class, univIntent());
        screen.findViewById(R.id.univIntroLayout).performClick();
        assertTrue(shows(screen.getWindow().getDecorView(), "示例大学是一所历史悠久的综合性大学。"));

        screen.findViewById(R.id.univSsLayout).performClick();
        Intent ss = startedForResult(screen, UnivSsActivity.class).intent;
        UnivSsActivity ssScreen = launch(UnivSsActivity.class, ss);
        ListView ssList = ssScreen.findViewById(R.id.resultList);
        assertTrue(waitFor(() -> rows(ssList).contains("新生奖学金"), 5000));

        screen.findViewById(R.id.univSfLayout).performClick();
        Intent sf = startedForResult(screen, UnivSfActivity.class).intent;
        UnivSfActivity sfScreen = launch(UnivSfActivity.class, sf);
        ListView sfList = sfScreen.findViewById(R.id.resultList);
        assertTrue(waitFor(() -> rows(sfList).contains("张三"), 5000));

        screen.getSupportFragmentManager().findFragmentByTag(UnivIntroFragment.class.toString()).getView()
                .findViewById(R.id.univRecruitLayout).performClick();
        Intent charter = startedForResult(screen, AdmissionConstitutionActivity.class).intent;
        ShadowToast.reset();
        AdmissionConstitutionActivity charterScreen = launch(AdmissionConstitutionActivity.class, charter);
        assertTrue(text(charterScreen).contains("示例大学"));
        assertTrue(toastSays("网络连接失败，请检查网络"));
        charterScreen.findViewById(R.id.tvMore).performClick();
        assertTrue(shows(charterScreen.getWindow().getDecorView(), "已收藏"));
    }

    /** The years the app fetches on its start (UniversityHttpApi.getYear), stored as it stores them. */
    private static void fetchYears() {
        UniversityHttpApi.getYear(RuntimeEnvironment.getApplication());
        assertTrue(waitFor(() -> !ConfigPrefs.getInstance(RuntimeEnvironment.getApplication())
                .getString("year_plan_list", "").isEmpty(), 5000));
    }

    /** The intent the list builds for a college (HpUnivActivity row tap). */
    private static Intent univIntent() {
        Univ univ = new com.google.gson.Gson().fromJson("{\"cid\":\"1001\",\"name\":\"示例大学\",\"typeid\":\"1\",\"level\":\"1\","
                + "\"location\":\"北京\",\"is211\":\"1\",\"is985\":\"1\",\"img\":\"\"}", Univ.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnivActivity.class);
        intent.putExtra("is_gzgz", false);
        intent.putExtra("univ", univ);
        return intent;
    }
}
