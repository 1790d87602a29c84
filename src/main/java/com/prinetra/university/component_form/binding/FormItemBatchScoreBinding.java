/*
 * Binds an item layout where a Control supplies the batch and score-show texts and, together with
 * the Integer bg, the background resource of the root FrameLayout. Each setter stores its value,
 * sets its own dirty bit and schedules a rebind. executeBindings later snapshots the bits and
 * refreshes only the views whose inputs changed. contentLayout is exposed by id and carries no
 * expression.
 */
package com.prinetra.university.component_form.binding;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.common_work.ui.BindingAdapters;
import com.prinetra.university.component_form.R;
import com.prinetra.university.hp.control.bean.Control;

public class FormItemBatchScoreBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // contentLayout gets slot 3, after the three tagged views in slots 0 to 2.
        sViewsWithIds.put(R.id.contentLayout, 3);
    }
    // views
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView tvBatch;
    @NonNull
    public final TextView tvScoreShow;
    // variables
    @Nullable
    private Integer mBg;
    @Nullable
    private Control mControl;

    /**
     * The bits follow the mapping at the end of the class: 0x1 is bg, 0x2 is control and 0x4 is a
     * full refresh. The value -1 keeps everything pending until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public FormItemBatchScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBatch = (TextView) bindings[1];
        this.tvBatch.setTag(null);
        this.tvScoreShow = (TextView) bindings[2];
        this.tvScoreShow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x4 is enough for a full refresh because each mask in
                // executeBindings includes it: 0x4 & 0x7 and 0x4 & 0x6 are both non-zero.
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
        // Unmatched ids return false, so the caller learns this layout has no such variable. 29
        // and 7 are the same ids the setters pass to notifyPropertyChanged.
        if (29 == variableId) {
            setBg((Integer) variable);
        }
        else if (7 == variableId) {
            setControl((Control) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    public void setBg(@Nullable Integer Bg) {
        this.mBg = Bg;
        synchronized(this) {
            // Bit 0x1 only reaches the 0x7 background block, so changing bg leaves both texts
            // untouched, since 0x1 & 0x6 == 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public Integer getBg() {
        return mBg;
    }

    public void setControl(@Nullable Control Control) {
        this.mControl = Control;
        synchronized(this) {
            // Control feeds both the background and the texts, so its bit 0x2 lies in both masks,
            // 0x7 and 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public Control getControl() {
        return mControl;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means a setter that runs while
            // views update sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer bg = mBg;
        com.prinetra.university.hp.control.bean.Control control = mControl;

        int controlgetBGControlBg = 0;
        java.lang.String controlgetScoreShow = null;
        java.lang.String controlgetBatch = null;

        // The background depends on both bg and control, hence the mask 0x7. With a null control
        // the resource stays 0 and is still passed to setBackgroundRes.
        if ((dirtyFlags & 0x7L) != 0) {

            // read bg, 0 when null
            int bgUnboxed = safeUnbox(bg);

            if (control != null) {
                // read control.getBG(bg)
                controlgetBGControlBg = control.getBG(bgUnboxed);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null control leaves both strings null, and those nulls are still written to
                // the TextViews below.
                if (control != null) {
                    // read control.getScoreShow()
                    controlgetScoreShow = control.getScoreShow();
                    // read control.getBatch()
                    controlgetBatch = control.getBatch();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setBackgroundRes(this.mboundView0, controlgetBGControlBg);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvBatch, controlgetBatch);
            TextViewBindingAdapter.setText(this.tvScoreShow, controlgetScoreShow);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @NonNull
    public static FormItemBatchScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FormItemBatchScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FormItemBatchScoreBinding)DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.form_item_batch_score, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FormItemBatchScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FormItemBatchScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.prinetra.university.R.layout.form_item_batch_score, null, false), bindingComponent);
    }
    @NonNull
    public static FormItemBatchScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FormItemBatchScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/form_item_batch_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FormItemBatchScoreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bg
        flag 1 (0x2L): control
        flag 2 (0x4L): null
    flag mapping end*/
}
