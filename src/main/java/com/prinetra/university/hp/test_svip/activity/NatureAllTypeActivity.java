/*
 * Screen that lists a summary of every personality type, loaded from local assets, with a back
 * button. It plugs into the MVP base activity through initPresenter, getLayoutId and the setup
 * hooks. All real setup happens in initViews, because initData and initListener do nothing. Clicks
 * on the tvBack view reach onClickEvent through the matching binding class.
 */
package com.prinetra.university.hp.test_svip.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.test_svip.adapter.NatureAllTypeAdapter;
import com.prinetra.university.hp.test_svip.asset.NatureTestAssetLoader;
import com.prinetra.university.hp.test_svip.bean.NatureTypeBean;
import com.prinetra.university.hp.test_svip.presenter.NatureTestPresenter;
import com.prinetra.university.hp.test_svip.view.NatureTypeView;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;

import java.util.ArrayList;

public class NatureAllTypeActivity extends MyMvpActivity<NatureTypeView, NatureTestPresenter> implements NatureTypeView {

    private static final String TAG = "NatureAllTypeActivity";
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv_datas)
    RecyclerView rv_datas;
    @Override
    public NatureTestPresenter initPresenter() {

        return new NatureTestPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nature_all_type;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Fixed Chinese title naming the sixteen personality types.
        tvTitle.setText("十六种人格类型");
        rv_datas.setLayoutManager(new LinearLayoutManager(this));
        // The row gap comes from the spacing_14 dimension resource, so it follows the resource
        // rather than a hard-coded dp value.
        rv_datas.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, SizeUtils.sizeOfPixel(R.dimen.spacing_14), new DecorationDivider(0)));
        // loadTypeSummaries returns a map; its values are put into a list so the adapter can look
        // rows up by position. Row order therefore follows that map's iteration order.
        rv_datas.setAdapter(new NatureAllTypeAdapter(new ArrayList<NatureTypeBean>(NatureTestAssetLoader.loadTypeSummaries(this).values())));
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvBack})
    public void onClickEvent(final View view){

        // Only tvBack is wired to this handler today, but the id check keeps any id added to
        // @OnClick later from triggering a back navigation.
        if (view.getId() == R.id.tvBack) {
            //返回
            onBackPressed();
        }
    }
}
