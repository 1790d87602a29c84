/*
 * Holds typed references to the views of the univ_fragment_univ_list_show layout: two
 * DropDownMultiBtn filters, a title row, an HTSmartRefreshLayout and a RecyclerView, inside a root
 * LinearLayout and a FrameLayout. It binds no variables, so its work is finding the views once in
 * the constructor and running a pass that only clears the dirty flag. Callers reach the views
 * through the public fields, and the static inflate and bind methods create the object after
 * checking the root's tag.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.componet_univ.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.view.DropDownMultiBtn;

public class UnivListShowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slots 2 to 8 come from ids, while
        // slots 0 and 1 are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_condition, 2);
        sViewsWithIds.put(R.id.provinceDropMultiBtn, 3);
        sViewsWithIds.put(R.id.schLxDropMultiBtn, 4);
        sViewsWithIds.put(R.id.layout_univ_title, 5);
        sViewsWithIds.put(R.id.tv_univ_title, 6);
        sViewsWithIds.put(R.id.refresh_view, 7);
        sViewsWithIds.put(R.id.resultList, 8);
    }

    @NonNull
    public final LinearLayout layoutCondition;
    @NonNull
    public final FrameLayout layoutUnivTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout contentFrame;
    @NonNull
    public final DropDownMultiBtn provinceDropMultiBtn;
    @NonNull
    public final HTSmartRefreshLayout refreshView;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final DropDownMultiBtn schLxDropMultiBtn;
    @NonNull
    public final TextView tvUnivTitle;
    /**
     * -1 until the constructor's invalidateAll sets it to 1; only executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public UnivListShowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots, one more than the highest index 8 used in the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layoutCondition = (LinearLayout) bindings[2];
        this.layoutUnivTitle = (FrameLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the two views found by tag, the root and contentFrame, have their tags cleared;
        // views found by id keep whatever tag they already have.
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.provinceDropMultiBtn = (DropDownMultiBtn) bindings[3];
        this.refreshView = (HTSmartRefreshLayout) bindings[7];
        this.resultList = (RecyclerView) bindings[8];
        this.schLxDropMultiBtn = (DropDownMultiBtn) bindings[4];
        this.tvUnivTitle = (TextView) bindings[6];
        setRootTag(root);
        // Sets the single flag and requests a rebind, so one pass runs and clears it.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        // Accepts any id without storing the value, so it returns true even for ids the layout
        // does not declare.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // this layout binds no expressions; only the dirty flags are reset
        long dirtyFlags = 0;
        // Clearing the flag under the lock is what turns hasPendingBindings false once the pass
        // has run.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static UnivListShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnivListShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands the chosen component to DataBindingUtil, which builds this class for the layout
        // and attaches it to root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.univ_fragment_univ_list_show, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UnivListShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnivListShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(com.prinetra.university.R.layout.univ_fragment_univ_list_show, null, false), bindingComponent);
    }
    @NonNull
    public static UnivListShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnivListShowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than layout/univ_fragment_univ_list_show_0, null included, throws
        // RuntimeException before construction.
        if (!"layout/univ_fragment_univ_list_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnivListShowBinding(bindingComponent, view);
    }
}
