/*
 * Binds a three-view search bar layout (root LinearLayout, edit field and icon) to two variables:
 * a click handler and a hint string. Each setter stores its value, sets a bit in mDirtyFlags under
 * the object lock, notifies the property change and requests a rebind. executeBindings later reads
 * and clears those bits and updates only the views whose bits were set. One cached
 * CommonSearcherClickListener forwards clicks from all three views to the current ClickCallback.
 * Instances come from the static inflate and bind factories, and bind refuses any view not tagged
 * for this layout.
 */
package com.prinetra.university.common_work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prinetra.university.R;

public class CommonSearcherBinding extends ViewDataBinding  {



    /**
     * Both are null, so mapBindings gets no included layouts and no extra id lookups for this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final AppCompatEditText searchEdit;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final LinearLayout rootLayout;
    // variables
    private CommonSearcherClickListener mListener;
    @Nullable
    private ClickCallback mHandler;
    @Nullable
    private String mHint;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CommonSearcherBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 3 slots, and the casts below depend on this order: index 0 is the root
        // layout, 1 the edit field and 2 the icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.searchEdit = (AppCompatEditText) bindings[1];
        this.searchEdit.setTag(null);
        this.searchIcon = (ImageView) bindings[2];
        this.searchIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies the hint and the listeners
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough, because both masks in executeBindings (0x5 and 0x6) contain it,
            // so every view gets rebound.
            mDirtyFlags = 0x4L;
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
        if (2 == variableId) {
            setHandler((ClickCallback) variable);
        }
        else if (39 == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, so the next pass refreshes the listeners and leaves the hint alone: 0x1 &
     * 0x5 is nonzero, 0x1 & 0x6 is zero.
     */
    public void setHandler(@Nullable ClickCallback Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ClickCallback getHandler() {
        return mHandler;
    }
    /**
     * Sets only bit 0x2: 0x2 & 0x6 is nonzero and 0x2 & 0x5 is zero, so only the hint is
     * rewritten.
     */
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public String getHint() {
        return mHint;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen together under the lock, so a setter running at the same
        // moment either lands in this pass or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickCallback handler = mHandler;
        String hint = mHint;
        CommonSearcherClickListener androidViewViewOnClickListenerHandlerOnClickAndroidViewViewAndroidDatabindingHandlerArgument = null;

        // Runs when the handler changed or on a full refresh. With a null handler the listener
        // stays null, so the three views below get a null listener and their clicks are cleared.
        if ((dirtyFlags & 0x5L) != 0) {
                if (handler != null) {
                    // reuse the cached listener
                    if (mListener == null) {
                        androidViewViewOnClickListenerHandlerOnClickAndroidViewViewAndroidDatabindingHandlerArgument = new CommonSearcherClickListener();
                        mListener = androidViewViewOnClickListenerHandlerOnClickAndroidViewViewAndroidDatabindingHandlerArgument ;
                    } else {
                        androidViewViewOnClickListenerHandlerOnClickAndroidViewViewAndroidDatabindingHandlerArgument = mListener;
                    }
                    // handler is non-null here, so bindHandler returns the same listener, now
                    // forwarding to the new callback.
                    androidViewViewOnClickListenerHandlerOnClickAndroidViewViewAndroidDatabindingHandlerArgument = androidViewViewOnClickListenerHandlerOnClickAndroidViewViewAndroidDatabindingHandlerArgument.bindHandler(handler);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The hint is applied as is, including null.
            this.searchEdit.setHint(hint);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All three views share one listener, so a tap on the field, the icon or the bar
            // reaches the same callback.
            this.searchEdit.setOnClickListener(androidViewViewOnClickListenerHandlerOnClickAndroidViewViewAndroidDatabindingHandlerArgument);
            this.searchIcon.setOnClickListener(androidViewViewOnClickListenerHandlerOnClickAndroidViewViewAndroidDatabindingHandlerArgument);
            this.rootLayout.setOnClickListener(androidViewViewOnClickListenerHandlerOnClickAndroidViewViewAndroidDatabindingHandlerArgument);
        }
    }
    // Listener Stub Implementations
    public static class CommonSearcherClickListener implements View.OnClickListener{
        /**
         * The callback that clicks are passed to; it is replaced on every bind.
         */
        private ClickCallback value;
        public CommonSearcherClickListener bindHandler(ClickCallback value) {
            this.value = value;
            // Returning null for a null callback lets executeBindings clear the views' listeners
            // instead of attaching one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The clicked view is passed through, so the callback can tell the edit field, icon
            // and root apart.
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static CommonSearcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonSearcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent view, inflation goes through DataBindingUtil, which returns this binding
        // type for the layout.
        return (CommonSearcherBinding)DataBindingUtil.inflate(inflater, R.layout.common_searcher_bind, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonSearcherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonSearcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.common_searcher_bind, null, false), bindingComponent);
    }
    @NonNull
    public static CommonSearcherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonSearcherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other view, including one with no
        // tag, throws before a binding is built.
        if (!"layout/common_searcher_bind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonSearcherBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): hint
        flag 2 (0x4L): null
    flag mapping end*/
}
