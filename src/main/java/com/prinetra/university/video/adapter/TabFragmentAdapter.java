/*
 * Gives a ViewPager the fragments from a caller-supplied list by position, keeping the list and
 * the title array by reference as passed in.
 */
package com.prinetra.university.video.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private List<T> fragments;
    private String titles[];

    public TabFragmentAdapter(FragmentManager fm, List<T> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes straight into the list, so the list must hold a fragment at every
        // position the pager asks for.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
