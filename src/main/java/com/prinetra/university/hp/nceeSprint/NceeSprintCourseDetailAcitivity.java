/*
 * Shows one sprint course: it loads the course detail with its video catalog, plays the selected
 * catalog video in an embedded player, and reports watching progress to the server. initViews
 * binds the views, applies the member or non-member layout, starts a five-second progress timer
 * and fires the detail request. When that request succeeds, its handler fills the labels and the
 * catalog, picks the starting item, and only then calls initPlayer, which sets the video and
 * registers the gesture and controller callbacks. Catalog taps and the upvote and collection
 * toggles update shared fields such as selectedIndex, sectionId, sortIndex and the counts; the
 * timer reads the position fields when it builds each progress report. onDestroy stops the timer
 * and releases the player.
 */
package com.prinetra.university.hp.nceeSprint;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.danmaku.StringUtils;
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
import com.prinetra.university.hp.nceeSprint.adapter.GaokaoccCourseCatalogAdapter;
import com.prinetra.university.hp.nceeSprint.bean.NceeSprintCourseDetailBean;
import com.prinetra.university.mine.vip.VipActivity;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.view.MapRoundView;
import com.prinetra.university.view.MyListView;
import com.prinetra.university.view.baoliVideo.IjkVideoActicity;
import com.prinetra.university.view.baoliVideo.MediaController;
import com.prinetra.university.view.baoliVideo.PolyvPlayerFirstStartView;
import com.prinetra.university.view.baoliVideo.VideoViewContainer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class NceeSprintCourseDetailAcitivity extends MyActivity{
    @Bind(R.id.ijkVVGaokaoccDetail)
    IjkVideoView mPvvHome;
    @Bind(R.id.tvGaokaoccDetailHead)
    TextView mTvGaokaoccDetailHead;
    @Bind(R.id.tvGaokaoccDetailEffectTime)
    TextView mTvGaokaoccDetailEffectTime;
    @Bind(R.id.tvGaokaoccDetailCourseCount)
    TextView mTvGaokaoccDetailCourseCount;
    @Bind(R.id.tvGaokaoccDetailReadCount)
    TextView mTvGaokaoccDetailReadCount;
    @Bind(R.id.tvGaokaoccDetailCollectionCount)
    TextView mTvGaokaoccDetailCollectionCount;
    @Bind(R.id.tvGaokaoccDetailUpvoteCount)
    TextView mTvGaokaoccDetailUpvoteCount;
    @Bind(R.id.tvOpenVIP)
    TextView mTvOpenVIP;
    @Bind(R.id.mrvProgressLearn)
    MapRoundView mMrvProgressLearn;
    @Bind(R.id.tvGaokaoccLearnProgress)
    TextView mTvGaokaoccLearnProgress;
    @Bind(R.id.tvGaokaoccCatalog)
    TextView mTvGaokaoccCatalog;
    @Bind(R.id.ivGaokaoccCatalogBottomLine)
    ImageView mIvGaokaoccCatalogBottomLine;
    @Bind(R.id.llGaokaoccCatalog)
    LinearLayout mLlGaokaoccCatalog;
    @Bind(R.id.tvGaokaoccDetail)
    TextView mTvGaokaoccDetail;
    @Bind(R.id.ivGaokaoccDetailBotttomLine)
    ImageView mIvGaokaoccDetailBotttomLine;
    @Bind(R.id.llGaokaoccDetail)
    LinearLayout mLlGaokaoccDetail;
    @Bind(R.id.tvGaokaoccCourseDetail)
    TextView mTvGaokaoccCourseDetail;
    @Bind(R.id.ivGaokaoccCourseTeacher)
    ImageView mIvGaokaoccCourseTeacher;
    @Bind(R.id.rvGaokaoccCourseCatalog)
    MyListView mRvGaokaoccCourseCatalog;
    /**
     * Built once in initViews4. It uses the same default teacher picture while loading, for an
     * empty URL and on failure.
     */
    private DisplayImageOptions teacherImageOptions;

    @Bind(R.id.tvGaokaoccDetailUpvoteCount2)
    TextView mTvGaokaoccDetailUpvoteCount2;
    @Bind(R.id.llProgressLearn)
    LinearLayout mLlProgressLearn;
    @Bind(R.id.tvOpenVIP2)
    TextView mTvOpenVIP2;
    @Bind(R.id.llGaokaoccInclude)
    LinearLayout mLlGaokaoccInclude;
    @Bind(R.id.tvGaokaoccDetailCollectionCount2)
    TextView mTvGaokaoccDetailCollectionCount2;
    @Bind(R.id.loadingprogress)
    ProgressBar progressBar;
    @Bind(R.id.rlVideoContainer)
    VideoViewContainer rl;
    @Bind(R.id.rlButtom)
    RelativeLayout mRlButtom;
    @Bind(R.id.RlAll)
    RelativeLayout mRlAll;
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
     * Portrait size of the video container. The one-shot layout listener captures it and
     * exitFullScreen restores it; both values are 0 until the first layout pass.
     */
    private int containerWidth;
    private int containerHeight;
    /**
     * Created in initViews4 while catalogList is still null. It receives the real list through
     * setCatalogs after the detail loads.
     */
    private GaokaoccCourseCatalogAdapter catalogAdapter;

    private String courseId;        //当前播放的课程的id

    private NceeSprintCourseDetailBean courseDetail;
    private List<NceeSprintCourseDetailBean.ExtraDataBean.ListBean> catalogList;  //视频目录的集合
    /**
     * Set by onViewClicked just before upvoteCourse or cancelAction runs. Both requests send it as
     * the type parameter, and their result handlers read it again to choose which count and icon
     * to change.
     */
    private String actionType = "1";  //点赞:"1"，收藏:"2"
    /**
     * Seeded from info.getZc() after loading, then moved by one on each successful upvote or
     * cancel. It is not reloaded from the server, so the labels show this local figure.
     */
    private int upvoteCount;
    private int collectionCount;   //收藏数量
    private boolean isUpvoted; //是否已经点赞
    private boolean isCollected; //是否已经收藏
    private String	durationText;	//视频总时长
    private String currentTimeText;   //当前播放的时间
    //当前播放到的索引
    private int selectedIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ncee_sprint_course_deail;
    }

    /**
     * Order matters here. initViews4 binds the fields that everything else uses. The timer may
     * start before any data arrives, because its task sends nothing while catalogList is null. The
     * item listener only touches the list when an item is tapped.
     */
    @Override
    public void initViews() {
        initViews4();
        startProgressTimer();   //启动观看进度提交定时器
        loadCourseDetail();

        //设置目录项被选中变蓝
        setCatalogItemClickListener();
    }

    /**
     * After an initial 5-second delay, and then every 5 seconds, the task samples the player on
     * the Timer's own thread. It converts positions from milliseconds to whole seconds and sends a
     * report once the catalog has loaded and playback has moved past 0.
     */
    private void startProgressTimer() {
        progressTimerTask = new TimerTask() {
            @Override
            public void run() {
                if(mPvvHome!=null){
                    // Integer division truncates, so a position of 59_400 ms becomes "59".
                    currentTimeText = String.valueOf( mPvvHome.getCurrentPosition()/1000);
                    durationText = String.valueOf( mPvvHome.getDuration()/1000);
                    DialogUtils.logDebug("NceeSprintCourseDetailAcitivity", "timer执行中ntime="+ currentTimeText+ " tlen="+ durationText);
                    if(catalogList!=null && currentTimeText!=null && mPvvHome.getCurrentPosition()!=0) {
                        // When the position is within the last second, the report claims the full
                        // length. At 59_400 ms of a 60_000 ms video, 59 + 1 == 60, so ntime is
                        // sent as "60" rather than "59".
                        if(mPvvHome.getCurrentPosition()/1000 + 1 == mPvvHome.getDuration()/1000) {
                            currentTimeText = durationText;
                        }
                        reportStudyProgress();  //提交观看进度
                    }
                }
            }
        };
        progressTimer = new Timer();
        // Timer.schedule with a period runs at a fixed delay, so a slow run pushes the next one
        // back instead of bunching runs together.
        progressTimer.schedule(progressTimerTask, 5000, 5000);
        DialogUtils.logDebug("NceeSprintCourseDetailAcitivity", "timer开始执行");
    }

    /**
     * 设置目录项被选中变蓝
     */
    private void setCatalogItemClickListener() {
        // Selecting an item highlights it, records it as the current section and switches the
        // player to its vid. Access depends on membership and on the stored kcid.
        mRvGaokaoccCourseCatalog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only isVip is checked here. Non-members get the open-VIP alert for any position
                // after the first, and a tap on position 0 has no effect.
                if(!UserUtils.isVip(NceeSprintCourseDetailAcitivity.this)){
                	if (position > 0) {
                		DialogUtils.showAlertDialog(NceeSprintCourseDetailAcitivity.this, null,getString(R.string.hp_gaokaocc_please_open_vip), null);
                	}
                } else if(catalogList != null) {
                    // For members, items after the first also need the course id to appear in the
                    // stored kcid string (a substring check), unless that string is "-1". With the
                    // default "-2" and an ordinary id, only position 0 passes.
                    if(!(savedKcid.contains(courseId)) && !(savedKcid.equals("-1")) && position!=0){
                        DialogUtils.showAlertDialog(NceeSprintCourseDetailAcitivity.this, null,getString(R.string.hp_gaokaocc_not_bangding), null);
                    } else {
                        //设置当前蓝色状态
                        for (int i = 0 ; i < catalogList.size() ; i++) {
                            catalogList.get(i).setBlue(false);
                        }

                        // sortIndex takes the item's own sort value, not its position. A null or
                        // empty sort becomes 0, and a non-numeric one makes Integer.valueOf throw.
                        sortIndex = catalogList.get(position).getSort() == null || catalogList.get(position).getSort().equals("")?0:Integer.valueOf(catalogList.get(position).getSort());

                        catalogList.get(position).setBlue(true);
                        // From now on the timer's reports name this item as spid.
                        sectionId = catalogList.get(position).getId();

                        //点完以后被选中项变蓝
                        catalogAdapter.setCatalogs(catalogList);
                        catalogAdapter.notifyDataSetChanged();
                        selectedIndex = position;
                        // The current video is paused and both overlays are hidden before
                        // switching, so the controller and the start view do not stay over the new
                        // video.
                        if (mPvvHome.isPlaying()){
                            mPvvHome.pause();
                        }
                        if (mediaController != null && mediaController.isShowing()) {
                            mediaController.hide();
                        }
                        if (firstStartView != null) {
                            firstStartView.hide();
                        }

                        // setVid followed by start plays the tapped item straight away, without
                        // the first-start overlay.
                        if (catalogList != null && catalogList.size() > position){
                            mPvvHome.setVid(catalogList.get(position).getVid());
                            mPvvHome.start();
                        }
                    }
                } else {
                    // Reached by members when catalogList is still null, which is the case until a
                    // detail load succeeds.
                    DialogUtils.showAlertDialog(NceeSprintCourseDetailAcitivity.this, null,getString(R.string.hp_gaokaocc_not_data), null);
                }
            }
        });
    }
    private String savedKcid = "-2"; //sp中保存的kcid，未保存时为-2
    private int sortIndex = 0; //当前视频的sort值
    //绑定视图并按VIP状态初始化界面
	private void initViews4() {
        // Must run first: every @Bind field used below is null until this call.
        ButterKnife.bind(this);

        // Active members see the progress section, a blue start-learning button and the end date.
        // Everyone else sees the open-VIP prompt and a red button. onActivityResult repeats these
        // two branches.
        if (UserUtils.isVip(this) && !UserUtils.isVipExpired(this)) {
            mTvOpenVIP.setVisibility(View.GONE);
            mLlProgressLearn.setVisibility(View.VISIBLE);
            mTvOpenVIP2.setBackgroundResource(R.drawable.common_gaokaocc_btn_bg_blue_enabled);
            mTvOpenVIP2.setText(R.string.gaokaocc_start_learn);
            mTvGaokaoccDetailEffectTime.setVisibility(View.VISIBLE);
        } else {
            mTvOpenVIP.setVisibility(View.VISIBLE);
            mLlProgressLearn.setVisibility(View.GONE);
            mTvOpenVIP2.setBackgroundResource(R.drawable.hp_gaokaocc_red_button);
            mTvOpenVIP2.setText(R.string.hp_gaokaocc_button2);
            mTvGaokaoccDetailEffectTime.setVisibility(View.GONE);
        }

        // catalogList is still null at this point; the loaded list reaches the adapter later
        // through setCatalogs.
        catalogAdapter = new GaokaoccCourseCatalogAdapter(this, catalogList);
        mRvGaokaoccCourseCatalog.setAdapter(catalogAdapter);

        mTvTitle.setText(getString(R.string.hp_gaokaocc));
        mTvMore.setVisibility(View.GONE);

        teacherImageOptions = Constants.OPTIONS_BUILDER
                .showImageOnLoading(R.drawable.gaokaocc_teacher_big_default).showImageForEmptyUri(R.drawable.gaokaocc_teacher_big_default)
                .showImageOnFail(R.drawable.gaokaocc_teacher_big_default).build();

        setupLayoutListener();
	}

	//记录视频容器竖屏时的宽高
	private void setupLayoutListener() {
	    // The first global layout pass reports the container's real size; reading it earlier in
	    // initViews would give 0.
	    getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
	        @Override
	        public void onGlobalLayout() {
	            containerWidth = rl.getWidth();
	            containerHeight = rl.getHeight();

	            // removeOnGlobalLayoutListener exists from JELLY_BEAN (API 16); older versions
	            // only have removeGlobalOnLayoutListener. Removing the listener keeps later
	            // landscape layouts from overwriting the portrait size.
	            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener( this );
                } else {
                    getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener( this );
                }
	        }
	    });
	}

    private String sectionId; //当前视频的id
    /**
     * Key-to-text copy of the extraData.xue object. It is built during the detail request and
     * handed to the adapter as learned states.
     */
    private Map<String, String> xueMap;

    /**
	 * 获取课程详情
	 */
	private void loadCourseDetail() {
        // courseId and sortIndex come from the launching intent, and savedKcid falls back to "-2"
        // when preferences hold no kcid. They are read before the request because its URL and the
        // later item selection depend on them.
        courseId = getIntent().getStringExtra("kcid");
        savedKcid = ConfigPrefs.getInstance(this).getString("kcid", "-2");
        sortIndex = getIntent().getIntExtra("sort", 0);

		// doInBackground returns runRequest's Boolean, and onSuccess passes it to handleResult,
		// which fills the UI.
		new BackgroundTask(this) {

			@Override
			public void onSuccess(Object result) {
				handleResult((Boolean) result);
			}

			@Override
			public Object doInBackground() throws Exception {
				return runRequest();
			}

			public Boolean runRequest() throws Exception {
                DialogUtils.logDebug("NceeSprintCourseDetailAcitivity", ApiUrls.COURSE_DETAIL+"?kcid="+courseId);
                // The course id is sent as the kcid query parameter of a GET request.
                String mCourseDetailJson = HttpClientProvider.getHttpClient(getContext()).get(ApiUrls.COURSE_DETAIL+"?kcid="+courseId);
				DialogUtils.logDebug("NceeSprintCourseDetailAcitivity", mCourseDetailJson);
                //去掉BOM头
                if (mCourseDetailJson != null) {
                    // A leading U+FEFF byte order mark is stripped so that the JSON parsers see
                    // text starting at '{'.
                    if (mCourseDetailJson.startsWith("\ufeff")) {
                        mCourseDetailJson = mCourseDetailJson.substring(1);
                    }
                }
                if (mCourseDetailJson != null) {
                    JSONObject mJsonObject = new JSONObject(mCourseDetailJson);
                    // getJSONObject throws JSONException when extraData or xue is missing, which
                    // ends runRequest before the Gson step.
                    JSONObject mExtraDataObject = mJsonObject.getJSONObject("extraData");
                    JSONObject mobject = mExtraDataObject.getJSONObject("xue");
                    if (mobject != null) {
                        //记录extraData.xue中的键值
                        xueMap = new HashMap<>();
                        Iterator<?> it = mobject.keys();
                        String finalKey;
                        // Every key of xue is copied with its value read as a string; a duplicate
                        // key cannot occur because JSON object keys come from one object.
                        while (it.hasNext()) {
                            String key = it.next().toString();
                            finalKey = key;
                            String value = mobject.getString(key);
                            xueMap.put(finalKey, value);
                        }
                    }

                }
                DialogUtils.logDebug("NceeSprintCourseDetailAcitivity", "2" + mCourseDetailJson);
                Gson mGson = new Gson();
                Type mType = new TypeToken<NceeSprintCourseDetailBean>() {
                }.getType();
                // Gson maps the same stripped text onto NceeSprintCourseDetailBean for the fields
                // used by handleResult.
                courseDetail = mGson.fromJson(mCourseDetailJson, mType);
                // Success requires code "200" and a non-null extraData.
                return "200".equals(courseDetail.getCode()) && (courseDetail != null && courseDetail.getExtraData() != null);
			}

			public void handleResult(Boolean success) {
                NceeSprintCourseDetailBean.ExtraDataBean.InfoBean info = courseDetail.getExtraData().getInfo();
				if (success && info != null) {
                    // iszan or issc equal to "1" marks the course as already upvoted or collected.
                    // Any other value, including null, shows the grey default icon and leaves the
                    // flag false.
                    if(courseDetail.getExtraData().getIszan() != null && courseDetail.getExtraData().getIszan().equals("1")) {
                        isUpvoted = true;
                        mTvGaokaoccDetailUpvoteCount2.setTextColor(getResources().getColor((R.color.hp_gaokao_chongci_detail_color_blue_tab_6b82f2)));
                        mTvGaokaoccDetailUpvoteCount2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.gaokaocc_already_upvote), null, null, null);
                    }else {
                        mTvGaokaoccDetailUpvoteCount2.setTextColor(getResources().getColor((R.color.hp_gaokao_chongci_line_color_aaaaaa)));
                        mTvGaokaoccDetailUpvoteCount2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.gaokaocc_upvote), null, null, null);
                        isUpvoted = false;
                    }

                    if(courseDetail.getExtraData().getIssc() != null && courseDetail.getExtraData().getIssc().equals("1")) {
                        mTvGaokaoccDetailCollectionCount2.setTextColor(getResources().getColor(R.color.hp_gaokao_chongci_detail_color_blue_tab_6b82f2));
                        mTvGaokaoccDetailCollectionCount2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.gaokaocc_already_collection), null, null, null);
                        isCollected = true;
                    }else {
                        mTvGaokaoccDetailCollectionCount2.setTextColor(getResources().getColor(R.color.hp_gaokao_chongci_line_color_aaaaaa));
                        mTvGaokaoccDetailCollectionCount2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.gaokaocc_collection_count), null, null, null);
                        isCollected = false;
                    }

					// A null or empty title shows "--".
					mTvGaokaoccDetailHead.setText(StringUtils.isEmpty(info.getTitle()) ? "--" : info.getTitle());
                    if (courseDetail.getExtraData().getEdate() != null) {
                        mTvGaokaoccDetailEffectTime.setText(getString(R.string.gaokaocc_end_time,courseDetail.getExtraData().getEdate()));
                    }
                    // The counts are copied into fields so that later toggles can adjust them
                    // locally.
                    collectionCount = info.getSc();
                    upvoteCount = info.getZc();

                    mTvGaokaoccDetailCourseCount.setText(getString(R.string.gaokaocc_course_count,info.getTotal()));
                    // Both collection labels use the gaokaocc_course_learn_count format and both
                    // upvote labels the gaokaocc_course_people format, so each pair shows the same
                    // number.
                    mTvGaokaoccDetailCollectionCount.setText(getString(R.string.gaokaocc_course_learn_count,collectionCount));
                    mTvGaokaoccDetailCollectionCount2.setText(getString(R.string.gaokaocc_course_learn_count,collectionCount));
                    mTvGaokaoccDetailReadCount.setText(getString(R.string.gaokaocc_course_people,info.getLiulan()));
                    mTvGaokaoccDetailUpvoteCount.setText(getString(R.string.gaokaocc_course_people,upvoteCount));
                    mTvGaokaoccDetailUpvoteCount2.setText(getString(R.string.gaokaocc_course_people,upvoteCount));
                    // Animates the progress ring from 0, passing extraData.wan together with the
                    // total count plus one.
                    mMrvProgressLearn.animateTo(0f, courseDetail.getExtraData().getWan(), info.getTotal()+1);

                    mTvGaokaoccCourseDetail.setText(info.getContent());
                    // The teacher photo URL is the shared image prefix followed by the teacher's
                    // head path; teacherImageOptions supplies the placeholders.
                    ImageLoader.getInstance().displayImage(Constants.IMAGE_URL_PREFIX + courseDetail.getExtraData().getLaoshi().getHead(), mIvGaokaoccCourseTeacher, teacherImageOptions);

                    // catalogList is assigned only here. The item listener and the progress timer
                    // both read this same field.
                    catalogList = courseDetail.getExtraData().getList();
                    catalogAdapter.setCatalogs(catalogList);
                    catalogAdapter.setLearnedStates(xueMap);
                    catalogAdapter.notifyDataSetChanged();

                    // A non-zero sort extra is used as a list index. Sort 3 with 5 items
                    // highlights index 3, while sort 7 with 5 items falls back to index 0, and
                    // sortIndex itself stays 7. A zero or missing sort picks index 0.
                    if (sortIndex != 0) {
                        selectedIndex = sortIndex;
                        if (selectedIndex >= 0 && catalogList.size() > selectedIndex) {
                            catalogList.get(selectedIndex).setBlue(true);
                            sectionId = catalogList.get(selectedIndex).getId();
                        } else if (catalogList.size()>0) {
                            selectedIndex = 0;
                            sectionId = catalogList.get(0).getId();
                            catalogList.get(0).setBlue(true);
                        }
                    } else if (catalogList.size()>0) {
                        sectionId = catalogList.get(0).getId();
                        catalogList.get(0).setBlue(true);
                    }


                    // The player is configured only after the list and selectedIndex are ready,
                    // because initPlayer loads catalogList.get(selectedIndex).
                    initPlayer();
				}
			}
		}
		.execute();
	}

	private String defaultVid = "7575a46388d565053cc62e32d61ddcf4_7";

	/**
	 * Changed only by the controller's start-now toggle. initPlayer reads it once to choose
	 * between starting playback and creating the first-start view.
	 */
	private boolean autoStart = false;//是否自动播放

	/**
	 * Created in startProgressTimer and cancelled together with its task in onDestroy.
	 */
	private Timer progressTimer;
	private TimerTask progressTimerTask;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

    /**
     * The eight ids match the listeners in the generated binder; ivMenu has no case and falls to
     * default. The VIP intent is built on every click, but only the two open-VIP branches use it.
     * Its request code 1008 is the one onActivityResult checks.
     */
    @OnClick({R.id.tvBack, R.id.tvOpenVIP, R.id.llGaokaoccCatalog, R.id.llGaokaoccDetail, R.id.tvOpenVIP2, R.id.tvGaokaoccDetailUpvoteCount2, R.id.tvGaokaoccDetailCollectionCount2, R.id.ivMenu})
	public void onViewClicked(View view) {
        Intent mIntent = new Intent(this, VipActivity.class);
		switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvOpenVIP:
                // Opens the VIP page only when the user is not a member or the membership has
                // expired.
                if (!UserUtils.isVip(this) || UserUtils.isVipExpired(this)) {
                    // 跳转到VIP页面
                    startActivityForResult(mIntent, 1008);
                }
                break;

            // The two tabs swap which underline shows and whether the catalog list or the
            // description block is visible.
            case R.id.llGaokaoccCatalog:
                mIvGaokaoccCatalogBottomLine.setVisibility(View.VISIBLE);
                mIvGaokaoccDetailBotttomLine.setVisibility(View.GONE);
                mLlGaokaoccInclude.setVisibility(View.GONE);
                mRvGaokaoccCourseCatalog.setVisibility(View.VISIBLE);
                break;
            case R.id.llGaokaoccDetail:
                mIvGaokaoccCatalogBottomLine.setVisibility(View.GONE);
                mIvGaokaoccDetailBotttomLine.setVisibility(View.VISIBLE);
                mLlGaokaoccInclude.setVisibility(View.VISIBLE);
                mRvGaokaoccCourseCatalog.setVisibility(View.GONE);
                break;
            case R.id.tvGaokaoccDetailUpvoteCount2:
                // The same button toggles: isUpvoted chooses between cancel and add. actionType is
                // set first because both requests send it and their result handlers read it.
                if (courseDetail != null) {
                    actionType = "1";
                    if(isUpvoted) {
                        cancelAction();
                    }else upvoteCourse();
                }
                break;
            case R.id.tvGaokaoccDetailCollectionCount2:
                if (courseDetail != null) {
                    // Type "2" makes the shared request methods update the collection count and
                    // icons instead of the upvote ones.
                    actionType = "2";
                    if(isCollected) {
                        cancelAction();
                    }else upvoteCourse();
                }
                break;
            case R.id.tvOpenVIP2:
                // For members this button starts learning. If the video is already playing it goes
                // full screen. If the player reports prepared state it shows an alert. Otherwise
                // it hides the overlays and starts playback.
                if (!UserUtils.isVip(this) || UserUtils.isVipExpired(this)) {
                    // 跳转到VIP页面
                    startActivityForResult(mIntent, 1008);
                } else {
                    //开始学习
                    if (mPvvHome != null && mPvvHome.isPlaying()) {
                        enterFullScreen();
                        // return skips the start logic below, since a playing video only needs the
                        // full-screen switch.
                        return;
                    }

                    if (mPvvHome != null) {
                        if (mPvvHome.isPreparedState()) {
                            DialogUtils.showAlertDialog(this, null, "视频还未准备好", null);
                            return;
                        }

                        if (mediaController != null && mediaController.isShowing()) {
                            mediaController.hide();
                        }
                        if (firstStartView != null) {
                            firstStartView.hide();
                        }
                        mPvvHome.start();
                    }
                }
                break;
            default:
                break;
        }
	}

    /**
     * 点赞或收藏课程
     */
    public void upvoteCourse() {
        // Posts kcid and the current actionType, then shows the server's message in a dialog
        // whatever the code. On "200" the matching count rises by one and its button turns blue;
        // the detail is not reloaded.
        new BackgroundTask(this) {
            @Override
            public void onSuccess(Object result) {
                handleResult((Boolean) result);
            }

            @Override
            public Object doInBackground() throws Exception {
                return runRequest();
            }

            public Boolean runRequest() throws Exception {
                DialogUtils.logDebug("NceeSprintCourseDetailAcitivity", ApiUrls.COURSE_UPVOTE);
                Map<String, String> params = new HashMap<>();
                params.put("kcid", courseId);
                params.put("type", actionType);
                String mUpvoteObjectString = HttpClientProvider.getHttpClient(getContext()).post(ApiUrls.COURSE_UPVOTE, params);

                DialogUtils.logDebug("NceeSprintCourseDetailAcitivity", mUpvoteObjectString);
                if (mUpvoteObjectString != null) {
                    if (mUpvoteObjectString.startsWith("\ufeff")) {
                        mUpvoteObjectString = mUpvoteObjectString.substring(1);
                    }
                }

                // A null or non-JSON response makes this constructor throw, so runRequest ends
                // without a result.
                JSONObject mJsonObject = new JSONObject(mUpvoteObjectString);
                String code = mJsonObject.getString("code");
                String message = mJsonObject.getString("message");
                DialogUtils.showAlertDialog(getContext(), null, message, null);

                return "200".equals(code);
            }

            public void handleResult(Boolean success) {
                if (success) {
                    if(actionType.equals("1")) {
                        // Example: 12 upvotes become 13, and both upvote labels show 13.
                        upvoteCount++;
                        mTvGaokaoccDetailUpvoteCount.setText(getString(R.string.gaokaocc_course_people,upvoteCount));
                        mTvGaokaoccDetailUpvoteCount2.setText(getString(R.string.gaokaocc_course_people,upvoteCount));
                        isUpvoted = true;
                        mTvGaokaoccDetailUpvoteCount2.setTextColor(getResources().getColor((R.color.hp_gaokao_chongci_detail_color_blue_tab_6b82f2)));
                        mTvGaokaoccDetailUpvoteCount2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.gaokaocc_already_upvote), null, null, null);
                    } else {
                        collectionCount++;
                        mTvGaokaoccDetailCollectionCount.setText(getString(R.string.gaokaocc_course_learn_count,collectionCount));
                        mTvGaokaoccDetailCollectionCount2.setText(getString(R.string.gaokaocc_course_learn_count,collectionCount));
                        isCollected = true;
                        mTvGaokaoccDetailCollectionCount2.setTextColor(getResources().getColor(R.color.hp_gaokao_chongci_detail_color_blue_tab_6b82f2));
                        mTvGaokaoccDetailCollectionCount2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.gaokaocc_already_collection), null, null, null);
                    }
                }
            }
        }
        .execute();
    }
    /**
     * 取消点赞或收藏
     */
    public void cancelAction() {
        // courseId is read again from the intent, which holds the same kcid that loadCourseDetail
        // read.
        courseId=getIntent().getStringExtra("kcid");
        new BackgroundTask(this) {

            @Override
            public void onSuccess(Object result) {
                handleResult((Boolean) result);
            }

            @Override
            public Object doInBackground() throws Exception {
                return runRequest();
            }

            public Boolean runRequest() throws Exception {
                Map<String, String> params = new HashMap<>();
                params.put("kcid", courseId);
                params.put("type", actionType);
                // Goes to COURSE_CANCEL_UPVOTE with the same kcid and type parameters that
                // upvoteCourse sends.
                String mUpvoteObjectString = HttpClientProvider.getHttpClient(getContext()).post(ApiUrls.COURSE_CANCEL_UPVOTE, params);
                DialogUtils.logDebug("NceeSprintCourseDetailAcitivity", ApiUrls.COURSE_UPVOTE+"?kcid="+courseId+"&type="+actionType);
                DialogUtils.logDebug("NceeSprintCourseDetailAcitivity", mUpvoteObjectString);
                if (mUpvoteObjectString != null) {
                    if (mUpvoteObjectString.startsWith("\ufeff")) {
                        mUpvoteObjectString = mUpvoteObjectString.substring(1);
                    }
                }
                JSONObject mJsonObject = new JSONObject(mUpvoteObjectString);
                String code = mJsonObject.getString("code");
                String message = mJsonObject.getString("message");
                DialogUtils.showAlertDialog(getContext(), null, message, null);
                return "200".equals(code);
            }

            public void handleResult(Boolean success) {
                if (success) {
                    if(actionType.equals("1")) {
                        isUpvoted = false;
                        // The count never goes below 0. At 0 the labels stay as they are, while
                        // the flag and icon still switch to the not-upvoted state.
                        if(upvoteCount != 0) {
                            upvoteCount--;
                            mTvGaokaoccDetailUpvoteCount.setText(getString(R.string.gaokaocc_course_people,upvoteCount));
                            mTvGaokaoccDetailUpvoteCount2.setText(getString(R.string.gaokaocc_course_people,upvoteCount));
                        }
                        mTvGaokaoccDetailUpvoteCount2.setTextColor(getResources().getColor((R.color.hp_gaokao_chongci_line_color_aaaaaa)));
                        mTvGaokaoccDetailUpvoteCount2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.gaokaocc_upvote), null, null, null);
                    } else {
                        // The collection branch follows the same floor at 0 as the upvote branch
                        // above.
                        if(collectionCount != 0) {
                            collectionCount--;
                            mTvGaokaoccDetailCollectionCount.setText(getString(R.string.gaokaocc_course_learn_count,collectionCount));
                            mTvGaokaoccDetailCollectionCount2.setText(getString(R.string.gaokaocc_course_learn_count,collectionCount));
                        }
                        isCollected = false;
                        mTvGaokaoccDetailCollectionCount2.setTextColor(getResources().getColor((R.color.hp_gaokao_chongci_line_color_aaaaaa)));
                        mTvGaokaoccDetailCollectionCount2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.gaokaocc_collection_count), null, null, null);
                    }
                }
            }
        }.execute();
    }

	/**
	 * 提交当前视频的观看进度
	 */
	public void reportStudyProgress() {
        // Called only from the progress timer. It sends the position fields as the timer last set
        // them, for the currently selected section.
        BackgroundTask<Boolean> task =  new BackgroundTask(this) {
            @Override
            public void onSuccess(Object result) {
                handleResult((Boolean) result);
            }

            @Override
            public Object doInBackground() throws Exception {
                return runRequest();
            }

            public Boolean runRequest() throws Exception {
                // tlen and ntime are whole seconds as text, spid is the selected item's id, and
                // sort is sortIndex.
                DialogUtils.logDebug("NceeSprintCourseDetailAcitivity", ApiUrls.STUDY_PROGRESS+"?kcid="+courseId+"&spid="+sectionId+"&tlen="+durationText+"&ntime="+currentTimeText+"&sort="+sortIndex);
                Map<String, String> params = new HashMap<>();
                params.put("kcid", courseId);
                params.put("spid", sectionId);
                params.put("tlen", durationText);
                params.put("ntime", currentTimeText);
                params.put("sort", String.valueOf(sortIndex));
                String mReportObjectString = HttpClientProvider.getHttpClient(getContext()).post(ApiUrls.STUDY_PROGRESS, params);

                DialogUtils.logDebug("NceeSprintCourseDetailAcitivity", mReportObjectString);
                if (mReportObjectString != null) {
                    if (mReportObjectString.startsWith("\ufeff")) {
                        mReportObjectString = mReportObjectString.substring(1);
                    }
                }

                JSONObject mJsonObject = new JSONObject(mReportObjectString);
                String mCode = mJsonObject.getString("code");
                return "200".equals(mCode);
            }

            // The result is not used; the next timer tick sends a fresh report either way.
            public void handleResult(Boolean success) {

            }
        };
        // The progress display is turned off for this periodic request.
        task.setShowProgress(false);
        task.execute();
	}

	/**
	 * Created once at the end of initPlayer when autoStart is false. onPrepared shows it over rl,
	 * and item taps, the start button and configuration changes hide it.
	 */
	private PolyvPlayerFirstStartView firstStartView = null;
	private boolean pausedByUser = false;//暂停时为true，播放时为false
	private int seekPosition = 0;//手势滑动快进快退的目标位置(毫秒)
    @Bind(R.id.srt)
    TextView mSrt;

	/**
	 * Requires catalogList and selectedIndex to be set. It loads the selected vid, registers every
	 * player callback, builds the media controller, and finally either starts playback or prepares
	 * the first-start overlay.
	 */
	private void initPlayer() {
        final IjkVideoActicity.PlayType playType = IjkVideoActicity.PlayType.vid;

        if (catalogList!=null && catalogList.size()>0){
            mPvvHome.setVid(catalogList.get(selectedIndex).getVid());
        }
        // progressBar becomes the player's buffering indicator.
        mPvvHome.setMediaBufferingIndicator( progressBar );

        mPvvHome.setOnPreparedListener( new OnPreparedListener() {
			@Override
			public void onPrepared(IMediaPlayer mp) {
                // Once prepared, the video is laid out with mode 1 and held paused, so nothing
                // plays until the user presses start.
                mPvvHome.setVideoLayout(1);
				mPvvHome.pause( true ); // 准备好后暂停视频

				//显示第一次开始视图
				if (playType == IjkVideoActicity.PlayType.vid && mPvvHome.getVideo()!=null
					&& mPvvHome.getVideo().getVid()!=null  && firstStartView!=null) {
					// The start overlay is shown only when the video and its vid are known and the
					// overlay already exists.
					firstStartView.show( rl, mPvvHome.getVideo().getVid() );
				}

				if (pausedByUser)	//准备期间用户已暂停时保持暂停
					mPvvHome.pause( true );
				String.format("是否在线播放 %b", !mPvvHome.isLocalPlay());
			}
		} );

		mPvvHome.setOnVideoStatusListener(new PolyvVideoView.OnVideoStatusListener() {
			@Override
			public void onStatus(int status) {
			}
		});
		
		// Each known error reason maps to its own message shown through showMessage; any other
		// reason shows nothing. The listener returns true for every reason.
		mPvvHome.setOnVideoPlayErrorLisener( new PolyvVideoView.OnVideoPlayErrorLisener() {
			@Override
			public boolean onVideoPlayError( IjkVideoView.ErrorReason reason ) {
				switch ( reason.getType() ) {
				case BITRATE_ERROR:
					showMessage("设置的码率错误");
					break;
				case CAN_NOT_CHANGE_BITRATE:
					showMessage("未开始播放视频不能切换码率");
					break;
				case CAN_NOT_CHANGE_HLS_SPEED:
					showMessage("未开始播放视频不能切换播放速度");
					break;
				case CHANGE_EQUAL_BITRATE:
					showMessage("切换码率相同");
					break;
				case CHANGE_EQUAL_HLS_SPEED:
					showMessage("切换播放速度相同");
					break;
				case HLS_15X_URL_ERROR:
					showMessage("1.5倍当前码率视频正在编码中");
					break;
				case HLS_15X_ERROR:
					showMessage("视频不支持1.5倍当前码率播放");
					break;
				case HLS_15X_INDEX_EMPTY:
					showMessage("视频不支持1.5倍自动码率播放");
					break;
				case HLS_SPEED_TYPE_NULL:
					showMessage("请设置播放速度");
					break;
				case LOCAL_VIEWO_ERROR:
					showMessage("本地视频文件损坏");
					break;
				case M3U8_15X_LINK_NUM_ERROR:
					showMessage("HLS 1.5倍播放地址服务器数据错误");
					break;
				case M3U8_LINK_NUM_ERROR:
					showMessage("HLS 播放地址服务器数据错误");
					break;
				case MP4_LINK_NUM_ERROR:
					showMessage("MP4 播放地址服务器数据错误");
					break;
				case NETWORK_DENIED:
					showMessage("无法连接网络");
					break;
				case NOT_LOCAL_VIDEO:
					showMessage("找不到本地下载的视频文件，请连网后重新下载或播放");
					break;
				case NOT_PERMISSION:
					showMessage("没有权限，不能播放该视频");
					break;
				case OUT_FLOW:
					showMessage("流量超标");
					break;
				case QUESTION_JSON_ERROR:
					showMessage("问答数据加载为空");
					break;
				case QUESTION_JSON_PARSE_ERROR:
					showMessage("问答数据格式化错误");
					break;
				case LOADING_VIDEO_ERROR:
					showMessage("视频信息加载过程中出错");
					break;
				case START_ERROR:
					showMessage("开始播放视频错误，请重试");
					break;
				case TIMEOUT_FLOW:
					showMessage("账号过期");
					break;
				case USER_TOKEN_ERROR:
					showMessage("没有设置用户数据");
					break;
				case VIDEO_NULL:
					showMessage("视频信息为空");
					break;
				case VIDEO_STATUS_ERROR:
					showMessage("视频状态错误");
					break;
				case VID_ERROR:
					showMessage("视频播放信息获取失败");
					break;
				default:
					break;
				}
				return true;
			}

			
		} );
		
		// Any low-level player error shows one generic message. Returning true marks the error as
		// handled, so the player does not go on to its completion callback.
		mPvvHome.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(IMediaPlayer media, int what, int extra) {
				//播放异常捕捉
				showMessage("播放异常，请稍后再试");
				return true;
			}
		});
		
		mPvvHome.setOnPlayPauseListener( new PolyvVideoView.OnPlayPauseListener() {
			
			@Override
			public void onPlay() {
				// pausedByUser follows the last play or pause event; onPrepared reads it to keep a
				// video paused when the user paused it during preparation.
				pausedByUser = false;
			}
			
			@Override
			public void onPause() {
				if(mPvvHome!=null){
				}
				pausedByUser = true;
			}
			
			@Override
			public void onCompletion() {
				// mediaController is assigned later in this method, before playback can complete.
				// At completion its bar is set to the maximum.
				mediaController.setProgressMax();
			}
		} );
		
		//单击事件
		mPvvHome.setClick( new PolyvVideoView.Click() {
			
			@Override
			public void callback(boolean isStart, boolean isEnd) {
				DialogUtils.logDebug("NceeSprintCourseDetailAcitivity", "haotong");
				DialogUtils.logDebug("NceeSprintCourseDetailAcitivity", String.valueOf(mediaController.isShowing()));
				// A single tap on the video shows or hides the controller.
				mediaController.toggleVisiblity();
			}
		} );

		//左上、左下、右上、右下上下滑动事件
		mPvvHome.setLeftUp( new PolyvVideoView.LeftUp() {
			
			@Override
			public void callback(boolean isStart, boolean isEnd) {
				// Each upward drag step adds 5 to brightness, capped at 100; from 98, one step
				// gives 100. Downward steps subtract 5, floored at 0.
				int brightness	= mPvvHome.getBrightness()+ 5;
				brightness 		= brightness<=100? brightness:100;
				mPvvHome.setBrightness(brightness);
			}
		} );
		
		mPvvHome.setLeftDown( new PolyvVideoView.LeftDown() {
			
			@Override
			public void callback(boolean isStart, boolean isEnd) {
				int brightness	= mPvvHome.getBrightness()- 5;
				brightness 		= brightness<0? 0:brightness;
				mPvvHome.setBrightness(brightness);
			}
		} );
		
		mPvvHome.setRightUp( new PolyvVideoView.RightUp() {
			
			@Override
			public void callback(boolean isStart, boolean isEnd) {
				// Volume moves in steps of 10 within 0 to 100: 95 + 10 is capped at 100, and 5 -
				// 10 is floored at 0.
				int volume		= mPvvHome.getVolume()+ 10;
				volume		 	= volume<=100? volume:100;
				mPvvHome.setVolume(volume);
			}
		} );
		
		mPvvHome.setRightDown( new PolyvVideoView.RightDown() {
			
			@Override
			public void callback(boolean isStart, boolean isEnd) {
				int volume		= mPvvHome.getVolume()- 10;
				volume		 	= volume<0? 0:volume;
				mPvvHome.setVolume(volume);
			}
		} );
		
		//左滑动、右滑动
		mPvvHome.setSwipeLeft( new PolyvVideoView.SwipeLeft() {
			
			@Override
			public void callback(boolean isStart, boolean isEnd ) {
				DialogUtils.logDebug("NceeSprintCourseDetailAcitivity", "左滑动"+String.valueOf(mediaController.isShowing()));

				//每次快退10秒，当手指离开屏幕时，才触发真正的快退操作
				if ( seekPosition == 0 ) {
					// seekPosition 0 means no swipe is in progress, so the first callback of a
					// gesture starts from the current position.
					seekPosition = mPvvHome.getCurrentPosition();
				}
				
				// Intermediate callbacks only move the target back 10 s. The seek happens once, on
				// the end callback, clamped at 0, and the target is then reset. Example: from
				// 45_000 ms, two moves give 25_000, and the end callback seeks there.
				if (isEnd) {
				 	if (seekPosition < 0) {
						seekPosition = 0;
					}
					mPvvHome.seekTo( seekPosition );
					seekPosition = 0;
				} else {
					seekPosition -= 10 * 1000;
				}
				
			}
		} );
		
		mPvvHome.setSwipeRight( new PolyvVideoView.SwipeRight() {
			
			@Override
			public void callback(boolean isStart, boolean isEnd ) {
				DialogUtils.logDebug("NceeSprintCourseDetailAcitivity", "滑动"+String.valueOf(mediaController.isShowing()));
				
				//每次快进10秒，当手指离开屏幕时，才触发真正的快进操作
				if ( seekPosition == 0 )
					seekPosition = mPvvHome.getCurrentPosition();
				
				if (isEnd) {
					// Forward swipes mirror this but clamp to the duration. From 55_000 ms in a
					// 60_000 ms video, two moves give 75_000, which the end callback clamps to
					// 60_000.
					if (seekPosition > mPvvHome.getDuration()) {
						seekPosition = mPvvHome.getDuration();
					}
					mPvvHome.seekTo( seekPosition );
					seekPosition = 0;
				} else {
					seekPosition += 10 * 1000;
				}
			}
		} );
		
		mPvvHome.setOnInfoListener(new IMediaPlayer.OnInfoListener()
			{
				@Override
				public boolean onInfo(IMediaPlayer mp, int what, int extra)
				{
					switch (what)
					{
						// When buffering ends, the controller's time is set to the real position.
						// Returning false reports the info as not consumed.
						case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
							mediaController.setNewtime(mPvvHome.getCurrentPosition());
							break;
						default:
							break;
					}
					return false;
				}
			});
		
		// The controller is created only here, so every callback above that touches
		// mediaController relies on initPlayer having run. Anchoring it to the video view places
		// it over the video.
		mediaController = new com.prinetra.university.view.baoliVideo.MediaController( this, false );
		mediaController.setIjkVideoView(mPvvHome );
		//设置显示到屏幕锚
		mediaController.setAnchorView(mPvvHome );
		mediaController.setInstantSeeking( false );
		mPvvHome.setMediaController(mediaController);
		
		//横竖屏幕切换
		mediaController.setOnBoardChangeListener(new com.prinetra.university.view.baoliVideo.MediaController.OnBoardChangeListener() {
			
			// Go by the calls: onPortrait enters full screen and onLandscape leaves it.
			@Override
			public void onPortrait() {
				enterFullScreen();
			}
			
			@Override
			public void onLandscape() {
				exitFullScreen();
			}
		});



		mediaController.setOnResetViewListener(new MediaController.OnResetViewListener() {
			@Override
			public void onReset() {
			}
		});

		mediaController.setOnUpdateStartNow(new MediaController.OnUpdateStartNow() {
			@Override
			public void onUpdate(boolean isChecked){
				// The start-now toggle affects the next initPlayer run, which is when autoStart is
				// read.
				autoStart = isChecked;
			}
		});

		
		// playType is fixed to vid above, so this switch always takes the vid branch and sets the
		// selected video again at 1x HLS speed.
		switch (playType) {
		case vid:
			if (catalogList!=null && catalogList.size()>0)
				mPvvHome.setVid( catalogList.get(selectedIndex).getVid(),false, Video.HlsSpeedType.SPEED_1X );
			break;
		default:
			break;
		}

		// rl receives the video view before playback starts or the start overlay is set up.
		rl.setVideoView( mPvvHome );
		ScreenTool.setHideStatusBarListener(this,2000);
		// With autoStart false, the first-start view is created once. Its start button plays the
		// video and hides the overlay.
		if(autoStart) {
			mPvvHome.start();
		} else if (playType == IjkVideoActicity.PlayType.vid && firstStartView == null ) {
			firstStartView = new PolyvPlayerFirstStartView( this );
			firstStartView.setCallback( new PolyvPlayerFirstStartView.Callback() {
				@Override
				public void onClickStart() {
					mPvvHome.start();
					firstStartView.hide(); 
				}
			} );
		} 
	}

	// 进入全屏显示
	public void enterFullScreen() {
		// Hides the bottom bar, forces landscape and lets the container fill its parent;
		// exitFullScreen undoes all three.
		mRlButtom.setVisibility(View.GONE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		ScreenTool.getNormalWH(this);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		rl.setLayoutParams(lp1);
	}
	
	// 退出全屏显示
	public void exitFullScreen() {
		mRlButtom.setVisibility(View.VISIBLE);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// Uses the size captured by the layout listener; if that capture has not happened yet,
		// both values are 0.
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(containerWidth, containerHeight);//这里设置竖屏的值
		rl.setLayoutParams(lp2);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The video is laid out again with mode 1 for the new size, and the controller is hidden.
		// A start overlay that is showing is hidden and refreshed rather than reshown.
		mPvvHome.setVideoLayout( 1 );
		mediaController.hide();
		ScreenTool.reSetStatusBar(this);
		if (firstStartView!=null && firstStartView.isShowing()) {
			firstStartView.hide();
			firstStartView.refresh();
		}
	}

	/**
	 * Created while the activity is constructed, so it is bound to that thread's looper, and its
	 * dialogs appear there whichever thread called showMessage.
	 */
	private Handler messageHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			AlertDialog.Builder builder = new AlertDialog.Builder(NceeSprintCourseDetailAcitivity.this);
			builder.setTitle("提示");
			builder.setMessage(msg.getData().getString("msg"));
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					dialogInterface.dismiss();
				}
			});
			// Not cancelable, so the dialog closes only through its confirm button.
			builder.setCancelable(false);
			builder.show();

		}
	};
	/**
	 * Wraps the text in a Bundle under "msg", the key that handleMessage reads back.
	 */
	private void showMessage(String msg){
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("msg", msg);
		message.setData(bundle);
		messageHandler.sendMessage(message);
	}
	
	/**
	 * Assigned only in initPlayer, so it stays null until the course detail has loaded; onKeyDown
	 * checks for that.
	 */
	private com.prinetra.university.view.baoliVideo.MediaController mediaController;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The controller gets the first chance at each key event; only keys it does not consume
		// reach the default handling.
		if (mediaController != null && mediaController.dispatchKeyEvent(event))
			return true;
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed runs first. The player is then destroyed and the overlay hidden,
		// steps that onDestroy repeats.
		super.onBackPressed();
		if(mPvvHome!=null)
			mPvvHome.destroy();
		if (firstStartView!=null)
			firstStartView.hide();
	}
	
	//进入后台时暂停播放
	private boolean wasPlayingOnStop;
	@Override
	protected void onStop() {
		super.onStop();
		// Records whether the video was playing and pauses it when the activity leaves the screen.
		if(mPvvHome!=null&&mPvvHome.isPlayState()){
			wasPlayingOnStop=true;
			mPvvHome.pause();
		}else{
			wasPlayingOnStop=false;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both the Timer and its task are cancelled, so no progress report starts after the
		// activity is destroyed. The fields are nulled so the checks skip them on any later call.
		if(progressTimer!=null){
			progressTimer.cancel();
			progressTimer=null;
		}
		if (progressTimerTask!=null){
			progressTimerTask.cancel();
			progressTimerTask=null;
		}
		if (mPvvHome != null)
			mPvvHome.destroy();
		if (firstStartView!=null)
			firstStartView.hide();
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1008 with the user now a member, the member layout is shown. Any other
        // result, including other request codes, restores the non-member layout. Only isVip is
        // checked here.
        if(requestCode == 1008 && UserUtils.isVip(this)) {
            mTvOpenVIP.setVisibility(View.GONE);
            mLlProgressLearn.setVisibility(View.VISIBLE);
            mTvOpenVIP2.setBackgroundResource(R.drawable.common_gaokaocc_btn_bg_blue_enabled);
            mTvOpenVIP2.setText(R.string.gaokaocc_start_learn);
            mTvGaokaoccDetailEffectTime.setVisibility(View.VISIBLE);
        } else {
            mTvOpenVIP.setVisibility(View.VISIBLE);
            mLlProgressLearn.setVisibility(View.GONE);
            mTvOpenVIP2.setBackgroundResource(R.drawable.hp_gaokaocc_red_button);
            mTvOpenVIP2.setText(R.string.hp_gaokaocc_button2);
            mTvGaokaoccDetailEffectTime.setVisibility(View.GONE);
        }
    }
}
