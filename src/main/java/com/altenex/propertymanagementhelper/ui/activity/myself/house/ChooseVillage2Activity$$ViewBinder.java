/*
 * Connects the activity's annotated view fields to views in its inflated layout and forwards their
 * clicks. bind looks up each view by resource id through the ButterKnife Finder, casts it to the
 * field's declared type and stores it on the target. For the top-left area, the search clear icon,
 * the apply text and the top-right button, it also installs a click listener that calls the
 * target's single onClick method. unbind later nulls every field that bind set, so bind must run
 * before those fields are used.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

import tools.indexrecycleview.widget.SideBar;

/**
 * The type parameter lets the same binder fill the fields of ChooseVillage2Activity or of any
 * subclass of it.
 */
public class ChooseVillage2Activity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.myself.house.ChooseVillage2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is not in the
    // layout, so a removed or renamed view id fails here at bind time rather than as a null field
    // later.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The debouncing listener drops clicks that arrive while an earlier click is still pending and
    // passes the clicked view on to onClick, which switches on the view's id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_searchbar_noback_et_search, "field 'idSearchbarNobackEtSearch'");
    target.idSearchbarNobackEtSearch = finder.castView(view, R.id.id_searchbar_noback_et_search, "field 'idSearchbarNobackEtSearch'");
    view = finder.findRequiredView(source, R.id.id_searchbar_noback_clear, "field 'idSearchbarNobackClear' and method 'onClick'");
    target.idSearchbarNobackClear = finder.castView(view, R.id.id_searchbar_noback_clear, "field 'idSearchbarNobackClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_choosevillage2_shenqin, "field 'idChoosevillage2Shenqin' and method 'onClick'");
    target.idChoosevillage2Shenqin = finder.castView(view, R.id.id_choosevillage2_shenqin, "field 'idChoosevillage2Shenqin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_choosevillage2_contact_member, "field 'idChoosevillage2ContactMember'");
    target.idChoosevillage2ContactMember = finder.castView(view, R.id.id_choosevillage2_contact_member, "field 'idChoosevillage2ContactMember'");
    view = finder.findRequiredView(source, R.id.id_choosevillage2_contact_dialog, "field 'idChoosevillage2ContactDialog'");
    target.idChoosevillage2ContactDialog = finder.castView(view, R.id.id_choosevillage2_contact_dialog, "field 'idChoosevillage2ContactDialog'");
    view = finder.findRequiredView(source, R.id.id_choosevillage2_contact_sidebar, "field 'idChoosevillage2ContactSidebar'");
    target.idChoosevillage2ContactSidebar = finder.castView(view, R.id.id_choosevillage2_contact_sidebar, "field 'idChoosevillage2ContactSidebar'");
    view = finder.findRequiredView(source, R.id.id_top_rightText, "field 'idTopRightText'");
    target.idTopRightText = finder.castView(view, R.id.id_top_rightText, "field 'idTopRightText'");
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
    target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idSearchbarNobackEtSearch = null;
    target.idSearchbarNobackClear = null;
    target.idChoosevillage2Shenqin = null;
    target.idChoosevillage2ContactMember = null;
    target.idChoosevillage2ContactDialog = null;
    target.idChoosevillage2ContactSidebar = null;
    target.idTopRightText = null;
    target.idTopRight = null;
  }
}
