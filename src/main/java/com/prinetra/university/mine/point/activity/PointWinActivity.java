/*
 * Lists the tasks a user can do to earn points, shows the current point total, and links to the
 * point description and to the 30 and 50 coupon challenges. setupViews builds a fixed list of six
 * Point rows whose positions matter: 0 sign-in, 1 comment, 2 share, 3 invite, 4 phone binding, 5
 * profile. The presenter callbacks update those rows by index and refresh the adapter. A broadcast
 * receiver, registered in initViews and unregistered in onDestroy, re-renders the total from
 * Constants.userPoint. The new-user flags are shared through Constants: initData reads them and
 * onPointNewSuccess writes them back.
 */
package com.prinetra.university.mine.point.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.PointWinBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.mine.point.adapter.PointWinAdapter;
import com.prinetra.university.mine.point.bean.Point;
import com.prinetra.university.mine.point.presenter.PointWinPresent;
import com.prinetra.university.mine.point.view.PointWinView;
import com.prinetra.university.mine.user.UserPhoneActivity;
import com.prinetra.university.mine.user.UserProfileActivity;
import com.prinetra.university.share.ShareManager;
import com.prinetra.university.share.SharePopUi;
import com.prinetra.university.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class PointWinActivity extends MyMvpActivity<PointWinView, PointWinPresent> implements PointWinView {

    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.tvMore)
    TextView mMoreTv;
    @BindView(R.id.pointTv)
    TextView pointTv;
    @BindView(R.id.rv_pointWin)
    RecyclerView rv_pointWin;
    /**
     * Row order is fixed by setupViews, and onPointWinSuccess and onPointNewSuccess address rows
     * by index, so inserting or reordering entries shifts what those updates touch.
     */
    private List<Point> points;
    private PointWinAdapter adapter;
    /**
     * Only the DATA_CHANGE action is acted on, although the filter also admits DATA; it shows
     * whatever Constants.userPoint holds when the broadcast is delivered.
     */
    private final BroadcastReceiver dataChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.prinetra.university.DATA_CHANGE")) {
                SpannableString ss = new SpannableString(getString(R.string.mine_point_title, Constants.userPoint));
                pointTv.setText(ss);
            }
        }
    };

    @Override
    public PointWinPresent initPresenter() {
        return new PointWinPresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_win;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // setupViews binds and fills the views before the receiver is registered, so pointTv is
        // already set when a broadcast arrives.
        setupViews();
        registerDataReceiver();
    }

    private void registerDataReceiver() {
        IntentFilter intentFilter = new IntentFilter("com.prinetra.university.DATA");
        intentFilter.addAction("com.prinetra.university.DATA_CHANGE");
        // Registration here is paired with unregistration in onDestroy; the two must stay
        // balanced, because unregistering a receiver that was never registered throws.
        registerReceiver(dataChangeReceiver, intentFilter);
    }

    private void unregisterDataReceiver() {
        unregisterReceiver(dataChangeReceiver);
    }

    private void setupViews() {
        // ButterKnife.bind fills the @BindView fields through PointWinActivity_ViewBinding before
        // any of them are used below.
        ButterKnife.bind(this);
        mTitleTv.setText("赢取积分");
        mMoreTv.setText("积分说明");
        mMoreTv.setTextColor(ContextCompat.getColor(this, R.color.tc_5ba8ff));
        mMoreTv.setVisibility(View.VISIBLE);

        SpannableString ss = new SpannableString(getString(R.string.mine_point_title, Constants.userPoint));
        pointTv.setText(ss);

        points = new ArrayList<>();
        // Three-argument Points start unfinished; the sign-in, comment and share rows open the
        // main screen with positions 3, 1 and 2 respectively.
        Point point = new Point("点击签到", "常规任务", "每日签到");
        point.setWinOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getToMainIntent("app.intent.activity.main.bkdx");
                intent.putExtra("position", 3);
                startActivity(intent);
            }
        });
        points.add(point);
        point = new Point("在高考圈发布一次评论", "常规任务", "每日评论");
        point.setWinOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getToMainIntent("app.intent.activity.main.bkdx");
                intent.putExtra("position", 1);
                startActivity(intent);
            }
        });
        points.add(point);
        point = new Point("分享一次" + getString(R.string.app_name) + "新闻资讯", "常规任务", "每日分享");
        point.setWinOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getToMainIntent("app.intent.activity.main.bkdx");
                intent.putExtra("position", 2);
                startActivity(intent);
            }
        });
        points.add(point);
        point = new Point("邀请好友注册" + getString(R.string.app_name), "邀请好友注册", "邀请好友注册");
        point.setWinOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invite row opens the share flow with the user's uid and the decor view; the
                // collect and report callbacks do nothing.
                UniversityHttpApi.shareUniv(PointWinActivity.this, SharePopUi.NONE, null,
                        false, "", "", UserUtils.getUid(PointWinActivity.this), 6, getWindow().getDecorView(), new ShareManager.ShareActionListener() {
                            @Override
                            public void collect(String sina_name, int share_type) {

                            }

                            @Override
                            public void report(String type, String shareid, String title, int from) {

                            }
                        });
            }
        });
        points.add(point);
        // The two new-user rows take their starting finished state from the cached Constants
        // flags, where only "1" counts as done, so an empty flag shows unfinished until
        // onPointNewSuccess runs.
        point = new Point("绑定个人手机，账号更安全", "新人注册", "绑定手机", "1".equals(Constants.bindFlag));
        point.setWinOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PointWinActivity.this, UserPhoneActivity.class);
                intent.putExtra("type", 3);
                // Request code 1010 is matched in onActivityResult, which reloads the new-user
                // flags after binding returns RESULT_OK.
                startActivityForResult(intent, 1010);
            }
        });
        points.add(point);
        point = new Point("完成个人资料填写", "新人注册", "完善资料", "1".equals(Constants.infoFlag));
        point.setWinOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PointWinActivity.this, UserProfileActivity.class);
                intent.putExtra("is_view", true);
                startActivity(intent);
            }
        });
        points.add(point);

        rv_pointWin.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same points list, so the later in-place edits appear after
        // notifyDataSetChanged.
        adapter = new PointWinAdapter(points);
        rv_pointWin.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {
        presenter.loadPointWin(this);
        // Progress always loads; the new-user flags are fetched only if either cached flag is
        // empty or "0", so with both at "1" the second request is skipped.
        if (EmptyUtils.isEmpty(Constants.bindFlag) || EmptyUtils.isEmpty(Constants.infoFlag) || "0".equals(Constants.bindFlag) || "0".equals(Constants.infoFlag)) {
            presenter.loadPointNew(this);
        }
    }

    @OnClick({R.id.tvBack, R.id.tvMore, R.id.iv_pointWin_30, R.id.iv_pointWin_50})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.tvMore:
                gotoActivity(PointDescActivity.class);
                break;
            case R.id.iv_pointWin_30:
                gotoActivity(PointWin30Activity.class);
                break;
            case R.id.iv_pointWin_50:
                gotoActivity(PointWin50Activity.class);
                break;
        }
    }

    @Override
    public void onPointWinSuccess(PointWinBean bean) {
        // Scores are copied by position onto rows from index 0, one per returned entry; for
        // example, three scores fill the sign-in, comment and share rows and leave the rest
        // untouched.
        List<String> scores = bean.getScores();
        for (int i = 0; i < scores.size(); i++) {
            points.get(i).setScore(scores.get(i));
        }
        // The sign-in row also gets an HTML-styled description that carries the month's sign-in
        // total from getSignTotal.
        points.get(0).setAdditionalDesc("本月累计签到<b><font color='#5ba8ff'>" + bean.getSignTotal() + "</font></b>天，每月签到满10天额外奖励100积分");
        points.get(0).setFinished("1".equals(bean.getSignFlag()));
        points.get(1).setFinished("1".equals(bean.getCommentFlag()));
        points.get(2).setFinished("1".equals(bean.getShareFlag()));
        // The invite row's data text changes only for a non-empty count other than "0"; "2"
        // becomes the completed-2-times text, while "0" keeps the initial text.
        if (EmptyUtils.isNotEmpty(bean.getInviteComplete()) && !"0".equals(bean.getInviteComplete())) {
            points.get(3).setPointData("已完成" + bean.getInviteComplete() + "次");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPointWinError() {

    }

    @Override
    public void onPointNewSuccess(PointWinBean bean) {
        // Writing the flags back to Constants lets the initData check skip loadPointNew on later
        // visits once both are "1".
        Constants.infoFlag = bean.getInfoFlag();
        Constants.bindFlag = bean.getBindFlag();
        points.get(4).setFinished("1".equals(bean.getBindFlag()));
        points.get(5).setFinished("1".equals(bean.getInfoFlag()));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Phone binding finished: refresh the new-user task flags
        if (RESULT_OK == resultCode && 1010 == requestCode) {
            presenter.loadPointNew(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in initViews, so the receiver does not
        // outlive the activity.
        super.onDestroy();
        unregisterDataReceiver();
    }
}
