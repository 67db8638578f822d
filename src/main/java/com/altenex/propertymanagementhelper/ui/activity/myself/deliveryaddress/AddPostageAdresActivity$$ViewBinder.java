/*
 * Wires the add-address screen's views into the activity's fields once its layout exists. It also
 * sends clicks on the back area, the city row and the add button to the activity's single onClick
 * handler. bind looks up each id in the given source, casts the view to the field's declared type
 * and stores it. unbind clears the same nine fields, so the activity stops holding the views.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.deliveryaddress;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kyleduo.switchbutton.SwitchButton;
import com.altenex.propertymanagementhelper.R;

public class AddPostageAdresActivity$$ViewBinder<T extends AddPostageAdresActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here with the quoted
   * field name instead of leaving a null field. The string argument only labels that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The debouncing wrapper drops clicks that arrive in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_addpostAdres_name, "field 'idAddpostAdresName'");
    target.idAddpostAdresName = finder.castView(view, R.id.id_addpostAdres_name, "field 'idAddpostAdresName'");
    view = finder.findRequiredView(source, R.id.id_addpostAdres_phone, "field 'idAddpostAdresPhone'");
    target.idAddpostAdresPhone = finder.castView(view, R.id.id_addpostAdres_phone, "field 'idAddpostAdresPhone'");
    view = finder.findRequiredView(source, R.id.id_addpostAdres_city, "field 'idAddpostAdresCity' and method 'onClick'");
    target.idAddpostAdresCity = finder.castView(view, R.id.id_addpostAdres_city, "field 'idAddpostAdresCity'");
    // The city row gets a click listener as well, because tapping it opens the region picker
    // instead of accepting typed text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_addpostAdres_address, "field 'idAddpostAdresAddress'");
    target.idAddpostAdresAddress = finder.castView(view, R.id.id_addpostAdres_address, "field 'idAddpostAdresAddress'");
    view = finder.findRequiredView(source, R.id.id_addpostAdres_default, "field 'idAddpostAdresDefault'");
    target.idAddpostAdresDefault = finder.castView(view, R.id.id_addpostAdres_default, "field 'idAddpostAdresDefault'");
    view = finder.findRequiredView(source, R.id.id_addpostAdres_addBtn, "field 'idAddpostAdresAddBtn' and method 'onClick'");
    target.idAddpostAdresAddBtn = finder.castView(view, R.id.id_addpostAdres_addBtn, "field 'idAddpostAdresAddBtn'");
    // This listener is what starts a save, through onClick and then onSubmit in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind set. The listeners are not removed and stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idAddpostAdresName = null;
    target.idAddpostAdresPhone = null;
    target.idAddpostAdresCity = null;
    target.idAddpostAdresAddress = null;
    target.idAddpostAdresDefault = null;
    target.idAddpostAdresAddBtn = null;
  }
}
