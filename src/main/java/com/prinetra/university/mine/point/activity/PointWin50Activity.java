/*
 * Shows a coupon challenge in one of two modes chosen from the launching Intent. View mode
 * displays a coupon the user already holds, with its deadline and a use button. Task mode lists
 * two goals, a number of posts and a number of likes, and enables exchange once both are reached.
 * In task mode initViews binds placeholder rows, initData asks the presenter for progress, and
 * onPointWinSuccess rebinds the rows with counts and toggles the exchange button. The exchange
 * click posts a request, stores the returned coupon id in couponId and offers the VIP payment
 * page, and a RESULT_OK from that page (request code 1008) closes the activity.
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
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.PointWin50Bean;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.common_work.R;
import com.prinetra.university.mine.point.bean.Point;
import com.prinetra.university.mine.point.presenter.PointWin50Present;
import com.prinetra.university.mine.point.view.PointWin50View;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.vipnav.VipActivityLauncher;
import com.lzy.okgo.model.Response;

import java.util.Locale;

public class PointWin50Activity extends MyMvpActivity<PointWin50View, PointWin50Present> implements PointWin50View {

    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.exchangeTv)
    TextView mExchangeTv;
    @BindView(R.id.iv_coupon)
    ImageView mIvCoupon;
    @BindView(R.id.layout_task)
    View layout_task;
    @BindView(R.id.layout_good)
    View layout_good;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Targets the fetched counts are compared against; they are also formatted into the row titles
     * and labels, so changing one changes both the text and the completion test.
     */
    private final int dynamicGoal = 5;
    private final int likeGoal = 10;

    /**
     * Read once in initViews from the is_view extra; it picks the layout mode there, decides
     * whether initData loads progress, and selects the branch the exchange click takes.
     */
    private boolean isViewMode;
    private boolean isNewUser;
    /**
     * Holds the coupon id, taken from the yhid extra in view mode or from the exchange response's
     * extra data in task mode; it is what gets passed on to the VIP payment page.
     */
    private String couponId;
    private String couponTime;
    @BindView(R.id.layout_like)
    View layout_like;


    /**
     * Fills one task row's title, mark and data text from a Point and wires its action button. The
     * button is switched to the finished label and disabled only when the point is finished; an
     * unfinished point leaves the button's current state as it is. A null listener likewise leaves
     * any earlier listener in place.
     */
    private void bindPointItem(Point point, View layout) {
        TextView tv_title = layout.findViewById(R.id.tv_title);
        TextView tv_mark = layout.findViewById(R.id.tv_mark);
        TextView tv_pointData = layout.findViewById(R.id.tv_pointData);
        Button btn_winStatus = layout.findViewById(R.id.btn_winStatus);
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
    public PointWin50Present initPresenter() {
        return new PointWin50Present();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pointwin_50;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Both flags default to false, so a launch without these extras opens task mode.
        isViewMode = getIntent().getBooleanExtra("is_view", false);
        isNewUser = getIntent().getBooleanExtra("is_new", false);
        if (isViewMode) {
            couponId = getIntent().getStringExtra("yhid");
            if (isNewUser) {
                mTitleTv.setText("10元优惠券");
                mIvCoupon.setImageResource(R.drawable.point_win_10_detail);
            } else {
                mTitleTv.setText("50元优惠券");
                mIvCoupon.setImageResource(R.drawable.point_win_50_detail);
            }
            couponTime = getIntent().getStringExtra("yhqtime");
            // The yhqtime extra is parsed to a long by DataUtils.str2Long and formatted as a day
            // for the deadline tip.
            long l = DataUtils.str2Long(couponTime);
            tv_tip.setText(getString(R.string.mine_point_tip_detail_deadline, CommonUtils.formatDay(l)));
            // The task rows are hidden in view mode, and the exchange button is enabled straight
            // away because the coupon is already held.
            layout_task.setVisibility(View.GONE);
            mExchangeTv.setText("立即使用");
            mExchangeTv.setEnabled(true);
        } else {
            mTitleTv.setText("优惠券活动");
            Point point;
            // These placeholder rows have empty progress and use the constructor without a
            // finished flag; onPointWinSuccess later replaces them with rows carrying the fetched
            // counts.
            point = new Point(String.format(Locale.CHINESE, "在" + getString(R.string.app_name) + "高考圈发布%d次动态", dynamicGoal), "", String.format(Locale.CHINESE, "%d次动态", dynamicGoal), "", "");
            // Both task rows open the main screen through getToMainIntent with the same action and
            // position 1.
            point.setWinOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = getToMainIntent("app.intent.activity.main.bkdx");
                    intent.putExtra("position", 1);
                    startActivity(intent);
                }
            });
            bindPointItem(point, layout_good);
            point = new Point(String.format(Locale.CHINESE, "在" + getString(R.string.app_name) + "高考圈的动态获取%d次赞", likeGoal), "", String.format(Locale.CHINESE, "%d次获赞", likeGoal), "", "");
            point.setWinOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = getToMainIntent("app.intent.activity.main.bkdx");
                    intent.putExtra("position", 1);
                    startActivity(intent);
                }
            });
            bindPointItem(point, layout_like);
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void initData() {
        // View mode needs no progress, so the presenter is asked only in task mode; its result
        // arrives in onPointWinSuccess or onPointWinError.
        if (!isViewMode) {
            presenter.loadPointWin50(this);
        }
    }

    @OnClick({R.id.tvBack, R.id.exchangeTv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.exchangeTv:
                // In view mode the stored id goes straight to the VIP payment page with request
                // code 1008, which onActivityResult checks.
                if (isViewMode) {
                    Bundle bundle = new Bundle();
                    bundle.putString("yhid", couponId);
                    VipActivityLauncher.startVipPay(this, bundle, 1008);
                } else {
                    // Task mode first exchanges through HttpApi.postKeyString; the id in the
                    // body's extra data replaces couponId before the dialog uses it.
                    HttpApi.postKeyString(this, "1000", new HttpCallback<BaseBean<String>>(this) {
                        @Override
                        public void onSuccess(Response<BaseBean<String>> response) {
                            super.onSuccess(response);
                            couponId = response.body().getExtraData();
                            // Two checkers are passed: one opens VIP payment with the new id and
                            // request code 1008, the other finishes this activity; both return
                            // false.
                            DialogUtils.showConfirmDialogWithButtons(getContext(), null, "恭喜！您的VIP兑换券已兑换成功", "取消", "前往开通VIP", new BoolChecker() {
                                        @Override
                                        public boolean checkValid() {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("yhid", couponId);
                                            VipActivityLauncher.startVipPay(PointWin50Activity.this, bundle, 1008);
                                            return false;
                                        }
                                    },
                                    new BoolChecker() {
                                        @Override
                                        public boolean checkValid() {
                                            PointWin50Activity.this.finish();
                                            return false;
                                        }
                                    });
                        }

                        @Override
                        public void onError(Response<BaseBean<String>> response) {
                            super.onError(response);
                            // The failure text is taken from the response's exception message and
                            // shown in a message dialog.
                            DialogUtils.showMessageDialog(getContext(), response.getException().getMessage(), null);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onPointWinSuccess(PointWin50Bean bean) {
        // Counts are parsed with DataUtils.str2Int: likeCount from getMax and dynamicCount from
        // getDongtaiCount.
        String uid = bean.getMax_id();
        int likeCount = DataUtils.str2Int(bean.getMax());
        int dynamicCount = DataUtils.str2Int(bean.getDongtaiCount());
        Point point;
        point = new Point(String.format(Locale.CHINESE, "在" + getString(R.string.app_name) + "高考圈发布%d次动态", dynamicGoal), "", String.format(Locale.CHINESE, "%d次动态", dynamicGoal), "", "进度" + dynamicCount + "/" + dynamicGoal, dynamicCount >= dynamicGoal);
        // The rebuilt points set no click listener, so bindPointItem keeps the listener attached
        // in initViews.
        bindPointItem(point, layout_good);
        // The like row shows progress text only when getMax_id is non-empty, but its finished
        // state still follows likeCount; with likeCount 7 and a non-empty id it reads progress
        // 7/10 and stays unfinished.
        point = new Point(String.format(Locale.CHINESE, "在" + getString(R.string.app_name) + "高考圈的动态获取%d次赞", likeGoal), "", String.format(Locale.CHINESE, "%d次获赞", likeGoal), "", (EmptyUtils.isEmpty(uid) ? "" : "进度" + likeCount + "/" + likeGoal), likeCount >= likeGoal);
        bindPointItem(point, layout_like);

        // Exchange is enabled only when both goals are met: dynamicCount 5 with likeCount 9 leaves
        // it disabled, while 5 with 10 enables it.
        mExchangeTv.setEnabled(likeCount >= likeGoal && dynamicCount >= dynamicGoal);
    }

    @Override
    public void onPointWinError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Close once the VIP page reports success
        if (requestCode == 1008 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
