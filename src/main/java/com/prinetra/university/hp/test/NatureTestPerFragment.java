/*
 * Shows one page of questions, received under the "NATURE_TESTLIST" argument, as a vertical list.
 * When an answer is picked, the chosen bean goes to the host activity's onChoose; the adapter's
 * second callback carries no data and calls stepNext. The host activity must implement
 * NatureTestListener, and the callback is set in onAttach before any view exists.
 */
package com.prinetra.university.hp.test;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.university.callback.NatureTestListener;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.adapter.NatureTestDetailAdapter;
import com.prinetra.university.hp.bean.NatureTestBean;
import com.tornetec.besttimer.pluginwidget.utils.SizeUtil;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;

import java.util.ArrayList;

/**
 * 每5道题为一组
 */
public class NatureTestPerFragment extends LegacyFragment {
    @BindView(R.id.rv_natureTest)
    RecyclerView rv_natureTest;

    private NatureTestListener callback; //回调,监听答题完成情况

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement NatureTestListener.
        callback = (NatureTestListener) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nature_test_page, container,false);
        bindViews(view);
        return view;
    }


    private void bindViews(View view) {
        ButterKnife.bind(this,view);

        // Whoever creates this fragment must put the list in its arguments under this key; without
        // arguments getArguments() gives null.
        ArrayList<NatureTestBean> starts = (ArrayList<NatureTestBean>) getArguments().getSerializable("NATURE_TESTLIST");
        rv_natureTest.setLayoutManager(new LinearLayoutManager(getContext()));
        // Spaces the items with 7dp converted to pixels for the device density.
        rv_natureTest.addItemDecoration(new com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2(0,0,0, SizeUtil.dpToPx(getContext(),7), new DecorationDivider(0)));
        // The first listener forwards the bean whose answer was chosen; the second, with no data,
        // asks the host to move to the next page.
        rv_natureTest.setAdapter(new NatureTestDetailAdapter(starts, new com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter<NatureTestBean>() {
            @Override
            public void onItemClick(NatureTestBean data) {
                callback.onChoose(data);
            }
        }, new com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter<Void>() {
            @Override
            public void onItemClick(Void itemObj) {
                callback.stepNext();
            }
        }));
    }
}
