/*
 * Wires the real-name authentication layout into AuthenticateUserActivity's fields and routes its
 * clicks. bind looks up each view in source by id, casts it to the field's declared type and
 * stores it on target. The back row and the submit button also get a listener that forwards the
 * tapped View to the target's onClick(View). unbind clears the same six fields so the activity
 * stops holding the views. Every lookup is required, so bind throws if the layout lacks any of
 * these ids.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.authenticate;

import android.view.View;

import com.altenex.propertymanagementhelper.R;

public class AuthenticateUserActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.myself.authenticate.AuthenticateUserActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from source; the quoted text only names the
        // field in that error message.
        view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
        target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
        view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
        target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
        // This text names both the field and the click handler, so an error for a missing view
        // mentions both.
        view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
        target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
        // DebouncingOnClickListener drops further clicks while one is being handled, so a quick
        // double tap on back reaches onClick only once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // The tapped View is passed on so onClick can tell the back row from the
                        // submit button by its id.
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.id_authenticateUserActivity_username, "field 'idAuthenticateUserActivityUsername'");
        target.idAuthenticateUserActivityUsername = finder.castView(view, R.id.id_authenticateUserActivity_username, "field 'idAuthenticateUserActivityUsername'");
        view = finder.findRequiredView(source, R.id.id_authenticateUserActivity_userID, "field 'idAuthenticateUserActivityUserID'");
        target.idAuthenticateUserActivityUserID = finder.castView(view, R.id.id_authenticateUserActivity_userID, "field 'idAuthenticateUserActivityUserID'");
        view = finder.findRequiredView(source, R.id.id_authenticateUserActivity_submit, "field 'idAuthenticateUserActivitySubmit' and method 'onClick'");
        target.idAuthenticateUserActivitySubmit = finder.castView(view, R.id.id_authenticateUserActivity_submit, "field 'idAuthenticateUserActivitySubmit'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is reset here, so the views can be released once the activity
        // lets go of them.
        target.idTopTitle = null;
        target.idTopBack = null;
        target.idTopLeft = null;
        target.idAuthenticateUserActivityUsername = null;
        target.idAuthenticateUserActivityUserID = null;
        target.idAuthenticateUserActivitySubmit = null;
    }
}
