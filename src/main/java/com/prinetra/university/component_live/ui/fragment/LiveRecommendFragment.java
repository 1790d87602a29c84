/*
 * Shows a list of recommended lessons that can load more, where the fetching logic is supplied by
 * the caller. A serializable TaskRunCaller is put in the arguments under "TASK_RUN" and, in
 * onCreateView, assigned to the LessonTaskPresenter's taskRunner. The first load, load-more and
 * every LiveVideoStatusBean event all go through loadLessons. showLessons then replaces the rows,
 * toggles the empty tip and reports to the host LiveBannerView whether any rows exist. Tapping a
 * lesson that is unpaid and not priced "0" asks for confirmation before opening the course detail
 * page; any other lesson opens the player directly.
 */
package com.prinetra.university.component_live.ui.fragment;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinetra.baselibrary.base.BaseAcitvity;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.common_work.interfaces.TaskRunCaller;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.LessonBean;
import com.prinetra.university.component_live.bean.eventbus.LiveVideoStatusBean;
import com.prinetra.university.component_live.databinding.LiveCourseListBinding;
import com.prinetra.university.component_live.databinding.LiveItemLessonRecommendBinding;
import com.prinetra.university.component_live.ui.activity.LiveVideoDetailActivity;
import com.prinetra.university.component_live.ui.activity.LiveVideoPlayWithIMActivity;
import com.prinetra.university.component_live.ui.presenter.LessonTaskPresenter;
import com.prinetra.university.component_live.ui.view.LiveBannerView;
import com.prinetra.university.component_live.ui.view.LiveLessonView;
import com.prinetra.university.util.DialogUtils;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class LiveRecommendFragment extends BaseMvpFragment implements LiveLessonView {
    private static final String TAG = "LiveLessonListRecommendFragment";

    private LiveCourseListBinding binding;
    /**
     * The host that is told whether lessons were shown. onAttach takes the activity if it
     * implements LiveBannerView, otherwise the parent fragment. If neither implements it, this
     * stays null and showLessons skips the call.
     */
    private LiveBannerView listener;

    /**
     * The caller's TaskRunCaller is stored as a Serializable under "TASK_RUN", the key
     * onCreateView reads back.
     */
    public static Bundle newArguments(
            TaskRunCaller<BaseBean<List<LessonBean>>> taskRunCaller) {
        Bundle args = new Bundle();
        args.putSerializable("TASK_RUN", taskRunCaller);
        return args;
    }

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    public LessonTaskPresenter createPresenter() {
        return new LessonTaskPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof LiveBannerView) {
            listener = (LiveBannerView) getActivity();
        } else if (getParentFragment() instanceof LiveBannerView) {
            listener = (LiveBannerView) getParentFragment();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void eventbus(LiveVideoStatusBean bean) {
        initFragmentData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // this.presenter must already be set when super.onCreateView returns, because the
        // TaskRunCaller is assigned straight onto it. Without arguments, taskRunner is left
        // untouched.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            LessonTaskPresenter presenter = (LessonTaskPresenter) this.presenter;
            presenter.taskRunner = (TaskRunCaller<BaseBean<List<LessonBean>>>) arguments.getSerializable("TASK_RUN");
        }
        return view;
    }

    @Override
    protected boolean haveBus() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Load-more pulls through the same loadLessons call as the first load.
        binding.refreshView.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadLessons();
            }
        });
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.setDefaultLayout(R.layout.live_item_lesson_recommend);
        adapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {
                    LiveItemLessonRecommendBinding itemBinding;

                    @Override
                    public void bindView(ViewDataBinding holder) {
                        // The listener is set once per holder here and reads item only at click
                        // time, so it uses whatever item the binder holds when the row is tapped.
                        itemBinding = (LiveItemLessonRecommendBinding) holder;

                        itemBinding.setListener(new ClickCallback() {
                            @Override
                            public void onClick(View view) {
                                final LessonBean lesson = (LessonBean) item.getData();

                                // A dialog is shown only when both conditions hold. For example,
                                // is_pay 0 with price "19.9" gets the dialog, is_pay 0 with price
                                // "0" plays directly, and is_pay 1 always plays directly.
                                if (lesson.getIs_pay() != 1
                                        && !lesson.getPrice().equals("0")) {
                                    DialogUtils.showConfirmDialogWithStyle(
                                            mActivity,
                                            "温馨提示",
                                            "该课程为付费课程，需购买该堂课程才能观看",
                                            "否",
                                            "是",
                                            new BoolChecker() {
                                                @Override
                                                public boolean checkValid() {
                                                    // The checker given to the dialog opens the detail
                                                    // page for the lesson's classroom, where payment is
                                                    // handled, and returns true.
                                                    LiveVideoDetailActivity.goHere(mActivity
                                                            , lesson.getClassroom_guid());
                                                    return true;
                                                }
                                            },
                                            null,
                                            true);
                                } else {
                                    LiveVideoPlayWithIMActivity.goHere(mActivity
                                            , lesson);
                                }
                            }
                        });

                    }

                    @Override
                    public void bindItem(List<ListItem> items, ListItem item, int position) {
                        super.bindItem(items, item, position);

                        LessonBean lesson = (LessonBean) item.getData();
                        itemBinding.setLesson(lesson);
                    }
                };
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Spaces the rows using the spacing_20 dimension converted to pixels; the other three
        // spacing arguments and the divider are zero.
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration2(0,
                0,
                0,
                SizeUtils.sizeOfPixel(R.dimen.spacing_20),
                new DecorationDivider(0)));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * A single entry point for the first load, load-more and event-driven reloads; the host must
     * be a BaseAcitvity because of the cast.
     */
    private void loadLessons() {
        ((LessonTaskPresenter) presenter).loadLessons((BaseAcitvity) mActivity);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.live_fragment_live_course_list;
    }

    @Override
    protected void setDataBinding(View contentView) {
        binding = (LiveCourseListBinding) getContentViewByBinding(contentView);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initFragmentData() {
        loadLessons();
    }

    /**
     * Replaces the rows with the new lessons rather than appending them. With an empty list,
     * showEmptyTip gets true for both arguments and the host's showLoading gets false; with 5
     * lessons, both tip flags are false and showLoading gets true.
     */
    @Override
    public void showLessons(List<LessonBean> lessons) {
        MultiTypeAdapter adapter = (MultiTypeAdapter) binding.recyclerView.getAdapter();
        adapter.setItems(ListItem.wrapAll(lessons));
        adapter.notifyDataSetChanged();
        binding.refreshView.showEmptyTip(lessons.size() == 0, adapter.getItemCount() == 0);
        if (listener != null) {
            listener.showLoading(adapter.getItemCount() > 0);
        }
    }
}
