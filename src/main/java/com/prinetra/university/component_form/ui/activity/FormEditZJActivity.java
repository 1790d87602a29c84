/*
 * Lets the user edit a form by major inside the single container layout_fragment. initData asks
 * the presenter for the control list, and onMajorListSuccess shows FormEditByUnivFragment and
 * turns the right header icon into a search entry. The check button pushes FormEditByMajorFragment
 * onto the back stack over whatever the container holds. The header's left button and the
 * back-stack listener pop pages and switch the bottom tip's visibility. FormEvents from the bus
 * change presenter.majorList, which fragments reach through getMajorListBean, and refresh
 * whichever fragment pages are found. Submit asks for a name and calls saveMajors, and
 * onEditSuccess shows the result.
 */
package com.prinetra.university.component_form.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.bean.EventBusEvent.FormEvent;
import com.prinetra.university.bean.MajorListBean;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.common_work.router.ComponentRequest;
import com.prinetra.university.common_work.router.PiciListRequest;
import com.prinetra.university.common_work.ui.activity.SearchForUnivMajorActivity;
import com.prinetra.university.component_form.R;
import com.prinetra.university.component_form.binding.FormEditZjBinding;
import com.prinetra.university.component_form.bean.ControlListBean;
import com.prinetra.university.component_form.ui.fragment.FormEditByMajorFragment;
import com.prinetra.university.component_form.ui.fragment.FormEditByUnivFragment;
import com.prinetra.university.component_form.ui.presenter.FormEditPresenter;
import com.prinetra.university.component_form.ui.view.FormDetailView;
import com.prinetra.university.hp.control.bean.Control;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.mine.bean.ReportBean;
import com.prinetra.university.util.DialogUtils;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class FormEditZJActivity extends BaseMvpActivity<FormDetailView, FormEditPresenter> implements FormDetailView {

    private static final String TAG = "FormEditZJActivity";
    private FormEditZjBinding binding;

    @Override
    protected boolean haveBus() {
        return true;
    }

    @Override
    public FormEditPresenter initPresenter() {
        return new FormEditPresenter();
    }

    @Override
    protected void setContentViewByBinding(int layoutId) {
        binding = (FormEditZjBinding) bindLayout(layoutId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.form_activity_form_edit_zj;
    }

    /**
     * A null operation returns before any refresh. Any other value that is not ADD, DELETE or
     * RESORT leaves majorList unchanged but still refreshes the fragments.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventbus(FormEvent event) {
        if (event.getOperate() == null) return;
        if (event.getOperate() == FormEvent.Operate.ADD) {
            presenter.majorList.addMajor(event.getMajor());
        } else if (event.getOperate() == FormEvent.Operate.DELETE) {
            presenter.majorList.deleteMajor(event.getMajor());
        } else if (event.getOperate() == FormEvent.Operate.RESORT) {
            presenter.majorList.setInfo(event.getMajors());
        }

        // Fragments are found by their class-name tag, the same tag that addFragment and
        // showFragment give them; a page that was never added is simply skipped.
        Fragment univFragment = FragmentHelper.findFragment(getSupportFragmentManager(), R.id.layout_fragment, FormEditByUnivFragment.class.toString());
        if (univFragment != null && univFragment instanceof FormEditByUnivFragment) {
            ((FormEditByUnivFragment) univFragment).initFragmentData();
        }
        Fragment majorFragment = FragmentHelper.findFragment(getSupportFragmentManager(), R.id.layout_fragment, FormEditByMajorFragment.class.toString());
        if (majorFragment != null && majorFragment instanceof FormEditByMajorFragment) {
            // When the event forbids editing the page, only its title is refreshed instead of
            // reloading its data.
            if (!event.isForbidEditPage()) {
                ((FormEditByMajorFragment) majorFragment).initFragmentData();
            } else {
                ((FormEditByMajorFragment) majorFragment).updateTitle();
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding.setViewModel(new HeaderViewModel.Builder().setLeftClickListener(new ClickCallback() {
            @Override
            public void onClick(View view) {
                // Pops a pushed page while any remain on the back stack; only with an empty stack
                // does the button leave the activity.
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    popBackStackFragment();
                } else {
                    onBackPressed();
                }
            }
        }).setRightVisible(false).build());

        binding.setListener(new ClickCallback() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tv_form_check) {
                    showEditFragment();
                } else if (view.getId() == R.id.tv_form_submit) {
                    // The report comes from the "form" extra and may be null, in which case the
                    // name field starts empty.
                    ReportBean report = (ReportBean) getIntent().getSerializableExtra("form");
                    DialogUtils.showSimpleDialogFull(FormEditZJActivity.this, true, "保存志愿表", null,
                            report != null ? report.getName() : "", "请输入志愿表名称", "取消", "确定", new BoolChecker() {
                                @Override
                                public boolean checkValid() {
                                    return false;
                                }

                                @Override
                                public boolean checkValue(String value) {
                                    // An empty name shows a toast and returns false. Otherwise
                                    // saveMajors gets the report's id parsed to int, or 0 without
                                    // a report, and the method returns true.
                                    if (TextUtils.isEmpty(value)) {
                                        ToastUtils.showShortToast("请输入名称");
                                        return false;
                                    } else {
                                        ReportBean report = (ReportBean) getIntent().getSerializableExtra("form");
                                        presenter.saveMajors(FormEditZJActivity.this, report, report != null ? DataUtils.str2Int(report.getId()) : 0, value);
                                        return true;
                                    }
                                }
                            }, null, false, 0, 0);
                }
            }
        });

        // leftTv is shown only while the back stack is empty, so the bottom tip is hidden while a
        // pushed page is open.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    binding.leftTv.setVisibility(View.VISIBLE);
                } else {
                    binding.leftTv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 得到显示在某个layout里的fragments列表
     *
     * @param fragmentManager
     * @param layoutResId     布局ID
     */
    private List<Fragment> getFragmentsInLayout(FragmentManager fragmentManager, int layoutResId) {
        // Picks the fragments whose id equals the container id, which is the id a fragment takes
        // when added to that container; null entries are skipped and a null list gives an empty
        // result.
        List<Fragment> result = new ArrayList<>();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.getId() == layoutResId) {
                    result.add(fragment);
                }
            }
        }
        return result;
    }

    /**
     * 实例化并添加fragment到fragment栈
     */
    private void addFragmentByClass(Class<? extends Fragment> fragmentClass, Bundle bundle) {
        try {
            // newInstance needs an accessible no-argument constructor; if it fails, the trace is
            // printed and no fragment is added.
            addFragment(fragmentClass.newInstance(), bundle);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加fragment, 通过回退栈管理
     */
    private void addFragment(Fragment fragment, Bundle bundle) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Hiding everything already in the container leaves the new fragment as the only visible
        // one; because the transaction goes on the back stack, popping it removes the fragment and
        // shows the hidden ones again.
        for (Fragment f : getFragmentsInLayout(fragmentManager, R.id.layout_fragment)) {
            ft.hide(f);
        }
        fragment.setArguments(bundle);
        // The class-name tag is what the FragmentHelper lookups in eventbus search for.
        ft.add(R.id.layout_fragment, fragment, fragment.getClass().toString());
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * 返回上一个fragment, 通过回退栈管理
     */
    private void popBackStackFragment() {
        getSupportFragmentManager().popBackStack();
    }


    private void showEditFragment() {
        // Hidden at once rather than waiting for the back-stack listener, which runs only after
        // the commit takes effect.
        binding.leftTv.setVisibility(View.GONE);
        // The edit page gets the form report and a true flag packed by FormEditRequest.
        addFragmentByClass(FormEditByMajorFragment.class, new ComponentRequest.FormEditRequest((ReportBean) getIntent().getSerializableExtra("form"), true).getExtras());
        // The flag in the "keep" prefs defaults to true, so the tip activity opens only the first
        // time and is then turned off.
        if (SPUtils.getInstance("keep").getBoolean("FIRST_OPEN_FORM_ZJ", true)) {
            gotoActivity(FormOperateTipActivity.class);
            SPUtils.getInstance("keep").put("FIRST_OPEN_FORM_ZJ", false);
        }
    }

    @Override
    public void initData() {
        ReportBean report = (ReportBean) getIntent().getSerializableExtra("form");
        // Without a report the list is loaded for id 0.
        presenter.loadControlList(this, report, report != null ? DataUtils.str2Int(report.getId()) : 0);
    }

    @Override
    public MajorListBean getMajorListBean() {
        return presenter.majorList;
    }

    @Override
    public void updateUnivs(List<Univ> univs) {
        presenter.majorList.updateUnivs(univs);
    }

    @Override
    public void onMajorListSuccess() {
        binding.setSelected(true);
        ControlListBean controlList = presenter.controlList;
        String selectedPici = null;
        // The selected batch is the first entry of getBatch, or else the batch of the first info
        // item; with both empty it stays null.
        if (!controlList.getBatch().isEmpty()) {
            selectedPici = controlList.getBatch().get(0);
        } else if (!controlList.getInfo().isEmpty()) {
            selectedPici = controlList.getInfo().get(0).getBatch();
        }
        // Shows the by-university page under its class-name tag, with the info list, the chosen
        // batch and the form report.
        FragmentHelper.showFragment(getSupportFragmentManager(), R.id.layout_fragment, FormEditByUnivFragment.class, new PiciListRequest(controlList.getInfo(), selectedPici, (ReportBean) getIntent().getSerializableExtra("form")).getExtras(), FormEditByUnivFragment.class.toString());
        binding.getViewModel().rightIconRes.set(R.drawable.common_nav_search_icon);
        binding.getViewModel().rightClickListener.set(new ClickCallback() {
            @Override
            public void onClick(View view) {
                ReportBean report = (ReportBean) getIntent().getSerializableExtra("form");
                // The search screen receives the current majorList and the search origin type, so
                // it works on the same list being edited.
                gotoActivity(SearchForUnivMajorActivity.class, false, new ComponentRequest.OriginMajorRequest(null, Constants.OriginType.ORIGIN_SEARCH_ZJ, report, presenter.majorList).getExtras());
            }
        });
    }

    @Override
    public void updateTitle(String title) {
        binding.getViewModel().leftText.set(title);
    }

    @Override
    public void updateBottomTip(String tip) {
        binding.leftTv.setText(tip);
    }

    @Override
    public void onEditSuccess() {

        // The "return" button calls onBackPressed; the list callback finishes the page only when
        // no form extra was passed in.
        DialogUtils.showMessagePopupWithListener(activity, getString(R.string.hp_form_save_success), "返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }, new RecyclerAdapter<Boolean>() {
            @Override
            public void onItemClick(Boolean aBoolean) {
                if (((ReportBean) getIntent().getSerializableExtra("form")) == null) {
                    //未传入志愿表时结束页面
                    finishPost();
                }
            }
        }, binding.getRoot(), 3);
    }
}
