/*
 * Connects the text template detail screen's views to the activity's fields and sends clicks to
 * its onClick. bind finds each required view by resource id in the source, casts it to the field's
 * type and stores it on the target. The back area and the confirm button each get a click listener
 * that passes the tapped view to target.onClick, which tells the two apart by id. unbind clears
 * the same five fields so the activity stops holding the views, and bind must run before the
 * activity reads any of them.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.release;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class TextModelDetailActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.neighborhood.campaign.release.TextModelDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout, and the description string
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The debouncing listener suppresses rapid repeat taps before it calls doClick, so one tap
    // closes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_textModelDetailActivity_ed, "field 'idTextModelDetailActivityEd'");
    target.idTextModelDetailActivityEd = finder.castView(view, R.id.id_textModelDetailActivity_ed, "field 'idTextModelDetailActivityEd'");
    view = finder.findRequiredView(source, R.id.id_textModelDetailActivity_btn, "field 'idTextModelDetailActivityBtn' and method 'onClick'");
    target.idTextModelDetailActivityBtn = finder.castView(view, R.id.id_textModelDetailActivity_btn, "field 'idTextModelDetailActivityBtn'");
    // The confirm button shares the same onClick as the back area; the activity tells them apart
    // by view id.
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
    target.idTextModelDetailActivityEd = null;
    target.idTextModelDetailActivityBtn = null;
  }
}
