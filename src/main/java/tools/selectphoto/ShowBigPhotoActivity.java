/*
 * Shows one image full screen with pinch-zoom, animating it in from an original size and position
 * passed in the intent extras and out again before closing. The overridden hooks come from
 * BaseAppCompatActivity: initViewsAndEvents runs initView and then initEvent. initEvent reads the
 * extras, loads the image, attaches a PhotoViewAttacher and starts the opening transform. Taps on
 * the photo, the top-left bar and the back key all call transformOut. The activity finishes only
 * when the transform listener reports mode 2.
 */
package tools.selectphoto;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.utils.SmoothImageView;

import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowBigPhotoActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_showbigphotoactivity_img)
    SmoothImageView idShowbigphotoactivityImg;
    private int type;
    private String mImageUrl;

    private int mLocationX ;
    private int mLocationY ;
    private int mWidth;
    private int mHeight;
    PhotoViewAttacher mAttacher;

    /**
     * Extra keys for the origin rectangle. The launching code must put ints under these exact
     * strings, because Bundle.getInt returns 0 for a missing key.
     */
    public String INTENT_IMAGE_URL_TAG = "INTENT_IMAGE_URL_TAG";
    public String INTENT_IMAGE_X_TAG = "INTENT_IMAGE_X_TAG";
    public String INTENT_IMAGE_Y_TAG = "INTENT_IMAGE_Y_TAG";
    public String INTENT_IMAGE_W_TAG = "INTENT_IMAGE_W_TAG";
    public String INTENT_IMAGE_H_TAG = "INTENT_IMAGE_H_TAG";


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_show_big_photo;
    }

    @Override
    protected void onClientSuccess(String network_code, JSONObject response) {

    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViewsAndEvents() {
        // initView is called here directly, so the back button is visible before initEvent fills
        // the title and reads the extras.
        initView();
        initEvent();
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("图片预览");
        // getExtras returns null when the intent has no extras, so the caller must supply at least
        // the "img" string.
        Bundle bundle = this.getIntent().getExtras();
        type = bundle.getInt("type");
        mImageUrl = bundle.getString("img");

        mLocationX = bundle.getInt(INTENT_IMAGE_X_TAG);
        mLocationY = bundle.getInt(INTENT_IMAGE_Y_TAG);
        mWidth = bundle.getInt(INTENT_IMAGE_W_TAG);
        mHeight = bundle.getInt(INTENT_IMAGE_H_TAG);

        LocalImageLoader.getInstance(3, LocalImageLoader.Type.LIFO).loadImage(mImageUrl, idShowbigphotoactivityImg);

        mAttacher = new PhotoViewAttacher(idShowbigphotoactivityImg);
        mAttacher.update();
        // Tapping on or outside the photo closes the preview
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                mAttacher.cleanup();
                idShowbigphotoactivityImg.transformOut();
            }

            @Override
            public void onOutsidePhotoTap() {
                mAttacher.cleanup();
                idShowbigphotoactivityImg.transformOut();

            }
        });
        // The original size and location are set before transformIn, so the opening transform has
        // them when it starts.
        idShowbigphotoactivityImg.setOriginalInfo(mWidth, mHeight, mLocationX, mLocationY);
        idShowbigphotoactivityImg.transformIn();
        idShowbigphotoactivityImg.setOnTransformListener(new SmoothImageView.TransformListener() {
            @Override
            public void onTransformComplete(int mode) {
                // The tap, back and top-left handlers only call transformOut and never finish. The
                // activity ends here, when this listener reports mode 2.
                if (mode == 2) {
                    finish();
                }
            }
        });

    }

    @OnClick(R.id.id_top_left)
    public void onClick() {
        idShowbigphotoactivityImg.transformOut();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The default window animation is turned off only when pausing because the activity is
        // finishing. A pause for any other reason keeps its normal transition.
        if (this.isFinishing()) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key does not close the activity by itself; closing
        // waits for the transform listener.
        idShowbigphotoactivityImg.transformOut();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This detaches the zoom handler on every exit path, including closing by the back key or
        // top bar, where no tap handler ran cleanup.
        mAttacher.cleanup();
    }
}
