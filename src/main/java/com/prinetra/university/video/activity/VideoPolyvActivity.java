/*
 * Plays one video at a time from a list of course videos, with a menu/intro pager under the player
 * and a bottom bar for comments, collecting and sharing. The intent supplies either a series id,
 * which the presenter uses to fetch pages of videos, or a single VideoDetailListBean, which is fed
 * straight into the list. onVideoListSuccess stores the list and, for the first page, picks
 * currentIndex and calls switchToVideo, which plays the video and refreshes the header. videoList
 * and currentIndex are shared by every handler; play, comment and collect calls do nothing until
 * the list holds an entry at currentIndex. Presenter callbacks carry the index they were issued
 * for, so collect-state updates land on that entry rather than whatever is current.
 */
package com.prinetra.university.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.util.PolyvErrorMessageUtils;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.gyf.barlibrary.ImmersionBar;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.NetworkUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.ShareBean;
import com.prinetra.university.bean.myVideo.VideoDetailListBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.share.ShareManager;
import com.prinetra.university.share.SharePopUi;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.SoftKeyBoardListener;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.video.IntroFragment;
import com.prinetra.university.video.VideoMenuFragment;
import com.prinetra.university.video.adapter.TabFragmentAdapter;
import com.prinetra.university.video.presenter.VideoDetailPresenter;
import com.prinetra.university.video.view.VideoDetailView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 保利威视频
 */


public class VideoPolyvActivity extends MyMvpActivity<VideoDetailView, VideoDetailPresenter> implements VideoDetailView {
    private static final String TAG = "VideoPolyvActivity";

    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.et_comment)
    EditText mEtComment;
    @BindView(R2.id.tv_send)
    TextView mTvSend;
    @BindView(R2.id.mViewCommentLayout)
    LinearLayout mViewCommentLayout;
    @BindView(R2.id.tv_class_menu)
    TextView mTvClassMenu;
    @BindView(R2.id.tv_class_intro)
    TextView mTvClassIntro;
    @BindView(R2.id.mVpVideo)
    ViewPager mVpVideo;
    @BindView(R2.id.iv_comment)
    ImageView mIvComment;
    @BindView(R2.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R2.id.mTvLookCount)
    TextView mTvLookCount;
    @BindView(R2.id.iv_back)
    View iv_back;
    @BindView(R2.id.view_layout_polyv)
    ViewGroup view_layout_polyv;
    @BindView(R2.id.collectTv)
    TextView collectTv;

    private VideoDetailListBean videoBean;
    private List<VideoDetailListBean> videoList = new ArrayList<>();
    private VideoMenuFragment menuFragment;
    private IntroFragment introFragment;
    @BindView(R2.id.mLlWifi)
    LinearLayout mLlWifi;
    @BindView(R2.id.polyv_auxiliary_video_view)
    PolyvAuxiliaryVideoView auxiliaryVideoView;// 可滑动的片头广告界面

    /**
     * Read only in onResume, where onActivityResume is called only while this is true.
     */
    private boolean needResume = false; // activity切换至后台时是否需要执行onActivityResume()
    /**
     * Target position in milliseconds built up during a swipe; 0 means no swipe is in progress,
     * and -1 marks a swipe that has already gone below zero.
     */
    private int seekPosition = 0; // 当前手势seek到达的播放位置(0-duration)

    /**
     * Index into videoList of the video being played; every handler reads the current video
     * through getCurrentBean using this index.
     */
    private int currentIndex = 0;

    /**
     * Page size sent to the presenter; parseIntentAndInitPages replaces it with Integer.MAX_VALUE
     * when fromSource is 0.
     */
    private int pageSize = 10;

    @BindView(R2.id.polyv_sub_video_view)
    PolyvVideoView polyv_video_view; // 主播放器控件
    @BindView(R2.id.polyv_media_controller)
    PolyvPlayerMediaController mediaController; // 播放器的控制控件

    @BindView(R2.id.mRlParent)
    RelativeLayout mRlParent;

    /**
     * Series id used to load the list; set from INTENT_VP_ID, or from the bean's getVp_id when a
     * single bean is passed.
     */
    private String vpId;

    private static final String INTENT_VP_ID = "vp_id";

    private static final String INTENT_VD_BEAN = "videoDetailListBean";
    private static final String INTENT_FROM = "fromSourse";

    /**
     * Defaults to 1 when the intent has no INTENT_FROM extra; only the value 0 changes behaviour
     * (page size).
     */
    private int fromSource = 1;

    /**
     * Opens the player for a whole series by id; the context must be an Activity, since it is cast
     * to start the screen for a result with request code 5002.
     */
    public static void goHere(Context context, String vpId) {
        Intent intent = new Intent(context, VideoPolyvActivity.class);
        intent.putExtra(INTENT_VP_ID, vpId);
        ((Activity) context).startActivityForResult(intent, 5002);
    }

    /**
     * Opens the player with one given video; parseIntentAndInitPages takes the series id from the
     * bean, and loadList plays that bean alone without a network request.
     */
    public static void goHere(Context context, VideoDetailListBean bean, int fromSource) {
        Intent intent = new Intent(context, VideoPolyvActivity.class);
        intent.putExtra(INTENT_VD_BEAN, bean);
        intent.putExtra(INTENT_FROM, fromSource);
        ((Activity) context).startActivityForResult(intent, 5002);
    }

    @OnClick({R2.id.iv_back, R2.id.collectTv, R2.id.iv_video_share, R2.id.tv_comment_count, R2.id.tv_class_menu, R2.id.tv_class_intro, R2.id.et_comment, R2.id.tv_send, R2.id.iv_comment, R2.id.tv_jiu_shi_yao_kan})
    public void onViewClicked(View view) {
        // Compares against R ids while the binding uses R2 ids; both name the same views.
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.collectTv) {
            collectVideo();
        } else if (id == R.id.iv_video_share) {
            showSharePop();
        } else if (id == R.id.tv_class_menu) {
            //课程目录
            mVpVideo.setCurrentItem(0);
        } else if (id == R.id.tv_class_intro) {
            //课程简介
            mVpVideo.setCurrentItem(1);
        } else if (id == R.id.et_comment) {
            // 输入框点击不做处理
        } else if (id == R.id.tv_comment_count || id == R.id.iv_comment) {
            //查看评论
            Bundle bundle = new Bundle();
            // The comment screen receives the current bean, which is null when the list does not
            // yet reach currentIndex.
            bundle.putSerializable("video_info", getCurrentBean());
            gotoActivity(VideoCommentAcitivity.class, false, bundle);
        } else if (id == R.id.tv_send) {
            //发送评论
            sendComment();
        } else if (id == R.id.tv_jiu_shi_yao_kan) {
            // The button on the mobile-data prompt passes true, so initWifi skips the Wi-Fi check
            // and play loads the video.
            play(initWifi(true));
            mLlWifi.setVisibility(View.GONE);
        }
    }

    public void showSharePop() {
        ShareBean shareBean = new ShareBean();
        shareBean.setUi(SharePopUi.NONE);
        ShareManager.requestAndShare(this, mRlParent, shareBean, new ShareManager.ShareActionListener() {
            @Override
            public void report(String shareType, String source, String sourceType, int phone) {
            }

            @Override
            public void collect(String url, int type) {
            }
        });
    }

    /**
     * Returns null, not an exception, when the list is null or shorter than currentIndex + 1, so
     * callers check for null before using the result.
     */
    public VideoDetailListBean getCurrentBean() {
        if (null != videoList && videoList.size() > currentIndex)
            return videoList.get(currentIndex);
        else return null;
    }

    /**
     * With a bean from the intent, finds the entry with the same v_id, makes it current and
     * highlights it in the menu; if nothing matches, currentIndex is left as it was. Without a
     * bean the first entry is chosen.
     */
    private void syncCurrentIndex(List<VideoDetailListBean> data) {
        if (EmptyUtils.isNotEmpty(videoBean)) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getV_id().equals(videoBean.getV_id())) {
                    currentIndex = i;
                    menuFragment.selectVideo(currentIndex);
                    break;
                }
            }
        } else {
            currentIndex = 0;
        }
    }

    /**
     * Position 0 highlights the menu tab and 1 the intro tab; called from the pager's page
     * listener so the tab styling follows swipes as well as taps.
     */
    public void setClickButton(int position) {
        if (position == 0) {
            mTvClassMenu.setTextColor(mTvClassMenu.getResources().getColor(R.color.tc_5ba8ff));
            mTvClassMenu.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.video_select_bar));

            mTvClassIntro.setTextColor(mTvClassMenu.getResources().getColor(R.color.tc_333333));
            mTvClassIntro.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            mTvClassMenu.setTextColor(mTvClassMenu.getResources().getColor(R.color.tc_333333));
            mTvClassMenu.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            mTvClassIntro.setTextColor(mTvClassMenu.getResources().getColor(R.color.tc_5ba8ff));
            mTvClassIntro.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.video_select_bar));
        }
    }

    /**
     * Toggles collection from the current bean's isSc flag; currentIndex is passed so the result
     * callback updates the entry that was current when the request was made.
     */
    public void collectVideo() {
        if (getCurrentBean() != null) {
            if (!getCurrentBean().isSc()) {
                presenter.collectVideo(this, getCurrentBean().getV_id(), UserUtils.getUid(this), currentIndex);
            } else {
                presenter.cancelCollectVideo(this, getCurrentBean().getV_id(), UserUtils.getUid(this), currentIndex);
            }
        }
    }

    public void addVideoLookCount() {
        if(getCurrentBean()!=null)
            presenter.addPlayCount(this, getCurrentBean().getV_id());
    }

    /**
     * Records a browse only for VIP users; both ids are converted with DataUtils.str2Int before
     * sending.
     */
    public void addVideoBrowse() {
        if (null != getCurrentBean() && isVip())
            presenter.recordView(this, DataUtils.str2Int(UserUtils.getUid(this)), DataUtils.str2Int(getCurrentBean().getV_id()));
    }

    /**
     * Rejects empty text with a toast; a non-empty comment is posted only when a current video
     * exists.
     */
    private void sendComment() {
        String s = mEtComment.getText().toString();
        if (EmptyUtils.isEmpty(s)) {
            toast("评论内容不能为空！");
            return;
        }
        if (getCurrentBean() != null) {
            presenter.postComment(this, UserUtils.getUid(this), getCurrentBean().getV_id(), s);
        }
    }

    @Override
    public void onVideoListSuccess(List<VideoDetailListBean> datas, boolean firstPage) {
        if (firstPage) {
            videoList = datas;
        } else {
            videoList.addAll(datas);
        }
        if (introFragment != null) {
            // The intro shows the entry at currentIndex of the whole list, and only when this
            // batch is non-empty.
            if (datas.size() > 0) {
                introFragment.showVideoDetail(videoList.get(currentIndex));
            }
        }
        if (menuFragment != null) {
            // The third argument is true when this batch was null or empty.
            menuFragment.updateList(videoList, firstPage, datas == null || datas.size() == 0);
        }
        // Only the first page chooses the current video and starts playback; later pages just grow
        // the list and menu.
        if (firstPage && videoList.size() > 0) {
            syncCurrentIndex(videoList);
            switchToVideo(videoList.get(currentIndex).getV_id(), videoList.get(currentIndex).getVkname(), currentIndex);
        }
    }

    private void switchToVideo(String vId, String vkname, int currentIndex) {
        // Playback is started under the normal Wi-Fi check, then the title, counts and collect
        // state are refreshed for currentIndex.
        play(initWifi(false));
        updateVideoInfo();
    }

    private void requestVideoStatus() {
        // The answer arrives through isCollected or notCollected with the same index.
        presenter.checkCollected(this, UserUtils.getUid(this), currentIndex, getCurrentBean().getV_id());
    }

    private void updateVideoInfo() {
        if (getCurrentBean() != null) {
            mTvTitle.setText(getCurrentBean().getName());
            // Shows the view count followed by the suffix "人观看" (people watching).
            mTvLookCount.setText(getCurrentBean().getNums() + "人观看");
            mTvCommentCount.setText(getCurrentBean().getPl_nums());
            requestVideoStatus();
        }
    }

    @Override
    public void onVideoListFailure() {
        if (menuFragment != null) {
            menuFragment.updateEmptyState();
        }
    }

    @Override
    public void collectSuccess(Response<BaseBean<String>> response, int index) {
        // The size check drops results for an index the list no longer reaches, for example after
        // a reload with fewer entries.
        if (videoList.size() > index)
            videoList.get(index).setIsSc(true);

        updateCollectState();
    }

    @Override
    public void collectError(Response<BaseBean<String>> response, int index) {
        // A failed collect leaves the entry marked as not collected.
        if (videoList.size() > index)
            videoList.get(index).setIsSc(false);
        updateCollectState();
    }

    @Override
    public void addCountSuccess(Response<BaseBean<String>> response) {

    }

    @Override
    public void addCountError(Response<BaseBean<String>> response) {

    }

    @Override
    public void commentSuccess(Response<BaseBean<String>> response) {
        CommonUtils.hideKeyboard(this, mEtComment);
        mEtComment.setText("");
        setCommentMode(false);

        //更新评论数
        VideoDetailListBean videoDetailListBean = getCurrentBean();
        if (videoDetailListBean != null) {
            // Adds one to the bean's comment count for display only; for example a getPl_nums of
            // "12" shows "13".
            mTvCommentCount.setText(String.valueOf(1 + DataUtils.str2Int(videoDetailListBean.getPl_nums())));
        }
    }

    @Override
    public void commentError(Response<BaseBean<String>> response) {
        // Shows the exception message from the failed response.
        toast(response.getException().getMessage());
    }

    @Override
    public void isCollected(int index) {
        if (videoList.size() > index)
            videoList.get(index).setIsSc(true);
        updateCollectState();
    }

    @Override
    public void notCollected(int index) {
        if (videoList.size() > index)
            videoList.get(index).setIsSc(false);
        updateCollectState();
    }


    @Override
    public void cancelCollectError(Response<BaseBean<String>> response, int index) {

    }

    @Override
    public void cancelollectSuccess(Response<BaseBean<String>> response, int index) {
        if (videoList.size() > index)
            videoList.get(index).setIsSc(false);
        updateCollectState();
    }

    /**
     * Redraws the collect button from the current bean: grey "已收藏" (collected) when isSc is true,
     * blue "收藏" (collect) otherwise.
     */
    private void updateCollectState() {
        collectTv.setText(getCurrentBean().isSc() ? "已收藏" : "收藏");
        collectTv.setBackgroundResource(getCurrentBean().isSc() ? R.drawable.shape_rectangle_solid_cccccc_corner_2dp : R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
    }

    @Override
    public void initListener() {
        // Moves the comment bar up by the keyboard height while the keyboard is shown and back to
        // the bottom when it hides, switching comment mode with it.
        SoftKeyBoardListener.attach(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int height) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewCommentLayout.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, height);
                mViewCommentLayout.setLayoutParams(layoutParams);
                setCommentMode(true);
            }

            @Override
            public void onKeyboardHidden(int height) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewCommentLayout.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                mViewCommentLayout.setLayoutParams(layoutParams);
                setCommentMode(false);
            }
        });
    }

    /**
     * Comment mode hides the comment icon and count and shows the send button; leaving it restores
     * the pencil icon in the input and hides send.
     */
    private void setCommentMode(boolean comment) {
        if (comment) {
            mEtComment.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mIvComment.setVisibility(View.GONE);
            mTvCommentCount.setVisibility(View.GONE);
            mTvSend.setVisibility(View.VISIBLE);
        } else {
            mEtComment.setCompoundDrawablesWithIntrinsicBounds(mEtComment.getResources().getDrawable(R.drawable.video_write_icon), null, null, null);
            mIvComment.setVisibility(View.VISIBLE);
            mTvCommentCount.setVisibility(View.VISIBLE);
            mTvSend.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initData() {

    }

    /**
     * Starts loading from the first page.
     */
    public void initDataDelay() {
        loadList(true);
    }

    /**
     * A reset also sets currentIndex back to 0. With a bean from the intent the list is that
     * single bean, delivered synchronously; otherwise the presenter fetches a page for vpId.
     */
    public void loadList(boolean isReset) {
        if (isReset)
            currentIndex = 0;

        if (null != videoBean) {
            onVideoListSuccess(Collections.singletonList(videoBean), isReset);
        } else {
            presenter.loadVideoList(this, vpId, pageSize, isReset);
        }
    }

    /**
     * Off Wi-Fi and not called from the prompt button, the player is paused, the mobile-data
     * prompt shown and false returned; in every other case the prompt is hidden and true returned.
     */
    public boolean initWifi(boolean isFromClick) {
        if (!NetworkUtils.isWifiConnected() && !isFromClick) {
            // 非WiFi环境下暂停并显示流量播放提示
            polyv_video_view.pause();
            mLlWifi.setVisibility(View.VISIBLE);
            return false;
        } else {
            mLlWifi.setVisibility(View.GONE);
            return true;
        }
    }

    @Override
    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        // Pads the status bar with the top_view view after the bar is first initialised.
        immersionBar.statusBarView(R.id.top_view)
                .addTag("PicAndColor").init();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_polyv;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Intent data and fragments come first, then the player; initPlayMode runs last because it
        // drives the controller that initPlayer configures.
        parseIntentAndInitPages();
        initPlayer();
        initPlayMode();
    }

    private void parseIntentAndInitPages() {
        if (getIntent().hasExtra(INTENT_VP_ID)) {
            vpId = getIntent().getStringExtra(INTENT_VP_ID);

        }
        if (getIntent().hasExtra(INTENT_VD_BEAN)) {
            videoBean = (VideoDetailListBean) getIntent().getSerializableExtra(INTENT_VD_BEAN);
            // A passed bean overrides any INTENT_VP_ID with its own series id.
            vpId = videoBean.getVp_id();

        }
        if (getIntent().hasExtra(INTENT_FROM)) {
            fromSource = getIntent().getIntExtra(INTENT_FROM, 1);
        }

        if (fromSource == 0) {
            // Source 0 asks for the whole series in one request.
            pageSize = Integer.MAX_VALUE;
        } else {
            pageSize = 10;
        }
        // Pager page 0 is the video menu and page 1 the introduction, matching the tab positions
        // used by onViewClicked and setClickButton.
        menuFragment = new VideoMenuFragment();
        introFragment = new IntroFragment();

        ArrayList<Fragment> frgs = new ArrayList<>();
        frgs.add(menuFragment);
        frgs.add(introFragment);
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter<>(this.getSupportFragmentManager(), frgs, new String[0]);
        mVpVideo.setAdapter(tabFragmentAdapter);

        mVpVideo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                setClickButton(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Shows the mobile-data prompt early when not on Wi-Fi; the collect button exists only for
        // VIP users.
        initWifi(false);
        collectTv.setVisibility(isVip() ? View.VISIBLE : View.GONE);
    }

    private void initPlayer() {
        // The controller is given the player container so it can resize it between portrait and
        // landscape.
        mediaController.initConfig(view_layout_polyv);
        polyv_video_view.setMediaController(mediaController);
        polyv_video_view.setAuxiliaryVideoView(auxiliaryVideoView);

        // Derives the player height for a 16:9 frame from the course-detail video dimension.
        PolyvScreenUtils.generateHeight16_9(SizeUtils.sizeOfPixel(R.dimen.hp_gaokao_chongchi_course_detail_textsize_video_h));
        polyv_video_view.setOpenAd(false);
        polyv_video_view.setOpenTeaser(false);
        polyv_video_view.setOpenQuestion(false);
        polyv_video_view.setOpenSRT(false);
        polyv_video_view.setOpenPreload(true, 2);

        polyv_video_view.setOpenMarquee(false);

        polyv_video_view.setAutoContinue(false);
        // Autoplay of the next video stays off; gesture detection is on and the swipe and click
        // callbacks below act on it.
        polyv_video_view.setNeedGestureDetector(true);

        ((PolyvVideoViewListenerEvent) polyv_video_view).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                mediaController.preparedView();
            }
        });
        polyv_video_view.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // Statuses below 60 are shown to the user as an error toast; others are only
                // logged.
                if (status < 60) {
                    ToastUtils.showShortToast("状态错误 " + status);
                } else {
                    Log.d(TAG, String.format("状态正常 %d", status));
                }
            }
        });
        polyv_video_view.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(int what) {
                // Shows the SDK's message for the code followed by the code itself.
                ToastUtils.showShortToast(PolyvErrorMessageUtils.getPlayErrorMessage(what) + "(error code " + what + ")");
                return true;
            }
        });
        ((PolyvVideoViewListenerEvent) polyv_video_view).setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                ToastUtils.showShortToast("当前视频无法播放，请尝试切换网络重新播放或者向管理员反馈(error code 20001)");
                return true;
            }
        });

        // Each swipe event moves the target back 10 seconds; the end event performs the seek. For
        // a position of 25000 ms, two events give 15000 and 5000, and the end seeks to 5000.
        polyv_video_view.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                Log.d(TAG, String.format("SwipeLeft %b %b", isStart, isEnd));
                // 隐藏左右指示箭头
                mediaController.hideTickTips();

                // 手势上一次的播放位置
                if (seekPosition == 0) {
                    seekPosition = polyv_video_view.getCurrentPosition();
                }

                if (isEnd) { // 手势后一次，结束seek操作
                    // The -1 marker from a swipe past the start is turned into a seek to 0.
                    if (seekPosition < 0) {
                        seekPosition = 0;
                    }
                    polyv_video_view.seekTo(seekPosition);
                    // 如果视频播放完毕时，再次向左滑动进度，则重新播放
                    if (polyv_video_view.isCompletedState()) {
                        polyv_video_view.start();
                    }
                    seekPosition = 0;
                } else { // 手势一次事件
                    // 将进度减10s
                    seekPosition -= 10000;
                    if (seekPosition <= 0) {
                        seekPosition = -1;
                    }
                }
            }
        });
        // Same scheme as the left swipe, moving forward 10 seconds per event and capping at the
        // duration.
        polyv_video_view.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                Log.d(TAG, String.format("SwipeRight %b %b", isStart, isEnd));
                // 隐藏左右指示箭头
                mediaController.hideTickTips();

                if (seekPosition == 0) {
                    seekPosition = polyv_video_view.getCurrentPosition();
                }
                if (isEnd) { // 手势后一次，结束seek操作
                    if (seekPosition > polyv_video_view.getDuration()) {
                        seekPosition = polyv_video_view.getDuration();
                    }
                    // A finished video is only restarted when the target is before the end;
                    // seeking a finished video to exactly the duration is skipped.
                    if (!polyv_video_view.isCompletedState()) {
                        polyv_video_view.seekTo(seekPosition);
                    } else if (polyv_video_view.isCompletedState() && seekPosition != polyv_video_view.getDuration()) {
                        polyv_video_view.seekTo(seekPosition);
                        polyv_video_view.start();
                    }
                    seekPosition = 0;
                } else { // 手势一次事件
                    // 将进度加10秒
                    seekPosition += 10000;
                    // With a duration of 60000 ms and a position of 55000 ms, one step gives
                    // 65000, capped to 60000.
                    if (seekPosition > polyv_video_view.getDuration()) {
                        seekPosition = polyv_video_view.getDuration();
                    }
                }
            }
        });
        polyv_video_view.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean begin, boolean isEnd) {
                // Taps toggle the controller only while playback is active, or after a completion
                // flagged as an exception; otherwise they are ignored.
                if (!polyv_video_view.isInPlaybackState() && !(polyv_video_view.isExceptionCompleted() && mediaController != null)) {
                    return;
                } else {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
            }
        });
    }

    private void initPlayMode() {
        // Reads the "playMode" extra, defaulting to portrait's value 4; an unknown value makes
        // fromValue return null, which also falls back to portrait.
        PlayMode playMode = PlayMode.fromValue(getIntent().getIntExtra("playMode", PlayMode.portrait.getValue()));
        if (playMode == null) {
            playMode = PlayMode.portrait;
        }
        switch (playMode) {
            // The default label sits with portrait, so any other enum value is handled as
            // portrait.
            default:
            case portrait:
                mediaController.changeToPortrait();
                break;
            case landScape:
                mediaController.changeToLandscape();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait restores the back button, re-applies the status bar setup and fixes the player
        // container at 200dp tall.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            iv_back.setVisibility(View.VISIBLE);
            initImmersionBar();
            view_layout_polyv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(200f)));

        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape hides the back button and lets the player fill the parent.
            iv_back.setVisibility(View.GONE);
            view_layout_polyv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }


    /**
     * Returns silently when currentIndex is past the end of the list. The play count and browse
     * record are sent on every call, before the Wi-Fi decision.
     */
    public void play(boolean isWifi) {
        if (null == videoList || videoList.size() <= currentIndex)
            return;

        addVideoLookCount();
        addVideoBrowse();

        VideoDetailListBean bean = videoList.get(currentIndex);
        // The previous video is released and the overlays hidden even when nothing new is loaded,
        // so on mobile data the player stays empty until the prompt button is tapped.
        polyv_video_view.release();
        auxiliaryVideoView.hide();
        mediaController.hide();
        if (isWifi) {
            // Loads the video whose id is taken from the bean's getVkname.
            polyv_video_view.setVid(bean.getVkname(), 0, false);
        }
    }

    @Override
    public VideoDetailPresenter initPresenter() {
        return new VideoDetailPresenter();
    }

    @Override
    public void changeToLandscape() {
        // Landscape hides the comment bar; portrait shows it again.
        mViewCommentLayout.setVisibility(View.GONE);
    }

    @Override
    public void changeToPortrait() {
        mViewCommentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to a video chosen by index: the intro shows it and switchToVideo plays it with the
     * Wi-Fi check.
     */
    public void changeVideo(VideoDetailListBean bean, int index) {
        currentIndex = index;
        if (null != introFragment) {
            introFragment.showVideoDetail(bean);
        }
        switchToVideo(bean.getV_id(), bean.getVkname(), currentIndex);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears pending gesture data when leaving the foreground and pauses the controller.
        polyv_video_view.clearGestureInfo();
        mediaController.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needResume) {
            polyv_video_view.onActivityResume();
        }
        mediaController.resume();
    }

    @Override
    protected void onDestroy() {
        // Player and controller are torn down before the superclass destroy runs.
        polyv_video_view.destroy();
        mediaController.disable();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In landscape, back returns to portrait instead of leaving the screen.
        if (PolyvScreenUtils.isLandscape(this) && mediaController != null) {
            mediaController.changeToPortrait();
            return;
        }
        super.onBackPressed();
    }

    /**
     * 播放模式
     */
    public enum PlayMode {
        /**
         * The int values are what the "playMode" intent extra carries.
         */
        landScape(3), portrait(4);

        private final int value;

        PlayMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * 通过值获取定义的enum
         *
         * @param mode 播放模式
         * @return PlayMode
         */
        public static PlayMode fromValue(int mode) {
            // Maps 3 to landScape and 4 to portrait; any other value gives null, which callers
            // must handle.
            PlayMode playMode = null;
            switch (mode) {
                case 3:
                    playMode = landScape;
                    break;
                case 4:
                    playMode = portrait;
                    break;
            }
            return playMode;
        }

    }

    @Override
    public void getUrlSuccess(String url, int currentIndex) {
        // The index parameter shadows the field: the url is stored on the entry it names, while
        // play uses the field currentIndex, under the normal Wi-Fi check.
        boolean boo = initWifi(false);
        videoList.get(currentIndex).setUrl(url);
        play(boo);
        updateVideoInfo();
    }

    @Override
    public void getUrlFail(String url, int currentIndex) {
    }
}
