/*
 * Search screen for universities and majors. The title bar's middle stub is inflated into a search
 * box, and the fragment area starts with RecordForUnivMajorFragment. toSearch saves each non-empty
 * keyword to history, packs the intent's extras into a UnivFragmentListRequest and starts it
 * through ComponentLauncher. The callback then either passes the keyword to an already shown
 * result fragment or adds a new one. searcherBinding, set in initViews, is shared by the title
 * bar's search button and by toSearch.
 */
package com.prinetra.university.common_work.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.bean.MajorListBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.binding.CommonSearcherBinding;
import com.prinetra.university.common_work.binding.SearchForUnivMajorBinding;
import com.prinetra.university.common_work.binding.TitleBarBinding;
import com.prinetra.university.common_work.router.ComponentLauncher;
import com.prinetra.university.common_work.router.ComponentRequest;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.common_work.greendao.manager.SearchUnivMajorRecordManager;
import com.prinetra.university.common_work.interfaces.StringCallback;
import com.prinetra.university.common_work.ui.chooser.RecordForUnivMajorFragment;
import com.prinetra.university.common_work.ui.presenter.SearchForUnivMajorPresenter;
import com.prinetra.university.common_work.ui.view.SearchableView;
import com.prinetra.university.common_work.search.SearchBoxController;
import com.prinetra.university.mine.bean.ReportBean;
import com.prinetra.university.util.CommonUtils;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;

public class SearchForUnivMajorActivity extends BaseMvpActivity<SearchableView, SearchForUnivMajorPresenter> implements SearchableView {
    private static final String TAG = "SearchForUnivMajorActivity";
    private SearchForUnivMajorBinding binding;
    /**
     * Assigned in initViews once the middle stub has inflated. toSearch writes to it, so toSearch
     * must not run before initViews.
     */
    private CommonSearcherBinding searcherBinding;
    /**
     * Persists search keywords; toSearch saves one before every request it launches.
     */
    private SearchUnivMajorRecordManager historyDao = new SearchUnivMajorRecordManager();

    @Override
    public SearchForUnivMajorPresenter initPresenter() {
        return new SearchForUnivMajorPresenter();
    }

    @Override
    protected void setContentViewByBinding(int layoutID) {
        binding = (SearchForUnivMajorBinding) bindLayout(layoutID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_search_for_univ_major;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A ViewStub's layout must be set before it inflates, and making it visible is what
        // inflates it. These two steps must therefore stay in this order, ahead of the bind on the
        // stub's root.
        binding.stubTitle.getViewStub().setLayoutResource(R.layout.title_bar_bind);
        binding.stubTitle.getViewStub().setVisibility(View.VISIBLE);
        TitleBarBinding titleBar = (TitleBarBinding) DataBindingUtil.bind(binding.stubTitle.getRoot());
        titleBar.setViewModel(new HeaderViewModel.Builder()
                .setLeftClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                })
                .setRightText("搜索")
                .setTextColor(R.color.tc_5ba8ff)
                .setRightClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View v) {
                        // Reads the box's current text; toSearch ignores it if it is empty.
                        toSearch(searcherBinding.searchEdit.getText().toString());
                    }
                })
                .setRightVisible(false)
                .build());
        // Applies the header view model right away rather than waiting for the next frame.
        titleBar.executePendingBindings();
        titleBar.stubMiddle.getViewStub().setLayoutResource(R.layout.common_searcher_bind);
        titleBar.stubMiddle.getViewStub().setVisibility(View.VISIBLE);
        searcherBinding = (CommonSearcherBinding) DataBindingUtil.bind(titleBar.stubMiddle.getRoot());
        // Reads the "type" extra only to pick the hint; any other or missing value sets no hint
        // here. toSearch reads its origin from a different key, "ORIGIN_TYPE".
        Constants.OriginType originType = (Constants.OriginType) getIntent().getSerializableExtra("type");
        if (originType == Constants.OriginType.ORIGIN_SEARCH_ZJ) {
            searcherBinding.setHint("输入院线/专业名称");
        } else if (originType == Constants.OriginType.ORIGIN_SEARCH_SH) {
            searcherBinding.setHint("搜索大学");
        }
        new SearchBoxController(searcherBinding, new SearchBoxController.SearchCallback() {
            @Override
            public void onSearchText(Editable s) {

            }
        });

        // Shows the history fragment at start, tagged by its class's toString(). toSearch uses the
        // same tagging for result fragments.
        FragmentHelper.showFragment(getSupportFragmentManager(), R.id.layout_fragment, RecordForUnivMajorFragment.class, null, RecordForUnivMajorFragment.class.toString());

    }

    @Override
    public void toSearch(final String keyword) {
        // An empty or null keyword does nothing: no history entry and no request.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        CommonUtils.hideKeyboard(activity, binding.layoutFragment);
        // Writes the keyword back into the box and puts the cursor after it, so the box shows what
        // was searched even when the keyword was not typed there.
        searcherBinding.searchEdit.setText(keyword);
        searcherBinding.searchEdit.setSelection(keyword.length());
        // Saved before the request starts, so the keyword enters history even if the component
        // call later fails.
        historyDao.saveKeyword(keyword);
        final Intent intent = getIntent();
        String batch = intent.getStringExtra("pici");
        Constants.OriginType originType = (Constants.OriginType) intent.getSerializableExtra("ORIGIN_TYPE");
        ReportBean reportBean = (ReportBean) intent.getSerializableExtra("form");
        MajorListBean majorListBean = (MajorListBean) intent.getSerializableExtra("MAJOR_LIST");
        // Built from the extras read above; each of them is null when the intent lacks that key.
        final ComponentRequest request = new ComponentRequest.UnivFragmentListRequest(true, keyword, batch, originType, reportBean, majorListBean);
        // Also copies every intent extra into the request's own extras. These are the arguments a
        // newly shown result fragment receives.
        request.getExtras().putAll(getIntent().getExtras());
        ComponentLauncher.start(request, new IComponentCallback() {
            @Override
            public void onResult(CC cc, CCResult result) {
                if (result.isSuccess()) {
                    // A successful result is expected to carry the fragment class under
                    // "FRAGMENT". Its toString() is the tag used both to look the fragment up and
                    // to add it.
                    Class fragmentClass = (Class) result.getDataItem("FRAGMENT");
                    // reuse the result fragment if it is already shown, else add it
                    Fragment fragment = FragmentHelper.findFragment(getSupportFragmentManager(), R.id.layout_fragment, fragmentClass.toString());
                    // A found fragment that implements StringCallback just receives the new
                    // keyword. Otherwise the fragment is shown through showFragment with the
                    // current request extras.
                    if (fragment != null && fragment instanceof StringCallback) {
                        ((StringCallback) fragment).onResult(keyword);
                    } else {
                        FragmentHelper.showFragment(getSupportFragmentManager(), R.id.layout_fragment, fragmentClass, request.getExtras(), fragmentClass.toString());
                    }
                } else {
                    // On failure the result's text appears in a short toast, and the current
                    // fragment stays in place.
                    ToastUtils.showShortToast(result.toString());
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }
}
