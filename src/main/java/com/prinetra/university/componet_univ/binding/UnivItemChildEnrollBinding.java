/*
 * Binds one enrollment row view to a CommonRecruitBean and to its list position. Setting either
 * value stores it, raises a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under a lock and updates only the views whose inputs changed. Position
 * decides the row background and whether layoutExtra shows, while the bean fills six text views.
 * The static inflate and bind methods build the object from the univ_item_child_enroll layout, and
 * the constructor invalidates everything so the first pass binds every view.
 */
package com.prinetra.university.componet_univ.binding;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.R;
import com.prinetra.university.common_work.ui.BindingAdapters;
import com.prinetra.university.component_univ.bean.CommonRecruitBean;

public class UnivItemChildEnrollBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout layoutCell;
    @NonNull
    public final LinearLayout layoutExtra;
    @NonNull
    private final LinearLayout layoutContainer;
    @NonNull
    private final TextView tvMajorName;
    @NonNull
    private final TextView tvJhrs;
    @NonNull
    private final TextView tvScore;
    @NonNull
    private final TextView tvZdwc;
    @NonNull
    private final TextView tvAvgScore;
    @NonNull
    private final TextView tvAvgZdwc;
    /**
     * Read only inside executeBindings, where a null value is unboxed as 0 and so is treated like
     * the first row.
     */
    @Nullable
    private Integer mPosition;
    /**
     * When null, every text view is given null on the next pass.
     */
    @Nullable
    private CommonRecruitBean mRecruitBean;
    /**
     * Bit set of pending changes: 0x1 position, 0x2 recruitBean, 0x4 everything. It starts at -1
     * (all bits) until the constructor's invalidateAll replaces it with 4, and it is always read
     * and written while synchronized on this.
     */
    private long mDirtyFlags = -1;

    public UnivItemChildEnrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Both lookup tables are null, so all nine slots are filled from view tags, with slot 0
        // the root; the casts below depend on each slot holding the view type they expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layoutCell = (LinearLayout) bindings[2];
        // Each mapped view's tag is cleared once the view has been found, and the same is done for
        // the other eight views below.
        this.layoutCell.setTag(null);
        this.layoutExtra = (LinearLayout) bindings[1];
        this.layoutExtra.setTag(null);
        this.layoutContainer = (LinearLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.tvMajorName = (TextView) bindings[3];
        this.tvMajorName.setTag(null);
        this.tvJhrs = (TextView) bindings[4];
        this.tvJhrs.setTag(null);
        this.tvScore = (TextView) bindings[5];
        this.tvScore.setTag(null);
        this.tvZdwc = (TextView) bindings[6];
        this.tvZdwc.setTag(null);
        this.tvAvgScore = (TextView) bindings[7];
        this.tvAvgScore.setTag(null);
        this.tvAvgZdwc = (TextView) bindings[8];
        this.tvAvgZdwc.setTag(null);
        setRootTag(root);
        // Marks every bit so the first executeBindings sets the background, the visibility and all
        // six texts even before any variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and 4 alone satisfies both the 0x5 and the 0x6 masks in
            // executeBindings, so both groups of views are rewritten.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only ids 28 and 10 are handled; any other id changes nothing and returns false. A value
        // of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 28 and 10 are the generated variable ids of position and recruitBean
        if (28 == variableId) {
            setPosition((Integer) variable);
        } else if (10 == variableId) {
            setRecruitBean((CommonRecruitBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the bit is raised, so the pass started by requestRebind reads
     * the new value; notifyPropertyChanged(28) tells this binding's listeners that position
     * changed.
     */
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Same order as setPosition, but it raises bit 0x2 and notifies id 10.
     */
    public void setRecruitBean(@Nullable CommonRecruitBean RecruitBean) {
        this.mRecruitBean = RecruitBean;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public CommonRecruitBean getRecruitBean() {
        return mRecruitBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // raises its bit again and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Integer position = mPosition;
        final CommonRecruitBean recruitBean = mRecruitBean;
        java.lang.String RecruitBeanScore = null;
        java.lang.String RecruitBeanJhrs = null;
        java.lang.String RecruitBeanZdwc = null;
        java.lang.String ObservableFieldRecruitBeanAvg_zdwc = null;
        java.lang.String ObservableFieldRecruitBeanAvg_score = null;
        java.lang.String RecruitBeanMajor_name = null;
        int BINDINGADAPTER_COM_HTJY_COMMON_WORK_UI_BINDINGADAPTERS_SETBACKGROUNDRES_BACKGROUND = 0;
        int extraVisibility = 0;

        // 0x5 means the position bit or the invalidate-all bit. Example: position 3 gives isFirst
        // false and isEven false, so layoutExtra is GONE and the cell gets
        // shape_rectangle_solid_f5f5f5. Position 0, or null unboxed to 0, shows layoutExtra on
        // shape_rectangle_solid_ffffff.
        if ((dirtyFlags & 0x5L) != 0) {

            int positionValue = ViewDataBinding.safeUnbox(position);
            boolean isFirst = positionValue == 0;
            // In Java -1 % 2 is -1, so negative odd positions count as odd here.
            boolean isEven = positionValue % 2 == 0;
            if ((dirtyFlags & 0x5L) != 0) {
                if (isFirst) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // the extra row is only shown on the first item
            extraVisibility = isFirst ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x5L) != 0) {
                if (isEven) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // alternate the row background by position
            if (isEven) {
                BINDINGADAPTER_COM_HTJY_COMMON_WORK_UI_BINDINGADAPTERS_SETBACKGROUNDRES_BACKGROUND = R.drawable.shape_rectangle_solid_ffffff;
            } else {
                BINDINGADAPTER_COM_HTJY_COMMON_WORK_UI_BINDINGADAPTERS_SETBACKGROUNDRES_BACKGROUND = R.drawable.shape_rectangle_solid_f5f5f5;
            }
        }
        // 0x6 means the recruitBean bit or the invalidate-all bit; with a null bean the six
        // strings stay null and are passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (recruitBean != null) {
                RecruitBeanScore = recruitBean.getScore();
                RecruitBeanJhrs = recruitBean.getJhrs();
                RecruitBeanZdwc = recruitBean.getZdwc();
                ObservableFieldRecruitBeanAvg_zdwc = recruitBean.getAvg_zdwc();
                ObservableFieldRecruitBeanAvg_score = recruitBean.getAvg_score();
                RecruitBeanMajor_name = recruitBean.getMajor_name();
            }
        }
        // Views are written only when their input bit is set, so a change to recruitBean alone
        // leaves the background and layoutExtra as they are.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setBackgroundRes(this.layoutCell, BINDINGADAPTER_COM_HTJY_COMMON_WORK_UI_BINDINGADAPTERS_SETBACKGROUNDRES_BACKGROUND);
            this.layoutExtra.setVisibility(extraVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvAvgScore, ObservableFieldRecruitBeanAvg_score);
            TextViewBindingAdapter.setText(this.tvAvgZdwc, ObservableFieldRecruitBeanAvg_zdwc);
            TextViewBindingAdapter.setText(this.tvJhrs, RecruitBeanJhrs);
            TextViewBindingAdapter.setText(this.tvMajorName, RecruitBeanMajor_name);
            TextViewBindingAdapter.setText(this.tvScore, RecruitBeanScore);
            TextViewBindingAdapter.setText(this.tvZdwc, RecruitBeanZdwc);
        }
    }
    @NonNull
    public static UnivItemChildEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; DataBindingUtil.inflate creates this
        // class for the layout and attaches it to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnivItemChildEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.univ_item_child_enroll, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UnivItemChildEnrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnivItemChildEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.univ_item_child_enroll, null, false), bindingComponent);
    }
    @NonNull
    public static UnivItemChildEnrollBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UnivItemChildEnrollBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag layout/univ_item_child_enroll_0; any other tag, null
        // included, throws RuntimeException before the constructor runs.
        if (!"layout/univ_item_child_enroll_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnivItemChildEnrollBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): recruitBean
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
