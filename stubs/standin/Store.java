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
        List<Community> communities = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Bulletin> bulletins = new ArrayList<>();
        int startPoints;
        String redeemProportion;
    }

    static class Application {
        String Image;
        int ImageTime;
        boolean IsEnable;
        boolean IsOpenMall;
    }

    public static class Community {
        public String ID;
        public String Name;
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

    public static class User {
        public String id;
        public String phone;
        public String nickName;
        public String image = "";
        /** The name of the avatar the user uploaded, among the files. */
        public String avatarFile;
        public int sex;
        public long integration;
        public String inviteCode;
        public int payments;
        /** The estate the user picked as default, or null. */
        public String defaultCommunityId;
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

    Store(Seed seed) {
        this.seed = seed;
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

    synchronized User newUser(String phone) {
        User user = new User();
        user.id = String.valueOf(nextUserId++);
        user.phone = phone;
        user.nickName = "用户" + phone.substring(phone.length() - 4);
        user.integration = seed.startPoints;
        user.inviteCode = Integer.toString(Integer.parseInt(user.id) + 100000, 36).toUpperCase();
        users.put(user.id, user);
        return user;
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
}
