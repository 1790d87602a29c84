/*
 * Lets the user pick one expert from a four-column grid filled from the server, then either binds
 * that expert or opens the payment screen with the expert's id. initViews decides the mode once,
 * from the super VIP status and the stored "is_new" flag, and hides the info block for users who
 * will only bind. initData then fills the shared experts list that the grid adapter reads. A tap
 * on a cell records selectedExpert, and the confirm button branches on isNewUser; both branches
 * end with RESULT_OK and finishing, directly after a successful bind or once the payment screen
 * returns RESULT_OK.
 */
package com.prinetra.university.mine.superVip.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.university.adapter.SimpleTextGridAdapter;
import com.prinetra.university.base.MySimpleActivity;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.consult.bean.Expert;
import com.prinetra.university.hp.consult.bean.ExportBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SuperVipPayChooseExpertDialog extends MySimpleActivity {
    private static final String TAG = "SuperVipPayChooseExpert";
    /**
     * Backing list for expertAdapter, filled only by the expert-list request and indexed by grid
     * position on click, so its order must match what the grid shows.
     */
    private List<IdAndName> experts = new ArrayList<>();
    private SimpleTextGridAdapter expertAdapter;
    /**
     * Stays null until a grid cell is tapped, and the confirm button refuses to go on while it is
     * null.
     */
    private IdAndName selectedExpert;
    
    @BindView(R.id.gv_expert)
    GridView mGridView;
    @BindView(R.id.ll_info)
    LinearLayout mLlInfo;

    /**
     * True when the super VIP has not expired and "is_new" is "0", where a missing value also
     * counts as "0"; it is set once in initViews and not recomputed after a bind.
     */
    private boolean isNewUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.simple_super_vip_choose_expert;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);

        //有super vip && is_new == 0，表示超级vip用户，未绑定过专家
        isNewUser = UserUtils.isSuperVipNotExpired(getThisActivity()) && "0".equals(SPUtils.getInstance().getString("is_new", "0"));
        if (isNewUser){
            mLlInfo.setVisibility(View.GONE);
        }

        expertAdapter = new SimpleTextGridAdapter(this, experts, R.layout.item_choose_expert, true);
        mGridView.setAdapter(expertAdapter);
        mGridView.setNumColumns(4);
    }

    @Override
    public void initData() {
        get_expert_list(this);
    }

    public void get_expert_list(final Context context) {

        HttpApi.postExport(context, new HttpCallback<BaseBean<ExportBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<ExportBean>> response) {
                // Each call appends to whatever experts already holds, turning each Expert's uid
                // and name into an IdAndName the adapter can show.
                for (Expert bean : response.body().getExtraData().getInfo()) {
                    IdAndName name = new IdAndName(bean.getUid(), bean.getName());
                    experts.add(name);
                }
                expertAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<BaseBean<ExportBean>> response) {
                Throwable throwable = response.getException();
                if (throwable instanceof BaseException) {
                    BaseException exception = (BaseException) throwable;
                    // Code "9001" returns without any toast; other BaseException codes show the
                    // server's message, and any other throwable shows a fixed message.
                    if (exception.getCode().equals("9001")) {
                        return;
                    } else {
                        toast(exception.getErrorMessage());
                    }
                } else {
                    toast("其他错误");
                }
            }
        });
    }

    @Override
    protected void initListener() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes experts directly, which lines up because the adapter was
                // built on this same list.
                selectedExpert = experts.get(position);
                // The adapter is given the chosen name and then redrawn, so the highlight moves to
                // the tapped cell.
                expertAdapter.setSelectedText(selectedExpert.getName());
                expertAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A tap on view_blank acts like Back; btn_sure confirms the current choice.
     */
    @OnClick({R.id.view_blank, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_blank:
                this.onBackPressed();
                break;
            case R.id.btn_sure:
                if (selectedExpert == null){
                    toast("请先选择专家！");
                    return;
                }

                if (isNewUser){
                    //如果是有超级vip，但是还未绑定专家情况，首先绑定专家

                    HttpApi.postBindUid(this, selectedExpert.getId(), new HttpCallback<BaseBean<Void>>(this){
                        @Override
                        public void onSuccess(Response<BaseBean<Void>> response) {
                            super.onSuccess(response);
                            DialogUtils.logDebug(TAG, "success msg:" + response.body().getMessage());

                            // Stores the expert as bound, so a later opening of this screen no
                            // longer treats the user as new and goes to payment instead.
                            SPUtils.getInstance().put("is_new", "1");

                            // Reuses the launching Intent as the result, so the caller gets its
                            // own extras back plus the chosen expert's name.
                            Intent intent = getIntent();
                            intent.putExtra("name", selectedExpert.getName());

                            setResult(RESULT_OK, intent);
                            finishPost();
                        }

                        @Override
                        public void onError(Response<BaseBean<Void>> response) {
                            super.onError(response);
                            DialogUtils.logDebug(TAG, "error msg:" + response.getException().getMessage());
                        }
                    });

                }else {
                    Bundle bundle = new Bundle();
                    // The payment screen gets the expert id under "uid"; request code 4008 is the
                    // one onActivityResult waits for.
                    bundle.putString("uid", selectedExpert.getId());

                    //否则，直接去购买
                    gotoActivityForResult(SuperVipPayActivity.class, 4008, bundle);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;

        // Only RESULT_OK from the payment screen closes this one with RESULT_OK; a cancel leaves
        // it open for another choice.
        if (requestCode == 4008) {
            setResult(RESULT_OK);
            this.finishPost();
        }
    }
}
