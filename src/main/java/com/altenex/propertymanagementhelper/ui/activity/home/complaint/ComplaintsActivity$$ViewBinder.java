/*
 * Wires the complaint screen's layout to a ComplaintsActivity. bind looks up each required view by
 * resource id in the source, casts it to the type of the matching field on the target and stores
 * it, and gives ten of those views click listeners that all forward to the one target.onClick.
 * unbind sets the same twenty fields back to null. Because every lookup is required, bind must run
 * only after the layout has been inflated into the source.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.complaint;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

import tools.recorder.AudioRecorderButton;

/**
 * Generic over T so the same binder serves ComplaintsActivity and its subclasses; fields are
 * assigned directly, so they must not be private.
 */
public class ComplaintsActivity$$ViewBinder<T extends ComplaintsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder decides how views are looked up inside source, the root being searched. The single
     * local view is reused for each lookup in turn.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the given field description when the id is
        // missing from the layout, and castView does the same when the view has the wrong type. A
        // layout change that drops or retypes a view therefore fails here, at bind time, rather
        // than later as a null or cast error.
        view = (View) finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
        target.idTopTitle = (TextView) finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
        view = (View) finder.findRequiredView(source, R.id.id_top_rightText, "field 'idTopTightText'");
        target.idTopTightText = (TextView) finder.castView(view, R.id.id_top_rightText, "field 'idTopTightText'");
        view = (View) finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
        target.idTopBack = (ImageButton) finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
        // The description names both the field and onClick because this view is used twice: it is
        // stored in idTopLeft and also given a click listener.
        view = (View) finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
        target.idTopLeft = (LinearLayout) finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
        // DebouncingOnClickListener shares one enabled flag across all its instances: a click on
        // any bound view disables the rest until a posted task re-enables them, so rapid repeat
        // taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view itself is passed on, so onClick tells the ten sources apart by
                // its id.
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_top_rightImg, "field 'idTopRightImg'");
        target.idTopRightImg = (ImageView) finder.castView(view, R.id.id_top_rightImg, "field 'idTopRightImg'");
        view = (View) finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
        target.idTopRight = (LinearLayout) finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The header container and the title, text and image above are stored only; they get no
        // listener.
        view = (View) finder.findRequiredView(source, R.id.id_top_Rlayout, "field 'idTopRlayout'");
        target.idTopRlayout = (RelativeLayout) finder.castView(view, R.id.id_top_Rlayout, "field 'idTopRlayout'");
        // The name and phone inputs get no listener; the activity reads their text when it
        // submits.
        view = (View) finder.findRequiredView(source, R.id.id_complainactivity_name, "field 'idComplainactivityName'");
        target.idComplainactivityName = (EditText) finder.castView(view, R.id.id_complainactivity_name, "field 'idComplainactivityName'");
        view = (View) finder.findRequiredView(source, R.id.id_complainactivity_phone, "field 'idComplainactivityPhone'");
        target.idComplainactivityPhone = (EditText) finder.castView(view, R.id.id_complainactivity_phone, "field 'idComplainactivityPhone'");
        // The address line, the three photo slots, the add-photo image, submit, play-sound and the
        // row container all go to the same onClick. There the address line and the row container
        // both open the house picker.
        view = (View) finder.findRequiredView(source, R.id.id_complainactivity_address, "field 'idComplainactivityAddress' and method 'onClick'");
        target.idComplainactivityAddress = (TextView) finder.castView(view, R.id.id_complainactivity_address, "field 'idComplainactivityAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_complainactivity_img_1, "field 'idComplainactivityImg1' and method 'onClick'");
        target.idComplainactivityImg1 = (ImageView) finder.castView(view, R.id.id_complainactivity_img_1, "field 'idComplainactivityImg1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_complainactivity_img_2, "field 'idComplainactivityImg2' and method 'onClick'");
        target.idComplainactivityImg2 = (ImageView) finder.castView(view, R.id.id_complainactivity_img_2, "field 'idComplainactivityImg2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_complainactivity_img_3, "field 'idComplainactivityImg3' and method 'onClick'");
        target.idComplainactivityImg3 = (ImageView) finder.castView(view, R.id.id_complainactivity_img_3, "field 'idComplainactivityImg3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_complainactivity_img_add, "field 'idComplainactivityImgAdd' and method 'onClick'");
        target.idComplainactivityImgAdd = (ImageView) finder.castView(view, R.id.id_complainactivity_img_add, "field 'idComplainactivityImgAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The complaint text box is stored only; the activity attaches its own text watcher to it
        // later.
        view = (View) finder.findRequiredView(source, R.id.id_complainactivity_text, "field 'idComplainactivityText'");
        target.idComplainactivityText = (EditText) finder.castView(view, R.id.id_complainactivity_text, "field 'idComplainactivityText'");
        // The view at this id must be an AudioRecorderButton. The activity sets its callbacks
        // itself, so no click listener is attached here.
        view = (View) finder.findRequiredView(source, R.id.id_complainactivity_voice_btn, "field 'idComplainactivityVoiceBtn'");
        target.idComplainactivityVoiceBtn = (AudioRecorderButton) finder.castView(view, R.id.id_complainactivity_voice_btn, "field 'idComplainactivityVoiceBtn'");
        // Submit starts the staged upload and post in the activity's onClick.
        view = (View) finder.findRequiredView(source, R.id.id_complainactivity_submit, "field 'idComplainactivitySubmit' and method 'onClick'");
        target.idComplainactivitySubmit = (Button) finder.castView(view, R.id.id_complainactivity_submit, "field 'idComplainactivitySubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Despite the field name, the activity uses this button to delete the current recording.
        view = (View) finder.findRequiredView(source, R.id.id_complainactivity_playsound, "field 'idComplainactivityPlaySound' and method 'onClick'");
        target.idComplainactivityPlaySound = (ImageButton) finder.castView(view, R.id.id_complainactivity_playsound, "field 'idComplainactivityPlaySound'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_complainactivity_ll, "field 'idComplainactivityLL' and method 'onClick'");
        target.idComplainactivityLL = (LinearLayout) finder.castView(view, R.id.id_complainactivity_ll, "field 'idComplainactivityLL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last view bound, the label where the activity writes the rounded recording length.
        view = (View) finder.findRequiredView(source, R.id.id_complainactivity_time, "field 'idComplainactivityTime'");
        target.idComplainactivityTime = (TextView) finder.castView(view, R.id.id_complainactivity_time, "field 'idComplainactivityTime'");
    }

    /**
     * Sets every field bound above back to null so the target drops its view references. The click
     * listeners set on the views are not removed here.
     */
    @Override public void unbind(T target) {
        target.idTopTitle = null;
        target.idTopTightText = null;
        target.idTopBack = null;
        target.idTopLeft = null;
        target.idTopRightImg = null;
        target.idTopRight = null;
        target.idTopRlayout = null;
        target.idComplainactivityName = null;
        target.idComplainactivityPhone = null;
        target.idComplainactivityAddress = null;
        target.idComplainactivityImg1 = null;
        target.idComplainactivityImg2 = null;
        target.idComplainactivityImg3 = null;
        target.idComplainactivityImgAdd = null;
        target.idComplainactivityText = null;
        target.idComplainactivityVoiceBtn = null;
        target.idComplainactivitySubmit = null;
        target.idComplainactivityPlaySound = null;
        target.idComplainactivityLL = null;
        target.idComplainactivityTime = null;
    }
}
