/*
 * Binds the activity_gzgz_info layout to a HeaderViewModel and a ClickCallback. Each setter stores
 * its value, sets a dirty bit and requests a rebind. executeBindings later reads and clears those
 * bits, pushes the view model into the included title bar binding and wires the label's click
 * listener. The title bar is a child binding, so invalidation, pending checks, the lifecycle owner
 * and execution are each forwarded to it. Instances come from the static inflate and bind
 * factories; bind first checks the root view's layout tag.
 */
package com.prinetra.university.common_work.binding;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.R;
import com.prinetra.university.common_work.filter.HeaderViewModel;

public class GzgzInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView infoText;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView label;
    @Nullable
    private HeaderViewModel viewModel;
    @Nullable
    private ClickCallback clickHandler;
    /**
     * Created on the first non-null click handler and reused after that; later rebinds only swap
     * its handler.
     */
    private CallbackClickListener clickListener;
    // 1: titleBar changed, 2: viewModel, 4: clickHandler, 8: rebind everything
    private long dirtyFlags = -1L;

    public GzgzInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; the included title bar is field 0, and its
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1);
        // Slots: 0 the root layout, 1 the label, 2 the included title bar binding, 3 the id-only
        // infoText view, as set up by sIncludes and sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBarBinding)bindings[2];
        this.setContainedBinding(this.titleBar);
        this.root = (LinearLayout)bindings[0];
        // Clears the layout tags used for binding lookup; setRootTag then attaches this binding to
        // the root view.
        this.root.setTag(null);
        this.label = (TextView)bindings[1];
        this.label.setTag(null);
        this.infoText = (TextView)bindings[3];
        this.setRootTag(root);
        // Starts the binding with every relevant bit set, so the first executeBindings applies
        // both variables even if they stay null.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 falls inside both masks, 10 and 12, used in executeBindings, so one full
            // invalidation rebinds the title bar view model and the label listener.
            this.dirtyFlags = 8L;
        }

        // The child keeps its own flags, so it must be invalidated separately.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits; otherwise it defers to whether the title bar
            // still has work.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type throws ClassCastException.
        if (40 == variableId) {
            this.setViewModel((HeaderViewModel)variable);
        } else if (2 == variableId) {
            this.setClickHandler((ClickCallback)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable HeaderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets bit 2 under the same lock that executeBindings uses to read and clear the
            // flags.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Nullable
    public HeaderViewModel getViewModel() {
        return this.viewModel;
    }

    public void setClickHandler(@Nullable ClickCallback ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ClickCallback getClickHandler() {
        return this.clickHandler;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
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
            // Field id 0 means the whole title bar object changed. It only sets bit 1, which
            // neither mask in executeBindings tests, so the child's own executeBindingsOn handles
            // it.
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1L;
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
            dirtyFlags = this.dirtyFlags;
            // Flags are taken and zeroed in one locked step, so a setter called during the work
            // marks a fresh rebind instead of being lost.
            this.dirtyFlags = 0L;
        }

        HeaderViewModel viewModel = this.viewModel;
        ClickCallback clickHandler = this.clickHandler;
        long dirtyFlagsHandler10;
        long dirtyFlagsHandlerNotNull12;
        CallbackClickListener clickHandlerClickListener = null;
        // Mask 10 is the viewModel bit 2 plus the full-rebind bit 8; mask 12 is the clickHandler
        // bit 4 plus 8. After only setClickHandler the flags are 4: 4 & 12 = 4 rebinds the
        // listener, while 4 & 10 = 0 leaves the title bar alone.
        dirtyFlagsHandler10 = dirtyFlags & 10L;

        dirtyFlagsHandlerNotNull12 = dirtyFlags & 12L;
        if (dirtyFlagsHandlerNotNull12 != 0L) {
            // A null handler leaves clickHandlerClickListener null, so the label's listener is
            // cleared below.
            if (clickHandler != null) {
                if (this.clickListener == null) {
                    this.clickListener = new CallbackClickListener();
                }

                CallbackClickListener boundListener = this.clickListener.setHandler(clickHandler);
                clickHandlerClickListener = boundListener;
            }
        }

        if (dirtyFlagsHandler10 != 0L) {
            this.titleBar.setViewModel(viewModel);
        }

        if (dirtyFlagsHandlerNotNull12 != 0L) {
            this.label.setOnClickListener(clickHandlerClickListener);
        }

        // Runs the child's pending bindings every time, whatever bits were set here.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static GzgzInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GzgzInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GzgzInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_gzgz_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GzgzInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GzgzInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_gzgz_info, null, false), bindingComponent);
    }

    @NonNull
    public static GzgzInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GzgzInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag the data binding layout gives it; any other view is rejected
        // before construction.
        if (!"layout/activity_gzgz_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new GzgzInfoBinding(bindingComponent, view);
        }
    }

    // Included title bar layout plus the views that only carry an id
    static {
        // Four binding slots; the title bar include is declared on the root at index 0 and placed
        // in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"title_bar_bind"}, new int[]{2}, new int[]{R.layout.title_bar_bind});
        sViewsWithIds = new SparseIntArray();
        // tv_info has no binding expression and is only looked up by id, into slot 3.
        sViewsWithIds.put(com.prinetra.university.common_work.R.id.tv_info, 3);
    }

    public static class CallbackClickListener implements View.OnClickListener {
        private ClickCallback handler;

        public CallbackClickListener setHandler(ClickCallback clickHandler) {
            this.handler = clickHandler;
            // Returning null for a null handler lets the caller pass null to setOnClickListener
            // instead of attaching a listener with nothing to call.
            return clickHandler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Reached only when attached, and setHandler returns this listener only for a non-null
            // handler.
            this.handler.onClick(view);
        }
    }
}
