/*
 * Covers the one-buy draws, order payment, the winner and record screens, the games list, the
 * lottery page and the points tab. Draws live in api().store(). buyAndPay places and settles
 * orders through the same API the app calls, so remaining shares, periods and winners can be set
 * before a screen opens. AlipayPaid is a static switch that decides whether the order screen's
 * payment succeeds. Tests turn it on when needed, and unpaidAgain turns it off after every test.
 */
package com.altenex.propertymanagementhelper;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.AlipayPaid;
import com.altenex.propertymanagementhelper.onebuy.OneBuyDetailActivity;
import com.altenex.propertymanagementhelper.onebuy.OneBuyOrderActivity;
import com.altenex.propertymanagementhelper.onebuy.OneBuyUserListActivity;
import com.altenex.propertymanagementhelper.onebuy.OneBuyWebActivity;
import com.altenex.propertymanagementhelper.ui.activity.MainActivity;
import com.altenex.propertymanagementhelper.ui.activity.PointHelpWebActivity;
import com.altenex.propertymanagementhelper.ui.activity.campaign.GameListActivity;
import com.altenex.propertymanagementhelper.ui.activity.campaign.LuckWheelWebActivity;
import com.altenex.propertymanagementhelper.ui.activity.login.SelectLoginActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.points.MyPointsListActivity;
import com.altenex.propertymanagementhelper.ui.activity.shop.AnnounceActivity;
import com.altenex.propertymanagementhelper.ui.activity.shop.BingoRecordActivity;
import com.altenex.propertymanagementhelper.ui.activity.shop.PartakeDetailsActivity;
import com.altenex.propertymanagementhelper.ui.activity.shop.PartakeRecordActivity;
import com.altenex.propertymanagementhelper.ui.activity.shop.PayPhoneBillActivity;
import com.altenex.propertymanagementhelper.ui.fragment.Campaign;
import com.altenex.propertymanagementhelper.ui.fragment.OneBuyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

import static com.altenex.propertymanagementhelper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** One-buy draws, games, the lottery and the points tab. */
@RunWith(RobolectricTestRunner.class)
public class OneBuyTest {

    @Before
    public void server() {
        api();
        // Put back to 0 before each test so every MainActivity launch starts from the same value.
        MainActivity.FromWhere = 0;
    }

    /**
     * AlipayPaid is static, so it is cleared after each test to keep a paid state out of the next
     * one.
     */
    @After
    public void unpaidAgain() {
        AlipayPaid.set(false);
    }

    /**
     * Finds the draw by product id among the store's draws; an unknown id fails the test with the
     * id as message.
     */
    private static Store.Draw draw(String id) {
        for (Store.Draw d : api().store().draws()) if (d.ProductID.equals(id)) return d;
        throw new AssertionError(id);
    }

    /** The main screen on the tab, and the tab's view. */
    private static View tab(FragmentActivity main, int button, Class<?> type) {
        // The bottom button switches the main screen's tab; fragmentView then returns the view of
        // the fragment of that class.
        click(main.findViewById(button));
        return fragmentView(main, type);
    }

    /** A signed-in user with a default address; its id. */
    private static String withAddress(String token, String phone) {
        // Values are URL-encoded because they go out as form fields with Chinese text; the
        // returned address id is then made the default.
        String id = call("/api/Address/Add", "name=" + encode("赵敏") + "&phone=" + phone + "&province=" + encode("浙江省")
                + "&city=" + encode("宁波市") + "&region=" + encode("鄞州区") + "&address=" + encode("天童路9号"), token);
        call("/api/Address/SetDefault", "id=" + id, token);
        return id;
    }

    /** Shares bought and paid for, as the app and the billing service do; the join. */
    private static void buyAndPay(String token, String address, Store.Draw d, int count) {
        // Orders count shares of the draw's current period with PayType 0 and the given address;
        // the reply is JSON holding OrderID.
        String order = call("/api/One/CreateOneOrder", "PayType=0&ProductID=" + d.ProductID + "&Period=" + d.period
                + "&Num=" + count + "&AddressID=" + address, token);
        // Marking the order paid in the store commits the shares; buying all that remain makes the
        // store move the draw to its next period and record a winner.
        api().store().paid(new com.google.gson.JsonParser().parse(order).getAsJsonObject().get("OrderID").getAsString());
    }

    @Test
    public void oneBuyTabListsTheDrawsAndOpensOne() {
        returningUser("13800000090", "1", "海景花园");
        FragmentActivity main = (FragmentActivity) start(new Intent(context(), MainActivity.class));
        View draws = tab(main, R.id.bottom_cart, OneBuyFragment.class);
        RecyclerView grid = draws.findViewById(R.id.id_one_buy_recycleview);
        // Two draws are expected; the first row is 智能手环, and its join button opens the detail with
        // product id P1.
        waitUntil(() -> grid.getChildCount() == 2);
        assertEquals("智能手环", ((TextView) grid.getChildAt(0).findViewById(R.id.one_buy_tv_name)).getText().toString());
        click(grid.getChildAt(0).findViewById(R.id.one_buy_tv_join));
        Intent open = nextStarted(main, OneBuyDetailActivity.class);
        assertEquals("P1", open.getStringExtra("ID"));
        click(draws.findViewById(R.id.id_one_buy_announce));
        nextStarted(main, AnnounceActivity.class);
    }

    @Test
    public void drawShowsItsSharesItsPageAndItsParticipants() {
        String token = returningUser("13800000091", "1", "海景花园");
        Store.Draw d = draw("P2");
        buyAndPay(token, withAddress(token, "13800000091"), d, 3);
        Activity detail = start(new Intent(context(), OneBuyDetailActivity.class).putExtra("ID", "P2"));
        // The expected text is built from the store's remaining count, so the check holds whatever
        // shares earlier purchases took.
        waitUntil(() -> ("剩余" + api().store().remaining(d) + "人次").equals(text(detail, R.id.one_detail_tv_need)));
        assertEquals("总需200人次", text(detail, R.id.one_detail_tv_total));
        assertEquals("已参加3次", text(detail, R.id.one_detail_tv_join));
        // The draw needs 200 shares and the bar's maximum is taken as 100, so progress is sold
        // shares divided by two in integer division; for example 193 left means 7 sold and
        // progress 3.
        assertEquals((200 - api().store().remaining(d)) / 2, ((android.widget.ProgressBar) detail.findViewById(R.id.one_detail_progressbar)).getProgress());

        click(detail.findViewById(R.id.one_detail_tv_see));
        Activity page = start(nextStarted(detail, OneBuyWebActivity.class));
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The content of the loaded url must contain the product text.
        assertTrue(page(url).contains("IH加热，预约定时"));

        // The more link shows only once participants have loaded.
        waitUntil(() -> detail.findViewById(R.id.one_buy_detail_more).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.one_buy_detail_more));
        Activity people = start(nextStarted(detail, OneBuyUserListActivity.class));
        RecyclerView rows = people.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getChildCount() > 0);

        click(detail.findViewById(R.id.one_detail_btn_join));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // One add, then close; reopening must show 6, so the count survives the close, and the
        // order screen receives that same count.
        click(popup.findViewById(R.id.one_detail_pop_add));
        click(popup.findViewById(R.id.one_detail_pop_close));
        click(detail.findViewById(R.id.one_detail_btn_join));
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("6", text(again, R.id.one_detail_pop_num));
        click(again.findViewById(R.id.one_detail_btn_pay));
        assertEquals(6, nextStarted(detail, OneBuyOrderActivity.class).getIntExtra("count", 0));
    }

    @Test
    public void participantsPastTheFirstPageAreAddedBelowThoseShown() {
        String token = returningUser("13800000137", "1", "海景花园");
        String address = withAddress(token, "13800000137");
        Store.Draw d = draw("P2");
        // Eleven single-share orders make eleven participant rows, one more than the ten the test
        // expects on the first page.
        for (int i = 0; i < 11; i++) buyAndPay(token, address, d, 1);
        Activity people = start(new Intent(context(), OneBuyUserListActivity.class)
                .putExtra("tag", 0).putExtra("Period", d.period).putExtra("ID", "P2"));
        RecyclerView rows = people.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        // Scrolling near the end loads the next page, which must be appended so the adapter holds
        // more than ten rows.
        rows.smoothScrollToPosition(9);
        waitUntil(() -> rows.getAdapter().getItemCount() > 10);
    }

    @Test
    public void sharesAreOrderedPaidAndTheLastOneDrawsAWinner() {
        String token = returningUser("13800000092", "1", "海景花园");
        Store.User user = api().store().userOfToken(token);
        String address = withAddress(token, "13800000092");
        Store.Draw d = draw("P1");
        // With fewer than ten left, all are bought so the draw rolls to a fresh period of ten, and
        // five more then leave five; for example 3 left means 3 bought, then 10 − 5 = 5.
        if (api().store().remaining(d) < 10) buyAndPay(token, address, d, api().store().remaining(d));
        buyAndPay(token, address, d, 5);
        int period = d.period;

        Activity detail = start(new Intent(context(), OneBuyDetailActivity.class).putExtra("ID", "P1"));
        waitUntil(() -> "剩余5人次".equals(text(detail, R.id.one_detail_tv_need)));
        click(detail.findViewById(R.id.one_detail_btn_join));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.one_detail_pop_add));
        // Adding above the five that remain toasts "库存不足" and keeps the count at 5.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        click(popup.getContentView().findViewById(R.id.one_detail_btn_pay));
        Intent ordering = nextStarted(detail, OneBuyOrderActivity.class);
        assertEquals(5, ordering.getIntExtra("count", 0));

        Activity order = start(ordering);
        waitUntil(() -> "赵敏".equals(text(order, R.id.id_rechangegoodsactivity_postage_name)));
        click(order.findViewById(R.id.one_order_btn_pay));
        // With AlipayPaid false, payment fails and no share is sold.
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, api().store().remaining(d));

        AlipayPaid.set(true);
        click(order.findViewById(R.id.one_order_btn_pay));
        waitUntil(order::isFinishing);
        // A successful payment only finishes the order screen; the test settles the newest join
        // itself, which sells the last five shares, starts the next period and makes this user the
        // winner.
        Store.Join paid = api().store().joins.get(api().store().joins.size() - 1);
        api().store().paid(paid.OrderID);
        assertEquals(period + 1, d.period);
        assertEquals(user.id, d.winners.get(d.winners.size() - 1).userId);
        // Hands the order screen's result back to the detail screen, which must then show the new
        // period's full 10 shares.
        shadowOf(detail).receiveResult(ordering, shadowOf(order).getResultCode(), null);
        waitUntil(() -> "剩余10人次".equals(text(detail, R.id.one_detail_tv_need)));
    }

    @Test
    public void latestWinnersAndMyRecordsShowTheDraw() {
        String token = returningUser("13800000093", "1", "海景花园");
        Store.User user = api().store().userOfToken(token);
        Store.Draw d = draw("P1");
        // Buys every remaining share so the draw ends with this user as the latest winner; lucky
        // is the number stored for that winner.
        buyAndPay(token, withAddress(token, "13800000093"), d, api().store().remaining(d));
        String lucky = d.luckyNumbers.get(d.winners.get(d.winners.size() - 1));

        Activity announce = start(new Intent(context(), AnnounceActivity.class));
        RecyclerView winners = announce.findViewById(R.id.id_announce_list);
        waitUntil(() -> winners.getChildCount() > 0);
        // The newest announcement comes first and shows that winning number.
        assertEquals(lucky, ((TextView) winners.getChildAt(0).findViewById(R.id.item_announce_bingo_number)).getText().toString());

        Activity records = start(new Intent(context(), PartakeRecordActivity.class));
        RecyclerView mine = records.findViewById(R.id.id_partake_record_list);
        waitUntil(() -> mine.getChildCount() == 1);
        // The record row's bingo field shows the winner's nickname.
        assertEquals(user.nickName, ((TextView) mine.getChildAt(0).findViewById(R.id.item_record_bingo)).getText().toString());
        click(mine.getChildAt(0));
        Activity numbers = start(nextStarted(records, PartakeDetailsActivity.class));
        waitUntil(() -> text(numbers, R.id.partake_details_my_numbers).contains(lucky));

        click(records.findViewById(R.id.id_top_right));
        Activity wins = start(nextStarted(records, BingoRecordActivity.class));
        RecyclerView won = wins.findViewById(R.id.id_bingo_record_list);
        waitUntil(() -> won.getChildCount() == 1);
        click(won.getChildAt(0).findViewById(R.id.item_record_btn));
        assertEquals("P1", nextStarted(wins, OneBuyDetailActivity.class).getStringExtra("ID"));
    }

    @Test
    public void gamesOpenInTheBrowserAndTheLotteryPageKnowsTheUser() {
        String token = returningUser("13800000094", "1", "海景花园");
        Store.User user = api().store().userOfToken(token);
        Activity games = start(new Intent(context(), GameListActivity.class));
        RecyclerView rows = games.findViewById(R.id.id_gameactivity_list);
        waitUntil(() -> rows.getChildCount() == 2);
        click(rows.getChildAt(1).findViewById(R.id.id_item_gamelist_play));
        Intent browser = nextStarted(games);
        // Play opens the game url in a browser through ACTION_VIEW and reports the play; the store
        // logs each play with the user id first.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://games.example/sudoku", browser.getDataString());
        waitUntil(() -> !api().store().gamePlays.isEmpty() && api().store().gamePlays.get(api().store().gamePlays.size() - 1)[0].equals(user.id));

        Activity lottery = start(new Intent(context(), LuckWheelWebActivity.class));
        String url = shadowOf((WebView) lottery.findViewById(R.id.id_luckwheelwebactivity_web)).getLastLoadedUrl();
        // The lottery page receives the session token as a query parameter, and its content shows
        // the user's 100 points.
        assertEquals("http://app.example/html/Lottery.html?token=" + token, url);
        assertTrue(page(url).contains("您当前有 100 积分"));
    }

    @Test
    public void pointsTabShowsTheBalanceAndLeadsToItsScreens() {
        // A guest first: tapping the lottery sends them to sign-in.
        returningUser(null, "1", "海景花园");
        FragmentActivity guest = (FragmentActivity) start(new Intent(context(), MainActivity.class));
        View tab = tab(guest, R.id.bottom_campaign, Campaign.class);
        click(tab.findViewById(R.id.id_campaign_lottery_layout));
        assertEquals(SelectLoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());

        returningUser("13800000095", "1", "海景花园");
        // Put back to 0 before the second launch, as at the start of each test.
        MainActivity.FromWhere = 0;
        FragmentActivity main = (FragmentActivity) start(new Intent(context(), MainActivity.class));
        // The points balance is fetched after launch and kept in user_info as a float before the
        // tab is opened.
        waitUntil(() -> context().getSharedPreferences("user_info", 0).getFloat("MyPoints", 0) == 100f);
        View points = tab(main, R.id.bottom_campaign, Campaign.class);
        waitUntil(() -> "100".equals(((TextView) points.findViewById(R.id.id_campaign_point)).getText().toString()));
        // routes and screens are paired by index; each tap must start the matching activity.
        int[] routes = {R.id.id_campaign_gift, R.id.id_campaign_pointdetail, R.id.id_campaign_lottery_layout, R.id.id_campaign_game_layout, R.id.id_top_right};
        Class<?>[] screens = {PayPhoneBillActivity.class, MyPointsListActivity.class, LuckWheelWebActivity.class, GameListActivity.class, PointHelpWebActivity.class};
        for (int i = 0; i < routes.length; i++) {
            click(points.findViewById(routes[i]));
            nextStarted(main, screens[i]);
        }
    }
}
