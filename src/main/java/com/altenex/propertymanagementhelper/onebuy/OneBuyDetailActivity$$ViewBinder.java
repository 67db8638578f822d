/*
 * Connects the detail screen's layout to its activity. bind looks up 27 required views by resource
 * id in the given source, casts each one to the type of the matching field on the target and
 * stores it, and hooks seven of them to the target's single onClick handler. unbind clears the
 * same 27 fields, so the target stops holding those views. bind must run before any code reads the
 * fields, and each field written in bind is nulled in unbind, so adding a view means changing both
 * methods together.
 */
package com.altenex.propertymanagementhelper.onebuy;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.utils.MyImageView;

import tools.MyListView;

/**
 * The type bound lets bind write the package-private fields of OneBuyDetailActivity, or of a
 * subclass, directly, which is why those fields cannot be private.
 */
public class OneBuyDetailActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.onebuy.OneBuyDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in a fixed order, and the first missing or mistyped view stops binding with
     * an exception, leaving later fields unset. The view local is reused for each lookup, so each
     * listener is attached right after its cast, while view still refers to that view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent from source; the
        // quoted text only names the field in that failure message.
        view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
        target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
        // The description names both the field and onClick because this view feeds both; it
        // changes only the wording of a failure message.
        view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack' and method 'onClick'");
        target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled, so a quick double tap calls onClick once instead of, for example, opening two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every hooked view goes to the same target method, which tells the views apart by
                // getId; the argument is the clicked view itself.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_top_lefttext, "field 'idTopLefttext'");
        target.idTopLefttext = finder.castView(view, R.id.id_top_lefttext, "field 'idTopLefttext'");
        view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft'");
        target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
        view = finder.findRequiredView(source, R.id.id_top_rightImg, "field 'idTopRightImg'");
        target.idTopRightImg = finder.castView(view, R.id.id_top_rightImg, "field 'idTopRightImg'");
        view = finder.findRequiredView(source, R.id.id_top_rightText, "field 'idTopRightText'");
        target.idTopRightText = finder.castView(view, R.id.id_top_rightText, "field 'idTopRightText'");
        view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight'");
        target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
        view = finder.findRequiredView(source, R.id.id_top_titlt_img, "field 'idTopTitltImg'");
        target.idTopTitltImg = finder.castView(view, R.id.id_top_titlt_img, "field 'idTopTitltImg'");
        view = finder.findRequiredView(source, R.id.id_top_Rlayout, "field 'idTopRlayout'");
        target.idTopRlayout = finder.castView(view, R.id.id_top_Rlayout, "field 'idTopRlayout'");
        // castView fails here unless the layout element at this id really is a MyImageView.
        view = finder.findRequiredView(source, R.id.product_iv_image, "field 'productIvImage'");
        target.productIvImage = finder.castView(view, R.id.product_iv_image, "field 'productIvImage'");
        view = finder.findRequiredView(source, R.id.one_detail_tv_status, "field 'oneDetailTvStatus'");
        target.oneDetailTvStatus = finder.castView(view, R.id.one_detail_tv_status, "field 'oneDetailTvStatus'");
        view = finder.findRequiredView(source, R.id.one_detail_tv_see, "field 'oneDetailTvSee' and method 'onClick'");
        target.oneDetailTvSee = finder.castView(view, R.id.one_detail_tv_see, "field 'oneDetailTvSee'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.one_detail_tv_name, "field 'oneDetailTvName'");
        target.oneDetailTvName = finder.castView(view, R.id.one_detail_tv_name, "field 'oneDetailTvName'");
        view = finder.findRequiredView(source, R.id.one_detail_tv_info, "field 'oneDetailTvInfo'");
        target.oneDetailTvInfo = finder.castView(view, R.id.one_detail_tv_info, "field 'oneDetailTvInfo'");
        view = finder.findRequiredView(source, R.id.one_detail_progressbar, "field 'oneDetailProgressbar'");
        target.oneDetailProgressbar = finder.castView(view, R.id.one_detail_progressbar, "field 'oneDetailProgressbar'");
        view = finder.findRequiredView(source, R.id.one_detail_tv_total, "field 'oneDetailTvTotal'");
        target.oneDetailTvTotal = finder.castView(view, R.id.one_detail_tv_total, "field 'oneDetailTvTotal'");
        view = finder.findRequiredView(source, R.id.one_detail_tv_need, "field 'oneDetailTvNeed'");
        target.oneDetailTvNeed = finder.castView(view, R.id.one_detail_tv_need, "field 'oneDetailTvNeed'");
        view = finder.findRequiredView(source, R.id.one_detail_tv_join, "field 'oneDetailTvJoin'");
        target.oneDetailTvJoin = finder.castView(view, R.id.one_detail_tv_join, "field 'oneDetailTvJoin'");
        view = finder.findRequiredView(source, R.id.one_detail_tv_code, "field 'oneDetailTvCode' and method 'onClick'");
        target.oneDetailTvCode = finder.castView(view, R.id.one_detail_tv_code, "field 'oneDetailTvCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.one_detail_btn_join, "field 'oneDetailBtnJoin' and method 'onClick'");
        target.oneDetailBtnJoin = finder.castView(view, R.id.one_detail_btn_join, "field 'oneDetailBtnJoin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.one_buy_user1, "field 'oneBuyUser1' and method 'onClick'");
        target.oneBuyUser1 = finder.castView(view, R.id.one_buy_user1, "field 'oneBuyUser1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.one_buy_user2, "field 'oneBuyUser2' and method 'onClick'");
        target.oneBuyUser2 = finder.castView(view, R.id.one_buy_user2, "field 'oneBuyUser2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.one_buy_iv1, "field 'oneBuyIv1'");
        target.oneBuyIv1 = finder.castView(view, R.id.one_buy_iv1, "field 'oneBuyIv1'");
        view = finder.findRequiredView(source, R.id.one_buy_iv2, "field 'oneBuyIv2'");
        target.oneBuyIv2 = finder.castView(view, R.id.one_buy_iv2, "field 'oneBuyIv2'");
        // Both lists are cast to MyListView, so the layout must declare that class at these two
        // ids.
        view = finder.findRequiredView(source, R.id.one_detail_my_list1, "field 'oneDetailMyList1'");
        target.oneDetailMyList1 = finder.castView(view, R.id.one_detail_my_list1, "field 'oneDetailMyList1'");
        view = finder.findRequiredView(source, R.id.one_detail_my_list2, "field 'oneDetailMyList2'");
        target.oneDetailMyList2 = finder.castView(view, R.id.one_detail_my_list2, "field 'oneDetailMyList2'");
        // The field is a LinearLayout but is still clickable; a tap anywhere on the row reaches
        // onClick.
        view = finder.findRequiredView(source, R.id.one_buy_detail_more, "field 'oneBuyDetailMore' and method 'onClick'");
        target.oneBuyDetailMore = finder.castView(view, R.id.one_buy_detail_more, "field 'oneBuyDetailMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Reverses only the field half of bind: the 27 fields go back to null, but the click listeners
     * stay on the views and still hold the target through the captured final reference.
     */
    @Override
    public void unbind(T target) {
        target.idTopTitle = null;
        target.idTopBack = null;
        target.idTopLefttext = null;
        target.idTopLeft = null;
        target.idTopRightImg = null;
        target.idTopRightText = null;
        target.idTopRight = null;
        target.idTopTitltImg = null;
        target.idTopRlayout = null;
        target.productIvImage = null;
        target.oneDetailTvStatus = null;
        target.oneDetailTvSee = null;
        target.oneDetailTvName = null;
        target.oneDetailTvInfo = null;
        target.oneDetailProgressbar = null;
        target.oneDetailTvTotal = null;
        target.oneDetailTvNeed = null;
        target.oneDetailTvJoin = null;
        target.oneDetailTvCode = null;
        target.oneDetailBtnJoin = null;
        target.oneBuyUser1 = null;
        target.oneBuyUser2 = null;
        target.oneBuyIv1 = null;
        target.oneBuyIv2 = null;
        target.oneDetailMyList1 = null;
        target.oneDetailMyList2 = null;
        target.oneBuyDetailMore = null;
    }
}
