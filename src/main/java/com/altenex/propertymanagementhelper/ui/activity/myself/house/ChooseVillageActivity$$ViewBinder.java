/*
 * Adds this screen's own view on top of the parent binder's views. bind looks up the required
 * village-name TextView and stores it on the target, and unbind clears that field after the
 * parent's own cleanup.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altenex.propertymanagementhelper.R;

public class ChooseVillageActivity$$ViewBinder<T extends ChooseVillageActivity> extends BaseChooseListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // ButterKnife's findRequiredView throws if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.id_addhouse_choosevillage_name, "field 'idAddHouseChooseVillageName'");
    target.idAddHouseChooseVillageName = finder.castView(view, R.id.id_addhouse_choosevillage_name, "field 'idAddHouseChooseVillageName'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.idAddHouseChooseVillageName = null;
  }
}
