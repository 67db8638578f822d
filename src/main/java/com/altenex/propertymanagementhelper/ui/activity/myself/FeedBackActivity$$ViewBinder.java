/*
 * Connects FeedBackActivity's seven annotated fields to views in the given layout, and sends
 * clicks on the submit button and the back area to the activity's onClick. bind finds each id in
 * source, casts the view to the field's type and stores it. If a view is missing, it fails with an
 * error naming the field from the description string. unbind sets all seven fields back to null.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_feedback_edit, "field 'idFeedbackEdit'");
    target.idFeedbackEdit = finder.castView(view, R.id.id_feedback_edit, "field 'idFeedbackEdit'");
    view = finder.findRequiredView(source, R.id.id_feedback_submit, "field 'idFeedbackSubmit' and method 'onClick'");
    target.idFeedbackSubmit = finder.castView(view, R.id.id_feedback_submit, "field 'idFeedbackSubmit'");
    // The submit button and the back area share target.onClick, which branches on the view id. The
    // debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_rightImg, "field 'idTopRightImg'");
    target.idTopRightImg = finder.castView(view, R.id.id_top_rightImg, "field 'idTopRightImg'");
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight'");
    target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.idFeedbackEdit = null;
    target.idFeedbackSubmit = null;
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopRightImg = null;
    target.idTopRight = null;
    target.idTopLeft = null;
  }
}
