/*
 * Drives the points mall, goods detail and exchange screens, the delivery address book, phone
 * credit and the order list under Robolectric. Each test checks both the screens and the
 * api().store() records behind them. Tests set up users, addresses and orders through call, then
 * walk the screens and hand results between activities by hand with receiveResult. mall opens the
 * main screen on its mall tab, withDefaultAddress gives a user a default address, orderList
 * fetches one page of the order pager, and order finds a user's order of one goods id. The order
 * Status values checked are 0 for unpaid, 2 for goods paid fully by points, and 4 for exchanged
 * phone credit and for received goods.
 */
package com.altenex.propertymanagementhelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.ui.activity.MainActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.deliveryaddress.AddPostageAdresActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.deliveryaddress.EditPostageAdresActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.deliveryaddress.PostageAddressActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.orders.OrdersActivity;
import com.altenex.propertymanagementhelper.ui.activity.shop.GoodsDetailActivity;
import com.altenex.propertymanagementhelper.ui.activity.shop.GoodsListActivity;
import com.altenex.propertymanagementhelper.ui.activity.shop.PayPhoneBillActivity;
import com.altenex.propertymanagementhelper.ui.activity.shop.RechangeGoodsActivity;
import com.altenex.propertymanagementhelper.ui.activity.shop.RechangeGoodsPostageListActivity;
import com.altenex.propertymanagementhelper.ui.activity.shop.SearchGoodsListActivity;
import com.altenex.propertymanagementhelper.ui.fragment.Home;
import com.altenex.propertymanagementhelper.ui.fragment.Shop;
import com.bigkoo.convenientbanner.ConvenientBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

import static com.altenex.propertymanagementhelper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The points mall, exchanging goods, delivery addresses, phone credit and orders. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void server() {
        api();
        // FromWhere is a static field, so it is reset before each test and one test's value does
        // not carry into the next.
        MainActivity.FromWhere = 0;
    }

    /** The main screen on its mall tab, once it lists the goods. */
    private static FragmentActivity mall() {
        FragmentActivity main = (FragmentActivity) start(new Intent(context(), MainActivity.class));
        // The bottom_kind tab switches to the mall; the helper returns only once the mall lists
        // its four goods.
        click(main.findViewById(R.id.bottom_kind));
        ListView goods = fragmentView(main, Shop.class).findViewById(R.id.id_shopfragment_goodslist);
        waitUntil(() -> goods.getChildCount() == 4);
        return main;
    }

    /** A user who has the address as the default one. */
    private static String withDefaultAddress(String phone) {
        String token = returningUser(phone, "1", "海景花园");
        // call returns the new address id, which SetDefault then takes.
        String id = call("/api/Address/Add", "name=" + encode("张伟") + "&phone=" + phone + "&province=" + encode("浙江省")
                + "&city=" + encode("宁波市") + "&region=" + encode("鄞州区") + "&address=" + encode("天童路1号"), token);
        call("/api/Address/SetDefault", "id=" + id, token);
        return token;
    }

    /** The order list of the tab, once its page shows. */
    private static RecyclerView orderList(ViewPager pages, int tab) {
        // instantiateItem returns the page's fragment, whose view exists only once the pager has
        // built it, hence the wait.
        Fragment page = (Fragment) pages.getAdapter().instantiateItem(pages, tab);
        waitUntil(() -> page.getView() != null);
        return page.getView().findViewById(R.id.id_orderfragment_list);
    }

    /** The user's order of the goods item. */
    private static Store.Order order(Store.User user, String goodsId) {
        // Gives the first match in store order, or null when the user has no order of that goods
        // id.
        for (Store.Order o : api().store().orders) if (o.userId.equals(user.id) && goodsId.equals(o.ProductID)) return o;
        return null;
    }

    @Test
    public void mallListsGoodsByCategoryAndSortOrderAndFindsThemByName() {
        returningUser(null, "1", "海景花园");
        FragmentActivity main = mall();
        click(fragmentView(main, Shop.class).findViewById(R.id.id_shopfragment_life));
        Activity list = start(nextStarted(main, GoodsListActivity.class));
        ViewGroup menu = list.findViewById(R.id.id_goodslistactivity_dropmenu);
        // The drop-down menu's first child holds the tabs and its second the panes: the content
        // pane first, then one list for each tab.
        ViewGroup tabs = (ViewGroup) menu.getChildAt(0);
        ViewGroup panes = (ViewGroup) menu.getChildAt(1);
        waitUntil(() -> panes.getChildCount() == 3);
        ViewGroup refresh = (ViewGroup) panes.getChildAt(0);
        // The goods list is the last child of the content pane's refresh layout.
        RecyclerView goods = (RecyclerView) refresh.getChildAt(refresh.getChildCount() - 1);
        waitUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 4);

        click(tabs.getChildAt(0));
        // Filtering to 食品饮料 and sorting 积分从高到低 leaves two goods, with the rice first and the water
        // second.
        clickRow((ListView) panes.getChildAt(1), "食品饮料");
        click(tabs.getChildAt(1));
        clickRow((ListView) panes.getChildAt(2), "积分从高到低");
        waitUntil(() -> goods.getAdapter().getItemCount() == 2 && "五常有机大米 5kg".equals(text(goods.getChildAt(0), R.id.id_item_goodslist_title)));
        assertEquals("矿泉水 24瓶", text(goods.getChildAt(1), R.id.id_item_goodslist_title));

        click(fragmentView(main, Shop.class).findViewById(R.id.id_shop_top_title_layout));
        Activity search = start(nextStarted(main, SearchGoodsListActivity.class));
        click(search.findViewById(R.id.rl_search_txt));
        // An empty keyword is refused with a toast before any search runs.
        assertEquals("请输入关键词在进行搜索", ShadowToast.getTextOfLatestToast());
        type(search, R.id.et_search, "大米");
        click(search.findViewById(R.id.rl_search_txt));
        RecyclerView found = search.findViewById(R.id.id_searchgoodslistactivity_list);
        // 大米 matches a single goods item, whose detail title is then checked.
        waitUntil(() -> found.getChildCount() == 1);
        click(found.getChildAt(0));
        Intent detail = nextStarted(search, GoodsDetailActivity.class);
        assertEquals("五常有机大米 5kg", text(start(detail), R.id.id_goodsdetailactivity_title));
    }

    @Test
    public void productBannerOpensTheGoodsWhichAsksSignedOutUsersToLogIn() {
        // With a null phone this user counts as signed out, which the detail's submit below
        // answers with 请先登录.
        returningUser(null, "3", "西溪里");
        FragmentActivity main = (FragmentActivity) start(new Intent(context(), MainActivity.class));
        View home = fragmentView(main, Home.class);
        ViewPager pager = ((ConvenientBanner) home.findViewById(R.id.id_home_convenientBanner)).getViewPager();
        // The banner has three pages; its third page opens the detail of 清风抽纸 24包.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        click((View) pager.getAdapter().instantiateItem(pager, 2));
        Activity detail = start(nextStarted(main, GoodsDetailActivity.class));
        waitUntil(() -> "清风抽纸 24包".equals(text(detail, R.id.id_goodsdetailactivity_title)));
        assertEquals("3层×130抽", text(detail, R.id.id_goodsdetailactivity_norm));
        click(detail.findViewById(R.id.id_goodsdetailactivity_submit));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // Opened directly with type 1 and goods id G4, the detail loads the sold-out water, so the
        // submit refuses.
        Activity soldOut = start(new Intent(context(), GoodsDetailActivity.class).putExtra("type", 1).putExtra("goods_id", "G4"));
        waitUntil(() -> "矿泉水 24瓶".equals(text(soldOut, R.id.id_goodsdetailactivity_title)));
        click(soldOut.findViewById(R.id.id_goodsdetailactivity_submit));
        assertEquals("商品已售罄，请选择其他商品兑换", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsPaidAllByPointsAreOrderedAndTheBalanceFollows() {
        Store.User user = api().store().userOfToken(withDefaultAddress("13800000080"));
        FragmentActivity main = mall();
        // The mall copies the user's 100 points into user_info as MyPoints; the test waits for
        // that before ordering.
        waitUntil(() -> context().getSharedPreferences("user_info", 0).getFloat("MyPoints", 0) == 100f);
        clickRow((ListView) fragmentView(main, Shop.class).findViewById(R.id.id_shopfragment_goodslist), "环保购物袋");
        Activity detail = start(nextStarted(main, GoodsDetailActivity.class));
        click(detail.findViewById(R.id.id_goodsdetailactivity_submit));
        Activity exchange = start(nextStarted(detail, RechangeGoodsActivity.class));
        waitUntil(() -> "张伟".equals(text(exchange, R.id.id_rechangegoodsactivity_postage_name)));
        // Nothing is left to pay, since points cover the bag: the balance drops from 100 to 40
        // below, so the bag took 60 points.
        assertEquals("0.00", text(exchange, R.id.id_rechangegoodsactivity_goods_fee));
        click(exchange.findViewById(R.id.id_rechangegoodsactivity_submit));
        // A fully paid exchange ends in an alert dialog rather than a payment step.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, order(user, "G2").Status);
        assertEquals(40, user.integration);
        // The MyPoints cache follows the server balance down to 40.
        assertEquals(40f, context().getSharedPreferences("user_info", 0).getFloat("MyPoints", 0), 0);
    }

    @Test
    public void goodsLeftToPayByAlipayStayUnpaid() {
        Store.User user = api().store().userOfToken(withDefaultAddress("13800000081"));
        FragmentActivity main = mall();
        waitUntil(() -> context().getSharedPreferences("user_info", 0).getFloat("MyPoints", 0) == 100f);
        clickRow((ListView) fragmentView(main, Shop.class).findViewById(R.id.id_shopfragment_goodslist), "清风抽纸 24包");
        Activity detail = start(nextStarted(main, GoodsDetailActivity.class));
        click(detail.findViewById(R.id.id_goodsdetailactivity_submit));
        Activity exchange = start(nextStarted(detail, RechangeGoodsActivity.class));
        waitUntil(() -> "张伟".equals(text(exchange, R.id.id_rechangegoodsactivity_postage_name)));
        // 7.00 is still owed after points, so the submit needs a payment method.
        assertEquals("7.00", text(exchange, R.id.id_rechangegoodsactivity_goods_fee));
        click(exchange.findViewById(R.id.id_rechangegoodsactivity_submit));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(exchange.findViewById(R.id.id_rechangegoodsactivity_iv_alipay_select));
        click(exchange.findViewById(R.id.id_rechangegoodsactivity_submit));
        // The payment fails here, leaving the order unpaid at status 0 with 7.0 owed and the
        // points untouched at 100.
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Store.Order unpaid = order(user, "G1");
        assertEquals(0, unpaid.Status);
        assertEquals(7.0f, unpaid.Price, 0);
        assertEquals(100, user.integration);
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultDeletedAndPickedForAnOrder() {
        String token = returningUser("13800000082", "1", "海景花园");
        Activity book = start(new Intent(context(), PostageAddressActivity.class).putExtra("type", 1));
        RecyclerView rows = book.findViewById(R.id.id_postaddress_list);
        waitUntil(() -> rows.getAdapter() != null);

        click(book.findViewById(R.id.id_postaddress_addBtn));
        Intent adding = nextStarted(book, AddPostageAdresActivity.class);
        Activity add = start(adding);
        type(add, R.id.id_addpostAdres_name, "李娜");
        // With only a name filled, the form asks for the information to be completed.
        click(add.findViewById(R.id.id_addpostAdres_addBtn));
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        type(add, R.id.id_addpostAdres_phone, "13800000082");
        type(add, R.id.id_addpostAdres_address, "中山西路2号");
        click(add.findViewById(R.id.id_addpostAdres_addBtn));
        // With phone and street but no region, the form stays open and nothing is saved.
        assertFalse(add.isFinishing());
        ((TextView) add.findViewById(R.id.id_addpostAdres_city)).setText("浙江省-宁波市-海曙区");
        click(add.findViewById(R.id.id_addpostAdres_addBtn));
        waitUntil(add::isFinishing);
        // The add screen's result is handed back so the book reloads and shows the new row.
        shadowOf(book).receiveResult(adding, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("浙江省宁波市海曙区中山西路2号", text(rows.getChildAt(0), R.id.id_item_postagelist_address));

        click(rows.getChildAt(0).findViewById(R.id.id_item_postagelist_edit_layout));
        Intent editing = nextStarted(book, EditPostageAdresActivity.class);
        Activity edit = start(editing);
        type(edit, R.id.id_addpostAdres_address, "中山西路8号");
        click(edit.findViewById(R.id.id_addpostAdres_addBtn));
        waitUntil(edit::isFinishing);
        // The newest address in the store is the one just added and edited.
        Store.Address address = api().store().addresses.get(api().store().addresses.size() - 1);
        assertEquals("中山西路8号", address.Address);

        click(rows.getChildAt(0).findViewById(R.id.id_item_postagelist_setdefault_layout));
        // The store flag and the row label both have to change before the test goes on.
        waitUntil(() -> address.IsDefault && "默认地址".equals(text(rows.getChildAt(0), R.id.id_item_postagelist_setdefault_text)));

        // A second address, added through the API, is not the default.
        call("/api/Address/Add", "name=" + encode("王芳") + "&phone=13800000083&province=" + encode("浙江省") + "&city="
                + encode("杭州市") + "&region=" + encode("西湖区") + "&address=" + encode("文三路5号"), token);
        Activity exchange = start(new Intent(context(), RechangeGoodsActivity.class).putExtra("goods_name", "环保购物袋")
                .putExtra("goods_id", "G2").putExtra("goods_price", 60f).putExtra("goods_img", ""));
        // The exchange screen opens on the default address, which is 李娜's.
        waitUntil(() -> "李娜".equals(text(exchange, R.id.id_rechangegoodsactivity_postage_name)));
        click(exchange.findViewById(R.id.id_rechangegoodsactivity_postage_select_layout));
        Intent picking = nextStarted(exchange, RechangeGoodsPostageListActivity.class);
        Activity picker = start(picking);
        RecyclerView choices = picker.findViewById(R.id.id_postaddress_list);
        waitUntil(() -> choices.getChildCount() == 2);
        clickRow(choices, "王芳");
        // Picking 王芳 in the chooser and handing its result back switches the exchange screen to
        // that address.
        shadowOf(exchange).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("王芳", text(exchange, R.id.id_rechangegoodsactivity_postage_name));
        assertEquals("浙江省西湖区杭州市文三路5号", text(exchange, R.id.id_rechangegoodsactivity_postage_address));

        Activity again = start(new Intent(context(), PostageAddressActivity.class).putExtra("type", 1));
        RecyclerView all = again.findViewById(R.id.id_postaddress_list);
        waitUntil(() -> all.getChildCount() == 2);
        // Deleting asks for confirmation; its positive button removes the first row, which the
        // store check shows is 李娜's address.
        click(all.getChildAt(0).findViewById(R.id.id_item_postagelist_delete_layout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> all.getChildCount() == 1);
        assertFalse(api().store().addresses.contains(address));
    }

    @Test
    public void phoneCreditIsBoughtWithPoints() {
        Store.User user = api().store().userOfToken(returningUser("13800000084", "1", "海景花园"));
        // The balance is set straight on the store's user so the credit can be afforded.
        user.integration = 2000;
        Activity credit = start(new Intent(context(), PayPhoneBillActivity.class));
        android.widget.GridView cells = credit.findViewById(R.id.id_phonebillActivity_feeChoose);
        waitUntil(() -> cells.getChildCount() == 3);
        type(credit, R.id.id_phonebillActivity_phonenumber, "13800000084");
        click(credit.findViewById(R.id.id_phonebillActivity_submit));
        // A number without a chosen amount is refused.
        assertEquals("请选择要兑换的话费", ShadowToast.getTextOfLatestToast());
        clickRow(cells, "10元话费");
        click(credit.findViewById(R.id.id_phonebillActivity_submit));
        // The 10元话费 cell costs 1000 points: 2000 less 1000 leaves the 1000 shown on screen and
        // kept on the server, and the R1 order ends at status 4.
        waitUntil(() -> "U积分: 1000".equals(text(credit, R.id.id_phonebillActivity_mypoint)));
        assertEquals(1000, user.integration);
        assertEquals("兑换成功，话费将在24小时内到账", ShadowToast.getTextOfLatestToast());
        assertEquals(4, order(user, "R1").Status);
    }

    @Test
    public void ordersShowByStateAndASentOneIsConfirmed() {
        String token = withDefaultAddress("13800000085");
        Store.User user = api().store().userOfToken(token);
        String address = api().store().addresses.get(api().store().addresses.size() - 1).ID;
        // G2 is ordered with points and G1 without, so only G1 is left unpaid on tab 0.
        call("/api/Order/Add", "t=1&id=G2&num=1&addressID=" + address + "&useIntegration=1", token);
        call("/api/Order/Add", "t=1&id=G1&num=1&addressID=" + address + "&useIntegration=0", token);
        // Shipping G2 moves it to the shipped list on tab 2.
        api().store().ship(order(user, "G2"), "顺丰速运", "SF1001");

        Activity orders = start(new Intent(context(), OrdersActivity.class));
        ViewPager pages = orders.findViewById(R.id.id_orderactivity_viewpager);
        RecyclerView unpaid = orderList(pages, 0);
        waitUntil(() -> unpaid.getChildCount() == 1);
        // G1, ordered without points, shows ¥ 8.00, against the 7.00 left after points in the
        // exchange test.
        assertEquals("¥ 8.00", text(unpaid.getChildAt(0), R.id.id_item_myorderlist_fee));
        click(unpaid.getChildAt(0).findViewById(R.id.id_item_myorderlist_pay_btn));
        // The pay button opens a popup window of payment choices, read back as the latest popup.
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pay.getContentView().findViewById(R.id.id_popwindow_orderfragment_rl_alipay));
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The first payment choice fails and the order stays at status 0.
        assertEquals(0, order(user, "G1").Status);
        click(unpaid.getChildAt(0).findViewById(R.id.id_item_myorderlist_pay_btn));
        pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pay.getContentView().findViewById(R.id.id_popwindow_orderfragment_rl_unionpay));
        // A one-element array lets the lambda keep the started-for-result intent that it finds.
        final org.robolectric.shadows.ShadowActivity.IntentForResult[] plugin = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        waitUntil(() -> (plugin[0] = shadowOf(orders).getNextStartedActivityForResult()) != null);
        // The payment plugin's activity is built from that intent and its result passed back; the
        // order screen reports the cancel in a dialog, and the order stays unpaid.
        Activity unionPay = org.robolectric.Robolectric.buildActivity(com.unionpay.uppay.PayActivity.class, plugin[0].intent).setup().get();
        shadowOf(orders).receiveResult(plugin[0].intent, shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());
        assertEquals("用户取消了支付", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, order(user, "G1").Status);

        pages.setCurrentItem(2);
        // Tab 2 lists shipped orders, where G2 shows as 已发货.
        RecyclerView sent = orderList(pages, 2);
        waitUntil(() -> sent.getChildCount() == 1);
        assertEquals("已发货", text(sent.getChildAt(0), R.id.id_item_myorderlist_status));
        click(sent.getChildAt(0).findViewById(R.id.id_item_myorderlist_finish_btn));
        // Confirming receipt shows a toast and removes the row, leaving G2 at status 4.
        waitUntil(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast()) && sent.getChildCount() == 0);
        assertEquals(4, order(user, "G2").Status);
    }
}
