/*
 * Shows one top-level comment with its paged replies, and lets the user reply to, copy, report or
 * delete entries and post new replies. myInit binds the views, builds the adapter and listeners,
 * reads the OneComment from the intent, then loads page 1. A refresh resets pageIndex to 1 and a
 * load-more increments it before calling loadComments again. On page 1, loadComments clears the
 * shared comments list and puts the top comment first as a DetailComment, then appends each reply
 * and hands the list to the adapter through oneComment. inputComment records the reply target and
 * the tapped row's screen position so the keyboard listener can scroll that row into view;
 * sendComment posts the reply and reloads from page 1.
 */
package com.prinetra.university.find.update;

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
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.adapter.DialogListChooseAdapter;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.ExeResult;
import com.prinetra.university.common_work.R;
import com.prinetra.university.find.adapter.FindUpdateCommentDetailAdapter;
import com.prinetra.university.find.hp.FindInformActivity;
import com.prinetra.university.find.hp.UserHpActivity;
import com.prinetra.university.http.HttpClientProvider;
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
import com.prinetra.university.video.bean.CommentTwoBean;
import com.prinetra.university.video.bean.CommentUser;
import com.prinetra.university.video.bean.DetailComment;
import com.prinetra.university.video.bean.OneComment;
import com.prinetra.university.video.comment.CommentActionListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FindUpdateCommentDetailAcitivity extends MyActivity {
    private static final String TAG = "FindUpdateCommentDetailAcitivity";
    @BindView(R.id.tvBack)
    TextView mTvBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.ivMenu)
    ImageView mIvMenu;
    @BindView(R.id.rv_comment_parent)
    RecyclerView mRvCommentParent;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.layout)
    HTSmartRefreshLayout mLayout;
    @BindView(R.id.view_comment_layout)
    LinearLayout mViewCommentLayout;

    /**
     * Built before the intent is read; each load replaces the reply list inside oneComment and
     * passes that object in through setComment.
     */
    private FindUpdateCommentDetailAdapter commentAdapter;
    /**
     * Height of the row tapped in inputComment. The keyboard listener adds it to the row's
     * on-screen top to get the scroll distance, then resets it to 0.
     */
    public int mItemHeight;
    private boolean isSubject;
    /**
     * Filled by getLocationOnScreen in inputComment with the tapped row's screen x and y. After
     * each scroll, index 1 is overwritten with the keyboard height.
     */
    private int[] windowLocation = new int[2];
    private String replyHint = "";
    /**
     * Reply page to request, starting at 1. Page 1 makes loadComments clear and rebuild the whole
     * list.
     */
    private int pageIndex = 1;
    /**
     * Top-level comment taken from the "comment_data" extra. loadComments reads its fields on page
     * 1 and stores the rebuilt list back into it.
     */
    private OneComment oneComment;
    /**
     * Flattened list for the adapter: after a page-1 load, index 0 is the top comment, followed by
     * the replies of each loaded page in server order.
     */
    private ArrayList<DetailComment> comments = new ArrayList<>();
    /**
     * Taken from an intent string extra. Sent as "dids" in delete requests and passed to the paged
     * reply request.
     */
    private String dids;
    /**
     * Id of the top comment. It is passed to the reply request and used as the reply target when
     * currentComment is null.
     */
    private String commentId;
    /**
     * Uid of the top comment's author. sendComment sends it as the receiver when currentComment is
     * null.
     */
    private String uid;
    /**
     * Current reply target. Each page-1 load sets it to the top comment, and inputComment sets it
     * to the tapped entry.
     */
    private DetailComment currentComment;
    private boolean fromSubject = false; //当前评论的页面是否来自专题详情
    /**
     * Total reply count parsed from the page-1 response. It is shown as the title, and onComplete
     * compares it with the number of loaded replies.
     */
    private int commentCount;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_video_comment_detail;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    /**
     * initViews runs before loadIntentData, so the adapter is constructed while oneComment is
     * still null. loadComments must follow loadIntentData because it uses dids, commentId and
     * oneComment.
     */
    @Override
    public void myInit() {
        ButterKnife.bind(this);
        initViews();
        initListeners();
        loadIntentData();
        loadComments();
        initRefreshListener();
    }


    /**
     * Both callbacks go through loadComments, which rebuilds the list only when pageIndex is 1. A
     * refresh also re-enables load-more before fetching.
     */
    private void initRefreshListener() {
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                loadComments();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                mLayout.setEnableLoadMore(true);
                loadComments();
            }
        });
    }

    private void loadIntentData() {
        Intent extras = getIntent();
        oneComment = (OneComment) extras.getSerializableExtra("comment_data");
        // The local variable shadows the field: this string ends up in dids, while this.uid is
        // taken from the comment's author below.
        String uid = extras.getStringExtra("");
        fromSubject = extras.getBooleanExtra("from_subject", false);
        // Without a comment extra, dids, uid and commentId stay null and pageIndex keeps its
        // default of 1.
        if (oneComment != null) {

            dids = uid;
            this.uid = oneComment.getUid();
            commentId = oneComment.getId();
            pageIndex = 1;
            // Passes true only when the comment's isdz value is exactly "1".
            setUpvodeUi(oneComment.getIsdz().equals("1"));
        }
    }

    private void initViews() {
        mLayout.setLoad_nodata("");
        mRvCommentParent.setLayoutManager(new LinearLayoutManager(this));
        // Adapter type "2" is given one action listener and two CommentClickListener instances.
        // The first sends a detail-comment click to the more menu, the second starts a reply
        // directly; which gesture fires which is decided inside the adapter.
        commentAdapter = new FindUpdateCommentDetailAdapter(this,
                "2", oneComment, new CommentActionListener(this, R.style.Comment_green,
                new CommentActionListener.CommentClickCallback() {
                    @Override
                    public void onCommentatorClick(View param1View, DetailComment param1DetailComment, int param1Int) {
                        // Both name callbacks open UserHpActivity with the chosen user's uid under
                        // "uid". This one uses the commentator, the next one the receiver.
                        String userId = param1DetailComment.mCommentator.getUid();
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", userId);
                        gotoActivity(UserHpActivity.class, false, bundle);
                    }

                    @Override
                    public void onReceiverClick(View param1View, DetailComment param1DetailComment, int param1Int) {
                        String userId = param1DetailComment.mReceiver.getUid();
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", userId);
                        gotoActivity(UserHpActivity.class, false, bundle);
                    }

                    @Override
                    public void onCommentClick(final View view, final DetailComment referTwoComment, final int position) {
                        // Hides the keyboard first, then opens the more menu for the tapped reply.
                        CommonUtils.hideKeyboard(FindUpdateCommentDetailAcitivity.this, mEtComment);
                        showMoreMenu(referTwoComment, DialogListChooseAdapter.MOREOPERATETYPE.RECOMMEND, view, position);

                    }

                    @Override
                    public void onContentClick(View v, int position, String uid) {

                    }
                }
        ), new FindUpdateCommentDetailAdapter.CommentClickListener() {
            @Override
            public void onOneCommentClick(View view, OneComment comment, int position) {

            }

            @Override
            public void onDetailCommentClick(View view, DetailComment comment, int position) {
                showMoreMenu(comment, DialogListChooseAdapter.MOREOPERATETYPE.RECOMMEND, view, position);
            }
        }, new FindUpdateCommentDetailAdapter.CommentClickListener() {
            @Override
            public void onOneCommentClick(View view, OneComment comment, int position) {

            }

            @Override
            public void onDetailCommentClick(View view, DetailComment comment, int position) {
                inputComment(view, comment, position);
            }
        });
        mRvCommentParent.setAdapter(commentAdapter);
        SoftKeyBoardListener.attach(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(final int keyboardHeight) {
                // The scroll distance is fixed when the keyboard appears. Example: a row with top
                // y=1500 and height 120 and an 800 px keyboard gives 1500+120-800 = 820 px. After
                // the reset below, a later show of the same keyboard height without a new
                // inputComment gives 0+800-800 = 0.
                final int pos = mItemHeight + windowLocation[1] - keyboardHeight;
                // Runs the scroll on the main thread 200 ms later, after the bottom margin set
                // below has been applied.
                Observable.just(1).delay(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        mRvCommentParent.smoothScrollBy(0, pos);
                        mItemHeight = 0;
                        windowLocation[1] = keyboardHeight;
                    }
                });
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) mViewCommentLayout.getLayoutParams();
                // Lifts the input bar above the keyboard by using the keyboard height as its
                // bottom margin. The cast requires the bar's parent to be a RelativeLayout.
                layoutParams.setMargins(0, 0, 0, keyboardHeight);
                mViewCommentLayout.setLayoutParams(layoutParams);
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) mViewCommentLayout.getLayoutParams();
                // Puts the input bar back at the bottom once the keyboard closes.
                layoutParams.setMargins(0, 0, 0, 0);
                mViewCommentLayout.setLayoutParams(layoutParams);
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
                // Send is enabled only while there is text. The pencil icon shows only while the
                // field is empty.
                mTvSend.setEnabled(!EmptyUtils.isEmpty(s));
                if (EmptyUtils.isEmpty(s)) {
                    setSendIcon(false);
                } else {
                    setSendIcon(true);
                }
            }
        });
    }

    /**
     * 显示更多
     */
    private void showMoreMenu(final DetailComment comment, DialogListChooseAdapter.MOREOPERATETYPE operateType,
                              final View anchor, final int position) {
        // Items are keyed by id: 1 reply, 3 copy, 4 report, and 5 delete. Delete is added, with a
        // tinted color, only when the comment's uid matches the logged-in user's uid.
        List<DialogListChooseAdapter.ChooseItem> chooseItems = new ArrayList<>();
        switch (operateType) {
            case RECOMMEND:
                chooseItems.add(new DialogListChooseAdapter.ChooseItem(1, ""));
                UserUtils.isLoggedIn(this);
                chooseItems.add(new DialogListChooseAdapter.ChooseItem(3, ""));
                chooseItems.add(new DialogListChooseAdapter.ChooseItem(4, ""));
                // The null check comes first so that a comment with no uid never offers delete and
                // never dereferences null.
                if (comment.getUid() != null&&comment.getUid().equals(UserUtils.getUid(this))) {
                    chooseItems.add(new DialogListChooseAdapter.ChooseItem(5, "", R.color.tc_fb4242));
                }
                break;
            default:
                break;
        }
        DialogUtils.showListChooseDialog(this, chooseItems, new OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(Integer normalPop, int itemPosition) {
                // Dispatches on the item id rather than on the row index, so the optional delete
                // row cannot shift the meaning of the other rows.
                switch (normalPop) {
                    case 1:
                        inputComment(anchor, comment, position);
                        break;
                    case 3:
                        ClipboardManager clip = (ClipboardManager)
                                getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the comment text as a plain-text clip, then confirms with a
                        // toast.
                        clip.setPrimaryClip(ClipData.newPlainText("text", comment.getContent()));
                        DialogUtils.showToast(FindUpdateCommentDetailAcitivity.this, R.string.copied);
                        break;
                    case 4:
                        openReport(comment);
                        break;
                    case 5:
                        showDeletePopup(FindUpdateCommentDetailAcitivity.this, mLayout, comment, position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 删除提示
     */
    private void showDeletePopup(final Context context, final View v, final DetailComment comment, final int position) {
        // Inflated without a parent, so the popup's WRAP_CONTENT size controls the layout.
        final View contentView = ((Activity) context).getLayoutInflater()
                .inflate(R.layout.find_cancel_popup, null);
        CommonUtils.applyTypeface((ViewGroup) contentView, CommonUtils.getSecondaryTypeface(context));
        TextView titleTv = (TextView) contentView.findViewById(R.id.titleTv);
        titleTv.setText(R.string.find_delete_tip);
        Button conformBtn = (Button) contentView.findViewById(R.id.confirmBtn);
        Button cancelBtn = (Button) contentView.findViewById(R.id.mCancelBtn);

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable together with focusable lets the popup be dismissed by touching
        // outside it as well as by its buttons.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal path ends here, so the 0.5 dimming applied below is always
                // undone.
                CommonUtils.setWindowAlpha((Activity) context, 1f);
            }
        });
        CommonUtils.setWindowAlpha((Activity) context, 0.5f);
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        conformBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, which restores the window alpha, and then starts the delete
                // request.
                popupWindow.dismiss();
                deleteComment(comment.getId(), position);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 删除评论
     */
    private void deleteComment(final String id, final int position) {
        // fetchResult posts the parameters, logs the raw body, and parses it with Gson into
        // ExeResult. onSuccess passes that result to handleResult.
        new ProgressExecutor(this) {
            @Override
            public Object doInBackground() throws Exception {
                return fetchResult();
            }

            public ExeResult fetchResult() throws Exception {
                // The type is "2" when the screen was opened from a subject, otherwise "1".
                String type = (fromSubject) ? "2" : "1";
                Map<String, String> params = new HashMap<>();
                params.put("", id);
                params.put("dids", dids);
                params.put("type", type);
                DialogUtils.logDebug(TAG, "" + params.toString());
                String getStr = HttpClientProvider.getHttpClient(getContext()).post("",
                        params);
                DialogUtils.logDebug(TAG, "delete pl str:" + getStr);
                return new Gson().fromJson(getStr, ExeResult.class);
            }

            @Override
            public void onSuccess(Object result) {
                handleResult((ExeResult) result);
            }

            public void handleResult(ExeResult result) {
                if (result != null && result.isSuccess()) {
                    // Position 0 is the top comment at the head of the list, so deleting it
                    // finishes the screen with RESULT_OK. Any other deletion reloads from page 1.
                    // A null or failed result changes nothing.
                    if (position == 0) {
                        setResult(Activity.RESULT_OK);
                        finishPost();
                    } else {
                        pageIndex = 1;
                        loadComments();
                    }
                }
            }
        }.executeQuietly();

    }

    /**
     * 打开举报界面
     */
    private void openReport(final DetailComment comment) {
        // Registers the callback and a LoginValidator with SingleCall, then calls advance(). When
        // onFinish runs it opens FindInformActivity with the comment author's uid and nickname and
        // with is_update set to true.
        SingleCall.getInstance().addCallback(new ValidCallback() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(FindUpdateCommentDetailAcitivity.this, FindInformActivity.class);
                intent.putExtra("uid", comment.getUid());
                intent.putExtra("nickname", comment.getNickname());
                intent.putExtra("is_update", true);
                startActivity(intent);
            }
        }).addValidator(new LoginValidator(this)).advance();
    }

    /**
     * 获取评论列表
     */
    private void loadComments() {

        // The anonymous TypeToken subclass keeps the full generic type BaseBean<CommentTwoBean>,
        // which type erasure would otherwise lose, so Gson can parse the nested payload.
        Type type = new TypeToken<BaseBean<CommentTwoBean>>() {
        }.getType();
        // The request runs on the io scheduler, results arrive on the main thread, and
        // bindToLifecycle ties the subscription to the activity's lifecycle.
        HttpApi
                .<BaseBean<CommentTwoBean>>fetchPagedGetFirst(type, fromSubject ? "" : "", dids, commentId, pageIndex)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean<CommentTwoBean>>bindToLifecycle())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onComplete() {
                        // The first flag compares loaded replies (list size minus the top comment)
                        // with the total. Example: total 25 and 26 entries gives 25 >= 25, so
                        // true. The second flag is true when the adapter shows nothing.
                        mLayout.showEmptyTip(comments.size() - 1 >= commentCount, commentAdapter.getItemCount() == 0);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure, the error tip is told whether the adapter is empty.
                        mLayout.showErrorTip(commentAdapter.getItemCount() == 0);
                    }

                    @Override
                    public void onNext(@NonNull Object obj) {
                        handleResponse((BaseBean<CommentTwoBean>) obj);
                    }

                    public void handleResponse(@NonNull BaseBean<CommentTwoBean> obj) {

                        // Page 1 rebuilds the head entry from oneComment. Commentator and receiver
                        // are two separate CommentUser objects, both holding the top author's uid
                        // and nickname and the top comment's id as pl_id.
                        if (pageIndex == 1) {
                            comments.clear();
                            CommentUser commentUser = new CommentUser(oneComment.getUid(), oneComment.getNickname());
                            commentUser.setPl_id(oneComment.getId());
                            CommentUser commentUser1 = new CommentUser(oneComment.getUid(), oneComment
                                    .getNickname());
                            commentUser1.setPl_id(oneComment.getId());
                            DetailComment detailComment = new DetailComment(commentUser, oneComment.getContent(),
                                    commentUser1);
                            detailComment.setZan(oneComment.getZan());
                            detailComment.setUid(oneComment.getUid());
                            detailComment.setTime(oneComment.getTime());
                            detailComment.setHead(oneComment.getHead());
                            detailComment.setHf(oneComment.getHf());
                            detailComment.setId(oneComment.getId());
                            detailComment.setIsdz(oneComment.getIsdz());
                            detailComment.setNickname(oneComment.getNickname());
                            detailComment.setRole(oneComment.getRole());
                            detailComment.setPl_id(oneComment.getPl_id());
                            comments.add(detailComment);
                            // Resets the reply target to the top comment on every page-1 load,
                            // including the reload after a successful send.
                            currentComment = detailComment;
                        }
                        // Each reply becomes a DetailComment from uid and nickname to uids and
                        // nickname_a. Both CommentUser objects carry the reply's id as pl_id, and
                        // each entry also carries the page's total count and first_id.
                        for (int i = 0; i < obj.getExtraData().getInfo().size(); i++) {
                            CommentTwoBean.InfoBean infoBean = obj.getExtraData().getInfo().get(i);
                            CommentUser commentUserFrom = new CommentUser(infoBean.getUid(), infoBean.getNickname());
                            commentUserFrom.setPl_id(infoBean.getId());
                            CommentUser commentUserTo = new CommentUser(infoBean.getUids(), infoBean.getNickname_a());
                            commentUserTo.setPl_id(infoBean.getId());
                            DetailComment detailComment = new DetailComment(commentUserFrom, infoBean
                                    .getContent(), commentUserTo);
                            detailComment.setZan(infoBean.getZan());
                            detailComment.setUid(infoBean.getUid());
                            detailComment.setTime(infoBean.getTime());
                            detailComment.setHead(infoBean.getHead());
                            detailComment.setHf(infoBean.getHf());
                            detailComment.setId(infoBean.getId());
                            detailComment.setIsdz(infoBean.getIsdz());
                            detailComment.setNickname(infoBean.getNickname());
                            detailComment.setRole(infoBean.getRole());
                            detailComment.setPl_id(infoBean.getPl_id());
                            detailComment.setCount(obj.getExtraData().getCount());
                            // Only page 1 updates the total and the title. When page 1 returns no
                            // replies, this loop body never runs, so both keep their previous
                            // values.
                            if (pageIndex == 1) {
                                commentCount = DataUtils.str2Int(obj.getExtraData().getCount());
                                mTvTitle.setText(commentCount + "");
                            }
                            detailComment.setFirst_id(obj.getExtraData().getFirst_id());
                            comments.add(detailComment);
                        }
                        // Stores the flattened list in oneComment, and notifyDataSetChanged
                        // redraws every row.
                        oneComment.setTwoComment(comments);
                        commentAdapter.setComment(oneComment);
                        commentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                });
    }

    private void initListeners() {

    }

    public void setUpvodeUi(boolean b) {

    }

    @OnClick({R.id.tvBack, R.id.tv_send})
    public void onViewClicked(View view) {
        // Back closes the screen and send starts sendComment. No other id is handled here.
        int id = view.getId();
        if (id == R.id.tvBack) {
            finish();
        } else if (id == R.id.tv_send) {
            sendComment();
        }
    }

    /**
     * 设置输入框图标
     */
    private void setSendIcon(boolean show) {
        // The pencil icon sits on the left of the field only while it is empty. Once text appears,
        // all compound drawables are cleared.
        if (show) {
            mEtComment.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            mEtComment.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable
                    .video_write_icon), null, null, null);

        }
    }

    public void inputComment(View param1View, DetailComment param1DetailComment, final int pos) {
        // The target saved here is read by sendComment, and null is allowed.
        this.currentComment = param1DetailComment;
        mEtComment.setFocusable(true);
        mEtComment.setFocusableInTouchMode(true);
        mEtComment.requestFocus();
        // Uses a fresh array so that a y value stored after an earlier scroll is not reused.
        this.windowLocation = new int[2];
        // Only a real view records its position and height and toggles the keyboard. A null view
        // just focuses the field and sets the hint.
        if (param1View != null) {
            param1View.getLocationOnScreen(this.windowLocation);
            this.mItemHeight = param1View.getHeight();
            CommonUtils.toggleKeyboard(FindUpdateCommentDetailAcitivity.this);
        }
        String string = "";
        if (param1DetailComment != null) {
            // With a target, the hint ends with its nickname and a colon. Without one, the hint
            // carries no nickname.
            string = string + "" + param1DetailComment.getNickname() + ":";
        }
        mEtComment.setHint(string);
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        final Map<String, String> params = new HashMap<>();
        final String content = mEtComment.getText().toString();
        // Empty text sends no request: it shows a prompt, refocuses the input, and returns.
        if (EmptyUtils.isEmpty(content)) {
            DialogUtils.showFocusedInput(this, R.string.publish_content_tip, mEtComment);
            return;
        }
        // Both branches build the same parameters. The target id and the receiver uid come from
        // currentComment when it is set, otherwise from commentId and the top author's uid.
        final String url;
        if (fromSubject) {
            url = "" + "";
            params.put("content", content);
            params.put("", dids);
            params.put("", currentComment != null ? currentComment.getId() : commentId);
            params.put("uid", currentComment != null ? currentComment.mCommentator.getUid() : uid);
            params.put("", commentId);
        } else {
            url = "" + "";
            params.put("content", content);
            params.put("", dids);
            params.put("", currentComment != null ? currentComment.getId() : commentId);
            params.put("uid", currentComment != null ? currentComment.mCommentator.getUid() : uid);
            params.put("", commentId);

        }
        new ProgressExecutor(this) {
            @Override
            public Object doInBackground() throws Exception {
                return fetchResult();
            }

            public ExeResult fetchResult() throws Exception {
                // Logs the URL and parameters, posts them, and parses the response body into
                // ExeResult with Gson.
                DialogUtils.logDebug(TAG, url + params.toString());
                String getStr = HttpClientProvider.getHttpClient(getContext()).post(url, params);
                DialogUtils.logDebug(TAG, getStr);
                return new Gson().fromJson(getStr, ExeResult.class);
            }

            @Override
            public void onSuccess(Object result) {
                handleResult((ExeResult) result);
            }

            // The server message is toasted for any non-null result. On success, clearing the text
            // also disables send through the TextWatcher, and the page-1 reload resets the target
            // to the top comment.
            public void handleResult(ExeResult result) {
                if (result != null) {
                    DialogUtils.showToast(getContext(), result.getMessage());
                    if (result.isSuccess()) {
                        CommonUtils.hideKeyboard(getContext(), mEtComment);
                        mEtComment.setText("");
                        pageIndex = 1;
                        loadComments();
                    }
                }
            }
        }.executeQuietly();

    }
}
