package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat groups of the campaigns (a group has the campaign's id, its promoter is the owner and
 * is listed first): members with their card names, the notice and avatar the owner sets, muting,
 * removing and inviting neighbours; the cards the chat shows for users; and the houses a user
 * lets neighbours see.
 */
final class ChatApi {

    private ChatApi() {
    }

    static void register(ApiServer api) {
        api.route("/api/Cloud/GetGroupDetail", r -> {
            Store.User viewer = r.user();
            Store.Campaign g = group(r, r.param("groupid"));
            List<Map<String, Object>> members = new ArrayList<>();
            for (String id : g.members) {
                Store.User u = r.store.user(id);
                Map<String, Object> member = new HashMap<>();
                member.put("ID", u.id);
                member.put("NickName", u.nickName);
                member.put("Image", r.store.fileUrl(u.avatarFile));
                member.put("GroupCardName", card(g, u));
                member.put("IsShutUp", g.shutUp.contains(u.id));
                member.put("IsSys", u.id.equals(g.promoterId) ? 1 : 0);
                member.put("Oneself", u.id.equals(viewer.id) ? 1 : 0);
                members.add(member);
            }
            Map<String, Object> result = new HashMap<>();
            result.put("ID", g.ID);
            result.put("Name", g.Title);
            result.put("Notice", g.Notice);
            result.put("Image", r.store.fileUrl(g.Image));
            result.put("UserCount", members.size());
            result.put("UserList", members);
            return result;
        });
        api.route("/api/Activity/GetGroupNameByID", r -> {
            r.user();
            Store.Campaign g = group(r, r.param("groupid"));
            Map<String, Object> result = new HashMap<>();
            result.put("ID", g.ID);
            result.put("Name", g.Title);
            result.put("Image", r.store.fileUrl(g.Image));
            result.put("IsTop", 0);
            return result;
        });
        api.route("/api/User/GetUserCardNickNameByID", r -> {
            r.user();
            Store.User u = user(r, r.param("userid"));
            return card(r.store, u.id, u.nickName, u.avatarFile);
        });
        api.route("/api/User/GetImageAndNickNameByID", r -> {
            r.user();
            Store.User u = user(r, r.param("userid"));
            return card(r.store, u.id, card(group(r, r.param("groupid")), u), u.avatarFile);
        });
        api.route("/api/Cloud/UpdateGroupCard", r -> {
            Store.User user = r.user();
            Store.Campaign g = group(r, r.param("groupid"));
            if (!g.members.contains(user.id)) throw new ApiServer.ApiError(40008, "您不在该群组中");
            if (r.param("name").trim().isEmpty()) throw new ApiServer.ApiError(40008, "群名片不能为空");
            g.cardNames.put(user.id, r.param("name").trim());
            return "修改成功";
        });
        api.route("/api/Cloud/Image", r -> {
            r.user();
            byte[] image = r.files.get("image");
            if (image == null || image.length == 0) throw new ApiServer.ApiError(40008, "请选择图片");
            return r.store.fileUrl(r.store.keepFile("group", image, ".jpg"));
        });
        api.route("/api/Cloud/UpdateActivityImage", r -> {
            Store.Campaign g = owned(r);
            String name = r.param("image").substring(r.param("image").lastIndexOf('/') + 1);
            if (!r.store.files.containsKey(name)) throw new ApiServer.ApiError(40008, "图片已失效，请重新上传");
            g.Image = name;
            return r.store.fileUrl(name);
        });
        api.route("/api/Cloud/UpdateGroupNotice", r -> {
            Store.Campaign g = owned(r);
            if (r.param("content").trim().isEmpty()) throw new ApiServer.ApiError(40008, "请输入群公告");
            g.Notice = r.param("content");
            return "修改成功";
        });
        api.route("/api/Cloud/GetUserMsg", r -> {
            Store.User viewer = r.user();
            Store.User u = user(r, r.param("touserid"));
            List<Map<String, String>> houses = new ArrayList<>();
            if (u.publicHouse || u == viewer) houses = houses(r.store, u);
            Map<String, Object> result = new HashMap<>();
            result.put("Image", r.store.fileUrl(u.avatarFile));
            result.put("HouseList", houses);
            return result;
        });
        api.route("/api/Cloud/ShutUp", r -> {
            Store.Campaign g = owned(r);
            String id = member(r, g);
            if (!g.shutUp.remove(id)) g.shutUp.add(id);
            return g.shutUp.contains(id) ? "已禁言" : "已解除禁言";
        });
        api.route("/api/Cloud/Kicks", r -> {
            Store.Campaign g = owned(r);
            g.members.remove(member(r, g));
            return "已移出群组";
        });
        api.route("/api/Activity/GetUserByActivityID", r -> {
            r.user();
            Store.Campaign g = group(r, r.param("activityID"));
            List<Map<String, Object>> neighbours = new ArrayList<>();
            java.util.Set<String> listed = new java.util.HashSet<>();
            for (Store.House h : r.store.houses) {
                Store.User u = r.store.user(h.userId);
                if (h.room.community.ID.equals(g.communityId) && !g.members.contains(u.id) && listed.add(u.id)) {
                    Map<String, Object> n = new HashMap<>();
                    n.put("UserID", u.id);
                    n.put("NickName", u.nickName);
                    n.put("Image", r.store.fileUrl(u.avatarFile));
                    neighbours.add(n);
                }
            }
            return neighbours;
        });
        api.route("/api/Activity/Pull", r -> {
            Store.Campaign g = group(r, r.param("activityID"));
            if (!g.promoterId.equals(r.user().id)) throw new ApiServer.ApiError(40008, "只有群主能添加成员");
            if (r.param("userlist").trim().isEmpty()) throw new ApiServer.ApiError(40008, "请选择要邀请的人");
            for (String id : r.param("userlist").split(",")) {
                Store.User u = user(r, id.trim());
                if (!g.members.contains(u.id)) g.members.add(u.id);
            }
            return "邀请成功";
        });
        api.route("/api/Cloud/GetMyHouse", r -> {
            Store.User user = r.user();
            Map<String, Object> result = new HashMap<>();
            result.put("IsPublicHouse", user.publicHouse);
            result.put("HouseList", houses(r.store, user));
            return result;
        });
        api.route("/api/User/UpdatePublicHouse", r -> {
            Store.User user = r.user();
            user.publicHouse = !user.publicHouse;
            return user.publicHouse ? "已公开房屋" : "已隐藏房屋";
        });
    }

    private static Store.Campaign group(ApiServer.Request r, String id) throws ApiServer.ApiError {
        for (Store.Campaign c : r.store.campaigns) if (c.ID.equals(id)) return c;
        throw new ApiServer.ApiError(40008, "没有这个群组");
    }

    /** The group of the request, when the user owns it. */
    private static Store.Campaign owned(ApiServer.Request r) throws ApiServer.ApiError {
        Store.Campaign g = group(r, r.param("groupid"));
        if (!g.promoterId.equals(r.user().id)) throw new ApiServer.ApiError(40008, "只有群主能操作");
        return g;
    }

    /** The member of the group that the request names (not the owner). */
    private static String member(ApiServer.Request r, Store.Campaign g) throws ApiServer.ApiError {
        String id = r.param("touserid");
        if (!g.members.contains(id) || id.equals(g.promoterId)) throw new ApiServer.ApiError(40008, "该用户不是群成员");
        return id;
    }

    private static Store.User user(ApiServer.Request r, String id) throws ApiServer.ApiError {
        Store.User u = r.store.user(id);
        if (u == null) throw new ApiServer.ApiError(40008, "没有这个用户");
        return u;
    }

    private static String card(Store.Campaign g, Store.User u) {
        String card = g.cardNames.get(u.id);
        return card == null ? u.nickName : card;
    }

    private static Map<String, Object> card(Store store, String id, String name, String avatar) {
        Map<String, Object> result = new HashMap<>();
        result.put("ID", id);
        result.put("Name", name);
        result.put("Image", store.fileUrl(avatar));
        return result;
    }

    private static List<Map<String, String>> houses(Store store, Store.User u) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Store.House h : store.housesOf(u)) {
            Map<String, String> house = new HashMap<>();
            house.put("Name", h.room.community.Name);
            house.put("Address", h.room.Floor + h.room.UnitNumber + h.room.RoomNo);
            list.add(house);
        }
        return list;
    }
}
