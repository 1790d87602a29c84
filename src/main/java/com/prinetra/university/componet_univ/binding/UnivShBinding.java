/*
 * Binds a row that wraps an included item_univ_general binding and a RecyclerView, and routes
 * clicks on the root layout to a ClickCallback. setItem stores the callback and sets bit 0x1.
 * executeBindings then points the root's click listener at one reused ClickListener holding that
 * callback, or removes the listener when the callback is null. The included binding is tied to
 * this one through setContainedBinding, invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindingsOn. The static block at the end of the class still runs at class load, and it
 * declares the include at slot 1 and the RecyclerView id at slot 2.
 */
package com.prinetra.university.componet_univ.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prinetra.university.R;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.binding.ItemUnivGeneralBinding;

public class UnivShBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding for the included item_univ_general layout, taken from slot 1 of the mapped array.
     */
    @Nullable
    private final ItemUnivGeneralBinding itemBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private ClickCallback item;
    /**
     * Created on the first pass that sees a non-null callback and reused afterwards; later passes
     * only swap the callback it holds.
     */
    private ClickListener listener;
    private long mDirtyFlags = -1;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 carries the ClickCallback; any other id returns false as unhandled.
        if (2 == variableId) {
            setItem((ClickCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    public UnivShBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 3 slots: 0 is the root layout, 1 is the included binding, and 2 is the
        // RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemBinding = (ItemUnivGeneralBinding) bindings[1];
        // Registering the included binding as contained lets its rebind requests go through this
        // outer binding.
        setContainedBinding(this.itemBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full refresh of this row also
        // refreshes the included layout.
        this.itemBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this row.
        if (this.itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void setItem(@Nullable ClickCallback Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 selects the click-listener update, and property 2 is the id that setVariable
        // routes here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ClickCallback getItem() {
        return this.item;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding, so both bindings follow one
        // lifecycle.
        this.itemBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinetra.university.common_work.binding.ClickCallback item = this.item;
        UnivShBinding.ClickListener itemJavaLangObjectItemViewOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null callback the listener variable stays null, so the next pass
                    // removes the root's click listener.
                    if (item != null) {

                        // the listener is created once and reused
                        if (listener == null) {
                            listener = new ClickListener();

                        }
                        // For a non-null callback, setItem returns the listener itself, so the
                        // same instance is installed on the root layout again.
                        itemJavaLangObjectItemViewOnClickAndroidViewViewOnClickListener = (listener).setItem(item);
                    }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setOnClickListener(itemJavaLangObjectItemViewOnClickAndroidViewViewOnClickListener);
        }
        // Runs the included binding's pending work on every pass, even when none of this binding's
        // own flags were set.
        executeBindingsOn(itemBinding);
    }
    @NonNull
    public static UnivShBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnivShBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates univ_item_univ_sh with the given component; attachToRoot decides whether the
        // row joins root.
        return (UnivShBinding)DataBindingUtil.inflate(inflater, com.prinetra.university.componet_univ.R.layout.univ_item_univ_sh, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UnivShBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnivShBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.prinetra.university.componet_univ.R.layout.univ_item_univ_sh, null, false), bindingComponent);
    }
    @NonNull
    public static UnivShBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnivShBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly layout/univ_item_univ_sh_0 is rejected with a
        // RuntimeException that shows the tag.
        if (!"layout/univ_item_univ_sh_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnivShBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        return false;
    }
    public static class ClickListener implements android.view.View.OnClickListener{
        private ClickCallback item;
        /**
         * Returns null for a null callback, so the result can go straight to setOnClickListener to
         * remove the handler.
         */
        public ClickListener setItem(ClickCallback item) {
            this.item = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.item.onClick(view);
        }
    }
    
    static {
        // The include table has 3 slots. It places one include, item_univ_general, inside the root
        // at slot 0 and maps it to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"item_univ_general"}, new int[] {1}, new int[] {R.layout.item_univ_general});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prinetra.university.componet_univ.R.id.rv_datas, 2);
    }
    
}
