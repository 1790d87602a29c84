/*
 * Binds the views of the paged yes/no test screen to the fields of a HpTestActivity and routes
 * their clicks back to it, as the ButterKnife view binder for that activity. bind looks up each
 * view by id from the given source, casts it to its field's type and stores it on the target. For
 * the fourteen clickable views, bind also attaches a listener that forwards to target.onClick,
 * which tells the views apart by id. unbind sets the same twenty-six fields back to null. The
 * fields are package-private in the activity, so this class must stay in the same package to
 * assign them.
 */
package com.prinetra.university.hp.test;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

/**
 * The type bound lets one binder serve HpTestActivity or a subclass, and gives bind direct access
 * to the activity's fields and to its onClick method.
 */
public class HpTestActivity$$ViewBinder<T extends com.prinetra.university.hp.test.HpTestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order, reusing the single local view. Each listener is attached
   * right after its view is found and before the next lookup overwrites the variable. A missing id
   * makes findRequiredView fail, and the quoted string names the field, and method where there is
   * one, in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'bar'");
    target.bar = finder.castView(view, R.id.progressBar, "field 'bar'");
    // Question texts are bound without listeners; only the Yes/No buttons, the paging controls,
    // Finish and the back text forward clicks.
    view = finder.findRequiredView(source, R.id.firstQuestionTv, "field 'firstQuestionTv'");
    target.firstQuestionTv = finder.castView(view, R.id.firstQuestionTv, "field 'firstQuestionTv'");
    view = finder.findRequiredView(source, R.id.firstYesBtn, "field 'firstYesBtn' and method 'onClick'");
    target.firstYesBtn = finder.castView(view, R.id.firstYesBtn, "field 'firstYesBtn'");
    // Each clickable view gets its own DebouncingOnClickListener, which ignores a click arriving
    // before the previous click has been fully handled, so one tap is not processed twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          // All forwarded clicks land in the one onClick, which switches on clicked.getId(), so
          // the ids used here and the cases in the activity's switch must agree.
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.firstNoBtn, "field 'firstNoBtn' and method 'onClick'");
    target.firstNoBtn = finder.castView(view, R.id.firstNoBtn, "field 'firstNoBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.secondQuestionTv, "field 'secondQuestionTv'");
    target.secondQuestionTv = finder.castView(view, R.id.secondQuestionTv, "field 'secondQuestionTv'");
    view = finder.findRequiredView(source, R.id.secondYesBtn, "field 'secondYesBtn' and method 'onClick'");
    target.secondYesBtn = finder.castView(view, R.id.secondYesBtn, "field 'secondYesBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.secondNoBtn, "field 'secondNoBtn' and method 'onClick'");
    target.secondNoBtn = finder.castView(view, R.id.secondNoBtn, "field 'secondNoBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.thirdQuestionTv, "field 'thirdQuestionTv'");
    target.thirdQuestionTv = finder.castView(view, R.id.thirdQuestionTv, "field 'thirdQuestionTv'");
    view = finder.findRequiredView(source, R.id.thirdYesBtn, "field 'thirdYesBtn' and method 'onClick'");
    target.thirdYesBtn = finder.castView(view, R.id.thirdYesBtn, "field 'thirdYesBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.thirdNoBtn, "field 'thirdNoBtn' and method 'onClick'");
    target.thirdNoBtn = finder.castView(view, R.id.thirdNoBtn, "field 'thirdNoBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.fourthQuestionTv, "field 'fourthQuestionTv'");
    target.fourthQuestionTv = finder.castView(view, R.id.fourthQuestionTv, "field 'fourthQuestionTv'");
    view = finder.findRequiredView(source, R.id.fourthYesBtn, "field 'fourthYesBtn' and method 'onClick'");
    target.fourthYesBtn = finder.castView(view, R.id.fourthYesBtn, "field 'fourthYesBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.fourthNoBtn, "field 'fourthNoBtn' and method 'onClick'");
    target.fourthNoBtn = finder.castView(view, R.id.fourthNoBtn, "field 'fourthNoBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    // The fourth and fifth rows are also bound as whole layouts so the activity can hide them on
    // the shorter last page.
    view = finder.findRequiredView(source, R.id.fourthQuestionLayout, "field 'fourthQuestionLayout'");
    target.fourthQuestionLayout = finder.castView(view, R.id.fourthQuestionLayout, "field 'fourthQuestionLayout'");
    view = finder.findRequiredView(source, R.id.fourthLine, "field 'fourthLine'");
    // The divider fields are declared as plain View, so the found view is stored as is, without
    // castView.
    target.fourthLine = view;
    view = finder.findRequiredView(source, R.id.fifthQuestionTv, "field 'fifthQuestionTv'");
    target.fifthQuestionTv = finder.castView(view, R.id.fifthQuestionTv, "field 'fifthQuestionTv'");
    view = finder.findRequiredView(source, R.id.fifthYesBtn, "field 'fifthYesBtn' and method 'onClick'");
    target.fifthYesBtn = finder.castView(view, R.id.fifthYesBtn, "field 'fifthYesBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.fifthNoBtn, "field 'fifthNoBtn' and method 'onClick'");
    target.fifthNoBtn = finder.castView(view, R.id.fifthNoBtn, "field 'fifthNoBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.fifthQuestionLayout, "field 'fifthQuestionLayout'");
    target.fifthQuestionLayout = finder.castView(view, R.id.fifthQuestionLayout, "field 'fifthQuestionLayout'");
    view = finder.findRequiredView(source, R.id.fifthLine, "field 'fifthLine'");
    target.fifthLine = view;
    // Previous and Next go through the same onClick, which decides per id whether the page
    // changes.
    view = finder.findRequiredView(source, R.id.lastPageBtn, "field 'lastPageBtn' and method 'onClick'");
    target.lastPageBtn = finder.castView(view, R.id.lastPageBtn, "field 'lastPageBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.nextPageBtn, "field 'nextPageBtn' and method 'onClick'");
    target.nextPageBtn = finder.castView(view, R.id.nextPageBtn, "field 'nextPageBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    // The page indicator is display-only, so it gets no listener.
    view = finder.findRequiredView(source, R.id.pageNumberTv, "field 'pageNumberTv'");
    target.pageNumberTv = finder.castView(view, R.id.pageNumberTv, "field 'pageNumberTv'");
    view = finder.findRequiredView(source, R.id.finishBtn, "field 'finishBtn' and method 'onClick'");
    target.finishBtn = finder.castView(view, R.id.finishBtn, "field 'finishBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    // The back control is a TextView, yet it receives a click listener just like the buttons.
    view = finder.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
    target.mBackTv = finder.castView(view, R.id.tvBack, "field 'mBackTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    // The title view is bound last; the activity sets its text right after binding.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tvTitle, "field 'mTitleTv'");
  }

  /**
   * Clears exactly the fields bind set, in the same order, so the activity holds no view
   * references afterwards. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.bar = null;
    target.firstQuestionTv = null;
    target.firstYesBtn = null;
    target.firstNoBtn = null;
    target.secondQuestionTv = null;
    target.secondYesBtn = null;
    target.secondNoBtn = null;
    target.thirdQuestionTv = null;
    target.thirdYesBtn = null;
    target.thirdNoBtn = null;
    target.fourthQuestionTv = null;
    target.fourthYesBtn = null;
    target.fourthNoBtn = null;
    target.fourthQuestionLayout = null;
    target.fourthLine = null;
    target.fifthQuestionTv = null;
    target.fifthYesBtn = null;
    target.fifthNoBtn = null;
    target.fifthQuestionLayout = null;
    target.fifthLine = null;
    target.lastPageBtn = null;
    target.nextPageBtn = null;
    target.pageNumberTv = null;
    target.finishBtn = null;
    target.mBackTv = null;
    target.mTitleTv = null;
  }
}
