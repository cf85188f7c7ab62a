// Backend stand-in: the account actions (U.*): SMS code, login, account check, presence, push binding.
package backend;

import org.json.JsonValue;

/**
 * U.S.1, U.0.1, U.0.7, U.0.B and U.J.1. The login (U.0.1) and the account check (U.0.7) answer
 * with the same user snapshot ({@link #putSnapshot}), which the app's AppConfig.saveLogin and
 * refreshSession read.
 */
public final class AccountActions {

    /** U.0.1: the SMS code is wrong, used up or was never sent (LoginCompleteCallback). */
    public static final int WRONG_CODE = 21;

    private final Store store;

    AccountActions(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.register("U.S.1", this::sendSmsCode);
        server.register("U.0.1", this::login);
        server.register("U.0.7", this::checkAccount);
        server.register("U.0.B", this::setOnline);
        server.register("U.J.1", this::bindPush);
    }

    /** The update state the app is told about: system property pinche.update.state (0, 1 or 2). */
    static int updateState() {
        return Integer.getInteger("pinche.update.state", 0);
    }

    /** U.S.1 {mobile} -> {code, vcodeMd5}: makes a 4-digit code and "sends" it. */
    JsonValue sendSmsCode(Request r) {
        String mobile = r.getString("mobile");
        if (!mobile.matches("\\d{11}")) {
            JsonValue reply = Json.reply(0);
            reply.putString("vcodeMd5", "");
            return reply;
        }
        Store.SmsCode sms = store.newSmsCode(mobile);
        System.out.println("SMS to " + mobile + ": " + sms.code);
        System.out.flush();
        JsonValue reply = Json.reply(1);
        reply.putString("vcodeMd5", sms.md5);
        return reply;
    }

    /** U.0.1 {mobile, vcode, vcodeMd5, udid} -> the user snapshot; 21 for a wrong code. */
    JsonValue login(Request r) {
        String mobile = r.getString("mobile");
        if (!store.useSmsCode(mobile, r.getString("vcode"), r.getString("vcodeMd5"))) {
            return Json.reply(WRONG_CODE);
        }
        User u = store.userByMobile(mobile);
        if (u == null) {
            u = store.createUser(mobile);
        }
        u.udid = r.getString("udid");
        u.lastLogin = System.currentTimeMillis();
        JsonValue reply = Json.reply(1);
        putSnapshot(reply, u);
        return reply;
    }

    /** U.0.7 {userID} -> the user snapshot, with the update state and the latest login's udid. */
    JsonValue checkAccount(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null) {
            return Json.reply(0);
        }
        JsonValue reply = Json.reply(1);
        putSnapshot(reply, u);
        return reply;
    }

    /** U.0.B {userID, isOnline: 1/0} -> {code}. */
    JsonValue setOnline(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null) {
            return Json.reply(0);
        }
        u.online = r.getInt("isOnline") == 1;
        System.out.println("user " + u.id + (u.online ? " online" : " offline"));
        return Json.reply(1);
    }

    /** U.J.1 {userID} -> {code}: pushes to this user go to the alias String(userID) from now on. */
    JsonValue bindPush(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null) {
            return Json.reply(0);
        }
        u.pushAlias = String.valueOf(u.id);
        return Json.reply(1);
    }

    /**
     * The user's state as the app keeps it (AppConfig): userID, role (0 none, 1 owner,
     * 2 passenger), info{name, sex, age, iconUri}, home{lat, lng, name}, work{...}, isInited,
     * isCared, ivState, dvState, isJob, sNum, poolID, requestID, balance, plus update (the update
     * state) and udid (the device of the latest login).
     */
    static void putSnapshot(JsonValue reply, User u) {
        reply.putLong("userID", u.id);
        reply.putInt("role", u.role);
        putProfile(reply, u);
        Json.putFlag(reply, "isInited", u.isInited);
        Json.putFlag(reply, "isCared", u.isCared);
        reply.putInt("ivState", u.ivState);
        reply.putInt("dvState", u.dvState);
        Json.putFlag(reply, "isJob", u.home.isSet() && u.work.isSet());
        reply.putInt("sNum", u.sNum);
        reply.putLong("poolID", u.poolId);
        reply.putLong("requestID", u.requestId);
        reply.putInt("balance", u.balance);
        reply.putInt("update", updateState());
        reply.putString("udid", u.udid);
    }

    /** info{name, sex, age, iconUri}, home{lat, lng, name}, work{lat, lng, name}, as U.0.8 sends them. */
    static void putProfile(JsonValue reply, User u) {
        JsonValue info = Json.object();
        info.putString("name", u.name);
        info.putInt("sex", u.sex);
        info.putInt("age", u.age);
        info.putString("iconUri", u.iconUri);
        reply.putValue("info", info);
        reply.putValue("home", Json.place(u.home));
        reply.putValue("work", Json.place(u.work));
    }
}
