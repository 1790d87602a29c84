/*
 * Binds one row of the univ_item_zj_recruit layout to an Integer position and a CommonRecruitBean.
 * The setters record a dirty bit per variable and request a rebind. executeBindings then consumes
 * the bits, sending the position to BindingAdapters.setBackgroundRes for the root LinearLayout and
 * five bean strings to TextViews. Rows are created through the inflate and bind factories, which
 * reject a view lacking this layout's tag.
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

public class ZjRecruitItemBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  private final TextView majorNameView;
  @NonNull
  private final TextView jhrsView;
  @NonNull
  private final TextView majorYearView;
  @NonNull
  private final TextView majorMoneyView;
  @NonNull
  private final TextView majorMarkView;
  @Nullable
  private Integer position;
  @Nullable
  private CommonRecruitBean bean;
  /**
   * Dirty bits: 0x1 for position, 0x2 for bean, 0x4 for a full rebind. The constructor's
   * invalidateAll overwrites the -1 start value with 0x4.
   */
  private long dirtyFlags = -1;

  public ZjRecruitItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The six views are fetched by binding index: the root at 0, then the five TextViews at 1 to 5
    // in the order the casts below assume.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.majorNameView = (TextView) bindings[1];
    this.majorNameView.setTag(null);
    this.jhrsView = (TextView) bindings[2];
    this.jhrsView.setTag(null);
    this.majorYearView = (TextView) bindings[3];
    this.majorYearView.setTag(null);
    this.majorMoneyView = (TextView) bindings[4];
    this.majorMoneyView.setTag(null);
    this.majorMarkView = (TextView) bindings[5];
    this.majorMarkView.setTag(null);
    setRootTag(root);
    // Forces a first full pass, so the row shows a background and texts before any setter runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites any pending 0x1 or 0x2 bits; this is harmless because 0x4 satisfies both masks
      // used in executeBindings.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 1 goes to setPosition and id 10 to setBean; an unknown id returns false without touching
    // state, and a wrongly typed value throws at the cast.
    if (1 == variableId) {

      setPosition((Integer) variable);
    } else if (10 == variableId) {

      setBean((CommonRecruitBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPosition(@Nullable Integer position) {
    this.position = position;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Nullable
  public Integer getPosition() {
    return position;
  }

  public void setBean(@Nullable CommonRecruitBean bean) {
    this.bean = bean;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Nullable
  public CommonRecruitBean getBean() {
    return bean;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags in one locked step means a concurrent setter either lands in
    // this pass or keeps its bit for the next one.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Integer position = this.position;
    java.lang.String beanMajor_mark = null;
    com.prinetra.university.component_univ.bean.CommonRecruitBean bean = this.bean;
    java.lang.String beanMajor_money = null;
    java.lang.String beanMajor_name = null;
    int positionA = 0;
    java.lang.String beanMajor_year = null;
    java.lang.String beanJhrs = null;

    // For example, after only setPosition the flags are 0x1: 0x1 & 0x5 is 1, so the background is
    // rebound, while 0x1 & 0x6 is 0, so the texts are untouched. A null position unboxes to 0.
    int dirtyFlags23 = (int) ((dirtyFlags) & 0x5);
    if (dirtyFlags23 != 0) {
      positionA = ViewDataBinding.safeUnbox(position);
    }
    int dirtyFlags48 = (int) ((dirtyFlags) & 0x6);
    if (dirtyFlags48 != 0) {
      // A null bean leaves all five strings null, which clears every TextView.
      if (bean != null) {
        beanMajor_mark = bean.getMajor_mark();
        beanMajor_money = bean.getMajor_money();
        beanMajor_name = bean.getMajor_name();
        beanMajor_year = bean.getMajor_year();
        beanJhrs = bean.getJhrs();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.setBackgroundRes(this.rootLayout, positionA);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.majorNameView, beanMajor_name);
      TextViewBindingAdapter.setText(this.jhrsView, beanJhrs);
      TextViewBindingAdapter.setText(this.majorYearView, beanMajor_year);
      TextViewBindingAdapter.setText(this.majorMoneyView, beanMajor_money);
      TextViewBindingAdapter.setText(this.majorMarkView, beanMajor_mark);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int i) {
    // No observable fields were registered (the constructor passed 0), so this always reports no
    // change.
    return false;
  }

  @NonNull
  public static ZjRecruitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZjRecruitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.univ_item_zj_recruit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ZjRecruitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZjRecruitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is inflated without a parent and handed to bind, so the same tag check runs.
    return bind(inflater.inflate(R.layout.univ_item_zj_recruit, null, false), bindingComponent);
  }

  @NonNull
  public static ZjRecruitItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZjRecruitItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws RuntimeException for any root whose tag differs from this layout's, including a
    // missing tag.
    if (!"layout/univ_item_zj_recruit_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ZjRecruitItemBinding(bindingComponent, view);
  }
}
