/*
 * Wires the views of OpenVillageActivity's layout into its fields and routes their clicks to its
 * onClick method. bind looks up each required view by ID in source, casts it to the field's type
 * and stores it on target. Two of the views, the top-left area and the submit button, also get a
 * listener that forwards clicks to target.onClick. unbind nulls every field that bind set, so the
 * fields are usable only between the two calls.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

/**
 * T is bounded by OpenVillageActivity, so the field assignments and onClick calls can reach that
 * class's package-private members.
 */
public class OpenVillageActivity$$ViewBinder<T extends OpenVillageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after a clickable view is cast, it still holds that
    // same view, so the listener is attached to the object just stored in the field.
    View view;
    // findRequiredView fails with the quoted description if the ID is absent from source, instead
    // of leaving the field null.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap results in
    // a single onClick call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_openVillageActivity_villageName, "field 'idOpenVillageActivityVillageName'");
    target.idOpenVillageActivityVillageName = finder.castView(view, R.id.id_openVillageActivity_villageName, "field 'idOpenVillageActivityVillageName'");
    view = finder.findRequiredView(source, R.id.id_openVillageActivity_name, "field 'idOpenVillageActivityName'");
    target.idOpenVillageActivityName = finder.castView(view, R.id.id_openVillageActivity_name, "field 'idOpenVillageActivityName'");
    view = finder.findRequiredView(source, R.id.id_openVillageActivity_phone, "field 'idOpenVillageActivityPhone'");
    target.idOpenVillageActivityPhone = finder.castView(view, R.id.id_openVillageActivity_phone, "field 'idOpenVillageActivityPhone'");
    view = finder.findRequiredView(source, R.id.id_openVillageActivity_btn, "field 'idOpenVillageActivityBtn' and method 'onClick'");
    target.idOpenVillageActivityBtn = finder.castView(view, R.id.id_openVillageActivity_btn, "field 'idOpenVillageActivityBtn'");
    // This is the same forwarding as the top-left listener; onClick tells the two views apart by
    // their IDs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_openVillageActivity_villageAddress, "field 'idOpenVillageActivityVillageAddress'");
    target.idOpenVillageActivityVillageAddress = finder.castView(view, R.id.id_openVillageActivity_villageAddress, "field 'idOpenVillageActivityVillageAddress'");
    view = finder.findRequiredView(source, R.id.id_openVillageActivity_villageCardNumber, "field 'idOpenVillageActivityVillageCardNumber'");
    target.idOpenVillageActivityVillageCardNumber = finder.castView(view, R.id.id_openVillageActivity_villageCardNumber, "field 'idOpenVillageActivityVillageCardNumber'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the nine fields that bind assigned, releasing the view references; the click
    // listeners stay set on the views themselves.
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idOpenVillageActivityVillageName = null;
    target.idOpenVillageActivityName = null;
    target.idOpenVillageActivityPhone = null;
    target.idOpenVillageActivityBtn = null;
    target.idOpenVillageActivityVillageAddress = null;
    target.idOpenVillageActivityVillageCardNumber = null;
  }
}
