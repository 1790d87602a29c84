/*
 * Shows one university's enroll rows filtered by year and batch. initViews reads the cid argument
 * and the "kq" preference and sets up the list adapter. lazyLoad fills the year dropdown from the
 * stored "year_xgk_list" JSON and asks the presenter for plan types, and showPlanTypes fills the
 * batch dropdown and makes the first data request. After that, a selection in either dropdown
 * updates its field and calls requestData, and the presenter answers through showEnrolls or
 * showError, which switch between the list and an empty message.
 */
package com.prinetra.university.component_univ.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.callback.ItemSelectListener;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.component_univ.bean.ZjEnrollBean;
import com.prinetra.university.component_univ.ui.presenter.ZjEnrollPresenter;
import com.prinetra.university.component_univ.ui.view.ZjEnrollView;
import com.prinetra.university.componet_univ.R;
import com.prinetra.university.componet_univ.binding.ZjEnrollBinding;
import com.prinetra.university.componet_univ.binding.ZjEnrollItemBinding;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ZjUnivEnrollFragment extends BaseMvpFragment implements ZjEnrollView {
    private static final String TAG = "ZjUnivEnrollFragment";
    private ZjEnrollBinding binding;
    private MultiTypeAdapter adapter;
    /**
     * Sent with every request together with selectedBatch; both stay null until lazyLoad,
     * showPlanTypes or a dropdown selection sets them.
     */
    private String selectedYearId;
    private String selectedBatch;
    /**
     * The "kq" preference value, defaulting to "15", passed unchanged to the presenter.
     */
    private String scoreRange;
    private String cid;
    @Override
    protected void initFragmentData() {

    }

    /**
     * initPresenter returns this, and presenter is cast to ZjEnrollPresenter in lazyLoad and
     * requestData, so it must keep returning that type.
     */
    public ZjEnrollPresenter createPresenter() {
        return new ZjEnrollPresenter();
    }

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.univ_fragment_zj_enroll;
    }

    @Override
    protected void setDataBinding(View contentView) {
        binding = (ZjEnrollBinding) getContentViewByBinding(contentView);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Requires the "cid" argument, which ZjUnivActivity puts in the bundle it builds.
        cid = getArguments().getString("cid");
        scoreRange = ConfigPrefs.getInstance(mActivity).getString("kq", "15");
        adapter = new MultiTypeAdapter();
        adapter.setDefaultLayout(R.layout.univ_item_zj_enroll);
        adapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {

                    // Holds one row's binding, set in bindView before bindItem uses it.
                    private ZjEnrollItemBinding itemBinding;
                    @Override
                    public void bindView(ViewDataBinding binding) {
                        itemBinding = (ZjEnrollItemBinding) binding;
                    }

                    @Override
                    public void bindItem(List<ListItem> list, ListItem item, int position) {
                        super.bindItem(list, item, position);
                        // Row data is cast to ZjEnrollBean, which matches what showEnrolls wraps;
                        // even positions 0, 2, 4 get the first background and odd ones the second.
                        itemBinding.setBean((ZjEnrollBean) item.getData());
                        // alternating row backgrounds
                        itemBinding.setPosition(position % 2 == 0 ? R.drawable.shape_rectangle_solid_ffffff : R.drawable.shape_rectangle_solid_f5f5f5);
                    }
                };
            }
        });
        binding.rvEnroll.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        binding.rvEnroll.setAdapter(adapter);
        binding.rvEnroll.setFocusableInTouchMode(false);
        binding.rvEnroll.requestFocus();
    }

    @Override
    protected void lazyLoad() {
        // With the empty default, the year dropdown stays empty and selectedYearId stays null, yet
        // plan types are still loaded below.
        String content = ConfigPrefs.getInstance(getActivity()).getString("year_xgk_list", "");
        if (EmptyUtils.isNotEmpty(content)) {
            List<IdAndName> yearList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(content);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each array element serves as both id and name; an array of two strings gives
                    // two entries, and the first becomes the selection.
                    String yearName = jsonArray.optString(i);
                    yearList.add(new IdAndName(yearName, yearName));
                }
                if (!yearList.isEmpty()) {
                    selectedYearId = yearList.get(0).getId();
                    binding.yearScoreDrop.setValueText(selectedYearId);
                    binding.yearScoreDrop.setData(yearList);
                }

            } catch (JSONException e) {
                // On malformed JSON the trace is printed and loading goes on with whatever year
                // was selected before.
                e.printStackTrace();
            }
        }
        ((ZjEnrollPresenter) presenter).loadPlanTypes(mActivity, scoreRange);
    }


    @Override
    protected void initListener() {
        binding.yearScoreDrop.setOnSelectedListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, int position) {
                IdAndName item = (IdAndName) adapterView.getItemAtPosition(position);
                // A null item is ignored and nothing is reloaded.
                if (item == null) {
                    return;
                }
                DialogUtils.logDebug(TAG, "pcScoreDrop id:" + item.getId() + ",name:" + item.getName());
                selectedYearId = item.getId();
                requestData();
            }
        });
        binding.pcScoreDrop.setOnSelectedListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, int position) {
                IdAndName item = (IdAndName) adapterView.getItemAtPosition(position);
                if (item == null) {
                    return;
                }
                DialogUtils.logDebug(TAG, "pcScoreDrop id:" + item.getId() + ",name:" + item.getName());
                // The batch keeps the item's name, while the year dropdown keeps the id.
                selectedBatch = item.getName();
                requestData();
            }
        });
    }

    @Override
    public void showPlans(List<String> plans) {

    }

    @Override
    public void showPlanTypes(List<String> types) {
        // Requires a non-empty list, since get(0) throws on an empty one; the first type becomes
        // the selected batch and triggers the first load.
        selectedBatch = types.get(0);
        binding.pcScoreDrop.setValueText(selectedBatch);
        binding.pcScoreDrop.setStringData(types);
        requestData();
    }

    /**
     * Sends the current cid, year, batch and "kq" value; the answer comes back through
     * showEnrolls.
     */
    private void requestData() {
        ((ZjEnrollPresenter) presenter).loadZjEnrolls(mActivity, cid, selectedYearId, selectedBatch, scoreRange);
    }

    @Override
    public void showEnrolls(List<ZjEnrollBean> data, String tip) {
        // Items are replaced, not appended, before the adapter is refreshed.
        adapter.setItems(ListItem.wrapAll(data));
        adapter.notifyDataSetChanged();
        // An empty result swaps the list for the empty message, showing the presenter's tip.
        if (data.size() == 0) {
            showError(true, tip);
        }
        else {
            showError(false, tip);
        }
    }

    @Override
    public void showError(boolean show, String tip) {
        if (show) {
            // Hides the label row and the list together so only tvEmpty is visible.
            binding.layoutLabel.setVisibility(View.GONE);
            binding.rvEnroll.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
            // An empty tip keeps whatever text tvEmpty already had.
            if (EmptyUtils.isNotEmpty(tip)) {
                binding.tvEmpty.setText(tip);
            }
        }
        else {
            binding.layoutLabel.setVisibility(View.VISIBLE);
            binding.rvEnroll.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);
        }
    }
}
