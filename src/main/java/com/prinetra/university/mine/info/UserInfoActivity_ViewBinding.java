/*
 * Binds UserInfoActivity's form views to its fields. These include the title bar, avatar icon,
 * gender radio group, name input with its tip, province picker and confirm view, tab layout, the
 * wenli radio group, subject grid, grade picker, score input, next button and scroll container.
 * Six of these views also get debouncing listeners that forward taps to the activity's single
 * onClick, and are kept in fields of this class. unbind nulls every activity field set here and
 * removes the six listeners. Like the other generated bindings, it refuses a second call.
 */
package com.prinetra.university.mine.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.prinetra.university.common_work.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Serves as both the bound activity and the bound/unbound flag that unbind checks.
   */
  private UserInfoActivity target;

  /**
   * The six view fields below are held only for clickable views, so unbind can detach their
   * listeners; views that are only fields are not kept here.
   */
  private View viewTvBack;

  private View viewIconIv;

  private View viewProvinceTv;

  private View viewConfirmProvTv;

  private View viewGradeTv;

  private View viewNextTv;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order. If one id is missing, the exception stops the constructor, and
    // the fields assigned before it stay set on the activity.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onClick'");
    // One lookup feeds both the tvBack field (via castView, which checks the type) and the click
    // wiring below.
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // The debounce drops a second tap that follows too quickly, so onClick does not handle two
    // taps at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivMenu and tvMore are fields only, with no click handler bound here.
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iconIv, "field 'iconIv' and method 'onClick'");
    target.iconIv = Utils.castView(view, R.id.iconIv, "field 'iconIv'", ImageView.class);
    viewIconIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.maleBtn = Utils.findRequiredViewAsType(source, R.id.maleBtn, "field 'maleBtn'", RadioButton.class);
    target.femaleBtn = Utils.findRequiredViewAsType(source, R.id.femaleBtn, "field 'femaleBtn'", RadioButton.class);
    // The radio group and its two buttons are separate fields, so the activity can reach either
    // the group or a single button.
    target.genderGroup = Utils.findRequiredViewAsType(source, R.id.genderGroup, "field 'genderGroup'", RadioGroup.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.nameTipTv = Utils.findRequiredViewAsType(source, R.id.nameTipTv, "field 'nameTipTv'", TextView.class);
    // The field is named infoLayout but the lookup uses id userInfoLayout; renaming the field does
    // not change which view is found.
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.userInfoLayout, "field 'infoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.provinceTv, "field 'provinceTv' and method 'onClick'");
    target.provinceTv = Utils.castView(view, R.id.provinceTv, "field 'provinceTv'", TextView.class);
    viewProvinceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The confirm view is bound as a field and also sends its taps to onClick, alongside
    // provinceTv above.
    view = Utils.findRequiredView(source, R.id.confirmProvTv, "field 'confirmProvTv' and method 'onClick'");
    target.confirmProvTv = Utils.castView(view, R.id.confirmProvTv, "field 'confirmProvTv'", TextView.class);
    viewConfirmProvTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.provLayout = Utils.findRequiredViewAsType(source, R.id.provLayout, "field 'provLayout'", LinearLayout.class);
    // The type check requires the layout_tab view to be a flyco CommonTabLayout; any other widget
    // class fails here.
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", CommonTabLayout.class);
    target.wenBtn = Utils.findRequiredViewAsType(source, R.id.wenBtn, "field 'wenBtn'", RadioButton.class);
    target.liBtn = Utils.findRequiredViewAsType(source, R.id.liBtn, "field 'liBtn'", RadioButton.class);
    target.wenliGroup = Utils.findRequiredViewAsType(source, R.id.wenliGroup, "field 'wenliGroup'", RadioGroup.class);
    target.wenliLayout = Utils.findRequiredViewAsType(source, R.id.wenliLayout, "field 'wenliLayout'", LinearLayout.class);
    target.xkLayout = Utils.findRequiredViewAsType(source, R.id.xkLayout, "field 'xkLayout'", LinearLayout.class);
    target.layoutSubject = Utils.findRequiredViewAsType(source, R.id.layout_subject, "field 'layoutSubject'", LinearLayout.class);
    // grid_subject must be a GridView in the layout or the cast check throws.
    target.gridSubject = Utils.findRequiredViewAsType(source, R.id.grid_subject, "field 'gridSubject'", GridView.class);
    view = Utils.findRequiredView(source, R.id.gradeTv, "field 'gradeTv' and method 'onClick'");
    target.gradeTv = Utils.castView(view, R.id.gradeTv, "field 'gradeTv'", TextView.class);
    viewGradeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scoreEt = Utils.findRequiredViewAsType(source, R.id.scoreEt, "field 'scoreEt'", EditText.class);
    target.gradeNumTipTv = Utils.findRequiredViewAsType(source, R.id.gradeNumTipTv, "field 'gradeNumTipTv'", TextView.class);
    // nextTv is the last of the six clickable views wired in this constructor.
    view = Utils.findRequiredView(source, R.id.nextTv, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.nextTv, "field 'nextTv'", TextView.class);
    viewNextTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gradeTipTv = Utils.findRequiredViewAsType(source, R.id.gradeTipTv, "field 'gradeTipTv'", TextView.class);
    target.gradeLayout = Utils.findRequiredViewAsType(source, R.id.gradeLayout, "field 'gradeLayout'", LinearLayout.class);
    // sv_content is checked against the support library's NestedScrollView type.
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // After this check a second unbind throws instead of running again.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 29 activity fields the constructor assigned is nulled, so the activity stops
    // referencing its views.
    target.mTitleTv = null;
    target.tvBack = null;
    target.ivMenu = null;
    target.tvMore = null;
    target.iconIv = null;
    target.maleBtn = null;
    target.femaleBtn = null;
    target.genderGroup = null;
    target.nameEt = null;
    target.nameTipTv = null;
    target.infoLayout = null;
    target.provinceTv = null;
    target.confirmProvTv = null;
    target.provLayout = null;
    target.layoutTab = null;
    target.wenBtn = null;
    target.liBtn = null;
    target.wenliGroup = null;
    target.wenliLayout = null;
    target.xkLayout = null;
    target.layoutSubject = null;
    target.gridSubject = null;
    target.gradeTv = null;
    target.scoreEt = null;
    target.gradeNumTipTv = null;
    target.nextTv = null;
    target.gradeTipTv = null;
    target.gradeLayout = null;
    target.mSvContent = null;

    // Removing each of the six listeners breaks the link from the view back to the activity
    // through the anonymous listener.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIconIv.setOnClickListener(null);
    viewIconIv = null;
    viewProvinceTv.setOnClickListener(null);
    viewProvinceTv = null;
    viewConfirmProvTv.setOnClickListener(null);
    viewConfirmProvTv = null;
    viewGradeTv.setOnClickListener(null);
    viewGradeTv = null;
    viewNextTv.setOnClickListener(null);
    viewNextTv = null;
  }
}
