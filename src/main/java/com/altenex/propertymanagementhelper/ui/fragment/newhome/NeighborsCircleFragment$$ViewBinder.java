/*
 * Generated ButterKnife binder for NeighborsCircleFragment. bind looks up the grid by id in the
 * given source, failing if the view is absent, and casts it into the fragment's MyGridView field.
 * unbind sets that field back to null.
 */
package com.altenex.propertymanagementhelper.ui.fragment.newhome;

import android.view.View;

import butterknife.ButterKnife;

import com.altenex.propertymanagementhelper.R;

import tools.MyGridView;

public class NeighborsCircleFragment$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.fragment.newhome.NeighborsCircleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.id_houseWorkFragment_grid, "field 'idHouseWorkFragmentGrid'");
    target.idHouseWorkFragmentGrid = (MyGridView) finder.castView(view, R.id.id_houseWorkFragment_grid, "field 'idHouseWorkFragmentGrid'");
  }

  @Override public void unbind(T target) {
    target.idHouseWorkFragmentGrid = null;
  }
}
