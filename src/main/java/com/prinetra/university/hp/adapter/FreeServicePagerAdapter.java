/*
 * Feeds a ViewPager with FreeServiceFragment pages. Each page gets the service items that
 * buildServiceItems returns for its position, stored under the SERVICE_DATA argument key. getCount
 * fixes the pager at one page, so only position 0 is requested.
 */
package com.prinetra.university.hp.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prinetra.university.hp.fragment.FreeServiceFragment;

public class FreeServicePagerAdapter extends FragmentPagerAdapter {
    public FreeServicePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        FreeServiceFragment fragment = new FreeServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SERVICE_DATA", FreeServiceFragment.buildServiceItems(position));
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
