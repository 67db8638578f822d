package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The like wall: posts with up to 3 photos, newest first, one like or dislike a user a post, and
 * each user's own header picture.
 */
final class LikeApi {

    private LikeApi() {
    }

    static void register(ApiServer api) {
        api.route("/api/Like/GetListByPage", r -> {
            Store.User user = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = r.store.likes.size() - 1; i >= 0; i--) rows.add(row(r.store, r.store.likes.get(i), user));
            Map<String, Object> result = StartApi.page(rows, r.intParam("pageIndex", 1));
            result.put("Background", r.store.fileUrl(r.store.likeBackgrounds.get(user.id)));
            return result;
        });
        api.route("/api/Like/PraiseOrCriticism", r -> {
            Store.User user = r.user();
            Store.Like like = null;
            for (Store.Like each : r.store.likes) if (each.ID.equals(r.param("id"))) like = each;
            if (like == null) throw new ApiServer.ApiError(40008, "该内容已删除");
            int t = r.intParam("t", -1);
            if (t != 0 && t != 1) throw new ApiServer.ApiError(40008, "参数错误");
            if (like.praise.contains(user.id) || like.criticism.contains(user.id)) {
                throw new ApiServer.ApiError(40008, "您已经评价过了");
            }
            (t == 0 ? like.praise : like.criticism).add(user.id);
            return t == 0 ? "点赞成功" : "已踩";
        });
        api.route("/api/Like/Background", r -> {
            Store.User user = r.user();
            byte[] image = r.files.get("image1");
            if (image == null || image.length == 0) throw new ApiServer.ApiError(40008, "请选择图片");
            r.store.likeBackgrounds.put(user.id, r.store.keepFile("like-bg", image, ".jpg"));
            return "设置成功";
        });
        api.route("/api/Like/Image", r -> {
            r.user();
            return ReportApi.keepImages(r, "like");
        });
        api.route("/api/Like/Add", r -> {
            Store.User user = r.user();
            if (r.param("content").trim().isEmpty()) throw new ApiServer.ApiError(40008, "请输入内容");
            Store.Like like = new Store.Like();
            for (int i = 0; i < 3; i++) {
                String name = r.param("image" + (i + 1));
                if (!name.isEmpty() && !r.store.files.containsKey(name)) throw new ApiServer.ApiError(40008, "图片已失效，请重新上传");
                like.images[i] = name.isEmpty() ? null : name;
            }
            like.ID = r.store.nextId();
            like.userId = user.id;
            like.Content = r.param("content");
            like.CreateTime = System.currentTimeMillis() / 1000;
            r.store.likes.add(like);
            return "发布成功";
        });
    }

    private static Map<String, Object> row(Store store, Store.Like like, Store.User viewer) {
        Store.User poster = like.userId == null ? null : store.user(like.userId);
        Map<String, Object> row = new HashMap<>();
        row.put("ID", like.ID);
        row.put("NickName", poster == null ? like.NickName : poster.nickName);
        row.put("Image", poster == null ? "" : store.fileUrl(poster.avatarFile));
        row.put("Content", like.Content);
        row.put("CreateTime", like.CreateTime);
        row.put("Praise", like.praise.size());
        row.put("Criticism", like.criticism.size());
        row.put("IsPraise", like.praise.contains(viewer.id));
        row.put("IsCriticism", like.criticism.contains(viewer.id));
        for (int i = 0; i < 3; i++) row.put("Image" + (i + 1), store.fileUrl(like.images[i]));
        return row;
    }
}
