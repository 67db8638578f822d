/*
 * Binds the building-name TextView of ChooseBuildingActivity after the parent binder runs, and
 * clears it on unbind so the activity holds no view reference after super.unbind.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altenex.propertymanagementhelper.R;

public class ChooseBuildingActivity$$ViewBinder<T extends ChooseBuildingActivity> extends com.altenex.propertymanagementhelper.ui.activity.myself.house.BaseChooseListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The quoted field text names the target field in the error ButterKnife raises when the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.id_addhouse_choosebuilding_name, "field 'idAddhouseChooseBuildingName'");
    target.idAddhouseChooseBuildingName = finder.castView(view, R.id.id_addhouse_choosebuilding_name, "field 'idAddhouseChooseBuildingName'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.idAddhouseChooseBuildingName = null;
  }
}
