// Backend stand-in: the settings actions (U.S.5 push setting, U.S.4 feedback); U.0.D (CarActions) tells the setting back.
package backend;

import org.json.JsonValue;

/** The push setting (User.pushNum: 0 or 2, as the settings panel sends it) and the feedback kept per user. */
public final class SettingActions {

    private final Store store;

    SettingActions(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.register("U.S.5", this::setPush);
        server.register("U.S.4", this::feedback);
    }

    /** U.S.5 {userID, num} -> {code}: keeps the push setting. */
    JsonValue setPush(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null) {
            return Json.reply(0);
        }
        u.pushNum = r.getInt("num");
        return Json.reply(1);
    }

    /** U.S.4 {userID, os, content} -> {code}: keeps the text; 0 for an empty one or no such user. */
    JsonValue feedback(Request r) {
        User u = store.user(r.getLong("userID"));
        String content = r.getString("content");
        if (u == null || content.isEmpty()) {
            return Json.reply(0);
        }
        u.feedback.add(content);
        System.out.println("feedback from user " + u.id + " (" + r.getString("os") + "): " + content);
        return Json.reply(1);
    }
}
