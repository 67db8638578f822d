/*
 * Wires the complaint detail layout into ComplaintsDetailActivity. The views are the top bar, the
 * complainant's name, phone and address, three image slots, the complaint text, a play-sound
 * button and an animation view. bind looks up each id in source, casts the view to the field's
 * declared type and stores it. Only the back row gets a click listener, which forwards the tapped
 * View to onClick. unbind nulls all twelve fields. Every lookup is required, so bind throws if the
 * layout lacks any of these ids or a view has a different type.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.complaint;

import android.view.View;

import com.altenex.propertymanagementhelper.R;

public class ComplaintsDetailActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.myself.complaint.ComplaintsDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted string is used only in the error raised when this view is missing or cannot
        // be cast.
        view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
        target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
        view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
        target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
        view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
        target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
        // The debounced listener collapses a rapid double tap into a single onClick call.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // The tapped View is passed on so onClick can switch on its id.
                        target.onClick(p0);
                    }
                });
        // The name, phone and address views are plain lookups that initEvent fills later.
        view = finder.findRequiredView(source, R.id.id_complaindetailacitvity_name, "field 'idComplaindetailacitvityName'");
        target.idComplaindetailacitvityName = finder.castView(view, R.id.id_complaindetailacitvity_name, "field 'idComplaindetailacitvityName'");
        view = finder.findRequiredView(source, R.id.id_complaindetailacitvity_phone, "field 'idComplaindetailacitvityPhone'");
        target.idComplaindetailacitvityPhone = finder.castView(view, R.id.id_complaindetailacitvity_phone, "field 'idComplaindetailacitvityPhone'");
        view = finder.findRequiredView(source, R.id.id_complaindetailacitvity_address, "field 'idComplaindetailacitvityAddress'");
        target.idComplaindetailacitvityAddress = finder.castView(view, R.id.id_complaindetailacitvity_address, "field 'idComplaindetailacitvityAddress'");
        // The three image slots are bound one by one, and each must exist in the layout even when
        // the complaint has no image for it.
        view = finder.findRequiredView(source, R.id.id_complaindetailacitvity_img_1, "field 'idComplaindetailacitvityImg1'");
        target.idComplaindetailacitvityImg1 = finder.castView(view, R.id.id_complaindetailacitvity_img_1, "field 'idComplaindetailacitvityImg1'");
        view = finder.findRequiredView(source, R.id.id_complaindetailacitvity_img_2, "field 'idComplaindetailacitvityImg2'");
        target.idComplaindetailacitvityImg2 = finder.castView(view, R.id.id_complaindetailacitvity_img_2, "field 'idComplaindetailacitvityImg2'");
        view = finder.findRequiredView(source, R.id.id_complaindetailacitvity_img_3, "field 'idComplaindetailacitvityImg3'");
        target.idComplaindetailacitvityImg3 = finder.castView(view, R.id.id_complaindetailacitvity_img_3, "field 'idComplaindetailacitvityImg3'");
        view = finder.findRequiredView(source, R.id.id_complaindetailacitvity_text, "field 'idComplaindetailacitvityText'");
        target.idComplaindetailacitvityText = finder.castView(view, R.id.id_complaindetailacitvity_text, "field 'idComplaindetailacitvityText'");
        // This view is bound as a Button, so castView fails if the layout declares it as another
        // type.
        view = finder.findRequiredView(source, R.id.id_complaindetailacitvity_playsound, "field 'idComplaindetailacitvityPlaysound'");
        target.idComplaindetailacitvityPlaysound = finder.castView(view, R.id.id_complaindetailacitvity_playsound, "field 'idComplaindetailacitvityPlaysound'");
        view = finder.findRequiredView(source, R.id.id_complaindetailacitvity_anim, "field 'idComplaindetailacitvityAnim'");
        // The field is a plain View, so the found view is assigned directly without a cast.
        target.idComplaindetailacitvityAnim = view;
    }

    @Override
    public void unbind(T target) {
        // Each field bound above is reset, so the activity no longer keeps references to the views
        // after unbinding.
        target.idTopTitle = null;
        target.idTopBack = null;
        target.idTopLeft = null;
        target.idComplaindetailacitvityName = null;
        target.idComplaindetailacitvityPhone = null;
        target.idComplaindetailacitvityAddress = null;
        target.idComplaindetailacitvityImg1 = null;
        target.idComplaindetailacitvityImg2 = null;
        target.idComplaindetailacitvityImg3 = null;
        target.idComplaindetailacitvityText = null;
        target.idComplaindetailacitvityPlaysound = null;
        target.idComplaindetailacitvityAnim = null;
    }
}
