package standin;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Signing in by phone and code, and the user's profile.
 */
final class AccountApi {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final long RESEND_MILLIS = 60_000;

    private AccountApi() {
    }

    static void register(ApiServer api) {
        api.route("/api/VerifyCode/Send", r -> {
            String phone = r.param("phone");
            if (!PHONE.matcher(phone).matches()) throw new ApiServer.ApiError(40002, "手机号码不正确");
            if (System.currentTimeMillis() - r.store.codeSentAt(phone) < RESEND_MILLIS) {
                throw new ApiServer.ApiError(40003, "请勿重复获取验证码");
            }
            String code = r.store.newCode(phone);
            System.out.println("stand-in SMS to " + phone + ": " + code);
            return "验证码已发送";
        });
        api.route("/api/User/Register", r -> {
            String phone = r.param("phone");
            if (!r.store.takeCode(phone, r.param("code"))) throw new ApiServer.ApiError(40005, "验证码错误");
            Store.User user = r.store.userByPhone(phone);
            if (user == null) user = r.store.newUser(phone);
            return r.store.issueToken(user);
        });
        api.route("/api/User/Info", r -> {
            Store.User u = r.user();
            Map<String, Object> result = new HashMap<>();
            result.put("Image", u.image);
            result.put("Integration", u.integration);
            result.put("Sex", u.sex);
            result.put("InviteCode", u.inviteCode);
            result.put("NickName", u.nickName);
            result.put("Phone", u.phone);
            result.put("Payment", String.valueOf(u.payments));
            return result;
        });
    }
}
