/*
 * Binds an operation item: a row layout with one TextView that shows an IMOperateBean's type text
 * and top icon. The row's selected state follows the bean's observable selected field, and clicks
 * on the row go to a ClickCallback. Setters set bits in mDirtyFlags and request a rebind, and
 * changes to the observed selected field arrive through onFieldChange. executeBindings takes and
 * clears the bits under the lock, then updates only the views whose bits are set. One click
 * adapter is kept and pointed at the current callback on each rebind.
 */
package com.prinetra.university.component_live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.R;
import com.prinetra.university.common_work.ui.BindingAdapters;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.component_live.bean.IMOperateBean;

@SuppressWarnings("unchecked")
public class LiveItemImOperateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is a change to the selected field, bit 2 a new bean, bit 4 a new listener and bit 8 a
     * full invalidation. The starting value -1 makes the first pass update everything.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvOperate;

    public LiveItemImOperateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observed field: the bean's selected flag, tracked under local field
        // id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag((Object)null);
        tvOperate = (TextView)bindings[1];
        tvOperate.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone matches every mask in executeBindings (11, 10 and 12), so every view is
            // refreshed.
            mDirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 41 and 2 return false, which tells the caller this layout does not use
        // that variable.
        if (41 == variableId) {
            setOperateBean((IMOperateBean) variable);
        } else if (2 == variableId) {
            setListener((ClickCallback) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setOperateBean(@Nullable IMOperateBean operateBean) {
        mOperateBean = operateBean;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }

        // Observers of this binding are told that the variable changed, alongside the rebind
        // request.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Nullable
    public IMOperateBean getOperateBean() {
        return mOperateBean;
    }

    public void setListener(@Nullable ClickCallback listener) {
        mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ClickCallback getListener() {
        return mListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return onChangeSelected((ObservableField) object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeSelected(ObservableField<Boolean> selected, int fieldId) {
        // fieldId 0 sets bit 1, so only the selected state is applied again; the true result asks
        // the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }

            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and reset in one locked step. A bit set during this pass survives
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        int iconRes = 0;
        boolean operateSelected = false;
        ObservableField<Boolean> selected = null;
        String operateText = null;
        IMOperateBean operateBean = mOperateBean;
        IMOperateBean.TYPE type = null;
        ClickCallback listener = mListener;
        ImOperateClickListener listenerOnClickAndroidViewViewOnClickListener = null;
        // Mask 11 covers bits 1, 2 and 8. Toggling selected gives flags 1: 1 & 11 = 1 enters this
        // block, but 1 & 10 = 0 skips reading the type text and icon again.
        if ((dirtyFlags & 11L) != 0L) {
            if ((dirtyFlags & 10L) != 0L) {
                if (operateBean != null) {
                    type = operateBean.getType();
                }

                // If the bean or its type is null, the text stays null and the icon stays 0.
                if (type != null) {
                    operateText = type.getDesc();
                    iconRes = type.getIcon();
                }
            }

            // The field is read again whenever the bean changes, so the registration below moves
            // from the old bean's field to the new one.
            if (operateBean != null) {
                selected = operateBean.selected;
            }

            // observe the selected state so changes trigger a rebind
            updateRegistration(0, selected);
            // A null field or a null value unboxes to false, which leaves the row unselected.
            operateSelected = safeUnbox(selected != null ? selected.get() : null);
        }

        // Mask 12 covers bits 4 and 8. With a null listener this block is skipped, so the row's
        // click listener is set to null below.
        if ((dirtyFlags & 12L) != 0L && listener != null) {
            ImOperateClickListener tmpListenerOnClickAndroidViewViewOnClickListener = mOnClickListener;
            // The adapter is created once and kept in mOnClickListener. Later passes only point it
            // at the current callback.
            if (mOnClickListener == null) {
                tmpListenerOnClickAndroidViewViewOnClickListener = new ImOperateClickListener();
                mOnClickListener = tmpListenerOnClickAndroidViewViewOnClickListener;
            }

            listenerOnClickAndroidViewViewOnClickListener = tmpListenerOnClickAndroidViewViewOnClickListener.setListener(listener);
        }

        if ((dirtyFlags & 11L) != 0L) {
            // This uses the same mask as the computing block above, so the selection worked out
            // there is always applied.
            BindingAdapters.setHtjySelected(rootLayout, operateSelected);
        }

        if ((dirtyFlags & 12L) != 0L) {
            // Passing null here removes any earlier click handling from the row.
            rootLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 10L) != 0L) {
            BindingAdapters.setDrawableTop(tvOperate, iconRes);
            TextViewBindingAdapter.setText(tvOperate, operateText);
        }
    }

    @NonNull
    public static LiveItemImOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveItemImOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LiveItemImOperateBinding) DataBindingUtil.inflate(inflater, R.layout.live_item_im_operate, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LiveItemImOperateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveItemImOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.live_item_im_operate, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static LiveItemImOperateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveItemImOperateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag; any other view throws.
        if (!"layout/live_item_im_operate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LiveItemImOperateBinding(bindingComponent, view);
        }
    }

    static {
        // There are no includes and no views found by id alone, so mapBindings finds both views
        // through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Nullable
    private IMOperateBean mOperateBean;
    @Nullable
    private ClickCallback mListener;
    /**
     * This is kept across rebinds so that changing the callback does not create a new
     * View.OnClickListener each time.
     */
    private ImOperateClickListener mOnClickListener;

    public static class ImOperateClickListener implements View.OnClickListener {
        private ClickCallback mListener;

        public LiveItemImOperateBinding.ImOperateClickListener setListener(ClickCallback value) {
            mListener = value;
            // Returning null for a null callback lets the binding clear the row's listener instead
            // of attaching one that would call a null callback.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The adapter is only attached after setListener received a non-null callback, so
            // mListener is set whenever the row can fire this.
            mListener.onClick(arg0);
        }

        public ImOperateClickListener() {
        }
    }
}
