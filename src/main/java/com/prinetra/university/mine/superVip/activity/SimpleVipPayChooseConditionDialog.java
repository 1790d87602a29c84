/*
 * Shows, as a full-window activity, a choice of three VIP levels with the price and end date for
 * the chosen level, then opens the payment screen. initData requests the level list from HttpApi;
 * on a non-empty reply the list is stored and updateCondition shows the entry whose grade matches
 * classLevel. The level radio buttons change classLevel and refresh the display, the blank area
 * goes back, and the confirm button starts SimpleVipPayActivity with request code 1008. When that
 * screen returns RESULT_OK under 1008, this activity also sets RESULT_OK and finishes.
 */
package com.prinetra.university.mine.superVip.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.MySimpleActivity;
import com.prinetra.university.bean.vip.VipChooseConditionBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.CommonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SimpleVipPayChooseConditionDialog extends MySimpleActivity{
    @BindView(R.id.level3)
    AppCompatRadioButton mLevel3;
    @BindView(R.id.level2)
    AppCompatRadioButton mLevel2;
    @BindView(R.id.level1)
    AppCompatRadioButton mLevel1;
    /**
     * Digit string for the chosen level; it starts at "3", the same value the level3 click sets,
     * and is parsed to an int only when compared.
     */
    private String classLevel = "3";
    @BindView(R.id.payGroup)
    RadioGroup mPayGroup;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.btn_sure)
    Button mBtnSure;

    /**
     * Replaced as a whole by each non-empty server reply; updateCondition reads this list.
     */
    private List<VipChooseConditionBean> conditionList = new ArrayList<>();
    /**
     * Set only when an entry's grade matches classLevel, so it keeps the previous match if no
     * entry matches.
     */
    private VipChooseConditionBean selectedCondition;
    /**
     * Sent under the key "yhid" when the payment screen is opened.
     */
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.simple_vip_choose_condition;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Stretches the window to the full screen in both directions, so the layout's blank area
        // can cover whatever is outside the panel.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {
        get_vip_case_list(this);
    }

    public void get_vip_case_list(Context context){
        HttpApi.getVipChooseConditions(context,  new HttpCallback<BaseBean<List<VipChooseConditionBean>>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<List<VipChooseConditionBean>>> response) {
                super.onSuccess(response);
                // An empty or missing list keeps the old list and leaves the shown price and time
                // as they were.
                if(EmptyUtils.isNotEmpty(response.body().getExtraData())){
                    conditionList = response.body().getExtraData();
                    updateCondition();
                }
            }

            @Override
            public void onError(Response<BaseBean<List<VipChooseConditionBean>>> response) {
                super.onError(response);
            }

        });
    }

    private void updateCondition(){
        // The loop has no break, so when several entries share a grade the last one wins; for
        // grades [3, 2, 1] with classLevel "2", index 1 is picked and its end date and "¥" price
        // are shown.
        for (int i =0;i<conditionList.size();i++){
            if(conditionList.get(i).getHGrade() == DataUtils.str2Int(classLevel)){
                selectedCondition = conditionList.get(i);
                String time = CommonUtils.formatDay(selectedCondition.getEtime());
                mTvTime.setText(time);
                mTvPrice.setText("¥"+selectedCondition.getMoney());
            }
        }

    }


    /**
     * One handler serves all five ids and branches on the clicked view's id.
     */
    @OnClick({R.id.level3,R.id.level2,R.id.level1,R.id.view_blank,R.id.btn_sure})
    public void onViewClicked(View view) {

        int i = view.getId();
        if (i == R.id.view_blank) {
            onBackPressed();
        } else if (i == R.id.level3) {
            classLevel = "3";
            updateCondition();
        } else if (i == R.id.level2) {
            classLevel = "2";
            updateCondition();
        } else if (i == R.id.level1) {
            classLevel = "1";
            updateCondition();
        } else if (i == R.id.btn_sure) {
            Bundle bundle = new Bundle();
            bundle.putString("CLASS_LEVEL", classLevel);
            bundle.putString("yhid", userId);
            // The 1008 request code must match the case in onActivityResult, or a successful
            // payment would not close this screen.
            gotoActivityForResult(SimpleVipPayActivity.class, 1008,bundle);

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed payment leaves this screen open, so the user can pick again.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1008:
                // Passes the payment success on to whatever opened this screen before closing it.
                setResult(Activity.RESULT_OK);
                finishPost();
                break;
            default:
                break;
        }
    }
}
