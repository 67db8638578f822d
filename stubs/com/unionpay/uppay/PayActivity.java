package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the UnionPay plug-in's payment screen (billing is not rebuilt here). It takes no
 * payment: it finishes at once with the plug-in's answer for an order left unpaid, the extra
 * pay_result "cancel". Only a test may change that answer, by code among the tests.
 */
public class PayActivity extends Activity {

    static String payResult = "cancel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", payResult));
        finish();
    }
}
