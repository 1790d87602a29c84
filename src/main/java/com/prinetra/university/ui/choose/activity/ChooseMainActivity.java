/*
 * Lets the user pick a kq from one grid, a year from a second grid and a query type from three
 * radio buttons, then starts ChooseUnivActivity with those three values as extras. The last kq
 * code, kq name and year are read from the "keep" SPUtils store in initViews and written back on a
 * successful confirm. The presenter first delivers the kq list and all years through
 * onGetProSuccess. It then delivers the years enabled for the chosen kq through onGetYearSuccess.
 * A year tap is accepted only if that year is in the enabled list.
 */
package com.prinetra.university.ui.choose.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.common_work.R;
import com.prinetra.university.ui.choose.adapter.ChooseItemAdapter;
import com.prinetra.university.ui.choose.presenter.ChooseProPresenter;
import com.prinetra.university.ui.choose.view.ProYearView;
import com.prinetra.university.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseMainActivity extends MyMvpActivity<ProYearView, ChooseProPresenter> implements ProYearView {
    private static final String TAG = "ChooseMainActivity";
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.list_kq)
    GridView mListKq;
    @BindView(R.id.list_year)
    GridView mListYear;
    @BindView(R.id.rb_univ)
    AppCompatRadioButton mRbUniv;
    @BindView(R.id.rb_subject)
    AppCompatRadioButton mRbSubject;
    @BindView(R.id.rb_major)
    AppCompatRadioButton mRbMajor;
    @BindView(R.id.rg_search)
    RadioGroup mRgSearch;

    private ChooseItemAdapter kqAdapter;
    private ChooseItemAdapter yearAdapter;

    private String kqCode;
    private String kqName;
    private String year;
    /**
     * Set only by radio clicks and never restored, so confirm is refused until one of the three
     * buttons is tapped in this session.
     */
    private String type;

    /**
     * Years selectable for the current kq; it starts empty, so no year tap is accepted before
     * onGetYearSuccess arrives.
     */
    private List<String> years = new ArrayList<>();

    @Override
    public ChooseProPresenter initPresenter() {
        return new ChooseProPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("选考科目");
        kqAdapter = new ChooseItemAdapter(this, new ArrayList<String>());
        yearAdapter = new ChooseItemAdapter(this, new ArrayList<String>(), new ArrayList<String>());
        mListKq.setAdapter(kqAdapter);
        mListKq.setNumColumns(3);
        mListYear.setAdapter(yearAdapter);
        mListYear.setNumColumns(3);

        kqCode = SPUtils.getInstance("keep").getString("choose_kq");
        kqName = SPUtils.getInstance("keep").getString("choose_kq_name");
        year = SPUtils.getInstance("keep").getString("choose_year");

        // The kq grid is marked by name and the year grid by the year string, before any items
        // have been loaded.
        kqAdapter.setSelectedItem(kqName);
        yearAdapter.setSelectedItem(year);
    }

    @Override
    public void initData() {
        presenter.loadProAndYears(this);
    }

    @Override
    protected void initListener() {
        mListKq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The kq grid holds the IdAndName list set in onGetProSuccess, which is what this
                // cast relies on.
                IdAndName idAndName = (IdAndName) kqAdapter.getItems().get(position);
                kqCode = idAndName.getId();
                kqName = idAndName.getName();
                kqAdapter.setSelectedItem(kqName);
                // A new kq clears the year, because its enabled years come back from a fresh
                // loadYears call.
                year = "";
                yearAdapter.setSelectedItem(year);
                presenter.loadYears(ChooseMainActivity.this, kqCode);
            }
        });
        mListYear.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap counts only if its year is enabled: with years ["2019","2020"], tapping
                // "2018" leaves year unchanged.
                if (EmptyUtils.isNotEmpty(years) && years.contains(yearAdapter.getItems().get(position).toString())) {
                    year = yearAdapter.getItems().get(position).toString();
                    yearAdapter.setSelectedItem(year);
                }
            }
        });
    }

    @Override
    public void onGetProSuccess(List<String> years, List<IdAndName> kqs) {
        kqAdapter.setItems(kqs);
        // Re-requests the enabled years for the kq restored from storage, so a returning user can
        // pick a year without tapping the kq again.
        if (EmptyUtils.isNotEmpty(kqCode)) {
            presenter.loadYears(this, kqCode);
        }
        yearAdapter.setItems(years);
    }

    @Override
    public void onGetYearSuccess(List<String> years) {
        // Replaces the list that the year click handler checks against.
        this.years = years;
        yearAdapter.setEnabledItems(years);
    }

    @OnClick({R.id.tvBack, R.id.tv_confirm, R.id.rb_univ, R.id.rb_subject, R.id.rb_major})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack://返回
                finishPost();
                break;
            case R.id.rb_univ:
                type = "1";
                break;
            case R.id.rb_subject:
                type = "2";
                break;
            case R.id.rb_major:
                type = "3";
                break;
            case R.id.tv_confirm://查询
                // The checks run kq, then year, then type; the first missing value shows its
                // prompt and stops before anything is saved or launched.
                if (EmptyUtils.isEmpty(kqCode)) {
                    DialogUtils.showAlertDialogWithButton(this, "温馨提示", "请先选择考区后再进行查询", "知道了", null);
                    return;
                }
                if (EmptyUtils.isEmpty(year)) {
                    DialogUtils.showAlertDialogWithButton(this, "温馨提示", "请先选择考区、年份后再进行查询", "知道了", null);
                    return;
                }
                if (EmptyUtils.isEmpty(type)) {
                    DialogUtils.showAlertDialogWithButton(this, "温馨提示", "请先选择考区、年份、查询方式后再进行查询", "知道了", null);
                    return;
                }
                // Saved only after all three checks pass, so an abandoned search leaves the stored
                // selection untouched.
                saveSelection();
                Intent intent = new Intent(this, ChooseUnivActivity.class);
                intent.putExtra("kq", kqCode);
                intent.putExtra("year", year);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }

    private void saveSelection() {
        // On the confirm path both guards already hold; kqName is written only together with a
        // non-empty kqCode, so the stored pair stays matched.
        if (EmptyUtils.isNotEmpty(kqCode)) {
            SPUtils.getInstance("keep").put("choose_kq", kqCode);
            SPUtils.getInstance("keep").put("choose_kq_name", kqName);
        }
        if (EmptyUtils.isNotEmpty(year)) {
            SPUtils.getInstance("keep").put("choose_year", year);
        }
    }

}
