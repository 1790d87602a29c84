/*
 * Lists the teachers the user follows, loaded page by page through MyAttentionPresenter, and lets
 * each row be unfollowed or opened in LiveAttentionDetailActivity. initData, pull-to-refresh and
 * load-more all go through loadData. Its isReset flag comes back in onListSuccess and decides
 * whether the adapter's items are replaced or appended. Unfollowing asks for confirmation and
 * calls the presenter, and rows are removed only in onCancelFollowSuccess. A LiveAttentionEvent,
 * which LiveAttentionDetailActivity posts after a follow change, reloads the list from the first
 * page on the main thread.
 */
package com.prinetra.university.component_live.ui.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.LiveMyAttentionBean;
import com.prinetra.university.component_live.bean.eventbus.LiveAttentionEvent;
import com.prinetra.university.component_live.databinding.LiveAttentionBinding;
import com.prinetra.university.component_live.databinding.LiveItemAttentionBinding;
import com.prinetra.university.component_live.ui.presenter.MyAttentionPresenter;
import com.prinetra.university.component_live.ui.view.LiveMyAttentionView;
import com.prinetra.university.util.DialogUtils;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我的关注
 * 在线课堂
 */
public class LiveAttentionActivity extends BaseMvpActivity<LiveMyAttentionView, MyAttentionPresenter> implements LiveMyAttentionView {

    private static final String TAG = "LiveAttentionActivity";
    /**
     * Assigned in setContentViewByBinding. initViews, initListener and every presenter callback
     * read it.
     */
    private LiveAttentionBinding binding;

    @Override
    public MyAttentionPresenter initPresenter() {
        return new MyAttentionPresenter();
    }


    @Override
    protected void setContentViewByBinding(int layoutId) {
        binding = bindLayout(layoutId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_activity_live_attention;
    }

    /**
     * Builds the header, with a back action that calls finishPost and a hidden right button. It
     * then sets up the list, whose single item layout and binder serve every row.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding.setAttentionModel(new HeaderViewModel.Builder()
                .setLeftClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        finishPost();
                    }
                })
                .setLeftText("我的关注")
                .setRightClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setRightVisible(false)
                .build());

        // 填充底部list
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.setDefaultLayout(R.layout.live_item_attention);
        // getBinder returns a new ItemBinder on each call, so each binder holds its own
        // itemBinding and no binding is shared between rows.
        adapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {

                    private LiveItemAttentionBinding itemBinding;

                    @Override
                    public void bindView(ViewDataBinding viewDataBinding) {
                        // The cast holds because the only layout registered is
                        // live_item_attention, whose generated binding is
                        // LiveItemAttentionBinding.
                        itemBinding = (LiveItemAttentionBinding) viewDataBinding;
                    }

                    @Override
                    public void bindItem(List<ListItem> items, ListItem listItem, int position) {
                        super.bindItem(items, listItem, position);
                        Object data = listItem.getData();
                        // 数据绑定
                        final LiveMyAttentionBean bean = (LiveMyAttentionBean) data;
                        itemBinding.setAttention(bean);
                        itemBinding.setListener(new ClickCallback() {
                            @Override
                            public void onClick(View view) {
                                // tv_cancel_collect opens a confirm dialog. rl_start_study and
                                // ll_item both open the same detail screen with the same extras.
                                if (view.getId() == R.id.tv_cancel_collect) {
                                    //取消关注
                                    DialogUtils.showConfirmDialogWithStyle(LiveAttentionActivity.this, "温馨提示", "确定取消关注吗", "否", "是", new BoolChecker() {
                                        @Override
                                        public boolean checkValid() {
                                            // Only the request is sent here. The row stays in the
                                            // list until onCancelFollowSuccess reports the same
                                            // teacher_guid.
                                            cancelFollow(bean.getTeacher_guid());
                                            return true;
                                        }
                                    }, null, true);
                                } else if (view.getId() == R.id.rl_start_study) {
                                    Bundle extras = new Bundle();
                                    // The key "DATA" must match the one
                                    // LiveAttentionDetailActivity reads, and it casts the extra
                                    // back to LiveMyAttentionBean.
                                    extras.putSerializable("DATA",bean);
                                    gotoActivity(LiveAttentionDetailActivity.class,false,extras);
                                } else if (view.getId() == R.id.ll_item) {
                                    // 进入老师详情
                                    Bundle extras = new Bundle();
                                    extras.putSerializable("DATA",bean);
                                    gotoActivity(LiveAttentionDetailActivity.class,false,extras);
                                }
                            }
                        });
                    }
                };
            }
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        // The first three spacing arguments are zero and the fourth is spacing_20 converted to
        // pixels. The divider is drawn in the bg_f2f4f7 color.
        binding.rvList.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, SizeUtils.sizeOfPixel(R.dimen.spacing_20),
                new DecorationDivider(ContextCompat.getColor(this,R.color.bg_f2f4f7))));
        // The presenter callbacks fetch this adapter with getAdapter() and cast it, so it must
        // stay a MultiTypeAdapter.
        binding.rvList.setAdapter(adapter);
    }

    private void cancelFollow(String teacher_guid) {
        presenter.cancelFollow(this,teacher_guid);
    }

    /**
     * Any LiveAttentionEvent triggers a full reload (isReset true), so the list shows follow
     * changes made elsewhere.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventbus(LiveAttentionEvent eventBean) {
        initData();
    }
    @Override
    public void initData() {
        loadData(true);
    }

    /**
     * isReset true asks for the first page and replaces the list. false asks for the next page and
     * appends to it.
     */
    private void loadData(boolean isReset) {
        // 我的关注
        presenter.loadAttention(this, isReset);
    }

    @Override
    protected void initListener() {
        binding.setListener(new ClickCallback() {
            @Override
            public void onClick(View view) {

            }
        });

        // Pull-to-refresh restarts from the first page, and load-more fetches the next one.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true);
            }
        });

    }

    @Override
    public void onListSuccess(boolean isReset, List<LiveMyAttentionBean> data) {
        // Traced: a reset returning no data gives (false, true), a load-more returning no data
        // gives (true, false), and any non-empty result gives (false, false).
        binding.refreshLayout.showEmptyTip(!isReset && EmptyUtils.isEmpty(data), isReset && EmptyUtils.isEmpty(data));
        MultiTypeAdapter adapter = (MultiTypeAdapter) binding.rvList.getAdapter();
        // Clearing only on reset is what makes refresh replace the list while load-more appends to
        // it. notifyDataSetChanged then redraws every row.
        if (isReset) {
            adapter.getItems().clear();
        }
        adapter.getItems().addAll(ListItem.wrapAll(data));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelFollowSuccess(String teacher_guid) {
        // Walks the current items and compares each bean's teacher_guid with the one the presenter
        // reports. A null teacher_guid throws here.
        MultiTypeAdapter adapter = (MultiTypeAdapter) binding.rvList.getAdapter();
        List<ListItem> datas = adapter.getItems();
        for (int i = 0; i < datas.size(); i++) {
            Object data = datas.get(i).getData();
            if (teacher_guid.equals(((LiveMyAttentionBean)data).getTeacher_guid())) {
                datas.remove(i);
                adapter.notifyItemRemoved(i);
                // Rebinds every row from i to the end so positions stay correct. Example: with 5
                // rows, removing index 1 leaves 4, so the range is (1, 3).
                adapter.notifyItemRangeChanged(i,adapter.getItems().size() - i);
                // When the last row is removed, the empty tip is shown with both flags true.
                if (datas.size() == 0) {
                    binding.refreshLayout.showEmptyTip(true,true);
                }
            }
        }

    }


    @Override
    public void onListFail(boolean isReset) {
        // The flag is true only when the adapter holds no items. A failed first load therefore
        // differs from a failed load-more, which keeps the rows already shown.
        binding.refreshLayout.showErrorTip(binding.rvList.getAdapter().getItemCount() == 0);
    }

    /**
     * Returns true to declare that this activity uses the event bus, as the LiveAttentionEvent
     * subscriber above does.
     */
    @Override
    protected boolean haveBus() {
        return true;
    }
}
