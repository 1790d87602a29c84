/*
 * Runs a questionnaire screen: it reads one question per line from a raw text resource, splits the
 * questions into pages of five shown in a ViewPager with one dot tab per page, and tracks answers
 * and progress. Page fragments call back through onChoose when an answer is picked and stepNext to
 * move on. onChoose writes the answer into the bean kept here under its position and then recounts
 * answered questions. Submit shows only on the last page and, once every question is answered,
 * sends the answers as JSON to HpTestResultActivity and closes this screen. Back presses ask for
 * confirmation first.
 */
package com.prinetra.university.hp.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.callback.NatureTestListener;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.adapter.NatureTestPagerAdapter;
import com.prinetra.university.hp.bean.NatureTestBean;
import com.prinetra.university.util.DialogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NatureTestActivity extends MyActivity implements ViewPager.OnPageChangeListener, NatureTestListener {
    @BindView(R.id.toolB_natureTest)
    Toolbar toolB_natureTest;
    @BindView(R.id.tv_test_tip)
    TextView tv_test_tip;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.vp_testContent)
    ViewPager vp_testContent;
    @BindView(R.id.tab_natureTest)
    TabLayout tab_natureTest;
    @BindView(R.id.tv_testSubmit)
    TextView tv_testSubmit;

    private NatureTestPagerAdapter pagerAdapter;
    /**
     * Questions in resource order; the loader numbers them from zero, so a bean's list index
     * matches the position it was created with.
     */
    private ArrayList<NatureTestBean> questions = new ArrayList<>();
    /**
     * Holds the same bean objects as questions, keyed by getTestPos(), so an answer set through
     * this map is seen when questions is iterated.
     */
    private SparseArray<NatureTestBean> beansByPos = new SparseArray<>();
    /**
     * Rebuilt from scratch on every onChoose; submit compares it with questions.size().
     */
    private int answeredCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_naturetest;
    }

    //加载问题列表
    private ArrayList<NatureTestBean> loadQuestions() {
        // Each line, blank ones included, becomes a question numbered by a zero-based counter; for
        // example, the third line gets 2. On an IOException the questions read so far are
        // returned, which may be none.
        ArrayList<NatureTestBean> orginal = new ArrayList<>();
        InputStream is = null;
        BufferedReader br = null;
        try {
            is = getResources().openRawResource(R.raw.question);
            br = new BufferedReader(new InputStreamReader(is));
            String line = null;
            int i = 0;
            while ((line = br.readLine()) != null) {
                NatureTestBean bean = new NatureTestBean(i, line);
                orginal.add(bean);
                i++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed before the raw stream; close failures are only printed.
            try {
                if (br != null)
                    br.close();
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return orginal;
    }

    //每5题分成一组
    private ArrayList<ArrayList<NatureTestBean>> groupByFive(ArrayList<NatureTestBean> questions) {
        // Pages fill in order, and counter i resets after five items, so a new page starts on the
        // next item. For example, 12 questions give pages of 5, 5 and 2, and an empty list gives
        // no pages.
        int perPageSize = 5;
        ArrayList<ArrayList<NatureTestBean>> pager = new ArrayList<>();
        ArrayList<NatureTestBean> pageNatureTest = new ArrayList<>();
        int i = 0;
        for (NatureTestBean item : questions) {
            if (i == 0) {
                pageNatureTest = new ArrayList<>();
                pager.add(pageNatureTest);
            }
            pageNatureTest.add(item);
            i += 1;
            if (i >= perPageSize) {
                //至此完成一组的赋值
                i = 0;
            }
        }
        return pager;
    }

    @Override
    public void myInit() {
        // Must run before any view field is used below.
        ButterKnife.bind(this);
        toolB_natureTest.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The map is filled before the adapter exists, so every bean a page can report is already
        // present for onChoose.
        questions = loadQuestions();
        for (NatureTestBean item : questions) {
            beansByPos.put(item.getTestPos(), item);
        }
        tv_test_tip.setText("本测试共" + questions.size() + "题，答题进度：");
        pagerAdapter = new NatureTestPagerAdapter(getSupportFragmentManager(), groupByFive(questions));
        vp_testContent.setAdapter(pagerAdapter);
        vp_testContent.addOnPageChangeListener(this);
        // After this the tab count equals the page count, so the loop below gives each page one
        // round-dot indicator.
        tab_natureTest.setupWithViewPager(vp_testContent);
        for (int i = 0; i < tab_natureTest.getTabCount(); i++) {
            TabLayout.Tab tab = tab_natureTest.getTabAt(i);
            assert tab != null;
            tab.setCustomView(R.layout.indicator_roundpoint_5ba8ff_cccccc);
        }
    }


    @Override
    public void onChoose(NatureTestBean bean) {
        // Only the answer is copied, into the bean stored here under the same position.
        // SparseArray returns null for a position it does not hold.
        NatureTestBean current = beansByPos.get(bean.getTestPos());
        current.setAnswer(bean.getAnswer());
        // Counting again over all questions means changing an answer to an already answered
        // question does not count it twice.
        answeredCount = 0;
        for (NatureTestBean item : questions) {
            if (item.hasAnswer()) {
                answeredCount += 1;
            }
        }
        // Integer percentage rounded down; for example, 7 of 12 answered gives 700 / 12 = 58.
        progressBar.setProgress(100 * answeredCount / questions.size());
    }

    @Override
    public void stepNext() {
        int currentItem = vp_testContent.getCurrentItem();
        if (currentItem < vp_testContent.getAdapter().getCount()) {
            // Moves one page forward with a smooth scroll.
            vp_testContent.setCurrentItem(vp_testContent.getCurrentItem() + 1, true);
        }
    }

    @OnClick(R.id.tv_testSubmit)
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_testSubmit:
                // Submitting is refused with a toast until every question has an answer.
                if (answeredCount == questions.size()) {
                    Intent intent = new Intent(this, HpTestResultActivity.class);
                    intent.putExtra("FROM_TEST", true);
                    intent.putExtra("answer", buildAnswerJson());
                    startActivity(intent);
                    // Finishing here means going back from the result screen does not return to
                    // the test.
                    finish();
                } else {
                    ToastUtils.showShortToast("请先完成所有题目!");
                }
                break;
        }
    }

    private String buildAnswerJson() {
        JSONObject json = new JSONObject();
        try {
            for (NatureTestBean item : questions) {
                // Keys are one-based positions, so the bean at position 0 is stored under "1". On
                // a JSONException the pairs added so far are still returned.
                json.put(String.valueOf(item.getTestPos() + 1), item.getAnswer());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public void onBackPressed() {
        // The screen is not left at once; the checker given to the dialog runs the inherited back
        // handling and returns true.
        DialogUtils.showConfirmDialogWithButtons(this, "提示", "测试尚未完成，是否放弃", "放弃", "继续测试", null, new BoolChecker() {
            @Override
            public boolean checkValid() {
                NatureTestActivity.super.onBackPressed();
                return true;
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the last page shows the submit view; every other page hides it without keeping its
        // space.
        tv_testSubmit.setVisibility(position == (pagerAdapter.getCount() - 1) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
