// Backend stand-in: everything the stand-in server keeps, in memory.
package backend;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Users, SMS codes, orders and the ledger, zone posts, notices and uploaded images. The server runs every action while holding this object's
 * lock, and the accessors lock it too, so tests read a consistent state.
 */
public final class Store {

    /** A code sent by U.S.1, with the token the app sends back as vcodeMd5. */
    public static final class SmsCode {
        public final String code;
        public final String md5;

        SmsCode(String code, String md5) {
            this.code = code;
            this.md5 = md5;
        }
    }

    /** One line of a user's wallet statement: amount signed (+ in, - out), whole yuan. */
    public static final class Entry {
        public final long userId;
        public final int role;
        public final int amount;
        public final String note;
        public final String orderNo;
        public final String time;

        Entry(long userId, int role, int amount, String note, String orderNo, String time) {
            this.userId = userId;
            this.role = role;
            this.amount = amount;
            this.note = note;
            this.orderNo = orderNo;
            this.time = time;
        }
    }

    /** An uploaded file. */
    public static final class Image {
        public final long id;
        public final long userId;
        public final int type;
        public final String contentType;
        public final byte[] data;

        Image(long id, long userId, int type, String contentType, byte[] data) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<Long, Image> images = new LinkedHashMap<>();
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final List<Entry> ledger = new ArrayList<>();
    private final Map<Long, Post> posts = new LinkedHashMap<>();
    private final List<Notice> notices = new ArrayList<>();
    /** Passengers' requests, owners' trips and invites. */
    public final Rides rides = new Rides();
    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 10001;
    private long nextImageId = 1;
    private long nextOrderId = 1;
    private long nextPostId = 1;
    private long nextNoticeId = 1;

    // ---- users

    public synchronized User user(long id) {
        return users.get(id);
    }

    public synchronized User userByMobile(String mobile) {
        return usersByMobile.get(mobile);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    synchronized User createUser(String mobile) {
        User u = new User(nextUserId++, mobile);
        users.put(u.id, u);
        usersByMobile.put(mobile, u);
        return u;
    }

    // ---- SMS codes

    /** Makes and keeps a new 4-digit code for the mobile (replacing an earlier one). */
    synchronized SmsCode newSmsCode(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        SmsCode sms = new SmsCode(code, md5(mobile + ":" + code + ":" + random.nextLong()));
        smsCodes.put(mobile, sms);
        return sms;
    }

    /**
     * True if the code is the one last sent to the mobile (and md5, when given, its token); the
     * code is then used up.
     */
    synchronized boolean useSmsCode(String mobile, String code, String md5) {
        SmsCode sms = smsCodes.get(mobile);
        if (sms == null || !sms.code.equals(code) || (md5.length() > 0 && !sms.md5.equals(md5))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    /** The code last sent to the mobile and not yet used, or null. */
    public synchronized String lastSmsCode(String mobile) {
        SmsCode sms = smsCodes.get(mobile);
        return sms == null ? null : sms.code;
    }

    // ---- orders and the wallet ledger

    /** Makes an order in state 0; the caller moves the money (see {@link #move}). */
    public synchronized Order newOrder(long passengerId, long ownerId, long poolId, int amount) {
        Order o = new Order(nextOrderId++, passengerId, ownerId, poolId, amount);
        orders.put(o.id, o);
        return o;
    }

    public synchronized Order order(long id) {
        return orders.get(id);
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    /**
     * Changes the user's balance by amount (negative: out) and records it in the statement of the
     * role (1 owner, 2 passenger).
     */
    public synchronized void move(User u, int role, int amount, String note, String orderNo) {
        u.balance += amount;
        ledger.add(new Entry(u.id, role, amount, note, orderNo, Json.now()));
    }

    /** The user's statement lines for the role, newest first. */
    public synchronized List<Entry> ledger(long userId, int role) {
        List<Entry> out = new ArrayList<>();
        for (int i = ledger.size() - 1; i >= 0; i--) {
            if (ledger.get(i).userId == userId && ledger.get(i).role == role) {
                out.add(ledger.get(i));
            }
        }
        return out;
    }

    // ---- zone posts and the message centre

    synchronized Post newPost(long userId, String content, String imgs) {
        Post p = new Post(nextPostId++, userId, content, imgs, Json.now());
        posts.put(p.id, p);
        return p;
    }

    public synchronized Post post(long id) {
        return posts.get(id);
    }

    synchronized void deletePost(long id) {
        posts.remove(id);
    }

    /** The user's posts, newest first. */
    public synchronized List<Post> posts(long userId) {
        List<Post> out = new ArrayList<>();
        for (Post p : posts.values()) {
            if (p.userId == userId) {
                out.add(0, p);
            }
        }
        return out;
    }

    /**
     * Puts a notice in the user's message centre for the role (1 owner, 2 passenger), and pushes
     * its cmd to the user (tapping the notification opens the message centre); the events of the
     * other areas (orders, refunds, audits) call this. See {@link Notice} for icon, cmd and cmdData.
     */
    public synchronized Notice addNotice(long userId, int role, int icon, int cmd, String title, String content,
            String cmdData) {
        Notice n = new Notice(nextNoticeId++, userId, role, icon, cmd, title, content, cmdData, Json.now());
        notices.add(n);
        Pushes.send(user(userId), cmd, userId, content, 0);
        return n;
    }

    /** The user's notices for the role, newest first. */
    public synchronized List<Notice> notices(long userId, int role) {
        List<Notice> out = new ArrayList<>();
        for (Notice n : notices) {
            if (n.userId == userId && n.role == role) {
                out.add(0, n);
            }
        }
        return out;
    }

    // ---- images

    public synchronized Image saveImage(long userId, int type, String contentType, byte[] data) {
        Image img = new Image(nextImageId++, userId, type, contentType, data);
        images.put(img.id, img);
        return img;
    }

    public synchronized Image image(long id) {
        return images.get(id);
    }

    /** The user's latest upload of the type, or null. */
    public synchronized Image latestImage(long userId, int type) {
        Image found = null;
        for (Image img : images.values()) {
            if (img.userId == userId && img.type == type) {
                found = img;
            }
        }
        return found;
    }

    /** Upper-case hex MD5, as the app's RouteUtil.md5 writes it. */
    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
