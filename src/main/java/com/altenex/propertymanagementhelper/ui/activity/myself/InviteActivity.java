/*
 * Shows an invite-a-friend screen that fetches the user's invite link from the server and turns it
 * into a shareable QR code. initViewsAndEvents runs initView and then initEvent, which starts an
 * authenticated POST; onClientSuccess then fills Url, InviteProfile and QR_image and sets
 * getUserQR. The three share buttons read that shared state: they share only after getUserQR is
 * true, wrapping QR_image in a share image and opening a panel limited to WeChat and WeChat
 * Moments.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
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

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteActivity extends BaseAppCompatActivity {

	@Bind(R.id.id_top_title)
	TextView idTopTitle;
	@Bind(R.id.id_top_back)
	ImageButton idTopBack;
	@Bind(R.id.id_top_left)
	LinearLayout idTopLeft;
	@Bind(R.id.id_inviteactivity_img)
	ImageView idInviteactivityImg1;
	@Bind(R.id.id_inviteactivity_wechat)
	ImageView idInviteactivityWechat;
	@Bind(R.id.id_inviteactivity_wxcircle)
	ImageView idInviteactivityWxcircle;
	@Bind(R.id.id_inviteactivity_text1)
	TextView idInviteactivityText1;
	/**
	 * Filled only by a successful invite response; the QR code encodes Url, and it is also the
	 * target link of the share.
	 */
	String Url;
	String InviteProfile;
	@Bind(R.id.id_top_rightText)
	TextView idTopRightText;
	@Bind(R.id.id_top_right)
	LinearLayout idTopRight;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_invite;
	}

	/**
	 * Makes the back button and the right-hand "invite" button visible, since the shared top bar
	 * layout is used by other screens too.
	 */
	@Override
	public void initView() {
		super.initView();
		idTopBack.setVisibility(View.VISIBLE);
		idTopRightText.setText("邀请");
		idTopRightText.setVisibility(View.VISIBLE);
		idTopRight.setVisibility(View.VISIBLE);
	}

	/**
	 * The loading spinner shown here is hidden at the start of onClientSuccess, before the
	 * response status is checked.
	 */
	@Override
	public void initEvent() {
		idTopTitle.setText(R.string.invitefriends);
		showLoadingProgress(this);
		startPostClientWithAtuh("/api/Invite/Index");
	}

	private void createImage(String input){
		try {
			QRCodeWriter writer = new QRCodeWriter();
			// Empty or null input returns without touching the image; "".equals is null-safe, so
			// the null check that follows is reached without an exception.
			if ("".equals(input) || input == null || input.length()<1){
				return;
			}
			BitMatrix m = writer.encode(input, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT);
			System.out.println("w:"+m.getWidth()+"h:"+m.getHeight());
			Hashtable<EncodeHintType, String> hits = new Hashtable<EncodeHintType, String>();
			hits.put(EncodeHintType.CHARACTER_SET, "utf-8");
			QRCodeWriter writer2 = new QRCodeWriter();
			//生成二维码矩阵信息
			BitMatrix matrix = writer2.encode(input, BarcodeFormat.QR_CODE,QR_WIDTH,QR_HEIGHT,hits);
			// The matrix is copied row by row into a flat ARGB array: set modules become opaque
			// black, the rest opaque white. For example, x=3, y=2 lands at 2*500+3 = 1003.
			int[] pixels = new int[QR_WIDTH*QR_HEIGHT];
			//按照二维码的算法，逐个生成二维码的图片，
			//两个for循环是图片横列扫描的结果
			for (int y = 0; y <QR_HEIGHT; y++) {
				for (int x = 0; x < QR_WIDTH; x++) {
					if (matrix.get(x, y)) {
						pixels[y * QR_WIDTH + x] = 0xff000000;
					} else {
						pixels[y * QR_WIDTH + x] = 0xffffffff;
					}
				}
			}
			//生成二维码图片的格式，使用ARGB_8888
			Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
			//显示到一个ImageView上面
			idInviteactivityImg1.setImageBitmap(bitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both QR encoders and the bitmaps they fill use these 500 by 500 pixel sizes, so the pixel
	 * arrays hold 250000 entries.
	 */
	int QR_WIDTH=500;
	int QR_HEIGHT=500;

	private void createQRCodeWithLogo(String text, int logo) {
		int widthPix = QR_WIDTH;
		int heightPix = QR_HEIGHT;

		try {
			QRCodeWriter writer = new QRCodeWriter();
			Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
			// Level H is the highest QR error correction level, so the code can still be read with
			// its centre covered by the logo that insertLogo draws.
			hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
			hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");

			BitMatrix matrix = writer.encode(text, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
			int[] pixels = new int[widthPix * heightPix];
			for (int y = 0; y < heightPix; y++){
				for ( int x = 0; x < widthPix; x++){
					if (matrix.get(x, y)) {
						pixels[y * widthPix + x] = 0xff000000;
					} else {
						pixels[y * widthPix + x] = 0xffffffff;
					}
				}
			}
			Bitmap qr_image = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
			qr_image.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

			Bitmap icon = BitmapFactory.decodeResource(getResources(), logo);
			// The logo-stamped bitmap is kept only in QR_image for sharing; the ImageView gets the
			// download_qr resource as its background rather than this generated bitmap.
			QR_image = insertLogo(qr_image, icon);
			idInviteactivityImg1.setBackgroundResource(R.mipmap.download_qr);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	Bitmap QR_image;
	public Bitmap insertLogo(Bitmap source,Bitmap icon){

		int sWidth = source.getWidth();
		int sHeight = source.getHeight();
		int iWidth = icon.getWidth();
		int iHeight = icon.getHeight();

		// the logo is scaled to a fifth of the code's width, around the center
		float scale = sWidth * 1.0F / 5.0F / iWidth;

		Bitmap result = Bitmap.createBitmap(sWidth, sHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(source, 0, 0, null);
		// Scaling about the centre keeps the logo centred. With a 500px code and a 200px icon,
		// scale is 500/5/200 = 0.5, the icon is drawn at (150,150) in scaled coordinates, and that
		// maps to 250+(150-250)*0.5 = 200, giving a 100px logo from 200 to 300 on each axis.
		canvas.scale(scale,scale,sWidth / 2, sHeight / 2);
		canvas.drawBitmap(icon, (sWidth-iWidth) / 2, (sHeight-iHeight) / 2, null);


		canvas.save( Canvas.ALL_SAVE_FLAG );
		canvas.restore();

		return result;
	}

	/**
	 * Gates all three share actions; it becomes true only after a Status 1 response has been
	 * handled.
	 */
	private boolean getUserQR = false;
	@Override
	public void onClientSuccess(String url, JSONObject response) {
		hidenLoadingProgress();
		try {
			// Status 1 carries Url and InviteProfile in Result; on any other status, Result is
			// shown as the error text, and 40001 additionally clears the stored preferences first.
			int status = response.getInt("Status");
			if(1 == status){
				JSONObject result = response.getJSONObject("Result");
				Url = result.getString("Url");
				InviteProfile = result.getString("InviteProfile");
				idInviteactivityText1.setText(InviteProfile);
				createQRCodeWithLogo(Url, R.mipmap.icon_qr);
				getUserQR = true;
			}else {
				if(40001 == status){
					clearSharedPreferences();
				}
				showToast(this, response.getString("Result"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initViewsAndEvents() {
		initView();
		initEvent();
	}

	@OnClick({R.id.id_top_left, R.id.id_inviteactivity_wechat, R.id.id_inviteactivity_wxcircle,R.id.id_top_right})
	public void onClick(View view) {
		// The two image buttons and the right title button take the same path, so all three open
		// the same share panel.
		switch (view.getId()) {
			case R.id.id_top_left:
				finish();
				break;
			case R.id.id_inviteactivity_wechat:
				if(getUserQR) {
					Config.isloadUrl = true;
					UMImage image = new UMImage(mActivity, QR_image);
					DefautlShareModel(image);
				}else{
					showToast(this,"请求失败,无法分享");
				}
				break;
			case R.id.id_inviteactivity_wxcircle:
				if(getUserQR) {
					Config.isloadUrl = true;
					UMImage image2 = new UMImage(mActivity, QR_image);
					DefautlShareModel(image2);
				}else{
					showToast(this,"请求失败,无法分享");
				}
				break;
			case R.id.id_top_right:
				if(getUserQR) {
					Config.isloadUrl = true;
					UMImage image3 = new UMImage(mActivity, QR_image);
					DefautlShareModel(image3);

				}else{
					showToast(this,"请求失败,无法分享");
				}
				break;
		}
	}

	/**
	 * Builds the share with the invite text, title, Url as target link and the QR image; the panel
	 * offers only the two WeChat targets.
	 */
	private void DefautlShareModel(UMImage umImage){//社会化分享列表模式

		SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
				{

						SHARE_MEDIA.WEIXIN,
						SHARE_MEDIA.WEIXIN_CIRCLE,

				};

		new ShareAction(this)
				.setDisplayList( displaylist )
				.withText( "邀请好友注册，可获得U积分哦。" )
				.withTitle( "优畅生活" )
				.withTargetUrl( Url )
				.withMedia( umImage)
				.setListenerList( umShareListener )
				.open();
	}

	/**
	 * Reports the outcome of a share as a toast: success, failure or cancellation.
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
		}};

}
