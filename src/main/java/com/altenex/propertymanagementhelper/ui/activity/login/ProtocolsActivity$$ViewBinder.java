/*
 * Connects ProtocolsActivity's four annotated fields to the title, back icon, top-left container
 * and web view in its layout. bind finds each required view by id, casts it to the field type and
 * stores it on the target, and the top-left container gets a debouncing listener. That listener
 * calls the target's no-argument onClick, since this screen has only one clickable view. unbind
 * resets all four fields to null.
 */
package com.altenex.propertymanagementhelper.ui.activity.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class ProtocolsActivity$$ViewBinder<T extends ProtocolsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = (TextView) finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = (ImageButton) finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = (LinearLayout) finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The activity's onClick takes no View, so the listener calls it with no arguments instead
        // of passing the clicked view.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_ProtocolsActivity_webview, "field 'idProtocolsActivityWebview'");
    target.idProtocolsActivityWebview = (WebView) finder.castView(view, R.id.id_ProtocolsActivity_webview, "field 'idProtocolsActivityWebview'");
  }

  @Override
  public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idProtocolsActivityWebview = null;
  }
}
