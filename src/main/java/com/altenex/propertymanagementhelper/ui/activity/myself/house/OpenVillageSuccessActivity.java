/*
 * Shows the result of a community-opening request and lets a logged-in user share an invite as a
 * QR code. The invite button checks for a stored token. With a token it shows a loading indicator
 * and posts to /api/Invite/Index; without one it opens SelectLoginActivity. onClientSuccess reads
 * Result.Url from the reply, encodes it into a 500 by 500 QR bitmap with a logo in the center, and
 * opens a share panel for the two WEIXIN targets carrying that image and link. The top-right close
 * button broadcasts openVillageClose so OpenVillageActivity finishes too, while the top-left
 * button finishes only this screen.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.ui.activity.login.SelectLoginActivity;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenVillageSuccessActivity extends BaseAppCompatActivity {
    

    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_openvillagesuccess_btn)
    Button idOpenvillagesuccessBtn;

    // 二维码分享链接
    String Url;
    /**
     * Url is set only from a reply that parses, then serves both as the QR content and as the
     * share link; it is null before that.
     */
    @Bind(R.id.id_top_rightImg)
    ImageView idTopRightImg;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    /**
     * The pixel array and bitmap are sized from these values, so 500 by 500 needs 250,000 ints.
     */
    int QR_WIDTH = 500;
    int QR_HEIGHT = 500;

    /**
     * Holds the latest QR image with its logo; it is replaced on each reply that parses.
     */
    Bitmap QR_image;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_open_village_success;

    }

    /**
     * 初始化标题
     */
    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        // The right icon is shown because the top-right area works as a close button that also
        // closes the form screen.
        idTopRightImg.setVisibility(View.VISIBLE);
        idTopRightImg.setImageResource(R.drawable.ic_cancel_x);
        idTopTitle.setText("申请开通");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        try {
            // Only the presence of Status is required here. A missing Status or Result.Url throws
            // JSONException, which hides the progress indicator and shows the failure toast.
            json.getInt("Status");
            Url = json.getJSONObject("Result").getString("Url");

            // Url must be assigned before this call, because the share panel built inside it reads
            // the field through withTargetUrl.
            createQRCodeWithLogo(Url,R.mipmap.icon_qr);

        } catch (JSONException e) {
            e.printStackTrace();
            hidenLoadingProgress();
            showToast(mActivity,"获取邀请链接失败");
        }
    }

    /**
     * 生成带logo的二维码
     * @param content 二维码内容
     * @param logoId logo的资源id
     */
    private void createQRCodeWithLogo(String content, int logoId) {

        try {

            int width = QR_WIDTH;
            int height = QR_HEIGHT;

            /** 1.构造二维码写码器 */
            QRCodeWriter writer = new QRCodeWriter();
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();

            /** 2.设置二维码的纠错级别和编码格式 */
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // Level H can recover roughly 30% of damaged modules, which leaves room for the logo
            // that covers the center.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");

            /** 3.生成二维码的点阵数据,通过 encode()方法生成 */
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            /** 4.创建二维码所需的像素数组 */
            int[] pixels = new int[width * height];

            /**5.ARGB_8888表示用16进制的ARGB四个分量的值来描述一种颜色*/
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row by row: pixel (3, 2) goes to index 2 * 500 + 3 =
                        // 1003. Set modules become opaque black and the rest opaque white.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            /** 6.创建二维码位图,保存二维码像素数据,通过 setPixels()方法设置像素数据 */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because each row of pixels is exactly width entries long.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            /** 7.创建logo的位图 */
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), logoId);

            /** 8.向生成的二维码插入logo */
            QR_image = insertLogo(bitmap, logoBitmap);
            // The progress indicator shown by the invite click is hidden only once the composed
            // image is ready.
            hidenLoadingProgress();
            Config.isloadUrl = true;
            // Wraps the composed bitmap for the share library; the share panel opens immediately
            // with it.
            UMImage image = new UMImage(mActivity,QR_image);
            DefautlShareModel(image);


        } catch (WriterException e) {

            e.printStackTrace();
        }
    }


    /** 向二维码中插入logo的方法*/

    public Bitmap insertLogo(Bitmap QR_bitmap, Bitmap logoBitmap) {

        int QR_bitmapWidth  = QR_bitmap.getWidth();//二维码位图的宽

        int QR_bitmapHeight = QR_bitmap.getHeight();//二维码位图的高

        int logoBmpWidth    = logoBitmap.getWidth();//logo位图的宽

        int logoBmpHeight   = logoBitmap.getHeight();//logo位图的高


        // The scale makes the logo one fifth of the code's width: with a 500-pixel code and a
        // 50-pixel logo, scale = 500 / 5 / 50 = 2.
        float scale = QR_bitmapWidth * 1.0f / (float)5 / logoBmpWidth;  //二维码位图宽度的 1/5 倍

        Bitmap blankBitmap = Bitmap.createBitmap(QR_bitmapWidth, QR_bitmapHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(blankBitmap);    //创建画笔

        canvas.drawBitmap(QR_bitmap,0,0,null);      //将二维码位图绘制在画布上

        // Scaling pivots on the center, so a logo that is centered in unscaled coordinates stays
        // centered after scaling.
        canvas.scale(scale,scale,QR_bitmapWidth/2,QR_bitmapHeight/2);//画笔缩放

        //画笔默认从左、上边框开始绘制，此时logo位图应从二维码位图中间开始绘制

        int left = (QR_bitmapWidth  - logoBmpWidth ) / 2;

        // left and top are computed in unscaled coordinates. Continuing the example, left = (500 -
        // 50) / 2 = 225, and under scale 2 around 250 the span 225..275 maps to 200..300, giving a
        // 100-pixel logo in the middle.
        int top  = (QR_bitmapHeight - logoBmpHeight) / 2;

        canvas.drawBitmap(logoBitmap,left,top,null);  //将logo位图绘制在二维码位图中间

        canvas.save(Canvas.ALL_SAVE_FLAG);

        //将画笔保存到之前的位置

        canvas.restore();

        // Returns a new bitmap; QR_bitmap itself is not drawn on.
        return blankBitmap;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @OnClick({R.id.id_openvillagesuccess_btn, R.id.id_top_left,R.id.id_top_right})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.id_openvillagesuccess_btn:

                // A non-empty stored token counts as logged in; the invite request is sent only in
                // that case.
                if(isLogin()){
                    showLoadingProgress(this);
                    startPostClientWithAtuh("/api/Invite/Index");
                }else {

                    Intent intent = new Intent(this,SelectLoginActivity.class);
                    startActivity(intent);
                }



                break;
            case R.id.id_top_left:

                finish();

                break;

            case R.id.id_top_right:
                // This action string must match the filter registered in
                // OpenVillageActivity.onResume for the form screen to close as well.
                sendBroadcast(new Intent("openVillageClose"));
                finish();
                break;
        }

    }

    /**
     * The panel offers only the two WEIXIN targets. The text, title, link and QR image go with
     * each share, and the outcome is reported through umShareListener.
     */
    private void DefautlShareModel(UMImage image){
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE };

        new ShareAction(OpenVillageSuccessActivity.this).setDisplayList(displaylist)
                .withText("邀请好友注册，可获得U积分哦。")
                .withTitle("优畅生活")
                .withTargetUrl(Url)
                .withMedia(image)
                .setListenerList(umShareListener)
                .open();
    }

    /**
     * Each of the three outcomes only shows a toast; nothing is retried or stored.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            showToast(mActivity,"分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            showToast(mActivity,"分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            showToast(mActivity,"分享取消");

        }
    };

    /**判断是否已经登录**/
    public boolean isLogin(){
        // sp comes from the base class; a missing token defaults to the empty string, which counts
        // as logged out.
        String token = sp.getString("token","");
        return !TextUtils.isEmpty(token);
    }
}
