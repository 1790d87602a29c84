/*
 * Lists live courses in a paged RecyclerView and lets the user open a course or cancel its
 * collection. The caller supplies a serializable TaskRunCaller, which onCreateView injects into
 * CourseListPresenter. The caller also supplies a type number that changes each row's text,
 * alignment and layout variable. Load-more and initFragmentData both call loadCourses, and
 * showCourses appends each returned page to the adapter. Cancelling goes through the presenter's
 * submit, and showCategory removes the course whose classroom guid matches. A LiveAttentionEvent
 * on the bus clears the list, resets the presenter's page to 0 and reloads from the start.
 */
package com.prinetra.university.component_live.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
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
import com.prinetra.university.component_live.bean.CourseBean;
import com.prinetra.university.component_live.bean.eventbus.LiveAttentionEvent;
import com.prinetra.university.component_live.databinding.LiveCourseListBinding;
import com.prinetra.university.component_live.databinding.LiveItemCourseBinding;
import com.prinetra.university.component_live.ui.activity.LiveVideoDetailActivity;
import com.prinetra.university.component_live.ui.presenter.CourseListPresenter;
import com.prinetra.university.component_live.ui.view.LiveCourseView;
import com.prinetra.university.util.DialogUtils;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class LiveCourseListFragment extends BaseMvpFragment implements LiveCourseView {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_COLLECTED = 1;
    public static final int TYPE_LEARNING = 2;
    public static final int TYPE_CONTINUE = 3;

    /**
     * Aliases TYPE_COLLECTED (1). The fragment itself reads type only from arguments, so a missing
     * bundle or key leaves type at 0, which is TYPE_ALL.
     */
    public static final int TYPE_DEFAULT = TYPE_COLLECTED;

    private static final String TAG = "LiveCourseListFragment";
    private LiveCourseListBinding binding;
    private int type;

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }


    /**
     * The keys "TASK_RUN" and "type" must match the ones read in onCreateView and initViews.
     */
    public static Bundle newArguments(TaskRunCaller<BaseBean<List<CourseBean>>> taskRunner, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("TASK_RUN", taskRunner);
        bundle.putInt("type", type);
        return bundle;
    }

    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter field is dereferenced below, so it must already exist once
        // super.onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            ((CourseListPresenter) presenter).taskRunner = (TaskRunCaller<BaseBean<List<CourseBean>>>) bundle.getSerializable("TASK_RUN");
        }

        return view;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }

        // Load-more just calls loadCourses again; paging state lives in the presenter's page
        // field, which the event handler resets.
        binding.refreshView.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadCourses();
            }
        });

        MultiTypeAdapter adapter =
                new MultiTypeAdapter();

        // Every row uses the single live_item_course layout and the binder below; no per-type
        // layouts are registered.
        adapter.setDefaultLayout(R.layout.live_item_course);
        adapter.setDefaultBinder(
                new MultiTypeAdapter.BinderProvider() {
                    @Override
                    public MultiTypeAdapter.ItemBinder getBinder() {
                        // Each provider call creates a fresh binder that keeps the row binding
                        // captured in bindView, so bindItem can fill that same row.
                        return new MultiTypeAdapter.ItemBinder() {

                            private LiveItemCourseBinding itemBinding;

                            @Override
                            public void bindView(ViewDataBinding viewDataBinding) {
                                itemBinding = (LiveItemCourseBinding) viewDataBinding;
                            }

                            @Override
                            public void bindItem(List<ListItem> items, ListItem item, int position) {
                                super.bindItem(items, item, position);

                                // Item data is cast to CourseBean because showCourses only wraps
                                // CourseBean lists.
                                final CourseBean course = (CourseBean) item.getData();
                                itemBinding.setCourse(course);
                                // The list type, not the row index, goes into the layout's
                                // position variable, so the layout can vary by list type.
                                itemBinding.setPosition(type);
                                // For TYPE_CONTINUE (3) the start button gets the "继续学习" label and
                                // the row content is aligned to the end. Other types keep the
                                // layout defaults. Because type is fixed per fragment, recycled
                                // rows never need these values reset.
                                if (type == TYPE_CONTINUE) {
                                    itemBinding.tvStartLearn.setText("继续学习");
                                }
                                if (type == TYPE_CONTINUE) {
                                    itemBinding.layoutRoot.setGravity(Gravity.END);
                                }
                                // One handler serves the whole row and dispatches on the id of the
                                // clicked view.
                                itemBinding.setClickHandler(
                                        new ClickCallback() {
                                            @Override
                                            public void onClick(View view) {
                                                if (view.getId() == R.id.tv_cancel_collect) {
                                                    // cancelCollect runs only from inside the
                                                    // BoolChecker, so the request is sent only if the
                                                    // dialog invokes that checker; the second callback
                                                    // is null.
                                                    DialogUtils.showConfirmDialogWithStyle(
                                                            mActivity,
                                                            "温馨提示",
                                                            "确定取消收藏吗",
                                                            "否",
                                                            "是",
                                                            new BoolChecker() {
                                                                @Override
                                                                public boolean checkValid() {
                                                                    cancelCollect(course.getClassroom_guid());
                                                                    return true;
                                                                }
                                                            },
                                                            null,
                                                            true
                                                    );
                                                } else if (view.getId() == R.id.rl_start_study) {
                                                    // The start-study area and any other clicked view
                                                    // both open the same detail screen for the course's
                                                    // classroom guid.
                                                    LiveVideoDetailActivity.goHere(mActivity, course.getClassroom_guid());
                                                } else {
                                                    LiveVideoDetailActivity.goHere(mActivity, course.getClassroom_guid());
                                                }
                                            }
                                        }
                                );
                            }
                        };
                    }
                }
        );

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are spaced by the spacing_20 dimension through SpaceItemDecoration2, with a
        // DecorationDivider(0).
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, SizeUtils.sizeOfPixel(R.dimen.spacing_20), new DecorationDivider(0)));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Runs on the main thread because it changes the adapter and its views.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventbus(LiveAttentionEvent event) {
        MultiTypeAdapter adapter = (MultiTypeAdapter) binding.recyclerView.getAdapter();
        // The rows are cleared and page is reset to 0 before initFragmentData, so the reload
        // starts from the first page instead of appending to stale rows.
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
        ((CourseListPresenter) presenter).page = 0;
        initFragmentData();
    }

    @Override
    protected boolean haveBus() {
        return true;
    }

    private void cancelCollect(String classroomGuid) {
        ((CourseListPresenter) presenter).submit(mActivity, classroomGuid);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initFragmentData() {
        loadCourses();
    }

    private void loadCourses() {
        ((CourseListPresenter) presenter).loadCourses((BaseAcitvity) mActivity);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.live_fragment_live_course_list;
    }

    @Override
    protected void setDataBinding(View root) {
        binding = (LiveCourseListBinding) getContentViewByBinding(root);
    }

    /**
     * Empty; loading starts from initFragmentData instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void showCourses(List<CourseBean> beans) {
        MultiTypeAdapter adapter = (MultiTypeAdapter) binding.recyclerView.getAdapter();
        // Each page is appended to the rows already shown. If page one returns no courses, the
        // call is showEmptyTip(true, true). If a later page returns none while 20 rows are already
        // listed, the call is showEmptyTip(true, false).
        adapter.getItems().addAll(ListItem.wrapAll(beans));
        adapter.notifyDataSetChanged();
        binding.refreshView.showEmptyTip(beans.size() == 0, adapter.getItemCount() == 0);
    }

    /**
     * Despite the parameter name, each course's classroom guid is compared with categoryId, and
     * matching rows are removed.
     */
    @Override
    public void showCategory(String categoryId) {
        MultiTypeAdapter adapter = (MultiTypeAdapter) binding.recyclerView.getAdapter();
        List<ListItem> dataList = adapter.getItems();
        for (int i = 0; i < dataList.size(); i++) {
            CourseBean item = (CourseBean) dataList.get(i).getData();
            if (categoryId.equals(item.getClassroom_guid())) {
                dataList.remove(i);
                adapter.notifyItemRemoved(i);
                // Rows after the removed one are rebound so their positions refresh. Say index 2
                // is removed from 5 rows: the size drops to 4, and the range is (2, 4 - 2 = 2),
                // which covers positions 2 and 3.
                adapter.notifyItemRangeChanged(i, adapter.getItems().size() - i);
                // Removing the last course forces the empty tip with both flags true.
                if (dataList.size() == 0)
                    binding
                            .refreshView
                            .showEmptyTip(true, true);
            }
        }

    }
}
