/*
 * Shows the majors of one application form as a reorderable list and keeps it in step with the
 * hosting activity and other screens through EventBus. Loading goes through MajorListPresenter: it
 * uses fetchMajorListById when a "form" ReportBean argument is present and fetchMajorList
 * otherwise. Results come back in showMajorList, which copies ids from the fetched majors into the
 * activity's list before binding. Loads requested while the fragment is not resumed wait in
 * pendingLoad until onResume. When the CAN_EDIT argument is true, rows can be dragged; releasing a
 * row posts the new order as a RESORT event, and deleting a row posts a DELETE event.
 */
package com.prinetra.university.component_form.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.BetterItemTouchHelper;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.bean.EventBusEvent.FormEvent;
import com.prinetra.university.bean.MajorListBean;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.common_work.filter.MajorQueryParams;
import com.prinetra.university.common_work.majorlist.MajorListHolder;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.component_form.R;
import com.prinetra.university.component_form.binding.FormFragmentFormEditByMajorBinding;
import com.prinetra.university.component_form.ui.presenter.MajorListPresenter;
import com.prinetra.university.component_form.ui.view.FormDetailView;
import com.prinetra.university.component_form.ui.view.MajorSelectView;
import com.prinetra.university.component_form.ui.view.MajorUpdateView;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.mine.bean.ReportBean;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class FormEditByMajorFragment extends BaseMvpFragment implements MajorSelectView {

    private static final String TAG = "FormEditByMajorFragment";
    /**
     * Set when a load is requested while the fragment is not resumed; onResume clears it and runs
     * the load, so several requests made in that time collapse into one load.
     */
    private boolean pendingLoad = false;
    private FormFragmentFormEditByMajorBinding binding;

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    public MajorListPresenter createPresenter() {
        return new MajorListPresenter();
    }

    /**
     * Only events without an operate trigger a reload. The RESORT and DELETE events this class
     * posts always carry an operate, so they never make the list reload itself.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventbus(FormEvent e) {
        if (e.getOperate() == null)
            initFragmentData();
    }

    /**
     * Reads the presenter's majorList field, not the adapter rows, so a reorder done by dragging
     * is not reflected in what this returns.
     */
    public MajorListBean getMajorList() {
        return ((MajorListPresenter) presenter).majorList;
    }

    /**
     * Chooses the request by the "form" argument: with a ReportBean, the list is fetched by its id
     * converted with DataUtils.str2Int; without one, fetchMajorList is used. Results return
     * through the MajorSelectView callbacks.
     */
    private void loadData() {
        ReportBean report = (ReportBean) getArguments().getSerializable("form");
        if (report == null) {
            ((MajorListPresenter) presenter).fetchMajorList(this, getContext());
        } else {
            ((MajorListPresenter) presenter).fetchMajorListById(this, DataUtils.str2Int(report.getId()));
        }
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Pull-to-refresh calls loadData directly rather than initFragmentData, so it never goes
        // through the pendingLoad check.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
        multiTypeAdapter.setDefaultLayout(R.layout.common_item_major_detail_zj);
        multiTypeAdapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                // Each row holder reports a click as a pair of holder and clicked view; only the
                // layout_delete view is acted on.
                return new MajorListHolder(new RecyclerAdapter<Pair<MajorListHolder, View>>() {
                    @Override
                    public void onItemClick(Pair<MajorListHolder, View> holderViewPair) {
                        if (holderViewPair.second.getId() == R.id.layout_delete) {
                            // Without a form, the delete goes through the presenter's updateMajor
                            // with the row's major and position. With a form, showMajorAt removes
                            // the row locally at once and posts the DELETE event.
                            ReportBean report = (ReportBean) getArguments().getSerializable("form");
                            if (report == null) {
                                ((MajorListPresenter) presenter).updateMajor(FormEditByMajorFragment.this, ((MajorQueryParams) holderViewPair.first.item.getData()).getMajor(), holderViewPair.first.position);
                            } else {
                                showMajorAt(((MajorQueryParams) holderViewPair.first.item.getData()).getMajor(), holderViewPair.first.position);
                            }
                        }
                    }

                });
            }
        });
        binding.resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are spaced using the spacing_14 dimension.
        binding.resultList.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, SizeUtils.sizeOfPixel(R.dimen.spacing_14), new DecorationDivider(0)));
        binding.resultList.setAdapter(multiTypeAdapter);
        // Drag is allowed up and down. RIGHT is declared as a swipe direction, but
        // isItemViewSwipeEnabled returns false, so rows can only be moved by dragging.
        ItemTouchHelper.Callback taskCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.RIGHT) {

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // Pull-to-refresh is turned off while a row is being dragged, so a downward drag
                // near the top is not taken as a refresh. It is turned back on for any other
                // action state, including idle after release.
                binding.refreshLayout.setEnableRefresh(actionState != ItemTouchHelper.ACTION_STATE_DRAG);
            }

            /**
             * 上下拖动监听
             */
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder origin, RecyclerView.ViewHolder target) {
                // Moves the backing item in the adapter's list to follow the drag. With rows [A,
                // B, C], dragging from 0 to 2 removes A, leaving [B, C], then inserts it at 2,
                // giving [B, C, A]. Returning true tells ItemTouchHelper the move was applied.
                int fromPosition = origin.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                MultiTypeAdapter adapter = (MultiTypeAdapter) recyclerView.getAdapter();
                List<ListItem> dataList = adapter.getItems();
                dataList.add(toPosition, dataList.remove(fromPosition));
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            /**
             * 左右滚动监听
             */
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            /**
             * 重写拖拽可用
             */
            @Override
            public int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return super.getDragDirs(recyclerView, viewHolder);
            }
        };
        // Touch hooks around the drag: the row is tinted on touch down and set back to white on
        // release.
        BetterItemTouchHelper itemTouchHelper = new BetterItemTouchHelper(taskCallback, new BetterItemTouchHelper.HandleEventWithXY() {
            @Override
            public void handleMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float x, float y) {

            }

            @Override
            public void handleDown(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float x, float y) {
                viewHolder.itemView.setBackgroundResource(R.color.bg_f7f7f7);
            }

            @Override
            public void handleUp(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float x, float y) {
                viewHolder.itemView.setBackgroundResource(R.color.white);
                // On release every row is rebound, since during the drag only notifyItemMoved was
                // called. The majors are then collected in their new on-screen order and posted as
                // a RESORT event with forbidEditPage set.
                recyclerView.getAdapter().notifyDataSetChanged();
                List<MajorQueryParams> data = ListItem.extractData(((MultiTypeAdapter) recyclerView.getAdapter()).getItems());
                ArrayList<Major> majors = new ArrayList<>();
                for (MajorQueryParams queryParams : data) {
                    majors.add(queryParams.getMajor());
                }
                EventBus.getDefault().post(new FormEvent().setMajors(majors).setOperate(FormEvent.Operate.RESORT).setForbidEditPage(true));
            }
        });
        // 设置拖拽事件，让ItemTouchHelper作用与recyclerView

        if (getArguments().getBoolean("CAN_EDIT")) {
            // In edit mode the refresh layout's margins are zeroed, and requestLayout applies
            // them. Dragging is attached only here; without CAN_EDIT the helper is built but never
            // attached, so rows cannot be reordered.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.refreshLayout.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            binding.refreshLayout.requestLayout();
            itemTouchHelper.attachToRecyclerView(binding.resultList);
        }
    }

    @Override
    public void initFragmentData() {
        // Loads immediately only when resumed; otherwise it marks pendingLoad so that onResume
        // runs the load once.
        if (isResumed()) {
            pendingLoad = false;
            loadData();
        } else {
            pendingLoad = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingLoad) {
            pendingLoad = false;
            loadData();
        }
    }

    public void updateTitle() {
        // The title shows the host's tb_num against the fixed 80 and is set only while this
        // fragment is visible. A MajorUpdateView host receives the presenter's majorList whether
        // or not the fragment is visible.
        if (getActivity() instanceof FormDetailView) {
            FormDetailView formDetailView = (FormDetailView) getActivity();
            if (isVisible()) {
                formDetailView.updateTitle(String.format(Locale.CHINESE, "已填报：%d/80个志愿", ((FormDetailView) getActivity()).getMajorListBean().getTb_num()));
            }
        }
        if (getActivity() instanceof MajorUpdateView) {
            ((MajorUpdateView) getActivity()).updateMsg(((MajorListPresenter) presenter).majorList);
        }

    }


    @Override
    protected boolean haveBus() {
        return true;
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.form_fragment_form_edit_by_major;
    }

    @Override
    protected void setDataBinding(View view) {
        binding = (FormFragmentFormEditByMajorBinding) getContentViewByBinding(view);
    }

    @Override
    public void showMajorList(MajorListBean o) {
        ReportBean report = (ReportBean) getArguments().getSerializable("form");
        // When hosted by a FormDetailView, the activity's own MajorListBean is shown instead of
        // the fetched one. Each of its majors takes the id of the first fetched major with the
        // same cid and major; majors without a match keep their old id. For example, an activity
        // entry with cid "1" and major "M" takes the id of the fetched entry with that same pair.
        if (getActivity() instanceof FormDetailView) {
            MajorListBean listBean = ((FormDetailView) getActivity()).getMajorListBean();

            for (Major oldMajor : listBean.getInfo()) {
                for (Major newMajor : o.getInfo()) {
                    if (TextUtils.equals(oldMajor.getCid(), newMajor.getCid()) &&
                            TextUtils.equals(oldMajor.getMajor(), newMajor.getMajor())) {
                        oldMajor.setId(newMajor.getId());
                        break;
                    }
                }
            }
            o = listBean;
        }
        // Each major is wrapped with school selection off, score editing set by CAN_EDIT, and the
        // subject taken from the form report, which may be null.
        ArrayList<MajorQueryParams> info = new ArrayList<>();
        for (Major major : o.getInfo()) {
            info.add(new MajorQueryParams(major).setSchoolEnabled(false).setScoreEnabled(getArguments().getBoolean("CAN_EDIT")).setSubjectFromReport(report));
        }
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) binding.resultList.getAdapter();
        multiTypeAdapter.setItems(ListItem.wrapAll(info));
        multiTypeAdapter.notifyDataSetChanged();
        // showEmptyTip gets two flags: whether this result was empty and whether the adapter is
        // empty. Both are the same here, since the items were just replaced.
        binding.refreshLayout.showEmptyTip(info.size() == 0, multiTypeAdapter.getItemCount() == 0);
        updateTitle();

    }

    @Override
    public void clearMajors() {
        // Shows the error tip only when no rows are on screen, so existing rows stay in view.
        binding.refreshLayout.showErrorTip(binding.resultList.getAdapter().getItemCount() == 0);
    }

    @Override
    public void showMajorAt(Major major, int position) {
        // Removes the row at the given position and posts a DELETE event for the major with
        // forbidEditPage set. The position must still be that row's current adapter index.
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) binding.resultList.getAdapter();
        multiTypeAdapter.removeItem(position);
        EventBus.getDefault().post(new FormEvent(major, FormEvent.Operate.DELETE).setForbidEditPage(true));
    }
}
