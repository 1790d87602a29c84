/*
 * Binds layout common_item_text_singleline (a FrameLayout container holding an
 * AlwaysMarqueeTextView) to a single String text. setText stores the value, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings reads and clears the bits
 * under the lock and writes the text whenever either bit is set. The static inflate and bind
 * factories all reach the constructor, which maps both views and schedules the first bind.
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

import com.prinetra.university.R;
import com.prinetra.university.view.AlwaysMarqueeTextView;

public class SingleLineTextItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final FrameLayout container;
    @NonNull
    public final AlwaysMarqueeTextView textView;
    
    /**
     * Begins at -1 so the binding counts as pending before the constructor's invalidateAll sets it
     * to 0x2.
     */
    private long dirtyFlags = -1;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public SingleLineTextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        
        super(bindingComponent, root, 0);
        // Two slots are filled. Index 0 is cast to FrameLayout and index 1 to
        // AlwaysMarqueeTextView, and a layout with other view types fails here with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (AlwaysMarqueeTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the view shows the stored text rather than the layout
        // default.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only two bits are used: 0x1 for text and 0x2 for a full rebind, so the mask 0x3 in
            // executeBindings covers both.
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
        // Id 37 selects text, and a non-String value throws ClassCastException. Any other id
        // leaves variableSet false, so the caller learns this layout lacks that variable.
        if (37 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            // OR keeps a pending full-rebind bit alongside the text bit.
            dirtyFlags |= 0x1L;
        }
        // Observers of property 37 are told first. The view only updates on the requested rebind,
        // so repeated setText calls before it result in one write of the last value.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public String getText() {
        return this.text;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped to zero under the lock, so a setText arriving mid-pass sets a new bit
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;

        // Example: a fresh binding holds 0x2 from invalidateAll. 0x2 & 0x3 is nonzero, so the
        // current text is written even though setText was never called.
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,int fieldId) {
        // No observable fields are bound, so a field change never requests a rebind.
        return false;
    }
	
	
	private String text;
	
    @NonNull
    public static SingleLineTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SingleLineTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice.
        return (SingleLineTextItemBinding)DataBindingUtil.inflate(inflater, R.layout.common_item_text_singleline, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SingleLineTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SingleLineTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from one.
        return bind(inflater.inflate(R.layout.common_item_text_singleline, null, false), bindingComponent);
    }
    @NonNull
    public static SingleLineTextItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SingleLineTextItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, throwing RuntimeException with
        // the tag found.
        if (!"layout/common_item_text_singleline_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SingleLineTextItemBinding(bindingComponent, view);
    }
	
	
}
