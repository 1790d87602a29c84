/*
 * Gives typed access to a layout of a root linear layout, a bottom frame, two DropDownMultiBtn
 * filters, a pull-to-refresh layout and a RecyclerView, with no variables or binding expressions.
 * bind checks the root's layout tag and the constructor maps the six views into fields. It also
 * requests a first pass, which only clears the dirty flag, so callers wire up the filters and list
 * themselves.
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
import android.widget.LinearLayout;

import com.prinetra.university.component_form.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.view.DropDownMultiBtn;

public class FormFragmentFormEditByUnivBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two drop-down buttons, the refresh layout and the list to slots 2 to 5 so
     * mapBindings finds them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout bottomFrame;
    @NonNull
    public final DropDownMultiBtn provinceDropBtn;
    @NonNull
    public final HTSmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final DropDownMultiBtn schLxDropBtn;
    private long dirtyFlags;

    public FormFragmentFormEditByUnivBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Six slots: 0 the root, 1 bottomFrame, 2 and 3 the drop-down buttons, 4 the refresh
        // layout, 5 the list.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Root and bottom frame were located by their tags, which are cleared once mapping is
        // done.
        this.rootLayout.setTag(null);
        this.bottomFrame = (FrameLayout) bindings[1];
        this.bottomFrame.setTag(null);
        this.provinceDropBtn = (DropDownMultiBtn) bindings[2];
        this.refreshLayout = (HTSmartRefreshLayout) bindings[4];
        this.resultList = (RecyclerView) bindings[5];
        this.schLxDropBtn = (DropDownMultiBtn) bindings[3];
        this.setRootTag(root);
        // Marks the binding pending until the first pass clears the flag.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices since the pass does no view work; it only keeps hasPendingBindings
            // true until the pass runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after construction or invalidateAll, false after executeBindings has run.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // The layout declares no variables; the value is neither stored nor used.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only resets the pending bit, as there are no bound values to apply.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static FormFragmentFormEditByUnivBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormFragmentFormEditByUnivBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and returns the binding cast to this
        // type.
        return (FormFragmentFormEditByUnivBinding) android.databinding.DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.form_fragment_form_edit_by_univ, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FormFragmentFormEditByUnivBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormFragmentFormEditByUnivBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then validated and wrapped by bind.
        return bind(inflater.inflate(com.prinetra.university.R.layout.form_fragment_form_edit_by_univ, null, false), bindingComponent);
    }

    @NonNull
    public static FormFragmentFormEditByUnivBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormFragmentFormEditByUnivBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose root tag names another layout is rejected with a RuntimeException naming
        // that tag.
        if (!"layout/form_fragment_form_edit_by_univ_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FormFragmentFormEditByUnivBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are held, so field changes never mark the binding dirty.
        return false;
    }

    static {
        // Only untagged views need an id entry; slots 0 and 1 are found by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.provinceDropMultiBtn, 2);
        sViewsWithIds.put(R.id.schLxDropMultiBtn, 3);
        sViewsWithIds.put(R.id.refresh_view, 4);
        sViewsWithIds.put(R.id.resultList, 5);
    }
}
