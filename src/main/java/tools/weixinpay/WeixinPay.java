/*
 * Builds a WeChat Pay request on the device from the given app id, merchant id and server prepay
 * id. It first checks that WeChat is installed and shows a toast if it is not. Otherwise it
 * registers the app id, fills the fixed fields with a fresh nonce and a timestamp in seconds,
 * signs them and sends the request. The outcome arrives through the SDK, not through this class.
 */
package tools.weixinpay;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Pays an order through WeChat: a payment request for the server's prepay id, signed with the
 * merchant key (MD5 over the sorted fields), handed to the WeChat app.
 */
public class WeixinPay {

    private final Activity activity;
    private final String appId;
    private final String apiKey;
    private final String mchId;
    private final String prepayId;

    public WeixinPay(Activity activity, String appId, String apiKey, String mchId, String prepayId) {
        this.activity = activity;
        this.appId = appId;
        this.apiKey = apiKey;
        this.mchId = mchId;
        this.prepayId = prepayId;
    }

    public void PaybyWX() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = mchId;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // TreeMap orders the keys alphabetically, as the signature string needs. The keys are the
        // lowercase names WeChat signs, not the PayReq field names.
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", req.appId);
        fields.put("noncestr", req.nonceStr);
        fields.put("package", req.packageValue);
        fields.put("partnerid", req.partnerId);
        fields.put("prepayid", req.prepayId);
        fields.put("timestamp", req.timeStamp);
        req.sign = sign(fields);
        api.sendReq(req);
    }

    private String sign(Map<String, String> sortedFields) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sortedFields.entrySet()) {
            // Example: {a=1, b=2} becomes a=1&b=2&, and the merchant key is then appended as
            // key=... before hashing.
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(apiKey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            // Each digest byte becomes two uppercase hex digits, 32 characters in all; Locale.US
            // keeps the digits ASCII.
            for (byte b : digest) hex.append(String.format(Locale.US, "%02X", b));
            return hex.toString();
        } catch (Exception e) {
            // MD5 and UTF-8 are required on every Java platform, so a failure is wrapped as
            // unchecked instead of being declared.
            throw new IllegalStateException(e);
        }
    }
}
