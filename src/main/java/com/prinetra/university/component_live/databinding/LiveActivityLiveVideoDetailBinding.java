/*
 * Binds the live video detail screen to five inputs: a lesson, a course, a header view model, a
 * click callback and a share text. It also drives two included bindings, the title bar and a
 * course summary. Each setter sets its own bit and schedules a rebind. executeBindings snapshots
 * the mask, derives display values for the groups that changed, writes the views and finally
 * flushes both includes. The lesson status decides whether the content area shows. The course
 * supplies the title, price, images and collect state. One reusable VideoDetailClickHandler
 * forwards taps on the content area, collect text and share button to the callback, and the title
 * bar is the single observed field.
 */
package com.prinetra.university.component_live.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.CourseBean;
import com.prinetra.university.component_live.bean.LessonBean;
import com.prinetra.university.component_live.viewbean.CourseGeneralBindBean;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.binding.TitleBarBinding;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.common_work.ui.BindingAdapters;

public class LiveActivityLiveVideoDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The course summary layout is included inside index 1, the detail LinearLayout, at slot
        // 11. The title bar is included inside the root, index 0, at slot 10.
        sIncludes.setIncludes(1, new String[]{"live_detail_course_general"}, new int[]{11}, new int[]{R.layout.live_detail_course_general});
        sIncludes.setIncludes(0, new String[]{"title_bar_bind"}, new int[]{10}, new int[]{R.layout.title_bar_bind});
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no binding tags, so they are mapped by id to indices 12 to
        // 15 and receive no bound values.
        sViewsWithIds.put(R.id.iv_background, 12);
        sViewsWithIds.put(R.id.tabLayout, 13);
        sViewsWithIds.put(R.id.viewpager, 14);
        sViewsWithIds.put(R.id.ll_bottom, 15);
    }

    /**
     * The bits are 0x1 title bar changed, 0x2 lesson, 0x4 course, 0x8 lessonInfo, 0x10
     * clickListener, 0x20 shareText and 0x40 everything. executeBindings ORs further bits, 0x80 to
     * 0x1000, into its local copy to record which branch of a choice was taken.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private LessonBean lesson;
    @Nullable
    private CourseBean course;
    @Nullable
    private HeaderViewModel lessonInfo;
    @Nullable
    private ClickCallback clickListener;
    /**
     * Created on the first rebind that has a non-null callback, then only retargeted.
     */
    private VideoDetailClickHandler clickHandler;
    @Nullable
    private String shareText;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView enshrineIcon;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    private final RelativeLayout headerLayout;
    @NonNull
    private final LinearLayout detailLayout;
    @Nullable
    private final LiveDetailCourseGeneralBinding courseGeneral;
    @NonNull
    private final ImageView coverImage;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final TextView collectText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager viewPager;

    public LiveActivityLiveVideoDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The 1 reserves one observable field slot, which the title bar uses as local field 0 (see
        // onFieldChange).
        super(bindingComponent, view, 1);
        // Fills the 16 slots by tag, include and id, and every cast below depends on the layout
        // keeping these indices.
        Object[] bindings = mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds);
        // Included bindings come back as binding objects, not views, so they are registered with
        // setContainedBinding instead of having a tag cleared.
        titleBar = (TitleBarBinding) bindings[10];
        setContainedBinding(titleBar);
        backgroundImage = (ImageView) bindings[12];
        enshrineIcon = (ImageView) bindings[3];
        enshrineIcon.setTag(null);
        bottomLayout = (LinearLayout) bindings[15];
        headerLayout = (RelativeLayout) bindings[0];
        headerLayout.setTag(null);
        detailLayout = (LinearLayout) bindings[1];
        detailLayout.setTag(null);
        courseGeneral = (LiveDetailCourseGeneralBinding) bindings[11];
        setContainedBinding(courseGeneral);
        coverImage = (ImageView) bindings[2];
        coverImage.setTag(null);
        contentLayout = (RelativeLayout) bindings[6];
        contentLayout.setTag(null);
        tabLayout = (SlidingTabLayout) bindings[13];
        collectText = (TextView) bindings[8];
        collectText.setTag(null);
        statusText = (TextView) bindings[7];
        statusText.setTag(null);
        priceText = (TextView) bindings[5];
        priceText.setTag(null);
        shareButton = (TextView) bindings[9];
        shareButton.setTag(null);
        titleText = (TextView) bindings[4];
        titleText.setTag(null);
        viewPager = (ViewPager) bindings[14];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, because 0x40 alone satisfies every mask in executeBindings. Both
            // includes are invalidated as well so their views rebind.
            mDirtyFlags = 64;
        }
        titleBar.invalidateAll();
        courseGeneral.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any bit set or either include still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (courseGeneral.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The variable ids are 19 lesson, 8 course, 40 lessonInfo, 2 clickListener and 23
        // shareText; any other id returns false.
        if (19 == variableId) {
            setLesson((LessonBean) variable);
        } else if (8 == variableId) {
            setCourse((CourseBean) variable);
        } else if (40 == variableId) {
            setLessonInfo((HeaderViewModel) variable);
        } else if (2 == variableId) {
            setClickListener((ClickCallback) variable);
        } else if (23 == variableId) {
            setShareText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLesson(@Nullable LessonBean lesson) {
        this.lesson = lesson;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        // Only schedules executeBindings, where the views are actually updated.
        super.requestRebind();
    }

    @Nullable
    public LessonBean getLesson() {
        return lesson;
    }

    public void setCourse(@Nullable CourseBean course) {
        this.course = course;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public CourseBean getCourse() {
        return course;
    }

    public void setLessonInfo(@Nullable HeaderViewModel lessonInfo) {
        this.lessonInfo = lessonInfo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Nullable
    public HeaderViewModel getLessonInfo() {
        return lessonInfo;
    }

    public void setClickListener(@Nullable ClickCallback clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ClickCallback getClickListener() {
        return clickListener;
    }

    public void setShareText(@Nullable String shareText) {
        this.shareText = shareText;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Nullable
    public String getShareText() {
        return shareText;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        // Both includes share the owner, so all three bindings observe with the same lifecycle.
        this.courseGeneral.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock, so a setter running during this pass sets a
        // fresh bit and triggers another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String localFieldLessonCourseTitleShow = null;
        LessonBean lesson = this.lesson;
        String localFieldCourseCourseTitle = null;
        String localFieldCourseImgUrl = null;
        boolean localFieldCourseIsEnshrine = false;
        CourseBean course = this.course;
        String localFieldCourseGetPriceShow = null;
        LessonBean.LESSON_STATUS localFieldLessonStatus = null;
        CourseGeneralBindBean localFieldCourseGeneralCourseCreateBeanCourse = null;
        HeaderViewModel lessonInfo = this.lessonInfo;
        String localFieldCourseEnshrineShow = null;
        ClickCallback clickListener = this.clickListener;
        Drawable localFieldCourseEnshrineShowCollectTextAndroidDatabindingViewDataBindingSafeUnboxCourseIsEnshrineCollectTextGetDrawableCollectTextJavaLangAnnotationAnnotationLiveDrawableLiveIcCollectedCollectTextJavaLangAnnotationAnnotationLiveDrawableLiveIcNotCollected = null;
        VideoDetailClickHandler androidDatabindingViewDataBindingSafeUnboxClickListener = null;
        String shareText = this.shareText;
        boolean lessonToLive = false;
        boolean lessonLiving = false;
        boolean contentShown = true;
        int contentVisibility = 0;

        // 0x42 means the lesson changed or there was a full invalidation. A null lesson leaves
        // both the status and the status text null, and a null status counts as not TOLIVE.
        if ((dirtyFlags & 0x42L) != 0) {
            if (lesson != null) {
                localFieldLessonStatus = lesson.getStatus();
                localFieldLessonCourseTitleShow = lesson.getCourse_title_show();
            }
            lessonToLive = localFieldLessonStatus == LessonBean.LESSON_STATUS.TOLIVE;
            if ((dirtyFlags & 0x42L) != 0) {
                if (lessonToLive) {
                    // 0x400 records TOLIVE and 0x200 records not TOLIVE. The 0x200 bit gates the
                    // LIVING check further down.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }

        // 0x44 means the course changed or there was a full invalidation. With a null course every
        // string stays null and isEnshrine stays false, so the not-collected icon is picked.
        if ((dirtyFlags & 0x44L) != 0) {
            if (course != null) {
                localFieldCourseCourseTitle = course.getCourse_title();
                localFieldCourseImgUrl = course.getImgUrl();
                localFieldCourseEnshrineShow = course.getEnshrineShow();
                localFieldCourseIsEnshrine = course.isEnshrine();
                localFieldCourseGetPriceShow = course.getPriceShow();
            }
            if ((dirtyFlags & 0x44L) != 0) {
                if (localFieldCourseIsEnshrine) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // Converts the course into the CourseGeneralBindBean the course summary include takes,
            // and is called even when course is null.
            localFieldCourseGeneralCourseCreateBeanCourse = (CourseGeneralBindBean.createBean(course));
            // isEnshrine picks the collected or the not-collected drawable, which is drawn to the
            // left of collectText.
            localFieldCourseEnshrineShowCollectTextAndroidDatabindingViewDataBindingSafeUnboxCourseIsEnshrineCollectTextGetDrawableCollectTextJavaLangAnnotationAnnotationLiveDrawableLiveIcCollectedCollectTextJavaLangAnnotationAnnotationLiveDrawableLiveIcNotCollected = localFieldCourseIsEnshrine ? getDrawableFromResource(collectText, R.drawable.live_ic_colleted) : getDrawableFromResource(collectText, R.drawable.live_ic_not_colleted);
        }

        if ((dirtyFlags & 0x50L) != 0) {
            // With a null callback the handler stays null, so the listener calls below remove the
            // listeners from all three views.
            if (clickListener != null) {
                // the handler instance is reused across rebinds
                androidDatabindingViewDataBindingSafeUnboxClickListener = (((clickHandler == null) ? (clickHandler = new VideoDetailClickHandler()) : clickHandler).setTarget(clickListener));
            }
        }

        // the living check is only evaluated when the lesson is not waiting to go live
        lessonLiving = (dirtyFlags & 0x200L) != 0 && localFieldLessonStatus == LessonBean.LESSON_STATUS.LIVING;
        // Content is visible when the status is TOLIVE or LIVING: TOLIVE keeps contentShown true,
        // and any other status takes lessonLiving. For LIVING, lessonToLive is false, 0x200 is set
        // and lessonLiving is true, so the area is VISIBLE. For a null lesson each step yields
        // false, so it is GONE.
        if ((dirtyFlags & 0x42L) != 0) {
            if (!lessonToLive) {
                contentShown = lessonLiving;
            }
            if ((dirtyFlags & 0x42L) != 0) {
                if (contentShown) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            contentVisibility = contentShown ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // 0x48 means lessonInfo changed or there was a full invalidation, and the header model
        // goes straight to the title bar.
        if ((dirtyFlags & 0x48L) != 0) {
            this.titleBar.setViewModel(lessonInfo);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The same image URL is loaded into both enshrineIcon and coverImage.
            BindingAdapters.loadPlaceholderImage(this.enshrineIcon, localFieldCourseImgUrl, 0);
            // Only hands the value to the include; its views update when executeBindingsOn runs at
            // the end of this pass.
            this.courseGeneral.setCourse(localFieldCourseGeneralCourseCreateBeanCourse);
            BindingAdapters.loadPlaceholderImage(this.coverImage, localFieldCourseImgUrl, 0);
            TextViewBindingAdapter.setDrawableLeft(this.collectText, localFieldCourseEnshrineShowCollectTextAndroidDatabindingViewDataBindingSafeUnboxCourseIsEnshrineCollectTextGetDrawableCollectTextJavaLangAnnotationAnnotationLiveDrawableLiveIcCollectedCollectTextJavaLangAnnotationAnnotationLiveDrawableLiveIcNotCollected);
            TextViewBindingAdapter.setText(this.collectText, localFieldCourseEnshrineShow);
            TextViewBindingAdapter.setText(this.priceText, localFieldCourseGetPriceShow);
            TextViewBindingAdapter.setText(this.titleText, localFieldCourseCourseTitle);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // One handler instance serves all three views and passes the tapped View to the
            // callback.
            this.contentLayout.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxClickListener);
            this.collectText.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxClickListener);
            this.shareButton.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxClickListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Written only in lesson passes, so the initial value of contentVisibility never
            // reaches the view.
            this.contentLayout.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.statusText, localFieldLessonCourseTitleShow);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // 0x60 means shareText changed or there was a full invalidation. The share button
            // shows the text as given, including null.
            TextViewBindingAdapter.setText(this.shareButton, shareText);
        }
        // Runs on every pass after the include inputs are set, so the title bar and the course
        // summary apply them in this same pass.
        executeBindingsOn(titleBar);
        executeBindingsOn(courseGeneral);
    }
    @NonNull
    public static LiveActivityLiveVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveActivityLiveVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent given, inflation goes through DataBindingUtil, which builds this binding
        // for the layout.
        return (LiveActivityLiveVideoDetailBinding) android.databinding.DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.live_activity_live_video_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LiveActivityLiveVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveActivityLiveVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the root tag in bind.
        return bind(inflater.inflate(com.prinetra.university.R.layout.live_activity_live_video_detail, null, false), bindingComponent);
    }
    @NonNull
    public static LiveActivityLiveVideoDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveActivityLiveVideoDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag, and any other view throws a
        // RuntimeException.
        if (!"layout/live_activity_live_video_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveActivityLiveVideoDetailBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar, the only observed field, so every other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0, the data binding id for all properties, sets bit 0x1 so that
            // hasPendingBindings reports true. It then returns true to report the change as
            // relevant; other field ids are ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public static class VideoDetailClickHandler implements android.view.View.OnClickListener {
        private ClickCallback value;
        public VideoDetailClickHandler setTarget(ClickCallback value) {
            this.value = value;
            // Returns null for a null callback so the result can clear a listener directly.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Only reached after setTarget got a non-null callback, because that is the only case
            // in which the handler is installed.
            this.value.onClick(arg0);
        }
    }
}
