/*
 * Vertical LinearLayout holding one ImageView as wide as the screen. Its height comes from a
 * width:height ratio read from XML, 5:3 when unset, and FIT_XY stretches the picture to fill that
 * box.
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

public class MyImageView extends LinearLayout {
	public ImageView image;
	int width=5,height=3;
	public MyImageView(Context context) {
		super(context);

		initView(context, null,0);
	}
	
	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
        initView(context, attrs,0);
        

	}

	public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs, defStyleAttr);
	}
	
	private void initView(Context ctx, AttributeSet attrs, int defStyle){
	setOrientation(VERTICAL);
		
		// Reads the first and second attributes of the MyImageView styleable as the ratio's width
		// and height, falling back to 5 and 3.
		TypedArray typeArray = ctx.obtainStyledAttributes(attrs, R.styleable.MyImageView, defStyle, defStyle);
		width=typeArray.getInt(0,5);
		height=typeArray.getInt(1,3);
		typeArray.recycle();
		
		image=new ImageView(getContext());
		
		WindowManager wm = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		// Screen width in pixels at construction time. With the default 5:3 and W = 1080, H =
		// 3*1080/5 = 648. A width attribute of 0 makes the division throw ArithmeticException.
		int W =wm.getDefaultDisplay().getWidth();
		// 按 width:height 的比例计算高度
		int H =height*W/width;
		
		ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(W,H);
		this.addView(image,params);
		
		image.setScaleType(ImageView.ScaleType.FIT_XY);
	}
}
