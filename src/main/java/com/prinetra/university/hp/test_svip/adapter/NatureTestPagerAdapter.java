/*
 * Creates one NatureTestSVIPPerFragment page per question group, passing that group in the
 * fragment's arguments under "NATURE_TESTLIST". FragmentPagerAdapter calls getItem only when its
 * FragmentManager has no fragment yet for that position, and otherwise reuses the existing one.
 */
package com.prinetra.university.hp.test_svip.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prinetra.university.hp.test_svip.NatureTestSVIPPerFragment;
import com.prinetra.university.hp.test_svip.bean.NatureTestSVIPBean;

import java.util.ArrayList;

public class NatureTestPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<ArrayList<NatureTestSVIPBean>> groups = new ArrayList<>();

    public NatureTestPagerAdapter(FragmentManager fm, ArrayList<ArrayList<NatureTestSVIPBean>> groups) {
        super(fm);
        this.groups = groups;
    }

    @Override
    public Fragment getItem(int position) {

        NatureTestSVIPPerFragment fragment = new NatureTestSVIPPerFragment();

        Bundle bundle = new Bundle();
        // The key must match what NatureTestSVIPPerFragment reads. The beans must be Serializable
        // so the Bundle can be saved with the fragment state.
        bundle.putSerializable("NATURE_TESTLIST",groups.get(position));

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getCount() {
        // One page per group; an empty outer list gives no pages.
        return groups.size();
    }
}
