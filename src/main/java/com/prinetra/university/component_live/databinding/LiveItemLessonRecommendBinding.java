/*
 * Binds a lesson recommendation card: cover image, type, title, teacher, price, and either a
 * number row or a date row depending on whether the lesson's status is LIVING. Clicks on the card
 * go to a ClickCallback. The setters set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock, reads every lesson field once and then writes only the
 * views whose bits are set. No observable fields are watched, so only the setters and
 * invalidateAll start a rebind.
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
import android.widget.TextView;

import com.prinetra.university.R;
import com.prinetra.university.common_work.ui.BindingAdapters;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.component_live.bean.LessonBean;

@SuppressWarnings("unchecked")
public class LiveItemLessonRecommendBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only three stored bits are used: 1 for the listener, 2 for the lesson and 4 for a full
     * invalidation. The starting value -1 makes the first pass update everything.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView ivCover;
    @NonNull
    private final TextView tvType;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvTeacher;
    @NonNull
    private final TextView tvPrice;
    @NonNull
    private final LinearLayout llNumber;
    @NonNull
    private final TextView tvNumber;
    @NonNull
    private final LinearLayout llDate;
    @NonNull
    private final TextView tvDate;

    public LiveItemLessonRecommendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag((Object)null);
        ivCover = (ImageView)bindings[1];
        ivCover.setTag((Object)null);
        tvType = (TextView)bindings[2];
        tvType.setTag((Object)null);
        tvTitle = (TextView)bindings[3];
        tvTitle.setTag((Object)null);
        tvTeacher = (TextView)bindings[4];
        tvTeacher.setTag((Object)null);
        tvPrice = (TextView)bindings[5];
        tvPrice.setTag((Object)null);
        llNumber = (LinearLayout)bindings[6];
        llNumber.setTag((Object)null);
        tvNumber = (TextView)bindings[7];
        tvNumber.setTag((Object)null);
        llDate = (LinearLayout)bindings[8];
        llDate.setTag((Object)null);
        tvDate = (TextView)bindings[9];
        tvDate.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Here the full invalidation bit is 4, not 8. It matches both masks, 5 and 6.
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 2 or 10 returns false, which tells the caller this layout does not use
        // that variable.
        if (2 == variableId) {
            setListener((ClickCallback) variable);
        } else if (10 == variableId) {
            setLesson((LessonBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setListener(@Nullable ClickCallback listener) {
        mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ClickCallback getListener() {
        return mListener;
    }

    public void setLesson(@Nullable LessonBean lesson) {
        mLesson = lesson;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public LessonBean getLesson() {
        return mLesson;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are read and reset in one locked step, so a setter that runs during this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String lessonPriceShow = null;
        String lessonImgUrl = null;
        String lessonNumberShow = null;
        String lessonCourse_title = null;
        String lessonC_teacher_name_complete = null;
        LessonBean.LESSON_STATUS lessonStatus = null;
        int lessonStatusLivingViewGONEViewVISIBLE = 0;
        LessonRecommendClickListener listenerOnClickAndroidViewViewOnClickListener = null;
        String lessonTypeShow = null;
        int lessonStatusLivingViewVISIBLEViewGONE = 0;
        String lessonDateShow = null;
        ClickCallback listener = mListener;
        LessonBean lesson = mLesson;
        // Mask 5 covers bits 1 and 4. With a null listener no adapter is prepared, and the card's
        // click listener is set to null below.
        if ((dirtyFlags & 5L) != 0L && listener != null) {
            LessonRecommendClickListener tmpListenerOnClickAndroidViewViewOnClickListener = mOnClickListener;
            if (mOnClickListener == null) {
                tmpListenerOnClickAndroidViewViewOnClickListener = new LessonRecommendClickListener();
                mOnClickListener = tmpListenerOnClickAndroidViewViewOnClickListener;
            }

            listenerOnClickAndroidViewViewOnClickListener = tmpListenerOnClickAndroidViewViewOnClickListener.setListener(listener);
        }

        // Mask 6 covers bits 2 and 4. For example, setListener alone gives flags 1, and 1 & 6 = 0,
        // so the card content is left untouched.
        if ((dirtyFlags & 6L) != 0L) {
            if (lesson != null) {
                lessonPriceShow = lesson.getPriceShow();
                lessonImgUrl = lesson.getImgUrl();
                lessonNumberShow = lesson.getNumberShow();
                lessonCourse_title = lesson.getCourse_title();
                lessonC_teacher_name_complete = lesson.getC_teacher_name_complete();
                lessonStatus = lesson.getStatus();
                lessonTypeShow = lesson.getTypeShow();
                lessonDateShow = lesson.getDateShow();
            }

            // A null lesson leaves the status null, which counts as not LIVING.
            boolean lessonStatusLiving = lessonStatus == LessonBean.LESSON_STATUS.LIVING;
            // records which status branch was taken in the local flags
            if ((dirtyFlags & 6L) != 0L) {
                if (lessonStatusLiving) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }

            // The two visibilities are always opposite. LIVING gives the number row VISIBLE and
            // the date row GONE; any other status, or none, gives the reverse.
            lessonStatusLivingViewGONEViewVISIBLE = lessonStatusLiving ? android.view.View.GONE : android.view.View.VISIBLE;
            lessonStatusLivingViewVISIBLEViewGONE = lessonStatusLiving ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 5L) != 0L) {
            rootLayout.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 6L) != 0L) {
            // The image URL is passed with the fixed arguments exactly as written; a null lesson
            // passes a null URL.
            BindingAdapters.loadCornerImage(ivCover, lessonImgUrl, 0, 10, false);
            TextViewBindingAdapter.setText(tvType, lessonTypeShow);
            TextViewBindingAdapter.setText(tvTitle, lessonCourse_title);
            TextViewBindingAdapter.setText(tvTeacher, lessonC_teacher_name_complete);
            TextViewBindingAdapter.setText(tvPrice, lessonPriceShow);
            // Exactly one of llNumber and llDate is shown, based on the LIVING check above.
            llNumber.setVisibility(lessonStatusLivingViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(tvNumber, lessonNumberShow);
            llDate.setVisibility(lessonStatusLivingViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(tvDate, lessonDateShow);
        }
    }

    @NonNull
    public static LiveItemLessonRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveItemLessonRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LiveItemLessonRecommendBinding) DataBindingUtil.inflate(inflater, R.layout.live_item_lesson_recommend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LiveItemLessonRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveItemLessonRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.live_item_lesson_recommend, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static LiveItemLessonRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveItemLessonRecommendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag; any other view throws.
        if (!"layout/live_item_lesson_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LiveItemLessonRecommendBinding(bindingComponent, view);
        }
    }

    static {
        // With no include or id tables, mapBindings finds all ten views through their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Nullable
    private ClickCallback mListener;
    @Nullable
    private LessonBean mLesson;
    /**
     * A single adapter is kept across rebinds and pointed at the current callback each time the
     * listener bits are set.
     */
    private LessonRecommendClickListener mOnClickListener;

    public static class LessonRecommendClickListener implements View.OnClickListener {
        private ClickCallback mListener;

        public LiveItemLessonRecommendBinding.LessonRecommendClickListener setListener(ClickCallback value) {
            mListener = value;
            // A null callback returns null, so the card is left with no click listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // This is only attached after a non-null callback was set, so mListener is present
            // when a click arrives.
            mListener.onClick(arg0);
        }

        public LessonRecommendClickListener() {
        }
    }
}
