/*
 * Connects the complaint detail activity's layout to its fields and click handler through
 * ButterKnife. bind resolves each view by resource id from the finder's source, casts it to the
 * field's declared type and stores it on the target. Three of those views also get a debounced
 * listener that routes clicks into target.onClick. unbind sets the same eighteen fields back to
 * null, so bind has to run before any of them are used.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.complaint;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

import tools.MyGridView;
import tools.MyListView;
import tools.MyRatingBar;

/**
 * The type parameter lets the same binder serve the activity or any subclass of it, because only
 * fields and onClick declared on the activity are touched.
 */
public class MyComplainsDetail2Activity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.myself.complaint.MyComplainsDetail2Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the quoted field when the id is absent from
     * source, so a layout missing any of these eighteen ids stops binding at that point. Fields
     * assigned earlier stay set and later ones stay null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView checks the found view against the field's type and reports the same field
        // description if it does not match, for example if the layout uses a Button where a
        // TextView is expected.
        view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
        target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
        view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
        target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
        view = finder.findRequiredView(source, R.id.id_myRepairsDetail2Activity_voice_layout, "field 'idMyRepairsDetail2ActivityVoiceLayout'");
        target.idMyRepairsDetail2ActivityVoiceLayout = finder.castView(view, R.id.id_myRepairsDetail2Activity_voice_layout, "field 'idMyRepairsDetail2ActivityVoiceLayout'");
        view = finder.findRequiredView(source, R.id.id_myRepairsDetail2Activity_evaLayout, "field 'idMyRepairsDetail2ActivityEvaLayout'");
        target.idMyRepairsDetail2ActivityEvaLayout = finder.castView(view, R.id.id_myRepairsDetail2Activity_evaLayout, "field 'idMyRepairsDetail2ActivityEvaLayout'");
        // The description mentions both the field and onClick because this view is used for both.
        // One lookup serves the assignment and the listener below.
        view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
        target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
        // ButterKnife's debouncing listener drops a second click arriving before the first has
        // been handled, shared across all such listeners. A quick double tap on the voice button
        // therefore cannot toggle playback twice.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    // Every debounced listener forwards the clicked view itself, and the
                    // activity's onClick tells the three sources apart by view id.
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.id_myRepairsDetail2Activity_name, "field 'idMyRepairsDetail2ActivityName'");
        target.idMyRepairsDetail2ActivityName = finder.castView(view, R.id.id_myRepairsDetail2Activity_name, "field 'idMyRepairsDetail2ActivityName'");
        view = finder.findRequiredView(source, R.id.id_item_myRepairsDetail2Activity_address, "field 'idItemMyRepairsDetail2ActivityAddress'");
        target.idItemMyRepairsDetail2ActivityAddress = finder.castView(view, R.id.id_item_myRepairsDetail2Activity_address, "field 'idItemMyRepairsDetail2ActivityAddress'");
        view = finder.findRequiredView(source, R.id.id_myRepairsDetail2Activity_time, "field 'idMyRepairsDetail2ActivityTime'");
        target.idMyRepairsDetail2ActivityTime = finder.castView(view, R.id.id_myRepairsDetail2Activity_time, "field 'idMyRepairsDetail2ActivityTime'");
        view = finder.findRequiredView(source, R.id.id_myRepairsDetail2Activity_content, "field 'idMyRepairsDetail2ActivityContent'");
        target.idMyRepairsDetail2ActivityContent = finder.castView(view, R.id.id_myRepairsDetail2Activity_content, "field 'idMyRepairsDetail2ActivityContent'");
        view = finder.findRequiredView(source, R.id.id_myRepairsDetail2Activity_photoGrid, "field 'idMyRepairsDetail2ActivityPhotoGrid'");
        target.idMyRepairsDetail2ActivityPhotoGrid = finder.castView(view, R.id.id_myRepairsDetail2Activity_photoGrid, "field 'idMyRepairsDetail2ActivityPhotoGrid'");
        view = finder.findRequiredView(source, R.id.id_myRepairsDetail2Activity_voice_btn, "field 'idMyRepairsDetail2ActivityVoiceBtn' and method 'onClick'");
        target.idMyRepairsDetail2ActivityVoiceBtn = finder.castView(view, R.id.id_myRepairsDetail2Activity_voice_btn, "field 'idMyRepairsDetail2ActivityVoiceBtn'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.id_myRepairsDetail2Activity_LastStatus, "field 'idMyRepairsDetail2ActivityLastStatus'");
        target.idMyRepairsDetail2ActivityLastStatus = finder.castView(view, R.id.id_myRepairsDetail2Activity_LastStatus, "field 'idMyRepairsDetail2ActivityLastStatus'");
        view = finder.findRequiredView(source, R.id.id_myRepairsDetail2Activity_statusList, "field 'idMyRepairsDetail2ActivityStatusList'");
        target.idMyRepairsDetail2ActivityStatusList = finder.castView(view, R.id.id_myRepairsDetail2Activity_statusList, "field 'idMyRepairsDetail2ActivityStatusList'");
        view = finder.findRequiredView(source, R.id.id_myRepairsDetail2Activity_ratingbar, "field 'idMyRepairsDetail2ActivityRatingbar'");
        target.idMyRepairsDetail2ActivityRatingbar = finder.castView(view, R.id.id_myRepairsDetail2Activity_ratingbar, "field 'idMyRepairsDetail2ActivityRatingbar'");
        view = finder.findRequiredView(source, R.id.id_myRepairsDetail2Activity_evatext, "field 'idMyRepairsDetail2ActivityEvatext'");
        target.idMyRepairsDetail2ActivityEvatext = finder.castView(view, R.id.id_myRepairsDetail2Activity_evatext, "field 'idMyRepairsDetail2ActivityEvatext'");
        view = finder.findRequiredView(source, R.id.id_myRepairsDetail2Activity_voice_time, "field 'idMyRepairsDetail2ActivityVoiceTime'");
        target.idMyRepairsDetail2ActivityVoiceTime = finder.castView(view, R.id.id_myRepairsDetail2Activity_voice_time, "field 'idMyRepairsDetail2ActivityVoiceTime'");
        view = finder.findRequiredView(source, R.id.id_myRepairsDetail2Activity_voice_anim, "field 'idMyRepairsDetail2ActivityVoiceAnim'");
        // No castView here because the field is declared as a plain View, so any view type in the
        // layout is accepted.
        target.idMyRepairsDetail2ActivityVoiceAnim = view;
        view = finder.findRequiredView(source, R.id.id_myRepairsDetail2Activity_click, "field 'idMyRepairsDetail2ActivityClick' and method 'onClick'");
        target.idMyRepairsDetail2ActivityClick = finder.castView(view, R.id.id_myRepairsDetail2Activity_click, "field 'idMyRepairsDetail2ActivityClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
    }

    /**
     * Clears exactly the fields bind assigned. Any activity code touching them after unbind sees
     * null.
     */
    @Override public void unbind(T target) {
        target.idTopTitle = null;
        target.idTopBack = null;
        target.idMyRepairsDetail2ActivityVoiceLayout = null;
        target.idMyRepairsDetail2ActivityEvaLayout = null;
        target.idTopLeft = null;
        target.idMyRepairsDetail2ActivityName = null;
        target.idItemMyRepairsDetail2ActivityAddress = null;
        target.idMyRepairsDetail2ActivityTime = null;
        target.idMyRepairsDetail2ActivityContent = null;
        target.idMyRepairsDetail2ActivityPhotoGrid = null;
        target.idMyRepairsDetail2ActivityVoiceBtn = null;
        target.idMyRepairsDetail2ActivityLastStatus = null;
        target.idMyRepairsDetail2ActivityStatusList = null;
        target.idMyRepairsDetail2ActivityRatingbar = null;
        target.idMyRepairsDetail2ActivityEvatext = null;
        target.idMyRepairsDetail2ActivityVoiceTime = null;
        target.idMyRepairsDetail2ActivityVoiceAnim = null;
        target.idMyRepairsDetail2ActivityClick = null;
    }
}
