/*
 * Binds the views of ChooseUnivActivity's layout into that activity's fields and sends clicks on
 * the back text and the search layout to its onViewClicked. The constructor looks up each ID under
 * a root view, checks the view's type and stores it in the matching field. unbind reverses this by
 * nulling every field and removing the two click listeners. The binding holds the activity and the
 * two clickable views so that unbind can reach them. It must be created after the layout is in
 * place, and it can be unbound only once.
 */
package com.prinetra.university.ui.choose.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.view.DropDownMultiBtn;

public class ChooseUnivActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ChooseUnivActivity target;

  /**
   * Kept apart from target.mTvBack so that unbind can still remove the listener after that field
   * has been nulled.
   */
  private View viewTvBack;

  private View viewSearchLayout;

  @UiThread
  public ChooseUnivActivity_ViewBinding(ChooseUnivActivity target) {
    // Searches from the window's decor view, so every bound ID must already be in the activity's
    // content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseUnivActivity_ViewBinding(final ChooseUnivActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if no view with this ID exists under source. The description
    // string is used only in that error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView, so a layout change of view type fails
    // here rather than later.
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    viewTvBack = view;
    // Butter Knife's debouncing listener ignores repeat clicks that come in before the main thread
    // has run its pending post, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both listeners call the same method with the clicked view, so onViewClicked must tell
        // them apart by view ID.
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, with the same failure
    // rules as above.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout' and method 'onViewClicked'");
    target.mSearchLayout = Utils.castView(view, R.id.search_layout, "field 'mSearchLayout'", LinearLayout.class);
    viewSearchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.provinceDropMultiBtn = Utils.findRequiredViewAsType(source, R.id.provinceDropMultiBtn, "field 'provinceDropMultiBtn'", DropDownMultiBtn.class);
    target.schLxDropMultiBtn = Utils.findRequiredViewAsType(source, R.id.schLxDropMultiBtn, "field 'schLxDropMultiBtn'", DropDownMultiBtn.class);
    target.schTypeDropMultiBtn = Utils.findRequiredViewAsType(source, R.id.schTypeDropMultiBtn, "field 'schTypeDropMultiBtn'", DropDownMultiBtn.class);
    target.bzDropMultiBtn = Utils.findRequiredViewAsType(source, R.id.bzDropMultiBtn, "field 'bzDropMultiBtn'", DropDownMultiBtn.class);
    target.mLayoutChoose = Utils.findRequiredViewAsType(source, R.id.layout_choose, "field 'mLayoutChoose'", LinearLayout.class);
    target.mTvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'mTvChoose'", TextView.class);
    target.mResultList = Utils.findRequiredViewAsType(source, R.id.result_list, "field 'mResultList'", ListView.class);
    target.mTipIvError = Utils.findRequiredViewAsType(source, R.id.tipIv_error, "field 'mTipIvError'", ImageView.class);
    target.mTipTvError = Utils.findRequiredViewAsType(source, R.id.tipTv_error, "field 'mTipTvError'", TextView.class);
    target.mTipBtnError = Utils.findRequiredViewAsType(source, R.id.tipBtn_error, "field 'mTipBtnError'", TextView.class);
    target.mTipError = Utils.findRequiredViewAsType(source, R.id.tip_error, "field 'mTipError'", LinearLayout.class);
    target.mTipIvEmpty = Utils.findRequiredViewAsType(source, R.id.tipIv_empty, "field 'mTipIvEmpty'", ImageView.class);
    target.mTipTvEmpty = Utils.findRequiredViewAsType(source, R.id.tipTv_empty, "field 'mTipTvEmpty'", TextView.class);
    target.mTipTvDetail = Utils.findRequiredViewAsType(source, R.id.tipTv_detail, "field 'mTipTvDetail'", TextView.class);
    target.mTipBtnEmpty = Utils.findRequiredViewAsType(source, R.id.tipBtn_empty, "field 'mTipBtnEmpty'", TextView.class);
    target.mTipEmpty = Utils.findRequiredViewAsType(source, R.id.tip_empty, "field 'mTipEmpty'", LinearLayout.class);
    // mTipBar is bound as a plain View with no cast, so any view type is accepted for this ID.
    target.mTipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'mTipBar'");
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", HTSmartRefreshLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseUnivActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call fails fast.
    this.target = null;

    // Nulling the fields leaves the activity holding no view references after unbind.
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvSearch = null;
    target.mSearchLayout = null;
    target.mTabLayout = null;
    target.provinceDropMultiBtn = null;
    target.schLxDropMultiBtn = null;
    target.schTypeDropMultiBtn = null;
    target.bzDropMultiBtn = null;
    target.mLayoutChoose = null;
    target.mTvChoose = null;
    target.mResultList = null;
    target.mTipIvError = null;
    target.mTipTvError = null;
    target.mTipBtnError = null;
    target.mTipError = null;
    target.mTipIvEmpty = null;
    target.mTipTvEmpty = null;
    target.mTipTvDetail = null;
    target.mTipBtnEmpty = null;
    target.mTipEmpty = null;
    target.mTipBar = null;
    target.mRefreshView = null;
    target.vp = null;

    // Removing the listeners drops the anonymous listeners' references to target, so these views
    // no longer keep the activity reachable.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewSearchLayout.setOnClickListener(null);
    viewSearchLayout = null;
  }
}
