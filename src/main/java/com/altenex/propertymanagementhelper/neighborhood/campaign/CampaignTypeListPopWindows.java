/*
 * Shows a bottom-anchored popup with a wheel picker over a string array, and reports the chosen
 * index to a callback when its confirm button is pressed. The constructor inflates the layout,
 * wires the button and the wheel, fills the wheel and configures the popup. show() displays the
 * popup and dims the host window to half opacity, and the dismiss listener restores full opacity.
 * The wheel's change events keep position current, and the confirm handler passes that value to
 * the listener set through addWheelViewScrollListener before dismissing.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;

import tools.citymodel.ArrayWheelAdapter;
import tools.citymodel.OnWheelChangedListener;
import tools.citymodel.WheelView;

public class CampaignTypeListPopWindows implements OnWheelChangedListener {
    private WheelView mViewType;

    private String[] mTypeDatas;

    private View wheelView;

    private PopupWindow popupWindow;

    private TextView textView;
    Activity context;
    /**
     * Index last reported by onChanged; it stays 0 until the wheel moves, so confirming without
     * scrolling reports index 0.
     */
    int position;
    private onScrollListener mListener;

    Button sure_btn;

    public CampaignTypeListPopWindows(Activity context, TextView textView, String[] strData) {
        this.mTypeDatas = strData;
        this.textView = textView;
        this.context = context;
        wheelView = LayoutInflater.from(context).inflate(R.layout.popwindow_campaigntypelist_layout, null);
        sure_btn = (Button) wheelView.findViewById(R.id.id_popupwindow_campaigntype_btn);
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one, confirm only closes the popup.
                if (mListener!=null) {
                    mListener.scrollChange(position);

                }
                popupWindow.dismiss();
            }
        });

        mViewType = (WheelView) wheelView.findViewById(R.id.id_popupwindow_campaigntype_wheelview);
        // Registers this object so that every wheel move updates position through onChanged.
        mViewType.addChangingListener(this);

        setUpData();

        if (popupWindow == null)
            popupWindow = new PopupWindow(wheelView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);

        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Touches outside the popup dismiss it, and that dismissal also runs the listener below,
        // which undoes the dimming.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

    }
    public void addWheelViewScrollListener(onScrollListener listener) {
        this.mListener = listener;

    }

    private void setUpData() {
        mViewType.setViewAdapter(new ArrayWheelAdapter<String>(context, mTypeDatas));
        // Seven rows are visible at once, whatever the length of the array.
        mViewType.setVisibleItems(7);


    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // newValue is an index into mTypeDatas; the confirm button reads it later.
        position=newValue;
        Log.i("TAG", "onChanged: "+newValue);

    }




    public void show() {
        if (popupWindow != null)
            popupWindow.showAtLocation(textView.getRootView(), Gravity.BOTTOM, 0, 0);
        // Fades the whole activity window behind the popup; onDismiss sets alpha back to 1.0.
        backgroundAlpha(0.5f);
    }


    private void backgroundAlpha(float bgAlpha) {
        // Alpha is set on the activity window's attributes, so the change affects all of the
        // activity's content, not one view.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Receives the confirmed index, which can be used to look up the chosen string in the array
     * passed to the constructor.
     */
    public interface onScrollListener {
        void scrollChange(int position);
    }


}
