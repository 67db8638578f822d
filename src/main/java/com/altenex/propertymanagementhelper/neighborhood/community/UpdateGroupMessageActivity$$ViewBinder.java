/*
 * Wires the views of UpdateGroupMessageActivity's layout into its fields and sends taps on two
 * header areas to its onClick. Every lookup is required, so bind fails when the inflated layout
 * lacks any of these ids. unbind clears only the field assignments and leaves the click listeners
 * on the views.
 */
package com.altenex.propertymanagementhelper.neighborhood.community;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class UpdateGroupMessageActivity$$ViewBinder<T extends UpdateGroupMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair first finds a required view by id and then casts it to the field's declared
        // type. The quoted text only names the field in the error raised when the view is missing
        // or has another type.
        view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
        target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
        view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
        target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
        view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
        target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
        // The debouncing listener drops a tap that comes right after another, so a double tap on
        // the back area or the save area reaches target.onClick once. Both listeners pass the
        // tapped view, and onClick switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_updateGroupMessageActivity_edit, "field 'idUpdateGroupMessageActivityEdit'");
        target.idUpdateGroupMessageActivityEdit = finder.castView(view, R.id.id_updateGroupMessageActivity_edit, "field 'idUpdateGroupMessageActivityEdit'");
        view = finder.findRequiredView(source, R.id.id_top_rightText, "field 'idTopRightText'");
        target.idTopRightText = finder.castView(view, R.id.id_top_rightText, "field 'idTopRightText'");
        view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
        target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls each bound field so the activity holds no view references after unbinding. The click
     * listeners set in bind stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.idTopTitle = null;
        target.idTopBack = null;
        target.idTopLeft = null;
        target.idUpdateGroupMessageActivityEdit = null;
        target.idTopRightText = null;
        target.idTopRight = null;
    }
}
