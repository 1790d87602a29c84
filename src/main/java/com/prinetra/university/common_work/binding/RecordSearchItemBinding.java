/*
 * Binds layout common_item_record_search (a FrameLayout container, a TextView title and an
 * ImageView icon) to a ClickCallback item and a String text. Setters store a value, set a dirty
 * bit (0x1 for item, 0x2 for text) and request a rebind, while invalidateAll sets 0x4 for
 * everything. executeBindings reads and clears the bits under the lock and writes the title when
 * text is dirty. When item is dirty, it installs one shared RecordClickHandler on both the icon
 * and the container, so a tap on either reaches the same callback.
 */
package com.prinetra.university.common_work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetra.university.R;

public class RecordSearchItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    private final TextView titleView;
    
    /**
     * Set to -1 so the binding reads as pending until the constructor replaces it with 0x4.
     */
    private long dirtyFlags = -1;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public RecordSearchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        
        super(bindingComponent, root, 0);
        // Three slots are filled. The casts below expect the container at index 0, the title at 1
        // and the icon at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces the first full bind of the title and both click listeners.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 matches both masks used in executeBindings, 0x5 for the listeners and 0x6 for
            // the title.
            dirtyFlags = 0x4L;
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
        // Ids 2 and 15 select item and text, and a value of the wrong type throws
        // ClassCastException. Any other id returns false.
        if (2 == variableId) {
            setItem((ClickCallback) variable);
        } else if (15 == variableId) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(@Nullable ClickCallback item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x1 marks item as changed. OR keeps bits from the other setter pending.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ClickCallback getItem() {
        return this.item;
    }
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            // Bit 0x2 marks text as changed without touching a pending item bit.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public String getText() {
        return this.text;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together, so a setter that runs mid-pass has its bit picked
        // up by the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClickCallback item = this.item;
        String text = this.text;
        // Stays null when item is null, and that null clears the click listeners below.
        RecordSearchItemBinding.RecordClickHandler itemClickHandler = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // setListener only ever receives a non-null item here, so it returns the handler
                // itself. The handler assigned is therefore never null, and its onClick has a
                // callback to call.
                if (item != null) {
                    // reuse one handler instance for every rebind
                    itemClickHandler = (((itemClickHandlerObj == null) ? (itemClickHandlerObj = new RecordSearchItemBinding.RecordClickHandler()) : itemClickHandlerObj).setListener(item));
                }
        }
        // The title is rewritten on a text change (0x2) or a full rebind (0x4). Example: setText
        // alone gives flags 0x2, and 0x2 & 0x5 is zero, so the listeners are left untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                TextViewBindingAdapter.setText(this.titleView, text);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // The same listener object goes on both views, so a tap on either calls the
                // callback with the tapped view.
                this.iconView.setOnClickListener(itemClickHandler);
                this.container.setOnClickListener(itemClickHandler);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
	
	private ClickCallback item;
	
	
	private String text;
	
	
    /**
     * Created on the first bind with a non-null item and kept for the life of the binding. Later
     * binds only swap the callback it holds.
     */
    private RecordSearchItemBinding.RecordClickHandler itemClickHandlerObj;
 /**
  * Adapts a ClickCallback to View.OnClickListener. onClick passes the tapped view to the callback
  * that setListener last stored.
  */
 public static class RecordClickHandler implements android.view.View.OnClickListener {
        private ClickCallback listener;
        public RecordSearchItemBinding.RecordClickHandler setListener(ClickCallback listener) {
            this.listener = listener;
            // Returning null for a null listener lets the caller clear a view's listener in the
            // same expression.
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 	
            // Precondition: setListener has stored a non-null callback. Otherwise this call throws
            // NullPointerException.
            this.listener.onClick(view);
        }
 }
	
	
    @NonNull
    public static RecordSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecordSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns this binding type for this layout id.
        return (RecordSearchItemBinding)DataBindingUtil.inflate(inflater, R.layout.common_item_record_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecordSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecordSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so layout params from a parent are not applied to the root.
        return bind(inflater.inflate(R.layout.common_item_record_search, null, false), bindingComponent);
    }
    @NonNull
    public static RecordSearchItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecordSearchItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. Any other tag throws RuntimeException
        // naming the tag that was found.
        if (!"layout/common_item_record_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecordSearchItemBinding(bindingComponent, view);
    }
	
	
}
