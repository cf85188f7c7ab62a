// Backend stand-in: the review of uploaded ID cards and driving licences, as the server's staff do it.
package backend;

import org.json.JsonValue;

/**
 * A.V.1 is not an app action: it stands in for the staff's review console, so that a test or curl
 * can pass or reject a pending upload (U.0.4 identity card, U.0.6 driving licence). Passing puts
 * a notice in the user's message centre and pushes it: CMD 19 (identity) or 20 (licence).
 */
public final class AuditActions {

    private final Store store;

    AuditActions(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.register("A.V.1", this::review);
    }

    /**
     * A.V.1 {userID, kind: 1 identity card / 2 driving licence, pass: 1/0} -> {code}: the pending
     * (state 1) audit becomes 2 (passed) or 3 (rejected); 0 when nothing of that kind is pending.
     */
    JsonValue review(Request r) {
        User u = store.user(r.getLong("userID"));
        int kind = r.getInt("kind");
        if (u == null || (kind == 1 ? u.ivState : kind == 2 ? u.dvState : 0) != 1) {
            return Json.reply(0);
        }
        int state = r.getInt("pass") == 1 ? 2 : 3;
        if (kind == 1) {
            u.ivState = state;
        } else {
            u.dvState = state;
        }
        if (state == 2) {
            store.addNotice(u.id, kind == 2 || u.role == 1 ? 1 : 2, 1, kind == 1 ? 19 : 20,
                    kind == 1 ? "身份认证通过" : "驾照认证通过",
                    kind == 1 ? "您的身份认证已通过审核" : "您的驾照认证已通过审核", "{}");
        }
        return Json.reply(1);
    }
}
