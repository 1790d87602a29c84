/*
 * Binds a recruitment list screen. A LinearLayout root holds a year label, year and score
 * drop-down spinners, a RecyclerView and an empty-state text. The views are reached through the id
 * map and exposed as fields for the owning fragment to fill. Pending state is kept in dirtyFlags:
 * hasPendingBindings reports it, and executeBindings takes and clears it without writing to any
 * view. The factories build instances only from a root view carrying this layout's tag.
 */
package com.prinetra.university.componet_univ.binding;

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
import android.widget.TextView;

import com.prinetra.university.componet_univ.R;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.view.DropDownSpinner;

public class UnivFragmentCommonRecruitBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Left null because the layout has no includes.
        sIncludes = null;
        // Slots 1 to 5 for the id-mapped views; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_year, 1);
        sViewsWithIds.put(R.id.yearScoreDrop, 2);
        sViewsWithIds.put(R.id.pcScoreDrop, 3);
        sViewsWithIds.put(R.id.rv_recruit, 4);
        sViewsWithIds.put(R.id.tv_empty, 5);
    }

    /**
     * Root taken from slot 0; its tag is cleared once mapped.
     */
    private final LinearLayout rootLayout;
    @NonNull
    public final DropDownSpinner pcScoreDrop;
    @NonNull
    public final RecyclerView recruitList;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView yearText;
    @NonNull
    public final DropDownSpinner yearScoreDrop;
    @Nullable
    private ClickCallback clickHandler;
    /**
     * Pending-binding bits: all bits (-1) from the constructor, 0x2 after invalidateAll and 0
     * after each executeBindings pass.
     */
    private long dirtyFlags;

    public UnivFragmentCommonRecruitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Six slots: the root plus five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pcScoreDrop = (DropDownSpinner) bindings[3];
        this.recruitList = (RecyclerView) bindings[4];
        this.emptyText = (TextView) bindings[5];
        this.yearText = (TextView) bindings[1];
        this.yearScoreDrop = (DropDownSpinner) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any earlier bits with the full-refresh bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, so this returns true until executeBindings
            // clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 selects clickHandler; any other id returns false.
        if (2 == variableId) {
            setClickHandler((ClickCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(@Nullable ClickCallback clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Nullable
    public ClickCallback getClickHandler() {
        return clickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock ends the pending state that hasPendingBindings reports.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static UnivFragmentCommonRecruitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnivFragmentCommonRecruitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UnivFragmentCommonRecruitBinding) DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.univ_fragment_common_recruit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UnivFragmentCommonRecruitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnivFragmentCommonRecruitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the tag check in bind.
        return bind(inflater.inflate(com.prinetra.university.R.layout.univ_fragment_common_recruit, null, false), bindingComponent);
    }

    @NonNull
    public static UnivFragmentCommonRecruitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnivFragmentCommonRecruitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged for another layout, or with no tag, throws before any slot is cast.
        if (!"layout/univ_fragment_common_recruit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnivFragmentCommonRecruitBinding(bindingComponent, view);
    }
}
