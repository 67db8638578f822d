/*
 * Wires the search-house screen's views into SearchActivity after its layout is inflated, and
 * clears them again when the screen is torn down. bind looks up each view by resource id, casts it
 * to the type of the matching field and stores it on the target. For the five tappable views it
 * also installs a click listener that forwards to the activity's single onClick(View), which then
 * switches on the view id. unbind only nulls the fields and leaves the listeners on the views.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through the finder against source, and the one view local is reused for each
   * id, so a listener must be attached right after its own view's lookup, before the next lookup
   * overwrites the local.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent, so every id
    // here must exist in activity_search; the quoted text only feeds that message.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // Forwards the clicked view itself, so SearchActivity.onClick can tell the back row, the three
    // picker rows and the search button apart by id; the debouncing base class filters rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each location row comes as a pair: a text view that shows the chosen name and a container
    // that takes the tap.
    view = finder.findRequiredView(source, R.id.id_searchhouseactivity_cityname, "field 'idSearchhouseactivityCityname'");
    target.idSearchhouseactivityCityname = finder.castView(view, R.id.id_searchhouseactivity_cityname, "field 'idSearchhouseactivityCityname'");
    view = finder.findRequiredView(source, R.id.id_searchhouseactivity_city, "field 'idSearchhouseactivityCity' and method 'onClick'");
    target.idSearchhouseactivityCity = finder.castView(view, R.id.id_searchhouseactivity_city, "field 'idSearchhouseactivityCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_searchhouseactivity_regionname, "field 'idSearchhouseactivityRegionname'");
    target.idSearchhouseactivityRegionname = finder.castView(view, R.id.id_searchhouseactivity_regionname, "field 'idSearchhouseactivityRegionname'");
    view = finder.findRequiredView(source, R.id.id_searchhouseactivity_region, "field 'idSearchhouseactivityRegion' and method 'onClick'");
    target.idSearchhouseactivityRegion = finder.castView(view, R.id.id_searchhouseactivity_region, "field 'idSearchhouseactivityRegion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_searchhouseactivity_villagename, "field 'idSearchhouseactivityVillagename'");
    target.idSearchhouseactivityVillagename = finder.castView(view, R.id.id_searchhouseactivity_villagename, "field 'idSearchhouseactivityVillagename'");
    view = finder.findRequiredView(source, R.id.id_searchhouseactivity_village, "field 'idSearchhouseactivityVillage' and method 'onClick'");
    target.idSearchhouseactivityVillage = finder.castView(view, R.id.id_searchhouseactivity_village, "field 'idSearchhouseactivityVillage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_searchhouseactivity_username, "field 'idSearchhouseactivityUsername'");
    target.idSearchhouseactivityUsername = finder.castView(view, R.id.id_searchhouseactivity_username, "field 'idSearchhouseactivityUsername'");
    // The name and phone rows get no listener; their text is read from the edit fields when search
    // is pressed.
    view = finder.findRequiredView(source, R.id.id_searchhouseactivity_user, "field 'idSearchhouseactivityUser'");
    target.idSearchhouseactivityUser = finder.castView(view, R.id.id_searchhouseactivity_user, "field 'idSearchhouseactivityUser'");
    view = finder.findRequiredView(source, R.id.id_searchhouseactivity_userphone, "field 'idSearchhouseactivityUserphone'");
    target.idSearchhouseactivityUserphone = finder.castView(view, R.id.id_searchhouseactivity_userphone, "field 'idSearchhouseactivityUserphone'");
    view = finder.findRequiredView(source, R.id.id_searchhouseactivity_phone, "field 'idSearchhouseactivityPhone'");
    target.idSearchhouseactivityPhone = finder.castView(view, R.id.id_searchhouseactivity_phone, "field 'idSearchhouseactivityPhone'");
    view = finder.findRequiredView(source, R.id.id_searchhouseactivity_search, "field 'idSearchhouseactivitySearch' and method 'onClick'");
    target.idSearchhouseactivitySearch = finder.castView(view, R.id.id_searchhouseactivity_search, "field 'idSearchhouseactivitySearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The result list is bound last and has no listener here; item taps are handled by the adapter
    // that SearchActivity attaches later.
    view = finder.findRequiredView(source, R.id.id_searchhouseactivity_list, "field 'idSearchhouseactivityList'");
    target.idSearchhouseactivityList = finder.castView(view, R.id.id_searchhouseactivity_list, "field 'idSearchhouseactivityList'");
  }

  /**
   * Nulls every field set in bind, in the same order, so a torn-down activity no longer holds its
   * views; the listeners installed in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idSearchhouseactivityCityname = null;
    target.idSearchhouseactivityCity = null;
    target.idSearchhouseactivityRegionname = null;
    target.idSearchhouseactivityRegion = null;
    target.idSearchhouseactivityVillagename = null;
    target.idSearchhouseactivityVillage = null;
    target.idSearchhouseactivityUsername = null;
    target.idSearchhouseactivityUser = null;
    target.idSearchhouseactivityUserphone = null;
    target.idSearchhouseactivityPhone = null;
    target.idSearchhouseactivitySearch = null;
    target.idSearchhouseactivityList = null;
  }
}
