/*
 * Gives typed access to the views of the univ_fragment_zj_recruit layout: year and code TextViews,
 * a DropDownSpinner, a label row, a RecyclerView and an empty-state TextView, all under a
 * LinearLayout root. It also keeps a HeaderViewModel and a ClickCallback passed in through
 * setVariable or the setters, though executeBindings reads neither and only clears the dirty
 * flags. Static inflate and bind methods create the object, and bind first checks the root's tag.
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
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.view.DropDownSpinner;

public class ZjRecruitBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 come from these ids; slot 0, the root, is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_year, 1);
        sViewsWithIds.put(R.id.tv_code, 2);
        sViewsWithIds.put(R.id.yearScoreDrop, 3);
        sViewsWithIds.put(R.id.layout_label, 4);
        sViewsWithIds.put(R.id.rv_recruit, 5);
        sViewsWithIds.put(R.id.tv_empty, 6);
    }

    @NonNull
    public final LinearLayout layoutLabel;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvRecruit;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvYear;
    @NonNull
    public final DropDownSpinner yearScoreDrop;
    /**
     * Kept only so getLoader can return it; the binding pass does not read it.
     */
    @Nullable
    private HeaderViewModel loader;
    @Nullable
    private ClickCallback filter;
    /**
     * -1 until the constructor's invalidateAll sets it to 4; afterwards only executeBindings
     * changes it, clearing it to 0.
     */
    private long mDirtyFlags = -1;

    public ZjRecruitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six mapped ids, and each cast below relies on its slot
        // holding that view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutLabel = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the six views found by id keep their tags.
        this.rootLayout.setTag(null);
        this.rvRecruit = (RecyclerView) bindings[5];
        this.tvCode = (TextView) bindings[2];
        this.tvEmpty = (TextView) bindings[6];
        this.tvYear = (TextView) bindings[1];
        this.yearScoreDrop = (DropDownSpinner) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No setter here raises a bit, so the flags become nonzero again only through another
            // invalidateAll call.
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
        // Ids 40 and 2 are the only ones accepted, and others return false; a value of the wrong
        // type throws ClassCastException.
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
     * Only stores the reference; it raises no flag and requests neither a rebind nor a
     * property-change notice.
     */
    public void setLoader(@Nullable HeaderViewModel loader) {
        this.loader = loader;
    }
    @Nullable
    public HeaderViewModel getLoader() {
        return loader;
    }

    /**
     * Same as setLoader: the value is stored and no binding pass is started.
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
            // Clearing the flags under the lock is what makes hasPendingBindings report false
            // after this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ZjRecruitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZjRecruitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands the chosen component to DataBindingUtil, which builds this class for the layout
        // and attaches it to root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.univ_fragment_zj_recruit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ZjRecruitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZjRecruitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then routes through bind so the tag check still runs.
        return bind(inflater.inflate(com.prinetra.university.R.layout.univ_fragment_zj_recruit, null, false), bindingComponent);
    }
    @NonNull
    public static ZjRecruitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZjRecruitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than layout/univ_fragment_zj_recruit_0, including null, throws
        // RuntimeException before construction.
        if (!"layout/univ_fragment_zj_recruit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZjRecruitBinding(bindingComponent, view);
    }
}
