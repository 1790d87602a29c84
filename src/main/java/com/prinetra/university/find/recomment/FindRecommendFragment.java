/*
 * Shows a feed of updates as a pull-to-refresh list, topped by a flipping header of highlighted
 * items. onCreateView inflates the root and header once, and initView wires an
 * UpdateRecyclerAdapter wrapped by HeaderAdapter. initListeners hooks up refresh, retry and
 * scrolling, and loadData starts the first fetch. Each fetch parses a JSON reply carrying a code
 * field and, on success, fills the shared updates list or the header flipper. The page field is
 * shared by every load. Results coming back from other screens edit the updates list in place
 * through onActivityResult.
 */
package com.prinetra.university.find.recomment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.bean.EventBusEvent.FindRefreshEvent;
import com.prinetra.university.bean.EventBusEvent.LoginEvent;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.find.adapter.HeaderAdapter;
import com.prinetra.university.find.adapter.UpdateRecyclerAdapter;
import com.prinetra.university.find.bean.SquareUpdate;
import com.prinetra.university.find.bean.Update;
import com.prinetra.university.find.update.FindUpdateDetailActivity;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.PictureUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class FindRecommendFragment extends LegacyFragment implements View.OnClickListener {

    @BindView(R.id.findUpdateList)
    RecyclerView findUpdateList;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout mLayout;

    private UpdateRecyclerAdapter adapter;
    private static final String TAG = "FindRecommendFragment";
    /**
     * Header items: replaced by each parsed header reply and read by the header onSuccess to
     * rebuild the flipper.
     */
    private Vector<SquareUpdate> squareUpdates;
    /**
     * Backing list given to the adapter in initView; every load and onActivityResult edits this
     * same object, then notifies the RecyclerView's adapter.
     */
    private List<Update> updates;
    /**
     * Next list page to request. It starts at 1, is set back to 1 by refresh and retry, and grows
     * after each successful list load; page 1 also triggers the header load and clears the list
     * before adding.
     */
    private int page = 1;

    /**
     * True only until the first list load starts; it decides whether that load shows progress.
     */
    private boolean firstLoad = true;
    private View rootView;
    /**
     * Inflated without a parent and attached to the list only through HeaderAdapter; its flipper
     * is reached through headerHolder.
     */
    private View headerView;
    private ViewHolder headerHolder;
    /**
     * Detail screen waiting to open after a header item click; kept in a field so the 1001 result
     * branch can start it.
     */
    private Intent pendingIntent;
    /**
     * Saved in onCreateView so header items can be inflated when header data arrives.
     */
    private LayoutInflater inflater;

    /**
     * Scrolls to the top, then starts the layout's refresh, which runs onRefresh below and reloads
     * from page 1.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventCall(FindRefreshEvent event) {
        findUpdateList.smoothScrollToPosition(0);
        mLayout.autoRefresh();
    }


    /**
     * After a login event the feed reloads the same way, through the layout's refresh callback.
     */
    @Subscriber (mode = ThreadMode.MAIN)
    public void eventbus(LoginEvent event) {
        mLayout.autoRefresh();
    }

    /**
     * Returning true turns on the base class's event bus handling for this fragment.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // The root is inflated, bound and loaded only on the first call; later calls reuse it
        // along with its loaded data.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.find_recommend, container, false);
            headerView = inflater.inflate(R.layout.find_recommend_header, null, false);
            initView();
            initListeners();
            loadData();
        }
        // A reused root may still sit in an earlier container, and a View can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * The header is only fetched for page 1, so load-more requests fetch list items alone.
     */
    private void loadData() {
        if (page == 1) {
            loadHeaderData();
        }
        loadUpdateList();
    }

    /**
     * Holds the header's flipper; bound on its own because the header is a separately inflated
     * view, not part of rootView.
     */
    static class ViewHolder {
        @BindView(R.id.findHeaderFlipper)
        ViewFlipper findHeaderFlipper;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    private void initView() {
        // Binds findUpdateList and mLayout from the root view; this must happen before any use of
        // them below.
        ButterKnife.bind(this, rootView);
        headerHolder = new ViewHolder(headerView);
        squareUpdates = new Vector<>();
        updates = new ArrayList<>();
        // The updates list passed here is the same object that later loads fill and clear in
        // place.
        adapter = new UpdateRecyclerAdapter(getActivity(), updates);
        adapter.setFollowVisible(false);
        adapter.setMoreButtonVisible(false);
        adapter.setMoreOperateVisible(true);
        adapter.setUsePicRecycler(true);
        adapter.setCommentType(getCommentType());
        findUpdateList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Change notifications elsewhere go through findUpdateList.getAdapter(), which returns
        // this HeaderAdapter wrapper rather than adapter itself.
        findUpdateList.setAdapter(new HeaderAdapter(adapter, headerView));

    }

    private void loadHeaderData() {
        // doInBackground returns true only for code 200, and onSuccess turns the parsed items into
        // flipper pages.
        new ProgressExecutor<Boolean>(getActivity()) {
            @Override
            public Boolean doInBackground() throws Exception {
                String url = "http://www.app-server.example/yd/Bkdx_V4dongtai/dt_index";
                DialogUtils.logDebug(TAG, "url:" + url);
                String str = HttpClientProvider.getHttpClient(getContext()).get(url);
                // strip a leading byte-order mark
                if (str != null && str.startsWith("\ufeff")) {
                    str = str.substring(1);
                }
                DialogUtils.logDebug(TAG, "str:" + str);
                JSONObject object;
                object = new JSONObject(str);

                String code = object.getString("code");
                // Only code 200 reads extraData. A "[]" value skips parsing, so squareUpdates
                // keeps its current contents, and the call still counts as success.
                if ("200".equals(code)) {
                    JSONObject jsonObject = object.getJSONObject("extraData");
                    String dtgzInfo = jsonObject.getString("dtgz");
                    if (!"[]".equals(dtgzInfo)) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<Vector<SquareUpdate>>() {
                        }.getType();
                        squareUpdates = gson.fromJson(dtgzInfo, type);
                    }
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress(code, null);
                    return false;
                } else {
                    String msg = object.getString("message");
                    DialogUtils.logDebug(TAG, msg);
                }

                return false;
            }

            @Override
            public void onSuccess(Boolean isSuccess) {
                if (isSuccess) {
                    // Guards the getContext and inflater calls below in case the fragment is no
                    // longer added when the result arrives.
                    if (isAdded()) {
                        if (squareUpdates != null) {
                            // Clearing first keeps a reload from stacking a second copy of every
                            // item in the flipper.
                            headerHolder.findHeaderFlipper.removeAllViews();
                            for (int i = 0; i < squareUpdates.size(); i++) {
                                View item = inflater.inflate(R.layout.find_square_update_item, null);
                                TextView titleTv = (TextView) item.findViewById(R.id.tv);
                                final ImageView imageView = (ImageView) item.findViewById(R.id.iv);
                                ImageView ivUserType = (ImageView) item.findViewById(R.id.userTypeIv);
                                final SquareUpdate square = squareUpdates.get(i);
                                // Role picks the badge: empty or "0" hides it, "1" and "2" select
                                // two different icons, and any other value leaves the badge as
                                // inflated.
                                if (EmptyUtils.isEmpty(square.getRole()) || "0".equals(square.getRole())) {
                                    ivUserType.setVisibility(View.GONE);
                                } else if ("1".equals(square.getRole())) {
                                    ivUserType.setVisibility(View.VISIBLE);
                                    ivUserType.setImageResource(R.drawable.ic_small_t);
                                } else if ("2".equals(square.getRole())) {
                                    ivUserType.setVisibility(View.VISIBLE);
                                    ivUserType.setImageResource(R.drawable.ic_small_s);
                                }
                                String picture = square.getHead();
                                if (EmptyUtils.isNotEmpty(picture)) {
                                    // Relative paths get Constants.IMAGE_URL_PREFIX in front, so
                                    // "a.jpg" becomes the prefix followed by "a.jpg"; a value
                                    // starting with "http" is used as it is.
                                    if (picture != null && !picture.startsWith("http")) {
                                        picture = Constants.IMAGE_URL_PREFIX + picture;
                                    }
                                    // Once loaded, the bitmap is cropped to a circle by
                                    // PictureUtils.toCircle before it is shown.
                                    ImageLoader.getInstance().displayImage(picture, imageView, Constants.HEAD_IMAGE_OPTIONS, new SimpleImageLoadingListener() {
                                        @Override
                                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                            super.onLoadingComplete(imageUri, view, loadedImage);
                                            ImageView iv = (ImageView) view;
                                            iv.setImageBitmap(PictureUtils.toCircle(loadedImage));
                                        }
                                    });
                                }

                                String localStr = getContext().getString(R.string.find_square_update, square.getNickname(), square.getTitle());
                                SpannableString spannableString = new SpannableString(localStr);
                                // Colours the first nickname-length characters of the text. For a
                                // nickname "Amy" the span covers characters 0 to 3, and an empty
                                // nickname gives a zero-length span.
                                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.tc_40c689)), 0, EmptyUtils.isEmpty(square.getNickname()) ? 0 : square.getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                titleTv.setText(spannableString);

                                item.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Builds the detail intent for this item's id; onFinish
                                        // opens it once the SingleCall chain with a LoginValidator
                                        // completes.
                                        pendingIntent = new Intent(getContext(), FindUpdateDetailActivity.class);
                                        pendingIntent.putExtra("id", square.getId());
                                        SingleCall.getInstance().addCallback(new ValidCallback() {
                                            @Override
                                            public void onFinish() {
                                                startActivity(pendingIntent);
                                            }
                                        }).addValidator(new LoginValidator(getActivity())).advance();
                                    }
                                });

                                headerHolder.findHeaderFlipper.addView(item);

                            }
                        }
                        // The empty tip is shown when there are no header items.
                        mLayout.showEmptyTip(squareUpdates == null || squareUpdates.isEmpty(), false);
                    }
                } else {
                    // A non-200 header reply hides the empty tip instead of showing one.
                    mLayout.showEmptyTip(false, false);
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
                // Any exception reported for the header load shows the layout's error tip.
                mLayout.showErrorTip(false);
            }
        }.executeQuietly();
    }


    private void loadUpdateList() {
        // Each call builds a fresh loader, so total and updateList start empty and results from an
        // earlier page cannot carry over.
        ProgressExecutor<Boolean> loader = new ProgressExecutor<Boolean>(getActivity()) {

            private int total;
            private Vector<Update> updateList;

            @Override
            public Boolean doInBackground() throws Exception {
                // page is read when the request is built; onSuccess advances it after this load.
                String url = "http://www.app-server.example/yd/v3find/tjdt_new?page=" + page;
                DialogUtils.logDebug(TAG, "url:" + url);
                String str = HttpClientProvider.getHttpClient(getContext()).get(url);
                // strip a leading byte-order mark
                if (str != null && str.startsWith("\ufeff")) {
                    str = str.substring(1);
                }
                DialogUtils.logDebug(TAG, "str:" + str);
                JSONObject object;

                object = new JSONObject(str);

                String code = object.getString("code");
                if ("200".equals(code)) {
                    JSONObject jsonObject = object.getJSONObject("extraData");
                    // len is turned into an int by DataUtils.str2Int; onSuccess logs it and
                    // compares it against this page's size.
                    total = DataUtils.str2Int(jsonObject.getString("len"));
                    String updateStr = jsonObject.getString("info");
                    // An "[]" info value returns success with updateList left null, so onSuccess
                    // leaves updates untouched.
                    if ("[]".equals(updateStr)) {
                        return true;
                    }
                    Gson gson = new Gson();
                    Type type = new TypeToken<Vector<Update>>() {
                    }.getType();
                    updateList = gson.fromJson(updateStr, type);
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress(code, null);
                    return false;
                } else {
                    String msg = object.getString("message");
                    DialogUtils.logDebug(TAG, msg);
                }

                return false;
            }

            @Override
            public void onSuccess(Boolean isSuccess) {
                if (isSuccess) {
                    if (updateList != null) {
                        // Page 1 replaces the list and later pages append. A page 1 reply of 10
                        // items leaves 10 entries with page set to 2, and the next load-more adds
                        // page 2's items after them.
                        if (page == 1) updates.clear();
                        updates.addAll(updateList);
                    }
                    // Notifies through the RecyclerView's adapter, the HeaderAdapter wrapper set
                    // in initView.
                    findUpdateList.getAdapter().notifyDataSetChanged();
                    DialogUtils.logDebug(TAG, "len:" + total + ", size:" + updates.size());
                    if (updateList == null || updateList.size() < total || updateList.size() == 0) {
                        DialogUtils.logDebug(TAG, "all");
                        mLayout.setNoMoreData(false);
                    }
                    // The page advances after every successful reply, including one with no items.
                    page++;
                    // The first flag is whether this reply was empty; the second is whether the
                    // adapter holds no items at all.
                    mLayout.showEmptyTip(updateList == null || updateList.isEmpty(), adapter.getItemCount() == 0);

                } else {
                    // A failed reply empties the list, then shows the empty tip.
                    updates.clear();
                    findUpdateList.getAdapter().notifyDataSetChanged();
                    mLayout.showEmptyTip(true, adapter.getItemCount() == 0);
                }
            }

            @Override
            public void handleException(Exception e) {
                // The error tip's flag is true only when no updates are loaded yet.
                mLayout.showErrorTip(updates.size() == 0);
                super.handleException(e);
            }
        };
        // Only the first load with an empty list shows progress. firstLoad is cleared here, so
        // refreshes and load-more run without it.
        if (updates.isEmpty() && firstLoad) {
            loader.setShowProgress(true);
            firstLoad = false;
        } else {
            loader.setShowProgress(false);
        }

        loader.executeQuietly();
    }

    private void initListeners() {

        // Load-more fetches only the next page, while refresh resets page to 1 and reloads both
        // the header and the list.
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadUpdateList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mLayout.setNoMoreData(true);
                firstLoad = false;
                page = 1;
                loadData();
            }
        });

        // Retrying from the error tip reloads from page 1, header included, like refresh but
        // without calling setNoMoreData.
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                loadData();
            }
        });

        findUpdateList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // ImageLoader is paused while the list is dragged or settling and resumed once
                // scrolling is idle.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        adapter.setImagesPaused(false);
                        ImageLoader.getInstance().resume();
                        DialogUtils.logDebug(TAG, "SCROLL_STATE_IDLE");
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        ImageLoader.getInstance().pause();
                        adapter.setImagesPaused(false);

                        DialogUtils.logDebug(TAG, "SCROLL_STATE_TOUCH_SCROLL");
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        ImageLoader.getInstance().pause();
                        adapter.setImagesPaused(false);
                        DialogUtils.logDebug(TAG, "SCROLL_STATE_FLING");
                        break;
                }

            }
        });
    }

    @OnClick({})

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DialogUtils.logDebug(TAG, "resultCode:" + resultCode + ",requestCode" + requestCode);
        // Only RESULT_OK results are handled; any other result returns before the call to super
        // below.
        if (resultCode != FragmentActivity.RESULT_OK) return;

        switch (requestCode) {
            // Request 2005 replaces one update with the returned object, then redraws from
            // position + 1 onward.
            case 2005:
                if (data != null) {
                    int position = data.getIntExtra("position", -1);
                    Update update = (Update) data.getExtras().getSerializable("update");
                    if (position != -1 && position < updates.size() - 1) {
                        updates.set(position, update);
                        findUpdateList.getAdapter().notifyItemRangeChanged(position + 1, updates.size());
                    }
                }
                break;
            // Request 1001 opens the stored detail intent if the fragment is still added, and
            // clears it in either case so it opens at most once.
            case 1001:
                if (pendingIntent != null) {
                    if (isAdded()) {
                        startActivity(pendingIntent);
                    }
                    pendingIntent = null;
                }
                break;
            // Request 1002 flips isgz for every update whose uid matches the item at position: if
            // that item held "1", all of them become "0", otherwise "1".
            case 1002:
                if (data != null) {
                    int position = data.getIntExtra("position", -1);
                    if (position != -1 && position < updates.size()) {
                        String uid = updates.get(position).getUid();
                        String foucs = updates.get(position).getIsgz();
                        // toggle the follow state on every update by the same user
                        for (int i = 0; i < updates.size(); i++) {
                            Update update = updates.get(i);
                            if (update.getUid().equals(uid)) {
                                update.setIsgz("1".equals(foucs) ? "0" : "1");
                                updates.set(i, update);
                            }
                        }
                        findUpdateList.getAdapter().notifyDataSetChanged();
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fixed comment type passed to the adapter in initView.
     */
    private int getCommentType() {
        return 1;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }
}
