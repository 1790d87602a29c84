/*
 * Shows the user's saved reports as a pull-to-refresh list and opens one when it is tapped.
 * initViews wires the header, the adapter and the refresh listener. initData, every pull and every
 * posted FormEvent call loadFormList, which asks the presenter for the list. The presenter answers
 * through onFormListSuccess or onFormListFailure. The adapter is kept only inside the
 * RecyclerView, so those callbacks read it back from there and cast it. Each row binds one
 * ReportBean, and a tap picks the detail screen from the attendance type.
 */
package com.prinetra.university.component_form.ui.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.bean.EventBusEvent.FormEvent;
import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.binding.CommonItemFormBinding;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.component_form.R;
import com.prinetra.university.component_form.binding.FormListBinding;
import com.prinetra.university.component_form.ui.presenter.FormListPresenter;
import com.prinetra.university.component_form.ui.view.FormListView;
import com.prinetra.university.mine.bean.ReportBean;
import com.prinetra.university.util.CommonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class FormListActivity extends BaseMvpActivity<FormListView, FormListPresenter> implements FormListView {
    private static final String emptyValue = "";

    /**
     * Assigned in setContentViewByBinding; every later method reaches its views through this
     * binding.
     */
    private FormListBinding binding;

    @Override
    public FormListPresenter initPresenter() {
        return new FormListPresenter();
    }

    @Override
    protected void setContentViewByBinding(int layoutId) {
        binding = (FormListBinding) bindLayout(layoutId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.form_activity_form_list;
    }

    /**
     * Reloads the whole list on the main thread whenever a FormEvent is posted, without reading
     * anything from the event.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventbus(FormEvent event) {
        initData();
    }

    @Override
    protected void initViews(Bundle bundle) {
        binding.setViewModel(new HeaderViewModel.Builder()
                .setLeftClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                })
                .setLeftText(getString(R.string.mine_form_title))
                .setRightVisible(true)
                .build());

        // One default layout and one default binder serve every row, so all items render as the
        // same report card.
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.setDefaultLayout(R.layout.common_item_form);
        adapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {
                    // Stored by bindView so that bindItem can reach the same row binding; bindItem
                    // therefore relies on bindView having run first for this binder.
                    private CommonItemFormBinding itemBinding;

                    @Override
                    public void bindView(ViewDataBinding binding) {
                        itemBinding = (CommonItemFormBinding) binding;
                        itemBinding.setItemPresenter(new ClickCallback() {
                            @Override
                            public void onClick(View view) {
                                // item is read when the row is tapped, not when the callback is
                                // created, so the tap opens whatever report the row was last bound
                                // to. Attendance type 12 opens FormDetailZJActivity; every other
                                // type opens FormReportDetailActivity.
                                if (CommonUtils.isAttendanceType12(activity)) {
                                    FormDetailZJActivity.goHere(FormListActivity.this, (ReportBean) item.getData());
                                } else {
                                    FormReportDetailActivity.goHere(FormListActivity.this, (ReportBean) item.getData());
                                }
                            }
                        });
                    }

                    @Override
                    public void bindItem(List<ListItem> items, ListItem item, int position) {
                        super.bindItem(items, item, position);
                        // Runs on every rebind and sets only the report, while the click callback
                        // is set once per binding in bindView.
                        itemBinding.setReport((ReportBean) item.getData());
                    }
                };
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration2(0, SizeUtils.sizeOfPixel(R.dimen.spacing_14), 0, 0,
                new DecorationDivider(0)));
        binding.recyclerView.setAdapter(adapter);

        // A pull runs the same load as initData, so both end in the same success or failure
        // callback.
        binding.refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFormList();
            }
        });
    }

    /**
     * Shared by initData, the refresh listener and the FormEvent subscriber; the type string
     * chosen here goes to the presenter unchanged.
     */
    private void loadFormList() {
        String uid = CommonUtils.isAttendanceType3(this) ? emptyValue : emptyValue;
        String type = CommonUtils.isAttendanceType12(this) ? emptyValue : uid;
        presenter.loadFormList(this, type);
    }

    @Override
    public void initData() {
        loadFormList();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onFormListSuccess(List<ReportBean> list) {
        // Replaces the items wholesale rather than appending, so after a reload the list holds
        // exactly the rows in the latest response.
        MultiTypeAdapter adapter = (MultiTypeAdapter) binding.recyclerView.getAdapter();
        adapter.setItems(ListItem.wrapAll(list));
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        // The second flag is true only when the new list has no rows, e.g. an empty response
        // leaves getItemCount() at 0 and passes true.
        binding.refreshView.showEmptyTip(true, binding.recyclerView.getAdapter().getItemCount() == 0);
    }

    @Override
    public void onFormListFailure() {
        // The flag is true only when no rows are loaded, so a failed refresh after an earlier
        // success passes false while the old rows stay in the adapter.
        binding.refreshView.showErrorTip(binding.recyclerView.getAdapter().getItemCount() == 0);
    }

    @Override
    protected boolean haveBus() {
        return true;
    }
}
