/*
 * Shows a guide menu whose three rows each open GuideWebViewActivity with the same title string
 * and a different image file name in the "img" extra, while the back control closes the screen.
 * ButterKnife wires the title view and all four click sources to onClick.
 */
package com.prinetra.university.mine.msg;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;

public class GuideMainActivity extends MyActivity {
	private static final String TAG = "GuideMainActivity";
	@BindView(R.id.tvTitle)
	TextView mTitleTv;

	@Override
	public void myInit() {
		initView();
	}

	@Override
	public int getLayoutResID() {
		return R.layout.mine_guide;
	}

	/**
	 * Must run after the layout is in place, because binding looks up tvTitle and the four
	 * clickable views and throws if any of them is missing.
	 */
	private void initView() {
		ButterKnife.bind(this);
		mTitleTv.setText(R.string.guide_title);
	}

	@OnClick({R.id.tvBack, R.id.stepRe, R.id.matchingRe, R.id.simulationRe})
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tvBack) {
			finish();
		} else if (id == R.id.stepRe) {
			// All three rows pass the same "title" string, so only the "img" file name tells the
			// receiving screen which guide to show.
			Intent intent = new Intent(this, GuideWebViewActivity.class);
			intent.putExtra("title", getResources().getString(R.string.guide_step));
			intent.putExtra("img", "step.jpg");
			startActivity(intent);
		} else if (id == R.id.matchingRe) {//匹配志愿的步骤
			Intent intent = new Intent(this, GuideWebViewActivity.class);
			intent.putExtra("title", getResources().getString(R.string.guide_step));
			intent.putExtra("img", "matching_university.jpg");
			startActivity(intent);
		} else if (id == R.id.simulationRe) {//模拟填报的步骤
			Intent intent = new Intent(this, GuideWebViewActivity.class);
			intent.putExtra("title", getResources().getString(R.string.guide_step));
			intent.putExtra("img", "simulation_test.jpg");
			startActivity(intent);
		}
	}
}
