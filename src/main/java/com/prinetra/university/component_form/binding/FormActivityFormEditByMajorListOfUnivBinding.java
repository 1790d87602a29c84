/*
 * Binds a list screen whose only data variable is a HeaderViewModel, which is passed on to an
 * included title bar. The recycler view, the empty view and two frames are exposed as public
 * fields for callers to fill; this binding writes nothing into them. setHandler sets bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings hands the view model to the
 * title bar when either bit is set, then runs the title bar's own bindings. The title bar binding
 * is also invalidated, checked for pending work and given the lifecycle owner together with this
 * one.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prinetra.university.common_work.binding.TitleBarBinding;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.component_form.R;

public class FormActivityFormEditByMajorListOfUnivBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout layoutBadge;
    @Nullable
    public final View layoutEmpty;
    @NonNull
    public final FrameLayout layoutNum;
    @NonNull
    public final RecyclerView rvDatas;
    @Nullable
    private final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout layout;
    @NonNull
    private final FrameLayout layoutContainer;
    @Nullable
    private HeaderViewModel handler;
    // bit 1: handler, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Maps seven slots: 0 root, 1 container frame, 2 empty view, 3 title bar include, 4 list, 5
     * layoutNum, 6 layoutBadge.
     */
    public FormActivityFormEditByMajorListOfUnivBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.layoutBadge = (FrameLayout) bindings[6];
        this.layoutEmpty = (View) bindings[2];
        this.layoutNum = (FrameLayout) bindings[5];
        this.titleBar = (TitleBarBinding) bindings[3];
        // Links the title bar binding to this one as its container.
        setContainedBinding(this.titleBar);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.layoutContainer = (FrameLayout) bindings[1];
        this.layoutContainer.setTag(null);
        this.rvDatas = (RecyclerView) bindings[4];
        setRootTag(view);
        // Schedules the first full pass so the title bar gets the handler, even a null one,
        // without any setter being called.
        invalidateAll();
    }

    @NonNull
    public static FormActivityFormEditByMajorListOfUnivBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormActivityFormEditByMajorListOfUnivBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (FormActivityFormEditByMajorListOfUnivBinding) DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.form_activity_form_edit_by_major_list_of_univ, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static FormActivityFormEditByMajorListOfUnivBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormActivityFormEditByMajorListOfUnivBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // verified.
        return bind(inflater.inflate(com.prinetra.university.R.layout.form_activity_form_edit_by_major_list_of_univ, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FormActivityFormEditByMajorListOfUnivBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormActivityFormEditByMajorListOfUnivBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, so a view from another layout
        // cannot be bound here.
        if (!"layout/form_activity_form_edit_by_major_list_of_univ_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FormActivityFormEditByMajorListOfUnivBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes mask 3 in executeBindings, so the next pass re-sends the handler
            // even if it is null.
            this.mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work pending in the title bar counts here too, because this binding executes it.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 40 is handled; for every other id the value is ignored and false tells the
        // caller it was not set.
        if (40 == variableId) {
            setHandler((HeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable HeaderViewModel Handler) {
        // Stored before the bit is raised under the lock, so a pass that sees the bit also sees
        // this value.
        this.handler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Nullable
    public HeaderViewModel getHandler() {
        return this.handler;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on to the title bar so both bindings follow the same lifecycle.
        this.titleBar.setLifecycleOwner(owner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HeaderViewModel handler = this.handler;
        // Worked case: flags of 1 after setHandler, or 2 after invalidateAll, give a nonzero
        // result under mask 3. Flags of 0 skip setViewModel, but the title bar still runs below.
        long j = dirtyFlags & 3L;
        if (j != 0) {
            this.titleBar.setViewModel(handler);
        }
        // Always runs the included binding's pending work after any new view model has been set.
        executeBindingsOn(this.titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside the handler never cause a rebind here.
        return false;
    }

    static {
        // Seven slots, as in the constructor; title_bar_bind is included under the root at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"title_bar_bind"}, new int[]{3}, new int[]{R.layout.title_bar_bind});
        sViewsWithIds = new SparseIntArray();
        // The empty view, the list and both frames are found by id, into slots 2, 4, 5 and 6.
        sViewsWithIds.put(R.id.layout_empty, 2);
        sViewsWithIds.put(R.id.rv_datas, 4);
        sViewsWithIds.put(R.id.layout_num, 5);
        sViewsWithIds.put(R.id.layout_badge, 6);
    }
}
