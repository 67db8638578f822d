/*
 * Binds the views of the InviteAddActivity layout to that activity's fields and clears them again
 * on unbind. bind looks up each required view by id in source and casts it to the field's type. It
 * also gives the top-left view a debounced click listener that calls target.onClick(). unbind
 * nulls the same fields that bind filled.
 */
package com.altenex.propertymanagementhelper.neighborhood.community;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class InviteAddActivity$$ViewBinder<T extends InviteAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field in that error, so a layout change surfaces here at bind time.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The debouncing listener filters rapid repeat taps before calling target.onClick(), which
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_top_rightText, "field 'idTopRightText'");
    target.idTopRightText = finder.castView(view, R.id.id_top_rightText, "field 'idTopRightText'");
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight'");
    target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    view = finder.findRequiredView(source, R.id.id_invite_add_list, "field 'idInviteAddList'");
    target.idInviteAddList = finder.castView(view, R.id.id_invite_add_list, "field 'idInviteAddList'");
    view = finder.findRequiredView(source, R.id.id_invite_add_refresh, "field 'idInviteAddRefresh'");
    target.idInviteAddRefresh = finder.castView(view, R.id.id_invite_add_refresh, "field 'idInviteAddRefresh'");
    view = finder.findRequiredView(source, R.id.activity_invite_add, "field 'activityInviteAdd'");
    target.activityInviteAdd = finder.castView(view, R.id.activity_invite_add, "field 'activityInviteAdd'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the eight fields that bind set, so the activity stops holding its views once
    // unbound.
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idTopRightText = null;
    target.idTopRight = null;
    target.idInviteAddList = null;
    target.idInviteAddRefresh = null;
    target.activityInviteAdd = null;
  }
}
