/*
 * Shows a notice bean's nums string in a single text view. setNotice stores the bean, sets bit 0x1
 * under the object lock, notifies the property and requests a rebind. executeBindings takes and
 * clears the flags and writes nums into numText, or null when no bean is set. Instances come from
 * inflate or bind, and bind rejects a view whose root tag does not match this layout.
 */
package com.prinetra.university.component_live.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prinetra.university.R;

public class ImNoticeNumBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views are found by binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout root;
    @NonNull
    private final android.widget.TextView numText;
    // variables
    @Nullable
    private com.prinetra.university.component_live.bean.IMNoticeBean notice;

    /**
     * mapBindings fills 2 slots (root frame and number text), clears their tags and attaches this
     * binding to the root. invalidateAll forces a first pass that writes null, because no bean is
     * set yet.
     */
    public ImNoticeNumBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.numText = (android.widget.TextView) bindings[1];
        this.numText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * This constant need to be fill when other properties invalidated.
     */
    private long dirtyFlags = -1;
    /**
     * Sets the all-bit 0x2, which the 0x3 mask in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setNotice((com.prinetra.university.component_live.bean.IMNoticeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the reference is stored. Changing nums on the same bean later shows nothing until
     * setNotice or invalidateAll marks the binding dirty again.
     */
    public void setNotice(@Nullable com.prinetra.university.component_live.bean.IMNoticeBean notice) {
        this.notice = notice;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Nullable
    public com.prinetra.university.component_live.bean.IMNoticeBean getNotice() {
        return notice;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter called during this pass
        // marks the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Initialize variables
        final com.prinetra.university.component_live.bean.IMNoticeBean notice = this.notice;
        // Initialize values
        String nums = null;
        // Example: after setNotice(bean), the flags are 0x1 and 0x1 & 0x3 is non-zero, so getNums
        // is read once; a null bean gives null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read notice.nums
            nums = (notice != null) ? notice.getNums() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (true) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.numText, nums);
            }
        }
    }
    @NonNull
    public static ImNoticeNumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImNoticeNumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ImNoticeNumBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.live_item_im_notice_num, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ImNoticeNumBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImNoticeNumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.live_item_im_notice_num, null, false), bindingComponent);
    }
    @NonNull
    public static ImNoticeNumBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root tag must equal this layout's tag string; any other view throws a RuntimeException
     * that shows the actual tag.
     */
    @NonNull
    public static ImNoticeNumBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/live_item_im_notice_num_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImNoticeNumBinding(bindingComponent, view);
    }

    /**
     * Always false, because no observable fields are tracked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
