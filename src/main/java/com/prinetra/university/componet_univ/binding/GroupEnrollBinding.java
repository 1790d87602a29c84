/*
 * Binds a group enroll row to a CommonMajorScoreBean. It shows the bean's college_code in two
 * TextViews and its major_mark in a third. The row also contains a RecyclerView, majorScoreList,
 * and several layouts and a divider, all exposed as public fields with no binding, so anything
 * they show must be set by the caller. setMajorScore sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings clears the flags under the instance lock and then updates the three TextViews
 * whenever either bit was pending.
 */
package com.prinetra.university.componet_univ.binding;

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

import com.prinetra.university.component_univ.bean.CommonMajorScoreBean;
import com.prinetra.university.componet_univ.R;

public class GroupEnrollBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout benLayout;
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
    @Nullable
    private CommonMajorScoreBean majorScore;
    @NonNull
    public final RecyclerView majorScoreList;
    private long mDirtyFlags = -1;

    static {
        // Gives slots 4 to 8 to views that only need ids, with the RecyclerView at slot 7 and the
        // divider at slot 8.
        sViewsWithIds.put(R.id.layout_label, 4);
        sViewsWithIds.put(R.id.layout_zhuan, 5);
        sViewsWithIds.put(R.id.layout_ben, 6);
        sViewsWithIds.put(R.id.rv_major_score, 7);
        sViewsWithIds.put(R.id.line, 8);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 10 carries the CommonMajorScoreBean; any other id returns false as
        // unhandled.
        if (10 == variableId) {
            setMajorScore((CommonMajorScoreBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    public GroupEnrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 9 slots: 0 is the root, 1 to 3 are the bound TextViews, and 4 to 8 are the
        // id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.benLayout = (LinearLayout) bindings[6];
        this.labelLayout = (LinearLayout) bindings[4];
        this.zhuanLayout = (LinearLayout) bindings[5];
        this.dividerLine = (View) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.collegeCodeView = (TextView) bindings[1];
        this.collegeCodeView.setTag(null);
        this.collegeCodeLabelView = (TextView) bindings[2];
        this.collegeCodeLabelView.setTag(null);
        this.majorMarkView = (TextView) bindings[3];
        this.majorMarkView.setTag(null);
        // majorScoreList has no binding expression and keeps its tag; its contents depend entirely
        // on whoever holds this binding.
        this.majorScoreList = (RecyclerView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 overwrites pending bits and, on its own, selects all three text updates
                // in executeBindings.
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
     * Null is accepted, and it clears all three text views on the next pass.
     */
    public void setMajorScore(@Nullable CommonMajorScoreBean MajorScore) {
        this.majorScore = MajorScore;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public CommonMajorScoreBean getMajorScore() {
        return this.majorScore;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock keeps a concurrent
            // setMajorScore from having its bit cleared before it is handled.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinetra.university.component_univ.bean.CommonMajorScoreBean majorScore = this.majorScore;
        java.lang.String majorScoreCollegeCode = null;
        java.lang.String majorScoreMajorMark = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // Both strings stay null when the bean is null, so a reused row does not keep
                    // the previous bean's text.
                    if (majorScore != null) {
                        // read majorScore.college_code
                        majorScoreCollegeCode = majorScore.getCollege_code();
                        // read majorScore.major_mark
                        majorScoreMajorMark = majorScore.getMajor_mark();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.collegeCodeView, majorScoreCollegeCode);
            // collegeCodeView and collegeCodeLabelView always receive the same college_code
            // string.
            TextViewBindingAdapter.setText(this.collegeCodeLabelView, majorScoreCollegeCode);
            TextViewBindingAdapter.setText(this.majorMarkView, majorScoreMajorMark);
        }
    }
    @NonNull
    public static GroupEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GroupEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates univ_item_group_enroll with the given component; attachToRoot decides whether
        // the row joins root.
        return (GroupEnrollBinding)DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.univ_item_group_enroll, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GroupEnrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GroupEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.prinetra.university.R.layout.univ_item_group_enroll, null, false), bindingComponent);
    }
    @NonNull
    public static GroupEnrollBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GroupEnrollBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged layout/univ_item_group_enroll_0 is accepted; any other view throws a
        // RuntimeException that names its tag.
        if (!"layout/univ_item_group_enroll_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupEnrollBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        return false;
    }
}
