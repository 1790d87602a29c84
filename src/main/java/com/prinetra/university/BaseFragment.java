package com.prinetra.university;

import android.support.v4.app.Fragment;

/**
 * Base of the old find-tab fragments, which build their own views.
 */
public abstract class BaseFragment extends Fragment {
}
