/*
 * Connects GroupSetActivity's view fields and click handling to a view hierarchy. bind looks up
 * each required view by resource id and casts it into the matching field on the target. For seven
 * of those views it also installs a debouncing listener that forwards to target.onClick. unbind
 * clears the same thirteen fields, so bind must run before any field is read and unbind after the
 * last use.
 */
package com.altenex.propertymanagementhelper.neighborhood.community;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

/**
 * The bound T lets this binder serve GroupSetActivity or a subclass, since every field and the
 * onClick method it touches are declared on GroupSetActivity.
 */
public class GroupSetActivity$$ViewBinder<T extends GroupSetActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup: each step finds a view, stores it into its field
        // and, where a click method is named, wires the listener onto that same view before the
        // local is overwritten.
        View view;
        // findRequiredView fails with the quoted description if the id is absent from source, so a
        // layout missing any of these ids stops binding at the first missing one rather than
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
        target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
        view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
        target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
        view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
        target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap on the back area calls onClick, and so finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_groupSetActivity_peopleCount_text, "field 'idGroupSetActivityPeopleCountText'");
        target.idGroupSetActivityPeopleCountText = finder.castView(view, R.id.id_groupSetActivity_peopleCount_text, "field 'idGroupSetActivityPeopleCountText'");
        view = finder.findRequiredView(source, R.id.id_groupSetActivity_people_gridview, "field 'idGroupSetActivityPeopleGridview'");
        target.idGroupSetActivityPeopleGridview = finder.castView(view, R.id.id_groupSetActivity_people_gridview, "field 'idGroupSetActivityPeopleGridview'");
        view = finder.findRequiredView(source, R.id.id_groupSetActivity_message_text, "field 'idGroupSetActivityMessageText' and method 'onClick'");
        target.idGroupSetActivityMessageText = finder.castView(view, R.id.id_groupSetActivity_message_text, "field 'idGroupSetActivityMessageText'");
        // Same forwarding as for idTopLeft; onClick tells the views apart by id, so one method
        // serves all seven clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_groupSetActivity_nickName_text, "field 'idGroupSetActivityNickNameText' and method 'onClick'");
        target.idGroupSetActivityNickNameText = finder.castView(view, R.id.id_groupSetActivity_nickName_text, "field 'idGroupSetActivityNickNameText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_groupSetActivity_history, "field 'idGroupSetActivityHistory' and method 'onClick'");
        target.idGroupSetActivityHistory = finder.castView(view, R.id.id_groupSetActivity_history, "field 'idGroupSetActivityHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_groupSetActivity_clearHistory, "field 'idGroupSetActivityClearHistory' and method 'onClick'");
        target.idGroupSetActivityClearHistory = finder.castView(view, R.id.id_groupSetActivity_clearHistory, "field 'idGroupSetActivityClearHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two switches, the grid view and the title views are stored only; their listeners or
        // contents are set by the activity's own code.
        view = finder.findRequiredView(source, R.id.id_groupSetActivity_Top_btn, "field 'idGroupSetActivityTopBtn'");
        target.idGroupSetActivityTopBtn = finder.castView(view, R.id.id_groupSetActivity_Top_btn, "field 'idGroupSetActivityTopBtn'");
        view = finder.findRequiredView(source, R.id.id_groupSetActivity_noMessage, "field 'idGroupSetActivityNoMessage'");
        target.idGroupSetActivityNoMessage = finder.castView(view, R.id.id_groupSetActivity_noMessage, "field 'idGroupSetActivityNoMessage'");
        view = finder.findRequiredView(source, R.id.id_groupSetActivity_qun_img, "field 'idGroupSetActivityQunImg' and method 'onClick'");
        target.idGroupSetActivityQunImg = finder.castView(view, R.id.id_groupSetActivity_qun_img, "field 'idGroupSetActivityQunImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_groupSetActivity_add_people_ll, "field 'idGroupSetActivityAddPeopleLl' and method 'onClick'");
        target.idGroupSetActivityAddPeopleLl = finder.castView(view, R.id.id_groupSetActivity_add_people_ll, "field 'idGroupSetActivityAddPeopleLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Setting every field to null drops the target's references to these views; the click
        // listeners added in bind stay on the views themselves and still call onClick if a view is
        // clicked later.
        target.idTopTitle = null;
        target.idTopBack = null;
        target.idTopLeft = null;
        target.idGroupSetActivityPeopleCountText = null;
        target.idGroupSetActivityPeopleGridview = null;
        target.idGroupSetActivityMessageText = null;
        target.idGroupSetActivityNickNameText = null;
        target.idGroupSetActivityHistory = null;
        target.idGroupSetActivityClearHistory = null;
        target.idGroupSetActivityTopBtn = null;
        target.idGroupSetActivityNoMessage = null;
        target.idGroupSetActivityQunImg = null;
        target.idGroupSetActivityAddPeopleLl = null;
    }
}
