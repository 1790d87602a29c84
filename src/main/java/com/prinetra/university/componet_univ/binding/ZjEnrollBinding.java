/*
 * Gives typed access to the views of the univ_fragment_zj_enroll layout: two DropDownSpinner
 * filters, a label row, a RecyclerView and an empty-state TextView inside a NestedScrollView root.
 * It also holds a HeaderViewModel and a ClickCallback, set through setVariable or their setters,
 * but executeBindings reads neither and only clears the dirty flags. The static inflate and bind
 * methods create it and check the root view's tag first.
 */
package com.prinetra.university.componet_univ.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.componet_univ.R;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.view.DropDownSpinner;

public class ZjEnrollBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 come from these ids, while slot 0, the root, is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yearScoreDrop, 1);
        sViewsWithIds.put(R.id.pcScoreDrop, 2);
        sViewsWithIds.put(R.id.layout_label, 3);
        sViewsWithIds.put(R.id.rv_enroll, 4);
        sViewsWithIds.put(R.id.tv_empty, 5);
    }

    @NonNull
    public final LinearLayout layoutLabel;
    @NonNull
    private final NestedScrollView scrollRoot;
    @NonNull
    public final DropDownSpinner pcScoreDrop;
    @NonNull
    public final RecyclerView rvEnroll;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final DropDownSpinner yearScoreDrop;
    /**
     * Held only for getLoader; no binding pass reads it.
     */
    @Nullable
    private HeaderViewModel loader;
    @Nullable
    private ClickCallback filter;
    /**
     * -1 until the constructor's invalidateAll sets it to 4; after that only executeBindings
     * changes it, by clearing it to 0.
     */
    private long mDirtyFlags = -1;

    public ZjEnrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.layoutLabel = (LinearLayout) bindings[3];
        this.scrollRoot = (NestedScrollView) bindings[0];
        // Only the root's tag is cleared; the views found by id keep their tags.
        this.scrollRoot.setTag(null);
        this.pcScoreDrop = (DropDownSpinner) bindings[2];
        this.rvEnroll = (RecyclerView) bindings[4];
        this.tvEmpty = (TextView) bindings[5];
        this.yearScoreDrop = (DropDownSpinner) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The setters here never raise a bit, so this 4 and the initial -1 are the only
            // nonzero values the field ever holds.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only ids 40 and 2 are accepted and any other id returns false; a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        // 40 and 2 are the generated variable ids of loader and filter
        if (40 == variableId) {
            setLoader((HeaderViewModel) variable);
        } else if (2 == variableId) {
            setFilter((ClickCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only: it raises no flag and requests no rebind or property-change
     * notice, so calling it starts no binding pass.
     */
    public void setLoader(@Nullable HeaderViewModel loader) {
        this.loader = loader;
    }
    @Nullable
    public HeaderViewModel getLoader() {
        return loader;
    }

    /**
     * Stores the reference in the same way as setLoader, with no flag, rebind or notification.
     */
    public void setFilter(@Nullable ClickCallback filter) {
        this.filter = filter;
    }
    @Nullable
    public ClickCallback getFilter() {
        return filter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // this layout binds no expressions; only the dirty flags are reset
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock is what makes hasPendingBindings return false once this pass
            // has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ZjEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZjEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands the chosen component to DataBindingUtil, which builds this class for the layout
        // and attaches it to root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.univ_fragment_zj_enroll, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ZjEnrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZjEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes through bind so the tag check applies.
        return bind(inflater.inflate(com.prinetra.university.R.layout.univ_fragment_zj_enroll, null, false), bindingComponent);
    }
    @NonNull
    public static ZjEnrollBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZjEnrollBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than layout/univ_fragment_zj_enroll_0, null included, throws
        // RuntimeException and nothing is built.
        if (!"layout/univ_fragment_zj_enroll_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZjEnrollBinding(bindingComponent, view);
    }
}
