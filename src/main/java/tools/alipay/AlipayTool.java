package tools.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order through Alipay: the order string the server signed goes to the Alipay SDK off the
 * main thread, and its answer comes back to the listener: resultStatus 9000 is paid (success,
 * then aftersuccess), 8000 is still being confirmed, anything else is not paid (failure).
 */
public class AlipayTool {

    public interface payResultListener {
        void success();

        void failure();

        void aftersuccess();
    }

    private final Activity activity;
    private payResultListener listener;

    public AlipayTool(Activity activity) {
        this.activity = activity;
    }

    public void setPayResultListener(payResultListener listener) {
        this.listener = listener;
    }

    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(result.get("resultStatus"));
                    }
                });
            }
        }).start();
    }

    private void onResult(String status) {
        if ("9000".equals(status)) {
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            if (listener != null) {
                listener.success();
                listener.aftersuccess();
            }
        } else if ("8000".equals(status)) {
            Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            if (listener != null) listener.failure();
        }
    }
}
