/*
 * Binds the label that shows the path chosen so far in ChooseUnitActivity, after the base class's
 * views, and clears it on unbind.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altenex.propertymanagementhelper.R;

/**
 * 选择单元
 */
public class ChooseUnitActivity$$ViewBinder<T extends ChooseUnitActivity> extends BaseChooseListActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an error naming the field when the layout lacks this id.
        view = finder.findRequiredView(source, R.id.id_addhouse_chooseunit_name, "field 'idAddhouseChooseUnitName'");
        target.idAddhouseChooseUnitName = finder.castView(view, R.id.id_addhouse_chooseunit_name, "field 'idAddhouseChooseUnitName'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clears the reference so the activity does not keep the view after unbinding.
        target.idAddhouseChooseUnitName = null;
    }
}
