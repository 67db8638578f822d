/*
 * Robolectric tests that build each viewer activity directly from an Intent with its extras, then
 * check what it shows or that it closes. Closing is driven either by the shared click() or by
 * tap(), which sends raw touch events. waitUntil is used where the result may come after setup()
 * returns, and the other checks are made right after setup().
 */
package com.altenex.propertymanagementhelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.altenex.propertymanagementhelper.ui.activity.ADSplashActivity;
import com.altenex.propertymanagementhelper.ui.activity.BigImagesActivity;
import com.altenex.propertymanagementhelper.ui.activity.HomeBannerWebActivity;
import com.altenex.propertymanagementhelper.ui.activity.MainActivity;
import com.altenex.propertymanagementhelper.ui.activity.bigimageviewtest.BigViewTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import tools.selectphoto.ShowBigPhotoActivity;

import static com.altenex.propertymanagementhelper.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The banner page, the ad splash and the picture viewers. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    /**
     * Sends a down and an up event at (5, 5) with one down time, 50 ms apart, straight to
     * dispatchTouchEvent, so touch listeners and gesture detectors on the view receive a finger
     * tap.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void bannerPageLoadsItsUrl() {
        Activity web = Robolectric.buildActivity(HomeBannerWebActivity.class,
                new Intent(context(), HomeBannerWebActivity.class).putExtra("url", "http://www.example.com/news")).setup().get();
        WebView view = web.findViewById(R.id.id_homeBannerWebActivity_web);
        // The shadow records the last URL passed to the WebView, so this checks that the url extra
        // reached it without any network load.
        assertEquals("http://www.example.com/news", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void adSplashOpensTheMainScreenAfterItsTime() {
        Activity ad = Robolectric.buildActivity(ADSplashActivity.class,
                new Intent(context(), ADSplashActivity.class).putExtra("url", "").putExtra("time", 1)).setup().get();
        // The check follows setup() with no wait, so with an empty url and time 1 the main screen
        // must already have been started by then.
        assertEquals(MainActivity.class.getName(), nextStarted(ad).getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void bigImageClosesWhenTapped() {
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        extras.putString("img1", "file:///android_asset/banner_err.png");
        // The extras give the picture's width and height; img1 points at a bundled asset, so no
        // file or network is needed.
        extras.putInt("INTENT_IMAGE_W_TAG", 100);
        extras.putInt("INTENT_IMAGE_H_TAG", 100);
        Activity big = Robolectric.buildActivity(BigImagesActivity.class,
                new Intent(context(), BigImagesActivity.class).putExtras(extras)).setup().get();
        tap(big.findViewById(R.id.id_bigimageactivity_img));
        waitUntil(big::isFinishing);
    }

    @Test
    public void photoPagerOpensOnThePictureAskedForAndClosesOnATap() {
        Bundle extras = new Bundle();
        extras.putStringArrayList("list", new ArrayList<>(Arrays.asList("file:///android_asset/banner_err.png", "file:///android_asset/banner_err.png")));
        // Both list entries are the same asset; position 1 asks for the second page, which must be
        // current as soon as setup() returns.
        extras.putInt("position", 1);
        Activity pager = Robolectric.buildActivity(BigViewTestActivity.class,
                new Intent(context(), BigViewTestActivity.class).putExtras(extras)).setup().get();
        ViewPager pages = pager.findViewById(R.id.id_bigviewtest_pager);
        assertEquals(1, pages.getCurrentItem());
        // Taps the pager's last child; the activity must be finishing at once, with no wait.
        tap(pages.getChildAt(pages.getChildCount() - 1));
        assertTrue(pager.isFinishing());
    }

    @Test
    public void localPhotoPreviewShowsTheFileAndClosesBack() throws Exception {
        // The preview takes a file path, so the bundled asset is first copied into the cache
        // directory.
        File photo = new File(context().getCacheDir(), "preview.png");
        try (java.io.InputStream in = context().getAssets().open("banner_err.png"); FileOutputStream out = new FileOutputStream(photo)) {
            byte[] buffer = new byte[4096];
            // Copies until read returns -1 at the end of the asset.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        extras.putString("img", photo.getAbsolutePath());
        Activity preview = Robolectric.buildActivity(ShowBigPhotoActivity.class,
                new Intent(context(), ShowBigPhotoActivity.class).putExtras(extras)).setup().get();
        ImageView image = preview.findViewById(R.id.id_showbigphotoactivity_img);
        // Waits until the ImageView holds a decoded BitmapDrawable, not just any drawable, before
        // the top-left button is clicked.
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        click(preview.findViewById(R.id.id_top_left));
        waitUntil(preview::isFinishing);
    }
}
