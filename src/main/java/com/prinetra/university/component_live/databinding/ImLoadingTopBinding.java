/*
 * Shows one of two views in a loading layout based on a single boolean. setLoading stores it, sets
 * bit 0x1 under the object lock, notifies the property and requests a rebind. executeBindings
 * takes and clears the flags, then sets loadingBar and hintText to opposite visibilities: loading
 * true makes loadingBar GONE and hintText VISIBLE, and false does the reverse. Instances come from
 * inflate or bind, and bind checks the root tag.
 */
package com.prinetra.university.component_live.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prinetra.university.R;

public class ImLoadingTopBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all three views are found by binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout root;
    @NonNull
    private final android.widget.ProgressBar loadingBar;
    @NonNull
    private final android.widget.TextView hintText;
    // variables
    @Nullable
    private boolean loading;

    /**
     * mapBindings fills 3 slots (root frame, progress bar, hint text). invalidateAll then forces a
     * first pass; loading is still false, so loadingBar starts VISIBLE and hintText starts GONE.
     */
    public ImLoadingTopBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.loadingBar = (android.widget.ProgressBar) bindings[1];
        this.loadingBar.setTag(null);
        this.hintText = (android.widget.TextView) bindings[2];
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * This constant need to be fill when other properties invalidated.
     */
    private long dirtyFlags = -1;
    /**
     * Sets the all-bit 0x2, which the 0x3 mask in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 even when the value is unchanged, so every call leads to another pass.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public boolean isLoading() {
        return loading;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setLoading call during this pass is
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Initialize variables
        final boolean loading = this.loading;
        // Initialize values
        int loadingBar_androidVisibility = 0;
        int hintVisibility = 0;
        int loadingBarVisibility = 0;
        // Example: setLoading(true) leaves flags 0x1, and 0x1 & 0x3 is non-zero, so loadingBar
        // gets GONE and hintText gets VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // read loading ? View.GONE : View.VISIBLE
            loadingBar_androidVisibility = (loading) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            // read loading ? View.VISIBLE : View.GONE
            hintVisibility = (loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read loading ? View.GONE : View.VISIBLE
            loadingBarVisibility = loadingBar_androidVisibility;
        }
        // Both visibilities are written together, so the two views always end up opposite.
        if ((dirtyFlags & 0x3L) != 0) {
            if (true) {
                this.loadingBar.setVisibility(loadingBarVisibility);
                this.hintText.setVisibility(hintVisibility);
            }
        }
    }
    @NonNull
    public static ImLoadingTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImLoadingTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ImLoadingTopBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.live_item_im_loading_top, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ImLoadingTopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImLoadingTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.live_item_im_loading_top, null, false), bindingComponent);
    }
    @NonNull
    public static ImLoadingTopBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root tag must equal this layout's tag string; otherwise a RuntimeException reports the
     * actual tag.
     */
    @NonNull
    public static ImLoadingTopBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/live_item_im_loading_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImLoadingTopBinding(bindingComponent, view);
    }

    /**
     * Always false, because no observable fields are tracked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
