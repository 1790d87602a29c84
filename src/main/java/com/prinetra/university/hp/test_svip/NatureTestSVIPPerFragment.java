/*
 * Shows one page of questionnaire questions in a vertical list and passes each answer, and the
 * "page fully answered" event, on to the hosting activity. onAttach takes the host activity as the
 * NatureStepListener. onCreateView inflates the page layout and hands it to setupViews. setupViews
 * binds the views, reads this page's questions from the arguments, and installs an adapter whose
 * two callbacks both call that listener. The "NATURE_TESTLIST" argument must be set before the
 * view is created, as NatureTestPagerAdapter does.
 */
package com.prinetra.university.hp.test_svip;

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

import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.test_svip.adapter.NatureTestSVIPDetailAdapter;
import com.prinetra.university.hp.test_svip.bean.NatureTestSVIPBean;
import com.prinetra.university.hp.test_svip.callback.NatureStepListener;
import com.tornetec.besttimer.pluginwidget.utils.SizeUtil;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;

import java.util.ArrayList;

public class NatureTestSVIPPerFragment extends LegacyFragment {

    @BindView(R.id.rv_natureTest)
    RecyclerView rv_natureTest;

    private NatureStepListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement NatureStepListener, or this cast throws
        // ClassCastException as soon as the fragment is attached.
        listener = (NatureStepListener) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_nature_test_svip_page,container,false);
        setupViews(view);

        return view;
    }

    private void setupViews(View view) {

        // Binding has to come first: rv_natureTest stays null until ButterKnife fills it, and
        // every following line uses it.
        ButterKnife.bind(this, view);

        // The key must match the one NatureTestPagerAdapter writes. A fragment created without an
        // arguments Bundle would fail here, because getArguments() returns null.
        ArrayList<NatureTestSVIPBean> nature_testList = (ArrayList<NatureTestSVIPBean>) getArguments().getSerializable("NATURE_TESTLIST");

        rv_natureTest.setLayoutManager(new LinearLayoutManager(getContext()));

        // Rows are spaced 7dp apart, converted to pixels for the current screen density.
        rv_natureTest.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, SizeUtil.dpToPx(getContext(), 7.0F), new DecorationDivider(0)));

        rv_natureTest.setAdapter(new NatureTestSVIPDetailAdapter(nature_testList, new RecyclerAdapter<NatureTestSVIPBean>() {
            @Override
            public void onItemClick(NatureTestSVIPBean bean) {
                // The adapter calls this on every radio change, after the question bean already
                // holds the new answer.
                listener.onChoose(bean);
            }
        }, new RecyclerAdapter<Void>() {
            @Override
            public void onItemClick(Void bean) {

                // The adapter calls this after any change once every question on this page has an
                // answer, so it can fire more than once per page.
                listener.stepNext();
            }
        }));

    }

}
