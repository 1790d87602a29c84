/*
 * Binds a layout whose root linear layout holds an included title bar, a clickable operateLayout
 * frame, two fragment frames and a tip text view, exposed as fields. The setters store a
 * HeaderViewModel or a ClickCallback, OR a bit into dirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under the lock. It hands the view model to the
 * title bar binding and puts a reused click listener on operateLayout, each only when its bit or
 * the full-rebind bit is set. The constructor maps views, then invalidates all so the first pass
 * applies both variables.
 */
package com.prinetra.university.component_form.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.binding.TitleBarBinding;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.component_form.R;

public class FormActivityFormMainZjBinding extends ViewDataBinding {
    /**
     * Filled in the static block: slot 2 of the bindings array receives the binding of the
     * included title bar layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids of views without binding expressions, mapped to their bindings-array slots so
     * mapBindings locates them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout findFragmentLayout;
    @NonNull
    public final FrameLayout layoutFragment;
    @NonNull
    public final FrameLayout operateLayout;
    /**
     * Made on the first pass that has a handler and reused afterwards; only the handler inside it
     * changes.
     */
    private OnClickListenerImpl clickListener;
    @NonNull
    public final TextView vipTipText;
    /**
     * Pending change bits; every access happens inside synchronized(this) so setters and
     * executeBindings never overwrite each other's updates.
     */
    private long dirtyFlags;
    @Nullable
    private HeaderViewModel viewModel;
    @Nullable
    private ClickCallback clickHandler;

    public FormActivityFormMainZjBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set for now; the invalidateAll call below narrows this to the full-rebind bit.
        this.dirtyFlags = -1L;
        // One tree walk fills six slots: 0 root, 1 operateLayout, 2 included title bar binding, 3
        // to 5 the id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.findFragmentLayout = (FrameLayout) bindings[4];
        this.layoutFragment = (FrameLayout) bindings[3];
        this.operateLayout = (FrameLayout) bindings[1];
        // Its tag only served to find it during mapping, so it is cleared to leave the tag free.
        this.operateLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[2];
        this.setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vipTipText = (TextView) bindings[5];
        // Attaches this binding to the root view so it can be found from that view.
        this.setRootTag(root);
        // Queues an initial pass so both variables are applied once even if never set.
        this.invalidateAll();
    }

    @Nullable
    private final TitleBarBinding titleBar;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4 outright. It passes both masks in executeBindings (4 & 5 and 4 & 6 are
            // nonzero), so view model and listener are both reapplied.
            this.dirtyFlags = 4;
        }

        // Also marks the included title bar for a full redraw.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // The title bar's pending work counts as this binding's, since executeBindings drives it.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // A value of the wrong type fails the cast with ClassCastException; unhandled ids leave
        // state alone and return false.
        if (40 == variableId) {
            this.setViewModel((HeaderViewModel) value);
        } else if (2 == variableId) {
            this.setClickHandler((ClickCallback) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;
        // Taking and zeroing the bits together means a setter running mid-pass marks the next pass
        // rather than being cleared.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Copied to locals once so the pass uses a single consistent pair.
        HeaderViewModel viewModel = this.viewModel;
        ClickCallback clickHandler = this.clickHandler;
        // flag 1: view model changed, flag 2: click handler changed, flag 4: full rebind
        long viewModelDirtyFlags = dirtyFlags & 5L;
        // Example: setClickHandler alone leaves flags 2, so 2 & 6 = 2 rewires the listener while 2
        // & 5 = 0 skips the title bar.
        long clickHandlerDirtyFlags = dirtyFlags & 6L;
        // Skipped for a null handler, leaving the local null so the listener is cleared below.
        if (clickHandlerDirtyFlags != 0L && clickHandler != null) {
            if (this.clickListener == null) {
                clickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.clickListener = clickHandlerOnClickAndroidViewViewOnClickListener;
            } else {
                clickHandlerOnClickAndroidViewViewOnClickListener = this.clickListener;
            }

            // Gives back the same listener object when the handler is non-null.
            clickHandlerOnClickAndroidViewViewOnClickListener = clickHandlerOnClickAndroidViewViewOnClickListener.withClickHandler(clickHandler);
        }

        if (clickHandlerDirtyFlags != 0L) {
            // Reached with null when the handler was set to null, which detaches the previous
            // listener.
            this.operateLayout.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }

        if (viewModelDirtyFlags != 0L) {
            this.titleBar.setViewModel(viewModel);
        }

        // Executes the title bar's pending bindings right after it got the view model.
        this.executeBindingsOn(this.titleBar);
    }

    @Nullable
    public HeaderViewModel getViewModel() {
        return this.viewModel;
    }

    public void setViewModel(@Nullable HeaderViewModel viewModel) {
        // Assigned before bit 1 is set under the lock, so a pass seeing the bit sees this value
        // too.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Observers of property 40 are told first; the rebind then happens later, not inside this
        // call.
        this.notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Nullable
    public ClickCallback getClickHandler() {
        return this.clickHandler;
    }

    public void setClickHandler(@Nullable ClickCallback clickHandler) {
        // Mirrors setViewModel with bit 2 and property 2.
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on to the included title bar.
        this.titleBar.setLifecycleOwner(owner);
    }

    @NonNull
    public static FormActivityFormMainZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormActivityFormMainZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and returns the binding cast to this
        // type.
        return (FormActivityFormMainZjBinding) android.databinding.DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.form_activity_form_main_zj, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FormActivityFormMainZjBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormActivityFormMainZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then validated and bound by bind.
        return bind(inflater.inflate(com.prinetra.university.R.layout.form_activity_form_main_zj, null, false), bindingComponent);
    }

    @NonNull
    public static FormActivityFormMainZjBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormActivityFormMainZjBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, throwing a RuntimeException that
        // shows the tag it found.
        if (!"layout/form_activity_form_main_zj_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FormActivityFormMainZjBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing is marked dirty from here.
        return false;
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(6)).setIncludes(0, new String[]{"title_bar_bind"}, new int[]{2}, new int[]{R.layout.title_bar_bind});
        // Above, the title bar layout is registered as the include in slot 2 under the root;
        // below, plain views get slots 3 to 5 by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prinetra.university.R.id.layout_fragment, 3);
        sViewsWithIds.put(com.prinetra.university.R.id.findFragmentLayout, 4);
        sViewsWithIds.put(R.id.tv_vip_tip, 5);
    }

    /**
     * Click listener that hands each click to its current ClickCallback.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ClickCallback clickHandler;

        public OnClickListenerImpl withClickHandler(ClickCallback clickHandler) {
            this.clickHandler = clickHandler;
            // Returns null for a null handler so the caller installs no listener and onClick never
            // runs without a handler.
            return clickHandler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.clickHandler.onClick(arg0);
        }
    }
}
