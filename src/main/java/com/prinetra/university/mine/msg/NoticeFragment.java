/*
 * Shows system notices one page at a time in a pull-to-refresh list. onCreateView builds the view
 * and starts the first load once. loadData fetches the current page on a background executor,
 * parses the JSON and appends the items to the vector the adapter reads. The page counter is
 * shared state: refresh and a tap on the error tip reset it to 1, and each successful load that is
 * not an empty first page increments it. Load-more reuses the counter as it stands.
 */
package com.prinetra.university.mine.msg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.common_work.R;
import com.prinetra.university.mine.adapter.NoticeAdapter;
import com.prinetra.university.mine.bean.Msg;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class NoticeFragment extends LegacyFragment {
    private View rootView;
    private static final String TAG="NoticeFragment";
    @BindView(R.id.resultList)
    ListView mList;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout mLayout;
    @BindView(R.id.tipBar)
    View tipBar;

    private Vector<Msg> msgList;
    private NoticeAdapter adapter;
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is cached across view recreation, so initialisation and the first load run only
        // once and the loaded list survives.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.simple_list_layout, container, false);
            initView();
            loadData();
            setListeners();
        }
        // A reused rootView may still be attached to its previous container, and adding a view
        // that already has a parent throws.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(parent!=null){
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initView() {
        ButterKnife.bind(this, rootView);
        // The adapter reads this same vector, so appending to it and calling notifyDataSetChanged
        // is enough to update the list.
        msgList=new Vector<>();
        adapter=new NoticeAdapter(getActivity(),msgList);
        mList.setAdapter(adapter);
        mLayout.setLoad_nodata_icon(R.drawable.tip_notice);
        mLayout.setLoad_nodata("暂时没有收到系统通知呢~");
    }

    private void loadData() {
        // Each call creates a new executor, so pageItems starts null and noMore starts false. They
        // carry the background results to onSuccess.
        ProgressExecutor<Boolean> e = new ProgressExecutor<Boolean>(getActivity()) {
            private Vector<Msg> pageItems;
            private boolean noMore;

            @Override
            public Boolean doInBackground() throws Exception {
                    // page is read when the background work runs, so it holds the value set by
                    // refresh or by the last successful load.
                    String url = "http://www.app-host.example/yd/v3message/tongzhi?page=" + page;
                    DialogUtils.logDebug(TAG, "url:" + url);
                    String response = HttpClientProvider.getHttpClient(getContext()).get(url);
                    DialogUtils.logDebug(TAG, "result:" + response);

                    Map<String,String> params=new HashMap<>();
                    params.put("type","5");
                    DialogUtils.logDebug(TAG, "url2:http://www.app-host.example/yd/v3message/qx,params:"+params);
                    String response2 = HttpClientProvider.getHttpClient(getContext()).post("http://www.app-host.example/yd/v3message/qx", params);
                    DialogUtils.logDebug(TAG, "qx:"+response2);

                    // strip a leading byte order mark
                    if (response != null && response.startsWith("\uFEFF")) {
                        // JSONObject does not accept a leading byte order mark, so it is removed
                        // before parsing.
                        response = response.substring(1);
                    }
                    JSONObject object = new JSONObject(response);
                    String code = object.getString("code");
                    // JSONObject.getString also returns numeric values as text, so the codes 200
                    // and 9001 match whether they are sent as numbers or strings.
                    if ("200".equals(code)) {
                        String data = object.getString("extraData");
                        // An empty array ends paging. noMore later turns off load-more, and
                        // pageItems stays null, so nothing is appended.
                        if ("[]".equals(data)) {
                            noMore = true;
                            return true;
                        }
                        Gson gson = new Gson();
                        pageItems = gson.fromJson(data, new TypeToken<Vector<Msg>>() {
                        }.getType());
                        return true;
                    } else if ("9001".equals(code)) {
                        // Code 9001 is passed on through postProgress and counts as a failure.
                        postProgress("9001", null);
                        return false;
                    } else {
                        // getString throws if "message" is absent, and that exception goes to
                        // handleException instead of returning false.
                        String msg = object.getString("message");
                        DialogUtils.logDebug(TAG, msg);
                        return false;
                    }
            }

            @Override
            public void onSuccess(Boolean result) {
               if (result) {
                   if (pageItems != null) {
                       msgList.addAll(pageItems);
                   }
                   if (noMore) {
                       mLayout.setEnableLoadMore(false);
                   }
                   //当第一次请求没有数据时，显示
                   mLayout.showEmptyTip(pageItems == null || pageItems.isEmpty(), adapter.isEmpty());
                   // If page 1 returns "[]", the tip bar shows, the list hides and page stays 1.
                   // If page 3 returns "[]", the list stays visible and page becomes 4, but
                   // load-more is already off.
                   if (noMore && page == 1) {
                       tipBar.setVisibility(View.VISIBLE);
                       mList.setVisibility(View.GONE);
                   } else {
                       mList.setVisibility(View.VISIBLE);
                       tipBar.setVisibility(View.GONE);
                       page++;
                   }
               } else {
                    if (pageItems != null) {
                        pageItems.clear();
                    }
                   // Every false result shows the empty tip, and the second argument reflects the
                   // items that are still listed.
                   mLayout.showEmptyTip(true, adapter.isEmpty());
               }

               // Runs on both paths, so the list always redraws after a load finishes.
               adapter.notifyDataSetChanged();
            }

            @Override
            public void handleException(Exception e) {
               // The error tip gets whether the list is empty, so a failure on a later page can be
               // shown differently from a failure on the first load.
               mLayout.showErrorTip(adapter.isEmpty());
                super.handleException(e);
            }
        };

        // Page 1 means a fresh load. Load-more is turned back on, and old items are cleared before
        // the fetch, so stale notices are not mixed with the new first page.
        if (page == 1) {
            mLayout.setEnableLoadMore(true);
            msgList.removeAllElements();
            adapter.notifyDataSetChanged();
        }
        e.executeQuietly();
    }

    private void setListeners() {
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ((MsgMainActivity)getActivity()).hideNoticeIv();
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more does not change page, because onSuccess already advanced it to the
                // next one.
                loadData();
            }
        });
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MsgMainActivity)getActivity()).hideNoticeIv();
                // Tapping the error tip retries from the first page, the same way a
                // pull-to-refresh does.
                page = 1;
                loadData();
            }
        });
    }

}
