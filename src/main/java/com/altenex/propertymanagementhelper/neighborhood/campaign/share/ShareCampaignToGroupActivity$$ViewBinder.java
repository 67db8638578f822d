/*
 * Binds the share-to-group screen's view fields to views found in the given source by resource ID,
 * and makes the top-left bar close the screen. bind looks up each required view, casts it to the
 * field's type and assigns it to the target. unbind clears the same four fields so the activity
 * stops holding the views, and bind must run before the fields are used.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.share;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class ShareCampaignToGroupActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.neighborhood.campaign.share.ShareCampaignToGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // The lookup message names both the field and the click method, so a missing view reports both
    // uses.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The debouncing listener ignores rapid repeated taps, so a double tap does not call onClick,
    // and therefore finish, twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.id_shareToGroupActivity_list, "field 'idShareToGroupActivityList'");
    target.idShareToGroupActivityList = finder.castView(view, R.id.id_shareToGroupActivity_list, "field 'idShareToGroupActivityList'");
  }

  @Override
  public void unbind(T target) {
    // Each field that bind assigned is reset here, in the same set of four.
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idShareToGroupActivityList = null;
  }
}
