/*
 * Shows one subject's detail screen and its discussion. The detail request fills a header (avatar,
 * title, author, date) and gives a page URL, which is loaded into an X5 web view that reports its
 * own height back through a JavaScript bridge. The first page of top-level comments is loaded in
 * parallel; for each of them a first page of replies is requested, and those replies are merged
 * into the OneComment rows once every request has finished. A single bottom input box serves both
 * new comments and replies: inputComment stores the reply target, the isReply flag and the tapped
 * view's position, the keyboard listener scrolls that view above the box, and sendComment posts
 * using those fields and then reloads the comments. Several click handlers return early while
 * subject is still null, and most actions run only behind a LoginValidator through SingleCall.
 */
package com.prinetra.university.hp.subject;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.ImageUtils;
import com.prinetra.baselibrary.utils.ScreenUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.baselibrary.widget.imageloader.listener.ImageLoadListener;
import com.prinetra.university.adapter.DialogListChooseAdapter;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.ExeResult;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.find.adapter.FindUpdateCommentAdapter;
import com.prinetra.university.find.bean.Comment;
import com.prinetra.university.find.hp.FindInformActivity;
import com.prinetra.university.find.hp.UserHpActivity;
import com.prinetra.university.find.update.FindUpdateCommentDetailAcitivity;
import com.prinetra.university.hp.subject.bean.Subject;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.share.ShareManager;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.PictureUtils;
import com.prinetra.university.util.PopupUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.util.SoftKeyBoardListener;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.prinetra.university.video.comment.CommentTagHandler;
import com.prinetra.university.video.bean.CommentOneBean;
import com.prinetra.university.video.bean.CommentTwoBean;
import com.prinetra.university.video.bean.CommentUser;
import com.prinetra.university.video.bean.DetailComment;
import com.prinetra.university.video.bean.OneComment;
import com.prinetra.university.web.ImageJsBridge;
import com.prinetra.university.web.WebBrowserActivity;
import com.prinetra.x5webview.utils.X5WebView;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that the Butter Knife-bound views and the buttons of the
 * comment menu popup share one onClick dispatcher. The ActionCallback entry point passes a Comment
 * to replyToComment.
 */
public class HpSubjectDetailActivity extends MyActivity implements View.OnClickListener,ActionCallback {
    @BindView(R2.id.mRvCommentParent)
    RecyclerView mRvCommentParent;
    @BindView(R2.id.tvMore)
    TextView tvMore;
    /**
     * Holds the reply pages returned by the merged reply requests. It is replaced with a new list
     * on each showComments call and is read only in that merge's onComplete.
     */
    private ArrayList<CommentTwoBean> commentTwoList;
    private int screenWidth;
    private int statusBarHeight;

    @BindView(R2.id.mEtComment)
    EditText mEtComment;
    @BindView(R2.id.mRlUpvoteIcon)
    RelativeLayout mRlUpvoteIcon;
    @BindView(R2.id.tv_send)
    TextView mTvSend;
    @BindView(R2.id.mTvGotoComment)
    TextView mTvGotoComment;
    @BindView(R2.id.mIvUpvote)
    ImageView mIvUpvote;
    private Button replyButton;
    private Button copyButton;
    private Button informButton;
    private Button cancelButton;
    private Comment selectedComment;
    private PopupWindow replyPopup;
    private boolean isReply;
    private FindUpdateCommentAdapter commentAdapter;
    /**
     * Screen coordinates of the view that opened the input box; index 1 is its y. After the
     * keyboard scroll runs, index 1 is overwritten with the keyboard height, so a later keyboard
     * show without a new tap scrolls by 0.
     */
    private int[] location;
    private PopupWindow menuPopup;
    @BindView(R2.id.detailLayout)
    LinearLayout detailLayout;
    /**
     * Top-level comments shown by the adapter. The field is still null when initCommentRecycler
     * builds the adapter, because loadComments is asynchronous; showComments creates the list and
     * hands it over through setComments.
     */
    private ArrayList<OneComment> oneComments;
    @BindView(R2.id.mViewCommentLayout)
    LinearLayout mViewCommentLayout;
    @BindView(R2.id.detailSv)
    ScrollView detailSv;
    @BindView(R2.id.userNameTv)
    TextView userNameTv;
    /**
     * Comment currently being replied to. sendComment reads its id, uid and first_id when isReply
     * is set.
     */
    private DetailComment replyTarget;
    /**
     * Null until the detail request succeeds. The menu, share, goto-comment and send paths all
     * check it before using it.
     */
    private Subject subject;
    private Vector<Comment> pendingComments;
    private String subjectId;
    @BindView(R2.id.contentLayout)
    LinearLayout contentLayout;
    private String commentPlaceholder;
    @BindView(R2.id.addCommentTv)
    TextView addCommentTv;
    @BindView(R2.id.commentTv)
    TextView commentTv;
    @BindView(R2.id.webView)
    X5WebView webView;
    @BindView(R2.id.ll_goto_comment)
    LinearLayout mLlGotoComment;
    /**
     * Height of the tapped view, added to location[1] to get that view's bottom edge. It is reset
     * to 0 after each keyboard scroll.
     */
    private int viewHeight;
    @BindView(R2.id.userIv)
    ImageView userIv;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.timeTv)
    TextView timeTv;
    /**
     * Stays -1 until the first comment page arrives. A value of 0 makes the comment header show no
     * number.
     */
    private int commentCount = -1;
    /**
     * Opening the full comment list goes ahead only while this is false.
     */
    private boolean isLoadingComments = false;
    /**
     * Page of top-level comments to request. When it is 1, showComments clears the lists and the
     * adapter replaces its data rather than appending; deleteComment resets it to 1 before
     * reloading.
     */
    private int page = 1;
    private int plCount;
    private int dzCount;

    /**
     * One pending request per top-level comment, each for page 1 of that comment's replies.
     * showComments merges them all and cleared them on page 1.
     */
    private ArrayList<Observable<BaseBean<CommentTwoBean>>> mTwoComments = new ArrayList<>();
    /**
     * Whether the current user has collected this subject. It is set from issc equal to "1" in the
     * detail response and flipped only inside the collect or uncollect success callbacks. It
     * chooses the ivMenu icon.
     */
    private boolean isConcerned;


    @BindView(R2.id.ivMenu)
    ImageView mMenuIv;
    @BindView(R2.id.mTitleTv)
    TextView mTitleTv;
    private static final String TAG = "HpSubjectDetailActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.hp_subject_detail;
    }

    @Override
    public void myInit() {
        initViews();
        initCommentRecycler();
        loadDetail(true);
        loadComments(false);
        bindListeners();
    }

    private void initCommentRecycler() {
        // Nested scrolling is turned off so the list scrolls as part of the surrounding
        // ScrollView, which also holds the web view.
        mRvCommentParent.setLayoutManager(new LinearLayoutManager(this));
        mRvCommentParent.setNestedScrollingEnabled(false);
        // The adapter takes two sets of listeners. CommentTagHandler handles taps inside reply
        // lines (commentator name, receiver name, content, look-more). OnCommentActionListener
        // handles taps on the top-level rows.
        commentAdapter = new FindUpdateCommentAdapter(this, "3", oneComments, new CommentTagHandler(this, R.style.Comment_green, new CommentTagHandler.CommentActionListener() {
            @Override
            public void onCommentatorClick(View view, DetailComment data) {
                String detailActivityUid = data.mCommentator.getUid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", detailActivityUid);
                gotoActivity(UserHpActivity.class, false, bundle);
            }

            @Override
            public void onReceiverClick(View view, DetailComment data) {
                String detailActivityUid = data.mReceiver.getUid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", detailActivityUid);
                gotoActivity(UserHpActivity.class, false, bundle);
            }

            @Override
            public void onContentClick(View view, DetailComment data) {
                CommonUtils.hideKeyboard(HpSubjectDetailActivity.this, mEtComment);
                // A tap on a reply's content opens the menu with isTwoComment false. If the user
                // chooses to reply, inputComment gets false, which puts it in reply mode with the
                // reply's author in the hint.
                showCommentMenu(data, DialogListChooseAdapter.MOREOPERATETYPE.RECOMMEND, view, false, false);
            }

            @Override
            public void onLookMoreClick(View view, int position, String firstId) {
                Bundle bundle = new Bundle();
                // The comment is attached only when position is inside oneComments; otherwise the
                // thread screen opens with just the subject id and the from_subject flag. Request
                // code 210 identifies the result.
                if (oneComments.size() > position) {
                    bundle.putSerializable("comment_data", oneComments.get(position));
                }
                bundle.putString("", subjectId);
                bundle.putBoolean("from_subject", true);
                gotoActivityForResult(FindUpdateCommentDetailAcitivity.class, 210, bundle);
            }
        }), new FindUpdateCommentAdapter.OnCommentActionListener() {
            @Override
            public void onItemClick(View view, OneComment oneComment, int position) {
                CommonUtils.hideKeyboard(HpSubjectDetailActivity.this, mEtComment);
                // Wraps the top-level comment in a DetailComment so that the same menu serves both
                // levels. first_id is its own id because a top-level comment is the root of its
                // thread. The commentator carries the follow flag that menu option 2 reads.
                DetailComment data = new DetailComment();
                CommentUser user = new CommentUser(oneComment.getId(), oneComment.getNickname());
                user.setIs_gz(oneComment.getIsgz());
                data.mCommentator = user;
                data.setContent(oneComment.getContent());
                data.setUid(oneComment.getUid());
                data.setId(oneComment.getId());
                data.setNickname(oneComment.getNickname());
                data.setFirst_id(oneComment.getId());
                showCommentMenu(data, DialogListChooseAdapter.MOREOPERATETYPE.RECOMMEND, view, false, true);
            }

            @Override
            public void onItemLongClick(View view, OneComment oneComment, int position) {

            }

            @Override
            public void onReplyClick(View view, OneComment oneComment, int position) {
                // Replying to a top-level comment sets both id and first_id to that comment's id.
                // inputComment gets false, so isReply becomes true and the post goes to the reply
                // endpoint.
                DetailComment replyComment = new DetailComment();
                replyComment.setContent(oneComment.getContent());
                replyComment.setUid(oneComment.getUid());
                replyComment.setNickname(oneComment.getNickname());
                replyComment.setId(oneComment.getId());
                replyComment.setFirst_id(oneComment.getId());
                inputComment(view, replyComment, false);
            }

            @Override
            public void onUserClick(View view, OneComment oneComment, int position) {
                String detailActivityUid = oneComment.getUid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", detailActivityUid);
                gotoActivity(UserHpActivity.class, false, bundle);
            }

        }, null);
        mRvCommentParent.setAdapter(commentAdapter);
    }

    private void showCommentMenu(final DetailComment data, DialogListChooseAdapter.MOREOPERATETYPE type, View view, final boolean isTwoComment, final boolean isOneComment) {
        // Builds the menu options with numeric ids 1 to 5, and the dialog callback switches on the
        // chosen id. With RECOMMEND, reply, copy and report are always present. Follow (2) appears
        // only when logged in and the author is someone else. Delete (5) appears only when the
        // author is the current user and is drawn in a red color resource.
        List<DialogListChooseAdapter.ChooseItem> options = new ArrayList<>();
        switch (type) {
            case RECOMMEND:
                options.add(new DialogListChooseAdapter.ChooseItem(1, ""));
                if (UserUtils.isLoggedIn(this) && !data.getUid().equals(UserUtils.getUid(this))) {
                    // The follow label depends on the commentator's is_gz. "0" means the user is
                    // not yet following, and any other value gives the other label.
                    options.add(new DialogListChooseAdapter.ChooseItem(2,  "0".equals(data.mCommentator.getIs_gz())  ?  ""  :  ""));
                }
                options.add(new DialogListChooseAdapter.ChooseItem(3, ""));
                options.add(new DialogListChooseAdapter.ChooseItem(4, ""));
                if (data.getUid() != null && data.getUid().equals(UserUtils.getUid(this))) {
                    options.add(new DialogListChooseAdapter.ChooseItem(5, "",R.color.tc_fb4242));
                }
                break;

            default:
                break;
        }
        // The first lambda argument is the id of the chosen option, not its list position, which
        // is why the cases match the ids given above.
        DialogUtils.showListChooseDialog(this, options, (OnItemClickListener<Integer>) (operation, position) -> {
            switch (operation) {
                case 1:
                    inputComment(view, data, isTwoComment);
                    break;
                case 2:
                    toggleFollow(data, isOneComment);
                    break;
                case 3:
                    // Copies the comment's text to the system clipboard as a plain-text clip
                    // labelled "text", then shows a confirmation toast.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", data.getContent());
                    clipboard.setPrimaryClip(clip);
                    DialogUtils.showToast(HpSubjectDetailActivity.this, R.string.copied);
                    break;
                case 4:
                    reportComment(data);
                    break;
                case 5:
                    showDeleteDialog(HpSubjectDetailActivity.this,detailSv, data);
                    break;
                default:
                    break;
            }
        });
    }


    /**
     * Shows a centered confirmation popup and dims the activity window to 0.5 alpha. The dismiss
     * listener restores 1.0, and it fires on cancel, on outside dismissal and on confirm as well,
     * because confirm calls dismiss before deleting.
     */
    private void showDeleteDialog(Context context, View parent, DetailComment data) {
        Activity activity = (Activity) context;
        final View layout = activity.getLayoutInflater().inflate(R.layout.find_cancel_popup, null);
        CommonUtils.applyTypeface((ViewGroup) layout, CommonUtils.getSecondaryTypeface(context));

        final TextView titleTv = (TextView) layout.findViewById(R.id.titleTv);
        titleTv.setText(R.string.find_delete_tip);

        final Button confirmBtn = (Button) layout.findViewById(R.id.confirmBtn);
        final Button cancelBtn = (Button) layout.findViewById(R.id.mCancelBtn);

        // The popup is focusable so it takes back-key and touch focus while it is shown.
        final PopupWindow popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha((Activity) context, 1.0f);
            }
        });

        CommonUtils.setWindowAlpha(activity, 0.5f);
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // 监听确认取消按钮点击事件
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                deleteComment(data.getId());
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

    }

    /**
     * Posts the deletion off the UI thread through ProgressExecutor. onSuccess casts its argument
     * back to the ExeResult that doInBackground returns. Any failure is handled quietly, with no
     * dialog from this code.
     */
    private void deleteComment(String id) {
        new ProgressExecutor(this) {
            public ExeResult requestDelete() throws Exception {
                // The body carries the comment id together with the subject id under dids and a
                // type value of "2".
                Map<String, String> map = new HashMap<>();
                map.put("", id);
                map.put("dids", subject.getId());
                map.put("type", "2");

                DialogUtils.logDebug(TAG,""+map.toString());
                String res = HttpClientProvider.getHttpClient(getContext()).post("", map);
                DialogUtils.logDebug(TAG,"delete pl str:"+res);
                Gson gson = new Gson();
                // Gson returns null for a null or empty body, so handleDeleteResult checks for
                // null before reading isSuccess.
                ExeResult result = gson.fromJson(res, ExeResult.class);
                return result;
            }

            public void handleDeleteResult(ExeResult result) {
                if(result != null){
                    if(result.isSuccess()){
                        // Setting page back to 1 makes showComments clear and rebuild the whole
                        // list, so the deleted comment disappears instead of the page being
                        // appended again.
                        page = 1;
                        loadComments(true);
                    }
                }
            }
            @Override
            public void onSuccess(Object o) {
                handleDeleteResult((ExeResult) o);
            }
            @Override
            public Object doInBackground() throws Exception {
                return requestDelete();
            }
        }.executeQuietly();
    }

    private void reportComment(final DetailComment data) {
        // Runs through SingleCall with a LoginValidator and starts it with advance(). The
        // callback's onFinish opens the report screen for the comment's author, with is_update
        // set.
        SingleCall.getInstance()
                .addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(HpSubjectDetailActivity.this,FindInformActivity.class);
                        intent.putExtra("uid",data.getUid());
                        intent.putExtra("nickname",data.getNickname());
                        intent.putExtra("is_update",true);
                        startActivity(intent);
                    }
                })
                .addValidator(new LoginValidator(this))
                .advance();
    }
    //关注取关
    private void toggleFollow(DetailComment data, boolean isOneComment) {
        // Chooses follow or unfollow from the commentator's is_gz, where "0" means follow. On
        // success it walks every top-level comment and every reply and sets the new flag on each
        // one by the same uid. Top-level comments use setIsgz, and replies use their commentator's
        // is_gz, so later menus show the opposite label.
        if ("0".equals(data.mCommentator.getIs_gz())) {
            UniversityHttpApi.follow(this, data.getUid(), new SimpleCallback() {
                @Override
                public void performAction() {
                    for (int i = 0; i < oneComments.size(); i++) {
                        if (oneComments.get(i).getUid().equals(data.getUid())) {
                            oneComments.get(i).setIsgz("1");
                        }
                        if (oneComments.get(i).getTwoComment() != null) {
                            for (int j = 0; j < oneComments.get(i).getTwoComment().size(); j++) {
                                if (oneComments.get(i).getTwoComment().get(j).getUid().equals(data.getUid()))
                                    oneComments.get(i).getTwoComment().get(j).mCommentator.setIs_gz("1");
                            }
                        }

                    }
                }
            });
        } else {
            UniversityHttpApi.unFollow(this, data.getUid(), new SimpleCallback() {
                @Override
                public void performAction() {
                    for (int i = 0; i < oneComments.size(); i++) {
                        if (oneComments.get(i).getUid().equals(data.getUid())) {
                            oneComments.get(i).setIsgz("0");
                        }
                        if (oneComments.get(i).getTwoComment() != null) {
                            for (int j = 0; j < oneComments.get(i).getTwoComment().size(); j++) {
                                if (oneComments.get(i).getTwoComment().get(j).getUid().equals(data.getUid()))
                                    oneComments.get(i).getTwoComment().get(j).mCommentator.setIs_gz("0");
                            }
                        }

                    }
                }
            });
        }
    }

    public void inputComment(View view, DetailComment commentBean, boolean isOneComment) {
        // Focus is forced on the input box first so that the keyboard, which is toggled at the
        // end, opens on it.
        mEtComment.setFocusable(true);
        mEtComment.setFocusableInTouchMode(true);
        mEtComment.requestFocus();
        // isOneComment true means a new top-level comment: isReply becomes false and the hint
        // stays empty. Otherwise it is reply mode, and the hint includes the target's nickname
        // unless the target is the user's own comment. For example, addCommentTv passes a fresh
        // DetailComment with true.
        replyTarget = commentBean;
        String placeholder = "";
        if (isOneComment) {
            placeholder = "";
            isReply = false;
        } else {
            isReply = true;
            if (commentBean != null) {
                if (commentBean.getUid().equals(UserUtils.getUid(this))) {
                    placeholder = "";
                } else {
                    placeholder =  ""  + commentBean.getNickname();
                }
            }
        }
        mEtComment.setHint(placeholder);
        // A fresh array is captured each time, so the keyboard listener scrolls relative to the
        // view tapped most recently.
        location = new int[2];
        if(mRvCommentParent != null){
            view.getLocationOnScreen(location);
        }
        viewHeight = view.getHeight();
        // Opening the keyboard triggers onKeyboardShown, which uses location and viewHeight to
        // scroll the tapped view above the input box.
        CommonUtils.toggleKeyboard(HpSubjectDetailActivity.this);
    }

    private void initViews() {
        // Must run before any @BindView field is used; until then they are all null.
        ButterKnife.bind(HpSubjectDetailActivity.this);
        commentPlaceholder = getString(R.string.empty, getString(R.string.comment));

        mTitleTv.setText(R.string.hp_subject_detail);
        mMenuIv.setVisibility(View.VISIBLE);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.find_share);
        tvMore.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // The subject id from the launching Intent is used by the detail request, the comment
        // requests and the navigation extras.
        subjectId = getIntent().getStringExtra("");
        screenWidth = CommonUtils.getScreenHeight(HpSubjectDetailActivity.this);
        statusBarHeight = getStatusBarHeight();
        pendingComments = new Vector<>();
        detailSv.smoothScrollTo(0, 0);
        // Builds the reply/copy/inform/cancel menu popup once and reuses it. The inform button and
        // its divider are hidden. The final true passed to the popup makes it focusable, and
        // outside touches dismiss it.
        View menuContent = LayoutInflater.from(this).inflate(R.layout.find_comment_menu_popup, null);
        replyButton = (Button) menuContent.findViewById(R.id.replyBtn);
        copyButton = (Button) menuContent.findViewById(R.id.copyBtn);
        informButton = (Button) menuContent.findViewById(R.id.informBtn);
        View informLine = menuContent.findViewById(R.id.informLine);
        cancelButton = (Button) menuContent.findViewById(R.id.cancelBtn);

        informButton.setVisibility(View.GONE);
        informLine.setVisibility(View.GONE);
        menuPopup = new PopupWindow(menuContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuPopup.setTouchable(true);
        menuPopup.setOutsideTouchable(true);
        menuPopup.setBackgroundDrawable(new ColorDrawable());

        //comment_box
        mTvSend.setVisibility(View.VISIBLE);
        // Starts the box in the same state that afterTextChanged gives empty text: send button
        // visible with the grey background, upvote icon hidden, and the pencil drawable shown.
        mRlUpvoteIcon.setVisibility(View.GONE);
        mTvSend.setBackgroundResource(R.drawable.shape_rectangle_solid_eeeeee_corner_4dp);
        setCommentIcon(false);

        // Every link navigation inside the page opens in WebBrowserActivity. Returning true keeps
        // the embedded view on the subject page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebBrowserActivity.goHere(HpSubjectDetailActivity.this, url, null, true);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After the page loads, it first attaches the image click handlers and then asks
                // the page to call App.resize with its body height in CSS pixels.
                super.onPageFinished(view, url);
                //增加图片点击js接口
                injectImageClickScript(view);
                //调整高度
                view.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
            }
        });
        // Two bridges are exposed. imagelistener receives the image taps from the injected script.
        // App exposes this activity's @JavascriptInterface methods, such as resize.
        webView.addJavascriptInterface(new ImageJsBridge(this), "imagelistener");
        webView.addJavascriptInterface(this, "App");
    }

    @JavascriptInterface
    public void resize(final float height) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (webView != null) {
                        webView.setLayoutParams(new LinearLayout.LayoutParams(HpSubjectDetailActivity.this.getResources().getDisplayMetrics().widthPixels, (int) (height * HpSubjectDetailActivity.this.getResources().getDisplayMetrics().density)));
                    }
                } catch (Exception e) {
                    DialogUtils.logDebug(TAG, e.getMessage());
                }
            }
        });
    }

    private void injectImageClickScript(WebView view) {
        // The script joins every img src into one comma-terminated string, then sets each image's
        // onclick to call imagelistener.openImage with the clicked src and that full list.
        String jsClickListener = "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); var imgUrl = \"\";for(var i=0;i<objs.length;i++)  {imgUrl += objs[i].src + ',';}for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.imagelistener.openImage(this.src,imgUrl);      }  }})()";

        view.loadUrl(jsClickListener);
    }

    private void loadDetail(boolean showTime) {
        // With showTime true (the only value used by myInit), it fills the header, loads the web
        // page and shows the goto-comment bar. With false, it only scrolls the ScrollView to just
        // below the detail block and the web view.
        ProgressExecutor<Boolean> task = new ProgressExecutor(HpSubjectDetailActivity.this) {
            private Vector<Comment> commentList;
            private String webUrl;

            public Boolean requestDetail() throws Exception {
                String uri = "" + subjectId;
                DialogUtils.logDebug(TAG, "subject detail url:" + uri);
                String result = HttpClientProvider.getHttpClient(getContext()).get(uri);
                if (result != null && result.startsWith("")) {
                    result = result.substring(1);
                }
                DialogUtils.logDebug(TAG, "subject detail result:" + result);
                // Code "200" is success: extraData.url is the page to load, and
                // extraData.ztContent is a JSON string parsed into Subject. Code "9001" is
                // forwarded through postProgress. Any other code logs the message. All non-success
                // paths return false, and then handleDetailResult does nothing.
                JSONObject obj = new JSONObject(result);
                String code = obj.getString("code");
                if ("200".equals(code)) {
                    JSONObject extraData = obj.getJSONObject("extraData");
                    webUrl = extraData.getString("url");
                    Gson gson = new Gson();
                    String res = extraData.getString("ztContent");
                    subject = gson.fromJson(res, Subject.class);
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                } else {
                    DialogUtils.logDebug(TAG, obj.getString("message"));
                }
                return false;
            }

            public void handleDetailResult(Boolean result) {
                if (result) {
                    // The header shows the comment count from pl, and a count of "0" shows no
                    // number. subject is non-null here because a true result is returned only
                    // after it is parsed.
                    commentTv.setText(getString(R.string.comment_list, "0".equals(subject.getPl())? "" : subject.getPl()));

                    if (showTime) {
                        if(subject != null){
                            // issc equal to "1" marks the subject as collected and picks the
                            // filled ivMenu icon.
                            isConcerned = "1".equals(subject.getIssc());
                            mMenuIv.setImageResource(isConcerned ? R.drawable.university_already_concerned: R.drawable.university_not_concerned);
                            String url = Constants.IMAGE_URL_PREFIX + subject.getHead();
                            // The avatar URL is the image prefix plus head. On success the image
                            // is cropped to a circle. contentLayout is made visible on both
                            // success and error, so the header appears even when the avatar fails.
                            ImageLoaderUtil.getInstance().loadImageWithListener(url, R.drawable.user_default_icon, userIv, new ImageLoadListener() {
                                @Override
                                public void onLoadReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    Bitmap bitmap = ImageUtils.drawable2Bitmap(resource);

                                    bitmap = PictureUtils.toCircle(bitmap);
                                    userIv.setImageBitmap(bitmap);
                                    contentLayout.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onLoadError(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    contentLayout.setVisibility(View.VISIBLE);
                                }
                            });
                            titleTv.setText(subject.getTitle());
                            userNameTv.setText(subject.getNickname());
                            // The subject's time must be a numeric string, because Long.valueOf
                            // throws on anything else before formatDay runs.
                            timeTv.setText(CommonUtils.formatDay(Long.valueOf(subject.getTime())));
                        }
                        //使用webView 加载url
                        webView.loadUrl(webUrl);
                        mLlGotoComment.setVisibility(View.VISIBLE);
                    } else {
                        // Posted so the heights are read after layout. For example, a 300 px
                        // detail block plus a 2400 px web view plus 6 dp scrolls to just past 2700
                        // px.
                        detailSv.post(new Runnable() {
                            @Override
                            public void run() {
                                int y = detailLayout.getHeight() + webView.getHeight() + CommonUtils.dp2px(getContext(), 6.0f);
                                detailSv.smoothScrollTo(0, y);
                            }
                        });
                    }
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }

            @Override
            public Object doInBackground() throws Exception {
                return requestDetail();
            }

            @Override
            public void onSuccess(Object o) {
                handleDetailResult((Boolean) o);

            }
        };
        // This load shows no progress indicator.
        task.setShowProgress(false);
        task.executeQuietly();
    }

    /**
     * Wires the menu popup buttons to onClick, restores full window alpha when that popup closes,
     * attaches the keyboard listener and toggles the send button's state as the text changes.
     */
    private void bindListeners() {
        replyButton.setOnClickListener(this);
        informButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(HpSubjectDetailActivity.this, 1.0f);
            }
        });
        SoftKeyBoardListener.attach(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(final int height) {
                if(location != null && location.length > 1){
                    // Computes how far the tapped view's bottom edge would sit under the input
                    // box: view top plus its height, plus the box height, plus the keyboard
                    // height, minus the screen height. For example, 1500 + 100 + 150 + 800 − 2000
                    // gives a 550 px scroll down. The result is 0 when location[1] already equals
                    // the keyboard height, which is the value left by the previous scroll.
                    final int scrollY = (viewHeight + location[1])+SizeUtils.sizeOfPixel(R.dimen.view_height_98) /*评论输入框高度*/ + height- ScreenUtils.getScreenHeight() ;
                    final int final_scrollY = height == location[1]? 0 : scrollY;
                    // The 200 ms delay lets the layout settle after the keyboard opens before the
                    // ScrollView scrolls on the main thread.
                    Observable.just(1)
                        .delay(200L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>(){
                            @Override
                            public void accept(Integer integer) throws Exception {
                                detailSv.smoothScrollBy(0, final_scrollY);
                                viewHeight = 0;
                                location[1] = height;
                            }
                        });
                }
                // The comment box layout is visible only while the keyboard is shown, and the
                // hidden callback hides it again.
                mViewCommentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHidden(final int height) {
                mViewCommentLayout.setVisibility(View.GONE);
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
                // Empty text gives a grey, non-clickable send button with the pencil icon. Any
                // text gives a blue, clickable button with the icon removed. The upvote icon stays
                // hidden either way.
                if (EmptyUtils.isEmpty(s)) {
                    mTvSend.setVisibility(View.VISIBLE);
                    mRlUpvoteIcon.setVisibility(View.GONE);
                    setCommentIcon(false);
                    mTvSend.setBackgroundResource(R.drawable.shape_rectangle_solid_eeeeee_corner_4dp);
                    mTvSend.setClickable(false);
                } else {
                    mTvSend.setVisibility(View.VISIBLE);
                    mRlUpvoteIcon.setVisibility(View.GONE);
                    setCommentIcon(true);
                    mTvSend.setClickable(true);
                    mTvSend.setBackgroundResource(R.drawable.shape_rectangle_solid_5ba8ff_corner_4dp);
                }
            }
        });
    }

    private void setCommentIcon(boolean hasText) {
        // With text present the left drawable is cleared; otherwise the pencil icon is drawn at
        // its intrinsic size.
        if (hasText) {
            mEtComment.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable mDrawable = getResources().getDrawable(R.drawable.video_write_icon);
            mEtComment.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
        }
    }

    @Override
    @OnClick({R2.id.tvBack, R2.id.ivMenu, R2.id.mRlUpvoteIcon, R2.id.tvMore, R2.id.tv_send, R2.id.ll_goto_comment, R2.id.addCommentTv})
    public void onClick(View view) {
        // Dispatches on view id. It serves the Butter Knife-bound views listed above and the menu
        // popup buttons registered in bindListeners.
        int i = view.getId();
        if (i == R.id.tvBack) {
            finish();

        } else if (i == R.id.addCommentTv) {
            // Starts a new top-level comment. A fresh DetailComment with isOneComment true clears
            // reply mode, and the goto-comment bar is the anchor for the keyboard scroll.
            mViewCommentLayout.setVisibility(View.VISIBLE);
            replyTarget = new DetailComment();
            inputComment(mLlGotoComment, replyTarget, true);
        } else if (i == R.id.ivMenu) {
            // Ignored until the detail has loaded, because the collect request needs the subject
            // id.
            if (subject == null){
                return;
            }
            SingleCall.getInstance()
                    .addCallback(new ValidCallback() {
                        @Override
                        public void onFinish() {
                            // Sends uncollect or collect with type "1" and passes mMenuIv to the
                            // call. The flag and the icon change only in the success callback, so
                            // a failed request leaves both unchanged.
                            if (isConcerned){
                                UniversityHttpApi.commonUnCollect(HpSubjectDetailActivity.this, subject.getId(), "1",  new SimpleCallback() {
                                    @Override
                                    public void performAction() {
                                        isConcerned = false;
                                        mMenuIv.setImageResource( R.drawable.university_not_concerned );
                                    }
                                },mMenuIv);
                            } else {
                                UniversityHttpApi.commonCollect(HpSubjectDetailActivity.this, subject.getId(), "1",  new SimpleCallback() {
                                    @Override
                                    public void performAction() {
                                        isConcerned = true;
                                        mMenuIv.setImageResource(R.drawable.university_already_concerned);
                                    }
                                },mMenuIv);
                            }
                        }
                    })
                    .addValidator(new LoginValidator(this))
                    .advance();

        } else if (i == R.id.tvMore) {
            if (subject == null) {
                return;
            }
            SingleCall.getInstance()
                    .addCallback(new ValidCallback() {
                        @Override
                        public void onFinish() {
                            // Skipped when the activity is finishing, because the popup needs a
                            // live window.
                            if (isFinishing()) {
                                return;
                            }

                            // Shows the popup with only the collect and share operations. Its
                            // collect callback repeats the ivMenu toggle, so both entry points
                            // keep isConcerned and the icon in step.
                            PopupUtils.showMoreOperatePopup(HpSubjectDetailActivity.this, isConcerned , "", "", subject.getId(), 2, view, new ShareManager.ShareActionListener() {
                                @Override
                                public void collect(String id, int type) {
                                    if (isConcerned){
                                        UniversityHttpApi.commonUnCollect(HpSubjectDetailActivity.this, subject.getId(), "1",  new SimpleCallback() {
                                            @Override
                                            public void performAction() {
                                                isConcerned = false;
                                                mMenuIv.setImageResource( R.drawable.university_not_concerned );
                                            }
                                        },mMenuIv);
                                    } else {
                                        UniversityHttpApi.commonCollect(HpSubjectDetailActivity.this, subject.getId(), "1",  new SimpleCallback() {
                                            @Override
                                            public void performAction() {
                                                isConcerned = true;
                                                mMenuIv.setImageResource(R.drawable.university_already_concerned);
                                            }
                                        },mMenuIv);
                                    }

                                }

                                @Override
                                public void report(String id, String type, String uid, int target) {

                                }
                            }, PopupUtils.COLLECT_OPERATE,PopupUtils.SHARE_OPERATE);
                        }
                    })
                    .addValidator(new LoginValidator(this))
                    .advance();

        } else if (i == R.id.tv_send) {
            SingleCall.getInstance()
                    .addCallback(new ValidCallback() {
                        @Override
                        public void onFinish() {
                            // sendComment runs only through the login-validated chain.
                            sendComment();
                        }
                    })
                    .addValidator(new LoginValidator(this))
                    .advance();

        } else if (i == R.id.ll_goto_comment) {
            if (subject == null) {
                return;
            }
            SingleCall.getInstance()
                    .addCallback(new ValidCallback() {
                        @Override
                        public void onFinish() {
                            // Opens the full comment list, passing the count parsed from pl with
                            // str2Int and the subject id.
                            if (!isLoadingComments) {
                                Intent intent = new Intent(HpSubjectDetailActivity.this, HpSubjectCommentListActivity.class);
                                intent.putExtra("count", DataUtils.str2Int(subject.getPl()));
                                intent.putExtra("", subject.getId());
                                startActivity(intent);
                            }
                        }
                    })
                    .addValidator(new LoginValidator(this))
                    .advance();

        } else if (i == R.id.informBtn) {
            SingleCall.getInstance()
                    .addCallback(new ValidCallback() {
                        @Override
                        public void onFinish() {
                            Intent intent = new Intent(HpSubjectDetailActivity.this, FindInformActivity.class);
                            // Uses selectedComment, which replyToComment sets when an
                            // ActionCallback delivers a comment.
                            intent.putExtra("uid", selectedComment.getUid());
                            intent.putExtra("nickname", selectedComment.getNickname());
                            intent.putExtra("is_comment", true);
                            startActivity(intent);
                            menuPopup.dismiss();
                        }
                    })
                    .addValidator(new LoginValidator(this))
                    .advance();

        } else if (i == R.id.cancelBtn) {
                menuPopup.dismiss();
        }
    }

    @Override
    public void action(Object o) {
        replyToComment((Comment) o);
    }

    private void replyToComment(Comment comment) {
        // Enters reply mode and remembers the comment for the inform button, then toggles the
        // keyboard. It does not change replyTarget or the hint.
        isReply = true;
        selectedComment = comment;
        CommonUtils.toggleKeyboard(HpSubjectDetailActivity.this);
    }

    private void sendComment() {
        // With no subject there is nothing to attach a comment to, so the box is cleared and
        // closed.
        if (subject == null) {
            CommonUtils.hideKeyboard(HpSubjectDetailActivity.this, mEtComment);
            mEtComment.setText("");
            return;
        }
        final Map<String, String> params = new HashMap<>();

        final String content = mEtComment.getText().toString();
        // Empty text shows a tip and keeps focus on the box, and nothing is sent.
        if (EmptyUtils.isEmpty(content)) {
            DialogUtils.showFocusedInput(this, R.string.publish_content_tip, mEtComment);
            return;
        }
        params.put("content", content);
        // A reply sends the subject id, the target's id, uid and first_id. A top-level comment
        // sends only the subject id. Both send the content.
        if (isReply) {
            //回复内容
            params.put("", subject.getId());
            params.put("", replyTarget.getId());
            params.put("uid", replyTarget.getUid());
            params.put("", replyTarget.getFirst_id());
        } else {
            //评论内容
            params.put("", subject.getId());
        }
        new ProgressExecutor(this) {

            public ExeResult requestSend() throws Exception {
                String url;
                // isReply is read again here at send time to choose between the reply URL and the
                // comment URL.
                if (isReply) {
                    url = "" + "";
                } else {
                    url = "" + "";
                }
                DialogUtils.logDebug(TAG, url + params.toString());
                String result = HttpClientProvider.getHttpClient(getContext()).post(url, params);
                DialogUtils.logDebug(TAG, result);
                Gson gson = new Gson();
                ExeResult mExeResult = gson.fromJson(result, ExeResult.class);
                return mExeResult;
            }

            public void handleSendResult(ExeResult result) {
                if (result != null) {
                    DialogUtils.showToast(getContext(), result.getMessage());
                    // On success the box is cleared and closed, the comments are reloaded from the
                    // current page, and reply mode ends, so the next send is top-level unless
                    // inputComment sets reply mode again. The server message is shown as a toast
                    // whether or not the send succeeded.
                    if (result.isSuccess()) {
                        CommonUtils.hideKeyboard(getContext(), mEtComment);
                        mEtComment.setText("");
                        loadComments(true);
                        if (isReply) {
                            isReply = false;
                        }
                    }
                }
            }

            @Override
            public void onSuccess(Object o) {
                handleSendResult((ExeResult) o);
            }

            @Override
            public Object doInBackground() throws Exception {
                return requestSend();
            }
        }.executeQuietly();

    }

    private void loadComments(boolean isRefresh) {
        // Requests the current page of top-level comments. flatMap runs on the io thread, stores
        // the totals and emits the info list. The result is handled on the main thread, and
        // bindToLifecycle ties the subscription to the activity's lifecycle. Errors show their
        // message as a toast.
        HttpApi.fetchPagedGet(new TypeToken<BaseBean<CommentOneBean>>() {}.getType(), "", subjectId, page)
                .flatMap(new Function() {

                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return extractInfo((BaseBean) o);
                    }

                    public ObservableSource<List<CommentOneBean.InfoBean>> extractInfo(@NonNull BaseBean<CommentOneBean> bean) throws Exception {
                        // These totals are written on the io thread and read on the main thread in
                        // handleComments.
                        plCount = bean.getExtraData().getPlcount();
                        commentCount = bean.getExtraData().getCount();
                        dzCount = bean.getExtraData().getDzcount();
                        return Observable.just(bean.getExtraData().getInfo());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {}

                    @Override
                    public void onNext(@NonNull Object o) {
                        handleComments((List) o);
                    }

                    public void handleComments(@NonNull List<CommentOneBean.InfoBean> infoBeans) {
                        EmptyUtils.isEmpty(infoBeans);
                        showComments(infoBeans);
                        // Shows no number when count is 0; otherwise it shows plCount. For
                        // example, count 5 with plCount 12 shows 12.
                        commentTv.setText(getString(R.string.comment_list, commentCount == 0? "": Integer.valueOf(plCount)));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showComments(List<CommentOneBean.InfoBean> infoBeans) {
        // Page 1 means a full refresh: both the comment list and the pending reply requests start
        // empty. Other pages keep the earlier entries.
        if (page == 1) {
            if (oneComments == null) {
                oneComments = new ArrayList<>();
            } else {
                oneComments.clear();
            }
            if (oneComments == null) {
                oneComments = new ArrayList<>();
            } else {
                oneComments.clear();
            }
            if (mTwoComments == null) {
                mTwoComments = new ArrayList<>();
            } else {
                mTwoComments.clear();
            }
        }
        commentTwoList = new ArrayList<>();
        Type commentTwoType = new TypeToken<BaseBean<CommentTwoBean>>() {}.getType();
        for (int i = 0; i < infoBeans.size(); i++) {
            // Copies each top-level comment into a OneComment whose parentId is its own id. It
            // also queues a request for page 1 of that comment's replies, so there is one request
            // per comment.
            OneComment oneComment = new OneComment();
            oneComment.setContent(infoBeans.get(i).getContent());
            oneComment.setId(infoBeans.get(i).getId());
            oneComment.setPl_id(infoBeans.get(i).getPl_id());
            oneComment.setHead(infoBeans.get(i).getHead());
            oneComment.setHf(infoBeans.get(i).getHf());
            oneComment.setIsdz(infoBeans.get(i).getIsdz());
            oneComment.setNickname(infoBeans.get(i).getNickname());
            oneComment.setParentId(infoBeans.get(i).getId());
            oneComment.setRole(infoBeans.get(i).getRole());
            oneComment.setTime(infoBeans.get(i).getTime());
            oneComment.setUid(infoBeans.get(i).getUid());
            oneComment.setZan(infoBeans.get(i).getZan());
            oneComment.setIsgz(infoBeans.get(i).getIsgz());
            oneComments.add(oneComment);
            Observable<BaseBean<CommentTwoBean>> dialogCommentTwoList = HttpApi.fetchPagedGetFirst(commentTwoType, "", subjectId, infoBeans.get(i).getId(), 1);
            mTwoComments.add(dialogCommentTwoList);
        }
        // Top-level comments are shown right away, and their replies are attached when the merged
        // requests finish.
        commentAdapter.setComments(oneComments);
        commentAdapter.notifyDataSetChanged();
        // mergeDelayError lets every reply request run even if one fails. onError then calls
        // onComplete, so the replies that did arrive are still attached. Responses can come back
        // in any order, which is why onComplete matches them by first_id.
        Observable.mergeDelayError(mTwoComments)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {}

                    @Override
                    public void onNext(@NonNull Object o) {
                        collectTwoComments((BaseBean) o);
                    }

                    public void collectTwoComments(@NonNull BaseBean<CommentTwoBean> commentTwoBeanBaseBean) {
                        DialogUtils.logDebug(TAG, commentTwoBeanBaseBean.getExtraData().toString());
                        CommentTwoBean commentTwoBean = commentTwoBeanBaseBean.getExtraData();
                        commentTwoList.add(commentTwoBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        DialogUtils.logDebug(TAG, "");
                        // For each reply page with a non-empty info list, it finds the top-level
                        // comment whose id equals the page's first_id and replaces that comment's
                        // replies. Each DetailComment gets the commentator (uid, nickname, follow
                        // flag), the receiver (uids, nickname_a), and the page's count and
                        // first_id. For example, comment "A" with three replies gets three
                        // entries, each with first_id "A".
                        for (int count = 0; count < commentTwoList.size(); count++) {
                            for (int commentOneCount = 0; commentOneCount < oneComments.size(); commentOneCount++) {
                                if (!EmptyUtils.isEmpty(commentTwoList.get(count).getInfo())) {
                                    if (oneComments.get(commentOneCount).getId().equals(commentTwoList.get(count).getFirst_id())) {
                                        ArrayList<DetailComment> detailComments = new ArrayList<>();
                                        for (int in = 0; in < commentTwoList.get(count).getInfo().size(); in++) {

                                            CommentTwoBean.InfoBean infoBean = commentTwoList.get(count).getInfo().get(in);
                                            CommentUser commentUser = new CommentUser(infoBean.getUid(), infoBean.getNickname());
                                            commentUser.setPl_id(infoBean.getId());
                                            commentUser.setIs_gz(infoBean.getIsgz());
                                            CommentUser commentUserReceiver = new CommentUser(infoBean.getUids(), infoBean.getNickname_a());
                                            commentUserReceiver.setPl_id(infoBean.getId());
                                            DetailComment detailComment = new DetailComment(commentUser, infoBean.getContent(), commentUserReceiver);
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
                                            detailComment.setCount(commentTwoList.get(count).getCount());
                                            detailComment.setFirst_id(commentTwoList.get(count).getFirst_id());
                                            detailComments.add(detailComment);
                                        }
                                        oneComments.get(commentOneCount).setTwoComment(detailComments);
                                    }
                                }
                            }
                        }
                        // On page 1 the adapter's data is replaced with the rebuilt list; on other
                        // pages the list goes through addComments. Either way the adapter is then
                        // fully redrawn.
                        if(page == 1){
                            commentAdapter.setComments(oneComments);
                        }else {
                            commentAdapter.addComments(oneComments);
                        }
                        commentAdapter.notifyDataSetChanged();
                    }
                });
    }

}
