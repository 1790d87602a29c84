/*
 * Binds the grade layout's views to fields and wires one click handler from a ClickCallback
 * variable onto actionTv. The constructor pulls the views out of the inflated tree and then calls
 * invalidateAll. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and sets or removes the actionTv listener. The
 * inflate and bind factories create instances, and bind rejects any view whose tag does not name
 * this layout.
 */
package com.prinetra.university.component_match.binding;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.component_match.R;

public class MatchGradeZjBinding extends ViewDataBinding {

   @NonNull 
   public final FrameLayout layoutFragment;
   @NonNull 
   public final FrameLayout layoutFragmentBatch;
   @NonNull 
   private final LinearLayout rootLayout;
    @NonNull
    public final TextView actionTv;
    @NonNull
    public final TextView tipLabelTv;
   @NonNull 
   public final TextView specialKqTv;

    @Nullable
    private ClickCallback item;
    private MatchGradeZjBinding.ClickListener itemOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a changed item and bit 0x2 marks a full invalidation; starting at -1 sets
     * every bit, so the first pass is always dirty.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Values are slots in the array returned by mapBindings; slots 0 and 1 hold the root and
        // actionTv, which are found by their binding tags rather than by id, and these ids come
        // from two different R classes.
        sViewsWithIds.put(R.id.tipLabelTv, 2);
        sViewsWithIds.put(com.prinetra.university.R.id.layout_fragment, 3);
        sViewsWithIds.put(com.prinetra.university.R.id.layout_fragment_batch, 4);
        sViewsWithIds.put(R.id.tv_specailKQ, 5);
    }
    public MatchGradeZjBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
         // 6 is the number of slots, one more than the highest index used, which is 5.
         Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.layoutFragment = (FrameLayout) bindings[3];
        this.layoutFragmentBatch = (FrameLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag now that the view has been captured; actionTv gets the same
        // treatment below.
        this.rootLayout.setTag(null);
        this.actionTv = (TextView) bindings[1];
        this.actionTv.setTag(null);
        this.tipLabelTv = (TextView) bindings[2];
        this.specialKqTv = (TextView) bindings[5];
        setRootTag(root);
        // Schedules the first executeBindings so a listener is attached even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 alone still passes the 0x3 mask in
                // executeBindings, so the listener is reapplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the same id setItem passes to notifyPropertyChanged, is accepted;
        // any other id returns false and changes nothing.
        if (2 == variableId) {
            setItem((ClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value and marks it dirty; the view is updated later, when the rebind
     * requested here runs executeBindings.
     */
    public void setItem(@Nullable ClickCallback Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ClickCallback getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock means a setItem call made during this pass
        // sets fresh bits and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinetra.university.common_work.binding.ClickCallback item = this.item;
        android.view.View.OnClickListener itemOnClickAndroidViewViewOnClickListener1 = null;

        // One ClickListener is created lazily and reused; when item is null the local stays null,
        // so the listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item::onClick
                itemOnClickAndroidViewViewOnClickListener1 = (((itemOnClickAndroidViewViewOnClickListener == null) ? (itemOnClickAndroidViewViewOnClickListener = new MatchGradeZjBinding.ClickListener()) : itemOnClickAndroidViewViewOnClickListener).setItem(item));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setItem(cb) sets 0x1, 0x1 & 0x3 is nonzero, so actionTv gets the cached
            // listener pointing at cb; after setItem(null) it gets null.
            this.actionTv.setOnClickListener(itemOnClickAndroidViewViewOnClickListener1);
        }
    }
    @NonNull
    public static MatchGradeZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MatchGradeZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MatchGradeZjBinding)DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.match_fragment_match_grade_zj, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MatchGradeZjBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MatchGradeZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag is still checked.
        return bind(inflater.inflate(com.prinetra.university.R.layout.match_fragment_match_grade_zj, null, false), bindingComponent);
    }
    @NonNull
    public static MatchGradeZjBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MatchGradeZjBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; a view from another layout, or one with no tag,
        // throws instead of being cast.
        if (!"layout/match_fragment_match_grade_zj_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchGradeZjBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    public static class ClickListener implements android.view.View.OnClickListener{
        private ClickCallback item;
        /**
         * Returns null for a null item so the caller can pass the result straight to
         * setOnClickListener and clear the handler.
         */
        public ClickListener setItem(ClickCallback item){
            this.item = item;
            return item == null?null:this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings attaches this listener only after a non-null item has been set, so
            // item is set whenever a click arrives through it.
            this.item.onClick(arg0);
        }
    }
}
