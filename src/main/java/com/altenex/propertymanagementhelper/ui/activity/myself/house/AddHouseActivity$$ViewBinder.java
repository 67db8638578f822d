/*
 * Connects an AddHouseActivity instance to its layout: bind looks up each view by resource id,
 * stores it in the matching field, and gives each clickable row and button a listener that
 * forwards to the activity's OnClick. unbind clears those same fields again, so the view fields
 * hold views only between a completed bind and unbind.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class AddHouseActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.myself.house.AddHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must come right after the
    // lookup of the view it belongs to.
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error; castView throws when the found view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_addhouse_cityname, "field 'idAddhouseCityname'");
    target.idAddhouseCityname = finder.castView(view, R.id.id_addhouse_cityname, "field 'idAddhouseCityname'");
    // The description names both the field and OnClick because this one view serves the field
    // binding and the click binding.
    view = finder.findRequiredView(source, R.id.id_addhouse_city, "field 'idAddhouseCity' and method 'OnClick'");
    target.idAddhouseCity = finder.castView(view, R.id.id_addhouse_city, "field 'idAddhouseCity'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap on
    // a row does not open its chooser twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // All eight listeners call the same OnClick, which tells the rows apart by view.getId().
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_addhouse_regionname, "field 'idAddhouseRegionname'");
    target.idAddhouseRegionname = finder.castView(view, R.id.id_addhouse_regionname, "field 'idAddhouseRegionname'");
    view = finder.findRequiredView(source, R.id.id_addhouse_region, "field 'idAddhouseRegion' and method 'OnClick'");
    target.idAddhouseRegion = finder.castView(view, R.id.id_addhouse_region, "field 'idAddhouseRegion'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_addhouse_villagename, "field 'idAddhouseVillagename'");
    target.idAddhouseVillagename = finder.castView(view, R.id.id_addhouse_villagename, "field 'idAddhouseVillagename'");
    view = finder.findRequiredView(source, R.id.id_addhouse_village, "field 'idAddhouseVillage' and method 'OnClick'");
    target.idAddhouseVillage = finder.castView(view, R.id.id_addhouse_village, "field 'idAddhouseVillage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_addhouse_fname, "field 'idAddhouseFname'");
    target.idAddhouseFname = finder.castView(view, R.id.id_addhouse_fname, "field 'idAddhouseFname'");
    view = finder.findRequiredView(source, R.id.id_addhouse_f, "field 'idAddhouseF' and method 'OnClick'");
    target.idAddhouseF = finder.castView(view, R.id.id_addhouse_f, "field 'idAddhouseF'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_addhouse_unitname, "field 'idAddhouseUnitname'");
    target.idAddhouseUnitname = finder.castView(view, R.id.id_addhouse_unitname, "field 'idAddhouseUnitname'");
    view = finder.findRequiredView(source, R.id.id_addhouse_unit, "field 'idAddhouseUnit' and method 'OnClick'");
    target.idAddhouseUnit = finder.castView(view, R.id.id_addhouse_unit, "field 'idAddhouseUnit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_addhouse_roomname, "field 'idAddhouseRoomname'");
    target.idAddhouseRoomname = finder.castView(view, R.id.id_addhouse_roomname, "field 'idAddhouseRoomname'");
    view = finder.findRequiredView(source, R.id.id_addhouse_room, "field 'idAddhouseRoom' and method 'OnClick'");
    target.idAddhouseRoom = finder.castView(view, R.id.id_addhouse_room, "field 'idAddhouseRoom'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    // The add button and the back area also route through OnClick, so every click on this screen
    // has the same entry point.
    view = finder.findRequiredView(source, R.id.id_addhouse_addbtn, "field 'idAddhouseAddbtn' and method 'OnClick'");
    target.idAddhouseAddbtn = finder.castView(view, R.id.id_addhouse_addbtn, "field 'idAddhouseAddbtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'OnClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Clears all 16 view fields so the activity no longer holds the views; the click listeners set
   * in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idAddhouseCityname = null;
    target.idAddhouseCity = null;
    target.idAddhouseRegionname = null;
    target.idAddhouseRegion = null;
    target.idAddhouseVillagename = null;
    target.idAddhouseVillage = null;
    target.idAddhouseFname = null;
    target.idAddhouseF = null;
    target.idAddhouseUnitname = null;
    target.idAddhouseUnit = null;
    target.idAddhouseRoomname = null;
    target.idAddhouseRoom = null;
    target.idAddhouseAddbtn = null;
    target.idTopLeft = null;
  }
}
