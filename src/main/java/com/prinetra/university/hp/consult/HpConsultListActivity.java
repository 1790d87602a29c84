/*
 * Lists the instant-messaging conversations held by the IM conversation service, and opens a chat
 * or an expert list when one is tapped. initViews binds views, fills the list from the service,
 * then attaches listeners; the conversation list, the service and the selected conversation are
 * fields shared by the click handlers and onActivityResult. A tap checks the contact's online
 * status through the IM contact service, then asks the HTTP API whether chat is allowed. A long
 * press offers to delete the conversation. Returning from the chat screen marks the conversation
 * read and rebuilds the list.
 */
package com.prinetra.university.hp.consult;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWOnlineContact;
import com.alibaba.mobileim.contact.YWContactFactory;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.consult.adapter.ConsultStudentAdapter;
import com.prinetra.university.hp.consult.bean.Expert;
import com.prinetra.university.hp.consult.bean.ExpertStatus;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.view.pulltorefresh.PullToRefreshLayout;
import com.prinetra.university.view.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 学员咨询界面
 */
public class HpConsultListActivity extends MyActivity{
    @Bind(R.id.resultList)
    PullToRefreshListView consultList;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout mLayout;
    @Bind(R.id.tvTitle)
    TextView mTitleTv;
    @Bind(R.id.tipTv)
    TextView tipTv;
    @Bind(R.id.tipBar)
    LinearLayout tipBar;

    private ConsultStudentAdapter studentAdapter;
    /**
     * This is the same list object handed to the adapter; the delete handler removes from it
     * directly before notifying the adapter.
     */
    private List<YWConversation> conversations;
    /**
     * Set on every tap and long press, then read later by the delete dialog and by
     * onActivityResult, so it holds the most recently touched row.
     */
    private YWConversation selectedConversation;
    private IYWConversationService conversationService;

    @Override
    public int getLayoutId() {
        return R.layout.simple_title_list_layout;
    }

    @Override
    public void initViews() {
        // Order matters: views must be bound before initData sets their visibility, and initData
        // creates the adapter before setListeners registers handlers that read it.
        bindViews();
        initData();
        setListeners();
    }

    private void bindViews() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.hp_consult_list);
        // Both pull directions are disabled, so the pull-to-refresh list behaves as a plain list.
        consultList.setCanPullDown(false);
        consultList.setCanPullUp(false);
    }

    public void initData() {
        // When the IM core is null nothing here runs. The views stay as the layout declares them,
        // and conversationService stays null, which also makes the long-press delete do nothing.
        if(Constants.imCore != null){
            conversationService = Constants.imCore.getConversationService();
            conversations = conversationService.getConversationList();
            // A null or empty list hides the list and shows the tip bar; otherwise the reverse. A
            // new adapter is built on each call, so calling this again redraws from the service's
            // current list.
            if(conversations == null || conversations.size() == 0){
                //无会话，显示提示
                consultList.setVisibility(View.INVISIBLE);
                tipBar.setVisibility(View.VISIBLE);
                tipTv.setText(R.string.hp_consult_empty);
            }else{
                //有数据
                DialogUtils.logDebug("HpConsultListActivity", "initData size:" + conversations.size());
                consultList.setVisibility(View.VISIBLE);
                tipBar.setVisibility(View.GONE);
                studentAdapter = new ConsultStudentAdapter(this, conversations);
                consultList.setAdapter(studentAdapter);
            }
        }
    }

    private void setListeners() {
        consultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedConversation = (YWConversation) studentAdapter.getItem(position);
                if(selectedConversation.getConversationId() != null){
                    //首先检测当前老师是否在线
                    final String userId = selectedConversation.getConversationId().substring(8);
                    final Expert expert;
                    DialogUtils.logDebug("HpConsultListActivity", "syncContactsOnlineStatus userId:" + userId);
                    if(studentAdapter.getExpertMap().get(userId) != null){
                        expert = studentAdapter.getExpertMap().get(userId);
                        List<IYWContact> li = new ArrayList<IYWContact>();
                        IYWContact c = YWContactFactory.createAPPContactImpl(userId, "YOUR_IM_APP_KEY");
                        li.add(c);
                        if(Constants.imCore != null && Constants.imCore.getContactService() != null){
                            // The online-status check runs asynchronously. Only onSuccess
                            // continues the flow, while errors and progress are only logged.
                            Constants.imCore.getContactService().syncContactsOnlineStatus(li, new IWxCallback() {
                                @Override
                                public void onSuccess(Object... result) {
                                    DialogUtils.logDebug("HpConsultListActivity", "syncContactsOnlineStatus onSuccess");
                                    // The first result is cast to a map from user id to
                                    // IYWOnlineContact, and a status value of 0 counts as online.
                                    Map status = (Map)result[0];
                                    if(status != null){
                                        for(Object o : status.entrySet()){
                                            Map.Entry entry = (Map.Entry) o;
                                            String userid = (String)entry.getKey();
                                            IYWOnlineContact contact = (IYWOnlineContact)entry.getValue();
                                            final boolean isOnline = contact.getOnlineStatus() == 0;
                                            DialogUtils.logDebug("HpConsultListActivity", "syncContactsOnlineStatus userid:" + userid + ", online:" + isOnline);
                                            // checkChat is called once per map entry, each time
                                            // with the tapped user's id, and its callback decides
                                            // which screen to open.
                                            UniversityHttpApi.checkChat(HpConsultListActivity.this, userId, new ActionCallback() {
                                                @Override
                                                public void action(Object bean) {
                                                    if(bean instanceof ExpertStatus){
                                                        ExpertStatus status = (ExpertStatus)bean;
                                                        DialogUtils.logDebug("HpConsultListActivity", "status:" + status.toString());
                                                        // Opens the chat screen when the expert is offline
                                                        // or the server allows chat; for example, offline
                                                        // with canChat false still opens chat. Only an
                                                        // online expert whose chat is refused leads to
                                                        // HpExpertActivity, which gets the alternatives from
                                                        // getAvailable.
                                                        if(!isOnline || status.canChat()){
                                                            Intent intent = new Intent(HpConsultListActivity.this, HpConsultActivity.class);
                                                            intent.putExtra("head", expert.getSmallImg());
                                                            intent.putExtra("id", expert.getUserId());
                                                            intent.putExtra("tip_online", status.getText());
                                                            intent.putExtra("is_online", isOnline);
                                                            intent.putExtra("is_new", true);
                                                            intent.putExtra("title", expert.getName());
                                                            // Started for a result under code 4006 so that
                                                            // onActivityResult can mark this conversation read
                                                            // afterwards.
                                                            HpConsultListActivity.this.startActivityForResult(intent, 4006);
                                                        }else{
                                                            Intent intent = new Intent(HpConsultListActivity.this, HpExpertActivity.class);
                                                            intent.putExtra("is_new", true);
                                                            intent.putExtra("name", expert.getName());
                                                            intent.putExtra("experts", status.getAvailable());
                                                            HpConsultListActivity.this.startActivity(intent);
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }

                                @Override
                                public void onError(int code, String info) {
                                    DialogUtils.logDebug("HpConsultListActivity", "syncContactsOnlineStatus onError");
                                }

                                @Override
                                public void onProgress(int progress) {
                                    DialogUtils.logDebug("HpConsultListActivity", "syncContactsOnlineStatus onProgress");
                                }
                            });
                        }
                    }
                }else{
                    // Shown when the tapped conversation has no id.
                    DialogUtils.showToast(HpConsultListActivity.this, R.string.hp_consult_empty_3);
                }
            }
        });
        consultList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedConversation = (YWConversation) studentAdapter.getItem(position);
                if(conversationService != null){
                    // The conversation is removed from the local list and deleted in the service
                    // only after the user confirms in the dialog; checkValid returns true whether
                    // or not anything was deleted.
                    DialogUtils.showMessageDialogWithCallback(HpConsultListActivity.this, getString(R.string.hp_consult_delete), new BoolChecker() {
                        @Override
                        public boolean checkValid() {
                            if(selectedConversation != null && conversations != null){
                                conversations.remove(selectedConversation);
                                conversationService.deleteConversation(selectedConversation);
                                studentAdapter.notifyDataSetChanged();
                            }
                            return true;
                        }
                    });
                }
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }
        });
    }

    @OnClick({R.id.tvBack, R.id.tvMore})
    public void onClick(View view) {
        // Only the back view has a case; clicks on tvMore reach here and change nothing.
        switch (view.getId()){
            case R.id.tvBack:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the chat screen started with 4006 trigger this. resultCode is not
        // checked, so leaving the chat by any route still marks the conversation read.
        if(requestCode == 4006 && selectedConversation != null && conversationService != null){
            conversationService.markReaded(selectedConversation);
            //重新判断显示列表还是提示内容
            initData();
        }
    }
}
