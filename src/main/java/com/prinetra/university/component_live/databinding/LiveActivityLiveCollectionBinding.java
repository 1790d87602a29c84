/*
 * Binds a layout of an included title bar above a FrameLayout for fragment content to a
 * HeaderViewModel, which it hands to the title bar. setPresenter marks bit 2 and requests a
 * rebind. executeBindings then sets the title bar's view model and runs the title bar's own
 * bindings in the same pass. Invalidation, pending checks and the lifecycle owner are forwarded to
 * the nested title bar, which keeps separate state. The click handler is only stored and returned
 * by its getter; executeBindings does not read it.
 */
package com.prinetra.university.component_live.databinding;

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

import com.prinetra.university.component_live.R;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.binding.TitleBarBinding;
import com.prinetra.university.common_work.filter.HeaderViewModel;

public class LiveActivityLiveCollectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // 1 = titleBar, 2 = presenter, 8 = rebind everything
    private long mDirtyFlags;
    @NonNull
    public final FrameLayout fragmentContent;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private ClickCallback clickHandler;
    @Nullable
    private HeaderViewModel presenter;

    public LiveActivityLiveCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which onFieldChange maps to the title bar.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Three slots: 0 is the root layout, 1 the included title bar, and 2 the fragment
        // container found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fragmentContent = (FrameLayout)bindings[2];
        this.titleBar = (TitleBarBinding)bindings[1];
        this.setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 is inside mask 10, the only mask executeBindings tests, so this forces the
            // presenter onto the title bar again.
            this.mDirtyFlags = 8L;
        }

        // Without this, the nested title bar would keep its own flags and stale content.
        this.titleBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the title bar counts as pending work here.
        return this.titleBar.hasPendingBindings() || false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 40 goes to setPresenter and id 2 to setClickHandler. Other ids return false, so
        // callers know this layout lacks them.
        if (40 == variableId) {
            this.setPresenter((HeaderViewModel)variable);
        } else {
            if (2 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setClickHandler((ClickCallback)variable);
        }

        return variableSet;
    }

    public void setPresenter(@Nullable HeaderViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Nullable
    public HeaderViewModel getPresenter() {
        return this.presenter;
    }

    public void setClickHandler(@Nullable ClickCallback ClickHandler) {
        // Stores the handler only, with no dirty bit, notification or rebind request.
        this.clickHandler = ClickHandler;
    }

    @Nullable
    public ClickCallback getClickHandler() {
        return this.clickHandler;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title bar the same owner for its observers.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeTitleBar((TitleBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch(fieldId) {
            // A title bar change with field id 0 sets bit 1 and returns true, so the base class
            // schedules a rebind.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear in one locked step, so setters that run during this pass are kept
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HeaderViewModel presenter = this.presenter;

        long temp;
        // Mask 10 is the presenter bit 2 plus the full-rebind bit 8. Example: setPresenter(p)
        // leaves flags at 2, and 2 & 10 = 2, so p reaches the title bar. A title bar change alone
        // leaves flags at 1, which gives 0 and skips this step.
        temp = dirtyFlags & 10L;
        if (temp != 0L) {
            this.titleBar.setViewModel(presenter);
        }

        // Runs after setViewModel, so the nested binding applies the new model in this same pass.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static LiveActivityLiveCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveActivityLiveCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LiveActivityLiveCollectionBinding)DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.live_activity_live_collection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LiveActivityLiveCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveActivityLiveCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        View view = inflater.inflate(com.prinetra.university.R.layout.live_activity_live_collection, (ViewGroup)null, false);
        return bind(view, bindingComponent);
    }

    @NonNull
    public static LiveActivityLiveCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveActivityLiveCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout throws before the constructor casts its views.
        if (!"layout/live_activity_live_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LiveActivityLiveCollectionBinding(bindingComponent, view);
        }
    }

    static {
        // Slot count 3 matches mapBindings. Entry 0 says the root includes title_bar_bind, placed
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_bar_bind"}, new int[]{1}, new int[]{R.layout.title_bar_bind});
        sViewsWithIds = new SparseIntArray();
        // The fragment container has an id but no binding expressions, so it is found by id into
        // slot 2.
        sViewsWithIds.put(com.prinetra.university.R.id.fragment_content, 2);
    }
}
