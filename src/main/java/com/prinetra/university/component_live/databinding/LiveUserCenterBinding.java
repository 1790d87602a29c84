/*
 * Binds the user-center layout. A full pass loads the avatar and the two study captions from
 * Constants, and the click callback is wrapped in one shared OnClickListener set on the collect,
 * attention and study rows. mDirtyFlags uses 0x2 for the callback and 0x4 for a full invalidate;
 * executeBindings applies the constant values only under 0x4 and the listener under either bit.
 */
package com.prinetra.university.component_live.databinding;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.common_work.ui.BindingAdapters;
import com.prinetra.university.component_live.R;

public class LiveUserCenterBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These three text views are found by id into slots 7 to 9; tv_study's id comes from the
    // application R class, the other two from this module's.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_collect, 7);
    sViewsWithIds.put(R.id.tv_attention, 8);
    sViewsWithIds.put(com.prinetra.university.R.id.tv_study, 9);
  }
  // views
  @NonNull
  public final ImageView avatarImage;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final RelativeLayout collectLayout;
  @NonNull
  public final RelativeLayout attentionLayout;
  @NonNull
  public final RelativeLayout studyLayout;
  @NonNull
  public final TextView attentionText;
  @NonNull
  public final TextView collectText;
  @NonNull
  public final TextView studyTitleText;
  @NonNull
  public final TextView studySubtitleText;
  @NonNull
  public final TextView extraText;
  // variables
  @Nullable
  private HeaderViewModel userInfo;
  @Nullable
  private ClickCallback clickListener;
  // listeners
  private LiveUserCenterBinding.UserCenterClickListener clickHandler;

  // runtime
  private long mDirtyFlags = -1L;

  public LiveUserCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Ten slots: the root at 0, views receiving bound values at 1 to 6, and id-only views at 7 to
    // 9.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.avatarImage = (ImageView) bindings[1];
    // Tags are cleared only on views that receive bound values; the three id-only text views keep
    // theirs.
    this.avatarImage.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.collectLayout = (RelativeLayout) bindings[5];
    this.collectLayout.setTag(null);
    this.attentionLayout = (RelativeLayout) bindings[4];
    this.attentionLayout.setTag(null);
    this.studyLayout = (RelativeLayout) bindings[6];
    this.studyLayout.setTag(null);
    this.attentionText = (TextView) bindings[8];
    this.collectText = (TextView) bindings[7];
    this.studyTitleText = (TextView) bindings[3];
    this.studyTitleText.setTag(null);
    this.studySubtitleText = (TextView) bindings[2];
    this.studySubtitleText.setTag(null);
    this.extraText = (TextView) bindings[9];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is inside both masks tested in executeBindings (0x4 and 0x6), so the next pass
        // reloads the constants and reattaches the listener.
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
    boolean variableSet = true;
    // 2 is the id setClickListener passes to notifyPropertyChanged; 40 routes to setUserInfo; any
    // other id returns false.
    if (40 == variableId) {
      setUserInfo((HeaderViewModel) variable);
    }
    else if (2 == variableId) {
      setClickListener((ClickCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUserInfo(@Nullable HeaderViewModel UserInfo) {
    this.userInfo = UserInfo;
  }
  @Nullable
  public HeaderViewModel getUserInfo() {
    return this.userInfo;
  }
  public void setClickListener(@Nullable ClickCallback ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      // Sets only 0x2, so the resulting pass reattaches the listeners but skips the avatar and
      // caption reload, which needs 0x4.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Nullable
  public ClickCallback getClickListener() {
    return this.clickListener;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the callback is read from fields; the displayed values come straight from Constants.
    ClickCallback clickListener = this.clickListener;
    LiveUserCenterBinding.UserCenterClickListener centerListener = null;
    String avatarUrl = null;
    String studyTitle = null;
    String studySubtitle = null;

    if ((dirtyFlags & 0x4L) != 0) {
        // Constants are read at bind time, so a later change to Constants.userHead shows only
        // after invalidateAll sets 0x4 again.
        avatarUrl = Constants.IMAGE_URL_PREFIX + Constants.userHead;
        studyTitle = Constants.STUDY_TITLE;
        studySubtitle = Constants.STUDY_SUBTITLE;
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // With a null callback centerListener stays null, and all three rows lose their click
        // listener below.
        if (clickListener != null) {
            // One handler is created on first use and reused across passes, with only its callback
            // replaced.
            LiveUserCenterBinding.UserCenterClickListener clickHandlerValueOf = (clickHandler == null) ? (clickHandler = new UserCenterClickListener()) : clickHandler;
            centerListener = clickHandlerValueOf.setListener(clickListener);
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

        BindingAdapters.loadCircleImage2(this.avatarImage, avatarUrl, 0);
        TextViewBindingAdapter.setText(this.studyTitleText, studyTitle);
        TextViewBindingAdapter.setText(this.studySubtitleText, studySubtitle);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // All three rows share one listener; the callback receives the clicked row and must tell
        // the rows apart by that view.
        this.collectLayout.setOnClickListener(centerListener);
        this.attentionLayout.setOnClickListener(centerListener);
        this.studyLayout.setOnClickListener(centerListener);
    }
  }
  // Listener Stub Implementations
  public static class UserCenterClickListener implements android.view.View.OnClickListener{
      private ClickCallback value;
      public LiveUserCenterBinding.UserCenterClickListener setListener(ClickCallback value) {
          this.value = value;
          // Returns null for a null callback so the rows' listeners are removed rather than set to
          // a wrapper with nothing to call.
          return value == null ? null : this;
      }

      @Override
      public void onClick(android.view.View arg0) {
          // Passes the clicked row through unchanged.
          this.value.onClick(arg0);
      }
  }
  @NonNull
  public static LiveUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LiveUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (LiveUserCenterBinding)DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.live_fragment_live_user_center, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LiveUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LiveUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching; bind then checks the root tag.
    return bind(inflater.inflate(com.prinetra.university.R.layout.live_fragment_live_user_center, null, false), bindingComponent);
  }
  @NonNull
  public static LiveUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LiveUserCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not this layout's marker, including a null tag, before the
    // constructor maps it.
    if (!"layout/live_fragment_live_user_center_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LiveUserCenterBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers no observable fields, so there is no change to react to.
    return false;
  }
}
