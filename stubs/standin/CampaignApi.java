package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Neighbourhood campaigns of an estate: new, started and ended ones by type and time, a
 * campaign's detail and reviews, signing up and quitting, closing, publishing with photos and
 * templates, editing, deleting, reviewing, and the user's own and joined campaigns.
 */
final class CampaignApi {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /** The time ranges of the list filter (w): all, today, a week, a month, 3 and 6 months, a year. */
    private static final long[] RANGE_DAYS = {Long.MAX_VALUE / 86400, 1, 7, 30, 90, 182, 365};

    private CampaignApi() {
    }

    static void register(ApiServer api) {
        api.route("/api/Activity/GetActivityType", r -> r.store.seed.campaignTypes);
        api.route("/api/Activity/Info", r -> {
            Store.User user = r.user();
            long now = System.currentTimeMillis() / 1000;
            int state = r.intParam("d", 0);
            long range = RANGE_DAYS[Math.max(0, Math.min(6, r.intParam("w", 0)))] * 86400;
            List<Store.Campaign> found = new ArrayList<>();
            for (Store.Campaign c : r.store.campaigns) {
                boolean ended = c.IsClose || c.EndTime <= now;
                int s = ended ? 2 : c.Time > now ? 0 : 1;
                long at = s == 2 ? Math.min(c.EndTime, now) : c.Time;
                if (s == state && c.communityId.equals(r.param("communityID")) && Math.abs(at - now) <= range
                        && ("-1".equals(r.param("activityID")) || c.TypeID.equals(r.param("activityID")))) {
                    found.add(c);
                }
            }
            found.sort((a, b) -> Long.compare(a.Time, b.Time));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Campaign c : found) rows.add(row(r.store, c, user));
            return StartApi.page(rows, r.intParam("pageIndex", 1), StartApi.PAGE_SIZE, "List");
        });
        api.route("/api/Activity/GetDetail", r -> detail(r, campaign(r, r.param("activityID")), false));
        api.route("/api/Activity/GetPastDetail", r -> detail(r, campaign(r, r.param("activityID")), true));
        api.route("/api/Activity/Sing", r -> {
            Store.User user = r.user();
            Store.Campaign c = campaign(r, r.param("activityID"));
            if (c.promoterId.equals(user.id)) throw new ApiServer.ApiError(40008, "您是活动发起人");
            if (r.intParam("t", -1) == 0) {
                if (!c.members.remove(user.id)) throw new ApiServer.ApiError(40008, "您未报名该活动");
                return "已退出活动";
            }
            if (c.IsClose) throw new ApiServer.ApiError(40008, "活动已关闭报名");
            if (c.Time <= System.currentTimeMillis() / 1000) throw new ApiServer.ApiError(40008, "活动已开始，无法报名");
            if (c.members.contains(user.id)) throw new ApiServer.ApiError(40008, "您已报名该活动");
            if (c.members.size() - 1 >= c.Num) throw new ApiServer.ApiError(40008, "报名人数已满");
            c.members.add(user.id);
            return "报名成功";
        });
        api.route("/api/Activity/OpenOrClose", r -> {
            Store.Campaign c = promoted(r);
            c.IsClose = r.intParam("t", -1) == 0;
            return c.IsClose ? "活动已关闭" : "活动已开启";
        });
        api.route("/api/Activity/DelActivity", r -> {
            r.store.campaigns.remove(promoted(r));
            return "删除成功";
        });
        api.route("/api/Activity/Image", r -> ReportApi.keepImages(r, "campaign"));
        api.route("/api/Activity/EvaUpload", r -> ReportApi.keepImages(r, "review"));
        api.route("/api/Activity/Create", r -> {
            Store.User user = r.user();
            Store.Campaign c = new Store.Campaign();
            fill(r, c);
            c.ID = r.store.nextId();
            c.promoterId = user.id;
            c.CreateTime = System.currentTimeMillis() / 1000;
            c.members.add(user.id);
            c.cardNames.put(user.id, user.nickName);
            r.store.campaigns.add(c);
            return "活动发布成功";
        });
        api.route("/api/Activity/UpdateActivity", r -> {
            Store.Campaign c = campaign(r, r.param("ActivityID"));
            if (!c.promoterId.equals(r.user().id)) throw new ApiServer.ApiError(40008, "只有发起人能修改活动");
            fill(r, c);
            return "活动修改成功";
        });
        api.route("/api/Activity/GetConetnDemoByID", r -> r.store.seed.textModels);
        api.route("/api/Activity/GetImageDemoByID", r -> {
            Map<String, Map<String, Object>> byName = new java.util.LinkedHashMap<>();
            for (Store.ImageModel m : r.store.seed.imageModels) {
                Map<String, Object> category = byName.computeIfAbsent(m.Name, name -> {
                    Map<String, Object> entry = new HashMap<>();
                    entry.put("Name", name);
                    entry.put("Small", new ArrayList<Map<String, Object>>());
                    return entry;
                });
                List<Map<String, String>> images = new ArrayList<>();
                for (String colour : m.colours) {
                    Map<String, String> image = new HashMap<>();
                    image.put("Image", r.store.fileUrl(picture(r.store, colour)));
                    images.add(image);
                }
                Map<String, Object> small = new HashMap<>();
                small.put("Name", m.Small);
                small.put("List", images);
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> smalls = (List<Map<String, Object>>) category.get("Small");
                smalls.add(small);
            }
            return new ArrayList<>(byName.values());
        });
        api.route("/api/Activity/ActivityEva", r -> {
            Store.User user = r.user();
            Store.Campaign c = campaign(r, r.param("activityID"));
            if (!evaluative(c, user)) throw new ApiServer.ApiError(40008, "活动开始后，参加者才能评价一次");
            if (r.param("content").trim().isEmpty()) throw new ApiServer.ApiError(40008, "请输入评价内容");
            int score = r.intParam("score", 0);
            if (score < 1 || score > 5) throw new ApiServer.ApiError(40008, "请选择评分");
            Store.Review review = new Store.Review();
            review.userId = user.id;
            review.Content = r.param("content");
            review.score = score;
            review.images.addAll(images(r, r.param("imageList")));
            c.reviews.add(review);
            return "评价成功";
        });
        api.route("/api/Activity/GetMyActivity", r -> {
            Store.User user = r.user();
            boolean joined = r.intParam("t", 0) == 1;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Campaign c : r.store.campaigns) {
                if (joined ? c.members.contains(user.id) && !c.promoterId.equals(user.id) : c.promoterId.equals(user.id)) {
                    Map<String, Object> row = row(r.store, c, user);
                    row.put("IsClose", c.IsClose || c.EndTime <= System.currentTimeMillis() / 1000);
                    rows.add(0, row);
                }
            }
            return StartApi.page(rows, r.intParam("pageIndex", 1), StartApi.PAGE_SIZE, "List");
        });
        api.route("/api/Cloud/GetGroupListByUserID", r -> {
            Store.User user = r.user();
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Store.Campaign c : r.store.campaigns) {
                if (c.members.contains(user.id)) {
                    Map<String, Object> group = new HashMap<>();
                    group.put("GroupID", c.ID);
                    group.put("Name", c.Title);
                    group.put("Image", r.store.fileUrl(c.Image));
                    groups.add(group);
                }
            }
            return groups;
        });
    }

    static Store.Campaign campaign(ApiServer.Request r, String id) throws ApiServer.ApiError {
        for (Store.Campaign c : r.store.campaigns) if (c.ID.equals(id)) return c;
        throw new ApiServer.ApiError(40008, "该活动已删除");
    }

    private static Store.Campaign promoted(ApiServer.Request r) throws ApiServer.ApiError {
        Store.Campaign c = campaign(r, r.param("activityID"));
        if (!c.promoterId.equals(r.user().id)) throw new ApiServer.ApiError(40008, "只有发起人能操作");
        return c;
    }

    /** A participant (not the promoter) who has not reviewed the campaign, once it has started. */
    private static boolean evaluative(Store.Campaign c, Store.User user) {
        boolean started = c.IsClose || c.Time <= System.currentTimeMillis() / 1000;
        if (!started || c.promoterId.equals(user.id) || !c.members.contains(user.id)) return false;
        for (Store.Review review : c.reviews) if (review.userId.equals(user.id)) return false;
        return true;
    }

    /** Sets a campaign from what the publish and edit screens send; an edit may keep the estate. */
    private static void fill(ApiServer.Request r, Store.Campaign c) throws ApiServer.ApiError {
        for (String field : new String[]{"Title", "Time", "EndTime", "TypeID", "Address", "Content"}) {
            if (r.param(field).trim().isEmpty()) throw new ApiServer.ApiError(40008, "请完善活动信息");
        }
        String community = r.param("CommunityID").isEmpty() && c.communityId != null ? c.communityId : r.param("CommunityID");
        long time = parse(r.param("Time"));
        long end = parse(r.param("EndTime"));
        if (end <= time) throw new ApiServer.ApiError(40008, "结束时间不能早于开始时间");
        boolean typeKnown = false;
        for (Store.CampaignType t : r.store.seed.campaignTypes) typeKnown |= t.Value.equals(r.param("TypeID"));
        if (!typeKnown) throw new ApiServer.ApiError(40008, "请选择活动类型");
        if (r.store.community(community) == null) throw new ApiServer.ApiError(40008, "请先选择小区");
        List<String> images = images(r, r.param("ImageList"));
        if (images.isEmpty()) throw new ApiServer.ApiError(40008, "至少上传一张图片");
        int num = r.intParam("Num", -1);
        if (num < 1) throw new ApiServer.ApiError(40008, "请填写活动参与人数");
        try {
            c.Price = Float.parseFloat(r.param("Price").isEmpty() ? "0" : r.param("Price"));
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(40008, "请填写正确的费用");
        }
        c.Title = r.param("Title");
        c.Time = time;
        c.EndTime = end;
        c.TypeID = r.param("TypeID");
        c.Address = r.param("Address");
        c.Content = r.param("Content");
        c.communityId = community;
        c.Num = num;
        c.images.clear();
        c.images.addAll(images);
    }

    /** The kept files named in a list such as "a,b," (empty names left out). */
    private static List<String> images(ApiServer.Request r, String list) throws ApiServer.ApiError {
        List<String> names = new ArrayList<>();
        for (String name : list.split(",")) {
            if (name.trim().isEmpty()) continue;
            if (!r.store.files.containsKey(name.trim())) throw new ApiServer.ApiError(40008, "图片已失效，请重新上传");
            names.add(name.trim());
        }
        return names;
    }

    private static long parse(String time) throws ApiServer.ApiError {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.CHINA).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            throw new ApiServer.ApiError(40008, "时间格式不正确");
        }
    }

    /** A list row: the viewer's sign-up, the first picture, the start as text and its weekday. */
    private static Map<String, Object> row(Store store, Store.Campaign c, Store.User viewer) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(c.Time * 1000);
        Map<String, Object> row = new HashMap<>();
        row.put("ActivityID", c.ID);
        row.put("IsSignUp", c.members.contains(viewer.id) && !c.promoterId.equals(viewer.id));
        row.put("Image", store.fileUrl(c.images.isEmpty() ? null : c.images.get(0)));
        row.put("Title", c.Title);
        row.put("ActivityTime", new SimpleDateFormat("MM-dd HH:mm ", Locale.CHINA).format(at.getTime()));
        row.put("Week", WEEK[at.get(Calendar.DAY_OF_WEEK) - 1]);
        row.put("Address", c.Address);
        row.put("Count", c.members.size() - 1);
        return row;
    }

    private static Map<String, Object> detail(ApiServer.Request r, Store.Campaign c, boolean past) throws ApiServer.ApiError {
        Store.User viewer = r.user();
        Store.User promoter = r.store.user(c.promoterId);
        Map<String, Object> d = new HashMap<>();
        d.put("Title", c.Title);
        d.put("CreateTime", c.CreateTime);
        d.put("Content", c.Content);
        d.put("ActivityTime", c.Time);
        d.put("EndTime", past ? (Object) c.EndTime : String.valueOf(c.EndTime));
        d.put("Address", c.Address);
        d.put("UserPrice", c.Price);
        d.put("PromoterID", promoter.id);
        d.put("PromoterName", promoter.nickName);
        d.put("PromoterImage", r.store.fileUrl(promoter.avatarFile));
        String typeName = "";
        for (Store.CampaignType t : r.store.seed.campaignTypes) if (t.Value.equals(c.TypeID)) typeName = t.Text;
        d.put("ActivityTypeName", typeName);
        d.put("TypeID", c.TypeID);
        List<Map<String, Object>> people = new ArrayList<>();
        for (String id : c.members.subList(1, c.members.size())) {
            Store.User u = r.store.user(id);
            Map<String, Object> person = new HashMap<>();
            person.put("ID", u.id);
            person.put("NickName", u.nickName);
            person.put("Image", r.store.fileUrl(u.avatarFile));
            people.add(person);
        }
        d.put("ParticipantsCount", people.size());
        d.put("Participants", people);
        List<String> images = new ArrayList<>();
        for (String name : c.images) images.add(r.store.fileUrl(name));
        d.put("Image", images);
        d.put("IsClose", c.IsClose);
        d.put("IsExpired", c.Time <= System.currentTimeMillis() / 1000);
        d.put("IsParticipants", c.members.contains(viewer.id) && !c.promoterId.equals(viewer.id));
        d.put("IsPromoter", c.promoterId.equals(viewer.id));
        d.put("Num", c.Num);
        if (past) {
            d.put("IsEvaluative", evaluative(c, viewer));
            List<Map<String, Object>> reviews = new ArrayList<>();
            for (Store.Review review : c.reviews) {
                Store.User u = r.store.user(review.userId);
                Map<String, Object> eva = new HashMap<>();
                eva.put("Image", r.store.fileUrl(u.avatarFile));
                eva.put("NickName", u.nickName);
                eva.put("Content", review.Content);
                for (int i = 0; i < 4; i++) eva.put("Image" + (i + 1), r.store.fileUrl(i < review.images.size() ? review.images.get(i) : null));
                reviews.add(eva);
            }
            Map<String, Object> page = StartApi.page(reviews, r.intParam("pageIndex", 1));
            d.put("Eva", page.get("Data"));
            d.put("HaveNext", page.get("HaveNext"));
        }
        return d;
    }

    /** A picture of one colour (#rrggbb) among the kept files, made once; its name. */
    private static String picture(Store store, String colour) {
        String name = "model-" + colour.substring(1) + ".png";
        if (!store.files.containsKey(name)) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Integer.parseInt(colour.substring(1), 16);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            store.files.put(name, out.toByteArray());
        }
        return name;
    }
}
