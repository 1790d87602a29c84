/*
 * Intro screen for a test. The back label finishes the activity and the start label opens
 * NatureTestActivity. initViews binds the views and sets both labels, and setListeners runs
 * afterwards. Its setOnClickListener calls therefore replace the listeners the binding attached
 * for the @OnClick annotation, and both routes end in the same onClick.
 */
package com.prinetra.university.hp.test;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;

public class HpTestIntroActivity extends MyActivity implements View.OnClickListener {

    @BindView(R.id.startTv)
    TextView startTv;
    @BindView(R.id.tvBack)
    TextView mBackTv;
    @BindView(R.id.tvTitle)
    TextView mTitleTv;

    @Override
    public void myInit() {
        // initViews must come first, since the TextView fields stay null until ButterKnife.bind
        // runs.
        initViews();
        setListeners();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.hp_test_intro;
    }

    private void initViews() {
        ButterKnife.bind(this);
        mBackTv.setText(R.string.title_homepage);
        mTitleTv.setText(R.string.hp_test_title);
    }

    private void setListeners() {
        mBackTv.setOnClickListener(this);
        startTv.setOnClickListener(this);
    }

    @OnClick({R.id.startTv, R.id.tvBack})
    @Override
    public void onClick(View view) {
        // Any view other than the two handled ids is ignored.
        switch (view.getId()) {
            case R.id.startTv:
                startActivity(new Intent(this, NatureTestActivity.class));
                break;
            case R.id.tvBack:
                finish();
                break;
            default:
                break;
        }
    }
}
