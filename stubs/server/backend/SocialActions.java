// Backend stand-in: the social actions (U.Z.*: zone posts, likes, follows, blacklist, contacts) and
// the message centre (U.M.*).
package backend;

import org.json.JsonValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are "rows" items from the offset "start". Posts and notices go out in the app's
 * NoticeMessage shape, users in its UserInfo shape. A user can't follow someone they have
 * blacklisted, and blacklisting someone ends following them.
 */
public final class SocialActions {

    private final Store store;

    SocialActions(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.register("U.Z.1", this::zone);
        server.register("U.Z.2", this::publish);
        server.register("U.Z.3", this::like);
        server.register("U.Z.4", this::deletePost);
        server.register("U.Z.5", this::follow);
        server.register("U.Z.6", this::unfollow);
        server.register("U.Z.7", r -> userPage(r, true));
        server.register("U.Z.8", this::block);
        server.register("U.Z.9", this::unblock);
        server.register("U.Z.A", r -> userPage(r, false));
        server.register("U.Z.B", this::invite);
        server.register("U.Z.C", this::matchContacts);
        server.register("U.M.1", this::notices);
        server.register("U.M.2", this::noticeCount);
    }

    /**
     * U.Z.1 {userID (the viewer), targetID, start, rows} -> the target's name, age, sex, car,
     * home, work (names), sNum (posts), rNum, isAtt and isBla (the viewer follows / has
     * blacklisted the target), list (one page of posts, newest first).
     */
    JsonValue zone(Request r) {
        User viewer = store.user(r.getLong("userID"));
        User u = store.user(r.getLong("targetID"));
        if (viewer == null || u == null) {
            return Json.reply(0);
        }
        List<Post> posts = store.posts(u.id);
        JsonValue reply = Json.reply(1);
        reply.putString("name", u.name);
        reply.putInt("age", u.age);
        reply.putInt("sex", u.sex);
        reply.putString("car", car(u));
        reply.putString("home", u.home.name);
        reply.putString("work", u.work.name);
        reply.putInt("sNum", posts.size());
        reply.putInt("rNum", u.rNum);
        Json.putFlag(reply, "isAtt", viewer.follows.contains(u.id));
        Json.putFlag(reply, "isBla", viewer.blocked.contains(u.id));
        JsonValue list = Json.array();
        for (Post p : page(posts, r)) {
            list.add(message(p.id, p.content, p.imgs, p.time, p.likedBy.size(), 0, 0, "", ""));
        }
        reply.putValue("list", list);
        return reply;
    }

    /** U.Z.2 {userID, imgs (';'-joined URLs), content} -> {code, num (the user's posts)}. */
    JsonValue publish(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null || r.getString("content").trim().isEmpty()) {
            return Json.reply(0);
        }
        store.newPost(u.id, r.getString("content"), r.getString("imgs"));
        JsonValue reply = Json.reply(1);
        reply.putInt("num", store.posts(u.id).size());
        return reply;
    }

    /** U.Z.3 {userID, postID} -> {code, zans}: 0 if the user has liked the post already. */
    JsonValue like(Request r) {
        User u = store.user(r.getLong("userID"));
        Post p = store.post(r.getLong("postID"));
        if (u == null || p == null || !p.likedBy.add(u.id)) {
            return Json.reply(0);
        }
        JsonValue reply = Json.reply(1);
        reply.putInt("zans", p.likedBy.size());
        return reply;
    }

    /** U.Z.4 {userID, postID} -> {code}: deletes the post if it is the user's own. */
    JsonValue deletePost(Request r) {
        Post p = store.post(r.getLong("postID"));
        if (p == null || p.userId != r.getLong("userID")) {
            return Json.reply(0);
        }
        store.deletePost(p.id);
        return Json.reply(1);
    }

    /** U.Z.5 {userID, targetID} -> {code}: 0 for oneself, an unknown user or one the user has blacklisted. */
    JsonValue follow(Request r) {
        User u = store.user(r.getLong("userID"));
        User target = store.user(r.getLong("targetID"));
        if (u == null || target == null || u == target || u.blocked.contains(target.id)) {
            return Json.reply(0);
        }
        u.follows.add(target.id);
        return Json.reply(1);
    }

    /** U.Z.6 {userID, targetID} -> {code}. */
    JsonValue unfollow(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null) {
            return Json.reply(0);
        }
        u.follows.remove(r.getLong("targetID"));
        return Json.reply(1);
    }

    /** U.Z.8 {userID, targetID} -> {code}: blacklists the target and stops following it. */
    JsonValue block(Request r) {
        User u = store.user(r.getLong("userID"));
        User target = store.user(r.getLong("targetID"));
        if (u == null || target == null || u == target) {
            return Json.reply(0);
        }
        u.blocked.add(target.id);
        u.follows.remove(target.id);
        return Json.reply(1);
    }

    /** U.Z.9 {userID, targetID} -> {code}. */
    JsonValue unblock(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null) {
            return Json.reply(0);
        }
        u.blocked.remove(r.getLong("targetID"));
        return Json.reply(1);
    }

    /**
     * U.Z.7 / U.Z.A {userID, start, rows} -> list: one page of the users this user follows / has
     * blacklisted, as UserInfo (userID, name, sex, age, star, drvAge, sNum, rNum, LPN, car).
     */
    JsonValue userPage(Request r, boolean follows) {
        User u = store.user(r.getLong("userID"));
        if (u == null) {
            return Json.reply(0);
        }
        JsonValue list = Json.array();
        for (Long id : page(new ArrayList<>(follows ? u.follows : u.blocked), r)) {
            User other = store.user(id);
            JsonValue v = Json.object();
            v.putLong("userID", other.id);
            v.putString("name", other.name);
            v.putInt("sex", other.sex);
            v.putInt("age", other.age);
            v.putInt("star", 0);
            v.putInt("drvAge", 0);
            v.putInt("sNum", other.sNum);
            v.putInt("rNum", other.rNum);
            v.putString("LPN", plate(other));
            v.putString("car", car(other));
            list.add(v);
        }
        JsonValue reply = Json.reply(1);
        reply.putValue("list", list);
        return reply;
    }

    /** U.Z.B {userID, mobile} -> {code}: sends the contact an invitation SMS. */
    JsonValue invite(Request r) {
        User u = store.user(r.getLong("userID"));
        String mobile = r.getString("mobile");
        if (u == null || !mobile.matches("\\d+")) {
            return Json.reply(0);
        }
        u.invited.add(mobile);
        System.out.println("SMS to " + mobile + ": " + (u.name.isEmpty() ? u.mobile : u.name) + " 邀请您一起拼车");
        System.out.flush();
        return Json.reply(1);
    }

    /**
     * U.Z.C {userID, mobiles (','-joined)} -> notice (how many contacts the user has invited, ""
     * for none), list (those of the mobiles that have an account).
     */
    JsonValue matchContacts(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null) {
            return Json.reply(0);
        }
        JsonValue list = Json.array();
        for (String mobile : r.getString("mobiles").split(",")) {
            if (!mobile.isEmpty() && store.userByMobile(mobile) != null) {
                list.add(new JsonValue(mobile));
            }
        }
        JsonValue reply = Json.reply(1);
        reply.putString("notice", u.invited.isEmpty() ? "" : "您已邀请" + u.invited.size() + "位好友");
        reply.putValue("list", list);
        return reply;
    }

    /** U.M.1 {userID, role, start, rows} -> list: one page of the user's notices for the role, newest first. */
    JsonValue notices(Request r) {
        JsonValue list = Json.array();
        for (Notice n : page(store.notices(r.getLong("userID"), r.getInt("role")), r)) {
            list.add(message(n.id, n.content, "", n.time, 0, n.icon, n.cmd, n.title, n.cmdData));
        }
        JsonValue reply = Json.reply(1);
        reply.putValue("list", list);
        return reply;
    }

    /** U.M.2 {userID, maxID, role} -> num: the user's notices for the role newer than maxID. */
    JsonValue noticeCount(Request r) {
        int num = 0;
        for (Notice n : store.notices(r.getLong("userID"), r.getInt("role"))) {
            if (n.id > r.getLong("maxID")) {
                num++;
            }
        }
        JsonValue reply = Json.reply(1);
        reply.putInt("num", num);
        return reply;
    }

    /** The user's plate; "" for no car. */
    static String plate(User u) {
        return u.car == null ? "" : u.car.plate;
    }

    /** The user's car as the zone shows it: brand and model, then colour; "" for none. */
    static String car(User u) {
        if (u.car == null) {
            return "";
        }
        CarCatalog catalog = CarCatalog.get();
        return catalog.brand(u.car.brandId).name + catalog.model(u.car.modelId).name + " "
                + catalog.color(u.car.colorId).name;
    }

    /** The user node (with its userID) plus isAtt and isBla: whether the viewer follows / has blacklisted that user. */
    static JsonValue withRelation(JsonValue user, User viewer) {
        long id = user.getOrCreate("userID").asLong();
        Json.putFlag(user, "isAtt", viewer.follows.contains(id));
        Json.putFlag(user, "isBla", viewer.blocked.contains(id));
        return user;
    }

    /** A post or a notice as the app's NoticeMessage reads it. */
    private static JsonValue message(long id, String content, String imgs, String time, int zans, int icon, int cmd,
            String title, String cmdData) {
        JsonValue v = Json.object();
        v.putLong("id", id);
        v.putInt("type", 0);
        v.putString("title", title);
        v.putString("content", content);
        v.putInt("ctype", 0);
        v.putString("imgs", imgs);
        v.putString("time", time);
        v.putInt("zans", zans);
        v.putInt("icon", icon);
        v.putInt("cmd", cmd);
        v.putString("cmdData", cmdData);
        return v;
    }

    /** The items from "start", at most "rows" (10 when not sent). */
    private static <T> List<T> page(List<T> all, Request r) {
        int start = Math.max(0, r.getInt("start"));
        int rows = r.getInt("rows") > 0 ? r.getInt("rows") : 10;
        return all.subList(Math.min(start, all.size()), Math.min(start + rows, all.size()));
    }
}
