/*
 * Shows a placeholder page. The fragment inflates its layout once, binds the tip bar and text,
 * shows the bar and sets the under_develop string. The inflated view is kept across onCreateView
 * calls and detached from any old parent before it is returned.
 */
package com.prinetra.university.find.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prinetra.university.BaseFragment;
import com.prinetra.university.R;

public class FindGroupFragment extends BaseFragment {
    private View rootView;
    private boolean needInit;

    @Bind(R.id.tipTv)
    TextView ptrTv;
    @Bind(R.id.tipBar)
    LinearLayout tipBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.find_group, container, false);
            // needInit is never cleared here, so every call to lazyInit reruns bindViews,
            // initEvents and initData.
            needInit = true;
            lazyInit();
        }
        // A kept view may still be attached to an earlier container. It must be removed first,
        // because a view can have only one parent.
        final ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    protected void lazyInit() {
        if (needInit) {
            bindViews();
            initEvents();
            initData();
        }
    }

    private void bindViews() {
        ButterKnife.bind(this, rootView);
        tipBar.setVisibility(View.VISIBLE);
        ptrTv.setText(R.string.under_develop);
    }

    private void initEvents() {
    }

    private void initData() {
    }

}
