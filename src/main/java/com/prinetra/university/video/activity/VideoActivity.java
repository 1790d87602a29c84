/*
 * Plays one video from a playlist and hosts its comment bar, collect button and share panel. A
 * playlist id or a single video bean arrives in the intent. initDataDelay then loads the list,
 * either from the presenter or by wrapping that bean. The current video is chosen by index, and
 * the presenter resolves its playable URL before the player is set up. Presenter callbacks and
 * user actions share videoList and currentIndex, which are read through getCurrentBean. Playback
 * waits for Wi-Fi unless the user opts in. Layout follows orientation changes and the soft
 * keyboard.
 */
package com.prinetra.university.video.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.NetworkUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.jsyvideo.model.SwitchVideoModel;
import com.prinetra.jsyvideo.video.SmartPickVideo;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.ShareBean;
import com.prinetra.university.bean.myVideo.VideoDetailListBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.share.ShareManager;
import com.prinetra.university.share.SharePopUi;
import com.prinetra.university.util.SoftKeyBoardListener;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.video.IntroFragment;
import com.prinetra.university.video.VideoMenuFragment;
import com.prinetra.university.video.view.VideoDetailView;
import com.prinetra.university.video.adapter.TabFragmentAdapter;
import com.prinetra.university.video.bean.PlayList;
import com.prinetra.university.video.presenter.VideoDetailPresenter;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements VideoDetailView so the presenter reports results back through the callback methods
 * below. Collect and URL callbacks carry the index the request was made with, so each result lands
 * on that entry.
 */
public class VideoActivity extends MyMvpActivity<VideoDetailView, VideoDetailPresenter> implements VideoDetailView {

    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.view_comment_layout)
    LinearLayout mViewCommentLayout;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.iv_comment)
    ImageView mIvComment;
    @BindView(R.id.ll_wifi)
    LinearLayout mLlWifi;
    @BindView(R.id.tv_look_count)
    TextView mTvLookCount;
    @BindView(R.id.tv_jiu_shi_yao_kan)
    TextView mTvJiuShiYaoKan;

    @BindView(R.id.videoPlayer)
    SmartPickVideo videoPlayer;
    @BindView(R.id.tv_class_menu)
    TextView mTvClassMenu;
    @BindView(R.id.tv_class_intro)
    TextView mTvClassIntro;
    @BindView(R.id.vp_video)
    ViewPager mVpVideo;

    @BindView(R.id.collectTv)
    TextView collectTv;

    @BindView(R.id.top_view)
    View mTopView;

    @BindView(R.id.rl_parent)
    RelativeLayout mRlParent;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.view_layout)
    RelativeLayout viewLayout;

    /**
     * Both fragments are created in initIntentData as pages 0 and 1 of mVpVideo, and list results
     * are pushed into them.
     */
    private VideoMenuFragment menuFragment;
    private IntroFragment introFragment;

    /**
     * Playlist id passed to presenter.loadVideoList; it comes from the "vp_id" extra or from the
     * bean's getVp_id.
     */
    private String vpId;
    /**
     * When set, loadList skips the network and treats this bean as the whole list, and
     * findCurrentIndex uses its v_id to pick the starting video.
     */
    private VideoDetailListBean videoBean;
    private List<VideoDetailListBean> videoList;

    /**
     * Position of the playing video in videoList; reset to 0 on refresh and set by
     * findCurrentIndex and changeVideo.
     */
    private int currentIndex = 0;

    private OrientationUtils orientationUtils;

    /**
     * Items per list request; initIntentData replaces it with Integer.MAX_VALUE when fromSource is
     * 0 so one request returns everything.
     */
    private int pageSize = 10;
    private ArrayList<PlayList> playList;

    // 来源为0时一次加载全部视频
    private int fromSource = 1;

    /**
     * The context is cast to Activity, so it must be one; request code 5002 lets the caller
     * recognise the result.
     */
    public static void goHere(Context context, String vpId) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("vp_id", vpId);
        ((Activity) context).startActivityForResult(intent, 5002);
    }

    /**
     * The "fromSourse" key must keep this spelling to match the lookup in initIntentData.
     */
    public static void goHere(Context context,VideoDetailListBean videoDetailListBean,int videoSource) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("videoDetailListBean", videoDetailListBean);
        intent.putExtra("fromSourse", videoSource);
        ((Activity) context).startActivityForResult(intent, 5002);
    }

    /**
     * The OrientationUtils made here is read by onBackPressed and released in onDestroy, so this
     * must run during initViews before any back press.
     */
    private void initVideoPlayer(){
        videoPlayer.setShrinkImageRes(R.drawable.full_screen_icon);
        videoPlayer.setEnlargeImageRes(R.drawable.full_screen_icon);
        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rotates the screen instead of opening the player's own full-screen window;
                // onConfigurationChanged then resizes the views.
                orientationUtils.resolveByClick();
            }
        });
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the player's back button through onBackPressed so landscape is left
                // before the screen closes.
                onBackPressed();
            }
        });
    }

    @Override
    public void initListener() {

        // While the keyboard is up, the comment bar's bottom margin equals the keyboard height,
        // keeping it visible, and the bar switches to send mode; hiding resets the margin to 0.
        SoftKeyBoardListener.attach(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int height) {
                // The cast relies on the comment bar being a child of a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewCommentLayout.getLayoutParams();
                params.setMargins(0, 0, 0, height);
                mViewCommentLayout.setLayoutParams(params);
                updateCommentLayout(true);
            }

            @Override
            public void onKeyboardHidden(int height) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewCommentLayout.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                mViewCommentLayout.setLayoutParams(params);
                updateCommentLayout(false);
            }
        });

        videoPlayer.setOnShareListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharePop();
            }
        });
    }

    /**
     * True means editing: hides the pencil drawable, comment icon and count, and shows send; false
     * restores the idle bar.
     */
    private void updateCommentLayout(boolean show) {
        if(show) {
            mEtComment.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
            mIvComment.setVisibility(View.GONE);
            mTvCommentCount.setVisibility(View.GONE);
            mTvSend.setVisibility(View.VISIBLE);
        }else {
            mEtComment.setCompoundDrawablesWithIntrinsicBounds(mEtComment.getResources().getDrawable( R.drawable.video_write_icon), null, null, null);
            mIvComment.setVisibility(View.VISIBLE);
            mTvCommentCount.setVisibility(View.VISIBLE);
            mTvSend.setVisibility(View.GONE);
        }
    }

    /**
     * The first load is a refresh, so currentIndex starts at 0 and the list is replaced.
     */
    public void initDataDelay() {
        loadList(true);
    }

    /**
     * With a starting bean, a one-item list is delivered at once through onVideoListSuccess, the
     * same path a network result takes.
     */
    public void loadList(boolean isRefresh){
        if(isRefresh){
            currentIndex = 0;
        }

        if(videoBean != null) {

            onVideoListSuccess(Collections.singletonList(videoBean), isRefresh);

        }else {
            presenter.loadVideoList(this, vpId, pageSize, isRefresh);
        }
    }

    /**
     * force skips the Wi-Fi check after the user accepts mobile data. The return value says
     * whether the player is shown, and callers use it as the autoplay flag. Off Wi-Fi without
     * force, the player is paused and hidden and the prompt shown.
     */
    public boolean initWifi(boolean force){
        if(NetworkUtils.isWifiConnected() || force){
            mLlWifi.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            return true;
        }else {
            mLlWifi.setVisibility(View.VISIBLE);
            videoPlayer.onVideoPause();
            videoPlayer.setVisibility(View.GONE);
            return false;
        }
    }

    private void initIntentData(){
        if(getIntent().hasExtra("vp_id")) {
            vpId = getIntent().getStringExtra("vp_id");
        }

        if(getIntent().hasExtra("videoDetailListBean")) {
            videoBean = (VideoDetailListBean)getIntent().getSerializableExtra("videoDetailListBean");
            // A bean's vp_id overrides any "vp_id" extra read above.
            vpId = videoBean.getVp_id();
        }

        if(getIntent().hasExtra("fromSourse")) {
            fromSource = getIntent().getIntExtra("fromSourse", 1);
        }


        // Example: fromSource 0 gives pageSize Integer.MAX_VALUE; any other value, including the
        // default 1, gives 10.
        if(fromSource == 0){
            pageSize = Integer.MAX_VALUE;
        }else {
            pageSize = 10;
        }

        menuFragment = new VideoMenuFragment();
        introFragment = new IntroFragment();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(menuFragment);
        fragmentList.add(introFragment);
        // No titles are passed; the tabs are mTvClassMenu and mTvClassIntro, restyled by
        // setClickButton when a page is selected.
        TabFragmentAdapter<Fragment> adapter = new TabFragmentAdapter<>(getSupportFragmentManager(),fragmentList, new String[]{});
        mVpVideo.setAdapter(adapter);
        mVpVideo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setClickButton(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only sets the Wi-Fi prompt's visibility here; no list has been loaded yet.
        initWifi(false);


        // The collect button is shown only to logged-in users.
        collectTv.setVisibility(UserUtils.isLoggedIn(this) ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        immersionBar.statusBarView(R.id.top_view).addTag("PicAndColor").init();
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Intent data comes first because it sets pageSize and videoBean and creates the
        // fragments.
        initIntentData();
        initVideoPlayer();
        initPlayView();
    }

    public void initPlayView(){
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation 1 and 2 are Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE:
        // portrait gives the player and its overlay a 200dp height, landscape fills the screen.
        if (newConfig.orientation == 1) {// 竖屏
            videoPlayer.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(200)));

            viewLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(200)));

        }

        if (newConfig.orientation == 2) { //横屏

            videoPlayer.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            viewLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }


    /**
     * Returns early when no list has arrived. Each call records a play count and a browse entry
     * before setup, even when play is false. The URL comes from item.getUrl, which getUrlSuccess
     * filled in, and playback starts only when play is true.
     */
    public void play(boolean play){

        if(videoList == null){
            return;
        }

        addVideoLookCount();
        addVideoBrowse();
        VideoDetailListBean item = videoList.get(currentIndex);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The thumbnail URL is IMAGE_URL_PREFIX joined with the item's image path.
        ImageLoaderUtil.getInstance().loadImage(Constants.IMAGE_URL_PREFIX + item.getImg(), imageView);
        videoPlayer.setThumbImageView(imageView);

        String video = item.getUrl();
        SwitchVideoModel model = new SwitchVideoModel("普通", video);
        List<SwitchVideoModel> modelList = new ArrayList<>();
        modelList.add(model);
        // A single source in the switch list, with false passed as the player's cache flag.
        videoPlayer.setUp(modelList, false, item.getName());

        if(play) {
            videoPlayer.play();
        }
    }


    @Override
    public VideoDetailPresenter initPresenter() {
        return new VideoDetailPresenter();
    }

    @Override
    public void initData() {

    }

    /**
     * Landscape hides the comment bar; changeToPortrait shows it again.
     */
    @Override
    public void changeToLandscape() {
        mViewCommentLayout.setVisibility(View.GONE);
    }

    @Override
    public void changeToPortrait() {
        mViewCommentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Index 0 highlights the menu tab and any other index the intro tab, using the accent colour
     * plus an underline drawable.
     */
    public void setClickButton(int index){
        if(index == 0) {
            mTvClassMenu.setTextColor(mTvClassMenu.getResources().getColor(R.color.tc_5ba8ff));
            mTvClassMenu.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.video_select_bar));
            mTvClassIntro.setTextColor(mTvClassMenu.getResources().getColor(R.color.tc_333333));
            mTvClassIntro.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }else {
            mTvClassMenu.setTextColor(mTvClassMenu.getResources().getColor(R.color.tc_333333));
            mTvClassMenu.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTvClassIntro.setTextColor(mTvClassMenu.getResources().getColor(R.color.tc_5ba8ff));
            mTvClassIntro.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.video_select_bar));
        }
    }

    @OnClick({R.id.collectTv,R.id.iv_video_share,R.id.tv_class_menu,R.id.tv_class_intro,R.id.et_comment,R.id.tv_comment_count,R.id.iv_comment,R.id.tv_send,R.id.tv_jiu_shi_yao_kan})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.collectTv) {
            collectVideo();
        } else if (id == R.id.iv_video_share) {
            showSharePop();
        } else if (id == R.id.tv_class_menu) {
            mVpVideo.setCurrentItem(0);
        } else if (id == R.id.tv_class_intro) {
            mVpVideo.setCurrentItem(1);
        } else if (id == R.id.tv_comment_count || id == R.id.iv_comment) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("video_info", getCurrentBean());
            gotoActivity(VideoCommentAcitivity.class, false, bundle);
        } else if (id == R.id.tv_send) {
            sendComment();
        } else if (id == R.id.tv_jiu_shi_yao_kan) {
            // The user chose to watch off Wi-Fi; initWifi(true) returns true, so play starts at
            // once.
            play(initWifi(true));
            mLlWifi.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shares with an empty ShareBean and SharePopUi.NONE; the collect and report callbacks do
     * nothing.
     */
    public void showSharePop(){
        ShareBean shareBean = new ShareBean();

        shareBean.setUi(SharePopUi.NONE);
        ShareManager.requestAndShare(this, mRlParent, shareBean, new ShareManager.ShareActionListener() {
            @Override
            public void collect(String tid, int isCollect) {

            }

            @Override
            public void report(String tid, String keyword, String url, int type) {

            }
        });
    }

    /**
     * Returns null before a list arrives or when currentIndex is out of range, e.g. size 3 and
     * index 3.
     */
    public VideoDetailListBean getCurrentBean(){

        if(videoList!=null && videoList.size()>currentIndex) {
            return videoList.get(currentIndex);
        }else {
            return null;
        }
    }

    /**
     * When EmptyUtils reports a starting bean, the first entry with the same v_id becomes current
     * and is highlighted in the menu. With no match, currentIndex keeps its value, 0 after a
     * refresh. With no bean, it is set to 0.
     */
    private void findCurrentIndex(List<VideoDetailListBean> list){

        if(EmptyUtils.isNotEmpty(videoBean)) {

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getV_id().equals(videoBean.getV_id())) {
                    currentIndex = i;
                    menuFragment.selectVideo(currentIndex);
                    break;
                }
            }

        }else {
            currentIndex = 0;
        }
    }

    /**
     * isSc picks collect or cancel, and currentIndex is passed so the callback updates that entry.
     */
    public void collectVideo(){
        if(getCurrentBean() != null) {
            if (!getCurrentBean().isSc()) {
                presenter.collectVideo(this, getCurrentBean().getV_id(), UserUtils.getUid(this), currentIndex);
            } else {
                presenter.cancelCollectVideo(this, getCurrentBean().getV_id(), UserUtils.getUid(this), currentIndex);
            }
        }
    }

    public void addVideoLookCount(){
        if(getCurrentBean() != null) {
            presenter.addPlayCount(this, getCurrentBean().getV_id());
        }
    }

    public void addVideoBrowse(){
        if(getCurrentBean() != null && UserUtils.isLoggedIn(this)) {
            // Both the user id and video id are converted with DataUtils.str2Int before the
            // request.
            presenter.recordView(this, DataUtils.str2Int(UserUtils.getUid(this)), DataUtils.str2Int(getCurrentBean().getV_id()));
        }
    }


    /**
     * Empty text shows a toast and sends nothing; with no current bean, nothing is sent.
     */
    private void sendComment(){
        String comment = mEtComment.getText().toString();

        if(EmptyUtils.isEmpty(comment)){
            toast("评论内容不能为空！");
            return;
        }

        if(getCurrentBean() != null) {
            presenter.postComment(this, UserUtils.getUid(this), getCurrentBean().getV_id(), comment);
        }
    }

    @Override
    public void onVideoListSuccess(List<VideoDetailListBean> list, boolean isRefresh) {
        // A refresh replaces the list; a later page is appended.
        if (isRefresh) {
            videoList = list;
        } else {
            videoList.addAll(list);
        }

        // The intro fragment shows the entry at currentIndex only when this page has items.
        if(introFragment != null && list.size() > 0) {
            introFragment.showVideoDetail(videoList.get(currentIndex));
        }

        if(menuFragment != null){
            // The last argument is true when this page is empty, so the menu can treat the list as
            // ended.
            menuFragment.updateList(videoList, isRefresh, list == null || list.size() == 0);
        }

        // Only a non-empty refresh picks the starting video and requests its URL; appended pages
        // leave playback alone.
        if (isRefresh && videoList.size() > 0) {
            findCurrentIndex(videoList);
            // URL resolution is asynchronous, and playback begins in getUrlSuccess.
            requestVideoUrl(videoList.get(currentIndex).getV_id(), videoList.get(currentIndex).getVkname(), currentIndex);
        }
    }

    private void requestVideoUrl(String v_id,String vkname,int index){
        presenter.loadVideoUrl(this, v_id, vkname, index);
    }

    @Override
    public void onVideoListFailure() {
        if(menuFragment != null){
            // A failed list load is shown as the menu's empty state.
            menuFragment.updateEmptyState();
        }
    }

    @Override
    public void getUrlSuccess(String decodeUrl,int index) {
        // Autoplay only on Wi-Fi; otherwise the prompt stays until the user taps it.
        boolean hasWifi = initWifi(false);
        // The decoded URL is stored on the entry at the requested index before play reads it from
        // the current entry.
        videoList.get(index).setUrl(decodeUrl);
        play(hasWifi);
        // Refreshes the header and starts the collect-state query for this video.
        updateVideoInfo();
    }

    @Override
    public void getUrlFail(String decodeUrl,int index) {

    }

    @Override
    public void collectSuccess(Response<BaseBean<String>> response,int index) {
        // The size check stops a late result for a stale index from writing past the list.
        if(videoList.size() > index) {
            videoList.get(index).setIsSc(true);
        }
        updateCollectButton();
    }

    /**
     * A failed collect leaves the entry marked as not collected.
     */
    @Override
    public void collectError(Response<BaseBean<String>> response,int index) {
        if(videoList.size() > index) {
            videoList.get(index).setIsSc(false);
        }
        updateCollectButton();
    }

    @Override
    public void commentSuccess(Response<BaseBean<String>> response) {
        // After a successful post, the keyboard is hidden, the field cleared and the bar returned
        // to idle.
        CommonUtils.hideKeyboard(this,mEtComment);
        mEtComment.setText("");
        updateCommentLayout(false);
        //评论+1
        VideoDetailListBean currentBean = getCurrentBean();
        if(currentBean != null){
            // Shows the stored count plus one, e.g. "12" becomes 13; the bean keeps 12, so
            // updateVideoInfo later shows the stored value.
            mTvCommentCount.setText(String.valueOf(DataUtils.str2Int(currentBean.getPl_nums()) + 1));
        }

    }

    @Override
    public void commentError(Response<BaseBean<String>> response) {
        toast(response.getException().getMessage());
    }

    /**
     * isCollected and notCollected answer the query sent by checkCollectState.
     */
    @Override
    public void isCollected(int index) {
        if(videoList.size() > index) {
            videoList.get(index).setIsSc(true);
        }

        updateCollectButton();
    }

    @Override
    public void notCollected(int index) {
        if(videoList.size() > index) {
            videoList.get(index).setIsSc(false);
        }

        updateCollectButton();
    }

    @Override
    public void cancelCollectError(Response<BaseBean<String>> response,int index) {

    }

    /**
     * A cancelled collect marks the entry as not collected.
     */
    @Override
    public void cancelollectSuccess(Response<BaseBean<String>> response,int index) {

        if(videoList.size() > index) {
            videoList.get(index).setIsSc(false);
        }

        updateCollectButton();
    }

    /**
     * Label and background both follow isSc of the current bean.
     */
    private void updateCollectButton(){
        collectTv.setText(getCurrentBean().isSc() ? "已收藏" : "收藏");

        collectTv.setBackgroundResource(getCurrentBean().isSc() ? R.drawable.shape_rectangle_solid_cccccc_corner_2dp : R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
    }

    /**
     * Fills title, view count and comment count, then queries the collect state, which answers
     * through isCollected or notCollected.
     */
    private void updateVideoInfo(){
        if(getCurrentBean() != null) {
            mTvTitle.setText(getCurrentBean().getName());
            mTvLookCount.setText(getCurrentBean().getNums() + "人观看");
            mTvCommentCount.setText(getCurrentBean().getPl_nums());

            checkCollectState();
        }
    }

    @Override
    public void addCountSuccess(Response<BaseBean<String>> response) {

    }

    @Override
    public void addCountError(Response<BaseBean<String>> response) {

    }

    /**
     * currentIndex is set before the URL request, so getUrlSuccess plays this entry; the intro
     * updates now, the player once the URL resolves.
     */
    public void changeVideo(VideoDetailListBean videoDetailListBean, int index){
        this.currentIndex = index;
        if(introFragment != null) {
            introFragment.showVideoDetail(videoDetailListBean);
        }
        requestVideoUrl(videoDetailListBean.getV_id(),videoDetailListBean.getVkname(),this.currentIndex);
    }


    private void checkCollectState(){
        // Passes currentIndex so the answer updates the entry that was current when asked.
        presenter.checkCollected(this, UserUtils.getUid(this), currentIndex, getCurrentBean().getV_id());
    }

    @Override
    public void onPause() {
        super.onPause();
            // Player pause and resume follow the activity lifecycle.
            videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
            videoPlayer.onVideoResume();
    }

    @Override
    @TargetApi(19)
    protected void onDestroy() {
        super.onDestroy();

            if (orientationUtils != null){
                // Releases the orientation listener registered by OrientationUtils.
                orientationUtils.releaseListener();
            }

    }


    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        videoPlayer.release();
        super.onBackPressed();
    }


}
