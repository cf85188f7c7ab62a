package com.pririvel.pinche.utils;

import android.content.SharedPreferences;
import android.provider.Settings;

import com.pririvel.pinche.App;
import com.pririvel.pinche.entity.GeoPoint;

import org.json.JsonValue;

import java.util.UUID;

/**
 * The logged-in user's state, all static. The user's fields are kept in the SharedPreferences file
 * PREFS (saveToPrefs / loadFromPrefs); the device id lives in a file of its own so that logging
 * out keeps it.
 */
public final class AppConfig {

    /**
     * User fields, session strings and updateTime all share this file, so clearSession wipes every
     * one of them; anything that must outlive a logout belongs in another file, as the device id
     * does.
     */
    private static final String PREFS = "app_config";
    private static final String DEVICE_PREFS = "device";
    /**
     * Keeps putSessionString keys apart from the field keys in the same file: "maxID" is stored as
     * "session.maxID".
     */
    private static final String SESSION_PREFIX = "session.";

    /** The server's user id; 0 while nobody is logged in. */
    public static long userId;
    /** UserRole.NEW, Owner or Passenger: the server's role (0 none, 1 owner, 2 passenger) + 1. */
    public static int role = UserRole.NEW;
    public static String name = "";
    /** 1 male, 0 female. */
    public static int sex;
    public static String phone = "";
    public static GeoPoint homeAddress = new GeoPoint(0, 0, "");
    public static GeoPoint workAddress = new GeoPoint(0, 0, "");
    /** The profile (name, sex, home, work) has been saved on the server. */
    public static boolean isInited;
    /** The car has been saved on the server. */
    public static boolean isCared;
    /** Audit states of the ID card and the driving licence: 0 none, 1 pending, 2 passed, 3 rejected. */
    public static int ivState;
    public static int dvState;
    /** The user has both a home and a work address, so the "along my route" list applies. */
    public static boolean isJob;
    /** The user's sNum counter as the server sends it. */
    public static int seatNum;
    /** The trip (pool) the user is in, 0 if none. */
    public static long poolId;
    /** The passenger's request that is waiting for an owner, 0 if none. */
    public static long requestId;
    /** Wallet balance in yuan, as last read. */
    public static int balance;
    /** The highest message-centre id seen (kept as the session string "maxID"). */
    public static long maxId;
    public static int unreadInviteCount;
    /** The profile's signature and whether it has an avatar (its first photo), as U.0.F last told. */
    public static String signature = "";
    public static boolean hasAvatar;
    /** The profile was changed on ModifyInfoActivity since screens last showed it. */
    public static boolean infoChanged;
    /** The nearby list is to be reloaded when it shows again. */
    public static boolean nearbyRefresh;

    /** 0 no update, 1 optional update, 2 forced update (from U.0.7). */
    public static int updateState;
    /** Set by U.0.7 when the account's latest login came from another device. */
    public static boolean needsReinstall;
    /** The app is in the foreground (set and cleared by BaseActivity). */
    public static boolean inForeground;
    /** The located city; "" until locating has finished. */
    public static String locatedCity = "";

    private static String deviceId;

    private AppConfig() {
    }

    /** Fills the user's state from a U.0.1 login reply and saves it. */
    public static void saveLogin(JsonValue reply) {
        readUser(reply);
        updateState = reply.getOrCreate("update").asInt();
        // A fresh login is made from this device, so any earlier reinstall demand no longer holds.
        needsReinstall = false;
        saveToPrefs();
    }

    /**
     * Takes a U.0.7 reply: the update state, and whether the account's latest login came with
     * another device id. If it did, needsReinstall is set and nothing else changes (the caller
     * ends the session); otherwise the user's state is refreshed and saved.
     */
    public static void refreshSession(JsonValue reply) {
        updateState = reply.getOrCreate("update").asInt();
        String udid = reply.getOrCreate("udid").asString();
        // A missing or empty udid counts as a match, so a reply without it never ends the session.
        needsReinstall = udid != null && udid.length() > 0 && !udid.equals(getDeviceIdentifier());
        // When another device has taken over, the old state is left as it was and not saved again.
        if (!needsReinstall) {
            readUser(reply);
            saveToPrefs();
        }
    }

    /**
     * Only fields present in the reply are set; phone, signature, hasAvatar, maxId and
     * unreadInviteCount keep their values.
     */
    private static void readUser(JsonValue reply) {
        userId = reply.getOrCreate("userID").asLong();
        // Server role 1 (owner) is stored as 2, and server 0 as 1.
        role = reply.getOrCreate("role").asInt() + 1;
        JsonValue info = reply.getOrCreate("info");
        name = info.getOrCreate("name").asString();
        sex = info.getOrCreate("sex").asInt();
        homeAddress = readPoint(reply.getOrCreate("home"));
        workAddress = readPoint(reply.getOrCreate("work"));
        isInited = reply.getOrCreate("isInited").asInt() == 1;
        isCared = reply.getOrCreate("isCared").asInt() == 1;
        ivState = reply.getOrCreate("ivState").asInt();
        dvState = reply.getOrCreate("dvState").asInt();
        isJob = reply.getOrCreate("isJob").asInt() == 1;
        seatNum = reply.getOrCreate("sNum").asInt();
        poolId = reply.getOrCreate("poolID").asLong();
        requestId = reply.getOrCreate("requestID").asLong();
        balance = reply.getOrCreate("balance").asInt();
    }

    private static GeoPoint readPoint(JsonValue node) {
        return new GeoPoint(node.getOrCreate("lat").asDouble(), node.getOrCreate("lng").asDouble(),
                node.getOrCreate("name").asString());
    }

    /**
     * balance, maxId, unreadInviteCount and updateState are not written, so after a restart they
     * stay at their defaults until the server sends them. apply() writes in the background.
     */
    public static void saveToPrefs() {
        SharedPreferences.Editor e = App.getPreferences(PREFS).edit();
        e.putLong("userId", userId);
        e.putInt("role", role);
        e.putString("name", name);
        e.putInt("sex", sex);
        e.putString("phone", phone);
        putPoint(e, "home", homeAddress);
        putPoint(e, "work", workAddress);
        e.putBoolean("isInited", isInited);
        e.putBoolean("isCared", isCared);
        e.putInt("ivState", ivState);
        e.putInt("dvState", dvState);
        e.putBoolean("isJob", isJob);
        e.putInt("seatNum", seatNum);
        e.putLong("poolId", poolId);
        e.putLong("requestId", requestId);
        // A null signature is stored as "", so loadFromPrefs never gives null.
        e.putString("signature", signature == null ? "" : signature);
        e.putBoolean("hasAvatar", hasAvatar);
        e.apply();
    }

    /**
     * The defaults match what clearSession sets, so an empty file loads as the logged-out state.
     */
    public static void loadFromPrefs() {
        SharedPreferences p = App.getPreferences(PREFS);
        userId = p.getLong("userId", 0);
        role = p.getInt("role", UserRole.NEW);
        name = p.getString("name", "");
        sex = p.getInt("sex", 0);
        phone = p.getString("phone", "");
        homeAddress = getPoint(p, "home");
        workAddress = getPoint(p, "work");
        isInited = p.getBoolean("isInited", false);
        isCared = p.getBoolean("isCared", false);
        ivState = p.getInt("ivState", 0);
        dvState = p.getInt("dvState", 0);
        isJob = p.getBoolean("isJob", false);
        seatNum = p.getInt("seatNum", 0);
        poolId = p.getLong("poolId", 0);
        requestId = p.getLong("requestId", 0);
        signature = p.getString("signature", "");
        hasAvatar = p.getBoolean("hasAvatar", false);
    }

    private static void putPoint(SharedPreferences.Editor e, String key, GeoPoint point) {
        // A null point is saved as (0, 0, "").
        GeoPoint pt = point == null ? new GeoPoint(0, 0, "") : point;
        // SharedPreferences has no double; storing the raw bits keeps full precision, where
        // putFloat would drop digits. The default of 0 bits reads back as 0.0.
        e.putLong(key + ".lat", Double.doubleToLongBits(pt.lat));
        e.putLong(key + ".lng", Double.doubleToLongBits(pt.lng));
        e.putString(key + ".name", pt.name == null ? "" : pt.name);
    }

    private static GeoPoint getPoint(SharedPreferences p, String key) {
        return new GeoPoint(Double.longBitsToDouble(p.getLong(key + ".lat", 0)),
                Double.longBitsToDouble(p.getLong(key + ".lng", 0)), p.getString(key + ".name", ""));
    }

    /** Empties the user's state and its preferences (the device id and the located city stay). */
    public static void clearSession() {
        userId = 0;
        role = UserRole.NEW;
        name = "";
        sex = 0;
        phone = "";
        homeAddress = new GeoPoint(0, 0, "");
        workAddress = new GeoPoint(0, 0, "");
        isInited = false;
        isCared = false;
        ivState = 0;
        dvState = 0;
        isJob = false;
        seatNum = 0;
        poolId = 0;
        requestId = 0;
        balance = 0;
        maxId = 0;
        unreadInviteCount = 0;
        signature = "";
        hasAvatar = false;
        updateState = 0;
        needsReinstall = false;
        // This also removes the session strings and updateTime, since they live in the same file.
        App.getPreferences(PREFS).edit().clear().apply();
    }

    /** Sets the current trip (pool) and saves it; 0 means none. */
    public static void setPoolId(long id) {
        poolId = id;
        // Only this key is written; the other saved fields keep their stored values.
        App.getPreferences(PREFS).edit().putLong("poolId", id).apply();
    }

    /** ANDROID_ID, or a UUID made once and kept in the device's own preferences. */
    public static String getDeviceIdentifier() {
        // Read once and then cached for the life of the process.
        if (deviceId == null) {
            String id = null;
            // A failure here, such as having no context yet, is handled the same way as a missing
            // ANDROID_ID.
            try {
                id = Settings.Secure.getString(App.getContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                id = null;
            }
            // The fallback UUID lives in DEVICE_PREFS, which clearSession never clears, so it
            // survives a logout and changes only when the app's data is wiped.
            if (id == null || id.length() == 0) {
                SharedPreferences device = App.getPreferences(DEVICE_PREFS);
                id = device.getString("udid", null);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    device.edit().putString("udid", id).apply();
                }
            }
            deviceId = id;
        }
        return deviceId;
    }

    /** A saved string of the session; "0" when none is saved (the one key in use, maxID, is a number). */
    public static String getSessionString(String key) {
        // The "0" default lets a caller parse maxID as a number before anything has been saved.
        return App.getPreferences(PREFS).getString(SESSION_PREFIX + key, "0");
    }

    public static void putSessionString(String key, String value) {
        App.getPreferences(PREFS).edit().putString(SESSION_PREFIX + key, value).apply();
    }

    /** When the optional update prompt was last closed (ms); 0 means it should show again. */
    public static long getUpdateTime() {
        // A missing key also reads as 0, as it does after clearSession.
        return App.getPreferences(PREFS).getLong("updateTime", 0);
    }

    public static void setUpdateTime(long time) {
        App.getPreferences(PREFS).edit().putLong("updateTime", time).apply();
    }
}
