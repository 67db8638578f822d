package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a room owes: a charge a billing year, each with the estate's fees from the first unpaid
 * month (a yearly fee only while nothing of that year is paid). Before this year it is arrears;
 * otherwise this year's rest and next year, which can be paid ahead. A room paid to the end of
 * this year owes nothing.
 */
final class Fees {

    private Fees() {
    }

    static boolean paidUp(Store.Room room) {
        return room.paidTo >= Dates.yearStart(1);
    }

    static boolean inArrears(Store.Room room) {
        return room.paidTo < Dates.yearStart(0);
    }

    /** The charges as the app reads them, or null when the room is paid up. */
    static List<Map<String, Object>> charges(Store.Room room) {
        if (paidUp(room)) return null;
        List<Map<String, Object>> charges = new ArrayList<>();
        if (inArrears(room)) {
            for (int y = Dates.year(room.paidTo); y < Dates.year(Dates.yearStart(0)); y++) {
                long begin = Dates.yearStart(y - Dates.year(Dates.yearStart(0)));
                charges.add(charge(room, begin, Math.max(room.paidTo, begin)));
            }
        } else {
            charges.add(charge(room, Dates.yearStart(0), room.paidTo));
            charges.add(charge(room, Dates.yearStart(1), Dates.yearStart(1)));
        }
        return charges;
    }

    private static Map<String, Object> charge(Store.Room room, long begin, long from) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Fee fee : room.community.Fees) {
            if (fee.BillingUnit != 0 && from != begin) continue;
            Map<String, Object> item = new HashMap<>();
            item.put("Name", fee.Name);
            item.put("Price", fee.Price);
            item.put("BillingUnit", fee.BillingUnit);
            item.put("PaymentTo", from);
            items.add(item);
        }
        Map<String, Object> charge = new HashMap<>();
        charge.put("BeginTime", begin);
        charge.put("Year", Dates.year(begin));
        charge.put("List", items);
        return charge;
    }

    /** The months of this year still to pay for. */
    static int monthsLeft(Store.Room room) {
        return Dates.monthsBetween(room.paidTo, Dates.yearStart(1));
    }

    /**
     * Fills the payment's details, total and the month its room will be paid to: all arrears; or
     * this year's yearly fees (while due) with the monthly ones for the months chosen, and next
     * year when paid ahead.
     */
    static void price(Store.Payment p) throws ApiServer.ApiError {
        Store.Room room = p.room;
        if (paidUp(room)) throw new ApiServer.ApiError(40008, "该房屋已缴清");
        double total = 0;
        if (inArrears(room)) {
            p.arrears = true;
            for (Map<String, Object> charge : charges(room)) {
                long begin = (Long) charge.get("BeginTime");
                for (Store.Fee fee : room.community.Fees) {
                    int months = fee.BillingUnit == 0 ? 12 - Dates.monthsBetween(begin, Math.max(room.paidTo, begin)) : 1;
                    if (fee.BillingUnit != 0 && room.paidTo > begin) continue;
                    total += detail(p, fee, fee.Price * months, Dates.year(begin) + "年");
                }
            }
            p.paidToAfter = Dates.yearStart(0);
        } else {
            int left = monthsLeft(room);
            if (p.months < 1 || p.months > left) throw new ApiServer.ApiError(40008, "缴费月数不正确");
            if (p.prepayment && p.months != left) throw new ApiServer.ApiError(40008, "预缴下年度需缴清本年度");
            boolean yearDue = room.paidTo == Dates.yearStart(0);
            for (Store.Fee fee : room.community.Fees) {
                if (fee.BillingUnit == 0) total += detail(p, fee, fee.Price * p.months, p.months + "个月");
                else if (yearDue) total += detail(p, fee, fee.Price, Dates.year(room.paidTo) + "年");
                if (p.prepayment) {
                    total += detail(p, fee, fee.BillingUnit == 0 ? fee.Price * 12 : fee.Price, Dates.year(Dates.yearStart(1)) + "年");
                }
            }
            p.paidToAfter = p.prepayment ? Dates.yearStart(2) : Dates.addMonths(room.paidTo, p.months);
        }
        p.totalPrice = total;
    }

    private static double detail(Store.Payment p, Store.Fee fee, double amount, String team) {
        Map<String, Object> d = new HashMap<>();
        d.put("Name", fee.Name);
        d.put("Price", amount);
        d.put("Team", team);
        p.details.add(d);
        return amount;
    }
}
