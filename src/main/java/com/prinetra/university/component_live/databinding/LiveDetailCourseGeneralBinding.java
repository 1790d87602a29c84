/*
 * Keeps a course summary panel in step with a CourseGeneralBindBean. The panel shows the teacher
 * name, the update time, period and total labels, and a concernButton whose text, selected state
 * and click handler come from three of the bean's observable fields. A fourth field holds the
 * CourseBean, which supplies the other labels. Setting the course, or a change in any of those
 * fields, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the bits, re-registers listeners on the current bean's fields, reads their values and rewrites
 * only the views whose bits were set. The static inflate and bind methods build an instance for
 * the live_detail_course_general layout, and CommonClickListener relays concernButton clicks to
 * the bean's callback.
 */
package com.prinetra.university.component_live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.ui.BindingAdapters;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.CourseBean;
import com.prinetra.university.component_live.viewbean.CourseGeneralBindBean;

public class LiveDetailCourseGeneralBinding extends ViewDataBinding {
    /**
     * Both tables are null, as set in the static block, because the layout has no included layouts
     * and no views mapped only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every read and write happens under synchronized(this). executeBindings takes the value and
     * clears it in one step, so a change that arrives during binding leaves bits for the next
     * pass.
     */
    private long mDirtyFlags;
    @Nullable
    private CourseGeneralBindBean course;
    @NonNull
    private final FrameLayout container;
    /**
     * Created on the first bind that has a non-null callback and reused afterwards; only its
     * handler is swapped.
     */
    private LiveDetailCourseGeneralBinding.CommonClickListener mCourseCommonClick;
    @NonNull
    private final TextView teacherName;
    @NonNull
    private final TextView updateTime;
    @NonNull
    private final TextView periodText;
    @NonNull
    private final TextView totalText;
    @NonNull
    private final TextView concernButton;

    public LiveDetailCourseGeneralBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable fields watched, which matches local ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // -1 marks every bit dirty until invalidateAll below narrows the value to the full-rebind
        // bit.
        this.mDirtyFlags = -1L;
        // The layout has six bound views, held in slots 0 to 5; no include or id tables are
        // needed.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (FrameLayout)bindings[0];
        // The slot tags are needed only for mapping, so each view's tag is left unset afterwards.
        this.container.setTag(null);
        this.teacherName = (TextView)bindings[1];
        this.teacherName.setTag(null);
        this.updateTime = (TextView)bindings[2];
        this.updateTime.setTag(null);
        this.periodText = (TextView)bindings[3];
        this.periodText.setTag(null);
        this.totalText = (TextView)bindings[4];
        this.totalText.setTag(null);
        this.concernButton = (TextView)bindings[5];
        this.concernButton.setTag(null);
        this.setRootTag(root);
        // Schedules the first bind, so the views are written even before setCourse is called.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Bit 32 is part of every mask in executeBindings, so
            // all views are rewritten anyway.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the variable id for course. Any other id returns false, which tells the caller the
        // variable was not taken.
        if (9 == variableId) {
            this.setCourse((CourseGeneralBindBean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setCourse(@Nullable CourseGeneralBindBean CourseVariable) {
        this.course = CourseVariable;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        // Notifies observers of property 9 and then schedules a rebind. Bit 16 reruns every group
        // in executeBindings, because each field is now read from the new bean.
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public CourseGeneralBindBean getCourse() {
        return this.course;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration. Returning
        // true schedules a rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeConcernShow((ObservableField)object, fieldId);
            case 1:
                return this.onChangeConcernStatus((ObservableField)object, fieldId);
            case 2:
                return this.onChangeCommonClick((ObservableField)object, fieldId);
            case 3:
                return this.onChangeCourseBean((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeConcernShow(ObservableField<String> ConcernShow, int fieldId) {
        // fieldId 0 means the whole value of the field changed. Any other id is ignored and causes
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeConcernStatus(ObservableField<Boolean> ConcernStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeCommonClick(ObservableField<ClickCallback> CommonClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeCourseBean(ObservableField<CourseBean> CourseBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String courseTeacherName = null;
        int courseTotalNum = 0;
        String courseUpdateTimeShow = null;
        String courseTotalShow = null;
        int periodTextVisibility = 0;
        boolean concernSelected = false;
        String concernText = null;
        int totalTextVisibility = 0;
        String coursePeriodShow = null;
        int coursePeriodNum = 0;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them under the lock, so the work below runs
            // without holding it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CourseGeneralBindBean course = this.course;
        ClickCallback commonClickValue;
        CommonClickListener commonClickListener = null;
        ObservableField CourseBeanValue;
        boolean hasTotal;
        boolean hasPeriod;
        // bits 1/2/4/8: concernShow, concernStatus, commonClick, courseBean changed; 16: course set; 32: full rebind
        if ((dirtyFlags & 63L) != 0L) {
            // 49 = 32|16|1, so this group reruns when concernShow changed, when the course was
            // replaced, or on a full rebind.
            if ((dirtyFlags & 49L) != 0L) {
                CourseBeanValue = course != null?course.concernShow:null;
                // Moves listener slot 0 onto the current bean's field, so changes in a replaced
                // bean's field no longer reach this binding. A null field unregisters the slot.
                this.updateRegistration(0, CourseBeanValue);
                if (CourseBeanValue != null) {
                    concernText = (String)CourseBeanValue.get();
                }
            }

            // 50 = 32|16|2. safeUnbox turns a missing field or a null value into false, so the
            // button then shows as unselected.
            if ((dirtyFlags & 50L) != 0L) {
                CourseBeanValue = course != null?course.concernStatus:null;
                this.updateRegistration(1, CourseBeanValue);
                concernSelected = safeUnbox((Boolean)(CourseBeanValue != null?CourseBeanValue.get():null));
            }

            // 52 = 32|16|4. With no callback, commonClickListener stays null and the click
            // listener is cleared further down.
            if ((dirtyFlags & 52L) != 0L) {
                CourseBeanValue = course != null?course.commonClick:null;
                this.updateRegistration(2, CourseBeanValue);
                commonClickValue = CourseBeanValue != null?(ClickCallback)CourseBeanValue.get():null;
                if (commonClickValue != null) {
                    if (this.mCourseCommonClick == null) {
                        this.mCourseCommonClick = new CommonClickListener();
                    }

                    commonClickListener = this.mCourseCommonClick.withHandler(commonClickValue);
                }
            }

            // 56 = 32|16|8. With no courseBean, the strings stay null and both counts stay 0, so
            // both labels end up hidden.
            if ((dirtyFlags & 56L) != 0L) {
                CourseBeanValue = course != null?course.courseBean:null;
                this.updateRegistration(3, CourseBeanValue);
                CourseBean courseCourseBean = CourseBeanValue != null?(CourseBean)CourseBeanValue.get():null;
                if (courseCourseBean != null) {
                        courseTeacherName = courseCourseBean.getC_teacher_name_complete_2();
                        courseTotalNum = courseCourseBean.getTotalNum();
                        coursePeriodShow = courseCourseBean.getPeriodShow();
                        courseTotalShow = courseCourseBean.getTotalShow();
                        coursePeriodNum = courseCourseBean.getPeriodNum();
                        courseUpdateTimeShow = courseCourseBean.getUpdate_time_show();
                }

                hasTotal = courseTotalNum > 0;
                hasPeriod = coursePeriodNum > 0;
                if ((dirtyFlags & 56L) != 0L) {
                    if (hasTotal) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                if ((dirtyFlags & 56L) != 0L) {
                    if (hasPeriod) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                // Example: totalNum 3 and periodNum 0 give totalTextVisibility 0 (VISIBLE) and
                // periodTextVisibility 8 (GONE).
                periodTextVisibility = hasPeriod?0:8;
                totalTextVisibility = hasTotal?0:8;
            }
        }

        // These views are written under the same mask as the group that filled the locals, so
        // their values are current here.
        if ((dirtyFlags & 56L) != 0L) {
            TextViewBindingAdapter.setText(this.teacherName, courseTeacherName);
            TextViewBindingAdapter.setText(this.updateTime, courseUpdateTimeShow);
            TextViewBindingAdapter.setText(this.periodText, coursePeriodShow);
            this.periodText.setVisibility(periodTextVisibility);
            TextViewBindingAdapter.setText(this.totalText, courseTotalShow);
            this.totalText.setVisibility(totalTextVisibility);
        }

        // Each of the concernButton's three properties is applied on its own, under the mask that
        // computed its value.
        if ((dirtyFlags & 50L) != 0L) {
            BindingAdapters.setHtjySelected(this.concernButton, concernSelected);
        }

        if ((dirtyFlags & 52L) != 0L) {
            this.concernButton.setOnClickListener(commonClickListener);
        }

        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(this.concernButton, concernText);
        }

    }

    @NonNull
    public static LiveDetailCourseGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveDetailCourseGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LiveDetailCourseGeneralBinding)DataBindingUtil.inflate(inflater, R.layout.live_detail_course_general, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LiveDetailCourseGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveDetailCourseGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent. bind then checks the layout tag on the root view.
        return bind(inflater.inflate(R.layout.live_detail_course_general, null, false), bindingComponent);
    }

    @NonNull
    public static LiveDetailCourseGeneralBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveDetailCourseGeneralBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag written for this layout identifies the root view. Any other view is rejected
        // with a RuntimeException that names the tag found.
        if("layout/live_detail_course_general_0".equals(view.getTag())) {
            return new LiveDetailCourseGeneralBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // Forwards clicks to the bound callback; withHandler returns null for a null callback so no listener is set.
    public static class CommonClickListener implements View.OnClickListener {
        private ClickCallback handler;

        public LiveDetailCourseGeneralBinding.CommonClickListener withHandler(ClickCallback handler) {
            this.handler = handler;
            return handler == null?null:this;
        }

        @Override
        public void onClick(View view) {
            // executeBindings installs this listener only after withHandler has received a
            // non-null callback.
            this.handler.onClick(view);
        }
    }
}
