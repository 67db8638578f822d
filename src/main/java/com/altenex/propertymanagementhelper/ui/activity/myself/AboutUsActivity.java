/*
 * Shows an about screen with a title, a back control that closes the activity, and the app's
 * version name read from PackageManager. onCreate must inflate the layout before ButterKnife.bind
 * so the generated binder finds the views, and only then can initView write into them.
 * createQRCodeWithLogo encodes a string as a QR bitmap, then passes it to insertLogo, which
 * overlays a centred logo one fifth as wide. The result is kept in QR_image and shown in the image
 * view.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.altenex.propertymanagementhelper.R;

import java.util.Hashtable;

public class AboutUsActivity extends AppCompatActivity {


    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_aboutus2activity_img)
    ImageView idAboutus2activityImg;
    @Bind(R.id.id_aboutus2activity_text)
    TextView idAboutus2activityText;

    /**
     * Size in pixels requested from the encoder and used for the bitmap, so each matrix cell maps
     * to one pixel.
     */
    int QR_WIDTH=500, QR_HEIGHT=500;
    Bitmap QR_image;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us2);
        // Must follow setContentView; otherwise the required views are not yet in the hierarchy
        // and binding throws.
        ButterKnife.bind(this);

        initView();
        initEvent();
    }

    private void initView() {

        idTopTitle.setText("关于我们");
        idTopBack.setVisibility(View.VISIBLE);

        try {
            PackageManager manager = getPackageManager();
            // Reads this app's own package info; the catch below also covers
            // NameNotFoundException, leaving the text unset if the lookup fails.
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;
            idAboutus2activityText.setText("版本号: " + version);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initEvent() {
    }

    @OnClick(R.id.id_top_left)
    public void onClick() {
        this.finish(); //回退到上一个Activity
    }


    // 生成带logo的二维码并显示
    private void createQRCodeWithLogo(String url,int logoId)
    {
        try
        {
            int QR_WIDTH = this.QR_WIDTH,QR_HEIGHT=this.QR_HEIGHT;
            QRCodeWriter writer = new QRCodeWriter();
            Hashtable<EncodeHintType,Object> hstr=new Hashtable<EncodeHintType,Object>();
            // Level H lets the code still decode with part of it covered, which leaves room for
            // the logo drawn over the middle.
            hstr.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // UTF-8 lets non-ASCII content be encoded.
            hstr.put(EncodeHintType.CHARACTER_SET, "UTF-8");

            BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT,hstr);
            // Row-major buffer: pixel (x=3, y=2) is at index 2*500+3 = 1003.
            int[] pixels = new int[QR_WIDTH*QR_HEIGHT];
            for(int y = 0;y<QR_HEIGHT;y++)
            {
                for(int x = 0;x<QR_WIDTH;x++)
                {
                    // Dark modules become opaque black and all others opaque white, so the bitmap
                    // has no transparent pixels.
                    if(matrix.get(x, y))
                    {
                        pixels[y*QR_WIDTH+x]=0xff000000;
                    }
                    else
                    {
                        pixels[y*QR_WIDTH+x]=0xffffffff;
                    }
                }
            }
            Bitmap image = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the rows are packed with no padding.
            image.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            Bitmap logo = BitmapFactory.decodeResource(getResources(), logoId);
            QR_image=insertLogo(image, logo);
            idAboutus2activityImg.setImageBitmap(QR_image);
        }
        catch (WriterException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new bitmap the size of src with logo drawn centred, scaled so that its width is
     * one fifth of src's width. Neither input is modified.
     */
    public Bitmap insertLogo(Bitmap src, Bitmap logo)
    {

        int w = src.getWidth();
        int h = src.getHeight();
        int lw = logo.getWidth();
        int lh = logo.getHeight();

        // Example: w=500 and lw=200 gives 500/5/200 = 0.5, so the logo is drawn 100 px wide.
        float scale = w*1.f/5.f/lw;
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling about the centre keeps the centre fixed; the logo is placed so that its own
        // centre sits at (w/2, h/2), so it stays centred after scaling.
        canvas.scale(scale,scale, w/2, h/2);
        canvas.drawBitmap(logo, (w - lw) / 2, (h - lh) / 2, null);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return result;
    }
}
