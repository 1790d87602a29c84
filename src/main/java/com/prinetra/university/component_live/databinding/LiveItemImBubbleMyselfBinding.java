/*
 * Binds one chat message bubble: an IMMsgBean supplies the name, time, avatar and either text or
 * image content, and its status shows a failure icon or a sending spinner. The self flag decides
 * whether the time is shown. Two click callbacks are wrapped in listeners, one for the content
 * image and one for the failure icon. Setters mark bits in dirtyFlags and request a rebind, and
 * executeBindings applies only the groups whose bit, or the full-refresh bit 0x10, is set.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.ui.BindingAdapters;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.IMMsgBean;

public class LiveItemImBubbleMyselfBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// layout_content is found by id and lands in slot 8 of the 9 that mapBindings fills. It
		// becomes layoutRoot, while the field named layoutContent comes from slot 0.
		sViewsWithIds.put(R.id.layout_content, 8);
	}

	@NonNull
	public final FrameLayout layoutRoot;

	@NonNull
	public final TextView tvContent;

	@NonNull
	private final ImageView imgHeader;

	@NonNull
	private final ImageView imgFail;

	@NonNull
	private final ProgressBar progressSending;

	// fields
	@Nullable
	private ClickCallback clickHandler;
	@Nullable
	private IMMsgBean message;

	@Nullable
	private ClickCallback statusHandler;

	/**
	 * The setter takes a primitive, so this flag is false until setSelf is called, which hides
	 * tvTime after the first full binding.
	 */
	@Nullable
	private boolean self;

	// listeners
	private ImageClickListener imageClickListener;

	private StatusClickListener statusClickListener;

	// runtime
	private long dirtyFlags = -1;


	@NonNull
	private final LinearLayout layoutContent;

	@NonNull
	private final ImageView imgContent;

	@NonNull
	private final TextView tvTime;

	@NonNull
	private final TextView tvName;

	public LiveItemImBubbleMyselfBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
		// Found by id rather than by tag, so its tag is not cleared like the other views below.
		this.layoutRoot = (FrameLayout) bindings[8];
		this.layoutContent = (LinearLayout) bindings[0];
		this.layoutContent.setTag(null);
		this.tvTime = (TextView) bindings[1];
		this.tvTime.setTag(null);
		this.tvName = (TextView) bindings[2];
		this.tvName.setTag(null);
		this.imgHeader = (ImageView) bindings[3];
		this.imgHeader.setTag(null);
		this.imgFail = (ImageView) bindings[4];
		this.imgFail.setTag(null);
		this.progressSending = (ProgressBar) bindings[5];
		this.progressSending.setTag(null);
		this.imgContent = (ImageView) bindings[7];
		this.imgContent.setTag(null);
		this.tvContent = (TextView) bindings[6];
		this.tvContent.setTag(null);
		setRootTag(root);
		// Queues the first full binding. Because message is still null, that binding hides tvTime,
		// both status indicators and the image, and shows the text view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Setting 0x10 alone is enough, because every mask in executeBindings (0x11, 0x12,
			// 0x14, 0x18) includes it.
			dirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Routes a variable id to its setter and returns false for ids this layout does not own;
		// the value for setSelf is cast to Boolean and unboxed.
		if (3 == variableId) {
			setClickHandler((ClickCallback) variable);
		} else if (10 == variableId) {
			setMessage((IMMsgBean) variable);
		} else if (4 == variableId) {
			setStatusHandler((ClickCallback) variable);
		} else if (35 == variableId) {
			setSelf((Boolean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setClickHandler(@Nullable ClickCallback ClickHandler) {
		this.clickHandler = ClickHandler;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Nullable
	public ClickCallback getClickHandler() {
		return clickHandler;
	}

	public void setMessage(@Nullable IMMsgBean message) {
		this.message = message;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Nullable
	public IMMsgBean getMessage() {
		return message;
	}

	public void setStatusHandler(@Nullable ClickCallback StatusHandler) {
		this.statusHandler = StatusHandler;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Nullable
	public ClickCallback getStatusHandler() {
		return statusHandler;
	}

	public void setSelf(boolean Self) {
		this.self = Self;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(35);
		super.requestRebind();
	}

	public boolean isSelf() {
		return self;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Copies and resets the flags under the lock, so bits set by a setter during this pass
			// start a new pass rather than being dropped.
			this.dirtyFlags = 0;
		}
		ClickCallback clickHandler = this.clickHandler;
		IMMsgBean message = this.message;
		ClickCallback statusHandler = this.statusHandler;
		boolean self = this.self;
		ImageClickListener clickHandlerListener;
		// The listener is rebuilt only when the click handler changed or on a full refresh. A null
		// handler yields a null listener, which removes the image's click listener further down.
		if ((dirtyFlags & 0x11L) != 0 && clickHandler != null) {
			if (imageClickListener == null) {
				imageClickListener = new ImageClickListener();
			}
			clickHandlerListener = imageClickListener.setHandler(clickHandler);
		} else {
			clickHandlerListener = null;
		}
		String content;
		int failVisibility;
		String header;
		int contentVisibility;
		int headerDefault;
		String timeShow;
		int sendingVisibility;
		String contentForImg;
		String fromName;
		int imgContentVisibility;
		if ((dirtyFlags & 0x12L) != 0) {
			IMMsgBean.STATUS status;
			int msgType;
			// A null message behaves as text type 0 with no status, so the text view shows empty
			// content and both status indicators are hidden.
			if (message != null) {
				msgType = message.getMsgType();
				content = message.getContent();
				header = message.getHeader();
				timeShow = message.getTimeShow();
				headerDefault = message.getHeaderDefault();
				contentForImg = message.getContentForImg();
				status = message.getStatus();
				fromName = message.getFromName();
			} else {
				status = null;
				msgType = 0;
				content = null;
				header = null;
				timeShow = null;
				headerDefault = 0;
				contentForImg = null;
				fromName = null;
			}
			// message type 1 is an image, type 0 is text
			boolean msgTypeIs1 = msgType == 1;
			boolean msgTypeIs0 = msgType == 0;
			// Worked case: msgType 1 with status SENDING shows imgContent and the progress bar and
			// hides tvContent and imgFail. A msgType other than 0 or 1 hides both content views.
			boolean statusFail = status == IMMsgBean.STATUS.FAIL;
			boolean statusSending = status == IMMsgBean.STATUS.SENDING;
			if ((dirtyFlags & 0x12L) != 0) {
				if (msgTypeIs1) {
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x20L;
				}
			}
			if ((dirtyFlags & 0x12L) != 0) {
				if (msgTypeIs0) {
					dirtyFlags |= 0x400L;
				} else {
					dirtyFlags |= 0x200L;
				}
			}
			if ((dirtyFlags & 0x12L) != 0) {
				if (statusFail) {
					dirtyFlags |= 0x100L;
				} else {
					dirtyFlags |= 0x80L;
				}
			}
			if ((dirtyFlags & 0x12L) != 0) {
				dirtyFlags = statusSending ? dirtyFlags | 0x1000L : dirtyFlags | 0x800L;
			}
			failVisibility = statusFail ? View.VISIBLE : View.GONE;
			sendingVisibility = statusSending ? View.VISIBLE : View.GONE;
			imgContentVisibility = msgTypeIs1 ? View.VISIBLE : View.GONE;
			contentVisibility = msgTypeIs0 ? View.VISIBLE : View.GONE;
		} else {
			content = null;
			failVisibility = 0;
			header = null;
			contentVisibility = 0;
			headerDefault = 0;
			timeShow = null;
			sendingVisibility = 0;
			contentForImg = null;
			fromName = null;
			imgContentVisibility = 0;
		}
		StatusClickListener statusHandlerListener;
		// Same null rule as the image listener: without a status handler, imgFail loses its click
		// listener.
		if ((dirtyFlags & 0x14L) != 0 && statusHandler != null) {
			if (statusClickListener == null) {
				statusClickListener = new StatusClickListener();
			}
			statusHandlerListener = statusClickListener.setHandler(statusHandler);
		} else {
			statusHandlerListener = null;
		}
		int timeVisibility;
		if ((dirtyFlags & 0x18L) != 0) {
			if ((dirtyFlags & 0x18L) != 0) {
				dirtyFlags = self ? dirtyFlags | 0x4000L : dirtyFlags | 0x2000L;
			}
			// The time is shown only when self is true.
			timeVisibility = self ? View.VISIBLE : View.GONE;
		} else {
			timeVisibility = 0;
		}

		if ((dirtyFlags & 0x12L) != 0) {
			TextViewBindingAdapter.setText(this.tvTime, timeShow);
			TextViewBindingAdapter.setText(this.tvName, fromName);
			// The avatar goes through loadCircleImage2 with headerDefault from the bean, which is
			// 0 when message is null.
			BindingAdapters.loadCircleImage2(this.imgHeader, header, headerDefault);
			this.imgFail.setVisibility(failVisibility);
			this.progressSending.setVisibility(sendingVisibility);
			this.imgContent.setVisibility(imgContentVisibility);
			// The content image is loaded even for text messages, where the visibility set just
			// above keeps it hidden.
			BindingAdapters.loadCornerImage(this.imgContent, contentForImg, 0, 20, true);
			TextViewBindingAdapter.setText(this.tvContent, content);
			this.tvContent.setVisibility(contentVisibility);
		}
		if ((dirtyFlags & 0x18L) != 0) {
			this.tvTime.setVisibility(timeVisibility);
		}
		if ((dirtyFlags & 0x14L) != 0) {
			// Only the failure icon gets the status listener; the progress bar has no click
			// handling here.
			this.imgFail.setOnClickListener(statusHandlerListener);
		}
		if ((dirtyFlags & 0x11L) != 0) {
			this.imgContent.setOnClickListener(clickHandlerListener);
		}
	}


	/**
	 * Wraps a ClickCallback as a View.OnClickListener. Because setHandler returns null for a null
	 * value, executeBindings then installs no listener.
	 */
	public static class ImageClickListener implements android.view.View.OnClickListener {
		private ClickCallback handler;

		public ImageClickListener setHandler(ClickCallback value) {
			this.handler = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(android.view.View arg0) {
			this.handler.onClick(arg0);
		}
	}
	/**
	 * Same shape as ImageClickListener, kept separate so the image and the failure icon each hold
	 * their own handler in one reused instance.
	 */
	public static class StatusClickListener implements android.view.View.OnClickListener {
		private ClickCallback handler;

		public StatusClickListener setHandler(ClickCallback value) {
			this.handler = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(android.view.View arg0) {
			this.handler.onClick(arg0);
		}
	}

	@NonNull
	public static LiveItemImBubbleMyselfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LiveItemImBubbleMyselfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates the layout and creates its binding, attaching it to root when
		// attachToRoot is true.
		return (LiveItemImBubbleMyselfBinding) DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.live_item_im_bubble_myself, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static LiveItemImBubbleMyselfBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LiveItemImBubbleMyselfBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflated with no parent, then checked and bound by bind below.
		return bind(inflater.inflate(com.prinetra.university.R.layout.live_item_im_bubble_myself, null, false), bindingComponent);
	}

	@NonNull
	public static LiveItemImBubbleMyselfBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LiveItemImBubbleMyselfBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view from any other layout fails here, with its actual tag in the message.
		if (!"layout/live_item_im_bubble_myself_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new LiveItemImBubbleMyselfBinding(bindingComponent, view);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With no observable fields registered, edits to the IMMsgBean after setMessage do not
		// reach the views until setMessage is called again.
		return false;
	}
}
