package com.altenex.propertymanagementhelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Scanner;
import java.util.concurrent.Callable;

import standin.ApiServer;
import standin.Store;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: one stand-in API server for the run, which the app reaches through the
 * pmhelper.api.proxy setting, and waiting for the app's replies on the main looper.
 */
public final class AppTestSupport {

    private static ApiServer api;

    private AppTestSupport() {
    }

    public static synchronized ApiServer api() {
        if (api == null) {
            try {
                api = ApiServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("pmhelper.api.proxy", "127.0.0.1:" + api.port());
        }
        return api;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until the condition holds, or fails after 15 s; the looper's clock
     * moves on with the real one, so delayed work comes due.
     */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                if (condition.call()) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not reached in time");
    }

    /**
     * Taps a view as a user does; the looper then runs, since ButterKnife's click listeners ignore
     * a second tap until it has.
     */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the list to show a row holding the text and taps that row. */
    public static void clickRow(android.view.ViewGroup list, String text) {
        final android.view.View[] row = new android.view.View[1];
        waitUntil(() -> (row[0] = rowWithText(list, text)) != null);
        if (list instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> adapterView = (android.widget.AdapterView<?>) list;
            int position = adapterView.getPositionForView(row[0]);
            adapterView.performItemClick(row[0], position, adapterView.getItemIdAtPosition(position));
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            click(row[0]);
        }
    }

    private static android.view.View rowWithText(android.view.ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holdsText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean holdsText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView) return text.equals(((android.widget.TextView) view).getText().toString());
        if (!(view instanceof android.view.ViewGroup)) return false;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (holdsText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The next screen started with this name, passing over others started before it. */
    public static Intent nextStarted(Activity activity, Class<?> screen) {
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && next[0].getComponent() != null && screen.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** The intent the launcher starts the app with, as the manifest declares it. */
    public static Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context().getPackageName());
        ResolveInfo info = context().getPackageManager().resolveActivity(main, 0);
        return main.setClassName(context(), info.activityInfo.name);
    }

    /** Starts the activity the intent names, through its whole start. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity the intent names, started. */
    public static Activity start(Intent intent) {
        return launch(intent).get();
    }

    public static String at(int hoursFromNow, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(System.currentTimeMillis() + hoursFromNow * 3600_000L));
    }

    /** A campaign the user publishes in the estate, as the app publishes one; the campaign. */
    public static Store.Campaign publish(String token, String estate, String title, String type, int startsInHours) {
        String image = api().store().keepFile("campaign", new byte[]{1, 2, 3}, ".jpg");
        call("/api/Activity/Create", "Title=" + encode(title) + "&Time=" + at(startsInHours, "yyyy-MM-dd'T'HH:mm")
                + "&EndTime=" + at(startsInHours + 3, "yyyy-MM-dd'T'HH:mm") + "&TypeID=" + type + "&Address=" + encode("小区会所")
                + "&Price=0&Content=" + encode("欢迎邻居参加") + "&Num=10&ImageList=" + image + ",&CommunityID=" + estate, token);
        return campaign(title);
    }

    public static Store.Campaign campaign(String title) {
        for (Store.Campaign c : api().store().campaigns) if (c.Title.equals(title)) return c;
        return null;
    }

    /** The view of the activity's fragment of the type, once there is one. */
    public static android.view.View fragmentView(android.support.v4.app.FragmentActivity activity, Class<?> type) {
        final android.view.View[] view = new android.view.View[1];
        waitUntil(() -> {
            for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) view[0] = f.getView();
            }
            return view[0] != null;
        });
        return view[0];
    }

    /** The text of the view's text view of the id. */
    public static String text(android.view.View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types the text into the screen's field. */
    public static void type(Activity screen, int id, String text) {
        ((android.widget.EditText) screen.findViewById(id)).setText(text);
    }

    /** Signs a phone in at the stand-in as the app does (code by SMS, then register); the token. */
    public static String signIn(String phone) {
        call("/api/VerifyCode/Send", "phone=" + phone);
        return call("/api/User/Register", "phone=" + phone + "&code=" + api().store().codeFor(phone));
    }

    /** A user who has been through the start before, signed in (phone null: signed out), in the estate. */
    public static String returningUser(String phone, String villageId, String villageName) {
        String token = phone == null ? "" : signIn(phone);
        context().getSharedPreferences("start", Context.MODE_PRIVATE).edit().putBoolean("isFrist", false).commit();
        context().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("VillageID", villageId).putString("VillageName", villageName).commit();
        return token;
    }

    /** The next screen the activity started, waiting for it. */
    public static Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A request straight to the stand-in; the reply's Result. */
    public static String call(String path, String form) {
        return call(path, form, null);
    }

    /** A request straight to the stand-in as the user of the token; the reply's Result. */
    public static String call(String path, String form, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + api().port() + path).openConnection();
            if (token != null) c.setRequestProperty("token", token);
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                com.google.gson.JsonElement result = new com.google.gson.JsonParser().parse(body).getAsJsonObject().get("Result");
                return result.isJsonPrimitive() ? result.getAsString() : result.toString();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A web page as the app's web views would fetch it, through the stand-in. */
    public static String page(String url) {
        try {
            java.net.Proxy proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress("127.0.0.1", api().port()));
            try (InputStream in = new URL(url).openConnection(proxy).getInputStream()) {
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * With the photo popup of the screen showing, picks a picture from the gallery (the picker
     * answers with a file of the test's) and hands the picker's answer back to the screen.
     */
    public static void pickPhoto(Activity screen) {
        android.widget.PopupWindow source = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(source.getContentView().findViewById(R.id.id_popupwindow_cameraorpic_pic));
        Intent pickIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(tools.selectphoto.SelectPhotoActivity.class, pickIntent).setup().get();
        java.io.File photo = new java.io.File(context().getCacheDir(), System.nanoTime() + ".png");
        try (InputStream in = context().getAssets().open("banner_err.png"); OutputStream out = new java.io.FileOutputStream(photo)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
        shadowOf(screen).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    public static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
