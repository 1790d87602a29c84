/*
 * Keeps a tip layout's single text view in step with one string variable. setTip stores the
 * string, sets bit 0x1 under the object lock, notifies the property and requests a rebind.
 * executeBindings takes and clears the flags and writes the string into tipView. Instances come
 * from inflate or bind, and bind rejects a view whose root tag does not match this layout.
 */
package com.prinetra.university.component_live.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prinetra.university.R;

public class ImBubbleTipBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views are found by their binding tags and none by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout root;
    @NonNull
    private final android.widget.TextView tipView;
    // variables
    @Nullable
    private String tip;

    /**
     * mapBindings fills 2 slots: slot 0 is the root frame and slot 1 is the text view.
     * invalidateAll then sets the all-bit so the first pass writes the tip, even while it is still
     * null.
     */
    public ImBubbleTipBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.tipView = (android.widget.TextView) bindings[1];
        this.tipView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * This constant need to be fill when other properties invalidated.
     */
    private long dirtyFlags = -1;
    /**
     * 0x2 is the all-bit; the only mask, 0x3, covers both it and the tip bit.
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

    /**
     * Only id 39, the id setTip notifies, is accepted; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            setTip((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, so a later pass rewrites the text even if the same string is set again.
     */
    public void setTip(@Nullable String tip) {
        this.tip = tip;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public String getTip() {
        return tip;
    }

    /**
     * Example: after setTip("x"), the flags are 0x1 and 0x1 & 0x3 is non-zero, so the text is
     * written once and the flags read 0 afterwards. A null tip is passed straight to setText.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Initialize variables
        final String tip = this.tip;
        if ((dirtyFlags & 0x3L) != 0) {
            if (true) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tipView, tip);
            }
        }
    }
    @NonNull
    public static ImBubbleTipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImBubbleTipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ImBubbleTipBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.live_item_im_bubble_tip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ImBubbleTipBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImBubbleTipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.live_item_im_bubble_tip, null, false), bindingComponent);
    }
    @NonNull
    public static ImBubbleTipBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException when the root tag is not this layout's tag string, so a view from
     * another layout cannot be bound by mistake.
     */
    @NonNull
    public static ImBubbleTipBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/live_item_im_bubble_tip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImBubbleTipBinding(bindingComponent, view);
    }

    /**
     * Always false, because no observable fields are tracked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
