package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start and the home frame: the app's settings, the user's default estate and points,
 * banners, bulletins and the chat token.
 */
final class StartApi {

    static final int PAGE_SIZE = 10;

    private StartApi() {
    }

    static void register(ApiServer api) {
        api.route("/api/Application/Index", r -> {
            Store.Application a = r.store.seed.application;
            Map<String, Object> result = new HashMap<>();
            result.put("Image", a.Image);
            result.put("ImageTime", a.ImageTime);
            result.put("IsEnable", a.IsEnable);
            Map<String, Object> config = new HashMap<>();
            config.put("IsOpenMall", a.IsOpenMall);
            result.put("Config", config);
            return result;
        });
        api.route("/api/Community/GetDefault", r -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (Store.House h : r.store.housesOf(r.user())) {
                if (h.isDefault) result.add(HouseApi.idName(h.room.community.ID, h.room.community.Name));
            }
            return result;
        });
        api.route("/api/Integration/My", r -> {
            Map<String, Object> result = new HashMap<>();
            result.put("Integration", r.user().integration);
            result.put("rankPer", "");
            result.put("redeemProportion", r.store.seed.redeemProportion);
            return result;
        });
        api.route("/api/Banner/GetList", r -> {
            List<Map<String, String>> result = new ArrayList<>();
            for (Store.Banner b : r.store.seed.banners) {
                if (b.CommunityID == null || b.CommunityID.equals(r.param("id"))) {
                    Map<String, String> banner = new HashMap<>();
                    banner.put("Image", b.Image);
                    banner.put("Content", b.Content);
                    result.add(banner);
                }
            }
            return result;
        });
        api.route("/api/Bulletin/GetListByPage", r -> {
            List<Store.Bulletin> all = new ArrayList<>();
            for (Store.Bulletin b : r.store.seed.bulletins) if (b.CommunityID.equals(r.param("id"))) all.add(b);
            all.sort((a, b) -> Long.compare(b.CreateTime, a.CreateTime));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Bulletin b : all) {
                Map<String, Object> row = HouseApi.idName(b.ID, null);
                row.remove("Name");
                row.put("Title", b.Title);
                row.put("Image", b.Image);
                row.put("CreateTime", b.CreateTime);
                rows.add(row);
            }
            return page(rows, r.intParam("pageIndex", 1));
        });
        api.route("/bulletin/index/", r -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            for (Store.Bulletin b : r.store.seed.bulletins) {
                if (b.ID.equals(id)) {
                    return new ApiServer.Html(b.Title, "<p>" + Dates.day(b.CreateTime) + "</p><p>" + b.Content + "</p>");
                }
            }
            return new ApiServer.Html("小区公告", "<p>该公告已删除</p>");
        });
        api.route("/api/Cloud/GetRongToken", r -> {
            Map<String, Object> result = new HashMap<>();
            // The token is the user id in URL-safe Base64, made here without any call to
            // RongCloud. A RongCloud chat token is issued by RongCloud's server for a registered
            // user, and this value is not such a token.
            result.put("Token", java.util.Base64.getUrlEncoder().encodeToString(r.user().id.getBytes(StandardCharsets.UTF_8)));
            return result;
        });
    }

    /** Page index (from 1) of a list, as {Data, HaveNext}. */
    static Map<String, Object> page(List<?> all, int pageIndex) {
        return page(all, pageIndex, PAGE_SIZE, "Data");
    }

    /** The same, with the page's size and the name the page's rows go under. */
    static Map<String, Object> page(List<?> all, int pageIndex, int size, String key) {
        int from = Math.min(all.size(), Math.max(0, pageIndex - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> result = new HashMap<>();
        result.put(key, new ArrayList<>(all.subList(from, to)));
        result.put("HaveNext", to < all.size());
        return result;
    }
}
