/*
 * Looks up eight views of PartakeRecordActivity by resource id, casts each to the type of its
 * field and stores it on the target, then sets them all back to null on unbind. The finder does
 * both the lookup and the cast. Its description string names the field, so an error for a missing
 * required view says which field it was for. Only the top-left view gets a click listener, and
 * that listener forwards to the target's no-argument onClick. bind must run before the activity
 * reads these fields.
 */
package com.altenex.propertymanagementhelper.ui.activity.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class PartakeRecordActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.shop.PartakeRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup, so each castView call applies to the view
        // found on the line just before it.
        View view;
        view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
        target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
        view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
        target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
        // The description names the method as well, because this view also receives the click
        // listener attached below.
        view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
        target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
        // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // The clicked view p0 is dropped because the target's handler takes no argument.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.id_partake_record_list, "field 'idPartakeRecordList'");
        target.idPartakeRecordList = finder.castView(view, R.id.id_partake_record_list, "field 'idPartakeRecordList'");
        view = finder.findRequiredView(source, R.id.id_partake_record_refresh, "field 'idPartakeRecordRefresh'");
        target.idPartakeRecordRefresh = finder.castView(view, R.id.id_partake_record_refresh, "field 'idPartakeRecordRefresh'");
        view = finder.findRequiredView(source, R.id.id_top_rightText, "field 'idTopRightText'");
        target.idTopRightText = finder.castView(view, R.id.id_top_rightText, "field 'idTopRightText'");
        view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight'");
        target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
        view = finder.findRequiredView(source, R.id.activity_partake_record, "field 'activityPartakeRecord'");
        target.activityPartakeRecord = finder.castView(view, R.id.activity_partake_record, "field 'activityPartakeRecord'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any access to these fields sees null until bind runs again.
        target.idTopTitle = null;
        target.idTopBack = null;
        target.idTopLeft = null;
        target.idPartakeRecordList = null;
        target.idPartakeRecordRefresh = null;
        target.idTopRightText = null;
        target.idTopRight = null;
        target.activityPartakeRecord = null;
    }
}
