/*
 * Displays one image full screen, with an animated zoom from the thumbnail's on-screen rectangle
 * and back. The launching intent supplies three candidate image URLs, a type that picks one of
 * them, and the original position and size; these feed SmoothImageView, which animates in on open.
 * A tap on or outside the photo, or pressing back, starts the reverse animation. The activity
 * finishes only when that animation reports mode 2, with the system exit transition suppressed.
 */
package com.altenex.propertymanagementhelper.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.utils.SmoothImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

public class BigImagesActivity extends AppCompatActivity {

    /**
     * Extra keys the caller must use for the thumbnail's position and size; the URLs and the
     * selector use the literal keys "img1" to "img3" and "type".
     */
    public String INTENT_IMAGE_URL_TAG = "INTENT_IMAGE_URL_TAG";
    public String INTENT_IMAGE_X_TAG = "INTENT_IMAGE_X_TAG";
    public String INTENT_IMAGE_Y_TAG = "INTENT_IMAGE_Y_TAG";
    public String INTENT_IMAGE_W_TAG = "INTENT_IMAGE_W_TAG";
    public String INTENT_IMAGE_H_TAG = "INTENT_IMAGE_H_TAG";
    SmoothImageView mSmoothImageView;
    private String mImageUrl1;
    private String mImageUrl2;
    private String mImageUrl3;
    private int mLocationX;
    private int mLocationY;
    private int mWidth;
    private int mHeight;
    /**
     * Selects which URL is shown: 1, 2 or 3. Any other value, including 0 when the extra is
     * absent, displays no image.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image);
        initView();
        initEvent();
    }

    private void initView() {


        Bundle extras = getIntent().getExtras();
        type = extras.getInt("type");
        mImageUrl1 = extras.getString("img1");
        mImageUrl2 = extras.getString("img2");
        mImageUrl3 = extras.getString("img3");
        mLocationX = extras.getInt(INTENT_IMAGE_X_TAG);
        mLocationY = extras.getInt(INTENT_IMAGE_Y_TAG);
        mWidth = extras.getInt(INTENT_IMAGE_W_TAG);
        mHeight = extras.getInt(INTENT_IMAGE_H_TAG);
        Log.i("TAG", "mLocationX==" + mLocationX);
        Log.i("TAG", "mLocationY==" + mLocationY);
        Log.i("TAG", "mWidth==" + mWidth);
        Log.i("TAG", "mHeight==" + mHeight);
        mSmoothImageView = (SmoothImageView) findViewById(R.id.id_bigimageactivity_img);
        // The original bounds must be set before transformIn so the enter animation starts from
        // the thumbnail's rectangle; absent extras default to 0. The argument order is width,
        // height, x, y.
        mSmoothImageView.setOriginalInfo(mWidth, mHeight, mLocationX, mLocationY);
        mSmoothImageView.transformIn();
        if (type == 1) {
            ImageLoader.getInstance().displayImage(mImageUrl1, mSmoothImageView);
        } else if (type == 2) {
            ImageLoader.getInstance().displayImage(mImageUrl2, mSmoothImageView);
        } else if (type == 3) {
            ImageLoader.getInstance().displayImage(mImageUrl3, mSmoothImageView);
        }

        mSmoothImageView.setOnTransformListener(new SmoothImageView.TransformListener() {
            @Override
            public void onTransformComplete(int mode) {
                // Finishing waits for this callback rather than happening on the tap, so the
                // closing animation can play out; only mode 2 finishes the activity.
                if (mode == 2) {
                    finish();
                }
            }
        });

        // Both a tap on the photo and a tap outside it start the closing animation instead of
        // finishing at once.
        mSmoothImageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                mSmoothImageView.transformOut();
            }

            @Override
            public void onOutsidePhotoTap() {
                mSmoothImageView.transformOut();
            }
        });
    }

    private void initEvent() {
        Log.i("TAG", "imageurl1==" + mImageUrl1);

        if (mSmoothImageView == null) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The system exit transition is turned off only when the activity is really closing, so
        // the image's own animation is the visible exit.
        if (isFinishing()) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity directly; it closes through the
        // transform listener once transformOut completes.
        mSmoothImageView.transformOut();
    }
}
