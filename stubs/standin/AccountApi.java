package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Signing in by phone and code, and the user's profile.
 */
final class AccountApi {

    static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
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
            // The code is only printed to standard output; no text message is sent.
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
        api.route("/api/User/TPLogin", r -> {
            Store.User user = r.store.userOfLink(r.intParam("t", -1), r.param("id"));
            if (user == null) throw new ApiServer.ApiError(40012, "请先绑定手机号码");
            return r.store.issueToken(user);
        });
        api.route("/api/User/Binding", r -> {
            int type = r.intParam("t", -1);
            String uid = r.param("id");
            if (type < 0 || uid.isEmpty()) throw new ApiServer.ApiError(40013, "账号信息不全");
            Store.User user = r.store.userOfToken(r.token);
            if (user == null) {
                String phone = r.param("phone");
                if (!r.store.takeCode(phone, r.param("code"))) throw new ApiServer.ApiError(40005, "验证码错误");
                user = r.store.userByPhone(phone);
                if (user == null) user = r.store.newUser(phone);
            }
            Store.User linked = r.store.userOfLink(type, uid);
            if (linked != null && linked != user) throw new ApiServer.ApiError(40013, "该账号已绑定其他手机号码");
            r.store.link(type, uid, user);
            return "绑定成功";
        });
        api.route("/api/User/GetBindList", r -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (int type : r.store.linkTypes(r.user())) {
                Map<String, Object> entry = new HashMap<>();
                entry.put("Type", type);
                result.add(entry);
            }
            return result;
        });
        api.route("/api/User/UnBind", r -> {
            r.store.unlink(r.intParam("t", -1), r.user());
            return "解绑成功";
        });
        api.route("/api/User/Logout", r -> {
            r.user();
            r.store.dropToken(r.token);
            return "已退出登录";
        });
        api.route("/api/User/UpdateForName", r -> {
            String name = r.param("name");
            if (name.trim().isEmpty()) throw new ApiServer.ApiError(40008, "昵称不能为空");
            r.user().nickName = name;
            return "修改成功";
        });
        api.route("/api/User/UpdateForSex", r -> {
            int sex = r.intParam("t", -1);
            if (sex != 0 && sex != 1) throw new ApiServer.ApiError(40008, "性别不正确");
            r.user().sex = sex;
            return "修改成功";
        });
        api.route("/api/User/UpdateForImage", r -> {
            Store.User user = r.user();
            byte[] image = r.files.get("image");
            if (image == null || image.length == 0) throw new ApiServer.ApiError(40008, "请选择头像");
            String name = "avatar-" + user.id + ".jpg";
            r.store.files.put(name, image);
            user.avatarFile = name;
            return "修改成功";
        });
        api.route("/api/Invite/Index", r -> {
            Store.User user = r.user();
            Map<String, Object> result = new HashMap<>();
            result.put("Url", "http://app.estate-service.example/invite?code=" + user.inviteCode);
            result.put("InviteProfile", "邀请码 " + user.inviteCode + "：好友用您的邀请码注册，您可获得积分奖励。");
            return result;
        });
        api.route("/api/Feedback/Add", r -> {
            String content = r.param("content");
            if (content.isEmpty()) throw new ApiServer.ApiError(40008, "请输入反馈内容");
            Store.Feedback feedback = new Store.Feedback();
            Store.User user = r.store.userOfToken(r.token);
            feedback.userId = user == null ? null : user.id;
            feedback.content = content;
            r.store.feedback.add(feedback);
            return "提交成功";
        });
        api.route("/api/User/Info", r -> {
            Store.User u = r.user();
            Map<String, Object> result = new HashMap<>();
            result.put("Image", r.store.fileUrl(u.avatarFile));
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
