/*
 * Shows personality test results as a series of fragment pages with previous and next buttons.
 * initViews chooses the page list from the FROM_TEST extra and sets up the empty state. loadResult
 * then fetches the result and calls showPage(0) on data or showPage(-1) on no data or error.
 * Fragments read the fetched result and the entry mode back through NatureResultHost. currentPage
 * starts at -1 and changes only when showPage gets an index inside the page list.
 */
package com.prinetra.university.hp.test_svip;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.NatureResultBean;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.test_svip.callback.NatureResultHost;
import com.prinetra.university.hp.test_svip.fragment.NatureResultDetailFragment;
import com.prinetra.university.hp.test_svip.fragment.NatureResultIntroFragment;
import com.prinetra.university.hp.test_svip.fragment.NatureResultSimpleFragment;
import com.prinetra.university.hp.test_svip.fragment.NatureResultSummaryFragment;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.DialogUtils;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 性格测试结果页
 */
public class HpTestSVIPResultActivity extends MyActivity implements View.OnClickListener,NatureResultHost {
    private static final String TAG = "HpTestSVIPResultActivity";

    @BindView(R.id.tvBack)
    TextView mTvBack;
    // 标题
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout refresh_view;

    @BindView(R.id.tv_last_page)
    TextView tv_last_page;
    @BindView(R.id.tv_next_page) TextView tv_next_page;

    /**
     * Ordered page list filled once in initViews; a page number passed to showPage is an index
     * into it.
     */
    private List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();

    /**
     * -1 means no result page has been shown yet; the previous and next buttons step from this
     * value.
     */
    private int currentPage = -1;


    private boolean isFromTest;  //是否从测试页面跳转过来的
    private NatureResultBean natureResult; //测试结果


    @Override
    public int getLayoutResID() {
        return R.layout.hp_test_svip_result;
    }

    @Override
    public void myInit() {
        initViews();

        loadResult();
    }

    private void initViews() {
        ButterKnife.bind(this);
        mTvBack.setCompoundDrawablesWithIntrinsicBounds(R.drawable.exam_close_icon, 0, 0, 0);
        mTitleTv.setText("测试结果");

        // Defaults to true, so an intent without the extra gets the full four-page flow and the
        // exit confirmation in onBackPressed.
        isFromTest = getIntent().getBooleanExtra("FROM_TEST", true);
        if (isFromTest) { //从测试页面跳转过来的，包含全部结果页
            fragmentClasses.add(NatureResultSimpleFragment.class);
            fragmentClasses.add(NatureResultIntroFragment.class);
            fragmentClasses.add(NatureResultSummaryFragment.class);
            fragmentClasses.add(NatureResultDetailFragment.class);
        } else {  //从外部入口跳转过来的，只包含总结页和详细页
            // The other entry skips the first two pages, so here index 0 is the summary page and
            // index 1 is the detail page.
            fragmentClasses.add(NatureResultSummaryFragment.class);
            fragmentClasses.add(NatureResultDetailFragment.class);
        }

        //空数据设置
        refresh_view.setLoad_nodata_icon(R.drawable.tip_character);
        refresh_view.setLoad_nodata(getString(R.string.tip_empty_7));
        refresh_view.setLoad_nodata_btn("点击测试");
        // The empty-state button starts a new test and finishes this screen, so back from the test
        // does not land on the empty result.
        refresh_view.setTipEmptyOnClickListener(new View.OnClickListener() {  //点击事件
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HpTestSVIPResultActivity.this,NatureTestSVIPActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }
    @Override
    @OnClick({R.id.tvBack, R.id.tv_last_page, R.id.tv_next_page})
    public void onClick(View view) {
        if (view.getId() == R.id.tvBack) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_last_page) {
            // Previous and next move one index from currentPage. showPage ignores indices outside
            // the list, apart from -1.
            showPage(currentPage - 1);
        } else if (view.getId() == R.id.tv_next_page) {
            showPage(currentPage + 1);
        }
    }

    @Override
    public void onBackPressed() {
        // When opened from the test, leaving needs confirmation. checkValid calls
        // super.onBackPressed directly, because calling this method again would just reopen the
        // dialog.
        if (fromTest()) {
            DialogUtils.showConfirmDialogWithButtons(this,"提示","是否退出MBTI职业性格测试?","否","是", new BoolChecker() {
                @Override
                public boolean checkValid() {
                    HpTestSVIPResultActivity.super.onBackPressed();
                    return true;
                }
            },null);
        } else {
            super.onBackPressed();
        }
    }
    //显示那个页面
    private void showPage(int page) {
            // -1 is the signal loadResult sends when there is no usable result or the request
            // failed.
            if (page == -1) { //如果page为-1 则为空或错误页面
                refresh_view.showEmptyTip(true,true);
            } else {
                refresh_view.showEmptyTip(true,false);
                // An out-of-range index leaves currentPage and the shown fragment unchanged, but
                // the buttons and title below are still refreshed.
                if (page >= 0 && page < fragmentClasses.size()) {
                    currentPage = page;
                    Class<? extends Fragment> clazz = fragmentClasses.get(currentPage);
                    // The fragment is placed in layout_fragment with the class's toString() as its
                    // tag.
                    FragmentHelper.showFragment(getSupportFragmentManager(), R.id.layout_fragment, clazz, null, clazz.toString());
                }
                if(fragmentClasses.size()>0){
                    // With four pages: page 0 hides previous, page 3 hides next, and pages 1 and 2
                    // show both. With the two-page list: page 0 shows only next and page 1 shows
                    // only previous.
                    if(currentPage == 0){
                        tv_last_page.setVisibility(View.GONE);
                        tv_next_page.setVisibility(View.VISIBLE);
                        tv_next_page.setSelected(true);
                    }else if(currentPage == fragmentClasses.size()-1){
                        tv_last_page.setVisibility(View.VISIBLE);
                        tv_next_page.setVisibility(View.GONE);
                        tv_last_page.setSelected(true);
                    }else{
                        tv_last_page.setVisibility(View.VISIBLE);
                        tv_next_page.setVisibility(View.VISIBLE);
                        tv_last_page.setSelected(false);
                        tv_next_page.setSelected(true);
                    }
                }else {
                    tv_last_page.setVisibility(View.GONE);
                    tv_next_page.setVisibility(View.GONE);
                }
                //标题
                if(currentPage == fragmentClasses.size()-1){
                    mTitleTv.setText("性格详细分析");
                }else {
                    mTitleTv.setText("测试结果");
                }
            }
    }

    private void loadResult() {
        //请求测试结果
        HttpApi.getNatureResult(this, new HttpCallback<BaseBean<NatureResultBean>>(this) {
            @Override
            public void onSuccess(Response<BaseBean<NatureResultBean>> response) {
                super.onSuccess(response);
                // A null extra-data object and an empty result list lead to the same empty state.
                natureResult = response.body().getExtraData();
                if(natureResult == null || EmptyUtils.isEmpty(natureResult.getResult())){
                    showPage(-1);
                }else {
                    showPage(0);
                }
            }

            @Override
            public void onError(Response<BaseBean<NatureResultBean>> response) {
                // Request failures show the same empty page as missing data, so its button also
                // restarts the test.
                super.onError(response);
                showPage(-1);
            }
        });
    }

    /**
     * Returns null until loadResult succeeds, so fragments must handle a missing result.
     */
    @Override
    public NatureResultBean getNatureResultBean() {
        return natureResult;
    }

    @Override
    public boolean fromTest() {
        return isFromTest;
    }
}
