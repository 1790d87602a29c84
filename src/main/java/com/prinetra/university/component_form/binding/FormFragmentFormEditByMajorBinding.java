/*
 * Gives typed access to a layout of two frame layouts, a pull-to-refresh layout and a
 * RecyclerView, with no variables or binding expressions. The static bind and inflate methods
 * check or inflate the layout, and the constructor maps views into four slots and requests a first
 * pass. That pass, executeBindings, only clears the dirty flag, so this class serves purely as
 * view lookup for code that fills the list itself.
 */
package com.prinetra.university.component_form.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prinetra.university.component_form.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class FormFragmentFormEditByMajorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the refresh layout and list ids to slots 2 and 3 so mapBindings can find those views by
     * id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout topFrame;
    @NonNull
    private final FrameLayout bottomFrame;
    @NonNull
    public final HTSmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView resultList;
    private long dirtyFlags;

    public FormFragmentFormEditByMajorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Four slots: 0 topFrame as the root, 1 bottomFrame, 2 the refresh layout, 3 the list.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.topFrame = (FrameLayout) bindings[0];
        // Tags on these two frames only served to locate them during mapping, so they are cleared.
        this.topFrame.setTag(null);
        this.bottomFrame = (FrameLayout) bindings[1];
        this.bottomFrame.setTag(null);
        this.refreshLayout = (HTSmartRefreshLayout) bindings[2];
        this.resultList = (RecyclerView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because the pass does no view work; it only makes
            // hasPendingBindings true until the pass runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variables are declared for this layout; the value is not stored or used.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending bit and applies nothing, since the layout binds no values.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static FormFragmentFormEditByMajorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormFragmentFormEditByMajorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and returns the binding cast to this
        // type.
        return (FormFragmentFormEditByMajorBinding) android.databinding.DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.form_fragment_form_edit_by_major, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FormFragmentFormEditByMajorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormFragmentFormEditByMajorBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then validated and wrapped by bind.
        return bind(inflater.inflate(com.prinetra.university.R.layout.form_fragment_form_edit_by_major, null, false), bindingComponent);
    }

    @NonNull
    public static FormFragmentFormEditByMajorBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormFragmentFormEditByMajorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name this layout; a view from another layout throws a RuntimeException
        // showing the tag found.
        if (!"layout/form_fragment_form_edit_by_major_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FormFragmentFormEditByMajorBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }

    static {
        // Only the two views without tags need an id entry; the frames in slots 0 and 1 are found
        // by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_view, 2);
        sViewsWithIds.put(R.id.resultList, 3);
    }
}
