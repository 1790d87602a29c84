package com.tornetec.besttimer.pluginwidget.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import java.util.List;

/**
 * Shows one fragment at a time in a container. Fragments are kept by tag: a fragment shown once is
 * hidden, not removed, when another one is shown, and is shown again with its state when its tag
 * comes back.
 */
public class FragmentHelper {

    /**
     * The fragment with the given tag, or with an empty tag the fragment now visible in the
     * container. Null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T findFragment(FragmentManager fm, int containerId, String tag) {
        if (!TextUtils.isEmpty(tag)) {
            return (T) fm.findFragmentByTag(tag);
        }
        List<Fragment> fragments = fm.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.getId() == containerId && !fragment.isHidden()) {
                return (T) fragment;
            }
        }
        return null;
    }

    /**
     * Hides every other fragment of the container and shows the one with the tag, creating it
     * from clazz with args when it does not exist yet.
     */
    public static void showFragment(FragmentManager fm, int containerId, Class<? extends Fragment> clazz,
            Bundle args, String tag) {
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment target = fm.findFragmentByTag(tag);
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != null && fragment != target && fragment.getId() == containerId && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        if (target == null) {
            transaction.add(containerId, newFragment(clazz, args), tag);
        } else {
            transaction.show(target);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Adds the fragment to the container unless one with the tag is already there.
     */
    public static void addFragment(FragmentManager fm, int containerId, Class<? extends Fragment> clazz,
            Bundle args, String tag) {
        if (fm.findFragmentByTag(tag) != null) {
            return;
        }
        fm.beginTransaction().add(containerId, newFragment(clazz, args), tag).commitAllowingStateLoss();
    }

    private static Fragment newFragment(Class<? extends Fragment> clazz, Bundle args) {
        try {
            Fragment fragment = clazz.newInstance();
            if (args != null) {
                fragment.setArguments(args);
            }
            return fragment;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("cannot create " + clazz.getName(), e);
        }
    }
}
