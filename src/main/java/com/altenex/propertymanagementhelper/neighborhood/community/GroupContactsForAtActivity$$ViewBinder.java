/*
 * Copies the views declared in GroupContactsForAtActivity's layout into its fields and sends
 * clicks on the clear icon and the top-left area to its onClick method. bind runs once the layout
 * is inflated, so that the activity's init code sees filled fields. unbind clears those same
 * fields again.
 */
package com.altenex.propertymanagementhelper.neighborhood.community;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class GroupContactsForAtActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.neighborhood.community.GroupContactsForAtActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the layout lacks this
        // id. castView then casts the view to the field's declared type, so the layout and the
        // field types must agree.
        view = finder.findRequiredView(source, R.id.id_searchbar_noback_et_search, "field 'idSearchbarNobackEtSearch'");
        target.idSearchbarNobackEtSearch = finder.castView(view, R.id.id_searchbar_noback_et_search, "field 'idSearchbarNobackEtSearch'");
        // The description names both the field and the onClick method because this view is both
        // stored and given a listener.
        view = finder.findRequiredView(source, R.id.id_searchbar_noback_clear, "field 'idSearchbarNobackClear' and method 'onClick'");
        target.idSearchbarNobackClear = finder.castView(view, R.id.id_searchbar_noback_clear, "field 'idSearchbarNobackClear'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    // DebouncingOnClickListener drops rapid repeat taps. Only the accepted tap
                    // reaches doClick, which forwards the clicked view so onClick can switch on
                    // its id.
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }

                });
        view = finder.findRequiredView(source, R.id.id_searchbar_noback_txt, "field 'idSearchbarNobackTxt'");
        target.idSearchbarNobackTxt = finder.castView(view, R.id.id_searchbar_noback_txt, "field 'idSearchbarNobackTxt'");
        view = finder.findRequiredView(source, R.id.id_groupContactsActivity_contact_member, "field 'idGroupContactsActivityContactMember'");
        target.idGroupContactsActivityContactMember = finder.castView(view, R.id.id_groupContactsActivity_contact_member, "field 'idGroupContactsActivityContactMember'");
        view = finder.findRequiredView(source, R.id.id_groupContactsActivity_contact_dialog, "field 'idGroupContactsActivityContactDialog'");
        target.idGroupContactsActivityContactDialog = finder.castView(view, R.id.id_groupContactsActivity_contact_dialog, "field 'idGroupContactsActivityContactDialog'");
        view = finder.findRequiredView(source, R.id.id_groupContactsActivity_contact_sidebar, "field 'idGroupContactsActivityContactSidebar'");
        target.idGroupContactsActivityContactSidebar = finder.castView(view, R.id.id_groupContactsActivity_contact_sidebar, "field 'idGroupContactsActivityContactSidebar'");
        view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
        target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
        view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
        target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
        // The same forwarding is used for the top-left area, whose click in onClick finishes the
        // activity.
        view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
        target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }

                });
    }

    /**
     * unbind nulls every bound field. The click listeners set in bind stay on the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.idSearchbarNobackEtSearch = null;
        target.idSearchbarNobackClear = null;
        target.idSearchbarNobackTxt = null;
        target.idGroupContactsActivityContactMember = null;
        target.idGroupContactsActivityContactDialog = null;
        target.idGroupContactsActivityContactSidebar = null;
        target.idTopTitle = null;
        target.idTopBack = null;
        target.idTopLeft = null;
    }
}
