/*
 * Shows one saved volunteer form: it fetches the form's details over HTTP, splits the returned
 * universities into two lists by type, and lets the user switch batch tabs and collapse the two
 * groups. initViews binds the views and creates the two vectors the adapters read from, then loads
 * with no batch. loadData clears those vectors and parses the response on a background task into
 * that task's own collections. onSuccess merges scores and majors into each Univ, refills the
 * vectors and decides which groups and tips to show. Batch tabs are built once, from the first
 * response that lists batches. Picking a tab sets currentBatch and loads again with that batch
 * name.
 */
package com.prinetra.university.hp;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.hp.form.adapter.VolunteerFormAdapter;
import com.prinetra.university.hp.form.bean.InfoFrom;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.mine.bean.ReportTable;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.view.MyListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VolunteerTableDetailsActivity extends MyActivity {
    @Bind(R.id.oneFormList) MyListView oneFormList;
    @Bind(R.id.twoFormList) MyListView twoFormList;
    @Bind(R.id.scrollView) ScrollView scrollView;
    @Bind(R.id.groupOneLayout) RelativeLayout groupOneLayout;
    @Bind(R.id.groupTwoLayout) RelativeLayout groupTwoLayout;
    @Bind(R.id.groupOneLine) View groupOneLine;
    @Bind(R.id.groupTwoAllLayout) LinearLayout groupTwoAllLayout;
    @Bind(R.id.groupOneIv) ImageView groupOneIv;
    @Bind(R.id.groupTwoIv) ImageView groupTwoIv;
    @Bind(R.id.tvTitle) TextView mTitleTv;
    @Bind(R.id.rlContent) RelativeLayout rlContent;

    @Bind(R.id.oneBenGroup) TextView oneBeanGroup;
    @Bind(R.id.oneLine) View oneLine;
    @Bind(R.id.twoBenGroup) TextView twoBenGroup;
    @Bind(R.id.twoLine) View twoLine;
    @Bind(R.id.oneZhuanGroup) TextView oneZhuanGroup;
    @Bind(R.id.oneZhuanLine) View oneZhuanLine;
    @Bind(R.id.twoZhuanGroup) TextView twoZhuanGroup;
    @Bind(R.id.twoZhuanLine) View twoZhuanLine;
    @Bind(R.id.llBenOneGroup) LinearLayout llBenOneGroup;
    @Bind(R.id.llBenTwoGroup) LinearLayout llBenTwoGroup;
    @Bind(R.id.llZhuanOne) LinearLayout llZhuanOne;
    @Bind(R.id.llZhuanTwo) LinearLayout llZhuanTwo;
    @Bind(R.id.pcLayout) LinearLayout pcLayout;

    /**
     * These three lists run in parallel: entry i of each belongs to the tab built from batchNames
     * entry i. selectTab and resetTabs rely on that shared index.
     */
    private ArrayList<TextView> tabTexts;
    private ArrayList<ImageView> tabLines;
    private ArrayList<View> tabViews;

    /**
     * Filled only while it is still empty, so it holds the batches from the first successful
     * response and later loads do not change it.
     */
    private List<String> batchNames;
    /**
     * Read from the intent extra "report". Its id goes into every request URL, and its name sets
     * the title.
     */
    private ReportTable.ExtraDataBean reportData;
    @Bind(R.id.ivMenu) ImageView mIvMenu;
    private VolunteerFormAdapter oneAdapter;
    private VolunteerFormAdapter twoAdapter;
    /**
     * These vectors back oneAdapter and twoAdapter. loadData and onSuccess change them in place
     * instead of replacing them, so the adapters see new rows after notifyDataSetChanged.
     */
    private Vector<Univ> benUnivs;
    private Vector<Univ> zhuanUnivs;
    private String myPici;

    private String year;
    /**
     * Share link taken from the last successful response. The menu click opens the share dialog
     * only when this is non-empty.
     */
    private String url;
    /**
     * Compared in onSuccess and selectTab against two batch names; when it matches either one,
     * both groups are hidden. selectTab replaces it with the tapped tab's name.
     */
    private String currentBatch = "第一批";

    /**
     * Group one starts expanded and group two collapsed. Each header click flips the matching
     * flag.
     */
    private boolean groupOneExpanded = true;
    private boolean groupTwoExpanded = false;

    @Bind(R.id.tvNoneContentTip) TextView tvNoneContentTip;
    @Override
    public int getLayoutId() {
        return R.layout.hp_volunteer_form;
    }

    /**
     * The order matters. The list views must be bound before adapters can be set on them, and the
     * adapters must exist before loadData, which clears their vectors and notifies them. The empty
     * string makes the first request omit the batch parameter.
     */
    @Override
    public void initViews() {
        bindViews();
        initAdapters();
        initExtra();
        loadData("");
    }

    private void bindViews(){
        ButterKnife.bind(this);
        reportData = (ReportTable.ExtraDataBean) getIntent().getSerializableExtra("report");
        // A null report or an empty name falls back to the default title string.
        if (reportData != null && !"".equals(reportData.getName())){
            mTitleTv.setText(reportData.getName());
        }else {
            mTitleTv.setText(R.string.user_form);
        }
        mIvMenu.setImageResource(R.drawable.share);
        mIvMenu.setVisibility(View.GONE);
    }

    private void initAdapters(){
        benUnivs = new Vector<Univ>();
        zhuanUnivs = new Vector<Univ>();
        batchNames = new ArrayList<>();
        tabViews = new ArrayList<>();
        tabTexts = new ArrayList<>();
        tabLines = new ArrayList<>();
        // Each adapter is given the vector it will display, so filling benUnivs or zhuanUnivs is
        // how rows reach the lists.
        oneAdapter = new VolunteerFormAdapter(this, benUnivs);
        oneFormList.setAdapter(oneAdapter);
        twoAdapter = new VolunteerFormAdapter(this, zhuanUnivs);
        twoFormList.setAdapter(twoAdapter);

    }

    private void initExtra(){
    }

    /**
     * A single handler for all bound clicks, chosen by view id.
     */
    @OnClick({R.id.ivMenu, R.id.groupOneLayout, R.id.groupTwoLayout,
            R.id.oneBenGroup,R.id.twoBenGroup,R.id.oneZhuanGroup,R.id.twoZhuanGroup,R.id.tvBack})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tvBack:
                finish();
                break;
            case R.id.groupOneLayout:
                // The flag is flipped first and then drives both the list visibility and the arrow
                // icon. Group one starts true, so the first tap hides oneFormList and shows the
                // pull-up icon.
                groupOneExpanded = !groupOneExpanded;
                oneFormList.setVisibility(groupOneExpanded ? View.VISIBLE : View.GONE);
                groupOneIv.setImageResource(groupOneExpanded ? R.drawable.dark_drop_down_key : R.drawable.dark_pull_up_key);
                break;
            case R.id.groupTwoLayout:
                groupTwoExpanded = !groupTwoExpanded;
                twoFormList.setVisibility(groupTwoExpanded ? View.VISIBLE : View.GONE);
                groupTwoIv.setImageResource(groupTwoExpanded ? R.drawable.dark_drop_down_key : R.drawable.dark_pull_up_key);
                break;
            case R.id.ivMenu:
                // url is only set after a successful load, so before that, or when the server sent
                // an empty link, the tap does nothing.
                if (url != null && !"".equals(url)) {
                    DialogUtils.showShareDialog(VolunteerTableDetailsActivity.this, v, url, url, url);
                }
                break;
        }
    }

    /**
     * Clears and notifies both vectors first so the rows from the previous batch vanish while the
     * request runs. pici is the batch name, or empty for none.
     */
    private void loadData(final String pici){
        benUnivs.removeAllElements();
        zhuanUnivs.removeAllElements();
        oneAdapter.notifyDataSetChanged();
        twoAdapter.notifyDataSetChanged();
        new BackgroundTask(this){

            //表格影响分数的因素
            String kf = ConfigPrefs.getInstance(VolunteerTableDetailsActivity.this).getString("kf", "600");
            // These are read once when the task is created, defaulting to 600, 1 and 15 when
            // unset, and sent as the kf, wl and kq query parameters.
            String wl = ConfigPrefs.getInstance(VolunteerTableDetailsActivity.this).getString("wl", "1");
            String kq = ConfigPrefs.getInstance(VolunteerTableDetailsActivity.this).getString("kq", "15");
            // Filled by doInBackground and read by onSuccess. Each load creates a new task, so
            // each load starts with empty collections.
            private Vector<Univ> univs = new Vector<Univ>();
            private HashMap<String,Univ> scores = new HashMap<>();
            private HashMap<String,Vector<Major>> majors = new HashMap<>();

            @Override
            public Boolean doInBackground() throws Exception {
                String url;

                // The pici parameter is included only for a non-empty batch; all other parameters
                // are the same in both forms.
                if (!"".equals(pici)) {
                    url = "http://www.formservice.example/yd/v3wode/zydetail?id=" + reportData.getId() + "&pici=" + pici + "&kq=" + kq + "&kf=" + kf + "&wl="+wl;
                }else {
                    url = "http://www.formservice.example/yd/v3wode/zydetail?id=" + reportData.getId() + "&kq=" + kq + "&kf=" + kf + "&wl="+wl;
                }
                DialogUtils.logDebug("VolunteerTableDetailsActivity","loadData url:" + url);

                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                //BOM 去除 转字符串带'\ufeff'(BOM)
                if (result != null && result.startsWith("\ufeff")) {
                   result = result.substring(1);
                }
                DialogUtils.logDebug("VolunteerTableDetailsActivity","loadData result:" + result);

                // code is compared as the string "200"; any other value shows the server's message
                // and returns false.
                JSONObject jo = new JSONObject(result);
                String status = jo.getString("code");
                Boolean ok = false;
                if ("200".equals(status)){
                    JSONObject extraData = jo.getJSONObject("extraData");

                    //处理院校列表
                    String info = extraData.getString("info");
                    Gson gson = new Gson();
                    // The server sends the literal "[]" when there are no universities. Otherwise
                    // info is an object whose first and second lists are appended to univs in that
                    // order, each cut to 14 entries.
                    if (!"[]".equals(info)) {
                        InfoFrom infoFrom = gson.fromJson(info.toString(), InfoFrom.class);
                        if (infoFrom.getFirstList() != null) {
                            // A list longer than 14 is cut to its first 14 entries, and shorter
                            // ones are kept whole. For example, 20 entries keep 14 and 14 entries
                            // keep all 14.
                            if (infoFrom.getFirstList().size() > 14) {
                                univs.addAll(infoFrom.getFirstList().subList(0, 14));
                            } else {
                                univs.addAll(infoFrom.getFirstList());
                            }
                        }
                        if (infoFrom.getSecondList() != null) {
                            if (infoFrom.getSecondList().size() > 14) {
                                univs.addAll(infoFrom.getSecondList().subList(0, 14));
                            } else {
                                univs.addAll(infoFrom.getSecondList());
                            }
                        }
                    }

                    //处理分数
                    Type type1 = new TypeToken<Vector<Univ>>(){}.getType();
                    // score is "[]" when empty, or else an object keyed by a university's cid with
                    // a Univ as each value. onSuccess uses only difen from these values.
                    if (!"[]".equals(extraData.getString("score"))){
                        JSONObject jsonObject = extraData.getJSONObject("score");
                        Type type2 = new TypeToken<Univ>(){}.getType();
                        Iterator keys = jsonObject.keys();
                        String key = "";
                        while (keys.hasNext()) {
                            key = (String) keys.next();
                            Univ univ = gson.fromJson(jsonObject.getString(key), type2);
                            scores.put(key, univ);
                        }
                    }

                    //处理专业
                    if (!"[]".equals(extraData.getString("major"))) {
                        JSONObject majorsJson = extraData.getJSONObject("major");
                        Iterator keys = majorsJson.keys();
                        String key = "";
                        Type type2 = new TypeToken<Vector<Major>>() {
                        }.getType();

                        while (keys.hasNext()) {
                            key = (String) keys.next();
                            Vector<Major> ms = gson.fromJson(majorsJson.getString(key), type2);
                            majors.put(key, ms);
                        }
                    }

                    //处理批次信息
                    if (batchNames.size() == 0) {
                        JSONArray jsonArray = extraData.getJSONArray("batch");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            batchNames.add(jsonArray.get(i).toString());
                        }
                    }

                    if ("".equals(myPici)) {
                        myPici = extraData.getString("mypici");
                    }

                    // The year is later handed to both adapters as their score year.
                    year = extraData.getString("year");

                    // The qualified name is needed because the local url declared in this method
                    // shadows the field.
                    VolunteerTableDetailsActivity.this.url = extraData.getString("url");

                    ok = true;

                }else {
                    // Returns false, so onSuccess takes its no-data branch: the tabs are still
                    // built and the empty-content tip is shown.
                    String message = jo.getString("message");
                    DialogUtils.showToast(getContext(),message);
                }

                return ok;
            }

            @Override
            public void onSuccess(Object o) {
                Boolean hasData = (Boolean)o;
                if (hasData){
                    rlContent.setVisibility(View.VISIBLE);
                    tvNoneContentTip.setVisibility(View.GONE);
                    // buildTabs runs before the vectors are refilled, so its own zhuanUnivs check
                    // sees the vector loadData emptied. The group visibility chosen below then
                    // decides what is finally shown.
                    buildTabs();
                    //添加目标数据
                    if (univs != null){
                        benUnivs.removeAllElements();
                        zhuanUnivs.removeAllElements();
                        for (Univ u : univs){
                            //设置分数
                            if(scores.containsKey(u.getCid())){
                                Univ univ = scores.get(u.getCid());
                                u.setDifen(univ.getDifen());
                            }
                            //设置专业
                            if(majors.containsKey(u.getId())){
                                Vector<Major> majorVector = majors.get(u.getId());
                                u.setMajor(majorVector);
                            }

                            // Type "1" goes to group one and type "2" to group two; any other type
                            // is shown in neither list.
                            if ("1".equals(u.getType())){
                                benUnivs.add(u);
                            }else if ("2".equals(u.getType())){
                                zhuanUnivs.add(u);
                            }
                        }

                        //更新Group显示/隐藏
                        if("专一批".equals(currentBatch) || "专二批".equals(currentBatch)){
                            updateGroupVisibility(true,true);
                            tvNoneContentTip.setVisibility(View.VISIBLE);
                            rlContent.setVisibility(View.GONE);
                        }else if (zhuanUnivs.size() == 0) {
                            if (benUnivs.size() > 0) {
                                updateGroupVisibility(false,true);
                            } else {
                                updateGroupVisibility(true, true);
                                tvNoneContentTip.setVisibility(View.VISIBLE);
                                rlContent.setVisibility(View.GONE);
                            }
                        }else {
                            updateGroupVisibility(false,false);
                        }

                        //刷新适配器
                        oneAdapter.setScoreYear(year);
                        oneAdapter.notifyDataSetChanged();
                        twoAdapter.setScoreYear(year);
                        twoAdapter.notifyDataSetChanged();

                        //处理完毕页面滚动到最上面
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.smoothScrollTo(0,0);
                            }
                        });

                    }else {
                        updateGroupVisibility(true,true);
                        tvNoneContentTip.setVisibility(View.VISIBLE);
                        rlContent.setVisibility(View.GONE);
                    }
                }else {
                    buildTabs();
                    updateGroupVisibility(true,true);
                    tvNoneContentTip.setVisibility(View.VISIBLE);
                    rlContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.execute();
    }

    /**
     * Stays true until tabs are built, so buildTabs does its work at most once per activity.
     */
    boolean tabsPending = true;
    /**
     * Does nothing while no batch names are known. Otherwise it inflates one tab per name into
     * pcLayout, records its parts in the three parallel lists, and highlights tab 0.
     */
    private void buildTabs(){
        if (!batchNames.isEmpty() && tabsPending){
            pcLayout.removeAllViews();
            for (String name : batchNames) {
                final View batchView = LayoutInflater.from(this).inflate(R.layout.hp_form_tab, null);
                TextView tv = (TextView) batchView.findViewById(R.id.tv);
                ImageView line = (ImageView) batchView.findViewById(R.id.line);
                tv.setText(name.toString());
                pcLayout.addView(batchView);
                tabViews.add(batchView);
                tabTexts.add(tv);
                tabLines.add(line);
            }
            // Copying i into a final local gives each listener its own tab index.
            for (int i = 0; i < tabViews.size(); i++) {
                final int index = i;
                tabViews.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectTab(index);
                    }
                });
            }
            // Highlights the first tab without changing currentBatch.
            tabTexts.get(0).setTextColor(ContextCompat.getColor(this,R.color.theme_color));
            tabLines.get(0).setVisibility(View.VISIBLE);
            tabsPending = false;

            if (zhuanUnivs.size() == 0) {
                updateGroupVisibility(false, true);
            }
        }
    }

    /**
     * Sets every tab back to the plain text color and hides every underline, before selectTab
     * highlights one of them.
     */
    private void resetTabs(){
        for(TextView tv : tabTexts){
            tv.setTextColor(ContextCompat.getColor(this,R.color.x_text));
        }
        for(ImageView iv : tabLines){
            iv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Updates the highlight, currentBatch and the group layout right away, then loads that batch.
     * The onSuccess of that load may change the visibility again.
     */
    private void selectTab(int index){
        resetTabs();
        tabTexts.get(index).setTextColor(ContextCompat.getColor(this,R.color.theme_color));
        tabLines.get(index).setVisibility(View.VISIBLE);
        currentBatch = "" + batchNames.get(index).toString();

        oneAdapter.notifyDataSetChanged();
        twoAdapter.notifyDataSetChanged();
        if ("专一批".equals(currentBatch) || "专二批".equals(currentBatch)) {
            oneFormList.setVisibility(View.VISIBLE);
            updateGroupVisibility(true,true);
        }else {
            //显示两个group都
            updateGroupVisibility(false,false);
            //都展开
            oneFormList.setVisibility(View.VISIBLE);
            twoFormList.setVisibility(View.VISIBLE);
        }

        //获取信息
        loadData(currentBatch);
    }

    /**
     * A true argument hides that group and false shows it. Group two's header, line and list all
     * sit inside groupTwoAllLayout, so one call hides the whole group.
     */
    private void updateGroupVisibility(boolean oneHide, boolean twoHide){
        if (oneHide){
            groupOneLayout.setVisibility(View.GONE);
            groupOneLine.setVisibility(View.GONE);
        }else {
            groupOneLayout.setVisibility(View.VISIBLE);
            groupOneLine.setVisibility(View.VISIBLE);
        }

        if (twoHide){
            groupTwoAllLayout.setVisibility(View.GONE);
        }else {
            groupTwoAllLayout.setVisibility(View.VISIBLE);
            //设置收起
            twoFormList.setVisibility(View.GONE);
        }
    }

}
