/*
 * Builds the super VIP detail page, which shows an expert list, a notice text, a service intro,
 * and buttons to contact support or open and choose a plan. initViews computes isNewUser once, and
 * that flag picks both the layout variant and how the plan-choice result is handled.
 * initFragmentData sends two requests through VipExportPresenter, and the results return through
 * the VipExportView callbacks, which fill the shared experts list and the text views. The open and
 * choose buttons go through a login validation chain that launches the pay and choose dialog with
 * request code 4008, and onActivityResult reacts only to that code.
 */
package com.prinetra.university.mine.superVip.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.base.BaseAcitvity;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.university.base.LegacyMvpFragment;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.channel.ChannelFlags;
import com.prinetra.university.hp.consult.HpExpertActivity;
import com.prinetra.university.hp.consult.adapter.ExpertAdapter;
import com.prinetra.university.hp.consult.bean.Expert;
import com.prinetra.university.hp.consult.bean.ExportBean;
import com.prinetra.university.mine.superVip.activity.SuperVipPayChooseExpertDialog;
import com.prinetra.university.mine.superVip.presenter.VipExportPresenter;
import com.prinetra.university.mine.superVip.view.VipExportView;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.prinetra.university.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class SuperVipDetailFragment extends LegacyMvpFragment implements VipExportView {

    private static final String TAG = "SuperVipDetailFragment";
    @BindView(R.id.iv_title)
    ImageView mIvTitle;
    @BindView(R.id.iv_title_two)
    ImageView mIvTitleTwo;
    @BindView(R.id.list_expert)
    MyListView mListExpert;
    @BindView(R.id.tv_service_intro)
    TextView mTvServiceIntro;
    @BindView(R.id.tv_vip_fbi_warn)
    TextView mTvVipFbiWarn;
    @BindView(R.id.tv_customer_online)
    TextView mTvCustomerOnline;
    @BindView(R.id.tv_open_now)
    TextView mTvOpenNow;
    @BindView(R.id.scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.ll_info)
    LinearLayout mLlInfo;
    @BindView(R.id.tv_choose_now)
    TextView mTvChooseNow;
    @BindView(R.id.tv_vip_name)
    TextView mTvVipName;
    @BindView(R.id.tv_true_price)
    TextView mTvTruePrice;
    @BindView(R.id.tv_old_price)
    TextView mTvOldPrice;
    @BindView(R.id.ll_ncee_grade_up)
    LinearLayout mLlNceeGradeUp;
    @BindView(R.id.ll_enroll_probability)
    LinearLayout mLlEnrollProbability;
    @BindView(R.id.ll_form)
    LinearLayout mLlForm;
    @BindView(R.id.ll_interact)
    LinearLayout mLlInteract;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.ll_bottom2)
    LinearLayout mLlBottom2;

    /**
     * Sent with loadExportCode; nothing in this class changes it from "2".
     */
    private String vipType = "2";

    /**
     * The same list instance is held by expertAdapter, so any change to it must be followed by
     * notifyDataSetChanged to show on screen.
     */
    private ArrayList<Expert> experts;
    private ExpertAdapter expertAdapter;

    /**
     * Set only in initViews. It decides which bottom bar is visible and which branch
     * onActivityResult takes for request 4008.
     */
    private boolean isNewUser;

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    public VipExportPresenter createPresenter() {
        return new VipExportPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Must run before any data callback arrives, because onExportSuccess writes into experts
        // and refreshes expertAdapter.
        initExpertList();

        // True only when the super VIP is unexpired and the stored "is_new" value is "0". A
        // missing key defaults to "0", so an unexpired VIP with no stored flag also counts as new.
        isNewUser = UserUtils.isSuperVipNotExpired(getThisActivity()) && "0".equals(SPUtils.getInstance().getString("is_new", "0"));
        // The new-user layout hides the title, info and first bottom bar, shows the second bottom
        // bar, and one second later pops a notice that only one teacher can be chosen and the
        // choice cannot be changed.
        if (isNewUser) {
            mLlTitle.setVisibility(View.GONE);
            mLlInfo.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.GONE);
            mLlBottom2.setVisibility(View.VISIBLE);
            mLlBottom2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.showAlertDialog(getThisActivity(), "温馨提示", "同学您好！报考大学现已全新升级。为了能更连贯地制定高考志愿填报计划，考生仅可选择一位老师进行咨询，一经选择不可更换哦。", null);
                }
            }, 1000);
        }

        // On the channel where ChannelFlags.isCucc() is true, every child of the interact section
        // is removed, which leaves it empty.
        if (ChannelFlags.isCucc()) {
            mLlInteract.removeAllViews();
        }
    }

    private void initExpertList() {
        experts = new ArrayList<>();
        expertAdapter = new ExpertAdapter(mActivity, experts);
        mListExpert.setAdapter(expertAdapter);
        mListExpert.setFocusable(false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initFragmentData() {
        requestData();
    }

    /**
     * Both calls cast presenter to VipExportPresenter, which holds because initPresenter returns
     * one.
     */
    private void requestData() {
        ((VipExportPresenter) presenter).loadExport(mActivity);
        ((VipExportPresenter) presenter).loadExportCode(mActivity, vipType);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.fragment_super_vip_detail;
    }

    /**
     * Shared click handler for the three views wired by the view binding. It tells them apart by
     * view id.
     */
    @OnClick({R.id.tv_customer_online, R.id.tv_open_now, R.id.tv_choose_now})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_customer_online) {
            CommonUtils.startQqChat(getActivity(), getString(R.string.service_qq));
        } else if (id == R.id.tv_open_now || id == R.id.tv_choose_now) {
            // Builds a chain whose callback launches the dialog with request code 4008, the value
            // onActivityResult matches. A LoginValidator is added, then advance() starts the
            // chain. The host activity must be a BaseAcitvity for the cast to succeed.
            SingleCall.getInstance()
                    .addCallback(new ValidCallback() {
                        @Override
                        public void onFinish() {
                            ((BaseAcitvity) mActivity).gotoActivityForResult(SuperVipPayChooseExpertDialog.class, 4008);
                        }
                    }).addValidator(new LoginValidator(mActivity)).advance();
        }
    }

    /**
     * Appends experts rather than replacing them, so a second delivery adds the entries again. The
     * warning view is shown only when open equals "1". The notice lines are joined with no
     * separator, and the line whose index equals special is coloured #ff6666. For example, notice
     * ["A","B","C"] with special "1" gives "ABC" with only "B" coloured. The adapter is refreshed
     * even when result is null.
     */
    @Override
    public void onExportSuccess(ExportBean result) {
        if (result != null) {
            if (result.getInfo() != null) {
                experts.addAll(result.getInfo());
            }
            if (result.getOpen().equals("1")) {
                mTvVipFbiWarn.setVisibility(View.VISIBLE);
            } else {
                mTvVipFbiWarn.setVisibility(View.GONE);
            }
            List<String> s = result.getNotice();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            for (int i = 0; s != null && i < s.size(); i++) {
                String ss = s.get(i);
                SpannableString spannableString = new SpannableString(ss);
                // special is parsed on every pass. An empty special colours no line, and any index
                // outside the list range also colours nothing.
                boolean b = EmptyUtils.isNotEmpty(result.getSpecial()) && i == Integer.valueOf(result.getSpecial());
                if (b) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6666")), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannableStringBuilder.append(spannableString);
            }
            mTvVipFbiWarn.setText(spannableStringBuilder);
        }
        expertAdapter.notifyDataSetChanged();
    }

    @Override
    public void onExportFailure(BaseException e) {

    }

    @Override
    public void onExportFinished() {

    }

    /**
     * Puts the received text into the service intro view exactly as given.
     */
    @Override
    public void onExportMessage(String s) {
        mTvServiceIntro.setText(s);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Among the successful ones, only request 4008 is
        // handled.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 4008:
                // New users get a confirmation dialog only when data is present and carries a
                // "name" extra. Otherwise nothing happens.
                if (isNewUser) {
                    if (data != null) {
                        String name = data.getStringExtra("name");

                        SpannableString title = new SpannableString("温馨提示");
                        SpannableString message = new SpannableString("您已成功选择" + getString(R.string.app_name) + "咨询专家——" + name + "老师为您服务");
                        // The bold span starts at a fixed offset of 16. The two fixed Chinese
                        // parts before the name total 12 characters, so the span covers the name
                        // exactly only when app_name is 4 characters long.
                        message.setSpan(new StyleSpan(Typeface.BOLD), 16, 16 + name.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // When the dialog invokes checkValid, it opens HpExpertActivity with the
                        // extra boolean argument set to true and reports true.
                        BoolChecker boolChecker = new BoolChecker() {
                            @Override
                            public boolean checkValid() {
                                ((BaseAcitvity) getThisActivity()).gotoActivity(HpExpertActivity.class, true);
                                return true;
                            }
                        };
                        DialogUtils.showSpannableAlertDialog(getThisActivity(), title, message, boolChecker);
                    }
                } else {
                    gotoExpertActivity();
                }
                break;
        }
    }

    /**
     * Navigates and finishes the host activity only while the super VIP is unexpired. Otherwise
     * the user stays on this page.
     */
    private void gotoExpertActivity() {
        if (UserUtils.isSuperVipNotExpired(mActivity)) {
            ((BaseAcitvity) mActivity).gotoActivity(HpExpertActivity.class);
            mActivity.finish();
        }
    }
}
