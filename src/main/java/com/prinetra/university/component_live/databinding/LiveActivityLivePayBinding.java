/*
 * Binds the pay screen layout to two inputs, a click callback and a price string, and tracks which
 * of them changed in a bit mask so each rebind touches only the affected views. The setters store
 * the value, set a dirty bit and schedule a rebind. executeBindings later reads and clears the
 * mask under the object lock and applies the work. One reusable PayClickHandler forwards clicks
 * from both radio buttons and the confirm button to the callback. The static inflate and bind
 * methods create instances, and bind rejects any view that does not carry this layout's tag.
 */
package com.prinetra.university.component_live.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinetra.university.R;
import com.prinetra.university.common_work.binding.ClickCallback;

public class LiveActivityLivePayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a callback change, 0x2 a price change and 0x4 everything. Starting at -1 keeps
     * every bit set until the constructor's invalidateAll replaces the mask with 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ClickCallback clickListener;
    @Nullable
    private String priceShow;
    /**
     * Created on the first rebind that has a non-null callback, then kept, so later rebinds only
     * retarget it.
     */
    private PayClickHandler clickHandler;
    @NonNull
    public final RadioButton payRadioFirst;
    @NonNull
    public final Button confirmButton;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView priceText;
    @NonNull
    public final RadioGroup payRadioGroup;
    @NonNull
    public final RadioButton paySecondRadio;

    public LiveActivityLivePayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Collects the six tagged views of the inflated layout into an array by tag index, and the
        // casts below depend on the layout keeping these indices.
        Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        payRadioFirst = (RadioButton) bindings[3];
        payRadioFirst.setTag(null);
        confirmButton = (Button) bindings[5];
        confirmButton.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        priceText = (TextView) bindings[1];
        priceText.setTag(null);
        payRadioGroup = (RadioGroup) bindings[2];
        payRadioGroup.setTag(null);
        paySecondRadio = (RadioButton) bindings[4];
        paySecondRadio.setTag(null);
        // Stores this binding on the root view so the view can later be mapped back to it.
        setRootTag(view);
        // Forces the first executeBindings to apply both inputs, even while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already satisfies every mask in
            // executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is clickListener and 23 is priceShow; any other id is reported as not
        // handled by returning false.
        if (2 == variableId) {
            setClickListener((ClickCallback) variable);
        } else if (23 == variableId) {
            setPriceShow((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable ClickCallback clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Views are not touched here. requestRebind schedules executeBindings, so several setter
        // calls made before it runs collapse into one pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ClickCallback getClickListener() {
        return clickListener;
    }

    public void setPriceShow(@Nullable String priceShow) {
        this.priceShow = priceShow;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Nullable
    public String getPriceShow() {
        return priceShow;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is read and cleared under the lock, so a setter that runs during this pass
            // sets a fresh bit and asks for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ClickCallback clickListener = this.clickListener;
        String priceShow = this.priceShow;
        PayClickHandler androidDatabindingViewDataBindingSafeUnboxClickListener = null;

        // 0x5 means the callback changed or everything is invalid. With a null callback the
        // handler stays null, so the three setOnClickListener calls below remove the listeners.
        if ((dirtyFlags & 0x5L) != 0) {
            if (clickListener != null) {
                // the handler instance is reused across rebinds
                androidDatabindingViewDataBindingSafeUnboxClickListener = (((clickHandler == null) ? (clickHandler = new PayClickHandler()) : clickHandler).setTarget(clickListener));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.payRadioFirst.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxClickListener);
            this.confirmButton.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxClickListener);
            this.paySecondRadio.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxClickListener);
        }
        // 0x6 covers a price change or a full invalidation. For example, after only setPriceShow
        // the mask is 0x2, so 0x2 & 0x5 is 0 and the listeners are left alone while the text is
        // set.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceShow);
        }
    }
    @NonNull
    public static LiveActivityLivePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveActivityLivePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LiveActivityLivePayBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.live_activity_live_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LiveActivityLivePayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveActivityLivePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.live_activity_live_pay, null, false), bindingComponent);
    }
    @NonNull
    public static LiveActivityLivePayBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveActivityLivePayBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag, and any other view is rejected with a
        // RuntimeException.
        if (!"layout/live_activity_live_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveActivityLivePayBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public static class PayClickHandler implements android.view.View.OnClickListener {
        private ClickCallback value;
        public PayClickHandler setTarget(ClickCallback value) {
            this.value = value;
            // Returns null for a null callback so the result can be passed straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setTarget having received a non-null callback, since the handler is only
            // installed on views in that case.
            this.value.onClick(arg0);
        }
    }
}
