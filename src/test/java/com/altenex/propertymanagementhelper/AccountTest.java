/*
 * Robolectric tests for the account screens, run against the API returned by api() and the
 * user_info preferences the app keeps. Each test signs a user in through signedIn, which creates
 * the account on the API side and writes the cached profile fields. It then opens a screen, clicks
 * its views and checks the API store and the preferences. Checks that depend on API replies go
 * through waitUntil, while toasts and started screens from local logic are asserted directly.
 */
package com.altenex.propertymanagementhelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.ui.activity.MainActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.payment.PaymentHouseListActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.AboutUsActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.BindingActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.FeedBackActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.InviteActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.UserInfoActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.authenticate.AuthenticateUserActivity;
import com.altenex.propertymanagementhelper.ui.fragment.Myself;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import standin.Store;

import static com.altenex.propertymanagementhelper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The me tab, the profile, linked accounts, invitations, feedback, about and authentication. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private SharedPreferences user;

    @Before
    public void server() {
        // Called first, so the API exists before preferences or screens are touched.
        api();
        // FromWhere is a static field, set before every test so no earlier test's value carries
        // over.
        MainActivity.FromWhere = 4;
        user = context().getSharedPreferences("user_info", 0);
    }

    private Store.User signedIn(String phone) {
        // commit writes synchronously, so the cached nickname, points and phone are stored before
        // any screen reads them.
        String token = returningUser(phone, "1", "海景花园");
        user.edit().putString("NickName", "老王").putFloat("MyPoints", 120).putString("Phone", phone).commit();
        // Returns the API-side record for the token; the tests compare its fields with what the
        // screens saved.
        return api().store().userOfToken(token);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup runs the activity through create, start and resume, so its views are ready for
        // clicks.
        return Robolectric.buildActivity(screen, new Intent(context(), screen)).setup().get();
    }

    @Test
    public void meTabShowsTheProfileAndOpensEachRow() {
        signedIn("13800000030");
        FragmentActivity main = (FragmentActivity) launch(new Intent(context(), MainActivity.class)).get();
        View me = fragmentView(main, Myself.class);
        assertEquals("老王", ((TextView) me.findViewById(R.id.id_myself_userName)).getText().toString());
        click(me.findViewById(R.id.id_myself_houseLayout));
        Intent houses = nextStarted(main);
        assertEquals(PaymentHouseListActivity.class.getName(), houses.getComponent().getClassName());
        // The me tab opens the house list with type 3.
        assertEquals(3, houses.getIntExtra("type", 0));
        click(me.findViewById(R.id.id_myself_img));
        assertEquals(UserInfoActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void meTabRowsAskForLoginWhenSignedOut() {
        // Passing null as the phone gives the signed-out state this test needs.
        returningUser(null, "1", "海景花园");
        FragmentActivity main = (FragmentActivity) launch(new Intent(context(), MainActivity.class)).get();
        View me = fragmentView(main, Myself.class);
        click(me.findViewById(R.id.id_myself_ordersLayout));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Orders require login, so no screen opens; feedback then opens without it.
        assertNull(shadowOf(main).getNextStartedActivity());
        click(me.findViewById(R.id.id_myself_feedbackLayout));
        assertEquals(FeedBackActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void profileChangesNameSexAndAvatarThenLogsOut() throws Exception {
        Store.User account = signedIn("13800000031");
        Activity profile = Robolectric.buildActivity(UserInfoActivity.class, new Intent(context(), UserInfoActivity.class)
                .putExtra("image", "").putExtra("NickName", "老王").putExtra("Sex", 0)).setup().get();

        click(profile.findViewById(R.id.id_myself_info_name_change));
        // The rename dialog is the latest dialog shown after the click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.id_dialog_changename_name)).setText("王大爷");
        click(dialog.findViewById(R.id.id_dialog_changename_submit_tv));
        // Waits for both the API record and the local cache, so the name must be saved on both
        // sides.
        waitUntil(() -> "王大爷".equals(account.nickName) && "王大爷".equals(user.getString("NickName", "")));

        click(profile.findViewById(R.id.id_myself_info_sex_change));
        PopupWindow sex = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(sex.getContentView().findViewById(R.id.id_popupwindow_userinfo_sex_woman));
        // Choosing the woman option stores sex as 1 on both sides.
        waitUntil(() -> account.sex == 1 && user.getInt("Sex", 0) == 1);

        click(profile.findViewById(R.id.id_myself_info_img));
        pickPhoto(profile);
        waitUntil(() -> account.avatarFile != null && !user.getString("user_img", "").isEmpty());
        assertTrue(api().store().files.get(account.avatarFile).length > 0);
        // Right after the upload the preference holds a local path ending in _new.jpg.
        assertTrue(user.getString("user_img", ""), user.getString("user_img", "").endsWith("_new.jpg"));
        // After a fresh launch through the launcher intent into MainActivity, the cached avatar
        // must become the API's file URL.
        nextStarted(start(launcherIntent()), MainActivity.class);
        waitUntil(() -> api().store().fileUrl(account.avatarFile).equals(user.getString("user_img", "")));

        String token = user.getString("token", "");
        click(profile.findViewById(R.id.id_myself_info_login_out));
        // The token is cleared locally at once, while the end of the API session is awaited
        // afterwards.
        assertEquals("", user.getString("token", ""));
        assertTrue(profile.isFinishing());
        waitUntil(() -> api().store().userOfToken(token) == null);
    }

    @Test
    public void linkAndUnlinkWeChat() {
        Store.User account = signedIn("13800000032");
        Activity binding = open(BindingActivity.class);
        click(binding.findViewById(R.id.id_bindingactivity_weixin));
        waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // Linking WeChat leaves exactly one linked account type.
        assertEquals(1, api().store().linkTypes(account).size());

        // A second BindingActivity shows the label loaded for an account that is already linked.
        Activity again = open(BindingActivity.class);
        waitUntil(() -> "解除绑定".equals(((TextView) again.findViewById(R.id.id_bindingactivity_weixin)).getText().toString()));
        click(again.findViewById(R.id.id_bindingactivity_weixin));
        waitUntil(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api().store().linkTypes(account).isEmpty());
    }

    @Test
    public void inviteShowsTheInvitationAndSharesItsLink() {
        Store.User account = signedIn("13800000033");
        Activity invite = open(InviteActivity.class);
        TextView text = invite.findViewById(R.id.id_inviteactivity_text1);
        waitUntil(() -> text.getText().toString().contains(account.inviteCode));
        click(invite.findViewById(R.id.id_top_right));
        ListView platforms = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 0 of the platform list is expected to share to WeChat.
        platforms.performItemClick(platforms.getChildAt(0), 0, 0);
        waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastShared().getPlatform());
        assertTrue(ShareAction.getLastShared().getTargetUrl().endsWith("code=" + account.inviteCode));
    }

    @Test
    public void feedbackIsCheckedThenSent() {
        Store.User account = signedIn("13800000034");
        Activity feedback = open(FeedBackActivity.class);
        click(feedback.findViewById(R.id.id_feedback_submit));
        // An empty submit only shows the empty-feedback toast and sends nothing.
        assertEquals(context().getString(R.string.feedBackIsEmpty), ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.id_feedback_edit)).setText("楼道灯坏了");
        click(feedback.findViewById(R.id.id_feedback_submit));
        waitUntil(feedback::isFinishing);
        // The newest feedback is the last entry in the store's list.
        Store.Feedback sent = api().store().feedback.get(api().store().feedback.size() - 1);
        assertEquals("楼道灯坏了", sent.content);
        assertEquals(account.id, sent.userId);
    }

    @Test
    public void aboutShowsTheVersionAndAuthenticationOpens() {
        Activity about = open(AboutUsActivity.class);
        assertEquals("版本号: 2.3", ((TextView) about.findViewById(R.id.id_aboutus2activity_text)).getText().toString());
        Activity authenticate = open(AuthenticateUserActivity.class);
        // The top-left view closes the authentication screen.
        click(authenticate.findViewById(R.id.id_top_left));
        assertTrue(authenticate.isFinishing());
    }
}
