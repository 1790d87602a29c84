/*
 * Binds a layout whose root linear layout holds an included title bar, a clickable operateLayout
 * frame, two fragment frames and a tip text view, and exposes those views as fields. A
 * HeaderViewModel goes on to the title bar binding, and a ClickCallback is wrapped in a reused
 * listener on operateLayout. Each setter ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only what
 * they mark. The constructor maps the views, then invalidates everything so the first pass applies
 * both variables.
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

public class FormActivityFormMainShBinding extends ViewDataBinding {
    /**
     * Set in the static block: slot 2 of the bindings array is filled with the binding of the
     * included title bar layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource ids of views that carry no binding expression, each mapped to its slot in the
     * bindings array so mapBindings can find it by id.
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
     * Created on the first pass that has a non-null click handler, then kept for the binding's
     * life; later passes only swap the handler inside it.
     */
    private OnClickListenerImpl clickListener;
    @NonNull
    public final TextView vipTipText;
    /**
     * Changes waiting for executeBindings. It is read and written only inside synchronized(this),
     * so a setter and a running pass cannot lose each other's bits.
     */
    private long dirtyFlags;
    @Nullable
    private HeaderViewModel viewModel;
    @Nullable
    private ClickCallback clickHandler;

    public FormActivityFormMainShBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit set for now; invalidateAll at the end of the constructor replaces this with
        // the full-rebind bit alone.
        this.dirtyFlags = -1L;
        // Walks the view tree once and fills six slots: 0 the root, 1 operateLayout, 2 the
        // included title bar binding, and 3 to 5 the views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.findFragmentLayout = (FrameLayout) bindings[4];
        this.layoutFragment = (FrameLayout) bindings[3];
        this.operateLayout = (FrameLayout) bindings[1];
        // The tag only served to locate this view while mapping; clearing it leaves the view's tag
        // free for other use.
        this.operateLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[2];
        this.setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vipTipText = (TextView) bindings[5];
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Queues the first pass so both variables, even while still null, are applied once.
        this.invalidateAll();
    }

    @Nullable
    private final TitleBarBinding titleBar;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags. Bit 4 passes both masks in executeBindings (4 &
            // 5 = 4, 4 & 6 = 4), so the next pass reapplies both the view model and the click
            // listener.
            this.dirtyFlags = 4;
        }

        // The included binding is invalidated as well, so it also redraws everything in the same
        // pass.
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

        // Work pending in the included title bar counts too, since executeBindings runs it from
        // here.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // The cast throws ClassCastException if the value has the wrong type; an id not handled
        // here changes nothing and returns false.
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
        // Snapshot and clear in one locked step. A setter that runs during this pass sets bits for
        // the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once into locals so the whole pass works with one pair of values.
        HeaderViewModel viewModel = this.viewModel;
        ClickCallback clickHandler = this.clickHandler;
        // flag 1: view model changed, flag 2: click handler changed, flag 4: full rebind
        long viewModelDirtyFlags = dirtyFlags & 5L;
        // Example: after setViewModel alone the flags are 1, so 1 & 5 = 1 updates the title bar
        // while 1 & 6 = 0 leaves the click listener untouched.
        long clickHandlerDirtyFlags = dirtyFlags & 6L;
        // With a null handler this block is skipped, so the local stays null and the listener is
        // removed below.
        if (clickHandlerDirtyFlags != 0L && clickHandler != null) {
            if (this.clickListener == null) {
                clickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.clickListener = clickHandlerOnClickAndroidViewViewOnClickListener;
            } else {
                clickHandlerOnClickAndroidViewViewOnClickListener = this.clickListener;
            }

            // withClickHandler returns the listener itself for a non-null handler, so the local
            // ends up as the shared listener.
            clickHandlerOnClickAndroidViewViewOnClickListener = clickHandlerOnClickAndroidViewViewOnClickListener.withClickHandler(clickHandler);
        }

        // Also runs for a null handler: setClickHandler(null) gives flags 2, 2 & 6 = 2, and
        // operateLayout gets a null listener, dropping the old one.
        if (clickHandlerDirtyFlags != 0L) {
            this.operateLayout.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }

        if (viewModelDirtyFlags != 0L) {
            this.titleBar.setViewModel(viewModel);
        }

        // Runs the title bar's pending work now, after it received the view model, so both layouts
        // update in one pass.
        this.executeBindingsOn(this.titleBar);
    }

    @Nullable
    public HeaderViewModel getViewModel() {
        return this.viewModel;
    }

    public void setViewModel(@Nullable HeaderViewModel viewModel) {
        // Stored before bit 1 is set under the lock, so a pass that sees the bit also sees this
        // value.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies observers of property 40, then asks for a rebind that is carried out later, not
        // at once.
        this.notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Nullable
    public ClickCallback getClickHandler() {
        return this.clickHandler;
    }

    public void setClickHandler(@Nullable ClickCallback clickHandler) {
        // Same order as setViewModel: store the value, set bit 2, notify property 2, then request
        // a rebind.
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
        // The included title bar gets the same owner as this binding.
        this.titleBar.setLifecycleOwner(owner);
    }

    @NonNull
    public static FormActivityFormMainShBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormActivityFormMainShBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally into the given parent, and returns its
        // binding cast to this type.
        return (FormActivityFormMainShBinding) android.databinding.DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.form_activity_form_main_sh, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FormActivityFormMainShBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormActivityFormMainShBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and bound through bind.
        return bind(inflater.inflate(com.prinetra.university.R.layout.form_activity_form_main_sh, null, false), bindingComponent);
    }

    @NonNull
    public static FormActivityFormMainShBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormActivityFormMainShBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag names the layout it came from; a view from any other layout fails here
        // with a RuntimeException showing the tag found.
        if (!"layout/form_activity_form_main_sh_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FormActivityFormMainShBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks anything dirty.
        return false;
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(6)).setIncludes(0, new String[]{"title_bar_bind"}, new int[]{2}, new int[]{R.layout.title_bar_bind});
        // Slot 2 of the root, at index 0, is registered above as the include of the title bar
        // layout; the ids below map the plain views to slots 3 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prinetra.university.R.id.layout_fragment, 3);
        sViewsWithIds.put(com.prinetra.university.R.id.findFragmentLayout, 4);
        sViewsWithIds.put(R.id.tv_vip_tip, 5);
    }

    /**
     * Forwards each click to the ClickCallback it currently holds.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ClickCallback clickHandler;

        public OnClickListenerImpl withClickHandler(ClickCallback clickHandler) {
            this.clickHandler = clickHandler;
            // Null for a null handler, so no listener gets installed and onClick is reached only
            // with a handler set.
            return clickHandler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.clickHandler.onClick(arg0);
        }
    }
}
