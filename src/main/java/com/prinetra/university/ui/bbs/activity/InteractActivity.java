/*
 * Runs a question-and-answer chat screen. Typed text is debounced and sent to the presenter as a
 * suggestion query, while a sent question is appended to the chat list and sent as a full query.
 * Results come back through onInteractResult, whose isSuggest flag sends them either to the
 * suggestion popup or to a reply row in the list. The chat list owned by chatAdapter is the shared
 * state: initData fills it from stored records, onInitRecord replaces it, sendQuestion and
 * addReply append to it, and onDestroy passes it to presenter.saveChats. pendingRequest holds the
 * latest suggestion request so that the next edit can cancel it.
 */
package com.prinetra.university.ui.bbs.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.InteractChatBean;
import com.prinetra.university.bean.InteractMhssBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.ui.bbs.adapter.InteractAdapter;
import com.prinetra.university.ui.bbs.presenter.BbsChatPresenter;
import com.prinetra.university.ui.bbs.view.BbsInteractView;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.util.popup.InteractTipPopup;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

/**
 * DESC    : 人机互动页面
 */
public class InteractActivity extends MyMvpActivity<BbsInteractView, BbsChatPresenter> implements BbsInteractView {

    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.rv_interact)
    RecyclerView rv_interact;
    @BindView(R.id.layout_input)
    View layout_input;
    @BindView(R.id.et_input)
    EditText et_input;

    /**
     * Every path here changes this adapter's chat list in place through getChats() and then calls
     * notifyDataSetChanged, so the list and the rows stay in step.
     */
    private InteractAdapter chatAdapter;
    private InteractTipPopup inputPanel;
    /**
     * This is the call returned by the last debounced suggestion request. afterTextChanged cancels
     * it and sets it to null, so a request for older text is dropped before text that is still
     * changing goes out.
     */
    private Call pendingRequest;
    /**
     * This is the subscription to the debounced text stream. onDestroy disposes of it, which stops
     * suggestion requests after the screen is gone.
     */
    private Disposable inputDisposable;

    @Override
    public BbsChatPresenter initPresenter() {
        return new BbsChatPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interact;
    }

    @Override
    protected boolean haveListenerForKey() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This call runs before super.onCreate, so it takes effect ahead of the base class's own
        // setup.
        setBarStatus(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText("问答");
        tvMore.setText("留言区");
        rv_interact.setLayoutManager(new LinearLayoutManager(this));
        rv_interact.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, SizeUtils.sizeOfPixel(R.dimen.spacing_6), new DecorationDivider(0)));
        // InteractAdapter takes two click handlers. Tapping a chat item opens BbsQuestionActivity,
        // and tapping one of a reply's suggested question strings sends that string as a new
        // question.
        rv_interact.setAdapter(chatAdapter = new InteractAdapter(new RecyclerAdapter<InteractChatBean>() {

            @Override
            public void onItemClick(InteractChatBean interactBean) {
                gotoActivity(BbsQuestionActivity.class);
            }
        }, new RecyclerAdapter<String>() {
            @Override
            public void onItemClick(String s) {
                sendQuestion(s);
            }
        }));
        // 自动提示下拉框
        inputPanel = new InteractTipPopup(layout_input, new RecyclerAdapter<String>() {
            @Override
            public void onItemClick(String s) {
                sendQuestion(s);
            }
        });
        // 输入变化时取消未完成的请求，稍后再按输入内容请求提示
        inputDisposable = Observable.create(new ObservableOnSubscribe<Editable>() {
            @Override
            public void subscribe(final ObservableEmitter<Editable> e) throws Exception {
                et_input.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (pendingRequest != null) {
                            pendingRequest.cancel();
                            pendingRequest = null;
                        }
                        // Every edit is emitted, including the clear that sendQuestion performs.
                        // That clear therefore also cancels any suggestion request still in
                        // flight.
                        e.onNext(s);
                    }
                });
            }
        })
                .debounce(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Editable>() {
                    @Override
                    public void accept(Editable editable) throws Exception {
                        // Empty text, such as the field just after sendQuestion clears it, sends
                        // no request. Other text is trimmed and sent with the flag true, so it is
                        // answered as a suggestion.
                        if (EmptyUtils.isNotEmpty(editable)) {
                            pendingRequest = presenter.sendInteract(InteractActivity.this, true, editable.toString().trim());
                        }
                    }
                });
        // 显示提示
        SPUtils preference = SPUtils.getInstance("keep");
        // The guide shows only on the first open. The flag in the "keep" preference file defaults
        // to true and is set to false as soon as the popup is scheduled, so later opens skip it.
        if (preference.getBoolean("is_first_open_qa", true)) {
            execAfterDraw(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.showGuidePopup(activity, tvTitle, R.drawable.guide_qa, SizeUtils.dp2px(210.0F));
                }
            });
            preference.put("is_first_open_qa", false);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // First the suggestion stream is stopped, then the current chat list, including questions
        // and replies added this session, is handed to the presenter to save.
        inputDisposable.dispose();
        presenter.saveChats(InteractActivity.this, chatAdapter.getChats());
    }

    @Override
    protected void keyboardStatus(boolean isOpen, int keyboardHeight) {
        super.keyboardStatus(isOpen, keyboardHeight);
        // Any change in the keyboard hides the suggestion popup. When the keyboard opens, the list
        // jumps to its last item so the newest message stays in view.
        inputPanel.dismiss();
        if (isOpen) {
            rv_interact.scrollToPosition(rv_interact.getAdapter().getItemCount() - 1);
        }
    }

    /**
     * An empty answer list does nothing, so the popup stays hidden. Otherwise the query is
     * recorded with addTip, the tips are replaced by each answer's question text in order, and the
     * popup is shown.
     */
    private void showSuggestions(String q, List<InteractMhssBean.InteractResult> answers) {
        if (answers.size() > 0) {
            inputPanel.addTip(q);
            ArrayList<String> tips = new ArrayList<>();
            for (InteractMhssBean.InteractResult answer : answers) {
                tips.add(answer.getQuestion());
            }
            inputPanel.setTips(tips);
            inputPanel.show();
        }
    }

    @Override
    public void initData() {
        // The profile and initial-chat requests report back through onUserSuccess and
        // onInitRecord. Locally loaded records are shown right away, but onInitRecord, when it
        // runs, clears them and does not append to them.
        presenter.loadUserProfile(this);
        presenter.fetchInitialChat(this);
        List<InteractChatBean> records = presenter.loadRecords(InteractActivity.this);
        chatAdapter.getChats().addAll(records);
        rv_interact.getAdapter().notifyDataSetChanged();
        rv_interact.scrollToPosition(rv_interact.getAdapter().getItemCount() - 1);
    }

    private void sendQuestion(String question) {
        // The question becomes a row flagged false, while replies in addReply are flagged true. It
        // gets id -1 and the current time in seconds; for example, 1700000000123 ms becomes
        // 1700000000. Clearing the input afterwards also cancels any pending suggestion, and the
        // full query then goes out with the suggestion flag set to false.
        chatAdapter.getChats().add(new InteractChatBean(-1L, System.currentTimeMillis() / 1000L, false, question, null));
        et_input.setText("");
        chatAdapter.notifyDataSetChanged();
        rv_interact.scrollToPosition(rv_interact.getAdapter().getItemCount() - 1);
        presenter.sendInteract(InteractActivity.this, false, question);
    }

    private void addReply(String question, List<InteractMhssBean.InteractResult> answers) {
        // Exactly one answer becomes a reply row holding that answer's text. Zero or several
        // answers become a reply with no text whose question list holds at most the first three
        // matched questions; for example, five answers give questions 0, 1 and 2, and zero answers
        // give an empty list. Both kinds keep the asked question as the last argument.
        if (answers.size() == 1) {
            chatAdapter.getChats().add(new InteractChatBean(-1L, System.currentTimeMillis() / 1000L, true, answers.get(0).getAnswer(), question));
        } else {
            InteractChatBean interactBean = new InteractChatBean(-1L, System.currentTimeMillis() / 1000L, true, null, question);
            ArrayList<String> suggestions = new ArrayList<>();
            for (int i = 0; i < answers.size(); i++) {
                if (i < 3) {
                    suggestions.add(answers.get(i).getQuestion());
                }
            }
            interactBean.getQuestions().addAll(suggestions);
            chatAdapter.getChats().add(interactBean);
        }
        chatAdapter.notifyDataSetChanged();
        rv_interact.scrollToPosition(rv_interact.getAdapter().getItemCount() - 1);
    }

    /**
     * One handler serves all three clickable views, and the view id tells them apart.
     */
    @OnClick({R.id.tvBack, R.id.tvMore, R.id.btn_send})
    public void onClickEvent(View appView) {
        int id = appView.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else if (id == R.id.tvMore) {
            BbsListActivity.goHere(this, false);
        } else if (id == R.id.btn_send) {
            String content = et_input.getText().toString().trim();
            // Input that is blank or only whitespace sends nothing, because the text is trimmed
            // before the check.
            if (EmptyUtils.isNotEmpty(content)) {
                Map<String, String> data = new HashMap<>();
                // wl	文理科标示 1：文科 2：理科
                data.put("words", content);
                data.put("wl", ConfigPrefs.getInstance(this).getString("wl", "1"));
                data.put("kf", ConfigPrefs.getInstance(this).getString("kf", "15"));
                data.put("uid", UserUtils.getUid(this));
                sendQuestion(content);
            }
        }
    }

    @Override
    public void onInteractResult(boolean isSuggest, String question, InteractMhssBean bean) {
        // The true branch matches requests from the debounced typing stream, and the false branch
        // matches those from sendQuestion.
        if (isSuggest) {
            // 显示提示消息
            showSuggestions(question, bean.getInfo());
        } else {
            addReply(question, bean.getInfo());
        }
    }

    @Override
    public void onUserSuccess(Profile profile) {
        String avatarUrl = profile.getHead();
        // Relative head paths get the Constants.IMAGE_URL_PREFIX prefix. Values that already start with http are
        // used as they are, and null passes through unchanged.
        if (avatarUrl != null && !avatarUrl.startsWith("http"))
            avatarUrl = Constants.IMAGE_URL_PREFIX + avatarUrl;
        // The adapter is refreshed so that rows already on screen pick up the avatar as well.
        chatAdapter.setAvatarUrl(avatarUrl);
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUserError() {

    }

    @Override
    public void onInitRecord(List<InteractChatBean> chats) {
        // The list is replaced, not appended to: whatever initData loaded from local records is
        // cleared first.
        chatAdapter.getChats().clear();
        chatAdapter.getChats().addAll(chats);
        rv_interact.getAdapter().notifyDataSetChanged();
        rv_interact.scrollToPosition(rv_interact.getAdapter().getItemCount() - 1);
    }
}
