/*
 * Hosts the app's main screen: four bottom tabs whose clicks swap fragments in mainFragmentLayout,
 * a message badge over the user tab, a once-a-day ad dialog and a double-press back exit. Every
 * tab switch follows the same order: resetTabs puts all four tabs in their unselected look, then
 * one tab is highlighted and showFragment adds or reveals its fragment by a class-derived tag. The
 * badge is driven indirectly: onResume fetches counts and posts a MsgTipEvent, which the eventBus
 * method turns into badge text. On the expert channel the third tab needs login first, and
 * expertPending carries that request across onClick, onActivityResult and jumpToExpert.
 */
package com.prinetra.university;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.EventBusEvent.FindRefreshEvent;
import com.prinetra.university.bean.EventBusEvent.MsgTipEvent;
import com.prinetra.university.common_work.channel.ChannelFlags;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.greendao.manager.AdvertiseShowRecordManager;
import com.prinetra.university.common_work.interfaces.AdvertiseCallback;
import com.prinetra.university.common_work.ui.AdIntentHelper;
import com.prinetra.university.expert.ExpertTabFragment;
import com.prinetra.university.find.FindTabFragment;
import com.prinetra.university.hp.HpTabFragment;
import com.prinetra.university.hp.bean.Ads;
import com.prinetra.university.info.InfoTabFragment;
import com.prinetra.university.mine.MineTabFragment;
import com.prinetra.university.mine.bean.MsgCount;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.NotificationUtils;
import com.prinetra.university.util.UpdateManager;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.prinetra.university.view.BadgeView;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.lzy.okgo.model.Response;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Date;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MainActivity extends MyActivity implements AdvertiseCallback {
    private static final String TAG = "MainActivity";
    /**
     * Millisecond time of the last back press that showed the exit tip; it starts at 0, so the
     * first press after launch always shows the tip.
     */
    private long lastBackPressTime;
    /**
     * Created in initViews on top of layout_user, so it must exist before the first MsgTipEvent is
     * handled.
     */
    private BadgeView msgBadge;
    /**
     * Set when the expert tab asks for login, and cleared by resetTabs and by any non-OK activity
     * result. Only an OK result for request 1001 while this is still true opens the expert tab.
     */
    private boolean expertPending;

    @BindView(R.id.mainFragmentLayout)
    FrameLayout mainFragmentLayout;
    @BindView(R.id.hpTabTv)
    TextView hpTabTv;
    @BindView(R.id.interactTabTv)
    TextView interactTabTv;
    @BindView(R.id.infoTabTv)
    TextView infoTabTv;
    @BindView(R.id.userTabTv)
    TextView userTabTv;
    @BindView(R.id.layout_user)
    View layout_user;

    /**
     * Runs on the main thread because it changes views. The badge shows the sum of six counts: for
     * example pl "2", at "1" and the other four "0" give 3, so the text is "3". A total of 0 or an
     * empty MsgCount hides it.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventBus(MsgTipEvent event) {
        MsgCount msgCount = event.getMsgCount();
        if (EmptyUtils.isEmpty(msgCount)) {
            msgBadge.hide();
        } else {
            int plCount = DataUtils.str2Int(msgCount.getPl_count());
            int atCount = DataUtils.str2Int(msgCount.getAt_count());
            int fsCount = DataUtils.str2Int(msgCount.getFs_count());
            int zanCount = DataUtils.str2Int(msgCount.getZan_count());
            int tzCount = DataUtils.str2Int(msgCount.getTz_count());
            int wdCount = DataUtils.str2Int(msgCount.getWd_count());
            int totalCount = plCount + atCount + fsCount + zanCount + tzCount + wdCount;
            if (totalCount > 0) {
                msgBadge.setText(String.valueOf(totalCount));
                msgBadge.show();
            } else {
                msgBadge.hide();
            }
            // The margin places the badge's right edge spacing_40 right of the parent's centre:
            // with a 200 px parent and a 40 px spacing, rightMargin is 60, so the edge sits at 140
            // px. It is recomputed on each non-empty event because the parent's width is read at
            // that moment.
            View parent = (View) msgBadge.getParent();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) msgBadge.getLayoutParams();
            layoutParams.rightMargin = parent.getWidth() / 2 -
                    SizeUtils.sizeOfPixel(R.dimen.spacing_40);
            layoutParams.topMargin = SizeUtils.sizeOfPixel(R.dimen.spacing_16);
            msgBadge.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.main_main;
    }

    /**
     * initViews binds the views, so it must run before anything touches the tab TextViews. The
     * notification prompt is skipped only while the stored NOTIFICATION_ACCESS flag reads true.
     */
    @Override
    public void myInit() {
        setOnResultToFragment(true);
        initViews();

        if (!SPUtils.getInstance().getBoolean("NOTIFICATION_ACCESS")) {
            NotificationUtils.promptNotificationSettings(this);
        }
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    /**
     * The flag defaults to true when it is missing, so no ad shows until the "keep" store holds
     * false for is_first_open_app. Called from the update-check callback and from onRestart.
     */
    @Override
    public void onAdvertise() {
        if (!SPUtils.getInstance("keep").getBoolean("is_first_open_app", true)) {
            showAdDialog();
        }
    }

    /**
     * Checks the day record first and only then requests the ad, so a day that already has a
     * record makes no network call. now is taken at call time, so the record uses the day of the
     * call, not of the response.
     */
    private void showAdDialog() {
        final Date now = new Date();
        final AdvertiseShowRecordManager adRecordManager = new AdvertiseShowRecordManager();
        // the advertisement is shown at most once per recorded day
        if (adRecordManager.hasRecordOn(now))
            return;

        // Failures stay silent because isShowErrorToast returns false.
        HttpApi.getAds(this, new HttpCallback<BaseBean<Ads>>(this) {
            @Override
            public void onSuccess(Response<BaseBean<Ads>> response) {
                super.onSuccess(response);
                final Ads extraData = response.body().getExtraData();
                // A missing ad or an empty image returns before a record is added, so a later call
                // that day tries again.
                if (extraData == null || TextUtils.isEmpty(extraData.getImg())) return;

                String imgUrl = Constants.IMAGE_URL_PREFIX + extraData.getImg();
                // Recorded before the dialog opens, so a later call that day, e.g. from onRestart,
                // returns early.
                adRecordManager.addRecord(now);
                // The click first reports the ad id with errors hidden and its result ignored,
                // then opens the ad without waiting for that request.
                DialogUtils.showAdvertiseDialog(MainActivity.this, imgUrl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HttpApi.postVoid((Object) MainActivity.this, extraData.getId(),
                                (com.lzy.okgo.callback.Callback) new HttpCallback<BaseBean<Void>>(MainActivity.this, false, false, false) {
                            @Override
                            protected boolean isShowErrorToast() {
                                return false;
                            }
                        });
                        AdIntentHelper.launchAd(MainActivity.this, extraData);
                    }
                });
            }

            @Override
            protected boolean isShowErrorToast() {
                return false;
            }
        });
    }

    /**
     * Counts are fetched only for a logged-in user. The result goes out as a MsgTipEvent, so the
     * badge changes only through the eventBus method; when not logged in the badge keeps its last
     * state.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserUtils.isLoggedIn(this)) {
            HttpApi.getMsgCount((Object) this, (com.lzy.okgo.callback.Callback) new HttpCallback<BaseBean<MsgCount>>(this) {
                @Override
                public void onSuccess(Response<BaseBean<MsgCount>> response) {
                    super.onSuccess(response);
                    MsgCount extraData = response.body().getExtraData();
                    EventBus.getDefault().post(new MsgTipEvent(extraData));
                }
            });
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The ad check also runs each time the activity comes back after a stop, so the dialog
        // shows where the user sees it. It still obeys the first-open flag and the daily record.
        onAdvertise();
    }

    /**
     * Maps the "position" extra to a tab the same way changeTab does: 0 home, 1 interact, 2 info
     * or expert, 3 user. A missing extra or any other value changes nothing. Going through onClick
     * means the expert login check and the find-tab refresh still apply.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("position")) {
            int position = intent.getIntExtra("position", 0);
            switch (position) {
                case 0:
                    onClick(hpTabTv);
                    break;
                case 1:
                    onClick(interactTabTv);
                    break;
                case 2:
                    onClick(infoTabTv);
                    break;
                case 3:
                    onClick(userTabTv);
                    break;
            }
        }
    }

    /**
     * Same 0 to 3 mapping as onNewIntent; other values are ignored. Passing 1 while the find tab
     * is already visible refreshes it instead of switching.
     */
    public void changeTab(int position) {
        switch (position) {
            case 0:
                onClick(hpTabTv);
                break;
            case 1:
                onClick(interactTabTv);
                break;
            case 2:
                onClick(infoTabTv);
                break;
            case 3:
                onClick(userTabTv);
                break;
        }
    }

    /**
     * The no-argument Handler posts to the looper of the calling thread, the main thread here, so
     * the dialog opens on the UI thread about one second after initViews.
     */
    private void showDelayedDialog() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showVipMarketDialog((Context) MainActivity.this);
            }
        }, 1000L);
    }

    /**
     * ButterKnife.bind has to come first, because every later line uses a bound view.
     */
    private void initViews() {
        ButterKnife.bind(this);

        showDelayedDialog();

        UpdateManager updateManager = new UpdateManager(this, false);
        // The ad check is chained to the update check: only a false result leads to onAdvertise,
        // so a true result shows no ad from here.
        updateManager.checkUpdate(new RecyclerAdapter<Boolean>() {
            @Override
            public void onItemClick(Boolean data) {
                if (!data) {
                    MainActivity.this.onAdvertise();
                }
            }
        });

        // The home tab starts selected without calling resetTabs. The other tabs keep their layout
        // look, except the info tab, which is set below.
        Drawable hpDrawable = ContextCompat.getDrawable(this, R.drawable.ic_homepage_selected);
        hpTabTv.setCompoundDrawablesWithIntrinsicBounds(null, hpDrawable, null, null);
        hpTabTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        showFragment(HpTabFragment.class);

        Drawable infoDrawable;
        // The expert channel reuses the third tab with expert text and icon. resetTabs and
        // jumpToExpert make the same check, so the icon stays consistent.
        if (ChannelFlags.isExpert()) {
            infoTabTv.setText(R.string.tab_expert);
            infoDrawable = ContextCompat.getDrawable(this, R.drawable.ic_expert_normal);
        } else {
            infoTabTv.setText(R.string.tab_info);
            infoDrawable = ContextCompat.getDrawable(this, R.drawable.ic_info_normal);
        }
        infoTabTv.setCompoundDrawablesWithIntrinsicBounds(null, infoDrawable, null, null);

        msgBadge = new BadgeView(this, layout_user);
        msgBadge.setBackgroundResource(R.drawable.shape_oval_solid_fb4242_size_16dp);

        // A granted storage permission clears the picture cache directory; a denial only shows a
        // toast. Errors are ignored.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        if (value) {
                            PictureFileUtils.deleteCacheDirFile(MainActivity.this);
                        } else {
                            Toast.makeText(MainActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable value) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    private void cancelRequests() {
        HttpApi.fetchProfile((Context) this, (HttpCallback) null);
    }

    /**
     * Each branch resets all tabs, then highlights its own and shows its fragment. The expert
     * branch does neither right away. jumpToExpert runs from onFinish of the callback queued on
     * SingleCall with a LoginValidator, and expertPending is set so an OK result for request 1001
     * can also switch there through onActivityResult.
     */
    @OnClick({R.id.hpTabTv, R.id.interactTabTv, R.id.infoTabTv, R.id.userTabTv})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.hpTabTv) {
            resetTabs();
            Drawable hpDrawable = ContextCompat.getDrawable(this, R.drawable.ic_homepage_selected);
            hpTabTv.setCompoundDrawablesWithIntrinsicBounds(null, hpDrawable, null, null);
            hpTabTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            showFragment(HpTabFragment.class);
        } else if (id == R.id.interactTabTv) {
            // The lookup uses the same class-string tag that showFragment gives, so the two must
            // stay in step.
            Fragment fragment = FragmentHelper.findFragment(getSupportFragmentManager(),
                    R.id.mainFragmentLayout, FindTabFragment.class.toString());
            // tapping the already visible find tab refreshes it instead of switching
            if (fragment != null && fragment instanceof FindTabFragment && fragment.isVisible()) {
                EventBus.getDefault().post(new FindRefreshEvent());
            } else {
                resetTabs();
                Drawable interactDrawable = ContextCompat.getDrawable(this, R.drawable.ic_interact_selected);
                interactTabTv.setCompoundDrawablesWithIntrinsicBounds(null, interactDrawable, null, null);
                interactTabTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                showFragment(FindTabFragment.class);
            }
        } else if (id == R.id.infoTabTv) {
            if (ChannelFlags.isExpert()) {
                expertPending = true;
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        MainActivity.this.jumpToExpert();
                    }
                }).addValidator(new LoginValidator(this)).advance();
            } else {
                resetTabs();
                Drawable infoDrawable = ContextCompat.getDrawable(this, R.drawable.ic_info_selected);
                infoTabTv.setCompoundDrawablesWithIntrinsicBounds(null, infoDrawable, null, null);
                infoTabTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                showFragment(InfoTabFragment.class);
            }
        } else if (id == R.id.userTabTv) {
            resetTabs();
            Drawable userDrawable = ContextCompat.getDrawable(this, R.drawable.ic_user_selected);
            userTabTv.setCompoundDrawablesWithIntrinsicBounds(null, userDrawable, null, null);
            userTabTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            showFragment(MineTabFragment.class);
        }
    }

    /**
     * Clears expertPending as well, so any tab switch, jumpToExpert included, ends a pending
     * expert request. The unselected info icon again follows the channel.
     */
    private void resetTabs() {
        expertPending = false;
        Drawable hpDrawable = ContextCompat.getDrawable(this, R.drawable.ic_homepage_normal);
        hpTabTv.setCompoundDrawablesWithIntrinsicBounds(null, hpDrawable, null, null);
        hpTabTv.setTextColor(ContextCompat.getColor(this, R.color.tc_999999));
        Drawable interactDrawable = ContextCompat.getDrawable(this, R.drawable.ic_interact_normal);
        interactTabTv.setCompoundDrawablesWithIntrinsicBounds(null, interactDrawable, null, null);
        interactTabTv.setTextColor(ContextCompat.getColor(this, R.color.tc_999999));
        Drawable infoDrawable;
        if (ChannelFlags.isExpert()) {
            infoDrawable = ContextCompat.getDrawable(this, R.drawable.ic_expert_normal);
        } else {
            infoDrawable = ContextCompat.getDrawable(this, R.drawable.ic_info_normal);
        }
        infoTabTv.setCompoundDrawablesWithIntrinsicBounds(null, infoDrawable, null, null);
        infoTabTv.setTextColor(ContextCompat.getColor(this, R.color.tc_999999));
        Drawable userDrawable = ContextCompat.getDrawable(this, R.drawable.ic_user_normal);
        userTabTv.setCompoundDrawablesWithIntrinsicBounds(null, userDrawable, null, null);
        userTabTv.setTextColor(ContextCompat.getColor(this, R.color.tc_999999));
    }

    /**
     * The tag is clazz.toString(), e.g. "class com.prinetra.university.find.FindTabFragment",
     * which is what the interact branch of onClick searches for.
     */
    private void showFragment(Class<? extends Fragment> clazz) {
        FragmentHelper.showFragment(getSupportFragmentManager(), R.id.mainFragmentLayout, clazz, null, clazz.toString());
    }

    /**
     * Any non-OK result clears expertPending, whatever the request code, so a cancelled login does
     * not open the expert tab later.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            expertPending = false;
            return;
        }
        // back from the login requested by the expert tab
        if (requestCode == 1001) {
            if (expertPending)
                jumpToExpert();
        }
    }

    /**
     * Can run both from the SingleCall callback and from onActivityResult; resetTabs inside it
     * clears expertPending, so the second path finds it false.
     */
    public void jumpToExpert() {
        resetTabs();
        Drawable infoDrawable = ContextCompat.getDrawable(this, R.drawable.ic_expert_selected);
        infoTabTv.setCompoundDrawablesWithIntrinsicBounds(null, infoDrawable, null, null);
        infoTabTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        showFragment(ExpertTabFragment.class);
    }

    /**
     * Two presses within 2000 ms exit. For example, a press at 10000 ms with the time at 0 shows
     * the tip and stores 10000; a press at 11500 (gap 1500) exits, while one at 12500 (gap 2500)
     * shows the tip again and restarts the window. Returning true keeps the default back handling
     * from running.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                lastBackPressTime = System.currentTimeMillis();
                DialogUtils.showToast(getBaseContext(), R.string.exit_tip);
            } else {
                ExitApplication.getInstance().exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
