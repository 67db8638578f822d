/*
 * Connects SendLikeInfoActivity's annotated fields to views in its layout and sends clicks on
 * seven of them to target.onClick. bind looks up each id through the Finder, casts the view and
 * stores it in the field. Click handlers use a debouncing listener, so rapid repeated taps do not
 * each reach onClick. unbind clears the fields again.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.like;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class SendLikeInfoActivity$$ViewBinder<T extends SendLikeInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error; this view gets no click handler.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    // The description names both the field and the onClick method, because this view feeds a field
    // and also takes a click handler.
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack' and method 'onClick'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // Every clickable view calls the same target.onClick, and the activity tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_top_rightText, "field 'idTopRightText' and method 'onClick'");
    target.idTopRightText = finder.castView(view, R.id.id_top_rightText, "field 'idTopRightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
    target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text editor is bound as a field only and has no click handler.
    view = finder.findRequiredView(source, R.id.id_sendlikeinfoactivity_edit, "field 'idSendlikeinfoactivityEdit'");
    target.idSendlikeinfoactivityEdit = finder.castView(view, R.id.id_sendlikeinfoactivity_edit, "field 'idSendlikeinfoactivityEdit'");
    // The three photo views come next, each bound to its field and routed to onClick.
    view = finder.findRequiredView(source, R.id.id_sendlikeinfoactivity_img1, "field 'idSendlikeinfoactivityImg1' and method 'onClick'");
    target.idSendlikeinfoactivityImg1 = finder.castView(view, R.id.id_sendlikeinfoactivity_img1, "field 'idSendlikeinfoactivityImg1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_sendlikeinfoactivity_img2, "field 'idSendlikeinfoactivityImg2' and method 'onClick'");
    target.idSendlikeinfoactivityImg2 = finder.castView(view, R.id.id_sendlikeinfoactivity_img2, "field 'idSendlikeinfoactivityImg2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_sendlikeinfoactivity_img3, "field 'idSendlikeinfoactivityImg3' and method 'onClick'");
    target.idSendlikeinfoactivityImg3 = finder.castView(view, R.id.id_sendlikeinfoactivity_img3, "field 'idSendlikeinfoactivityImg3'");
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
    target.idTopRightText = null;
    target.idTopRight = null;
    target.idSendlikeinfoactivityEdit = null;
    target.idSendlikeinfoactivityImg1 = null;
    target.idSendlikeinfoactivityImg2 = null;
    target.idSendlikeinfoactivityImg3 = null;
  }
}
