/*
 * Screen where a user enters a VIP activation code: initViews binds views and sets the title, and
 * the activate click posts the code from a background task. A reply code of "200" stores isvip "1"
 * in ConfigPrefs, sets RESULT_OK and closes the screen.
 */
package com.prinetra.university.mine.vip;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ConfigPrefs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激活界面
 */
public class VipActiveActivity extends MyActivity {

	@Bind(R.id.tvTitle)
	TextView mTitleTv;
	@Bind(R.id.codeEt)
	EditText codeEt;

	@Override
	public int getLayoutId() {
		return R.layout.mine_vip_active;
	}

	@Override
	public void initViews() {
		bindViews();
	}

	/**
	 * ButterKnife.bind must run before mTitleTv is used, because the field stays null until the
	 * binder fills it.
	 */
	private void bindViews() {
		ButterKnife.bind(this);

		mTitleTv.setText(R.string.mine_vip_active);
	}

	@OnClick({R.id.activeTv, R.id.tvBack})
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.activeTv:
			activateCode();
			break;
		case R.id.tvBack:
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * An empty code only shows a prompt toast and sends no request.
	 */
	private void activateCode() {
		final String code = codeEt.getText().toString();

		if(TextUtils.isEmpty(code)){
			DialogUtils.showToast(this, R.string.mine_vip_card);
		} else {
			new BackgroundTask<Boolean>(this) {
				@Override
				public Boolean doInBackground() throws Exception {
					return checkActive();
				}

				@Override
				public void onSuccess(Boolean success) {
					// A false result leaves the screen open, because checkActive has already shown
					// the server's message.
					if (success) {
						Toast.makeText(getContext(), R.string.mine_active_succeed, Toast.LENGTH_SHORT).show();
						Map<String,Object> userInfoMap = new HashMap<String, Object>();
						userInfoMap.put("isvip", "1");
						ConfigPrefs.getInstance(getContext()).putAll(userInfoMap);

						// RESULT_OK is set before finish so that it reaches the activity that
						// launched this one.
						VipActiveActivity.this.setResult(RESULT_OK);
						VipActiveActivity.this.finish();
					}
				}

				// Returns true only when the JSON reply's "code" field equals "200"; for any other
				// code it shows the reply's "message" and returns false.
				public Boolean checkActive() throws Exception {
					Map<String, String> params = new HashMap<String, String>();
					// This is the captured input; the local "code" declared below shadows it only
					// from that point on.
					params.put("vcode", code);
					String url = "http://www.app-service.example/yd/v3vip/jihuo";
					DialogUtils.logDebug("VipActiveActivity", "jihuo url:"+url+", params:"+params.toString());
					String str = HttpClientProvider.getHttpClient(getContext()).post(url, params);
					DialogUtils.logDebug("VipActiveActivity", "jihuo str:"+str);

					JSONObject j = new JSONObject(str);
					String code = j.getString("code");
					boolean b = false;
					if ("200".equals(code)) {
						b = true;
					} else {
						String message = j.getString("message");
						DialogUtils.showToast(getContext(), message);
					}
					return b;
				}
			}.execute();
		}
	}
}
