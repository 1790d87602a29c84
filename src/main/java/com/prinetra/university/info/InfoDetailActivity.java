/*
 * Shows one news article: header fields come from the JSON response, the body loads into an X5 web
 * view from zwUrl, and outside hot mode a list of related news is shown. myInit binds the views
 * and wires the JavaScript bridges, starts the background fetch, then sets the list click
 * listener. After each page load, an injected script makes every image clickable through the
 * imagelistener bridge and calls App.resize with the content height. resize sets the web view to
 * that full height, so the article scrolls inside infoSv. Tapping a related item opens this
 * activity again in hot mode; the share icon uses news and shareUrl from the last successful
 * fetch.
 */
package com.prinetra.university.info;

import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.ShareBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.info.adapter.NewsAdapter;
import com.prinetra.university.info.bean.News;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.share.ShareManager;
import com.prinetra.university.share.SharePopUi;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.prinetra.university.vipnav.VipActivityLauncher;
import com.prinetra.university.web.ImageJsBridge;
import com.prinetra.x5webview.utils.X5WebView;
import com.mob.MobSDK;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class InfoDetailActivity extends MyActivity {

    private final static String TAG = "InfoDetailActivity";

    @BindView(R2.id.refresh_view)
    HTSmartRefreshLayout refresh_view;
    @BindView(R2.id.webview)
    X5WebView webView;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.timeTv)
    TextView timeTv;
    @BindView(R2.id.originTv)
    TextView originTv;
    @BindView(R2.id.countTv)
    TextView countTv;
    @BindView(R2.id.iv_super_vip_banner)
    ImageView vipIv;
    @BindView(R2.id.hotsLayout)
    LinearLayout hotsLayout;
    @BindView(R2.id.hotsList)
    ListView hotsList;
    @BindView(R2.id.tvBack)
    TextView mBackTv;
    @BindView(R2.id.tvTitle)
    TextView mTitleTv;
    @BindView(R2.id.tvMore)
    TextView mTvMore;
    @BindView(R2.id.ivMenu)
    ImageView mIvMenu;
    @BindView(R2.id.infoSv)
    ScrollView infoSv;

    private NewsAdapter newsAdapter;

    /**
     * Title resources indexed by from read as an integer; for from "1" the title is instead
     * formatted with the region name.
     */
    private int[] titleResIds = new int[]{R.string.title_info, R.string.info_bddt, R.string.info_zkxx, R.string.info_gxzx};

    private String from = "0";
    private String newsId;
    /**
     * In hot mode the fetch uses the nohot endpoint, the related list is not parsed, and
     * hotsLayout is hidden.
     */
    private Boolean isHotMode = false;
    private Vector<News> newsList = new Vector<>();
    private News news;

    /**
     * Address of the article body; showNews loads it into webView.
     */
    private String zwUrl;

    /**
     * Link from the response that the share action sends.
     */
    private String shareUrl;

    @Override
    public int getLayoutResID() {
        return R.layout.info_detail;
    }

    @Override
    public void myInit() {
        initView();
        loadData();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        // MobSDK is initialized here because the share menu later calls ShareManager.
        MobSDK.init(this);
        mIvMenu.setVisibility(View.VISIBLE);
        // The text button is hidden and the menu icon is shown with the share image, so ivMenu
        // carries the share action.
        mTvMore.setVisibility(View.GONE);
        mIvMenu.setImageResource(R.drawable.video_share_icon);
        if (getIntent() != null) {
            from = getIntent().getStringExtra("fr");
            newsId = getIntent().getStringExtra("id");
            isHotMode = getIntent().getBooleanExtra("hot_mode", false);
        }

        if ("1".equals(from)) {
            // The region code comes from ConfigPrefs, with "15" used when none is stored; it also
            // goes into the fetch URL.
            String kq = ConfigPrefs.getInstance(this).getString("kq", "15");
            String kqName = CommonUtils.codeToRegionName(kq);
            mTitleTv.setText(getString(R.string.info_bddt, kqName));
        } else {
            mTitleTv.setText(titleResIds[DataUtils.str2Int(from)]);
        }

        newsAdapter = new NewsAdapter(this, newsList, true);
        hotsList.setAdapter(newsAdapter);

        // Tapping the refresh layout's error tip reruns the whole fetch.
        refresh_view.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The script is injected after the page finishes loading, so every img element
                // already exists when handlers are attached.
                injectImageScript(webView);
                // Asks the page for its rendered height in CSS pixels and sends it back through
                // the App bridge to resize.
                String js = "javascript:App.resize(document.body.getBoundingClientRect().height)";
                webView.loadUrl(js);
            }
        });

        webView.addJavascriptInterface(new ImageJsBridge(this), "imagelistener");
        // Exposes this activity to page scripts as App; resize is its only method marked
        // @JavascriptInterface.
        webView.addJavascriptInterface(this, "App");
    }

    @JavascriptInterface
    public void resize(final float height) {
        // Bridge calls arrive off the UI thread, so the layout change is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // webView may already be null if the callback arrives after the bindings were
                    // cleared.
                    if (webView != null) {
                        // The height is converted from CSS pixels to device pixels with the screen
                        // density; for example, 1200 at density 3.0 gives 3600 px. The width is
                        // set to the full screen width.
                        webView.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels,
                                (int)(height * getResources().getDisplayMetrics().density)));
                    }
                } catch (Exception e) {
                    DialogUtils.logDebug(TAG, e.getMessage());
                }
            }
        });
    }

    private void injectImageScript(WebView webView) {
        // Collects every image src into one comma-joined string with a trailing comma, for example
        // "a,b," for two images. Each image's click then calls openImage with its own src and that
        // full string.
        String js = "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); " +
                "var imgUrl = \"\";" +
                "for(var i=0;i<objs.length;i++)  {" +
                "imgUrl += objs[i].src + ',';" +
                "}" +
                "for(var i=0;i<objs.length;i++)  {" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.imagelistener.openImage(this.src,imgUrl);  " +
                "    }  " +
                "}" +
                "})()";
        webView.loadUrl(js);
    }

    private void loadData() {
        // Clearing and notifying before the request keeps stale related items from showing during
        // the reload.
        newsList.removeAllElements();
        newsAdapter.notifyDataSetChanged();

        new ProgressExecutor(this) {

            @Override
            public void onSuccess(Object result) {
                Boolean resultbool = (Boolean) result;
                showNews(resultbool);
            }

            @Override
            public Object doInBackground() throws Exception {

                return fetchNews();
            }

            public Boolean fetchNews() throws Exception {
                String url;
                if (isHotMode)
                    url = "http://www.app-service.example" + "/yd/xinwen/nohot";
                else
                    url = "http://www.app-service.example" + "/yd/xinwen/detail";
                String kq = ConfigPrefs.getInstance(InfoDetailActivity.this).getString("kq", "15");
                // The query carries section, article id and region, for example ?fr=2&id=77&kq=15.
                url += "?fr=" + from + "&id=" + newsId + "&kq=" + kq;
                DialogUtils.logDebug(TAG, "url:" + url);
                String rst = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "json:" + rst);
                // strip a leading byte order mark
                if (rst != null && rst.startsWith("\uFEFF")) {
                    rst = rst.substring(1);
                }
                JSONObject json = new JSONObject(rst);
                // Any code other than "200" shows the server message and returns false, leaving
                // the views untouched.
                if ("200".equals(json.getString("code"))) {
                    JSONObject extraData = json.getJSONObject("extraData");
                    DialogUtils.logDebug(TAG, "extra:" + extraData.toString());
                    Gson gson = new Gson();
                    Type newsListType = new TypeToken<Vector<News>>() {
                    }.getType();
                    if (!isHotMode) {
                        // The related entries are appended to the adapter's list here, and
                        // showNews then notifies the adapter.
                        Vector<News> data = gson.fromJson(extraData.getString("data"), newsListType);
                        newsList.addAll(data);
                    }

                    shareUrl = extraData.getString("url");
                    zwUrl = extraData.getString("zwurl");

                    Type newsType = new TypeToken<News>() {
                    }.getType();
                    // The article itself arrives as a JSON string under "news" and is parsed into
                    // a single News object.
                    news = gson.fromJson(extraData.getString("news"), newsType);

                    return true;
                } else {
                    String msg = json.getString("message");
                    DialogUtils.showToast(InfoDetailActivity.this, msg);

                    return false;
                }
            }

            public void showNews(Boolean resultbool) {
                // On false nothing is updated, so the previous content, or none, stays on screen.
                if (resultbool) {
                    titleTv.setText(news.getTitle());
                    // The time field is parsed to a long and formatted as date plus hours and
                    // minutes.
                    timeTv.setText(CommonUtils.formatDate("yyyy-MM-dd  HH:mm", DataUtils.str2Long(news.getTime())));
                    originTv.setText(news.getOrigin());
                    countTv.setText(news.getCount());
                    // The VIP banner is hidden only when show_vip_img is exactly "0"; any other
                    // value, including null, shows it.
                    vipIv.setVisibility("0".equals(news.getShow_vip_img()) ? View.GONE : View.VISIBLE);
                    webView.loadUrl(zwUrl);
                    if (isHotMode) {
                        hotsLayout.setVisibility(View.GONE);
                    } else {
                        hotsLayout.setVisibility(View.VISIBLE);
                        newsAdapter.notifyDataSetChanged();
                    }
                    infoSv.setVisibility(View.VISIBLE);
                    // Scrolls back to the top, since the new header and list can leave the scroll
                    // view partway down.
                    infoSv.smoothScrollTo(0, 0);
                }
            }

            @Override
            public void handleException(Exception ex) {
                super.handleException(ex);
            }
        }.executeQuietly();
    }

    private void initListener() {
        hotsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row position is used directly as the adapter index.
                Object item = newsAdapter.getItem(i);
                News news = (News) item;
                String id = news.getId();
                Intent intent = new Intent(InfoDetailActivity.this, InfoDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("fr", from);
                // The opened article runs in hot mode, so it shows no related list of its own; fr
                // is passed on so the title and fetch stay in the same section.
                intent.putExtra("hot_mode", true);
                startActivity(intent);
            }
        });
    }

    @OnClick({R2.id.tvBack, R2.id.ivMenu, R2.id.iv_super_vip_banner})
    public void onClick(final View view) {
        int i = view.getId();
        if (i == R.id.tvBack) {
            finish();

        } else if (i == R.id.iv_super_vip_banner) {
            // onFinish is registered with SingleCall together with a LoginValidator, and advance()
            // is then called. Whether the opened-VIP screen or SimpleVipActivity starts depends on
            // isVipNotExpired when onFinish runs.
            SingleCall.getInstance().addCallback(new ValidCallback() {
                @Override
                public void onFinish() {
                    if (UserUtils.isVipNotExpired(InfoDetailActivity.this)) {
                        VipActivityLauncher.startVipOpened(InfoDetailActivity.this, null, -1);
                    } else {
                        Intent intent = new Intent(InfoDetailActivity.this, SimpleVipActivity.class);
                        startActivity(intent);
                    }
                }
            }).addValidator(new LoginValidator(InfoDetailActivity.this)).advance();
        } else if (i == R.id.ivMenu && news != null) {
            // Sharing needs news from a successful fetch; before that, the condition above makes a
            // tap do nothing.
            Map<String, Object> shareParams = new HashMap<>();
            shareParams.put("share_id", newsId);
            shareParams.put("share_type", 10);
            // The share id and type 10 are stored in ConfigPrefs before sharing, and type 10
            // matches the type set on shareBean.
            ConfigPrefs.getInstance(InfoDetailActivity.this).putAll(shareParams);
            ShareBean shareBean = new ShareBean();
            shareBean.setContent(news.getTitle());
            shareBean.setTitle(news.getTitle());
            shareBean.setId(newsId);
            shareBean.setUid(Constants.uid);
            shareBean.setType(10);
            shareBean.setUrl(shareUrl);
            shareBean.setNickname(Constants.nickname);
            shareBean.setUi(SharePopUi.NONE);
            shareBean.setIsCollected(false);
            // The report and collect callbacks are empty, so those actions have no effect from
            // this screen.
            ShareManager.requestAndShare(InfoDetailActivity.this, view,
                    shareBean, new ShareManager.ShareActionListener() {
                        @Override
                        public void report(String reason, String contentType, String contentId, int position) {
                        }

                        @Override
                        public void collect(String content, int position) {

                        }
                    });
        }
    }
}
