/*
 * Shows the signed-in user's profile header and a menu of service entries, and keeps both in step
 * with server data and app-wide events. onCreateView inflates the layout once and keeps it for
 * later calls, creates the message badge and builds one of two menus (a four-column grid or a
 * vertical list) according to ChannelFlags. onResume starts loadProfile, which fills the header
 * from the profile response, shared Constants and ConfigPrefs, and fetches message counts that
 * come back through the EventBus as a MsgTipEvent. The event handlers and loadProfile write to
 * menu rows by fixed position, so they depend on the item order chosen in the two menu setup
 * methods. Clicks go through SingleCall with a LoginValidator before opening screens, and
 * onActivityResult reloads the profile for selected request codes.
 */
package com.prinetra.university.mine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.MainActivity;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.bean.EventBusEvent.KQEvent;
import com.prinetra.university.bean.EventBusEvent.MineRefreshEvent;
import com.prinetra.university.bean.EventBusEvent.MsgTipEvent;
import com.prinetra.university.common_work.IBaseApplication;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.channel.ChannelFlags;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.find.hp.UserHpActivity;
import com.prinetra.university.find.update.FindUpdateActivity;
import com.prinetra.university.hp.adapter.FreeServiceAdapter;
import com.prinetra.university.hp.bean.FreeServiceItem;
import com.prinetra.university.hp.test.HpTestResultActivity;
import com.prinetra.university.mine.adapter.MenuFreeServiceAdapter;
import com.prinetra.university.mine.bean.MsgCount;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.mine.collect.MineCollectActivity;
import com.prinetra.university.mine.coupon.activity.MyCouponActivity;
import com.prinetra.university.mine.ff.FindFfActivity;
import com.prinetra.university.mine.msg.MsgMainActivity;
import com.prinetra.university.mine.point.activity.PointPrizeActivity;
import com.prinetra.university.mine.point.activity.PointWinActivity;
import com.prinetra.university.mine.setting.UserSettingActivity;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.mine.user.UserLoginActivity;
import com.prinetra.university.mine.user.UserPhoneActivity;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.bbs.activity.BbsListActivity;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.PictureUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.prinetra.university.valid.validator.TempHideNoticeValidator;
import com.prinetra.university.view.BadgeView;
import com.prinetra.university.vipnav.VipActivityLauncher;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.lzy.okgo.model.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Instances keep their inflated view in rootView across view destruction, so state in fields
 * outlives onDestroyView and is reused when the tab's view is created again.
 */
public class MineTabFragment extends LegacyFragment {
    /**
     * Tag for DialogUtils.logDebug calls in onResume and onActivityResult; its text is used as it
     * stands.
     */
    private static final String logTag = "UserTabFragment";

    /**
     * The view fields below are injected by ButterKnife.bind against rootView; they stay null
     * until the first bind, which setupBadge performs before onCreateView does.
     */
    @BindView(R.id.msgIv)
    ImageView msgIv;
    @BindView(R.id.settingIv)
    ImageView settingIv;
    @BindView(R.id.userIv)
    ImageView userIv;
    @BindView(R.id.userBindTv)
    TextView mUserBindTv;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.userTypeIv)
    ImageView userTypeIv;

    @BindView(R.id.userFindNumTv)
    TextView userFindNumTv;
    @BindView(R.id.userFindFollowNumTv)
    TextView userFindFollowNumTv;
    @BindView(R.id.userFindFansNumTv)
    TextView userFindFansNumTv;

    @BindView(R.id.vipTv)
    TextView mVipTv;

    @BindView(R.id.tv_grade)
    TextView mTvGrade;

    @BindView(R.id.tv_point)
    TextView mTvPoint;

    @BindView(R.id.tv_sign)
    TextView mTvSign;

    /**
     * Gets a GridLayoutManager with four columns and freeServiceAdapter, or a LinearLayoutManager
     * and menuServiceAdapter; the choice is made once, on first inflation.
     */
    @BindView(R.id.rv_free_service)
    RecyclerView mRvFreeService;


    @BindView(R.id.userGradeLayout)
    RelativeLayout userGradeLayout;
    @BindView(R.id.userGradeInfoLayout)
    RelativeLayout userGradeInfoLayout;

    @BindView(R.id.userGradeProTv)
    TextView userGradeProTv;
    @BindView(R.id.userGradeScoreTv)
    TextView userGradeScoreTv;
    @BindView(R.id.userGradeWlTv)
    TextView userGradeWlTv;

    /**
     * Hidden for the list menu and for the expert channel; otherwise it holds mTvPoint and
     * mTvSign, which loadProfile fills.
     */
    @BindView(R.id.user_point_layout)
    RelativeLayout mUserPointLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Anchor for the message badge on the Bkdx channel; other channels anchor the badge to msgIv.
     */
    @BindView(R.id.layout_top)
    View layout_top;

    /**
     * Last profile returned by fetchProfile; an error response leaves it unchanged, and onClick
     * reads its nickname for follow and fans screens when it is not null.
     */
    private Profile profile;
    /**
     * True from the start of loadProfile until either callback runs; only onResume checks it, so
     * MineRefreshEvent, activity results and the sign click can start a load while one is running.
     */
    private boolean profileLoading;
    /**
     * Only one of these two adapters is created in onCreateView, chosen by ChannelFlags; the other
     * stays null, so every use of either is placed behind the matching channel checks.
     */
    private FreeServiceAdapter freeServiceAdapter;
    private MenuFreeServiceAdapter menuServiceAdapter;

    /**
     * Extends the base immersion setup: the toolbar is registered as the title bar and a dark
     * status-bar font is requested, then init() applies the settings.
     */
    @Override
    protected void initImmersionBarNoNav() {
        super.initImmersionBarNoNav();
        immersionBar.titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Created in setupBadge; shown with a count by the MsgTipEvent handler and hidden on empty
     * counts, a zero total, or a settings result.
     */
    private BadgeView msgBadge;

    /**
     * Runs on the main thread for each MsgTipEvent, including the ones posted by onResume and by
     * the 9001 branch of loadProfile. A null or empty MsgCount hides the badge and changes nothing
     * else. Each count string is parsed with DataUtils.str2Int; wd_count goes to the Q and A row
     * of the current menu, while the total of the other five counts goes to the header badge or,
     * on Gk, to the message row.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventBus(MsgTipEvent event) {
        MsgCount msgCount = event.getMsgCount();
        if (EmptyUtils.isEmpty(msgCount)) {
            msgBadge.hide();
        } else {
            int pl_count = DataUtils.str2Int(msgCount.getPl_count());
            int at_count = DataUtils.str2Int(msgCount.getAt_count());
            int fs_count = DataUtils.str2Int(msgCount.getFs_count());
            int zan_count = DataUtils.str2Int(msgCount.getZan_count());
            int tz_count = DataUtils.str2Int(msgCount.getTz_count());
            int wd_count = DataUtils.str2Int(msgCount.getWd_count());

            // In the grid menu built when the channel is not expert, index 3 is the mine_qa item
            // (collect, test, form, qa), so the wd_count is drawn on that cell.
            if (ChannelFlags.isBkdx() && !ChannelFlags.isExpert()) {
                freeServiceAdapter.getItems().get(3).setCount(wd_count);
                freeServiceAdapter.notifyItemChanged(3);
            }

            // On Gk the list is collect, message, qa, form, so index 2 is the mine_qa row.
            if (ChannelFlags.isGk()) {
                menuServiceAdapter.getItems().get(2).setCount(wd_count);
                menuServiceAdapter.notifyItemChanged(2);
            }

            // Without the Gk message row the list starts collect, qa, so the mine_qa row sits at
            // index 1.
            if (ChannelFlags.isMjStudent() || ChannelFlags.isMjBaokao()) {
                menuServiceAdapter.getItems().get(1).setCount(wd_count);
                menuServiceAdapter.notifyItemChanged(1);
            }

            // wd_count is left out of this sum because it is shown on its own row. Example: tz 0,
            // pl 2, at 0, fs 1, zan 3 gives 6, shown as the badge text "6" outside Gk, or as the
            // count on row 1 on Gk.
            int tot_count = tz_count + pl_count + at_count + fs_count + zan_count;
            if (tot_count > 0) {
                // On Gk the header badge is not shown for a positive total; row 1 is the message
                // row added only for that channel.
                if (!ChannelFlags.isGk()) {
                    msgBadge.setText(String.valueOf(tot_count));
                    msgBadge.show();
                } else {
                    menuServiceAdapter.getItems().get(1).setCount(tot_count);
                    menuServiceAdapter.notifyItemChanged(1);
                }
            } else {
                msgBadge.hide();
            }

            // The badge's layout params are cast to MarginLayoutParams and its top margin forced
            // to 0 after each non-empty event.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) msgBadge.getLayoutParams();
            layoutParams.topMargin = 0;
            msgBadge.setLayoutParams(layoutParams);
        }
    }

    /**
     * Reloads the profile on request from elsewhere in the app, without checking profileLoading.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventBus(MineRefreshEvent event) {
        loadProfile();
    }

    /**
     * Both actions in the filter reach this receiver, but only DATA_CHANGE has an effect: the
     * shared Constants.userPoint string is copied into mTvPoint.
     */
    private final BroadcastReceiver dataChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.prinetra.university.DATA_CHANGE")) {
                mTvPoint.setText(Constants.userPoint);
            }
        }
    };

    /**
     * Registers dataChangeReceiver on the base class's context for the two actions; onDestroyView
     * unregisters it from the same context, so each registration is paired with one view
     * destruction.
     */
    private void registerDataReceiver() {
        IntentFilter filter = new IntentFilter("com.prinetra.university.DATA");
        filter.addAction("com.prinetra.university.DATA_CHANGE");
        context.registerReceiver(dataChangeReceiver, filter);
    }

    /**
     * Cached inflated layout; once set, later onCreateView calls reuse it and skip the menu and
     * badge setup.
     */
    private View rootView;
    /**
     * Set true on first inflation and never reset; setupBadge returns early while it is false.
     */
    private boolean viewInflated;

    /**
     * First call: inflate, create the badge (which registers the receiver) and build the menu.
     * Later calls: register the receiver, detach the cached view from its old parent, and bind
     * again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed because onDestroyView unregisters the receiver every time the view is destroyed;
        // without this, point changes would stop reaching mTvPoint after the first recreation.
        if (rootView != null) {
            registerDataReceiver();
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tab_mine, container, false);
            viewInflated = true;

            setupBadge();

            // This is the only place the menu style is chosen; the channel checks in the event
            // handler and loadProfile assume the same condition picked the list menu.
            if (ChannelFlags.isMjStudent() || ChannelFlags.isGk() || ChannelFlags.isMjBaokao()) {
                setupSimpleServiceMenu();
            } else {
                setupFullServiceMenu();
            }
        }

        // make it able to be added again and again, avoiding "The specified child already has a parent." exception
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Binds on every call, so the fields point to views inside rootView whether it was just
        // inflated or reused.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Unregisters the receiver registered on the onCreateView path; the cached rootView is kept,
     * so the next onCreateView only needs to register again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        context.unregisterReceiver(dataChangeReceiver);
    }

    /**
     * Refreshes only the subject or stream label from ConfigPrefs. "wl" defaults to "1" and
     * "subject" to a fixed default text; CommonUtils.isAttendanceType3Or12(context) decides
     * whether the subject text or CommonUtils.getWenliName(code) is shown.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventbus(KQEvent event) {
        String code = ConfigPrefs.getInstance(getContext()).getString("wl", "1");
        String subject = ConfigPrefs.getInstance(getContext()).getString("subject", "未选科");
        if (CommonUtils.isAttendanceType3Or12(context)) {
            userGradeWlTv.setText(subject);
        } else {
            userGradeWlTv.setText(CommonUtils.getWenliName(code));

        }
    }


    /**
     * Binds ButterKnife itself because layout_top and msgIv must be injected before the BadgeView
     * is created, and onCreateView only binds after this returns. The badge is anchored to
     * layout_top on Bkdx and to msgIv otherwise, then given a red oval background.
     */
    private void setupBadge() {
        if (!viewInflated) return;

        ButterKnife.bind(this, rootView);

        if (ChannelFlags.isBkdx()) {
            msgBadge = new BadgeView(getContext(), layout_top);
        } else {
            msgBadge = new BadgeView(getContext(), msgIv);
        }
        msgBadge.setBackgroundResource(R.drawable.shape_oval_solid_fb4242_size_16dp);


        // The receiver is registered from here on first inflation; onCreateView registers it again
        // whenever rootView is reused.
        registerDataReceiver();
    }

    /**
     * The profile load is skipped while an earlier one is still in flight. For a logged-in user,
     * the message count request runs on every resume and its payload is posted as a MsgTipEvent,
     * so the badge and menu counts are updated by the event handler rather than here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!profileLoading) {
            loadProfile();
        }
        if (UserUtils.isLoggedIn(context)) {
            HttpApi.getMsgCount((Object) getContext(), new HttpCallback<BaseBean<MsgCount>>(getContext()) {
                @Override
                public void onSuccess(Response<BaseBean<MsgCount>> response) {
                    super.onSuccess(response);
                    // The extra data of the response body is logged, then posted to the default
                    // EventBus for every subscriber, including this fragment.
                    MsgCount msgCount = response.body().getExtraData();
                    DialogUtils.logDebug(logTag, "msgCount:" + msgCount.toString());
                    EventBus.getDefault().post(new MsgTipEvent(msgCount));
                }
            });
        }
    }

    /**
     * Fetches the profile and updates the header in one of three ways: the success path fills it
     * from the response, the 9001 error resets it to the logged-out look, and any other error
     * fills it from cached values if the user is logged in.
     */
    private void loadProfile() {
        profileLoading = true;

        HttpApi.fetchProfile(context, new HttpCallback<BaseBean<Profile>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<Profile>> response) {
                super.onSuccess(response);

                // The flag is cleared and the profile stored before the isAdded check, so a
                // response arriving after the fragment is detached still unblocks later loads from
                // onResume.
                profileLoading = false;
                profile = response.body().getExtraData();
                if (!isAdded()) return;

                // Shown when no phone number is stored; the success path never hides it, only the
                // 9001 branch and a 1010 result do.
                if (UserUtils.isTelEmpty(context)) {
                    mUserBindTv.setVisibility(View.VISIBLE);
                }

                mTvGrade.setText(R.string.hp_grade_manage);

                // MjBaokao shows the three grade text views directly; other channels top-align the
                // grade layout with a 10dp top padding and show the info block. The 9001 branch
                // reverses both.
                if (ChannelFlags.isMjBaokao()) {
                    userGradeProTv.setVisibility(View.VISIBLE);
                    userGradeScoreTv.setVisibility(View.VISIBLE);
                    userGradeWlTv.setVisibility(View.VISIBLE);
                } else {
                    userGradeLayout.setGravity(Gravity.TOP);
                    userGradeLayout.setPadding(0, CommonUtils.dp2px(getContext(), 10f), 0, 0);
                    userGradeInfoLayout.setVisibility(View.VISIBLE);
                }


                if (profile != null) {
                    // An empty role or "0" hides the type icon, "1" and "2" choose two icons, and
                    // any other value leaves it as it was. updateVipState below then sets the
                    // icon's visibility again, and for VIPs its image, so the VIP state decides
                    // what stays on screen.
                    if (!EmptyUtils.isEmpty(profile.getRole()) && !"0".equals(profile.getRole())) {
                        if ("1".equals(profile.getRole())) {
                            userTypeIv.setVisibility(View.VISIBLE);
                            userTypeIv.setImageResource(R.drawable.ic_middle_t);
                        } else if ("2".equals(profile.getRole())) {
                            userTypeIv.setVisibility(View.VISIBLE);
                            userTypeIv.setImageResource(R.drawable.ic_middle_s);
                        }
                    } else {
                        userTypeIv.setVisibility(View.GONE);
                    }

                    // Stored in shared Constants so other screens can read the current head value.
                    Constants.userHead = profile.getHead();

                    String head = profile.getHead();
                    if (EmptyUtils.isNotEmpty(head)) {
                        // Example: a head of "u/7.png" loads Constants.IMAGE_URL_PREFIX +
                        // "u/7.png", while a value that already starts with "http" loads as is.
                        String url = head;
                        // Heads without an "http" prefix are treated as relative: "u/7.png"
                        // becomes Constants.IMAGE_URL_PREFIX + "u/7.png". https URLs also start with
                        // "http" and are kept unchanged.
                        if (!url.startsWith("http")) {
                            url = Constants.IMAGE_URL_PREFIX + head;
                        }
                        // The image loads asynchronously with Constants.HEAD_IMAGE_OPTIONS; both
                        // callbacks write Constants.headBitmap, which onActivityResult and the
                        // error path later reuse.
                        ImageLoader.getInstance().loadImage(url, Constants.HEAD_IMAGE_OPTIONS,
                                new SimpleImageLoadingListener() {
                                    @Override
                                    public void onLoadingComplete(String imageUri, View view,
                                                                  Bitmap loadedImage) {
                                        super.onLoadingComplete(imageUri, view, loadedImage);
                                        Constants.headBitmap = loadedImage;
                                        // userIv is checked because the callback can arrive when
                                        // the field is not bound; a null bitmap leaves the avatar
                                        // unchanged.
                                        if (Constants.headBitmap != null
                                                && userIv != null) {
                                            userIv.setImageBitmap(PictureUtils.toCircle(Constants.headBitmap));
                                        }
                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri, View view,
                                                                FailReason failReason) {
                                        super.onLoadingFailed(imageUri, view, failReason);
                                        // On failure the application's default bitmap is cached
                                        // and shown without the circle crop applied on success.
                                        Constants.headBitmap = IBaseApplication
                                                .getDefaultBitmap();
                                        if (Constants.headBitmap != null
                                                && userIv != null) {
                                            userIv.setImageBitmap(Constants.headBitmap);
                                        }
                                    }
                                });
                    } else if (Constants.headBitmap != null) {
                        userIv.setImageBitmap(PictureUtils.toCircle(Constants.headBitmap));
                    }
                    // Made visible before updateVipState sets its text, colours, background and
                    // icon.
                    mVipTv.setVisibility(View.VISIBLE);
                    updateVipState();

                    // The name comes from the shared Constants.nickname, not from
                    // profile.getNickname().
                    userNameTv.setText(Constants.nickname);

                    // Empty dt, gz and fs values show "0"; the 9001 branch shows a placeholder
                    // string in these three places instead.
                    userFindNumTv.setText(EmptyUtils.isEmpty(profile.getDt()) ? "0" : profile.getDt());
                    userFindFollowNumTv.setText(EmptyUtils.isEmpty(profile.getGz()) ? "0" : profile.getGz());
                    userFindFansNumTv.setText(EmptyUtils.isEmpty(profile.getFs()) ? "0" : profile.getFs());

                    // The index must match the list order in setupSimpleServiceMenu: on Gk the
                    // message row shifts every later row by one, so the win_point row is at 6
                    // there and at 5 on MjStudent. The row is marked as a sign row and given the
                    // point text and signed state.
                    if (ChannelFlags.isMjStudent() || ChannelFlags.isGk() || ChannelFlags.isMjBaokao()) {
                        menuServiceAdapter.getItems().get(ChannelFlags.isMjStudent() ? 5 : 6).setSign(true);
                        menuServiceAdapter.getItems().get(ChannelFlags.isMjStudent() ? 5 : 6).setPoint(Constants.userPoint);
                        menuServiceAdapter.getItems().get(ChannelFlags.isMjStudent() ? 5 : 6).setSigned(profile.isQd());

                        menuServiceAdapter.notifyItemChanged(ChannelFlags.isMjStudent() ? 5 : 6);
                    } else {
                        // Grid channels show points and the sign button in the header; the button
                        // is disabled once the profile reports qd, and its text switches between
                        // user_signed and user_sign.
                        mTvPoint.setText(Constants.userPoint);

                        mTvSign.setVisibility(View.VISIBLE);
                        mTvSign.setEnabled(!profile.isQd());
                        mTvSign.setText(profile.isQd() ? R.string.user_signed : R.string.user_sign);
                    }

                }


                // Grade values come from ConfigPrefs with defaults "600" for kf, "15" for kq, "1"
                // for wl and a fixed subject text. Example: with nothing stored, the score shows
                // "600" and the region is CommonUtils.codeToRegionName("15").
                String kf = ConfigPrefs.getInstance(getContext()).getString("kf", "600");
                String kq = ConfigPrefs.getInstance(getContext()).getString("kq", "15");
                String code = ConfigPrefs.getInstance(getContext()).getString("wl", "1");
                String subject = ConfigPrefs.getInstance(getContext()).getString("subject", "未选科");

                userGradeProTv.setText(CommonUtils.codeToRegionName(kq));
                userGradeScoreTv.setText(kf);
                // Chooses with isAttendanceCode3Or12 on the stored kq, while the KQEvent handler
                // uses isAttendanceType3Or12 on the context; both choose between the subject text
                // and the stream name.
                if (CommonUtils.isAttendanceCode3Or12(kq)) {
                    userGradeWlTv.setText(subject);
                } else {
                    userGradeWlTv.setText(CommonUtils.getWenliName(code));
                }

                // Runs only while this fragment is added and not hidden on MjBaokao, switching
                // MainActivity to tab 0 and then to tab 3; the cast means the host must be a
                // MainActivity or a ClassCastException is thrown.
                if (context != null && isAdded() && !isHidden() && ChannelFlags.isMjBaokao()) {
                    ((MainActivity) context).changeTab(0);
                    ((MainActivity) context).changeTab(3);
                }
            }

            @Override
            public void onError(Response<BaseBean<Profile>> response) {
                // As on success, the flag is cleared before the isAdded check so a late error
                // still unblocks onResume.
                super.onError(response);

                profileLoading = false;
                if (!isAdded()) return;

                // An error whose BaseException code is "9001" resets the header to the logged-out
                // look; any other error keeps the current contents.
                if (response.getException() instanceof BaseException
                        && ((BaseException) response.getException()).getCode().equals("9001")) {
                    mUserBindTv.setVisibility(View.GONE);
                    if (ChannelFlags.isMjBaokao()) {
                        userGradeProTv.setVisibility(View.GONE);
                        userGradeScoreTv.setVisibility(View.GONE);
                        userGradeWlTv.setVisibility(View.GONE);
                    } else {
                        userGradeLayout.setGravity(Gravity.CENTER_VERTICAL);
                        userGradeLayout.setPadding(0, 0, 0, 0);
                        userGradeInfoLayout.setVisibility(View.GONE);
                    }

                    userIv.setImageBitmap(IBaseApplication
                            .getDefaultBitmap());

                    userNameTv.setText(R.string.user_name_login);
                    // The grade label gets a suffix after padding spaces so it still reads as a
                    // row title.
                    mTvGrade.setText(getString(R.string.hp_grade_manage) + "          （请先登录）");
                    mVipTv.setVisibility(View.GONE);

                    userTypeIv.setVisibility(View.GONE);
                    userFindNumTv.setText(R.string.text_place_holder);
                    userFindFollowNumTv.setText(R.string.text_place_holder);
                    userFindFansNumTv.setText(R.string.text_place_holder);

                    // Clears the sign flag on the same row that the success path marks, using the
                    // same 5 or 6 index rule.
                    if (ChannelFlags.isMjStudent() || ChannelFlags.isGk() || ChannelFlags.isMjBaokao()) {
                        menuServiceAdapter.getItems().get(ChannelFlags.isMjStudent() ? 5 : 6).setSign(false);
                        menuServiceAdapter.notifyItemChanged(ChannelFlags.isMjStudent() ? 5 : 6);
                    } else {
                        mTvPoint.setText(R.string.text_place_holder);
                        mTvSign.setVisibility(View.GONE);
                    }

                    // Posting a null count makes the MsgTipEvent handler hide the badge and leave
                    // the menu counts alone.
                    EventBus.getDefault().post(new MsgTipEvent(null));

                } else {
                    // A logged-out user sees no change here; a logged-in user gets the header
                    // rebuilt from the cached avatar, Constants.nickname and the VIP flags.
                    if (UserUtils.isLoggedIn(context)) {
                        if (UserUtils.isTelEmpty(context)) {
                            mUserBindTv.setVisibility(View.VISIBLE);
                        }

                        // Reuses the avatar cached by an earlier successful load, otherwise falls
                        // back to the application's default bitmap.
                        if (null != Constants.headBitmap) {
                            userIv.setImageBitmap(PictureUtils.toCircle(Constants.headBitmap));
                        } else {
                            userIv.setImageBitmap(IBaseApplication
                                    .getDefaultBitmap());
                        }
                        if (ChannelFlags.isMjBaokao()) {
                            userGradeProTv.setVisibility(View.VISIBLE);
                            userGradeScoreTv.setVisibility(View.VISIBLE);
                            userGradeWlTv.setVisibility(View.VISIBLE);
                        } else {
                            userGradeLayout.setGravity(Gravity.TOP);
                            userGradeLayout.setPadding(0, CommonUtils.dp2px(getContext(), 10f), 0, 0);
                            userGradeInfoLayout.setVisibility(View.VISIBLE);
                        }

                        mVipTv.setVisibility(View.VISIBLE);
                        updateVipState();

                        if (null != Constants.nickname) {
                            userNameTv.setText(Constants.nickname);
                        }
                    }
                }
            }
        });
    }

    /**
     * Derives the VIP look from UserUtils flags only, ignoring the profile. Not a VIP: icon hidden
     * and an open_vip button. Expired VIP: out-of-date icon and text for the tier on a gray
     * button. Active VIP: tier icon and active text with the vip_icon drawable.
     */
    private void updateVipState() {
        if (UserUtils.isVip(context)) {
            userTypeIv.setVisibility(View.VISIBLE);
            if (UserUtils.isVipExpired(context)) {
                if (UserUtils.isSuperVip(context)) {
                    userTypeIv.setImageResource(R.drawable.ic_svip_out_date);
                    mVipTv.setText(R.string.svip_out_date);
                } else {
                    userTypeIv.setImageResource(R.drawable.ic_vip_out_date);
                    mVipTv.setText(R.string.vip_out_date);
                }
                // getActivity() supplies the colour; this is reached only from loadProfile
                // callbacks after an isAdded check.
                mVipTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                mVipTv.setBackgroundResource(R.drawable.vip_btn_bg_gray);
                // MjBaokao overrides the white text with a gray colour and adds the closed icon on
                // the expired button.
                if (ChannelFlags.isMjBaokao()) {
                    mVipTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.bg_cccccc));
                    mVipTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vip_icon_close, 0, 0, 0);
                }
            } else {
                if (UserUtils.isSuperVip(context)) {
                    userTypeIv.setImageResource(R.drawable.ic_svip);
                    mVipTv.setText(R.string.svip_active);
                } else {
                    userTypeIv.setImageResource(R.drawable.ic_vip);
                    mVipTv.setText(R.string.vip_active);
                }
                mVipTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vip_icon, 0, 0, 0);
                // Active VIPs on MjBaokao get yellow text on a white rounded background; other
                // channels keep white text on vip_btn_bg.
                if (ChannelFlags.isMjBaokao()) {
                    mVipTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.tc_fdcd15));
                    mVipTv.setBackgroundResource(R.drawable.shape_rectangle_solid_ffffff_corner_10dp);

                } else {
                    mVipTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    mVipTv.setBackgroundResource(R.drawable.vip_btn_bg);
                }

            }
        } else {
            userTypeIv.setVisibility(View.GONE);
            // Non-VIP users get the closed icon on MjBaokao and the regular VIP icon elsewhere,
            // with the same text and background on both.
            if (ChannelFlags.isMjBaokao()) {
                mVipTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vip_icon_close, 0, 0, 0);
            } else {
                mVipTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vip_icon, 0, 0, 0);
            }
            mVipTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            mVipTv.setText(R.string.open_vip);
            mVipTv.setBackgroundResource(R.drawable.vip_btn);
        }
    }




    /**
     * Grid service menu for the default channels.
     */

    private void setupFullServiceMenu() {
        // Expert channels hide the header point area and, below, drop the qa, win_point,
        // exchange_point and coupon cells, leaving collect, test, form and service_center.
        mUserPointLayout.setVisibility(ChannelFlags.isExpert() ? View.GONE : View.VISIBLE);

        // Order matters: without the expert channel, index 3 is mine_qa, which the MsgTipEvent
        // handler updates with the wd_count.
        ArrayList<FreeServiceItem> list = new ArrayList<>();
        FreeServiceItem item1 = new FreeServiceItem(R.drawable.me_icon1, R.string.mine_collect, new FreeServiceItem.Work() {
            @Override
            public void work(Fragment fragment) {
                // Each cell follows the same pattern: register a ValidCallback whose onFinish
                // opens the screen, add a LoginValidator, then call advance() to start the chain.
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(context, MineCollectActivity.class);
                        fragment.startActivity(intent);
                    }
                }).addValidator(new LoginValidator(context)).advance();
            }
        });
        list.add(item1);
        FreeServiceItem item2 = new FreeServiceItem(R.drawable.me_icon2, R.string.mine_test, new FreeServiceItem.Work() {
            @Override
            public void work(Fragment fragment) {
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(context, HpTestResultActivity.class);
                        // FROM_TEST is false because the result screen is opened from this menu,
                        // not straight after a test.
                        intent.putExtra("FROM_TEST", false);
                        fragment.startActivity(intent);
                    }
                }).addValidator(new LoginValidator(context)).advance();
            }
        });
        list.add(item2);
        // Unlike the other cells, this one adds a TempHideNoticeValidator after the login check
        // before onFinish can run.
        FreeServiceItem item3 = new FreeServiceItem(R.drawable.me_icon3, R.string.mine_form,
                new FreeServiceItem.Work() {
                    @Override
                    public void work(Fragment fragment) {
                        SingleCall.getInstance().addCallback(new ValidCallback() {
                            @Override
                            public void onFinish() {
                                // A VIP that has not expired goes to the COMPONENT_FORM list call;
                                // everyone else gets SimpleVipActivity. When result.isSuccess() is false,
                                // the result text is shown as a toast.
                                if (UserUtils.isVip(context) && !UserUtils.isVipExpired(context)) {
                                    CC.obtainBuilder("COMPONENT_FORM")
                                            .setActionName("COMPONENT_FORM_ACTION_GOTO_LIST")
                                            .build().callAsyncCallbackOnMainThread(new IComponentCallback() {
                                        @Override
                                        public void onResult(com.billy.cc.core.component.CC component, CCResult result) {
                                            if (!result.isSuccess()) {
                                                ToastUtils.showShortToast(result.toString());
                                            }
                                        }
                                    });
                                } else {
                                    // Uses this fragment's startActivity; that is the same
                                    // fragment passed in as fragment, since the adapter passes
                                    // MineTabFragment.this.
                                    startActivity(new Intent(getContext(), SimpleVipActivity.class));
                                }
                            }
                        }).addValidator(new LoginValidator(context))
                                .addValidator(new TempHideNoticeValidator(context)).advance();
                    }
                });
        list.add(item3);
        if (!ChannelFlags.isExpert()) {
            FreeServiceItem item4 = new FreeServiceItem(R.drawable.me_icon4, R.string.mine_qa,
                    new FreeServiceItem.Work() {
                        @Override
                        public void work(Fragment fragment) {
                            // In the grid menu the Q and A cell opens without a login or VIP
                            // check; the list menu version requires a non-expired VIP.
                            BbsListActivity.goHere(context,
                                    true);
                        }
                    });
            list.add(item4);
        }
        if (!ChannelFlags.isExpert()) {
            FreeServiceItem item5 = new FreeServiceItem(R.drawable.me_icon5, R.string.mine_win_point,
                    new FreeServiceItem.Work() {
                        @Override
                        public void work(Fragment fragment) {
                            SingleCall.getInstance().addCallback(new ValidCallback() {
                                @Override
                                public void onFinish() {
                                    Intent intent = new Intent(context, PointWinActivity.class);
                                    fragment.startActivity(intent);
                                }
                            }).addValidator(new LoginValidator(context)).advance();
                        }
                    });
            list.add(item5);
        }
        if (!ChannelFlags.isExpert()) {
            FreeServiceItem item6 = new FreeServiceItem(R.drawable.me_icon6, R.string.mine_exchange_point,
                    new FreeServiceItem.Work() {
                        @Override
                        public void work(Fragment fragment) {
                            SingleCall.getInstance().addCallback(new ValidCallback() {
                                @Override
                                public void onFinish() {
                                    Intent intent = new Intent(context, PointPrizeActivity.class);
                                    // Both menus pass is_gk as true to the prize and coupon
                                    // screens.
                                    intent.putExtra("is_gk", true);
                                    fragment.startActivity(intent);
                                }
                            }).addValidator(new LoginValidator(context)).advance();
                        }
                    });
            list.add(item6);
        }
        FreeServiceItem item7 = new FreeServiceItem(R.drawable.me_icon7, R.string.mine_service_center,
                new FreeServiceItem.Work() {
                    @Override
                    public void work(Fragment fragment) {
                        // Super VIP is tested before VIP so super VIPs get their own service
                        // contact; everyone else falls back to the general one.
                        if (UserUtils.isSuperVip(context)) {
                            CommonUtils.startQqChat(context, getString(R.string.service_svip_qq));
                        } else if (UserUtils.isVip(context)) {
                            CommonUtils.startQqChat(context, getString(R.string.service_vip_qq));
                        } else {
                            CommonUtils.startQqChat(context, getString(R.string.service_qq));
                        }
                    }
                });
        list.add(item7);
        if (!ChannelFlags.isExpert()) {
            FreeServiceItem item8 = new FreeServiceItem(R.drawable.me_icon8, R.string.mine_coupon,
                    new FreeServiceItem.Work() {
                        @Override
                        public void work(Fragment fragment) {
                            SingleCall.getInstance().addCallback(new ValidCallback() {
                                @Override
                                public void onFinish() {
                                    Intent intent = new Intent(context, MyCouponActivity.class);
                                    intent.putExtra("is_gk", true);
                                    fragment.startActivity(intent);
                                }
                            }).addValidator(new LoginValidator(context)).advance();
                        }
                    });
            list.add(item8);
        }
        // A click on any cell runs that item's Work with this fragment, so each item's navigation
        // is defined only by the lambda it was built with.
        freeServiceAdapter = new FreeServiceAdapter(new RecyclerAdapter<FreeServiceItem>() {
            @Override
            public void onItemClick(FreeServiceItem item) {
                item.getWork().work(MineTabFragment.this);
            }
        });
        freeServiceAdapter.setItems(list);
        // Four columns; nested scrolling is turned off so the grid scrolls with its parent instead
        // of on its own.
        mRvFreeService.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRvFreeService.setNestedScrollingEnabled(false);
        mRvFreeService.setAdapter(freeServiceAdapter);
    }

    /**
     * List service menu for the student, gk and baokao channels.
     */

    private void setupSimpleServiceMenu() {
        // The list menu hides the header point area; points and signing appear on the win_point
        // row, which loadProfile updates by index.
        mUserPointLayout.setVisibility(View.GONE);

        // Row order is fixed and read by index elsewhere: collect, optional message on Gk, qa,
        // form, test, service_center, win_point, exchange_point, coupon, settings.
        ArrayList<FreeServiceItem> list = new ArrayList<>();
        FreeServiceItem item1 = new FreeServiceItem(R.drawable.me_icon1, R.string.mine_collect, new FreeServiceItem.Work() {
            @Override
            public void work(Fragment fragment) {
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(context, MineCollectActivity.class);
                        fragment.startActivity(intent);
                    }
                }).addValidator(new LoginValidator(context)).advance();
            }
        });
        list.add(item1);
        // Only Gk gets a message row; it opens MsgMainActivity with request 1006 and receives the
        // message total from the MsgTipEvent handler.
        if (ChannelFlags.isGk()) {
            FreeServiceItem messageItem = new FreeServiceItem(R.drawable.message, R.string.mine_message, new FreeServiceItem.Work() {
                @Override
                public void work(Fragment fragment) {
                    SingleCall.getInstance().addCallback(new ValidCallback() {
                        @Override
                        public void onFinish() {
                            Intent intent = new Intent(context, MsgMainActivity.class);
                            fragment.startActivityForResult(intent, 1006);
                        }
                    }).addValidator(new LoginValidator(context)).advance();
                }
            });
            list.add(messageItem);
        }

        FreeServiceItem item4 = new FreeServiceItem(R.drawable.me_icon4, R.string.mine_qa,
                new FreeServiceItem.Work() {
                    @Override
                    public void work(Fragment fragment) {
                        // No login validator here; users without a non-expired VIP are sent to
                        // SimpleVipActivity instead of the Q and A list.
                        if (UserUtils.isVipNotExpired(context)) {
                            BbsListActivity.goHere(context,
                                    true);
                        } else {
                            fragment.startActivity(new Intent(context, SimpleVipActivity.class));
                        }
                    }
                });
        list.add(item4);

        FreeServiceItem item3 = new FreeServiceItem(R.drawable.me_icon3, R.string.mine_form, true,
                new FreeServiceItem.Work() {
                    @Override
                    public void work(Fragment fragment) {
                        SingleCall.getInstance().addCallback(new ValidCallback() {
                            @Override
                            public void onFinish() {
                                if (UserUtils.isVip(context) && !UserUtils.isVipExpired(context)) {
                                    CC.obtainBuilder("COMPONENT_FORM")
                                            .setActionName("COMPONENT_FORM_ACTION_GOTO_LIST")
                                            .build().callAsyncCallbackOnMainThread(new IComponentCallback() {
                                        @Override
                                        public void onResult(com.billy.cc.core.component.CC component, CCResult result) {
                                            if (!result.isSuccess()) {
                                                ToastUtils.showShortToast(result.toString());
                                            }
                                        }
                                    });
                                } else {
                                    startActivity(new Intent(getContext(), SimpleVipActivity.class));
                                }
                            }
                        }).addValidator(new LoginValidator(context))
                                .addValidator(new TempHideNoticeValidator(context)).advance();
                    }
                });
        list.add(item3);

        FreeServiceItem item2 = new FreeServiceItem(R.drawable.me_icon2, R.string.mine_test, new FreeServiceItem.Work() {
            @Override
            public void work(Fragment fragment) {
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(context, HpTestResultActivity.class);
                        intent.putExtra("FROM_TEST", false);
                        fragment.startActivity(intent);
                    }
                }).addValidator(new LoginValidator(context)).advance();
            }
        });
        list.add(item2);

        FreeServiceItem item7 = new FreeServiceItem(R.drawable.me_icon7, R.string.mine_service_center, true,
                new FreeServiceItem.Work() {
                    @Override
                    public void work(Fragment fragment) {
                        if (UserUtils.isSuperVip(context)) {
                            CommonUtils.startQqChat(context, getString(R.string.service_svip_qq));
                        } else if (UserUtils.isVip(context)) {
                            CommonUtils.startQqChat(context, getString(R.string.service_vip_qq));
                        } else {
                            CommonUtils.startQqChat(context, getString(R.string.service_qq));
                        }
                    }
                });
        list.add(item7);

        FreeServiceItem item5 = new FreeServiceItem(R.drawable.me_icon5, R.string.mine_win_point,
                new FreeServiceItem.Work() {
                    @Override
                    public void work(Fragment fragment) {
                        SingleCall.getInstance().addCallback(new ValidCallback() {
                            @Override
                            public void onFinish() {
                                Intent intent = new Intent(context, PointWinActivity.class);
                                fragment.startActivity(intent);
                            }
                        }).addValidator(new LoginValidator(context)).advance();
                    }
                });
        list.add(item5);

        FreeServiceItem item6 = new FreeServiceItem(R.drawable.me_icon6, R.string.mine_exchange_point,
                new FreeServiceItem.Work() {
                    @Override
                    public void work(Fragment fragment) {
                        SingleCall.getInstance().addCallback(new ValidCallback() {
                            @Override
                            public void onFinish() {
                                Intent intent = new Intent(context, PointPrizeActivity.class);
                                intent.putExtra("is_gk", true);
                                fragment.startActivity(intent);
                            }
                        }).addValidator(new LoginValidator(context)).advance();
                    }
                });
        list.add(item6);

        FreeServiceItem item8 = new FreeServiceItem(R.drawable.me_icon8, R.string.mine_coupon, true,
                new FreeServiceItem.Work() {
                    @Override
                    public void work(Fragment fragment) {
                        SingleCall.getInstance().addCallback(new ValidCallback() {
                            @Override
                            public void onFinish() {
                                Intent intent = new Intent(context, MyCouponActivity.class);
                                intent.putExtra("is_gk", true);
                                fragment.startActivity(intent);
                            }
                        }).addValidator(new LoginValidator(context)).advance();
                    }
                });
        list.add(item8);

        // Opens settings with request 1004; a RESULT_OK there clears the stored user name and
        // head, hides the badge and reloads the profile.
        FreeServiceItem item9 = new FreeServiceItem(R.drawable.me_set, R.string.user_setting,
                true, new FreeServiceItem.Work() {
            @Override
            public void work(Fragment fragment) {
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(context, UserSettingActivity.class);
                        fragment.startActivityForResult(intent, 1004);
                    }
                }).addValidator(new LoginValidator(context)).advance();
            }
        });
        list.add(item9);

        // Same click dispatch as the grid menu, but rows are laid out in a vertical list.
        menuServiceAdapter = new MenuFreeServiceAdapter(new RecyclerAdapter<FreeServiceItem>() {
            @Override
            public void onItemClick(FreeServiceItem item) {
                item.getWork().work(MineTabFragment.this);
            }
        });
        menuServiceAdapter.setItems(list);
        mRvFreeService.setLayoutManager(new LinearLayoutManager(context));
        mRvFreeService.setNestedScrollingEnabled(false);
        mRvFreeService.setAdapter(menuServiceAdapter);
    }

    /**
     * Avatar and name taps skip the validator chain: a logged-in user opens their own home page
     * with request 1002, others open login with request 1001, whose result always reloads the
     * profile. Every other view goes through the LoginValidator before the switch runs.
     */
    @OnClick({R.id.settingIv, R.id.msgIv, R.id.userGradeLayout, R.id.userIv, R.id.userNameTv, R.id.userFindFollowLayout,
            R.id.userFindFansLayout, R.id.userFindUpdateLayout, R.id.userBindTv, R.id.vipTv, R.id.tv_sign})
    public void onClick(View view) {
        if (view.getId() == R.id.userNameTv || view.getId() == R.id.userIv) {
            if (UserUtils.isLoggedIn(context)) {
                Intent intent = new Intent(context, UserHpActivity.class);
                intent.putExtra("uid", UserUtils.getUid(context));
                startActivityForResult(intent, 1002);
            } else {
                startActivityForResult(new Intent(context, UserLoginActivity.class),
                        1001);
            }
        } else {

            SingleCall.getInstance().addCallback(new ValidCallback() {
                @Override
                public void onFinish() {
                    switch (view.getId()) {
                        case R.id.msgIv:
                            Intent intent2 = new Intent(context,
                                    MsgMainActivity.class);
                            startActivityForResult(intent2, 1006);
                            break;
                        case R.id.vipTv:
                            // Users with a non-expired VIP go to VipActivityLauncher with the host
                            // cast to Activity; others go to SimpleVipActivity. Both use request
                            // 1008, which reloads the profile whatever the result code.
                            if (UserUtils.isVipNotExpired(context)) {
                                VipActivityLauncher.startVipOpened((Activity) context, null, 1008);
                            } else {
                                startActivityForResult(new Intent(context, SimpleVipActivity.class), 1008);
                            }
                            break;
                        case R.id.settingIv:
                            Intent intent1 = new Intent(context,
                                    UserSettingActivity.class);
                            startActivityForResult(intent1, 1004);
                            break;
                        case R.id.userGradeLayout:
                            CC.obtainBuilder("component_match")
                                    .setActionName("action_match_grade_mgr")
                                    .build().callAsyncCallbackOnMainThread(new IComponentCallback() {
                                @Override
                                public void onResult(com.billy.cc.core.component.CC component, CCResult result) {
                                    // The profile is reloaded only when result.isSuccess() is true.
                                    if (result.isSuccess()) {
                                        loadProfile();
                                    }
                                }
                            });
                            break;
                        case R.id.userFindUpdateLayout:
                            Intent updateIntent = new Intent(context, FindUpdateActivity.class);
                            updateIntent.putExtra("uid", UserUtils.getUid(context));
                            startActivity(updateIntent);
                            break;
                        case R.id.userFindFollowLayout:
                            Intent followIntent = new Intent(context, FindFfActivity.class);
                            followIntent.putExtra("uid", UserUtils.getUid(context));
                            // The nickname extra is added only once a profile has loaded; before
                            // that only the uid is passed.
                            if (profile != null) {
                                followIntent.putExtra("nickname", profile.getNickname());
                            }
                            startActivity(followIntent);
                            break;
                        case R.id.userFindFansLayout:
                            Intent fansIntent = new Intent(context, FindFfActivity.class);
                            fansIntent.putExtra("uid", UserUtils.getUid(context));
                            if (profile != null) {
                                fansIntent.putExtra("nickname", profile.getNickname());
                            }
                            // The same activity serves both lists; is_follow false selects fans,
                            // and the follow entry leaves the extra unset.
                            fansIntent.putExtra("is_follow", false);
                            startActivity(fansIntent);
                            break;
                        case R.id.userBindTv:
                            Intent bindIntent = new Intent(context, UserPhoneActivity.class);
                            // type 3 is passed to the phone screen; a RESULT_OK for 1010 hides the
                            // bind prompt.
                            bindIntent.putExtra("type", 3);
                            startActivityForResult(bindIntent, 1010);
                            break;
                        case R.id.tv_sign:
                            // Inside onFinish, this is the ValidCallback instance. A successful
                            // post reloads the profile so the sign state is refreshed; an error
                            // only runs the base handling.
                            HttpApi.postDevStatus(this, new HttpCallback<BaseBean<Void>>(context) {
                                @Override
                                public void onSuccess(Response<BaseBean<Void>> response) {
                                    super.onSuccess(response);
                                    loadProfile();
                                }

                                @Override
                                public void onError(Response<BaseBean<Void>> response) {
                                    super.onError(response);
                                }
                            });
                    }
                }
            }).addValidator(new LoginValidator(context)).advance();
        }
    }

    /**
     * Handles results for the request codes used above, and logs each result code and request code
     * first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DialogUtils.logDebug(logTag, "CommentUser resultCode：" + resultCode + ",requestCode:" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);

        // Checked before the result code so that a cancelled login or VIP screen still reloads the
        // profile.
        if (requestCode == 1001 || requestCode == 1008) {
            loadProfile();
        }

        // Any result other than RESULT_OK stops here, so the request-code cases below run only on
        // success.
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;

            default:
                return;
        }
        switch (requestCode) {
            // Refreshes the name and circle-cropped avatar from shared Constants when data is
            // returned; the avatar stays unchanged if no bitmap is cached.
            case 1003:
                if (null != data) {
                    userNameTv.setText(Constants.nickname);
                    if (null != Constants.headBitmap) {
                        userIv.setImageBitmap(PictureUtils
                                .toCircle(Constants.headBitmap));
                    }
                }
                break;
            case 1004:
                // Writes null for username and head through ConfigPrefs.putAll, then hides the
                // badge and reloads so the header matches the new account state.
                Map<String, Object> map = new HashMap<>();
                map.put("username", null);
                map.put("head", null);
                ConfigPrefs.getInstance(context).putAll(map);
                msgBadge.hide();
                loadProfile();
                break;
            case 1010:
                mUserBindTv.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Returns true to the base class, which owns the immersionBar field used by the
     * initImmersionBarNoNav override above.
     */
    @Override
    protected boolean isNoNavBarImmersion() {
        return true;
    }
}
