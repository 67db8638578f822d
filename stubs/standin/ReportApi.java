package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Complaints (/api/Complaints/*) and repair requests (/api/Repair/*), the same for both: the
 * photos and the voice clip sent first, the report about one of the user's rooms, the user's
 * reports with the steps the property office took, and the user's rating once one is done.
 */
final class ReportApi {

    private ReportApi() {
    }

    static void register(ApiServer api) {
        for (String kind : new String[]{"Complaints", "Repair"}) {
            String prefix = "/api/" + kind + "/";
            api.route(prefix + "Image", r -> {
                r.user();
                return keepImages(r, kind);
            });
            api.route(prefix + "Voice", r -> {
                r.user();
                byte[] voice = r.files.get("voice");
                if (voice == null || voice.length == 0) throw new ApiServer.ApiError(40008, "录音为空");
                return r.store.keepFile(kind, voice, ".amr");
            });
            api.route(prefix + "Add", r -> {
                Store.User user = r.user();
                Store.House house = r.store.houseOfRoom(user, r.param("houseid"));
                if (house == null) throw new ApiServer.ApiError(40008, "请选择房屋");
                if (r.param("content").trim().isEmpty()) throw new ApiServer.ApiError(40008, "请填写内容");
                Store.Report report = new Store.Report();
                for (int i = 0; i < 3; i++) report.images[i] = kept(r, "image" + (i + 1));
                report.voice = kept(r, "voice");
                report.ID = r.store.nextId();
                report.kind = kind;
                report.userId = user.id;
                report.room = house.room;
                report.name = r.param("name");
                report.phone = r.param("phone");
                report.content = r.param("content");
                report.createTime = System.currentTimeMillis() / 1000;
                r.store.process(report, "已提交，等待物业处理", 0);
                r.store.reports.add(report);
                return "提交成功";
            });
            api.route(prefix + "GetListByPage", r -> {
                Store.User user = r.user();
                List<Map<String, Object>> rows = new ArrayList<>();
                for (int i = r.store.reports.size() - 1; i >= 0; i--) {
                    Store.Report report = r.store.reports.get(i);
                    if (report.kind.equals(kind) && report.userId.equals(user.id)) rows.add(row(r.store, report));
                }
                return StartApi.page(rows, r.intParam("pageIndex", 1));
            });
            api.route(prefix + "Evaluation", r -> {
                Store.User user = r.user();
                Store.Report report = null;
                for (Store.Report each : r.store.reports) {
                    if (each.kind.equals(kind) && each.ID.equals(r.param("id")) && each.userId.equals(user.id)) report = each;
                }
                if (report == null) throw new ApiServer.ApiError(40008, "没有这条记录");
                if (report.status != 2) throw new ApiServer.ApiError(40008, "尚未处理完成，暂不能评价");
                int score = r.intParam("score", 0);
                if (score < 1 || score > 5) throw new ApiServer.ApiError(40008, "请选择评分");
                if (r.param("evaluation").trim().isEmpty()) throw new ApiServer.ApiError(40008, "请输入评价");
                report.score = score;
                report.evaluation = r.param("evaluation");
                r.store.process(report, "业主已评价", 3);
                return "评价成功";
            });
        }
    }

    /** Keeps the photos sent in the parts "0" to "3"; their new names, in that order. */
    static List<String> keepImages(ApiServer.Request r, String prefix) throws ApiServer.ApiError {
        List<String> names = new ArrayList<>();
        for (String slot : new String[]{"0", "1", "2", "3"}) {
            byte[] image = r.files.get(slot);
            if (image != null && image.length > 0) names.add(r.store.keepFile(prefix, image, ".jpg"));
        }
        if (names.isEmpty()) throw new ApiServer.ApiError(40008, "请选择图片");
        return names;
    }

    /** The name of a file sent before, given in the parameter; null for none. */
    private static String kept(ApiServer.Request r, String param) throws ApiServer.ApiError {
        String name = r.param(param);
        if (name.isEmpty()) return null;
        if (!r.store.files.containsKey(name)) throw new ApiServer.ApiError(40008, "文件已失效，请重新上传");
        return name;
    }

    /** A row holding the names of the estate's province, city and district. */
    static Map<String, Object> placeNames(Store store, Store.Community c) {
        Store.City city = store.city(c.CityID);
        Store.Region region = store.region(c.RegionID);
        Map<String, Object> row = new HashMap<>();
        row.put("ProvinceName", city == null ? "" : city.Province);
        row.put("CityName", city == null ? "" : city.Name);
        row.put("RegionName", region == null ? "" : region.Name);
        return row;
    }

    private static Map<String, Object> row(Store store, Store.Report report) {
        Store.Room room = report.room;
        Map<String, Object> row = placeNames(store, room.community);
        row.put("ID", report.ID);
        row.put("CommunityName", room.community.Name);
        row.put("Floor", room.Floor);
        row.put("UnitNumber", room.UnitNumber);
        row.put("RoomNo", room.RoomNo);
        row.put("Area", String.valueOf(room.Area));
        row.put("Content", report.content);
        row.put("CreateTime", report.createTime);
        row.put("Status", report.status);
        row.put("Voice", store.fileUrl(report.voice));
        for (int i = 0; i < 3; i++) row.put("Image" + (i + 1), store.fileUrl(report.images[i]));
        row.put("Score", report.score);
        row.put("Evaluation", report.evaluation == null ? "" : report.evaluation);
        row.put("Process", report.process);
        return row;
    }
}
