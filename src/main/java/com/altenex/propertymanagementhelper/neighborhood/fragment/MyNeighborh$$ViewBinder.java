/*
 * Connects MyNeighborh's view fields to the views in its inflated layout, and sends taps on five
 * of those views to its single onClick method. bind looks up each view by resource id through the
 * Finder, casts it to the field's type and stores it on the target. unbind clears the same eleven
 * fields. MyNeighborh calls ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView, and those calls pair the two methods here.
 */
package com.altenex.propertymanagementhelper.neighborhood.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class MyNeighborh$$ViewBinder<T extends com.altenex.propertymanagementhelper.neighborhood.fragment.MyNeighborh> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the layout, and the quoted text names the
   * field and method in that failure. One local variable is reused for every lookup, so each
   * listener must be attached right after its own lookup, before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // Each click is debounced and then passed to target.onClick, which chooses what to do by
    // switching on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_top_rightImg, "field 'idTopRightImg'");
    target.idTopRightImg = finder.castView(view, R.id.id_top_rightImg, "field 'idTopRightImg'");
    // Taps on this view and on the avatar below both reach onClick, but its switch has no case for
    // their ids, so they end in the default branch.
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
    target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_myNeighborh_img, "field 'idMyNeighborhImg' and method 'onClick'");
    target.idMyNeighborhImg = finder.castView(view, R.id.id_myNeighborh_img, "field 'idMyNeighborhImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_myNeighborh_userName, "field 'idMyNeighborhUserName'");
    target.idMyNeighborhUserName = finder.castView(view, R.id.id_myNeighborh_userName, "field 'idMyNeighborhUserName'");
    // The switch gets no click listener here; MyNeighborh attaches a checked-change listener to it
    // later, once the house data has arrived.
    view = finder.findRequiredView(source, R.id.id_myNeighborh_showMyHouse, "field 'id_myNeighborh_showMyHouse'");
    target.id_myNeighborh_showMyHouse = finder.castView(view, R.id.id_myNeighborh_showMyHouse, "field 'id_myNeighborh_showMyHouse'");
    view = finder.findRequiredView(source, R.id.id_myNeighborh_myRelease, "field 'idMyNeighborhMyRelease' and method 'onClick'");
    target.idMyNeighborhMyRelease = finder.castView(view, R.id.id_myNeighborh_myRelease, "field 'idMyNeighborhMyRelease'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_myNeighborh_myJoin, "field 'idMyNeighborhMyJoin' and method 'onClick'");
    target.idMyNeighborhMyJoin = finder.castView(view, R.id.id_myNeighborh_myJoin, "field 'idMyNeighborhMyJoin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_myNeighborh_houseList, "field 'idMyNeighborhHouseList'");
    target.idMyNeighborhHouseList = finder.castView(view, R.id.id_myNeighborh_houseList, "field 'idMyNeighborhHouseList'");
  }

  /**
   * Only the fragment's references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idTopRightImg = null;
    target.idTopRight = null;
    target.idMyNeighborhImg = null;
    target.idMyNeighborhUserName = null;
    target.id_myNeighborh_showMyHouse = null;
    target.idMyNeighborhMyRelease = null;
    target.idMyNeighborhMyJoin = null;
    target.idMyNeighborhHouseList = null;
  }
}
