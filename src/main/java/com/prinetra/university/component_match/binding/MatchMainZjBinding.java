/*
 * Generated data binding for the match main screen. The static inflate and bind methods check the
 * root view's layout tag and build the binding, and the constructor picks the views out of the
 * mapped array and marks everything dirty. Setting commonClick ORs in its bit and requests a
 * rebind. executeBindings then takes and clears the flags under the object lock. When either bit
 * is set, it installs on tvBack a reusable ClickListener that wraps the callback, or null when
 * there is none.
 */
package com.prinetra.university.component_match.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.component_match.R;

/**
 * Binds match_activity_match_main_zj: a back view (tag binding_1, id tvBack) whose clicks go to
 * commonClick, the score/rank tabLayout and the frame_layout fragment container. Dirty bit 0x1
 * means commonClick changed and 0x2 means a full invalidation.
 */
public class MatchMainZjBinding extends ViewDataBinding {

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final FrameLayout frameLayout;

    @Nullable
    private ClickCallback commonClick;
    /**
     * Created on the first pass that has a callback and reused after that; each pass only points
     * it at the current callback.
     */
    private MatchMainZjBinding.ClickListener commonClickOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only views with ids need entries here; the back view is located by its binding tag
        // instead.
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.frame_layout, 3);
    }

    public MatchMainZjBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 the back view, 2 and 3 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags were needed only to locate views during mapBindings, so they are cleared once
        // the view is mapped.
        this.rootLayout.setTag(null);
        this.tvBack = (TextView) bindings[1];
        this.tvBack.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.frameLayout = (FrameLayout) bindings[3];
        // Stores this binding on the root view so DataBindingUtil can find it again for the same
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by 0x2, which
                // executeBindings still treats as dirty because it tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is commonClick's id, the one passed to notifyPropertyChanged.
        if (2 == variableId) {
            setCommonClick((ClickCallback) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommonClick(@Nullable ClickCallback CommonClick) {
        this.commonClick = CommonClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that variable 2 changed;
        // requestRebind then schedules executeBindings, which is where the listener is actually
        // swapped.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ClickCallback getCommonClick() {
        return commonClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observed fields, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock as the setters means a setter that runs
            // during this pass sets a fresh bit for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickCallback commonClick = this.commonClick;
        android.view.View.OnClickListener commonClickOnClickListener1 = null;

        // Example: setCommonClick(cb) leaves mDirtyFlags at 0x1, and 0x1 & 0x3 is 1, so this
        // branch builds the listener; with flags 0 no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null callback leaves the local listener null, so the step below removes any click
            // handler from tvBack.
            if (commonClick != null) {
                // read commonClick::onClick
                commonClickOnClickListener1 = (((commonClickOnClickListener == null) ? (commonClickOnClickListener = new MatchMainZjBinding.ClickListener()) : commonClickOnClickListener).setValue(commonClick));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvBack.setOnClickListener(commonClickOnClickListener1);
        }
    }
    @NonNull
    public static MatchMainZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MatchMainZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MatchMainZjBinding)DataBindingUtil.inflate(inflater, R.layout.match_activity_match_main_zj, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MatchMainZjBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MatchMainZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.match_activity_match_main_zj, null, false), bindingComponent);
    }
    @NonNull
    public static MatchMainZjBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MatchMainZjBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag names this layout's first variant is accepted; any other view
        // fails here with a RuntimeException rather than with a wrong cast later.
        if (!"layout/match_activity_match_main_zj_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchMainZjBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): commonClick
        flag 1 (0x2L): null
    flag mapping end*/
    public static class ClickListener implements android.view.View.OnClickListener{
        private ClickCallback value;
        /**
         * Returns null for a null callback, so the binding installs no listener and onClick never
         * runs with an empty value through this path.
         */
        public ClickListener setValue(ClickCallback value){
            this.value = value;
            return value == null?null:this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
