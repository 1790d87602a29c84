/*
 * Generated data binding for the grade entry screen, adding a child binding for the included title
 * bar to the usual single-layout pattern. The constructor maps ten views, then registers the title
 * bar as its one observed field and as a contained binding, and marks everything dirty.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the title bar as well.
 * setViewModel and setCommonClick set their bits and request a rebind. executeBindings then pushes
 * viewModel into the title bar, rewires the submit view's click listener and finally runs the
 * title bar's own pending bindings.
 */
package com.prinetra.university.component_match.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.binding.TitleBarBinding;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.component_match.R;

/**
 * Binds match_activity_xgk_grade_add, shared by the score and the rank entry screens: an included
 * title bar (title_bar_bind) fed by viewModel, batch tabs, the label and the value field with its
 * error tip, the subject grid, the count tip and a submit view (tag binding_9, id submitTv) whose
 * clicks go to commonClick. Dirty bits: 0x1 title bar changed, 0x2 viewModel, 0x4 commonClick,
 * 0x8 full invalidation.
 */
public class XgkGradeAddBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all ten binding slots, the same count that is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits under the root (index 0) and becomes binding index 1.
        sIncludes.setIncludes(0, new String[]{"title_bar_bind"}, new int[]{1}, new int[]{R.layout.title_bar_bind});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTab, 2);
        sViewsWithIds.put(R.id.labelTv, 3);
        sViewsWithIds.put(R.id.gradeEt, 4);
        sViewsWithIds.put(R.id.gradeTipTv, 5);
        sViewsWithIds.put(R.id.layoutSubject, 6);
        sViewsWithIds.put(R.id.gridSubject, 7);
        sViewsWithIds.put(R.id.gradeNumTipTv, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final CommonTabLayout layoutTab;
    @NonNull
    public final TextView labelTv;
    @NonNull
    public final EditText gradeEt;
    @NonNull
    public final TextView gradeTipTv;
    @NonNull
    public final LinearLayout layoutSubject;
    @NonNull
    public final GridView gridSubject;
    @NonNull
    public final TextView gradeNumTipTv;
    @NonNull
    public final TextView submitTv;

    @Nullable
    private HeaderViewModel viewModel;
    @Nullable
    private ClickCallback commonClick;
    /**
     * Made on the first pass that has a callback and reused after that; each pass just points it
     * at the current callback.
     */
    private XgkGradeAddBinding.ClickListener commonClickOnClickListener;
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    public XgkGradeAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observed field: local field 0 is the title bar binding.
        super(bindingComponent, root, 1);
        // Slot 0 is the root, 1 the title bar, 2 to 8 come from sViewsWithIds and 9 is the submit
        // view found by its binding tag.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Marks the title bar as a child of this binding, so the child's rebinds are driven
        // through this one.
        setContainedBinding(this.titleBar);
        this.layoutTab = (CommonTabLayout) bindings[2];
        this.labelTv = (TextView) bindings[3];
        this.gradeEt = (EditText) bindings[4];
        this.gradeTipTv = (TextView) bindings[5];
        this.layoutSubject = (LinearLayout) bindings[6];
        this.gridSubject = (GridView) bindings[7];
        this.gradeNumTipTv = (TextView) bindings[8];
        this.submitTv = (TextView) bindings[9];
        this.submitTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full rebind also redraws the title bar.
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
        // With no own bits set, a pending child still counts, so callers wait for the title bar as
        // well.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 is viewModel's id and 2 commonClick's, the ones passed to notifyPropertyChanged.
        if (40 == variableId) {
            setViewModel((HeaderViewModel) variable);
        } else if (2 == variableId) {
            setCommonClick((ClickCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HeaderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Nullable
    public HeaderViewModel getViewModel() {
        return viewModel;
    }

    public void setCommonClick(@Nullable ClickCallback CommonClick) {
        this.commonClick = CommonClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ClickCallback getCommonClick() {
        return commonClick;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included title bar uses the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title bar; any other id is not observed and returns false.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole child changed. The 0x1 bit it sets is tested by no branch
            // of executeBindings, so it only marks the binding pending, and returning true asks
            // for a rebind.
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderViewModel viewModel = this.viewModel;
        ClickCallback commonClick = this.commonClick;
        android.view.View.OnClickListener commonClickOnClickListener1 = null;

        // 0xc covers commonClick (0x4) and full invalidation (0x8). Example: after setViewModel
        // alone the flags are 0x2, and 0x2 & 0xc is 0, so the click listener is left as it was.
        if ((dirtyFlags & 0xcL) != 0) {
            if (commonClick != null) {
                // read commonClick::onClick
                commonClickOnClickListener1 = (((commonClickOnClickListener == null) ? (commonClickOnClickListener = new XgkGradeAddBinding.ClickListener()) : commonClickOnClickListener).setValue(commonClick));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // Reached when viewModel (0x2) or full invalidation (0x8) is set, since 0xa covers
            // both. With flags 0x2, 0x2 & 0xa is 2, so the title bar gets the new model, even a
            // null one.
            titleBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // When commonClick is null the listener here is null, which clears the submit view's
            // handler.
            this.submitTv.setOnClickListener(commonClickOnClickListener1);
        }
        // Runs after setViewModel, so the title bar applies the new model in this same pass.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static XgkGradeAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XgkGradeAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (XgkGradeAddBinding)DataBindingUtil.inflate(inflater, R.layout.match_activity_xgk_grade_add, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static XgkGradeAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XgkGradeAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.match_activity_xgk_grade_add, null, false), bindingComponent);
    }
    @NonNull
    public static XgkGradeAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XgkGradeAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout's first variant, before the child views
        // are cast.
        if (!"layout/match_activity_xgk_grade_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XgkGradeAddBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): commonClick
        flag 3 (0x8L): null
    flag mapping end*/
    public static class ClickListener implements android.view.View.OnClickListener{
        private ClickCallback value;
        public ClickListener setValue(ClickCallback value){
            this.value = value;
            // A null callback gives a null listener, so the submit view gets no listener rather
            // than one that would call a null callback.
            return value == null?null:this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
