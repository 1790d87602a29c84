/*
 * Binds a list screen. Its LinearLayout root holds an included item_univ_general header and a
 * frame with a refresh layout, a RecyclerView and a text view. A UnivChooseViewModel drives the
 * header: setViewModel stores it, sets 0x1 and requests a rebind. executeBindings hands the model
 * to the included binding as its item and then runs that binding's pending work. Invalidation,
 * pending checks and the lifecycle owner are also forwarded to the include.
 */
package com.prinetra.university.componet_univ.binding;

import android.arch.lifecycle.LifecycleOwner;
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

import com.prinetra.university.R;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.binding.ItemUnivGeneralBinding;
import com.prinetra.university.common_work.filter.UnivChooseViewModel;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class UnivFragmentMajorListZjBinding extends ViewDataBinding {
    /**
     * Six slots. The include sits inside the root (index 0) and takes slot 2. The layout id comes
     * from com.prinetra.university.R, while the view ids come from the componet_univ R.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The three arrays are parallel, with one entry per include under the root.
        sIncludes.setIncludes(0, new String[]{"item_univ_general"}, new int[]{2}, new int[]{R.layout.item_univ_general});
        sViewsWithIds = new SparseIntArray();
        // The three id-only views go to slots 3 to 5.
        sViewsWithIds.put(com.prinetra.university.componet_univ.R.id.refresh_view, 3);
        sViewsWithIds.put(com.prinetra.university.componet_univ.R.id.resultList, 4);
        sViewsWithIds.put(com.prinetra.university.componet_univ.R.id.tv_form_check, 5);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout refreshContainer;
    /**
     * Child binding from slot 2; every pass and invalidation reaches the header through this
     * field.
     */
    @Nullable
    private final ItemUnivGeneralBinding univGeneralItem;
    @NonNull
    public final HTSmartRefreshLayout refreshView;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final TextView tvFormCheck;
    // variables
    @Nullable
    private ClickCallback clickHandler;
    @Nullable
    private UnivChooseViewModel viewModel;
    /**
     * Pending-binding bits: 0x1 for the view model and 0x4 for a full refresh; -1 from the
     * constructor covers both.
     */
    private long dirtyFlags;

    public UnivFragmentMajorListZjBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // The casts below rely on the slot layout set up in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.univGeneralItem = (ItemUnivGeneralBinding) bindings[2];
        // Registers the header as a child binding tracked by the base class.
        setContainedBinding(this.univGeneralItem);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshContainer = (FrameLayout) bindings[1];
        // Slots 0 and 1 are found by their binding tags, which are cleared once mapped.
        this.refreshContainer.setTag(null);
        this.refreshView = (HTSmartRefreshLayout) bindings[3];
        this.resultList = (RecyclerView) bindings[4];
        this.tvFormCheck = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit; with 0x1 it forms the 0x5 mask checked in
            // executeBindings.
            dirtyFlags = 0x4L;
        }
        // The header is invalidated too, so it refreshes in the same pass.
        univGeneralItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for this binding as well.
        if (univGeneralItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 44 selects viewModel and id 2 selects clickHandler; other ids return false.
        if (44 == variableId) {
            setViewModel((UnivChooseViewModel) variable);
        } else if (2 == variableId) {
            setClickHandler((ClickCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UnivChooseViewModel viewModel) {
        this.viewModel = viewModel;
        // The bit is set under the lock so a change made during a pass is seen by the next one.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Nullable
    public UnivChooseViewModel getViewModel() {
        return viewModel;
    }

    public void setClickHandler(@Nullable ClickCallback clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Nullable
    public ClickCallback getClickHandler() {
        return clickHandler;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header's lifecycle-aware bindings follow the same owner.
        univGeneralItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        com.prinetra.university.common_work.filter.UnivChooseViewModel viewModel = this.viewModel;

        // viewModel changed
        if ((dirtyFlags & 0x5L) != 0) {
            // A null model is passed through as well, so clearing the view model clears the
            // header's item. Example: after setViewModel alone the flags are 0x1, 0x1 & 0x5 is
            // non-zero, and the header receives the new model.
            this.univGeneralItem.setItem(viewModel);
        }
        // Runs on every pass, so the header's own pending work is flushed even when this binding
        // had no bits set.
        executeBindingsOn(univGeneralItem);
    }

    @NonNull
    public static UnivFragmentMajorListZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnivFragmentMajorListZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the app-level R for the layout id, the same R the include's layout id comes from.
        return (UnivFragmentMajorListZjBinding) DataBindingUtil.inflate(inflater, R.layout.univ_fragment_major_list_zj, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UnivFragmentMajorListZjBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnivFragmentMajorListZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.univ_fragment_major_list_zj, null, false), bindingComponent);
    }

    @NonNull
    public static UnivFragmentMajorListZjBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnivFragmentMajorListZjBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag throws before the slots
        // are cast.
        if (!"layout/univ_fragment_major_list_zj_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnivFragmentMajorListZjBinding(bindingComponent, view);
    }
}
