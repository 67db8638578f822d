/*
 * Same layout as MyImageView, but the ImageView is half the screen wide. It reads its width:height
 * ratio from XML, 5:3 when unset, and FIT_XY stretches the picture to fill the box.
 */
package com.altenex.propertymanagementhelper.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.altenex.propertymanagementhelper.R;

public class MyImageView2 extends LinearLayout {
	public ImageView image;
	int width=5,height=3;
	public MyImageView2(Context context) {
		super(context);

		initView(context, null,0);
	}
	
	public MyImageView2(Context context, AttributeSet attrs) {
		super(context, attrs);
        initView(context, attrs,0);
        

	}

	public MyImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs, defStyleAttr);
	}
	
	private void initView(Context ctx, AttributeSet attrs, int defStyle){
	setOrientation(VERTICAL);
		
		// Uses MyImageView's styleable, so both views accept the same XML attributes: the first as
		// width and the second as height.
		TypedArray typeArray = ctx.obtainStyledAttributes(attrs, R.styleable.MyImageView, defStyle, defStyle);
		width=typeArray.getInt(0,5);
		height=typeArray.getInt(1,3);
		typeArray.recycle();
		
		image=new ImageView(getContext());
		
		WindowManager wm = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		// 宽度为屏幕宽度的一半
		int W =wm.getDefaultDisplay().getWidth()/2;
		// With W = 1080/2 = 540 and the default 5:3, H = 3*540/5 = 324. Integer division drops any
		// remainder, and a width attribute of 0 throws ArithmeticException.
		int H =height*W/width;
		
		ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(W,H);
		this.addView(image,params);
		
		image.setScaleType(ImageView.ScaleType.FIT_XY);
	}
}
