/*
 * Fills the four view fields that every BaseChooseListActivity subclass shares (title, back icon,
 * back area and list) from the layout, and clears them again in unbind.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class BaseChooseListActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.myself.house.BaseChooseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // Only the back area gets a listener. It calls the no-argument onClick and drops the clicked
    // view, because that handler takes none.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    // The list gets no click listener here.
    view = finder.findRequiredView(source, R.id.id_addhouse_choosecity_list, "field 'idAddhouseChoosecityList'");
    target.idAddhouseChoosecityList = finder.castView(view, R.id.id_addhouse_choosecity_list, "field 'idAddhouseChoosecityList'");
  }

  /**
   * Nulling the fields releases the views, but the back-area listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idAddhouseChoosecityList = null;
  }
}
