/*
 * Binds the root FrameLayout of the common_delete layout to an optional ClickCallback. setCallback
 * stores the callback, marks a dirty bit and asks for a rebind. executeBindings later reads and
 * clears the dirty bits under the instance lock, then installs or removes a click listener on the
 * root. The inflate overloads route through DataBindingUtil or bind, and bind rejects a view whose
 * tag does not belong to this layout before constructing.
 */
package com.prinetra.university.common_work.binding;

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

import com.prinetra.university.R;

public class DeleteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final FrameLayout layoutRoot;
    // variables
    @Nullable
    private ClickCallback mCallback;
    /**
     * Created on first need and then reused; each rebind only swaps the callback it forwards to.
     */
    private DeleteClickListener mOldListener;

    // 加载布局
    public DeleteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable fields this binding watches; there are
        // none here, so onFieldChange never has work.
        super(bindingComponent, root, 0);
        // Collects one view, the root at index 0; there are no included layouts and no views
        // looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.layoutRoot = (FrameLayout) bindings[0];
        // The root's binding tag has served its purpose once mapped, so it is cleared.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is stale; it replaces the flags rather than adding to
                // them, so the all-ones starting value is overwritten when the constructor calls
                // this.
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted; any other id leaves state untouched and returns
        // false.
        if (2 == variableId) {
            setCallback((ClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable ClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 marks only the callback as changed; executeBindings handles it like a full
            // invalidation because both bits fall under mask 0x3.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ClickCallback getCallback() {
        return mCallback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeleteClickListener callbackListener = null;
        ClickCallback callback = mCallback;

        // With a null callback the listener stays null, so the block below removes any click
        // handler from the root.
        if ((dirtyFlags & 0x3l) != 0 && callback != null) {
            if (mOldListener == null) {
                mOldListener = new DeleteClickListener();
            }
            callbackListener = mOldListener.withCallback(callback);
        }
        // batch finished
        if ((dirtyFlags & 0x3l) != 0) {
            this.layoutRoot.setOnClickListener(callbackListener);
        }
    }
    @NonNull
    public static DeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.common_delete, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.common_delete, null, false), bindingComponent);
    }
    @NonNull
    public static DeleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DeleteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from common_delete carries this tag; a view from any other layout
        // throws here instead of being bound.
        if (!"layout/common_delete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeleteBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private ClickCallback callback;
        public DeleteClickListener withCallback(ClickCallback value) {
            this.callback = value;
            // Returning null for a null callback lets the caller clear the view's listener rather
            // than install one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.callback.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
}
