/*
 * Runs a coupon screen in one of two modes chosen by the is_view intent extra. In view mode it
 * shows an existing coupon (5 or 30 yuan, by is_new) with its deadline and an enabled use button
 * that opens VIP payment with the coupon id. Otherwise it lists a comment goal and a dynamic-post
 * goal, loads progress through PointWin30Present, rebinds the task rows in onPointWinSuccess, and
 * enables exchange only when both goals are met. Payment returns through onActivityResult under
 * request code 1008.
 */
package com.prinetra.university.mine.point.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.PointWin30Bean;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.common_work.R;
import com.prinetra.university.mine.point.bean.Point;
import com.prinetra.university.mine.point.presenter.PointWin30Present;
import com.prinetra.university.mine.point.view.PointWin30View;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.vipnav.VipActivityLauncher;
import com.lzy.okgo.model.Response;

import java.util.Locale;

/**
 * 30元赢取优惠券
 */
public class PointWin30Activity extends MyMvpActivity<PointWin30View,PointWin30Present> implements PointWin30View {

    @BindView(R.id.layout_share)
    View layout_share;
    @BindView(R.id.layout_comment)
    View layout_comment;
    @BindView(R.id.layout_task)
    View layout_task;
    @BindView(R.id.exchangeTv)
    TextView mExchangeTv;
    @BindView(R.id.iv_coupon)
    ImageView mIvCoupon;
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.tv_task)
    View tv_task;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * Set once from the intent in initViews; decides the layout, whether progress is loaded and
     * what the exchange button does.
     */
    private boolean isViewMode;
    private boolean isNewCoupon;
    /**
     * couponId comes from the yhid extra in view mode, or from the exchange response otherwise; it
     * is what VIP payment receives.
     */
    private String couponId,couponDeadline;
    /**
     * Both goals are 3; they feed the task texts, the progress fraction and the finished test.
     */
    private final int commentGoal = 3;
    private final int dynamicGoal = 3;

    @Override
    public PointWin30Present initPresenter() {
        return new PointWin30Present();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pointwin_30;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Intent i =getIntent();
        isViewMode = i.getBooleanExtra("is_view",false);
        isNewCoupon = i.getBooleanExtra("is_new",false);
        if (isViewMode) {
            couponId = i.getStringExtra("yhid");
            if (isNewCoupon) {
                mTitleTv.setText("5元优惠券");
                mIvCoupon.setImageResource(R.drawable.point_win_5_detail);
            } else {
                mTitleTv.setText("30元优惠券");
                mIvCoupon.setImageResource(R.drawable.point_win_30_detail);
            }
            couponDeadline = i.getStringExtra("yhqtime");
            // The yhqtime extra is parsed to a number and formatted as a day for the deadline tip;
            // the task area is hidden because view mode shows no progress.
            long timespan = DataUtils.str2Long(couponDeadline);
            tv_tip.setText(getString(R.string.mine_point_tip_detail_deadline, CommonUtils.formatDay(timespan)));
            tv_task.setVisibility(View.GONE);
            layout_task.setVisibility(View.GONE);
            mExchangeTv.setText("立即使用");
            mExchangeTv.setEnabled(true);
        } else {
            mTitleTv.setText("优惠券活动");
            // These rows carry no progress yet; onPointWinSuccess rebinds them once counts arrive,
            // and since bindPointItem only replaces a listener when the Point has one, a rebind
            // without a listener keeps the ones set here.
            bindPointItem(
                    new Point(String.format(Locale.CHINESE, "在" + getString(R.string.app_name) + "高考圈的专题里发布%d次评论", commentGoal),
                            "", String.format(Locale.CHINESE, "%d次评论", commentGoal), "", "")
                            .setWinOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent i = getToMainIntent("app.intent.activity.main.bkdx");
                                    i.putExtra("position",1);
                                    startActivity(i);
                                }
                            }), layout_comment);
            bindPointItem(
                    new Point(String.format(Locale.CHINESE, "在" + getString(R.string.app_name) + "高考圈发布%d次动态", dynamicGoal),
                            "", String.format(Locale.CHINESE, "%d次动态", dynamicGoal), "", "")
                            .setWinOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent i = getToMainIntent("app.intent.activity.main.bkdx");
                                    i.putExtra("position",1);
                                    startActivity(i);
                                }
                            }), layout_share);
        }
    }

    /**
     * Fills one task row's title, mark and progress texts from point. The button is only ever
     * disabled here, never re-enabled, so a row shown as finished stays so across later binds.
     */
    private void bindPointItem(Point point, View v) {
        TextView tv_title = (TextView)v.findViewById(R.id.tv_title);
        TextView tv_mark = (TextView)v.findViewById(R.id.tv_mark);
        TextView tv_pointData = (TextView)v.findViewById(R.id.tv_pointData);
        Button btn_winStatus = (Button)v.findViewById(R.id.btn_winStatus);
        tv_title.setText(point.getType());
        tv_mark.setText(point.getMark());
        tv_pointData.setText(point.getPointData());
        if (point.isFinished()) {
            btn_winStatus.setText(R.string.finished);
            btn_winStatus.setEnabled(false);
        }
        if (point.getWinOnClickListener() != null) {
            btn_winStatus.setOnClickListener(point.getWinOnClickListener());
        }
    }

    @Override
    public void initData() {
        // View mode shows a coupon that already exists, so no task progress is requested.
        if(!isViewMode) {
            presenter.loadPointWin30(this);
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvBack,R.id.exchangeTv})
    public void onClick(View view){
        int id = view.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else if (id == R.id.exchangeTv) {
            // View mode: the coupon already exists, so the button goes straight to VIP payment
            // with its id.
            if (isViewMode) {
                Bundle bundle = new Bundle();
                bundle.putString("yhid", couponId);
                VipActivityLauncher.startVipPay(this, bundle, 1008);
            } else {
                // Exchange mode is reachable only after onPointWinSuccess enables the button.
                // couponId is stored from the response before the dialog appears, so payment from
                // the dialog uses the new id.
                HttpApi.postKeyString(this, "500", new HttpCallback<BaseBean<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseBean<String>> response) {
                        super.onSuccess(response);
                        couponId = response.body().getExtraData();
                        // One checker opens VIP payment with the new coupon under request code
                        // 1008, the other closes this screen.
                        DialogUtils.showConfirmDialogWithButtons(getContext(), null,
                                "恭喜！您的" +
                                        "VIP兑换券已兑换成功",
                                "取消","前往开通VIP", new BoolChecker() {
                                    @Override
                                    public boolean checkValid() {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("yhid", couponId);
                                        VipActivityLauncher.startVipPay(PointWin30Activity.this, bundle, 1008);
                                        return false;
                                    }
                                }, new BoolChecker() {
                                    @Override
                                    public boolean checkValid() {
                                        finish();
                                        return false;
                                    }
                                });
                    }

                    @Override
                    public void onError(Response<BaseBean<String>> response) {
                        super.onError(response);
                        DialogUtils.showToast(getContext(), response.getException().getMessage());
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the coupon screen when payment started from the use button or the exchange dialog
        // reports RESULT_OK; other results leave it open.
        if (requestCode == 1008 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onPointWinSuccess(PointWin30Bean bean) {
        // Counts arrive as strings and are converted before comparison with the goals.
        int dynamicCount = DataUtils.str2Int(bean.getDongtaiCount());
        int commentCount = DataUtils.str2Int(bean.getCommentCount());

        // Progress text is empty for a count of 0 and otherwise count over goal: 2 posts gives
        // 进度2/3 and unfinished, 4 gives 进度4/3 and finished since 4 >= 3.
        Point dynamicPoint = new Point(String.format(Locale.CHINESE, "在" + getString(R.string.app_name) + "高考圈发布%d次动态", dynamicGoal),
                "", String.format(Locale.CHINESE, "%d次动态", dynamicGoal), "", dynamicCount == 0 ? "" : String.format(Locale.CHINESE, "进度%d/%d", dynamicCount, dynamicGoal), dynamicCount >= dynamicGoal);
        bindPointItem(dynamicPoint, layout_comment);

        Point commentPoint = new Point(String.format(Locale.CHINESE, "在" + getString(R.string.app_name) + "高考圈的专题里发布%d次评论", commentGoal),
                "", String.format(Locale.CHINESE, "%d次评论", commentGoal), "", commentCount == 0 ? "" : String.format(Locale.CHINESE, "进度%d/%d", commentCount, commentGoal), commentCount >= commentGoal);
        bindPointItem(commentPoint, layout_share);

        // Example: 3 dynamic posts and 2 comments leave the button disabled; 3 and 3 enable it.
        mExchangeTv.setEnabled(dynamicCount >= dynamicGoal && commentCount >= commentGoal);
    }

    @Override
    public void onPointWinError() {

    }
}
