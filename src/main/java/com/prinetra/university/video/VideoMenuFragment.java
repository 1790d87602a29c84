/*
 * Shows a pull-to-refresh list of video items and forwards item taps, refresh, load-more and
 * error-retry taps to the host activity. These calls do something only when the host is a
 * VideoActivity or a VideoPolyvActivity. The root view is inflated and set up once, then reused
 * whenever the view is created again. The host sends results back through updateList, selectVideo
 * and updateEmptyState, and the adapter holds the list that all three read.
 */
package com.prinetra.university.video;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.bean.myVideo.VideoDetailListBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.video.activity.VideoActivity;
import com.prinetra.university.video.activity.VideoPolyvActivity;
import com.prinetra.university.video.adapter.VideoMenuRecycleAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoMenuFragment extends LegacyFragment
{

	@BindView(R2.id.rv_menu)
	RecyclerView mRvMenu;
    @BindView(R2.id.layout_refreshLayout)
    HTSmartRefreshLayout layout_refreshLayout;

    private int currentIndex;
	private VideoMenuRecycleAdapter adapter;
	private List<VideoDetailListBean> videoList;
	private View rootView;

	private boolean viewInitialized;
    /**
     * Set in onAttach. Both the refresh listeners and the initial load use it to decide which host
     * type to call.
     */
    private Activity hostActivity;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		// Only the first call inflates the layout and builds the adapter and listeners. Later
		// calls return the same view, so the list and the check state survive.
		if (rootView == null)
		{
			rootView = inflater.inflate(R.layout.fragment_video_menu, container, false);
			viewInitialized = true;
			initView();
			initData();
		}

		// A view can have only one parent, and Android throws when a view that still has a parent
		// is added again. So the cached view is detached before it is returned.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null)
		{
			parent.removeView(rootView);
		}
		return rootView;
	}


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        this.hostActivity = (Activity) context;
    }

    private void initView()
	{
		// Binding must come first because mRvMenu and layout_refreshLayout are used right below.
		ButterKnife.bind(this, rootView);
		mRvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
		// A tap passes the item and its position to the host's changeVideo. With any other host
		// type, the tap does nothing.
		adapter = new VideoMenuRecycleAdapter(getActivity(), new OnItemClickListener<VideoDetailListBean>()
		{
			@Override
			public void onItemClick(VideoDetailListBean itemData, int position)
			{
                if(getActivity() != null){
                    if(getActivity() instanceof VideoActivity){
                        ((VideoActivity)getActivity()).changeVideo(itemData,position);
                    }else if(getActivity() instanceof VideoPolyvActivity){
                        ((VideoPolyvActivity)getActivity()).changeVideo(itemData,position);
                    }
                }
			}
		});

		adapter.replaceVideoList(videoList);
		mRvMenu.setAdapter(adapter);

		// Pull-to-refresh calls the host's loadList(true) and load-more calls loadList(false).
		// Which host method runs depends on the host's type.
		layout_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(hostActivity instanceof VideoActivity){
                    ((VideoActivity)hostActivity).loadList(true);

                }else if(getActivity() instanceof VideoPolyvActivity){
                    ((VideoPolyvActivity)hostActivity).loadList(true);
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if(hostActivity instanceof VideoActivity){
                    ((VideoActivity)hostActivity).loadList(false);

                }else if(getActivity() instanceof VideoPolyvActivity){
                    ((VideoPolyvActivity)hostActivity).loadList(false);
                }
            }
        });
        // Tapping the error tip retries the load as a full refresh, just as a pull-to-refresh
        // does.
        layout_refreshLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hostActivity instanceof VideoActivity){
                    ((VideoActivity)hostActivity).loadList(true);

                }else if(getActivity() instanceof VideoPolyvActivity){
                    ((VideoPolyvActivity)hostActivity).loadList(true);
                }
            }
        });
        // The host's initDataDelay is called last, after the adapter and listeners exist. The
        // host's results come back through updateList, which uses both.
        if(hostActivity instanceof VideoActivity){
            ((VideoActivity)hostActivity).initDataDelay();
        }else if(getActivity() instanceof VideoPolyvActivity){
            ((VideoPolyvActivity)hostActivity).initDataDelay();
        }
	}

	private void initData()
	{

	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * When clear is true, the adapter's list is replaced and its first item is checked. When clear
     * is false, the adapter keeps its current list and is only redrawn. For example, with
     * clear=true and 3 items, item 0 is checked, the item count is 3, and showEmptyTip gets
     * (hasMoreData, false).
     */
    public void updateList(List<VideoDetailListBean> data, boolean clear, boolean hasMoreData){
        // Only a fresh load marks the first item. The isNotEmpty check keeps get(0) from running
        // on a null or empty list.
        if(EmptyUtils.isNotEmpty(data)&& clear) {
            data.get(0).setChecked(true);
        }
        if(clear){
            adapter.replaceVideoList(data);
        }
        layout_refreshLayout.finishRefresh();
        // The empty check uses the adapter's count after any replacement, so it shows the list as
        // it will be drawn.
        layout_refreshLayout.showEmptyTip(hasMoreData, mRvMenu.getAdapter().getItemCount() == 0);
        adapter.notifyDataSetChanged();

    }
    public void updateEmptyState(){
        // The error tip is asked for only when the adapter holds no items. When items exist, false
        // is passed.
        layout_refreshLayout.showErrorTip(adapter.getVideoList() == null || adapter.getVideoList().size() == 0);
    }

    public void selectVideo(final int position){
        // A position at or past the list size is ignored, and no check mark changes.
        if(adapter.getVideoList() == null || adapter.getVideoList().size() <= position){
            return;
        }
        // Clearing first leaves only the requested item checked.
        adapter.clearChecked();
        adapter.getVideoList().get(position).setChecked(true);
        // scroll to the selected item after a one-second delay
        Observable.just(1).delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // This runs on the main thread one second after the call. By then the check mark
                // set below has already been drawn.
                mRvMenu.smoothScrollToPosition(position);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // errors are ignored
            }
        });
        // Redraws the new check mark right away, before the delayed scroll.
        adapter.notifyDataSetChanged();
    }

}
