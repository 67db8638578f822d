package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cities, districts and estates to pick from, the rooms of an estate, the user's houses and what
 * each owes, fee payments and requests to open an estate.
 */
final class HouseApi {

    private HouseApi() {
    }

    static void register(ApiServer api) {
        api.route("/api/Community/GetListOfOpenCity", r -> {
            List<Map<String, Object>> result = new ArrayList<>();
            if (r.param("id").isEmpty()) {
                for (Store.City c : r.store.seed.cities) result.add(idName(c.ID, c.Name));
            } else {
                for (Store.Region g : r.store.seed.regions) if (g.CityID == r.intParam("id", -1)) result.add(idName(g.ID, g.Name));
            }
            return result;
        });
        api.route("/api/Community/GetListByCity", r -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (Store.Community c : r.store.seed.communities) if (c.CityID == r.intParam("id", -1)) result.add(place(c));
            return result;
        });
        api.route("/api/Community/GetListByRegion", r -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (Store.Community c : r.store.seed.communities) if (c.RegionID == r.intParam("id", -1)) result.add(place(c));
            return StartApi.page(result, r.intParam("pageIndex", 1));
        });
        api.route("/api/Community/GetListByCoordinates", r -> {
            final double lng = parse(r.param("lng")), lat = parse(r.param("lat"));
            List<Store.Community> near = new ArrayList<>(r.store.seed.communities);
            near.sort((a, b) -> Double.compare(distance(a, lng, lat), distance(b, lng, lat)));
            List<Map<String, Object>> result = new ArrayList<>();
            for (Store.Community c : near) result.add(idName(c.ID, c.Name));
            return StartApi.page(result, r.intParam("pageIndex", 1));
        });
        api.route("/api/Community/GetPhoneRepair", r -> {
            Store.Community c = r.store.community(r.param("id"));
            if (c == null) throw new ApiServer.ApiError(40008, "没有这个小区");
            return c.Phone;
        });
        api.route("/api/Community/Open", r -> {
            for (String field : new String[]{"City", "Address", "Applicant", "Contact", "Name", "Number"}) {
                if (r.param(field).isEmpty()) throw new ApiServer.ApiError(40008, "请完善小区信息");
            }
            Store.OpenRequest request = new Store.OpenRequest();
            request.userId = r.user().id;
            request.fields = new HashMap<>(r.params);
            r.store.openRequests.add(request);
            return "提交成功";
        });
        api.route("/api/House/GetF", r -> {
            List<Map<String, Object>> result = new ArrayList<>();
            Store.Community c = r.store.community(r.param("id"));
            if (c != null) for (Store.Building b : c.Buildings) result.add(single("Floor", b.Floor));
            return result;
        });
        api.route("/api/House/GetUnitNumber", r -> {
            List<Map<String, Object>> result = new ArrayList<>();
            Store.Building b = building(r);
            if (b != null) for (String unit : b.Units) result.add(single("UnitNumber", unit));
            return result;
        });
        api.route("/api/House/GetRoomNo", r -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (Store.Room room : r.store.rooms.values()) {
                if (room.community.ID.equals(r.param("id")) && room.Floor.equals(r.param("f"))
                        && room.UnitNumber.equals(r.param("unitNumber"))) {
                    Map<String, Object> entry = single("ID", room.ID);
                    entry.put("RoomNo", room.RoomNo);
                    result.add(entry);
                }
            }
            return result;
        });
        api.route("/api/House/GetHouseList", r -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (Store.Room room : r.store.roomsOfOwner(r.param("ID"), r.param("name"), r.param("phone"))) {
                Map<String, Object> entry = single("ID", room.ID);
                entry.put("Area", String.valueOf(room.Area));
                result.add(entry);
            }
            return result;
        });
        api.route("/api/House/Add", r -> {
            Store.User user = r.user();
            Store.Room room = r.store.rooms.get(r.param("id"));
            if (room == null) throw new ApiServer.ApiError(40008, "没有这个房屋");
            if (r.store.houseOfRoom(user, room.ID) != null) throw new ApiServer.ApiError(40008, "该房屋已添加");
            Store.House house = new Store.House();
            house.ID = r.store.nextId();
            house.userId = user.id;
            house.room = room;
            house.isDefault = r.store.housesOf(user).isEmpty();
            r.store.houses.add(house);
            return "添加成功";
        });
        api.route("/api/house/UpdateHouseAddress", r -> {
            Store.House house = r.store.houseOfRoom(r.user(), r.param("houseID"));
            Store.Room room = r.store.rooms.get(r.param("id"));
            if (house == null || room == null) throw new ApiServer.ApiError(40008, "没有这个房屋");
            house.room = room;
            return "修改成功";
        });
        api.route("/api/House/Del", r -> {
            Store.House house = r.store.house(r.user(), r.param("id"));
            if (house == null) throw new ApiServer.ApiError(40008, "没有这个房屋");
            r.store.houses.remove(house);
            return "删除成功";
        });
        api.route("/api/House/SetDefault", r -> {
            Store.House house = r.store.house(r.user(), r.param("id"));
            if (house == null) throw new ApiServer.ApiError(40008, "没有这个房屋");
            for (Store.House h : r.store.housesOf(r.user())) h.isDefault = h == house;
            return "设置成功";
        });
        api.route("/api/House/GetHouseListByPage", r -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (Store.House h : r.store.housesOf(r.user())) result.add(houseRow(r.store, h));
            return StartApi.page(result, r.intParam("pageIndex", 1));
        });
        api.route("/api/House/GetPaymentList", r -> {
            Store.Room room = r.store.rooms.get(r.param("id"));
            if (room == null) throw new ApiServer.ApiError(40008, "没有这个房屋");
            Store.Community c = room.community;
            Map<String, Object> result = new HashMap<>();
            result.put("IsArrear", Fees.inArrears(room));
            result.put("BeginTime", Dates.yearStart(0));
            result.put("ReturnIntegration", c.ReturnIntegration);
            result.put("ReturnIntegrationPerct", c.ReturnIntegrationPerct);
            result.put("IsIntegrationPercent", c.IsIntegrationPercent);
            result.put("IsIntegrationState", c.IsIntegrationState);
            result.put("PaymentInterval", c.PaymentInterval);
            result.put("Charges", Fees.charges(room));
            return result;
        });
        api.route("/api/House/GetPaymentByID", r -> {
            Store.Room room = r.store.rooms.get(r.param("houseID"));
            if (room == null) throw new ApiServer.ApiError(40008, "没有这个房屋");
            return single("PaymentTo", Dates.addMonths(room.paidTo, -1));
        });
        PaymentApi.register(api);
    }

    private static Store.Building building(ApiServer.Request r) {
        Store.Community c = r.store.community(r.param("id"));
        if (c != null) for (Store.Building b : c.Buildings) if (b.Floor.equals(r.param("f"))) return b;
        return null;
    }

    static Map<String, Object> houseRow(Store store, Store.House h) {
        Store.Room room = h.room;
        Store.Community c = room.community;
        Map<String, Object> row = new HashMap<>();
        row.put("ID", h.ID);
        row.put("HouseID", room.ID);
        row.put("CityID", c.CityID);
        row.put("CityName", store.city(c.CityID).Name);
        row.put("RegionID", c.RegionID);
        row.put("RegionName", store.region(c.RegionID).Name);
        row.put("CommunityID", c.ID);
        row.put("CommunityName", c.Name);
        row.put("Floor", room.Floor);
        row.put("UnitNumber", room.UnitNumber);
        row.put("RoomNo", room.RoomNo);
        row.put("Area", room.Area);
        row.put("Month", Math.max(0, Math.min(12, Dates.monthsBetween(Dates.yearStart(0), room.paidTo))));
        row.put("MaxMonth", 12);
        row.put("IsDefault", h.isDefault);
        return row;
    }

    private static Map<String, Object> place(Store.Community c) {
        Map<String, Object> entry = idName(c.ID, c.Name);
        entry.put("Longitude", c.Longitude);
        entry.put("Latitude", c.Latitude);
        return entry;
    }

    static Map<String, Object> idName(Object id, String name) {
        Map<String, Object> entry = single("ID", id);
        entry.put("Name", name);
        return entry;
    }

    static Map<String, Object> single(String key, Object value) {
        Map<String, Object> entry = new HashMap<>();
        entry.put(key, value);
        return entry;
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double distance(Store.Community c, double lng, double lat) {
        return Math.hypot(c.Longitude - lng, c.Latitude - lat);
    }
}
