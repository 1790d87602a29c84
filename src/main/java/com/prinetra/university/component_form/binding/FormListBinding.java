/*
 * Binds a list screen made of an included title bar and a frame holding a refresh layout and a
 * RecyclerView. The only input is a header view model, which passes through to the title bar. The
 * refresh layout and list are exposed as public fields for callers to set up directly.
 * setViewModel marks bit 0x1 and requests a rebind; executeBindings takes and clears the bits,
 * passes the model to the title bar when needed, then flushes the title bar binding.
 */
package com.prinetra.university.component_form.binding;

public class FormListBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five binding slots; the root at slot 0 includes title_bar_bind at index 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"title_bar_bind"}, new int[]{2}, new int[]{com.prinetra.university.component_form.R.layout.title_bar_bind});
        // The refresh layout and the RecyclerView are found by id, at indices 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prinetra.university.component_form.R.id.refresh_view, 3);
        sViewsWithIds.put(com.prinetra.university.component_form.R.id.rv_datas, 4);
    }

    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.Nullable
    private final com.prinetra.university.common_work.binding.TitleBarBinding titleBar;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout frameLayout;
    @android.support.annotation.NonNull
    public final com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout refreshView;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @android.support.annotation.Nullable
    private com.prinetra.university.common_work.filter.HeaderViewModel viewModel;
    /**
     * Every bit is set until the constructor's invalidateAll makes it 0x2.
     */
    private long mDirtyFlags = -1L;

    public FormListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Fills the five-slot array; each cast below depends on the index the static tables and
        // layout tags assign.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleBar = (com.prinetra.university.common_work.binding.TitleBarBinding) bindings[2];
        // Registers the title bar as a child, so its bindings run from this one.
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        // The frame's binding tag is cleared after lookup; the refresh layout and list, found by
        // id, are left untouched.
        this.frameLayout.setTag(null);
        this.refreshView = (com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout) bindings[3];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        setRootTag(root);
        // Comes after every field is assigned and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls in the 0x3 mask, so the next pass passes the view model to the
                // title bar even if setViewModel was never called.
                mDirtyFlags = 0x2L;
        }
        // The title bar tracks its own dirty bits and is invalidated separately.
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
        // No local bits remain, but the title bar may still have work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 40 is handled; every other id returns false, meaning the variable is not part of
        // this layout.
        if (40 == variableId) {
            setViewModel((com.prinetra.university.common_work.filter.HeaderViewModel) variable);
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
        // The id matches the one setVariable maps to the view model.
        notifyPropertyChanged(40);
        // Only schedules the rebind; executeBindings does the actual view update.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.prinetra.university.common_work.filter.HeaderViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar follows the same lifecycle owner.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter racing this pass sets a new bit
        // and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinetra.university.common_work.filter.HeaderViewModel viewModel = this.viewModel;
        // Mask 0x3 is view model or invalidate-all. Example: the first pass sees 0x2 and a later
        // setViewModel sees 0x1; both give a nonzero result and push the current model, null
        // included, to the title bar.
        if ((dirtyFlags & 0x3L) != 0) {

                this.titleBar.setViewModel(viewModel);
        }
        // Runs after setViewModel on the title bar, so the child binds the new model in the same
        // pass.
        executeBindingsOn(titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (the constructor passes 0 to super), so nothing needs
        // handling here.
        return false;
    }

    @android.support.annotation.NonNull
    public static com.prinetra.university.component_form.binding.FormListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.prinetra.university.component_form.binding.FormListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout, then casts the returned binding to this class.
        return (com.prinetra.university.component_form.binding.FormListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.form_activity_form_list, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.prinetra.university.component_form.binding.FormListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.prinetra.university.component_form.binding.FormListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent or attach, then goes through the tag check in bind.
        return bind(inflater.inflate(com.prinetra.university.R.layout.form_activity_form_list, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.prinetra.university.component_form.binding.FormListBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.prinetra.university.component_form.binding.FormListBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag, or with no tag at all, throws before any view is read.
        if (!"layout/form_activity_form_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.prinetra.university.component_form.binding.FormListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
