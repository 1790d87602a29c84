/*
 * Shows the user's stored exam details and switches one fragment container between a self-fill
 * fragment and an auto-fill fragment, gating both on VIP status. initState reads the preferences
 * into the header, then opens self mode for a valid VIP and auto mode plus the open-VIP prompts
 * otherwise. For users without a valid VIP, dispatchTouchEvent consumes release events outside a
 * short list of allowed views. The grade and mode tabs also pass checkVIPForClick, whose failure
 * dialog leads to SimpleVipActivity. After a successful grade edit the header is reloaded and a
 * visible self fragment is refreshed.
 */
package com.prinetra.university.hp.form;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.IComponentCallback;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.Validator;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;

import java.util.ArrayList;
import java.util.List;

public class HpFormMainActivity extends MyActivity {

    private static final String TAG = "HpFormMainActivity";
    private static final int MAX_ROWS = 6;

    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.topView)
    View topView;

    //考生信息（高考分数，意向省份，意向理科）
    @BindView(R.id.userGradeLayout)
    View userGradeLayout;
    @BindView(R.id.userGradeProTv)
    TextView userGradeProTv;
    @BindView(R.id.userGradeWlTv)
    TextView userGradeWlTv;
    @BindView(R.id.userGradeScoreTv)
    TextView userGradeScoreTv;

    //自主填报和自动填报两种功能切换
    @BindView(R.id.selfLayout)
    View selfLayout;
    @BindView(R.id.autoLayout)
    View autoLayout;
    @BindView(R.id.selfTv)
    TextView selfTv;
    @BindView(R.id.selfLine)
    ImageView selfLine;
    @BindView(R.id.autoTv)
    TextView autoTv;
    @BindView(R.id.autoLine)
    ImageView autoLine;
    @BindView(R.id.tv_vip_tip)
    View tv_vip_tip;
    @BindView(R.id.layout_openVIP)
    View layout_openVIP;

    private String proCode;
    private String scoreValue;
    private String wlValue;
    private String subjectValue;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only release events are filtered; because a click completes on release, dropping it here
        // keeps taps on any view outside the list from ever firing.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // A valid VIP means isVip is true and isVipExpired is false, the same test used by
            // checkVIPForClick and initState.
            if (!UserUtils.isVip(this) || UserUtils.isVipExpired(this)) {
                List<View> list = new ArrayList<>();
                list.add(tvBack);
                list.add(userGradeLayout);
                list.add(selfLayout);
                list.add(autoLayout);
                list.add(layout_openVIP);

                // The auto fragment is found by the class-string tag that showFragment assigns,
                // and its tab views join the allowed list so its own tabs still work; when the
                // self fragment is shown instead, nothing is added.
                Fragment currentHome = FragmentHelper.findFragment(getSupportFragmentManager(), R.id.findFragmentLayout, HpFormAutoFragment.class.toString());
                if (currentHome != null && currentHome instanceof HpFormAutoFragment) {
                    list.addAll(((HpFormAutoFragment) currentHome).getTabViews());
                }
                // Raw screen coordinates are passed because the allowed views sit in different
                // parents, the activity layout and the fragment.
                if (!isTouchInViews(ev.getRawX(), ev.getRawY(), list)) {
                    // Returning true consumes the release without calling super, so no child view
                    // receives it.
                    return true;
                }
            }
        }
        //如果touch的是disable view，会返回true，但是没有响应任何事件
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Runs one validator through SingleCall and returns true only when advance() yields SUCCESS;
     * the callback's onFinish does nothing, so callers act solely on the returned boolean.
     */
    public boolean checkVIPForClick() {
        return SingleCall.getInstance()
                .addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                    }
                })
                .addValidator(new Validator() {
                    @Override
                    public boolean isSatisfied() {
                        return UserUtils.isVip(HpFormMainActivity.this) && !UserUtils.isVipExpired(HpFormMainActivity.this);
                    }

                    @Override
                    public void handleFailure() {
                        // On failure a confirm dialog is shown whose confirm action opens
                        // SimpleVipActivity, and the caller gets false and skips its action.
                        DialogUtils.showConfirmDialog(HpFormMainActivity.this, "", "开通VIP后可模拟填报志愿表", new BoolChecker() {
                            @Override
                            public boolean checkValid() {
                                HpFormMainActivity.this.startActivity(new Intent(HpFormMainActivity.this, SimpleVipActivity.class));
                                return true;
                            }
                        }, null);
                    }
                }).advance() == SingleCall.CallbackType.SUCCESS;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.hp_form_main;
    }

    @Override
    public void myInit() {
        // Views must be bound before initState writes to them.
        bindViews3();
        initState();
    }

    private void bindViews3() {
        ButterKnife.bind(this);
        // 1.设置头部标题
        mTitleTv.setText(R.string.hp_form);
    }

    private void initState() {
        loadUserGrade();
        // The mode and the visibility of tv_vip_tip and layout_openVIP are set together here from
        // the same VIP test.
        if (UserUtils.isVip(this) && !UserUtils.isVipExpired(this)) {
            showSelfMode();
            //已经开通VIP不再提示开通VIP
            tv_vip_tip.setVisibility(View.GONE);
            layout_openVIP.setVisibility(View.GONE);
        } else {
            showAutoMode();
            //当未开通VIP时才显示【开通VIP后可模拟填报志愿表】
            tv_vip_tip.setVisibility(View.VISIBLE);
            layout_openVIP.setVisibility(View.VISIBLE);
        }
    }

    private void loadUserGrade() {
        // Each value falls back to its default when the key is missing: kf to "600", kq to "15",
        // wl to "1", subject to the shown placeholder text.
        scoreValue = ConfigPrefs.getInstance(this).getString("kf", "600");
        proCode = ConfigPrefs.getInstance(this).getString("kq", "15");
        wlValue = ConfigPrefs.getInstance(this).getString("wl", "1");
        subjectValue = ConfigPrefs.getInstance(this).getString("subject", "未选科");
        userGradeProTv.setText(CommonUtils.codeToRegionName(proCode));
        // For provinces that pass isAttendanceCode3Or12 the stored subject text is shown as is;
        // for all others the wl code is turned into a name by getWenliName.
        if (CommonUtils.isAttendanceCode3Or12(proCode)) {
            userGradeWlTv.setText(subjectValue);
        } else {
            userGradeWlTv.setText(CommonUtils.getWenliName(wlValue));
        }
        userGradeScoreTv.setText(scoreValue);
    }

    /**
     * The active tab gets the highlight colour and a visible underline while the other turns grey
     * with its underline INVISIBLE, which keeps its space so the tab row does not shift;
     * showAutoMode mirrors this.
     */
    private void showSelfMode() {
        selfLine.setVisibility(View.VISIBLE);
        selfTv.setTextColor(ContextCompat.getColor(this, R.color.tc_5ba8ff));
        autoTv.setTextColor(ContextCompat.getColor(this, R.color.tc_999999));
        autoLine.setVisibility(View.INVISIBLE);
        showFragment(HpFormSelfFragment.class);
    }

    private void showAutoMode() {
        autoTv.setTextColor(ContextCompat.getColor(this, R.color.tc_5ba8ff));
        autoLine.setVisibility(View.VISIBLE);
        selfTv.setTextColor(ContextCompat.getColor(this, R.color.tc_999999));
        selfLine.setVisibility(View.INVISIBLE);
        showFragment(HpFormAutoFragment.class);
    }

    /**
     * The class string is the fragment tag, and dispatchTouchEvent and the grade callback look
     * fragments up by that same tag, so changing it breaks both lookups.
     */
    private void showFragment(Class<? extends Fragment> clz) {
        FragmentHelper.showFragment(getSupportFragmentManager(), R.id.findFragmentLayout, clz, null, clz.toString());
    }

    @OnClick({R.id.tvBack, R.id.userGradeLayout, R.id.selfLayout, R.id.autoLayout, R.id.layout_openVIP})
    public void onClick(View v) {
        // tvBack and layout_openVIP act at once; the other three cases run only when
        // checkVIPForClick passes.
        switch (v.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.userGradeLayout:
                if (checkVIPForClick()) {
                    CC.obtainBuilder("component_match")
                            .setActionName("action_match_grade_mgr")
                            .build()
                            .callAsyncCallbackOnMainThread(new IComponentCallback() {
                                @Override
                                public void onResult(CC cc, com.billy.cc.core.component.CCResult result) {
                                    // Only a successful result reloads the header from
                                    // preferences; the self fragment is then told to loadControls
                                    // only when it exists and is visible, and the auto fragment is
                                    // not refreshed here.
                                    if (result.isSuccess()) {
                                        loadUserGrade();
                                        Fragment currentHome = FragmentHelper.findFragment(getSupportFragmentManager(),
                                                R.id.findFragmentLayout, HpFormSelfFragment.class.toString());
                                        if (currentHome != null && currentHome instanceof HpFormSelfFragment && currentHome.isVisible()) {
                                            ((HpFormSelfFragment) currentHome).loadControls();
                                        }
                                    }
                                }
                            });
                }
                break;
            case R.id.selfLayout:
                if (checkVIPForClick()) {
                    showSelfMode();
                }
                break;
            case R.id.autoLayout:
                if (checkVIPForClick()) {
                    showAutoMode();
                }
                break;
            case R.id.layout_openVIP:
                startActivity(new Intent(this, SimpleVipActivity.class));
                break;
        }
    }

    /**
     * GONE removes topView's space from the layout rather than only hiding it.
     */
    public void show(boolean aShow) {
        topView.setVisibility(aShow ? View.VISIBLE : View.GONE);
    }
}
