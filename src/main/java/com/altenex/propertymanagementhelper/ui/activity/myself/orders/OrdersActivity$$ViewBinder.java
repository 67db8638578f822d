/*
 * Wires the orders screen to its layout: bind finds the title, back button, left container, tab
 * strip and view pager by id in the source, casts each to its field type and stores it in the
 * activity, and unbind sets those five fields back to null. A missing id or a view of the wrong
 * type makes the finder throw, naming the field from the description string.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.orders;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.altenex.propertymanagementhelper.R;

public class OrdersActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.myself.orders.OrdersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = (TextView) finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = (ImageButton) finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = (LinearLayout) finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // Taps on the left container call the activity's onClick, which finishes it; the debouncing
    // listener drops a repeat tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_orderactivity_tab, "field 'idOrderactivityTab'");
    target.idOrderactivityTab = (SlidingTabLayout) finder.castView(view, R.id.id_orderactivity_tab, "field 'idOrderactivityTab'");
    view = finder.findRequiredView(source, R.id.id_orderactivity_viewpager, "field 'idOrderactivityViewpager'");
    target.idOrderactivityViewpager = (ViewPager) finder.castView(view, R.id.id_orderactivity_viewpager, "field 'idOrderactivityViewpager'");
  }

  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idOrderactivityTab = null;
    target.idOrderactivityViewpager = null;
  }
}
