/*
 * Binds NameSet2Activity's title text, name list and back button from the layout, and sends
 * debounced back-button taps to its no-argument onClick. unbind sets the three fields back to
 * null.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.release;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class NameSet2Activity$$ViewBinder<T extends NameSet2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.name_list, "field 'nameList'");
    target.nameList = finder.castView(view, R.id.name_list, "field 'nameList'");
    // The back button is both a field and the click source, so the listener goes on the same view
    // just stored in idTopBack.
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack' and method 'onClick'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.nameList = null;
    target.idTopBack = null;
  }
}
