/*
 * Binds the rank layout's views to fields and attaches one ClickCallback variable to actionTv as
 * its click handler. Construction pulls the views out of the inflated tree and invalidates
 * everything. setItem and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings reads and clears those bits and sets or removes the actionTv listener. The
 * inflate and bind factories build instances, and bind refuses any view whose tag does not name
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

import com.prinetra.university.R;
import com.prinetra.university.common_work.binding.ClickCallback;

public class MatchRankZjBinding extends ViewDataBinding {

   @NonNull 
   public final FrameLayout layoutFragment;
   @NonNull 
   public final FrameLayout layoutFragmentBatch;
   @NonNull 
   private final LinearLayout rootLayout;
    @NonNull
    public final TextView actionTv;
   @NonNull 
   public final TextView specialKqTv;

    @Nullable
    private ClickCallback item;
    private MatchRankZjBinding.ClickListener itemOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a changed item and 0x2 a full invalidation; -1 sets all bits so the first pass
     * always runs.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Values are slots in the mapBindings array; slots 0 and 1 are the root and actionTv,
        // located by binding tag rather than id, and tv_specailKQ comes from the component's own R
        // class.
        viewsWithIds.put(R.id.layout_fragment, 2);
        viewsWithIds.put(R.id.layout_fragment_batch, 3);
        viewsWithIds.put(com.prinetra.university.component_match.R.id.tv_specailKQ, 4);
    }
    public MatchRankZjBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
         // 5 slots cover indices 0 through 4.
         Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.layoutFragment = (FrameLayout) bindings[2];
        this.layoutFragmentBatch = (FrameLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag once the view is held in a field; actionTv is cleared the same
        // way.
        this.rootLayout.setTag(null);
        this.actionTv = (TextView) bindings[1];
        this.actionTv.setTag(null);
        this.specialKqTv = (TextView) bindings[4];
        setRootTag(root);
        // Forces an initial executeBindings even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, and 0x2 is enough to pass the 0x3 mask and reapply the
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 matches the id used in notifyPropertyChanged; other ids report false.
        if (2 == variableId) {
            setItem((ClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Defers the view update to executeBindings via the rebind request rather than touching
     * actionTv directly.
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
        // Nothing observable is bound, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps a concurrent setItem from being lost,
            // since its bits land after the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinetra.university.common_work.binding.ClickCallback item = this.item;
        android.view.View.OnClickListener itemOnClickAndroidViewViewOnClickListener1 = null;

        // The ClickListener is built once and reused; a null item leaves the local null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item::onClick
                itemOnClickAndroidViewViewOnClickListener1 = (((itemOnClickAndroidViewViewOnClickListener == null) ? (itemOnClickAndroidViewViewOnClickListener = new MatchRankZjBinding.ClickListener()) : itemOnClickAndroidViewViewOnClickListener).setItem(item));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setItem(null), flags hold 0x1, the mask passes, and actionTv's
            // listener is cleared to null.
            this.actionTv.setOnClickListener(itemOnClickAndroidViewViewOnClickListener1);
        }
    }
    @NonNull
    public static MatchRankZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MatchRankZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MatchRankZjBinding)DataBindingUtil.inflate(inflater, R.layout.match_fragment_match_rank_zj, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MatchRankZjBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MatchRankZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent and then calling bind keeps the tag check in this path too.
        return bind(inflater.inflate(R.layout.match_fragment_match_rank_zj, null, false), bindingComponent);
    }
    @NonNull
    public static MatchRankZjBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MatchRankZjBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout name, including an untagged one, throws a
        // RuntimeException.
        if (!"layout/match_fragment_match_rank_zj_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchRankZjBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    public static class ClickListener implements android.view.View.OnClickListener{
        private ClickCallback item;
        /**
         * A null item yields null, which executeBindings never passes on since it calls this only
         * with a non-null item.
         */
        public ClickListener setItem(ClickCallback item){
            this.item = item;
            return item == null?null:this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click view to the callback; the listener is attached only after a
            // non-null item is set.
            this.item.onClick(arg0);
        }
    }
}
