/*
 * Shows one top-level comment with its paged replies, and lets the user reply, copy, report or
 * delete a comment. The list adapter is built first, then the intent supplies the comment and the
 * ids the requests need. getTwoComment asks the presenter for the current page, and the answer
 * comes back through the CommentTwoView callbacks, which rebuild or extend the row list. The
 * fields page, comments, targetComment and totalCount are shared by those callbacks, the refresh
 * listeners and the send, reply and delete paths.
 */
package com.prinetra.university.video.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.adapter.DialogListChooseAdapter;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.find.hp.FindInformActivity;
import com.prinetra.university.find.hp.UserHpActivity;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.prinetra.university.video.adapter.VideoCommentDetailAdapter;
import com.prinetra.university.video.bean.CommentTwoBean;
import com.prinetra.university.video.bean.CommentUser;
import com.prinetra.university.video.bean.DetailComment;
import com.prinetra.university.video.bean.OneComment;
import com.prinetra.university.video.comment.CommentActionListener;
import com.prinetra.university.video.presenter.CommentReplyPresenter;
import com.prinetra.university.video.view.CommentTwoView;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VideoCommentDetailAcitivity extends MyMvpActivity<CommentTwoView, CommentReplyPresenter>
        implements CommentTwoView {
    private static final String TAG = "VideoCommentDetailAciti";

    @BindView(R.id.tvBack)
    TextView mTvBack;
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivMenu)
    ImageView mIvMenu;
    @BindView(R.id.tvMore)
    TextView mTvMore;
    /**
     * Top-level comment read from the "comment_data" extra; each first-page load turns it into row
     * 0, and the finished reply list is stored back on it for the adapter.
     */
    private OneComment parentComment;
    /**
     * Comment that sendComment addresses: seeded from the intent ids, replaced by the rebuilt
     * top-level row on each first-page load, and by the tapped comment in inputComment.
     */
    private DetailComment targetComment;
    private String dtId;
    private String commentUid;
    private String commentId;
    /**
     * Server reply count, parsed from the response only while page is 1 and at least one reply is
     * returned.
     */
    private Integer totalCount;
    private int[] location = new int[2];
    public int mItemHeight;
    private String hint = "";
    private VideoCommentDetailAdapter commentAdapter;
    @BindView(R.id.rv_comment_parent)
    RecyclerView mRvCommentParent;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.view_comment_layout)
    LinearLayout mViewCommentLayout;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout mLayout;

    /**
     * 1-based reply page; load-more increments it, and refresh, error tap, successful send and
     * successful delete set it back to 1.
     */
    private int page = 1;
    /**
     * Rows handed to the adapter: after a first-page load, index 0 is the top-level comment, then
     * replies in server order; later pages append.
     */
    private ArrayList<DetailComment> comments = new ArrayList<>();

    /**
     * Wires the adapter with two listener sets: name taps open UserHpActivity with a "uid" extra,
     * comment and row taps open the action menu, and the reply button starts inputComment.
     */
    private void initCommentList() {
        mRvCommentParent.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new VideoCommentDetailAdapter(this, parentComment,
                new CommentActionListener(this, R.style.Comment_green, new CommentActionListener.CommentClickCallback() {
                    @Override
                    public void onCommentatorClick(View v, DetailComment comment, int postion) {
                        // The commentator is the row's author, while onReceiverClick below opens
                        // the replied-to user instead.
                        String uid = comment.mCommentator.getUid();
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", uid);
                        gotoActivity(UserHpActivity.class, false, bundle);
                        return;
                    }

                    @Override
                    public void onReceiverClick(View v, DetailComment comment, int postion) {
                        String uid = comment.mReceiver.getUid();
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", uid);
                        gotoActivity(UserHpActivity.class, false, bundle);
                        return;
                    }

                    @Override
                    public void onCommentClick(View v, DetailComment comment, int postion) {
                        CommonUtils.hideKeyboard(VideoCommentDetailAcitivity.this, mEtComment);
                        showMoreMenu(comment, DialogListChooseAdapter.MOREOPERATETYPE.RECOMMEND, v, postion);
                        return;
                    }

                    @Override
                    public void onContentClick(View v, int postion, String content) {

                    }
                })
                , new VideoCommentDetailAdapter.OnDetailCommentActionListener() {
            @Override
            public void onItemClick(View v, DetailComment mComment, int postion) {
                showMoreMenu(mComment, DialogListChooseAdapter.MOREOPERATETYPE.RECOMMEND, v, postion);
                return;
            }

            @Override
            public void onReplyClick(View v, DetailComment mComment, int postion) {
                inputComment(v, mComment, postion);
                return;
            }
        });
        mRvCommentParent.setAdapter(commentAdapter);
        // Both text watchers run on every edit: this one toggles the send button's enabled state,
        // the next sets its color, and both pass the same flag to updateSendIcon.
        mEtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send stays disabled while the field is empty, including right after
                // commentTwoSuccess clears it.
                mTvSend.setEnabled(!EmptyUtils.isEmpty(s));
                if (EmptyUtils.isEmpty(s)) {
                    updateSendIcon(false);
                } else {
                    updateSendIcon(true);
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
            public void afterTextChanged(Editable s) {
                if (EmptyUtils.isEmpty(s)) {
                    mTvSend.setTextColor(ContextCompat.getColor(VideoCommentDetailAcitivity.this, R.color.tc_999999));
                    updateSendIcon(false);
                } else {
                    updateSendIcon(true);
                    mTvSend.setTextColor(ContextCompat.getColor(VideoCommentDetailAcitivity.this, R.color.tc_5ba8ff));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_comment_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initCommentList();
        initIntentData();
        initEmptyText();
    }

    /**
     * dtId, commentUid and commentId are taken from the passed comment, whether or not it already
     * has replies.
     */
    private void initIntentData() {
        Intent intent = getIntent();
        parentComment = (OneComment) intent.getSerializableExtra("comment_data");
        String video_id = intent.getStringExtra("dt_id");
        if (parentComment != null) {
            this.dtId = video_id;
            this.commentUid = parentComment.getUid();
            this.commentId = parentComment.getId();
            page = 1;
        }
        targetComment = new DetailComment();
        targetComment.setFirst_id(commentId);
        targetComment.setUid(commentUid);
        targetComment.setId(commentId);
    }

    @Override
    public void initData() {
        getTwoComment();
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type BaseBean<CommentTwoBean> at runtime
     * so Gson can parse the response; results arrive in getTwoCommentSuccess, getTwoCommentEmpty
     * or getTwoCommentError.
     */
    public void getTwoComment() {
        Type type = new TypeToken<BaseBean<CommentTwoBean>>() {
        }.getType();
        presenter.loadReplies(this, type, UserUtils.getUid(this), dtId, commentId, page);
    }

    @Override
    protected void initListener() {
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, so the success callback sees a value above 1
                // and appends instead of clearing.
                page++;
                getTwoComment();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes getTwoCommentSuccess clear the list and rebuild the
                // top-level row.
                page = 1;
                getTwoComment();
            }
        });
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                getTwoComment();
            }
        });
    }

    private void initEmptyText() {
        mLayout.setLoad_nodata("暂无评论");
    }

    /**
     * Bound through the ViewBinding class, which wraps both views in debouncing click listeners.
     */
    @OnClick({R.id.tvBack, R.id.tv_send})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvBack) {
            finish();
        } else if (id == R.id.tv_send) {
            sendComment();
        }
    }

    /**
     * Refuses empty input with a toast. Otherwise it submits the current uid, the target's id, a
     * thread id, the target's uid, dtId and the text. When the target's first_id is null, its own
     * id is used as the thread id.
     */
    private void sendComment() {
        if (EmptyUtils.isEmpty(mEtComment.getText())) {
            toast(R.string.comment_can_not_be_null);
            return;
        }
        presenter.submitCommentReply(this, UserUtils.getUid(this), targetComment.getId(),
                targetComment.getFirst_id() == null ? targetComment.getId() : targetComment.getFirst_id(),
                targetComment.getUid(), dtId, mEtComment.getText().toString());
    }

    /**
     * true removes the left drawable; false puts video_write_icon at the left of the input.
     */
    private void updateSendIcon(boolean check) {
        if (check) {
            mEtComment.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            mEtComment.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.video_write_icon), null, null, null);
        }
    }

    /**
     * After a successful reply, the input and icon are reset and the list is reloaded from page 1.
     */
    @Override
    public void commentTwoSuccess(Response<BaseBean<String>> response) {
        CommonUtils.hideKeyboard(VideoCommentDetailAcitivity.this, mEtComment);
        updateSendIcon(false);
        mEtComment.setText("");
        page = 1;
        getTwoComment();
    }

    @Override
    public void commentTwoError(Response<BaseBean<String>> response) {

    }

    @Override
    public void getTwoCommentSuccess(CommentTwoBean data) {
        if (page == 1) {
            comments.clear();
            CommentUser randomFrom = new CommentUser(parentComment.getUid(), parentComment.getNickname());
            randomFrom.setPl_id(parentComment.getId());
            CommentUser randomTo = new CommentUser(parentComment.getUid(), parentComment.getNickname());
            randomTo.setPl_id(parentComment.getId());
            DetailComment mDetailComment = new DetailComment(randomFrom, parentComment.getContent(), randomTo);
            mDetailComment.setZan(parentComment.getZan());
            mDetailComment.setUid(parentComment.getUid());
            mDetailComment.setTime(parentComment.getTime());
            mDetailComment.setHead(parentComment.getHead());
            mDetailComment.setHf(parentComment.getHf());
            mDetailComment.setId(parentComment.getId());
            mDetailComment.setIsdz(parentComment.getIsdz());
            mDetailComment.setNickname(parentComment.getNickname());
            mDetailComment.setRole(parentComment.getRole());
            mDetailComment.setPl_id(parentComment.getPl_id());
            comments.add(mDetailComment);
            // Resets any reply target chosen earlier, so after a reload a send without tapping a
            // reply goes to the top comment.
            targetComment = mDetailComment;
        }
        for (int i = 0; i < data.getInfo().size(); i++) {
            CommentTwoBean.InfoBean data2 = data.getInfo().get(i);
            CommentUser randomFrom = new CommentUser(data2.getUid(), data2.getNickname());
            randomFrom.setPl_id(data2.getId());
            CommentUser randomTo = new CommentUser(data2.getUids(), data2.getNickname_a());
            randomTo.setPl_id(data2.getId());
            DetailComment mDetailComment = new DetailComment(randomFrom, data2.getContent(), randomTo);
            mDetailComment.setZan(data2.getZan());
            mDetailComment.setUid(data2.getUid());
            mDetailComment.setTime(data2.getTime());
            mDetailComment.setHead(data2.getHead());
            mDetailComment.setHf(data2.getHf());
            mDetailComment.setId(data2.getId());
            mDetailComment.setIsdz(data2.getIsdz());
            mDetailComment.setNickname(data2.getNickname());
            mDetailComment.setRole(data2.getRole());
            mDetailComment.setPl_id(data2.getPl_id());
            mDetailComment.setCount(data.getCount());
            if (page == 1) {
                // Runs once per reply but always with the same envelope value; for a count of "12"
                // the title becomes "12条回复".
                totalCount = DataUtils.str2Int(data.getCount());
                mTvTitle.setText(totalCount + "条回复");
            }
            mDetailComment.setFirst_id(data.getFirst_id());
            comments.add(mDetailComment);
        }
        // comments includes the top-level row, so the list counts as complete once its size
        // without that row reaches the server count.
        if (comments.size() - 1 >= totalCount) {
            // Example: count 12, a first page of 10 replies gives size 11, and 10 >= 12 fails; a
            // second page of 2 gives size 13, and 12 >= 12 takes this branch.
            mLayout.showEmptyTip(true, false);
        } else {
            mLayout.showEmptyTip(false, false);
        }
        // The whole list is handed back through parentComment, and notifyDataSetChanged redraws
        // every row.
        parentComment.setTwoComment(comments);
        commentAdapter.setComment(parentComment);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTwoCommentEmpty() {
        // Both branches pass true first; the second flag is true only when the empty answer is for
        // the first page.
        if (page == 1) {
            mLayout.showEmptyTip(true, true);
        } else {
            mLayout.showEmptyTip(true, false);
        }
    }

    @Override
    public void getTwoCommentError(Throwable e) {
        // The flag tells the layout whether the failed request was for the first page.
        mLayout.showErrorTip(page == 1);
    }

    @Override
    public CommentReplyPresenter initPresenter() {
        return new CommentReplyPresenter();
    }

    /**
     * 显示评论操作列表弹框
     */
    private void showMoreMenu(final DetailComment comment, DialogListChooseAdapter.MOREOPERATETYPE type, final View view, final int position) {
        List<DialogListChooseAdapter.ChooseItem> menus = new ArrayList<>();
        switch (type) {
            case RECOMMEND:
                menus.add(new DialogListChooseAdapter.ChooseItem(1, "回复"));
                menus.add(new DialogListChooseAdapter.ChooseItem(3, "复制"));
                menus.add(new DialogListChooseAdapter.ChooseItem(4, "举报"));
                // Delete is offered only when the comment's uid is non-null and equals the current
                // user's uid.
                if (comment.getUid() != null && comment.getUid().equals(UserUtils.getUid(this))) {
                    menus.add(new DialogListChooseAdapter.ChooseItem(5, "删除", R.color.tc_fb4242));
                }
                break;
        }
        // The choice is dispatched on each item's action id (1, 3, 4 or 5), not on its list
        // position.
        DialogUtils.showListChooseDialog(this, menus, new OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(Integer action, int index) {
                switch (action) {
                    case 1://回复
                        inputComment(view, comment, position);
                        break;
                    case 3://复制
                        // Copies the comment's content to the clipboard as plain text with the
                        // label "text".
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("text", comment.getContent()));
                        DialogUtils.showToast(VideoCommentDetailAcitivity.this, R.string.copied);
                        break;
                    case 4://举报
                        reportComment(comment);
                        break;
                    case 5://删除
                        showDeleteDialog(VideoCommentDetailAcitivity.this, mLayout, comment);
                        break;
                }
            }
        });

    }

    /**
     * Focuses the input and makes mComment the reply target that sendComment will use. With a
     * non-null view it records the view's screen position and height and toggles the keyboard. The
     * hint becomes "回复" plus the nickname and a colon, or "我也说一句" when mComment is null.
     */
    public void inputComment(View view, DetailComment mComment, int position) {
        mEtComment.setFocusable(true);
        mEtComment.setFocusableInTouchMode(true);
        mEtComment.requestFocus();
        String hintStr = "";
        this.targetComment = mComment;
        location = new int[2];
        if (null != view) {
            view.getLocationOnScreen(location);
            mItemHeight = view.getHeight();
            CommonUtils.toggleKeyboard(VideoCommentDetailAcitivity.this);
        }
        if (mComment != null) {//回复评论
            hint = "回复" + mComment.getNickname() + ":";
            mEtComment.setHint(hint);
            hintStr = hint;
        } else {
            hintStr = "我也说一句";
        }
        mEtComment.setHint(hintStr);
    }

    /**
     * Shows a centered confirmation popup in the secondary typeface over anchor. Confirm dismisses
     * it and deletes pop_comment by id; cancel only dismisses.
     */
    private void showDeleteDialog(final Context context, View anchor, final DetailComment pop_comment) {
        Activity activity = (Activity) context;
        View conterView = activity.getLayoutInflater().inflate(R.layout.find_cancel_popup, null);
        CommonUtils.applyTypeface((ViewGroup) conterView, CommonUtils.getSecondaryTypeface(context));
        TextView tv = (TextView) conterView.findViewById(R.id.titleTv);
        tv.setText(R.string.find_delete_tip);
        final Button confirmBtn = (Button) conterView.findViewById(R.id.confirmBtn);
        Button cancelBtn = (Button) conterView.findViewById(R.id.mCancelBtn);
        // 弹出popwindow
        final PopupWindow popWindow = new PopupWindow(conterView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key input, so the back key closes it.
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable());
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha((Activity) context, 1f);
            }
        });
        // The window is dimmed just before showing; the dismiss listener restores full alpha
        // however the popup closes.
        CommonUtils.setWindowAlpha(activity, 0.5f);
        popWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                deleteComment(pop_comment.getId());
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();

            }
        });
    }

    /**
     * On success it reloads from page 1 through initData, which rebuilds row 0 and the title. On
     * error it toasts the exception's message; each override first calls the base HttpCallback
     * handling.
     */
    private void deleteComment(String comment_id) {
        HttpApi.getKeyedVoid(this, comment_id, new HttpCallback<BaseBean<Void>>(this) {
            @Override
            public void onSuccess(Response<BaseBean<Void>> response) {
                super.onSuccess(response);
                page = 1;
                initData();
            }

            @Override
            public void onError(Response<BaseBean<Void>> response) {
                super.onError(response);
                toast(response.getException().getMessage());
            }
        });
    }

    /**
     * Queues a callback on SingleCall with a LoginValidator and advances. Its onFinish opens
     * FindInformActivity with the comment author's uid, the nickname and is_comment set to true.
     */
    private void reportComment(final DetailComment comment) {
        SingleCall.getInstance().addCallback(new ValidCallback() {

            @Override
            public void onFinish() {
                Intent intent = new Intent(VideoCommentDetailAcitivity.this, FindInformActivity.class);
                intent.putExtra("uid", comment.getUid());// 被举报的人的uid
                intent.putExtra("nickname", comment.getNickname());// 被举报的人的nickname
                intent.putExtra("is_comment", true);
                startActivity(intent);
            }
        }).addValidator(new LoginValidator(this)).advance();
    }
}
