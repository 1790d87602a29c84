/*
 * Binds a lesson row: a row layout and four TextViews for status, extra text, title and time,
 * filled from a LessonBean and a separate timeShow string. Row clicks go to a ClickCallback. Each
 * setter sets its own bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and updates only the views tied to those bits. No observable
 * fields are watched, so only the setters and invalidateAll start a rebind.
 */
package com.prinetra.university.component_live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.R;
import com.prinetra.university.common_work.ui.BindingAdapters;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.component_live.bean.LessonBean;

@SuppressWarnings("unchecked")
public class LiveItemLessonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is the listener, bit 2 timeShow, bit 4 the lesson and bit 8 a full invalidation. The
     * starting value -1 makes the first pass update everything.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvStatus;
    @NonNull
    private final TextView tvExtra;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvTime;

    public LiveItemLessonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observed fields, which is why onFieldChange has no case to handle and
        // always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag((Object)null);
        tvStatus = (TextView)bindings[1];
        tvStatus.setTag((Object)null);
        tvExtra = (TextView)bindings[2];
        tvExtra.setTag((Object)null);
        tvTitle = (TextView)bindings[3];
        tvTitle.setTag((Object)null);
        tvTime = (TextView)bindings[4];
        tvTime.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 matches all three masks used in executeBindings (9, 12 and 10).
            mDirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 2, 30 or 16 returns false, which tells the caller this layout does not
        // use that variable.
        if (2 == variableId) {
            setListener((ClickCallback) variable);
        } else if (30 == variableId) {
            setTimeShow((String) variable);
        } else if (16 == variableId) {
            setLesson((LessonBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setListener(@Nullable ClickCallback listener) {
        mListener = listener;
        synchronized(this) {
            // Observers are notified and a rebind is requested; the view changes themselves happen
            // in executeBindings.
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ClickCallback getListener() {
        return mListener;
    }

    public void setTimeShow(@Nullable String timeShow) {
        mTimeShow = timeShow;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public String getTimeShow() {
        return mTimeShow;
    }

    public void setLesson(@Nullable LessonBean lesson) {
        mLesson = lesson;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Nullable
    public LessonBean getLesson() {
        return mLesson;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and reset under the lock. A setter that runs during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Boolean lessonIs_last_record = null;
        String lessonCourse_title = null;
        String lessonStatus_name_out = null;
        ClickCallback listener = mListener;
        String timeShow = mTimeShow;
        LessonClickListener listenerOnClickAndroidViewViewOnClickListener = null;
        String lessonStatusTimeShow = null;
        LessonBean lesson = mLesson;
        // Mask 9 covers bits 1 and 8. For example, setTimeShow alone gives flags 2, and 2 & 9 = 0,
        // so the click listener is left as it is.
        if ((dirtyFlags & 9L) != 0L && listener != null) {
            LessonClickListener tmpListenerOnClickAndroidViewViewOnClickListener = mOnClickListener;
            if (mOnClickListener == null) {
                tmpListenerOnClickAndroidViewViewOnClickListener = new LessonClickListener();
                mOnClickListener = tmpListenerOnClickAndroidViewViewOnClickListener;
            }

            listenerOnClickAndroidViewViewOnClickListener = tmpListenerOnClickAndroidViewViewOnClickListener.setListener(listener);
        }

        // Mask 12 covers bits 4 and 8. A null lesson leaves all four values null, so the texts are
        // cleared.
        if ((dirtyFlags & 12L) != 0L && lesson != null) {
            lessonIs_last_record = lesson.getIs_last_record();
            lessonCourse_title = lesson.getCourse_title();
            lessonStatus_name_out = lesson.getStatus_name_out();
            lessonStatusTimeShow = lesson.getStatusTimeShow();
        }

        if ((dirtyFlags & 9L) != 0L) {
            rootLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 12L) != 0L) {
            // is_last_record sets the selected state of all four text views, and null unboxes to
            // false. tvExtra takes its selection from the lesson but its text from timeShow, so
            // the two are updated under different bits.
            BindingAdapters.setHtjySelected(tvStatus, safeUnbox(lessonIs_last_record));
            TextViewBindingAdapter.setText(tvStatus, lessonStatus_name_out);
            BindingAdapters.setHtjySelected(tvExtra, safeUnbox(lessonIs_last_record));
            BindingAdapters.setHtjySelected(tvTitle, safeUnbox(lessonIs_last_record));
            TextViewBindingAdapter.setText(tvTitle, lessonCourse_title);
            BindingAdapters.setHtjySelected(tvTime, safeUnbox(lessonIs_last_record));
            TextViewBindingAdapter.setText(tvTime, lessonStatusTimeShow);
        }

        // Mask 10 covers bits 2 and 8. For example, setLesson alone gives flags 4, and 4 & 10 = 0,
        // so tvExtra keeps its current text.
        if ((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(tvExtra, timeShow);
        }
    }

    @NonNull
    public static LiveItemLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveItemLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LiveItemLessonBinding) DataBindingUtil.inflate(inflater, R.layout.live_item_lesson, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LiveItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveItemLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.live_item_lesson, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static LiveItemLessonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveItemLessonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag; any other view throws.
        if (!"layout/live_item_lesson_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LiveItemLessonBinding(bindingComponent, view);
        }
    }

    static {
        // With no include or id tables, all five views are found through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Nullable
    private ClickCallback mListener;
    @Nullable
    private String mTimeShow;
    @Nullable
    private LessonBean mLesson;
    /**
     * Created on the first pass that has a listener, then reused and pointed at whichever callback
     * is current.
     */
    private LessonClickListener mOnClickListener;

    public static class LessonClickListener implements View.OnClickListener {
        private ClickCallback mListener;

        public LiveItemLessonBinding.LessonClickListener setListener(ClickCallback value) {
            mListener = value;
            // A null callback yields null, so no listener is attached that would call a null
            // callback.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // This is only reached after a non-null callback was set, because a null callback is
            // never attached.
            mListener.onClick(arg0);
        }

        public LessonClickListener() {
        }
    }
}
