/*
 * Shows one feed post together with its threaded comments, and lets the user comment, reply, copy,
 * report, delete, follow commenters and collect the post. myInit binds views and builds adapters,
 * then starts two independent loads. loadUpdateDetail parses the post and puts it into the
 * single-item updates list. loadComments fetches a page of first-level comments; bindComments then
 * fires one second-level request per comment and attaches the merged replies once all of them
 * finish. The page field is shared by both loads: refresh, retry, send, delete and returning
 * activities reset it to 1, load-more increments it, and page 1 clears the comment lists.
 * inputComment sets replyTarget and isReplying, and sendComment reads them to decide what to post.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.ScreenUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.adapter.DialogListChooseAdapter;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.EventBusEvent.UpdateEvent;
import com.prinetra.university.bean.ExeResult;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.find.adapter.FindUpdateCommentAdapter;
import com.prinetra.university.find.adapter.UpdateAdapter;
import com.prinetra.university.find.bean.Update;
import com.prinetra.university.find.hp.FindInformActivity;
import com.prinetra.university.find.hp.UserHpActivity;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.share.ShareManager;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.PopupUtils;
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
import com.prinetra.university.view.MyListView;
import com.prinetra.university.view.NoScrollview;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class FindUpdateDetailActivity extends MyActivity
          implements View.OnClickListener, ActionCallback {
    /**
     * Holds a list and a comment title found in a given view; the constructor binds both fields at
     * once, so they are set as soon as the holder exists.
     */
    static class ViewHolder {
        @BindView(R2.id.updateList) ListView updateList;
        @BindView(R2.id.commentTv) TextView commentTv;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    private static final String LOG_TAG="FindUpdateDetailActivity";
    /**
     * Refresh and load-more container; it also shows the empty and error tips driven by both
     * loaders.
     */
    @BindView(R2.id.mLayout)
    HTSmartRefreshLayout mLayout;
    @BindView(R2.id.tvTitle)
    TextView mTitleTv;
    @BindView(R2.id.tvMenu)
    TextView mMoreTv;
    @BindView(R2.id.ivMenu)
    ImageView mMenuIv;
    @BindView(R2.id.contentSv)
    NoScrollview contentSv;
    @BindView(R2.id.mRvCommentParent)
    RecyclerView mRvCommentParent;
    @BindView(R2.id.view_comment_layout)
    LinearLayout mViewCommentLayout;
    @BindView(R2.id.mEtComment)
    EditText mEtComment;
    @BindView(R2.id.tv_send)
    TextView mTvSend;
    /**
     * Shows the post itself through updateAdapter, which is backed by the updates list.
     */
    @BindView(R2.id.updateList)
    MyListView updateList;
    @BindView(R2.id.commentTv)
    TextView commentTv;
    @BindView(R2.id.mTvUpvoteCount)
    TextView mTvUpvoteCount;
    private PopupWindow popup;
    private Button replyButton;
    private Button copyButton;
    private Button informButton;
    private Button cancelButton;
    private UpdateAdapter updateAdapter;
    private List<Update> updates;
    /**
     * Stays null until the detail load parses a post, and is reset to null when the parsed post
     * has no id; menu, send and delete paths depend on it being set.
     */
    private Update currentUpdate;// 当前动态
    private String updateId;// 动态id
    /**
     * Read from the launching intent (default -1) and echoed back in the result, so the caller
     * knows which row the returned post belongs to.
     */
    private int position;
    private boolean isCollected;
    private boolean isReplying;
    private FindUpdateCommentAdapter commentAdapter;
    private com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter<Integer> itemClickAdapter;
    /**
     * Only commentCount gets the -1 initializer, meaning "unknown"; plCount and upvoteCount start
     * at 0. loadUpdateDetail writes the comment title only once commentCount is no longer -1.
     */
    private int plCount,
            upvoteCount,// 点赞数
            commentCount = -1;
    /**
     * One-based page of first-level comments; 1 means a fresh list, and higher values append.
     */
    private int page = 1;
    /**
     * Stays -1 until initView reads it; it is subtracted from the comment title's screen y when
     * scrolling to that title.
     */
    private int statusBarHeight = -1;
    /**
     * Both values are recorded by inputComment from the tapped view and consumed by the keyboard
     * listener to scroll that view above the input bar.
     */
    private int viewHeight,
            touchLocation[];
    /**
     * Becomes true after a successful send or delete; the tvBack branch of onClick returns the
     * updated post only while this is true.
     */
    private Boolean shouldUpdate = false;// 返回时是否回传更新结果
    /**
     * Holds one second-level request per first-level comment; it is cleared only when page is 1,
     * so later pages append to it.
     */
    private ArrayList<Observable<BaseBean<CommentTwoBean>>> commentRequests = new ArrayList<>();// 二级评论请求
    /**
     * Recreated on every bindComments call and filled by the merged responses; their onComplete
     * reads it to attach the replies.
     */
    private ArrayList<CommentTwoBean> twoComments;// 二级评论结果
    /**
     * The same list instance handed to commentAdapter; bindComments and the follow toggles mutate
     * it in place.
     */
    private ArrayList<OneComment> comments = new ArrayList<>();// 一级评论
    private PopupWindow commentMenuPopup;
    /**
     * The comment being answered; sendComment reads its id, uid and first_id while isReplying is
     * true.
     */
    private DetailComment replyTarget;


    @Override
    public void action(Object data) {//ActionCallback
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Posts the current post to EventBus subscribers; the value is null if the detail never
     * loaded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new UpdateEvent(currentUpdate));//发送到订阅方
    }

    @Override
    public int getLayoutResID() {
        return R.layout.find_update_detail;
    }

    /**
     初始化
     */
    @Override
    public void myInit() {

        // initView must run first, because it binds the views and creates updateAdapter, which
        // initCommentList dereferences.
        initView();// 初始化页面
        // 初始化评论列表
        initCommentList();

        // Both loads read page, which is still 1 here; they run concurrently, and neither waits
        // for the other.
        loadUpdateDetail(false);

        loadComments(false);

        // 初始化事件
        initListeners();
    }

    // 初始化评论列表
    private void initCommentList() {
        mRvCommentParent.setLayoutManager(new LinearLayoutManager(this));//垂直线性布局,每行排列
        // With nested scrolling off, the comment list moves with contentSv instead of scrolling on
        // its own.
        mRvCommentParent.setNestedScrollingEnabled(false);//滑动关闭

        updateAdapter.setHideBottom(true);// 隐藏底部
        // Replying to the post itself uses a fresh empty target and first-level mode, so
        // isReplying ends up false.
        updateAdapter.setReplyListener(new UpdateAdapter.ReplyListener() {//接口回调
            @Override
            public void onReply(View view) {
                replyTarget = new DetailComment();
                inputComment(view, replyTarget, true);
            }
        });


        // Click adapter passed to commentAdapter; its item clicks are ignored.
        itemClickAdapter = new com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter<Integer>() {
            @Override
            public void onItemClick(Integer data) {
            }
        };

        // commentAdapter shares the comments list reference. The CommentTagHandler listener
        // handles taps on names and text inside second-level replies, and the
        // OnCommentActionListener handles taps on first-level rows.
        commentAdapter = new FindUpdateCommentAdapter(this, "2", comments
                , new CommentTagHandler(
                this, R.style.Comment_green, new CommentTagHandler.CommentActionListener() {
            @Override
            public void onCommentatorClick(View view, DetailComment comment) {
                String uid = comment.mCommentator.getUid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                gotoActivity(UserHpActivity.class, false, bundle);// 进入评论者的用户空间
            }

            @Override
            public void onReceiverClick(View view, DetailComment comment) {
                String uid = comment.mReceiver.getUid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                gotoActivity(UserHpActivity.class, false, bundle);// 进入被回复者的用户空间
            }

            @Override
            public void onContentClick(View view, DetailComment comment) {
                CommonUtils.hideKeyboard(FindUpdateDetailActivity.this, mEtComment);//隐藏输入法软键盘。
                showCommentMenu(comment, DialogListChooseAdapter.MOREOPERATETYPE.RECOMMEND, view, false, false);
                // 评论的菜单项弹出
            }

            @Override
            public void onLookMoreClick(View view, int position, String parentId) {
                Bundle bundle = new Bundle();
                // The comment is attached only when position is in range; the detail screen opens
                // with request code 210, and onActivityResult reloads page 1 whatever comes back.
                if (comments.size() > position) {
                    bundle.putSerializable("comment_data", (Serializable) comments.get(position));
                }
                bundle.putString("", updateId);
                gotoActivityForResult(FindUpdateCommentDetailAcitivity.class, 210, bundle);
            }
        }), new FindUpdateCommentAdapter.OnCommentActionListener() {
            /*点一级评论*/
            @Override
            public void onItemClick(View view, OneComment data, int position) {
                CommonUtils.hideKeyboard(FindUpdateDetailActivity.this, mEtComment);
                // Converts the tapped first-level comment into a DetailComment; first_id is its
                // own id, since it is the root of its thread.
                DetailComment temp = new DetailComment();
                CommentUser commentUser = new CommentUser(data.getId(), data.getNickname());
                commentUser.setIs_gz(data.getIsgz());
                temp.mCommentator = commentUser;
                temp.setContent(data.getContent());
                temp.setUid(data.getUid());
                temp.setId(data.getId());
                temp.setNickname(data.getNickname());
                temp.setFirst_id(data.getId());
                showCommentMenu(temp, DialogListChooseAdapter.MOREOPERATETYPE.RECOMMEND, view, false, true);
            }

            @Override
            public void onReplyClick(View view, OneComment data, int position) { // 点回复
                // first_id set to this comment's id places the reply under it; passing false puts
                // inputComment into reply mode.
                DetailComment temp = new DetailComment();
                temp.setContent(data.getContent());
                temp.setUid(data.getUid());
                temp.setNickname(data.getNickname());
                temp.setId(data.getId());
                temp.setFirst_id(data.getId());
                inputComment(view, temp, false);
            }

            @Override
            public void onUserClick(View view, OneComment data, int position) {//点击用户头像跳转
                String uid = data.getUid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                gotoActivity(UserHpActivity.class, false, bundle);
            }

            @Override
            public void onItemLongClick(View view, OneComment data, int position) {
            }
        }, itemClickAdapter);
        mRvCommentParent.setAdapter(commentAdapter);
    }

    /**
     * Builds the choices for a comment: 1 reply, 2 follow or unfollow (only when logged in and the
     * author is someone else), 3 copy, then 5 delete for one's own comment or 4 report otherwise.
     * Example: a logged-in user tapping their own comment gets items 1, 3 and 5.
     */
    private void showCommentMenu(final DetailComment comment, DialogListChooseAdapter.MOREOPERATETYPE TYPE, final View anchor, final boolean isNewComment
            , final boolean isFollow) {
        List<DialogListChooseAdapter.ChooseItem> rtnList = new ArrayList<>();
        switch (TYPE) {
            case RECOMMEND: // 评论
                rtnList.add(new DialogListChooseAdapter.ChooseItem(1, ""));

                if (UserUtils.isLoggedIn(FindUpdateDetailActivity.this)) {//用户已登录且不是自己的评论时

                    if (!comment.getUid().equals(UserUtils.getUid(FindUpdateDetailActivity.this)))
                        rtnList.add(new DialogListChooseAdapter.ChooseItem(2, "0".equals(comment.mCommentator.getIs_gz()) ? "" : ""));
                }

                rtnList.add(new DialogListChooseAdapter.ChooseItem(3, ""));
                // The null check keeps a comment without a uid on the report branch.
                if (comment.getUid() != null && comment.getUid().equals(UserUtils.getUid(FindUpdateDetailActivity.this))) {
                    rtnList.add(new DialogListChooseAdapter.ChooseItem(5, "", R.color.tc_fb4242));
                } else {
                    rtnList.add(new DialogListChooseAdapter.ChooseItem(4, ""));
                }
                break;
            default:
                break;
        }

        DialogUtils.showListChooseDialog(FindUpdateDetailActivity.this, rtnList, new com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(Integer data, int position) {
                // The numeric ids assigned above select the action here, so the two switches must
                // stay in step.
                switch (data) {
                    case 1:
                        inputComment(anchor, comment, isNewComment);
                        break;

                    case 2:
                        toggleFollow(comment, isFollow);// 关注或取消关注
                        break;

                    case 3:
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Copies the comment text to the clipboard as plain text with the label
                        // "text", then confirms with a toast.
                        clipboard.setPrimaryClip(ClipData.newPlainText("text", comment.getContent()));
                        DialogUtils.showToast(FindUpdateDetailActivity.this, R.string.copied);
                        break;

                    case 4:
                        gotoInform(comment);
                        break;

                    case 5:
                        showDeleteConfirm(FindUpdateDetailActivity.this,
                                mLayout, comment);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void gotoInform(final DetailComment comment) {
        // The report screen opens from onFinish of a SingleCall chain that carries a
        // LoginValidator; advance() starts the chain.
        SingleCall.getInstance().addCallback(new ValidCallback() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(FindUpdateDetailActivity.this, FindInformActivity.class);
                intent.putExtra("uid", comment.getUid());
                intent.putExtra("nickname", comment.getNickname());
                intent.putExtra("is_update", true);
                startActivity(intent);
            }
        }).addValidator(new LoginValidator(this)).advance();
    }

    /**
     关注和取消关注
     */
    private void toggleFollow(final DetailComment comment, boolean isFollow) {
        // The commentator's is_gz decides the direction: "0" means not yet followed, so follow is
        // called; anything else unfollows. On success every first-level comment and every reply by
        // that uid gets the new flag, so all of that user's comments agree.
        if ("0".equals(comment.mCommentator.getIs_gz())) {//未关注
            UniversityHttpApi.follow(this, comment.getUid(),
                    new SimpleCallback() {
                        @Override
                        public void performAction() {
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
            UniversityHttpApi.unFollow(this, comment.getUid(), new SimpleCallback() {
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

    private void loadComments(boolean needScroll) {//加载评论
        // The TypeToken keeps the generic BaseBean<CommentOneBean> type for parsing, which a plain
        // class literal would lose.
        final Type TYPE = new TypeToken<BaseBean<CommentOneBean>>() {
        }.getType();
        // Fetches page `page`. The flatMap records plCount on every page and commentCount only on
        // page 1, then emits just the info list. It runs on io, is delivered on main, and
        // bindToLifecycle ends it with the activity.
        HttpApi.<BaseBean<CommentOneBean>>fetchPagedGet(TYPE, "", updateId, page)
                .flatMap(new Function<BaseBean<CommentOneBean>, ObservableSource<List<CommentOneBean
                        .InfoBean>>>() {
                    @Override
                    public ObservableSource<List<CommentOneBean.InfoBean>> apply(@NonNull BaseBean<CommentOneBean> obj) throws
                            Exception {
                        plCount = obj.getExtraData().getPlcount();
                        if (page == 1) {
                            commentCount = obj.getExtraData().getCount();
                        }
                        return Observable.just(obj.getExtraData().getInfo());
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(FindUpdateDetailActivity.this.bindToLifecycle()).subscribe(new
                Observer<List<CommentOneBean.InfoBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull List<CommentOneBean.InfoBean> obj) {
                        showComments(obj);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                        // The error tip takes over the screen only when no comments are shown yet.
                        mLayout.showErrorTip(commentAdapter.getItemCount()==0);
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void showComments(@NonNull List<CommentOneBean.InfoBean> obj) {
                        // An empty page turns off load-more; for example, page 3 returning an
                        // empty list stops further onLoadMore calls until a refresh.
                        if(EmptyUtils.isEmpty(obj)){
                            mLayout.setEnableLoadMore(false);
                        }else{
                            mLayout.setEnableLoadMore(true);
                        }

                        bindComments(obj);

                        // The title shows plCount unless commentCount is 0.
                        commentTv.setText(getString(R.string.comment_list, commentCount == 0 ? "" : plCount));
                        if (currentUpdate != null) {
                            // Keeps the post's comment count in step, so the result and the
                            // EventBus event carry the new number.
                            currentUpdate.setPl(plCount + "");
                        }
                        mLayout.showEmptyTip(EmptyUtils.isEmpty(obj), commentAdapter.getItemCount() == 0);                    }
                });
    }

    /**
     * On page 1 the comment and request lists are reset. Each InfoBean becomes a OneComment plus
     * one second-level request for page 1 of its replies. The adapter is notified before the
     * merge, so first-level comments appear before any reply arrives.
     */
    private void bindComments(List<CommentOneBean.InfoBean> comms) {
        if (page == 1) {
            if (comments == null) {
                comments = new ArrayList<>();
            } else {
                comments.clear();//清除
            }

            if (comments == null) {
                comments = new ArrayList<>();
            } else {
                comments.clear();
            }
            if (commentRequests == null) {
                commentRequests = new ArrayList<>();
            } else {
                commentRequests.clear();
            }
        }
        twoComments = new ArrayList<>();

        final Type TYPE1 = new TypeToken<BaseBean<CommentTwoBean>>() {
        }.getType();

        for (int i = 0; i < comms.size(); i++) {// 一级评论
            OneComment temp = new OneComment();

            temp.setContent(comms.get(i).getContent());

            temp.setId(comms.get(i).getId());
            temp.setPl_id(comms.get(i).getPl_id());
            temp.setHead(comms.get(i).getHead());
            temp.setHf(comms.get(i).getHf());
            temp.setIsdz(comms.get(i).getIsdz());
            temp.setNickname(comms.get(i).getNickname());
            // A first-level comment is its own parent.
            temp.setParentId(comms.get(i).getId());
            temp.setRole(comms.get(i).getRole());
            temp.setTime(comms.get(i).getTime());
            temp.setUid(comms.get(i).getUid());
            temp.setZan(comms.get(i).getZan());
            temp.setIsgz(comms.get(i).getIsgz());

            comments.add(temp);

            // 每条一级评论对应一个二级评论请求
            Observable<BaseBean<CommentTwoBean>> urgentRequest = HttpApi.fetchPagedGetFirst(TYPE1, "",
                                                                                              updateId, comms.get(i).getId(), 1);
            commentRequests.add(urgentRequest);
        }

        commentAdapter.setComments(comments);
        commentAdapter.notifyDataSetChanged();


        // mergeDelayError runs all requests concurrently and delivers every successful response
        // before reporting an error. onError forwards to onComplete, so partial results still
        // attach. An empty request list completes at once.
        Observable.mergeDelayError(commentRequests)
         .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//主线程回调
         .compose(bindToLifecycle()).subscribe(new Observer<BaseBean<CommentTwoBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull BaseBean<CommentTwoBean> obj) {
                addTwoComment(obj);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                onComplete();
            }

            @Override
            public void onComplete() {
                DialogUtils.logDebug("FindUpdateDetailActivity", "");
                // Example: with commentCount 25, loading 20 keeps load-more enabled, and reaching
                // 25 marks no more data.
                if(comments.size()>= commentCount){
                    mLayout.setNoMoreData(true);
                }else{
                    mLayout.setEnableLoadMore(true);
                }

                // 把二级评论挂到对应的一级评论下
                for (int i = 0; i < twoComments.size(); i++) {
                    for (int j = 0; j < comments.size(); j++) {
                        if (!EmptyUtils.isEmpty(twoComments.get(i).getInfo()) && comments.get(j).getId().equals(twoComments.get(i).getFirst_id
                                ())) {
                            ArrayList<DetailComment> tempList = new ArrayList<>();
                            for (int k = 0; k < twoComments.get(i).getInfo().size(); k++) {
                                CommentTwoBean.InfoBean temp = twoComments.get(i).getInfo().get(k);

                                // The commentator comes from uid and nickname, the receiver from
                                // uids and nickname_a; both carry the reply's id as pl_id.
                                CommentUser commentator = new CommentUser(temp.getUid(), temp.getNickname());
                                commentator.setPl_id(temp.getId());
                                commentator.setIs_gz(temp.getIsgz());

                                CommentUser receiver = new CommentUser(temp.getUids(), temp.getNickname_a());
                                receiver.setPl_id(temp.getId());

                                DetailComment tImpl = new DetailComment(commentator, temp.getContent(),receiver);

                                tImpl.setZan(temp.getZan());
                                tImpl.setUid(temp.getUid());
                                tImpl.setTime(temp.getTime());
                                tImpl.setHead(temp.getHead());
                                tImpl.setHf(temp.getHf());
                                tImpl.setId(temp.getId());
                                tImpl.setIsdz(temp.getIsdz());
                                tImpl.setNickname(temp.getNickname());
                                tImpl.setRole(temp.getRole());
                                tImpl.setPl_id(temp.getPl_id());



                                // count belongs to the whole reply group and is copied onto every
                                // reply in it.
                                tImpl.setCount(twoComments.get(i).getCount());
                                tImpl.setFirst_id(twoComments.get(i).getFirst_id());

                                tempList.add(tImpl);
                            }
                            // Replaces the comment's reply list outright rather than merging with
                            // the old one.
                            comments.get(j).setTwoComment(tempList);
                        }

                    }
                }
                commentAdapter.notifyDataSetChanged();
                // The first argument is true once every comment is loaded.
                mLayout.showEmptyTip(comments.size() >= commentCount, commentAdapter.getItemCount() == 0);


                // When the activity was opened to show comments, it scrolls to the title once;
                // resetting the extra stops later reloads from scrolling again.
                if (getIntent().getBooleanExtra("is_comment", false)) {
                    getIntent().putExtra("is_comment", false);


                    commentTv.getViewTreeObserver()
                            .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    // The listener removes itself so it fires only once; returning
                                    // false cancels this draw pass.
                                    commentTv.getViewTreeObserver().removeOnPreDrawListener(this);

                                    // Scroll target = title screen y − 48dp − status bar height.
                                    // Example: title at 1200px, 48dp = 144px at 3x density and a
                                    // 72px status bar give an absolute scroll to 984.
                                    int location[] = new int[2];
                                    commentTv.getLocationOnScreen(location);
                                    DialogUtils.logDebug("FindUpdateDetailActivity", "commentTv location:" + location[1] + ", statusHeight:" + statusBarHeight);
                                    // 滚动到评论标题处
                                    contentSv.smoothScrollTo(0, location[1] - CommonUtils.dp2px(FindUpdateDetailActivity.this, 48.0F) - statusBarHeight);
                                    return false;
                                }
                            });
                }
            }

            // Collects responses in arrival order; onComplete pairs them with their parents by
            // first_id.
            public void addTwoComment(@NonNull BaseBean<CommentTwoBean> obj) {
                DialogUtils.logDebug("FindUpdateDetailActivity", obj.getExtraData().toString());
                CommentTwoBean temp = obj.getExtraData();
                twoComments.add(temp);
            }
        });

    }



    private void initView() {
        // Binding has to come before any view field is touched.
        ButterKnife.bind(this);// 绑定控件

        // 得到statusBar高度
        statusBarHeight = getStatusBarHeight();

        // 设置标题
        mTitleTv.setText(R.string.find_update_detail);
        mMoreTv.setVisibility(View.GONE);
        mMenuIv.setVisibility(View.VISIBLE);
        mMenuIv.setImageResource(R.drawable.find_share);

        //intent 赋值 position
        position = getIntent().getIntExtra("position", -1);
        updateId = getIntent().getStringExtra("");

        updates = new ArrayList<>();
        // The post row is drawn from updates, which loadUpdateDetail fills with currentUpdate.
        updateAdapter = new UpdateAdapter(this, updates);

        //设置列表紧凑型
        updateAdapter.setCompactLayout(true);

        // Commenting is turned off in the post row because the bottom bar handles input.
        updateAdapter.setCommentEnabled(false);

        updateList.setAdapter(updateAdapter);
        mViewCommentLayout.setVisibility(View.VISIBLE);


        //初始化评论菜单popup
        View popupView = LayoutInflater.from(this).inflate(R.layout.find_comment_menu_popup, null);
        replyButton = popupView.findViewById(R.id.replyBtn);
        copyButton = popupView.findViewById(R.id.copyBtn);
        informButton = popupView.findViewById(R.id.informBtn);
        cancelButton = popupView.findViewById(R.id.cancelBtn);
        // The comment menu popup is focusable and spans the screen width; setOutsideTouchable lets
        // taps outside it dismiss it.
        commentMenuPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                                           ViewGroup.LayoutParams.WRAP_CONTENT, true);
        commentMenuPopup.setTouchable(true);
        commentMenuPopup.setOutsideTouchable(true);//Popup 区域之外的点击会关闭弹窗
        commentMenuPopup.setBackgroundDrawable(new ColorDrawable());//设置背景

        // Starting with an empty target means replyTarget is never null when it is read.
        replyTarget = new DetailComment();

        // 无数据时的提示
        mLayout.setLoad_nodata_icon(R.drawable.tip_sofa);
        mLayout.setLoad_nodata(getString(R.string.tip_empty_1));
        mLayout.setLargeNoDataSize(false);
    }


    /* 加载动态详情 */
    private void loadUpdateDetail(final boolean isScrollTo) {
        // doInBackground fetches and parses the detail, onSuccess applies the result to the views,
        // and handleException covers anything thrown.
        ProgressExecutor<Boolean> advicesExecutor = new ProgressExecutor<Boolean>(this) {
            private int len;

            @Override
            public Boolean doInBackground() throws Exception {
                String url = "" + updateId + "&page=" + page;
                DialogUtils.logDebug(LOG_TAG, "url:" + url);
                String responseText = HttpClientProvider.getHttpClient(getContext()).get(url);//get请求
                if (responseText != null && responseText.startsWith("")) {
                    responseText = responseText.substring(1);
                }
                DialogUtils.logDebug(LOG_TAG, "json:" + responseText);
                JSONObject jsonObj = new JSONObject(responseText);
                String codeStr = jsonObj.getString("code");
                // Code "200" is success, "9001" goes to postProgress, and any other code toasts
                // the server's message and yields false.
                if ("200".equals(codeStr)) {
                    JSONObject extraData = jsonObj.getJSONObject("extraData");
                    if (extraData.has("count")) {
                        // Both loaders write commentCount, and whichever finishes last wins.
                        commentCount = DataUtils.str2Int(extraData.getString("count"));
                    }

                    if (extraData.has("len")) {
                        len = DataUtils.str2Int(extraData.getString("len"));
                    }

                    String dtContentStr = extraData.get("dtContent").toString();//动态内容
                    Gson gson = new Gson();
                    // The post is parsed with Gson from the dtContent object and stored straight
                    // into the field.
                    currentUpdate = gson.fromJson(dtContentStr, Update.class);
                    // Once the code is "200", every path returns true, with or without count or
                    // info.
                    if (!extraData.has("count")) {
                        return true;
                    }

                    if ("[]".equals(extraData.get("info").toString())) {
                        return true;
                    }

                    return true;
                } else if ("9001".equals(codeStr)) {
                    postProgress("9001", null);
                    return false;
                } else {
                    String msg = jsonObj.getString("message");// 服务器返回的提示
                    DialogUtils.showToast(FindUpdateDetailActivity.this, msg);
                    return false;
                }
            }

            @Override
            public void onSuccess(Boolean isOk) {
                if (isOk) {
                    // A null post or an empty dtzan gives 0; otherwise the string is parsed, so
                    // "12" gives 12.
                    upvoteCount = currentUpdate == null || EmptyUtils.isEmpty(currentUpdate.getDtzan()) ? 0 : Integer.valueOf(currentUpdate.getDtzan());
                    mLayout.setEnableLoadMore(true);
                    commentTv.setVisibility(View.VISIBLE);

                    if (commentCount != -1) {
                        commentTv.setText(getString(R.string.comment_list, commentCount == 0 ? "" : commentCount));
                    }

                    // A parsed post without an id counts as missing.
                    if (currentUpdate != null && currentUpdate.getId() == null) {
                        currentUpdate = null;
                    }

                    // The post is added and the collect and upvote state set only on page 1,
                    // matching the clearing done before the request.
                    if (page == 1 && currentUpdate != null) {
                        isCollected = "1".equals(currentUpdate.getIssc());
                        setUpvodeUi(currentUpdate.getIsdz().equals("1"));
                        mTvUpvoteCount.setText(getString(R.string.comment_upvote_count, upvoteCount));//点赞总数
                        updates.add(currentUpdate);
                        updateAdapter.notifyDataSetChanged();
                    }

                    if (currentUpdate == null) {
                        DialogUtils.showToast(getContext(), R.string.empty_msg);
                    }

                    if (isScrollTo) {
                        contentSv.post(new Runnable() {
                            @Override
                            public void run() {
                                int location[] = new int[2];
                                commentTv.getLocationOnScreen(location);
                                DialogUtils.logDebug("FindUpdateDetailActivity", "commentTv location:" + location[1] + ", statusHeight:" + statusBarHeight);
                            }
                        });
                    }
                    mViewCommentLayout.setVisibility(View.VISIBLE);
                    // The empty tip shows when no post is available.
                    mLayout.showEmptyTip(currentUpdate == null, commentAdapter.getItemCount() == 0);


                } else {
                    // On failure the input bar is hidden and paging stops, so nothing can be sent
                    // without a post.
                    mViewCommentLayout.setVisibility(View.GONE);
                    mLayout.setEnableLoadMore(false);
                    mLayout.showEmptyTip(true, commentAdapter.getItemCount() == 0);
                }

                // The upvote counter is selected whenever the count is above 0, in both branches.
                mTvUpvoteCount.setSelected(upvoteCount > 0);
            }

            @Override
            public void handleException(Exception e) {
                // Same fallback as a failed response; the error tip's click listener in
                // initListeners retries both loads.
                mViewCommentLayout.setVisibility(View.GONE);
                mLayout.setEnableLoadMore(false);
                mLayout.showErrorTip(commentAdapter.getItemCount() == 0);
                super.handleException(e);
            }


        };
        // On page 1 the title is hidden and updates emptied before fetching, so the post is not
        // shown twice.
        if (page == 1) {
            commentTv.setVisibility(View.GONE);// 第一页时先隐藏评论标题
            mLayout.setEnableLoadMore(true);
            updates.clear();
            updateAdapter.notifyDataSetChanged();
        }

        advicesExecutor.executeQuietly();
    }


    private void initListeners() {
        // The keyboard listener scrolls the tapped comment into view when the keyboard opens, and
        // leaves reply mode when it closes with empty input.
        SoftKeyBoardListener.attach(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(final int height) {
                // Runs only after inputComment has recorded a touch location.
                if (touchLocation != null && touchLocation.length > 1) {
                    // 软键盘弹出后把点击的位置滚动到输入框上方
                    final int scrollY = height + viewHeight
                             + touchLocation[1]
                             + SizeUtils.sizeOfPixel(R.dimen.view_height_98)
                             - ScreenUtils.getScreenHeight();
                    // scrollY = keyboard height + anchor height + anchor y + the 98 dimen − screen
                    // height. Example: 800 + 100 + 1300 + 147 − 1920 = 427px. When height equals
                    // touchLocation[1] the scroll is 0; since touchLocation[1] is set to height
                    // after each scroll, a repeat show does not scroll again.
                    final int finalScrollY = height == touchLocation[1] ? 0 : scrollY;
                    // After 200 ms on the main thread it scrolls, then resets viewHeight and
                    // stores the keyboard height for the check above.
                    Observable.just(1).delay(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            contentSv.smoothScrollBy(0, finalScrollY);
                            viewHeight = 0;
                            touchLocation[1] = height;
                        }
                    });
                }
            }

            @Override
            public void onKeyboardHidden(int height) {
                // Closing the keyboard with empty input restores the default hint and ends reply
                // mode, so the next send comments on the post itself.
                if (EmptyUtils.isEmpty(mEtComment.getText().toString())) {
                    mEtComment.setHint("来发表评论吧~");
                    isReplying = false;
                    mEtComment.setText("");
                }
            }
        });

        mLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
                // Pull-to-refresh reloads comments only, not the post detail.
                page = 1;//从1页开始
                loadComments(false);
            }

            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
                // Incrementing page before loading makes bindComments append instead of reset.
                page++;
                loadComments(false);
            }
        });

        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Error retry reloads both the post and the first page of comments.
                page = 1;
                loadUpdateDetail(false);
                loadComments(false);
            }
        });

        // The popup buttons share the activity's onClick.
        replyButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        informButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        mEtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Send is enabled only when there is text, and the pencil icon shows only while the
            // input is empty.
            @Override
            public void afterTextChanged(Editable s) {
                /*设置编辑框 */
                mTvSend.setEnabled(!EmptyUtils.isEmpty(s));
                if (EmptyUtils.isEmpty(s)) {
                    updateSendIcon(false);
                } else {
                    updateSendIcon(true);
                }
            }
        });

        commentMenuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity when the comment menu closes.
                CommonUtils.setWindowAlpha(FindUpdateDetailActivity.this, 1.0f);//1.0 不透明, 0.0完全透明
            }
        });

    }


    /**
     * Always returns RESULT_OK with the post and position, unlike the tvBack path, which does so
     * only when shouldUpdate is true.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", currentUpdate);
        intent.putExtra("position", position);
        FindUpdateDetailActivity.this.setResult(Activity.RESULT_OK, intent);

        shouldUpdate = false;
        super.onBackPressed();
    }


    public void setShouldUpdate(Boolean shouldUpdate) {
        this.shouldUpdate = shouldUpdate;
    }

    /**
     * Flips the collected flag read when the more-operations popup opens.
     */
    public void changeMenuIv() {
        isCollected = !isCollected;
    }


    @OnClick({R2.id.tvBack, R2.id.ivMenu, R2.id.tv_send, R2.id.tvTitle})
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.tvBack) {// 点击返回
            // Without a pending change the activity finishes without setting a result here.
            if (shouldUpdate) {
                Intent intent = new Intent();
                intent.putExtra("update", currentUpdate);
                intent.putExtra("position", position);
                FindUpdateDetailActivity.this.setResult(Activity.RESULT_OK, intent);
                shouldUpdate = false;
            }
            finish();
        } else if (id == R.id.ivMenu) {//点击菜单
            // The menu does nothing until a post has loaded.
            if (currentUpdate == null) {
                return;
            }
            // The more-operations popup opens behind a LoginValidator and offers collect and
            // share.
            SingleCall.getInstance().addCallback(new ValidCallback() {
                @Override
                public void onFinish() {
                    // 更多操作弹出窗
                    PopupUtils.showMoreOperatePopup(FindUpdateDetailActivity.this, isCollected, currentUpdate.getUid(), currentUpdate.getNickname(), currentUpdate.getId(),
                            5, mMenuIv,
                            new ShareManager.ShareActionListener() {
                                @Override
                                public void collect(String id, int type) {//收藏
                                    // isCollected chooses uncollect or collect. On success the
                                    // flag and issc flip, item 0 of updates is replaced (or added
                                    // when empty), and RESULT_OK is set without data.
                                    if (isCollected) {
                                        UniversityHttpApi.commonUnCollect(FindUpdateDetailActivity.this, currentUpdate
                                                .getId(), "2", new SimpleCallback() {
                                            @Override
                                            public void performAction() {
                                                isCollected = false;
                                                currentUpdate.setIssc("0");
                                                if (updates.size() > 0) {
                                                    updates.set(0, currentUpdate);
                                                } else {
                                                    updates.add(currentUpdate);
                                                }
                                                updateAdapter.notifyDataSetChanged();
                                                FindUpdateDetailActivity.this.setResult(Activity.RESULT_OK);
                                            }
                                        }, mMenuIv);
                                    } else {
                                        UniversityHttpApi.commonCollect(FindUpdateDetailActivity.this, currentUpdate.getId(),
                                                "2", new SimpleCallback() {
                                            @Override
                                            public void performAction() {
                                                isCollected = true;
                                                currentUpdate.setIssc("1");
                                                if (updates.size() > 0) {
                                                    updates.set(0, currentUpdate);
                                                } else {
                                                    updates.add(currentUpdate);
                                                }
                                                updateAdapter.notifyDataSetChanged();
                                                FindUpdateDetailActivity.this
                                                        .setResult(Activity.RESULT_OK);
                                            }
                                        }, mMenuIv);
                                    }
                                }

                                @Override
                                public void report(String string, String id, String uid, int type) {
                                }
                            }, PopupUtils.COLLECT_OPERATE, PopupUtils.SHARE_OPERATE);
                }
            }).addValidator(new LoginValidator(this)).advance();
        } else if (id == R.id.tv_send) {
            sendComment();
        } else if (id == R.id.cancelBtn) {// 当用户点击取消被触发
            commentMenuPopup.dismiss();
        }
    }

    /**
     * 评论删除
     */
    private void deleteComment(final String id) {
        // Posts the comment id, the post id as dids and type "1", then parses an ExeResult. A null
        // or failed result is ignored; success marks shouldUpdate and reloads page 1.
        new ProgressExecutor<ExeResult>(this) {
            @Override
            public ExeResult doInBackground() throws Exception {
                Map<String, String> params = new HashMap<>();
                params.put("", id);
                // Requires currentUpdate to be loaded.
                params.put("dids", currentUpdate.getId());
                params.put("type", "1");

                DialogUtils.logDebug("FindUpdateDetailActivity", "" + params.toString());
                String result = HttpClientProvider.getHttpClient(getContext()).post("", params);
                DialogUtils.logDebug("FindUpdateDetailActivity", "delete pl str:" + result);
                return new Gson().fromJson(result, ExeResult.class);
            }

            @Override
            public void onSuccess(ExeResult result) {
                if (result == null || !result.isSuccess()) {
                    return;
                }
                shouldUpdate = true;
                page = 1;
                loadComments(true);
            }
        }.executeQuietly();
    }

    /**
     * 评论
     */
    private void sendComment() {
        // Without a loaded post, sending only hides the keyboard and clears the input.
        if (currentUpdate == null) {
            CommonUtils.hideKeyboard(this, mEtComment);//隐藏输入法
            mEtComment.setText("");
            return;
        }
        final Map<String, String> params = new HashMap<>();
        String input = mEtComment.getText().toString();
        // Empty input refocuses the field with a tip instead of posting.
        if (EmptyUtils.isEmpty(input)) {
            DialogUtils.showFocusedInput(this, R.string.publish_content_tip, mEtComment);
            return;
        }
        params.put("content", input);
        // A reply carries the post id and replyTarget's id, uid and first_id; a top-level comment
        // carries the post id and the post author's uid.
        if (isReplying) {
            params.put("", currentUpdate.getId());
            params.put("", replyTarget.getId());
            params.put("uid", replyTarget.getUid());
            params.put("", replyTarget.getFirst_id());

        } else {
            params.put("", currentUpdate.getId());
            params.put("uid", currentUpdate.getUid());
        }

        new ProgressExecutor<ExeResult>(this) {
            @Override
            public ExeResult doInBackground() throws Exception {
                // The path reads isReplying again here, after the params were built.
                String path = isReplying ? "" : "";
                DialogUtils.logDebug("FindUpdateDetailActivity", path + params.toString());
                String result = HttpClientProvider.getHttpClient(getContext()).post(path, params);
                DialogUtils.logDebug("FindUpdateDetailActivity", result);
                return new Gson().fromJson(result, ExeResult.class);
            }

            @Override
            public void onSuccess(ExeResult result) {
                // The server message is toasted for both outcomes. On success the input is
                // cleared, the hint restored, page 1 reloaded and reply mode ended.
                if (result != null) {
                    DialogUtils.showToast(getContext(), result.getMessage());
                    if (result.isSuccess()) {
                        CommonUtils.hideKeyboard(getContext(), mEtComment);//隐藏
                        mEtComment.setText("");
                        mEtComment.setHint("来发表评论吧~");
                        shouldUpdate = true;

                        page = 1;

                        loadComments(true);

                        if (isReplying) {
                            isReplying = false;
                        }
                    }
                }
            }
        }.executeQuietly();
    }

    /**
     * Any returning activity, whatever its request or result code, triggers a page-1 comment
     * reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        page = 1;
        loadComments(false);
    }

    /**
     * Shows the pencil drawable on the left only while the input is empty.
     */
    private void updateSendIcon(boolean isSend) {
        if (isSend) {
            mEtComment.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            mEtComment.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.video_write_icon), null, null, null);
        }
    }

    /**
     * 输入评论
     * @param anchor  锚点
     * @param target  被回复的评论
     * @param isFirstLevelComment 是否直接评论动态
     */
    public void inputComment(View anchor, final DetailComment target, boolean isFirstLevelComment) {
        // Stores the target and mode, picks the hint, records the anchor's screen position and
        // height for the keyboard listener, then after 100 ms toggles the keyboard and focuses the
        // input.
        replyTarget = target;
        String hint;
        if (isFirstLevelComment) {
            hint = "";
            isReplying = false;
        } else {
            isReplying = true;
            // The hint differs for one's own comment; a null target takes the last branch.
            hint = target != null
                    ? target.getUid().equals(UserUtils.getUid(FindUpdateDetailActivity.this)) ? ""
                    : "" + target.getNickname() : "";
        }
        mEtComment.setHint(hint);
        touchLocation = new int[2];
        // touchLocation stays {0, 0} when mRvCommentParent is null.
        if (mRvCommentParent != null) {
            anchor.getLocationOnScreen(touchLocation);
        }
        viewHeight = anchor.getHeight();
        Observable.just(1).delay(100L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                CommonUtils.toggleKeyboard(FindUpdateDetailActivity.this);
                mEtComment.setFocusable(true);
                mEtComment.setFocusableInTouchMode(true);
                mEtComment.requestFocus();
            }
        });
    }


    private void showDeleteConfirm(final Context context, View parentView, final DetailComment comment) {//删除
        // The context is cast to Activity. The window is dimmed to 0.5 while the dialog shows and
        // restored on dismiss; confirm dismisses first, then deletes by the comment's id.
        final Activity activity = (Activity) context;
        View popupView = activity.getLayoutInflater().inflate(R.layout.find_cancel_popup, null);
        CommonUtils.applyTypeface((ViewGroup) popupView, CommonUtils.getSecondaryTypeface(context));
        TextView titleTv = popupView.findViewById(R.id.titleTv);
        titleTv.setText(R.string.find_delete_tip);
        Button confirmButton = popupView.findViewById(R.id.confirmBtn);
        Button cancelButton = popupView.findViewById(R.id.mCancelBtn);
        final PopupWindow popupWindow = new PopupWindow(popupView,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(activity, 1.0f);
            }
        });
        CommonUtils.setWindowAlpha(activity, 0.5f);
        popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                deleteComment(comment.getId());
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * loadUpdateDetail calls this on page 1 with true when the post's isdz is "1".
     */
    public void setUpvodeUi(boolean isUpvoted) {

    }

}
