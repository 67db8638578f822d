/*
 * Wires ChooseCity2Activity's seven view fields to the views found by resource id, and sends
 * clicks on four of them to the activity's onClick. unbind clears those fields again. bind must
 * run against the inflated layout before the activity reads any of the fields, and the fields are
 * null again after unbind.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class ChooseCity2Activity$$ViewBinder<T extends ChooseCity2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call looks up a view under source by id, and its description string goes
   * into the error raised when that id is missing. castView then converts the view to the field's
   * declared type, so a layout view of another type fails here instead of at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_choosecity2_localCity, "field 'idChooseCityLocalCity' and method 'onClick'");
    target.idChooseCityLocalCity = finder.castView(view, R.id.id_choosecity2_localCity, "field 'idChooseCityLocalCity'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on the
    // local-city label reaches onClick once. The same forwarding listener is attached to the three
    // other clickable views below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the back image button get fields but no listener of their own; the top-left
    // layout's listener is the one that leads to finish.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_searchbar_noback_et_search, "field 'idSearchbarNobackEtSearch'");
    target.idSearchbarNobackEtSearch = finder.castView(view, R.id.id_searchbar_noback_et_search, "field 'idSearchbarNobackEtSearch'");
    view = finder.findRequiredView(source, R.id.id_searchbar_noback_clear, "field 'idSearchbarNobackClear' and method 'onClick'");
    target.idSearchbarNobackClear = finder.castView(view, R.id.id_searchbar_noback_clear, "field 'idSearchbarNobackClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_searchbar_noback_txt, "field 'idSearchbarNobackTxt' and method 'onClick'");
    target.idSearchbarNobackTxt = finder.castView(view, R.id.id_searchbar_noback_txt, "field 'idSearchbarNobackTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same seven fields that bind set, which drops the references to the views; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.idChooseCityLocalCity = null;
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idSearchbarNobackEtSearch = null;
    target.idSearchbarNobackClear = null;
    target.idSearchbarNobackTxt = null;
  }
}
