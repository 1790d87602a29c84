/*
 * Fetches the user's expert to fill the expert card, and in a separate request replaces the shared
 * auto-reply list. The two requests are independent and neither depends on the other finishing
 * first. Tapping the conversation row does nothing until the expert has loaded. After that, it
 * first calls checkChat. Only inside that callback does it store the greeting tip, clear the
 * unread badge and open HpConsultActivity with the expert's avatar, id and name. The back control
 * just finishes the screen.
 */
package com.prinetra.university.hp.consult;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.consult.bean.AutoChat;
import com.prinetra.university.hp.consult.bean.Expert;
import com.prinetra.university.hp.consult.bean.ExpertStatus;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The super-VIP member's personal expert: the expert's card and the conversation with them. The
 * conversation row shows the latest message and unread count that HttpRequestManager hands in while
 * this screen is on top; tapping it opens HpConsultActivity. The auto-reply questions and the
 * greeting tip kept here are read by ChatAdapter.
 */
public class HpExpertActivity extends MyActivity {
    /**
     * Static, so it outlives this activity and is shared with every reader of getAutoChats. It is
     * replaced only when a fetch returns a non-null list, so an earlier list survives a later
     * empty response.
     */
    private static final List<AutoChat> autoChats = new ArrayList<>();
    /**
     * Null until the first successful checkChat callback. After that it keeps the last expert's
     * status text.
     */
    private static String autoTip;

    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.expertIv)
    ImageView expertIv;
    @BindView(R.id.expertNameTv)
    TextView expertNameTv;
    @BindView(R.id.expertJobTv)
    TextView expertJobTv;
    @BindView(R.id.expertDescTv)
    TextView expertDescTv;
    @BindView(R.id.chatMsgTv)
    TextView chatMsgTv;
    @BindView(R.id.chatCountTv)
    TextView chatCountTv;

    /**
     * Null until postExpert returns a non-null payload. Until then, taps on the chat row are
     * ignored.
     */
    private Expert expert;

    public static List<AutoChat> getAutoChats() {
        return autoChats;
    }

    public static String getAutoTip() {
        return autoTip;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.hp_expert;
    }

    @Override
    public void myInit() {
        mTitleTv.setText(R.string.super_vip_one_to_one);
        HttpApi.postExpert(this, new HttpCallback<BaseBean<Expert>>(this) {
            @Override
            public void onSuccess(Response<BaseBean<Expert>> response) {
                super.onSuccess(response);
                expert = response.body().getExtraData();
                if (expert != null) {
                    showExpert();
                }
            }
        });
        HttpApi.postAutoChats(this, new HttpCallback<BaseBean<List<AutoChat>>>(this, false, false, false) {
            @Override
            public void onSuccess(Response<BaseBean<List<AutoChat>>> response) {
                super.onSuccess(response);
                if (response.body().getExtraData() != null) {
                    // Clearing before addAll makes the list hold exactly the latest response and
                    // not an accumulation of earlier ones.
                    autoChats.clear();
                    autoChats.addAll(response.body().getExtraData());
                }
            }
        });
    }

    private void showExpert() {
        String head = expert.getHead();
        // A relative avatar path gets the image prefix, so "a/b.png" becomes IMAGE_URL_PREFIX +
        // "a/b.png", while a value starting with "http" is kept as is. A null head is passed to
        // the loader unchanged.
        if (head != null && !head.startsWith("http")) {
            head = Constants.IMAGE_URL_PREFIX + head;
        }
        ImageLoaderUtil.getInstance().loadImage(head, R.drawable.default_img, expertIv);
        expertNameTv.setText(expert.getName());
        expertJobTv.setText(expert.getZhiwu());
        expertDescTv.setText(expert.getContent());
    }

    public void updateHeaderMsg(String msg) {
        chatMsgTv.setText(msg);
    }

    /**
     * The badge shows for any positive count; for example, 3 shows "3". Zero or a negative count
     * hides it.
     */
    public void updateHeaderCount(int count) {
        chatCountTv.setText(String.valueOf(count));
        chatCountTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tvBack, R.id.chatLayout})
    public void onClick(View v) {
        if (v.getId() == R.id.tvBack) {
            finish();
        } else if (v.getId() == R.id.chatLayout && expert != null) {
            // the expert's status text becomes the chat's greeting tip
            UniversityHttpApi.checkChat(this, expert.getUid(), new ActionCallback() {
                @Override
                public void action(Object o) {
                    // The status object from checkChat is cast to ExpertStatus; its text is what
                    // ChatAdapter later reads through getAutoTip.
                    autoTip = ((ExpertStatus) o).getText();
                    updateHeaderCount(0);
                    Intent intent = new Intent(HpExpertActivity.this, HpConsultActivity.class);
                    // The raw head is passed here, not the prefixed value built in showExpert.
                    intent.putExtra("head", expert.getHead());
                    intent.putExtra("id", expert.getUid());
                    intent.putExtra("title", expert.getName());
                    // This screen always opens the conversation with is_new set to true.
                    intent.putExtra("is_new", true);
                    startActivity(intent);
                }
            });
        }
    }
}
