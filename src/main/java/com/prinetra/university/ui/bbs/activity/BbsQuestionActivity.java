/*
 * Collects a question with its content, phone, score and asker role, and submits it through
 * BbsSubmitPresenter together with a region value and a subject type read from SPUtils. initData
 * loads the last saved BbsPublishBean for this user; if it holds a role, that role is reused and
 * the role row is hidden. Pressing tvMore checks the inputs in a fixed order, and the first
 * failure shows a toast and stops. submitSuccess writes the submitted fields back under the same
 * per-user key, so a later visit skips the role choice, then returns RESULT_OK.
 */
package com.prinetra.university.ui.bbs.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.CacheUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.KeyboardUtils;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.bbs.BbsPublishBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.prinetra.university.ui.bbs.presenter.BbsSubmitPresenter;
import com.prinetra.university.ui.bbs.view.BbsSubmitView;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.PopupUtils;
import com.prinetra.university.util.UserUtils;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;

import java.util.ArrayList;

public class BbsQuestionActivity extends MyMvpActivity<BbsSubmitView, BbsSubmitPresenter> implements BbsSubmitView {

    RelativeLayout relativeLayout;
    @BindView(R.id.tvBack)
    TextView mTvBack;
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.ivIcon)
    ImageView mIvIcon;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivMenu)
    ImageView mIvMenu;
    @BindView(R.id.tvMore)
    TextView mTvMore;
    @BindView(R.id.tv_content)
    EditText mTvContent;
    @BindView(R.id.tv_zishu)
    TextView mTvZishu;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.iv_type_drop)
    ImageView mIvTypeDrop;
    @BindView(R.id.rl_type)
    RelativeLayout mRlType;
    @BindView(R.id.et_grade)
    EditText mEtGrade;
    /**
     * Role code "1" to "4", set by the picker or taken from the cache; while null, submission is
     * blocked.
     */
    private String role;
    private String content;
    private String score;
    /**
     * The stored "kq" value, or "15" when none is saved; read once in initViews.
     */
    private String kqValue;
    /**
     * The stored "wl" value, or "1" when none is saved.
     */
    private String subjectType;
    private String phone;
    /**
     * Built from the user's uid in initData; both the read there and the write in submitSuccess
     * use it, so initData must run before a submit.
     */
    private String publishCacheKey;
    private BbsPublishBean publishBean;
    private ArrayList<String> roleOptions;


    @Override
    public BbsSubmitPresenter initPresenter() {
        return new BbsSubmitPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bbs_question;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.question);
        mTvBack.setVisibility(View.VISIBLE);
        mTvMore.setVisibility(View.VISIBLE);
        mTvMore.setText(R.string.release);
        kqValue = SPUtils.getInstance().getString("kq", "15");
        subjectType = SPUtils.getInstance().getString("wl", "1");

        // The order and text of these options must match the string checks in the picker callback,
        // which maps them to codes "1" to "4".
        roleOptions = new ArrayList<>();
        roleOptions.add("孩子父母");
        roleOptions.add("学生本人");
        roleOptions.add("老师");
        roleOptions.add("其他");
    }

    @Override
    public void initData() {
        //读取缓存
        publishCacheKey = "bbs_publish_bean_" + UserUtils.getUid(this);
        // Null when nothing is cached for this key.
        publishBean = (BbsPublishBean) CacheUtils.getInstance().getSerializable(publishCacheKey);
        // Only a non-empty cached role is reused; the other cached fields are not put back into
        // the form.
        if (publishBean != null && EmptyUtils.isNotEmpty(publishBean.getRole())) {
            role = publishBean.getRole();
            mRlType.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        mTvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                // The counter stops at 100 even when more is typed, e.g. 120 characters show
                // "100/100", while submission rejects anything over 100.
                String currentCount = value.length() > 100 ? "100" : value.length() + "";
                mTvZishu.setText(String.format("%s/100", currentCount));
            }
        });
    }


    @OnClick({R.id.tvBack, R.id.tvMore, R.id.rl_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finishPost();
                break;
            case R.id.tvMore:
                // Stored in members because submitSuccess later caches these same values.
                content = mTvContent.getText().toString();
                score = mEtGrade.getText().toString();
                phone = mEtPhone.getText().toString();
                // The checks run as empty content, length, phone, score, then role; only the first
                // failing check shows a toast.
                if (EmptyUtils.isEmpty(content)) {
                    toast("内容不能为空");
                    return;
                }
                // Content must be longer than 8 characters: 8 characters are rejected, 9 pass.
                if (content.length() <= 8) {
                    toast("问题不得少于8个字");
                    return;
                }
                if (content.length() > 100) {
                    toast("问题不得多于100个字");
                    return;
                }
                if (EmptyUtils.isEmpty(phone)) {
                    toast("手机号码不能为空");
                    return;
                }
                if (EmptyUtils.isEmpty(score)) {
                    toast("考分不能为空");
                    return;
                }
                if (EmptyUtils.isEmpty(role)) {
                    toast("身份不能为空");
                    return;
                }
                presenter.submitAnswer(this, kqValue, content, subjectType, score, phone, role);
                break;
            case R.id.rl_type:
                // The keyboard is hidden before the popup opens over the form.
                KeyboardUtils.hideSoftInput(this);
                // null is passed as the current choice, unlike the region popup.
                PopupUtils.showCityChoosePopup(this, mRlType, mIvTypeDrop, roleOptions, null, new RecyclerAdapter<String>() {

                    @Override
                    public void onItemClick(String s) {
                        // Any text other than the first three options maps to "4".
                        if (s.equals("孩子父母")) {
                            role = "1";
                        } else if (s.equals("学生本人")) {
                            role = "2";
                        } else if (s.equals("老师")) {
                            role = "3";
                        } else {
                            role = "4";
                        }
                        mTvType.setText(s);
                    }
                });
                break;
        }
    }

    @Override
    public void submitSuccess() {
        // Written only after a successful submit, so a failed attempt leaves the cache as it was.
        BbsPublishBean bean = new BbsPublishBean();
        bean.setContent(content);
        bean.setKq(kqValue);
        bean.setRole(role);
        bean.setPhone(phone);
        bean.setScore(score);
        bean.setWl(subjectType);
        CacheUtils.getInstance().put(publishCacheKey, bean);

        setResult(RESULT_OK);
        finishPost();
    }

    @Override
    public void submitFail(BaseException e) {
        // The error message is shown in a dialog with one confirm button and null for the other
        // arguments; the form stays open with its inputs.
        DialogUtils.showConfirmDialogWithButtons(this, "", e.getMessage(), null
                , "确定", null, null);
    }
}
