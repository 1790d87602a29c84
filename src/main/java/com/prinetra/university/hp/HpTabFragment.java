/*
 * Home tab fragment. It inflates its layout once and reuses it, fills a banner, a subject list and
 * a notice flipper from one home-data request, and sends tile taps to screens through SingleCall
 * validator chains whose onFinish callback starts the destination. loadHomeData runs on first view
 * creation, on pull-to-refresh, on error-tip taps and from initData. Its success handler also
 * writes server values into Constants and shared preferences, and the banner adapter reads those
 * at bind time. Each onResume checks the session in the background and refreshes the area label.
 * Each onCreateView builds a location client whose listener reports a city name through
 * areaHandler.
 */
package com.prinetra.university.hp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.baidu.location.b_2;
import com.baidu.location.d_2;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.AndroidTestActivity;
import com.prinetra.university.MainActivity;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.callback.DataInitListener;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.channel.ChannelFlags;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.interfaces.AdvertiseCallback;
import com.prinetra.university.common_work.ui.AdIntentHelper;
import com.prinetra.university.hp.adapter.FreeServicePagerAdapter;
import com.prinetra.university.hp.adapter.HpSubjectRecyclerAdapter;
import com.prinetra.university.hp.bean.Ads;
import com.prinetra.university.hp.bean.HomeAdsAndNoticeBean;
import com.prinetra.university.hp.consult.HpExpertActivity;
import com.prinetra.university.hp.pro.HpVipProActivity;
import com.prinetra.university.hp.pro.HpVipProTrialActivity;
import com.prinetra.university.hp.subject.HpSubjectActivity;
import com.prinetra.university.hp.subject.HpSubjectDetailActivity;
import com.prinetra.university.hp.univ.announcement.activity.HpUnivAnnouncementActivity;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.mine.guide.GuideMainActivity;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.mine.superVip.activity.SuperVipActivity;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.ui.bbs.activity.HpVipBbsTrialActivity;
import com.prinetra.university.ui.bbs.activity.InteractActivity;
import com.prinetra.university.ui.exam.activity.ScoreRaiseActivity;
import com.prinetra.university.ui.exam.activity.ScoreRaiseTrialActivity;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.PopupUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.prinetra.university.valid.validator.SuperVipValidator;
import com.prinetra.university.valid.validator.TempHideNoticeValidator;
import com.prinetra.university.valid.validator.TempHideValidator;
import com.prinetra.university.vipnav.VipActivityLauncher;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HpTabFragment extends LegacyFragment implements DataInitListener {
    private static final String TAG = "HpTabFragment";
    /**
     * Upper bound in milliseconds between two taps on areaTv for them to count as one quick run in
     * the tap counter of onClick.
     */
    private static final long CLICK_INTERVAL_MS = 1000;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private View rootView;

    /**
     * Set once the layout is inflated; initViews returns early without it, because ButterKnife
     * needs rootView to exist.
     */
    private boolean viewInflated;
    private static boolean needRefresh = true;

    @BindView(R.id.rl_topbar)
    RelativeLayout rl_topbar;
    @BindView(R.id.mLayout)
    HTSmartRefreshLayout mLayout;
    @BindView(R.id.adViewPager)
    BGABanner adViewPager;
    @BindView(R.id.subjectList)
    RecyclerView subjectList;
    /**
     * The same list instance is handed to subjectAdapter, so loadHomeData must change it in place
     * rather than assign a new list.
     */
    private ArrayList<HomeAdsAndNoticeBean.ZtBean> ztBeans;
    private HpSubjectRecyclerAdapter subjectAdapter;
    @BindView(R.id.interactTv)
    TextView interactTv;

    /**
     * Shared by the click handlers: a branch may set it and then replace it inside its validator's
     * onFinish before startActivity, and onActivityResult clears it on any result other than an OK
     * for request 1001.
     */
    private Intent intent;
    private String zyUrl;
    @BindView(R.id.areaTv)
    TextView areaTv;
    /**
     * lastClickTime and clickCount hold the tap-run state for areaTv; they live on the fragment
     * instance, so they survive view reuse.
     */
    private long lastClickTime;
    private int clickCount;


    @BindView(R.id.hp_sv)
    NestedScrollView hpSv;
    //首页公告翻卷板
    @BindView(R.id.hp_notice_filpper)
    ViewFlipper mHpNoticeFlipper;
    /**
     * Kept from the last successful load and read back when the flipper children are rebuilt.
     */
    private List<HomeAdsAndNoticeBean.NoticeBean> notices;
    @BindView(R.id.tab_freeService)
    TabLayout tab_freeService;
    @BindView(R.id.vp_freeService)
    ViewPager vp_freeService;

    @BindView(R.id.layout_interact)
    View layout_interact;
    @BindView(R.id.layout_super_vip)
    View mLayoutSuperVip;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is cached on the instance, so inflation, view binding, the first data load and
        // listener setup happen only on the first call; later calls reuse the same view tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tab_hp, container, false);
            viewInflated = true;
            initViews();

            loadHomeData();
            initListeners();
        }
        // Runs on every call, so the pager gets a fresh FreeServicePagerAdapter on the child
        // fragment manager each time the view is handed out again.
        initTabs();
        // A reused rootView may still be attached to the container from an earlier pass, and
        // Android does not allow a view to have two parents, so it is detached before being
        // returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs on every onCreateView, so each view creation replaces locationClient with a new
        // instance.
        startLocation();
        return rootView;
    }

    private void startLocation() {
        // Order matters here: the listener is given to the new client and initLocationOption is
        // applied before h() is called; initLocationOption dereferences locationClient, so it
        // cannot run before this assignment.
        locationClient = new d_2(context);
        locationClient.b(locationListener);
        initLocationOption();
        locationClient.h();
    }

    private void initViews() {
        if (!viewInflated) {
            return;
        }
        ButterKnife.bind(this, rootView);
        if (interactTv != null) {
            // Expert channel builds label the interact tile as consult; all other builds use the
            // interact text.
            interactTv.setText(ChannelFlags.isExpert() ? R.string.hp_consult : R.string.hp_interact);
        }
        ztBeans = new ArrayList<>();
        subjectAdapter = new HpSubjectRecyclerAdapter(context, ztBeans);
        subjectList.setLayoutManager(new LinearLayoutManager(context));
        subjectList.setAdapter(subjectAdapter);

        // Binds each Ads item to a banner ImageView; the delegate set in initListeners handles
        // taps on the same items.
        adViewPager.setAdapter(new BGABanner.Adapter<ImageView, Ads>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, final Ads model, int position) {
                // Constants.IMAGE_URL_PREFIX is read at bind time, so it always uses whatever
                // loadHomeData last stored.
                String url = Constants.IMAGE_URL_PREFIX +
                        model.getImg();
                // On the MjBaokao channel, a banner whose URL contains one specific image path
                // shows a bundled drawable instead of loading the remote image.
                if (ChannelFlags.isMjBaokao() && url.contains("20180402/152265141491934.png")) {
                    itemView.setImageResource(R.drawable.baokao_vip_banner);
                } else {
                    // MjStudent builds load the image with rounded corners of radius 10; other
                    // builds load it plain. Both use default_img as the placeholder.
                    if (ChannelFlags.isMjStudent()) {
                        ImageLoaderUtil.getInstance().loadCornerImg(url, itemView, R.drawable.default_img, 10);
                    } else {
                        ImageLoaderUtil.getInstance().loadImage(url, R.drawable.default_img, itemView);
                    }
                }
            }
        });
        // Cucc builds hide both the interact tile and the super-VIP tile.
        if (ChannelFlags.isCucc()) {
            layout_interact.setVisibility(View.GONE);
            mLayoutSuperVip.setVisibility(View.GONE);
        }
    }

    private void initTabs() {
        vp_freeService.setAdapter(new FreeServicePagerAdapter(getChildFragmentManager()));
        tab_freeService.setupWithViewPager(vp_freeService);
        // Every tab created by setupWithViewPager gets the round-point indicator layout as its
        // custom view, so the tab count comes from the pager adapter.
        for (int i = 0; i < tab_freeService.getTabCount(); i++) {
            TabLayout.Tab tab = tab_freeService.getTabAt(i);
            assert tab != null;
            tab.setCustomView(R.layout.indicator_roundpoint);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The session check runs in the background on every resume; the area label is then set
        // from the stored region, which may not yet reflect that check.
        checkAutoLogin();
        updateAreaText();
    }

    private void updateAreaText() {
        // Logged-in users see the region name for the code stored under kq in ConfigPrefs, with
        // code 15 as the default. Logged-out users see the generic area title, which areaHandler
        // may later replace with the located city.
        if (UserUtils.isLoggedIn(context)) {
            String area = CommonUtils.codeToRegionName(ConfigPrefs.getInstance(context).getString("kq", "15"));
            if (null != areaTv) {
                areaTv.setText(area);
            }
        } else {
            areaTv.setText(R.string.title_area);
        }
    }

    private void checkAutoLogin() {
        ProgressExecutor<Boolean> executor = new ProgressExecutor<Boolean>(context) {

            @Override
            public Boolean doInBackground() throws Exception {
                String url = "https://www.univ-app.example/yd/v3user/islogin";
                DialogUtils.logDebug(TAG, "HP checkAutoLogin url:" + url);
                String result = HttpClientProvider.getHttpClient(HpTabFragment.this.context).get(url);
                DialogUtils.logDebug(TAG, "HP checkAutoLogin result:" + result);
                // A leading byte-order mark U+FEFF is dropped so that JSONObject sees the opening
                // brace first; otherwise parsing would throw.
                if (result != null && result.startsWith("\uFEFF")) {
                    result = result.substring(1);
                }
                JSONObject data = new JSONObject(result);
                String code = data.getString("code");
                // Code 200 means the session is valid: grade and rank are requested and true is
                // returned. Code 9001 is reported through postProgress, and any other code returns
                // false.
                if ("200".equals(code)) {
                    UniversityHttpApi.getGrade(HpTabFragment.this.context);
                    UniversityHttpApi.getHpRank(HpTabFragment.this.context);
                    return true;
                }
                if ("9001".equals(code)) {
                    postProgress("9001", null);
                }
                return false;
            }

            @Override
            public void onSuccess(Boolean result) {
                // getYear is requested on every successful run, whether the session check returned
                // true or false.
                UniversityHttpApi.getYear(HpTabFragment.this.context);
            }
        };
        // The check runs without a progress indicator, and executeQuietly is the entry point used.
        executor.setShowProgress(false);
        executor.executeQuietly();
    }

    private void loadHomeData() {
        // Refreshes the area label first, then fetches ads, subjects and notices for the region
        // code stored under kq in SPUtils, default 0. This is a different store and default from
        // the ConfigPrefs lookup in updateAreaText.
        updateAreaText();
        HttpApi.getHomeAds((Object) context, SPUtils.getInstance().getString("kq", "0"), new HttpCallback<BaseBean<HomeAdsAndNoticeBean>>(context) {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<HomeAdsAndNoticeBean>> response) {
                super.onSuccess(response);
                final HomeAdsAndNoticeBean homeData = response.body().getExtraData();
                // The image base URL is set globally and also persisted, and fillBannerItem reads
                // it at bind time, so it must be set before the banner data is replaced below.
                Constants.IMAGE_URL_PREFIX = homeData.getImgurl();
                SPUtils.getInstance().put(Constants.KEY_IMG_BASE_URL, Constants.IMAGE_URL_PREFIX);
                zyUrl = homeData.getZyurl();
                Constants.zjIp = homeData.getZj_ip();
                Constants.zjPort = homeData.getZj_port();
                final List<Ads> topMenuList = homeData.getAd();
                final List<HomeAdsAndNoticeBean.ZtBean> subjectsList = homeData.getZt();
                SPUtils.getInstance("keep").put("zy_url", zyUrl);

                // The list is refilled in place and the adapter notified, because the adapter
                // holds this exact list instance.
                ztBeans.clear();
                ztBeans.addAll(subjectsList);
                subjectAdapter.notifyDataSetChanged();

                // An empty ad list leaves the banner showing whatever it had before. Autoplay is
                // turned on only for two or more ads; for example, one ad gives
                // setAutoPlayAble(false).
                if (!topMenuList.isEmpty()) {
                    adViewPager.setAutoPlayAble(topMenuList.size() > 1);
                    adViewPager.setData(topMenuList, null);
                }

                notices = homeData.getNotice();
                // The flipper is cleared on every success so that repeated refreshes do not add
                // duplicate notice views.
                mHpNoticeFlipper.removeAllViews();
                // With no notices, one single-line placeholder is shown, and tapping it still
                // opens the announcement list after the login check.
                if (EmptyUtils.isEmpty(notices)) {
                    TextView text = new TextView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(292), ViewGroup.LayoutParams.WRAP_CONTENT);
                    text.setLayoutParams(params);
                    text.setTextSize(13);
                    text.setTextColor(ContextCompat.getColor(getContext(), R.color.tc_333333));
                    text.setEllipsize(TextUtils.TruncateAt.END);
                    text.setMaxLines(1);
                    text.setText(R.string.empty_hp_notice);
                    text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            intent = new Intent(HpTabFragment.this.getContext(), HpUnivAnnouncementActivity.class);
                            SingleCall.getInstance().addCallback(new ValidCallback() {
                                @Override
                                public void onFinish() {
                                    startActivity(intent);
                                }
                            }).addValidator(new LoginValidator(HpTabFragment.this.context)).advance();
                        }
                    });
                    mHpNoticeFlipper.addView(text);
                } else {
                    // Each notice becomes a 292dp-wide TextView of at most two lines. Every notice
                    // opens the same announcement list screen, not one for its own item.
                    for (int i = 0; i < notices.size(); i++) {
                        final HomeAdsAndNoticeBean.NoticeBean notice = notices.get(i);
                        TextView textView = new TextView(getContext());
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(292), ViewGroup.LayoutParams.WRAP_CONTENT);
                        textView.setLayoutParams(params);
                        textView.setTextSize(13);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.tc_333333));
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setMaxLines(2);
                        textView.setText(notice.getContent());
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                intent = new Intent(HpTabFragment.this.getContext(), HpUnivAnnouncementActivity.class);
                                SingleCall.getInstance().addCallback(new ValidCallback() {
                                    @Override
                                    public void onFinish() {
                                        startActivity(intent);
                                    }
                                }).addValidator(new LoginValidator(HpTabFragment.this.context)).advance();
                            }
                        });
                        mHpNoticeFlipper.addView(textView);
                        // Flipping starts once the list has two or more notices; with a single
                        // notice the flipper stays still.
                        if (notices.size() > 1) {
                            mHpNoticeFlipper.startFlipping();
                        }

                    }
                }
                // The guide popup is shown only while is_first_open_app in the keep store is still
                // true, and only after the view is drawn, because it anchors to hpSv. Tapping it
                // clears the flag and calls onAdvertise if the host activity implements
                // AdvertiseCallback.
                if (SPUtils.getInstance("keep").getBoolean("is_first_open_app", true)) {
                    execAfterDraw(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtils.showHomeGuidePopup((Activity) HpTabFragment.this.context, hpSv, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SPUtils.getInstance("keep").put("is_first_open_app", false);
                                    if (getActivity() instanceof AdvertiseCallback) {
                                        ((AdvertiseCallback) getActivity()).onAdvertise();
                                    }
                                }
                            });
                        }
                    });
                }
                needRefresh = false;
                // The refresh layout shows its empty tip exactly when the server returned no
                // subjects.
                mLayout.showEmptyTip(subjectsList.isEmpty(), false);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<HomeAdsAndNoticeBean>> response) {
                super.onError(response);
                // A socket timeout calls showErrorTip with true; every other failure calls it with
                // false.
                if (response.getException() instanceof SocketTimeoutException) {
                    mLayout.showErrorTip(true);
                } else {
                    mLayout.showErrorTip(false);
                }
            }

            @Override
            protected boolean showSuccessTip() {
                return super.showSuccessTip();
            }
        });
    }

    @Override
    protected void initImmersionBarNoNav() {
        super.initImmersionBarNoNav();
        // The toolbar serves as the title bar, and dark status bar icons are used only on the
        // MjStudent channel.
        immersionBar.titleBar(toolbar).statusBarDarkFont(ChannelFlags.isMjStudent()).init();
    }

    /**
     * Needs initViews to have bound the views and created subjectAdapter first, which onCreateView
     * guarantees by calling it afterwards.
     */
    private void initListeners() {
        // Both the pull-to-refresh gesture and a tap on the error tip run the full loadHomeData
        // again.
        mLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadHomeData();
            }
        });
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHomeData();
            }
        });
        adViewPager.setDelegate(new BGABanner.Delegate<ImageView, Ads>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, Ads model, final int position) {
                AdIntentHelper.launchAd(context, model);
            }
        });
        subjectAdapter.setItemClickListener(new RecyclerAdapter<HomeAdsAndNoticeBean.ZtBean>() {

            @Override
            public void onItemClick(final HomeAdsAndNoticeBean.ZtBean item) {
                // A subject tap opens the detail screen with the subject id only after the login
                // validator lets the chain finish.
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(HpTabFragment.this.context, HpSubjectDetailActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                }).addValidator(new LoginValidator(HpTabFragment.this.context)).advance();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DialogUtils.logDebug(TAG, "HP resultCode：" + resultCode + ",requestCode:" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK on request 1001 can finish a pending expert jump, and then only when
        // pendingExpertJump is still set. Any other result drops the pending jump and the stored
        // intent; an OK on 1001 with nothing pending does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            if (pendingExpertJump) {
                ((MainActivity) context).jumpToExpert();
                pendingExpertJump = false;
            }
        } else {
            pendingExpertJump = false;
            intent = null;
        }


    }

    /**
     * Set before the expert-channel login chain on the interact tile. onFinish clears it after
     * jumping; if the chain does not finish at once, it stays set so that onActivityResult can
     * complete the jump.
     */
    private boolean pendingExpertJump;

    @Override
    public void initData(boolean b) {
        // DataInitListener entry point; the boolean argument is ignored and a full reload runs.
        loadHomeData();
    }

    public d_2 locationClient = null;
    private String cityName = "";
    /**
     * A Handler built with no Looper argument is tied to the thread that creates the fragment.
     * Message 1 writes cityName to areaTv, but only while no user is logged in, so a logged-in
     * region label is never overwritten.
     */
    private Handler areaHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && !UserUtils.isLoggedIn(context)) {
                if (null != areaTv) {
                    areaTv.setText(cityName);
                }

            }
        }
    };

    /**
     * The a(BDLocation) body picks cityName from the result and posts message 1 to areaHandler.
     * Results with code 61 or 161 take location.C(); any other code falls back to a fixed label.
     */
    private b_2 locationListener = new b_2() {

        @Override
        public void a(BDLocation location) {
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.j());
            sb.append("\nerror code : ");
            sb.append(location.t());
            sb.append("\nlatitude : ");
            sb.append(location.k());
            sb.append("\nlontitude : ");
            sb.append(location.l());
            sb.append("\nradius : ");
            sb.append(location.o());
            if (location.t() == 61) {// GPS定位结果
                sb.append("\nspeed : ");
                sb.append(location.n());
                sb.append("\nsatellite : ");
                sb.append(location.v());
                sb.append("\nheight : ");
                sb.append(location.m());
                sb.append("\ndirection : ");
                sb.append(location.x());
                sb.append("\naddr : ");
                String lastResult = location.B() + "---city-->" + location.D() + "---getProvince-->" + location.C();
                sb.append(lastResult);
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
                cityName = location.C();
            } else if (location.t() == 161) {// Network positioning results
                sb.append("\naddr : ");
                String lastResult = location.B() + "---city-->" + location.D() + "---getProvince-->" + location.C();
                sb.append(lastResult);
                // 运营商信息
                sb.append("\noperationers : ");
                sb.append(location.U());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
                cityName = location.C();
            } else {
                cityName = "考区";
            }
            // Posting a message rather than setting the label directly keeps the TextView update
            // on areaHandler's thread.
            areaHandler.sendEmptyMessage(1);
            locationClient.j();
        }

        @Override
        public void a(String arg0, int arg1) {

        }

    };

    private void initLocationOption() {
        LocationClientOption option = new LocationClientOption();
        // 使用高精度模式
        option.a(LocationClientOption.LocationMode.Hight_Accuracy);
        // 返回的坐标是百度坐标，用于百度地图等
        option.a("bd09ll");
        // All settings are applied to locationClient through a(option) at the end, so this method
        // must run after startLocation has created the client.
        option.a(1000);
        option.a(true);
        option.b(true);
        option.c(true);
        option.e(true);
        option.g(true);
        option.j(false);
        option.i(false);
        option.k(false);
        locationClient.a(option);
    }


    @Override
    public void onPause() {
        super.onPause();
        // The static needRefresh flag is shared by every instance of this fragment.
        needRefresh = false;
    }

    @OnClick({R.id.guideTv, R.id.layout_vip, R.id.layout_score_raise, R.id.layout_pro,
            R.id.areaTv, R.id.layout_interact, R.id.layout_form,
            R.id.layout_super_vip, R.id.layout_subject})
    public void onClick(View view) {
        int id = view.getId();
        // guideTv and layout_subject start their screens directly; every other tile goes through a
        // SingleCall chain whose validators must pass before onFinish runs.
        if (id == R.id.guideTv) {
            intent = new Intent(context, GuideMainActivity.class);
            startActivity(intent);
        } else if (id == R.id.layout_vip) {//成为vip按钮
            SingleCall.getInstance().addCallback(new ValidCallback() {
                @Override
                public void onFinish() {
                    // A logged-in user with an unexpired VIP goes to the opened-VIP screen; anyone
                    // else goes to SimpleVipActivity.
                    if (UserUtils.isVipNotExpired(context))
                        VipActivityLauncher.startVipOpened((Activity) context, null, -1);
                    else {
                        intent = new Intent(context, SimpleVipActivity.class);
                        startActivity(intent);
                    }
                }
            }).addValidator(new LoginValidator(context)).advance();
        } else if (id == R.id.layout_score_raise) {
            intent = new Intent(context, SimpleVipActivity.class);
            SingleCall.getInstance().addCallback(new ValidCallback() {
                @Override
                public void onFinish() {
                    // onFinish picks the full score-raise screen for an unexpired VIP and the
                    // trial screen otherwise, replacing the intent set before the chain.
                    if (UserUtils.isVipNotExpired(context)) {
                        intent = new Intent(context, ScoreRaiseActivity.class);
                    } else {
                        intent = new Intent(context, ScoreRaiseTrialActivity.class);
                    }
                    startActivity(intent);
                }
            }).addValidator(new LoginValidator(context)).advance();
        } else if (id == R.id.layout_pro) {
            intent = new Intent(context, SimpleVipActivity.class);
            SingleCall.getInstance().addCallback(new ValidCallback() {
                @Override
                public void onFinish() {
                    // Same full-or-trial choice as score raise, but the chain also runs
                    // TempHideValidator after the login check.
                    if (UserUtils.isVipNotExpired(context)) {
                        intent = new Intent(context, HpVipProActivity.class);
                    } else {
                        intent = new Intent(context, HpVipProTrialActivity.class);
                    }
                    startActivity(intent);
                }
            }).addValidator(new LoginValidator(context)).addValidator(new TempHideValidator(context)).advance();
        } else if (id == R.id.layout_form) {
            intent = new Intent(context, SimpleVipActivity.class);
            SingleCall.getInstance().addCallback(new ValidCallback() {
                @Override
                public void onFinish() {
                    // The form editor is reached through the "COMPONENT_FORM" component call. A
                    // toast shows the result text when result.isSuccess() is false.
                    com.billy.cc.core.component.CC.obtainBuilder("COMPONENT_FORM")
                            .setActionName("COMPONENT_FORM_ACTION_GOTO_EDIT")
                            .build()
                            .callAsyncCallbackOnMainThread(new IComponentCallback() {
                                @Override
                                public void onResult(com.billy.cc.core.component.CC cc, CCResult result) {
                                    if (!result.isSuccess()) {
                                        ToastUtils.showShortToast(result.toString());
                                    }
                                }
                            });
                }
            }).addValidator(new LoginValidator(context)).addValidator(new TempHideNoticeValidator(context)).advance();
        } else if (id == R.id.layout_interact) {
            // Non-expert builds choose InteractActivity or the trial board by VIP status. Expert
            // builds jump to the expert page through MainActivity, with pendingExpertJump covering
            // the case where the login chain does not finish immediately.
            if (!ChannelFlags.isExpert()) {
                intent = new Intent(context, SimpleVipActivity.class);
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        if (UserUtils.isVipNotExpired(context)) {
                            intent = new Intent(context, InteractActivity.class);
                        } else {
                            intent = new Intent(context, HpVipBbsTrialActivity.class);
                        }
                        startActivity(intent);
                    }
                }).addValidator(new LoginValidator(context)).advance();
            } else {
                pendingExpertJump = true;
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        ((MainActivity) context).jumpToExpert();
                        pendingExpertJump = false;
                    }
                }).addValidator(new LoginValidator(context)).advance();
            }

        } else if (id == R.id.layout_super_vip) {
            SingleCall.getInstance().addCallback(new ValidCallback() {
                @Override
                public void onFinish() {
                    // Both conditions must hold for the expert screen. For example, an unexpired
                    // super-VIP whose is_new value is missing reads the default 0 and goes to
                    // SuperVipActivity.
                    if (UserUtils.isSuperVipNotExpired(context) && "1".equals(SPUtils.getInstance().getString("is_new", "0"))) {

                        intent = new Intent(context, HpExpertActivity.class);
                    } else {
                        intent = new Intent(context, SuperVipActivity.class);
                    }
                    startActivity(intent);
                }
            }).addValidator(new LoginValidator(context)).addValidator(new SuperVipValidator(context)).advance();
        } else if (id == R.id.layout_subject) {
            intent = new Intent(context, HpSubjectActivity.class);
            startActivity(intent);
        } else if (id == R.id.areaTv) {
            if (ChannelFlags.isExpert()) {
                // On the expert channel, the popup lists the second column of each Constants.AREAS
                // row and marks the current region name from ConfigPrefs.
                ArrayList<String> arrayList = new ArrayList<>();
                for (int i = 0; i < Constants.AREAS.length; i++) {
                    arrayList.add(Constants.AREAS[i][1]);
                }
                String area = CommonUtils.codeToRegionName(ConfigPrefs.getInstance(context).getString("kq", "15"));
                PopupUtils.showCityChoosePopup((Activity) context, areaTv, null, arrayList, area, new RecyclerAdapter<String>() {
                    @Override
                    public void onItemClick(final String item) {
                        // The chosen name is mapped back to a region code and posted; the label
                        // and the stored kq value change only if that request succeeds, so a
                        // failed post leaves both as they were.
                        final String s = CommonUtils.regionNameToCode(item);
                        HttpApi.postKeyVoid(HpTabFragment.this.context, s, new HttpCallback<BaseBean<Void>>(HpTabFragment.this.context) {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<Void>> response) {
                                areaTv.setText(item);
                                ConfigPrefs.getInstance(HpTabFragment.this.context).putString("kq", s);
                            }
                        });
                    }
                });
            }
            // nine quick taps on the area label open the test screen for the test account
            long now = SystemClock.uptimeMillis();
            // Tap trace: the first tap after a pause, or the very first tap, resets clickCount to
            // 0, and each later tap within one second adds one. The tenth tap in a quick run makes
            // the count 9 and opens the test screen if the stored tel matches the fixed number;
            // later quick taps do not fire again until a pause resets the count.
            long interval = now - lastClickTime;
            lastClickTime = now;
            if (interval < CLICK_INTERVAL_MS) {
                clickCount++;
                if (9 == clickCount) {
                    if (ConfigPrefs.getInstance(context).getString("tel", "").equals("13800000000"))
                        startActivity(new Intent(context, AndroidTestActivity.class));
                }
            } else {
                clickCount = 0;
            }
        }
    }

    @Override
    protected boolean isNoNavBarImmersion() {
        // Tells the base fragment to use its no-navigation-bar immersion path, which
        // initImmersionBarNoNav above customises.
        return true;
    }

}
