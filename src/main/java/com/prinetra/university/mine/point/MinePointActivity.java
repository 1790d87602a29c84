/*
 * Shows a fixed explanation of points: two question texts, each with its first two characters
 * tinted in the theme color, and a list of earning rules built in memory. initViews binds the
 * views first and then fills the list, because loadPoints writes to mList and contentSv, which
 * stay null until ButterKnife.bind runs. The back button closes the screen.
 */
package com.prinetra.university.mine.point;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.mine.point.adapter.PointAdapter;
import com.prinetra.university.mine.point.bean.Point;

import java.util.Vector;

/**
 * 什么是积分，多为问答形式
 */
public class MinePointActivity extends MyActivity {


    @Bind(R.id.tvTitle) TextView mTitleTv;
    @Bind(R.id.mList) ListView mList;
    @Bind(R.id.contentSv) ScrollView contentSv;
    @Bind(R.id.questionOneTv) TextView questionOneTv;
    @Bind(R.id.questionTwoTv) TextView questionTwoTv;

    private PointAdapter adapter;
    private Vector<Point> points;

    @Override
    public int getLayoutId() {
        return R.layout.mine_point;
    }

    @Override
    public void initViews() {
        bindViews();
        loadPoints();
    }

    /**
     * The rows are fixed in code, with no network call. Only the last row passes an empty first
     * argument.
     */
    private void loadPoints(){
        points = new Vector<>();
        points.add(new Point("连续签到7天额外奖励5-10不等的积分","签到","App每日签到","10"));
        points.add(new Point("手机号绑定与第三方账号绑定积分叠加","绑定与注册","用户注册","10"));
        points.add(new Point("手机号绑定与第三方账号绑定积分叠加","绑定与注册","手机号绑定","10"));
        points.add(new Point("手机号绑定与第三方账号绑定积分叠加","绑定与注册","第三方账号绑定","5"));
        points.add(new Point("邀请5个用户后积分加倍","绑定与注册","邀请用户注册","5"));
        points.add(new Point("每日上限5积分","评论与回复评论","评论或点赞专题/动态/帖子","1"));
        points.add(new Point("每日上限12积分","转发分享","转发分享","2"));
        points.add(new Point("每日上限18积分","社区发言","发帖/动态","3"));
        points.add(new Point("","社区发言","帖子上推荐","10"));

        adapter = new PointAdapter(this,points);
        mList.setAdapter(adapter);
        // Resets the outer ScrollView to the top once the list's adapter is set.
        contentSv.smoothScrollTo(0,0);
    }

    private void bindViews() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.mine_point);

        SpannableString ss1 = new SpannableString(getString(R.string.mine_point_q1));
        // Only characters 0 and 1 get the theme color. The string resource must be at least two
        // characters long, or setSpan throws.
        ss1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_color)), 0, 2
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        questionOneTv.setText(ss1);

        SpannableString ss2 = new SpannableString(getString(R.string.mine_point_q2));
        ss2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_color)), 0, 2
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        questionTwoTv.setText(ss2);

    }


    @OnClick({R.id.tvBack})
    public void onClick(View view) {
        // Only tvBack is bound to this handler. Any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }
}
