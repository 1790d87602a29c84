/*
 * Fills four text views from a LessonIMBean held in a LessonIMGeneralBindBean and drives
 * concernButton's text, selected state and click listener from three other fields of that bean.
 * Each of the four bean fields is an ObservableField. executeBindings registers a listener on each
 * under local ids 0 to 3, and a later set on any of them reaches onFieldChange, which marks one
 * dirty bit so only the views depending on that field are rewritten. Setting a new bean marks bit
 * 0x10 and invalidateAll marks bit 0x20, and either one refreshes every view.
 */
package com.prinetra.university.component_live.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.viewbean.LessonIMGeneralBindBean;

public class LiveDetailLessonGeneralBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView teacherName;
    @NonNull
    private final android.widget.TextView updateTime;
    @NonNull
    private final android.widget.TextView periodText;
    @NonNull
    private final android.widget.TextView playText;
    @NonNull
    private final android.widget.TextView concernButton;
    // variables
    @Nullable
    private LessonIMGeneralBindBean mViewBean;
    /**
     * Created on the first non-null callback and then reused with its callback replaced on each
     * rebind, so the button keeps one listener object across updates.
     */
    private ClickListener mCommonOnClick;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LiveDetailLessonGeneralBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 tells the base class how many observable fields this binding can watch, matching
        // the local ids 0 to 3 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.teacherName = (android.widget.TextView) bindings[1];
        this.teacherName.setTag(null);
        this.updateTime = (android.widget.TextView) bindings[2];
        this.updateTime.setTag(null);
        this.periodText = (android.widget.TextView) bindings[3];
        this.periodText.setTag(null);
        this.playText = (android.widget.TextView) bindings[4];
        this.playText.setTag(null);
        this.concernButton = (android.widget.TextView) bindings[5];
        this.concernButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit layout: 0x1 lessonIMBean, 0x2 concernStatus, 0x4 commonClick, 0x8 concernShow,
            // 0x10 a new view bean and 0x20 a full rebind; 0x20 lies in every mask executeBindings
            // tests, so all views refresh.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 is handled, the same id setViewBean passes to notifyPropertyChanged; any
        // other id returns false.
        if (18 == variableId) {
            setViewBean((LessonIMGeneralBindBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewBean(@Nullable LessonIMGeneralBindBean ViewBean) {
        this.mViewBean = ViewBean;
        synchronized(this) {
            // Bit 0x10 is part of 0x31, 0x32, 0x34 and 0x38, so a new bean rereads all four fields
            // and moves each listener registration over to the new bean's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public LessonIMGeneralBindBean getViewBean() {
        return mViewBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration for that observable, so each case
        // maps one bean field to its own dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewBeanLessonIMBean((android.databinding.ObservableField<com.prinetra.university.component_live.bean.LessonIMBean>) object, fieldId);
            case 1 :
                return onChangeViewBeanConcernStatus((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewBeanCommonClick((android.databinding.ObservableField<com.prinetra.university.common_work.binding.ClickCallback>) object, fieldId);
            case 3 :
                return onChangeViewBeanConcernShow((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewBeanLessonIMBean(android.databinding.ObservableField<com.prinetra.university.component_live.bean.LessonIMBean> ViewBeanLessonIMBean, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set; returning true makes
        // the base class schedule a rebind, while false ignores the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewBeanConcernStatus(android.databinding.ObservableField<java.lang.Boolean> ViewBeanConcernStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewBeanCommonClick(android.databinding.ObservableField<com.prinetra.university.common_work.binding.ClickCallback> ViewBeanCommonClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewBeanConcernShow(android.databinding.ObservableField<java.lang.String> ViewBeanConcernShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewBeanLessonIMBeanPeriodShow = null;
        java.lang.String viewBeanLessonIMBeannTeacherNameComplete2 = null;
        java.lang.String viewBeanLessonIMBeanCourseInfoBofangShow = null;
        com.prinetra.university.component_live.bean.LessonIMBean viewBeanLessonIMBeanGet = null;
        java.lang.String viewBeanLessonIMBeanUpdateTimeShow = null;
        int viewBeanPeriodTextVisibleViewGONEViewVISIBLE = 0;
        boolean viewBeanConcernStatusGetValue = false;
        boolean viewBeanLessonIMBeanPeriodNumInt0Boolean0 = false;
        boolean viewBeanLessonIMBeanCourseInfoBofangNumInt0Boolean0 = false;
        java.lang.String viewBeanConcernShowGet = null;
        com.prinetra.university.component_live.bean.CourseBean viewBeanLessonIMBeanCourseInfo = null;
        int viewBeanLessonIMBeanCourseInfoBofangNum = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewBeanConcernStatus = null;
        com.prinetra.university.common_work.binding.ClickCallback viewBeanCommonClickGet = null;
        int viewBeanLessonIMBeanPeriodNum = 0;
        int viewBeanPlayTextVisibleViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<com.prinetra.university.common_work.binding.ClickCallback> viewBeanCommonClick = null;
        android.databinding.ObservableField<com.prinetra.university.component_live.bean.LessonIMBean> viewBeanLessonIMBean = null;
        android.databinding.ObservableField<java.lang.String> viewBeanConcernShow = null;
        ClickListener clickHandler = null;

        // Copies and clears the flags under the lock; a field set while the views are being
        // written marks a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the bean once so every group below works on the same instance.
        com.prinetra.university.component_live.viewbean.LessonIMGeneralBindBean viewBean = mViewBean;

        // 0x3f covers all six input bits, and each inner mask joins one field bit with 0x10 and
        // 0x20; for example, a set on concernShow gives 0x8, which passes only 0x38 and rewrites
        // just the button text.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewBean != null) {
                        // read viewBean.lessonIMBean
                        viewBeanLessonIMBean = viewBean.lessonIMBean;
                    }
                    // Registers a listener on this field under local id 0, or drops the old one
                    // when the field is null or a different instance, so only the current bean's
                    // field can reach onFieldChange.
                    updateRegistration(0, viewBeanLessonIMBean);

                    if (viewBeanLessonIMBean != null) {
                        viewBeanLessonIMBeanGet = viewBeanLessonIMBean.get();
                    }

                    // A null bean, field or value leaves all strings null and both counts at 0,
                    // which hides periodText and playText in the steps below.
                    if (viewBeanLessonIMBeanGet != null) {
                        // read periodShow, periodNum, c_teacher_name_complete_2, update_time_show, course_info
                        viewBeanLessonIMBeanPeriodShow = viewBeanLessonIMBeanGet.getPeriodShow();
                        viewBeanLessonIMBeanPeriodNum = viewBeanLessonIMBeanGet.getPeriodNum();
                        viewBeanLessonIMBeannTeacherNameComplete2 = viewBeanLessonIMBeanGet.getC_teacher_name_complete_2();
                        viewBeanLessonIMBeanUpdateTimeShow = viewBeanLessonIMBeanGet.getUpdate_time_show();
                        viewBeanLessonIMBeanCourseInfo = viewBeanLessonIMBeanGet.getCourse_info();
                    }

                // read (periodNum > 0)
                viewBeanLessonIMBeanPeriodNumInt0Boolean0 = viewBeanLessonIMBeanPeriodNum > 0;
                if((dirtyFlags & 0x31L) != 0) {
                    if((viewBeanLessonIMBeanPeriodNumInt0Boolean0)) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // With no course_info the play count stays 0, so playText is hidden and given null
                // text.
                if (viewBeanLessonIMBeanCourseInfo != null) {
                    // read course_info.bofangNum, course_info.bofangShow
                    viewBeanLessonIMBeanCourseInfoBofangNum = viewBeanLessonIMBeanCourseInfo.getBofangNum();
                    viewBeanLessonIMBeanCourseInfoBofangShow = viewBeanLessonIMBeanCourseInfo.getBofangShow();
                }

                // read (periodNum > 0) ? View.VISIBLE : View.GONE
                viewBeanPeriodTextVisibleViewGONEViewVISIBLE = ((viewBeanLessonIMBeanPeriodNumInt0Boolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (course_info.bofangNum > 0)
                viewBeanLessonIMBeanCourseInfoBofangNumInt0Boolean0 = viewBeanLessonIMBeanCourseInfoBofangNum > 0;
                // read (course_info.bofangNum > 0) ? View.VISIBLE : View.GONE
                viewBeanPlayTextVisibleViewGONEViewVISIBLE = ((viewBeanLessonIMBeanCourseInfoBofangNumInt0Boolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x31L) != 0) {
                    if((viewBeanLessonIMBeanCourseInfoBofangNumInt0Boolean0)) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // Runs when concernStatus changed or the bean was replaced or invalidated, and
            // re-registers local id 1 on the current field.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewBean != null) {
                        // read viewBean.concernStatus
                        viewBeanConcernStatus = viewBean.concernStatus;
                    }
                    updateRegistration(1, viewBeanConcernStatus);

                // safeUnbox turns a missing field or a null Boolean into false, so the button
                // stays unselected until a true value arrives.
                viewBeanConcernStatusGetValue = safeUnbox(viewBeanConcernStatus != null ? viewBeanConcernStatus.get() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewBean != null) {
                        // read viewBean.commonClick
                        viewBeanCommonClick = viewBean.commonClick;
                    }
                    updateRegistration(2, viewBeanCommonClick);

                    if (viewBeanCommonClick != null) {
                        viewBeanCommonClickGet = viewBeanCommonClick.get();
                    }
            // A null callback leaves clickHandler null, and the later setOnClickListener(null)
            // removes any listener installed on an earlier pass.
            if (viewBeanCommonClickGet != null) {
                if (mCommonOnClick == null) {
                    mCommonOnClick = new LiveDetailLessonGeneralBinding.ClickListener();
                }
                // setCommonClick returns the listener itself for a non-null callback; since the
                // listener object is shared, replacing the callback changes what an already
                // installed listener forwards to.
                clickHandler = mCommonOnClick.setCommonClick(viewBeanCommonClickGet);
            }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewBean != null) {
                        // read viewBean.concernShow
                        viewBeanConcernShow = viewBean.concernShow;
                    }
                    // Local id 3 routes later sets on concernShow to onChangeViewBeanConcernShow
                    // and so to dirty bit 0x8.
                    updateRegistration(3, viewBeanConcernShow);

                    if (viewBeanConcernShow != null) {
                        viewBeanConcernShowGet = viewBeanConcernShow.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.teacherName, viewBeanLessonIMBeannTeacherNameComplete2);
            TextViewBindingAdapter.setText(this.updateTime, viewBeanLessonIMBeanUpdateTimeShow);
            TextViewBindingAdapter.setText(this.periodText, viewBeanLessonIMBeanPeriodShow);
            this.periodText.setVisibility(viewBeanPeriodTextVisibleViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.playText, viewBeanLessonIMBeanCourseInfoBofangShow);
            this.playText.setVisibility(viewBeanPlayTextVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            com.prinetra.university.common_work.ui.BindingAdapters.setHtjySelected(this.concernButton, viewBeanConcernStatusGetValue);
        }
        // The listener is set again only when the callback field or the bean changed, so a set on
        // concernShow alone leaves the current listener in place.
        if ((dirtyFlags & 0x34L) != 0) {
            this.concernButton.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.concernButton, viewBeanConcernShowGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        /**
         * The callback that clicks are forwarded to; it is non-null whenever this listener is
         * installed, because setCommonClick returns null instead of the listener for a null
         * callback.
         */
        private com.prinetra.university.common_work.binding.ClickCallback value;
        public ClickListener setCommonClick(com.prinetra.university.common_work.binding.ClickCallback value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
    @NonNull
    public static LiveDetailLessonGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveDetailLessonGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LiveDetailLessonGeneralBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.live_detail_lesson_general, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LiveDetailLessonGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveDetailLessonGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root tag through bind before constructing
        // the binding.
        return bind(inflater.inflate(R.layout.live_detail_lesson_general, null, false), bindingComponent);
    }
    @NonNull
    public static LiveDetailLessonGeneralBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveDetailLessonGeneralBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view's tag is not this layout's marker, such as a view
        // from a different layout or one with no tag.
        if (!"layout/live_detail_lesson_general_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveDetailLessonGeneralBinding(bindingComponent, view);
    }

}
