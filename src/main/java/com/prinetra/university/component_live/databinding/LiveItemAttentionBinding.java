/*
 * Binds one attention list item from a ClickCallback and a LiveMyAttentionBean, which come in
 * through setListener and setAttention or through setVariable. Each setter stores its value, sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings later copies and clears those bits
 * and updates only the views whose inputs changed. The bean supplies the count and teacher-name
 * texts. The callback is wrapped in one reusable AttentionClickListener that goes on three views.
 * The static inflate and bind methods build the object from the live_item_attention layout, and
 * the constructor marks everything dirty so the first pass fills every view.
 */
package com.prinetra.university.component_live.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

public class LiveItemAttentionBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have no binding expression are found by resource id, and the value is their slot
     * in the array that mapBindings returns. So iv_head ends up in slot 5 and tv_start_learn in
     * slot 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.iv_head, 5);
        sViewsWithIds.put(com.prinetra.university.component_live.R.id.tv_start_learn, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout attentionLayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivHead;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlAttention;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAttentionAction;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCount;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvStartLearn;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTeacherName;
    // variables
    @android.support.annotation.Nullable
    private com.prinetra.university.common_work.binding.ClickCallback listener;
    /**
     * Both variables may be null: a null listener removes the click handlers on the next pass, and
     * a null attention sends null to both texts.
     */
    @android.support.annotation.Nullable
    private com.prinetra.university.component_live.bean.LiveMyAttentionBean attention;
    // listeners
    private AttentionClickListener clickListener;

    // Listener Stub Implementations
    public static class AttentionClickListener implements android.view.View.OnClickListener{
        private com.prinetra.university.common_work.binding.ClickCallback listener;

        /**
         * Rewires this one instance to the newest callback and returns it, so executeBindings can
         * keep reusing the same object.
         */
        public AttentionClickListener withListener(com.prinetra.university.common_work.binding.ClickCallback listener) {
            this.listener = listener;
            // Returning null for a null callback means the caller installs no handler, rather than
            // one whose onClick would dereference null.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view as is, so one callback can tell the three views apart by
            // the view it receives.
            this.listener.onClick(arg0);
        }
    }
    // runtime flag
    // 1: listener
    // 2: attention
    private long mDirtyFlags = -1;

    /**
     * Each view is cast from a fixed slot in the mapped array, so if a view type or slot in the
     * layout changes, these casts fail with ClassCastException.
     */
    public LiveItemAttentionBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the bound views at 0 to 4 and the two id-mapped views at 5 and 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.attentionLayout = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed to find this view during mapping, so it is cleared here. ivHead
        // and tvStartLearn were found by id and are not touched.
        this.attentionLayout.setTag(null);
        this.ivHead = (android.widget.ImageView) bindings[5];
        this.rlAttention = (android.widget.RelativeLayout) bindings[4];
        this.rlAttention.setTag(null);
        this.tvAttentionAction = (android.widget.TextView) bindings[3];
        this.tvAttentionAction.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[2];
        this.tvCount.setTag(null);
        this.tvStartLearn = (android.widget.TextView) bindings[6];
        this.tvTeacherName = (android.widget.TextView) bindings[1];
        this.tvTeacherName.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Schedules the first executeBindings with every group dirty, so the views show the
        // initial null values before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is neither variable bit, but it lies inside both masks in executeBindings:
                // 0x5 for the listener and 0x6 for the attention. So the next pass rebinds
                // everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 10 are the same ones passed to notifyPropertyChanged in the setters. Any other
        // id returns false, which tells the caller this layout has no such variable.
        if (2 == variableId) {
            setListener((com.prinetra.university.common_work.binding.ClickCallback) variable);
        }
        else if (10 == variableId) {
            setAttention((com.prinetra.university.component_live.bean.LiveMyAttentionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@android.support.annotation.Nullable com.prinetra.university.common_work.binding.ClickCallback listener) {
        this.listener = listener;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a pass stays marked for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.prinetra.university.common_work.binding.ClickCallback getListener() {
        return listener;
    }
    public void setAttention(@android.support.annotation.Nullable com.prinetra.university.component_live.bean.LiveMyAttentionBean attention) {
        this.attention = attention;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.prinetra.university.component_live.bean.LiveMyAttentionBean getAttention() {
        return attention;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setter that runs after this
            // point schedules a fresh pass instead of being swallowed by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinetra.university.common_work.binding.ClickCallback listener = this.listener;
        com.prinetra.university.component_live.bean.LiveMyAttentionBean attention = this.attention;
        java.lang.String attentionCountShow = null;
        AttentionClickListener clickListener = null;
        java.lang.String attentionTeacher_name = null;

        // Example: after only setListener the flags are 0x1. 0x1 & 0x5 is nonzero and 0x1 & 0x6 is
        // zero, so only the click handlers are rebuilt and the texts stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {

            if (listener != null) {
                // read listener == null ? null : listener::onClick
                if (this.clickListener == null) {
                    this.clickListener = new AttentionClickListener();
                }
                clickListener = this.clickListener.withListener(listener);
            }
        }

        // The count comes from getCountShow and the name from getTeacher_name. With a null
        // attention both stay null.
        if ((dirtyFlags & 0x6L) != 0) {

            if (attention != null) {
                // read attention.getCountShow()
                attentionCountShow = attention.getCountShow();
                // read attention.teacher_name
                attentionTeacher_name = attention.getTeacher_name();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // If listener is null, clickListener is still null here, so all three views lose their
            // click handlers.
            this.attentionLayout.setOnClickListener(clickListener);
            this.rlAttention.setOnClickListener(clickListener);
            this.tvAttentionAction.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvCount, attentionCountShow);
            TextViewBindingAdapter.setText(this.tvTeacherName, attentionTeacher_name);
        }
    }
    @android.support.annotation.NonNull
    public static LiveItemAttentionBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static LiveItemAttentionBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies here
        // too.
        return bind(inflater.inflate(com.prinetra.university.R.layout.live_item_attention, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static LiveItemAttentionBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static LiveItemAttentionBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and returns the binding it associates
        // with this layout.
        return android.databinding.DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.live_item_attention, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static LiveItemAttentionBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static LiveItemAttentionBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of live_item_attention carries this tag. Any other view is rejected with a
        // RuntimeException that names the tag it has, before any cast happens.
        if (!"layout/live_item_attention_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveItemAttentionBinding(bindingComponent, view);
    }
}
