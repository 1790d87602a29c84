/*
 * Binds the group-chat layout to four values: a bubble flag, a hint string and two click
 * callbacks. Each setter stores its value, sets one bit in mDirtyFlags under the instance lock and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose mask overlaps them. The bubble flag swaps the visibility of contentLayout and chatList,
 * and the hint sets actionText's text and visibility. The callbacks are wrapped in reusable
 * OnClickListener adapters attached to sendText and actionText, and instances come from the static
 * inflate and bind factories, which check the root view's tag.
 */
package com.prinetra.university.component_live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.component_live.R;

public class LiveImGroupBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views reached only by resource id, each mapped to its slot in the bindings array; slots 0 to
    // 4 hold the views that receive bound values and have their tags cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_bubble, 5);
    sViewsWithIds.put(R.id.layout_bubble_empty, 6);
    sViewsWithIds.put(R.id.et_input, 7);
    sViewsWithIds.put(R.id.rv_notice, 8);
  }
  // views
  @NonNull
  public final EditText etInput;
  @NonNull
  public final LinearLayout layoutBubbleEmpty;
  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  private final TextView actionText;
  @NonNull
  private final LinearLayout contentLayout;
  @NonNull
  private final TextView sendText;
  @NonNull
  public final RecyclerView bubbleList;
  @NonNull
  public final RecyclerView noticeList;
  @NonNull
  public final RecyclerView chatList;
  // variables
  private boolean showBubble;
  @Nullable
  private String hintText;
  @Nullable
  private ClickCallback bubbleClickListener;
  @Nullable
  private ClickCallback noticeClickListener;
  // listeners
  private LiveImGroupBinding.BubbleClickListener bubbleHandler;
  private LiveImGroupBinding.NoticeClickListener noticeHandler;

  // runtime
  private long mDirtyFlags = -1L;

  public LiveImGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Fills 9 slots from the inflated tree; each cast below assumes the view type at that index,
    // so a layout whose view types differ fails here with ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.etInput = (EditText) bindings[7];
    this.layoutBubbleEmpty = (LinearLayout) bindings[6];
    this.rootLayout = (FrameLayout) bindings[0];
    // Tags are cleared only on views that receive bound values; etInput, layoutBubbleEmpty,
    // bubbleList and noticeList, found by id, keep theirs.
    this.rootLayout.setTag(null);
    this.actionText = (TextView) bindings[1];
    this.actionText.setTag(null);
    this.contentLayout = (LinearLayout) bindings[3];
    this.contentLayout.setTag(null);
    this.sendText = (TextView) bindings[4];
    this.sendText.setTag(null);
    this.bubbleList = (RecyclerView) bindings[5];
    this.noticeList = (RecyclerView) bindings[8];
    this.chatList = (RecyclerView) bindings[2];
    this.chatList.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x10 and schedules the first full bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies inside every mask tested in executeBindings (0x11, 0x12, 0x14, 0x18), so the
        // next pass rebinds every view; bits 0x1, 0x2, 0x4 and 0x8 belong to showBubble, hintText,
        // the bubble callback and the notice callback.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit left by a setter or invalidateAll counts as pending, as does the -1 the field
      // starts with.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each id is the one its setter passes to notifyPropertyChanged; an unknown id returns false
    // and changes nothing.
    if (33 == variableId) {
      // The value is unboxed for the boolean setter, so a null here throws NullPointerException.
      setShowBubble((Boolean) variable);
    }
    else if (38 == variableId) {
      setHintText((String) variable);
    }
    else if (6 == variableId) {
      setBubbleClickListener((ClickCallback) variable);
    }
    else if (5 == variableId) {
      setNoticeClickListener((ClickCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setShowBubble(boolean ShowBubble) {
    this.showBubble = ShowBubble;
    synchronized(this) {
      // The bit is set before requestRebind so the scheduled pass sees the change; the lock keeps
      // it from racing the flag swap in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  public boolean getShowBubble() {
    return this.showBubble;
  }
  public void setHintText(@Nullable String HintText) {
    this.hintText = HintText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  @Nullable
  public String getHintText() {
    return this.hintText;
  }
  public void setBubbleClickListener(@Nullable ClickCallback BubbleClickListener) {
    this.bubbleClickListener = BubbleClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Nullable
  public ClickCallback getBubbleClickListener() {
    return this.bubbleClickListener;
  }
  public void setNoticeClickListener(@Nullable ClickCallback NoticeClickListener) {
    this.noticeClickListener = NoticeClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Nullable
  public ClickCallback getNoticeClickListener() {
    return this.noticeClickListener;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a setter called during this pass sets a
      // fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Variables are read into locals once, so all views updated in this pass see the same values.
    boolean showBubble = this.showBubble;
    String hintText = this.hintText;
    ClickCallback bubbleClickListener = this.bubbleClickListener;
    ClickCallback noticeClickListener = this.noticeClickListener;
    int contentLayoutVisibility = 0;
    int chatListVisibility = 0;
    int actionTextVisibility = 0;
    LiveImGroupBinding.BubbleClickListener bubbleListener = null;
    LiveImGroupBinding.NoticeClickListener noticeListener = null;

    // Runs for a showBubble change or a full invalidate; true makes contentLayout VISIBLE and
    // chatList GONE, false the reverse, so exactly one of the two shows.
    if ((dirtyFlags & 0x11L) != 0) {
      if((dirtyFlags & 0x11L) != 0) {
        if(showBubble) {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x200L;
        }
      }


        // showBubble ? View.VISIBLE : View.GONE
        contentLayoutVisibility = ((showBubble) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // showBubble ? View.GONE : View.VISIBLE
        chatListVisibility = ((showBubble) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Example: setHintText(null) sets only 0x2, so this block and the actionText update run while
    // the 0x11 visibility blocks are skipped; isEmpty(null) is true, giving GONE.
    if ((dirtyFlags & 0x12L) != 0) {
        boolean hintTextEmpty = TextUtils.isEmpty(hintText);
        if((dirtyFlags & 0x12L) != 0) {
          if(hintTextEmpty) {
              dirtyFlags |= 0x100L;
          }
          else {
              dirtyFlags |= 0x80L;
          }
        }

        // the action text is hidden while there is no hint
        actionTextVisibility = ((hintTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // With a null callback bubbleListener stays null, and the later setOnClickListener removes
    // sendText's listener.
    if ((dirtyFlags & 0x14L) != 0) {

        if (bubbleClickListener != null) {
            // The handler is created once and reused, so each pass only swaps the callback it
            // forwards to.
            LiveImGroupBinding.BubbleClickListener bubbleHandlerValueOf = (bubbleHandler == null) ? (bubbleHandler = new BubbleClickListener()) : bubbleHandler;
            bubbleListener = bubbleHandlerValueOf.setListener(bubbleClickListener);
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {

        if (noticeClickListener != null) {
            LiveImGroupBinding.NoticeClickListener noticeHandlerValueOf = (noticeHandler == null) ? (noticeHandler = new NoticeClickListener()) : noticeHandler;
            noticeListener = noticeHandlerValueOf.setListener(noticeClickListener);
        }
    }
    // actionText carries both the hint (0x2) and the notice callback (0x8); each is applied only
    // when its own bit or 0x10 is set.
    if ((dirtyFlags & 0x12L) != 0) {

        this.actionText.setVisibility(actionTextVisibility);
        TextViewBindingAdapter.setText(this.actionText, hintText);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        // The bubble (send) callback is attached to sendText.
        this.sendText.setOnClickListener(bubbleListener);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        this.contentLayout.setVisibility(contentLayoutVisibility);
        this.chatList.setVisibility(chatListVisibility);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // The notice (new-message hint) callback is attached to actionText, which shows the hint.
        this.actionText.setOnClickListener(noticeListener);
    }
  }
  // Listener Stub Implementations
  public static class BubbleClickListener implements android.view.View.OnClickListener{
      private ClickCallback value;
      /**
       * Returns null for a null callback so the view's listener is removed instead of pointing at
       * a wrapper with nothing to call.
       */
      public LiveImGroupBinding.BubbleClickListener setListener(ClickCallback value) {
          this.value = value;
          return value == null ? null : this;
      }

      @Override
      public void onClick(android.view.View arg0) {
          // Passes the clicked view through, so the callback can tell which view fired.
          this.value.onClick(arg0);
      }
  }
  public static class NoticeClickListener implements android.view.View.OnClickListener{
      private ClickCallback value;
      public LiveImGroupBinding.NoticeClickListener setListener(ClickCallback value) {
          this.value = value;
          return value == null ? null : this;
      }

      @Override
      public void onClick(android.view.View arg0) {
          this.value.onClick(arg0);
      }
  }
  @NonNull
  public static LiveImGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LiveImGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (LiveImGroupBinding)DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.live_fragment_live_im_group, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LiveImGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LiveImGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then binds the returned root directly.
    return bind(inflater.inflate(com.prinetra.university.R.layout.live_fragment_live_im_group, null, false), bindingComponent);
  }
  @NonNull
  public static LiveImGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LiveImGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any view whose tag is not this layout's marker, including one with a null tag, is rejected
    // before construction.
    if (!"layout/live_fragment_live_im_group_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LiveImGroupBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers no observable fields (super gets 0), so there is no change to
    // handle.
    return false;
  }
}
