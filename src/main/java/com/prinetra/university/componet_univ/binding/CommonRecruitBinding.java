/*
 * Binds one recruit row layout to a CommonRecruitBean, copying seven of its string fields into
 * eight TextViews, with college_code shown in two of them. setRecruitBean stores the bean, sets
 * bit 0x1 of mDirtyFlags under the instance lock and requests a rebind. invalidateAll sets bit
 * 0x2. executeBindings acts when either bit is in the 0x3 mask, and it takes and clears the flags
 * before reading the bean. Four layouts and a divider carry no binding and are exposed as public
 * fields. Rows are built through the static inflate and bind factories, which require the
 * univ_item_common_recruit tag on the root view.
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

import com.prinetra.university.component_univ.bean.CommonRecruitBean;
import com.prinetra.university.componet_univ.R;

public class CommonRecruitBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout benLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout labelLayout;
    @NonNull
    public final LinearLayout zhuanLayout;
    @NonNull
    public final View dividerLine;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView collegeCodeView;
    @NonNull
    private final TextView collegeCodeLabelView;
    @NonNull
    private final TextView majorMarkView;
    @NonNull
    private final TextView majorCodeView;
    @NonNull
    private final TextView majorNameView;
    @NonNull
    private final TextView jhrsView;
    @NonNull
    private final TextView majorYearView;
    @NonNull
    private final TextView majorMoneyView;
    @Nullable
    private CommonRecruitBean recruitBean;
    private long mDirtyFlags = -1;

    static {
        // Registers the five views that have ids but no binding expressions, giving them slots 9
        // to 13 in the array that mapBindings returns.
        sViewsWithIds.put(R.id.layout_label, 9);
        sViewsWithIds.put(R.id.layout_zhuan, 10);
        sViewsWithIds.put(R.id.layout_ben, 11);
        sViewsWithIds.put(R.id.layout_content, 12);
        sViewsWithIds.put(R.id.line, 13);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10 is handled, and its value is cast to CommonRecruitBean. Every other
        // id returns false, so the caller can tell that the value was ignored.
        boolean variableSet = true;
        if (10 == variableId) {
            setRecruitBean((CommonRecruitBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    public CommonRecruitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 14 slots: 0 is the root layout, 1 to 8 are the bound TextViews, and 9 to
        // 13 are the id-only views from the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // The id-only views keep their tags; only the root and the bound TextViews below have
        // theirs cleared.
        this.benLayout = (LinearLayout) bindings[11];
        this.contentLayout = (LinearLayout) bindings[12];
        this.labelLayout = (LinearLayout) bindings[9];
        this.zhuanLayout = (LinearLayout) bindings[10];
        this.dividerLine = (View) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.collegeCodeView = (TextView) bindings[1];
        this.collegeCodeView.setTag(null);
        this.collegeCodeLabelView = (TextView) bindings[2];
        this.collegeCodeLabelView.setTag(null);
        this.majorMarkView = (TextView) bindings[3];
        this.majorMarkView.setTag(null);
        this.majorCodeView = (TextView) bindings[4];
        this.majorCodeView.setTag(null);
        this.majorNameView = (TextView) bindings[5];
        this.majorNameView.setTag(null);
        this.jhrsView = (TextView) bindings[6];
        this.jhrsView.setTag(null);
        this.majorYearView = (TextView) bindings[7];
        this.majorYearView.setTag(null);
        this.majorMoneyView = (TextView) bindings[8];
        this.majorMoneyView.setTag(null);
        setRootTag(root);
        // Forces an initial bind, so every TextView starts from the null-bean state.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces any pending bits. This loses nothing, because 0x2 alone already
                // selects every update in executeBindings.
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
    /**
     * Null is accepted, and the next pass then sets every bound TextView's text to null.
     */
    public void setRecruitBean(@Nullable CommonRecruitBean RecruitBean) {
        this.recruitBean = RecruitBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public CommonRecruitBean getRecruitBean() {
        return this.recruitBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags in one locked step means a bean set during this pass
            // queues a fresh rebind instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinetra.university.component_univ.bean.CommonRecruitBean recruitBean = this.recruitBean;
        java.lang.String recruitBeanCollegeCode = null;
        java.lang.String recruitBeanMajorMark = null;
        java.lang.String recruitBeanJhrs = null;
        java.lang.String recruitBeanMajorYear = null;
        java.lang.String recruitBeanMajorCode = null;
        java.lang.String recruitBeanMajorName = null;
        java.lang.String recruitBeanMajorMoney = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // For a null bean all seven strings stay null, so the row is emptied rather
                    // than showing the previous bean's values.
                    if (recruitBean != null) {
                        // read recruitBean.college_code
                        recruitBeanCollegeCode = recruitBean.getCollege_code();
                        // read recruitBean.major_money
                        recruitBeanMajorMoney = recruitBean.getMajor_money();
                        // read recruitBean.jhrs
                        recruitBeanJhrs = recruitBean.getJhrs();
                        // read recruitBean.major_year
                        recruitBeanMajorYear = recruitBean.getMajor_year();
                        // read recruitBean.major_code
                        recruitBeanMajorCode = recruitBean.getMajor_code();
                        // read recruitBean.major_mark
                        recruitBeanMajorMark = recruitBean.getMajor_mark();
                        // read recruitBean.major_name
                        recruitBeanMajorName = recruitBean.getMajor_name();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same college_code string goes to both collegeCodeView and collegeCodeLabelView.
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text.
            TextViewBindingAdapter.setText(this.collegeCodeView, recruitBeanCollegeCode);
            TextViewBindingAdapter.setText(this.collegeCodeLabelView, recruitBeanCollegeCode);
            TextViewBindingAdapter.setText(this.majorMarkView, recruitBeanMajorMark);
            TextViewBindingAdapter.setText(this.majorCodeView, recruitBeanMajorCode);
            TextViewBindingAdapter.setText(this.majorNameView, recruitBeanMajorName);
            TextViewBindingAdapter.setText(this.jhrsView, recruitBeanJhrs);
            TextViewBindingAdapter.setText(this.majorYearView, recruitBeanMajorYear);
            TextViewBindingAdapter.setText(this.majorMoneyView, recruitBeanMajorMoney);
        }
    }
    @NonNull
    public static CommonRecruitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonRecruitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates univ_item_common_recruit with the given component; attachToRoot decides whether
        // the row is added to root.
        return (CommonRecruitBinding)DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.univ_item_common_recruit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonRecruitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonRecruitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind for the tag check.
        return bind(inflater.inflate(com.prinetra.university.R.layout.univ_item_common_recruit, null, false), bindingComponent);
    }
    @NonNull
    public static CommonRecruitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonRecruitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is anything other than layout/univ_item_common_recruit_0 is rejected
        // with a RuntimeException that shows that tag.
        if (!"layout/univ_item_common_recruit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonRecruitBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        return false;
    }
}
