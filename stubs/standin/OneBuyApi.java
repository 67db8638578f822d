package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One-buy draws: the draws with their shares left, a draw's participants and past winners,
 * orders for shares (the numbers come once paid, see Store.paid), the latest winners and the
 * user's records; and the games and the lottery page of the points tab.
 */
final class OneBuyApi {

    private OneBuyApi() {
    }

    static void register(ApiServer api) {
        api.route("/api/One/HomeIndex", r -> {
            r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Draw d : r.store.seed.oneBuy) {
                Map<String, Object> row = new HashMap<>();
                row.put("ProductID", d.ProductID);
                row.put("Image", d.Image);
                row.put("Name", d.Name);
                row.put("PrizeDrawNumber", d.PrizeDrawNumber);
                row.put("SurplusNumber", r.store.remaining(d));
                row.put("CanJoin", r.store.remaining(d) > 0);
                rows.add(row);
            }
            return StartApi.page(rows, r.intParam("pageIndex", 1), StartApi.PAGE_SIZE, "ProductList");
        });
        api.route("/api/One/GetProductByID", r -> {
            Store.User user = r.user();
            Store.Draw d = draw(r, r.param("productID"));
            Store.Join mine = null;
            int bought = 0;
            for (Store.Join j : d.joins) {
                if (j.userId.equals(user.id)) {
                    bought += j.numbers.size();
                    mine = j;
                }
            }
            Map<String, Object> result = new HashMap<>();
            result.put("productID", d.ProductID);
            result.put("productImages", d.Image);
            result.put("productName", d.Name);
            result.put("profiles", d.Profiles);
            result.put("period", d.period);
            result.put("prizeDrawNumber", d.PrizeDrawNumber);
            result.put("remaining", r.store.remaining(d));
            result.put("iAlreadyBought", bought);
            result.put("singlePrice", d.SinglePrice);
            result.put("jionID", mine == null ? "" : mine.ID);
            result.put("Detail", "http://app.example/one/detail/" + d.ProductID);
            return result;
        });
        api.route("/one/detail/", r -> {
            Store.Draw d = draw(r, r.path.substring(r.path.lastIndexOf('/') + 1));
            return new ApiServer.Html(d.Name, "<p>" + d.Profiles + "</p><p>每人次 " + d.SinglePrice + " 元，满 "
                    + d.PrizeDrawNumber + " 人次开奖。</p>");
        });
        api.route("/api/One/GetParticipatorByPage", r -> {
            Store.Draw d = draw(r, r.param("productID"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Join j : r.store.joins) {
                if (j.draw == d && j.paid && j.period == r.intParam("period", d.period)) rows.add(0, person(r.store, j));
            }
            return StartApi.page(rows, r.intParam("pageIndex", 1), StartApi.PAGE_SIZE, "Participators");
        });
        api.route("/api/One/GetPastPeriodByPage", r -> {
            Store.Draw d = draw(r, r.param("productID"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Join w : d.winners) {
                Map<String, Object> row = new HashMap<>();
                row.put("Period", String.valueOf(w.period));
                row.put("FinishTime", time(d.finishTimes.get(w)));
                row.put("ThelcckyUser", person(r.store, w));
                rows.add(0, row);
            }
            return StartApi.page(rows, r.intParam("pageIndex", 1), StartApi.PAGE_SIZE, "PastPeriods");
        });
        api.route("/api/One/CreateOneOrder", r -> {
            Store.User user = r.user();
            Store.Draw d = draw(r, r.param("ProductID"));
            if (r.intParam("Period", -1) != d.period) throw new ApiServer.ApiError(40008, "本期已结束，请参与新一期");
            int count = r.intParam("Num", 0);
            if (count < 1) throw new ApiServer.ApiError(40008, "数量不能少于1");
            if (count > r.store.remaining(d)) throw new ApiServer.ApiError(40008, "库存不足");
            Store.Join j = new Store.Join();
            for (Store.Address a : r.store.addresses) if (a.ID.equals(r.param("AddressID")) && a.userId.equals(user.id)) j.address = a;
            if (j.address == null) throw new ApiServer.ApiError(40008, "选择地址");
            j.ID = r.store.nextId();
            j.OrderID = "O" + System.currentTimeMillis() + j.ID;
            j.userId = user.id;
            j.draw = d;
            j.period = d.period;
            j.count = count;
            j.time = System.currentTimeMillis() / 1000;
            j.ip = r.ip;
            r.store.joins.add(j);
            Map<String, Object> result = new HashMap<>();
            result.put("OrderID", j.OrderID);
            return result;
        });
        api.route("/api/One/LatestLottery", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Draw d : r.store.seed.oneBuy) {
                for (Store.Join w : d.winners) {
                    Map<String, Object> row = new HashMap<>();
                    row.put("ID", d.ProductID);
                    row.put("Image", d.Image);
                    row.put("ProductName", d.Name + " 第" + w.period + "期");
                    row.put("LuckyNumber", d.luckyNumbers.get(w));
                    row.put("LuckyName", r.store.user(w.userId).nickName);
                    row.put("LuckyJoinCount", w.numbers.size());
                    row.put("FinishTime", time(d.finishTimes.get(w)));
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> ((String) b.get("FinishTime")).compareTo((String) a.get("FinishTime")));
            return StartApi.page(rows, r.intParam("pageIndex", 1)).get("Data");
        });
        api.route("/api/One/PersonalCenter", r -> {
            Store.User user = r.user();
            boolean wins = r.intParam("Type", 1) == 2;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Join j : r.store.joins) {
                if (!j.userId.equals(user.id) || !j.paid) continue;
                Store.Join winner = winner(j);
                if (wins && winner != j) continue;
                Map<String, Object> row = new HashMap<>();
                row.put("ID", j.ID);
                row.put("JoinID", j.ID);
                row.put("ProductID", j.draw.ProductID);
                row.put("Name", j.draw.Name + " 第" + j.period + "期");
                row.put("Image", j.draw.Image);
                row.put("FinishTime", winner == null ? "进行中" : time(j.draw.finishTimes.get(winner)));
                row.put("JoinCount", j.numbers.size());
                row.put("Winner", winner == null ? "待揭晓" : r.store.user(winner.userId).nickName);
                row.put("PrizeDrawNumber", j.draw.PrizeDrawNumber);
                rows.add(0, row);
            }
            return StartApi.page(rows, r.intParam("pageIndex", 1), Math.max(1, r.intParam("pageSize", 10)), "InvolvementAll");
        });
        api.route("/api/One/JoinDetail", r -> {
            Store.User user = r.user();
            for (Store.Join j : r.store.joins) {
                if (j.ID.equals(r.param("JoinID")) && j.userId.equals(user.id)) {
                    Store.Join winner = winner(j);
                    Map<String, Object> result = new HashMap<>();
                    result.put("ProductName", j.draw.Name);
                    result.put("Period", j.period);
                    result.put("FinishTime", winner == null ? "" : time(j.draw.finishTimes.get(winner)));
                    result.put("LuckNum", winner == null ? "" : j.draw.luckyNumbers.get(winner));
                    result.put("JoinTime", time(j.time));
                    result.put("JoinCount", j.numbers.size());
                    result.put("JoinMoney", j.numbers.size() * j.draw.SinglePrice);
                    List<Map<String, String>> numbers = new ArrayList<>();
                    for (String n : j.numbers) {
                        Map<String, String> number = new HashMap<>();
                        number.put("Number", n);
                        numbers.add(number);
                    }
                    result.put("JoinNumber", numbers);
                    return result;
                }
            }
            throw new ApiServer.ApiError(40008, "没有这条记录");
        });

        api.route("/api/Game/GetListByPage", r -> StartApi.page(r.store.seed.games, r.intParam("pageIndex", 1)));
        api.route("/api/Game/Play", r -> {
            Store.User user = r.user();
            for (Store.Game g : r.store.seed.games) {
                if (g.ID.equals(r.param("id"))) {
                    r.store.gamePlays.add(new String[]{user.id, g.ID});
                    return "ok";
                }
            }
            throw new ApiServer.ApiError(40008, "没有这个游戏");
        });
        api.route("/html/Lottery.html", r -> {
            Store.User user = r.store.userOfToken(r.param("token"));
            if (user == null) return new ApiServer.Html("积分抽奖", "<p>请先登录</p>");
            return new ApiServer.Html("积分抽奖", "<p>" + user.nickName + "，您当前有 " + user.integration + " 积分。</p>");
        });
    }

    private static Store.Draw draw(ApiServer.Request r, String id) throws ApiServer.ApiError {
        for (Store.Draw d : r.store.seed.oneBuy) if (d.ProductID.equals(id)) return d;
        throw new ApiServer.ApiError(40008, "没有这个商品");
    }

    /** The winning join of the join's period; null while the period runs. */
    private static Store.Join winner(Store.Join j) {
        for (Store.Join w : j.draw.winners) if (w.period == j.period) return w;
        return null;
    }

    private static Map<String, Object> person(Store store, Store.Join j) {
        Store.User user = store.user(j.userId);
        Map<String, Object> row = new HashMap<>();
        row.put("Name", user.nickName);
        row.put("Image", store.fileUrl(user.avatarFile));
        row.put("Ip", j.ip);
        row.put("BoughtTime", time(j.time));
        row.put("BoughtNum", j.numbers.size());
        return row;
    }

    private static String time(Long seconds) {
        return seconds == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
