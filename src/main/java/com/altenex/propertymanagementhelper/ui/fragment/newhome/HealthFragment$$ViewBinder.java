/*
 * Binds HealthFragment's grid field to the id_houseWorkFragment_grid view of its inflated layout
 * and nulls it on unbind, so the grid is reachable only between bind and unbind.
 */
package com.altenex.propertymanagementhelper.ui.fragment.newhome;

import android.view.View;

import butterknife.ButterKnife;

import com.altenex.propertymanagementhelper.R;

import tools.MyGridView;

public class HealthFragment$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.fragment.newhome.HealthFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws with the field name in the message if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.id_houseWorkFragment_grid, "field 'idHouseWorkFragmentGrid'");
    target.idHouseWorkFragmentGrid = finder.castView(view, R.id.id_houseWorkFragment_grid, "field 'idHouseWorkFragmentGrid'");
  }

  @Override public void unbind(T target) {
    target.idHouseWorkFragmentGrid = null;
  }
}
