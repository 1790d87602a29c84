/*
 * Shows a paged list of MyErrorTitleThisBean.ListBean items for the current user and lets each row
 * be opened or deleted. initData loads the first page. Pull-to-refresh reloads that page and
 * load-more asks for the next one; all of these call loadErrors, which calls
 * presenter.loadErrorTitles with the uid from UserUtils. onListSuccess replaces or appends rows
 * and updates the empty tip, and onListFailure shows the error tip. A row tap opens a practice URL
 * in WebBrowserActivity, and a confirmed delete is sent through the presenter and reloads the
 * first page on success.
 */
package com.prinetra.university.ui.exam.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.ExamPraticeBean;
import com.prinetra.university.bean.MyErrorTitleThisBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.ui.exam.collect.MyErrorListView;
import com.prinetra.university.ui.exam.adapter.MyErrorTitleThisAdapter;
import com.prinetra.university.ui.exam.presenter.ExamErrorListPresenter;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.web.WebBrowserActivity;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyErrorTitleThisActivity extends MyMvpActivity<MyErrorListView, ExamErrorListPresenter> implements MyErrorListView {

    private static final String logTag = "MyErrorTitleThisActivity";

    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.tvBack)
    TextView mTvBack;
    @BindView(R.id.ivIcon)
    ImageView mIvIcon;
    @BindView(R.id.ivMenu)
    ImageView mIvMenu;
    @BindView(R.id.tvMore)
    TextView mTvMore;
    @BindView(R.id.rv_error)
    RecyclerView mRvError;
    @BindView(R.id.layout_refreshLayout)
    HTSmartRefreshLayout mLayoutRefreshLayout;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    private MyErrorTitleThisAdapter errorAdapter;
    private ArrayList<MyErrorTitleThisBean> errorList;


    @Override
    public ExamErrorListPresenter initPresenter() {
        return new ExamErrorListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_error_title_this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.my_wrong_title_this);
        mTvBack.setVisibility(View.VISIBLE);
        mLayoutRefreshLayout.setLoad_nodata_icon(R.drawable.tip_wrong_question);
        mLayoutRefreshLayout.setLoad_nodata("还没有错题哦~");
        mRvError.setLayoutManager(new LinearLayoutManager(this));
        mRvError.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 1, new DecorationDivider(ContextCompat.getColor(this, R.color.line_dcdcdc))));
        // The adapter hands back plain Objects, and both callbacks cast them to
        // MyErrorTitleThisBean.ListBean, so items of any other type throw ClassCastException.
        mRvError.setAdapter(errorAdapter = new MyErrorTitleThisAdapter(new MyErrorTitleThisAdapter.ItemCallback() {
            @Override
            public void onDeleteConfirm(Object data) {
                deleteError((MyErrorTitleThisBean.ListBean) data);
            }

            @Override
            public void onItemClick(Object data) {
                openPractice((MyErrorTitleThisBean.ListBean) data);
            }

            public void openPractice(MyErrorTitleThisBean.ListBean data) {
                // The URL uses the row's pid and name; every other argument is the same fixed
                // value for every row.
                String url = ExamPraticeBean.practiceUrl(MyErrorTitleThisActivity.this, data.getPid(), data.getName(), 0,
                        0, false, true, false);
                WebBrowserActivity.goHere(MyErrorTitleThisActivity.this, url);
            }

            public void deleteError(MyErrorTitleThisBean.ListBean data) {
                presenter.submitErrorInfo(MyErrorTitleThisActivity.this, data.getPid(), "1", "",
                        UserUtils.getUid(MyErrorTitleThisActivity.this), new HttpCallback<BaseBean<String>>(MyErrorTitleThisActivity.this) {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                                super.onSuccess(response);
                                // After a successful delete the list is reloaded as a first page
                                // rather than losing the single row locally, so the reload
                                // replaces all rows loaded so far.
                                loadErrors(true);
                            }

                            @Override
                            public void onError(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                                // Nothing beyond HttpCallback's own handling happens on failure,
                                // and the list is not reloaded.
                                super.onError(response);
                            }

                            @Override
                            protected boolean showLoading() {
                                // This request turns on HttpCallback's loading and error-toast
                                // hooks.
                                return true;
                            }

                            @Override
                            protected boolean isShowErrorToast() {
                                return true;
                            }
                        });
            }
        }));

        // Refresh starts again from the first page, and load-more asks for the next page.
        mLayoutRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadErrors(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadErrors(false);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    private void loadErrors(boolean isNewData) {
        // isNewData is passed through so the reply can be handled either as a first page or as an
        // appended page.
        presenter.loadErrorTitles(this, UserUtils.getUid(this), isNewData);
    }

    @Override
    public void initData() {
        loadErrors(true);
    }

    @OnClick(R.id.tvBack)
    public void onViewClicked() {
        finishPost();
    }

    @Override
    public void onListSuccess(List<MyErrorTitleThisBean.ListBean> list, boolean isNewData) {
        // A first page replaces the rows and a later page is appended; 10 rows plus a page of 10
        // gives 20, while a refresh that returns 5 leaves 5.
        if (isNewData) {
            errorAdapter.setItems(list);
        } else {
            errorAdapter.getItems().addAll(list);
        }
        mRvError.getAdapter().notifyDataSetChanged();
        // The first flag says this page was null or empty, and the second says the list now has no
        // rows at all.
        mLayoutRefreshLayout.showEmptyTip(list == null || list.size() == 0, mRvError.getAdapter().getItemCount() == 0);
    }

    @Override
    public void onListFailure() {
        // The flag is false when rows are already shown, so a failed load-more on top of existing
        // rows passes false.
        mLayoutRefreshLayout.showErrorTip(mRvError.getAdapter().getItemCount() == 0);
    }
}
