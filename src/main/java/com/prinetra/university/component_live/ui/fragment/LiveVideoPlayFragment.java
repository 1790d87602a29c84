/*
 * Hosts a Polyv video player for either recorded playback or a live stream. newArguments supplies
 * the video id or URL, the play type, a start offset in milliseconds, a title and a detail line.
 * initViews reads these, then initPlayer wires the player, listeners and buttons, and
 * applyPlayMode sets the orientation. The video loads at once on Wi-Fi, or waits behind a
 * confirmation layer otherwise. For the live type, swipes seek in 10-second steps through the
 * shared swipePosition field. For the playback type, completion is posted on EventBus. The
 * lifecycle callbacks forward pause, stop, resume and destroy to the player and its media
 * controller.
 */
package com.prinetra.university.component_live.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.util.PolyvErrorMessageUtils;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.utils.NetworkUtils;
import com.prinetra.baselibrary.utils.ScreenUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.eventbus.LiveVideoStatusBean;
import com.prinetra.university.component_live.databinding.LiveVideoPlayBinding;
import com.prinetra.university.component_live.ui.presenter.LiveNotePresenter;
import com.prinetra.university.component_live.ui.view.LiveDefaultView;

import org.simple.eventbus.EventBus;

public class LiveVideoPlayFragment extends BaseMvpFragment implements LiveDefaultView {
    /**
     * Maps the stored numbers 3 and 4 to orientations; fromValue returns null for any other
     * number, and applyPlayMode turns that null into portrait.
     */
    public enum PlayMode {
        landScape(3),
        portrait(4);
        private final int value;

        PlayMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static PlayMode fromValue(int value) {
            switch (value) {
                case 3:
                    return landScape;
                case 4:
                    return portrait;
                default:
                    return null;
            }
        }
    }

    /**
     * Compared against the "play_type" argument; with no arguments playType stays 0, which matches
     * neither value.
     */
    public static int PLAY_TYPE_PLAYBACK = 1;
    public static int PLAY_TYPE_LIVE = 2;

    private LiveVideoPlayBinding binding;
    private int playType;
    /**
     * Seek target in milliseconds built up during one swipe. 0 means no swipe is in progress, so
     * the next callback first reads the current position.
     */
    private int swipePosition = 0;

    private static final String TAG = "LiveVideoPlayFragment";
    /**
     * Set from onActivityStop's return value; onResume calls onActivityResume only when this is
     * true.
     */
    private boolean activityStopped = false;
    /**
     * Start offset in milliseconds, set only in initViews and applied each time the player is
     * prepared.
     */
    private long seekPosition = 0;
    private String vid;
    private String title;
    private String detail;


    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    public LiveNotePresenter createPresenter() {
        return new LiveNotePresenter();
    }

    public static Bundle newArguments(String vid, int play_type, long seekToByMillisSecond, String title, String detail) {
        Bundle bundle = new Bundle();
        bundle.putString("vp_id", vid);
        bundle.putInt("play_type", play_type);
        bundle.putLong("seekToByMillisSecond", seekToByMillisSecond);
        bundle.putString("title", title);
        bundle.putString("detail", detail);
        return bundle;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Without arguments, vid stays null, so loadVideo only resets the player, and the bottom
        // message is cleared because playType is not PLAY_TYPE_PLAYBACK.
        if (getArguments() != null) {
            vid = getArguments().getString("vp_id");
            playType = getArguments().getInt("play_type");
            seekPosition = getArguments().getLong("seekToByMillisSecond");
            title = getArguments().getString("title");
            detail = getArguments().getString("detail");
        }

        // The player and its listeners, including the prepared listener that seeks, must be set up
        // before loadVideo starts a load.
        initPlayer();
        applyPlayMode();

        // The seek-bar control receives true only for the live type.
        binding.polyvPlayerMediaController.controlSeekBar(playType == PLAY_TYPE_LIVE);
        if (playType == PLAY_TYPE_PLAYBACK)
            binding.polyvPlayerMediaController.showBottomMsg(title, detail);
        else
            binding.polyvPlayerMediaController.showBottomMsg(null, null);
        // Off Wi-Fi, loadVideo(false) only releases and hides the player, and the Wi-Fi layer
        // waits; its continue button then calls loadVideo(true).
        if (NetworkUtils.isWifiConnected())
            loadVideo(true);
        else {
            loadVideo(false);
            binding
                    .layoutWifi
                    .setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initFragmentData() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.live_fragment_live_video_play;
    }

    @Override
    protected void setDataBinding(View root) {
        binding = (LiveVideoPlayBinding) getContentViewByBinding(root);
    }


    @Override
    protected void lazyLoad() {

    }

    private void initPlayerConfig() {
        PolyvPlayerMediaController mediaController = binding.polyvPlayerMediaController;
        PolyvAuxiliaryVideoView auxiliaryView = binding.polyvAuxiliaryVideoView;

        // The controller is configured with viewLayoutPolyv as its container, and then the video
        // view is linked to the controller and the auxiliary view.
        mediaController.initConfig(binding.viewLayoutPolyv);

        binding.polyvVideoView.setMediaController(mediaController);
        binding.polyvVideoView.setAuxiliaryVideoView(auxiliaryView);
    }

    private void initPlayer() {
        initPlayerConfig();

        // The 16:9 sizing is given the screen height divided by 3.5 and truncated; a 1920-pixel
        // screen gives 548.
        PolyvScreenUtils.generateHeight16_9((int) (ScreenUtils.getScreenHeight() / 3.5));

        binding.polyvVideoView.setOpenAd(false);
        binding.polyvVideoView.setOpenTeaser(false);
        binding.polyvVideoView.setOpenQuestion(false);
        binding.polyvVideoView.setOpenSRT(false);
        // Preload is on with argument 2, while the preload play callback below does nothing.
        binding.polyvVideoView.setOpenPreload(true, 2);
        binding.polyvVideoView.setOpenMarquee(false);
        binding.polyvVideoView.setAutoContinue(false);

        binding.polyvVideoView.setNeedGestureDetector(true);

        binding.polyvVideoView.setPlayerBufferingIndicator(binding.loadingProgress);

        binding.polyvVideoView.setOnPreparedListener(
                new IPolyvOnPreparedListener2() {
                    @Override
                    public void onPrepared() {
                        binding.polyvPlayerMediaController.preparedView();
                        // Runs on every prepare, so a retry or setVideoId also jumps back to the
                        // same seekPosition.
                        binding.polyvVideoView.seekTo(seekPosition);
                    }
                }
        );

        binding.polyvVideoView.setOnPreloadPlayListener(
                new IPolyvOnPreloadPlayListener() {
                    @Override
                    public void onPlay() {
                    }
                }
        );

        binding.polyvVideoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // Status codes below 60 raise a toast that shows the code; all others are only
                // logged.
                if (status < 60) {
                    ToastUtils.showShortToast("状态错误 " + status);
                } else {
                    Log.d(TAG, String.format("状态正常 %d", status));
                }
            }
        });

        binding.polyvVideoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(int what) {
                // The SDK's message for the code is combined with the number and shown in the
                // retry layer; returning true reports the error as handled.
                String errorTip = PolyvErrorMessageUtils.getPlayErrorMessage(what) + "(error code " + what + ")";
                showError(errorTip);
                return true;
            }
        });

        binding.polyvVideoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                // This error path shows only a toast, not the retry layer.
                ToastUtils.showShortToast("当前视频无法播放，请尝试切换网络重新播放或者向管理员反馈(error code 20001)");
                return true;
            }
        });

        // Swipe seeking is registered only for the live play type.
        if (playType == PLAY_TYPE_LIVE) {
            binding.polyvVideoView.setOnGestureSwipeLeftListener(
                    new IPolyvOnGestureSwipeLeftListener() {
                        @Override
                        public void callback(boolean start, boolean end) {
                            Log.d(TAG, String.format("SwipeLeft %b %b", start, end));

                            binding.polyvPlayerMediaController.hideTickTips();

                            // Trace from 25000 ms: callbacks that are not the end give 15000, then
                            // 5000, then -5000, which is stored as -1. At the end, -1 is clamped
                            // to 0, the player seeks to 0, and the field resets.
                            if (swipePosition == 0)
                                swipePosition = binding.polyvVideoView.getCurrentPosition();

                            if (end) {
                                if (swipePosition < 0)
                                    swipePosition = 0;
                                binding.polyvVideoView.seekTo(swipePosition);
                                // Seeking alone does not leave the completed state, so playback is
                                // restarted explicitly.
                                if (binding.polyvVideoView.isCompletedState()) {
                                    binding.polyvVideoView.start();
                                }
                                // Reset so the next gesture reads the current position afresh.
                                swipePosition = 0;
                            } else {
                                swipePosition -= 10 * 1000;
                                // -1 marks the start so the next swipe does not re-read the current position
                                if (swipePosition <= 0)
                                    swipePosition = -1;
                            }
                        }
                    }
            );

            binding.polyvVideoView.setOnGestureSwipeRightListener(
                    new IPolyvOnGestureSwipeRightListener() {
                        @Override
                        public void callback(boolean start, boolean end) {
                            Log.d(TAG, String.format("SwipeRight %b %b", start, end));

                            binding.polyvPlayerMediaController.hideTickTips();

                            // Trace with a duration of 60000 at 55000: one step gives 65000, which
                            // is clamped to 60000. At the end the player seeks there unless the
                            // video had completed; if it had, nothing happens, because the target
                            // equals the duration.
                            if (swipePosition == 0)
                                swipePosition = binding.polyvVideoView.getCurrentPosition();

                            if (end) {
                                if (swipePosition > binding.polyvVideoView.getDuration())
                                    swipePosition = binding.polyvVideoView.getDuration();
                                if (!binding.polyvVideoView.isCompletedState()) {
                                    binding.polyvVideoView.seekTo(swipePosition);
                                } else if (binding.polyvVideoView.isCompletedState() && swipePosition != binding.polyvVideoView.getDuration()) {
                                    binding.polyvVideoView.seekTo(swipePosition);
                                    binding.polyvVideoView.start();
                                }
                                swipePosition = 0;
                            } else {
                                swipePosition += 10 * 1000;
                                if (swipePosition > binding.polyvVideoView.getDuration())
                                    swipePosition = binding.polyvVideoView.getDuration();
                            }
                        }
                    }
            );
        }

        binding.polyvVideoView.setOnGestureClickListener(
                new IPolyvOnGestureClickListener() {
                    @Override
                    public void callback(boolean fromLeftToRight, boolean inScreen) {
                        // Because && binds tighter than ||, the controller toggles in the playback
                        // state, or in the exception-completed state when the controller is
                        // present.
                        if (binding.polyvVideoView.isInPlaybackState()
                                || binding.polyvVideoView.isExceptionCompleted() && binding.polyvPlayerMediaController != null) {
                            if (binding.polyvPlayerMediaController.isShowing()) {
                                binding.polyvPlayerMediaController.hide();
                            } else {
                                binding.polyvPlayerMediaController.show();
                            }
                        }
                    }
                }
        );

        // The completion event is posted only for recorded playback.
        if (playType == PLAY_TYPE_PLAYBACK)
            binding.polyvVideoView.setOnCompletionListener(
                    new IPolyvOnCompletionListener2() {
                        @Override
                        public void onCompletion() {
                            EventBus.getDefault().post(new LiveVideoStatusBean(LiveVideoStatusBean.STATUS.COMPLETE));
                        }
                    }
            );

        // Retry hides the error layer and forces a reload of the current vid.
        binding.videoErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.videoErrorLayout.setVisibility(View.GONE);
                loadVideo(true);
            }
        });

        binding
                .tvWifiContinue
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding
                                .layoutWifi
                                .setVisibility(View.GONE);
                        loadVideo(true);
                    }
                });

        // Declining only hides the layer, leaving the player released with no video set.
        binding
                .tvWifiNotcontinue
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding
                                .layoutWifi
                                .setVisibility(View.GONE);
                    }
                });
    }


    private void applyPlayMode() {
        // newArguments never writes "playMode", so portrait (4) applies unless a caller adds that
        // key to the bundle.
        int mode = PlayMode.portrait.getValue();
        if (getArguments() != null) {
            mode = getArguments().getInt("playMode", mode);
        }
        PlayMode playMode = PlayMode.fromValue(mode);
        if (playMode == null) {
            playMode = PlayMode.portrait;
        }
        switch (playMode) {
            case landScape:// 横屏
                binding.polyvPlayerMediaController.changeToLandscape();
                break;
            case portrait:// 竖屏
                binding.polyvPlayerMediaController.changeToPortrait();
                break;
            default:
                break;
        }
    }

    public void loadVideo(boolean forceReload) {
        // Every call first releases the player and hides the auxiliary view and controller. When
        // forceReload is false or vid is empty, it stops there.
        binding.polyvVideoView.release();
        binding.polyvAuxiliaryVideoView.hide();
        binding.polyvPlayerMediaController.hide();

        if (forceReload && !TextUtils.isEmpty(vid)) {
            // A value that starts with "http" is played as a path; anything else goes to setVid as
            // a Polyv video id with 0 and false.
            if (vid.startsWith("http")) {
                binding.polyvVideoView.setVideoPath(vid);
            } else {
                binding.polyvVideoView.setVid(vid, 0, false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clears the player's gesture state before pausing the controller.
        clearGesture();

        binding.polyvPlayerMediaController.pause();
    }

    private void clearGesture() {
        binding.polyvVideoView.clearGestureInfo();
    }

    @Override
    public void onStop() {
        super.onStop();

        activityStopped = binding.polyvVideoView.onActivityStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (activityStopped) {
            binding.polyvVideoView.onActivityResume();
        }

        binding.polyvPlayerMediaController.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The player is destroyed first, then the controller is disabled.
        binding.polyvVideoView.destroy();

        binding.polyvPlayerMediaController.disable();
    }

    /**
     * In landscape, a back press switches to portrait and is consumed by returning true. Otherwise
     * it returns false, so the host handles the press.
     */
    public boolean handleBackPressed() {
        if (PolyvScreenUtils.isLandscape(mActivity)
                && this.binding.polyvPlayerMediaController != null) {
            this.binding.polyvPlayerMediaController.changeToPortrait();
            return true;
        }
        return false;
    }


    /**
     * Replaces vid and forces a reload; the prepared listener then seeks to the unchanged
     * seekPosition.
     */
    public void setVideoId(String vid) {
        this.vid = vid;
        loadVideo(true);
    }

    public void showError(String content) {
        binding.videoErrorLayout.setVisibility(View.VISIBLE);
        binding.videoErrorContent.setText(content);
    }

}
