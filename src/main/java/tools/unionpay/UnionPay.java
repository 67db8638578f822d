/*
 * Starts a UnionPay payment for one order. pay shows a loading dialog, and a worker thread posts a
 * message to a Handler. The Handler dismisses the dialog and passes the order id to
 * UPPayAssistEx.startPay as the transaction number. If startPay reports the plugin missing or
 * outdated, a dialog offers to install it. The object must be constructed first and pay called
 * afterwards; the success listener is only stored here.
 */
package tools.unionpay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.unionpay.UPPayAssistEx;

/**
 * 银联支付处理类
 */
public class UnionPay {
    private Activity mActivity;
    // 模拟的支付服务端
    private static final String TN_URL_01 = "http://101.231.204.84:8091/sim/getacptn";

    // 渠道标识。
    private final String mMode = "00";
    private paySuccess payIsSuccessListener;    //支付回调
    public static final String LOG_TAG = "PayDemo";
    private String Order_ID; // 订单号

    private int mGoodsIdx = 0;
    private ProgressDialog mLoadingDialog = null;


    public UnionPay(Activity act, String order_id) {
        Log.e("TAG", "union id==" + order_id);
        this.Order_ID = order_id;
        this.mActivity = act;

    }

    /*
     * 启动支付：显示加载框，并通过 mHandler 以订单号作为 tn 调起银联控件。
     */
    public void pay() {
        // The dialog is assigned before the thread starts, and only pay posts to the handler, so
        // handleMessage always finds it non-null.
        mLoadingDialog = ProgressDialog.show(mActivity, "", "正在努力的获取tn中,请稍候...", true);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // The worker thread only posts the order id; dismissing the dialog and starting
                // the plugin stay on the handler's thread.
                Message msg = mHandler.obtainMessage();
                msg.obj = Order_ID;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void setPayIsSuccessListener(paySuccess payIsSuccessListener) {
        this.payIsSuccessListener = payIsSuccessListener;
    }

    public interface paySuccess {
        void success();
    }

    /**
     * new Handler() binds to the Looper of the thread that constructs UnionPay. That thread must
     * have a Looper, such as the UI thread, for the dialogs to be dismissed and shown there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            Log.e(LOG_TAG, " " + msg.obj);

            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            // msg.obj is only logged; the order id and activity passed on come from the fields.
            doStartUnionPayPlugin(mActivity, Order_ID, mMode);
        }
    };

    public void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
        // startPay receives the order id as tn and mode "00". A result of -1 or 2 opens the
        // install prompt, while 0 or any other code is only logged.
        int ret = UPPayAssistEx.startPay(mActivity, null, null, tn, mode);
        if (ret == PLUGIN_NEED_UPGRADE || ret == PLUGIN_NOT_INSTALLED) {
            Log.e(LOG_TAG, " plugin not found or need upgrade!!!");
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("提示");
            builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
            // The negative-button slot carries the confirm label and starts the plugin
            // installation; the positive slot only closes the dialog.
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UPPayAssistEx.installUPPayPlugin(mActivity);
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        Log.e(LOG_TAG, "" + ret);
    }

    /**
     * Result codes compared against the value UPPayAssistEx.startPay returns in
     * doStartUnionPayPlugin.
     */
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_INSTALLED = -1;
    public static final int PLUGIN_NEED_UPGRADE = 2;

    /*
     * 占位实现，始终返回 PLUGIN_VALID。
    */
    int startpay(Activity act, String tn, int serverIdentifier) {
        int retVal = PLUGIN_VALID;

        return retVal;
    }

}
