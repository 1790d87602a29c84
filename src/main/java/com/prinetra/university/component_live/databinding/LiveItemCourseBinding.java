/*
 * Binds one course list item: a course bean fills the cover image and text fields, an integer
 * position picks which of those views are shown, and a click callback is attached to the item, its
 * root layout and the enroll button. Each setter stores its value, sets its own bit in dirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the view groups whose bit, or the full-refresh bit 0x8, is set. Instances come from
 * the inflate and bind factories, and bind checks the layout tag before the constructor maps the
 * views.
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
import com.prinetra.university.common_work.ui.BindingAdapters;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.CourseBean;

public class LiveItemCourseBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// tv_start_learn is found by its id rather than by a binding tag, and its entry 12 is the
		// last of the 13 slots mapBindings fills in the constructor.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_start_learn, 12);
	}

	@NonNull
	public final RelativeLayout layoutRoot;

	@NonNull
	public final TextView tvEnroll;

	@NonNull
	public final TextView tvStartLearn;
	// views
	@NonNull
	private final LinearLayout container;

	@NonNull
	private final ImageView imgCover;

	@NonNull
	private final TextView tvType;

	@NonNull
	private final TextView tvTitle;

	@NonNull
	private final TextView tvTeacher;

	@NonNull
	private final TextView tvPeriod;

	@NonNull
	private final TextView tvPrice;

	@NonNull
	private final TextView tvUpdateTime;

	@NonNull
	private final LinearLayout layoutPeriod;

	@Nullable
	private ClickCallback clickHandler;

	@Nullable
	private CourseBean course;

	@Nullable
	private Integer position;
	private CourseClickListener clickListener;
	/**
	 * Pending-work bits: 0x1 click handler, 0x2 course, 0x4 position, 0x8 everything. The starting
	 * value -1 marks all bits pending until the constructor's invalidateAll replaces it with 0x8.
	 */
	private long dirtyFlags = -1;

	@NonNull
	private final TextView tvCourseName;

	public LiveItemCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Fills an array of 13 views: slots 0 to 11 are the tagged views of the layout, and slot
		// 12 comes from sViewsWithIds. Each cast below must match the view type at that slot, or a
		// ClassCastException is thrown.
		final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
		this.container = (LinearLayout) bindings[0];
		// Clears the tag that mapBindings used to locate the view; tvStartLearn was found by id,
		// so its tag is left alone.
		this.container.setTag(null);
		this.imgCover = (ImageView) bindings[1];
		this.imgCover.setTag(null);
		this.tvCourseName = (TextView) bindings[10];
		this.tvCourseName.setTag(null);
		this.tvType = (TextView) bindings[2];
		this.tvType.setTag(null);
		this.tvTitle = (TextView) bindings[3];
		this.tvTitle.setTag(null);
		this.tvTeacher = (TextView) bindings[4];
		this.tvTeacher.setTag(null);
		this.tvPeriod = (TextView) bindings[5];
		this.tvPeriod.setTag(null);
		this.tvPrice = (TextView) bindings[6];
		this.tvPrice.setTag(null);
		this.tvUpdateTime = (TextView) bindings[7];
		this.tvUpdateTime.setTag(null);
		this.layoutPeriod = (LinearLayout) bindings[8];
		this.layoutPeriod.setTag(null);
		this.layoutRoot = (RelativeLayout) bindings[11];
		this.layoutRoot.setTag(null);
		this.tvEnroll = (TextView) bindings[9];
		this.tvEnroll.setTag(null);
		this.tvStartLearn = (TextView) bindings[12];
		setRootTag(root);
		// Schedules the first full binding, so every view is filled once even if no variable is
		// ever set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the flags rather than ORing them, since 0x8 alone already selects every
			// group in executeBindings through the masks 0x9, 0xa and 0xc.
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any bit still set means executeBindings has not yet consumed a setter's change.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Dispatches a data binding variable id to its typed setter. An unknown id returns false,
		// and a value of the wrong type fails on the cast.
		if (2 == variableId) {
			setClickHandler((ClickCallback) variable);
		} else if (10 == variableId) {
			setCourse((CourseBean) variable);
		} else if (36 == variableId) {
			setPosition((Integer) variable);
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
		notifyPropertyChanged(2);
		// Several setter calls made before the next frame share one scheduled executeBindings
		// pass.
		super.requestRebind();
	}

	@Nullable
	public ClickCallback getClickHandler() {
		return clickHandler;
	}

	public void setCourse(@Nullable CourseBean Course) {
		this.course = Course;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Nullable
	public CourseBean getCourse() {
		return course;
	}

	public void setPosition(@Nullable Integer Position) {
		this.position = Position;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(36);
		super.requestRebind();
	}

	@Nullable
	public Integer getPosition() {
		return position;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copies and clears the flags in one locked step, so a setter that runs during this
			// pass sets fresh bits and schedules another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ClickCallback clickHandler = this.clickHandler;
		CourseBean course = this.course;
		Integer position = this.position;
		String priceShow = null;
		CourseClickListener clickHandlerListener;
		// With no click handler the listener stays null, and the block further down passes null to
		// setOnClickListener, which removes any earlier listener.
		if ((dirtyFlags & 0x9L) != 0 && clickHandler != null) {
			// One CourseClickListener is created lazily and reused; a rebind only swaps its
			// handler.
			if (clickListener == null) {
				clickListener = new CourseClickListener();
			}
			clickHandlerListener = clickListener.setHandler(clickHandler);
		} else {
			clickHandlerListener = null;
		}
		String updateTimeShow;
		String courseNameShow;
		String imgUrl;
		String courseTitle;
		String cTeacherNameComplete;
		String periodNumberShow;
		String typeShow;
		// When course is null, every text and the image url stay null, so the setters below clear
		// the previous item's contents; priceShow starts null above for the same reason.
		if ((dirtyFlags & 0xaL) != 0 && course != null) {
			priceShow = course.getPriceShow();
			courseNameShow = course.getCourseNameShow();
			imgUrl = course.getImgUrl();
			updateTimeShow = course.getUpdate_time_show();
			courseTitle = course.getCourse_title();
			cTeacherNameComplete = course.getC_teacher_name_complete();
			periodNumberShow = course.getPeriodNumberShow();
			typeShow = course.getTypeShow();
		} else {
			updateTimeShow = null;
			courseNameShow = null;
			imgUrl = null;
			courseTitle = null;
			cTeacherNameComplete = null;
			periodNumberShow = null;
			typeShow = null;
		}
		boolean positionIs1 = false;
		boolean positionIs2 = false;
		boolean positionIs3 = false;
		int tvCourseNameVisibility = 0;
		int tvTeacherVisibility = 0;
		int tvEnrollVisibility = 0;
		// Worked case for position 2: the teacher and course name are gone, while the enroll
		// button, period layout, period and update time are visible. For position 5, only the
		// course name stays visible among these views.
		if ((dirtyFlags & 0xcL) != 0) {
			// safeUnbox turns a null position into 0, so an unset position shows the item like
			// type 0.
			int positionValue = safeUnbox(position);
			positionIs1 = positionValue == 1;
			boolean positionIs0 = positionValue == 0;
			positionIs3 = positionValue == 3;
			positionIs2 = positionValue == 2;
			if ((dirtyFlags & 0xcL) != 0) {
				if (positionIs1) {
					dirtyFlags |= 0x200L;
				} else {
					dirtyFlags |= 0x100L;
				}
			}
			if ((dirtyFlags & 0xcL) != 0) {
				if (positionIs0) {
					dirtyFlags |= 0x80000L;
				} else {
					dirtyFlags |= 0x40000L;
				}
			}
			if ((dirtyFlags & 0xcL) != 0) {
				if (positionIs3) {
					dirtyFlags |= 0x20000L;
				} else {
					dirtyFlags |= 0x10000L;
				}
			}
			if ((dirtyFlags & 0xcL) != 0) {
				if (positionIs2) {
					dirtyFlags |= 0x800L;
					dirtyFlags |= 0x8000L;
				} else {
					dirtyFlags |= 0x400L;
					dirtyFlags |= 0x4000L;
				}
			}
			// the teacher shows only for type 0, the enroll button only for type 2
			tvTeacherVisibility = positionIs0 ? View.VISIBLE : View.GONE;
			tvCourseNameVisibility = positionIs2 ? View.GONE : View.VISIBLE;
			tvEnrollVisibility = positionIs2 ? View.VISIBLE : View.GONE;
		}
		boolean positionIs1Or2 = false;
		int layoutPeriodVisibility = 0;
		if ((dirtyFlags & 0xcL) != 0) {
			positionIs1Or2 = positionIs1 || positionIs2;
			boolean positionIs2Or3 = positionIs2 || positionIs3;
			if ((dirtyFlags & 0xcL) != 0) {
				if (positionIs1Or2) {
					dirtyFlags |= 0x80L;
				} else {
					dirtyFlags |= 0x40L;
				}
			}
			if ((dirtyFlags & 0xcL) != 0) {
				dirtyFlags = positionIs2Or3 ? dirtyFlags | 0x20L : dirtyFlags | 0x10L;
			}
			// layoutPeriod shows only for 2 and 3, while tvPeriod also shows for 1. So position 1
			// shows tvPeriod and tvUpdateTime with layoutPeriod gone.
			layoutPeriodVisibility = positionIs2Or3 ? View.VISIBLE : View.GONE;
		}
		int periodVisibility = 0;
		if ((dirtyFlags & 0xcL) != 0) {
			// period and update time show for types 1, 2 and 3
			boolean positionIs1To3 = positionIs3 || positionIs1Or2;
			if ((dirtyFlags & 0xcL) != 0) {
				dirtyFlags = positionIs1To3 ? dirtyFlags | 0x2000L : dirtyFlags | 0x1000L;
			}
			periodVisibility = positionIs1To3 ? View.VISIBLE : View.GONE;
		}

		// The same listener goes on three views, so a tap on the item body, its root layout or the
		// enroll button all reach the one ClickCallback.
		if ((dirtyFlags & 0x9L) != 0) {
			this.container.setOnClickListener(clickHandlerListener);
			this.layoutRoot.setOnClickListener(clickHandlerListener);
			this.tvEnroll.setOnClickListener(clickHandlerListener);
		}
		if ((dirtyFlags & 0xaL) != 0) {
			// Runs whenever course changes or on a full refresh. tvPeriod goes through
			// setHtmlText, while the other texts are set as plain text.
			BindingAdapters.loadCornerImage(this.imgCover, imgUrl, 0, 10, false);
			TextViewBindingAdapter.setText(this.tvCourseName, courseNameShow);
			TextViewBindingAdapter.setText(this.tvType, typeShow);
			TextViewBindingAdapter.setText(this.tvTitle, courseTitle);
			TextViewBindingAdapter.setText(this.tvTeacher, cTeacherNameComplete);
			BindingAdapters.setHtmlText(this.tvPeriod, periodNumberShow);
			TextViewBindingAdapter.setText(this.tvPrice, priceShow);
			TextViewBindingAdapter.setText(this.tvUpdateTime, updateTimeShow);
		}
		// Visibility is applied only when position changed or on a full refresh; changing course
		// alone keeps the previous visibilities.
		if ((dirtyFlags & 0xcL) != 0) {
			this.tvCourseName.setVisibility(tvCourseNameVisibility);
			this.tvTeacher.setVisibility(tvTeacherVisibility);
			this.tvPeriod.setVisibility(periodVisibility);
			this.tvUpdateTime.setVisibility(periodVisibility);
			this.layoutPeriod.setVisibility(layoutPeriodVisibility);
			this.tvEnroll.setVisibility(tvEnrollVisibility);
		}
	}

	/**
	 * Adapts View.OnClickListener to ClickCallback. setHandler returns null for a null handler, so
	 * executeBindings installs no listener and onClick is not reached through this binding with a
	 * null handler.
	 */
	public static class CourseClickListener implements android.view.View.OnClickListener {
		private ClickCallback handler;

		public CourseClickListener setHandler(ClickCallback value) {
			this.handler = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(android.view.View arg0) {
			this.handler.onClick(arg0);
		}
	}

	@NonNull
	public static LiveItemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LiveItemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates the layout and creates its binding, attaching it to root when
		// attachToRoot is true.
		return (LiveItemCourseBinding) DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.live_item_course, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static LiveItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LiveItemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent and binds the view directly, so the result is never attached
		// to a container.
		return bind(inflater.inflate(com.prinetra.university.R.layout.live_item_course, null, false), bindingComponent);
	}

	@NonNull
	public static LiveItemCourseBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LiveItemCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Rejects a view not inflated from this layout before the constructor looks up any child
		// view.
		if (!"layout/live_item_course_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new LiveItemCourseBinding(bindingComponent, view);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered (the constructor passes 0 to super), so changes
		// inside CourseBean after it is set do not refresh the views until setCourse is called
		// again.
		return false;
	}
}
