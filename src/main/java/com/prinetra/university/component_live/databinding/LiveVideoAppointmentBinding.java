/*
 * Binds a live lesson appointment screen from four inputs. An Integer position picks which panels
 * are visible, a ClickCallback serves the appointment button, a LessonIMBean supplies title and
 * date texts, and a notice string fills one text view. Each setter stores its value, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings then copies and clears the bits, derives
 * values only for the groups whose bits are set, and applies them. One position pass computes five
 * visibilities from a single unboxed int. The constructor marks all groups dirty, and the static
 * inflate and bind methods build the object from the live_fragment_live_video_appointment layout.
 */
package com.prinetra.university.component_live.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

public class LiveVideoAppointmentBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_countdown_start and iv_answerlink have no expressions, so they are found by id and placed
     * in slots 11 and 12 of the mapped array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.tv_countdown_start, 11);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.iv_answerlink, 12);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivAnswerLink;
    /**
     * The private views are held for executeBindings. The public ones can also be reached and
     * changed by callers directly.
     */
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout layoutWaiting;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAppointment;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCountdownStart;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDate;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvDateShow;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout layoutAction;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvNotice;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout layoutCountdown;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCourseTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvLiveStatus;
    // variables
    @android.support.annotation.Nullable
    private java.lang.Integer position;
    @android.support.annotation.Nullable
    private com.prinetra.university.common_work.binding.ClickCallback listener;
    /**
     * lesso feeds two title views and two date views, so one setLesso call updates four texts at
     * once.
     */
    @android.support.annotation.Nullable
    private com.prinetra.university.component_live.bean.LessonIMBean lesso;
    @android.support.annotation.Nullable
    private java.lang.String notice;
    // listeners
    private AppointmentClickListener clickListener;

    // Listener Stub Implementations
    public static class AppointmentClickListener implements android.view.View.OnClickListener{
        private com.prinetra.university.common_work.binding.ClickCallback listener;

        public AppointmentClickListener withListener(com.prinetra.university.common_work.binding.ClickCallback listener) {
            this.listener = listener;
            // A null callback yields null, so no handler is installed that would dereference null
            // in onClick.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the callback.
            this.listener.onClick(arg0);
        }
    }
    // runtime flag
    // 1: position
    // 2: listener
    // 4: lesso
    // 8: notice
    private long mDirtyFlags = -1;

    public LiveVideoAppointmentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: 0 to 10 are bound views and 11 and 12 come from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivAnswerLink = (android.widget.ImageView) bindings[12];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The binding tag was only needed for mapping, so it is cleared. Views found by id, such
        // as tvCountdownStart, keep theirs.
        this.rootLayout.setTag(null);
        this.layoutWaiting = (android.widget.LinearLayout) bindings[1];
        this.layoutWaiting.setTag(null);
        this.tvAppointment = (android.widget.TextView) bindings[5];
        this.tvAppointment.setTag(null);
        this.tvCountdownStart = (android.widget.TextView) bindings[11];
        this.tvDate = (android.widget.TextView) bindings[10];
        this.tvDate.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvDateShow = (android.widget.TextView) bindings[3];
        this.tvDateShow.setTag(null);
        this.layoutAction = (android.widget.RelativeLayout) bindings[6];
        this.layoutAction.setTag(null);
        this.tvNotice = (android.widget.TextView) bindings[7];
        this.tvNotice.setTag(null);
        this.layoutCountdown = (android.widget.LinearLayout) bindings[8];
        this.layoutCountdown.setTag(null);
        this.tvCourseTitle = (android.widget.TextView) bindings[9];
        this.tvCourseTitle.setTag(null);
        this.tvLiveStatus = (android.widget.TextView) bindings[4];
        this.tvLiveStatus.setTag(null);
        setRootTag(root);
        // Marks every group dirty and schedules the first pass, so the visibilities are set even
        // before a position is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies above the four variable bits and is inside every mask in
                // executeBindings (0x11, 0x12, 0x14 and 0x18), so all four groups rebind.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match those passed to notifyPropertyChanged: 41 position, 2 listener, 10 lesso, 26
        // notice. Any other id returns false.
        if (41 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setListener((com.prinetra.university.common_work.binding.ClickCallback) variable);
        }
        else if (10 == variableId) {
            setLesso((com.prinetra.university.component_live.bean.LessonIMBean) variable);
        }
        else if (26 == variableId) {
            setNotice((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@android.support.annotation.Nullable java.lang.Integer position) {
        this.position = position;
        synchronized(this) {
            // Each setter sets its bit under the lock that executeBindings uses to take and clear
            // the flags, so an update that arrives during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public java.lang.Integer getPosition() {
        return position;
    }
    public void setListener(@android.support.annotation.Nullable com.prinetra.university.common_work.binding.ClickCallback listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.prinetra.university.common_work.binding.ClickCallback getListener() {
        return listener;
    }
    public void setLesso(@android.support.annotation.Nullable com.prinetra.university.component_live.bean.LessonIMBean lesso) {
        this.lesso = lesso;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.prinetra.university.component_live.bean.LessonIMBean getLesso() {
        return lesso;
    }
    public void setNotice(@android.support.annotation.Nullable java.lang.String notice) {
        this.notice = notice;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public java.lang.String getNotice() {
        return notice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step lets setters that run afterwards
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        com.prinetra.university.common_work.binding.ClickCallback listener = this.listener;
        com.prinetra.university.component_live.bean.LessonIMBean lesso = this.lesso;
        java.lang.String notice = this.notice;
        int liveStatusVisibility = 0;
        int layoutWaitingVisibility = 0;
        int tvAppointmentVisibility = 0;
        int layoutActionVisibility = 0;
        int layoutCountdownVisibility = 0;
        AppointmentClickListener clickListener = null;
        java.lang.String lessoCourse_title = null;
        com.prinetra.university.component_live.bean.CourseBean lessoCourse_info = null;
        java.lang.String lessoCourse_infoDateShowLive = null;

        // Runs when position changed or all groups are invalid. safeUnbox turns a null position
        // into 0, which matches none of 1 to 4.
        if ((dirtyFlags & 0x11L) != 0) {
                // read safeUnbox(position)
                int positionValue = safeUnbox(position);
                // The five comparisons are each computed once and shared by the visibility lines
                // below.
                boolean positionEqualsInt1 = positionValue == 1;
                boolean positionNotEqualsInt3 = positionValue != 3;
                boolean positionEqualsInt2 = positionValue == 2;
                boolean positionEqualsInt3 = positionValue == 3;
                boolean positionEqualsInt4 = positionValue == 4;
            // This test repeats the outer mask, so it always holds here. Each block sets one of
            // two bits in the local copy to record which way a comparison went, and that copy is
            // dropped when the method returns.
            if((dirtyFlags & 0x11L) != 0) {
                if(positionEqualsInt1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(positionEqualsInt2) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(positionEqualsInt3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(positionEqualsInt4) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(positionNotEqualsInt3) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // Example: position 2 shows tvAppointment and layoutWaiting and hides the rest. 3
            // shows only layoutAction. 4 shows layoutWaiting and layoutCountdown. 1 shows
            // tvLiveStatus and layoutWaiting. Null or 0 shows only layoutWaiting.
            liveStatusVisibility = ((positionEqualsInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // layoutWaiting tests != 3, so it is visible for every position except 3, unlike the
            // four panels that need an exact match.
            layoutWaitingVisibility = ((positionNotEqualsInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            tvAppointmentVisibility = ((positionEqualsInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            layoutActionVisibility = ((positionEqualsInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            layoutCountdownVisibility = ((positionEqualsInt4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x12L) != 0) {

            // With a null listener clickListener stays null, which later clears the handler on
            // tvAppointment.
            if (listener != null) {
                // read listener == null ? null : listener::onClick
                if (this.clickListener == null) {
                    this.clickListener = new AppointmentClickListener();
                }
                // One AppointmentClickListener per binding is created lazily and rewired on each
                // pass, so rebinding does not allocate.
                clickListener = this.clickListener.withListener(listener);
            }
        }

        // Runs when lesso changed or all are invalid. If lesso is null, course_info also stays
        // null, and all four texts receive null.
        if ((dirtyFlags & 0x14L) != 0) {

            if (lesso != null) {
                // read lesso.course_title
                lessoCourse_title = lesso.getCourse_title();
                // read lesso.course_info
                lessoCourse_info = lesso.getCourse_info();
            }

                // This check sits outside the lesso test, so it covers both a null lesso and a
                // lesso whose course_info is null. Either way the date text is null.
                if (lessoCourse_info != null) {
                    // read lesso.course_info.getDateShowLive()
                    lessoCourse_infoDateShowLive = lessoCourse_info.getDateShowLive();
                }
        }
        // tvAppointment takes its visibility from position and its click handler from listener in
        // separate groups, so changing one leaves the other as it was.
        if ((dirtyFlags & 0x11L) != 0) {

            this.layoutWaiting.setVisibility(layoutWaitingVisibility);
            this.layoutAction.setVisibility(layoutActionVisibility);
            this.layoutCountdown.setVisibility(layoutCountdownVisibility);
            this.tvAppointment.setVisibility(tvAppointmentVisibility);
            this.tvLiveStatus.setVisibility(liveStatusVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.tvAppointment.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The same title goes to tvTitle and tvCourseTitle, and the same date to tvDateShow
            // and tvDate, so the panels that position switches between show matching text.
            TextViewBindingAdapter.setText(this.tvTitle, lessoCourse_title);
            TextViewBindingAdapter.setText(this.tvDateShow, lessoCourse_infoDateShowLive);
            TextViewBindingAdapter.setText(this.tvDate, lessoCourse_infoDateShowLive);
            TextViewBindingAdapter.setText(this.tvCourseTitle, lessoCourse_title);
        }
        // Example: after only setNotice the flags are 0x8. Only 0x8 & 0x18 is nonzero, so tvNotice
        // is the only view updated.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.tvNotice, notice);
        }
    }
    @android.support.annotation.NonNull
    public static LiveVideoAppointmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static LiveVideoAppointmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check also guards
        // this path.
        return bind(inflater.inflate(com.prinetra.university.R.layout.live_fragment_live_video_appointment, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static LiveVideoAppointmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static LiveVideoAppointmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and returns the binding it associates
        // with this layout.
        return android.databinding.DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.live_fragment_live_video_appointment, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static LiveVideoAppointmentBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static LiveVideoAppointmentBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag. Any other view is rejected with a
        // RuntimeException before the constructor casts anything.
        if (!"layout/live_fragment_live_video_appointment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveVideoAppointmentBinding(bindingComponent, view);
    }
}
