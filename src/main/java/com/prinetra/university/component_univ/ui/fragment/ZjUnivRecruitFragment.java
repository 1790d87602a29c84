/*
 * Shows one university's recruit rows for a chosen year. initViews reads the cid argument and the
 * "kq" preference and prepares the list adapter. lazyLoad fills the year dropdown from the stored
 * "year_xgk_list" JSON, picks the first year and requests data straight away, and each later year
 * selection retitles tvYear and requests again. showRecruits fills the list and shows the college
 * code taken from the first row, and showError switches between the list and an empty message.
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
import com.prinetra.university.component_univ.bean.CommonRecruitBean;
import com.prinetra.university.component_univ.ui.presenter.RecruitPresenter;
import com.prinetra.university.component_univ.ui.view.RecruitListView;
import com.prinetra.university.componet_univ.R;
import com.prinetra.university.componet_univ.binding.ZjRecruitBinding;
import com.prinetra.university.componet_univ.binding.ZjRecruitItemBinding;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ZjUnivRecruitFragment extends BaseMvpFragment implements RecruitListView {
    private static final String TAG = "ZjUnivRecruitFragment";
    private ZjRecruitBinding binding;
    private MultiTypeAdapter adapter;
    /**
     * Null until a year comes from the stored list or the dropdown; requestData sends it as it is.
     */
    private String selectedYearId;
    private String scoreRange;
    private String cid;
    @Override
    protected void initFragmentData() {

    }

    /**
     * initPresenter returns this, and requestData casts presenter to RecruitPresenter, so the
     * types must match.
     */
    public RecruitPresenter createPresenter() {
        return new RecruitPresenter();
    }

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.univ_fragment_zj_recruit;
    }

    @Override
    protected void setDataBinding(View contentView) {
        binding = (ZjRecruitBinding) getContentViewByBinding(contentView);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Requires the "cid" argument, which ZjUnivActivity puts in the bundle it builds.
        cid = getArguments().getString("cid");
        scoreRange = ConfigPrefs.getInstance(mActivity).getString("kq", "15");
        adapter = new MultiTypeAdapter();
        adapter.setDefaultLayout(R.layout.univ_item_zj_recruit);
        adapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {

                    private ZjRecruitItemBinding itemBinding;
                    @Override
                    public void bindView(ViewDataBinding binding) {
                        itemBinding = (ZjRecruitItemBinding) binding;
                    }

                    @Override
                    public void bindItem(List<ListItem> list, ListItem item, int position) {
                        super.bindItem(list, item, position);
                        // Row data is cast to CommonRecruitBean, matching what showRecruits wraps;
                        // backgrounds alternate by even and odd position.
                        itemBinding.setBean((CommonRecruitBean) item.getData());
                        // alternating row backgrounds
                        itemBinding.setPosition(position % 2 == 0 ? R.drawable.shape_rectangle_solid_ffffff : R.drawable.shape_rectangle_solid_f5f5f5);
                    }
                };
            }
        });
        binding.rvRecruit.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        binding.rvRecruit.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        // With no stored list no year is chosen, but requestData still runs below with a null
        // year.
        String content = ConfigPrefs.getInstance(getActivity()).getString("year_xgk_list", "");
        if (EmptyUtils.isNotEmpty(content)) {
            List<IdAndName> yearList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(content);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element serves as both id and name of its dropdown entry.
                    String yearName = jsonArray.optString(i);
                    yearList.add(new IdAndName(yearName, yearName));
                }
                if (!yearList.isEmpty()) {
                    selectedYearId = yearList.get(0).getId();
                    // tvYear shows the year followed by the univ_recruit string.
                    binding.tvYear.setText(selectedYearId + getString(R.string.univ_recruit));
                    binding.yearScoreDrop.setValueText(selectedYearId);
                    binding.yearScoreDrop.setData(yearList);
                }

            } catch (JSONException e) {
                // On malformed JSON the trace is printed and the request below still goes out.
                e.printStackTrace();
            }
        }

        // Unlike the enroll tab, no plan-type lookup comes first, so the first request is made
        // here.
        requestData();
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
                DialogUtils.logDebug(TAG, "yearScoreDrop id:" + item.getId() + ",name:" + item.getName());
                selectedYearId = item.getId();
                // The title is updated to the new year before the reload starts.
                binding.tvYear.setText(selectedYearId + getString(R.string.univ_recruit));
                requestData();
            }
        });
    }

    /**
     * Sends cid, year and the "kq" value; the answer comes back through showRecruits.
     */
    private void requestData() {
        ((RecruitPresenter) presenter).loadRecruits(mActivity, cid, selectedYearId, scoreRange);
    }

    @Override
    public void showRecruits(List<CommonRecruitBean> data, String tip) {
        adapter.setItems(ListItem.wrapAll(data));
        adapter.notifyDataSetChanged();
        // On an empty result the code label is hidden along with the list.
        if (data.size() == 0) {
            showError(true, tip);
            binding.tvCode.setVisibility(View.GONE);
        }
        else {
            binding.tvCode.setVisibility(View.VISIBLE);
            // The college code is read from the first row only and formatted into
            // univ_recruit_code_value.
            binding.tvCode.setText(getString(R.string.univ_recruit_code_value, data.get(0).getCollege_code()));
            showError(false, tip);
        }
    }

    @Override
    public void showError(boolean show, String tip) {
        if (show) {
            binding.layoutLabel.setVisibility(View.GONE);
            binding.rvRecruit.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
            // An empty tip keeps whatever text tvEmpty already had.
            if (EmptyUtils.isNotEmpty(tip)) {
                binding.tvEmpty.setText(tip);
            }
        }
        else {
            binding.layoutLabel.setVisibility(View.VISIBLE);
            binding.rvRecruit.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);
        }
    }
}
