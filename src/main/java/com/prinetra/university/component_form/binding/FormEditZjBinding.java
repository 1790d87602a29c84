/*
 * Binds an edit screen with an included title bar, a content section that is shown or hidden, two
 * text views and a fragment container. It carries three inputs: a header view model for the title
 * bar, a click callback shared by leftTv and rightTv, and a selected flag that sets the content
 * section's visibility. Setters mark bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits, works out the values the set bits need, applies them to the views,
 * and finally flushes the title bar binding. The static bind method checks the root's layout tag
 * before the constructor finds the views through mapBindings.
 */
package com.prinetra.university.component_form.binding;

public class FormEditZjBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The root at slot 0 includes title_bar_bind, whose binding goes to index 4 of the
        // six-entry array.
        sIncludes.setIncludes(0, new String[]{"title_bar_bind"}, new int[]{4}, new int[]{com.prinetra.university.component_form.R.layout.title_bar_bind});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the fragment container is found by id, at index 5; the other views come from layout
        // tags.
        sViewsWithIds.put(com.prinetra.university.R.id.layout_fragment, 5);
    }

    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.Nullable
    private final com.prinetra.university.common_work.binding.TitleBarBinding titleBar;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout contentLayout;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout frameLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView leftTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView rightTv;
    // variables
    @android.support.annotation.Nullable
    private com.prinetra.university.common_work.filter.HeaderViewModel viewModel;
    @android.support.annotation.Nullable
    private com.prinetra.university.common_work.binding.ClickCallback listener;
    @android.support.annotation.Nullable
    private boolean selected;
    /**
     * Created lazily in executeBindings and reused for every later callback.
     */
    private com.prinetra.university.component_form.binding.FormEditZjBinding.ClickHandler clickHandler;
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FormEditZjBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.frameLayout = (android.widget.FrameLayout) bindings[5];
        this.titleBar = (com.prinetra.university.common_work.binding.TitleBarBinding) bindings[4];
        // Makes the title bar a child binding, so its bindings run from this one.
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        // This view and the two text views below have their binding tags cleared once located;
        // they are the ones executeBindings writes to.
        this.contentLayout.setTag(null);
        this.leftTv = (android.widget.TextView) bindings[2];
        this.leftTv.setTag(null);
        this.rightTv = (android.widget.TextView) bindings[3];
        this.rightTv.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, to schedule the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lone bit 0x8 is inside masks 0x9, 0xa and 0xc, so the next pass applies all
                // three inputs.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Local bits are clear, but the title bar may still owe a bind.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (40 == variableId) {
            setViewModel((com.prinetra.university.common_work.filter.HeaderViewModel) variable);
        }
        else if (2 == variableId) {
            setListener((com.prinetra.university.common_work.binding.ClickCallback) variable);
        }
        else if (32 == variableId) {
            // The value must be a non-null Boolean; unboxing null throws NullPointerException.
            setSelected((boolean) variable);
        }
        else {
            // Ids other than 40, 2 and 32 are rejected, and the false result tells the caller this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.prinetra.university.common_work.filter.HeaderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.prinetra.university.common_work.filter.HeaderViewModel getViewModel() {
        return viewModel;
    }
    public void setListener(@android.support.annotation.Nullable com.prinetra.university.common_work.binding.ClickCallback listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.prinetra.university.common_work.binding.ClickCallback getListener() {
        return listener;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            // Bit 0x4 is caught only by mask 0xc, so toggling the flag changes just the content
            // section's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar follows the same lifecycle owner.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared as one step under the lock, so a bit set by a concurrent setter starts
        // a new pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinetra.university.common_work.filter.HeaderViewModel viewModel = this.viewModel;
        com.prinetra.university.common_work.binding.ClickCallback listener = this.listener;
        boolean selected = this.selected;
        com.prinetra.university.component_form.binding.FormEditZjBinding.ClickHandler listenerOnClickAndroidViewViewOnClickListener = null;
        // Computed only when mask 0xc matches; otherwise it stays 0 and is never applied, because
        // the visibility write below uses the same mask.
        int selectedViewVISIBLEViewGONE = 0;

        // Mask 0xc is selected or invalidate-all. Example: setSelected(false) leaves the flags at
        // 0x4; 0x4 & 0xc is nonzero, so the value becomes View.GONE, and 0x4 & 0xa and 0x4 & 0x9
        // are 0, so clicks and the title bar are left alone.
        if ((dirtyFlags & 0xcL) != 0) {

                if (selected) {
                        // Bits 0x20 and 0x10 record which branch was taken; only the local copy
                        // changes, and this method reads neither bit again.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(selected) {
                            selectedViewVISIBLEViewGONE = android.view.View.VISIBLE;
                    }
                    else {
                            selectedViewVISIBLEViewGONE = android.view.View.GONE;
                    }
                }
        }
        // Mask 0xa is listener or invalidate-all; a null callback leaves the listener null, which
        // clears the clicks below.
        if ((dirtyFlags & 0xaL) != 0) {

                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((clickHandler == null) ? (clickHandler = new com.prinetra.university.component_form.binding.FormEditZjBinding.ClickHandler()) : clickHandler).setListener(listener));
                }
        }
        // Mask 0x9 is view model or invalidate-all.
        if ((dirtyFlags & 0x9L) != 0) {

                this.titleBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                this.contentLayout.setVisibility(selectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // Both text views share one handler instance, so a click on either reaches the
                // same callback.
                this.leftTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
                this.rightTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        // Runs after the title bar receives its view model, so the child binds the fresh value.
        executeBindingsOn(titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so no field change is ever handled.
        return false;
    }

    /**
     * Passes each click and its view to the stored ClickCallback.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        private com.prinetra.university.common_work.binding.ClickCallback listener;
        public ClickHandler setListener(com.prinetra.university.common_work.binding.ClickCallback value) {
            this.listener = value;
            // Returns null for a null callback, so no listener is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0); 
        }
    }
    @android.support.annotation.NonNull
    public static com.prinetra.university.component_form.binding.FormEditZjBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.prinetra.university.component_form.binding.FormEditZjBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (com.prinetra.university.component_form.binding.FormEditZjBinding)android.databinding.DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.form_activity_form_edit_zj, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.prinetra.university.component_form.binding.FormEditZjBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.prinetra.university.component_form.binding.FormEditZjBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then binds through the tag-checked path.
        return bind(inflater.inflate(com.prinetra.university.R.layout.form_activity_form_edit_zj, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.prinetra.university.component_form.binding.FormEditZjBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.prinetra.university.component_form.binding.FormEditZjBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; anything else, a missing tag
        // included, throws before any view lookup.
        if (!"layout/form_activity_form_edit_zj_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.prinetra.university.component_form.binding.FormEditZjBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): selected
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): selected is false
        flag 5 (0x20L): selected is true
    flag mapping end*/
}
