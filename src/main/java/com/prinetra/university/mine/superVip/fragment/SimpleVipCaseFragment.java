/*
 * Shows a two-column grid of VIP cases loaded by a VipCasePresenter, and tapping a case opens
 * SimpleVipCaseDetailActivity for that item. The adapter is built around the caseList field
 * itself. Results arriving in onGetCaseList are appended to that list, and the adapter is told to
 * redraw.
 */
package com.prinetra.university.mine.superVip.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.widget.HongtuSpaceItemDecoration;
import com.prinetra.university.base.LegacyMvpFragment;
import com.prinetra.university.bean.vip.SimpleVipCaseBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.mine.superVip.presenter.VipCasePresenter;
import com.prinetra.university.mine.superVip.activity.SimpleVipCaseDetailActivity;
import com.prinetra.university.mine.superVip.adapter.SimpleVipCaseAdapter;
import com.prinetra.university.mine.superVip.view.VipCaseListView;

import java.util.ArrayList;
import java.util.List;

public class SimpleVipCaseFragment extends LegacyMvpFragment implements VipCaseListView {
    @BindView(R.id.rv_case)
    RecyclerView mRvCase;

    private SimpleVipCaseAdapter adapter;
    /**
     * This is the instance passed to the adapter, and onGetCaseList appends to this same instance.
     */
    private List<SimpleVipCaseBean.InfoBean> caseList = new ArrayList<>();
    private static final String TAG = "SimpleVipCaseFragment";

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    public VipCasePresenter createPresenter() {
        return new VipCasePresenter();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        adapter = new SimpleVipCaseAdapter(caseList, mActivity,
                new com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter<SimpleVipCaseBean.InfoBean>() {
            @Override
            public void onItemClick(SimpleVipCaseBean.InfoBean bean) {
                // getContext() is used here instead of mActivity, and it returns null once the
                // fragment is detached.
                SimpleVipCaseDetailActivity.goHere(getContext(),bean);
            }
        });
        // With a span count of 2, items 0 and 1 fill the first row, items 2 and 3 the second, and
        // so on.
        mRvCase.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The spacing arguments are passed as given, and the divider color is the transparent
        // color resource.
        mRvCase.addItemDecoration(new HongtuSpaceItemDecoration(1, 2, 6, 6, 6, 6, 1, 1,
                new com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider(ContextCompat.getColor(mActivity, R.color.transparent))));
        mRvCase.setAdapter(adapter);
    }

    @Override
    protected void initFragmentData() {
        ((VipCasePresenter) presenter).loadVipCase(mActivity);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.fragment_simple_vip_case;
    }

    @Override
    public void onGetCaseList(List<SimpleVipCaseBean.InfoBean> list) {
        // Each call appends after the items already held, and nothing is cleared first. The
        // adapter is created in initViews, so this relies on initViews having run.
        caseList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetCaseListError() {

    }

    @Override
    public void onGetCaseListEmpty() {

    }
}
