/*
 * Shows one saved report's form detail: the header offers back, edit and share actions, and the
 * body hosts a FormEditByMajorFragment in layout_fragment. goHere puts the ReportBean under the
 * "form" extra, and initViews reads it back and hands it to the fragment through
 * FormEditRequest(report, false) extras. The fragment is registered and later looked up under the
 * tag FormEditByMajorFragment.class.toString(), so both header actions do something only while it
 * is attached. updateMsg, the MajorUpdateView callback, binds the loaded major list to the layout.
 */
package com.prinetra.university.component_form.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.prinetra.university.bean.MajorListBean;
import com.prinetra.university.bean.ShareBean;
import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.common_work.router.ComponentRequest;
import com.prinetra.university.component_form.R;
import com.prinetra.university.component_form.binding.FormActivityFormDetailZjBinding;
import com.prinetra.university.component_form.ui.fragment.FormEditByMajorFragment;
import com.prinetra.university.component_form.ui.presenter.FormPresenter;
import com.prinetra.university.component_form.ui.view.MajorUpdateView;
import com.prinetra.university.mine.bean.ReportBean;
import com.prinetra.university.share.ShareManager;
import com.prinetra.university.share.SharePopUi;
import com.prinetra.university.util.ConfigPrefs;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;

import java.util.HashMap;
import java.util.Map;

public class FormDetailZJActivity extends BaseMvpActivity<MajorUpdateView, FormPresenter> implements MajorUpdateView {

    private static final String TAG = "FormDetailZJActivity";
    private FormActivityFormDetailZjBinding binding;

    /**
     * Starts this screen for a report; the "form" key must match the one initViews reads back with
     * getSerializableExtra.
     */
    public static void goHere(Context context, ReportBean bean){
        Intent intent=new Intent(context,FormDetailZJActivity.class);
        intent.putExtra("form",bean);
        context.startActivity(intent);
    }
    @Override
    public FormPresenter initPresenter() {
        return new FormPresenter();
    }

    @Override
    protected void setContentViewByBinding(int layoutId) {
        binding = (FormActivityFormDetailZjBinding) bindLayout(layoutId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.form_activity_form_detail_zj;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The "form" extra is required: report is dereferenced below (getName, and both header
        // actions) without a null check.
        final ReportBean report= (ReportBean) getIntent().getSerializableExtra("form");

        binding.setHandler(new HeaderViewModel.Builder()
                .setLeftClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                })
                .setLeftText(report.getName())
                .setRightText("修改")
                .setRightIconRes(R.drawable.common_share_small)
                .setRightClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        // One listener serves both right-side controls and tells them apart by
                        // view id: tvMore opens the editor, and any other id runs the share flow.
                        if(view.getId()==R.id.tvMore){
                            Fragment fragment = FragmentHelper.findFragment(getSupportFragmentManager(), R.id.layout_fragment, FormEditByMajorFragment.class.toString());

                            // Editing is offered only while the fragment is attached; the report
                            // goes to FormEditZJActivity as FormRequest extras.
                            if (fragment != null && fragment instanceof FormEditByMajorFragment) {
                                gotoActivity(FormEditZJActivity.class,false,new ComponentRequest.FormRequest(report).getExtras());

                            }
                        }else{
                            Fragment fragment = FragmentHelper.findFragment(getSupportFragmentManager(), R.id.layout_fragment, FormEditByMajorFragment.class.toString());

                            // The share link comes from the major list the fragment has loaded, so
                            // nothing is shared until getMajorList() returns non-null.
                            if (fragment != null && fragment instanceof FormEditByMajorFragment) {
                                MajorListBean bean = ((FormEditByMajorFragment) fragment).getMajorList();
                                if (null != bean) {
                                    String shareUrl = bean.getUrl();

                                    // share_id and share_type are reset to empty strings in
                                    // ConfigPrefs before each share request.
                                    Map map = new HashMap();
                                    map.put("share_id", "");
                                    map.put("share_type", "");
                                    ConfigPrefs.getInstance(FormDetailZJActivity.this).putAll(map);
                                    // The share card uses the report name as content, a fixed
                                    // title, the global Constants.uid and the list's URL, with
                                    // SharePopUi.NONE as its UI and marked as not collected.
                                    ShareBean shareBean = new ShareBean();
                                    shareBean.setContent(report.getName());
                                    shareBean.setTitle("分享我的志愿表");
                                    shareBean.setUid(Constants.uid);
                                    shareBean.setUrl(shareUrl);
                                    shareBean.setUi(SharePopUi.NONE);
                                    shareBean.setIsCollected(false);
                                    ShareManager.requestAndShare(FormDetailZJActivity.this, view, shareBean, new ShareManager.ShareActionListener() {
                                        @Override
                                        public void collect(String ids, int isCollect) {

                                        }

                                        @Override
                                        public void report(String id, String type, String name, int isPublic) {

                                        }
                                    });
                                }
                            }
                        }
                    }
                })
                .setRightVisible(true)
                .build());

        // Attached after the header is built; the tag passed here must stay equal to the one
        // findFragment uses in the click handler, or both actions stop finding the fragment.
        FragmentHelper.showFragment(getSupportFragmentManager(),R.id.layout_fragment,FormEditByMajorFragment.class,new ComponentRequest.FormEditRequest(report,false).getExtras(),FormEditByMajorFragment.class.toString());
    }

    @Override
    public void updateMsg(MajorListBean majorListBean) {
        // Stores the list in the layout's major binding variable.
        binding.setMajor(majorListBean);
    }

}
