/*
 * Shows a paged list of comments on one subject, lets the user post a top-level comment or a
 * reply, and gives each comment a menu to reply, follow or unfollow, copy, report or delete.
 * myInit binds the views, sets the send button to its idle state, builds the adapter, reads the
 * subject id and requests page one, then attaches the keyboard, text and refresh listeners.
 * loadComments fetches the top-level comments for pageIndex. bindComments shows them at once, then
 * fetches the first page of replies for each one and attaches those replies when every reply
 * request has ended. Posting, deleting, and coming back from the detail screen with RESULT_OK each
 * reset pageIndex to 1 and reload. isReplying and replyTarget carry the reply state from
 * inputComment to sendComment, and both are cleared when the keyboard closes over an empty input.
 */
package com.prinetra.university.hp.subject;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.adapter.DialogListChooseAdapter;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.ExeResult;
import com.prinetra.university.find.adapter.FindUpdateCommentAdapter;
import com.prinetra.university.find.hp.FindInformActivity;
import com.prinetra.university.find.hp.UserHpActivity;
import com.prinetra.university.find.update.FindUpdateCommentDetailAcitivity;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.util.SoftKeyBoardListener;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.prinetra.university.video.comment.CommentTagHandler;
import com.prinetra.university.video.bean.CommentOneBean;
import com.prinetra.university.video.bean.CommentTwoBean;
import com.prinetra.university.video.bean.CommentUser;
import com.prinetra.university.video.bean.DetailComment;
import com.prinetra.university.video.bean.OneComment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Observable;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HpSubjectCommentListActivity extends MyActivity {

    @BindView(R2.id.mEtComment)
    EditText mEtComment;
    @BindView(R2.id.mIvMenu)
    ImageView mIvMenu;
    @BindView(R2.id.mIvUpvote)
    ImageView mIvUpvote;
    @BindView(R2.id.mRlUpvoteIcon)
    RelativeLayout mRlUpvoteIcon;
    @BindView(R2.id.tv_send)
    TextView mTvSend;
    @BindView(R2.id.mIvClose)
    ImageView mIvClose;
    @BindView(R2.id.mViewCommentLayout)
    LinearLayout mViewCommentLayout;

    private static final String TAG = "HpSubjectCommentListActivity";
    /**
     * True when the next send should post as a reply to replyTarget. inputComment sets it when
     * topReply is false; a successful send or the keyboard closing over empty input clears it.
     */
    private boolean isReplying;
    /**
     * The comment being replied to. sendComment reads its id, uid and first_id only while
     * isReplying is true.
     */
    private DetailComment replyTarget;
    /**
     * Height of the view that was tapped to start typing. onKeyboardShown adds it to the stored y
     * position to work out the scroll, then zeroes it.
     */
    private int commentViewHeight;
    @BindView(R2.id.tvBack)
    TextView mTvBack;

    @BindView(R2.id.mTvMore)
    TextView mTvMore;
    @BindView(R2.id.tvTitle)
    TextView mTvTitle;

    /**
     * Reply pages gathered from the merged reply requests of the current batch. bindComments
     * recreates it on every call.
     */
    private ArrayList<CommentTwoBean> secondLevelComments;
    /**
     * One first-page reply request per top-level comment in the current batch. The list is created
     * once and cleared on later calls.
     */
    private ArrayList<Observable<BaseBean<CommentTwoBean>>> pendingRequests;

    private FindUpdateCommentAdapter commentAdapter;
    /**
     * Reply count from the latest page response; the page-one title shows it.
     */
    private int replyCount;

    @BindView(R2.id.mIvIcon)
    ImageView mIvIcon;
    @BindView(R2.id.mRvCommentParent)
    RecyclerView mRvCommentParent;
    @BindView(R2.id.mLayout)
    HTSmartRefreshLayout mLayout;

    private ArrayList<OneComment> comments = new ArrayList<>();
    /**
     * Stays -1 until a page response arrives. When it is 0, the title gets an empty string instead
     * of replyCount.
     */
    private int totalCount = -1;
    /**
     * The dzcount value from the latest page response.
     */
    private int upvoteCount;
    /**
     * One-based page number. On page 1 bindComments replaces the list; on higher pages it appends.
     */
    private int pageIndex = 1;

    /**
     * Screen x and y of the tapped anchor, filled by getLocationOnScreen. Index 1 is compared with
     * the keyboard offset in onKeyboardShown.
     */
    private int[] commentLocation;

    /**
     * Sent with every fetch, post and delete request in this class.
     */
    private String subjectId;

    @Override
    public int getLayoutResID() {
        // Layout that supplies every view bound with @BindView below.
        return R.layout.activity_subject_comment_list;
    }


    /**
     * Order matters here. The views must be bound before any setup touches them. The adapter must
     * exist before loadComments, because bindComments uses it. subjectId must be read before
     * loadComments, because it is a request parameter.
     */
    @Override
    public void myInit() {
        ButterKnife.bind(this);
        initSendButton();
        initCommentList();
        loadSubjectId(true);
        loadComments(false);
        initListener();
    }

    private void loadSubjectId(boolean b) {
        // getStringExtra returns null when the intent has no such extra, so subjectId can be null.
        subjectId = getIntent().getStringExtra("");
    }

    private void initSendButton() {
        // Same idle state as the empty-text branch of afterTextChanged: the send button is visible
        // but not clickable on a grey background, the upvote icon is hidden, and the pencil icon
        // is shown.
        mTvSend.setVisibility(View.VISIBLE);
        mRlUpvoteIcon.setVisibility(View.GONE);
        updateEditIcon(false);
        mTvSend.setBackgroundResource(R.drawable.shape_rectangle_solid_eeeeee_corner_4dp);
        mTvSend.setClickable(false);
    }


    /**
     * Shows a centred confirm popup for deleting a comment. context is cast to Activity, so
     * callers must pass an Activity. Confirm dismisses the popup and then deletes the comment by
     * its id; cancel only dismisses.
     */
    private void showDeleteConfirm(Context context, View anchor, DetailComment comment) {
        Activity activity = (Activity) context;
        View mPopupWindowView = activity.getLayoutInflater().inflate(
                R.layout.find_cancel_popup, null);
        CommonUtils.applyTypeface((ViewGroup) mPopupWindowView, CommonUtils.getSecondaryTypeface(context));
        TextView title = (TextView) mPopupWindowView.findViewById(R.id.titleTv);
        title.setText(R.string.find_delete_tip);
        Button mConfirmBtn = (Button) mPopupWindowView.findViewById(R.id.confirmBtn);
        Button mCancelBtn = (Button) mPopupWindowView.findViewById(R.id.mCancelBtn);
        final PopupWindow mPopupWindow = new PopupWindow(mPopupWindowView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        // 设置允许在外点击消失
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha((Activity) context, 1f);
            }
        });
        // Dims the window to half opacity while the popup is shown. The onDismiss listener above
        // restores full opacity, so every way of closing the popup undims the window.
        CommonUtils.setWindowAlpha(activity, 0.5f);
        mPopupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);

        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                deleteComment(comment.getId());
            }
        });
        mCancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();

            }
        });

    }

    /**
     * Inside the ProgressExecutor, doInBackground posts the delete form (the id, dids set to
     * subjectId, and type "2") and parses the reply into ExeResult with Gson. onSuccess then
     * passes that result to handleResult.
     */
    private void deleteComment(final String commentId) {
        new ProgressExecutor<ExeResult>(this) {
            @Override
            public void onSuccess(ExeResult result) {
                handleResult(result);
            }

            @Override
            public ExeResult doInBackground() throws Exception {
                return postResult();
            }

            public ExeResult postResult() throws Exception {
                Map<String, String> map = new HashMap<>();
                map.put("", commentId);
                map.put("dids", subjectId);
                map.put("type", "2");
                DialogUtils.logDebug(TAG, "" + map.toString());
                String result = HttpClientProvider.getHttpClient(getContext()).post("", map);
                DialogUtils.logDebug(TAG, "delete pl str:" + result);
                Gson gson = new Gson();
                // Gson returns null for a null or empty body, and handleResult ignores a null
                // result.
                ExeResult bean = gson.fromJson(result, new TypeToken<ExeResult>() {
                }.getType());
                return bean;
            }

            public void handleResult(final ExeResult r) {
                // The list reloads only on a parsed, successful result. Resetting pageIndex to 1
                // makes bindComments replace the list instead of appending to it.
                if (r != null && r.isSuccess()) {
                    pageIndex = 1;
                    loadComments(true);
                }
            }
        }.executeQuietly();
    }

    /**
     * Sets the empty-state icon and text, a vertical layout with nested scrolling off, and the
     * adapter. The adapter gets the shared comments list, a CommentTagHandler for clicks inside
     * reply text (commentator, receiver, content, look-more), and a listener for top-level rows.
     */
    private void initCommentList() {
        mLayout.setLoad_nodata_icon(R.drawable.tip_sofa);
        mLayout.setLoad_nodata(getString(R.string.tip_empty_1));
        mRvCommentParent.setLayoutManager(new LinearLayoutManager(this));
        mRvCommentParent.setNestedScrollingEnabled(false);

        commentAdapter = new FindUpdateCommentAdapter(this, "3", comments, new CommentTagHandler(this, R.style.Comment_green
                , new CommentTagHandler.CommentActionListener() {
            @Override
            public void onCommentatorClick(View view, DetailComment comment) {
                // Clicking a commentator or receiver name opens that user's profile screen with
                // their uid.
                String uid1 = comment.mCommentator.getUid();
                Bundle b0 = new Bundle();
                b0.putString("uid", uid1);
                gotoActivity(UserHpActivity.class, false, b0);
            }

            @Override
            public void onReceiverClick(View view, DetailComment comment) {
                String uid1 = comment.mReceiver.getUid();
                Bundle b0 = new Bundle();
                b0.putString("uid", uid1);
                gotoActivity(UserHpActivity.class, false, b0);
            }

            @Override
            public void onContentClick(View view, DetailComment comment) {
                CommonUtils.hideKeyboard(HpSubjectCommentListActivity.this, mEtComment);
                // Tapping reply text opens the menu with both flags false. Picking reply from that
                // menu therefore enters reply mode.
                showCommentMenu(comment, DialogListChooseAdapter.MOREOPERATETYPE.RECOMMEND, view, false, false);
            }

            @Override
            public void onLookMoreClick(View view, int commentpos, String date) {
                Bundle b = new Bundle();
                // Passes the top-level comment only when commentpos is inside the list; otherwise
                // the detail screen gets no comment_data.
                if (comments.size() > commentpos) {
                    b.putSerializable("comment_data", (Serializable) comments.get(commentpos));
                }
                b.putString("", subjectId);
                b.putBoolean("from_subject", true);
                // Request code 210 is the code onActivityResult checks, so a RESULT_OK return from
                // the detail screen reloads page 1.
                gotoActivityForResult(FindUpdateCommentDetailAcitivity.class,
                        210, b);
            }
        }), new FindUpdateCommentAdapter.OnCommentActionListener() {
            @Override
            public void onItemClick(View v, OneComment _comment, int pos) {
                CommonUtils.hideKeyboard(HpSubjectCommentListActivity.this, mEtComment);
                DetailComment comment = new DetailComment();
                CommentUser user = new CommentUser(_comment.getId(), _comment.getNickname());
                user.setIs_gz(_comment.getIsgz());
                comment.mCommentator = user;
                comment.setContent(_comment.getContent());
                comment.setUid(_comment.getUid());
                comment.setId(_comment.getId());
                comment.setNickname(_comment.getNickname());
                comment.setFirst_id(_comment.getId());
                showCommentMenu(comment, DialogListChooseAdapter.MOREOPERATETYPE.RECOMMEND, v, false, true);

            }

            @Override
            public void onItemLongClick(View v, OneComment _comment, int pos) {
            }

            @Override
            public void onReplyClick(View v, OneComment _comment, int pos) {
                DetailComment comment = new DetailComment();
                comment.setContent(_comment.getContent());
                comment.setUid(_comment.getUid());
                comment.setNickname(_comment.getNickname());
                comment.setId(_comment.getId());
                comment.setFirst_id(_comment.getId());
                inputComment(v, comment, false);
            }

            @Override
            public void onUserClick(View v, OneComment _comment, int pos) {
                String uid = _comment.getUid();
                Bundle b0 = new Bundle();
                b0.putString("uid", uid);
                gotoActivity(UserHpActivity.class, false, b0);
            }
        }, null);
        mRvCommentParent.setAdapter(commentAdapter);
    }

    /**
     * Builds the menu items by id. 1 is reply. 2 is follow or unfollow, shown only when the user
     * is logged in and the comment is not their own. 3 is copy. 4 is report. 5 is delete, shown
     * only for the user's own comment and tinted red. Only RECOMMEND adds items; any other type
     * shows an empty list. The chosen id is handled in the switch below.
     */
    private void showCommentMenu(final DetailComment comment, DialogListChooseAdapter.MOREOPERATETYPE type, final View anchor, final boolean isGzFlag, final boolean isReplyFlag) {
        List<DialogListChooseAdapter.ChooseItem> items = new ArrayList<>();
        switch (type) {
            case RECOMMEND:
                items.add(new DialogListChooseAdapter.ChooseItem(1, ""));
                if (UserUtils.isLoggedIn(this) && !comment.getUid().equals(UserUtils.getUid(this)))
                    items.add(new DialogListChooseAdapter.ChooseItem(2, "0".equals(comment.mCommentator.getIs_gz()) ? "" : ""));
                items.add(new DialogListChooseAdapter.ChooseItem(3, ""));
                items.add(new DialogListChooseAdapter.ChooseItem(4, ""));
                if (comment.getUid() != null && comment.getUid().equals(UserUtils.getUid(this))) {
                    items.add(new DialogListChooseAdapter.ChooseItem(5, "", R.color.tc_fb4242));
                }
                break;
            default:
                break;
        }
        DialogUtils.showListChooseDialog(this, items, new com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(Integer id, int pos) {
                switch (id) {
                    case 1:
                        // isGzFlag is passed on as topReply. Both callers in this class pass
                        // false, so this always enters reply mode.
                        inputComment(anchor, comment, isGzFlag);

                        break;
                    case 2:
                        toggleFollow(comment, isReplyFlag);
                        break;
                    case 3:
                        // Copies the comment text to the clipboard as plain text with the label
                        // "text".
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("text", comment.getContent()));
                        DialogUtils.showToast(HpSubjectCommentListActivity.this, R.string.copied);
                        break;
                    case 4:
                        reportComment(comment);

                        break;
                    case 5:
                        // The delete confirm popup is anchored on the comment list.
                        showDeleteConfirm(HpSubjectCommentListActivity.this, mRvCommentParent, comment);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Opens the report screen for the comment's author from the ValidCallback. That callback is
     * registered with SingleCall along with a LoginValidator, and advance() starts the chain.
     */
    private void reportComment(DetailComment comment) {
        SingleCall.getInstance()
                .addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(HpSubjectCommentListActivity.this, FindInformActivity.class);
                        intent.putExtra("uid", comment.getUid());
                        intent.putExtra("nickname", comment.getNickname());
                        intent.putExtra("is_update", true);
                        startActivity(intent);
                    }
                }).addValidator(new LoginValidator(this))
                .advance();

    }

    private void toggleFollow(final DetailComment comment, final boolean isReply) {
        // Is_gz "0" means follow. Any other value, including null, means unfollow, because
        // "0".equals(null) is false.
        if ("0".equals(comment.mCommentator.getIs_gz())) {
            UniversityHttpApi.follow(HpSubjectCommentListActivity.this, comment.getUid(), new SimpleCallback() {
                @Override
                public void performAction() {
                    // When the server call succeeds, every top-level comment and every loaded
                    // reply by the same uid is updated, so all rows for that user show the new
                    // state. Replies are skipped when twoComment is null.
                    for (int i = 0; i < comments.size(); i++) {
                        if (comments.get(i).getUid().equals(comment.getUid())) {
                            comments.get(i).setIsgz("1");
                        }
                        if (comments.get(i).getTwoComment() != null) {
                            for (int j = 0; j < comments.get(i).getTwoComment().size(); j++) {
                                if (comments.get(i).getTwoComment().get(j).getUid().equals(comment.getUid())) {
                                    comments.get(i).getTwoComment().get(j).mCommentator.setIs_gz("1");
                                }
                            }
                        }
                    }
                }
            });
        } else {
            UniversityHttpApi.unFollow(HpSubjectCommentListActivity.this, comment.getUid(), new SimpleCallback() {
                @Override
                public void performAction() {
                    for (int i = 0; i < comments.size(); i++) {
                        if (comments.get(i).getUid().equals(comment.getUid())) {
                            comments.get(i).setIsgz("0");
                        }
                        if (comments.get(i).getTwoComment() != null) {
                            for (int j = 0; j < comments.get(i).getTwoComment().size(); j++) {
                                if (comments.get(i).getTwoComment().get(j).getUid().equals(comment.getUid())) {
                                    comments.get(i).getTwoComment().get(j).mCommentator.setIs_gz("0");
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Prepares the input for a new comment or a reply. topReply true means a top-level comment.
     * false means reply mode: the hint is the target's nickname, or empty for the user's own
     * comment. The anchor's screen position and height are saved for the keyboard scroll in
     * onKeyboardShown, and then the keyboard is toggled.
     */
    public void inputComment(View anchor, DetailComment comment, boolean topReply) {
        mEtComment.setFocusable(true);
        mEtComment.setFocusableInTouchMode(true);
        mEtComment.requestFocus();
        String hint = "";
        replyTarget = comment;
        if (topReply) {
            isReplying = false;
        } else {
            isReplying = true;
            if (comment != null) {
                // In reply mode, comment.getUid() must be non-null.
                if (comment.getUid().equals(UserUtils.getUid(HpSubjectCommentListActivity.this))) {
                    hint = "";
                } else {
                    hint += comment.getNickname();
                }
            }
        }

        mEtComment.setHint(hint);
        // A fresh array on each call. It is filled only while the list view exists, so otherwise
        // it stays {0, 0}.
        commentLocation = new int[2];
        if (mRvCommentParent != null) {
            anchor.getLocationOnScreen(commentLocation);
        }
        // Saved with the position so the whole tapped view, not only its top edge, can be scrolled
        // into sight.
        commentViewHeight = anchor.getHeight();
        CommonUtils.toggleKeyboard(this);
    }

    public void initListener() {
        SoftKeyBoardListener.attach(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void onKeyboardShown(final int offsetY) {
                // commentLocation is null until the first inputComment call. A keyboard opened by
                // tapping the input directly before that only moves the input bar.
                if (commentLocation != null && commentLocation.length > 1) {
                    // Example: anchor top at y 1200, height 100, offsetY 800 gives 100 + 1200 -
                    // 800 = 500, so the list scrolls 500 px. When offsetY equals the stored y, the
                    // scroll is 0.
                    int distance = commentViewHeight + commentLocation[1] - offsetY;
                    final int delayScroll = offsetY == commentLocation[1] ? 0 : distance;
                    // Scroll the tapped comment above the keyboard once it has opened
                    Observable.just(1)
                            .delay(200, TimeUnit.MILLISECONDS)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new io.reactivex.functions.Consumer<Integer>() {
                                @Override
                                public void accept(Integer o) throws Exception {
                                    mRvCommentParent.smoothScrollBy(0, delayScroll);
                                    commentViewHeight = 0;
                                    commentLocation[1] = offsetY;
                                }
                            });
                }
                RelativeLayout.LayoutParams params;
                // Sets the input bar's bottom margin to offsetY, which lifts it above the
                // keyboard. onKeyboardHidden resets the margin to 0.
                params = (RelativeLayout.LayoutParams) mViewCommentLayout.getLayoutParams();
                params.setMargins(0, 0, 0, offsetY);
                mViewCommentLayout.setLayoutParams(params);

            }

            @Override
            public void onKeyboardHidden(int height) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewCommentLayout.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                mViewCommentLayout.setLayoutParams(params);
                // Reply mode is dropped only when nothing was typed, and the default hint comes
                // back. A half-written reply keeps its target when the keyboard closes.
                if (EmptyUtils.isEmpty(mEtComment.getText().toString())) {
                    replyTarget = null;
                    mEtComment.setHint("\u6765\u53d1\u8868\u8bc4\u8bba\u5427~");
                    isReplying = false;
                    mEtComment.setText("");
                }
            }

        });
        mEtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (EmptyUtils.isEmpty(editable)) {
                    mTvSend.setVisibility(View.VISIBLE);
                    mRlUpvoteIcon.setVisibility(View.GONE);
                    updateEditIcon(false);
                    mTvSend.setBackgroundResource(R.drawable.shape_rectangle_solid_eeeeee_corner_4dp);
                    mTvSend.setClickable(false);
                } else {
                    mTvSend.setVisibility(View.VISIBLE);
                    mRlUpvoteIcon.setVisibility(View.GONE);
                    updateEditIcon(true);
                    mTvSend.setClickable(true);
                    mTvSend.setBackgroundResource(R.drawable.shape_rectangle_solid_5ba8ff_corner_4dp);
                }
            }
        });
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is raised before the fetch, because loadComments and bindComments read
                // it to choose the page and whether to append.
                pageIndex++;
                loadComments(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Load-more is turned back on because a refresh starts again from page 1.
                mLayout.setEnableLoadMore(true);
                loadComments(true);
            }
        });
    }

    /**
     * Despite the parameter name, callers pass whether the input has text. true removes the left
     * pencil drawable and false shows it.
     */
    private void updateEditIcon(boolean isLogin) {
        if (isLogin) {
            mEtComment.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            mEtComment.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.video_write_icon),
                    null, null, null);
        }
    }


    /**
     * Posts the typed text as a top-level comment, or as a reply when isReplying is set. Empty
     * text shows a prompt that focuses the input, and no request is sent. In reply mode,
     * replyTarget must be non-null; inputComment sets it together with the flag.
     */
    private void sendComment() {
        final Map<String, String> params = new HashMap<>();
        String content = mEtComment.getText().toString();
        if (EmptyUtils.isEmpty(content)) {
            DialogUtils.showFocusedInput(this, R.string.publish_content_tip, mEtComment);
            return;
        }
        params.put("content", content);
        if (isReplying) {
            params.put("", subjectId);
            params.put("", replyTarget.getId());
            params.put("uid", replyTarget.getUid());
            params.put("", replyTarget.getFirst_id());
        } else {
            params.put("", subjectId);
        }

        // Same executor pattern as deleteComment. The form is posted, the reply is parsed with
        // Gson, and a null parse result is ignored.
        new ProgressExecutor<ExeResult>(this) {
            @Override
            public void onSuccess(ExeResult result) {
                handleResult(result);
            }

            @Override
            public ExeResult doInBackground() throws Exception {
                return postResult();
            }

            public ExeResult postResult() throws Exception {
                String target;
                if (isReplying) {
                    target = "" + "";
                } else {
                    target = "" + "";
                }

                DialogUtils.logDebug(TAG, target + params.toString());
                String result = HttpClientProvider.getHttpClient(getContext()).post(target, params);
                DialogUtils.logDebug(TAG, result);
                Gson gson = new Gson();
                ExeResult bean = gson.fromJson(result, new TypeToken<ExeResult>() {
                }.getType());
                return bean;
            }

            // The server message is shown whenever a result parsed, even on failure. On success
            // the keyboard closes, the text is cleared (which also resets the send button through
            // afterTextChanged), page 1 reloads, and reply mode ends.
            public void handleResult(final ExeResult r) {
                if (r != null) {
                    DialogUtils.showToast(getContext(), r.getMessage());
                    if (r.isSuccess()) {
                        CommonUtils.hideKeyboard(getContext(), mEtComment);
                        mEtComment.setText("");
                        pageIndex = 1;
                        loadComments(true);
                        if (isReplying)
                            isReplying = false;

                    }
                }
            }
        }.executeQuietly();
    }


    /**
     * Fetches page pageIndex of top-level comments for subjectId. flatMap records the counts from
     * the response and emits its info list. The work runs on the io scheduler and results come
     * back on the main thread. onNext hands the list to bindComments, and on page 1 it also
     * updates the title.
     */
    private void loadComments(final boolean isRefresh) {
        HttpApi.fetchPagedGet(new TypeToken<BaseBean<CommentOneBean>>() {
        }.getType(), "", subjectId, pageIndex)
                .flatMap(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        return toInfoList((BaseBean) o);
                    }

                    public ObservableSource<List<CommentOneBean.InfoBean>> toInfoList(@io.reactivex.annotations.NonNull BaseBean<CommentOneBean> result) throws Exception {
                        // These fields are written on the io thread inside flatMap and read later
                        // on the main thread in onNext.
                        replyCount = result.getExtraData().getPlcount();
                        totalCount = result.getExtraData().getCount();
                        upvoteCount = result.getExtraData().getDzcount();
                        return Observable.just(result.getExtraData().getInfo());
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        handleComments((List) o);
                    }

                    public void handleComments(@io.reactivex.annotations.NonNull List<CommentOneBean.InfoBean> result) {
                        bindComments(result);
                        if (pageIndex == 1) {
                            // Example: totalCount 0 gives an empty string in the title; totalCount
                            // 12 with replyCount 30 shows 30.
                            mTvTitle.setText(getString(R.string.find_comment_title, totalCount == 0 ? "" : replyCount));
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        mLayout.showErrorTip((commentAdapter.getItemCount() == 0));
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Shows a page of top-level comments at once and then loads one page of replies for each. The
     * local comments list shadows the field. It goes to the adapter now and, when every reply
     * request has ended, replaces the field (page 1) or is appended to it.
     */
    private void bindComments(List<CommentOneBean.InfoBean> result) {
        ArrayList<OneComment> comments = new ArrayList<>();
        if (pendingRequests == null) {
            pendingRequests = new ArrayList<>();
        } else {
            pendingRequests.clear();
        }
        secondLevelComments = new ArrayList<>();
        Type type2 = new TypeToken<BaseBean<CommentTwoBean>>() {
        }.getType();
        for (int i = 0; i < result.size(); i++) {
            OneComment comment = new OneComment();
            comment.setContent(result.get(i).getContent());
            comment.setId(result.get(i).getId());
            comment.setPl_id(result.get(i).getPl_id());
            comment.setHead(result.get(i).getHead());
            comment.setHf(result.get(i).getHf());
            comment.setIsdz(result.get(i).getIsdz());
            comment.setNickname(result.get(i).getNickname());
            // parentId is the comment's own id, because each of these rows is the root of its
            // thread.
            comment.setParentId(result.get(i).getId());
            comment.setRole(result.get(i).getRole());
            comment.setTime(result.get(i).getTime());
            comment.setUid(result.get(i).getUid());
            comment.setZan(result.get(i).getZan());
            comment.setIsgz(result.get(i).getIsgz());

            comments.add(comment);

            // First page of replies for each top-level comment
            Observable<BaseBean<CommentTwoBean>> subCommentRequest = HttpApi.fetchPagedGetFirst(type2, "", subjectId, result.get(i).getId(), 1);
            pendingRequests.add(subCommentRequest);
        }

        // mergeDelayError lets the other reply requests finish when one fails, then ends with
        // onError, which runs onComplete so the replies that did arrive are still attached. With
        // an empty page, the merge completes at once. bindToLifecycle ties the subscription to the
        // activity's lifecycle.
        Observable.mergeDelayError(pendingRequests)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        handleReply(((BaseBean<CommentTwoBean>) o));
                    }

                    public void handleReply(@io.reactivex.annotations.NonNull BaseBean<CommentTwoBean> result) {
                        DialogUtils.logDebug(TAG, result.getExtraData().toString());
                        CommentTwoBean bean = result.getExtraData();
                        secondLevelComments.add(bean);

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        DialogUtils.logDebug(TAG, "");
                        // pageIndex is read when the merge ends, not when it started.
                        if (pageIndex == 1) {
                            HpSubjectCommentListActivity.this.comments = comments;
                        } else {
                            HpSubjectCommentListActivity.this.comments.addAll(comments);
                        }

                        // Matches each reply page that has entries to the top-level comment whose
                        // id equals its first_id. Example: comments A and B, and a reply page with
                        // first_id B and two entries, leave A unchanged and give B two replies.
                        for (int i = 0; i < secondLevelComments.size(); i++) {
                            for (int j = 0; j < HpSubjectCommentListActivity.this.comments.size(); j++) {
                                if (!EmptyUtils.isEmpty(secondLevelComments.get(i).getInfo()) && HpSubjectCommentListActivity.this.comments.get(j).getId().equals(secondLevelComments.get(i).getFirst_id())) {
                                    ArrayList<DetailComment> replies = new ArrayList<>();
                                    for (int k = 0; k < secondLevelComments.get(i).getInfo().size(); k++) {
                                        CommentTwoBean.InfoBean info = secondLevelComments.get(i).getInfo().get(k);
                                        CommentUser commentator = new CommentUser(info.getUid(), info.getNickname());
                                        commentator.setPl_id(info.getId());
                                        commentator.setIs_gz(info.getIsgz());
                                        // The receiver is the user being replied to, built from
                                        // uids and nickname_a. The commentator carries is_gz,
                                        // which toggleFollow updates.
                                        CommentUser receiver = new CommentUser(info.getUids(), info.getNickname_a());
                                        receiver.setPl_id(info.getId());
                                        DetailComment c = new DetailComment(commentator, info.getContent(), receiver);
                                        c.setZan(info.getZan());
                                        c.setUid(info.getUid());
                                        c.setTime(info.getTime());
                                        c.setHead(info.getHead());
                                        c.setHf(info.getHf());
                                        c.setId(info.getId());
                                        c.setIsdz(info.getIsdz());
                                        c.setNickname(info.getNickname());
                                        c.setRole(info.getRole());
                                        c.setPl_id(info.getPl_id());
                                        // Every reply gets its page's total count and first_id,
                                        // which is the thread root used when replying to it.
                                        c.setCount(secondLevelComments.get(i).getCount());
                                        c.setFirst_id(secondLevelComments.get(i).getFirst_id());
                                        replies.add(c);
                                    }
                                    // Replaces any replies the comment already had.
                                    HpSubjectCommentListActivity.this.comments.get(j).setTwoComment(replies);
                                }
                            }
                        }
                        commentAdapter.notifyDataSetChanged();
                    }
                });
        // Runs before the reply requests finish, so the rows appear first without replies.
        // onComplete later fills the replies in and refreshes the adapter.
        if (pageIndex == 1) {
            commentAdapter.setComments(comments);
        } else {
            commentAdapter.addComments(comments);
        }
        commentAdapter.notifyDataSetChanged();
        // The first argument says whether this page returned nothing; the second says whether the
        // whole list is empty.
        mLayout.showEmptyTip((result.size() == 0), commentAdapter.getItemCount() == 0);
    }


    @OnClick({R2.id.tvBack, R2.id.tv_send})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tvBack) {
            finish();
        } else if (i == R.id.tv_send) {
            sendComment();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK matters. Request code 210 comes from the look-more launch and reloads
        // page 1.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 210:
                pageIndex = 1;
                loadComments(true);
                break;
        }
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

}
