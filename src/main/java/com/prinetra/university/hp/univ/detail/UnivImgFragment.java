/*
 * Shows a college's photos in a grid, page by page, with pull-to-refresh, load-more and a retry
 * tap. The view is inflated once, and then the widgets are bound, the listeners are set and the
 * first page is loaded. `loadImages` fetches the current `page` in a background task, parses the
 * "info" string into image URLs and appends them to `imageUrls`, which the grid adapter shares. It
 * then advances `page` and turns load-more off once the list size equals the server's count.
 * Tapping an image opens `ImageViewActivity` with the position, the paging state, the college id
 * and every loaded URL.
 */
package com.prinetra.university.hp.univ.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.adapter.SimpleImageGridAdapter;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.common_work.R;
import com.prinetra.university.find.picture.ImageViewActivity;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.json.JSONObject;

public class UnivImgFragment extends LegacyFragment {
    private static final String TAG = "UnivImgFragment";
    private View rootView;
    @BindView(R.id.tipBar)
    View tipBar;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout mLayout;
    @BindView(R.id.imgSv)
    ScrollView imgSv;
    @BindView(R.id.imgGv)
    GridView mImgGrid;

    /**
     * The next page to request; it goes up after each successful load and is reset to 1 by refresh
     * and retry.
     */
    private int page = 1;
    private SimpleImageGridAdapter imageAdapter;
    private ArrayList<String> imageUrls;
    /**
     * The total image count reported by the server; it is updated only when the response has
     * "count", and it is compared with the list size to stop load-more.
     */
    private int totalCount;

    private String collegeId;
    private boolean initPending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            collegeId = getArguments().getString("cid");
        }

        // Reusing the root view means the first page loads only once for this fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.univ_envir, container, false);
            initPending = true;
            initView();
        }

        // A reused view must leave its previous parent before it is returned, or adding it again
        // fails.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    protected void initView() {
        if (!initPending) return;
        bindViews();
        initListeners();
        loadImages();
    }

    private void bindViews() {
        ButterKnife.bind(this, rootView);

        mLayout.setLoad_nodata(getString(R.string.empty, getString(R.string.univ_img)));

        imageUrls = new ArrayList<String>();
        imageAdapter = new SimpleImageGridAdapter(getActivity(), imageUrls);
        mImgGrid.setAdapter(imageAdapter);
    }

    private void initListeners() {
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadImages();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadImages();
            }
        });
        //重试事件
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                loadImages();
            }
        });
        mImgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ImageViewActivity.class);
                intent.putExtra("id", position);
                // This is the next page to fetch, not the page that holds the tapped image,
                // because `page` has already been advanced.
                intent.putExtra("page", page);
                intent.putExtra("cid", collegeId);
                intent.putExtra("all_count", totalCount);
                intent.putStringArrayListExtra("urls", imageUrls);
                startActivity(intent);
            }
        });
    }

    private void loadImages() {
        ProgressExecutor<Boolean> task = new ProgressExecutor<Boolean>(getActivity()) {
            private boolean emptyResult;
            private String[] urls;

            @Override
            public void onSuccess(Boolean result) {
                showImages(result);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                String url = "http://www.campus-app.example/yd/v3college/xyfg?cid=" + collegeId + "&page=" + page;
                DialogUtils.logDebug(TAG, "url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "json:" + result);
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");

                if ("200".equals(code)) {
                    JSONObject extraData = jsonObject.getJSONObject("extraData");
                    String info = extraData.get("info").toString();
                    DialogUtils.logDebug(TAG, "info:" + info);
                    // An info of "[]", or one containing "false", means there are no more images;
                    // it counts as an empty result only on page 1, and it still returns true, so
                    // `page` advances.
                    if ("[]".equals(info) || info.contains("false")) {
                        if (page == 1) {
                            emptyResult = true;
                        }
                        return true;
                    } else {
                        if (extraData.has("count"))
                            totalCount = DataUtils.str2Int(extraData.getString("count"));
                        // Brackets, double quotes and backslashes are stripped and the rest is
                        // split on commas; for example, ["a\/b.jpg","c.jpg"] gives a/b.jpg and
                        // c.jpg.
                        urls = info.replaceAll("\\[|\\]|\"|\\\\", "").split(",");
                        return true;
                    }
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                    return false;
                }
                return false;
            }

            public void showImages(Boolean result) {
                // Failure empties the shared list and shows the empty tip.
                if (!result) {
                    imageUrls.clear();
                    mLayout.showEmptyTip(true, true);
                } else {
                    page++;
                    if (urls != null) {
                        for (int cnt = 0; cnt < urls.length; cnt++) {
                            imageUrls.add(urls[cnt]);
                        }
                    }
                    // An empty first page hides the grid and shows `tipBar`; any other success
                    // shows the grid.
                    if (emptyResult) {
                        mImgGrid.setVisibility(View.GONE);
                        tipBar.setVisibility(View.VISIBLE);
                    } else {
                        mImgGrid.setVisibility(View.VISIBLE);
                        tipBar.setVisibility(View.GONE);
                    }
                    // For example, with a count of 25, load-more is turned off once exactly 25
                    // URLs have been collected.
                    if (totalCount == imageUrls.size()) {
                        mLayout.setEnableLoadMore(false);
                    }
                }

                imageAdapter.notifyDataSetChanged();
                mLayout.showEmptyTip(emptyResult, imageAdapter.isEmpty());
            }

            @Override
            public void handleException(Exception ex) {
                // Any exception from the request or the parsing shows the error tip, which lets
                // the retry listener reload from page 1.
                mLayout.showErrorTip(imageAdapter.isEmpty());
                super.handleException(ex);
            }
        };
        // The custom-dialog flag is true only while no images are loaded yet.
        if (imageUrls.isEmpty()) {
            task.setCustomDialog(true);
        } else {
            task.setCustomDialog(false);
        }
        // A load from page 1 drops the old images first and turns load-more back on, since it may
        // have been turned off after the last full list.
        if (1 == page) {
            imageUrls.clear();
            imageAdapter.notifyDataSetChanged();
            mLayout.setEnableLoadMore(true);
        }
        task.executeQuietly();
    }
}
