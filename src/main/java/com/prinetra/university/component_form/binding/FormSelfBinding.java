/*
 * Binds a form screen: a String title fills the TextView mboundView1, and a ClickCallback
 * presenter becomes the click listener of mboundView2. The RecyclerView controlList and the
 * TextViews formTitleTv, tipTv and tvSpecailKQ are exposed by id for callers to fill. Each setter
 * marks a dirty bit and requests a rebind, and executeBindings snapshots the bits and updates only
 * the affected view. A single lazily created ClickHandler forwards clicks to the current
 * presenter.
 */
package com.prinetra.university.component_form.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.component_form.R;

public class FormSelfBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These four views carry no expressions, so they are mapped by id into slots 3 to 6, after
        // the tagged views in slots 0 to 2.
        sViewsWithIds.put(R.id.tv_specailKQ, 3);
        sViewsWithIds.put(R.id.formTitleTv, 4);
        sViewsWithIds.put(R.id.controlList, 5);
        sViewsWithIds.put(R.id.tipTv, 6);
    }
    // views
    @NonNull
    public final RecyclerView controlList;
    @NonNull
    public final TextView formTitleTv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView tipTv;
    @NonNull
    public final TextView tvSpecailKQ;
    // variables
    @Nullable
    private ClickCallback mPresenter;
    @Nullable
    private String mTitle;
    // listeners
    private ClickHandler mClickHandler;

    /**
     * The bits are 0x1 presenter, 0x2 title and 0x4 full refresh. The value -1 keeps all of them
     * pending until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FormSelfBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has seven slots: 0 to 2 for the tagged root and TextViews, and 3 to 6 for the
        // views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.controlList = (RecyclerView) bindings[5];
        this.formTitleTv = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags used to find these views are cleared once each view is stored.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tipTv = (TextView) bindings[6];
        this.tvSpecailKQ = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x5 and 0x6, so this single bit refreshes both the title
                // and the click listener.
                mDirtyFlags = 0x4L;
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
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (2 == variableId) {
            setPresenter((ClickCallback) variable);
        }
        else if (27 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable ClickCallback Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // For example, setPresenter sets 0x1, and 0x1 & 0x6 == 0, so the next pass rewires the
            // click listener without touching the title text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ClickCallback getPresenter() {
        return mPresenter;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Because 0x2 & 0x5 == 0, a title change leaves the listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a bit set by a concurrent setter survives for
            // the next pass.
            mDirtyFlags = 0;
        }
        ClickCallback presenter = mPresenter;
        java.lang.String title = mTitle;
        FormSelfBinding.ClickHandler clickHandlerGetPresenterAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null presenter leaves the listener null, which removes mboundView2's click
                // listener below. Otherwise the shared handler is pointed at the new presenter.
                if (presenter != null) {
                    // read presenter::onClick
                    clickHandlerGetPresenterAndroidViewViewOnClickListener = (((mClickHandler == null) ? (mClickHandler = new FormSelfBinding.ClickHandler()) : mClickHandler).setPresenter(presenter));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null title is passed through as well.
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setOnClickListener(clickHandlerGetPresenterAndroidViewViewOnClickListener);
        }
    }

    /**
     * The constructor registers no observable fields (it passes 0), so no field change ever
     * triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener{
        private ClickCallback presenter;
        public ClickHandler setPresenter(ClickCallback presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onClick(arg0);
        }
}
    @NonNull
    public static FormSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FormSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FormSelfBinding)DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.form_fragment_form_self, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FormSelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FormSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.prinetra.university.R.layout.form_fragment_form_self, null, false), bindingComponent);
    }
    @NonNull
    public static FormSelfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FormSelfBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view from this layout carries the expected tag; any other view throws before any
        // mapping is done.
        if (!"layout/form_fragment_form_self_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FormSelfBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
