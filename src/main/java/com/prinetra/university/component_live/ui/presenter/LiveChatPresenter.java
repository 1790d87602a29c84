/*
 * Drives a lesson's live chat. A login chain builds and connects a ChatClient, history and paged
 * message requests feed a LiveIMMsgView, and a set of thin methods forwards moderation and
 * classroom calls to LiveApi. lessonInfo must be set before connect, loadMessages or sendMessage,
 * since each reads its group id. The chain moves forward only on success, so imClient stays null
 * until every step has succeeded, and until then history loading does nothing.
 */
package com.prinetra.university.component_live.ui.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.component_live.ChatClient;
import com.prinetra.university.component_live.LiveApi;
import com.prinetra.university.component_live.bean.IMMsgBean;
import com.prinetra.university.component_live.bean.IMMsgRecordBean;
import com.prinetra.university.component_live.bean.LessonBean;
import com.prinetra.university.component_live.bean.LessonIMBean;
import com.prinetra.university.component_live.ui.view.LiveIMMsgView;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveChatPresenter extends BasePresent<LiveIMMsgView> {
    private static final int FIRST_PAGE = 1;

    /**
     * Null until joinGroup succeeds. loadHistory checks for this, while sendMessage expects the
     * client to exist.
     */
    private com.prinetra.university.component_live.ChatClient imClient;
    /**
     * Supplies the group id, ip and port, and must be assigned by the caller before any group
     * call.
     */
    public LessonIMBean lessonInfo;
    public String userId;
    private String password;
    public boolean connected = false;

    /**
     * Pages of ascending messages loaded with data; loadMessages requests page + 1.
     */
    private int page = 0;

    public ChatClient getImClient() {
        return imClient;
    }

    public void connect(final Context context) {
        login(context);
    }

    /**
     * Closes the chat client if one exists, then calls cancelCourseSee with the lesson's classroom
     * id and ignores the reply.
     */
    public void leaveRoom(Context context, final LessonBean bean) {
        if (imClient != null) {
            imClient.close();
        }
        LiveApi.cancelCourseSee(context, bean.getClassroom_guid(), new HttpCallback<BaseBean<Void>>(context) {
        });
    }

    // Login chain: fetch the user id, then the chat password, then join the group and connect
    private void login(final Context context) {
        // Step one stores the profile's userId before fetchPassword runs, so joinGroup has it
        // later when it builds the ChatClient.
        LiveApi.fetchProfile(context, new HttpCallback<BaseBean<Map<String, String>>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<Map<String, String>>> response) {
                super.onSuccess(response);
                Map<String, String> map = response.body().getExtraData();
                userId = map.get("userId");
                fetchPassword(context);
            }
        });
    }

    private void fetchPassword(final Context context) {
        LiveApi.getChatCode(context, new HttpCallback<BaseBean<Map<String, String>>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<Map<String, String>>> response) {
                super.onSuccess(response);
                Map<String, String> map = response.body().getExtraData();
                // The password is kept only for building the ChatClient in joinGroup.
                password = map.get("password");
                joinGroup(context);
            }
        });
    }

    private void joinGroup(final Context context) {
        LiveApi.joinGroup(context, lessonInfo.getInfo().getGroup_id(), new HttpCallback<BaseBean<Void>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<Void>> response) {
                super.onSuccess(response);

                // The client is created only after the server accepts the join. It uses the
                // lesson's ip, ws_port and group id together with the stored password and user id.
                LessonIMBean.Info info = lessonInfo.getInfo();
                imClient = new ChatClient(context, info.getIp(), info.getWs_port(), password, info.getGroup_id(), userId);
                imClient.connect();
            }
        });
    }

    public void loadHistory(Context context) {
        // History needs a token from a connected client; without one, no request is sent and the
        // view gets nothing.
        if (imClient != null && !TextUtils.isEmpty(imClient.getToken())) {
            // Asks for 10 messages, passing the client's current type and its token.
            LiveApi.getGroupMsg(context, lessonInfo.getInfo().getGroup_id(), 10, imClient.getType(), imClient.getToken(), new HttpCallback<BaseBean<IMMsgRecordBean>>(context, false, false, false) {
                @Override
                public void onSuccess(Response<BaseBean<IMMsgRecordBean>> response) {
                    super.onSuccess(response);
                    IMMsgRecordBean bean = response.body().getExtraData();
                    // The returned key replaces the client's type, so the next loadHistory call
                    // sends that key instead.
                    imClient.setType(bean.getKey());
                    if (view != null) {
                        view.showMessages(bean.getList());
                    }
                }

                @Override
                protected boolean isShowErrorToast() {
                    return false;
                }

                // On failure the view receives an empty list rather than nothing.
                @Override
                public void onError(Response<BaseBean<IMMsgRecordBean>> response) {
                    super.onError(response);
                    if (view != null) {
                        view.showMessages(new ArrayList<IMMsgBean>());
                    }
                }
            });
        }
    }

    /**
     * After a reset, the next loadMessages call asks for page 1 again.
     */
    public void resetPage() {
        page = 0;
    }

    public void loadMessages(Context context) {
        LiveApi.getGroupMsgAsc(context, lessonInfo.getInfo().getGroup_id(), page + 1, 10, new HttpCallback<BaseBean<List<IMMsgBean>>>(context, false, false, false) {
            @Override
            public void onSuccess(Response<BaseBean<List<IMMsgBean>>> response) {
                super.onSuccess(response);
                List<IMMsgBean> list = response.body().getExtraData();
                // Only non-empty pages advance the counter. For example, starting from 0, a
                // non-empty page moves it to 1 so the next call asks for page 2, while an empty
                // page makes the next call repeat page 1.
                if (list.size() > 0) {
                    page += 1;
                }
                if (view != null) {
                    view.showMessages(list);
                }
            }

            @Override
            protected boolean isShowErrorToast() {
                return false;
            }

            @Override
            public void onError(Response<BaseBean<List<IMMsgBean>>> response) {
                super.onError(response);
                if (view != null) {
                    view.showMessages(new ArrayList<IMMsgBean>());
                }
            }
        });
    }

    /**
     * enable maps to 1 and false maps to 2 before the value is sent with the uid and word.
     */
    public void updateStatus(Context context, String uid, String word, boolean enable, Callback<BaseBean<Void>> callback) {
        LiveApi.setForbiddenWords(context, uid, word, enable ? 1 : 2, callback);
    }

    public void sendMessage(Context context, String sendId, String content, Callback<BaseBean<Void>> callback) {
        // Sends through LiveApi.revokeMsg with the lesson's group id, a fixed 1 and the client
        // token, so imClient must already exist.
        LiveApi.revokeMsg(context, sendId, content, lessonInfo.getInfo().getGroup_id(), 1, imClient.getToken(), callback);
    }

    public void updateOnlineStatus(Context context, String token, boolean isOnline, Callback<BaseBean<Void>> callback) {
        // isOnline becomes 1 or 2 for LiveApi.toggleForbiddenWords.
        LiveApi.toggleForbiddenWords(context, token, isOnline?1:2, callback);
    }

    public void removeMessage(Context context, String token, Callback<BaseBean<Void>> callback) {
        LiveApi.closeLive(context, token, callback);
    }

    public void loadStatistics(Context context, String classroom, String lesson, Callback<BaseBean<Map<String, Integer>>> callback) {
        LiveApi.getByPici(context, classroom, lesson, callback);
    }

    public void sendRequest(Context context, String classroom, int num, String title, String content, String lesson, Callback<BaseBean<Map<String, String>>> callback) {
        LiveApi.sendChatMessage(context, classroom, num, title, content, lesson, callback);
    }

    public void loadInfo(Context context, String qid, Callback<BaseBean<Void>> callback) {
        LiveApi.answerStep(context, qid, callback);
    }

    /**
     * Calls notifySpeak with the uid and discards the response.
     */
    public void kickOut(Context context, String uid) {
        LiveApi.notifySpeak(context, uid, new HttpCallback<BaseBean<Void>>(context, false, false, false) {
        });
    }
}
