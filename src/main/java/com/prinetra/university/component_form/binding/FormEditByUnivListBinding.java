/*
 * Binds a layout made of a LinearLayout root and one RecyclerView, and exposes the list as rvDatas
 * for callers to fill. The class declares no variables and no expressions, so its binding pass
 * only clears the dirty flag. Instances come from the static inflate and bind factories, which
 * check the root's tag before the constructor maps the views.
 */
package com.prinetra.university.component_form.binding;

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

import com.prinetra.university.component_form.R;

public class FormEditByUnivListBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The RecyclerView has no expression, so it is found by its id, not by a binding tag, and gets
     * slot 1 in the mapped array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_datas, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvDatas;

    /**
     * Starts with every bit set so the binding counts as pending from the start; invalidateAll in
     * the constructor then narrows it to the single 0x1 bit.
     */
    private long mDirtyFlags = -1L;

    public FormEditByUnivListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root's view tree into a two-slot array: slot 0 is the tagged root
        // and slot 1 is the list found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag used to locate the root is cleared, and setRootTag then links the view back to
        // this binding so DataBindingUtil can find the binding from the view later.
        this.mboundView0.setTag(null);
        this.rvDatas = (RecyclerView) bindings[1];
        setRootTag(root);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports it as set, because the layout has no variables to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FormEditByUnivListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FormEditByUnivListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FormEditByUnivListBinding)DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.form_fragment_form_edit_by_univ_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FormEditByUnivListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FormEditByUnivListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.prinetra.university.R.layout.form_fragment_form_edit_by_univ_list, null, false), bindingComponent);
    }
    @NonNull
    public static FormEditByUnivListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FormEditByUnivListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. Any other view, including one
        // with a null tag, makes bind throw rather than map the wrong view tree.
        if (!"layout/form_fragment_form_edit_by_univ_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FormEditByUnivListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
