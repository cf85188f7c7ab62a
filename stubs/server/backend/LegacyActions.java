// Backend stand-in: the calls of the screens from other versions of the app (job group K).
package backend;

import org.json.JsonValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * U.0.E nearby users, U.0.F a user's page, U.0.G the profile with photos and signature, U.B.7 and
 * U.B.8 coupons, U.B.9 ongoing orders, U.J.2 whether a user is online. Contacts are the users one
 * follows (U.Z.5, SocialActions).
 */
public final class LegacyActions {

    /** U.B.8: not a coupon code, or one this user has redeemed already. */
    public static final int INVALID_CODE = 44;
    /** The operator's coupon codes and what each is worth (yuan); each user may redeem each once. */
    public static final Map<String, Integer> CODES = new LinkedHashMap<>();
    static {
        CODES.put("PINCHE10", 10);
        CODES.put("PINCHE20", 20);
    }
    /** How far the nearby list reaches, in metres. */
    static final double NEARBY_RADIUS = 20000;
    /** Days a redeemed coupon stays valid. */
    static final int COUPON_DAYS = 30;

    private final Store store;

    LegacyActions(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.register("U.0.E", this::nearby);
        server.register("U.0.F", this::userPage);
        server.register("U.0.G", this::saveProfile);
        server.register("U.B.7", this::coupons);
        server.register("U.B.8", this::redeem);
        server.register("U.B.9", this::liveOrders);
        server.register("U.J.2", this::presence);
    }

    /**
     * U.0.E {userID, sort, lat, lng} -> {list[UserInfo + distance]}: users of the other role (any
     * role for a user without one) within NEARBY_RADIUS of the point, nearest first; sort 2 is
     * everyone, 1 men, 0 women. The point becomes the asking user's position. A user is where they
     * last asked from, else at home.
     */
    JsonValue nearby(Request r) {
        User me = store.user(r.getLong("userID"));
        if (me == null) {
            return Json.reply(0);
        }
        double lat = r.getDouble("lat");
        double lng = r.getDouble("lng");
        me.position = new Place(lat, lng, "");
        int sort = r.getInt("sort");
        List<Object[]> found = new ArrayList<>();
        for (User u : store.users()) {
            if (u.id == me.id || u.role == 0 || (me.role != 0 && u.role == me.role)
                    || (sort != 2 && u.sex != sort)) {
                continue;
            }
            Place at = u.position.lat != 0 || u.position.lng != 0 ? u.position : u.home.isSet() ? u.home : null;
            if (at == null) {
                continue;
            }
            double d = distance(lat, lng, at.lat, at.lng);
            if (d <= NEARBY_RADIUS) {
                found.add(new Object[] {u, d});
            }
        }
        found.sort(Comparator.comparingDouble(o -> (Double) o[1]));
        JsonValue list = Json.array();
        for (Object[] f : found) {
            JsonValue node = userNode((User) f[0]);
            node.putInt("distance", (int) Math.round((Double) f[1]));
            list.add(node);
        }
        JsonValue reply = Json.reply(1);
        reply.putValue("list", list);
        return reply;
    }

    /**
     * U.0.F {userID, targetID} -> the target's page: mobile, nickName, gender, start/end (home and
     * work), remark (the signature), isContact (the asker follows them), contactFlag (each follows
     * the other; then contactName and contactDetail are the name and mobile), photos (URLs joined by
     * ","), hasAvatar, signature.
     */
    JsonValue userPage(Request r) {
        User me = store.user(r.getLong("userID"));
        User u = store.user(r.getLong("targetID"));
        if (me == null || u == null) {
            return Json.reply(0);
        }
        boolean contact = me.follows.contains(u.id);
        boolean mutual = contact && u.follows.contains(me.id);
        JsonValue reply = Json.reply(1);
        reply.putString("mobile", u.mobile);
        reply.putString("nickName", u.name);
        reply.putInt("gender", u.sex);
        reply.putString("start", u.home.name);
        reply.putString("end", u.work.name);
        reply.putString("remark", u.signature);
        Json.putFlag(reply, "isContact", contact);
        reply.putInt("contactFlag", mutual ? 1 : 0);
        reply.putString("contactName", mutual ? u.name : "");
        reply.putString("contactDetail", mutual ? u.mobile : "");
        reply.putString("photos", String.join(",", u.photos));
        Json.putFlag(reply, "hasAvatar", !u.photos.isEmpty());
        reply.putString("signature", u.signature);
        return reply;
    }

    /**
     * U.0.G {userID, info{name, sex, signature, photos}, home{lat, lng, name}, work{...}} -> {code}:
     * photos are uploaded URLs joined by ",", kept as sent (an empty text is no photos).
     */
    JsonValue saveProfile(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null) {
            return Json.reply(0);
        }
        JsonValue info = r.params.getOrCreate("info");
        u.name = Json.text(info, "name");
        u.sex = info.getOrCreate("sex").asInt();
        u.signature = Json.text(info, "signature");
        u.photos.clear();
        String photos = Json.text(info, "photos");
        if (photos.length() > 0) {
            u.photos.addAll(Arrays.asList(photos.split(",", -1)));
        }
        u.home = Json.readPlace(r.params.getOrCreate("home"));
        u.work = Json.readPlace(r.params.getOrCreate("work"));
        return Json.reply(1);
    }

    /** U.B.7 {userID} -> {list[{id, discount, expire}]}: the coupons not used yet. */
    JsonValue coupons(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null) {
            return Json.reply(0);
        }
        JsonValue list = Json.array();
        for (Coupon c : u.coupons) {
            if (!c.used) {
                list.add(couponNode(c));
            }
        }
        JsonValue reply = Json.reply(1);
        reply.putValue("list", list);
        return reply;
    }

    /** U.B.8 {userID, code} -> {coupon{id, discount, expire}}; 44 for an unknown or used code. */
    JsonValue redeem(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null) {
            return Json.reply(0);
        }
        String code = r.getString("code").trim().toUpperCase();
        Integer discount = CODES.get(code);
        if (discount == null || u.redeemed.contains(code)) {
            return Json.reply(INVALID_CODE);
        }
        u.redeemed.add(code);
        String expire = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new java.util.Date(System.currentTimeMillis() + COUPON_DAYS * 86400000L));
        Coupon c = new Coupon(code, discount, expire);
        u.coupons.add(c);
        JsonValue reply = Json.reply(1);
        reply.putValue("coupon", couponNode(c));
        return reply;
    }

    /**
     * U.B.9 {userID} -> {list[order]}: the user's orders in progress (state 0), as passenger or
     * owner, earliest departure first; order = {orderID, orderNo, amount, time, start, end, state,
     * passenger{UserInfo}, owner{UserInfo}} as in U.B.4.
     */
    JsonValue liveOrders(Request r) {
        long id = r.getLong("userID");
        if (store.user(id) == null) {
            return Json.reply(0);
        }
        List<Order> live = new ArrayList<>();
        for (Order o : store.orders()) {
            if (o.state == 0 && (o.passengerId == id || o.ownerId == id)) {
                live.add(o);
            }
        }
        live.sort(Comparator.comparing(o -> o.onTime));
        JsonValue list = Json.array();
        for (Order o : live) {
            JsonValue node = Json.object();
            node.putLong("orderID", o.id);
            node.putString("orderNo", o.orderNo);
            node.putInt("amount", o.amount);
            node.putString("time", o.onTime);
            node.putString("start", o.start.name);
            node.putString("end", o.end.name);
            node.putInt("state", o.state);
            node.putValue("passenger", userNode(store.user(o.passengerId)));
            node.putValue("owner", userNode(store.user(o.ownerId)));
            list.add(node);
        }
        JsonValue reply = Json.reply(1);
        reply.putValue("list", list);
        return reply;
    }

    /** U.J.2 {userID, targetID} -> {online: 1/0}, as the target's app last said (U.0.B). */
    JsonValue presence(Request r) {
        User u = store.user(r.getLong("targetID"));
        if (u == null) {
            return Json.reply(0);
        }
        JsonValue reply = Json.reply(1);
        Json.putFlag(reply, "online", u.online);
        return reply;
    }

    /** UserInfo as the app reads it: userID, name, sex, age, star, drvAge, sNum, rNum, LPN, car. */
    static JsonValue userNode(User u) {
        JsonValue node = Json.object();
        node.putLong("userID", u == null ? 0 : u.id);
        node.putString("name", u == null ? "" : u.name);
        node.putInt("sex", u == null ? 0 : u.sex);
        node.putInt("age", u == null ? 0 : u.age);
        node.putInt("star", 0);
        node.putInt("drvAge", 0);
        node.putInt("sNum", u == null ? 0 : u.sNum);
        node.putInt("rNum", u == null ? 0 : u.rNum);
        node.putString("LPN", "");
        node.putString("car", "");
        return node;
    }

    private static JsonValue couponNode(Coupon c) {
        JsonValue node = Json.object();
        node.putLong("id", c.id);
        node.putInt("discount", c.discount);
        node.putString("expire", c.expire);
        return node;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.toRadians(lat1 - lat2) / 2;
        double b = Math.toRadians(lng1 - lng2) / 2;
        double h = Math.sin(a) * Math.sin(a)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(b) * Math.sin(b);
        return 2 * 6378137.0 * Math.asin(Math.sqrt(h));
    }
}
