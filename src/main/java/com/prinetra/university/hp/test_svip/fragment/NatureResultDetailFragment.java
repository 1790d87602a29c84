/*
 * Shows the detailed result of the nature test. On attach, the hosting activity is taken as a
 * NatureResultHost, and its NatureResultBean supplies the title plus thirteen labelled text
 * sections. initViews builds an ordered map from fixed Chinese headings to values looked up by key
 * in the bean's text map. It then passes that map's entries as a list to NatureResultDetailAdapter
 * in a vertical RecyclerView. Because host is read in initViews, onAttach must have run first.
 */
package com.prinetra.university.hp.test_svip.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.base.LegacyMvpFragment;
import com.prinetra.university.bean.NatureResultBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.test_svip.adapter.NatureResultDetailAdapter;
import com.prinetra.university.hp.test_svip.callback.NatureResultHost;
import com.prinetra.university.hp.test_svip.view.NatureDetailView;
import com.prinetra.university.hp.test_svip.presenter.NatureResultPresenter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class NatureResultDetailFragment extends LegacyMvpFragment implements NatureDetailView {

    private static final String TAG = "NatureResultDetailFragment";

    @BindView(R.id.tv_detail_title)
    TextView tv_detail_title;
    @BindView(R.id.rv_datas)
    RecyclerView rv_datas;

    /**
     * Assigned in onAttach and null before then; every read goes through getNatureResultBean.
     */
    NatureResultHost host;

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement NatureResultHost, or this cast throws
        // ClassCastException when the fragment attaches.
        host = (NatureResultHost) getActivity();
    }

    public NatureResultPresenter createPresenter() {
        return new NatureResultPresenter();
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.fragment_nature_result_detail;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Relies on host having been set by onAttach; the bean and its text map are dereferenced
        // without null checks.
        NatureResultBean natureResultBean = host.getNatureResultBean();

        tv_detail_title.setText(natureResultBean.getText().get("title"));

        // LinkedHashMap keeps insertion order, so rows appear in the order of the put calls below.
        // A key missing from the text map gives a null value but still produces a row, and reusing
        // a heading would overwrite its value while keeping its first position.
        Map<String,String> data = new LinkedHashMap<>();
        data.put("个性特征描述", natureResultBean.getText().get("miaoshu"));
        data.put("可能存在的盲点", natureResultBean.getText().get("mangdian"));
        data.put("功能运用", natureResultBean.getText().get("yunyong"));
        data.put("问题解决方式", natureResultBean.getText().get("fangshi"));
        data.put("工作中的优势", natureResultBean.getText().get("youshi"));
        data.put("工作中的劣势", natureResultBean.getText().get("lieshi"));
        data.put("适合的岗位特质", natureResultBean.getText().get("tezhi"));
        data.put("职业类型——您适合的职业", natureResultBean.getText().get("zhiye"));
        data.put("对组织的贡献", natureResultBean.getText().get("gongxian"));
        data.put("领导风格", natureResultBean.getText().get("fengge"));
        data.put("潜在缺陷", natureResultBean.getText().get("quexian"));
        data.put("适合的工作环境", natureResultBean.getText().get("huanjing"));

        // Added after the others, so this heading is the last row in the list.
        data.put("个人发展建议", natureResultBean.getText().get("jianyi"));


        rv_datas.setLayoutManager(new LinearLayoutManager(getContext()));
        // The spacing_40 dimension is converted to pixels by SizeUtils and passed as the
        // decoration's second spacing argument.
        rv_datas.addItemDecoration(new SpaceItemDecoration2(0, SizeUtils.sizeOfPixel(R.dimen.spacing_40),0,0,new DecorationDivider(0)));
        // Copies the map's entries into a list, giving the adapter one row per heading in
        // insertion order.
        rv_datas.setAdapter(new NatureResultDetailAdapter(new ArrayList<>(data.entrySet())));
    }
}
