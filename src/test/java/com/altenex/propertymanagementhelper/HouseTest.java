/*
 * Exercises the house and estate screens one activity at a time. Each test starts a screen, taps
 * through it, and follows each started intent with start(nextStarted(...)). It then checks the
 * screen's result code, the user_info preferences or the records in api().store(). Houses are
 * seeded directly through call(...) with the token from returningUser, so lists have known rows.
 * pickEstate walks the city-then-estate step that the search, add and signed-out pickers share.
 */
package com.altenex.propertymanagementhelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.ui.activity.home.ChooseDefaultVillageActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.VicinityVillageListActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.payment.PaymentHouseListActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.payment.SearchActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.payment.SearchCity2Activity;
import com.altenex.propertymanagementhelper.ui.activity.home.payment.SearchVillage2Activity;
import com.altenex.propertymanagementhelper.ui.activity.myself.house.AddHouseActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.house.ChooseBuildingActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.house.ChooseCity2Activity;
import com.altenex.propertymanagementhelper.ui.activity.myself.house.ChooseRoomActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.house.ChooseUnitActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.house.ChooseVillage2Activity;
import com.altenex.propertymanagementhelper.ui.activity.myself.house.EditHouseActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.house.OpenVillageActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.house.OpenVillageSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

import static com.altenex.propertymanagementhelper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Finding and binding a house, picking the estate, the house list, adding, editing and opening an estate. */
@RunWith(RobolectricTestRunner.class)
public class HouseTest {

    @Before
    public void server() {
        api();
    }

    /** From a city picker, through the estates of 宁波市, to the estate picked. */
    private static Activity pickEstate(Activity cityPicker, Class<?> estatePicker, String estate) {
        // Tapping the city row makes the city picker start the given estate picker class, and
        // start opens it so its list can be tapped in turn; the estate list is returned so callers
        // can follow what it starts next.
        clickRow((ViewGroup) cityPicker.findViewById(R.id.contact_member), "宁波市");
        Activity estates = start(nextStarted(cityPicker, estatePicker));
        clickRow((ViewGroup) estates.findViewById(R.id.id_choosevillage2_contact_member), estate);
        return estates;
    }

    @Test
    public void findMyHouseByTheOwnersNameAndBindIt() {
        // The token from returningUser resolves to the store's user record, used at the end to
        // read the houses bound to that user.
        Store.User user = api().store().userOfToken(returningUser("13800000050", "", ""));
        Activity search = start(new Intent(context(), SearchActivity.class));
        click(search.findViewById(R.id.id_searchhouseactivity_search));
        // Searching before any estate is chosen only toasts "请选择小区".
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());

        click(search.findViewById(R.id.id_searchhouseactivity_city));
        pickEstate(start(nextStarted(search, SearchCity2Activity.class)), SearchVillage2Activity.class, "海景花园");
        TextView estate = search.findViewById(R.id.id_searchhouseactivity_villagename);
        // The chosen estate reaches the search screen only later, so its name label is polled.
        waitUntil(() -> "海景花园".equals(estate.getText().toString()));

        type(search, R.id.id_searchhouseactivity_username, "张伟");
        click(search.findViewById(R.id.id_searchhouseactivity_search));
        RecyclerView found = search.findViewById(R.id.id_searchhouseactivity_list);
        // Searching 海景花园 by owner name 张伟 is expected to find exactly one house.
        waitUntil(() -> found.getChildCount() == 1);
        click(found.getChildAt(0).findViewById(R.id.id_item_searchhouselist_edit));
        waitUntil(search::isFinishing);
        // Binding the row finishes the search with result code 4, and the store then lists room
        // 1-1 as the user's first house.
        assertEquals(4, shadowOf(search).getResultCode());
        assertEquals("1-1", api().store().housesOf(user).get(0).room.ID);
    }

    @Test
    public void signedOutTheEstateIsPickedByCityAndSentHome() {
        returningUser(null, "", "");
        // A one-slot array lets the anonymous receiver hand the broadcast intent back to the test.
        final Intent[] picked = new Intent[1];
        context().registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context c, Intent intent) {
                picked[0] = intent;
            }
        }, new android.content.IntentFilter("Searchinfo"));
        // Started directly with backBtn set; for a guest the picked estate is expected to be
        // broadcast under Searchinfo and its name saved in user_info.
        Activity cities = start(new Intent(context(), SearchCity2Activity.class).putExtra("backBtn", true));
        pickEstate(cities, SearchVillage2Activity.class, "翠竹苑");
        waitUntil(() -> picked[0] != null);
        assertEquals("2", picked[0].getStringExtra("villageid"));
        assertEquals("翠竹苑", context().getSharedPreferences("user_info", 0).getString("VillageName", ""));
    }

    @Test
    public void signedInTheEstateIsPickedFromMyHouses() {
        String token = returningUser("13800000051", "", "");
        // Seeds house 2-1 on the server before the screen opens, so the list has a single row;
        // picking it must store estate 2 and house 2-1.
        call("/api/House/Add", "id=2-1", token);
        Activity choose = start(new Intent(context(), ChooseDefaultVillageActivity.class));
        RecyclerView houses = choose.findViewById(R.id.id_choosedefaultVillage_list);
        waitUntil(() -> houses.getChildCount() == 1);
        click(houses.getChildAt(0).findViewById(R.id.id_item_defaultvillagelist_edit));
        // The row tap finishes the screen at once, with no wait, after writing both ids to
        // user_info.
        assertTrue(choose.isFinishing());
        assertEquals("2", context().getSharedPreferences("user_info", 0).getString("VillageID", ""));
        assertEquals("2-1", context().getSharedPreferences("user_info", 0).getString("houseID", ""));
    }

    @Test
    public void nearbyEstatesComeNearestFirst() {
        // The device location is stored as strings in user_info; with it, 西溪里, estate 3, is
        // expected as the first of three rows.
        context().getSharedPreferences("user_info", 0).edit().putString("loc_lng", "120.08").putString("loc_lat", "30.27").commit();
        Activity near = start(new Intent(context(), VicinityVillageListActivity.class));
        RecyclerView list = near.findViewById(R.id.id_vicinityVillageListActivity_list);
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("西溪里", ((TextView) list.getChildAt(0).findViewById(R.id.id_item_vicinityvillagelist_name)).getText().toString());
        click(list.getChildAt(0).findViewById(R.id.id_item_vicinityvillagelist_name));
        // Picking an estate returns result code 7 and saves its id.
        assertEquals(7, shadowOf(near).getResultCode());
        assertEquals("3", context().getSharedPreferences("user_info", 0).getString("VillageID", ""));
    }

    @Test
    public void houseListDeletesAHouseAndAsksSignedOutUsersToLogIn() {
        String token = returningUser("13800000052", "1", "海景花园");
        Store.User user = api().store().userOfToken(token);
        call("/api/House/Add", "id=1-3", token);
        // type 3 is the mode this test and the edit test use; its rows have delete and edit
        // buttons.
        Activity list = start(new Intent(context(), PaymentHouseListActivity.class).putExtra("type", 3));
        RecyclerView rows = list.findViewById(R.id.id_myhouse_list);
        waitUntil(() -> rows.getChildCount() == 1);
        // Delete asks first; the test presses the positive button of the latest AlertDialog.
        click(rows.getChildAt(0).findViewById(R.id.id_item_payhouselist_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Success shows "删除成功" and empties the list, and the store must hold no house for the
        // user.
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rows.getChildCount() == 0);
        assertTrue(api().store().housesOf(user).isEmpty());

        // An empty token signs the user out without a restart; the add button then shows the login
        // dialog, found by its phone field, and starts no activity.
        context().getSharedPreferences("user_info", 0).edit().putString("token", "").commit();
        Activity signedOut = start(new Intent(context(), PaymentHouseListActivity.class).putExtra("type", 3));
        click(signedOut.findViewById(R.id.id_myhouse_addBtn));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_login_phone));
        assertNull(shadowOf(signedOut).getNextStartedActivity());
    }

    @Test
    public void addAHouseThroughCityEstateBuildingUnitAndRoom() {
        Store.User user = api().store().userOfToken(returningUser("13800000053", "", ""));
        Activity add = start(new Intent(context(), AddHouseActivity.class));
        click(add.findViewById(R.id.id_addhouse_city));
        // The add flow chains five pickers, city, estate, building, unit and room, each started by
        // the one before; the room name ends up back on the add screen.
        Activity estates = pickEstate(start(nextStarted(add, ChooseCity2Activity.class)), ChooseVillage2Activity.class, "海景花园");
        Activity buildings = start(nextStarted(estates, ChooseBuildingActivity.class));
        clickRow((ViewGroup) buildings.findViewById(R.id.id_addhouse_choosecity_list), "1幢");
        Activity units = start(nextStarted(buildings, ChooseUnitActivity.class));
        clickRow((ViewGroup) units.findViewById(R.id.id_addhouse_choosecity_list), "2单元");
        Activity rooms = start(nextStarted(units, ChooseRoomActivity.class));
        clickRow((ViewGroup) rooms.findViewById(R.id.id_addhouse_choosecity_list), "201");
        TextView room = add.findViewById(R.id.id_addhouse_roomname);
        waitUntil(() -> "201".equals(room.getText().toString()));

        // Adding finishes the screen; the new house is the user's first, in unit 2单元, room 201.
        click(add.findViewById(R.id.id_addhouse_addbtn));
        waitUntil(add::isFinishing);
        Store.Room added = api().store().housesOf(user).get(0).room;
        assertEquals("2单元", added.UnitNumber);
        assertEquals("201", added.RoomNo);
    }

    @Test
    public void editAHouseMovesItToAnotherRoom() {
        String token = returningUser("13800000054", "1", "海景花园");
        Store.User user = api().store().userOfToken(token);
        // Seeds house 1-9; after room 102 is picked on the edit screen and saved, the store's
        // first house must be room 1-10.
        call("/api/House/Add", "id=1-9", token);
        Activity list = start(new Intent(context(), PaymentHouseListActivity.class).putExtra("type", 3));
        RecyclerView rows = list.findViewById(R.id.id_myhouse_list);
        waitUntil(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0).findViewById(R.id.id_item_payhouselist_edit));
        Activity edit = start(nextStarted(list, EditHouseActivity.class));
        click(edit.findViewById(R.id.id_addhouse_room));
        Activity rooms = start(nextStarted(edit, ChooseRoomActivity.class));
        clickRow((ViewGroup) rooms.findViewById(R.id.id_addhouse_choosecity_list), "102");
        waitUntil(() -> "102".equals(((TextView) edit.findViewById(R.id.id_addhouse_roomname)).getText().toString()));
        click(edit.findViewById(R.id.id_addhouse_addbtn));
        // The save completes later, so the store is polled for the new room id.
        waitUntil(() -> "1-10".equals(api().store().housesOf(user).get(0).room.ID));
    }

    @Test
    public void askForAnEstateToBeOpened() {
        String token = returningUser("13800000055", "", "");
        // cityName sets the city that goes out with the request.
        Activity open = start(new Intent(context(), OpenVillageActivity.class).putExtra("cityName", "宁波市"));
        type(open, R.id.id_openVillageActivity_villageName, "月湖小区");
        type(open, R.id.id_openVillageActivity_villageAddress, "月湖路1号");
        type(open, R.id.id_openVillageActivity_name, "赵敏");
        type(open, R.id.id_openVillageActivity_phone, "13800000055");
        type(open, R.id.id_openVillageActivity_villageCardNumber, "320");
        click(open.findViewById(R.id.id_openVillageActivity_btn));
        Intent success = nextStarted(open, OpenVillageSuccessActivity.class);
        // The newest open request in the store keeps the form fields under their server names,
        // plus the id of the user whose token sent it.
        Store.OpenRequest request = api().store().openRequests.get(api().store().openRequests.size() - 1);
        assertEquals("月湖小区", request.fields.get("Name"));
        assertEquals("宁波市", request.fields.get("City"));
        assertEquals(api().store().userOfToken(token).id, request.userId);
        // Starting the success screen checks only that it opens with the intent it was given.
        start(success);
    }
}
