/*
 * Feeds a ViewPager from a fixed list of fragments, one page per list entry. Tab titles come by
 * position from an optional parallel array.
 */
package com.prinetra.university.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentArrayAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private List<T> fragments;
    private String[] titles;

    public FragmentArrayAdapter(FragmentManager fm, List<T> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles array, the base PagerAdapter title is used, which is null. When titles is
        // given, it must have at least as many entries as fragments.
        if (titles == null) {
            return super.getPageTitle(position);
        }
        return titles[position];
    }
}
