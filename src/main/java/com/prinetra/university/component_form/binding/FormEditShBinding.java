/*
 * Binds an edit screen whose root holds an included title bar, a sliding tab layout, a view pager
 * and two text views. It passes a header view model to the title bar and a click callback to
 * firstTv. The static inflate and bind methods check the root tag and call the constructor, which
 * finds the views through mapBindings and then marks everything dirty. Each setter sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, applies
 * only the affected parts, and then runs the title bar's own pending bindings.
 */
package com.prinetra.university.component_form.binding;

public class FormEditShBinding extends android.databinding.ViewDataBinding {
    /**
     * The one include: the root at slot 0 contains title_bar_bind, whose binding lands at index 2
     * of the six-entry bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by tag, mapped to binding indices 3 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"title_bar_bind"}, new int[]{2}, new int[]{com.prinetra.university.component_form.R.layout.title_bar_bind});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prinetra.university.component_form.R.id.tabLayout, 3);
        sViewsWithIds.put(com.prinetra.university.component_form.R.id.viewpager, 4);
        sViewsWithIds.put(com.prinetra.university.component_form.R.id.selectedTv, 5);
    }

    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.Nullable
    private final com.prinetra.university.common_work.binding.TitleBarBinding titleBar;
    @android.support.annotation.NonNull
    public final android.widget.TextView firstTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView selectedTv;
    @android.support.annotation.NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @android.support.annotation.Nullable
    private com.prinetra.university.common_work.filter.HeaderViewModel viewModel;
    @android.support.annotation.Nullable
    private com.prinetra.university.common_work.binding.ClickCallback listener;
    /**
     * Created on first use and reused on later rebinds, so changing the callback does not allocate
     * a new listener each time.
     */
    private com.prinetra.university.component_form.binding.FormEditShBinding.ClickHandler clickHandler;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public FormEditShBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Each cast below relies on the index that the static tables and the layout give that
        // view; the count 6 matches IncludedLayouts(6).
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleBar = (com.prinetra.university.common_work.binding.TitleBarBinding) bindings[2];
        // Registers the title bar as a child binding, so its bindings run from this one.
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTv = (android.widget.TextView) bindings[1];
        this.firstTv.setTag(null);
        this.selectedTv = (android.widget.TextView) bindings[5];
        this.tabLayout = (com.flyco.tablayout.SlidingTabLayout) bindings[3];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[4];
        setRootTag(root);
        // Runs last, after every view field is assigned, and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: bit 0x4 lies in both masks 0x5 and 0x6, so the next
                // pass rebinds the view model and the listener.
                mDirtyFlags = 0x4L;
        }
        // The title bar keeps its own dirty state, so it is invalidated separately.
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
        // With no local bits pending, the title bar may still have changes of its own.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Id 40 goes to the view model and id 2 to the listener; any other id returns false,
        // meaning the variable is not used by this layout.
        boolean variableSet = true;
        if (40 == variableId) {
            setViewModel((com.prinetra.university.common_work.filter.HeaderViewModel) variable);
        }
        else if (2 == variableId) {
            setListener((com.prinetra.university.common_work.binding.ClickCallback) variable);
        }
        else {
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
        // Only schedules the work; views change when executeBindings runs.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.prinetra.university.common_work.filter.HeaderViewModel getViewModel() {
        return viewModel;
    }
    public void setListener(@android.support.annotation.Nullable com.prinetra.university.common_work.binding.ClickCallback listener) {
        this.listener = listener;
        synchronized(this) {
            // Bit 0x2 is caught only by mask 0x6, so a listener change rebinds firstTv's click and
            // leaves the title bar alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.prinetra.university.common_work.binding.ClickCallback getListener() {
        return listener;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar uses the same lifecycle owner.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock; a setter that runs after this sets a fresh bit and
        // schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinetra.university.common_work.filter.HeaderViewModel viewModel = this.viewModel;
        com.prinetra.university.common_work.binding.ClickCallback listener = this.listener;
        // Stays null when the callback is null, so the setOnClickListener below removes any
        // earlier handler.
        com.prinetra.university.component_form.binding.FormEditShBinding.ClickHandler listenerOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x6 is listener or invalidate-all. Example: after setListener alone the flags are
        // 0x2; 0x2 & 0x6 is nonzero, so this runs, while 0x2 & 0x5 is 0, so the title bar is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((clickHandler == null) ? (clickHandler = new com.prinetra.university.component_form.binding.FormEditShBinding.ClickHandler()) : clickHandler).setListener(listener));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                this.titleBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                this.firstTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        // Comes after setViewModel on the title bar, so the child binds the new value in this same
        // pass.
        executeBindingsOn(titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields (it passes 0 to super), so there is no
        // field change to handle.
        return false;
    }

    /**
     * Adapts a ClickCallback to View.OnClickListener by passing each click, with its view, to the
     * callback.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        private com.prinetra.university.common_work.binding.ClickCallback listener;
        public ClickHandler setListener(com.prinetra.university.common_work.binding.ClickCallback value) {
            this.listener = value;
            // A null callback gives null, so the caller installs no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0); 
        }
    }
    @android.support.annotation.NonNull
    public static com.prinetra.university.component_form.binding.FormEditShBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.prinetra.university.component_form.binding.FormEditShBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (com.prinetra.university.component_form.binding.FormEditShBinding)android.databinding.DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.form_activity_form_edit_sh, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.prinetra.university.component_form.binding.FormEditShBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.prinetra.university.component_form.binding.FormEditShBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through the tag check in
        // bind.
        return bind(inflater.inflate(com.prinetra.university.R.layout.form_activity_form_edit_sh, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.prinetra.university.component_form.binding.FormEditShBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.prinetra.university.component_form.binding.FormEditShBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, or one with no tag, throws here
        // before the constructor reads its children.
        if (!"layout/form_activity_form_edit_sh_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.prinetra.university.component_form.binding.FormEditShBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
