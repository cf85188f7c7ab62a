// Backend stand-in: the pushes the server sends through JPush (here the JPush stand-in, same JVM).
package backend;

import cn.jpush.android.api.JPushInterface;

import org.json.JsonValue;

/**
 * A push to one user's alias (bound by U.J.1), in the two forms the app's JPushReceiver reads: a
 * custom message whose body is {CMD, USERID, CONTENT, POOLID}, acted on while the app is in the
 * foreground, and a notification showing CONTENT whose extras are {"content": the same JSON as
 * text, its quotes escaped}, acted on when the user taps it.
 */
public final class Pushes {

    private Pushes() {
    }

    /** Sends the command to the user, if the user has bound an alias. */
    static void send(User to, int cmd, long userId, String content, long poolId) {
        if (to == null || to.pushAlias.isEmpty()) {
            return;
        }
        JsonValue body = new JsonValue();
        body.putInt("CMD", cmd);
        body.putLong("USERID", userId);
        body.putString("CONTENT", content);
        body.putLong("POOLID", poolId);
        String json = body.toJsonString();
        JPushInterface.deliver(to.pushAlias, "拼车", json, null);
        JsonValue extras = new JsonValue();
        extras.putString("content", json.replace("\"", "\\\""));
        JPushInterface.deliverNotification(to.pushAlias, "拼车", content, extras.toJsonString());
    }
}
