/*
 * Wires the chat screen's header views into a CommunityActivity. bind looks up five views by id
 * from the source and casts each into the matching target field. It routes clicks on the left and
 * right header containers to the target's shared onClick through a debouncing listener. unbind
 * later clears those same fields.
 */
package com.altenex.propertymanagementhelper.neighborhood.community;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class CommunityActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.neighborhood.community.CommunityActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
        target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
        view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
        target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
        // This lookup's description names both the field and the click handler, so a missing view
        // reports both bindings that depend on it.
        view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
        target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
        // Clicks pass through the debouncing wrapper before reaching the activity's onClick, which
        // tells the two containers apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.id_top_rightImg, "field 'idTopRightImg'");
        target.idTopRightImg = finder.castView(view, R.id.id_top_rightImg, "field 'idTopRightImg'");
        view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
        target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
      }

  /**
   * Nulls exactly the five fields that bind assigned, so the activity stops referring to the
   * views; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
        target.idTopTitle = null;
        target.idTopBack = null;
        target.idTopLeft = null;
        target.idTopRightImg = null;
        target.idTopRight = null;
      }
}
