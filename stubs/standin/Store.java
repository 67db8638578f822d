package standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's data, in memory: what seed.json holds (the app's settings, estates,
 * banners, bulletins) and what the app's requests add (users, their codes and tokens).
 */
public class Store {

    /** What seed.json holds. */
    static class Seed {
        Application application;
        List<City> cities = new ArrayList<>();
        List<Region> regions = new ArrayList<>();
        List<Community> communities = new ArrayList<>();
        List<Owner> owners = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Bulletin> bulletins = new ArrayList<>();
        int startPoints;
        int checkInPoints;
        String redeemProportion;
        List<Like> likes = new ArrayList<>();
        List<Category> goodsCategories = new ArrayList<>();
        List<SortBy> goodsSortBy = new ArrayList<>();
        List<Goods> goods = new ArrayList<>();
        List<Goods> rechargeProducts = new ArrayList<>();
        List<Draw> oneBuy = new ArrayList<>();
        List<Game> games = new ArrayList<>();
        List<CampaignType> campaignTypes = new ArrayList<>();
        List<TextModel> textModels = new ArrayList<>();
        List<ImageModel> imageModels = new ArrayList<>();
    }

    static class CampaignType {
        String Text;
        String Value;
    }

    /** A text a campaign's content can start from. */
    static class TextModel {
        String Name;
        String Content;
    }

    /** A set of pictures a campaign can use, by category and sub-category: their colours (#rrggbb). */
    static class ImageModel {
        String Name;
        String Small;
        List<String> colours = new ArrayList<>();
    }

    /**
     * A neighbourhood campaign of an estate, run by its promoter; its people form a chat group of
     * the same id (the promoter first), with a notice, an avatar and a card name each.
     */
    public static class Campaign {
        public String ID;
        public String promoterId;
        public String communityId;
        public String Title;
        public String Content;
        public String TypeID;
        public String Address;
        public float Price;
        public int Num;
        public long Time;
        public long EndTime;
        long CreateTime;
        public boolean IsClose;
        public final List<String> images = new ArrayList<>();
        public final List<String> members = new ArrayList<>();
        public final List<Review> reviews = new ArrayList<>();
        public String Notice = "";
        public String Image = "";
        public final Map<String, String> cardNames = new HashMap<>();
        public final java.util.Set<String> shutUp = new java.util.HashSet<>();
    }

    /** A participant's review of a campaign, with up to 3 photos. */
    public static class Review {
        public String userId;
        public String Content;
        public int score;
        public final List<String> images = new ArrayList<>();
    }

    /**
     * A one-buy draw: PrizeDrawNumber shares at SinglePrice yuan each; once all are taken a
     * winning number is drawn and the next period starts.
     */
    public static class Draw {
        public String ProductID;
        String Name;
        String Image = "";
        String Profiles;
        public int PrizeDrawNumber;
        float SinglePrice;
        public int period = 1;
        /** The shares of the current period, and the periods drawn, newest last. */
        public final List<Join> joins = new ArrayList<>();
    public final List<Campaign> campaigns = new ArrayList<>();
        public final List<Join> winners = new ArrayList<>();
        public final Map<Join, String> luckyNumbers = new HashMap<>();
        final Map<Join, Long> finishTimes = new HashMap<>();
    }

    /** Shares a user ordered in one period of a draw, with their numbers once paid. */
    public static class Join {
        public String ID;
        public String OrderID;
        public String userId;
        public Draw draw;
        public int period;
        public int count;
        public Address address;
        public boolean paid;
        long time;
        String ip;
        public final List<String> numbers = new ArrayList<>();
    }

    static class Game {
        String ID;
        String Name;
        String Content;
        String Image = "";
        String Url;
    }

    /** A category of the points mall, and a way to sort its goods. */
    static class Category {
        String ID;
        String Name;
    }

    static class SortBy {
        String Name;
        int Type;
    }

    /**
     * A goods item of the points mall, priced in points (ReferencePrice is its price in shops);
     * IsShelves marks it sold out. Phone credit products use ID, Title and Price.
     */
    public static class Goods {
        public String ID;
        String CategoryID;
        public String Title;
        String Name;
        String Image = "";
        public float Price;
        float ReferencePrice;
        public int RedemptionAmount;
        String Brand;
        String Material;
        String Color;
        String Norm;
        boolean IsShelves;
    }

    /** A delivery address of a user. */
    public static class Address {
        public String ID;
        String userId;
        public String Name;
        public String Phone;
        public String Province;
        public String City;
        public String Region;
        public String Address;
        public boolean IsDefault;
        long CreateTime;
    }

    /**
     * An order of the points mall: goods sent to an address, or phone credit. Status 0 unpaid,
     * 1 cancelled, 2 paid and waiting to be sent, 3 sent, 4 done.
     */
    public static class Order {
        public String OrderID;
        public String userId;
        public String ProductID;
        public String ProductTitle;
        String Image = "";
        public int Count;
        /** The price in points, and what is left to pay in cash after the points used. */
        public float TotalPrice;
        public float Price;
        public long useIntegration;
        public int Status;
        long CreateTime;
        long PayTime;
        public Address address;
        public String phone;
        public String CourierCompany;
        public String TrackingNumber;
    }

    static class Application {
        String Image;
        int ImageTime;
        boolean IsEnable;
        boolean IsOpenMall;
    }

    static class City {
        int ID;
        String Name;
        String Province;
    }

    static class Region {
        int ID;
        String Name;
        int CityID;
    }

    /** An estate: where it is, its fees and payment rules, and its buildings. */
    public static class Community {
        public String ID;
        public String Name;
        int CityID;
        int RegionID;
        double Longitude;
        double Latitude;
        String Phone;
        List<Fee> Fees = new ArrayList<>();
        List<String> PaymentInterval = new ArrayList<>();
        int ReturnIntegration;
        float ReturnIntegrationPerct;
        boolean IsIntegrationPercent;
        boolean IsIntegrationState;
        List<Building> Buildings = new ArrayList<>();
    }

    /** A fee of an estate, by the month (BillingUnit 0) or by the year. */
    static class Fee {
        String Name;
        double Price;
        int BillingUnit;
    }

    /** A building: its units (none for a building without), the room numbers on each and their area. */
    static class Building {
        String Floor;
        List<String> Units = new ArrayList<>();
        List<String> Rooms = new ArrayList<>();
        double Area;
    }

    /** The owner of a room and how far its fees are paid: "due" (from this month), "arrears" or "paidUp". */
    static class Owner {
        String Community;
        String Floor;
        String UnitNumber;
        String RoomNo;
        String Name;
        String Phone;
        String Paid;
    }

    /** A room; paidTo is the start of its first month not paid for. */
    public static class Room {
        public String ID;
        public Community community;
        public String Floor;
        public String UnitNumber;
        public String RoomNo;
        public double Area;
        String ownerName = "";
        String ownerPhone = "";
        public long paidTo;
    }

    /** A room on a user's house list. */
    public static class House {
        public String ID;
        public String userId;
        public Room room;
        public boolean isDefault;
    }

    /** A fee payment; it stays unpaid until paid for, unless points cover it all. */
    public static class Payment {
        public String ID;
        public String OrderID;
        public String userId;
        public Room room;
        public int months;
        public boolean arrears;
        public boolean prepayment;
        public double totalPrice;
        public double discount;
        public double useIntegration;
        public double price;
        public int returnIntegration;
        public boolean paid;
        public long createTime;
        public long payTime;
        public long paidToAfter;
        public final List<Map<String, Object>> details = new ArrayList<>();
    }

    /** A request to open the app for an estate. */
    public static class OpenRequest {
        public String userId;
        public Map<String, String> fields;
    }

    static class Banner {
        String Image;
        String Content;
        /** The estate it is shown in; none for every estate. */
        String CommunityID;
    }

    public static class Bulletin {
        public String ID;
        String CommunityID;
        public String Title;
        String Image;
        String Content;
        long CreateTime;
    }

    /** A change of a user's points and what it was for. */
    public static class PointsRecord {
        String userId;
        long CreateTime;
        String Integration;
        public String Remark;
    }

    /**
     * A complaint ("Complaints") or a repair request ("Repair") about a room, with the files sent
     * with it (their names among the files) and the steps the property office took.
     */
    public static class Report {
        public String ID;
        public String kind;
        public String userId;
        public Room room;
        public String name;
        public String phone;
        public String content;
        public final String[] images = new String[3];
        public String voice;
        long createTime;
        /** 0 submitted, 1 in hand, 2 done, 3 rated. */
        public int status;
        public int score;
        public String evaluation;
        final List<Map<String, Object>> process = new ArrayList<>();
    }

    /** A post on the like wall, and who liked or disliked it. */
    public static class Like {
        public String ID;
        public String userId;
        /** The poster's name, for the posts seed.json brings. */
        String NickName;
        public String Content;
        long CreateTime;
        public final String[] images = new String[3];
        public final java.util.Set<String> praise = new java.util.HashSet<>();
        public final java.util.Set<String> criticism = new java.util.HashSet<>();
    }

    public static class User {
        public String id;
        public String phone;
        public String nickName;
        /** The name of the avatar the user uploaded, among the files. */
        public String avatarFile;
        public int sex;
        public long integration;
        public String inviteCode;
        public int payments;
        /** Whether neighbours may see the user's houses. */
        public boolean publicHouse;
    }

    private static final SecureRandom random = new SecureRandom();

    final Seed seed;
    /** A message left through the feedback screen. */
    public static class Feedback {
        public String userId;
        public String content;
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    /** Third-party accounts ("type:uid") and the users they sign in as. */
    private final Map<String, String> links = new HashMap<>();
    public final List<Feedback> feedback = new ArrayList<>();
    /** Uploaded files by name, as the app sent them. */
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private int nextUserId = 1;
    private int nextId = 1;
    public final Map<String, Room> rooms = new LinkedHashMap<>();
    public final List<House> houses = new ArrayList<>();
    public final List<Payment> payments = new ArrayList<>();
    public final List<OpenRequest> openRequests = new ArrayList<>();
    public final List<PointsRecord> pointsRecords = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<Like> likes;
    /** The like wall's header picture of each user (a file name). */
    public final Map<String, String> likeBackgrounds = new HashMap<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Join> joins = new ArrayList<>();
    public final List<Campaign> campaigns = new ArrayList<>();
    /** The games each user started, by game id. */
    public final List<String[]> gamePlays = new ArrayList<>();
    private final SecureRandom drawRandom = new SecureRandom();
    /** The days (yyyy-MM-dd) each user checked in. */
    final Map<String, java.util.Set<String>> checkIns = new HashMap<>();
    /** Where this server hands out the files it keeps: http://host:port/files/ */
    String fileBase = "";

    Store(Seed seed) {
        this.seed = seed;
        likes = seed.likes;
        for (Community c : seed.communities) {
            int count = 0;
            for (Building b : c.Buildings) {
                List<String> units = b.Units.isEmpty() ? java.util.Collections.singletonList("") : b.Units;
                for (String unit : units) {
                    for (String no : b.Rooms) {
                        Room room = new Room();
                        room.ID = c.ID + "-" + (++count);
                        room.community = c;
                        room.Floor = b.Floor;
                        room.UnitNumber = unit;
                        room.RoomNo = no;
                        room.Area = b.Area;
                        room.paidTo = Dates.monthStart(0);
                        rooms.put(room.ID, room);
                    }
                }
            }
        }
        for (Owner o : seed.owners) {
            for (Room room : rooms.values()) {
                if (room.community.ID.equals(o.Community) && room.Floor.equals(o.Floor)
                        && room.UnitNumber.equals(o.UnitNumber) && room.RoomNo.equals(o.RoomNo)) {
                    room.ownerName = o.Name;
                    room.ownerPhone = o.Phone;
                    room.paidTo = "arrears".equals(o.Paid) ? Dates.addMonths(Dates.yearStart(-1), 5)
                            : "paidUp".equals(o.Paid) ? Dates.yearStart(1) : Dates.monthStart(0);
                }
            }
        }
    }

    synchronized String nextId() {
        return String.valueOf(nextId++);
    }

    /** The rooms whose owner has the name or the phone given (an empty one matches nothing). */
    synchronized List<Room> roomsOfOwner(String communityId, String name, String phone) {
        List<Room> found = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (room.community.ID.equals(communityId) && (!name.isEmpty() && name.equals(room.ownerName)
                    || !phone.isEmpty() && phone.equals(room.ownerPhone))) {
                found.add(room);
            }
        }
        return found;
    }

    public synchronized List<House> housesOf(User user) {
        List<House> list = new ArrayList<>();
        for (House h : houses) if (h.userId.equals(user.id)) list.add(h);
        return list;
    }

    synchronized House house(User user, String id) {
        for (House h : housesOf(user)) if (h.ID.equals(id)) return h;
        return null;
    }

    synchronized House houseOfRoom(User user, String roomId) {
        for (House h : housesOf(user)) if (h.room.ID.equals(roomId)) return h;
        return null;
    }

    static Store seeded() {
        try (InputStream in = Store.class.getResourceAsStream("/standin/seed.json")) {
            return new Store(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class));
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    /** The code last sent to the phone, as a run would read it off the SMS. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    synchronized long codeSentAt(String phone) {
        Long at = codeTimes.get(phone);
        return at == null ? 0 : at;
    }

    synchronized String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        codeTimes.put(phone, System.currentTimeMillis());
        return code;
    }

    /** True once for the code last sent to the phone; a used code is gone. */
    synchronized boolean takeCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    synchronized User userByPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    public synchronized User user(String id) {
        return users.get(id);
    }

    synchronized User newUser(String phone) {
        User user = new User();
        user.id = String.valueOf(nextUserId++);
        user.phone = phone;
        user.nickName = "用户" + phone.substring(phone.length() - 4);
        addPoints(user, seed.startPoints, "注册赠送");
        user.inviteCode = Integer.toString(Integer.parseInt(user.id) + 100000, 36).toUpperCase();
        users.put(user.id, user);
        return user;
    }

    /** Adds (or, when negative, takes) points and records why. */
    synchronized void addPoints(User user, long amount, String remark) {
        if (amount == 0) return;
        user.integration += amount;
        PointsRecord record = new PointsRecord();
        record.userId = user.id;
        record.CreateTime = System.currentTimeMillis() / 1000;
        record.Integration = (amount > 0 ? "+" : "") + amount;
        record.Remark = remark;
        pointsRecords.add(record);
    }

    /** The address of a kept file; "" for none. */
    public String fileUrl(String name) {
        return name == null || name.isEmpty() ? "" : fileBase + name;
    }

    /** Keeps an uploaded file under a new name and gives the name. */
    public synchronized String keepFile(String prefix, byte[] content, String suffix) {
        String name = prefix + "-" + nextId() + suffix;
        files.put(name, content);
        return name;
    }

    /**
     * What the property office does with a complaint or repair request: a step with its note,
     * and the report's new status (1 in hand, 2 done).
     */
    public synchronized void process(Report report, String note, int status) {
        report.status = status;
        report.process.add(step(note));
    }

    /** What the mall does with a paid order: sends it, by a courier with its tracking number. */
    public synchronized void ship(Order order, String courier, String trackingNumber) {
        order.Status = 3;
        order.CourierCompany = courier;
        order.TrackingNumber = trackingNumber;
    }

    /**
     * What the billing service tells this server once the payer has paid an order: the order is
     * marked paid, as a fee payment, a mall order or one-buy shares.
     */
    public synchronized void paid(String orderId) {
        for (Payment p : payments) if (p.OrderID.equals(orderId) && !p.paid) PaymentApi.pay(this, user(p.userId), p);
        for (Order o : orders) if (o.OrderID.equals(orderId) && o.Status == 0) ShopApi.pay(this, user(o.userId), o);
        for (Join j : joins) if (j.OrderID.equals(orderId) && !j.paid) takeShares(j);
    }

    /** The one-buy draws. */
    public List<Draw> draws() {
        return seed.oneBuy;
    }

    /** The shares of the draw still to be taken in its current period. */
    public synchronized int remaining(Draw draw) {
        int taken = 0;
        for (Join j : draw.joins) taken += j.numbers.size();
        return draw.PrizeDrawNumber - taken;
    }

    /** Gives a paid join its numbers; when the last share goes, a winning number is drawn. */
    private void takeShares(Join join) {
        join.paid = true;
        Draw draw = join.draw;
        if (join.period != draw.period) return;
        int first = draw.PrizeDrawNumber - remaining(draw);
        int count = Math.min(join.count, remaining(draw));
        for (int i = 0; i < count; i++) join.numbers.add(String.valueOf(10000001 + first + i));
        draw.joins.add(join);
        if (remaining(draw) > 0) return;
        String lucky = String.valueOf(10000001 + drawRandom.nextInt(draw.PrizeDrawNumber));
        for (Join j : draw.joins) {
            if (j.numbers.contains(lucky)) {
                draw.winners.add(j);
                draw.luckyNumbers.put(j, lucky);
                draw.finishTimes.put(j, System.currentTimeMillis() / 1000);
            }
        }
        draw.joins.clear();
        draw.period++;
    }

    static Map<String, Object> step(String note) {
        Map<String, Object> step = new HashMap<>();
        step.put("Time", System.currentTimeMillis() / 1000);
        step.put("Content", note);
        return step;
    }

    /** A new token for the user; older tokens stay valid. */
    public synchronized String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    public synchronized User userOfToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    synchronized void dropToken(String token) {
        tokens.remove(token);
    }

    public synchronized User userOfLink(int type, String uid) {
        String id = links.get(type + ":" + uid);
        return id == null ? null : users.get(id);
    }

    synchronized void link(int type, String uid, User user) {
        links.put(type + ":" + uid, user.id);
    }

    /** The types of third-party account linked to the user. */
    public synchronized List<Integer> linkTypes(User user) {
        List<Integer> types = new ArrayList<>();
        for (Map.Entry<String, String> e : links.entrySet()) {
            if (e.getValue().equals(user.id)) types.add(Integer.parseInt(e.getKey().substring(0, e.getKey().indexOf(':'))));
        }
        return types;
    }

    synchronized void unlink(int type, User user) {
        links.entrySet().removeIf(e -> e.getValue().equals(user.id) && e.getKey().startsWith(type + ":"));
    }

    Community community(String id) {
        for (Community c : seed.communities) if (c.ID.equals(id)) return c;
        return null;
    }

    City city(int id) {
        for (City c : seed.cities) if (c.ID == id) return c;
        return null;
    }

    Region region(int id) {
        for (Region r : seed.regions) if (r.ID == id) return r;
        return null;
    }
}
