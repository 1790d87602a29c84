/*
 * Provides a view-less fragment, found by tag in a given FragmentManager, whose onDestroy releases
 * the RequestCache attached to it, so the cache's lifetime follows the host activity or fragment.
 */
package com.prinetra.university.common_work.httpstate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class HttpStateFragment extends Fragment {
    private static final String TAG = "HttpStateFragment";

    public HttpStateFragment() {
    }
    public static HttpStateFragment obtain(FragmentManager fm) {
        HttpStateFragment f = (HttpStateFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            FragmentTransaction ft = fm.beginTransaction();
            f = new HttpStateFragment();
            ft.add(f, TAG);
            ft.commit();
        }
        return f;
    }



    private RequestCache cache;

    /**
     * Holds one cache; a second call replaces the first, and only the last one is released.
     */
    public void setCache(RequestCache cache) {
        this.cache = cache;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cache != null) {
            cache.release();
        }
    }
}
