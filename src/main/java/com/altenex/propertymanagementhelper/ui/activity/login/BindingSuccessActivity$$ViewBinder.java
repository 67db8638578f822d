/*
 * Attaches BindingSuccessActivity's title, phone-number text and login button fields to views from
 * its layout, and clears them on unbind. The button gets a debouncing click listener that calls
 * the activity's no-argument onClick, so the clicked view is not passed on.
 */
package com.altenex.propertymanagementhelper.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class BindingSuccessActivity$$ViewBinder<T extends BindingSuccessActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
        target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
        view = finder.findRequiredView(source, R.id.id_bindingactivity_phoneNumber, "field 'idBindingactivityPhoneNumber'");
        target.idBindingactivityPhoneNumber = finder.castView(view, R.id.id_bindingactivity_phoneNumber, "field 'idBindingactivityPhoneNumber'");
        // The description names both the field and the method, so a missing id reports that the
        // click binding failed as well.
        view = finder.findRequiredView(source, R.id.id_bindingactivity_loginBtn, "field 'idBindingactivityLoginBtn' and method 'onClick'");
        target.idBindingactivityLoginBtn = finder.castView(view, R.id.id_bindingactivity_loginBtn, "field 'idBindingactivityLoginBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind clears the three fields bind set; the click listener stays attached to the view.
        target.idTopTitle = null;
        target.idBindingactivityPhoneNumber = null;
        target.idBindingactivityLoginBtn = null;
    }
}
