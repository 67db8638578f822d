/*
 * Connects ToSignDateActivity's annotated view fields to the views of its inflated layout and
 * releases them again. bind looks up each view by resource id, casts it to the field's type and
 * assigns it. It also attaches a debouncing click listener to the top-left container that forwards
 * to the activity's onClick, and unbind nulls every field bind set.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.sign;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class ToSignDateActivity$$ViewBinder<T extends ToSignDateActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so every id bound here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
        target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
        view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
        target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
        view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
        target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so rapid taps on the back area reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.id_tosignactivity_calendar, "field 'idTosignactivityCalendar'");
        target.idTosignactivityCalendar = finder.castView(view, R.id.id_tosignactivity_calendar, "field 'idTosignactivityCalendar'");
        view = finder.findRequiredView(source, R.id.id_tosignactivity_calendar_sign_time, "field 'idTosignactivityCalendarSignTime'");
        target.idTosignactivityCalendarSignTime = finder.castView(view, R.id.id_tosignactivity_calendar_sign_time, "field 'idTosignactivityCalendarSignTime'");
        view = finder.findRequiredView(source, R.id.id_tosignactivity_calendar_sign_point, "field 'idTosignactivityCalendarSignPoint'");
        target.idTosignactivityCalendarSignPoint = finder.castView(view, R.id.id_tosignactivity_calendar_sign_point, "field 'idTosignactivityCalendarSignPoint'");
        view = finder.findRequiredView(source, R.id.id_id_tosignactivity_calendar_date, "field 'idIdTosignactivityCalendarDate'");
        target.idIdTosignactivityCalendarDate = finder.castView(view, R.id.id_id_tosignactivity_calendar_date, "field 'idIdTosignactivityCalendarDate'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any use of these fields sees null, so the activity must not touch them
        // once its views are released.
        target.idTopTitle = null;
        target.idTopBack = null;
        target.idTopLeft = null;
        target.idTosignactivityCalendar = null;
        target.idTosignactivityCalendarSignTime = null;
        target.idTosignactivityCalendarSignPoint = null;
        target.idIdTosignactivityCalendarDate = null;
    }
}
