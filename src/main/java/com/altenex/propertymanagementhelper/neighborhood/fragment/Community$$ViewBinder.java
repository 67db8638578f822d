/*
 * Wires Community's title, back button and left header bar to their views by id. Clicks on the
 * left bar go to target.onClick through a debouncing listener that drops rapid repeated clicks.
 * unbind sets the same three fields to null so the fragment keeps no views after teardown.
 */
package com.altenex.propertymanagementhelper.neighborhood.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class Community$$ViewBinder<T extends Community> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout, and the text names the
        // field for that error.
        view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
        target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
        view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
        target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
        view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
        target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
        // view still holds the left bar at this point, so the click handler is attached to it and
        // not to the title or back button.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.idTopTitle = null;
        target.idTopBack = null;
        target.idTopLeft = null;
    }
}
