/*
 * Connects NeighborhCampaign's header views and tab container to its fields, and sends taps on the
 * three tab titles, the back area and the right-hand action area to the fragment's onClick. bind
 * resolves each id through the Finder and casts it to the field type. unbind nulls the same eight
 * fields.
 */
package com.altenex.propertymanagementhelper.neighborhood.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class NeighborhCampaign$$ViewBinder<T extends com.altenex.propertymanagementhelper.neighborhood.fragment.NeighborhCampaign> implements ButterKnife.ViewBinder<T> {
  /**
   * A single local variable is reused for every lookup, so each listener must be attached right
   * after its own lookup. The titles are resolved in the order title, title3, title2, and every
   * click is debounced before it reaches onClick.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_neighborhTop_title, "field 'idNeighborhTopTitle' and method 'onClick'");
    target.idNeighborhTopTitle = finder.castView(view, R.id.id_neighborhTop_title, "field 'idNeighborhTopTitle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_neighborhTop_title3, "field 'idNeighborhTopTitle3' and method 'onClick'");
    target.idNeighborhTopTitle3 = finder.castView(view, R.id.id_neighborhTop_title3, "field 'idNeighborhTopTitle3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_neighborhTop_title2, "field 'idNeighborhTopTitle2' and method 'onClick'");
    target.idNeighborhTopTitle2 = finder.castView(view, R.id.id_neighborhTop_title2, "field 'idNeighborhTopTitle2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back button itself gets no listener; only the id_neighborhTop_left area is made
    // clickable.
    view = finder.findRequiredView(source, R.id.id_neighborhTop_back, "field 'idNeighborhTopBack'");
    target.idNeighborhTopBack = finder.castView(view, R.id.id_neighborhTop_back, "field 'idNeighborhTopBack'");
    view = finder.findRequiredView(source, R.id.id_neighborhTop_left, "field 'idNeighborhTopLeft' and method 'onClick'");
    target.idNeighborhTopLeft = finder.castView(view, R.id.id_neighborhTop_left, "field 'idNeighborhTopLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_neighborhTop_rightText, "field 'idNeighborhTopRightText'");
    target.idNeighborhTopRightText = finder.castView(view, R.id.id_neighborhTop_rightText, "field 'idNeighborhTopRightText'");
    view = finder.findRequiredView(source, R.id.id_neighborhTop_right, "field 'idNeighborhTopRight' and method 'onClick'");
    target.idNeighborhTopRight = finder.castView(view, R.id.id_neighborhTop_right, "field 'idNeighborhTopRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Bound as the FrameLayout that NeighborhCampaign.setSelect uses as the container for its tab
    // fragments.
    view = finder.findRequiredView(source, R.id.id_neighborhCampaign_viewpager, "field 'idNeighborhCampaignViewpager'");
    target.idNeighborhCampaignViewpager = finder.castView(view, R.id.id_neighborhCampaign_viewpager, "field 'idNeighborhCampaignViewpager'");
  }

  /**
   * Only the fragment's references are cleared; the listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.idNeighborhTopTitle = null;
    target.idNeighborhTopTitle3 = null;
    target.idNeighborhTopTitle2 = null;
    target.idNeighborhTopBack = null;
    target.idNeighborhTopLeft = null;
    target.idNeighborhTopRightText = null;
    target.idNeighborhTopRight = null;
    target.idNeighborhCampaignViewpager = null;
  }
}
