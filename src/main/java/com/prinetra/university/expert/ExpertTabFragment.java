/*
 * Shows the user's IM conversations as a list and keeps per-user nicknames and avatars for them.
 * loadConversations reads the list from the conversation service of Constants.imCore and hands it
 * to ConsultExpertAdapter. It then requests a profile for each user id not yet cached and fills
 * the static maps as replies arrive, refreshing the adapter each time. A tap opens
 * HpConsultActivity with request code 4006, and that result marks the conversation read and
 * reloads. A long press deletes a conversation after confirmation, and an EventForExpert also
 * triggers a reload.
 */
package com.prinetra.university.expert;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.bean.EventBusEvent.EventForExpert;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.hp.consult.HpConsultActivity;
import com.prinetra.university.hp.consult.adapter.ConsultExpertAdapter;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Description：首页中我的专家页面
 */
public class ExpertTabFragment extends LegacyFragment {
    private final static String TAG = "ExpertTabFragment";
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.resultList)
    ListView consultList;

    @BindView(R.id.tipBar)
    View tipBar;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout mLayout;
    private View rootView;
    private List<YWConversation> conversations;
    private ConsultExpertAdapter adapter;
    private YWConversation selectedConversation;
    private IYWConversationService conversationService;
    /**
     * Keyed by user id, which is the conversation id from index 8 on. These maps are static, so
     * other screens read them through the getters. Each new instance replaces them in initView,
     * which drops the cached profiles.
     */
    private static Map<String, String> nicknameMap;
    private static Map<String, String> headMap;
    private Dialog loadingDialog;


    /**
     * Static, so it is shared by every instance in the process. loaded is per instance, so each
     * new fragment still loads on its first resume.
     */
    public static boolean firstLoad = true;
    private boolean loaded;

    public static Map<String, String> getNicknameMap() {
        return nicknameMap;
    }

    public static Map<String, String> getHeadMap() {
        return headMap;
    }

    /**
     * Runs on the main thread, so loadConversations can touch the views directly.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventCall(EventForExpert eventForExpert) {
        loadConversations();
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached across view recreations, so binding, the adapter and the
        // listeners are set up only once per instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_simple_title_list_layout, container, false);
            initView();
            initListeners();
        }
        // A reused root view may still be attached to its old container, and Android refuses to
        // add a view that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initView() {
        // Must run before any bound field is used below.
        ButterKnife.bind(this, rootView);
        tvBack.setVisibility(View.GONE);
        mTitleTv.setText(R.string.tab_expert_title);
        nicknameMap = new HashMap<>();
        headMap = new HashMap<>();
        conversations = new ArrayList<>();
        // The adapter starts on this empty list; loadConversations later passes it the service's
        // list through setConversations.
        adapter = new ConsultExpertAdapter(getActivity(), conversations);
        consultList.setAdapter(adapter);
    }

    /**
     * Does nothing while Constants.imCore is null. On an empty or null list it hides the list,
     * shows the tip bar and returns early, leaving the adapter untouched.
     */
    public void loadConversations() {
        if (Constants.imCore != null) {
            // Kept in a field because the long-press and result handlers use it. They do nothing
            // until a load has run with a non-null imCore.
            conversationService = Constants.imCore.getConversationService();
            // The field now refers to the service's list, and the long-press handler removes items
            // from this same list object.
            conversations = conversationService.getConversationList();
            if (conversations == null || conversations.size() == 0) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                consultList.setVisibility(View.INVISIBLE);
                tipBar.setVisibility(View.VISIBLE);
                // The refresh layout is used here only to show the empty-list message.
                mLayout.setLoad_nodata(getString(R.string.hp_consult_empty_2));
                return;
            }
            adapter.setConversations(conversations);
            adapter.notifyDataSetChanged();
            DialogUtils.logDebug(TAG, "initData size:" + conversations.size());
            consultList.setVisibility(View.VISIBLE);
            tipBar.setVisibility(View.GONE);

            // For a conversation id such as "abcdefgh1234", substring(8) gives the uid "1234". A
            // profile is requested only when either map lacks that uid, and several requests can
            // be pending at once.
            for (YWConversation conversation : conversations) {
                final String uid = conversation.getConversationId().substring(8);
                if (!nicknameMap.containsKey(uid) || !headMap.containsKey(uid)) {
                    DialogUtils.logDebug(TAG, "getProfile user id:" + uid);
                    UniversityHttpApi.getUserProfile(getActivity(), uid, new ActionCallback() {

                        @Override
                        public void action(Object o) {
                            // A null profile leaves both maps unchanged, so the next load requests
                            // that uid again.
                            Profile profile = (Profile) o;
                            if (profile != null) {
                                DialogUtils.logDebug(TAG, "put uid:" + uid + ",title:" + profile.getNickname() + ",head:" + profile.getHead());
                                headMap.put(uid, profile.getHead());
                                nicknameMap.put(uid, profile.getNickname());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    continue;
                }
            }

            // Dismissed once the requests are sent, not when they complete; rows can show before
            // their names and avatars arrive.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }


    private void initListeners() {
        // Both pull gestures are off; the list changes only through loadConversations.
        mLayout.setEnableRefresh(false);
        mLayout.setEnableLoadMore(false);

        consultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Request code 4006 is the one onActivityResult checks for.
                Intent intent = new Intent(getActivity(), HpConsultActivity.class);
                intent.putExtra("position", position);
                selectedConversation = (YWConversation) adapter.getItem(position);
                String uid = selectedConversation.getConversationId().substring(8);
                DialogUtils.logDebug(TAG, "uid:" + uid + ",title:" + nicknameMap.get(uid) + ",head:" + headMap.get(uid));
                // The title and head extras are null when that user's profile has not arrived yet.
                intent.putExtra("title", nicknameMap.get(uid));
                intent.putExtra("head", headMap.get(uid));
                intent.putExtra("id", selectedConversation.getConversationId().substring(8));
                startActivityForResult(intent, 4006);
            }
        });

        consultList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedConversation = (YWConversation) adapter.getItem(position);
                // 删除选中的对话
                if (conversationService != null) {
                    // The delete only runs inside the BoolChecker passed to the dialog, not at the
                    // time of the long press.
                    DialogUtils.showMessageDialogWithCallback(getActivity(), getString(R.string.hp_consult_delete), new BoolChecker() {
                        @Override
                        public boolean checkValid() {
                            if (selectedConversation != null && conversations != null) {
                                // The item is removed from the adapter's list first, then deleted
                                // in the service, then the list is redrawn.
                                conversations.remove(selectedConversation);
                                conversationService.deleteConversation(selectedConversation);
                                adapter.notifyDataSetChanged();
                            }
                            return true;
                        }
                    });
                }
                // Returning true consumes the long press, so the item's normal click does not also
                // fire.
                return true;
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored; any return from request 4006 counts as the conversation having
        // been read.
        if (requestCode == 4006 && selectedConversation != null) {
            // 标示已读
            if (conversationService != null) {
                conversationService.markReaded(selectedConversation);
                // Reloading picks up the read state the service now holds.
                loadConversations();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        DialogUtils.logDebug(TAG, "onResume");
        // The first resume in the process, and the first resume of each new instance, shows the
        // spinner and loads. Later reloads come from EventForExpert or from the 4006 result.
        if (firstLoad || !loaded) {
            if (Constants.imCore != null) {
                // The spinner is only created when imCore exists, because otherwise
                // loadConversations returns without dismissing it.
                loadingDialog = new DialogUtils.SpinnerDialog(getActivity());
                loadingDialog.show();
            }
            loadConversations();
            // Both flags are set even when imCore was null, so a later resume does not retry the
            // load.
            firstLoad = false;
            loaded = true;
        }
    }
}
