/*
 * Binds the Vicinity fragment's seven annotated fields to views found by id in the inflated
 * layout. Clicks on four of them (the header's left area, the contact row, the address book row
 * and the neighbourhood row) go to the fragment's single onClick(View), which receives the clicked
 * view and switches on its id. bind must run after the layout exists, because findRequiredView
 * fails when an id is absent. unbind later drops all seven references.
 */
package com.altenex.propertymanagementhelper.neighborhood.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class Vicinity$$ViewBinder<T extends Vicinity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error that uses the quoted description when the id is missing,
    // and castView checks that the found view matches the field's declared type.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The listener goes on the same view just stored in idTopLeft. The debouncing wrapper drops
    // further clicks until the main thread has run its next queued task, so a quick double tap
    // fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_vicinityFragment_contact_layout, "field 'idVicinityFragmentContactLayout' and method 'onClick'");
    target.idVicinityFragmentContactLayout = finder.castView(view, R.id.id_vicinityFragment_contact_layout, "field 'idVicinityFragmentContactLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The number text view is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.id_vicinityFragment_contact_addressbook_number_txt, "field 'idVicinityFragmentContactAddressbookNumberTxt'");
    target.idVicinityFragmentContactAddressbookNumberTxt = finder.castView(view, R.id.id_vicinityFragment_contact_addressbook_number_txt, "field 'idVicinityFragmentContactAddressbookNumberTxt'");
    view = finder.findRequiredView(source, R.id.id_vicinityFragment_contact_addressbook_layout, "field 'idVicinityFragmentContactAddressbookLayout' and method 'onClick'");
    target.idVicinityFragmentContactAddressbookLayout = finder.castView(view, R.id.id_vicinityFragment_contact_addressbook_layout, "field 'idVicinityFragmentContactAddressbookLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_vicinityFragment_neighborh_layout, "field 'idVicinityFragmentNeighborhLayout' and method 'onClick'");
    target.idVicinityFragmentNeighborhLayout = finder.castView(view, R.id.id_vicinityFragment_neighborh_layout, "field 'idVicinityFragmentNeighborhLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idVicinityFragmentContactLayout = null;
    target.idVicinityFragmentContactAddressbookNumberTxt = null;
    target.idVicinityFragmentContactAddressbookLayout = null;
    target.idVicinityFragmentNeighborhLayout = null;
  }
}
