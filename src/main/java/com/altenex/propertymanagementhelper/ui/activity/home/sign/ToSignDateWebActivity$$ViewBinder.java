/*
 * Binds ToSignDateWebActivity's header views and its WebView from the inflated layout, and clears
 * them on unbind. Each field is looked up by resource id and cast to its declared type, and the
 * top-left container also gets a debouncing click listener that calls the activity's onClick with
 * the clicked view.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.sign;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class ToSignDateWebActivity$$ViewBinder<T extends ToSignDateWebActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
        target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
        view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
        target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
        view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
        target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
        // The view is passed on because the activity's switch matches its id against
        // R.id.id_top_left before finishing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.id_tosignwebactivity_web, "field 'idTosignwebactivityWeb'");
        target.idTosignwebactivityWeb = finder.castView(view, R.id.id_tosignwebactivity_web, "field 'idTosignwebactivityWeb'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls exactly the four fields bind assigned, including the WebView.
        target.idTopTitle = null;
        target.idTopBack = null;
        target.idTopLeft = null;
        target.idTosignwebactivityWeb = null;
    }
}
