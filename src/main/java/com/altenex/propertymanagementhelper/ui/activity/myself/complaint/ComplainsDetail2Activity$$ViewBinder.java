/*
 * Connects the second complaint detail layout to ComplainsDetail2Activity. bind finds each view in
 * source by id, casts it to the field's type and assigns it. Only the back row gets a click
 * listener, and it calls the target's no-argument onClick. unbind nulls the same six fields. Any
 * missing id makes bind throw, so the layout must contain all six views.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.complaint;

import android.view.View;

import com.altenex.propertymanagementhelper.R;

public class ComplainsDetail2Activity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.myself.complaint.ComplainsDetail2Activity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
        target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
        view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
        target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
        // The quoted text names both the field and the handler, so a missing view is reported with
        // both.
        view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
        target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
        // The debounced listener drops repeat taps while one click is handled, so finish is
        // requested only once per burst.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // The handler takes no parameter, so the tapped View is not passed on.
                        target.onClick();
                    }
                });
        // The label, content and reply views are plain lookups with no listeners.
        view = finder.findRequiredView(source, R.id.id_complaindetail2activity_text, "field 'idComplaindetail2activityText'");
        target.idComplaindetail2activityText = finder.castView(view, R.id.id_complaindetail2activity_text, "field 'idComplaindetail2activityText'");
        view = finder.findRequiredView(source, R.id.id_complaindetail2activity_content, "field 'idComplaindetail2activityContent'");
        target.idComplaindetail2activityContent = finder.castView(view, R.id.id_complaindetail2activity_content, "field 'idComplaindetail2activityContent'");
        view = finder.findRequiredView(source, R.id.id_complaindetail2activity_reply, "field 'idComplaindetail2activityReply'");
        target.idComplaindetail2activityReply = finder.castView(view, R.id.id_complaindetail2activity_reply, "field 'idComplaindetail2activityReply'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each reference lets the views be collected after the activity drops them.
        target.idTopTitle = null;
        target.idTopBack = null;
        target.idTopLeft = null;
        target.idComplaindetail2activityText = null;
        target.idComplaindetail2activityContent = null;
        target.idComplaindetail2activityReply = null;
    }
}
