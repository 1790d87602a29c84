/*
 * Shows a paged list of comments for one subject, whose id comes from the launching intent, and
 * lets the user post a comment or reply to one. initViews binds the views and builds the adapter
 * over the shared comments vector and the item menu, then loads the first page and wires the
 * listeners. loadComments fetches the page held in page and appends it on success; refresh paths
 * reset page to 1 while load-more keeps it. Tapping a row stores selectedComment for the reply,
 * copy, report and cancel menu. showReplyBox sets isReplying, and that flag decides whether
 * sendComment posts a top-level comment or a reply.
 */
package com.prinetra.university.hp.subject;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.bean.ExeResult;
import com.prinetra.university.bean.User;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.HttpClientUtils;
import com.prinetra.university.find.adapter.CommentAdapter;
import com.prinetra.university.find.bean.Comment;
import com.prinetra.university.find.hp.FindInformActivity;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.util.SoftKeyBoardListener;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.view.pulltorefresh.PullToRefreshLayout;
import com.prinetra.university.view.pulltorefresh.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class HpSubjectCommentActivity extends MyActivity implements View.OnClickListener,ActionCallback,PullToRefreshLayout.OnRefreshListener {
    @Bind(R.id.resultList) PullToRefreshListView commentList;
    @Bind(R.id.refresh_view) PullToRefreshLayout mLayout;
    @Bind(R.id.tvTitle) TextView   mTitleTv;
    @Bind(R.id.commentTv)   TextView commentTv;
    @Bind(R.id.commentEt) EditText commentEt;
    @Bind(R.id.expressionIv)    ImageView emoIv;
    @Bind(R.id.sendTv) TextView sendTv;
    @Bind(R.id.commentLayout)   RelativeLayout commentLayout;
    /**
     * menuPopup is the per-comment action menu built once in initViews. emoPopup is only assigned
     * when the emoji icon is tapped and stays null until then.
     */
    private PopupWindow menuPopup,emoPopup;
    private Button replyButton,copyButton,informButton,cancelButton;
    /**
     * The adapter holds this same vector, so every clear or addAll here must be followed by
     * notifyDataSetChanged.
     */
    private Vector<Comment> comments;
    /**
     * The next page to request. It starts at 1 and rises by one after each successful load.
     */
    private int page=1;
    private CommentAdapter adapter;
    private Comment selectedComment;
    /**
     * Set by showReplyBox and cleared only after a successful send, so every send in between is
     * posted as a reply to selectedComment.
     */
    private boolean isReplying;
    private String subjectId;
    private int screenHeight,bottomHeight;

    @Override
    public int getLayoutId() {
        return R.layout.hp_subject_comment;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.comment);
        int count=getIntent().getIntExtra("count",0);
        // A count of 0 formats as an empty string rather than "0". For example, 0 gives the
        // template with "" and 12 gives it with 12.
        commentTv.setText(getString(R.string.comment_list,(count==0?"":count)));
        commentLayout.setVisibility(View.VISIBLE);
        subjectId=getIntent().getStringExtra("id");
        comments=new Vector<Comment>();
        // Passing this as context also gives the adapter an ActionCallback; action casts whatever
        // it receives to Comment.
        adapter=new CommentAdapter(this,comments,"3");
        commentList.setAdapter(adapter);
        LayoutInflater inflater=LayoutInflater.from(this);
        View menuView=inflater.inflate(R.layout.find_comment_menu_popup,null);
        replyButton=(Button) menuView.findViewById(R.id.replyBtn);
        copyButton=(Button) menuView.findViewById(R.id.copyBtn) ;
        informButton=(Button) menuView.findViewById(R.id.informBtn);
        cancelButton=(Button) menuView.findViewById(R.id.cancelBtn);
        // The focusable flag plus a non-null background and outside-touchable setting let a touch
        // outside the menu dismiss it; some platform versions do not dismiss on outside touch
        // without a background drawable.
        menuPopup=new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuPopup.setTouchable(true);
        menuPopup.setOutsideTouchable(true);
        menuPopup.setBackgroundDrawable(new ColorDrawable());
        // page is still 1 here, so this first load clears the list and turns pull-up back on
        // before requesting.
        loadComments();
        setListeners();
    }

    private void loadComments(){
        BackgroundTask<Boolean> backgroundTask=new BackgroundTask<Boolean>(this) {
            // cs and len are written in doInBackground and read in onSuccess, carrying the parsed
            // page across threads. Each loadComments call builds a new task, so nothing carries
            // over from an earlier load.
            private Vector<Comment> cs;
            private int len;

            @Override
            public Boolean doInBackground() throws Exception {
                // page is read when the task runs, not when it is created.
                String url="http://www.college-guide.example/yd/v3zhuanti/ztxq_pl?id="+subjectId+"&page="+page;
                DialogUtils.logDebug("HpSubjectCommentActivity", "subject comment url:" + url);
                HttpClientUtils helper=HttpClientProvider.getHttpClient(getContext());
                String response=helper.get(url);
                // strip a leading byte order mark
                if (response!=null&&response.startsWith("\ufeff")){
                    response=response.substring(1);
                }
                DialogUtils.logDebug("HpSubjectCommentActivity", "subject comment result:" + response);
                JSONObject jsonObject=new JSONObject(response);
                String code=jsonObject.getString("code");
                // Only "200" returns true. "9001" is passed to postProgress, and any other code
                // shows the server's message; both of those return false.
                if ("200".equals(code)){
                    JSONObject extra=jsonObject.getJSONObject("extraData");
                    len = extra.getInt("len");
                    // getString gives the JSON text of an array value, so an empty page comes back
                    // as exactly "[]" and cs stays null.
                    String info = extra.getString("info");
                    if (!"[]".equals(info)) {
                        Gson g = new Gson();
                        Type type1 = new TypeToken<Vector<Comment>>() {
                        }.getType();
                        cs = g.fromJson(info, type1);
                    }
                    return true;
                }else if ("9001".equals(code)){
                    postProgress("9001",null);
                }else{
                    String message=jsonObject.getString("message");
                    DialogUtils.showToast(getContext(), message);
                }
                return false;
            }

            @Override
            public void onSuccess(Boolean data) {
                applyResult(data);
            }

            public void applyResult(Boolean dataOk) {
                // A false result empties the whole list and hides the input bar, even when earlier
                // pages had loaded.
                if (!dataOk) {
                    comments.clear();
                    adapter.notifyDataSetChanged();
                    commentLayout.setVisibility(View.GONE);
                    mLayout.refreshFinish(1);
                } else {
                    // The page advances even when cs is null, so an empty page still moves the
                    // next request forward.
                    page++;
                    commentTv.setVisibility(View.VISIBLE);
                    if (cs!=null) {
                        comments.addAll(cs);
                        // Pull-up is turned off when len exceeds the rows received. For example,
                        // len 25 with 10 rows disables it, while len 10 with 10 rows leaves it on.
                        if(len>cs.size()){
                            commentList.setCanPullUp(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    commentLayout.setVisibility(View.VISIBLE);
                    // refreshFinish gets 0 here, 1 on a false result and 2 on an exception.
                    mLayout.refreshFinish(0);
                }
            }

            @Override
            public void handleException(Exception e){
                super.handleException(e);
                commentLayout.setVisibility(View.GONE);
                mLayout.refreshFinish(2);
            }
        };
        // On page 1 the list is cleared before the request, so a refresh never shows old rows
        // mixed with new ones.
        if (page==1){
            comments.clear();
            adapter.notifyDataSetChanged();
            commentList.setCanPullUp(true);
        }
        // The progress indicator shows only while the list is empty, that is on first load or
        // refresh, and not while appending with load-more.
        if (comments.isEmpty()) {
            backgroundTask.setShowProgress(true);
        } else {
            backgroundTask.setShowProgress(false);
        }
        backgroundTask.execute();
    }

    private void setListeners() {
        screenHeight= CommonUtils.getScreenHeight(this);
        bottomHeight=getStatusBarHeight();
        SoftKeyBoardListener.attach(HpSubjectCommentActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int keyBoardHeight) {
                RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)commentLayout.getLayoutParams();
                // Raising the bar's bottom margin by the keyboard height keeps the input above the
                // keyboard.
                params.setMargins(0,0,0,keyBoardHeight);
                commentLayout.setLayoutParams(params);
            }

            @Override
            public void onKeyboardHidden(int keyBoardHeight) {
                RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)commentLayout.getLayoutParams();
                int height=0;
                // When the keyboard closes because the emoji panel opened, the bar keeps a margin
                // equal to the panel height; otherwise it drops back to 0.
                if (emoPopup!=null&&emoPopup.isShowing()){
                    DialogUtils.logDebug("HpSubjectCommentActivity","pop height:"+emoPopup.getHeight());
                    height=emoPopup.getHeight();
                }
                params.setMargins(0,0,0,height);
                commentLayout.setLayoutParams(params);
            }
        });
        commentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send label switches between the empty and non-empty styles on every edit,
                // including when the text is cleared after a successful send.
                if (TextUtils.isEmpty(s)){
                    sendTv.setBackgroundResource(R.drawable.rectangle_corner_border_send);
                    sendTv.setTextColor(ContextCompat.getColor(HpSubjectCommentActivity.this, R.color.send_border));
                }else{
                    sendTv.setBackgroundResource(R.drawable.rectangle_corner_border_theme_send);
                    sendTv.setTextColor(ContextCompat.getColor(HpSubjectCommentActivity.this,R.color.white));
                }
            }
        });
        mLayout.setOnRefreshListener(this);
        mLayout.setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the refresh area restarts from the first page, like a pull-down refresh.
                page=1;
                loadComments();
            }
        });
        mLayout.setAutoLoadMore(commentList);
        // All four menu buttons route into onClick below, alongside the three views wired in the
        // binder.
        replyButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        informButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        commentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The stored comment is what the reply, copy and report actions act on, so they
                // rely on a row tap having happened first.
                selectedComment=(Comment)adapter.getItem(position);
                commentLayout.setVisibility(View.GONE);
                CommonUtils.hideKeyboard(HpSubjectCommentActivity.this,commentEt);
                // The window is dimmed to 0.5 while the menu shows, and the dismiss listener below
                // restores it to 1.0 however the menu closes.
                CommonUtils.setWindowAlpha(HpSubjectCommentActivity.this,0.5f);
                menuPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        });
        menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(HpSubjectCommentActivity.this,1.0f);
            }
        });
    }

    @Override
    @OnClick({R.id.sendTv,R.id.expressionIv,R.id.tvBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.sendTv:
                sendComment();
                break;
            case R.id.expressionIv:
                // The bar's margin is set to the popup height here because the keyboard callback
                // only runs when the keyboard changes state.
                emoPopup=DialogUtils.showEmotionPopup(this,commentEt,v);
                RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)commentLayout.getLayoutParams();
                int height=0;
                if (emoPopup!=null&&emoPopup.isShowing()){
                    DialogUtils.logDebug("HpSubjectCommentActivity","pop height:"+emoPopup.getHeight());
                    height=emoPopup.getHeight();
                }
                params.setMargins(0,0,0,height);
                commentLayout.setLayoutParams(params);
                break;
            case R.id.replyBtn:
                menuPopup.dismiss();
                // The reply box opens only when checkLogin returns false.
                if (!UserUtils.checkLogin(this)){
                    showReplyBox(selectedComment);
                }
                break;
            case R.id.copyBtn:
                menuPopup.dismiss();
                ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the comment's reply text, not its author or id.
                clipboard.setPrimaryClip(ClipData.newPlainText("text", selectedComment.getReply()));
                DialogUtils.showToast(this, R.string.copied);
                break;
            case R.id.informBtn:
                Intent intent=new Intent(this, FindInformActivity.class);
                intent.putExtra("uid",selectedComment.getUid());
                intent.putExtra("nickname",selectedComment.getNickname());
                intent.putExtra("is_comment", true);
                startActivity(intent);
                menuPopup.dismiss();
                break;
            case R.id.cancelBtn:
                menuPopup.dismiss();
                break;
        }
    }

    private void sendComment(){
        // The map is built on the main thread before the task starts and is only read inside
        // doInBackground.
        final Map<String, String> params = new HashMap<String, String>();
        String comment=commentEt.getText().toString();
        // Empty input sends nothing; it only shows the tip and focuses the field.
        if (TextUtils.isEmpty(comment)){
            DialogUtils.showFocusedInput(this,R.string.publish_content_tip,commentEt);
        }else{
            params.put("content", comment);
            if (isReplying){
                // The meaning of "id" depends on the mode. A reply sends the comment's id with the
                // subject id under zt_id and the comment author's uid, while a top-level post
                // sends the subject id as "id".
                params.put("zt_id",subjectId);
                params.put("id", selectedComment.getId());
                params.put("uid",selectedComment.getUid());
            }else{
                params.put("id", subjectId);
            }
            BackgroundTask<ExeResult> backgroundTask=new BackgroundTask<ExeResult>(this) {
                @Override
                public ExeResult doInBackground() throws Exception {
                    String url;
                    // isReplying is read again here on the worker thread to pick the endpoint that
                    // matches the parameters built above.
                    if (isReplying) {
                        url = "http://www.college-guide.example" + "/yd/v3zhuanti/hfpl";
                    } else {
                        url = "http://www.college-guide.example" + "/yd/v3zhuanti/fpl";
                    }
                    HttpClientUtils helper = HttpClientProvider.getHttpClient(getContext());
                    String response = helper.post(url, params);
                    Gson g = new Gson();
                    ExeResult result = g.fromJson(response, ExeResult.class);
                    return result;
                }

                @Override
                public void onSuccess(ExeResult data) {
                    handleResult(data);
                }

                public void handleResult(ExeResult result) {
                    // A null result does nothing, not even a toast.
                    if (result != null) {
                        DialogUtils.showToast(getContext(), result.getMessage());
                        if (result.isSuccess()) {
                            CommonUtils.hideKeyboard(getContext(),commentEt);
                            commentEt.setText("");
                            // After a successful post the list is reloaded from page 1, so the new
                            // comment appears in the server's order rather than being added
                            // locally.
                            page=1;
                            loadComments();
                            // The flag is cleared only on success, so a failed reply can be
                            // retried as a reply.
                            if (isReplying){
                                isReplying=false;
                            }
                        }else if ("9001".equals(result.getCode())){
                            postProgress("9001",null);
                        }
                    }
                }
            };
            backgroundTask.execute();
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout view) {
        // Pull-down refresh resets to page 1, which clears the list before loading.
        page=1;
        loadComments();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Load-more keeps page as left by the last success, so it fetches the next page and
        // appends it.
        loadComments();
    }


    @Override
    public void action(Object item) {
        // item must be a Comment, or the cast throws ClassCastException.
        showReplyBox((Comment) item);
    }

    private void showReplyBox(Comment comment){
        // Sets the reply state and the target comment together, so the next send goes to the reply
        // endpoint with this comment's id and uid.
        isReplying=true;
        selectedComment=comment;
        commentLayout.setVisibility(View.VISIBLE);
        commentEt.setHint(getString(R.string.reply_hint,selectedComment.getNickname()));
        CommonUtils.toggleKeyboard(HpSubjectCommentActivity.this);
    }
}
