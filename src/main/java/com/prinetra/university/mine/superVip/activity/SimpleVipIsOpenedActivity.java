/*
 * Shows the member page for a user whose VIP is already open. initViews fills the header with the
 * avatar, nickname and formatted VIP end date, then shows or hides sections according to
 * ChannelFlags.isCucc(). onViewClicked sends each tappable row to another screen, a form component
 * call, a QQ chat, or a SingleCall validator chain. The MyMvpActivity base uses initPresenter and
 * getLayoutId. UserUtils.isSuperVip sets both the banner's selected state and the screen the
 * banner opens.
 */
package com.prinetra.university.mine.superVip.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.channel.ChannelFlags;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.consult.HpExpertActivity;
import com.prinetra.university.hp.pro.HpVipProActivity;
import com.prinetra.university.mine.superVip.presenter.VipSimplePresenter;
import com.prinetra.university.mine.superVip.view.VipEmptyView;
import com.prinetra.university.ui.bbs.activity.InteractActivity;
import com.prinetra.university.ui.exam.activity.ScoreRaiseActivity;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.SuperVipValidator;
import com.prinetra.university.valid.validator.TempHideValidator;

public class SimpleVipIsOpenedActivity extends MyMvpActivity<VipEmptyView, VipSimplePresenter> implements VipEmptyView {

    private static final String TAG = "SimpleVipIsOpenedActivity";
    @BindView(R.id.tvBack)
    TextView mTvBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivMenu)
    ImageView mIvMenu;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tvMore)
    TextView mTvMore;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_vip_time)
    TextView mTvVipTime;
    @BindView(R.id.ll_ncee_grade_up)
    LinearLayout mLlNceeGradeUp;
    @BindView(R.id.ll_enroll_probability)
    LinearLayout mLlEnrollProbability;
    @BindView(R.id.ll_form)
    LinearLayout mLlForm;
    @BindView(R.id.ll_interact)
    LinearLayout mLlInteract;
    /**
     * Declared as a plain View rather than an ImageView, so only generic View calls such as
     * setSelected and setVisibility are made on it.
     */
    @BindView(R.id.iv_super_vip_banner)
    View mIvSuperVipBanner;
    @BindView(R.id.rl_service_hint)
    RelativeLayout mRlServiceHint;
    @BindView(R.id.rl_common_question)
    RelativeLayout mRlCommonQuestion;
    @BindView(R.id.rl_custom_center)
    RelativeLayout mRlCustomCenter;
    @BindView(R.id.scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.ll_interact_hint)
    LinearLayout mLlInteractHint;
    @BindView(R.id.rl_vip_exit)
    RelativeLayout mRlVipExit;

    @Override
    public VipSimplePresenter initPresenter() {
        return new VipSimplePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_vip_is_opened;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.my_vip);
        // The banner is selected only for super VIP users. This runs before the channel check,
        // which may then hide the banner entirely.
        mIvSuperVipBanner.setSelected(UserUtils.isSuperVip(this));
        String photo = Constants.userHead;
        // relative photo paths are resolved against the image host
        if (photo != null && !photo.startsWith("http")) {
            // Example: "/u/1.png" becomes Constants.IMAGE_URL_PREFIX + "/u/1.png". A null photo is passed
            // to the loader unchanged.
            photo = Constants.IMAGE_URL_PREFIX + photo;
        }
        ImageLoaderUtil.getInstance().loadImage(photo, R.drawable.user_default_icon, mIvHead);
        mTvName.setText(UserUtils.getNickname(this));
        // The stored VIP end time is parsed with Long.valueOf, formatted by CommonUtils.formatDay
        // and appended to the hint string, giving the hint text followed by the formatted day.
        String time = getString(R.string.simple_vip_effect_time_hint) + CommonUtils.formatDay(Long.valueOf(UserUtils.getVipEndTime(this)));
        mTvVipTime.setText(time);
        // The two branches are mirror images. When isCucc() is true, the exit row is shown and the
        // interact hint and banner are hidden. Otherwise the exit row is hidden and the hint and
        // banner are shown.
        if (ChannelFlags.isCucc()) {
            // Only the children of mLlInteract are removed. The layout itself stays in place and
            // keeps its click binding.
            mLlInteract.removeAllViews();
            mRlVipExit.setVisibility(View.VISIBLE);
            mLlInteractHint.setVisibility(View.GONE);
            mIvSuperVipBanner.setVisibility(View.GONE);
        } else {
            mRlVipExit.setVisibility(View.GONE);
            mLlInteractHint.setVisibility(View.VISIBLE);
            mIvSuperVipBanner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The binding class routes every id in this list to this method. The switch branches on the
     * clicked view's id, and an id without a case does nothing.
     */
    @OnClick({R.id.tvBack, R.id.rl_vip_exit,R.id.ll_ncee_grade_up, R.id.ll_enroll_probability, R.id.ll_form, R.id.ll_interact, R.id.rl_service_hint, R.id.rl_common_question,R.id.rl_custom_center,R.id.iv_super_vip_banner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finishPost();
                break;
            case R.id.ll_ncee_grade_up:
                gotoActivity(ScoreRaiseActivity.class);
                break;
            case R.id.ll_enroll_probability:
                // The HpVipProActivity launch is registered as the chain's finish callback,
                // TempHideValidator is added, and advance() starts the chain. The screen opens
                // only once the chain reaches onFinish.
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        gotoActivity(HpVipProActivity.class);
                    }
                }).addValidator(new TempHideValidator(activity)).advance();
                break;
            case R.id.ll_form:
                // When result.isSuccess() is false, the whole result's toString() is toasted; otherwise
                // nothing is shown here.
                CC.obtainBuilder("COMPONENT_FORM").setActionName("COMPONENT_FORM_ACTION_GOTO_EDIT").build()
                        .callAsyncCallbackOnMainThread(new IComponentCallback() {
                            @Override
                            public void onResult(CC cc, CCResult result) {
                                if (!result.isSuccess()) {
                                    ToastUtils.showShortToast(result.toString());
                                }
                            }
                        });
                break;
            case R.id.ll_interact:
                gotoActivity(InteractActivity.class);
                break;
            case R.id.rl_service_hint:
                gotoActivity(SimpleVipIsOpenServiceHintActivity.class);
                break;
            case R.id.rl_common_question:
                gotoActivity(SimpleVipQuestionActivity.class);
                break;

            case R.id.rl_vip_exit:
                gotoActivity(CuccSimpleVipExitActivity.class);
                break;
            case R.id.rl_custom_center:
                // Opens a QQ chat with the service number taken from the string resources.
                CommonUtils.startQqChat(this,getString(R.string.service_vip_qq));
                break;
            case R.id.iv_super_vip_banner:
                // Uses the same SingleCall pattern as the enroll-probability row, but with
                // SuperVipValidator guarding the callback.
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        // HpExpertActivity opens only when the user is a super VIP and the stored
                        // "is_new" value is "1". A missing value defaults to "0", so, for example,
                        // a super VIP with no stored flag goes to SuperVipActivity.
                        if (UserUtils.isSuperVip(getThisActivity()) && "1".equals(SPUtils.getInstance().getString("is_new", "0"))) {
                            gotoActivity(HpExpertActivity.class);
                        } else {
                            gotoActivity(SuperVipActivity.class);
                        }
                    }
                }).addValidator(new SuperVipValidator(this)).advance();
                break;
        }
    }


    /**
     * Nothing is loaded here; all screen content comes from locally stored user data read in
     * initViews.
     */
    @Override
    public void initData() {

    }

    /**
     * Left empty because every click handler is attached through the binding class.
     */
    @Override
    protected void initListener() {
    }
}
