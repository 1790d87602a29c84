/*
 * Shows a four-column grid of service shortcuts and runs each shortcut's own action when it is
 * tapped. buildServiceItems creates the items, each with an icon, a label and a Work callback.
 * onViewCreated reads a list of these items from the arguments under SERVICE_DATA_KEY.
 * onCreateView sets up the grid and an adapter whose item click hands this fragment to the item's
 * Work. Several actions hand their navigation to SingleCall together with a LoginValidator, and
 * most check isAdded before they open a screen.
 */
package com.prinetra.university.hp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.bean.GetInfoBean;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.ui.activity.GzgzInfoActivity;
import com.prinetra.university.hp.adapter.FreeServiceAdapter;
import com.prinetra.university.hp.bean.FreeServiceItem;
import com.prinetra.university.hp.control.HpControlActivity;
import com.prinetra.university.hp.major.MajorListActivity;
import com.prinetra.university.hp.senior.HpSeniorActivity;
import com.prinetra.university.hp.ss.HpSsActivity;
import com.prinetra.university.hp.test.HpTestIntroActivity;
import com.prinetra.university.hp.univ.HpUnivActivity;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.choose.activity.ChooseMainActivity;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.prinetra.university.valid.validator.TempHideNoticeValidator;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class FreeServiceFragment extends LegacyFragment {
    /**
     * Argument key under which onViewCreated expects a Serializable List of FreeServiceItem.
     */
    public static final String SERVICE_DATA_KEY = "SERVICE_DATA";
    @BindView(R.id.rv_freeService)
    RecyclerView rv_freeService;
    /**
     * Set in onAttach; stays null when neither the activity nor the parent fragment implements
     * FragmentHost.
     */
    private FragmentHost host;
    /**
     * Created in onCreateView and filled in onViewCreated, which runs after it, so it is non-null
     * by the time items are set.
     */
    private FreeServiceAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is checked first, so when both the activity and the parent fragment
        // implement FragmentHost, the activity is used.
        if (this.getActivity() instanceof FragmentHost) {
            this.host = (FragmentHost) this.getActivity();
        } else {
            if (this.getParentFragment() instanceof FragmentHost) {
                this.host = (FragmentHost) this.getParentFragment();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_freeservice, container, false);
        ButterKnife.bind(this, view);
        // Four columns, so the ten items from buildServiceItems(0) fill two full rows and two
        // cells of a third.
        rv_freeService.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new FreeServiceAdapter(new RecyclerAdapter<FreeServiceItem>() {
            @Override
            public void onItemClick(FreeServiceItem data) {
                // Each item decides its own action; the fragment is passed in so the Work can
                // reach its activity and check isAdded.
                data.getWork().work(FreeServiceFragment.this);
            }
        });
        rv_freeService.setAdapter(adapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments holding a Serializable List of FreeServiceItem under
        // SERVICE_DATA_KEY; without arguments getArguments() returns null and this line throws.
        // The cast is unchecked, so a wrong element type is not caught here.
        List<FreeServiceItem> data = (List<FreeServiceItem>) getArguments().getSerializable(SERVICE_DATA_KEY);
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the shortcut list for a screen type: type 0 yields ten items in a fixed order, and
     * any other type yields an empty list. The return type is ArrayList, which is Serializable,
     * matching the getSerializable read in onViewCreated.
     */
    public static ArrayList<FreeServiceItem> buildServiceItems(int type) {
        ArrayList<FreeServiceItem> datas = new ArrayList<>();


        if (0 == type) {
            datas.add(new FreeServiceItem(R.drawable.hp_univ, R.string.hp_univ, new FreeServiceItem.Work() {
                @Override
                public void work(final Fragment fragment) {
                    // The navigation sits in a ValidCallback given to SingleCall with a
                    // LoginValidator, so it runs when SingleCall calls onFinish. The isAdded check
                    // stops startActivity on a fragment that is no longer attached by then, which
                    // would throw.
                    SingleCall.getInstance()
                            .addCallback(new ValidCallback() {
                                @Override
                                public void onFinish() {
                                    if (fragment.isAdded()) {
                                        Intent intent = new Intent(fragment.getActivity(), HpUnivActivity.class);
                                        fragment.startActivity(intent);
                                    }
                                }
                            })
                            .addValidator(new LoginValidator(fragment.getActivity()))
                            .advance();
                }
            }));
            datas.add(new FreeServiceItem(R.drawable.hp_major, R.string.hp_major, new FreeServiceItem.Work() {
                @Override
                public void work(Fragment fragment) {
                    // Opens without any login check; the Intent is built first, and startActivity
                    // runs only while the fragment is attached.
                    Intent intent = new Intent(fragment.getActivity(), MajorListActivity.class);
                    if (fragment.isAdded()) {
                        fragment.startActivity(intent);
                    }
                }
            }));
            datas.add(new FreeServiceItem(R.drawable.hp_grade, R.string.hp_match, true, false, new FreeServiceItem.Work() {
                @Override
                public void work(final Fragment fragment) {
                    // Two validators are added here, the login check first and then
                    // TempHideNoticeValidator, while the other items add only the login check.
                    SingleCall.getInstance()
                            .addCallback(new ValidCallback() {
                                @Override
                                public void onFinish() {
                                    if (fragment.isAdded()) {
                                        // Opens the match screen through the CC component named
                                        // component_match instead of an Intent. The result
                                        // callback runs on the main thread, so a failed call can
                                        // show its CCResult text as a toast directly.
                                        CC.obtainBuilder("component_match").build().callAsyncCallbackOnMainThread(new IComponentCallback() {
                                            @Override
                                            public void onResult(CC cc, CCResult result) {
                                                if (!result.isSuccess()) {
                                                    ToastUtils.showShortToast(result.toString());
                                                }
                                            }
                                        });
                                    }
                                }
                            })
                            .addValidator(new LoginValidator(fragment.getActivity()))
                            .addValidator(new TempHideNoticeValidator(fragment.getActivity()))
                            .advance();
                }
            }));
            datas.add(new FreeServiceItem(R.drawable.hp_test, R.string.hp_test_title, new FreeServiceItem.Work() {
                @Override
                public void work(final Fragment fragment) {
                    SingleCall.getInstance()
                            .addCallback(new ValidCallback() {
                                @Override
                                public void onFinish() {
                                    if (fragment.isAdded()) {
                                        Intent intent = new Intent(fragment.getActivity(), HpTestIntroActivity.class);
                                        fragment.startActivity(intent);
                                    }

                                }
                            })
                            .addValidator(new LoginValidator(fragment.getActivity()))
                            .advance();
                }
            }));
            datas.add(new FreeServiceItem(R.drawable.hp_control, R.string.hp_control_title, new FreeServiceItem.Work() {
                @Override
                public void work(Fragment fragment) {
                    Intent intent = new Intent(fragment.getActivity(), HpControlActivity.class);
                    if (fragment.isAdded()) {
                        fragment.startActivity(intent);
                    }
                }
            }));
            datas.add(new FreeServiceItem(R.drawable.hp_choose, R.string.hp_choose, true, true, new FreeServiceItem.Work() {
                @Override
                public void work(final Fragment fragment) {
                    SingleCall.getInstance()
                            .addCallback(new ValidCallback() {
                                @Override
                                public void onFinish() {
                                    if (fragment.isAdded()) {
                                        Intent intent = new Intent(fragment.getActivity(), ChooseMainActivity.class);
                                        fragment.startActivity(intent);
                                    }
                                }
                            })
                            .addValidator(new LoginValidator(fragment.getActivity()))
                            .advance();

                }
            }));
            datas.add(new FreeServiceItem(R.drawable.hp_ss, R.string.hp_ss_title, new FreeServiceItem.Work() {
                @Override
                public void work(Fragment fragment) {
                    Intent intent = new Intent(fragment.getActivity(), HpSsActivity.class);
                    if (fragment.isAdded()) {
                        fragment.startActivity(intent);
                    }
                }
            }));
            datas.add(new FreeServiceItem(R.drawable.hp_senior, R.string.hp_senior, new FreeServiceItem.Work() {
                @Override
                public void work(Fragment fragment) {
                    Intent intent = new Intent(fragment.getActivity(), HpSeniorActivity.class);
                    if (fragment.isAdded()) {
                        fragment.startActivity(intent);
                    }
                }
            }));
            datas.add(new FreeServiceItem(R.drawable.hp_technical_school, R.string.hp_technical_school, new FreeServiceItem.Work() {
                @Override
                public void work(final Fragment fragment) {
                    // This onFinish sends the request without an isAdded check; attachment is
                    // checked only after postInfo succeeds, right before the screen opens.
                    SingleCall.getInstance().addCallback(new ValidCallback() {
                        @Override
                        public void onFinish() {

                            // The screen to open depends on the server reply, so a request goes
                            // out first and its success handler chooses between GzgzInfoActivity
                            // and a notice dialog.
                            HttpApi.postInfo(fragment.getActivity(), new HttpCallback<BaseBean<GetInfoBean>>(fragment.getActivity()) {
                                @Override
                                public void onSuccess(Response<BaseBean<GetInfoBean>> response) {
                                    super.onSuccess(response);
                                    GetInfoBean data = response.body().getExtraData();
                                    // If the types in kq_arr pass CommonUtils.isAttendanceTypeIn,
                                    // the GzgzInfoActivity screen opens. Otherwise the message
                                    // from the same reply is shown in a confirm dialog with a
                                    // single button.
                                    if (CommonUtils.isAttendanceTypeIn(fragment.getActivity(), data.getKq_arr())) {
                                        Intent intent = new Intent(fragment.getActivity(), GzgzInfoActivity.class);
                                        if (fragment.isAdded()) {
                                            fragment.startActivity(intent);
                                        }
                                    } else {
                                        DialogUtils.showConfirmDialogWithButtons(fragment.getActivity(), "温馨提示", data.getMessage(), null, "我知道了", null, null);

                                    }
                                }

                                @Override
                                public void onError(Response<BaseBean<GetInfoBean>> response) {
                                    // Errors are left to HttpCallback's own handling, and nothing
                                    // opens.
                                    super.onError(response);
                                }
                            });
                        }
                    }).addValidator(new LoginValidator(fragment.getActivity())).advance();

                }
            }));
            datas.add(new FreeServiceItem(R.drawable.home_icon_live, R.string.hp_live, new FreeServiceItem.Work() {
                @Override
                public void work(final Fragment fragment) {
                    SingleCall.getInstance()
                            .addCallback(new ValidCallback() {
                                @Override
                                public void onFinish() {
                                    // Runs the COMPONENT_LIVE component with no fragment reference
                                    // and no isAdded check. A failed call shows a fixed toast
                                    // instead of the CCResult text.
                                    CC.obtainBuilder("COMPONENT_LIVE").build().callAsyncCallbackOnMainThread(new IComponentCallback() {
                                        @Override
                                        public void onResult(CC cc, CCResult result) {
                                            if (!result.isSuccess()) {
                                                ToastUtils.showShortToast("你的在线课堂呢");
                                            }
                                        }
                                    });
                                }
                            })
                            .addValidator(new LoginValidator(fragment.getActivity()))
                            .advance();
                }
            }));
        }

        return datas;

    }


    /**
     * Contract for a host of this fragment, looked up in onAttach on the activity first and then
     * on the parent fragment.
     */
    public interface FragmentHost {
        boolean isServiceEnabled();

        String getServiceTitle();
    }
}
