/*
 * Checks sign-in under Robolectric: phone with an SMS code, the input checks, third-party buttons
 * that lead to phone binding, and the agreement page. The session lands in the user_info
 * preferences held in user, whose token and Phone entries are compared with the records in
 * api().store(). Codes are read from the store rather than typed as literals, so each test uses
 * the code the server issued.
 */
package com.altenex.propertymanagementhelper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.ui.activity.login.BindingSuccessActivity;
import com.altenex.propertymanagementhelper.ui.activity.login.PhoneLoginActivity;
import com.altenex.propertymanagementhelper.ui.activity.login.ProtocolsActivity;
import com.altenex.propertymanagementhelper.ui.activity.login.SelectLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.altenex.propertymanagementhelper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Signing in by phone, by a third-party account, binding it to a phone, the agreement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The user_info preferences, read after sign-in for the token and phone.
     */
    private SharedPreferences user;

    @Before
    public void server() {
        api();
        user = context().getSharedPreferences("user_info", 0);
    }

    @Test
    public void phoneAndCodeSignIn() {
        // setup() runs the activity through create, start and resume, so its views and listeners
        // are ready.
        Activity login = Robolectric.buildActivity(SelectLoginActivity.class).setup().get();
        type(login, R.id.id_selectlogin_phoneNumber, "13800000020");
        TextView codeButton = login.findViewById(R.id.id_selectlogin_codeBtn);
        click(codeButton);
        // The code request completes later: the store must have issued a code and the code button
        // must be disabled.
        waitUntil(() -> api().store().codeFor("13800000020") != null && !codeButton.isEnabled());
        assertEquals(context().getString(R.string.codeIsSent), ShadowToast.getTextOfLatestToast());

        type(login, R.id.id_selectlogin_code, api().store().codeFor("13800000020"));
        click(login.findViewById(R.id.id_selectlogin_loginBtn));
        // A good login finishes the screen and leaves a token the store knows.
        waitUntil(login::isFinishing);
        assertNotNull(api().store().userOfToken(user.getString("token", "")));
        assertEquals("13800000020", user.getString("Phone", ""));
    }

    @Test
    public void signInChecksThePhoneAndTheCode() {
        Activity login = Robolectric.buildActivity(SelectLoginActivity.class).setup().get();
        // The checks come in order, each only toasting: empty phone, then a 7-digit number, then
        // login with no code.
        click(login.findViewById(R.id.id_selectlogin_codeBtn));
        assertEquals(context().getString(R.string.phoneIsempty), ShadowToast.getTextOfLatestToast());
        type(login, R.id.id_selectlogin_phoneNumber, "1380000");
        click(login.findViewById(R.id.id_selectlogin_codeBtn));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.id_selectlogin_loginBtn));
        assertEquals(context().getString(R.string.phoneAndcodeIsempty), ShadowToast.getTextOfLatestToast());

        type(login, R.id.id_selectlogin_phoneNumber, "13800000021");
        // A well-formed number with the wrong code 000000 ends in "验证码错误", with no token saved and
        // the screen still open.
        type(login, R.id.id_selectlogin_code, "000000");
        click(login.findViewById(R.id.id_selectlogin_loginBtn));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", user.getString("token", ""));
        assertFalse(login.isFinishing());
    }

    @Test
    public void unboundWeChatAccountIsSentToBindAPhone() {
        Activity login = Robolectric.buildActivity(SelectLoginActivity.class).setup().get();
        // An unbound WeChat account goes to PhoneLoginActivity with type 1 and a non-null uid; the
        // QQ button uses type 0.
        click(login.findViewById(R.id.id_selectlogin_btn_weixin));
        Intent bind = nextStarted(login);
        assertEquals(PhoneLoginActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(1, bind.getIntExtra("type", -1));
        assertNotNull(bind.getStringExtra("uid"));
    }

    @Test
    public void bindingAPhoneSignsTheQQAccountIn() {
        Activity login = Robolectric.buildActivity(SelectLoginActivity.class).setup().get();
        click(login.findViewById(R.id.id_selectlogin_btn_qq));
        Intent bindIntent = nextStarted(login);
        assertEquals(0, bindIntent.getIntExtra("type", -1));
        String uid = bindIntent.getStringExtra("uid");

        // The intent from the QQ button is passed on as it is, so the bind screen gets its type
        // and uid.
        Activity bind = Robolectric.buildActivity(PhoneLoginActivity.class, bindIntent).setup().get();
        type(bind, R.id.id_login_phone, "13800000022");
        click(bind.findViewById(R.id.id_login_codeBtn));
        waitUntil(() -> api().store().codeFor("13800000022") != null);
        type(bind, R.id.id_login_code, api().store().codeFor("13800000022"));
        click(bind.findViewById(R.id.id_login_btn));
        Intent success = nextStarted(bind);
        assertEquals(BindingSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("13800000022", success.getStringExtra("phone"));
        assertEquals("13800000022", user.getString("Phone", ""));
        // After binding, the store links the QQ uid, under type 0, to the new phone.
        assertEquals("13800000022", api().store().userOfLink(0, uid).phone);

        Activity done = Robolectric.buildActivity(BindingSuccessActivity.class, success).setup().get();
        click(done.findViewById(R.id.id_bindingactivity_loginBtn));
        // Tapping login on the success screen finishes all three screens, not just its own.
        waitUntil(() -> login.isFinishing() && bind.isFinishing() && done.isFinishing());
    }

    @Test
    public void agreementShowsItsPage() {
        Activity page = Robolectric.buildActivity(ProtocolsActivity.class).setup().get();
        WebView web = page.findViewById(R.id.id_ProtocolsActivity_webview);
        // The agreement is loaded from the app's bundled asset Protocols.html.
        assertEquals("file:///android_asset/Protocols.html", shadowOf(web).getLastLoadedUrl());
    }
}
