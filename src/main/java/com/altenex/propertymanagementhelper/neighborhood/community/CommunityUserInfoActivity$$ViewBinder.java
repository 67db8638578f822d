/*
 * Binds the views of CommunityUserInfoActivity's layout into the activity's fields and wires three
 * of them to its single onClick handler. bind looks up each id in the source, casts it to the
 * field's type and stores it on the target. The top-left area, the action button and the top-right
 * area each get a debouncing listener that forwards the tapped view to target.onClick, which tells
 * them apart by id. unbind later clears every field that bind set.
 */
package com.altenex.propertymanagementhelper.neighborhood.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The generic bound T lets this binder also serve subclasses of the activity, because it touches
 * only fields and the onClick method that they inherit.
 */
public class CommunityUserInfoActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.neighborhood.community.CommunityUserInfoActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings passed with each lookup, such as "field 'idTopLeft' and method
   * 'onClick'", are only used to name the member in ButterKnife's error message when a view is
   * missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, so every view bound here must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // DebouncingOnClickListener from ButterKnife drops a second click that arrives while a click
    // is still being handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
        
      });
    view = finder.findRequiredView(source, R.id.id_communityUserInfoActivity_usr_img, "field 'idCommunityUserInfoActivityUsrImg'");
    target.idCommunityUserInfoActivityUsrImg = finder.castView(view, R.id.id_communityUserInfoActivity_usr_img, "field 'idCommunityUserInfoActivityUsrImg'");
    view = finder.findRequiredView(source, R.id.id_communityUserInfoActivity_usr_name, "field 'idCommunityUserInfoActivityUsrName'");
    target.idCommunityUserInfoActivityUsrName = finder.castView(view, R.id.id_communityUserInfoActivity_usr_name, "field 'idCommunityUserInfoActivityUsrName'");
    view = finder.findRequiredView(source, R.id.id_communityUserInfoActivity_usr_id, "field 'idCommunityUserInfoActivityUsrId'");
    target.idCommunityUserInfoActivityUsrId = finder.castView(view, R.id.id_communityUserInfoActivity_usr_id, "field 'idCommunityUserInfoActivityUsrId'");
    view = finder.findRequiredView(source, R.id.id_communityUserInfoActivity_btn_1, "field 'idCommunityUserInfoActivityBtn1' and method 'onClick'");
    target.idCommunityUserInfoActivityBtn1 = finder.castView(view, R.id.id_communityUserInfoActivity_btn_1, "field 'idCommunityUserInfoActivityBtn1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
        
      });
    view = finder.findRequiredView(source, R.id.id_communityUserInfoActivity_house_list, "field 'idCommunityUserInfoActivityHouseList'");
    target.idCommunityUserInfoActivityHouseList = finder.castView(view, R.id.id_communityUserInfoActivity_house_list, "field 'idCommunityUserInfoActivityHouseList'");
    view = finder.findRequiredView(source, R.id.id_top_rightImg, "field 'idTopRightImg'");
    target.idTopRightImg = finder.castView(view, R.id.id_top_rightImg, "field 'idTopRightImg'");
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
    target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
        
      });
  }

  /**
   * Nulls the same ten fields that bind assigned, so the activity stops holding references to its
   * views. Click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idCommunityUserInfoActivityUsrImg = null;
    target.idCommunityUserInfoActivityUsrName = null;
    target.idCommunityUserInfoActivityUsrId = null;
    target.idCommunityUserInfoActivityBtn1 = null;
    target.idCommunityUserInfoActivityHouseList = null;
    target.idTopRightImg = null;
    target.idTopRight = null;
  }
}
