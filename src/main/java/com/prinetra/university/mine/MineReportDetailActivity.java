/*
 * Shows a screen titled with the same user_form string as the report list, and the back view
 * closes it. initViews binds the views first, so mTitleTv is non-null when the title is set.
 */
package com.prinetra.university.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.MyActivity;
import com.prinetra.university.R;

public class MineReportDetailActivity extends MyActivity {
	@Bind(R.id.tvTitle) TextView mTitleTv;

	@Override
	public int getLayoutId() {
		return R.layout.mine_report_detail;
	}

	@Override
	public void initViews() {
		bindViews();
		initData();
		initListeners();
	}

	private void initListeners() {

	}

	private void initData() {

	}

	private void bindViews() {
		ButterKnife.bind(this);
		mTitleTv.setText(R.string.user_form);
	}

	@OnClick({R.id.tvBack})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tvBack:
				finish();
				break;
		}
	}
}
