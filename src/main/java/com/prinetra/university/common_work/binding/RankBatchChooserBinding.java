/*
 * Binds the views of the rank batch chooser layout and exposes its spinner, line view and two text
 * views as fields; no variables or expressions are bound. Each inflate and bind overload ends in
 * the constructor. The constructor maps the view tree once, caches the views and marks the binding
 * dirty. The dirty flag is the only mutable state, shared under the instance lock: invalidateAll
 * sets it, hasPendingBindings tests it and executeBindings resets it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.common_work.R;
import com.prinetra.university.view.DropDownSpinner;

public class RankBatchChooserBinding extends ViewDataBinding {

    /**
     * Gives each layout view id its slot in the mapBindings result; the root layout takes slot 0
     * without an id entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @NonNull
    public final DropDownSpinner spinner;
    @NonNull
    public final View line;
    @NonNull
    public final TextView pcTv;
    @NonNull
    public final TextView tipTv;

    /**
     * All bits set at first, so the binding reports pending bindings until the first
     * executeBindings, even before invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    static {
        // Slots 1 to 4 must remain under the count of 5 given to mapBindings; a new view here
        // needs a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pcLine, 1);
        sViewsWithIds.put(com.prinetra.university.R.id.pcTv, 2);
        sViewsWithIds.put(com.prinetra.university.R.id.pcDropSp, 3);
        sViewsWithIds.put(com.prinetra.university.R.id.tipTv, 4);
    }
    public RankBatchChooserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Yields 5 entries, one per slot; each cast below throws ClassCastException if the layout
        // alters that view's type.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0] ;
        // Removes the root's layout tag once mapping is done, so binding the same root again fails
        // the tag check in bind.
        rootLayout.setTag(null);
        this.spinner = (DropDownSpinner) bindings[3] ;
        this.line = (View) bindings[1] ;
        this.pcTv = (TextView) bindings[2] ;
        this.tipTv = (TextView) bindings[4] ;
        // Attaches this binding to the root view, so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Flags the binding dirty and requests a rebind, which here only resets the flag.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers of mDirtyFlags, so it observes their latest value.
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
                return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags for zero as one step under the lock; with nothing to apply, that reset
        // is the whole effect, and hasPendingBindings then returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RankBatchChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RankBatchChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates its binding; the cast holds only while
        // this layout maps to this class.
        return (RankBatchChooserBinding)DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.common_fragment_rank_batch_chooser, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RankBatchChooserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RankBatchChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's XML layout params are ignored, then checks the
        // tag through bind.
        return bind(inflater.inflate(com.prinetra.university.R.layout.common_fragment_rank_batch_chooser, null, false), bindingComponent);
    }
    @NonNull
    public static RankBatchChooserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RankBatchChooserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires this exact tag on the root view; another layout's view, or a root already
        // bound, whose tag the constructor has cleared, raises a RuntimeException.
        if (!"layout/common_fragment_rank_batch_chooser_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RankBatchChooserBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
