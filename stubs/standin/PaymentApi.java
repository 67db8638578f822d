package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fee payments: an order for the months chosen (points may pay part or all of it), the order
 * handed to Alipay or UnionPay, and the payments made.
 */
final class PaymentApi {

    private PaymentApi() {
    }

    static void register(ApiServer api) {
        api.route("/api/Payment/Add", r -> {
            Store.User user = r.user();
            Store.House house = r.store.houseOfRoom(user, r.param("houseID"));
            if (house == null) throw new ApiServer.ApiError(40008, "请先添加房屋");
            Store.Payment p = new Store.Payment();
            p.room = house.room;
            p.months = r.intParam("months", 0);
            p.prepayment = Boolean.parseBoolean(r.param("isPrepayment"));
            Fees.price(p);
            double points = r.param("integration").isEmpty() ? 0 : Double.parseDouble(r.param("integration"));
            if (p.arrears && points > 0) throw new ApiServer.ApiError(40008, "欠费无法使用积分");
            if (points < 0 || points > user.integration) throw new ApiServer.ApiError(40008, "积分不足");
            double rate = Double.parseDouble(r.store.seed.redeemProportion);
            p.discount = Math.min(p.totalPrice, points * rate);
            p.useIntegration = Math.round(p.discount / rate);
            p.price = Math.round((p.totalPrice - p.discount) * 100) / 100.0;
            Store.Community c = p.room.community;
            p.returnIntegration = !c.IsIntegrationState ? 0 : c.IsIntegrationPercent
                    ? (int) Math.round(p.totalPrice * c.ReturnIntegrationPerct) : c.ReturnIntegration;
            p.ID = r.store.nextId();
            p.OrderID = "P" + System.currentTimeMillis() + p.ID;
            p.userId = user.id;
            p.createTime = System.currentTimeMillis() / 1000;
            r.store.payments.add(p);
            if (p.price == 0) pay(r.store, user, p);
            Map<String, Object> result = new HashMap<>();
            result.put("OrderID", p.OrderID);
            result.put("Price", p.price);
            return result;
        });
        api.route("/api/Order/UnifiedOrderForAlipay", r -> {
            String[] due = unpaid(r);
            // The string holds only app_id, out_trade_no, total_amount and subject, and its app_id
            // is fixed with no signature. An order string that Alipay's app payment SDK accepts
            // also carries method, charset, sign_type, timestamp, version and sign, with the trade
            // fields inside biz_content.
            return "app_id=standin&out_trade_no=" + due[0] + "&total_amount=" + due[1] + "&subject=" + due[2];
        });
        api.route("/api/Order/UnifiedOrderForUnionPay", r -> unpaid(r)[0]);
        api.route("/api/Payment/GetListByPage", r -> {
            Store.User user = r.user();
            List<Map<String, Object>> result = new ArrayList<>();
            for (int i = r.store.payments.size() - 1; i >= 0; i--) {
                Store.Payment p = r.store.payments.get(i);
                if (p.paid && p.userId.equals(user.id)) result.add(row(r.store, p));
            }
            return StartApi.page(result, r.intParam("pageIndex", 1));
        });
        api.route("/api/Payment/GetDetail", r -> {
            Store.User user = r.user();
            for (Store.Payment p : r.store.payments) {
                if (p.ID.equals(r.param("id")) && p.userId.equals(user.id)) {
                    Map<String, Object> detail = row(r.store, p);
                    detail.put("HouseID", p.room.ID);
                    detail.put("Phone", user.phone);
                    detail.put("Details", p.details);
                    return detail;
                }
            }
            throw new ApiServer.ApiError(40008, "没有这笔缴费");
        });
    }

    /** Marks the payment paid: the room's fees, the points used and given back, the user's count. */
    static void pay(Store store, Store.User user, Store.Payment p) {
        p.paid = true;
        p.payTime = System.currentTimeMillis() / 1000;
        p.room.paidTo = p.paidToAfter;
        store.addPoints(user, -(long) p.useIntegration, "物业缴费抵扣");
        store.addPoints(user, p.returnIntegration, "物业缴费赠送");
        user.payments++;
    }

    /** The user's unpaid fee payment, mall order or one-buy order of the orderID: its number, amount and subject. */
    private static String[] unpaid(ApiServer.Request r) throws ApiServer.ApiError {
        Store.User user = r.user();
        for (Store.Payment p : r.store.payments) {
            if (p.OrderID.equals(r.param("orderID")) && p.userId.equals(user.id)) {
                if (p.paid) throw new ApiServer.ApiError(40008, "该订单已支付");
                return new String[]{p.OrderID, String.valueOf(p.price), p.room.community.Name};
            }
        }
        for (Store.Order o : r.store.orders) {
            if (o.OrderID.equals(r.param("orderID")) && o.userId.equals(user.id)) {
                if (o.Status != 0) throw new ApiServer.ApiError(40008, "该订单已支付或已取消");
                return new String[]{o.OrderID, String.valueOf(o.Price), o.ProductTitle};
            }
        }
        for (Store.Join j : r.store.joins) {
            if (j.OrderID.equals(r.param("orderID")) && j.userId.equals(user.id)) {
                if (j.paid) throw new ApiServer.ApiError(40008, "该订单已支付");
                return new String[]{j.OrderID, String.valueOf(j.count * j.draw.SinglePrice), j.draw.Name};
            }
        }
        throw new ApiServer.ApiError(40008, "没有这个订单");
    }

    private static Map<String, Object> row(Store store, Store.Payment p) {
        Store.Room room = p.room;
        Map<String, Object> row = ReportApi.placeNames(store, room.community);
        row.put("ID", p.ID);
        row.put("OrderID", p.OrderID);
        row.put("Name", p.arrears ? "补缴欠费" : p.prepayment ? "物业费(含下年度)" : "物业费");
        row.put("CreateTime", p.createTime);
        row.put("PayTime", p.payTime);
        row.put("TotalPrice", p.totalPrice);
        row.put("Price", p.price);
        row.put("Discount", p.discount);
        row.put("UseIntegration", p.useIntegration);
        row.put("ReturnIntegration", p.returnIntegration);
        row.put("IsPayThe", p.paid);
        row.put("Status", p.paid ? 1 : 0);
        row.put("CommunityName", room.community.Name);
        row.put("Floor", room.Floor);
        row.put("UnitNumber", room.UnitNumber);
        row.put("RoomNo", room.RoomNo);
        row.put("Area", room.Area);
        return row;
    }
}
