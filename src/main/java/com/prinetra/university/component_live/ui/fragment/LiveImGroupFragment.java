/*
 * Runs the group chat of a live lesson. It shows a reversed message list that ends in a paging
 * row, a grid of operation buttons picked from the user's role and the course state, a text send
 * bar, and a notice strip with the online count and entry banners. Chat traffic reaches the
 * eventbus subscriber on the main thread. There, locally sent copies are updated in place,
 * messages already listed are skipped, new ones go in at index 0, and custom control codes then
 * change mute, recall, mic-link or end-of-live state. Shared state lives on the LiveChatPresenter:
 * lessonInfo holds course and permission flags, its connected field holds the teacher-only filter,
 * and its IM client sends and receives messages. The list helpers and refreshOperateButtons cast
 * the adapters installed in initViews, so they must run after it.
 */
package com.prinetra.university.component_live.ui.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.FileIOUtils;
import com.prinetra.baselibrary.utils.KeyboardUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.baselibrary.utils.Utils;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.bean.IMOperateMoreBean;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.common_work.ui.PictureUtils;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.IMCustomBean;
import com.prinetra.university.component_live.bean.IMMsgBean;
import com.prinetra.university.component_live.bean.IMNoticeBean;
import com.prinetra.university.component_live.bean.IMOperateBean;
import com.prinetra.university.component_live.bean.IMRecieveBean;
import com.prinetra.university.component_live.bean.LessonBean;
import com.prinetra.university.component_live.bean.LessonIMBean;
import com.prinetra.university.component_live.bean.eventbus.LiveVideoStatusBean;
import com.prinetra.university.component_live.util.LiveUiHelper;
import com.prinetra.university.component_live.databinding.ImBubbleOtherBinding;
import com.prinetra.university.component_live.databinding.ImBubbleTipBinding;
import com.prinetra.university.component_live.databinding.ImLoadingTopBinding;
import com.prinetra.university.component_live.databinding.ImNoticeEnterBinding;
import com.prinetra.university.component_live.databinding.ImNoticeNumBinding;
import com.prinetra.university.component_live.databinding.LiveImGroupBinding;
import com.prinetra.university.component_live.databinding.LiveItemImBubbleMyselfBinding;
import com.prinetra.university.component_live.databinding.LiveItemImOperateBinding;
import com.prinetra.university.component_live.ui.activity.LiveVideoDetailActivity;
import com.prinetra.university.component_live.ui.presenter.LiveChatPresenter;
import com.prinetra.university.component_live.ui.view.LiveIMMsgView;
import com.prinetra.university.component_live.viewbean.LoadingBindBean;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 直播间群聊
 */
public class LiveImGroupFragment extends BaseMvpFragment implements LiveIMMsgView {
    /**
     * Passed wherever a text argument is needed: toasts, popup labels, dialog bodies, the
     * unread-hint format and the content of outgoing custom codes.
     */
    private static final String EMPTY = "";

    /**
     * View types for the bubbleList adapter. The TYPE_LOADING row is kept as the last item of that
     * list, and updateEmptyState, resetMessageList and prependHistory all depend on that position.
     */
    private static int TYPE_MYSELF = 1;
    private static int TYPE_OTHER = 2;
    private static int TYPE_TIP = 3;
    private static int TYPE_LOADING = 4;

    /**
     * View types for the separate noticeList adapter, so their values can overlap TYPE_MYSELF and
     * TYPE_OTHER without clashing. Once a notice has arrived, index 0 of that list is the count
     * row.
     */
    private static int TYPE_NOTICE_NUM = 1;
    private static int TYPE_NOTICE_ENTER = 2;

    private LiveImGroupBinding viewBinding;
    private LessonBean lesson;
    /**
     * Counts messages from others that arrived while the list was scrolled away from index 0. It
     * is cleared when the list reaches that end or when the hint is tapped.
     */
    private int newMsgCount = 0;

    /**
     * Delegates to createPresenter, so every cast of presenter to LiveChatPresenter in this class
     * holds.
     */
    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    /**
     * Builds the bundle this fragment reads back. "BEAN" becomes the lesson in initViews, and
     * "BEAN_2" becomes the presenter's lessonInfo in onCreateView. Both values must be
     * Serializable.
     */
    public static Bundle createArguments(LessonBean lesson, LessonIMBean lessonIMBean) {
        Bundle model = new Bundle();
        model.putSerializable("BEAN", lesson);
        model.putSerializable("BEAN_2", lessonIMBean);
        return model;
    }

    /**
     * Two paths. If lessonInfo is loaded and the course is not yet in its step state, the
     * presenter's loadInfo request runs and, on success, code 9000 is broadcast;
     * onAnswerLinkStarted handles that code and posts the ANSWERLINK event. If lessonInfo is null
     * or the course is already in step, the event is posted directly.
     */
    public void requestAnswerLink(){
        if(((LiveChatPresenter) presenter).lessonInfo!=null&&!((LiveChatPresenter) presenter).lessonInfo.getCourse_info().isStep()) {
            ((LiveChatPresenter) presenter).loadInfo(mActivity, lesson.getCourse_guid(), new HttpCallback<BaseBean<Void>>(mActivity) {
                @Override
                public void onSuccess(Response<BaseBean<Void>> response) {
                    super.onSuccess(response);
                    // The IM client may still be null when the response arrives; in that case
                    // nothing is broadcast.
                    if (((LiveChatPresenter) presenter).getImClient() != null) {
                        ((LiveChatPresenter) presenter).getImClient().sendCustomMessage(new IMCustomBean(9000, EMPTY, null, null));
                    }
                }
            });
        }else{
            EventBus.getDefault().post(new LiveVideoStatusBean(LiveVideoStatusBean.STATUS.ANSWERLINK));
        }
    }

    public LiveChatPresenter createPresenter() {
        return new LiveChatPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // lessonInfo is read from the arguments before refreshOperateButtons runs, because that
        // method does nothing while lessonInfo is null.
        View view =super.onCreateView(inflater,container,savedInstanceState);
        ((LiveChatPresenter) presenter).lessonInfo = (LessonIMBean) getArguments().getSerializable("BEAN_2");
        refreshOperateButtons();
        return view;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The binders, the image upload, the MORE menu and onDestroy read the course or classroom
        // id from this lesson, so it must be set before any of them runs.
        lesson = (LessonBean) getArguments().getSerializable("BEAN");
        //消息列表
        {
            // Chat list with four view types. Listeners installed in bindView read the binder's
            // item and items fields when clicked rather than capturing them, so they act on the
            // row most recently bound to that holder.
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            adapter.setLayouts(new int[][]{{TYPE_MYSELF, R.layout.live_item_im_bubble_myself},
                    {TYPE_OTHER, R.layout.live_item_im_bubble_other},
                    {TYPE_TIP, R.layout.live_item_im_bubble_tip},
                    {TYPE_LOADING, R.layout.live_item_im_loading_top}
            });
            adapter.putBinder(TYPE_MYSELF, new MultiTypeAdapter.BinderProvider() {
                @Override
                public MultiTypeAdapter.ItemBinder getBinder() {
                    return new MultiTypeAdapter.ItemBinder() {
                        private LiveItemImBubbleMyselfBinding myselfBinding;

                        @Override
                        public void bindView(ViewDataBinding binding) {
                            myselfBinding = (LiveItemImBubbleMyselfBinding) binding;
                            // Retry handler. It sets the message back to SENDING, redraws its row
                            // and resends the same bean through the IM client. markUnsentAsFailed
                            // is what moves unsent messages to FAIL in the first place.
                            myselfBinding.setStatusHandler(new ClickCallback() {
                                @Override
                                public void onClick(View v) {
                                    int index = items.indexOf(item);
                                    IMMsgBean msgBean = (IMMsgBean) item.getData();
                                    msgBean.setStatus(IMMsgBean.STATUS.SENDING);
                                    adapter.notifyItemChanged(index);
                                    ((LiveChatPresenter) presenter).getImClient().send(msgBean, false);
                                }
                            });
                            // Recall is offered only for messages already confirmed as SENT, and
                            // only to users with permission. The listener returns false in every
                            // case, so the long click is never reported as consumed.
                            myselfBinding.layoutRoot.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    if(((IMMsgBean) item.getData()).getStatus() == IMMsgBean.STATUS.SENT
                                            &&((LiveChatPresenter) presenter).lessonInfo.getInfo().hasPermission()) {
                                        LiveUiHelper.showPopup(v, EMPTY, new ClickCallback() {
                                            @Override
                                            public void onClick(View v) {
                                                DialogUtils.showConfirmDialog(v.getContext(), null,
                                                        EMPTY, new BoolChecker() {
                                                            @Override
                                                            public boolean checkValid() {
                                                                // On confirmation, the presenter's sendMessage runs
                                                                // with this message id. After it succeeds, code 9005
                                                                // carrying the same id and the manager role text is
                                                                // broadcast, and removeRecalledMessage drops the row
                                                                // when that code is handled.
                                                                IMMsgBean msgBean = (IMMsgBean) item.getData();
                                                                ((LiveChatPresenter) presenter).sendMessage(v.getContext(), lesson.getCourse_guid(),
                                                                        msgBean.getId(), new HttpCallback<BaseBean<Void>>(v.getContext()) {
                                                                    @Override
                                                                    public void onSuccess(Response<BaseBean<Void>> response) {
                                                                        super.onSuccess(response);
                                                                        ((LiveChatPresenter) presenter).getImClient().sendCustomMessage(new IMCustomBean(9005,
                                                                                String.format("%s撤回一条消息",
                                                                                        ((LiveChatPresenter) presenter).lessonInfo.getInfo().manageRoleShow()), null, msgBean.getId()));
                                                                    }
                                                                });
                                                                return true;
                                                            }
                                                        }, null);
                                            }
                                        });
                                    }
                                    return false;
                                }
                            });
                            myselfBinding.setClickHandler(new ClickCallback() {
                                @Override
                                public void onClick(View v) {
                                    previewImages((IMMsgBean) item.getData());
                                }
                            });
                        }

                        @Override
                        public void bindItem(List<ListItem> items, ListItem item, int position) {
                            // Finds the chronologically previous bubble. In the reversed layout
                            // older messages sit at higher indices, so it uses position+1;
                            // otherwise it uses position-1. The row at either end has no
                            // neighbour.
                            super.bindItem(items, item, position);
                            IMMsgBean msgBean = (IMMsgBean) item.getData();
                            myselfBinding.setMessage(msgBean);
                            myselfBinding.setSelf(true);
                            ListItem lastItem;
                            if (((LinearLayoutManager) viewBinding.bubbleList.getLayoutManager()).getReverseLayout()) {
                                if (items.size() - 1 > position) {
                                    lastItem = items.get(position + 1);
                                } else {
                                    lastItem = null;
                                }
                            } else {
                                if (position > 0) {
                                    lastItem = items.get(position - 1);
                                } else {
                                    lastItem = null;
                                }
                            }
                            // Only chat bubbles count as neighbours, so after a tip or the loading
                            // row the flag stays true. Example with the previous bubble at time t:
                            // a current bubble at t+300000 is not greater, so setSelf(false); at
                            // t+300001, setSelf(true).
                            if (lastItem != null && (lastItem.getType() == TYPE_MYSELF || lastItem.getType() == TYPE_OTHER)) {
                                IMMsgBean lastMsg = (IMMsgBean) lastItem.getData();
                                myselfBinding.setSelf(msgBean.getCreateTime() > lastMsg.getCreateTime() + 5 * 60 * 1000);
                            }

                            // Non-text messages keep the white outlined shape, and only text
                            // messages from self get the green bubble.
                            int bubbleBgRes = R.drawable.shape_rectangle_solid_ffffff_corner_30px_stroke_dbdbdb;
                            if (msgBean.getMsgType() == 0) {//文本
                                bubbleBgRes = R.drawable.live_bubble_green;
                            }
                            myselfBinding.layoutRoot.setBackgroundResource(bubbleBgRes);
                        }
                    };
                }
            });
            adapter.putBinder(TYPE_OTHER, new MultiTypeAdapter.BinderProvider() {
                @Override
                public MultiTypeAdapter.ItemBinder getBinder() {
                    return new MultiTypeAdapter.ItemBinder() {
                        private ImBubbleOtherBinding otherBinding;

                        @Override
                        public void bindView(ViewDataBinding binding) {
                            otherBinding = (ImBubbleOtherBinding) binding;
                            // Avatar long-press shows mute controls only to users with permission,
                            // and only when the sender's admins entry is neither "1" nor "2". The
                            // sender's current state is fetched with loadStatistics first, so the
                            // popup offers the matching action.
                            otherBinding.avatar.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(final View v) {
                                    final IMMsgBean bean = (IMMsgBean) item.getData();
                                    String role = ((LiveChatPresenter) presenter).lessonInfo.getInfo().getAdmins().get(bean.getFrom());
                                    if(((LiveChatPresenter) presenter).lessonInfo.getInfo().hasPermission() &&!TextUtils.equals(role, "1") &&!TextUtils.equals(role, "2")){
                                        ((LiveChatPresenter) presenter).loadStatistics(v.getContext(), bean.getFrom(), lesson.getCourse_guid(), new HttpCallback<BaseBean<Map<String, Integer>>>(v.getContext()) {
                                            @Override
                                            public void onSuccess(Response<BaseBean<Map<String, Integer>>> response) {
                                                super.onSuccess(response);
                                                // This reads is_forbidden from the statistics extra
                                                // data. A value of 0 offers muting:
                                                // updateStatus(true), then code 9003 with the
                                                // sender's uid. Any other value offers unmuting:
                                                // updateStatus(false), then code 9004.
                                                int is_forbidden = response.body().getExtraData().get("is_forbidden");
                                                if(is_forbidden == 0){
                                                    LiveUiHelper.showPopup(v, EMPTY, new ClickCallback() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            DialogUtils.showConfirmDialog(v.getContext(), null,
                                                                    "确定禁言该用户?", new BoolChecker() {
                                                                        @Override
                                                                        public boolean checkValid() {
                                                                            ((LiveChatPresenter) presenter).updateStatus(view.getContext(), bean.getFrom(), lesson.getCourse_guid(), true, new HttpCallback<BaseBean<Void>>(view.getContext()) {
                                                                                @Override
                                                                                public void onSuccess(Response<BaseBean<Void>> response) {
                                                                                    super.onSuccess(response);
                                                                                    ((LiveChatPresenter) presenter).getImClient().sendCustomMessage(new IMCustomBean(9003, EMPTY, bean.getFrom(), null));
                                                                                }
                                                                            });
                                                                            return true;
                                                                        }
                                                                    }, null);
                                                        }
                                                    });
                                                }else{
                                                    LiveUiHelper.showPopup(v, EMPTY, new ClickCallback() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            DialogUtils.showConfirmDialog(v.getContext(), null, "确定取消对该用户的禁言?", new BoolChecker() {
                                                                @Override
                                                                public boolean checkValid() {
                                                                    ((LiveChatPresenter) presenter).updateStatus(view.getContext(), bean.getFrom(), lesson.getCourse_guid(), false, new HttpCallback<BaseBean<Void>>(view.getContext()) {
                                                                        @Override
                                                                        public void onSuccess(Response<BaseBean<Void>> response) {
                                                                            super.onSuccess(response);
                                                                            ((LiveChatPresenter) presenter).getImClient().sendCustomMessage(new IMCustomBean(9004, "你被解除禁言", bean.getFrom(), null));
                                                                        }
                                                                    });
                                                                    return true;
                                                                }
                                                            }, null);
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                    return false;
                                }
                            });
                            // On a long-press of the content, users with permission can recall any
                            // other user's message, whatever its status, using the same
                            // sendMessage-then-9005 sequence as for their own bubbles.
                            otherBinding.layoutContent.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    if(((LiveChatPresenter) presenter).lessonInfo.getInfo().hasPermission()){
                                        LiveUiHelper.showPopup(v, EMPTY, new ClickCallback() {
                                            @Override
                                            public void onClick(View view) {
                                                DialogUtils.showConfirmDialog(v.getContext(), null,
                                                        EMPTY, new BoolChecker() {
                                                            @Override
                                                            public boolean checkValid() {
                                                                IMMsgBean msgBean = (IMMsgBean) item.getData();
                                                                ((LiveChatPresenter) presenter).sendMessage(view.getContext(), lesson.getCourse_guid(),
                                                                        msgBean.getId(), new HttpCallback<BaseBean<Void>>(view.getContext()) {
                                                                    @Override
                                                                    public void onSuccess(Response<BaseBean<Void>> response) {
                                                                        super.onSuccess(response);
                                                                        ((LiveChatPresenter) presenter).getImClient().sendCustomMessage(new IMCustomBean(9005,
                                                                                String.format("%s撤回一条消息",
                                                                                        ((LiveChatPresenter) presenter).lessonInfo.getInfo().manageRoleShow()), null, msgBean.getId()));
                                                                    }
                                                                });
                                                                return true;
                                                            }
                                                        }, null);
                                            }
                                        });
                                    }
                                    return false;
                                }
                            });
                            otherBinding.setHandler(new ClickCallback() {
                                @Override
                                public void onClick(View v) {
                                    previewImages((IMMsgBean) item.getData());
                                }
                            });
                        }

                        @Override
                        public void bindItem(List<ListItem> items, ListItem item, int position) {
                            // Uses the same neighbour rule as the own-message binder:
                            // setShowName(false) when the previous bubble is at most 300000 older
                            // by createTime.
                            super.bindItem(items, item, position);
                            IMMsgBean msgBean = (IMMsgBean) item.getData();
                            otherBinding.setMsg(msgBean);
                            otherBinding.setShowName(true);
                            ListItem lastItem;
                            if (((LinearLayoutManager) viewBinding.bubbleList.getLayoutManager()).getReverseLayout()) {
                                if (items.size() - 1 > position) {
                                    lastItem = items.get(position + 1);
                                } else {
                                    lastItem = null;
                                }
                            } else {
                                if (position > 0) {
                                    lastItem = items.get(position - 1);
                                } else {
                                    lastItem = null;
                                }
                            }
                            if (lastItem != null && (lastItem.getType() == TYPE_MYSELF || lastItem.getType() == TYPE_OTHER)) {
                                IMMsgBean lastMsg = (IMMsgBean) lastItem.getData();
                                otherBinding.setShowName(msgBean.getCreateTime() > lastMsg.getCreateTime() + 5 * 60 * 1000);
                            }
                            // The sender's role comes from the admins map, keyed by sender id. "1"
                            // adds the teacher label and "2" the administrator label; both get a
                            // blue text bubble with white text. Any other value, including a
                            // missing entry, shows only the name on a white bubble with dark text.
                            String role = ((LiveChatPresenter) presenter).lessonInfo.getInfo().getAdmins().get(msgBean.getFrom());
                            int nameRes = R.drawable.shape_rectangle_solid_ffffff_corner_30px_stroke_dbdbdb;
                            if(TextUtils.equals(role, "1")){
                                // The sender name is HTML-escaped before it is placed inside font
                                // tags. String.valueOf turns a null name into the text "null".
                                otherBinding.setUserName("<font color='333333'>[老师]</font>  <font color='cccccc'>" + TextUtils.htmlEncode(String.valueOf(msgBean.getFromName())) + "</font>");
                                if (msgBean.getMsgType() == 0) {//文本
                                    nameRes = R.drawable.live_bubble_blue;
                                }
                                otherBinding.contentText.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.white));
                            }else if(TextUtils.equals(role, "2")) {
                                otherBinding.setUserName("<font color='333333'>[管理员]</font>  <font color='cccccc'>" + TextUtils.htmlEncode(String.valueOf(msgBean.getFromName())) + "</font>");
                                if (msgBean.getMsgType() == 0) {//文本
                                    nameRes = R.drawable.live_bubble_blue;
                                }
                                otherBinding.contentText.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.white));
                            }else{
                                otherBinding.setUserName("<font color='cccccc'>" + TextUtils.htmlEncode(String.valueOf(msgBean.getFromName())) + "</font>");
                                if (msgBean.getMsgType() == 0) {//文本
                                    nameRes = R.drawable.live_bubble_white;
                                }
                                otherBinding.contentText.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.tc_333333));
                            }
                            otherBinding.layoutContent.setBackgroundResource(nameRes);
                        }
                    };
                }
            });
            // Tip rows parse the stored JSON content with Gson again on every bind and show only
            // the content field of the result.
            adapter.putBinder(TYPE_TIP, new MultiTypeAdapter.BinderProvider() {
                @Override
                public MultiTypeAdapter.ItemBinder getBinder() {
                    return new MultiTypeAdapter.ItemBinder() {
                        private ImBubbleTipBinding tipBinding;

                        @Override
                        public void bindView(ViewDataBinding binding) {
                            tipBinding = (ImBubbleTipBinding) binding;
                        }

                        @Override
                        public void bindItem(List<ListItem> items, ListItem item, int position) {
                            super.bindItem(items, item, position);
                            IMMsgBean msgBean = (IMMsgBean) item.getData();
                            IMCustomBean customBean = new Gson().fromJson(msgBean.getContent(), new TypeToken<IMCustomBean>() {
                            }.getType());
                            tipBinding.setTip(customBean.getContent());
                        }
                    };
                }
            });
            adapter.putBinder(TYPE_LOADING, new MultiTypeAdapter.BinderProvider() {
                @Override
                public MultiTypeAdapter.ItemBinder getBinder() {
                    return new MultiTypeAdapter.ItemBinder() {
                        private ImLoadingTopBinding loadingBinding;

                        @Override
                        public void bindView(ViewDataBinding binding) {
                            loadingBinding = (ImLoadingTopBinding) binding;
                        }

                        @Override
                        public void bindItem(List<ListItem> items, ListItem item, int position) {
                            super.bindItem(items, item, position);
                            LoadingBindBean bean = (LoadingBindBean) item.getData();
                            final LoadingBindBean.LOADSTATUS loadStatus = bean.getLoadstatus();
                            // setLoading receives true only when the state is NOMORE.
                            loadingBinding.setLoading(loadStatus == LoadingBindBean.LOADSTATUS.NOMORE);
                            // Paging trigger. Binding this row while it is IDLE marks it LOADING
                            // and requests the next page. While it is LOADING, repeated binds do
                            // nothing, until prependHistory or resetMessageList sets IDLE again.
                            if (loadStatus == LoadingBindBean.LOADSTATUS.IDLE) {
                                bean.setLoadstatus(LoadingBindBean.LOADSTATUS.LOADING);
                                loadMoreMessages();
                            }
                            final RecyclerView recyclerView = viewBinding.bubbleList;
                            // Posted so the check runs after the pending layout. The row is made
                            // INVISIBLE, keeping its space, only when nothing more can load and
                            // the list cannot scroll either way, that is, when every message
                            // already fits on screen.
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    boolean fillParent = recyclerView.canScrollVertically(-1) || recyclerView.canScrollVertically(1);
                                    if (!fillParent && loadStatus == LoadingBindBean.LOADSTATUS.NOMORE) {
                                        loadingBinding.getRoot().setVisibility(View.INVISIBLE);
                                    } else {
                                        loadingBinding.getRoot().setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    };
                }
            });
            // The list starts with only the loading row, so updateEmptyState shows the empty
            // layout until a message arrives.
            adapter.setItems(ListItem.wrapAll(TYPE_LOADING, Collections.singletonList(new LoadingBindBean())));
            // The reversed layout puts index 0 at the bottom, so appendMessage inserts at 0 and
            // the loading row at the last index appears at the top. refreshListLayout switches to
            // a normal layout once the course is over.
            viewBinding.bubbleList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, true));
            viewBinding.bubbleList.setAdapter(adapter);
        }
        //操作按钮
        {
            // One layout serves every operation button. The items are supplied by
            // refreshOperateButtons.
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            adapter.setDefaultLayout(R.layout.live_item_im_operate);
            adapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
                @Override
                public MultiTypeAdapter.ItemBinder getBinder() {
                    return new MultiTypeAdapter.ItemBinder() {
                        private LiveItemImOperateBinding operateBinding;

                        @Override
                        public void bindView(ViewDataBinding binding) {
                            operateBinding = (LiveItemImOperateBinding) binding;
                            operateBinding.setListener(new ClickCallback() {
                                @Override
                                public void onClick(View v) {
                                    // Every button ignores taps while the IM client is null or
                                    // reports itself unavailable.
                                    if (((LiveChatPresenter) presenter).getImClient() == null || ((LiveChatPresenter) presenter).getImClient().isUnavailable()) {
                                        return;
                                    }
                                    IMOperateBean bean = (IMOperateBean) item.getData();
                                    switch (bean.getType()) {
                                        case LOOKTEACHER://查看老师
                                            // Toggling the filter reloads from the first page.
                                            // buildMessageItem applies the filter only when items
                                            // are built, not to rows already on screen.
                                            setLookTeacherOnly(!isLookTeacherOnly());
                                            ToastUtils.showShortToast(isLookTeacherOnly() ? "只看老师、管理员和我的消息" : "查看全部聊天消息");
                                            resetMessageList();
                                            break;
                                        case LESSONDETAIL://课程详情
                                            LiveVideoDetailActivity.goHere(mActivity, lesson.getClassroom_guid());
                                            break;
                                        case MORE://更多
                                            // Teachers get detail, the mute-all toggle and cancel;
                                            // managers also get OVER; anyone else gets an empty
                                            // list. The FORBIDALL entry is marked chosen when
                                            // forbidden_words equals "1".
                                            List<IMOperateMoreBean> moreBeans = new ArrayList<>();;
                                            if(((LiveChatPresenter) presenter).lessonInfo.getInfo().isTeacher()){
                                                moreBeans = Arrays.asList(new IMOperateMoreBean(IMOperateMoreBean.TYPEMORE.LESSONDETAIL),
                                                        new IMOperateMoreBean(IMOperateMoreBean.TYPEMORE.FORBIDALL, TextUtils.equals(((LiveChatPresenter) presenter).lessonInfo.getInfo().getForbidden_words(), "1")),
                                                        new IMOperateMoreBean(IMOperateMoreBean.TYPEMORE.CANCEL));
                                            }else if(((LiveChatPresenter) presenter).lessonInfo.getInfo().isManager()){
                                                moreBeans = Arrays.asList(new IMOperateMoreBean(IMOperateMoreBean.TYPEMORE.LESSONDETAIL),
                                                        new IMOperateMoreBean(IMOperateMoreBean.TYPEMORE.FORBIDALL, TextUtils.equals(((LiveChatPresenter) presenter).lessonInfo.getInfo().getForbidden_words(), "1")),
                                                        new IMOperateMoreBean(IMOperateMoreBean.TYPEMORE.OVER),
                                                        new IMOperateMoreBean(IMOperateMoreBean.TYPEMORE.CANCEL));
                                            }
                                            // The first listener handles OVER and LESSONDETAIL;
                                            // the second handles FORBIDALL.
                                            com.prinetra.university.util.DialogUtils.showBottomListDialog(v.getContext(), moreBeans, new RecyclerAdapter<IMOperateMoreBean>() {
                                                        @Override
                                                        public void onItemClick(final IMOperateMoreBean moreBean) {
                                                            switch (moreBean.getType()){
                                                                case OVER:
                                                                    // After confirmation, the presenter's removeMessage
                                                                    // runs for the course. On success, code 9006 is
                                                                    // broadcast, and onLiveClosed switches this view to
                                                                    // the finished state when that code is handled.
                                                                    // Error toasts are suppressed for this request.
                                                                    DialogUtils.showConfirmDialog(v.getContext(), null,
                                                                            "是否确定结束直播，结束后不可再进行互动。",
                                                                            new BoolChecker() {
                                                                                @Override
                                                                                public boolean checkValid() {
                                                                                    ((LiveChatPresenter) presenter).removeMessage(v.getContext(), lesson.getCourse_guid(), new HttpCallback<BaseBean<Void>>(v.getContext()) {
                                                                                        @Override
                                                                                        public void onSuccess(Response<BaseBean<Void>> response) {
                                                                                            super.onSuccess(response);
                                                                                            ((LiveChatPresenter) presenter).getImClient().sendCustomMessage(new IMCustomBean(9006, EMPTY, null, null));
                                                                                        }

                                                                                        @Override
                                                                                        protected boolean isShowErrorToast() {
                                                                                            return false;
                                                                                        }
                                                                                    });
                                                                                    return true;
                                                                                }
                                                                            }, null);
                                                                    break;
                                                                case LESSONDETAIL: // 课程详情
                                                                    LiveVideoDetailActivity.goHere(mActivity, lesson.getClassroom_guid());
                                                                    // Opens the detail screen and then backs out of the
                                                                    // current activity, unlike the LESSONDETAIL button,
                                                                    // which leaves the activity open.
                                                                    mActivity.onBackPressed();
                                                                    break;
                                                            }
                                                        }
                                                    },
                                                    new RecyclerAdapter<IMOperateMoreBean>() {
                                                        @Override
                                                        public void onItemClick(IMOperateMoreBean moreBean) {
                                                            switch (moreBean.getType()){
                                                                case FORBIDALL://禁言
                                                                    // A chosen toggle means mute-all is on, so tapping
                                                                    // turns it off with updateOnlineStatus(false) and
                                                                    // broadcasts 9002; otherwise
                                                                    // updateOnlineStatus(true) and 9001. The local
                                                                    // forbidden_words flag changes only when
                                                                    // updateForbidden handles that code.
                                                                    if(moreBean.isChosen()){
                                                                        // 关闭禁言
                                                                        ((LiveChatPresenter) presenter).updateOnlineStatus(v.getContext(), lesson.getCourse_guid(), false, new HttpCallback<BaseBean<Void>>(v.getContext()) {
                                                                            @Override
                                                                            public void onSuccess(Response<BaseBean<Void>> response) {
                                                                                super.onSuccess(response);
                                                                                ((LiveChatPresenter) presenter).getImClient().sendCustomMessage(new IMCustomBean(9002,
                                                                                        String.format("%s关闭了禁言模式",
                                                                                                ((LiveChatPresenter) presenter).lessonInfo.getInfo().manageRoleShow()), null, null));
                                                                            }
                                                                        });
                                                                    }else{
                                                                        // 开启禁言
                                                                        ((LiveChatPresenter) presenter).updateOnlineStatus(v.getContext(), lesson.getCourse_guid(), true, new HttpCallback<BaseBean<Void>>(v.getContext()) {
                                                                            @Override
                                                                            public void onSuccess(Response<BaseBean<Void>> response) {
                                                                                super.onSuccess(response);
                                                                                ((LiveChatPresenter) presenter).getImClient().sendCustomMessage(new IMCustomBean(9001,
                                                                                        String.format("%s开启了禁言模式",
                                                                                                ((LiveChatPresenter) presenter).lessonInfo.getInfo().manageRoleShow()), null, null));
                                                                            }
                                                                        });
                                                                    }
                                                                    break;
                                                            }
                                                        }
                                                    });
                                            break;
                                        case COMMENT://评论
                                        case COMMENT_MANAGER://评论
                                            // Without commenting rights, the toast depends on
                                            // which flag is set: mute-all is checked before the
                                            // personal mute here. The PICTURE branch checks them
                                            // in the opposite order.
                                            if (canComment()) {
                                                KeyboardUtils.showSoftInput(viewBinding.etInput);
                                            } else {
                                                if(isAllForbidden()){
                                                    ToastUtils.showShortToast("当前为禁言模式");
                                                }else if(isSelfForbidden()){
                                                    ToastUtils.showShortToast(EMPTY);
                                                }
                                            }
                                            break;
                                        case PICTURE://图片
                                            // Hides the keyboard and offers camera or gallery.
                                            // Both pickers are opened with this fragment, so the
                                            // chosen image reaches onActivityResult.
                                            if (canComment()) {
                                                KeyboardUtils.hideSoftInput(viewBinding.etInput);
                                                List<IMOperateMoreBean> moreBeans2 = Arrays.asList(new IMOperateMoreBean(IMOperateMoreBean.TYPEMORE.CAMERA),
                                                        new IMOperateMoreBean(IMOperateMoreBean.TYPEMORE.GALLERY),
                                                        new IMOperateMoreBean(IMOperateMoreBean.TYPEMORE.CANCEL));
                                                com.prinetra.university.util.DialogUtils.showBottomListDialog(v.getContext(), moreBeans2, new RecyclerAdapter<IMOperateMoreBean>() {
                                                            @Override
                                                            public void onItemClick(final IMOperateMoreBean moreBean) {
                                                                switch (moreBean.getType()){
                                                                    case CAMERA:
                                                                        PictureUtils.openCamera(LiveImGroupFragment.this, PictureMimeType.ofImage());
                                                                        break;
                                                                    case GALLERY:
                                                                        PictureUtils.openGallery(LiveImGroupFragment.this, PictureMimeType.ofImage());
                                                                        break;
                                                                }
                                                            }
                                                        },
                                                        new RecyclerAdapter<IMOperateMoreBean>() {
                                                            @Override
                                                            public void onItemClick(IMOperateMoreBean moreBean) {
                                                            }
                                                        });
                                            } else {
                                                if(isSelfForbidden()){
                                                    ToastUtils.showShortToast(EMPTY);
                                                }else if(isAllForbidden()){
                                                    ToastUtils.showShortToast("当前为禁言模式");
                                                }
                                            }
                                            break;
                                    }
                                }
                            });
                        }

                        @Override
                        public void bindItem(List<ListItem> items, ListItem item, int position) {
                            super.bindItem(items, item, position);
                            operateBinding.setOperateBean((IMOperateBean) item.getData());
                        }
                    };
                }
            });
            // The layout manager is set later in refreshOperateButtons, with one grid column per
            // button.
            viewBinding.chatList.setAdapter(adapter);
        }
        //发送消息按钮
        viewBinding.setBubbleClickListener(new ClickCallback() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the IM client is null. The input is cleared before the
                // send call, and an empty field sends nothing.
                if (((LiveChatPresenter) presenter).getImClient() == null) {
                    return;
                }
                String text = viewBinding.etInput.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    viewBinding.etInput.setText(EMPTY);
                    ((LiveChatPresenter) presenter).getImClient().sendMessage(text, true, 0);//发送文本消息
                }
            }
        });
        // Notice strip. A TYPE_NOTICE_NUM row shows the online count at index 0, and
        // TYPE_NOTICE_ENTER rows are entry banners that updateNotice fills and later reuses.
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.setLayouts(new int[][]{{TYPE_NOTICE_NUM, R.layout.live_item_im_notice_num},
                {TYPE_NOTICE_ENTER, R.layout.live_item_im_notice_enter}
        });
        adapter.putBinder(TYPE_NOTICE_NUM, new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {
                    private ImNoticeNumBinding noticeNumBinding;

                    @Override
                    public void bindView(ViewDataBinding binding) {
                        noticeNumBinding = (ImNoticeNumBinding) binding;
                    }

                    @Override
                    public void bindItem(List<ListItem> items, ListItem item, int position) {
                        super.bindItem(items, item, position);
                        IMNoticeBean bean = (IMNoticeBean) item.getData();
                        noticeNumBinding.setNotice(bean);
                    }
                };
            }
        });
        adapter.putBinder(TYPE_NOTICE_ENTER, new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {
                    private ImNoticeEnterBinding noticeEnterBinding;

                    @Override
                    public void bindView(ViewDataBinding binding) {
                        noticeEnterBinding = (ImNoticeEnterBinding) binding;
                    }

                    @Override
                    public void bindItem(List<ListItem> items, ListItem item, int position) {
                        super.bindItem(items, item, position);
                        final IMNoticeBean bean = (IMNoticeBean) item.getData();
                        // A banner whose data was cleared after its animation keeps its old
                        // binding; showNotice hides it.
                        if (bean != null) {
                            noticeEnterBinding.setNotice(bean);
                        }
                        // A width of zero means the row is not laid out yet, so the slide would
                        // start from 0. The pre-draw listener waits for a measured width, runs
                        // once, removes itself and returns false, which cancels that one draw
                        // pass.
                        if (noticeEnterBinding.getRoot().getWidth() > 0) {
                            showNotice();
                        } else {
                            noticeEnterBinding.getRoot().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    showNotice();
                                    noticeEnterBinding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);
                                    return false;
                                }
                            });
                        }
                    }

                    // Slides the banner from a translationX equal to its own width down to 0 over
                    // 2000 ms; a 600 px row starts at 600. At the end, its data is set to null and
                    // the row is hidden, which frees the slot for updateNotice to reuse.
                    private void showNotice() {
                        final IMNoticeBean bean = (IMNoticeBean) item.getData();
                        if (bean != null) {
                            noticeEnterBinding.getRoot().setVisibility(View.VISIBLE);
                            ObjectAnimator animator = ObjectAnimator.ofFloat(noticeEnterBinding.getRoot(), "translationX", noticeEnterBinding.getRoot().getWidth(), 0);
                            animator.setDuration(2000);
                            animator.start();
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    item.setData(null);
                                    noticeEnterBinding.getRoot().setVisibility(View.GONE);
                                }
                            });
                        } else {
                            noticeEnterBinding.getRoot().setVisibility(View.GONE);
                        }
                    }
                };
            }
        });
        // Adds spacing from the spacing_20 dimension as the second offset of each notice row.
        viewBinding.noticeList.addItemDecoration(new SpaceItemDecoration2(0, SizeUtils.sizeOfPixel(R.dimen.spacing_20), 0, 0, new DecorationDivider(0)));
        viewBinding.noticeList.setLayoutManager(new LinearLayoutManager(mActivity));
        viewBinding.noticeList.setAdapter(adapter);
        // Clears the unread count and jumps to index 0, the newest message in the reversed layout.
        viewBinding.setNoticeClickListener(new ClickCallback() {
            @Override
            public void onClick(View v) {
                resetNewMsgCount();
                viewBinding.bubbleList.scrollToPosition(0);
            }
        });
        // In the reversed layout, being unable to scroll in direction 1 means index 0, the newest
        // message, is in view. The unread count is therefore cleared on both state changes and
        // scroll steps.
        viewBinding.bubbleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1)) {
                    resetNewMsgCount();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!recyclerView.canScrollVertically(1)) {
                    resetNewMsgCount();
                }
            }
        });
        // Every kind of adapter change runs updateEmptyState.
        viewBinding.bubbleList.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                updateEmptyState();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);

                updateEmptyState();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);

                updateEmptyState();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);

                updateEmptyState();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);

                updateEmptyState();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);

                updateEmptyState();
            }

            private void updateEmptyState() {
                int bubbleCount = viewBinding.bubbleList.getAdapter().getItemCount();
                // The loading row is always present, so a count of one or less means there are no
                // messages. In that case the list is made INVISIBLE and the empty layout is shown.
                if (bubbleCount <= 1) {
                    viewBinding.bubbleList.setVisibility(View.INVISIBLE);
                    viewBinding.layoutBubbleEmpty.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.bubbleList.setVisibility(View.VISIBLE);
                    viewBinding.layoutBubbleEmpty.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Collects every type 1 message currently listed, reverses the adapter order and opens the
     * external preview at the tapped message's index. Example: a list [C, text, B, A] of images
     * and text becomes [A, B, C]; tapping B opens at index 1.
     */
    private void previewImages(IMMsgBean msgBean) {
        List<IMMsgBean> msgBeans = new ArrayList<>();
        Iterable<ListItem> bubbleItems = ((MultiTypeAdapter) viewBinding.bubbleList.getAdapter()).getItems();
        for (ListItem item : bubbleItems) {
            if (item.getData() instanceof IMMsgBean) {
                IMMsgBean bean = (IMMsgBean) item.getData();
                if (bean.getMsgType() == 1) {
                    msgBeans.add(bean);
                }
            }
        }
        Collections.reverse(msgBeans);
        List<LocalMedia> medias = new ArrayList<>();
        for (IMMsgBean bean : msgBeans) {
            LocalMedia media = new LocalMedia();
            media.setPath(bean.getContentForImg());
            medias.add(media);
        }
        PictureSelector.create(LiveImGroupFragment.this)
                .themeStyle(R.style.picture_white_style)
                .openExternalPreview(msgBeans.indexOf(msgBean), medias);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled. A null Intent shows the EMPTY toast and stops.
        if (requestCode == 188) {
            if (data == null) {
                ToastUtils.showShortToast(EMPTY);
                return;
            }
            final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (EmptyUtils.isNotEmpty(selectList)) {
                // Only the first selection is sent, using its compressed path. The extension is
                // the text after the last dot, so "/a/b.png" gives "png"; with no dot, or a dot at
                // index 0, it stays "jpeg". The whole file is read into memory and Base64-encoded
                // with DEFAULT flags before the presenter's sendRequest.
                String filePath = selectList.get(0).getCompressPath();
                String fileType = "jpeg";
                int dot = filePath.lastIndexOf(".");
                if (dot > 0) {
                    fileType = filePath.substring(dot + 1, filePath.length());
                }
                ((LiveChatPresenter) presenter).sendRequest(mActivity, lesson.getCourse_guid(), 2, null, Base64.encodeToString(FileIOUtils.readFile2BytesByStream(filePath), Base64.DEFAULT), fileType, new HttpCallback<BaseBean<Map<String, String>>>(mActivity) {
                    @Override
                    public void onSuccess(Response<BaseBean<Map<String, String>>> response) {
                        // The uri from the upload response is sent over IM with 1 as the last
                        // argument, where the text send button passes 0.
                        super.onSuccess(response);
                        ((LiveChatPresenter) presenter).getImClient().sendMessage(response.body().getExtraData().get("uri"), false, 1);
                    }
                });
            }
        }
    }

    /**
     * Cancels OkGo requests tagged with the activity and resets the presenter's paging and the
     * client type. It then empties the list except its last item, the loading row, which is set to
     * IDLE; the full rebind of that row calls loadMoreMessages for the first page.
     */
    private void resetMessageList() {
        OkGo.getInstance().cancelTag(mActivity);
        ((LiveChatPresenter) presenter).resetPage();
        ((LiveChatPresenter) presenter).getImClient().setType(1+EMPTY);
        List<ListItem> items = ((MultiTypeAdapter) viewBinding.bubbleList.getAdapter()).getItems();
        ListItem loadingItem = items.get(items.size() - 1);
        ((LoadingBindBean) loadingItem.getData()).setLoadstatus(LoadingBindBean.LOADSTATUS.IDLE);
        items.clear();
        items.add(loadingItem);
        viewBinding.bubbleList.getAdapter().notifyDataSetChanged();
    }

    /**
     * Linear search over the operation buttons. Returns null when no button of that type is
     * currently shown.
     */
    private IMOperateBean findOperateBean(IMOperateBean.TYPE type) {
        List<ListItem> operates = ((MultiTypeAdapter) viewBinding.chatList.getAdapter()).getItems();
        for (ListItem item : operates) {
            IMOperateBean operateBean = (IMOperateBean) item.getData();
            if (operateBean.getType() == type) {
                return operateBean;
            }
        }
        return null;
    }

    /**
     * Nothing loads while lessonInfo is null. A finished course pages through loadMessages, a live
     * one through loadHistory.
     */
    private void loadMoreMessages() {
        if (((LiveChatPresenter) presenter).lessonInfo != null) {
            if (isCourseOver()) {
                ((LiveChatPresenter) presenter).loadMessages(mActivity);
            } else {
                ((LiveChatPresenter) presenter).loadHistory(mActivity);
            }
        }
    }

    /**
     * Handles three course states: finished (the same two buttons whatever the permission), live
     * before the step state, and the step state. COMMENT buttons carry canComment(), so mute
     * changes are shown by calling this again. Example: live, not in step, with permission gives
     * COMMENT_MANAGER, PICTURE, LOOKTEACHER and MORE, so a four-column grid.
     */
    private void refreshOperateButtons() {
        if (((LiveChatPresenter) presenter).lessonInfo != null) {
            List<IMOperateBean> operateBeans = new ArrayList<>();
            boolean hasPermission = ((LiveChatPresenter) presenter).lessonInfo.getInfo().hasPermission();
            if (isCourseOver()) {
                if (hasPermission) {//直播结束，管理员和老师
                    operateBeans.add(new IMOperateBean(IMOperateBean.TYPE.LOOKTEACHER, isLookTeacherOnly()));
                    operateBeans.add(new IMOperateBean(IMOperateBean.TYPE.LESSONDETAIL));
                } else {//直播结束
                    operateBeans.add(new IMOperateBean(IMOperateBean.TYPE.LOOKTEACHER, isLookTeacherOnly()));
                    operateBeans.add(new IMOperateBean(IMOperateBean.TYPE.LESSONDETAIL));
                }
            } else {
                if(!((LiveChatPresenter) presenter).lessonInfo.getCourse_info().isStep()) {
                    if (hasPermission) {//直播中，管理员和老师
                        operateBeans.add(new IMOperateBean(IMOperateBean.TYPE.COMMENT_MANAGER));
                        operateBeans.add(new IMOperateBean(IMOperateBean.TYPE.PICTURE));
                        operateBeans.add(new IMOperateBean(IMOperateBean.TYPE.LOOKTEACHER, isLookTeacherOnly()));
                        operateBeans.add(new IMOperateBean(IMOperateBean.TYPE.MORE, false));
                    } else {
                        //直播中
                        operateBeans.add(new IMOperateBean(IMOperateBean.TYPE.COMMENT, canComment()));
                        operateBeans.add(new IMOperateBean(IMOperateBean.TYPE.LOOKTEACHER, false));
                        operateBeans.add(new IMOperateBean(IMOperateBean.TYPE.LESSONDETAIL));
                    }
                }else{
                    if (hasPermission) {//互动中，管理员和老师
                        operateBeans.add(new IMOperateBean(IMOperateBean.TYPE.COMMENT_MANAGER));
                        operateBeans.add(new IMOperateBean(IMOperateBean.TYPE.PICTURE));
                        operateBeans.add(new IMOperateBean(IMOperateBean.TYPE.LOOKTEACHER, isLookTeacherOnly()));
                        operateBeans.add(new IMOperateBean(IMOperateBean.TYPE.LESSONDETAIL));
                        operateBeans.add(new IMOperateBean(IMOperateBean.TYPE.MORE,false));
                    } else {//互动中
                        operateBeans.add(new IMOperateBean(IMOperateBean.TYPE.COMMENT, canComment()));
                        operateBeans.add(new IMOperateBean(IMOperateBean.TYPE.LOOKTEACHER, isLookTeacherOnly()));
                        operateBeans.add(new IMOperateBean(IMOperateBean.TYPE.LESSONDETAIL));
                    }
                }
            }
            ((MultiTypeAdapter) viewBinding.chatList.getAdapter()).setItems(ListItem.wrapAll(operateBeans));
            // One column per button keeps all buttons in a single row. The layout manager is
            // replaced on every refresh.
            viewBinding.chatList.setLayoutManager(new GridLayoutManager(mActivity, operateBeans.size()));
            viewBinding.chatList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Finished courses use a normal top-to-bottom layout and live ones the reversed layout. The
     * list is then reset, so paging restarts with the loader that matches the course state.
     */
    private void refreshListLayout() {
        if (((LiveChatPresenter) presenter).lessonInfo != null) {
            if (isCourseOver()) {
                viewBinding.bubbleList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
            } else {
                viewBinding.bubbleList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, true));
            }
            resetMessageList();
        }
    }

    /**
     * Throws if lessonInfo is null. loadMoreMessages, refreshOperateButtons and refreshListLayout
     * check for null before calling it.
     */
    private boolean isCourseOver() {
        return ((LiveChatPresenter) presenter).lessonInfo.getCourse_info().isOver();
    }

    /**
     * The teacher-only filter is stored in the presenter's connected field.
     */
    private boolean isLookTeacherOnly() {
        return ((LiveChatPresenter) presenter).connected;
    }

    /**
     * Also copies the value onto the LOOKTEACHER button's selected state when that button is
     * present.
     */
    private void setLookTeacherOnly(boolean value) {
        ((LiveChatPresenter) presenter).connected = value;
        IMOperateBean operateBean = findOperateBean(IMOperateBean.TYPE.LOOKTEACHER);
        if (operateBean != null) {
            operateBean.setSelected(value);
        }
    }

    /**
     * True only for roles "1" and "2" in the admins map. A missing entry is null and counts as
     * neither.
     */
    private boolean isAdmin(String uid) {
        String role = ((LiveChatPresenter) presenter).lessonInfo.getInfo().getAdmins().get(uid);
        return TextUtils.equals(role, "1") || TextUtils.equals(role, "2");
    }

    /**
     * && binds tighter than ||, so permission alone is enough; otherwise forbidden_words must
     * equal "0" and is_forbidden must be 0. Example: forbidden_words null with is_forbidden 0
     * gives false, because TextUtils.equals(null, "0") is false.
     */
    private boolean canComment() {
        return ((LiveChatPresenter) presenter).lessonInfo.getInfo().hasPermission() || TextUtils.equals(((LiveChatPresenter) presenter).lessonInfo.getInfo().getForbidden_words(), "0") && ((LiveChatPresenter) presenter).lessonInfo.getInfo().getIs_forbidden() == 0;
    }

    /**
     * Personal mute flag. updateForbidden sets it when a 9003 or 9004 code names this user.
     */
    private boolean isSelfForbidden() {
        return ((LiveChatPresenter) presenter).lessonInfo.getInfo().getIs_forbidden() == 1;
    }

    /**
     * Room-wide mute flag held as a string. Any value other than "1" counts as off here, while
     * canComment needs exactly "0".
     */
    private boolean isAllForbidden() {
        return TextUtils.equals(((LiveChatPresenter) presenter).lessonInfo.getInfo().getForbidden_words(), "1");
    }

    /**
     * Runs only for messages appendMessage actually inserted. A 9003 or 9004 aimed at another user
     * never reaches this method, because buildMessageItem returns null for it. Unknown codes and
     * message types other than 0, 1 and 99 fall through unchanged.
     */
    private void handleCustomMessage(IMMsgBean msgBean) {
        switch (msgBean.getMsgType()) {
            case 0:
            case 1: {
                break;
            }
            case 99: {
                IMCustomBean customBean = new Gson().fromJson(msgBean.getContent(), new TypeToken<IMCustomBean>() {
                }.getType());
                switch (customBean.getCode()) {
                    case 9000:// 开始连麦
                        onAnswerLinkStarted(customBean);
                        break;
                    case 9001://开启禁言
                        updateForbidden(customBean, true);
                        break;
                    case 9002://关闭禁言
                        updateForbidden(customBean, false);
                        break;
                    case 9003://禁言指定用户
                        updateForbidden(customBean, true);
                        break;
                    case 9004://解除禁言指定
                        updateForbidden(customBean, false);
                        break;
                    case 9006://直播结束
                        onLiveClosed(customBean);
                        break;
                    case 9005://撤回消息
                        removeRecalledMessage(customBean);
                        break;
                }
                break;
            }
        }
    }

    /**
     * An empty uid marks a room-wide change and sets forbidden_words. A uid naming this user sets
     * is_forbidden. A uid naming someone else changes neither. Example: 9003 with this user's uid
     * sets is_forbidden to 1 and hides the keyboard unless the user has permission.
     */
    private void updateForbidden(IMCustomBean customBean, boolean forbidden) {
        String uid = customBean.getUid();
        if (TextUtils.isEmpty(uid)) {
            ((LiveChatPresenter) presenter).lessonInfo.getInfo().setForbidden_words(forbidden ? "1" : "0");
        }
        if (!TextUtils.isEmpty(uid) && ((LiveChatPresenter) presenter).getImClient().isSelf(uid)) {
            if (forbidden) {
                ((LiveChatPresenter) presenter).lessonInfo.getInfo().setIs_forbidden(1);
            } else {
                ((LiveChatPresenter) presenter).lessonInfo.getInfo().setIs_forbidden(0);
            }
        }
        // Hides the keyboard so a newly muted user without permission is not left with an open
        // input field.
        if (((LiveChatPresenter) presenter).getImClient().isSelf(uid) && forbidden && !((LiveChatPresenter) presenter).lessonInfo.getInfo().hasPermission()) {
            KeyboardUtils.hideSoftInput(viewBinding.etInput);
        }
        // Rebuilds the buttons so the COMMENT flag reflects the new canComment() result.
        refreshOperateButtons();
    }

    /**
     * Removes the first bubble whose id equals the id in the 9005 message, then stops. With no
     * match, the list is left unchanged.
     */
    private void removeRecalledMessage(IMCustomBean customBean) {
        List<ListItem> msgBeans = ((MultiTypeAdapter) viewBinding.bubbleList.getAdapter()).getItems();
        for (int i = 0; i < msgBeans.size(); i++) {
            ListItem item = msgBeans.get(i);
            if (item.getData() instanceof IMMsgBean) {
                if (TextUtils.equals(((IMMsgBean) item.getData()).getId(), customBean.getId())) {
                    msgBeans.remove(i);
                    viewBinding.bubbleList.getAdapter().notifyItemRemoved(i);
                    break;
                }
            }
        }
    }

    /**
     * Marks the course as in its step state. This switches refreshOperateButtons to the step
     * button set and makes requestAnswerLink post its event directly.
     */
    private void onAnswerLinkStarted(IMCustomBean customBean) {
        ((LiveChatPresenter) presenter).lessonInfo.getCourse_info().setStep(true);
        ToastUtils.showShortToast(customBean.getContent());
        EventBus.getDefault().post(new LiveVideoStatusBean(LiveVideoStatusBean.STATUS.ANSWERLINK));
        refreshOperateButtons();
    }

    /**
     * Sets the over flag first, so refreshOperateButtons and refreshListLayout take their finished
     * branches; the list then reloads through loadMessages. The notice strip is hidden, and
     * updateNotice and updateOnlineUsers ignore later updates.
     */
    private void onLiveClosed(IMCustomBean customBean) {
        ((LiveChatPresenter) presenter).lessonInfo.getCourse_info().setOver(true);
        ToastUtils.showShortToast(customBean.getContent());
        EventBus.getDefault().post(new LiveVideoStatusBean(LiveVideoStatusBean.STATUS.LIVECLOSE));
        refreshOperateButtons();
        refreshListLayout();
        viewBinding.noticeList.setVisibility(View.GONE);
    }

    private void increaseNewMsgCount() {
        newMsgCount += 1;
        updateNewMsgHint();
    }

    private void resetNewMsgCount() {
        newMsgCount = 0;
        updateNewMsgHint();
    }

    /**
     * A positive count is formatted into the hint with Locale.CHINESE; zero clears the hint with
     * null.
     */
    private void updateNewMsgHint() {
        if (newMsgCount > 0) {
            viewBinding.setHintText(String.format(Locale.CHINESE, EMPTY, newMsgCount));
        } else {
            viewBinding.setHintText(null);
        }
    }

    /**
     * The first notice creates the count row and one banner. Later notices update the count and
     * add banners until three exist; after that, a notice only takes a banner whose animation has
     * finished, and is dropped if none is free. Example: [count, b1, b2, b3] has size-1 = 3, so a
     * slot is reused; [count, b1] gets a new banner appended.
     */
    private void updateNotice(IMNoticeBean notice) {
        if (isCourseOver()) {
            return;
        }
        // The strip is unfrozen only while its items change and is frozen again at the end, which
        // blocks layout and scrolling of the strip between updates.
        viewBinding.noticeList.setLayoutFrozen(false);
        MultiTypeAdapter adapter = (MultiTypeAdapter) viewBinding.noticeList.getAdapter();
        List<ListItem> items = adapter.getItems();
        if (items.size() <= 0) {
            items.add(ListItem.wrap(TYPE_NOTICE_NUM, notice));
            items.add(ListItem.wrap(TYPE_NOTICE_ENTER, notice));
            adapter.notifyDataSetChanged();
        } else {
            ((IMNoticeBean) items.get(0).getData()).setOnlineUsers(notice.getOnlineUsers());
            adapter.notifyItemChanged(0);
            if (items.size() - 1 >= 3) {
                for (int i = 1; i < items.size(); i++) {
                    ListItem item = items.get(i);
                    if (item.getType() == TYPE_NOTICE_ENTER && item.getData() == null) {
                        item.setData(notice);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            } else {
                items.add(ListItem.wrap(TYPE_NOTICE_ENTER, notice));
                adapter.notifyItemInserted(items.size() - 1);
            }
        }
        viewBinding.noticeList.setLayoutFrozen(true);
    }

    /**
     * Only the count row changes. Before the first notice there is no such row, so the value is
     * dropped.
     */
    private void updateOnlineUsers(int onlineUsers) {
        if (isCourseOver()) {
            return;
        }
        viewBinding.noticeList.setLayoutFrozen(false);
        MultiTypeAdapter adapter = (MultiTypeAdapter) viewBinding.noticeList.getAdapter();
        List<ListItem> items = adapter.getItems();
        if (items.size() > 0) {
            ((IMNoticeBean) items.get(0).getData()).setOnlineUsers(onlineUsers);
            adapter.notifyItemChanged(0);
        }
        viewBinding.noticeList.setLayoutFrozen(true);
    }

    /**
     * Decides whether and how a message is shown; null means skip it. Text and image messages
     * (types 0 and 1) are dropped under the teacher-only filter unless they come from self or from
     * a role "1" or "2" user. Type 99 becomes a tip only for the listed codes, with 9003 and 9004
     * only when their uid is this user. Other types give null.
     */
    private ListItem buildMessageItem(IMMsgBean msgBean) {
        boolean self = ((LiveChatPresenter) presenter).getImClient().isSelf(msgBean.getFrom());
        switch (msgBean.getMsgType()) {
            case 0:
            case 1: {
                if (isLookTeacherOnly() && !isAdmin(msgBean.getFrom()) && !self) {
                    return null;
                }
                return ListItem.wrap(self ? TYPE_MYSELF : TYPE_OTHER, msgBean);
            }
            case 99: {
                IMCustomBean customBean = new Gson().fromJson(msgBean.getContent(), new TypeToken<IMCustomBean>() {
                }.getType());
                //开始连麦，开启禁言，关闭禁言，禁言或解除禁言自己，结束直播，撤回消息
                if (customBean.getCode() == 9000 || customBean.getCode() == 9001 || customBean.getCode() == 9002 || (customBean.getCode() == 9003 && ((LiveChatPresenter) presenter).getImClient().isSelf(customBean.getUid())) || (customBean.getCode() == 9004 && ((LiveChatPresenter) presenter).getImClient().isSelf(customBean.getUid())) || customBean.getCode() == 9006 || customBean.getCode() == 9005) {
                    if (customBean.getCode() == 9005 && ((LiveChatPresenter) presenter).getImClient().isSelf(customBean.getUid())) {//自己的消息撤回
                        customBean.setContent("你撤回一条消息");
                    }
                    return ListItem.wrap(TYPE_TIP, msgBean);
                }
                break;
            }
        }
        return null;
    }

    /**
     * fillParent is read before the insert. If the list could still scroll toward index 0, the
     * user was reading older messages, so a message from someone else bumps the unread count
     * instead of scrolling. Own messages, or a list already at the newest end, scroll to 0.
     * Returns whether a row was inserted.
     */
    private boolean appendMessage(IMMsgBean msgBean) {
        MultiTypeAdapter adapter = (MultiTypeAdapter) viewBinding.bubbleList.getAdapter();
        boolean self = ((LiveChatPresenter) presenter).getImClient().isSelf(msgBean.getFrom());
        boolean fillParent = viewBinding.bubbleList.canScrollVertically(1);
        ListItem item = buildMessageItem(msgBean);
        if (item != null) {
            adapter.getItems().add(0, item);
            adapter.notifyItemInserted(0);
            if (fillParent && !self) {
                increaseNewMsgCount();
            } else {
                viewBinding.bubbleList.scrollToPosition(0);
            }
            return true;
        }
        return false;
    }

    /**
     * Matches by clientMsgId and considers only the first match. If the listed copy is not yet
     * SENT, it is replaced by the incoming bean and true ends handling in eventbus. If it is
     * already SENT, or nothing matches, false lets eventbus continue to the duplicate check.
     */
    private boolean updateSendingMessage(IMMsgBean msgBean) {
        MultiTypeAdapter adapter = (MultiTypeAdapter) viewBinding.bubbleList.getAdapter();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            ListItem item = adapter.getItems().get(i);
            if (item.getData() instanceof IMMsgBean) {
                IMMsgBean sending = (IMMsgBean) item.getData();
                if (TextUtils.equals(sending.getClientMsgId(), msgBean.getClientMsgId())) {
                    if ( sending.getStatus() != IMMsgBean.STATUS.SENT) {
                        item.setData(msgBean);
                        adapter.notifyItemChanged(i);
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Every bubble not yet SENT becomes FAIL; the own-message retry handler can later set it back
     * to SENDING.
     */
    private void markUnsentAsFailed() {
        MultiTypeAdapter adapter = (MultiTypeAdapter) viewBinding.bubbleList.getAdapter();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            ListItem item = adapter.getItems().get(i);
            if (item.getData() instanceof IMMsgBean) {
                IMMsgBean sending = (IMMsgBean) item.getData();
                if (sending.getStatus() != IMMsgBean.STATUS.SENT) {
                    sending.setStatus(IMMsgBean.STATUS.FAIL);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * While live, the batch is reversed; after the course ends, it keeps the received order. Built
     * items go just before the loading row, after everything already shown. Example: [m3, m2,
     * loading] gives start 2. An empty batch, including one emptied by excludeExisting, sets
     * NOMORE; otherwise IDLE, and the rebind of the loading row requests the next page.
     */
    private void prependHistory(List<IMMsgBean> msgBeans) {
        List<ListItem> items = new ArrayList<>();
        if (!isCourseOver()) {//直播中,需要反转数组
            Collections.reverse(msgBeans);
        }
        for (IMMsgBean msgBean : msgBeans) {
            ListItem item = buildMessageItem(msgBean);
            if (item != null) {
                items.add(item);
            }
        }
        MultiTypeAdapter adapter = (MultiTypeAdapter) viewBinding.bubbleList.getAdapter();
        int start = adapter.getItems().size() - 1;
        ListItem loadingItem = adapter.getItems().get(start);
        ((LoadingBindBean) loadingItem.getData()).setLoadstatus(msgBeans.size() <= 0 ? LoadingBindBean.LOADSTATUS.NOMORE : LoadingBindBean.LOADSTATUS.IDLE);
        adapter.getItems().addAll(start, items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns a copy of the batch without entries already listed, compared through List.contains
     * and thus IMMsgBean equality. The input list is left untouched.
     */
    private List<IMMsgBean> excludeExisting(List<IMMsgBean> existArray, List<IMMsgBean> msgBeans) {
        List<IMMsgBean> result = new ArrayList<>(msgBeans);
        for (Iterator<IMMsgBean> iterator = result.iterator(); iterator.hasNext(); ) {
            IMMsgBean msgBean = iterator.next();
            if (existArray.contains(msgBean)) {
                iterator.remove();
            }
        }
        return result;
    }

    /**
     * Uses the same IMMsgBean equality as excludeExisting.
     */
    private boolean containsMessage(List<IMMsgBean> existArray, IMMsgBean msgBean) {
        return existArray.contains(msgBean);
    }

    @Override
    protected void keyboardStatus(boolean visible, int height) {
        super.keyboardStatus(visible, height);
        // Passes the keyboard's visibility to setShowBubble.
        viewBinding.setShowBubble(visible);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void eventbus(IMRecieveBean<?> recieveBean) {
        // The conditions short-circuit. An update to a locally sent copy stops here; a message
        // already listed as a bubble or tip is skipped; only a message that appendMessage actually
        // inserts has its custom code applied.
        Object data = recieveBean.getData();
        if (data instanceof IMMsgBean) {
            IMMsgBean msgBean = (IMMsgBean) data;
            //本地发出的消息回调回来时只更新该条消息；列表中已有的消息不再添加；添加成功后根据消息类型处理
            if (!updateSendingMessage(msgBean)
                    && !containsMessage(ListItem.filterByTypes(((MultiTypeAdapter) viewBinding.bubbleList.getAdapter()).getItems(), Arrays.asList(TYPE_MYSELF, TYPE_OTHER, TYPE_TIP)), msgBean)
                    && appendMessage(msgBean)) {
                handleCustomMessage(msgBean);
            }
            // Every received text or image message, including duplicates and confirmations of the
            // user's own sends, calls kickOut for users without permission.
            if (msgBean.getMsgType() == 0 || msgBean.getMsgType() == 1) {
                if (!((LiveChatPresenter) presenter).lessonInfo.getInfo().hasPermission()) {
                    ((LiveChatPresenter) presenter).kickOut(mActivity, lesson.getCourse_guid());
                }
            }
        } else {
            // Non-message payloads dispatch on getCommand. 9 carries an IMNoticeBean; 10 carries a
            // count as a string, parsed with DataUtils.str2Int; 29 rebuilds the buttons and the
            // list; -1 marks unsent messages as failed.
            switch (recieveBean.getCommand()) {
                case 9:
                    updateNotice((IMNoticeBean) recieveBean.getData());
                    break;
                case 10:
                    updateOnlineUsers(DataUtils.str2Int(((String) recieveBean.getData())));
                    break;
                case 29:
                    refreshOperateButtons();
                    refreshListLayout();
                    // After code 29 reloads the list, a live room already in mute-all mode gets a
                    // locally built 9001 message handed to the client's postMessage.
                    if (!isCourseOver()) {
                        //如果开始就是禁言模式，那么重置一下禁言状态
                        if (isAllForbidden()) {
                            ((LiveChatPresenter) presenter).getImClient().postMessage(((LiveChatPresenter) presenter).getImClient().buildCustomMessage(new IMCustomBean(9001, "当前为禁言模式", null, null)));
                        }
                    }
                    break;
                case -1:
                    markUnsentAsFailed();
                    break;
            }
        }
    }

    /**
     * Replaces lessonInfo and reconnects through initFragmentData. The buttons and the list are
     * not rebuilt here.
     */
    public void updateLessonIM(LessonIMBean bean) {
        ((LiveChatPresenter) presenter).lessonInfo = bean;
        initFragmentData();
    }

    @Override
    protected void initFragmentData() {
        ((LiveChatPresenter) presenter).connect(mActivity);
    }

    @Override
    protected boolean haveBus() {
        // Returns true; chat traffic for this fragment arrives through the @Subscriber method
        // eventbus.
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        // Leaves the room for the lesson read in initViews.
        super.onDestroy();
        ((LiveChatPresenter) presenter).leaveRoom(mActivity, lesson);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.live_fragment_live_im_group;
    }

    @Override
    protected void setDataBinding(View view) {
        // Assigns viewBinding from the base class's binding; every view helper in this class reads
        // this field.
        viewBinding = (LiveImGroupBinding) getContentViewByBinding(view);
    }

    @Override
    public void showMessages(List<IMMsgBean> msgs) {
        // The batch from the presenter is filtered against the messages and tips already listed
        // (the loading row is excluded) and then inserted before the loading row.
        List<IMMsgBean> items = ListItem.filterByTypes(((MultiTypeAdapter) viewBinding.bubbleList.getAdapter()).getItems(), Arrays.asList(TYPE_MYSELF, TYPE_OTHER, TYPE_TIP));
        prependHistory(excludeExisting(items, msgs));
    }
}
