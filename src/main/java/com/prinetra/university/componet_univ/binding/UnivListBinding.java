/*
 * Binds the univ_activity_univ_list layout: a root LinearLayout holding an included title bar and
 * the layout_fragment FrameLayout. A HeaderViewModel set through setPresenter or setVariable is
 * pushed into the title bar binding, the one nested binding this class observes. Changes are
 * tracked as bits in mDirtyFlags: 1 for the title bar, 2 for the presenter and 4 for a full
 * invalidation. executeBindings clears these bits under the lock and rebinds the title bar when
 * bit 2 or 4 is set.
 */
package com.prinetra.university.componet_univ.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prinetra.university.common_work.binding.TitleBarBinding;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.componet_univ.R;

public class UnivListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final FrameLayout layoutFragment;
    @Nullable
    private HeaderViewModel presenter;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 4.
     */
    private long mDirtyFlags = -1L;

    public UnivListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields, and the title bar is field 0.
        super(bindingComponent, root, 1);
        // Collects the three slots into an array indexed as sIncludes and sViewsWithIds describe.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBarBinding)bindings[1];
        // Rebinds that the title bar requests are routed through this binding.
        setContainedBinding(this.titleBar);
        this.layoutFragment = (FrameLayout)bindings[2];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so any earlier partial bits fold into the single
            // full-invalidate bit 4.
            this.mDirtyFlags = 4L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included title bar counts.
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 40 is accepted, the same id setPresenter announces. Any other id
        // returns false, so the caller knows it was ignored.
        if(40 == variableId) {
            this.setPresenter((HeaderViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPresenter(@Nullable HeaderViewModel presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 2 marks the presenter as changed for the next executeBindings.
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Nullable
    public HeaderViewModel getPresenter() {
        return this.presenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner, so its observations follow this screen's lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the title bar sets bit 1 and reports a change. Other ids are
            // ignored.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        HeaderViewModel presenter;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so changes made during binding set fresh bits and
            // trigger another pass.
            this.mDirtyFlags = 0L;
        }

        presenter = this.presenter;

        // 6 is bits 2 and 4: a new presenter or a full invalidation. For example, the first pass
        // after construction has flags 4, and 4 & 6 is nonzero.
        if((dirtyFlags & 6L) != 0L) {
            this.titleBar.setViewModel(presenter);
        }

        // Runs the title bar's own pending bindings in the same pass.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static UnivListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, (DataBindingComponent)DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnivListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UnivListBinding)DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.univ_activity_univ_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UnivListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (DataBindingComponent)DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnivListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind for the tag check.
        return bind(inflater.inflate(com.prinetra.university.R.layout.univ_activity_univ_list, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static UnivListBinding bind(@NonNull View view) {
        return bind(view, (DataBindingComponent)DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnivListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks the tag and is rejected.
        if(!"layout/univ_activity_univ_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new UnivListBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_bar_bind"}, new int[]{1}, new int[]{R.layout.title_bar_bind});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prinetra.university.R.id.layout_fragment, 2);
    }
}
