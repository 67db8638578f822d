/*
 * Binds the search bar, the member list, the letter side bar with its dialog text view, and the
 * header views of GroupContactsActivity's layout into its fields. Taps on the search clear icon
 * and on the back area both go to the activity's single onClick, which tells them apart by view
 * id. Every view is required, so bind fails when the layout lacks any of these ids. unbind clears
 * the fields but leaves the click listeners in place.
 */
package com.altenex.propertymanagementhelper.neighborhood.community.groupcontacts;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

import tools.indexrecycleview.widget.SideBar;

public class GroupContactsActivity$$ViewBinder<T extends GroupContactsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair finds a required view by id and casts it to its field's type. The quoted text
        // names the field in the error raised when the view is missing or has another type.
        view = finder.findRequiredView(source, R.id.id_searchbar_noback_et_search, "field 'idSearchbarNobackEtSearch'");
        target.idSearchbarNobackEtSearch = finder.castView(view, R.id.id_searchbar_noback_et_search, "field 'idSearchbarNobackEtSearch'");
        view = finder.findRequiredView(source, R.id.id_searchbar_noback_clear, "field 'idSearchbarNobackClear' and method 'onClick'");
        target.idSearchbarNobackClear = finder.castView(view, R.id.id_searchbar_noback_clear, "field 'idSearchbarNobackClear'");
        // The clear icon and the back area are the only views given click listeners here. The
        // debouncing listener drops a tap that comes right after another, so onClick runs once for
        // a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_searchbar_noback_txt, "field 'idSearchbarNobackTxt'");
        target.idSearchbarNobackTxt = finder.castView(view, R.id.id_searchbar_noback_txt, "field 'idSearchbarNobackTxt'");
        view = finder.findRequiredView(source, R.id.id_groupContactsActivity_contact_member, "field 'idGroupContactsActivityContactMember'");
        // The member list is cast to GroupTouchableRecyclerView, so the layout must use that class
        // for this id and not a plain RecyclerView.
        target.idGroupContactsActivityContactMember = finder.castView(view, R.id.id_groupContactsActivity_contact_member, "field 'idGroupContactsActivityContactMember'");
        view = finder.findRequiredView(source, R.id.id_groupContactsActivity_contact_dialog, "field 'idGroupContactsActivityContactDialog'");
        target.idGroupContactsActivityContactDialog = finder.castView(view, R.id.id_groupContactsActivity_contact_dialog, "field 'idGroupContactsActivityContactDialog'");
        view = finder.findRequiredView(source, R.id.id_groupContactsActivity_contact_sidebar, "field 'idGroupContactsActivityContactSidebar'");
        // The side bar field is typed as SideBar. The activity later links it to the dialog text
        // view bound just above.
        target.idGroupContactsActivityContactSidebar = finder.castView(view, R.id.id_groupContactsActivity_contact_sidebar, "field 'idGroupContactsActivityContactSidebar'");
        view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
        target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
        view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
        target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
        view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
        target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls each of the nine fields that bind filled, so the activity drops its view references.
     * Listeners that the activity itself adds to these views are not touched here.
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
