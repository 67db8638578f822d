/*
 * Robolectric tests for the fee flows: paying this year's remaining months and next year, a
 * payment left unpaid, arrears, and a house already paid up. payFor signs in, adds a room and taps
 * pay on the house list. Which screen the returned intent opens depends on the room, and the tests
 * assert it. Screens are built with Robolectric.buildActivity().setup(), and outcomes are read
 * from the Store's rooms and payments.
 */
package com.altenex.propertymanagementhelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.ui.activity.home.payment.PayArrears2Activity;
import com.altenex.propertymanagementhelper.ui.activity.home.payment.PayFeeHouse2Activity;
import com.altenex.propertymanagementhelper.ui.activity.home.payment.PaymentHouseListActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.payment.PaymentIsFinishActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.payment.ToPaymentActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.payment.MyPaymentsListActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.payment.PaymentDetailActivity;
import com.unionpay.uppay.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import standin.Store;

import static com.altenex.propertymanagementhelper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Paying the property fee, arrears, a paid-up house and the payments made. */
@RunWith(RobolectricTestRunner.class)
public class FeeTest {

    /**
     * Set by payFor to the signed-in user, so that tests can change and read its points and
     * payment count.
     */
    private Store.User user;

    @Before
    public void server() {
        api();
    }

    /** A signed-in user with the room on the house list, at the payment screen for it. */
    private Intent payFor(String phone, String room) {
        String token = returningUser(phone, "1", "海景花园");
        user = api().store().userOfToken(token);
        call("/api/House/Add", "id=" + room, token);
        // type 2 opens the house list in its pay-from-list mode. The house added just above is its
        // only row.
        Activity list = Robolectric.buildActivity(PaymentHouseListActivity.class,
                new Intent(context(), PaymentHouseListActivity.class).putExtra("type", 2)).setup().get();
        RecyclerView rows = list.findViewById(R.id.id_myhouse_list);
        waitUntil(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0).findViewById(R.id.id_item_payhouselist_pay));
        return nextStarted(list);
    }

    /**
     * Returns midnight on 1 January of the year yearsFromNow ahead, in local time and whole
     * seconds, the unit that paidTo is compared in. For yearsFromNow = 2 this is the start of the
     * year after next, i.e. the date a room is paid to once the rest of this year and all of next
     * year are paid.
     */
    private static long startOfYear(int yearsFromNow) {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR) + yearsFromNow, Calendar.JANUARY, 1, 0, 0, 0);
        // set() leaves the current milliseconds in place, so they are cleared for an exact match.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /**
     * The tall screen lets the payment detail list attach all of its rows, which the wait on the
     * child count below needs.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void feeForTheMonthsLeftAndNextYearPaidWithPointsShowsInThePayments() {
        Intent fee = payFor("13800000040", "1-1");
        assertEquals(PayFeeHouse2Activity.class.getName(), fee.getComponent().getClassName());
        Activity months = Robolectric.buildActivity(PayFeeHouse2Activity.class, fee).setup().get();
        click(months.findViewById(R.id.id_payfeehouse2activity_payBtn));
        Intent pay = nextStarted(months);
        assertEquals(ToPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // Paying the remaining months and next year is sent on as a prepayment.
        assertTrue(pay.getBooleanExtra("isPrepayment", false));

        // A million points are set both in the Store and in the cached MyPoints preference, so the
        // points-to-money option has enough to draw on.
        user.integration = 1_000_000;
        context().getSharedPreferences("user_info", 0).edit().putFloat("MyPoints", 1_000_000).commit();
        Activity toPay = Robolectric.buildActivity(ToPaymentActivity.class, pay).setup().get();
        click(toPay.findViewById(R.id.id_topayment_pointToMoney_select));
        click(toPay.findViewById(R.id.id_topayment_submit));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // Room 1-1 is paid to the start of the year after next.
        assertEquals(startOfYear(2), api().store().rooms.get("1-1").paidTo);
        assertEquals(1, user.payments);
        // Payment spent some of the points.
        assertTrue(user.integration < 1_000_000);

        Activity history = Robolectric.buildActivity(MyPaymentsListActivity.class).setup().get();
        RecyclerView payments = history.findViewById(R.id.id_mypayment_list);
        waitUntil(() -> payments.getChildCount() == 1);
        click(payments.getChildAt(0));
        Intent detailIntent = nextStarted(history);
        assertEquals(PaymentDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(PaymentDetailActivity.class, detailIntent).setup().get();
        RecyclerView items = detail.findViewById(R.id.id_paymentdetail_detailList);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 2);
        // Waits until every row of the detail list is attached, which the tall screen set above
        // allows.
        waitUntil(() -> items.getChildCount() == items.getAdapter().getItemCount());
        assertEquals("浙江省-宁波市-鄞州区-海景花园", text(detail, R.id.id_paymentdetail_houseName));
    }

    /**
     * Submitting with no method only toasts a prompt. With Alipay the payment fails, leaving the
     * room's paid-to date as it was and an unpaid order with a price.
     */
    @Test
    public void feeLeftUnpaidByAlipayStaysOwed() {
        Intent fee = payFor("13800000041", "1-2");
        Activity months = Robolectric.buildActivity(PayFeeHouse2Activity.class, fee).setup().get();
        click(months.findViewById(R.id.id_payfeehouse2activity_payBtn));
        Activity toPay = Robolectric.buildActivity(ToPaymentActivity.class, nextStarted(months)).setup().get();
        click(toPay.findViewById(R.id.id_topayment_submit));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        click(toPay.findViewById(R.id.id_topayment_iv_alipay_select));
        long owed = api().store().rooms.get("1-2").paidTo;
        click(toPay.findViewById(R.id.id_topayment_submit));
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(owed, api().store().rooms.get("1-2").paidTo);
        // The order created by this attempt is the last one in the Store's payments list.
        Store.Payment order = api().store().payments.get(api().store().payments.size() - 1);
        assertFalse(order.paid);
        assertTrue(order.price > 0);
    }

    /**
     * Room 1-8 owes arrears. Paying them opens the UnionPay screen for a result; handing that
     * result back shows a cancel message, and the order stays unpaid.
     */
    @Test
    public void arrearsArePaidThroughUnionPayWhichLeavesThemUnpaid() {
        Intent arrears = payFor("13800000042", "1-8");
        assertEquals(PayArrears2Activity.class.getName(), arrears.getComponent().getClassName());
        Activity owe = Robolectric.buildActivity(PayArrears2Activity.class, arrears).setup().get();
        click(owe.findViewById(R.id.id_payarrears2activity_payBtn));
        Intent pay = nextStarted(owe);
        // The boolean "type" extra marks this payment as arrears.
        assertTrue(pay.getBooleanExtra("type", false));

        Activity toPay = Robolectric.buildActivity(ToPaymentActivity.class, pay).setup().get();
        click(toPay.findViewById(R.id.id_topayment_iv_unionpay_select));
        click(toPay.findViewById(R.id.id_topayment_submit));
        final org.robolectric.shadows.ShadowActivity.IntentForResult[] plugin = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult removes each entry it returns, so any earlier entry is
        // skipped while polling for the UnionPay screen.
        waitUntil(() -> (plugin[0] = shadowOf(toPay).getNextStartedActivityForResult()) != null
                && PayActivity.class.getName().equals(plugin[0].intent.getComponent().getClassName()));
        Store.Payment order = api().store().payments.get(api().store().payments.size() - 1);
        assertTrue(order.arrears);
        // The order total matches the money string passed to the payment screen, to within a cent.
        assertEquals(Double.parseDouble(pay.getStringExtra("money")), order.totalPrice, 0.01);

        Activity unionPay = Robolectric.buildActivity(PayActivity.class, plugin[0].intent).setup().get();
        // UnionPay's result is handed back by hand, since the test built that screen itself.
        shadowOf(toPay).receiveResult(plugin[0].intent, shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("用户取消了支付", shadowOf(result).getMessage().toString());
        assertFalse(order.paid);
        // The room is still paid to a date before the start of this year.
        assertTrue(api().store().rooms.get("1-8").paidTo < startOfYear(0));
    }

    /**
     * Room 1-9 opens the paid-up screen, which shows December of the current year as the month the
     * room is paid to.
     */
    @Test
    public void paidUpHouseShowsTheMonthItIsPaidTo() {
        Intent finished = payFor("13800000043", "1-9");
        assertEquals(PaymentIsFinishActivity.class.getName(), finished.getComponent().getClassName());
        Activity done = Robolectric.buildActivity(PaymentIsFinishActivity.class, finished).setup().get();
        TextView time = done.findViewById(R.id.id_paymentIsFinish_time);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        waitUntil(() -> time.getText().toString().contains(year + "年12月"));
    }
}
