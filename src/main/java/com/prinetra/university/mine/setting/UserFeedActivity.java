/*
 * Collects user feedback and posts it through HttpApi.postFeedback. The "is_find" extra picks
 * between two modes. When it is true, which is the default, the type checkboxes are shown and a
 * type must be chosen through them. When it is false, the type comes from the "type" extra and the
 * checkbox row is hidden. Submitting checks the type, in the first mode only, and then the text. A
 * successful post closes the screen; a failed one leaves it open.
 */
package com.prinetra.university.mine.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.DialogUtils;
import com.lzy.okgo.model.Response;

public class UserFeedActivity extends MyActivity implements View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.feedEt)
    EditText mFeedEt;
    @BindView(R.id.llService)
    CheckBox serviceBtn;
    @BindView(R.id.llFunction)
    CheckBox functionBtn;
    @BindView(R.id.llData)
    CheckBox dataBtn;
    @BindView(R.id.llOther)
    CheckBox otherBtn;
    @BindView(R.id.typeLayout)
    RelativeLayout typeLayout;

    private static final String TAG = "";
    /**
     * Set either by the checkbox listeners or from the "type" extra, and sent along with the
     * feedback text.
     */
    private String feedType = "";
    /**
     * Overwritten in initView from the "is_find" extra, whose default is also true, so a caller
     * that omits the extra gets the checkbox mode.
     */
    private boolean isFromFind =true;

    @Override
    public int getLayoutResID() {
        return R.layout.user_feedback;
    }

    @Override
    public void myInit() {
        // initView binds the views and clears the checkboxes before initTypeListeners attaches any
        // listener, so that clearing does not trigger the listeners.
        initView();
        initTypeListeners();
    }

    private void initTypeListeners() {
        // Each listener acts only when its box becomes checked. These are CheckBoxes, so several
        // can be checked at once; the last box checked sets feedType, and unchecking a box leaves
        // the value as it was.
        serviceBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    feedType = "";
                }
            }
        });
        otherBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    feedType = "";
                }
            }
        });
        functionBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    feedType = "";
                }
            }
        });
        dataBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    feedType = "";
                }
            }
        });
    }


    private void initView() {
        ButterKnife.bind(this);
        isFromFind = getIntent().getBooleanExtra("is_find",true);
        if (isFromFind){
            mFeedEt.setHint(R.string.user_feedback_hint);
            mTitleTv.setText(R.string.user_feedback);
            typeLayout.setVisibility(View.VISIBLE);
            // All boxes start unchecked, so no type is preselected in this mode.
            dataBtn.setChecked(false);
            functionBtn.setChecked(false);
            otherBtn.setChecked(false);
            serviceBtn.setChecked(false);
        }else {
            // getStringExtra returns null if the extra is missing. The empty-type check in
            // submitFeedback runs only when isFromFind is true, so that value goes on to
            // postFeedback as it is.
            feedType = getIntent().getStringExtra("type");
            typeLayout.setVisibility(View.GONE);
            mTitleTv.setText(R.string.user_feedback_2);
            mFeedEt.setHint(R.string.user_feedback_hint_2);
        }
    }

    private void submitFeedback() {
        // The type check applies only in checkbox mode; the text check below runs in both modes.
        if (isFromFind && EmptyUtils.isEmpty(feedType)){
            DialogUtils.showToast(this,R.string.user_feedback_type_tip);
            return;
        }
        String feedback = mFeedEt.getText().toString();
        if (EmptyUtils.isEmpty(feedback)) {
            DialogUtils.showToast(this, R.string.user_feedback_tip);
            return;
        }

        // The mode flag is passed along with the text and the type, so postFeedback receives all
        // three.
        HttpApi.postFeedback(this,isFromFind, feedback, feedType, new HttpCallback<BaseBean<Void>>(this) {
            @Override
            public void onSuccess(Response<BaseBean<Void>> response) {
                super.onSuccess(response);
                // Only success closes the screen. onError runs just the base handling, so the
                // typed text stays for a retry.
                finish();
            }

            @Override
            public void onError(Response<BaseBean<Void>> response) {
                super.onError(response);
            }
        });
    }

    @OnClick({R.id.tvBack, R.id.submitTv})
    @Override
    public void onClick(View view) {
        // The back and submit views are the only ids bound to this handler.
        int i = view.getId();
        if (i == R.id.tvBack) {
            finish();
        } else if (i == R.id.submitTv) {
            submitFeedback();
        }
    }
}
