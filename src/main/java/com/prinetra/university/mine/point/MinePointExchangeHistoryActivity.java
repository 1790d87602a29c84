/*
 * Lists the user's past point exchanges page by page. initViews binds the views, registers the
 * refresh listeners and creates the adapter over the records list, then loads page 1. Later pages
 * come through onLoadMore, and a pull refresh or a tap on the refresh view starts again from page
 * 1. Each load runs loadRecords in a BackgroundTask that fetches one page and parses it; on
 * success it appends the entries to records, advances page, and switches between the list and the
 * empty-state tip bar.
 */
package com.prinetra.university.mine.point;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.mine.point.adapter.ExchangeAdapter;
import com.prinetra.university.mine.point.bean.RecordsGift;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.view.pulltorefresh.PullToRefreshLayout;
import com.prinetra.university.view.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MinePointExchangeHistoryActivity extends MyActivity implements PullToRefreshLayout.OnRefreshListener{
    @Bind(R.id.tvTitle)
    TextView mTitleTv;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout mLayout;
    @Bind(R.id.resultList)
    PullToRefreshListView mList;
    @Bind(R.id.tipTv)
    TextView tipTv;
    @Bind(R.id.tipBar)
    LinearLayout tipBar;

    private ExchangeAdapter exchangeAdapter;
    /**
     * The next page to request. It advances only after a page returns at least one entry, so an
     * empty page is requested again on the next load-more.
     */
    private int page=1;
    /**
     * Created in initAdapter before the first load, because the background task parses with it.
     */
    Gson gson;
    /**
     * The same list instance is handed to the adapter, so changes made here appear only after
     * notifyDataSetChanged.
     */
    private List<RecordsGift.ExtraDataBean.InfoBean> records;
    @Override
    public int getLayoutId() {
        return R.layout.mine_point_exchange_history;
    }

    @Override
    public void initViews() {
            bindViews();
            initListeners();
            initAdapter();
    }

    private void initAdapter() {
        gson=new Gson();
        records = new ArrayList<>();
        exchangeAdapter = new ExchangeAdapter(MinePointExchangeHistoryActivity.this,records);
        mList.setAdapter(exchangeAdapter);
        loadRecords();
    }




    private void bindViews() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.mine_exchange_history);
        // The empty-state text is built from the screen title.
        tipTv.setText(getString(R.string.empty_3, getString(R.string.mine_exchange_history)));
    }

    private void initListeners() {
        mList.setCanPullUp(true);
        mLayout.setOnRefreshListener(this);
        mLayout.setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets to page 1 without clearing; the old entries are dropped only when page 1
                // loads successfully with an info list.
                page=1;
                loadRecords();
            }
        });
        mLayout.setAutoLoadMore(mList);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

            }
        });

    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        page=1;
        // Unlike the refresh click, a pull refresh empties the list at once, before the reload
        // finishes.
        records.clear();
        exchangeAdapter.notifyDataSetChanged();
        loadRecords();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        loadRecords();
    }



    @OnClick(R.id.tvBack)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }


    private void loadRecords() {
           new BackgroundTask<Boolean>(this) {
               private List<RecordsGift.ExtraDataBean.InfoBean> infos;
               private RecordsGift recordsGift;

               @Override
            public Boolean doInBackground() throws Exception {
                String url = "https://www.points-shop.example/yd/v3jifen/records?page="+page;
                DialogUtils.logDebug("MinePointExchangeHistoryActivity","url:"+url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug("MinePointExchangeHistoryActivity","result:"+result);
                // strip a leading byte order mark
                if (result!=null&&result.startsWith("\uFEFF")){
                    result=result.substring(1);
                }
                // The code field decides the outcome: "200" parses the whole body into
                // RecordsGift, "9001" is passed to postProgress, and any other code shows the
                // body's message field as a toast. Every case except "200" returns false.
                JSONObject object = new JSONObject(result);
                String code = object.getString("code");
                if ("200".equals(code)) {
                    recordsGift=gson.fromJson(result.toString(),RecordsGift.class);
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                    return false;
                } else {
                    String message = object.getString("message");
                    DialogUtils.showToast(getContext(), message);
                    return false;
                }
               }

               @Override
            public void onSuccess(Boolean aBoolean) {
                // refreshFinish gets 0 for a successful load and 1 otherwise; a false result
                // changes neither page, nor records, nor the adapter.
                mLayout.refreshFinish(aBoolean ? 0 : 1);
                if (aBoolean){
                    if (recordsGift!=null&&recordsGift.getExtraData()!=null&&recordsGift.getExtraData().getInfo()!=null){
                        infos=recordsGift.getExtraData().getInfo();
                        DialogUtils.logDebug("MinePointExchangeHistoryActivity","size:"+infos.size());
                        // For example, a first page with 10 entries clears the list, appends them
                        // and moves page to 2. If page 2 then returns none, page stays 2 and the
                        // list is unchanged. A first page with none hides the list and shows the
                        // tip bar.
                        if (page==1){
                            records.clear();
                        }
                        if (infos.size()>0){
                            page++;
                            records.addAll(infos);
                            mList.setVisibility(View.VISIBLE);
                            tipBar.setVisibility(View.GONE);
                        }else{
                            if (page==1){
                                mList.setVisibility(View.GONE);
                                tipBar.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                 exchangeAdapter.notifyDataSetChanged();
                }
            }
        }.execute();
    }


}
