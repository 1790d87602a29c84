/*
 * Shows a service description whose text is fetched from the server for a service type chosen when
 * the screen opens. initViews picks the title, hint and type from the is_from_cucc_not_open extra,
 * the channel and the user's super-VIP state. initData then requests the note for that type, and
 * the success callback writes it into the intro view.
 */
package com.prinetra.university.mine.superVip.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.base.MySimpleActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.channel.ChannelFlags;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.UserUtils;
import com.lzy.okgo.model.Response;

public class SimpleVipIsOpenServiceHintActivity extends MySimpleActivity {
    @BindView(R.id.tvBack) TextView mTvBack;
    @BindView(R.id.ivClose) ImageView mIvClose;
    @BindView(R.id.ivIcon) ImageView mIvIcon;
    @BindView(R.id.tvTitle) TextView mTvTitle;
    @BindView(R.id.ivMenu) ImageView mIvMenu;
    @BindView(R.id.tvMore) TextView mTvMore;
    @BindView(R.id.titleBar) AppBarLayout mTitleBar;
    @BindView(R.id.tv_service_intro) TextView mTvServiceIntro;
    @BindView(R.id.tv_hint) TextView mTvHint;
    /**
     * Default type, used when no branch in initViews overrides it.
     */
    private String serviceType = "1";
    private boolean isFromCuccNotOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_vip_service_hint;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Without extras, isFromCuccNotOpen stays false and the non-cucc branch runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromCuccNotOpen = bundle.getBoolean("is_from_cucc_not_open", false);
        }
        // Precedence: the extra gives "4"; otherwise ChannelFlags.isCucc() gives "3"; otherwise an
        // unexpired super VIP gives "2"; otherwise the default "1" stays. For example, a non-cucc
        // channel with an unexpired super VIP requests type "2".
        if (isFromCuccNotOpen) {
            mTvTitle.setText(R.string.cucc_vip_service_hint);
            mTvHint.setText(R.string.order_hint);
            serviceType = "4";
        } else {
            mTvTitle.setText(R.string.vip_service_title);
            mTvHint.setText(R.string.service_hint);
            if (ChannelFlags.isCucc()) {
                serviceType = "3";
            } else if (UserUtils.isSuperVipNotExpired(this)) {
                serviceType = "2";
            }
        }
    }

    @Override

    public void initData() {
        // Relies on initViews having run first, so serviceType is already settled.
        getServiceNote(this, serviceType);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tvBack)
    public void onViewClicked() {
        finishPost();
    }

    /**
     * 获取服务说明并显示
     */

    public void getServiceNote(final Context context, final String memberType) {
        // The request is asynchronous, so mTvServiceIntro keeps its layout text until onSuccess
        // runs.
        HttpApi.getServiceNote(context,memberType, new HttpCallback<BaseBean<String>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<String>> response) {
                super.onSuccess(response);
                // The description comes from the body's extra data; onError leaves the intro view
                // unchanged.
                mTvServiceIntro.setText(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<String>> response) {
                super.onError(response);

            }
        });
    }
}
