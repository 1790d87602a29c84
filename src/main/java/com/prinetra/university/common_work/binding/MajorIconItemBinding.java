/*
 * Binds layout common_item_major_icon (a FrameLayout container and a TextView label) to two
 * values, a boolean showIcon and a String text. Each setter stores its value, sets a bit in
 * dirtyFlags and asks for a rebind. executeBindings later reads and clears those bits under the
 * lock, then pushes only the changed values to the views. Bit 0x1 marks showIcon, 0x2 marks text,
 * and 0x4, set by invalidateAll, forces both. The static inflate and bind factories all end in the
 * constructor, which maps the views and schedules the first bind.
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
import android.widget.TextView;

import com.prinetra.university.R;
import com.prinetra.university.common_work.bindingadapter.CommonBindingAdapter;

public class MajorIconItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final FrameLayout iconContainer;
    @NonNull
    private final TextView labelView;
    
    /**
     * Starts at -1, with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public MajorIconItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        
        super(bindingComponent, root, 0);
        // Two slots are filled. The casts below expect the container at index 0 and the label at
        // index 1. A layout with other view types there fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.iconContainer = (FrameLayout) bindings[0];
        // The tag used to find each view is cleared once the view has been mapped.
        this.iconContainer.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        // Stores this binding on the root view so a later lookup through DataBindingUtil on that
        // view finds it.
        setRootTag(root);
        // Schedules the first full bind. Without it the views keep their layout defaults until a
        // setter runs.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x4 matches both masks in executeBindings (0x5 and 0x6), so
            // every view is rewritten on the next pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed, including a bit from a setter whose
            // pass has not run yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 12 and 42 select showIcon and text. A value of the wrong type throws
        // ClassCastException, and a null for id 12 fails when unboxed to boolean. Any other id
        // returns false, so the caller learns the variable is not part of this layout.
        if (12 == variableId) {
            setShowIcon((boolean) variable);
        } else if (42 == variableId) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        synchronized(this) {
            // OR keeps bits that other setters left pending for the same pass.
            dirtyFlags |= 0x1L;
        }
        // Observers of property 12 are told first. The view only changes on the requested rebind,
        // so several setter calls in a row collapse into one executeBindings pass.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public boolean getShowIcon() {
        return this.showIcon;
    }
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            // Bit 0x2 marks text as changed, leaving any showIcon or full-rebind bit intact.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Nullable
    public String getText() {
        return this.text;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step. A setter that runs during this pass then
        // sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean showIcon = this.showIcon;
        String text = this.text;

        // Example: after only setShowIcon the flags are 0x1. 0x1 & 0x5 is nonzero, so the icon is
        // bound. 0x1 & 0x6 is zero, so the label is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            CommonBindingAdapter.bindShowIcon(this.iconContainer, showIcon);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,int fieldId) {
        // No observable fields are bound, so a field change never causes a rebind.
        return false;
    }
	
	/**
	 * Defaults to false, so the constructor's first bind passes false to bindShowIcon until
	 * setShowIcon is called.
	 */
	private boolean showIcon;
	
	
	private String text;
	
    @NonNull
    public static MajorIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MajorIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MajorIconItemBinding)DataBindingUtil.inflate(inflater, R.layout.common_item_major_icon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MajorIconItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MajorIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so layout params that a parent
        // would supply are not applied.
        return bind(inflater.inflate(R.layout.common_item_major_icon, null, false), bindingComponent);
    }
    @NonNull
    public static MajorIconItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MajorIconItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string, which stops a view from another
        // layout being bound. A mismatch throws RuntimeException naming the tag that was found.
        if (!"layout/common_item_major_icon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MajorIconItemBinding(bindingComponent, view);
    }
	
	
}
