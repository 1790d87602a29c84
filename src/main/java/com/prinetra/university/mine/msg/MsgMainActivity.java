package com.prinetra.university.mine.msg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.ExeResult;
import com.prinetra.university.common_work.R;
import com.prinetra.university.mine.bean.MsgCount;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;

public class MsgMainActivity extends MyActivity {
    // true while the notice tab is the selected one
    private boolean noticeSelected=false;
    private static final String TAG="MsgMainActivity";

    @BindView(R.id.msgLayout)
    RelativeLayout msgLayout;
    @BindView(R.id.noticeLayout)
    RelativeLayout noticeLayout;
    @BindView(R.id.msgTv)
    TextView msgTv;
    @BindView(R.id.noticeTv)
    TextView noticeTv;
    @BindView(R.id.msgIv)
    ImageView msgIv;
    @BindView(R.id.noticeIv)
    ImageView noticeIv;
    @Override
    public void myInit() {
        initView();
        loadMsgCount();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.mine_msg;
    }

    private void initView() {
        ButterKnife.bind(this);
    }

    private void loadMsgCount() {
        UniversityHttpApi.getMsgCount(this, new ActionCallback() {
            @Override
            public void action(Object entity) {
                ExeResult result =  (ExeResult) entity;
                if (result != null && result.isSuccess()) {
                    MsgCount msgCount = (MsgCount) result.getExtraData();
                    String plCount = msgCount.getPl_count();
                    String atCount = msgCount.getAt_count();
                    String fsCount = msgCount.getFs_count();
                    String zanCount = msgCount.getZan_count();
                    String tz_count = msgCount.getTz_count();
                    if(DataUtils.str2Int(tz_count)>0){
                        noticeIv.setVisibility(View.VISIBLE);
                    }
                    if(DataUtils.str2Int(plCount)>0||DataUtils.str2Int(atCount)>0
                            ||DataUtils.str2Int(fsCount)>0||DataUtils.str2Int(zanCount)>0){
                        msgIv.setVisibility(View.VISIBLE);
                    }
                    Bundle msgBundle = new Bundle();
                    msgBundle.putString("pl_count",plCount);
                    msgBundle.putString("at_count",atCount);
                    msgBundle.putString("fs_count",fsCount);
                    msgBundle.putString("zan_count",zanCount);
                    switchFragment(MsgFragment.class,msgBundle);

                }
            }
        });
    }

    private void switchFragment(final Class<? extends Fragment> clx, Bundle bundle){
        FragmentHelper.showFragment(getSupportFragmentManager(),R.id.mainFragmentLayout,clx,bundle,clx.toString());
    }

    public void hideNoticeIv(){
        noticeIv.setVisibility(View.GONE);
    }
    public void hideMsgIv(){
        msgIv.setVisibility(View.GONE);
    }

    @OnClick({R.id.backTv,R.id.msgLayout,R.id.noticeLayout})
    public void onClick(View v){
        int id = v.getId();
        if (id == R.id.backTv) {
            finish();

        } else if (id == R.id.msgLayout) {
            if (noticeSelected) {
                noticeSelected = false;
                msgTv.setTextColor(ContextCompat.getColor(this, R.color.white));
                msgLayout.setBackgroundResource(R.drawable.major_left_theme_bg);
                noticeTv.setTextColor(ContextCompat.getColor(this, R.color.tc_5ba8ff));
                noticeLayout.setBackgroundResource(R.drawable.major_right_normal_bg);
                switchFragment(MsgFragment.class, null);
            }
        } else if (id == R.id.noticeLayout) {
            if (!noticeSelected) {
                noticeSelected = true;
                noticeTv.setTextColor(ContextCompat.getColor(this, R.color.white));
                noticeLayout.setBackgroundResource(R.drawable.major_right_theme_bg);
                msgTv.setTextColor(ContextCompat.getColor(this, R.color.tc_5ba8ff));
                msgLayout.setBackgroundResource(R.drawable.major_left_normal_bg);
                switchFragment(NoticeFragment.class,null);
            }
        }
    }
}
