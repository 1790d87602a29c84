/*
 * First-launch introduction: a ViewPager shows three pages built from parallel arrays of image,
 * title, description and text color. Three indicator dots and the skip and start buttons follow
 * the selected page. myInit builds the pages and only then registers the page listener. Page setup
 * also asks for phone-state permission and, once it is held, posts the Wi-Fi MAC and the telephony
 * device id to a server in the background. Tapping skip or start opens MainActivity and closes
 * this screen.
 */
package com.prinetra.university;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IntroActivity extends MyActivity {

    private static final String TAG = "IntroActivity";
    //引导页指示点集合
    private ArrayList<ImageView> indicators;

    /**
     * introImages, introTitles, introDescs and introColors are parallel: index i describes page i.
     * getCount uses introImages.length, so all four arrays must stay the same length (3) and match
     * the three indicator dots.
     */
    private int[] introImages;
    private String[] introTitles;
    private String[] introDescs;
    private int[] introColors;

    @BindView(R2.id.introPager)
    ViewPager introPager;
    @BindView(R2.id.first)
    ImageView first;
    @BindView(R2.id.two)
    ImageView two;
    @BindView(R2.id.three)
    ImageView three;
    @BindView(R2.id.iv_skip)
    ImageView mIvSkip;
    @BindView(R2.id.iv_start)
    ImageView mIvStart;
    @BindView(R2.id.introLayout)
    LinearLayout introLayout;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;


    public IntroActivity() {
    }

    /**
     * The order matters: the page listener reads indicators, mIvStart and mIvSkip, which initPages
     * fills through binding.
     */
    @Override
    public void myInit() {

        //初始化主页面
        initPages();
        //设置监听
        setupPageListener();

    }

    @Override
    public int getLayoutResID() {
        return R.layout.main_intro;
    }

    private void initPages() {
        // Binding here fills every @BindView field through IntroActivity_ViewBinding, so the code
        // below cannot run before it.
        ButterKnife.bind(this);
        indicators = new ArrayList<>();
        indicators.add(first);
        indicators.add(two);
        indicators.add(three);
        // Page 0 starts selected; the other dots keep their layout image until the first page
        // change sets them to intro_normal.
        indicators.get(0).setImageResource(R.drawable.intro_select);

        introImages = new int[]{R.drawable.main_intro_01, R.drawable.main_intro_02, R.drawable.main_intro_03};
        introTitles = new String[]{"权威信息", "考点真题一网打尽", "全面升级"};
        introDescs = new String[]{"采用各省考试院数据", "名师讲解提分无忧", "助你考上理想大学"};
        introColors = new int[]{R.color.tc_5ba8ff, R.color.tc_46e476, R.color.tc_ff9130};

        IntroAdapter adapter = new IntroAdapter(this);
        introPager.setAdapter(adapter);
        requestPhonePermission();
    }

    /**
     * If the permission is already held, initDevice runs at once. Otherwise RxPermissions shows
     * the prompt and onNext receives the answer. A denial or an error does nothing, so the device
     * upload is skipped.
     */
    private void requestPhonePermission() {
        int hasPhonePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        if (hasPhonePermission != PackageManager.PERMISSION_GRANTED) {
            new RxPermissions(this).request(Manifest.permission.READ_PHONE_STATE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(Boolean granted) {
                            handlePermissionResult(granted);
                        }

                        public void handlePermissionResult(Boolean granted) {
                            if (granted) {
                                initDevice();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            initDevice();
        }
    }

    private void initDevice() {
        // Checked again because this method is reached from both the already-granted and the
        // just-granted paths, and getDeviceId needs this permission.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            WifiManager wifiMan = (WifiManager) getApplicationContext().getSystemService(
                    Context.WIFI_SERVICE);
            WifiInfo wifiInf = wifiMan.getConnectionInfo();
            String mac = wifiInf.getMacAddress();
            String imei = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            final Map<String, String> params = new HashMap<>();
            params.put("mac", mac);
            params.put("imei", imei);
            // fetchDevice is the work handed to the executor through doInBackground. Its Boolean
            // comes back through onSuccess to handleResult, which does nothing with it.
            final ProgressExecutor<Boolean> executor = new ProgressExecutor<Boolean>(this) {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    handleResult(aBoolean);
                }

                @Override
                public Boolean doInBackground() throws Exception {
                    return fetchDevice();
                }

                public void handleResult(Boolean result) {

                }

                public Boolean fetchDevice() throws Exception {
                    DialogUtils.logDebug(TAG, "initDevice url:http://www.app.example/yd/device/android. params:" + params);
                    String json = HttpClientProvider.getHttpClient(getContext()).post("http://www.app.example/yd/device/android", params);
                    DialogUtils.logDebug(TAG, "initDevice json:" + json);
                    // Removes a leading byte order mark (U+FEFF) so JSONObject parses the body
                    // from its first brace.
                    if (json != null && json.startsWith("\ufeff")) {
                        json = json.substring(1);
                    }
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException when code is missing, and that exception
                    // leaves fetchDevice through its throws clause.
                    String code = jsonObject.getString("code");
                    // A code of "200" yields true, but only after extraData is present, since
                    // getString throws if it is absent; its value is discarded. A code of "9001"
                    // is reported through postProgress before returning false. Any other code
                    // returns false.
                    if ("200".equals(code)) {
                        jsonObject.getString("extraData");
                        return true;
                    } else if ("9001".equals(code)) {
                        postProgress("9001", null);
                        return false;
                    } else {
                        return false;
                    }
                }
            };
            // The request runs without a progress indicator, so the user can keep paging while it
            // is in flight.
            executor.setShowProgress(false);
            executor.executeQuietly();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 监听页面切换
     */
    private void setupPageListener() {
        //页面监听
        introPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Worked case with three dots and position 2: dots 0 and 1 become intro_normal,
                // start shows, skip hides, and dot 2 is set to intro_select. Position 0 shows skip
                // and hides start instead.
                for (int i = 0; i < indicators.size(); i++) {
                    if (i != position) {
                        indicators.get(i).setImageResource(R.drawable.intro_normal);
                    }
                }
                //设置最后一个按钮的显示
                if (position == indicators.size() - 1) {
                    mIvStart.setVisibility(View.VISIBLE);
                } else {
                    mIvStart.setVisibility(View.GONE);
                }

                if (position == 0) {
                    mIvSkip.setVisibility(View.VISIBLE);
                } else {
                    mIvSkip.setVisibility(View.GONE);
                }
                indicators.get(position).setImageResource(R.drawable.intro_select);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 首页内容切换的适配器
     */
    class IntroAdapter extends PagerAdapter {

        private Context context;

        public IntroAdapter(Context context) {
            this.context = context;
        }

        /**
         * 删除
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object removed is the page view returned by instantiateItem, because
            // isViewFromObject uses the view itself as the page key.
            container.removeView((View) object);
        }

        /**
         * 实例化
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated without a parent, so the item root's layout_ attributes are dropped and the
            // container's defaults apply.
            View view = LayoutInflater.from(context).inflate(R.layout.item_intro, null);
            ViewHolder holder = new ViewHolder(view);
            holder.mIv.setImageResource(introImages[position]);
            holder.mTitle.setText(introTitles[position]);
            holder.mDesc.setText(introDescs[position]);
            holder.mTitle.setTextColor(ContextCompat.getColor(context, introColors[position]));
            holder.mDesc.setTextColor(ContextCompat.getColor(context, introColors[position]));
            // The view is both added to the container and returned, because the pager matches
            // pages by identity in isViewFromObject.
            container.addView(view, 0);
            return view;
        }

        @Override
        public int getCount() {
            return introImages.length;

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        class ViewHolder {
            @BindView(R2.id.iv)
            ImageView mIv;
            @BindView(R2.id.title)
            TextView mTitle;
            @BindView(R2.id.desc)
            TextView mDesc;

            /**
             * Binding runs through the generated
             * IntroActivity$IntroAdapter$ViewHolder_ViewBinding, which fills mIv, mTitle and mDesc
             * from this item view.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Both buttons share one action. finish() removes the intro from the back stack, so Back from
     * MainActivity does not return here.
     */
    @OnClick({R2.id.iv_start, R2.id.iv_skip})
    public void onClick() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void initImmersionBar() {
        // The base setup runs first. This call then attaches the toolbar as title bar and asks for
        // dark status-bar text, all applied by init() at the end of the chain.
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).statusBarDarkFont(true).init();   //解决状态栏和布局重叠问题
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }
}
