/*
 * Connects EvaCampaignActivity's annotated view fields to the views of its layout, and detaches
 * them again. bind looks up each view by resource id and casts it to the field's type before
 * assigning it. When a view is absent, the lookup fails with an error that names the field. For
 * the two header containers, bind also installs click handlers that forward to target.onClick.
 * unbind sets every field back to null so the activity drops its view references, and bind must
 * run before any field is read.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

import tools.MyRatingBar;

public class EvaCampaignActivity$$ViewBinder<T extends EvaCampaignActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is not found in source.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // DebouncingOnClickListener ignores a second click that comes before its reset is posted, so a
    // fast double tap on the back area calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_top_rightText, "field 'idTopRightText'");
    target.idTopRightText = finder.castView(view, R.id.id_top_rightText, "field 'idTopRightText'");
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
    target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    // The same debounced forwarding as the left container; onClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_EvaCampaignActivity_eva_text, "field 'idEvaCampaignActivityEvaText'");
    target.idEvaCampaignActivityEvaText = finder.castView(view, R.id.id_EvaCampaignActivity_eva_text, "field 'idEvaCampaignActivityEvaText'");
    view = finder.findRequiredView(source, R.id.id_EvaCampaignActivity_photo_gridview, "field 'idEvaCampaignActivityPhotoGridview'");
    target.idEvaCampaignActivityPhotoGridview = finder.castView(view, R.id.id_EvaCampaignActivity_photo_gridview, "field 'idEvaCampaignActivityPhotoGridview'");
    view = finder.findRequiredView(source, R.id.id_EvaCampaignActivity_rating, "field 'idEvaCampaignActivityRating'");
    target.idEvaCampaignActivityRating = finder.castView(view, R.id.id_EvaCampaignActivity_rating, "field 'idEvaCampaignActivityRating'");
  }

  /**
   * Clears fields in the same order as bind; any field that bind assigns has to be nulled here as
   * well.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idTopRightText = null;
    target.idTopRight = null;
    target.idEvaCampaignActivityEvaText = null;
    target.idEvaCampaignActivityPhotoGridview = null;
    target.idEvaCampaignActivityRating = null;
  }
}
