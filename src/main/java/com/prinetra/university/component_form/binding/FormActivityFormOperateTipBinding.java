/*
 * Binds a layout of a root linear layout and one button, and wires the button's clicks to a
 * ClickCallback. setClickHandler stores the callback, sets bit 1 in dirtyFlags and requests a
 * rebind; invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock and,
 * when either is set, puts a reused listener on the button, or removes it for a null callback.
 * bind checks the root's layout tag before constructing, and the constructor maps both views and
 * invalidates all so the first pass runs.
 */
package com.prinetra.university.component_form.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.prinetra.university.R;
import com.prinetra.university.common_work.binding.ClickCallback;

public class FormActivityFormOperateTipBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Button actionButton;
    /**
     * Created on the first pass with a non-null handler and reused afterwards, only its handler
     * being replaced.
     */
    private OnClickListenerImpl clickListener;
    /**
     * Bit 1 means the click handler changed and bit 2 means rebind everything; read and written
     * only inside synchronized(this).
     */
    private long dirtyFlags;
    @Nullable
    private ClickCallback clickHandler;

    public FormActivityFormOperateTipBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set for now; invalidateAll at the end narrows this to bit 2.
        this.dirtyFlags = -1L;
        // Fills two slots: 0 the root layout, 1 the button, both located by their tags.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (Button) bindings[1];
        // The tag only served to find the button while mapping, so it is cleared.
        this.actionButton.setTag(null);
        this.setRootTag(root);
        // Queues the first pass so the listener state is applied once even if no handler is ever
        // set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2, which passes the mask of 3 in executeBindings, so the next pass
            // reapplies the listener.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns under the lock so it never sees a half-finished update from a setter.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only id 2 is handled; a wrong value type fails the cast, and any other id returns false
        // and changes nothing.
        if (2 == variableId) {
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
        // Copying and zeroing the bits together keeps a concurrent setter's bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ClickCallback clickHandler = this.clickHandler;
        // Mask 3 covers both bits: a handler change (1) and a full rebind (2) both rewire the
        // listener; e.g. 1 & 3 = 1, 2 & 3 = 2.
        long clickHandlerDirtyFlags = dirtyFlags & 3L;
        // A null handler skips this block, leaving the local null.
        if (clickHandlerDirtyFlags != 0L && clickHandler != null) {
            if (this.clickListener == null) {
                clickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.clickListener = clickHandlerOnClickAndroidViewViewOnClickListener;
            } else {
                clickHandlerOnClickAndroidViewViewOnClickListener = this.clickListener;
            }

            // The listener itself comes back for a non-null handler.
            clickHandlerOnClickAndroidViewViewOnClickListener = clickHandlerOnClickAndroidViewViewOnClickListener.withClickHandler(clickHandler);
        }

        if (clickHandlerDirtyFlags != 0L) {
            // Also runs with a null local, which detaches any earlier listener from the button.
            this.actionButton.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }

    }

    @Nullable
    public ClickCallback getClickHandler() {
        return this.clickHandler;
    }

    public void setClickHandler(@Nullable ClickCallback clickHandler) {
        // Stored before the bit is set under the lock, so the pass that sees bit 1 also sees this
        // handler.
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies property 2, then schedules the rebind rather than running it at once.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @NonNull
    public static FormActivityFormOperateTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormActivityFormOperateTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and returns the binding cast to this
        // type.
        return (FormActivityFormOperateTipBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.form_activity_form_operate_tip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FormActivityFormOperateTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormActivityFormOperateTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and bound by bind.
        return bind(inflater.inflate(R.layout.form_activity_form_operate_tip, null, false), bindingComponent);
    }

    @NonNull
    public static FormActivityFormOperateTipBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormActivityFormOperateTipBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag names any other layout is rejected with a RuntimeException showing that
        // tag.
        if (!"layout/form_activity_form_operate_tip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FormActivityFormOperateTipBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes mark nothing dirty.
        return false;
    }

    /**
     * Hands each click on the button to its current ClickCallback.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ClickCallback clickHandler;

        public OnClickListenerImpl withClickHandler(ClickCallback clickHandler) {
            this.clickHandler = clickHandler;
            // Returns null for a null handler so no listener is installed and onClick only runs
            // with a handler present.
            return clickHandler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.clickHandler.onClick(arg0);
        }
    }
}
