/*
 * Runs the questionnaire. It loads the questions from assets, splits them into pages of five, and
 * shows the pages in a ViewPager through NatureTestPagerAdapter. Page fragments report each answer
 * through NatureStepListener: onChoose records the answer and recomputes progress, and stepNext
 * turns the page. Answers are written into the same question objects held in testBeans. The submit
 * button shows only on the last page. Submitting requires every question answered, then posts
 * testBeans and opens the result screen in full-flow mode.
 */
package com.prinetra.university.hp.test_svip;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.NatureResultBean;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.test_svip.adapter.NatureTestPagerAdapter;
import com.prinetra.university.hp.test_svip.asset.NatureTestAssetLoader;
import com.prinetra.university.hp.test_svip.bean.NatureTestSVIPBean;
import com.prinetra.university.hp.test_svip.callback.NatureStepListener;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.DialogUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class NatureTestSVIPActivity extends MyActivity  implements NatureStepListener {
    @BindView(R.id.tvBack)
    TextView mTvBack;
    @BindView(R.id.tvTitle)
    TextView mTitleTv; //标题
    @BindView(R.id.tv_test_tip)
    TextView tv_test_tip; //测试题数
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.vp_testContent)   ViewPager vp_testContent;
    @BindView(R.id.tv_currPage)
    TextView tv_currPage;
    @BindView(R.id.tv_testSubmit)
    TextView tv_testSubmit;

    //测试题 集合
    private ArrayList<NatureTestSVIPBean> testBeans = new ArrayList<>();
    /**
     * Maps each question's getIndex() to the very object in testBeans. Writing through this map
     * therefore updates the list that gets submitted. A duplicate index keeps only the last
     * question stored under it.
     */
    private SparseArray<NatureTestSVIPBean> answerMap = new SparseArray<>();


    @Override
    public int getLayoutResID() {
        return R.layout.activity_naturetest_svip;
    }
    //加载测试问卷
    private ArrayList<NatureTestSVIPBean> loadTests() {
        return NatureTestAssetLoader.loadQuestions(this);
    }
    //分页(每页5题)
    private ArrayList<ArrayList<NatureTestSVIPBean>> splitIntoPages(ArrayList<NatureTestSVIPBean> testBeans) {
        //分页集合
        ArrayList<ArrayList<NatureTestSVIPBean>> pages = new ArrayList<>();
        // Example: 12 questions give pages of 5, 5 and 2. An empty question list gives no pages at
        // all.
        ArrayList<NatureTestSVIPBean> current = new ArrayList<>();
        int currPageTestCount = 0; //当前页题数

        for (NatureTestSVIPBean beans:testBeans) {
            // The counter is 0 at the start and after every fifth question, so a new page is
            // opened only when an item needs one; no trailing empty page is created.
            if (currPageTestCount == 0) {  //满5个，则创建新的页
                current = new ArrayList<>();
                pages.add(current);
            }
            current.add(beans);

            if (++currPageTestCount >= 5) {
                currPageTestCount = 0;
            }
        }
        return pages;
    }

    @Override
    public void myInit() {
        ButterKnife.bind(this);
        mTvBack.setCompoundDrawablesWithIntrinsicBounds(R.drawable.exam_close_icon, 0, 0, 0);
        mTitleTv.setText("测试题目");

        // The map must be built after testBeans is replaced here, so that its values are the same
        // objects the pager shows.
        testBeans = loadTests();
        for (NatureTestSVIPBean item: testBeans){
            answerMap.put(item.getIndex(),item);
        }
        // Only the question count is filled in; the duration in the text is fixed wording.
        tv_test_tip.setText(String.format("测试共%s题，大约需要18分钟，答题进度：",testBeans.size() + ""));
        vp_testContent.setAdapter(new NatureTestPagerAdapter(getSupportFragmentManager(),splitIntoPages(testBeans)));
        vp_testContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updatePageInfo();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        updatePageInfo();
    }
   //更新页面信息
    private void updatePageInfo() {
        int i = vp_testContent.getCurrentItem();
        // Page numbers are shown 1-based. For example, item 2 of 4 pages reads as page 3 of 4.
        tv_currPage.setText(Html.fromHtml(String.format("<font color='#999999'>第</font><font color='#5ba8ff'>%s</font><font color='#999999'>页，共%s页</font>",
                i + 1 + "", vp_testContent.getAdapter().getCount() + "")));

        // Submit is hidden on every page except the last. With zero pages, 0 < -1 is false, so it
        // is shown.
        tv_testSubmit.setVisibility(i < vp_testContent.getAdapter().getCount() - 1 ? View.GONE:View.VISIBLE);

    }

    @Override
    public void onChoose(NatureTestSVIPBean question) {
        //更新回答结果，更新进度
        NatureTestSVIPBean questionBean = answerMap.get(question.getIndex());
        // Only the answer type is copied from the reported question into the stored object.
        questionBean.setType(question.getType());

        int answerCount = 0;
        for(NatureTestSVIPBean beans: testBeans){
            if(beans.hasType()){
                answerCount++;
            }
        }

        // Progress is an integer percentage that rounds down. For example, 7 answered out of 60
        // gives 700/60 = 11.
        progressBar.setProgress(answerCount*100/testBeans.size());
    }

    @Override
    public void stepNext() {
        //切换到下一页
        if (vp_testContent.getCurrentItem() < vp_testContent.getAdapter().getCount()) {
            vp_testContent.setCurrentItem(vp_testContent.getCurrentItem() + 1, true);
        }
    }
    @OnClick({R.id.tvBack, R.id.tv_testSubmit})
    public void onClickEvent(View view){
        if(view.getId() ==R.id.tvBack){
            onBackPressed();
        }else if(view.getId() ==R.id.tv_testSubmit){
            // checkAllAnswered shows its own dialog when answers are missing, so this just
            // returns.
            if(!checkAllAnswered()) return;
            //提交测试
            HttpApi.postNatureTest(this,testBeans,new HttpCallback<BaseBean<NatureResultBean>>(this){
                @Override
                public void onSuccess(Response<BaseBean<NatureResultBean>> response) {
                    super.onSuccess(response);

                    //测试提交成功，跳转到结果页
                    Intent intent = new Intent(NatureTestSVIPActivity.this,HpTestSVIPResultActivity.class);
                    // Sets full-flow mode, so the result screen shows all four pages and asks
                    // before exiting.
                    intent.putExtra("FROM_TEST", true);
                    startActivity(intent);
                    // Finishing here means back from the result screen does not return to a
                    // questionnaire that was already submitted.
                    finish();
                }
            });
        }
    }
    // 是否全部回答完成
    private boolean checkAllAnswered() {
        // Holds zero-based positions in testBeans order, not the questions' getIndex values.
        List<Integer> unAnswered = new ArrayList<>();

        for (int i = 0; i < testBeans.size(); i++) {
            if (!testBeans.get(i).hasType()) {
                unAnswered.add(i);
            }
        }

        if (!unAnswered.isEmpty()) {
            // More than five missing answers gets a general message. Fewer get a list: for
            // example, positions 2 and 7 become 第3题、第8题, with the trailing separator removed.
            if(unAnswered.size()>5){
                DialogUtils.showConfirmDialogWithButtons(this, "提示", "全部测试题目完成才能提交", null, "返回继续", null, null);
            }else {
                StringBuilder sb = new StringBuilder();
                for (int index : unAnswered) {
                    sb.append("第").append(index + 1).append("题").append("、");
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                DialogUtils.showConfirmDialogWithButtons(this, "提示", String.format("全部测试题目完成才能提交，你还有%s还没完成", sb.toString()), null, "返回继续", null, null);
            }
        }

        return unAnswered.isEmpty();
    }



    @Override
    public void onBackPressed() {
        // checkValid performs the real back navigation through super, since calling onBackPressed
        // again would only reopen this dialog.
        DialogUtils.showConfirmDialogWithButtons(this, "提示", "测试尚未完成，是否放弃", "放弃", "继续测试", null, new BoolChecker() {
            @Override
            public boolean checkValid() {
                NatureTestSVIPActivity.super.onBackPressed();
                return true;
            }
        });
    }
}
