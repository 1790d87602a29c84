/*
 * Shows a membership screen with three parts: a user header, a membership status panel, and a grid
 * of experts that fills in from a background request. initViews builds the list and adapter before
 * starting the expert request, because the request's success callback writes into them. The user
 * header is drawn from values cached in static Constants fields when all four are present.
 * Otherwise a profile request fills those caches, and updateVipView then renders the status from
 * UserUtils. Clicks start login, profile, payment or feature screens with request codes that
 * onActivityResult matches to decide what to refresh.
 */
package com.prinetra.university.mine.vip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.MyActivity;
import com.prinetra.university.MyApplication;
import com.prinetra.university.R;
import com.prinetra.university.bean.User;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.HttpClientUtils;
import com.prinetra.university.find.hp.UserHpActivity;
import com.prinetra.university.hp.consult.HpExpertActivity;
import com.prinetra.university.hp.consult.adapter.ExpertAdapter;
import com.prinetra.university.hp.consult.bean.Expert;
import com.prinetra.university.hp.form.HpFormMainActivity;
import com.prinetra.university.hp.nceeSprint.NceeSprintHomeActivity;
import com.prinetra.university.hp.pro.HpVipProActivity;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.mine.info.UserInfoActivity;
import com.prinetra.university.mine.user.UserLoginActivity;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.util.PictureUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feature entries are opened only for a user who is both a member and not expired. Everyone else
 * gets a toast instead.
 */
public class VipActivity extends MyActivity {

    @Bind(R.id.tvTitle)
    TextView mTitleTv;

    @Bind(R.id.userIconIv)
    ImageView userIconIv;

    @Bind(R.id.userNameTv)
    TextView userNameTv;

    @Bind(R.id.userEmptyLayout)
    LinearLayout userEmptyLayout;

    @Bind(R.id.userInfoLayout)
    LinearLayout userInfoLayout;

    @Bind(R.id.vipIv)
    ImageView vipIv;

    /**
     * Holds the call to action for opening membership. It is shown when the user is not a member
     * or the membership has expired, and hidden while it is active.
     */
    @Bind(R.id.openLayout)
    View openLayout;

    @Bind(R.id.userStateTv)
    TextView userStateTv;

    @Bind(R.id.userDateTv)
    TextView userDateTv;

    @Bind(R.id.userVipLayout)
    LinearLayout userVipLayout;

    @Bind(R.id.userTypeIv)
    ImageView userTypeIv;

    @Bind(R.id.consultExpertGv)
    GridView consultExpertGv;

    /**
     * Set as the grid's empty view, so it stays visible until the adapter reports at least one
     * expert.
     */
    @Bind(R.id.emptyTv)
    TextView emptyTv;

    /**
     * Backing list shared with expertAdapter. It is created empty in initContentViews and only
     * appended to in applyExperts.
     */
    private ArrayList<Expert> expertList;

    private ExpertAdapter expertAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.mine_vip;
    }

    /**
     * The order matters: loadExperts' success callback uses expertList and expertAdapter, which
     * initContentViews creates.
     */
    @Override
    public void initViews() {
        initContentViews();
        loadExperts();
    }

    /**
     * Starts a BackgroundTask. doInBackground runs the HTTP request, and its Boolean result is
     * handed to onSuccess, which applies the parsed experts to the grid.
     */
    private void loadExperts() {
        new BackgroundTask(this) {
            // Carries the parsed experts from requestExperts to applyExperts. It stays null when
            // the server returns an empty list.
            private Vector<Expert> experts;

            @Override
            public void onSuccess(Object result) {
                applyExperts((Boolean) result);
            }

            @Override
            public Object doInBackground() throws Exception {
                return requestExperts();
            }

            // Returns true for code "200", including an empty list. It returns false for "9001"
            // after posting a progress event, and for any other code after toasting the server's
            // message. JSON parse errors are thrown to the caller.
            public Boolean requestExperts() throws Exception {
                String url = "http://www.app.example/yd/v3zhuanjia/show";
                DialogUtils.logDebug(VipActivity.class.getSimpleName(),"url:"+ url);
                HttpClientUtils helper=HttpClientProvider.getHttpClient(getContext());
                String str=helper.get(url);

                // strip a leading byte order mark
                if(str!=null&&str.startsWith("\uFEFF")){
                    str=str.substring(1);
                }

                DialogUtils.logDebug(VipActivity.class.getSimpleName(), "str:" + str);
                JSONObject object=new JSONObject(str);
                String code=object.getString("code");
                if("200".equals(code)){
                    JSONObject subObject=object.getJSONObject("extraData");
                    // The "info" value is turned back into text so that Gson can parse it. An
                    // exact "[]" returns early and leaves experts null.
                    String list=subObject.get("info").toString();
                    if("[]".equals(list)){
                        return true;
                    }
                    // The TypeToken subclass keeps the generic Vector<Expert> type, which plain
                    // class literals lose through erasure.
                    experts=new Gson().fromJson(list,new TypeToken<Vector<Expert>>(){}.getType());

                    return true;
                }else if("9001".equals(code)){
                    postProgress("9001",null);
                }else{
                    String message=object.getString("message");
                    DialogUtils.showToast(getContext(),message);
                    return false;
                }

                return false;
            }

            // A false result leaves the grid untouched. When true, experts are appended to any
            // already in the list, and the adapter is told to redraw even if nothing was added.
            public void applyExperts(Boolean result) {
                if(result){
                    if (experts != null) {
                        expertList.addAll(experts);
                    }
                    expertAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void handleException(Exception e) {

                super.handleException(e);
            }
        }.execute();
    }

    /**
     * ButterKnife.bind must run first, because every following line dereferences a bound field.
     */
    private void initContentViews() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.mine_vip_title);
        refreshUserInfo();

        expertList=new ArrayList<>();
        expertAdapter=new ExpertAdapter(this,expertList);
        consultExpertGv.setAdapter(expertAdapter);
        consultExpertGv.setEmptyView(emptyTv);
        // Keeps the grid from taking focus when the screen lays out.
        consultExpertGv.setFocusable(false);
    }

    /**
     * Takes one of three paths. A logged-out user gets the login prompt layout. A logged-in user
     * with all four cached Constants values gets the header drawn from the cache. Otherwise the
     * profile is fetched and the cache is filled before drawing.
     */
    private void refreshUserInfo() {
        if(UserUtils.isLoggedIn(this)){
            userInfoLayout.setVisibility(View.VISIBLE);
            userEmptyLayout.setVisibility(View.GONE);
            String headUrl= Constants.userHead;
            DialogUtils.logDebug(VipActivity.class.getSimpleName(), "headUrl:" + headUrl);
            if (headUrl != null && !headUrl.equals("")) {
                // The cached head value is treated as a path and always gets IMAGE_URL_PREFIX, so
                // a cached "a.png" becomes IMAGE_URL_PREFIX + "a.png".
                headUrl = Constants.IMAGE_URL_PREFIX + headUrl;

                ImageLoader.getInstance().loadImage(headUrl, Constants.HEAD_IMAGE_OPTIONS, new SimpleImageLoadingListener() {

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        // Cached in the static Constants.headBitmap so that later visits can show
                        // the avatar without reloading it.
                        Constants.headBitmap = loadedImage;
                        if(loadedImage!=null) {
                            userIconIv.setImageBitmap(PictureUtils.toCircle(loadedImage));
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                        // On failure the application's default bitmap is cached in its place and
                        // shown uncropped.
                        Constants.headBitmap = MyApplication.getDefaultBitmap();
                        if(Constants.headBitmap!=null){
                            userIconIv.setImageBitmap(Constants.headBitmap);
                        }
                    }
                });
            }

            // All four of nickname, head, role and end time must be non-empty to use the cache.
            // Any empty one sends the code to the network branch below.
            if(!TextUtils.isEmpty(Constants.nickname)&&!TextUtils.isEmpty(Constants.userHead)&&!TextUtils.isEmpty(Constants.userRole)&&!TextUtils.isEmpty(Constants.vipEndTime)){
                if(Constants.headBitmap != null&&PictureUtils.toCircle(Constants.headBitmap) != null){
                    userIconIv.setImageBitmap(PictureUtils.toCircle(Constants.headBitmap));
                }
                userNameTv.setText(Constants.nickname);

                // Role "1" shows ic_big_t and role "2" shows ic_big_s, while empty or "0" hides
                // the badge. Any other role leaves the badge's visibility as it was.
                if(!TextUtils.isEmpty(Constants.userRole)&&!"0".equals(Constants.userRole)){
                    if("1".equals(Constants.userRole)){
                        userTypeIv.setVisibility(View.VISIBLE);
                        userTypeIv.setImageResource(R.drawable.ic_big_t);
                    }else if("2".equals(Constants.userRole)){
                        userTypeIv.setVisibility(View.VISIBLE);
                        userTypeIv.setImageResource(R.drawable.ic_big_s);
                    }
                }else{
                    userTypeIv.setVisibility(View.GONE);
                }

                updateVipView();
            }else {
                // Fetches the profile in the background. requestProfile stores the parsed result
                // in the profile field, and applyProfile reads it on success.
                new BackgroundTask(this) {
                    private Profile profile;

                    @Override
                    public void onSuccess(Object result) {
                        applyProfile((Boolean) result);
                    }

                    @Override
                    public Object doInBackground() throws Exception {
                        return requestProfile();
                    }

                    // Returns true only for code "200". Code "9001" posts a progress event and
                    // returns false, and any other code returns false without a message.
                    public Boolean requestProfile() throws Exception {
                        DialogUtils.logDebug(VipActivity.class.getSimpleName(), "checkAutoLogin url:" + "http://www.app.example/yd/v3wode/wdzl");
                        HttpClientUtils helper = HttpClientProvider.getHttpClient(getContext());
                        String json = helper.get("http://www.app.example/yd/v3wode/wdzl");
                        DialogUtils.logDebug(VipActivity.class.getSimpleName(), "checkAutoLogin json:" + json);

                        if (json != null && json.startsWith("\uFEFF")) {
                            json = json.substring(1);
                        }
                        JSONObject object = new JSONObject(json);
                        String code = object.getString("code");
                        boolean ret = false;
                        if ("200".equals(code)) {
                            String extraData = object.getString("extraData");
                            Type type = new TypeToken<Profile>() {
                            }.getType();
                            // extraData is read as a raw string and parsed by Gson into a Profile,
                            // which is kept for applyProfile.
                            profile = new Gson().fromJson(extraData, type);

                            ret = true;
                        } else if ("9001".equals(code)) {
                            postProgress("9001", null);
                        } else {
                            ret = false;
                        }

                        return ret;
                    }

                    public void applyProfile(Boolean result) {
                        if (result) {
                            DialogUtils.logDebug(VipActivity.class.getSimpleName(), "checkAutoLogin user uid:" + UserUtils.getUid(getContext()) + ",allinfo:" + ConfigPrefs.getInstance(getContext()).getString("allinfo", ""));
                            // A user who has a uid but incomplete info is sent to
                            // UserInfoActivity, and the Constants cache is not filled in that
                            // case.
                            if (!TextUtils.isEmpty(UserUtils.getUid(getContext())) && UserUtils.isInfoIncomplete(getContext())) {

                                UserInfoActivity.start(VipActivity.this);
                            } else {
                                // Copying the profile into Constants lets the next refreshUserInfo
                                // take the cached branch without another request.
                                if (profile != null) {
                                    Constants.vipEndTime = profile.getEndTime();
                                    Constants.nickname = profile.getNickname();
                                    String head = profile.getHead();
                                    Constants.userHead = head;
                                    Constants.userRole=profile.getRole();

                                    if(!TextUtils.isEmpty(Constants.userRole)&&!"0".equals(Constants.userRole)){
                                        if("1".equals(Constants.userRole)){
                                            userTypeIv.setVisibility(View.VISIBLE);
                                            userTypeIv.setImageResource(R.drawable.ic_big_t);
                                        }else if("2".equals(Constants.userRole)){
                                            userTypeIv.setVisibility(View.VISIBLE);
                                            userTypeIv.setImageResource(R.drawable.ic_big_s);
                                        }
                                    }else{
                                        userTypeIv.setVisibility(View.GONE);
                                    }

                                    // Unlike the cached path above, this one adds the prefix only
                                    // when head does not start with "http". For example,
                                    // "img/1.png" becomes IMAGE_URL_PREFIX + "img/1.png", while a
                                    // full http address is used as is.
                                    if (head != null && !head.startsWith("http")) {
                                        head = Constants.IMAGE_URL_PREFIX + head;
                                    }

                                    ImageLoader.getInstance().loadImage(head, Constants.HEAD_IMAGE_OPTIONS,
                                            new SimpleImageLoadingListener() {

                                                @Override
                                                public void onLoadingComplete(String imageUri,
                                                                              View view, Bitmap loadedImage) {
                                                    super.onLoadingComplete(imageUri, view, loadedImage);
                                                    Constants.headBitmap = loadedImage;
                                                    userIconIv.setImageBitmap(PictureUtils.toCircle(loadedImage));
                                                }

                                                @Override
                                                public void onLoadingFailed(String imageUri, View view,
                                                                            FailReason failReason) {
                                                    super.onLoadingFailed(imageUri, view, failReason);
                                                    Constants.headBitmap = MyApplication.getDefaultBitmap();
                                                    if (Constants.headBitmap != null) {
                                                        userIconIv.setImageBitmap(Constants.headBitmap);
                                                    }
                                                }
                                            });
                                    userNameTv.setText(Constants.nickname);

                                    // Runs after Constants.vipEndTime has been set above, since
                                    // the active state formats that value.
                                    updateVipView();
                                }
                            }
                        }
                    }

                    @Override
                    public void handleException(Exception e) {
                        super.handleException(e);
                    }
                }.execute();
            }
        }else{
            userInfoLayout.setVisibility(View.GONE);
            userEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks one of three states. A non-member gets no badge, the open-info text and the open
     * button. An expired member gets the grey badge, the invalid text and the open button. An
     * active member gets the badge, the opened text and the end date, and the open button is
     * hidden.
     */
    private void updateVipView() {
        DialogUtils.logDebug(VipActivity.class.getSimpleName(), "updateVipView");
        if (UserUtils.isVip(this)) {
            vipIv.setVisibility(View.VISIBLE);
            if(UserUtils.isVipExpired(this)){
                vipIv.setImageResource(R.drawable.mine_not_vip);
                userStateTv.setText(R.string.mine_vip_open_invalid);
                openLayout.setVisibility(View.VISIBLE);
                userDateTv.setVisibility(View.GONE);
            }else {
                vipIv.setImageResource(R.drawable.mine_vip);
                userStateTv.setText(R.string.mine_vip_opened);
                // Constants.vipEndTime must hold a numeric string here, because Long.valueOf
                // throws on anything else.
                userDateTv.setText(getString(R.string.mine_vip_date, CommonUtils.formatDay(Long.valueOf(Constants.vipEndTime))));
                userDateTv.setVisibility(View.VISIBLE);
                openLayout.setVisibility(View.GONE);
            }
        } else {
            vipIv.setVisibility(View.GONE);
            userStateTv.setText(R.string.mine_vip_open_info);
            userDateTv.setVisibility(View.GONE);
            openLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Request codes 1001, 1002 and 1008 used here are the ones onActivityResult switches on.
     */
    @OnClick({R.id.tvBack, R.id.openTv, R.id.proTv, R.id.formTv, R.id.consultTv,R.id.gaokaoTv,R.id.userEmptyLayout,R.id.userInfoLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.openTv:
                // A successful return from VipPayActivity with code 1008 sets the new end date in
                // onActivityResult.
                startActivityForResult(new Intent(this, VipPayActivity.class), 1008);
                break;
            case R.id.proTv:
                // The same active-membership check gates each of the four feature screens.
                if (UserUtils.isVip(this)&&!UserUtils.isVipExpired(this)) {
                    startActivity(new Intent(this, HpVipProActivity.class));
                } else {
                    DialogUtils.showToast(this, R.string.mine_vip_open_active);
                }
                break;
            case R.id.formTv:
                if (UserUtils.isVip(this)&&!UserUtils.isVipExpired(this)) {
                    startActivity(new Intent(this, HpFormMainActivity.class));
                } else {
                    DialogUtils.showToast(this, R.string.mine_vip_open_active);
                }
                break;
            case R.id.consultTv:
                if (UserUtils.isVip(this)&&!UserUtils.isVipExpired(this)) {
                    startActivity(new Intent(this, HpExpertActivity.class));
                } else {
                    DialogUtils.showToast(this, R.string.mine_vip_open_active);
                }
                break;
            case R.id.gaokaoTv:
                if (UserUtils.isVip(this)&&!UserUtils.isVipExpired(this)) {
                    startActivity(new Intent(this, NceeSprintHomeActivity.class));
                } else {
                    DialogUtils.showToast(this, R.string.mine_vip_open_active);
                }
                break;
            case R.id.userEmptyLayout:
                startActivityForResult(new Intent(this, UserLoginActivity.class), 1001);
                break;
            case R.id.userInfoLayout:
                Intent intent = new Intent(this, UserHpActivity.class);
                // Passes the current user's uid so that UserHpActivity opens this user's own page.
                intent.putExtra("uid", UserUtils.getUid(this));
                startActivityForResult(intent, 1002);
                break;
            default:
                break;
        }
    }

    /**
     * Only RESULT_OK results are handled. A cancelled login, profile or payment screen changes
     * nothing on this one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                case 1002:
                    // After login or a profile edit the header is rebuilt, which may refetch the
                    // profile if the cache is incomplete.
                    refreshUserInfo();
                    break;
                case 1008:
                    // The end date one year ahead is converted to milliseconds and then divided by
                    // 1000, storing seconds as text. For example, 1,234,567,000 ms is stored as
                    // "1234567".
                    Constants.vipEndTime = String.valueOf(CommonUtils.parseDateToMillis(CommonUtils.getDateOneYearLater()) / 1000L);
                    Map<String, Object> config = new HashMap<>();
                    config.put("endtime", Constants.vipEndTime);
                    // The same end time is also persisted in ConfigPrefs under "endtime", in
                    // addition to the static Constants cache.
                    ConfigPrefs.getInstance(this).putAll(config);
                    updateVipView();
                    break;
            }
        }
    }
}
