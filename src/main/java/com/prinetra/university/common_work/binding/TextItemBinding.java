/*
 * Binds layout common_item_text, whose mapped view is the root FrameLayout, to a ClickCallback
 * item, so that taps on the container reach that callback. setItem stores the callback, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings reads and clears
 * the bits under the lock. On either bit it installs a reused TextClickHandler, carrying the
 * current callback, as the container's click listener, or removes the listener when item is null.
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

public class TextItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final FrameLayout container;
    
    /**
     * Set to -1 so the binding reads as pending before the constructor sets 0x2.
     */
    private long dirtyFlags = -1;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public TextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        
        super(bindingComponent, root, 0);
        // One slot: index 0, the root, cast to FrameLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Runs the first bind, which sets the container's listener from the current item, null at
        // this point.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is item and 0x2 is a full rebind. The mask 0x3 in executeBindings tests both.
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
        // Id 2 selects item, and a value of another type throws ClassCastException. Other ids
        // return false.
        if (2 == variableId) {
            setItem((ClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ClickCallback item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x1 marks item as changed. OR preserves a pending full-rebind bit.
            dirtyFlags |= 0x1L;
        }
        // Observers of property 2 are told first. The listener itself only changes on the
        // requested rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ClickCallback getItem() {
        return this.item;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so a setItem during the pass schedules another
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClickCallback item = this.item;
        // Stays null for a null item, so the container's listener is removed.
        TextItemBinding.TextClickHandler itemClickHandler = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // setListener only receives a non-null item here, so it returns the handler itself
                // and never null.
                if (item != null) {
                    // reuse one handler instance for every rebind
                    itemClickHandler = (((itemClickHandlerObj == null) ? (itemClickHandlerObj = new TextItemBinding.TextClickHandler()) : itemClickHandlerObj).setListener(item));
                }
        }
        // Example: setItem(cb) sets 0x1, and 0x1 & 0x3 is nonzero, so the kept handler takes cb
        // and goes on the container. A later setItem(null) also passes the mask but installs null.
        if ((dirtyFlags & 0x3L) != 0) {

                this.container.setOnClickListener(itemClickHandler);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,int fieldId) {
        // No observable fields are bound, so a field change never requests a rebind.
        return false;
    }
	
	private ClickCallback item;
	
	
    /**
     * Built on the first bind with a non-null item and reused afterward, with only its callback
     * replaced.
     */
    private TextItemBinding.TextClickHandler itemClickHandlerObj;
 /**
  * Turns a ClickCallback into a View.OnClickListener, forwarding the tapped view to the callback
  * set most recently.
  */
 public static class TextClickHandler implements android.view.View.OnClickListener {
        private ClickCallback listener;
        public TextItemBinding.TextClickHandler setListener(ClickCallback listener) {
            this.listener = listener;
            // A null listener yields null, so the caller can clear the view's listener in one
            // expression.
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 	
            // Precondition: a non-null callback was stored by setListener. Otherwise this throws
            // NullPointerException.
            this.listener.onClick(view);
        }
 }
	
	
    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice.
        return (TextItemBinding)DataBindingUtil.inflate(inflater, R.layout.common_item_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation, so the root gets no layout params from a parent.
        return bind(inflater.inflate(R.layout.common_item_text, null, false), bindingComponent);
    }
    @NonNull
    public static TextItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TextItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. A mismatch throws RuntimeException naming
        // the tag that was found.
        if (!"layout/common_item_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TextItemBinding(bindingComponent, view);
    }
	
	
}
