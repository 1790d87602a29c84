/*
 * Shows the detail page for one university: a header with its name, badges, type and level, four
 * tabs that swap fragments into one container, a category selector popup and a collect toggle. On
 * start it reads the university and flags from the Intent and fills the header. It then builds the
 * popup and fetches the category and batch lists in the background; when isGzgz is set, both steps
 * wait for a region-list request first. After a successful load the header shows the current
 * mode's selected category, which is published through static Constants fields plus a
 * UnivRefreshEvent, and the page checks collection status and opens the enrollment tab. isPlanMode
 * chooses between the score and plan category lists: the enrollment tab switches to score mode and
 * the recruitment tab to plan mode.
 */
package com.prinetra.university.hp.univ.detail;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.EventBusEvent.UnivCollectEvent;
import com.prinetra.university.bean.EventBusEvent.UnivRefreshEvent;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.hp.univ.adapter.UnivTypeAdapter;
import com.prinetra.university.hp.univ.bean.KqArrBean;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.hp.univ.bean.UnivSpecialBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;
import com.lzy.okgo.model.Response;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class UnivActivity extends MyActivity {

    private static final String TAG = "UnivActivity";
    
    @BindView(R.id.univIv)
    ImageView univIv;
    @BindView(R.id.univ985Tv)
    TextView univ985Tv;
    @BindView(R.id.univ211Tv)
    TextView univ211Tv;
    @BindView(R.id.univsylTv)
    TextView univsylTv;
    @BindView(R.id.univNameTv)
    TextView univNameTv;
    @BindView(R.id.univTypeTv)
    TextView univTypeTv;
    @BindView(R.id.univBzTv)
    TextView univBzTv;

    @BindView(R.id.univIntroTv)
    TextView univIntroTv;
    @BindView(R.id.univIntroLine)
    ImageView univIntroLine;
    @BindView(R.id.univRecruitTv)
    TextView univRecruitTv;
    @BindView(R.id.univRecruitLine)
    ImageView univRecruitLine;
    @BindView(R.id.univEnrollTv)
    TextView univEnrollTv;
    @BindView(R.id.univEnrollLine)
    ImageView univEnrollLine;
    @BindView(R.id.univImgTv)
    TextView univImgTv;
    @BindView(R.id.univImgLine)
    ImageView univImgLine;

    @BindView(R.id.univFragmentLayout)
    FrameLayout univFragmentLayout;

    @BindView(R.id.tvMore)
    TextView tvMore;  //收藏文字
    @BindView(R.id.typeTv)
    TextView typeTv;  //科类
    @BindView(R.id.tvBack)
    TextView mBackTv;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;

    @BindView(R.id.univEnrollLayout)
    LinearLayout univEnrollLayout;  //生源计划
    @BindView(R.id.univIntroLayout)
    LinearLayout univIntroLayout;  //学校简介
    @BindView(R.id.univImgLayout)
    LinearLayout univImgLayout;   //学校美图
    @BindView(R.id.univRecruitLayout)
    LinearLayout univRecruitLayout;  //研测招生

    /**
     * Starts true and is overwritten by checkCollectStatus when the server answers with code
     * "200", and by the collect and uncollect callbacks. updateCollectButton renders it, and the
     * enrollment and intro tabs pass it on as "collected".
     */
    private boolean isCollected = true;
    private Univ currentUniv;
    /**
     * isRank and batch come from the Intent and are only forwarded to UnivEnrollFragment as
     * "is_rank" and "pc".
     */
    private boolean isRank;
    private String batch;
    /**
     * Selects the request endpoints, the collect API variant and the recruitment fragment
     * throughout the class.
     */
    private boolean isGzgz;
    /**
     * Read from the "kq" preference; it is sent to the non-isGzgz category request and matched
     * against the region list in loadUnivData.
     */
    private String kqValue;
    /**
     * Year filter for the isGzgz category request, read from the "gz_year" preference.
     */
    private String gzYear;

    /**
     * Created by initTypePopup; a typeTv click shows it centred over the window.
     */
    private PopupWindow typePopup; //科类选择弹窗
    private ListView typeListView;
    private UnivTypeAdapter typeAdapter;
    /**
     * False by default, so score lists are used first; updateHeaderView is the only method that
     * assigns it.
     */
    private boolean isPlanMode; //选择正式计划模式, 非志愿模式
    /**
     * Separate per-mode positions into scoreSpecials and planSpecials, so switching tabs restores
     * each mode's last choice; both start at the first entry.
     */
    private int selectedScoreIndex = 0;
    private int selectedPlanIndex = 0;
    /**
     * Maps a year key to its batch names. For example, the extraData field batch19 becomes key
     * 2019. Only the non-isGzgz fetch fills it, and it is handed to UnivEnrollFragment as "pici".
     */
    private HashMap<String, List<String>> batchMap = new HashMap<>();
    
    /**
     * The non-isGzgz fetch replaces both references with new Gson lists. The isGzgz fetch appends
     * to scoreSpecials and points planSpecials at that same list.
     */
    private ArrayList<UnivSpecialBean> scoreSpecials = new ArrayList<>();
    private ArrayList<UnivSpecialBean> planSpecials = new ArrayList<>();


    @Override
    public int getLayoutResID() {
        return R.layout.univ;
    }

    @Override
    public void myInit() {
        initView();
    }

    public boolean isCollected() {
        return isCollected;
    }

    /**
     * Reads the university and flags from the launching Intent, loads the kq and gz_year
     * preferences, fills the header and starts loadUnivData. Without a "univ" extra it returns
     * right after reading the preferences, so no popup is built and no request is made.
     */
    public void initView() {
        ButterKnife.bind(this);
        if ( getIntent() != null) {
            currentUniv = (Univ) getIntent().getSerializableExtra("univ");
            batch = getIntent().getStringExtra("pici");
            isRank = getIntent().getBooleanExtra("is_rank", false);
            isGzgz = getIntent().getBooleanExtra("is_gzgz", false);
        }
        DialogUtils.logDebug(TAG,"pc:" + batch);

        kqValue = ConfigPrefs.getInstance(this).getString("kq", "15");
        gzYear = ConfigPrefs.getInstance(this).getString("gz_year", Constants.YEAR_OPTIONS[0][1]);
        
        if(currentUniv == null){
            return;
        }
        mTitleTv.setText(currentUniv.getName());
        tvMore.setTextSize(12);
        tvMore.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvMore.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(6),
                SizeUtils.dp2px(10), SizeUtils.dp2px(6));
        // The cast requires tvMore to sit in a RelativeLayout; the 10dp right margin is written
        // into the existing params object.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvMore.getLayoutParams();
        lp.setMargins(0, 0, SizeUtils.dp2px(10), 0);

        // The prefix is joined even for an empty image name, but the loader is called only when
        // getImg is non-empty.
        String img = Constants.IMAGE_URL_PREFIX + currentUniv.getImg();
        if (EmptyUtils.isNotEmpty(currentUniv.getImg())){
            ImageLoader.getInstance().displayImage(img, univIv, Constants.IMAGE_DISPLAY_OPTIONS);
        }

        univNameTv.setText(currentUniv.getName());
        // Each badge (985, 211, syl) gets an explicit visibility in both branches, so its state
        // never depends on the layout default.
        if (currentUniv.is985()) {
            univ985Tv.setVisibility(View.VISIBLE);
        } else {
            univ985Tv.setVisibility(View.GONE);
        }
        if (currentUniv.is211()) {
            univ211Tv.setVisibility(View.VISIBLE);
        } else {
            univ211Tv.setVisibility(View.GONE);
        }
        if (currentUniv.issyl()) {
            univsylTv.setVisibility(View.VISIBLE);
        } else {
            univsylTv.setVisibility(View.GONE);
        }
        univTypeTv.setText(CommonUtils.getUniversityTypeName(currentUniv.getTypeId()));
        univBzTv.setText(CommonUtils.getStudyLevelName(currentUniv.getLevel()));
        loadUnivData();
    }

    /**
     * Keeps initTypePopup ahead of initPcData on both branches, because the fetch completion calls
     * updateHeaderView, which uses typeAdapter. With isGzgz, both calls happen only inside
     * onSuccess of the region-list request.
     */
    private void loadUnivData(){
        //高职高考时，若当前考区在返回的考区列表内，则记录隐藏标记
        if (isGzgz) {
            HttpApi.getKqArr(this, new HttpCallback<BaseBean<KqArrBean>>(this) {
                @Override
                public void onSuccess( Response<BaseBean<KqArrBean>> response) {
                    super.onSuccess(response);
                    BaseBean<KqArrBean> bean = response.body();
                    KqArrBean data = bean.getExtraData();
                    // This only sets the hide flag to true when kqValue is in the returned list;
                    // it does not clear the flag when kqValue is absent.
                    if (EmptyUtils.isNotEmpty(data) && data.getKq_arr().contains(kqValue)) {
                        SPUtils.getInstance().put("hide_gzgz_type", true);
                    }
                    initTypePopup();
                    initPcData();
                }

            });

        } else {
            initTypePopup();
            initPcData();
        }
    }

    /**
     * The adapter is bound to whichever list object the fields hold at this moment. Because the
     * non-isGzgz fetch later replaces those references, updateHeaderView pushes the current list
     * into the adapter with setItems.
     */
    private void initTypePopup(){
        View popView = LayoutInflater.from(this).inflate(R.layout.univ_type_popup, null);
        this.typeListView = (ListView) popView.findViewById(R.id.list_type);
        typeAdapter = isPlanMode ? new UnivTypeAdapter(this, planSpecials) :
                new UnivTypeAdapter(this, scoreSpecials);
        typeListView.setAdapter(typeAdapter);
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                typePopup.dismiss();
                // The tapped position is stored for the active mode, then the bean is read back
                // through that index and applied by selectType.
                if (isPlanMode) {
                    selectedPlanIndex = i;
                } else {
                    selectedScoreIndex = i;
                }
                UnivSpecialBean type = isPlanMode ? planSpecials.get(selectedPlanIndex) : scoreSpecials.get(selectedScoreIndex);
                DialogUtils.logDebug(TAG,"type :" + type.toString() );
                selectType(type);
            }
        });

        // 225dp wide with wrap-content height, and focusable so it takes touches while open.
        this.typePopup = new PopupWindow(popView, CommonUtils.dp2px(this, 225), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.typePopup.setTouchable(true);
        this.typePopup.setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        this.typePopup.setBackgroundDrawable(new ColorDrawable());
        // The typeTv click dims the window to 0.5 alpha before showing the popup; this listener
        // restores full opacity on every way the popup can close.
        this.typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(UnivActivity.this, 1f);
            }
        });
    }

    /**
     * 根据当前状态， 显示默认科类
     * @param isPlanMode
     */
    public void updateHeaderView(boolean isPlanMode){
        this.isPlanMode = isPlanMode;
        // && binds tighter than ||, so this reads as (plan mode with no plan entries) or (score
        // mode with no score entries). In that case the selector is hidden, the static selection
        // is cleared to empty strings and a refresh is still posted for the new mode.
        if(this.isPlanMode && planSpecials.isEmpty() || !this.isPlanMode && scoreSpecials.isEmpty()){
            typeTv.setVisibility(View.GONE);
            Constants.selectedType = ""; //志愿
            Constants.selectedSpecial = ""; //招生专业
            EventBus.getDefault().post(new UnivRefreshEvent(this.isPlanMode));
        } else {
            typeTv.setVisibility(View.VISIBLE);
            // Re-binds the adapter to the current list object, which the fetch may have replaced
            // since initTypePopup ran.
            typeAdapter.setItems(isPlanMode ? planSpecials : scoreSpecials);
            typeAdapter.notifyDataSetChanged();
            // Reuses the stored index for this mode. After a fresh load both indexes are 0, so the
            // first entry becomes the default.
            UnivSpecialBean selectedBean = isPlanMode ? planSpecials.get(selectedPlanIndex) : scoreSpecials.get(selectedScoreIndex);
            selectType(selectedBean);
        }
    }

    /**
     * Shows the name on typeTv and marks it in the adapter by name. The type and special go into
     * static Constants fields while UnivRefreshEvent carries only the mode flag, so the fields are
     * written before the post.
     */
    private void selectType(UnivSpecialBean selected) {
        typeTv.setText(selected.getName());
        typeAdapter.setSelected(selected.getName());
        typeAdapter.notifyDataSetChanged();

        Constants.selectedType = selected.getType(); //志愿
        Constants.selectedSpecial = selected.getSpecial(); //招生专业
        EventBus.getDefault().post(new UnivRefreshEvent(this.isPlanMode));
    }

    /**
     * 获取大学所有的pici信息
     */
    public void initPcData() {
        if(currentUniv == null){
            return;
        }
        // Both executors have the same shape. The background call returns true only for JSON code
        // "200" after filling the lists, and onLoaded then refreshes the header in the current
        // mode and calls earlyPici. An empty body, code "9001" (forwarded through postProgress) or
        // any other code returns false and leaves the page unchanged.
        ProgressExecutor executor = isGzgz ? new ProgressExecutor(this) {
            @Override
            public void onSuccess(Object o) {
                onLoaded((Boolean) o);
            }

            @Override
            public Object doInBackground() throws Exception {
                return fetchType();
            }

            public Boolean fetchType() throws Exception {
                // This request filters by gzYear, not by kqValue.
                String url = "http://api.univ-guide.example/yd/app_v4gzgz/gettype?cid=" + currentUniv.getCid() + "&year=" + gzYear;
                DialogUtils.logDebug(TAG,"getType url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                if (EmptyUtils.isEmpty(result)) {
                    return false;
                }
                DialogUtils.logDebug(TAG,"getType json:" + result);
                JSONObject object = new JSONObject(result);
                String code = object.getString("code");
                if("200".equals(code)){
                    String extraData = object.getString("extraData");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<String>>() {}.getType();
                    // extraData is parsed as a JSON array of strings, and each string becomes a
                    // bean built from its name alone.
                    List<String> batches = gson.fromJson(extraData, type);
                    for (String batchName : batches) {
                        UnivSpecialBean bean = new UnivSpecialBean(batchName);
                        scoreSpecials.add(bean);
                    }
                    // Both fields now refer to one list, so the selector shows the same entries in
                    // either mode and both stored indexes point into it.
                    planSpecials = scoreSpecials;   //高职高考只有一种模式
                    return true;
                } else if("9001".equals(code)){
                    postProgress("9001", null);
                } else {
                    String msg = object.getString("message");
                    DialogUtils.logDebug(TAG,msg);
                }
                return false;
            }

            public void onLoaded(Boolean shouldShow){
                if(shouldShow) {
                    updateHeaderView(isPlanMode);
                    earlyPici();
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }


        }

        :

        new ProgressExecutor(this) {
            @Override
            public void onSuccess(Object o) {
                onLoaded((Boolean) o);
            }

            @Override
            public Object doInBackground() throws Exception {
                return fetchCollegeType();
            }

            public Boolean fetchCollegeType() throws Exception {
                // This request filters by kqValue instead of a year.
                String url = "http://api.univ-guide.example/Yd/app_V4college/getType?cid=" + currentUniv.getCid() + "&kq=" + kqValue;
                DialogUtils.logDebug(TAG,"getType url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                if (EmptyUtils.isEmpty(result)) {
                    return false;
                }
                DialogUtils.logDebug(TAG,"getType json:" + result);
                JSONObject object = new JSONObject(result);
                String code = object.getString("code");
                if("200".equals(code)){
                    JSONObject jsonObject = object.getJSONObject("extraData");
                    //1. 各年份批次
                    List<String> piciFields = new ArrayList<>();
                    // Every extraData key starting with "batch" holds one year's batch list;
                    // scoreInfo and planInfo are read separately below.
                    JSONArray allFieldNames = jsonObject.names();
                    for (int i = 0; i < allFieldNames.length(); i++) {
                        String fieldName = allFieldNames.getString(i);
                        if(fieldName.startsWith("batch")) {
                            piciFields.add(fieldName);
                        }
                    }

                    Gson gson = new Gson();
                    Type type = new TypeToken<List<String>>() {}.getType();
                    for(String piciName: piciFields){
                        String batchString = jsonObject.getString(piciName);
                        List<String> batches = gson.fromJson(batchString, type);
                        // Replacing "batch" with "20" turns batch19 into 2019. put overwrites an
                        // existing key, so reloading does not duplicate years.
                        batchMap.put(piciName.replace("batch", "20"), batches);
                    }

                    //2. 志愿模式
                    String scoreInfo = jsonObject.getString("scoreInfo");
                    Type scoreType = new TypeToken<List<UnivSpecialBean>>() {}.getType();
                    // scoreInfo and planInfo are JSON text parsed into bean lists that replace the
                    // field references.
                    scoreSpecials = gson.fromJson(scoreInfo, scoreType);
                    String planInfo = jsonObject.getString("planInfo");
                    Type planType = new TypeToken<List<UnivSpecialBean>>() {}.getType();
                    planSpecials = gson.fromJson(planInfo, planType);
                    return true;
                } else if("9001".equals(code)){
                    postProgress("9001", null);
                } else {
                    String msg = object.getString("message");
                    DialogUtils.logDebug(TAG,msg);
                }
                return false;
            }

            public void onLoaded(Boolean shouldShow){
                if(shouldShow) {
                    updateHeaderView(isPlanMode);
                    earlyPici();
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }


        };
        executor.executeQuietly();
    }

    /**
     * 显示生源计划fragment，已显示时刷新批次数据
     */
    private void earlyPici() {
        checkCollectStatus();
        //显示生源计划信息
        resetTabColors();
        univEnrollTv.setTextColor(ContextCompat.getColor(UnivActivity.this, R.color.tc_5ba8ff));
        univEnrollLine.setVisibility(View.VISIBLE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = FragmentHelper.findFragment(fragmentManager, R.id.univFragmentLayout, UnivEnrollFragment.class.toString());
        // The in-place reload takes years from the yx_year and zy_year preferences, defaulting to
        // Constants.YEAR_OPTIONS[0][1]. The creation path passes batchMap through the Bundle
        // instead.
        if (fragment != null && fragment instanceof UnivEnrollFragment && fragment.isVisible()) {
            String yxYear = ConfigPrefs.getInstance(this).getString("yx_year", Constants.YEAR_OPTIONS[0][1]);
            String zyYear = ConfigPrefs.getInstance(this).getString("zy_year", Constants.YEAR_OPTIONS[0][1]);
            ((UnivEnrollFragment)fragment).loadPiciData(batchMap, yxYear, zyYear);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_rank", isRank);
            bundle.putString("cid", currentUniv.getCid());
            bundle.putString("pc", batch);
            bundle.putString("bz", currentUniv.getLevel());
            bundle.putString("dx_name", currentUniv.getName());
            bundle.putBoolean("is_gzgz", isGzgz);
            bundle.putSerializable("pici", batchMap);
            showFragment(UnivEnrollFragment.class, bundle);
        }
    }

    /**
     * 获取收藏状态
     */
    private void checkCollectStatus() {
        // Asks the server whether currentUniv is collected and updates tvMore only when the reply
        // code is "200". It runs after each successful category load and from onActivityResult.
        ProgressExecutor executor = new ProgressExecutor(this) {
            @Override
            public void onSuccess(Object o) {
                onLoaded((Boolean) o);
            }

            @Override
            public Object doInBackground() throws Exception {
                return fetchCollectStatus();
            }

            public Boolean fetchCollectStatus() throws Exception {
                // With isGzgz set, this sends a POST with a cid form field; otherwise it sends a
                // GET with cid in the query string. The options map is used only by the POST.
                String url = isGzgz ? "http://api.univ-guide.example/yd/app_v4gzgz/issc" : "http://api.univ-guide.example/yd/v3wode/isgz";
                DialogUtils.logDebug(TAG,"univ sc url:" + url);
                String result;
                Map<String, String> options = new HashMap<>();
                options.put("cid", currentUniv.getCid());
                if (isGzgz) {
                    result = HttpClientProvider.getHttpClient(getContext()).post(url , options);
                } else{
                    result = HttpClientProvider.getHttpClient(getContext()).get(url + "?cid=" + currentUniv.getCid());
                }
                // Drops a leading byte-order mark, because JSONObject expects the text to begin
                // with a brace.
                if (result != null && result.startsWith("\ufeff")) {
                    result = result.substring(1);
                }

                DialogUtils.logDebug(TAG,"univ sc result:" + result);
                JSONObject object = new JSONObject(result);
                String code = object.getString("code");
                if("200".equals(code)){
                    String result_code = object.getString("extraData");
                    // Only the exact string "1" counts as collected; any other extraData value
                    // means not collected.
                    isCollected = "1".equals(result_code);
                    return true;
                } else if("9001".equals(code)){
                    postProgress("9001", null);
                } else {
                    String msg = object.getString("message");
                    DialogUtils.logDebug(TAG,msg);
                }
                return false;
            }

            public void onLoaded(Boolean shouldShow){
                if(shouldShow) {
                    updateCollectButton();
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }


        };
        executor.executeQuietly();
    }

    /**
     * Greys all four tab labels and hides their underlines; INVISIBLE keeps the layout space. Each
     * tab handler calls this and then highlights its own tab, so only one tab looks active.
     */
    private void resetTabColors() {
        univIntroLine.setVisibility(View.INVISIBLE);
        univRecruitLine.setVisibility(View.INVISIBLE);
        univEnrollLine.setVisibility(View.INVISIBLE);
        univImgLine.setVisibility(View.INVISIBLE);
        univIntroTv.setTextColor(ContextCompat.getColor(UnivActivity.this, R.color.tc_999999));
        univRecruitTv.setTextColor(ContextCompat.getColor(UnivActivity.this, R.color.tc_999999));
        univEnrollTv.setTextColor(ContextCompat.getColor(UnivActivity.this, R.color.tc_999999));
        univImgTv.setTextColor(ContextCompat.getColor(UnivActivity.this, R.color.tc_999999));
    }


    /**
     * 显示fragment
     *
     * @param clz
     */
    private void showFragment(Class<? extends Fragment> clz, Bundle bundle) {
        // Tags each fragment with clz.toString(), the same key earlyPici searches for.
        FragmentHelper.showFragment(getSupportFragmentManager(), R.id.univFragmentLayout, clz, bundle, clz.toString());
    }

    @OnClick({R.id.tvBack, R.id.tvMore, R.id.typeTv, R.id.univEnrollLayout, R.id.univIntroLayout, R.id.univRecruitLayout, R.id.univImgLayout})
    public void onClick(View view) {
        // Every tab case and the collect case return early when currentUniv is null, before
        // touching it.
        switch (view.getId()) {
            case R.id.tvBack: // 返回
                finish();
                break;
            case R.id.tvMore:
                // 收藏 / 取消收藏
                if(currentUniv == null){
                    return;
                }
                // Toggles based on the local flag: when collected, it requests uncollect. The flag
                // and button change only inside performAction of the callback.
                if (isCollected) {
                    UniversityHttpApi.unCollectUnivDefault(this, currentUniv.getCid(), isGzgz, new SimpleCallback() {
                        @Override
                        public void performAction() {
                            isCollected = false;
                            updateCollectButton();
                        }
                    }, tvMore);
                } else {
                    UniversityHttpApi.collectUnivDefault(this, currentUniv.getCid(), isGzgz, new SimpleCallback() {
                        @Override
                        public void performAction() {
                            isCollected = true;
                            updateCollectButton();
                        }
                    }, tvMore);
                }
                break;
            case R.id.typeTv:
                // typePopup exists only after initTypePopup has run; the dimming applied here is
                // undone by the popup's dismiss listener.
                CommonUtils.setWindowAlpha(this, 0.5f);
                this.typePopup.showAtLocation(view, Gravity.CENTER, 0, 0);
                break;
            case R.id.univEnrollLayout: //生源计划
                if(currentUniv == null){
                    return;
                }
                //显示生源计划信息
                resetTabColors();
                univEnrollTv.setTextColor(ContextCompat.getColor(UnivActivity.this, R.color.tc_5ba8ff));
                univEnrollLine.setVisibility(View.VISIBLE);

                // Same arguments as the creation path in earlyPici, plus "collected".
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_rank", isRank);
                bundle.putString("cid", currentUniv.getCid());
                bundle.putString("pc", batch);
                bundle.putString("bz", currentUniv.getLevel());
                bundle.putString("dx_name", currentUniv.getName());
                bundle.putBoolean("is_gzgz", isGzgz);
                bundle.putSerializable("pici", batchMap);
                bundle.putBoolean("collected", isCollected);
                showFragment(UnivEnrollFragment.class, bundle);
                // The enrollment tab forces score mode, so the selector switches to scoreSpecials
                // and reposts that mode's selection.
                updateHeaderView(false);
                break;
            case R.id.univIntroLayout://学校简介
                if(currentUniv == null){
                    return;
                }
                resetTabColors();
                univIntroTv.setTextColor(ContextCompat.getColor(UnivActivity.this, R.color.tc_5ba8ff));
                univIntroLine.setVisibility(View.VISIBLE);

                // The intro tab receives the collection state but leaves the category mode
                // unchanged.
                Bundle bundle1 = new Bundle();
                bundle1.putString("cid", currentUniv.getCid());
                bundle1.putString("dx_name", currentUniv.getName());
                bundle1.putBoolean("is_gzgz", isGzgz);
                bundle1.putBoolean("collected", isCollected);
                showFragment(UnivIntroFragment.class, bundle1);
                break;
            case R.id.univRecruitLayout://研测招生
                if(currentUniv == null){
                    return;
                }
                resetTabColors();
                univRecruitTv.setTextColor(ContextCompat.getColor(UnivActivity.this, R.color.tc_5ba8ff));
                univRecruitLine.setVisibility(View.VISIBLE);

                Bundle bundle2 = new Bundle();
                bundle2.putString("cid", currentUniv.getCid());
                // isGzgz selects a different recruitment fragment; both receive only cid.
                if(isGzgz){
                    showFragment(UnivGzgzRecruitFragment.class, bundle2);
                } else {
                    showFragment(UnivRecruitFragment.class, bundle2);
                }
                // The recruitment tab forces plan mode.
                updateHeaderView(true);
                break;
            case R.id.univImgLayout://美图
                if(currentUniv == null){
                    return;
                }
                resetTabColors();
                univImgTv.setTextColor(ContextCompat.getColor(UnivActivity.this, R.color.tc_5ba8ff));
                univImgLine.setVisibility(View.VISIBLE);

                // The images tab needs only cid and leaves the mode unchanged.
                Bundle bundle3 = new Bundle();
                bundle3.putString("cid", currentUniv.getCid());
                showFragment(UnivImgFragment.class, bundle3);
                break;
        }
    }

    /**
     * Posts UnivCollectEvent with the flag, then sets the label and background: collected shows
     * 已收藏 on the cccccc shape, otherwise 收藏 on the 5ba8ff shape.
     */
    private void updateCollectButton() {
        EventBus.getDefault().post(new UnivCollectEvent(isCollected));
        tvMore.setText(isCollected?"已收藏" : "收藏");
        tvMore.setBackgroundResource(isCollected ? R.drawable.shape_rectangle_solid_cccccc_corner_2dp : R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results with request codes 3001 to 3005 trigger a new collection check;
        // all other results are ignored after the super call.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 3001:
            case 3002:
            case 3003:
            case 3004:
            case 3005:
                checkCollectStatus();
                break;
            default:
                break;
        }
    }

}
