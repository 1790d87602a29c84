/*
 * Binds a choice row layout (FrameLayout root, TextView label and check ImageView) to an
 * IMOperateMoreBean and a ClickCallback. The label shows the bean type's description. The check
 * icon is visible only when that type has a choice, and its selected state follows bean.isChosen
 * through BindingAdapters.setHtjySelected. Setters set dirty bits and request a rebind, and
 * executeBindings reads and clears them to refresh the bean-driven views, the click listeners, or
 * both. A cached ItemClickChoiceClickListener forwards taps on the root and the check icon to the
 * handler.
 */
package com.prinetra.university.common_work.binding;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetra.university.R;
import com.prinetra.university.common_work.bean.IMOperateMoreBean;
import com.prinetra.university.common_work.ui.BindingAdapters;

public class ItemClickChoiceBinding extends ViewDataBinding  {



    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final FrameLayout container;
    @NonNull
    private final TextView label;
    // variables
    private ItemClickChoiceClickListener mListener;
    @Nullable
    private IMOperateMoreBean mBean;
    @Nullable
    private ClickCallback mHandler;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemClickChoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 3 slots, and the casts below depend on this order: index 0 is the
        // container, 1 the label and 2 the check icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Both masks in executeBindings (0x5 and 0x6) contain 0x4, so this rebinds the
            // listeners and the bean views.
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
        // Id 2 goes to setHandler and id 10 to setBean; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (2 == variableId) {
            setHandler((ClickCallback) variable);
        }
        else if (10 == variableId) {
            setBean((IMOperateMoreBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, so only the listeners are refreshed in the next pass.
     */
    public void setHandler(@Nullable ClickCallback Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ClickCallback getHandler() {
        return mHandler;
    }
    /**
     * Sets bit 0x2, so the label and check icon are redrawn. The bean itself is not observed, so
     * later changes to its fields show only after another setBean or invalidateAll.
     */
    public void setBean(@Nullable IMOperateMoreBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public IMOperateMoreBean getBean() {
        return mBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickCallback handler = mHandler;
        IMOperateMoreBean bean = mBean;
        ItemClickChoiceClickListener androidViewViewOnClickListenerHandlerOnClickAndroidViewViewAndroidDatabindingHandlerArgument = null;
        // These defaults stay in effect when the bean or its type is null.
        boolean beanChosen = false;
        boolean beanTypeHasChoice = false;
        String beanTypeDesc = null;
        IMOperateMoreBean.TYPEMORE beanType = null;
        int beanTypeHasChoiceViewGONEViewVISIBLE = 0;

        // With a null handler the listener stays null, and the check icon and container get a null
        // listener below.
        if ((dirtyFlags & 0x5L) != 0) {
                if (handler != null) {
                    // reuse the cached listener
                    if (mListener == null) {
                        androidViewViewOnClickListenerHandlerOnClickAndroidViewViewAndroidDatabindingHandlerArgument = new ItemClickChoiceClickListener();
                        mListener = androidViewViewOnClickListenerHandlerOnClickAndroidViewViewAndroidDatabindingHandlerArgument ;
                    } else {
                        androidViewViewOnClickListenerHandlerOnClickAndroidViewViewAndroidDatabindingHandlerArgument = mListener;
                    }
                    androidViewViewOnClickListenerHandlerOnClickAndroidViewViewAndroidDatabindingHandlerArgument = androidViewViewOnClickListenerHandlerOnClickAndroidViewViewAndroidDatabindingHandlerArgument.bindHandler(handler);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null bean leaves chosen false and type null. A null type then leaves desc null
                // and hasChoice false, so the icon is hidden and the label gets null text.
                if(bean != null) {
                    // read bean.chosen
                    beanChosen = bean.isChosen();
                    // read bean.type
                    beanType = bean.getType();
                }


                // Reached even when bean is null, so beanType must be checked on its own.
                if(beanType != null) {
                    // read bean.type.desc
                    beanTypeDesc = beanType.getDesc();
                    // read bean.type.hasChoice
                    beanTypeHasChoice = beanType.isHasChoice();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(beanTypeHasChoice) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !bean.type.hasChoice ? View.GONE : View.VISIBLE
                beanTypeHasChoiceViewGONEViewVISIBLE = ((beanTypeHasChoice) ? (0) : (8));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Selection, visibility and text all come from values read in this same pass, so the
            // three views stay consistent.
            BindingAdapters.setHtjySelected(this.checkIcon, beanChosen);
            this.checkIcon.setVisibility(beanTypeHasChoiceViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.label, beanTypeDesc);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The label gets no listener of its own; only the check icon and container are wired.
            this.checkIcon.setOnClickListener(androidViewViewOnClickListenerHandlerOnClickAndroidViewViewAndroidDatabindingHandlerArgument);
            this.container.setOnClickListener(androidViewViewOnClickListenerHandlerOnClickAndroidViewViewAndroidDatabindingHandlerArgument);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickChoiceClickListener implements View.OnClickListener{
        /**
         * The callback that taps are passed to, replaced on every bind.
         */
        private ClickCallback value;
        public ItemClickChoiceClickListener bindHandler(ClickCallback value) {
            this.value = value;
            // Returning null for a null callback lets executeBindings clear the listeners instead
            // of attaching an empty forwarder.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The tapped view is passed through, so the callback can tell the icon from the
            // container.
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static ItemClickChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClickChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent view, inflation goes through DataBindingUtil for this layout.
        return (ItemClickChoiceBinding)DataBindingUtil.inflate(inflater, R.layout.item_click_choice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemClickChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClickChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.item_click_choice, null, false), bindingComponent);
    }
    @NonNull
    public static ItemClickChoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClickChoiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws before a binding
        // is built.
        if (!"layout/item_click_choice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClickChoiceBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
        flag 3 (0x8L): bean.type.hasChoice is false
        flag 4 (0x10L): bean.type.hasChoice is true
    flag mapping end*/
    static {
        // This layout needs no id lookups; mapBindings gets null here.
        sViewsWithIds = null;
    }
}
