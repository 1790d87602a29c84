/*
 * Shows a list of Control rows and is the entry point to form editing. The list is loaded through
 * ControlPresenter on initFragmentData and again on every GradeEvent. Results arrive in
 * showControlList, which binds the rows, fills the suggestion tip and the title, and keeps the
 * bean for the start button. The start button, the title and the remark all depend on the
 * attendance type reported by CommonUtils.
 */
package com.prinetra.university.component_form.ui.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.prinetra.baselibrary.base.BaseAcitvity;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.common_work.bean.eventbus.GradeEvent;
import com.prinetra.university.common_work.router.ComponentRequest;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.component_form.R;
import com.prinetra.university.component_form.bean.ControlListBean;
import com.prinetra.university.component_form.binding.FormItemBatchScoreBinding;
import com.prinetra.university.component_form.binding.FormSelfBinding;
import com.prinetra.university.component_form.ui.activity.FormEditSHActivity;
import com.prinetra.university.component_form.ui.activity.FormEditZJActivity;
import com.prinetra.university.component_form.ui.presenter.ControlPresenter;
import com.prinetra.university.component_form.ui.view.ControlView;
import com.prinetra.university.hp.control.bean.Control;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.UserUtils;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class FormSelfFragment extends BaseMvpFragment implements ControlView {

    private static final String TAG = "FormSelfFragment";
    private FormSelfBinding binding;
    /**
     * Last bean passed to showControlList; until the first one arrives, the type 3 start button
     * does nothing.
     */
    private ControlListBean controlList;

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.form_fragment_form_self;
    }

    public ControlPresenter createPresenter() {
        return new ControlPresenter();
    }

    @Override
    protected boolean haveBus() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Any GradeEvent reloads the list and the remark, whatever its content.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventbus(GradeEvent e) {
        initFragmentData();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
        multiTypeAdapter.setDefaultLayout(R.layout.form_item_batch_score);
        multiTypeAdapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {

                // A new binder is made for each row. It keeps the item binding from bindView for
                // use in bindItem, passes the row position to the layout as its bg value, and
                // passes the item's data as its Control.
                return new MultiTypeAdapter.ItemBinder() {
                    private FormItemBatchScoreBinding itemBinding;

                    @Override
                    public void bindView(ViewDataBinding binding) {
                        itemBinding = (FormItemBatchScoreBinding) binding;
                    }

                    @Override
                    public void bindItem(List<ListItem> items, ListItem item, int position) {
                        super.bindItem(items, item, position);
                        itemBinding.setBg(position);
                        itemBinding.setControl((Control) item.getData());
                    }
                };
            }
        });
        binding.controlList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.controlList.setAdapter(multiTypeAdapter);
        binding.setPresenter(new ClickCallback() {
            @Override
            public void onClick(View view) {
                // Only the startTv view is handled. Types 1/2 open FormEditZJActivity with the
                // extras of a FormRequest built from null. Type 3 opens FormEditSHActivity with
                // the loaded year, but only once controlList is set. Any other type does nothing.
                if (view.getId() == R.id.startTv) {
                    if (CommonUtils.isAttendanceType12(getContext())) {
                        ((BaseAcitvity) mActivity).gotoActivity(FormEditZJActivity.class, false,
                                new ComponentRequest.FormRequest(null).getExtras());
                    } else if (CommonUtils.isAttendanceType3(getContext()) && controlList != null) {
                        Intent intent = new Intent(getContext(), FormEditSHActivity.class);
                        intent.putExtra("year", controlList.getYear());
                        startActivity(intent);
                    }
                }
            }
        });
        binding.setTitle(CommonUtils.isAttendanceType12(getContext()) ? "分段" : getString(R.string.hp_control_batch));
        // The mboundView2 section is visible only to a VIP whose VIP status has not expired.
        if (UserUtils.isVip(getContext()) && !UserUtils.isVipExpired(getContext())) {
            binding.mboundView2.setVisibility(View.VISIBLE);
        } else {
            binding.mboundView2.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initFragmentData() {
        ((ControlPresenter) presenter).loadControlList(mActivity);
        // Outside types 1/2, the remark shows the stored subject_pici value, falling back to a
        // default when none is stored.
        if (!CommonUtils.isAttendanceType12(getContext())) {
            showRemark("批次:  " + ConfigPrefs.getInstance(mActivity).getString("subject_pici", "本科批"));
        }
    }

    @Override
    protected void setDataBinding(View view) {
        binding = (FormSelfBinding) getContentViewByBinding(view);
    }

    @Override
    public void showControlList(ControlListBean listBean) {
        controlList = listBean;
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) binding.controlList.getAdapter();
        multiTypeAdapter.setItems(ListItem.wrapAll(listBean.getInfo()));
        multiTypeAdapter.notifyDataSetChanged();


        // The tip lists the batch names joined with 、 and is shown only when there are batches and
        // the type is none of 3, 1 or 2. The loop puts a separator before every name and then
        // drops the first character: for [X, Y] it builds 、X、Y, and substring(1) gives X、Y.
        if (!listBean.getBatch().isEmpty() && !CommonUtils.isAttendanceType3Or12(mActivity)) {
            String s = "";
            for (String ss : listBean.getBatch()) {
                s = s + "、" + ss;
            }
            if (s.length() > 0)
                s = s.substring(1);
            SpannableString spannableString = new SpannableString(getString(R.string.hp_form_suggest_tip, s));
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.tc_5ba8ff));
            // The highlight starts at character 13 of the formatted string and covers exactly the
            // joined names, so it depends on where the resource text places its argument.
            spannableString.setSpan(blackSpan, 13, 13 + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tipTv.setText(spannableString);
            binding.tipTv.setVisibility(View.VISIBLE);
        } else {
            binding.tipTv.setVisibility(View.GONE);
        }
        // When the bean has no title, the heading is built from the bean's year and the stored kq
        // and wl values, each mapped through CommonUtils.
        if (EmptyUtils.isEmpty(listBean.getTitle())) {
            String regionNameId = CommonUtils.codeToRegionName(ConfigPrefs.getInstance(getActivity()).getString("kq", "15"));
            String wl = CommonUtils.getWenliName(ConfigPrefs.getInstance(getActivity()).getString("wl", "1"));
            binding.formTitleTv.setText(getString(R.string.hp_form_self_title, listBean.getYear(), regionNameId + wl));
        } else {
            binding.formTitleTv.setText(listBean.getTitle());
        }
    }

    @Override
    public void showRemark(String remark) {
        // An empty remark leaves the view as it was; this method never hides a remark shown
        // earlier.
        if (EmptyUtils.isNotEmpty(remark)) {
            binding.tvSpecailKQ.setVisibility(View.VISIBLE);
            binding.tvSpecailKQ.setText(remark);
        }
    }
}
