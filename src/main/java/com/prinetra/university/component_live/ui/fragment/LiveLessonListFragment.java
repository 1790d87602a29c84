/*
 * Shows the numbered lessons of one classroom and starts playback of a chosen lesson once the
 * course's payment check passes. The classroom guid travels in the fragment arguments under "id".
 * initFragmentData hands it to LessonListPresenter, and the resulting list arrives through
 * showLessonPage, which also sets selectedPosition. A row tap records its position, takes the
 * CourseBean from the hosting LiveVideoDetailActivity, and runs a LivePayValidator through
 * SingleCall. When that chain finishes, both beans are marked paid and LiveVideoPlayWithIMActivity
 * opens. A LiveVideoStatusBean event on the main thread reloads the list.
 */
package com.prinetra.university.component_live.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prinetra.baselibrary.base.BaseAcitvity;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.CourseBean;
import com.prinetra.university.component_live.bean.LessonBean;
import com.prinetra.university.component_live.bean.eventbus.LiveVideoStatusBean;
import com.prinetra.university.component_live.databinding.LiveItemLessonBinding;
import com.prinetra.university.component_live.databinding.LiveLessonListBinding;
import com.prinetra.university.component_live.ui.activity.LiveVideoDetailActivity;
import com.prinetra.university.component_live.ui.activity.LiveVideoPlayWithIMActivity;
import com.prinetra.university.component_live.ui.presenter.LessonListPresenter;
import com.prinetra.university.component_live.ui.view.LiveLessonPageView;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LivePayValidator;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class LiveLessonListFragment extends BaseMvpFragment implements LiveLessonPageView {
    private static final String TAG = "LiveLessonListFragment";
    private LiveLessonListBinding binding;

    /**
     * Index into the adapter's items. It is written by row taps and by showLessonPage, and read by
     * playSelectedLesson, which checks it against the list size.
     */
    private int selectedPosition = 0;

    /**
     * The guid is stored under "id", the same key initFragmentData reads. These arguments must be
     * set before initFragmentData runs, because getArguments() is used there without a null check.
     */
    public static Bundle newArguments(String classroom_guid) {
        Bundle bundle = new Bundle();
        bundle.putString("id", classroom_guid);
        return bundle;
    }

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    public LessonListPresenter createPresenter() {
        return new LessonListPresenter();
    }

    /**
     * Reloads the whole lesson list whenever a LiveVideoStatusBean is posted, for example the
     * START event sent by the appointment countdown when a lesson begins.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void eventbus(LiveVideoStatusBean bean) {
        initFragmentData();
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
        // Every item uses the same default layout and binder, so each entry in the list is treated
        // as a LessonBean.
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.setDefaultLayout(R.layout.live_item_lesson);
        adapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
            @Override
            public MultiTypeAdapter.ItemBinder getBinder() {
                return new MultiTypeAdapter.ItemBinder() {

                    // Set in bindView and then used by bindItem for the same holder, so bindView
                    // must run first.
                    LiveItemLessonBinding itemBinding;

                    @Override
                    public void bindView(ViewDataBinding holder) {
                        itemBinding = (LiveItemLessonBinding) holder;

                    }

                    @Override
                    public void bindItem(List<ListItem> items, ListItem item, int position) {
                        super.bindItem(items, item, position);
                        final LessonBean lesson = (LessonBean) item.getData();
                        // The click listener is replaced on every bind so that it captures the
                        // lesson and position now shown in this row.
                        itemBinding.setListener(new ClickCallback() {
                            @Override
                            public void onClick(View view) {
                                // The position is stored before the activity and course checks, so
                                // a later playSelectedLesson targets this row even if the tap
                                // returns early.
                                selectedPosition = position;
                                final CourseBean courseBean = ((LiveVideoDetailActivity) mActivity).getCourseBean();

                                if (mActivity == null ||
                                        mActivity.isFinishing() ||
                                        courseBean == null
                                        ) {
                                    return;
                                }
                                // onFinish sets the lesson's pay flag to 1, sets the course's flag
                                // only while the activity is still alive, and then opens the
                                // player for this lesson. The validator is built from the course's
                                // current pay flag, classroom guid and price, and advance() starts
                                // the chain.
                                SingleCall.getInstance().addCallback(new ValidCallback() {
                                    @Override
                                    public void onFinish() {
                                        lesson.setIs_pay(1);
                                        if (mActivity != null &&
                                                !mActivity.isFinishing()) {
                                            courseBean.setIs_pay(1);
                                        }

                                        LiveVideoPlayWithIMActivity.goHere(mActivity
                                                , lesson);
                                    }
                                }).addValidator(new LivePayValidator(
                                        mActivity,
                                        courseBean.getIs_pay()
                                        , courseBean.getClassroom_guid()
                                        , courseBean.getPrice())).advance();

                            }
                        });
                        // Numbering is one-based: position 0 shows "1." and position 4 shows "5.".
                        itemBinding.setTimeShow(position + 1 + ".");
                        itemBinding.setLesson(lesson);
                    }
                };
            }
        });

        RecyclerView lessonList = binding.lessonList;
        lessonList.setLayoutManager(new LinearLayoutManager(mActivity));
        lessonList.setAdapter(adapter);
    }

    /**
     * Opens the player straight away for the lesson at selectedPosition, with no payment check.
     * With 3 items and selectedPosition 3, the size check fails and nothing happens.
     */
    public void playSelectedLesson() {
        RecyclerView lessonList = binding.lessonList;
        MultiTypeAdapter adapter = (MultiTypeAdapter) lessonList.getAdapter();
        List<ListItem> items = adapter.getItems();
        if (items.size() > selectedPosition) {
            LessonBean lessonBean = (LessonBean) items.get(selectedPosition).getData();
            LiveVideoPlayWithIMActivity.goHere(mActivity, lessonBean);
        }
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.live_fragment_live_lesson_list;
    }

    @Override
    protected void setDataBinding(View contentView) {
        binding = (LiveLessonListBinding) getContentViewByBinding(contentView);
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Reads the "id" guid from the arguments, and the host must be a BaseAcitvity because of the
     * cast.
     */
    @Override
    protected void initFragmentData() {
        ((LessonListPresenter) presenter).loadLessons((BaseAcitvity) mActivity, getArguments().getString("id"));
    }

    /**
     * Replaces all rows with the new lessons and redraws the whole list. The presenter's selected
     * index is kept, so playSelectedLesson starts from that lesson until a tap changes it.
     */
    @Override
    public void showLessonPage(List<LessonBean> courseBeen, final int selectedPostion) {
        RecyclerView lessonList = binding.lessonList;
        this.selectedPosition = selectedPostion;
        MultiTypeAdapter adapter = (MultiTypeAdapter) lessonList.getAdapter();
        adapter.setItems(ListItem.wrapAll(courseBeen));
        adapter.notifyDataSetChanged();
    }
}
