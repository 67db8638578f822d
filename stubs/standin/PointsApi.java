package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Points: the user's record, the daily check-in page (the app opens it in a web view with the
 * token in its address) and the page that tells how points are earned and used.
 */
final class PointsApi {

    private PointsApi() {
    }

    static void register(ApiServer api) {
        api.route("/api/Integration/GetListByPage", r -> {
            Store.User user = r.user();
            List<Store.PointsRecord> rows = new ArrayList<>();
            for (int i = r.store.pointsRecords.size() - 1; i >= 0; i--) {
                if (r.store.pointsRecords.get(i).userId.equals(user.id)) rows.add(r.store.pointsRecords.get(i));
            }
            return StartApi.page(rows, r.intParam("pageIndex", 1));
        });
        api.route("/html/Checkin.html", r -> {
            Store.User user = r.store.userOfToken(r.param("token"));
            if (user == null) return new ApiServer.Html("签到", "<p>请先登录</p>");
            String today = Dates.day(System.currentTimeMillis() / 1000);
            Set<String> days = r.store.checkIns.computeIfAbsent(user.id, id -> new HashSet<>());
            String note = "今日已签到";
            if (days.add(today)) {
                r.store.addPoints(user, r.store.seed.checkInPoints, "每日签到");
                note = "签到成功，积分 +" + r.store.seed.checkInPoints;
            }
            int month = 0;
            for (String day : days) if (day.startsWith(today.substring(0, 8))) month++;
            return new ApiServer.Html("签到", "<p>" + note + "</p><p>本月已签到 " + month + " 天，当前积分 "
                    + user.integration + "</p>");
        });
        api.route("/IntegrationStrategy.html", r -> new ApiServer.Html("积分攻略",
                "<p>注册即送 " + r.store.seed.startPoints + " 积分；每日签到得 " + r.store.seed.checkInPoints
                        + " 积分；缴纳物业费按小区规则返积分。</p><p>缴费时每积分抵 " + r.store.seed.redeemProportion + " 元。</p>"));
    }
}
