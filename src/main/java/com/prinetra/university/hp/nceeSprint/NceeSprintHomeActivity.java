/*
 * Shows an exam-sprint home screen with a teacher grid, a course grid filtered by three tabs, and
 * an embedded player with its own seek bar, play/pause button and gesture controls. initViews
 * binds views and adapters, then starts two background loads. When the home load returns teachers,
 * it calls setupPlayer, which registers the player listeners and sets the video id from that same
 * response. One shared Runnable on uiHandler refreshes progress every second while playing, and
 * error dialogs go through the same handler. VIP status decides whether the open-VIP button shows
 * and whether a chooser is opened, and the chooser's result reloads both lists.
 */
package com.prinetra.university.hp.nceeSprint;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.ijk.OnPreparedListener;
import com.easefun.polyvsdk.util.ScreenTool;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.config.ApiUrls;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.bean.User;
import com.prinetra.university.hp.nceeSprint.adapter.CourseGridAdapter;
import com.prinetra.university.hp.nceeSprint.adapter.TeacherAdapter;
import com.prinetra.university.hp.nceeSprint.bean.NceeSprintHomeBean;
import com.prinetra.university.hp.nceeSprint.bean.NceeSprintHomeCourseBean;
import com.prinetra.university.mine.course.MineCourseChooseWlActivity;
import com.prinetra.university.mine.vip.VipActivity;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.HttpClientUtils;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.view.MyGridView;
import com.prinetra.university.view.ObservableScrollView;
import com.prinetra.university.view.baoliVideo.AnimateFirstDisplayListener;
import com.prinetra.university.view.baoliVideo.IjkVideoActicity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class NceeSprintHomeActivity extends MyActivity {
    public static String TAG = "NceeSprintHomeActivity";
    @Bind(R.id.mgvTeacherTeam)
    MyGridView mMgvTeacherTeam;
    @Bind(R.id.mgvCourseList)
    MyGridView mMgvCourseList;
    @Bind(R.id.tvCourseAll)
    TextView mTvCourseAll;
    @Bind(R.id.tvCourseWen)
    TextView mTvCourseWen;
    @Bind(R.id.tvCourseLi)
    TextView mTvCourseLi;
    @Bind(R.id.tvOpenVIP)
    TextView mTvOpenVIP;
    @Bind(R.id.pvvHome)
    IjkVideoView mPvvHome;
    @Bind(R.id.mediacontroller_time_current)
    TextView mMediacontrollerTimeCurrent;
    @Bind(R.id.mediacontroller_seekbar)
    SeekBar mMediacontrollerSeekbar;
    @Bind(R.id.mediacontroller_time_total)
    TextView mMediacontrollerTimeTotal;
    @Bind(R.id.first_start_btn)
    ImageView mFirstStartBtn;
    @Bind(R.id.rlFirstShowImg)
    RelativeLayout mRlFirstShowImg;
    @Bind(R.id.svGaokaocc)
    ObservableScrollView mSvGaokaocc;
    @Bind(R.id.zidong)
    TextView mZidong;
    @Bind(R.id.liuchang)
    TextView mLiuchang;
    @Bind(R.id.gaoqing)
    TextView mGaoqing;
    @Bind(R.id.chaoqing)
    TextView mChaoqing;
    @Bind(R.id.bitrate_linear_layout)
    LinearLayout mBitrateLinearLayout;
    @Bind(R.id.mediacontroller_play_pause)
    ImageView mMediacontrollerPlayPause;
    @Bind(R.id.first_start_image)
    ImageView mFirstStartImage;
    @Bind(R.id.rlVideo)
    RelativeLayout mRlVideo;
    @Bind(R.id.loadingprogress)
    ProgressBar progressBar;
    @Bind(R.id.tvBack)
    TextView mTvBack;
    @Bind(R.id.ivClose)
    ImageView mIvClose;
    @Bind(R.id.tvLeft)
    TextView mTvLeft;
    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.tvSubTitle)
    TextView mTvSubTitle;
    @Bind(R.id.tvRight)
    TextView mTvRight;
    @Bind(R.id.ivMenu)
    ImageView mIvMenu;
    @Bind(R.id.tvMore)
    TextView mTvMore;

    /**
     * Replaced by loadHomeData with the list from the server response; the teacher adapter is
     * handed the new list before it is notified.
     */
    private List<NceeSprintHomeBean.ExtraDataBean.InfoBean> teacherInfos = new ArrayList<>();
    /**
     * Replaced as a whole by each loadCourseList run. The grid's item click indexes this list, so
     * it must match what the adapter shows.
     */
    private List<NceeSprintHomeCourseBean.ExtraDataBean> courseItems = new ArrayList<>();
    /**
     * Last parsed home response. setupPlayer reads the video id from it, and the share menu reads
     * the share url from it.
     */
    private NceeSprintHomeBean homeBean;
    private NceeSprintHomeCourseBean courseBean;
    private TeacherAdapter teacherAdapter;
    private boolean firstLaunch = true;//第一次启动
    private SparseArray<TextView> tabViews;
    /**
     * Read once from preferences in initViews5. "0", which is also the value when the key is
     * unset, makes a VIP user open the course chooser.
     */
    private String vipWl;
    private CourseGridAdapter courseGridAdapter;
    /**
     * Sent as the wl query value of the course request: "0" for tvCourseAll, "1" for tvCourseWen,
     * "2" for tvCourseLi.
     */
    private String courseType = "0";
    /**
     * Written by updateProgress and onPlaybackCompleted. The seek bar listener reads it to turn a
     * per-mille progress value into a position in milliseconds.
     */
    private int videoDuration; // 视频总长度 单位:毫秒

    /**
     * Set by the player's pause callback and cleared by its play callback. onPrepared checks it,
     * so a video the user paused stays paused after it is prepared again.
     */
    private boolean pausedByUser = false;
    /**
     * 0 means no swipe gesture is under way. The next swipe callback then takes the player's
     * current position as its starting point.
     */
    private int pendingSeekPosition = 0; // 视频要快进/快退到的位置
    private boolean autoStart = false;
    /**
     * Lets a low-level player error trigger only one home reload. onPrepared clears it again.
     */
    private boolean reloadedAfterError = false;
    /**
     * Built once and reused, so the instance that onPlay posts is the same one that onPause and
     * onDestroy remove, even after setupPlayer runs again.
     */
    private Runnable progressRunnable;

    @Override
    public int getLayoutId() {
        return R.layout.activitity_ncee_sprint;
    }

    /**
     * Created with the no-argument Handler constructor while the activity is being built, so it
     * runs on that thread's looper, and player callbacks that post here run their UI work there.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The 222 message refreshes progress and reschedules itself each second only while
            // playing, so this chain stops by itself after a pause.
            if (msg.what == 222) { // 刷新进度
                updateProgress();
                if (mPvvHome.isPlaying()) {
                    this.sendEmptyMessageDelayed(222, 1000); // 刷新进度
                }
            } else {
                // Any other message is treated as an error notice. The dialog cannot be cancelled,
                // so only the OK button closes it.
                AlertDialog.Builder builder = new AlertDialog.Builder(NceeSprintHomeActivity.this);
                builder.setTitle("提示");
                builder.setMessage(msg.getData().getString("msg"));
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setCancelable(false);
                builder.show();
            }
        }
    };

    /**
     * initViews5 must run first: it binds the view fields and creates both adapters, and the
     * loaders' success callbacks and setupPlayer use all of them.
     */
    @Override
    public void initViews() {
        initViews5();
        loadHomeData();
        loadCourseList();
        bindCourseItemClick();
    }

    /**
     * The click position indexes the course list shown in the grid. The course id is passed
     * on under the "kcid" extra.
     */
    private void bindCourseItemClick() {
        mMgvCourseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A later load can swap in a shorter list, so the position is checked against the
                // current list before it is used as an index.
                if (courseItems != null && position < courseItems.size()) {
                    Intent intent = new Intent(NceeSprintHomeActivity.this, NceeSprintCourseDetailAcitivity.class);
                    intent.putExtra("kcid", courseItems.get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Fetches the courses for the selected tab; for example, the tvCourseWen tab requests
     * courseListUrl with ?wl=1.
     */
    private void loadCourseList() {
        new BackgroundTask<Boolean>(this) {
            @Override
            public Boolean doInBackground() throws Exception {
                HttpClientUtils httpHelper = HttpClientProvider.getHttpClient(getContext());
                String r = httpHelper.get(ApiUrls.courseListUrl + "?wl=" + courseType);
                DialogUtils.logDebug(TAG, r);
                Gson gson = new Gson();
                Type type = new TypeToken<NceeSprintHomeCourseBean>() {
                }.getType();

                // Stored in a field so that onSuccess can read it. A response whose code is not
                // "200" makes the task return false.
                courseBean = gson.fromJson(r, type);
                DialogUtils.logDebug(TAG, "gson--------" + courseBean.toString());
                if (courseBean.getCode().equals("200")) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                if (courseBean != null && courseBean.getExtraData() != null) {
                    courseItems = courseBean.getExtraData();
                    courseGridAdapter.setCourses(courseItems);
                    courseGridAdapter.notifyDataSetChanged();
                }
            }
        }.execute();
    }

    /**
     * Also called again after a player error and after the course chooser returns, and each such
     * run can call setupPlayer again.
     */
    private void loadHomeData() {
        new BackgroundTask<Boolean>(this) {
            @Override
            public Boolean doInBackground() throws Exception {
                HttpClientUtils httpHelper = HttpClientProvider.getHttpClient(getContext());
                String r = httpHelper.get(ApiUrls.homeUrl);
                DialogUtils.logDebug(TAG, r);
                Gson gson = new Gson();
                Type type2 = new TypeToken<NceeSprintHomeBean>() {
                }.getType();
                homeBean = gson.fromJson(r, type2);
                boolean ret = false;
                // "200".equals(...) returns false for a null code instead of throwing, so the task
                // just reports failure.
                if ("200".equals(homeBean.getCode())) {
                    if (homeBean != null && homeBean.getExtraData() != null) {
                        teacherInfos = homeBean.getExtraData().getInfo();
                    }
                    ret = true;
                }
                return ret;
            }

            @Override
            public void onSuccess(Boolean result) {
                // setupPlayer runs only when the response was 200 and listed at least one teacher;
                // otherwise no video id is ever set.
                if (!result) return;
                if (teacherInfos != null && teacherInfos.size() > 0) {
                    teacherAdapter.setTeachers(teacherInfos);
                    teacherAdapter.notifyDataSetChanged();

                    setupPlayer();
                }
            }
        }.execute();
    }

    /**
     * Shows the video's first image on the cover layer. The file name is the image URL from its
     * last slash on, so ".../a.jpg" gives "/a.jpg", and File places it inside the resource
     * directory. A local copy is used if it exists; otherwise ImageLoader fetches the URL.
     */
    public void loadFirstImage(String videoId) {
        // 获取视频信息
        Video.loadVideo(videoId, new Video.OnVideoLoaded() {

            @Override
            public void onloaded(Video video) {
                if (video != null) {
                    // 获取视频文件的附件资源存放目录
                    File videoResourceDir = PolyvSDKClient.getInstance().getVideoDownloadExtraResourceDir(videoId);
                    String imageName = video.getFirstImage().substring(video.getFirstImage().lastIndexOf("/"));
                    File firstImageFile = new File(videoResourceDir, imageName);
                    if (firstImageFile.exists()) {
                        mFirstStartImage.setImageURI(Uri.parse(firstImageFile.getAbsolutePath()));
                    } else {
                        ImageLoader imageLoader = ImageLoader.getInstance();
                        imageLoader.displayImage(video.getFirstImage(), mFirstStartImage, Constants.HEAD_IMAGE_OPTIONS, new AnimateFirstDisplayListener());
                    }
                }
            }
        });
    }

    /**
     * Sets every player and control listener, then sets the video id from homeBean. Because
     * loadHomeData can call this again, the listeners are set once more on each call, while
     * progressRunnable is reused.
     */
    private void setupPlayer() {
        IjkVideoActicity.PlayType playType = IjkVideoActicity.PlayType.vid;
        mPvvHome.setMediaBufferingIndicator(progressBar);

        mPvvHome.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer player) {
                // Once prepared, the video is laid out with mode 1 and held paused, so it waits
                // for the start button. Clearing reloadedAfterError allows one more reload after a
                // later error.
                mPvvHome.setVideoLayout(1);
                mPvvHome.pause(true);
                reloadedAfterError = false;
                // playType is always vid in this method, so the cover image and progress load
                // whenever the loaded video has a vid.
                if (playType == IjkVideoActicity.PlayType.vid && mPvvHome.getVideo().getVid() != null) {
                    loadFirstImage(mPvvHome.getVideo().getVid());
                    updateProgress();
                }
                if (pausedByUser) {
                    mPvvHome.pause(true);
                }
                String message = String.format("是否在线播放 %b", !mPvvHome.isLocalPlay());
                Log.d(TAG, message);
            }
        });
        mPvvHome.setOnVideoStatusListener(new PolyvVideoView.OnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // Status values below 60 are logged as errors and all others at debug level.
                if (status < 60) {
                    String m = String.format("状态错误 %d", status);
                    Log.e(TAG, m);
                } else {
                    String ms = String.format("状态正常 %d", status);
                    Log.d(TAG, ms);
                }
            }
        });
        mPvvHome.setOnVideoPlayErrorLisener(new PolyvVideoView.OnVideoPlayErrorLisener() {
            @Override
            public boolean onVideoPlayError(IjkVideoView.ErrorReason reason) {
                // Each listed reason is turned into a message dialog through showMessageDialog,
                // and other reasons show nothing. The handler returns true in every case.
                switch (reason.getType()) {
                    case START_ERROR:
                        showMessageDialog("开始播放视频错误，请重试");
                        break;
                    case NETWORK_DENIED:
                        showMessageDialog("无法连接网络");
                        break;
                    case VIDEO_STATUS_ERROR:
                        showMessageDialog("视频状态错误");
                        break;
                    case VIDEO_NULL:
                        showMessageDialog("视频信息为空");
                        break;
                    case TIMEOUT_FLOW:
                        showMessageDialog("账号过期");
                        break;
                    case OUT_FLOW:
                        showMessageDialog("流量超标");
                        break;
                    case QUESTION_JSON_ERROR:
                        showMessageDialog("问答数据加载为空");
                        break;
                    case QUESTION_JSON_PARSE_ERROR:
                        showMessageDialog("问答数据格式化错误");
                        break;
                    case VID_ERROR:
                        showMessageDialog("设置的vid错误");
                        break;
                    case NOT_LOCAL_VIDEO:
                        showMessageDialog("找不到本地下载的视频文件，请连网后重新下载或播放");
                        break;
                    case LOCAL_VIEWO_ERROR:
                        showMessageDialog("本地视频文件损坏");
                        break;
                    case CAN_NOT_CHANGE_BITRATE:
                        showMessageDialog("未开始播放视频不能切换码率");
                        break;
                    case CHANGE_EQUAL_BITRATE:
                        showMessageDialog("切换码率相同");
                        break;
                    case BITRATE_ERROR:
                        showMessageDialog("设置的码率错误");
                        break;
                    case MP4_LINK_NUM_ERROR:
                        showMessageDialog("MP4 播放地址服务器数据错误");
                        break;
                    case CAN_NOT_CHANGE_HLS_SPEED:
                        showMessageDialog("未开始播放视频不能切换播放速度");
                        break;
                    case HLS_SPEED_TYPE_NULL:
                        showMessageDialog("请设置播放速度");
                        break;
                    case CHANGE_EQUAL_HLS_SPEED:
                        showMessageDialog("切换播放速度相同");
                        break;
                    case M3U8_LINK_NUM_ERROR:
                        showMessageDialog("HLS 播放地址服务器数据错误");
                        break;
                    case M3U8_15X_LINK_NUM_ERROR:
                        showMessageDialog("HLS 1.5倍播放地址服务器数据错误");
                        break;
                    case HLS_15X_ERROR:
                        showMessageDialog("视频不支持1.5倍当前码率播放");
                        break;
                    case HLS_15X_URL_ERROR:
                        showMessageDialog("1.5倍当前码率视频正在编码中");
                        break;
                    case HLS_15X_INDEX_EMPTY:
                        showMessageDialog("视频不支持1.5倍自动码率播放");
                        break;
                    case NOT_PERMISSION:
                        showMessageDialog("没有权限，不能播放该视频");
                        break;
                    case USER_TOKEN_ERROR:
                        showMessageDialog("没有设置用户数据");
                        break;
                    case LOADING_VIDEO_ERROR:
                        showMessageDialog("视频信息加载过程中出错");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        // A low-level player error reloads the home data once until the next successful prepare,
        // which goes back through setupPlayer and resets the vid.
        mPvvHome.setOnErrorListener(new IMediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                if (!reloadedAfterError) {
                    reloadedAfterError = true;
                    loadHomeData();
                }
                return true;
            }
        });
        if (progressRunnable == null) {
            progressRunnable = new Runnable() {
                // Refreshes progress and posts itself again every 1000 ms until it is removed.
                // Unlike message 222, it does not check isPlaying, so onPause has to remove it.
                public void run() {
                    updateProgress();
                    uiHandler.postDelayed(this, 1000); // 刷新进度
                }
            };
        }
        final Runnable runnable = progressRunnable;
        mPvvHome.setOnPlayPauseListener(new PolyvVideoView.OnPlayPauseListener() {
            @Override
            public void onPlay() {
                pausedByUser = false; // 收到播放事件就取消掉“用户设置过暂停”
                uiHandler.post(runnable);
                mMediacontrollerPlayPause.setImageResource(R.drawable.media_pause);
            }

            @Override
            public void onPause() {
                // Marks the pause as the user's, so a later onPrepared keeps the video paused.
                pausedByUser = true;
                uiHandler.removeCallbacks(runnable); // 停止刷新进度
                mMediacontrollerPlayPause.setImageResource(R.drawable.media_play);
            }

            @Override
            public void onCompletion() {
                NceeSprintHomeActivity.this.onPlaybackCompleted();
            }
        });
        mPvvHome.setLeftUp(new PolyvVideoView.LeftUp() {
            @Override
            public void callback(boolean substituteCall, final boolean down) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", substituteCall, down, mPvvHome.getBrightness()));
                // Raises brightness by 5 and caps it at 100; for example, 97 gives 102, which is
                // stored as 100.
                int bp = 5;
                int jump = mPvvHome.getBrightness() + bp;
                if (jump <= 100) bp = jump;
                else bp = 100;
                mPvvHome.setBrightness(bp);
            }
        });
        mPvvHome.setLeftDown(new PolyvVideoView.LeftDown() {
            @Override
            public void callback(boolean substituteCall, final boolean up) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", substituteCall, up, mPvvHome.getBrightness()));
                // Lowers brightness by 5 and stops at 0; for example, 3 gives -2, which is stored
                // as 0.
                int bp = 5;
                int jump = mPvvHome.getBrightness() - bp;
                if (jump >= 0) bp = jump;
                else bp = 0;
                mPvvHome.setBrightness(bp);
            }
        });
        mPvvHome.setRightUp(new PolyvVideoView.RightUp() {
            @Override
            public void callback(boolean substituteCall, final boolean down) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", substituteCall, down, mPvvHome.getVolume()));
                // Volume moves in steps of 10, twice the brightness step, capped at 100; for
                // example, 95 gives 105, which is stored as 100.
                int bp = 10;
                int jump = mPvvHome.getVolume() + bp;
                if (jump <= 100) bp = jump;
                else bp = 100;
                mPvvHome.setVolume(bp);
            }
        });
        mPvvHome.setRightDown(new PolyvVideoView.RightDown() {
            @Override
            public void callback(boolean substituteCall, final boolean up) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", substituteCall, up, mPvvHome.getVolume()));
                // Lowers volume by 10 and stops at 0; for example, 5 gives -5, which is stored as
                // 0.
                int bp = 10;
                int jump = mPvvHome.getVolume() - bp;
                if (jump >= 0) bp = jump;
                else bp = 0;
                mPvvHome.setVolume(bp);
            }
        });
        mPvvHome.setSwipeLeft(new PolyvVideoView.SwipeLeft() { // 向左滑动快退控制
            @Override
            public void callback(boolean substituteCall, boolean up) {
                Log.d(TAG, String.format("SwipeLeft %b %b", substituteCall, up));
                // Each callback during the gesture subtracts 10000 ms, and the final up callback
                // seeks. For example, at 30000 ms two callbacks give 20000 and then 10000, and up
                // seeks to 10000 and resets the field to 0. If the value ever lands exactly on 0
                // mid-gesture, the next callback takes the current position again.
                if (pendingSeekPosition == 0) pendingSeekPosition = mPvvHome.getCurrentPosition();
                if (up) {
                    if (pendingSeekPosition < 0) pendingSeekPosition = 0;
                    mPvvHome.seekTo(pendingSeekPosition);
                    pendingSeekPosition = 0;
                } else {
                    pendingSeekPosition = pendingSeekPosition - 10000;
                }
            }
        });
        mPvvHome.setSwipeRight(new PolyvVideoView.SwipeRight() { // 向右滑动快进控制
            @Override
            public void callback(boolean substituteCall, boolean up) {
                Log.d(TAG, String.format("SwipeRight %b %b", substituteCall, up));
                // Mirrors the left swipe: each callback adds 10000 ms. On up the target is clamped
                // to the duration, so 580000 ms on a 590000 ms video plus two steps (600000) seeks
                // to 590000.
                if (pendingSeekPosition == 0) pendingSeekPosition = mPvvHome.getCurrentPosition();
                if (up) {
                    if (pendingSeekPosition > mPvvHome.getDuration())
                        pendingSeekPosition = mPvvHome.getDuration();
                    mPvvHome.seekTo(pendingSeekPosition);
                    pendingSeekPosition = 0;
                } else {
                    pendingSeekPosition = pendingSeekPosition + 10000;
                }
            }
        });
        mPvvHome.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                return false;
            }
        });

        switch (playType) {
            case vid:
                // The vid comes from homeBean, so this only works after loadHomeData has parsed a
                // 200 response with extraData.
                mPvvHome.setVid(homeBean.getExtraData().getVideo().getVid(), false, Video.HlsSpeedType.SPEED_1X);
                updateProgress();
                break;
            default:
                break;
        }

        ScreenTool.setHideStatusBarListener(this, 2000);

        if (autoStart) {
            mPvvHome.start();
        }

        // The start button starts playback, schedules the progress runnable one second later and
        // hides the cover layer holding the first image.
        mFirstStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPvvHome.isPreparedState()) {
                    DialogUtils.showToast(NceeSprintHomeActivity.this, "视频还未准备好");
                } else if (!mPvvHome.isPlaying()) {
                    mPvvHome.start();
                    uiHandler.postDelayed(runnable, 1000);
                    mRlFirstShowImg.setVisibility(View.GONE);
                    DialogUtils.logDebug(TAG, "---------beidianji-------------");
                }
            }
        });

        mRlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "---------------------被点击");
            }
        });

        mMediacontrollerSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls from updateProgress also reach this listener with fromUser
                // false and are ignored, so refreshing the bar never seeks.
                if (fromUser) {
                    // 使用长整型，避免中间运算结果越界
                    long updatePosition = (long) videoDuration * progress / 1000;
                    String positionString = CommonUtils.formatDurationHms(updatePosition);
                    mPvvHome.seekTo(updatePosition);
                    if (mMediacontrollerTimeCurrent != null)
                        mMediacontrollerTimeCurrent.setText(positionString);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mMediacontrollerPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPvvHome.isPlaying()) {
                    mPvvHome.pause();
                } else {
                    // Removes any pending progress run before starting, so a run posted again
                    // afterwards does not add a second repeating chain.
                    uiHandler.removeCallbacks(runnable);
                    mPvvHome.start();
                }
            }
        });
    }

    /**
     * Pauses playback when the screen leaves the foreground; the pause callback then stops the
     * progress refresh.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mPvvHome != null && mPvvHome.isPlaying()) {
            mPvvHome.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        firstLaunch = false;
    }

    /**
     * ButterKnife.bind has to come first, because every later line uses the bound fields.
     */
    private void initViews5() {
        ButterKnife.bind(this);
        vipWl = ConfigPrefs.getInstance(this).getString("VIP_WL", "0");

        mTvCourseAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_gaokaocc_btn_bg_blue_enabled));
        mTvCourseAll.setTextColor(getResources().getColor(R.color.white));

        teacherAdapter = new TeacherAdapter(this, teacherInfos);
        courseGridAdapter = new CourseGridAdapter(this, courseItems);

        mMgvCourseList.setAdapter(courseGridAdapter);
        mMgvTeacherTeam.setAdapter(teacherAdapter);

        mMgvTeacherTeam.setFocusable(false);
        mMgvCourseList.setFocusable(false);

        tabViews = new SparseArray<>();

        mIvMenu.setImageResource(R.drawable.share);
        mIvMenu.setVisibility(View.VISIBLE);
        mTvTitle.setText(getString(R.string.hp_gaokaocc));
        mTvMore.setVisibility(View.GONE);

        // An active VIP hides the open-VIP button. If no course choice is stored ("0"), the
        // chooser opens with request code 223, and onActivityResult answers it.
        if (UserUtils.isVip(this) && !UserUtils.isVipExpired(this)) {
            mTvOpenVIP.setVisibility(View.GONE);
            if (vipWl.equals("0")) {
                Intent intent = new Intent(this, MineCourseChooseWlActivity.class);
                startActivityForResult(intent, 223);
            }
        } else {
            mTvOpenVIP.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes the text through uiHandler, so the dialog is built on the handler's looper rather
     * than in the player callback. The message keeps the default what of 0, so it takes the dialog
     * branch.
     */
    private void showMessageDialog(String msg) {
        Message m = new Message();
        Bundle data = new Bundle();
        data.putString("msg", msg);
        m.setData(data);
        uiHandler.sendMessage(m);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.tvCourseAll, R.id.tvCourseWen, R.id.tvCourseLi, R.id.tvOpenVIP, R.id.ivMenu,R.id.tvBack})
    public void onViewClicked(View view) {
        // The three tab cases all reset every tab, highlight the clicked one, set courseType and
        // reload the courses. The share case does nothing until homeBean has loaded.
        switch (view.getId()) {
            case R.id.tvCourseAll:
                DialogUtils.logDebug(TAG, "beidianji");
                resetCourseTabs();
                mTvCourseAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_gaokaocc_btn_bg_blue_enabled));
                mTvCourseAll.setTextColor(getResources().getColor(R.color.white));
                courseType = "0";
                loadCourseList();
                break;
            case R.id.tvCourseWen:
                resetCourseTabs();
                DialogUtils.logDebug(TAG, "beidianji");
                mTvCourseWen.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_gaokaocc_btn_bg_blue_enabled));
                mTvCourseWen.setTextColor(getResources().getColor(R.color.white));
                courseType = "1";
                loadCourseList();
                break;
            case R.id.tvCourseLi:
                resetCourseTabs();
                DialogUtils.logDebug(TAG, "beidianji");
                mTvCourseLi.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_gaokaocc_btn_bg_blue_enabled));
                mTvCourseLi.setTextColor(getResources().getColor(R.color.white));
                courseType = "2";
                loadCourseList();
                break;
            case R.id.tvOpenVIP:
                Intent intent = new Intent(this, VipActivity.class);
                startActivityForResult(intent, 1008);
                break;
            case R.id.ivMenu:
                if (homeBean != null && homeBean.getExtraData() != null) {
                    DialogUtils.showShareDialog(this, view, getString(R.string.hp_gaokaocc_course_share_text),
                            getString(R.string.hp_gaokaocc), homeBean.getExtraData().getUrl());
                }
                break;
            case R.id.tvBack:
                finish();
                break;
        }
    }

    /**
     * Returns all three course tabs to the unselected background and grey text, so a click handler
     * can then highlight just one.
     */
    public void resetCourseTabs() {
        mTvCourseAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_gaokaocc_btn_bg_enabled));
        mTvCourseAll.setTextColor(getResources().getColor(R.color.hp_gaokao_chongci_text_color_888888));
        mTvCourseWen.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_gaokaocc_btn_bg_enabled));
        mTvCourseWen.setTextColor(getResources().getColor(R.color.hp_gaokao_chongci_text_color_888888));
        mTvCourseLi.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_gaokaocc_btn_bg_enabled));
        mTvCourseLi.setTextColor(getResources().getColor(R.color.hp_gaokao_chongci_text_color_888888));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies video layout 1 again after a configuration change such as a rotation, matching
        // the layout set in onPrepared.
        mPvvHome.setVideoLayout(1);
        ScreenTool.reSetStatusBar(this);
    }

    /**
     * Moves the seek bar and the time labels to the player's state and returns the current
     * position in milliseconds. The local videoDuration hides the field until it is copied over
     * below.
     */
    private long updateProgress() {
        int currentPlayPosition = mPvvHome.getCurrentPosition(); // 当前播放的进度
        int videoDuration = mPvvHome.getDuration(); // 总进度

        if (mMediacontrollerSeekbar != null) {
            // Before the duration is known it can be 0, so the bar position is skipped to avoid a
            // division by zero. For example, 90000 ms of 600000 ms gives 150.
            if (videoDuration > 0) {
                // 使用长整型，避免中间运算结果越界
                long pos = 1000L * currentPlayPosition / videoDuration; // 用千比表示
                mMediacontrollerSeekbar.setProgress((int) pos);
            }
            int percent = mPvvHome.getBufferPercentage(); // 已缓冲的百分比
            // The buffer percentage is scaled to the same per-mille range, so 40 percent gives
            // 400.
            mMediacontrollerSeekbar.setSecondaryProgress(percent * 10);
        }
        this.videoDuration = videoDuration;
        if (mMediacontrollerTimeTotal != null)
            mMediacontrollerTimeTotal.setText(CommonUtils.formatDurationHms(this.videoDuration));
        if (mMediacontrollerTimeCurrent != null)
            mMediacontrollerTimeCurrent.setText(CommonUtils.formatDurationHms(currentPlayPosition));
        return currentPlayPosition;
    }

    /**
     * Pins the bar to its maximum and shows the full duration in both labels, so the display ends
     * exactly at the end even if the last timed refresh came earlier.
     */
    public void onPlaybackCompleted() { // 播放完成事件
        if (mMediacontrollerSeekbar != null) {
            mMediacontrollerSeekbar.setProgress(mMediacontrollerSeekbar.getMax());
        }
        this.videoDuration = mPvvHome.getDuration();
        if (mMediacontrollerTimeTotal != null)
            mMediacontrollerTimeTotal.setText(CommonUtils.formatDurationHms(this.videoDuration));
        if (mMediacontrollerTimeCurrent != null)
            mMediacontrollerTimeCurrent.setText(CommonUtils.formatDurationHms(this.videoDuration));
    }

    @Override
    protected void onDestroy() {
        // The progress runnable is removed before the player is destroyed, so no queued run reads
        // the destroyed view.
        uiHandler.removeCallbacks(progressRunnable);
        if (mPvvHome != null) {
            mPvvHome.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int rst, Intent data) {
        super.onActivityResult(requestCode, rst, data);

        // Request 1008 comes from the VIP screen and request 223 from the course chooser; a VIP
        // result after the chooser reloads both lists. Any other case, including either request
        // while the user is not a VIP, shows the open-VIP button.
        if (requestCode == 1008 && UserUtils.isVip(this)) {
            mTvOpenVIP.setVisibility(View.GONE);
        } else if (requestCode == 223 && UserUtils.isVip(this)) {
            loadCourseList();
            loadHomeData();
        } else {
            mTvOpenVIP.setVisibility(View.VISIBLE);
        }
    }
}
