/*
 * Shows the top-level comments of one video as a paged list, fetches the first page of replies for
 * each of them, and lets the user post, reply, copy, follow, report or delete. initViews reads the
 * video from the intent extras, and initData asks the presenter for page `page`; results come back
 * through the CommentOneView callbacks. showComments turns a page into OneComment rows, fires one
 * reply request per row and merges those requests. When they finish, it attaches each reply page
 * to its parent row and hands the rows to the adapter. The shared `page` field steers every load:
 * refresh, retry, a successful post and a delete set it to 1 so the list is replaced, while
 * load-more increments it so rows are appended. isReply and replyTarget are set by inputComment
 * and cleared when the keyboard hides over empty text, and they decide whether send posts a
 * top-level comment or a reply.
 */
package com.prinetra.university.video.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.ScreenUtils;
import com.prinetra.university.adapter.DialogListChooseAdapter;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.myVideo.VideoDetailListBean;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.find.hp.FindInformActivity;
import com.prinetra.university.find.hp.UserHpActivity;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.SoftKeyBoardListener;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.prinetra.university.video.adapter.VideoCommentAdapter;
import com.prinetra.university.video.bean.CommentOneBean;
import com.prinetra.university.video.bean.CommentTwoBean;
import com.prinetra.university.video.bean.CommentUser;
import com.prinetra.university.video.bean.DetailComment;
import com.prinetra.university.video.bean.OneComment;
import com.prinetra.university.video.comment.CommentTagHandler;
import com.prinetra.university.video.presenter.CommentPresenter;
import com.prinetra.university.video.view.CommentOneView;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as its own MVP view: the CommentPresenter returned by initPresenter reports load and post
 * results through the overridden CommentOneView methods below.
 */
public class VideoCommentAcitivity extends MyMvpActivity<CommentOneView, CommentPresenter> implements CommentOneView {


    private static final String TAG = "VideoCommentAcitivity";
    @BindView(R.id.tvBack)
    TextView mTvBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvMore)
    TextView mTvMore;
    @BindView(R.id.iv_mennu)
    ImageView mIvMenu;
    @BindView(R.id.rv_comment_parent)
    RecyclerView mRvCommentParent;
    @BindView(R.id.hp_comment_et)
    EditText mEtComment;

    @BindView(R.id.tv_send)
    TextView mTvSend;
    private VideoCommentAdapter commentAdapter;
    @BindView(R.id.mLayout)
    HTSmartRefreshLayout mLayout;
    private String videoId;
    private VideoDetailListBean videoDetail;
    /**
     * Taken only from the page-1 response and compared with the size of oneComments to decide
     * whether every top-level comment has been loaded.
     */
    private int totalCount;
    /**
     * One-based page index sent with each load; 1 means the result replaces the list, anything
     * larger means it is appended.
     */
    private int page = 1;
    /**
     * The comment a reply is addressed to; its id, first_id and uid are sent by sendReply. Starts
     * as a blank DetailComment and becomes null after the keyboard hides over empty input.
     */
    private DetailComment replyTarget;
    private boolean isReply;
    /**
     * viewHeight and screenLocation record the tapped view's height and on-screen position in
     * inputComment, so the list can be scrolled once the keyboard appears.
     */
    private int viewHeight;
    private int[] screenLocation;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    /**
     * Holds one reply request per row of the page being shown; it is cleared at the start of every
     * showComments call.
     */
    private ArrayList<Observable<BaseBean<CommentTwoBean>>> twoCommentRequests = new ArrayList<>();
    /**
     * Reply pages collected by onNext and consumed in onComplete; recreated for each page, so it
     * only ever holds replies for the current page's rows.
     */
    private List<CommentTwoBean> twoComments;
    public static CommentUser sUser = new CommentUser("1", "");
    @BindView(R.id.view_comment_layout)
    View view_comment_layout;
    /**
     * Every top-level row loaded so far across pages; look-more looks rows up in it by adapter
     * position, and follow changes update it.
     */
    private ArrayList<OneComment> oneComments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_comment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Adapter and listeners are wired before the extras are read; without a "video_info"
        // extra, videoId stays null for all later requests.
        initAdapter();
        initState();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            videoDetail = (VideoDetailListBean) bundle.getSerializable("video_info");
        }
        if (videoDetail != null) {
            videoId = videoDetail.getV_id();
            mTvTitle.setText(String.format("",videoDetail.getPl_nums()));
        }
    }

    @Override
    public void initData() {
        // deleteComment resets page and then calls this, so a delete reloads the first page.
        getOneComment();
    }

    private void initState() {
        // Gives replyTarget a non-null value before any comment has been tapped.
        replyTarget = new DetailComment();
        mLayout.showOtherSofaTip();
    }

    private void initAdapter() {
        mRvCommentParent.setLayoutManager(new LinearLayoutManager(this));

        // Handles taps inside a reply's text: author name, receiver name, content and the
        // look-more link, each receiving the tapped DetailComment.
        CommentTagHandler commentTagHandler = new CommentTagHandler(this, R.style.Comment_green, new CommentTagHandler.CommentActionListener() {
            @Override
            public void onCommentatorClick(View view, DetailComment mComment) {
                // Author and receiver taps both open UserHpActivity with that user's uid.
                String uid = mComment.mCommentator.getUid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                gotoActivity(UserHpActivity.class, false, bundle);
            }

            @Override
            public void onReceiverClick(View view, DetailComment mComment) {
                String uid = mComment.mReceiver.getUid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                gotoActivity(UserHpActivity.class, false, bundle);
            }

            @Override
            public void onContentClick(View view, DetailComment mComment) {
                CommonUtils.hideKeyboard(VideoCommentAcitivity.this, mEtComment);
                // A reply's content opens the options dialog with isCommentator false, so choosing
                // reply sets isReply and answers this reply.
                showMoreDialog(mComment, DialogListChooseAdapter.MOREOPERATETYPE.RECOMMEND, view, false, false);
            }

            @Override
            public void onLookMoreClick(View view, int position, String id) {
                Bundle bundle = new Bundle();
                // Only attaches comment_data when the position exists in oneComments; otherwise
                // the detail activity is still started, with request code 210, but without that
                // extra.
                if (oneComments.size()>position)
                bundle.putSerializable("comment_data", oneComments.get(position));
                bundle.putString("",videoId);
                gotoActivityForResult(VideoCommentDetailAcitivity.class, 210, bundle);
            }
        });
        // Listener for the top-level rows, as opposed to the replies handled by the tag handler
        // above.
        commentAdapter = new VideoCommentAdapter(this, commentTagHandler, new VideoCommentAdapter.OnCommentActionListener() {
            @Override
            public void onItemClick(View view, OneComment comment, int position) {
                CommonUtils.hideKeyboard(VideoCommentAcitivity.this, mEtComment);
                // Converts the OneComment into a DetailComment so the shared dialog and reply code
                // can use it. first_id is the comment's own id because a top-level comment is the
                // root of its thread, and sendReply sends it as the thread root.
                DetailComment mComment = new DetailComment();
                CommentUser mCommentator = new CommentUser(comment.getId(), comment.getNickname());
                mCommentator.setIs_gz(comment.getIsgz());
                mComment.mCommentator = mCommentator;
                mComment.setContent(comment.getContent());
                mComment.setUid(comment.getUid());
                mComment.setId(comment.getId());
                mComment.setNickname(comment.getNickname());
                mComment.setFirst_id(comment.getId());

                // Here isFollow is true, unlike the reply-content path, which passes false.
                showMoreDialog(mComment, DialogListChooseAdapter.MOREOPERATETYPE.RECOMMEND, view, false, true);
            }

            @Override
            public void onReplyClick(View view, OneComment comment, int position) {
                // The reply button skips the dialog and calls inputComment directly with
                // isCommentator false, so isReply becomes true.
                DetailComment mComment = new DetailComment();
                mComment.setContent(comment.getContent());
                mComment.setUid(comment.getUid());
                mComment.setNickname(comment.getNickname());
                mComment.setId(comment.getId());
                mComment.setFirst_id(comment.getId());
                inputComment(view, mComment, false);
            }

            @Override
            public void onUserClick(View view, OneComment comment, int position) {
                String uid = comment.getUid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                gotoActivity(UserHpActivity.class, false, bundle);
            }
        });
        // Keeps the send button enabled only while there is text, and hides the write icon
        // whenever the field is not empty.
        mEtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvSend.setEnabled(!EmptyUtils.isEmpty(s));
                if (EmptyUtils.isEmpty(s)) {
                    updateWriteIcon(false);
                } else {
                    updateWriteIcon(true);
                }
            }
        });
        mRvCommentParent.setAdapter(commentAdapter);
    }

    /**
     * Builds the option list for a comment and acts on the chosen entry by its integer id: 1
     * reply, 2 follow toggle, 3 copy, 4 report, 5 delete. Only RECOMMEND adds entries; any other
     * type shows an empty list.
     */
    private void showMoreDialog(final DetailComment comment, DialogListChooseAdapter.MOREOPERATETYPE type, View clickView, final boolean isCommentator, final boolean isFollow) {
        List<DialogListChooseAdapter.ChooseItem> items = new ArrayList<>();
        switch (type) {
            case RECOMMEND:
                items.add(new DialogListChooseAdapter.ChooseItem(1, ""));
                // The follow entry appears only for a logged-in user looking at someone else's
                // comment; its label depends on whether the commentator's is_gz is "0".
                if (UserUtils.isLoggedIn(this) && !comment.getUid().equals(UserUtils.getUid(this))) {
                    items.add(new DialogListChooseAdapter.ChooseItem(2, "0".equals(comment.mCommentator.getIs_gz()) ? "" : ""));

                }

                items.add(new DialogListChooseAdapter.ChooseItem(3, ""));

                items.add(new DialogListChooseAdapter.ChooseItem(4, ""));

                // Delete is offered only when the comment's uid matches the current user's uid,
                // and it is tinted with R.color.tc_fb4242. A null uid skips it.
                if (comment.getUid() != null && comment.getUid().equals(UserUtils.getUid(VideoCommentAcitivity.this)))
                    items.add(new DialogListChooseAdapter.ChooseItem(5, "", R.color.tc_fb4242));
                break;
            default:
        }

        DialogUtils.showListChooseDialog(this, items, new OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(Integer item, int position) {
                // Dispatches on the integer id given to each ChooseItem above, not on the list
                // position.
                switch (item) {
                    case 5:
                        showDeleteConfirm(VideoCommentAcitivity.this, mLayout, comment);
                        break;
                    case 1:
                        inputComment(clickView, comment, isCommentator);
                        break;
                    case 3:
                        // Copies the comment content to the system clipboard as plain text, then
                        // shows a copied toast.
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("text", comment.getContent()));
                        DialogUtils.showToast(VideoCommentAcitivity.this, R.string.copied);

                        break;
                    case 2:
                        toggleFollow(comment, isFollow);
                        break;
                    case 4:
                        reportComment(comment);
                        break;
                    default:
                }
            }
        });


    }

    /**
     * Starts FindInformActivity with the author's uid and nickname and is_comment true. This
     * happens from the ValidCallback's onFinish, which SingleCall drives after advance() with a
     * LoginValidator attached.
     */
    private void reportComment(final DetailComment comment) {
        SingleCall.getInstance().addCallback(new ValidCallback() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(VideoCommentAcitivity.this, FindInformActivity.class);
                intent.putExtra("uid", comment.getUid());
                intent.putExtra("nickname", comment.getNickname());
                intent.putExtra("is_comment", true);
                startActivity(intent);
            }
        }).addValidator(new LoginValidator(this)).advance();
    }

    /**
     * The request is chosen from the commentator's current is_gz: "0" sends follow, anything else
     * sends unfollow. On success the callback rewrites the cached follow state for that uid
     * everywhere in oneComments, both on top-level rows and on reply authors, so later dialogs
     * show the matching label.
     */
    private void toggleFollow(final DetailComment comment, final boolean follow) {

        if ("0".equals(comment.mCommentator.getIs_gz())) {
            UniversityHttpApi.follow(this, comment.getUid(), new SimpleCallback() {
                @Override
                public void performAction() {
                    for (int i = 0; i < oneComments.size(); i++) {
                        if (oneComments.get(i).getUid().equals(comment.getUid())) {
                            oneComments.get(i).setIsgz("1");
                        }
                        if (oneComments.get(i).getTwoComment() != null) {
                            for (int j = 0; j < oneComments.get(i).getTwoComment().size(); j++) {
                                if (oneComments.get(i).getTwoComment().get(j).getUid().equals(comment.getUid())) {
                                    oneComments.get(i).getTwoComment().get(j).mCommentator.setIs_gz("1");
                                }
                            }

                        }
                    }
                }
            });
        } else {
            UniversityHttpApi.unFollow(this, comment.getUid(), new SimpleCallback() {
                @Override
                public void performAction() {
                    for (int i = 0; i < oneComments.size(); i++) {
                        if (oneComments.get(i).getUid().equals(comment.getUid())) {
                            oneComments.get(i).setIsgz("0");
                        }
                        if (oneComments.get(i).getTwoComment() != null) {
                            for (int j = 0; j < oneComments.get(i).getTwoComment().size(); j++) {
                                if (oneComments.get(i).getTwoComment().get(j).getUid().equals(comment.getUid())) {
                                    oneComments.get(i).getTwoComment().get(j).mCommentator.setIs_gz("0");
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads page `page` for this video as the current user; the outcome arrives in
     * getOneCommentSuccess, getOneCommentEmpty or getOnCommentError.
     */
    public void getOneComment() {
        presenter.loadOneComments(this, UserUtils.getUid(this), videoId, page);
    }

    @Override
    public CommentPresenter initPresenter() {
        return new CommentPresenter();
    }

    @Override
    public void getOneCommentEmpty() {
        // The second argument is true only on the first page, so an empty first page is reported
        // differently from running out of later pages.
        mLayout.showEmptyTip(true, page == 1);

    }

    @Override
    public void getOnCommentError() {
        mLayout.showErrorTip(page == 1);
    }

    /**
     * totalCount is read only from page 1, so later pages leave it unchanged; showComments then
     * builds and displays the rows.
     */
    @Override
    public void getOneCommentSuccess(CommentOneBean bean) {
        if (page == 1) {
            totalCount = bean.getCount();
        }
        showComments(bean.getInfo());

    }

    /**
     * After a top-level post, clears the input and its icon, then reloads from page 1 so the new
     * comment appears in the list.
     */
    @Override
    public void commentOneSuccess(com.lzy.okgo.model.Response<BaseBean<String>> responseInfo) {
        CommonUtils.hideKeyboard(this, mEtComment);
        updateWriteIcon(false);
        mEtComment.setText("");
        page = 1;
        getOneComment();
    }

    /**
     * Same reset as after a top-level post, plus isReply false so the next send is a top-level
     * comment again.
     */
    @Override
    public void commentTwoSuccess(com.lzy.okgo.model.Response<BaseBean<String>> responseInfo) {
        isReply = false;
        CommonUtils.hideKeyboard(this, mEtComment);
        updateWriteIcon(false);
        mEtComment.setText("");
        page = 1;
        getOneComment();
    }

    @Override
    public void commentTwoError(com.lzy.okgo.model.Response<BaseBean<String>> errorInfo) {
        // Shows the message of the exception carried by the failed response.
        toast(errorInfo.getException().getMessage());

    }

    @Override
    public void commentOneError(com.lzy.okgo.model.Response<BaseBean<String>> errorInfo) {

    }

    /**
     * Turns one page of top-level comments into rows, loads each row's replies, and updates the
     * list once every reply request has finished.
     */
    private void showComments(List<CommentOneBean.InfoBean> info) {
        final ArrayList<OneComment> newComments = new ArrayList<>();

        if (twoCommentRequests == null) {
            this.twoCommentRequests = new ArrayList<>();
        } else {
            this.twoCommentRequests.clear();
        }
        this.twoComments = new ArrayList<>();
        // The TypeToken keeps the full generic type BaseBean<CommentTwoBean>, which Gson needs to
        // parse each reply response.
        Type type = new TypeToken<BaseBean<CommentTwoBean>>() {
        }.getType();
        for (int i = 0; i < info.size(); i++) {
            OneComment oneComment = new OneComment();
            oneComment.setContent(info.get(i).getContent());
            oneComment.setId(info.get(i).getId());
            oneComment.setPl_id(info.get(i).getPl_id());
            oneComment.setHead(info.get(i).getHead());
            oneComment.setHf(info.get(i).getHf());
            oneComment.setIsdz(info.get(i).getIsdz());
            oneComment.setNickname(info.get(i).getNickname());
            // parentId is the row's own id, the same value replies later match through first_id.
            oneComment.setParentId(info.get(i).getId());
            oneComment.setRole(info.get(i).getRole());
            oneComment.setTime(info.get(i).getTime());
            oneComment.setUid(info.get(i).getUid());
            oneComment.setZan(info.get(i).getZan());
            oneComment.setIsgz(info.get(i).getIsgz());
            newComments.add(oneComment);
            //拉取id下的列表
            Observable<BaseBean<CommentTwoBean>> commentTwoRequest
                    = HttpApi.fetchPagedPostFirst(type, "", UserUtils.getUid(this), videoId, info.get(i).getId(), 1);

            // One request per row, for page 1 of that row's replies: a page of 10 rows issues 10
            // requests.
            twoCommentRequests.add(commentTwoRequest);
        }

        //合并所有二级评论请求
        Observable.mergeDelayError(twoCommentRequests)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        // The Observer is untyped, so each item is cast back to
                        // BaseBean<CommentTwoBean> before being collected.
                        addTwoComment((BaseBean<CommentTwoBean>) o);
                    }

                    public void addTwoComment(@io.reactivex.annotations.NonNull BaseBean<CommentTwoBean> twoComment) {
                        DialogUtils.logDebug(TAG, twoComment.getExtraData().toString());
                        CommentTwoBean twoComments1 = twoComment.getExtraData();
                        twoComments.add(twoComments1);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Because mergeDelayError delays the error until all requests have ended,
                        // twoComments already holds every successful reply page here. Calling
                        // onComplete still shows the rows.
                        toast(e.getMessage());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        DialogUtils.logDebug(TAG, "");

                        if (page == 1) {
                            // On page 1, oneComments becomes the very same list as newComments;
                            // later pages append the same row objects to it.
                            oneComments = newComments;
                        } else {
                            oneComments.addAll(newComments);
                        }
                        // For each reply page with at least one reply, finds the row whose id
                        // equals the page's first_id and replaces that row's replies with
                        // converted DetailComments. Rows from earlier pages are scanned too, but
                        // twoComments only holds this page's replies.
                        for (int i = 0; i < twoComments.size(); i++) {
                            for (int j = 0; j < oneComments.size(); j++) {
                                if (!EmptyUtils.isEmpty(twoComments.get(i).getInfo())) {
                                    if (oneComments.get(j).getId().equals(twoComments.get(i).getFirst_id())) {
                                        ArrayList<DetailComment> commentTwoBeans = new ArrayList<>();
                                        for (int k = 0; k < twoComments.get(i).getInfo().size(); k++) {
                                            CommentTwoBean.InfoBean twoBean = twoComments.get(i).getInfo().get(k);
                                            // The commentator is the reply's author and the
                                            // receiver is built from uids and nickname_a; both
                                            // carry the reply's id as pl_id.
                                            CommentUser commentator = new CommentUser(twoBean.getUid(), twoBean.getNickname());
                                            commentator.setPl_id(twoBean.getId());
                                            commentator.setIs_gz(twoBean.getIsgz());
                                            CommentUser receiv = new CommentUser(twoBean.getUids(), twoBean.getNickname_a());
                                            receiv.setPl_id(twoBean.getId());
                                            DetailComment detailComment = new DetailComment(
                                                    commentator, twoBean.getContent(), receiv);
                                            detailComment.setZan(twoBean.getZan());
                                            detailComment.setUid(twoBean.getUid());
                                            detailComment.setTime(twoBean.getTime());
                                            detailComment.setHead(twoBean.getHead());
                                            detailComment.setHf(twoBean.getHf());
                                            detailComment.setId(twoBean.getId());
                                            detailComment.setIsdz(twoBean.getIsdz());
                                            detailComment.setNickname(twoBean.getNickname());
                                            detailComment.setRole(twoBean.getRole());
                                            detailComment.setPl_id(twoBean.getPl_id());
                                            // Every reply copies the page's total count and
                                            // first_id, so each one knows how many replies its
                                            // thread has and which root it belongs to.
                                            detailComment.setCount(twoComments.get(i).getCount());
                                            detailComment.setFirst_id(twoComments.get(i).getFirst_id());
                                            commentTwoBeans.add(detailComment);
                                        }
                                        oneComments.get(j).setTwoComment(commentTwoBeans);
                                    }
                                }
                            }
                        }
                        if (page == 1) {
                            // newComments holds the same objects that received their replies
                            // above, so the adapter shows them with replies attached.
                            commentAdapter.setComments(newComments);
                        } else {
                            commentAdapter.addComments(newComments);
                        }
                        commentAdapter.notifyDataSetChanged();
                        // The first argument turns true once the loaded rows reach totalCount.
                        // With totalCount 25 and pages of 10, it is false after two pages (20) and
                        // true after three (30). The second is true only when the adapter has no
                        // items.
                        mLayout.showEmptyTip(oneComments == null || oneComments.size() >= totalCount, commentAdapter.getItemCount() == 0);
                    }


                });

    }

    /**
     * Counts rows plus their replies: two rows with 3 and 0 replies give 5.
     */
    private int countComments(ArrayList<OneComment> newComments) {
        int count = 0;
        for (OneComment comment : newComments) {
            count++;
            if (comment.getTwoComment() != null) {
                for (DetailComment detailComment : comment.getTwoComment()) {
                    count++;
                }
            }
        }
        return count;
    }


    /**
     * Shows a centered confirmation popup over the dimmed activity. Alpha drops to 0.5 before
     * showing and goes back to 1.0 in the dismiss listener, so both confirm and cancel restore it.
     */
    private void showDeleteConfirm(Context context, View anchor, DetailComment comment) {
        Activity mActivity = (Activity) context;
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.find_cancel_popup, null);
        CommonUtils.applyTypeface((ViewGroup) layout, CommonUtils.getSecondaryTypeface(context));
        TextView titleTv = layout.findViewById(R.id.titleTv);
        titleTv.setText(R.string.find_delete_tip);
        Button confirmBtn = layout.findViewById(R.id.confirmBtn);
        Button mCancelBtn = layout.findViewById(R.id.mCancelBtn);

        final PopupWindow window = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // 设置popWindow弹出窗体可点击，这句话必须添加，并且是true
        window.setFocusable(true);

        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable();
        window.setBackgroundDrawable(dw);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha((Activity) context, 1.0f);//设置Activity背景透明度
            }
        });
        CommonUtils.setWindowAlpha(mActivity, 0.5f);//设置Activity背景透明度
        window.showAtLocation(anchor, Gravity.CENTER, 0, 0);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the request is sent, so the dim is lifted whatever
                // the request's outcome.
                window.dismiss();
                deleteComment(comment.getId());

            }
        });
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    /**
     * Sends the id to HttpApi.getKeyedVoid. On success it reloads from page 1; on error it shows
     * the server message only when the response has a body.
     */
    private void deleteComment(String id) {
        HttpApi.getKeyedVoid(VideoCommentAcitivity.this, id, new HttpCallback<BaseBean<Void>>(VideoCommentAcitivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<Void>> response) {
                super.onSuccess(response);
                page = 1;
                initData();


            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<Void>> response) {
                super.onError(response);
                if (response.body() != null) {
                    toast(response.body().getMessage());
                }
            }
        });
    }

    /**
     * Gets the input ready for a reply or comment. It stores the target and sets isReply and the
     * hint: isCommentator true means a top-level comment even though replyTarget is set. For a
     * reply, the hint gets the nickname appended unless the comment is the user's own.
     */
    public void inputComment(View clickView, DetailComment comment, boolean isCommentator) {
        mEtComment.setFocusable(true);
        mEtComment.setFocusableInTouchMode(true);
        mEtComment.requestFocus();
        this.replyTarget = comment;

        String hint = "";
        if (isCommentator) {
            hint = "";
            isReply = false;
        } else {
            isReply = true;

            if (comment != null) {
                if (comment.getUid().equals(UserUtils.getUid(this))) {
                    hint = "";
                } else {
                    hint += comment.getNickname();
                }
            }
        }
        mEtComment.setHint(hint);

        // screenLocation is always a fresh two-element array after this call, which is what
        // onKeyboardShown checks before scrolling.
        screenLocation = new int[2];
        if (mRvCommentParent != null) {
            clickView.getLocationOnScreen(screenLocation);
        }
        viewHeight = clickView.getHeight();

        // The keyboard is toggled last, so the position and height are already stored when
        // onKeyboardShown runs.
        CommonUtils.toggleKeyboard(this);
    }

    /**
     * Back closes the activity; send goes through sendComment.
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
     * isReply alone picks the request: a reply to replyTarget or a new top-level comment.
     */
    private void sendComment() {
        if (isReply) {
            sendReply();
        } else {
            sendTopLevelComment();
        }
    }

    /**
     * Posts the text as a top-level comment; empty text only shows a toast.
     */
    private void sendTopLevelComment() {
        if (!EmptyUtils.isEmpty(mEtComment.getText())) {
            presenter.submitComment(this, UserUtils.getUid(this), videoId, mEtComment.getText().toString());

        } else {
            toast(R.string.comment_can_not_be_null);
        }
    }

    /**
     * A reply sends the target's id, its thread root (first_id) and the receiver's uid along with
     * the video and the text.
     */
    private void sendReply() {
        if (!EmptyUtils.isEmpty(mEtComment.getText())) {
            presenter.submitReply(this,
                    UserUtils.getUid(this),
                    replyTarget.getId(),
                    replyTarget.getFirst_id(),
                    replyTarget.getUid(),
                    videoId,
                    mEtComment.getText().toString());

        } else {
            toast(R.string.comment_can_not_be_null);
        }
    }

    @Override
    public void initListener() {
        SoftKeyBoardListener.attach(this, new SoftKeyBoardListener
                .OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(final int height) {
                // screenLocation stays null until the first inputComment, so opening the keyboard
                // by tapping the field directly does not scroll.
                if (screenLocation != null && screenLocation.length > 1) {
                    // Distance the tapped view must rise to sit above the input bar and keyboard:
                    // its top, plus its height, the bar height and the keyboard height, minus the
                    // screen height. For example, 1500 + 100 + 120 + 800 − 1920 = 600 px upward. A
                    // negative result scrolls the other way.
                    final int scrollDistance = viewHeight +
                            screenLocation[1] +
                            view_comment_layout.getHeight() +
                            height -
                            ScreenUtils.getScreenHeight();
                    // Waits 200 ms and then scrolls on the main thread; the emitted 1 is passed
                    // along but not used.
                    Observable.just(1).delay(200, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            scrollToComment((Integer) o);
                        }

                        public void scrollToComment(Integer integer) throws Exception {
                            mRvCommentParent.smoothScrollBy(0, scrollDistance);
                            // Afterwards viewHeight is 0 and screenLocation[1] holds the keyboard
                            // height, so a later keyboard show without a new inputComment computes
                            // from these values.
                            viewHeight = 0;
                            screenLocation[1] = height;
                        }
                    });
                }
            }


            @Override
            public void onKeyboardHidden(int height) {
                // Clears the reply state only when the input is empty; typed text keeps
                // replyTarget and isReply, so the user can reopen the keyboard and still send the
                // reply.
                if (EmptyUtils.isEmpty(mEtComment.getText().toString())) {
                    replyTarget = null;
                    mEtComment.setHint("来发表评论吧~");
                    isReply = false;
                    mEtComment.setText("");

                }
            }
        });
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more moves to the next page, so showComments appends; refresh and the
                // error-tip retry go back to page 1 and replace.
                page++;
                getOneComment();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getOneComment();
            }
        });
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                getOneComment();
            }
        });
    }

    /**
     * true removes the field's left drawable, false puts the write icon there; the text watcher
     * passes true whenever the field has text.
     */
    private void updateWriteIcon(boolean isEmoji) {
        if (isEmoji) {
            mEtComment.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.video_write_icon);
            mEtComment.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }


}
