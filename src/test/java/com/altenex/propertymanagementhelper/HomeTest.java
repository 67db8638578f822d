/*
 * Drives MainActivity's home fragment under Robolectric against the API set up by api(), checking
 * what the home tab shows and which screen each tap starts. Each test seeds the session with
 * returningUser, builds the main screen through home(), and polls with waitUntil for data that
 * arrives later. It then reads the next started intent from the activity kept in main. The last
 * test feeds group messages into RongIMClient and checks the chat tile's badge drawable.
 */
package com.altenex.propertymanagementhelper;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.ui.activity.HomeBannerWebActivity;
import com.altenex.propertymanagementhelper.ui.activity.MainActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.ChooseDefaultVillageActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.like.LikeActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.message.HomeInfoActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.payment.PaymentHouseListActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.payment.SearchCity2Activity;
import com.altenex.propertymanagementhelper.ui.activity.home.repair.RepairActivity;
import com.altenex.propertymanagementhelper.ui.activity.login.SelectLoginActivity;
import com.altenex.propertymanagementhelper.ui.fragment.Home;
import com.altenex.propertymanagementhelper.ui.fragment.newhome.HouseWorkFragment;
import com.bigkoo.convenientbanner.ConvenientBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;
import tools.pulltorefresh.XScrollView;

import static com.altenex.propertymanagementhelper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and the chat login with its unread badge. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The MainActivity built by the latest home() call; next() reads started intents from it, so
     * each test must call home() before next().
     */
    private FragmentActivity main;

    @Before
    public void server() {
        api();
        // The static MainActivity.FromWhere is put back to 0 before each test, so every launch
        // starts from the same value.
        MainActivity.FromWhere = 0;
    }

    /**
     * Keeps the launched activity in main and returns the root view of its Home fragment; a second
     * call replaces main with a new MainActivity.
     */
    private View home() {
        main = (FragmentActivity) launch(new Intent(context(), MainActivity.class)).get();
        return fragmentView(main, Home.class);
    }

    private ConvenientBanner banner(View home) {
        return (ConvenientBanner) home.findViewById(R.id.id_home_convenientBanner);
    }

    /** Taps the banner page at the position, as the banner makes it. */
    private static void tapBanner(ViewPager pager, int position) {
        // instantiateItem builds the page view the adapter gives the ViewPager, and clicking that
        // view fires the page's listener without scrolling the pager.
        click((View) pager.getAdapter().instantiateItem(pager, position));
    }

    private Intent next() {
        return nextStarted(main);
    }

    @Test
    public void homeShowsTheEstateItsBannersAndLatestBulletin() {
        // The phone, estate id and estate name seed the session, and the home title must echo the
        // estate name.
        returningUser("13800000010", "1", "海景花园");
        View home = home();
        assertEquals("海景花园", ((TextView) home.findViewById(R.id.id_top_title)).getText().toString());
        // The banner fills in later and its adapter can still be null right after launch, so the
        // null check runs before getCount; estate 1 is expected to have three pages.
        waitUntil(() -> banner(home).getViewPager().getAdapter() != null && banner(home).getViewPager().getAdapter().getCount() == 3);
        TextView title = home.findViewById(R.id.id_home_msg_title);
        // The bulletin title comes from a later request, so it is polled rather than read once.
        waitUntil(() -> "停水通知".equals(title.getText().toString()));

        click(home.findViewById(R.id.id_home_msg_click));
        Intent bulletin = next();
        assertEquals(HomeInfoActivity.class.getName(), bulletin.getComponent().getClassName());
        // The started HomeInfoActivity receives the latest bulletin's id as a string extra, "2"
        // for estate 1.
        assertEquals("2", bulletin.getStringExtra("id"));
    }

    @Test
    public void bannerAndLikeTileTapsFollowTheirTargets() {
        returningUser("13800000011", "1", "海景花园");
        View home = home();
        ViewPager pager = banner(home).getViewPager();
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);

        // Page 0 carries a link and opens HomeBannerWebActivity with it in the url extra; page 1
        // opens LikeActivity, the same screen the like tile opens.
        tapBanner(pager, 0);
        Intent web = next();
        assertEquals(HomeBannerWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.example.com/news", web.getStringExtra("url"));

        tapBanner(pager, 1);
        assertEquals(LikeActivity.class.getName(), next().getComponent().getClassName());
        click(home.findViewById(R.id.id_home_dianzan));
        assertEquals(LikeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void tilesAskForLoginThenForAnEstate() {
        // A null phone and an empty estate make a guest: repair toasts "请先登录" and starts
        // SelectLoginActivity, the title opens the city search, and the payment tile still opens
        // its house list.
        returningUser(null, "", "");
        View home = home();
        click(home.findViewById(R.id.id_home_baoxiu));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(SelectLoginActivity.class.getName(), next().getComponent().getClassName());
        click(home.findViewById(R.id.id_top_title));
        assertEquals(SearchCity2Activity.class.getName(), next().getComponent().getClassName());
        click(home.findViewById(R.id.id_home_jiaofei));
        assertEquals(PaymentHouseListActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void signedInWithoutAnEstateTheCampaignTileAsksForOne() {
        // Signed in but with an empty estate, the campaign tile only toasts "请先选择小区", and the
        // title leads to ChooseDefaultVillageActivity rather than the city search a guest gets.
        returningUser("13800000012", "", "");
        View home = home();
        click(home.findViewById(R.id.id_home_shequhuodong));
        assertEquals("请先选择小区", ShadowToast.getTextOfLatestToast());
        click(home.findViewById(R.id.id_top_title));
        assertEquals(ChooseDefaultVillageActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void sectionSelectorShowsTheHouseworkGrid() {
        returningUser("13800000013", "1", "海景花园");
        View home = home();
        RecyclerView sections = home.findViewById(R.id.id_home_recycleview);
        // Two section rows are expected; tapping the second puts HouseWorkFragment into the home's
        // frame layout.
        waitUntil(() -> sections.getChildCount() == 2);
        click(sections.getChildAt(1));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.id_homeFragment_frameLayout) instanceof HouseWorkFragment);
        GridView grid = main.getSupportFragmentManager().findFragmentById(R.id.id_homeFragment_frameLayout).getView()
                .findViewById(R.id.id_houseWorkFragment_grid);
        waitUntil(() -> grid.getChildCount() > 0);
        // performItemClick goes through the GridView's item click listener; the first housework
        // cell is expected to start RepairActivity.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(RepairActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void picking_an_estate_elsewhere_updates_the_home_tab() {
        returningUser("13800000014", "1", "海景花园");
        View home = home();
        ViewPager pager = banner(home).getViewPager();
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // The broadcast carries the same action and extras the city search sends when an estate is
        // picked; the home tab must switch to estate 2, reload it, and save its id in user_info.
        context().sendBroadcast(new Intent("Searchinfo").putExtra("villagename", "翠竹苑").putExtra("villageid", "2"));
        TextView title = home.findViewById(R.id.id_home_msg_title);
        // Both conditions are polled together: the bulletin title of estate 2 and a reloaded
        // three-page banner.
        waitUntil(() -> "绿化养护".equals(title.getText().toString()) && pager.getAdapter().getCount() == 3);
        assertEquals("翠竹苑", ((TextView) home.findViewById(R.id.id_top_title)).getText().toString());
        assertEquals("2", context().getSharedPreferences("user_info", 0).getString("VillageID", ""));

        // The estate's own banner links to an https page, which opens as it is.
        tapBanner(pager, 2);
        assertEquals("https://www.example.com/secure", next().getStringExtra("url"));
    }

    @Test
    public void pullingDownRefreshesTheBanners() {
        returningUser("13800000015", "1", "海景花园");
        View home = home();
        XScrollView scroll = home.findViewById(R.id.id_home_pull_refresh_scrollview);
        ViewPager pager = banner(home).getViewPager();
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // One touch sequence, down at y 10, a move to y 400 after 50 ms, then up after 100 ms, is
        // a pull long enough that refreshing is already true right after ACTION_UP.
        long t = SystemClock.uptimeMillis();
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 400, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 400, 0));
        assertTrue(scroll.isRefreshing());
        // The refresh ends on its own, and the banner must again hold three pages.
        waitUntil(() -> !scroll.isRefreshing() && pager.getAdapter().getCount() == 3);
    }

    @Test
    public void aGroupMessageLightsTheChatTileOfTheHomeOnShow() {
        returningUser("13800000016", "1", "海景花园");
        View first = home();
        // The test waits until the chat client reports a current user id before it feeds in a
        // message.
        waitUntil(() -> RongIMClient.getInstance().getCurrentUserId() != null);
        receive("7");
        View firstBadge = first.findViewById(R.id.id_home_liaotian_img);
        waitUntil(() -> lit(firstBadge));
        click(first.findViewById(R.id.id_home_liaotian));
        // Opening the chat clears the badge at once, with no wait.
        assertFalse(lit(firstBadge));

        // A second home() builds a new MainActivity, whose own badge is expected to light once
        // shown.
        View badge = home().findViewById(R.id.id_home_liaotian_img);
        waitUntil(() -> lit(badge));
        receive("8");
        // The condition is always true, so this call is only for what waitUntil does before it
        // checks; after the message from group 8 the first home's badge must still be unlit.
        waitUntil(() -> true);
        assertFalse(lit(firstBadge));
    }

    /**
     * Builds a rich-content group message for the given group id from sender 99 and passes it to
     * RongIMClient.receiveMessage.
     */
    private static void receive(String group) {
        Message message = Message.obtain(group, Conversation.ConversationType.GROUP, RichContentMessage.obtain("踏青", "周末踏青", "", group));
        message.setSenderUserId("99");
        RongIMClient.getInstance().receiveMessage(message);
    }

    /**
     * Lit means the badge background was inflated from R.mipmap.icon_groups_has_msg, which
     * Robolectric's drawable shadow records; a null background counts as unlit.
     */
    private static boolean lit(View badge) {
        Drawable bg = badge.getBackground();
        return bg != null && shadowOf(bg).getCreatedFromResId() == R.mipmap.icon_groups_has_msg;
    }
}
