package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The points mall: goods by category and sort order, search, phone credit, the user's delivery
 * addresses, and orders paid with points, with cash for what the points leave, or both.
 */
final class ShopApi {

    /** An order left unpaid this long is cancelled. */
    private static final long UNPAID_SECONDS = 30 * 60;

    private ShopApi() {
    }

    static void register(ApiServer api) {
        api.route("/api/Mall/GetProductListByPage", r -> {
            List<Store.Goods> goods = new ArrayList<>();
            for (Store.Goods g : r.store.seed.goods) if (r.param("id").isEmpty() || r.param("id").equals(g.CategoryID)) goods.add(g);
            int sort = r.intParam("t", 0);
            if (sort == 1) goods.sort(Comparator.comparingDouble(g -> g.Price));
            if (sort == 2) goods.sort((a, b) -> Float.compare(b.Price, a.Price));
            if (sort == 3) goods.sort((a, b) -> b.RedemptionAmount - a.RedemptionAmount);
            Map<String, Object> result = StartApi.page(goods, r.intParam("pageIndex", 1));
            result.put("SortBy", r.store.seed.goodsSortBy);
            result.put("SortList", r.store.seed.goodsCategories);
            return result;
        });
        api.route("/api/Mall/GetListByName", r -> {
            String name = r.param("name").trim();
            if (name.isEmpty()) throw new ApiServer.ApiError(40008, "请输入关键词");
            List<Store.Goods> found = new ArrayList<>();
            for (Store.Goods g : r.store.seed.goods) if (g.Title.contains(name) || g.Name.contains(name)) found.add(g);
            return StartApi.page(found, 1);
        });
        api.route("/api/Mall/GetProductDetailByID", r -> {
            List<Store.Goods> found = new ArrayList<>();
            Store.Goods g = goods(r.store.seed.goods, r.param("id"));
            if (g != null) found.add(g);
            return found;
        });
        api.route("/api/Mall/GetRechargeProduct", r -> r.store.seed.rechargeProducts);

        api.route("/api/Address/GetListByPage", r -> {
            Store.User user = r.user();
            List<Store.Address> list = new ArrayList<>();
            for (int i = r.store.addresses.size() - 1; i >= 0; i--) {
                Store.Address a = r.store.addresses.get(i);
                if (a.userId.equals(user.id)) list.add(a.IsDefault ? 0 : list.size(), a);
            }
            return StartApi.page(list, r.intParam("pageIndex", 1));
        });
        api.route("/api/Address/GetDefault", r -> {
            Store.User user = r.user();
            List<Store.Address> list = new ArrayList<>();
            for (Store.Address a : r.store.addresses) if (a.userId.equals(user.id) && a.IsDefault) list.add(a);
            return list;
        });
        api.route("/api/Address/Add", r -> {
            Store.Address a = new Store.Address();
            a.userId = r.user().id;
            fill(r, a);
            a.ID = r.store.nextId();
            a.CreateTime = System.currentTimeMillis() / 1000;
            r.store.addresses.add(a);
            return a.ID;
        });
        api.route("/api/Address/Edit", r -> {
            Store.Address a = address(r, r.param("id"));
            fill(r, a);
            if (Boolean.parseBoolean(r.param("isDefault"))) makeDefault(r, a);
            else a.IsDefault = false;
            return "修改成功";
        });
        api.route("/api/Address/SetDefault", r -> {
            makeDefault(r, address(r, r.param("id")));
            return "设置成功";
        });
        api.route("/api/Address/Del", r -> {
            r.store.addresses.remove(address(r, r.param("id")));
            return "删除成功";
        });

        api.route("/api/Order/Add", r -> {
            Store.User user = r.user();
            Store.Order o = new Store.Order();
            o.userId = user.id;
            o.OrderID = "M" + System.currentTimeMillis() + r.store.nextId();
            o.CreateTime = System.currentTimeMillis() / 1000;
            if (r.intParam("t", -1) == 0) {
                Store.Goods credit = goods(r.store.seed.rechargeProducts, r.param("id"));
                if (credit == null) throw new ApiServer.ApiError(40008, "请选择要兑换的话费");
                if (!AccountApi.PHONE.matcher(r.param("phone")).matches()) throw new ApiServer.ApiError(40008, "请输入正确的手机号码");
                if (user.integration < credit.Price) throw new ApiServer.ApiError(40008, "您的积分不足");
                o.ProductID = credit.ID;
                o.ProductTitle = credit.Title + " " + r.param("phone");
                o.phone = r.param("phone");
                o.Count = 1;
                o.TotalPrice = credit.Price;
                o.useIntegration = (long) credit.Price;
                r.store.orders.add(o);
                pay(r.store, user, o);
                o.Status = 4;
                return "兑换成功，话费将在24小时内到账";
            }
            Store.Goods g = goods(r.store.seed.goods, r.param("id"));
            if (g == null) throw new ApiServer.ApiError(40008, "没有这件商品");
            if (g.IsShelves) throw new ApiServer.ApiError(40008, "商品已售罄，请选择其他商品兑换");
            o.Count = r.intParam("num", 0);
            if (o.Count < 1) throw new ApiServer.ApiError(40008, "数量不能少于1");
            o.address = address(r, r.param("addressID"));
            o.ProductID = g.ID;
            o.ProductTitle = g.Title;
            o.Image = g.Image;
            o.TotalPrice = g.Price * o.Count;
            o.useIntegration = r.intParam("useIntegration", 0) == 1 ? Math.min(user.integration, (long) o.TotalPrice) : 0;
            double rate = Double.parseDouble(r.store.seed.redeemProportion);
            o.Price = (float) (Math.round((o.TotalPrice - o.useIntegration) * rate * 100) / 100.0);
            r.store.orders.add(o);
            if (o.Price == 0) pay(r.store, user, o);
            Map<String, Object> result = new HashMap<>();
            result.put("OrderID", o.OrderID);
            result.put("Price", o.Price);
            return result;
        });
        api.route("/api/Order/GetListByPage", r -> {
            Store.User user = r.user();
            long now = System.currentTimeMillis() / 1000;
            List<Store.Order> list = new ArrayList<>();
            for (int i = r.store.orders.size() - 1; i >= 0; i--) {
                Store.Order o = r.store.orders.get(i);
                if (o.Status == 0 && now - o.CreateTime > UNPAID_SECONDS) o.Status = 1;
                if (o.userId.equals(user.id) && o.Status == r.intParam("status", -1)) list.add(o);
            }
            return StartApi.page(list, r.intParam("pageIndex", 1));
        });
        api.route("/api/Order/MakeSureOrder", r -> {
            Store.User user = r.user();
            for (Store.Order o : r.store.orders) {
                if (o.OrderID.equals(r.param("ID")) && o.userId.equals(user.id)) {
                    if (o.Status != 3) throw new ApiServer.ApiError(40008, "订单尚未发货");
                    o.Status = 4;
                    return "已确认收货";
                }
            }
            throw new ApiServer.ApiError(40008, "没有这个订单");
        });
    }

    /** Marks the order paid: the points it uses are taken, and goods wait to be sent. */
    static void pay(Store store, Store.User user, Store.Order o) {
        o.Status = 2;
        o.PayTime = System.currentTimeMillis() / 1000;
        store.addPoints(user, -o.useIntegration, "兑换 " + o.ProductTitle);
        Store.Goods g = goods(store.seed.goods, o.ProductID);
        if (g != null) g.RedemptionAmount += o.Count;
    }

    private static Store.Goods goods(List<Store.Goods> list, String id) {
        for (Store.Goods g : list) if (g.ID.equals(id)) return g;
        return null;
    }

    /** The user's address of the id. */
    private static Store.Address address(ApiServer.Request r, String id) throws ApiServer.ApiError {
        Store.User user = r.user();
        for (Store.Address a : r.store.addresses) if (a.ID.equals(id) && a.userId.equals(user.id)) return a;
        throw new ApiServer.ApiError(40008, "请选择收货地址");
    }

    private static void fill(ApiServer.Request r, Store.Address a) throws ApiServer.ApiError {
        for (String field : new String[]{"name", "phone", "province", "city", "region", "address"}) {
            if (r.param(field).trim().isEmpty()) throw new ApiServer.ApiError(40008, "请完善信息");
        }
        if (!AccountApi.PHONE.matcher(r.param("phone")).matches()) throw new ApiServer.ApiError(40008, "请输入正确的手机号码");
        a.Name = r.param("name");
        a.Phone = r.param("phone");
        a.Province = r.param("province");
        a.City = r.param("city");
        a.Region = r.param("region");
        a.Address = r.param("address");
    }

    private static void makeDefault(ApiServer.Request r, Store.Address a) {
        for (Store.Address each : r.store.addresses) if (each.userId.equals(a.userId)) each.IsDefault = false;
        a.IsDefault = true;
    }
}
