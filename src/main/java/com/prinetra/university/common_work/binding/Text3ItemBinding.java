/*
 * Wraps layout common_item_text_3 in a binding with no variables, mapping only its root
 * FrameLayout. The constructor maps that view, tags the root with this binding and calls
 * invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings reads and clears the
 * flags under the lock and updates no view. Its only effect is that hasPendingBindings becomes
 * false. Every static inflate and bind factory ends in the constructor.
 */
package com.prinetra.university.common_work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prinetra.university.R;

public class Text3ItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final FrameLayout container;
    
    /**
     * Starts at -1 so hasPendingBindings is true until the constructor's invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public Text3ItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        
        super(bindingComponent, root, 0);
        // A single slot is filled, and index 0, the root, is cast to FrameLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        // Tags the root so DataBindingUtil can look this binding up from that view.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This binding has just the one bit, 0x1, for a full rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Stays true after construction until an executeBindings pass zeroes the flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports success, but neither keeps the value nor schedules a rebind,
        // so nothing on screen changes.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass consists only of zeroing the flags under the lock, since no view reads a
        // variable.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,int fieldId) {
        // With no observable fields bound, a field change is never reported.
        return false;
    }
	
	
    @NonNull
    public static Text3ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Text3ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, passing the parent and attach choice through.
        return (Text3ItemBinding)DataBindingUtil.inflate(inflater, R.layout.common_item_text_3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Text3ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Text3ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates parentless, so the root receives no layout params from a parent.
        return bind(inflater.inflate(R.layout.common_item_text_3, null, false), bindingComponent);
    }
    @NonNull
    public static Text3ItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Text3ItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag is rejected with RuntimeException quoting the
        // tag found.
        if (!"layout/common_item_text_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Text3ItemBinding(bindingComponent, view);
    }
	
	
}
