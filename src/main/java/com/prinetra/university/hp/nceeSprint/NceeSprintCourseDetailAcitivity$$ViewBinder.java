/*
 * Connects the course detail activity's annotated view fields to the views of its layout and wires
 * the activity's click handlers. bind looks up each view by resource id in the source, casts it to
 * the field's declared type and stores it on the target. Eight of those views also get a click
 * listener that forwards to the target's single onViewClicked method. unbind sets all 37 fields
 * that bind assigned back to null, in the same order. bind must run before any bound field is
 * read; the activity triggers it through ButterKnife.bind(this) at the start of its view setup.
 */
package com.prinetra.university.hp.nceeSprint;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

/**
 * The type bound lets one binder fill the fields of the activity or of any subclass, because every
 * field it touches is declared on the activity itself.
 */
public class NceeSprintCourseDetailAcitivity$$ViewBinder<T extends NceeSprintCourseDetailAcitivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every pair of lines follows one pattern. findRequiredView fails with an error naming the
     * quoted field when the id is absent from source. castView then converts the view to the
     * field's declared type and fails with the same description if the layout holds a different
     * view class. A single local view is reused for every lookup, so a listener must be attached
     * right after its own lookup, before view is reassigned to the next id.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The player field carries a different name from its id. The description string always
        // names the Java field, so a missing-view error points at mPvvHome rather than at the
        // layout id.
        view = finder.findRequiredView(source, R.id.ijkVVGaokaoccDetail, "field 'mPvvHome'");
        target.mPvvHome = finder.castView(view, R.id.ijkVVGaokaoccDetail, "field 'mPvvHome'");
        view = finder.findRequiredView(source, R.id.tvGaokaoccDetailHead, "field 'mTvGaokaoccDetailHead'");
        target.mTvGaokaoccDetailHead = finder.castView(view, R.id.tvGaokaoccDetailHead, "field 'mTvGaokaoccDetailHead'");
        view = finder.findRequiredView(source, R.id.tvGaokaoccDetailEffectTime, "field 'mTvGaokaoccDetailEffectTime'");
        target.mTvGaokaoccDetailEffectTime = finder.castView(view, R.id.tvGaokaoccDetailEffectTime, "field 'mTvGaokaoccDetailEffectTime'");
        view = finder.findRequiredView(source, R.id.tvGaokaoccDetailCourseCount, "field 'mTvGaokaoccDetailCourseCount'");
        target.mTvGaokaoccDetailCourseCount = finder.castView(view, R.id.tvGaokaoccDetailCourseCount, "field 'mTvGaokaoccDetailCourseCount'");
        view = finder.findRequiredView(source, R.id.tvGaokaoccDetailReadCount, "field 'mTvGaokaoccDetailReadCount'");
        target.mTvGaokaoccDetailReadCount = finder.castView(view, R.id.tvGaokaoccDetailReadCount, "field 'mTvGaokaoccDetailReadCount'");
        view = finder.findRequiredView(source, R.id.tvGaokaoccDetailCollectionCount, "field 'mTvGaokaoccDetailCollectionCount'");
        target.mTvGaokaoccDetailCollectionCount = finder.castView(view, R.id.tvGaokaoccDetailCollectionCount, "field 'mTvGaokaoccDetailCollectionCount'");
        view = finder.findRequiredView(source, R.id.tvGaokaoccDetailUpvoteCount, "field 'mTvGaokaoccDetailUpvoteCount'");
        target.mTvGaokaoccDetailUpvoteCount = finder.castView(view, R.id.tvGaokaoccDetailUpvoteCount, "field 'mTvGaokaoccDetailUpvoteCount'");
        // Descriptions that add "and method 'onViewClicked'" mark the views that also receive a
        // click listener. The listener is set on the looked-up view object, not through the field.
        view = finder.findRequiredView(source, R.id.tvOpenVIP, "field 'mTvOpenVIP' and method 'onViewClicked'");
        target.mTvOpenVIP = finder.castView(view, R.id.tvOpenVIP, "field 'mTvOpenVIP'");
        // DebouncingOnClickListener drops a second click that arrives before the re-enable step it
        // posts after the first click has run. A quick double tap therefore reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                // clickedView is the tapped view. The activity switches on its id to tell the
                // eight listened-to views apart.
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.mrvProgressLearn, "field 'mMrvProgressLearn'");
        target.mMrvProgressLearn = finder.castView(view, R.id.mrvProgressLearn, "field 'mMrvProgressLearn'");
        view = finder.findRequiredView(source, R.id.tvGaokaoccLearnProgress, "field 'mTvGaokaoccLearnProgress'");
        target.mTvGaokaoccLearnProgress = finder.castView(view, R.id.tvGaokaoccLearnProgress, "field 'mTvGaokaoccLearnProgress'");
        view = finder.findRequiredView(source, R.id.tvGaokaoccCatalog, "field 'mTvGaokaoccCatalog'");
        target.mTvGaokaoccCatalog = finder.castView(view, R.id.tvGaokaoccCatalog, "field 'mTvGaokaoccCatalog'");
        view = finder.findRequiredView(source, R.id.ivGaokaoccCatalogBottomLine, "field 'mIvGaokaoccCatalogBottomLine'");
        target.mIvGaokaoccCatalogBottomLine = finder.castView(view, R.id.ivGaokaoccCatalogBottomLine, "field 'mIvGaokaoccCatalogBottomLine'");
        // This row and llGaokaoccDetail below act as the two tabs that swap between the catalog
        // list and the course description.
        view = finder.findRequiredView(source, R.id.llGaokaoccCatalog, "field 'mLlGaokaoccCatalog' and method 'onViewClicked'");
        target.mLlGaokaoccCatalog = finder.castView(view, R.id.llGaokaoccCatalog, "field 'mLlGaokaoccCatalog'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tvGaokaoccDetail, "field 'mTvGaokaoccDetail'");
        target.mTvGaokaoccDetail = finder.castView(view, R.id.tvGaokaoccDetail, "field 'mTvGaokaoccDetail'");
        view = finder.findRequiredView(source, R.id.ivGaokaoccDetailBotttomLine, "field 'mIvGaokaoccDetailBotttomLine'");
        target.mIvGaokaoccDetailBotttomLine = finder.castView(view, R.id.ivGaokaoccDetailBotttomLine, "field 'mIvGaokaoccDetailBotttomLine'");
        view = finder.findRequiredView(source, R.id.llGaokaoccDetail, "field 'mLlGaokaoccDetail' and method 'onViewClicked'");
        target.mLlGaokaoccDetail = finder.castView(view, R.id.llGaokaoccDetail, "field 'mLlGaokaoccDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tvGaokaoccCourseDetail, "field 'mTvGaokaoccCourseDetail'");
        target.mTvGaokaoccCourseDetail = finder.castView(view, R.id.tvGaokaoccCourseDetail, "field 'mTvGaokaoccCourseDetail'");
        view = finder.findRequiredView(source, R.id.ivGaokaoccCourseTeacher, "field 'mIvGaokaoccCourseTeacher'");
        target.mIvGaokaoccCourseTeacher = finder.castView(view, R.id.ivGaokaoccCourseTeacher, "field 'mIvGaokaoccCourseTeacher'");
        view = finder.findRequiredView(source, R.id.rvGaokaoccCourseCatalog, "field 'mRvGaokaoccCourseCatalog'");
        target.mRvGaokaoccCourseCatalog = finder.castView(view, R.id.rvGaokaoccCourseCatalog, "field 'mRvGaokaoccCourseCatalog'");
        // Only the second upvote and collection labels get listeners; the first pair above only
        // displays the counts.
        view = finder.findRequiredView(source, R.id.tvGaokaoccDetailUpvoteCount2, "field 'mTvGaokaoccDetailUpvoteCount2' and method 'onViewClicked'");
        target.mTvGaokaoccDetailUpvoteCount2 = finder.castView(view, R.id.tvGaokaoccDetailUpvoteCount2, "field 'mTvGaokaoccDetailUpvoteCount2'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.llProgressLearn, "field 'mLlProgressLearn'");
        target.mLlProgressLearn = finder.castView(view, R.id.llProgressLearn, "field 'mLlProgressLearn'");
        view = finder.findRequiredView(source, R.id.tvOpenVIP2, "field 'mTvOpenVIP2' and method 'onViewClicked'");
        target.mTvOpenVIP2 = finder.castView(view, R.id.tvOpenVIP2, "field 'mTvOpenVIP2'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.llGaokaoccInclude, "field 'mLlGaokaoccInclude'");
        target.mLlGaokaoccInclude = finder.castView(view, R.id.llGaokaoccInclude, "field 'mLlGaokaoccInclude'");
        view = finder.findRequiredView(source, R.id.tvGaokaoccDetailCollectionCount2, "field 'mTvGaokaoccDetailCollectionCount2' and method 'onViewClicked'");
        target.mTvGaokaoccDetailCollectionCount2 = finder.castView(view, R.id.tvGaokaoccDetailCollectionCount2, "field 'mTvGaokaoccDetailCollectionCount2'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The progress bar is handed to the player as its buffering indicator, so its id must
        // exist in the layout even though no click handler uses it.
        view = finder.findRequiredView(source, R.id.loadingprogress, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.loadingprogress, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.srt, "field 'mSrt'");
        target.mSrt = finder.castView(view, R.id.srt, "field 'mSrt'");
        // rl is cast to VideoViewContainer; the activity resizes this container when it enters or
        // leaves full screen.
        view = finder.findRequiredView(source, R.id.rlVideoContainer, "field 'rl'");
        target.rl = finder.castView(view, R.id.rlVideoContainer, "field 'rl'");
        view = finder.findRequiredView(source, R.id.rlButtom, "field 'mRlButtom'");
        target.mRlButtom = finder.castView(view, R.id.rlButtom, "field 'mRlButtom'");
        view = finder.findRequiredView(source, R.id.RlAll, "field 'mRlAll'");
        target.mRlAll = finder.castView(view, R.id.RlAll, "field 'mRlAll'");
        view = finder.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = finder.castView(view, R.id.tvBack, "field 'mTvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ivClose, "field 'mIvClose'");
        target.mIvClose = finder.castView(view, R.id.ivClose, "field 'mIvClose'");
        view = finder.findRequiredView(source, R.id.tvLeft, "field 'mTvLeft'");
        target.mTvLeft = finder.castView(view, R.id.tvLeft, "field 'mTvLeft'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tvSubTitle, "field 'mTvSubTitle'");
        target.mTvSubTitle = finder.castView(view, R.id.tvSubTitle, "field 'mTvSubTitle'");
        view = finder.findRequiredView(source, R.id.tvRight, "field 'mTvRight'");
        target.mTvRight = finder.castView(view, R.id.tvRight, "field 'mTvRight'");
        // ivMenu forwards to onViewClicked like the others, but that method's switch has no case
        // for its id. Its clicks reach the default branch and change nothing.
        view = finder.findRequiredView(source, R.id.ivMenu, "field 'mIvMenu' and method 'onViewClicked'");
        target.mIvMenu = finder.castView(view, R.id.ivMenu, "field 'mIvMenu'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tvMore, "field 'mTvMore'");
        target.mTvMore = finder.castView(view, R.id.tvMore, "field 'mTvMore'");
    }

    /**
     * Clears every view reference that bind set, so the activity no longer points at the views.
     * The click listeners attached in bind are not removed here; they stay on the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.mPvvHome = null;
        target.mTvGaokaoccDetailHead = null;
        target.mTvGaokaoccDetailEffectTime = null;
        target.mTvGaokaoccDetailCourseCount = null;
        target.mTvGaokaoccDetailReadCount = null;
        target.mTvGaokaoccDetailCollectionCount = null;
        target.mTvGaokaoccDetailUpvoteCount = null;
        target.mTvOpenVIP = null;
        target.mMrvProgressLearn = null;
        target.mTvGaokaoccLearnProgress = null;
        target.mTvGaokaoccCatalog = null;
        target.mIvGaokaoccCatalogBottomLine = null;
        target.mLlGaokaoccCatalog = null;
        target.mTvGaokaoccDetail = null;
        target.mIvGaokaoccDetailBotttomLine = null;
        target.mLlGaokaoccDetail = null;
        target.mTvGaokaoccCourseDetail = null;
        target.mIvGaokaoccCourseTeacher = null;
        target.mRvGaokaoccCourseCatalog = null;
        target.mTvGaokaoccDetailUpvoteCount2 = null;
        target.mLlProgressLearn = null;
        target.mTvOpenVIP2 = null;
        target.mLlGaokaoccInclude = null;
        target.mTvGaokaoccDetailCollectionCount2 = null;
        target.progressBar = null;
        target.mSrt = null;
        target.rl = null;
        target.mRlButtom = null;
        target.mRlAll = null;
        target.mTvBack = null;
        target.mIvClose = null;
        target.mTvLeft = null;
        target.mTvTitle = null;
        target.mTvSubTitle = null;
        target.mTvRight = null;
        target.mIvMenu = null;
        target.mTvMore = null;
    }
}
