/*
 * A screen for reporting a user, comment or post. It reads the target uid and nickname from the
 * launching intent and shows a prompt with the nickname coloured. Two radio groups hold the reason
 * choices, and a text field holds the details. Tapping informTv checks that a reason and text are
 * present, then posts them in a ProgressExecutor and closes the screen when the server reports
 * success. The menu icon opens a bottom popup that dims the window while shown and offers a way
 * back to the main screen.
 */
package com.prinetra.university.find.hp;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.KeyboardUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.ExeResult;
import com.prinetra.university.common_work.R;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;

import java.util.HashMap;
import java.util.Map;

public class FindInformActivity extends MyActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private static final String TAG = "FindInformActivity";
	@BindView(R.id.tvTitle)
	TextView mTitleTv;
	@BindView(R.id.ivMenu)
	ImageView ivMenu;
	@BindView(R.id.tvMore)
	TextView tvMore;
	@BindView(R.id.nameTv)
	TextView nameTv;
	@BindView(R.id.leftGroup)
	RadioGroup leftGroup;
	@BindView(R.id.rightGroup)
	RadioGroup rightGroup;
	@BindView(R.id.informEt)
	EditText informEt;
	@BindView(R.id.reason1Btn)
	RadioButton reason1Btn;
	@BindView(R.id.reason3Btn)
	RadioButton reason3Btn;
	@BindView(R.id.reason5Btn)
	RadioButton reason5Btn;
	@BindView(R.id.reason7Btn)
	RadioButton reason7Btn;
	@BindView(R.id.reason2Btn)
	RadioButton reason2Btn;
	@BindView(R.id.reason4Btn)
	RadioButton reason4Btn;
	@BindView(R.id.reason6Btn)
	RadioButton reason6Btn;
	@BindView(R.id.reason8Btn)
	RadioButton reason8Btn;
	private String uid,nickname;
	/**
	 * Holds the last checked reason button's code, "1" to "8". It stays null until a reason is
	 * chosen, and submitReport refuses to send while it is empty.
	 */
	private String reasonCode;
	private PopupWindow popupWindow;
	private Button informBtn;
	private Button cancelBtn;

	@Override
	public int getLayoutResID() {
		return R.layout.find_inform;
	}

	@Override
	public void myInit() {
		initViews();
		// bindListeners uses informBtn, cancelBtn and popupWindow, so it has to run after
		// initViews has created them.
		bindListeners();
	}

	private void bindListeners() {
		reason1Btn.setOnCheckedChangeListener(this);
		reason2Btn.setOnCheckedChangeListener(this);
		reason3Btn.setOnCheckedChangeListener(this);
		reason4Btn.setOnCheckedChangeListener(this);
		reason5Btn.setOnCheckedChangeListener(this);
		reason6Btn.setOnCheckedChangeListener(this);
		reason7Btn.setOnCheckedChangeListener(this);
		reason8Btn.setOnCheckedChangeListener(this);
		informBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
		// Puts the window alpha back to full after dismissal, undoing the 0.5 dimming applied when
		// the popup opens.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				CommonUtils.setWindowAlpha(FindInformActivity.this, 1.0f);
			}
		});
	}

	private void initViews() {
		ButterKnife.bind(this);
		mTitleTv.setText(R.string.inform);
		ivMenu.setVisibility(View.VISIBLE);
		tvMore.setVisibility(View.GONE);

		// The popup's buttons are looked up on the inflated popup layout, not on the activity, so
		// the field bindings don't cover them.
		View popupView = LayoutInflater.from(this).inflate(R.layout.find_hp_popup, null);
		informBtn = popupView.findViewById(R.id.informBtn);
		informBtn.setText(R.string.title_back_homepage);
		cancelBtn = popupView.findViewById(R.id.cancelBtn);
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable());

		uid = getIntent().getStringExtra("uid");
		nickname = getIntent().getStringExtra("nickname");
		SpannableString inform = new SpannableString(getString(R.string.find_inform,nickname));
		// The default text is replaced when is_comment is set. is_update is checked afterwards, so
		// it wins if both flags are true.
		if (getIntent().getBooleanExtra("is_comment", false)) {
			inform = new SpannableString(getString(R.string.find_inform_comment,nickname));
		}
		

		if (getIntent().getBooleanExtra("is_update",false)){
			inform = new SpannableString(getString(R.string.find_inform_update,nickname));
		}

		if (nickname != null) {
			// The span starts at offset 2 and covers the nickname's length. The formatted strings
			// are therefore expected to place the nickname right after two leading characters.
			inform.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.tc_5ba8ff)),
					2, nickname.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			// With no nickname, the span has zero length at offset 2.
			inform.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.tc_5ba8ff)),
					2, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		nameTv.setText(inform);
	}
	
	private void submitReport() {
		// Checks run in order: reason first, then text. Each failure shows a toast and sends
		// nothing.
		if (EmptyUtils.isEmpty(reasonCode)) {
			DialogUtils.showToast(this,R.string.find_inform_reason);
			return;
		}
		
		final String content = informEt.getText().toString();
		if (EmptyUtils.isEmpty(content)) {
			DialogUtils.showToast(this,R.string.find_inform_hint);
			return;
		}
		
		new ProgressExecutor<ExeResult>(this) {
			@Override
			public ExeResult doInBackground() throws Exception {
				return requestResult();
			}
			
			public ExeResult requestResult() throws Exception {
				Map<String, String> params = new HashMap<>();
				// Sends the reported user's uid, the chosen reason code and the typed text.
				params.put("uid", uid);
				params.put("type", reasonCode);
				params.put("content", content);
				String url = "http://www.report-service.example/yd/v3report/jb";
				DialogUtils.logDebug(TAG,"url:"+url+",params:"+params.toString());
				String str = HttpClientProvider.getHttpClient(FindInformActivity.this).post(url, params);
				DialogUtils.logDebug(TAG,"str:"+str);
				// Gson returns null for an empty body; handleResult then shows nothing.
				return new Gson().fromJson(str, ExeResult.class);
			}
			
			@Override
			public void handleException(Exception e) {
				super.handleException(e);
			}
			
			// The server message is shown whatever the outcome. Only a successful result closes
			// the screen.
			public void handleResult(ExeResult result) {
				if (result != null) {
					DialogUtils.showToast(getContext(),result.getMessage());
					if (result.isSuccess()) {
						finish();
					}
				}
			}
			
			@Override
			public void onSuccess(ExeResult result) {
				handleResult(result);
			}
		}.executeQuietly();
	}

	/**
	 * tvBack, ivMenu and informTv reach this method through the view binding. informBtn and
	 * cancelBtn reach it through the listeners set in bindListeners.
	 */
	@Override
	@OnClick({R.id.tvBack, R.id.ivMenu, R.id.informTv})
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tvBack) {
			finish();
		} else if (id == R.id.ivMenu) {
			// The keyboard is hidden before the popup is shown at the bottom, with the window
			// dimmed behind it.
			KeyboardUtils.hideSoftInput(this);
			CommonUtils.setWindowAlpha(this,0.5f);
			popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		} else if (id == R.id.informTv) {
			submitReport();
		} else if (id == R.id.informBtn) {
			popupWindow.dismiss();
			startActivity(getToMainIntent("app.intent.activity.main.bkdx"));
		} else if (id == R.id.cancelBtn) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking a button in one group clears the other group, which keeps the selection to one
		// reason across the two groups. reasonCode is written only when a button becomes checked,
		// so uncheck events leave it unchanged.
		int id = buttonView.getId();
		if (id == R.id.reason1Btn) {
			rightGroup.clearCheck();
			if (isChecked) {
				reasonCode = "1";
			}
		} else if (id == R.id.reason3Btn) {
			rightGroup.clearCheck();
			if (isChecked) {
				reasonCode = "3";
			}
		} else if (id == R.id.reason5Btn) {
			rightGroup.clearCheck();
			if (isChecked) {
				reasonCode = "5";
			}
		} else if (id == R.id.reason7Btn) {
			rightGroup.clearCheck();
			if (isChecked) {
				reasonCode = "7";
			}
		} else if (id == R.id.reason2Btn) {
			leftGroup.clearCheck();
			if (isChecked) {
				reasonCode = "2";
			}
		} else if (id == R.id.reason4Btn) {
			leftGroup.clearCheck();
			if (isChecked) {
				reasonCode = "4";
			}
		} else if (id == R.id.reason6Btn) {
			leftGroup.clearCheck();
			if (isChecked) {
				reasonCode = "6";
			}
		} else if (id == R.id.reason8Btn) {
			leftGroup.clearCheck();
			if (isChecked) {
				reasonCode = "8";
			}
		}
	}


}
