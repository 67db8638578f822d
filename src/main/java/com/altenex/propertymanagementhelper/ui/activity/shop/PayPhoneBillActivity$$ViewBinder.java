/*
 * Binds seven views of PayPhoneBillActivity by resource id, casting each to the type of its field,
 * and sets them back to null on unbind. The top-left view and the submit button both get click
 * listeners. Each listener passes the clicked view to the target's single onClick(View), which
 * tells the two apart by id. The point label, the phone-number field and the fee grid are bound as
 * fields only, with no listener. bind must run before the activity touches these fields.
 */
package com.altenex.propertymanagementhelper.ui.activity.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

import tools.MyGridView;

public class PayPhoneBillActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.shop.PayPhoneBillActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup, so each castView call applies to the view
        // found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
        target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
        view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
        target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
        // The description mentions the method because this view also receives a click listener
        // below.
        view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
        target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // The clicked view is passed on so the target can switch on its id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_phonebillActivity_mypoint, "field 'idPhonebillActivityMypoint'");
        target.idPhonebillActivityMypoint = finder.castView(view, R.id.id_phonebillActivity_mypoint, "field 'idPhonebillActivityMypoint'");
        view = finder.findRequiredView(source, R.id.id_phonebillActivity_phonenumber, "field 'idPhonebillActivityPhonenumber'");
        target.idPhonebillActivityPhonenumber = finder.castView(view, R.id.id_phonebillActivity_phonenumber, "field 'idPhonebillActivityPhonenumber'");
        view = finder.findRequiredView(source, R.id.id_phonebillActivity_feeChoose, "field 'idPhonebillActivityFeeChoose'");
        target.idPhonebillActivityFeeChoose = finder.castView(view, R.id.id_phonebillActivity_feeChoose, "field 'idPhonebillActivityFeeChoose'");
        // The submit button shares the same onClick(View) handler as the top-left view.
        view = finder.findRequiredView(source, R.id.id_phonebillActivity_submit, "field 'idPhonebillActivitySubmit' and method 'onClick'");
        target.idPhonebillActivitySubmit = finder.castView(view, R.id.id_phonebillActivity_submit, "field 'idPhonebillActivitySubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // Same forwarding as above; the handler's switch on the view id decides between
                // submitting and closing.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After unbind, every bound field reads null until bind runs again.
        target.idTopTitle = null;
        target.idTopBack = null;
        target.idTopLeft = null;
        target.idPhonebillActivityMypoint = null;
        target.idPhonebillActivityPhonenumber = null;
        target.idPhonebillActivityFeeChoose = null;
        target.idPhonebillActivitySubmit = null;
    }
}
