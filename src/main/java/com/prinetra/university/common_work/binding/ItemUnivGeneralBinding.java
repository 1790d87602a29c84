/*
 * Binds one university list item to a UnivChooseViewModel. The constructor collects 21 views
 * through mapBindings, and executeBindings copies the model's Univ data, mode flags, title text
 * and click callback onto them. setItem, invalidateAll and changes to the observed title field
 * each set bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those
 * bits under the lock, then rewrites only the view groups whose bits were set. UnivClickHandler
 * wraps the model's ClickCallback in one listener instance that is reused across rebinds, and the
 * static inflate and bind helpers build the binding from item_univ_general.
 */
package com.prinetra.university.common_work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.R;
import com.prinetra.university.common_work.filter.UnivChooseViewModel;
import com.prinetra.university.common_work.ui.BindingAdapters;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.view.AlwaysMarqueeTextView;

public class ItemUnivGeneralBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three views are located by id into slots 18 to 20 of the bindings array rather
        // than by their layout tags, which is why the constructor does not clear their tags
        // afterwards.
        sViewsWithIds.put(R.id.univInfoLayout, 18);
        sViewsWithIds.put(com.prinetra.university.common_work.R.id.rv_datas_majors, 19);
        sViewsWithIds.put(com.prinetra.university.common_work.R.id.rv_datas_majors_detail, 20);
    }
    // variables
    @Nullable
    private UnivChooseViewModel item;
    /**
     * Created lazily the first time a non-null ClickCallback is bound, then reused; each bind only
     * replaces the callback inside it.
     */
    private UnivClickHandler clickHandler;
    /**
     * Bit 0x1 means the title field changed, 0x2 means item was replaced and 0x4 means everything
     * is invalid; all reads and writes happen under synchronized(this), and the constructor's
     * invalidateAll overwrites this initial value with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout univHeaderLayout;
    @NonNull
    public final LinearLayout generalLayout;
    @NonNull
    private final LinearLayout tipLayout;
    @NonNull
    private final TextView tipText;
    @NonNull
    private final LinearLayout majorTipLayout;
    @NonNull
    private final TextView majorTipText;
    @NonNull
    private final LinearLayout matchLayout;
    @NonNull
    private final TextView matchNumText;
    @NonNull
    private final FrameLayout majorsDetailLayout;
    @NonNull
    private final TextView tagText985;
    @NonNull
    private final TextView tagText211;
    @NonNull
    private final TextView tagTextSyl;
    @NonNull
    private final TextView typeText;
    @NonNull
    private final TextView schoolLevelText;
    @NonNull
    private final TextView schoolPositionText;
    @NonNull
    public final RecyclerView majorsList;
    @NonNull
    public final RecyclerView majorsDetailList;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final LinearLayout univInfoLayout;
    @NonNull
    public final ImageView schoolImageView;
    @NonNull
    public final AlwaysMarqueeTextView schoolNameText;

    public ItemUnivGeneralBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable fields this binding can listen to; local field id 0 is
        // the view model's titleText.
        super(bindingComponent, root, 1);
        // Fills 21 slots: slots 0 to 17 come from views tagged in the layout, and slots 18 to 20
        // come from the id mapping in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.univHeaderLayout = (LinearLayout) bindings[3];
        // Each tag-located view has its lookup tag cleared once it has been found.
        this.univHeaderLayout.setTag(null);
        this.generalLayout = (LinearLayout) bindings[0];
        this.generalLayout.setTag(null);
        this.tipLayout = (LinearLayout) bindings[10];
        this.tipLayout.setTag(null);
        this.tipText = (TextView) bindings[11];
        this.tipText.setTag(null);
        this.majorTipLayout = (LinearLayout) bindings[13];
        this.majorTipLayout.setTag(null);
        this.majorTipText = (TextView) bindings[14];
        this.majorTipText.setTag(null);
        this.matchLayout = (LinearLayout) bindings[15];
        this.matchLayout.setTag(null);
        this.matchNumText = (TextView) bindings[16];
        this.matchNumText.setTag(null);
        this.majorsDetailLayout = (FrameLayout) bindings[17];
        this.majorsDetailLayout.setTag(null);
        this.tagText985 = (TextView) bindings[4];
        this.tagText985.setTag(null);
        this.tagText211 = (TextView) bindings[5];
        this.tagText211.setTag(null);
        this.tagTextSyl = (TextView) bindings[6];
        this.tagTextSyl.setTag(null);
        this.typeText = (TextView) bindings[7];
        this.typeText.setTag(null);
        this.schoolLevelText = (TextView) bindings[8];
        this.schoolLevelText.setTag(null);
        this.schoolPositionText = (TextView) bindings[9];
        this.schoolPositionText.setTag(null);
        this.majorsList = (RecyclerView) bindings[19];
        this.majorsDetailList = (RecyclerView) bindings[20];
        this.moreText = (TextView) bindings[12];
        this.moreText.setTag(null);
        this.univInfoLayout = (LinearLayout) bindings[18];
        this.schoolImageView = (ImageView) bindings[1];
        this.schoolImageView.setTag(null);
        this.schoolNameText = (AlwaysMarqueeTextView) bindings[2];
        this.schoolNameText.setTag(null);

        // setRootTag attaches this binding to the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting 0x4 alone is enough, because every check in executeBindings masks with
                // 0x6 or 0x7 and both include 0x4, so a full pass rewrites every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is item's variable id; any other id leaves the binding unchanged and returns false,
        // telling the caller this layout has no such variable.
        if (44 == variableId) {
            setItem((UnivChooseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable UnivChooseViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x2 makes the next pass rewrite every item-derived view, and it also
            // re-registers the title listener on the new model's titleText.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Nullable
    public UnivChooseViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTip((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Reached through onFieldChange when the registered titleText fires; returning true lets the
     * base class schedule a rebind, and a notification for a specific property id returns false
     * and changes nothing.
     */
    private boolean onChangeTip(ObservableField<String> tip, int fieldId) {
        // field id 0 means "all properties"
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnivChooseViewModel viewModel = item;
        int majorTipVisibility = 0;
        String majorListTip;
        int matchVisibility;
        int detailVisibility;
        String matchNum;
        int tag985Visibility;
        int sylVisibility;
        UnivClickHandler clickListener;
        String typeName;
        int tag211Visibility;
        String levelName;
        String location;
        String imgUrl;
        int imgPlace;
        String name;
        int titleVisibility;
        String title;
        // bit 0x1: titleText changed, bit 0x2: item changed, bit 0x4: everything invalidated
        if ((dirtyFlags & 0x7L) != 0) {
            // Keeps bits 0x2 and 0x4, so a title-only change (0x1) does not read the Univ and
            // leaves all item-derived views untouched.
            long itemFlags = dirtyFlags & 0x6L;
            if (itemFlags != 0) {
                Univ univ;
                boolean reportMode;
                ClickCallback clickCallback;
                boolean showUnivDetail;
                boolean majorSelectable;
                // A null model makes every flag false and every value null, so the optional
                // sections become GONE and their texts are cleared.
                if (viewModel != null) {
                    reportMode = viewModel.isReportMode();
                    clickCallback = viewModel.getClickListener();
                    showUnivDetail = viewModel.isShowUnivDetail();
                    univ = viewModel.getUniv();
                    majorSelectable = viewModel.isMajorSelectable();
                } else {
                    univ = null;
                    reportMode = false;
                    clickCallback = null;
                    showUnivDetail = false;
                    majorSelectable = false;
                }
                if (itemFlags != 0) {
                    if (reportMode) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (showUnivDetail) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (majorSelectable) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // For example, with reportMode true the match row is VISIBLE; with false it is
                // GONE and takes no space in the layout.
                matchVisibility = reportMode ? View.VISIBLE : View.GONE;
                detailVisibility = showUnivDetail ? View.VISIBLE : View.GONE;
                majorTipVisibility = majorSelectable ? View.VISIBLE : View.GONE;
                // A null callback yields a null listener, which clears the click listeners on the
                // header, the root and the more text.
                if (clickCallback != null) {
                    UnivClickHandler handler;
                    if (clickHandler == null) {
                        handler = new UnivClickHandler();
                        clickHandler = handler;
                    } else {
                        handler = clickHandler;
                    }
                    // setData puts the new callback into the shared handler and returns that same
                    // handler, so every view already holding it forwards clicks to the latest
                    // callback.
                    clickListener = handler.setData(clickCallback);
                } else {
                    clickListener = null;
                }
                int matchNumber;
                String typeId;
                String level;
                boolean is211;
                boolean is985;
                boolean issyl;
                if (univ != null) {
                    typeId = univ.getTypeId();
                    level = univ.getLevel();
                    is211 = univ.is211();
                    imgPlace = univ.getImgPlace();
                    location = univ.getLocation();
                    name = univ.getName();
                    imgUrl = univ.getImgUrl();
                    matchNumber = univ.getMatch_num();
                    is985 = univ.is985();
                    issyl = univ.issyl();
                    majorListTip = univ.getMajorListTip();
                } else {
                    matchNumber = 0;
                    typeId = null;
                    level = null;
                    is211 = false;
                    imgPlace = 0;
                    location = null;
                    name = null;
                    imgUrl = null;
                    majorListTip = null;
                    is985 = false;
                    issyl = false;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (is211) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (is985) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (issyl) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Type and level codes are turned into display names through CommonUtils; the call
                // is made even when univ is null and the codes are therefore null.
                typeName = CommonUtils.getUniversityTypeName(typeId);
                levelName = CommonUtils.getStudyLevelName(level);
                tag211Visibility = is211 ? View.VISIBLE : View.GONE;
                // For example, a match count of 12 becomes "12"; when univ is null the count
                // defaults to 0, so the text shows "0" rather than being empty.
                matchNum = String.valueOf(matchNumber);
                tag985Visibility = is985 ? View.VISIBLE : View.GONE;
                sylVisibility = issyl ? View.VISIBLE : View.GONE;
            } else {
                // Reached only on a title-only change; these values are never written, because the
                // item block below needs bit 0x2 or 0x4.
                matchVisibility = 0;
                detailVisibility = 0;
                matchNum = null;
                typeName = null;
                clickListener = null;
                levelName = null;
                tag211Visibility = 0;
                imgPlace = 0;
                location = null;
                name = null;
                imgUrl = null;
                tag985Visibility = 0;
                sylVisibility = 0;
                majorListTip = null;
            }
            ObservableField<String> titleField;
            if (viewModel != null) {
                titleField = viewModel.titleText;
            } else {
                titleField = null;
            }
            // Points local field 0 at the current model's titleText, replacing any listener on a
            // previous model's field; a null field simply removes it. This is how later title
            // changes reach onChangeTip.
            updateRegistration(0, titleField);
            if (titleField != null) {
                title = titleField.get();
            } else {
                title = null;
            }
            // TextUtils.isEmpty treats null and "" alike, so either one hides the whole tip
            // layout.
            boolean hasTitle = !TextUtils.isEmpty(title);
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasTitle) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
        } else {
            majorListTip = null;
            matchVisibility = 0;
            detailVisibility = 0;
            matchNum = null;
            tag985Visibility = 0;
            sylVisibility = 0;
            clickListener = null;
            typeName = null;
            tag211Visibility = 0;
            levelName = null;
            location = null;
            imgUrl = null;
            imgPlace = 0;
            name = null;
            titleVisibility = 0;
            title = null;
        }
        // Item-derived views are written only when item changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            this.univHeaderLayout.setOnClickListener(clickListener);
            this.generalLayout.setOnClickListener(clickListener);
            this.majorTipLayout.setVisibility(majorTipVisibility);
            TextViewBindingAdapter.setText(this.majorTipText, majorListTip);
            this.matchLayout.setVisibility(matchVisibility);
            TextViewBindingAdapter.setText(this.matchNumText, matchNum);
            this.majorsDetailLayout.setVisibility(detailVisibility);
            this.tagText985.setVisibility(tag985Visibility);
            this.tagText211.setVisibility(tag211Visibility);
            this.tagTextSyl.setVisibility(sylVisibility);
            TextViewBindingAdapter.setText(this.typeText, typeName);
            TextViewBindingAdapter.setText(this.schoolLevelText, levelName);
            TextViewBindingAdapter.setText(this.schoolPositionText, location);
            this.moreText.setOnClickListener(clickListener);
            // Passes the Univ's image url and its imgPlace value to
            // BindingAdapters.loadPlaceholderImage; both are null and 0 when univ is null.
            BindingAdapters.loadPlaceholderImage(this.schoolImageView, imgUrl, imgPlace);
            TextViewBindingAdapter.setText(this.schoolNameText, name);
        }
        // The tip views are refreshed on any dirty bit, including a title-only change.
        if ((dirtyFlags & 0x7L) != 0) {
            this.tipLayout.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.tipText, title);
        }
    }

    @NonNull
    public static ItemUnivGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUnivGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding registered for it,
        // optionally attaching the result to root.
        return (ItemUnivGeneralBinding) DataBindingUtil.inflate(inflater, R.layout.item_univ_general, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUnivGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUnivGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.item_univ_general, null, false), bindingComponent);
    }
    @NonNull
    public static ItemUnivGeneralBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUnivGeneralBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_univ_general carries this root tag; any other view fails
        // here with a RuntimeException.
        if (!"layout/item_univ_general_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUnivGeneralBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks to whichever ClickCallback was last passed to setData.
     */
    public static class UnivClickHandler implements View.OnClickListener{
        private ClickCallback listener;

        public UnivClickHandler setData(ClickCallback listener) {
            this.listener = listener;
            // Returns null for a null callback, so the result can be passed straight to
            // setOnClickListener to clear it.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // executeBindings calls setData only with a non-null callback, so a view holding this
            // handler always has listener set.
            this.listener.onClick(view);
        }

    }
}
