/*
 * Turns a list of question lists into ViewPager pages, one NatureTestPerFragment per inner list,
 * passed under the NATURE_TESTLIST argument key. The page count is the outer list's size, and the
 * page position picks the inner list.
 */
package com.prinetra.university.hp.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prinetra.university.hp.bean.NatureTestBean;
import com.prinetra.university.hp.test.NatureTestPerFragment;

import java.util.ArrayList;

public class NatureTestPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<ArrayList<NatureTestBean>> testLists = new ArrayList<>();

    /**
     * The outer list is stored as given, so it must be non-null for getCount, and later changes to
     * it alter the page count the pager sees.
     */
    public NatureTestPagerAdapter(FragmentManager fm, ArrayList<ArrayList<NatureTestBean>> list) {
        super(fm);
        this.testLists = list;
    }

    @Override
    public Fragment getItem(int position) {
        NatureTestPerFragment fragment = new NatureTestPerFragment();
        Bundle bundle = new Bundle();
        // Each page receives the inner list at its own position; with 3 inner lists, positions 0
        // to 2 each get one list.
        bundle.putSerializable("NATURE_TESTLIST", testLists.get(position));
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getCount() {
        return testLists.size();
    }
}
