/*
 * Shows a titled screen whose only behavior is closing itself from the back control. initViews
 * binds the views and sets the title, then runs the loadData and setListeners steps in that order.
 */
package com.prinetra.university.hp;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.MyActivity;
import com.prinetra.university.R;

public class HpTempActivity extends MyActivity {

    @Bind(R.id.tvTitle)
    TextView mTitleTv;

    @Override
    public int getLayoutId() {
        return R.layout.simple_title_list_layout;
    }

    @Override
    public void initViews() {
        bindViews();
        loadData();
        setListeners();
    }

    private void bindViews() {
        // Binding has to come first, because mTitleTv is null until ButterKnife fills it.
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.hp_subject);
    }

    private void loadData() {

    }

    private void setListeners() {

    }

    @OnClick(R.id.tvBack)
    public void onClick(View v) {
        // Only tvBack is handled, and it just finishes the screen; any other id falls to default.
        switch (v.getId()) {
            case R.id.tvBack: {
                finish();
                break;
            }
            default:
                break;
        }
    }

}
