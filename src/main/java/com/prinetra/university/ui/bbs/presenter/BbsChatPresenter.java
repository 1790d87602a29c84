/*
 * Backs the interactive chat. It keeps the current user's chat history in a local store through
 * InteractRecordManager and calls the server for the greeting text, answers and profile.
 * fetchInitialChat seeds the store with one server-supplied record only when the user has none,
 * then passes the result of loadRecords to the view. saveChats writes back only the chats marked
 * with id -1. Every network callback checks that view is non-null before using it.
 */
package com.prinetra.university.ui.bbs.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.InteractChatBean;
import com.prinetra.university.bean.InteractMhssBean;
import com.prinetra.university.common_work.greendao.entity.InteractRecord;
import com.prinetra.university.common_work.greendao.manager.InteractRecordManager;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.bbs.view.BbsInteractView;
import com.prinetra.university.util.UserUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BbsChatPresenter extends BasePresent<BbsInteractView> {
    private InteractRecordManager chatDao = new InteractRecordManager();

    public void fetchInitialChat(final Context context) {
        HttpApi.getStringData(context, new HttpCallback<BaseBean<String>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<String>> response) {
                super.onSuccess(response);
                if (null == view) return;
                // Seeding happens only when the lookup for this uid returns nothing; when records
                // already exist, this request produces no onInitRecord call at all.
                if (chatDao.getRecentRecords(UserUtils.getUid(context), 10).size() == 0) {
                    // The seed record gets a timestamp in seconds (milliseconds divided by 1000),
                    // an answer flag of true, text from the response's extra data, a null kw and
                    // an empty question list.
                    chatDao.insertRecord(UserUtils.getUid(context), System.currentTimeMillis() / 1000L, true, response.body().getExtraData(), null, new ArrayList<>());
                    view.onInitRecord(loadRecords(context));
                }
            }

            @Override
            public void onError(Response<BaseBean<String>> response) {
                super.onError(response);
                if (null == view) return;

                // A failure here is reported through onUserError, the same callback that
                // loadUserProfile uses.
                view.onUserError();
            }
        });
    }

    public void saveChats(Context context, List<InteractChatBean> chatRecords) {
        List<InteractRecord> chatRecords1 = new ArrayList<>();
        for (InteractChatBean chat : chatRecords) {
            // Only chats with id -1 are turned into InteractRecords, with null as the first
            // constructor argument; chats with any other id are skipped.
            if (chat.getId() == -1) {
                chatRecords1.add(new InteractRecord(null, UserUtils.getUid(context), chat.getTimeStamp(), chat.isAnswer(), chat.getAnswer(), chat.getKw(), chat.getQuestions()));
            }
        }
        chatDao.saveAll(chatRecords1);
    }

    public List<InteractChatBean> loadRecords(Context context) {
        // Asks the store for 10 records for the current uid and converts each one into a chat bean
        // in the same order.
        List<InteractRecord> chatRecords = chatDao.getRecentRecords(UserUtils.getUid(context), 10);

        List<InteractChatBean> interactChatBeans = new ArrayList<>();

        for (InteractRecord record : chatRecords) {
            InteractChatBean interactChatBean = new InteractChatBean(record.getRecordId(), record.getTimestamp(), record.isAnswer(), record.getAnswer(), record.getKw());
            // Questions are copied into the bean's own list because the constructor takes none; a
            // null list leaves the bean's list as it was constructed.
            if (record.getQuestions() != null) {
                interactChatBean.getQuestions().addAll(record.getQuestions());
            }
            interactChatBeans.add(interactChatBean);
        }
        return interactChatBeans;
    }

    /**
     * Returns the Call so the caller can cancel it. Failures reach no view callback here, because
     * isShowErrorToast is false and there is no error override.
     */
    public Call sendInteract(Context context, final boolean isAnswer, final String question) {
        return HttpApi.postInteract(context, question, new HttpCallback<BaseBean<InteractMhssBean>>(context, false, false, false) {

            @Override
            public void onSuccess(Response<BaseBean<InteractMhssBean>> response) {
                super.onSuccess(response);
                if (null == view) return;

                // isAnswer and question are passed back so the view can match the result to the
                // message it sent.
                view.onInteractResult(isAnswer, question, response.body().getExtraData());
            }

            @Override
            protected boolean isShowErrorToast() {
                return false;
            }
        });

    }

    public void loadUserProfile(Context context) {
        HttpApi.fetchProfile(context, new HttpCallback<BaseBean<Profile>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<Profile>> response) {
                super.onSuccess(response);
                if (null == view) return;
                view.onUserSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<Profile>> response) {
                super.onError(response);

                if (null == view) return;

                view.onUserError();
            }
        });
    }
}
