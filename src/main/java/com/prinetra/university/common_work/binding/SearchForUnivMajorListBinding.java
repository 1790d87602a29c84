/*
 * Binds the university major search list layout and gives callers its RecyclerView as a field; the
 * layout binds no variables or expressions. Every inflate and bind overload reaches the
 * constructor. The constructor maps the view tree once, caches the list and flags the binding
 * dirty. The dirty flag is the only mutable state, shared under the instance lock: invalidateAll
 * sets it, hasPendingBindings checks it and executeBindings resets it.
 */
package com.prinetra.university.common_work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prinetra.university.R;

public class SearchForUnivMajorListBinding extends ViewDataBinding {

    /**
     * Places the list's view id at slot 1 of the mapBindings result; slot 0 holds the root layout
     * without an id entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Begins with all bits set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_datas, 1);
    }
    public SearchForUnivMajorListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots, root and list; each cast below throws ClassCastException if the layout
        // changes that view's type.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0] ;
        // Drops the root's layout tag once mapping is done, so a repeated bind on this root fails
        // the tag check.
        rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1] ;
        // Associates this binding with the root view, so DataBindingUtil can retrieve it from the
        // view later.
        setRootTag(root);
        // Flags the binding dirty and requests a rebind, whose only work here is resetting the
        // flag.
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
        // Locks like the flag writers do, so the read reflects their latest change.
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
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags as one step under the lock; with no expressions, this reset
        // is all the pass does, and hasPendingBindings then returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SearchForUnivMajorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchForUnivMajorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds its binding; the cast holds only while
        // this layout maps to this class.
        return (SearchForUnivMajorListBinding)DataBindingUtil.inflate(inflater, R.layout.common_fragment_search_for_univ_major_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchForUnivMajorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchForUnivMajorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's XML layout params are not applied, then hands
        // the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.common_fragment_search_for_univ_major_list, null, false), bindingComponent);
    }
    @NonNull
    public static SearchForUnivMajorListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchForUnivMajorListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires this exact tag on the root view; a view from another layout, or a root already
        // bound, whose tag the constructor cleared, raises a RuntimeException.
        if (!"layout/common_fragment_search_for_univ_major_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchForUnivMajorListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
