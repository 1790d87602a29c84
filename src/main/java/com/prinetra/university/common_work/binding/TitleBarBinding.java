/*
 * Binds the title_bar_bind layout, an AppBarLayout holding three image views, three text views and
 * a middle ViewStub, to a HeaderViewModel. Setting the view model or invalidating marks bit 0x400
 * or 0x800; each of the ten ObservableFields read from the view model is registered under its own
 * local id and, when it reports a change, marks one bit from 0x1 to 0x200. executeBindings takes
 * those bits, reads only the values whose masks they hit and writes only the matching views, so
 * one field change touches just its own views. Click callbacks from the view model are wrapped in
 * two reusable listener classes.
 */
package com.prinetra.university.common_work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.R;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.common_work.ui.BindingAdapters;

public class TitleBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // ivIcon, the middle stub and the menu layout are found by id into slots 6, 7 and 8;
        // executeBindings never writes to them, apart from refreshing the stub's nested binding.
        sViewsWithIds.put(R.id.ivIcon, 6);
        sViewsWithIds.put(com.prinetra.university.common_work.R.id.vs_middle, 7);
        sViewsWithIds.put(com.prinetra.university.common_work.R.id.layout_menu, 8);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final LinearLayout layoutMenu;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final ViewStubProxy stubMiddle;
    // variables
    @Nullable
    private HeaderViewModel mViewModel;
    /**
     * Reused across rebinds; wraps the view model's left click callback for ivBack and tvTitle.
     */
    private TitleBarBackClickListener mOldListener;
    /**
     * Reused likewise for the right click callback on ivMenu and tvSubtitle.
     */
    private TitleBarMenuClickListener mListener;

    // 加载布局
    public TitleBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten local observable ids, 0 to 9, matching the cases in onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 10);
        // Slot order: 0 appBar, 1 ivBack, 2 tvTitle, 3 tvRight, 4 tvSubtitle, 5 ivMenu, then the
        // views found by id in 6 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        // Views found by binding tag have that tag cleared once mapped; ivIcon and layoutMenu were
        // found by id and are left alone.
        this.ivBack.setTag(null);
        this.ivIcon = (ImageView) bindings[6];
        this.ivMenu = (ImageView) bindings[5];
        this.ivMenu.setTag(null);
        this.layoutMenu = (LinearLayout) bindings[8];
        this.appBar = (AppBarLayout) bindings[0];
        this.appBar.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (TextView) bindings[4];
        this.tvSubtitle.setTag(null);
        this.tvRight = (TextView) bindings[3];
        this.tvRight.setTag(null);
        this.stubMiddle = new ViewStubProxy((ViewStub) bindings[7]);
        this.stubMiddle.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the invalidate-all bit; it falls inside every mask tested in
                // executeBindings, so a full pass re-reads every value and rewrites every view.
                mDirtyFlags = 0x800l;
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
        // Variable id 40 is the only one handled; any other id returns false without changing
        // anything.
        if (40 == variableId) {
            setViewModel((HeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 also hits every mask, because a new view model means every field and getter
            // must be read again and every registration moved to the new fields.
            mDirtyFlags |= 0x400l;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Nullable
    public HeaderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration; each helper below sets the one
        // dirty bit for its field, and returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                // The unchecked casts hold because each id is only ever registered with the field
                // type its case expects.
                return onChangeCallback((ObservableField<ClickCallback>) object, fieldId);
            case 2 :
                return onChangeIconRes((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeRightText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeMenuVisible((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeMenuRes((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeBackRes((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onChangeMiddleVisible((ObservableField<Integer>) object, fieldId);
            case 8 :
                return onChangeMiddleRes((ObservableField<Integer>) object, fieldId);
            case 9 :
                return onChangeBarVisible((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Registered for local field 0, which executeBindings fills with viewModel.rightText; fieldId
     * 0 is the whole-value change an ObservableField reports, and any other id is ignored so
     * nothing is rebound.
     */
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 tracks the right click callback field; a change only rewires the listeners on ivMenu
     * and tvSubtitle.
     */
    private boolean onChangeCallback(ObservableField<ClickCallback> Callback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 follows the textBackground field, local id 2, which sets tvTitle's text color.
     */
    private boolean onChangeIconRes(ObservableField<Integer> Right, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 follows the left text field, local id 3, shown in tvRight.
     */
    private boolean onChangeRightText(ObservableField<String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 follows the right icon field, local id 4, which sets both ivMenu's image and
     * whether it is shown.
     */
    private boolean onChangeMenuVisible(ObservableField<Integer> Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 follows the left icon field, local id 5, used as tvSubtitle's background.
     */
    private boolean onChangeMenuRes(ObservableField<Integer> Res, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 follows textColor, local id 6, tvSubtitle's text color.
     */
    private boolean onChangeBackRes(ObservableField<Integer> Back, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 follows backIcon, local id 7, the image and visibility of ivBack.
     */
    private boolean onChangeMiddleVisible(ObservableField<Integer> Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 follows titleColor, local id 8, tvRight's text color.
     */
    private boolean onChangeMiddleRes(ObservableField<Integer> Res, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 follows checked, local id 9, which shows or hides the whole app bar.
     */
    private boolean onChangeBarVisible(ObservableField<Boolean> checked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a field that changes during this pass
        // sets a new bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every value in this pass comes from the same view model, even
        // if setViewModel replaces it meanwhile.
        HeaderViewModel viewModel = mViewModel;
        TitleBarBackClickListener backClickListener = null;
        int ivBackVisibility = 0;
        int viewModelRightIconRes = 0;
        int ivMenuVisibility = 0;
        int tvRightVisibility = 0;
        int appBarVisibility = 0;
        int tvTitleVisibility = 0;
        String viewModelTitle = null;
        ClickCallback viewModelRightClickListener = null;
        boolean viewModelRightClickListenerIsNull = false;
        int viewModelBackIcon = 0;
        int viewModelLeftIconRes = 0;
        int viewModelTextColor = 0;
        String viewModelRightText = null;
        int tvSubtitleVisibility = 0;
        int viewModelRightTextColor = 0;
        String viewModelLeftText = null;
        int viewModelTextBackground = 0;

        // 0xfff covers all twelve bits from 0x1 to 0x800; with none of them set no value is read.
        if ((dirtyFlags & 0xfffl) != 0) {
            // Mask 0xc01 is hit when rightText changed or the view model was replaced or
            // invalidated; for example a rightText change sets only 0x1, so only tvSubtitle's text
            // and visibility are rewritten.
            if ((dirtyFlags & 0xc01l) != 0) {
                ObservableField<String> viewModelRightTextField = null;
                if (viewModel != null) {
                    // read viewModel.rightText
                    viewModelRightTextField = viewModel.rightText;
                }
                // Registering under id 0 replaces whatever field was registered there before, so
                // an old view model's field stops notifying this binding; with no view model the
                // id is simply unregistered.
                updateRegistration(0, viewModelRightTextField);

                if (viewModelRightTextField != null) {
                    // read viewModel.rightText.get()
                    viewModelRightText = viewModelRightTextField.get();
                }
                // TextUtils.isEmpty treats null and an empty string alike, so a missing view model
                // or field hides tvSubtitle.
                boolean hasRightText = !TextUtils.isEmpty(viewModelRightText);
                if ((dirtyFlags & 0xc01l) != 0) {
                    if (hasRightText) {
                         dirtyFlags |= 0x80000l;
                    } else {
                         dirtyFlags |= 0x40000l;
                    }
                }
                tvSubtitleVisibility = hasRightText ? View.VISIBLE : View.GONE;
            }
            // Mask 0xc00 has no field bit: title, isVisible and the left click callback come from
            // plain getters that are not observed, so they are re-read only when the view model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0xc00l) != 0) {
                ClickCallback viewModelLeftClickListener = null;
                boolean viewModelIsVisible = false;
                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.isVisible()
                    viewModelIsVisible = viewModel.isVisible();
                    // read viewModel.getLeftClickListener()
                    viewModelLeftClickListener = viewModel.getLeftClickListener();
                }
                if ((dirtyFlags & 0xc00l) != 0) {
                    if (viewModelIsVisible) {
                         dirtyFlags |= 0x2000000l;
                    } else {
                         dirtyFlags |= 0x1000000l;
                    }
                }
                boolean titleEmpty = TextUtils.isEmpty(viewModelTitle);
                // Inverted rule: tvRight is hidden when isVisible() returns true and shown
                // otherwise, including when there is no view model.
                tvRightVisibility = viewModelIsVisible ? View.GONE : View.VISIBLE;
                // A null left callback leaves backClickListener null, which clears the listeners
                // on ivBack and tvTitle further down.
                if (viewModelLeftClickListener != null) {
                    if (mOldListener == null) {
                        mOldListener = new TitleBarBackClickListener();
                    }
                    backClickListener = mOldListener.withCallback(viewModelLeftClickListener);
                }
                tvTitleVisibility = !titleEmpty ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0xc00l) != 0) {
                    if (!titleEmpty) {
                         dirtyFlags |= 0x20000l;
                    } else {
                         dirtyFlags |= 0x10000l;
                    }
                }
            }
            if ((dirtyFlags & 0xc02l) != 0) {
                ObservableField<ClickCallback> viewModelRightClickListenerField = null;
                if (viewModel != null) {
                    // read viewModel.getRightClickListener()
                    viewModelRightClickListenerField = viewModel.getRightClickListener();
                }
                // Local id 1 holds the right click callback field; replacing it drops the old
                // field's notifications.
                updateRegistration(1, viewModelRightClickListenerField);

                if (viewModelRightClickListenerField != null) {
                    // read viewModel.getRightClickListener().get()
                    viewModelRightClickListener = viewModelRightClickListenerField.get();
                }
                // Recorded for the step after these blocks that picks the listener; a non-null
                // callback sets bit 0x400000 below, and that bit is what lets the menu listener be
                // built.
                viewModelRightClickListenerIsNull = viewModelRightClickListener == null;
                if ((dirtyFlags & 0xc02l) != 0) {
                    if (viewModelRightClickListenerIsNull) {
                         dirtyFlags |= 0x800000l;
                    } else {
                         dirtyFlags |= 0x400000l;
                    }
                }
            }
            if ((dirtyFlags & 0xc04l) != 0) {
                ObservableField<Integer> viewModelTextBackgroundField = null;
                if (viewModel != null) {
                    // read viewModel.textBackground
                    viewModelTextBackgroundField = viewModel.textBackground;
                }
                updateRegistration(2, viewModelTextBackgroundField);
                // safeUnbox turns a missing field or a null value into 0.
                viewModelTextBackground = safeUnbox(viewModelTextBackgroundField != null ? viewModelTextBackgroundField.get() : null);
            }
            if ((dirtyFlags & 0xc08l) != 0) {
                ObservableField<String> viewModelLeftTextField = null;
                if (viewModel != null) {
                    // read viewModel.getLeftText()
                    viewModelLeftTextField = viewModel.getLeftText();
                }
                updateRegistration(3, viewModelLeftTextField);

                if (viewModelLeftTextField != null) {
                    // read viewModel.getLeftText().get()
                    viewModelLeftText = viewModelLeftTextField.get();
                }
            }
            if ((dirtyFlags & 0xc10l) != 0) {
                ObservableField<Integer> viewModelRightIconResField = null;
                if (viewModel != null) {
                    // read viewModel.getRightIconRes()
                    viewModelRightIconResField = viewModel.getRightIconRes();
                }
                updateRegistration(4, viewModelRightIconResField);
                viewModelRightIconRes = safeUnbox(viewModelRightIconResField != null ? viewModelRightIconResField.get() : null);
                // The resource value must be positive to count; 0, a negative value or a missing
                // field hides ivMenu.
                boolean hasRightIcon = viewModelRightIconRes > 0;
                if ((dirtyFlags & 0xc10l) != 0) {
                    if (hasRightIcon) {
                         dirtyFlags |= 0x2000l;
                    } else {
                         dirtyFlags |= 0x1000l;
                    }
                }
                ivMenuVisibility = hasRightIcon ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc20l) != 0) {
                ObservableField<Integer> viewModelLeftIconResField = null;
                if (viewModel != null) {
                    // read viewModel.getLeftIconRes()
                    viewModelLeftIconResField = viewModel.getLeftIconRes();
                }
                updateRegistration(5, viewModelLeftIconResField);
                viewModelLeftIconRes = safeUnbox(viewModelLeftIconResField != null ? viewModelLeftIconResField.get() : null);
            }
            if ((dirtyFlags & 0xc40l) != 0) {
                ObservableField<Integer> viewModelTextColorField = null;
                if (viewModel != null) {
                    // read viewModel.textColor
                    viewModelTextColorField = viewModel.textColor;
                }
                updateRegistration(6, viewModelTextColorField);
                viewModelTextColor = safeUnbox(viewModelTextColorField != null ? viewModelTextColorField.get() : null);
            }
            if ((dirtyFlags & 0xc80l) != 0) {
                ObservableField<Integer> viewModelBackIconField = null;
                if (viewModel != null) {
                    // read viewModel.backIcon
                    viewModelBackIconField = viewModel.backIcon;
                }
                updateRegistration(7, viewModelBackIconField);
                viewModelBackIcon = safeUnbox(viewModelBackIconField != null ? viewModelBackIconField.get() : null);
                // Unlike the menu icon, any nonzero back icon, negative included, shows ivBack.
                boolean hasBackIcon = viewModelBackIcon != 0;
                // read viewModel.backIcon.get() != 0 ? View.VISIBLE : View.GONE
                ivBackVisibility = hasBackIcon ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0xc80l) != 0) {
                    if (hasBackIcon) {
                         dirtyFlags |= 0x8000l;
                    } else {
                         dirtyFlags |= 0x4000l;
                    }
                }
            }
            if ((dirtyFlags & 0xd00l) != 0) {
                ObservableField<Integer> viewModelRightTextColorField = null;
                if (viewModel != null) {
                    // read viewModel.rightTextColor
                    viewModelRightTextColorField = viewModel.titleColor;
                }
                updateRegistration(8, viewModelRightTextColorField);
                viewModelRightTextColor = safeUnbox(viewModelRightTextColorField != null ? viewModelRightTextColorField.get() : null);
            }
            if ((dirtyFlags & 0xe00l) != 0) {
                ObservableField<Boolean> viewModelChecked = null;
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.checked;
                }
                updateRegistration(9, viewModelChecked);
                // A null checked field or value unboxes to false, so the bar stays visible; only
                // true hides it.
                boolean notChecked = !safeUnbox(viewModelChecked != null ? viewModelChecked.get() : null);
                if ((dirtyFlags & 0xe00l) != 0) {
                    if (notChecked) {
                         dirtyFlags |= 0x200000l;
                    } else {
                         dirtyFlags |= 0x100000l;
                    }
                }
                appBarVisibility = notChecked ? View.VISIBLE : View.GONE;
            }
        }
        // the menu listener only exists while the right click callback is set
        TitleBarMenuClickListener menuClickListener = null;
        // For example, after setViewModel with a non-null right callback, bit 0x400 hits mask
        // 0xc02, the block above sets 0x400000 and the listener is built here; with a null
        // callback the bit stays clear and no listener exists.
        if ((dirtyFlags & 0x400000l) != 0 && viewModelRightClickListener != null) {
            if (mListener == null) {
                mListener = new TitleBarMenuClickListener();
            }
            menuClickListener = mListener.withCallback(viewModelRightClickListener);
        }
        TitleBarMenuClickListener rightClickListener = null;
        if ((dirtyFlags & 0xc02l) != 0) {
            // Only chosen when the right callback was re-read in this pass; the write below uses
            // the same mask, so the null default is never applied otherwise.
            rightClickListener = viewModelRightClickListenerIsNull ? null : menuClickListener;
        }
        // batch finished
        if ((dirtyFlags & 0xc00l) != 0) {
            // The left callback drives both the back icon and the title text, so tapping either
            // one calls it.
            this.ivBack.setOnClickListener(backClickListener);
            this.tvTitle.setOnClickListener(backClickListener);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
            this.tvTitle.setVisibility(tvTitleVisibility);
            this.tvRight.setVisibility(tvRightVisibility);
        }
        if ((dirtyFlags & 0xc80l) != 0) {
            // Image and visibility are written together, so clearing the back icon to 0 also hides
            // the view.
            BindingAdapters.setSrcRes(this.ivBack, viewModelBackIcon);
            this.ivBack.setVisibility(ivBackVisibility);
        }
        if ((dirtyFlags & 0xc10l) != 0) {
            BindingAdapters.setSrcRes(this.ivMenu, viewModelRightIconRes);
            this.ivMenu.setVisibility(ivMenuVisibility);
        }
        if ((dirtyFlags & 0xc02l) != 0) {
            // tvSubtitle shares the menu listener, so tapping the subtitle text and the menu icon
            // calls the same callback.
            this.ivMenu.setOnClickListener(rightClickListener);
            this.tvSubtitle.setOnClickListener(rightClickListener);
        }
        if ((dirtyFlags & 0xe00l) != 0) {
            this.appBar.setVisibility(appBarVisibility);
        }
        if ((dirtyFlags & 0xc04l) != 0) {
            // tvTitle's text color comes from the textBackground field.
            BindingAdapters.setTextColorRes(this.tvTitle, viewModelTextBackground);
        }
        if ((dirtyFlags & 0xc20l) != 0) {
            // tvSubtitle's background comes from the left icon field.
            BindingAdapters.setBackgroundRes(this.tvSubtitle, viewModelLeftIconRes);
        }
        if ((dirtyFlags & 0xc40l) != 0) {
            BindingAdapters.setTextColorRes(this.tvSubtitle, viewModelTextColor);
        }
        if ((dirtyFlags & 0xc01l) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelRightText);
            this.tvSubtitle.setVisibility(tvSubtitleVisibility);
        }
        if ((dirtyFlags & 0xd00l) != 0) {
            BindingAdapters.setTextColorRes(this.tvRight, viewModelRightTextColor);
        }
        if ((dirtyFlags & 0xc08l) != 0) {
            TextViewBindingAdapter.setText(this.tvRight, viewModelLeftText);
        }
        // Refreshes the middle stub's own bindings now, but only once the stub has been inflated
        // with a binding.
        if (this.stubMiddle.getBinding() != null) {
            executeBindingsOn(this.stubMiddle.getBinding());
        }
    }
    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.title_bar_bind, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.title_bar_bind, null, false), bindingComponent);
    }
    @NonNull
    public static TitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitleBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from title_bar_bind carries this tag; any other view throws instead
        // of being bound.
        if (!"layout/title_bar_bind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleBarBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class TitleBarBackClickListener implements android.view.View.OnClickListener{
        private ClickCallback callback;
        public TitleBarBackClickListener withCallback(ClickCallback value) {
            this.callback = value;
            // Null in gives null out, so the caller clears the views' listener instead of
            // installing one with no callback behind it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.callback.onClick(arg0);
        }
    }
    public static class TitleBarMenuClickListener implements android.view.View.OnClickListener{
        private ClickCallback callback;
        public TitleBarMenuClickListener withCallback(ClickCallback value) {
            this.callback = value;
            // Same rule as the back listener: a null callback returns null and the caller then
            // removes the listener from ivMenu and tvSubtitle.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.callback.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
}
