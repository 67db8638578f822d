/*
 * Robolectric tests of the start flow. Each test seeds the "start", "user_info" or "update"
 * preferences and launches an activity, then follows the app by reading the intent that activity
 * started next, launching that intent in turn where the flow goes on. The first-run flag, a stored
 * token, a campaign deep link and the bottom tabs each take a different path. assertShown checks a
 * tab by finding the one visible fragment in the main screen's fragment container.
 */
package com.altenex.propertymanagementhelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.altenex.propertymanagementhelper.neighborhood.campaign.detail.CampaignDetailActivity;
import com.altenex.propertymanagementhelper.ui.activity.MainActivity;
import com.altenex.propertymanagementhelper.ui.activity.SwitchViewDemoActivity;
import com.altenex.propertymanagementhelper.ui.fragment.Campaign;
import com.altenex.propertymanagementhelper.ui.fragment.Home;
import com.altenex.propertymanagementhelper.ui.fragment.Myself;
import com.altenex.propertymanagementhelper.ui.fragment.OneBuyFragment;
import com.altenex.propertymanagementhelper.ui.fragment.Shop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.altenex.propertymanagementhelper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The start, the campaign deep link and the main frame's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * MainActivity.FromWhere is static, so a value set in one test could remain for the next; it
     * is put back to 0 before each test.
     */
    @Before
    public void server() {
        api();
        MainActivity.FromWhere = 0;
    }

    private static SharedPreferences prefs(String name) {
        return context().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void firstRunShowsTheGuideThenTheMainScreen() {
        Activity splash = launch(launcherIntent()).get();
        Intent guide = nextStarted(splash);
        assertEquals(SwitchViewDemoActivity.class.getName(), guide.getComponent().getClassName());
        // isFrist defaults to true when absent, so a fresh install counts as a first run, and the
        // splash has written false before this check.
        assertFalse(prefs("start").getBoolean("isFrist", true));

        Activity demo = launch(guide).get();
        ViewPager pages = demo.findViewById(R.id.id_switchviewdemo_pager);
        // Turns to the last guide page; the enter button is looked up only after that, and the
        // wait repeats until it is found.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        waitUntil(() -> demo.findViewById(R.id.id_switchviewdemo_enter) != null);
        click(demo.findViewById(R.id.id_switchviewdemo_enter));
        assertEquals(MainActivity.class.getName(), nextStarted(demo).getComponent().getClassName());
    }

    @Test
    public void laterRunWithAnIssuedTokenStoresTheProfile() {
        String token = signIn("13800000001");
        prefs("start").edit().putBoolean("isFrist", false).commit();
        prefs("user_info").edit().putString("token", token).commit();

        Activity splash = launch(launcherIntent()).get();
        // With a known token the splash goes on to the main screen and saves the profile into
        // user_info under Phone, NickName and MyPoints.
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        SharedPreferences user = prefs("user_info");
        assertEquals("13800000001", user.getString("Phone", ""));
        assertEquals("用户0001", user.getString("NickName", ""));
        assertEquals(100f, user.getFloat("MyPoints", 0), 0);
    }

    @Test
    public void unknownTokenIsForgottenAndTheStartGoesOn() {
        prefs("start").edit().putBoolean("isFrist", false).commit();
        prefs("user_info").edit().putString("token", "no-such-token").commit();

        Activity splash = launch(launcherIntent()).get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // The token is overwritten with an empty string, not removed: if the key were gone,
        // getString would return the null default and this check would fail.
        assertEquals("", prefs("user_info").getString("token", null));
    }

    @Test
    public void deepLinkOpensTheCampaign() {
        prefs("start").edit().putBoolean("isFrist", false).commit();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pmhelper://campaign?activityID=7&activityName=" + encode("踏青") + "&type=0"))
                .setPackage(context().getPackageName());
        // Resolving through the package manager finds the activity that declares the pmhelper
        // scheme and gives the intent an explicit component.
        link.setComponent(context().getPackageManager().resolveActivity(link, 0).getComponentInfo().getComponentName());

        // The link activity starts another activity rather than the campaign, and the campaign
        // detail is what that second activity starts.
        Activity main = launch(nextStarted(launch(link).get())).get();
        Intent campaign = nextStarted(main);
        assertEquals(CampaignDetailActivity.class.getName(), campaign.getComponent().getClassName());
        assertEquals("7", campaign.getStringExtra("activityID"));
        assertEquals("踏青", campaign.getStringExtra("activityName"));
    }

    @Test
    public void eachTabShowsItsFragment() {
        prefs("update").edit().putBoolean("IsOpenMall", true).commit();
        ActivityController<FragmentActivity> controller = launch(new Intent(context(), MainActivity.class));
        FragmentActivity main = controller.get();
        assertShown(main, Home.class);
        // tabs[i] must show fragments[i]; the order ends on the home tab, so the loop finishes
        // where it began.
        int[] tabs = {R.id.bottom_campaign, R.id.bottom_kind, R.id.bottom_cart, R.id.id_bottom_myself, R.id.bottom_home};
        Class<?>[] fragments = {Campaign.class, Shop.class, OneBuyFragment.class, Myself.class, Home.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            waitUntil(() -> true);
            assertShown(main, fragments[i]);
        }
        assertShown(controller.recreate().get(), Home.class);
    }

    /**
     * Passes only if exactly one fragment in the home_viewpager container is not hidden and its
     * class equals type exactly, so a subclass fails.
     */
    private static void assertShown(FragmentActivity activity, Class<?> type) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.home_viewpager && !f.isHidden()) {
                assertNull("only one tab shows", shown);
                shown = f;
            }
        }
        assertNotNull(shown);
        assertEquals(type, shown.getClass());
    }
}
