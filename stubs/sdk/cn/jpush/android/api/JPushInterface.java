// Stand-in for the JPush SDK's JPushInterface, written for this project. It keeps this device's alias for
// the JVM, and gives the backend stand-in (same JVM) static entry points to push to an alias: deliver (a
// custom message), deliverNotification, and openNotification (the user taps a shown notification). Each
// sends the broadcast that JPush would, scoped to the app's package, from the main thread, so the app's
// manifest-registered receiver gets it.
package cn.jpush.android.api;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    /** Custom message: the message body. */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    /** Custom message: its title. */
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    /** Custom message and notification: the extras JSON. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    /** Notification: its title. */
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    /** Notification: its text. */
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static Context appContext;
    private static String alias;
    private static int lastId;
    /** Notifications shown and neither opened nor cleared, by notification id. */
    private static final Map<Integer, Bundle> shown = new LinkedHashMap<Integer, Bundle>();

    private JPushInterface() {
    }

    public static synchronized void init(Context context) {
        keepContext(context);
    }

    /**
     * Sets this device's alias ("" or null clears it) and calls back with 0 on the main thread. The
     * alias is the address deliver and deliverNotification look for.
     */
    public static void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            keepContext(context);
            // Here null clears the alias too; JPush clears it only for "" and leaves it unchanged
            // for null.
            alias = newAlias == null || newAlias.isEmpty() ? null : newAlias;
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The code is always 0 (success). The real SDK can answer with an error code,
                    // for example on a timeout.
                    callback.gotResult(0, newAlias, null);
                }
            });
        }
    }

    /** Removes every shown notification; they can no longer be opened. */
    public static synchronized void clearAllNotifications(Context context) {
        shown.clear();
    }

    // ---- entry points for the backend stand-in and the launcher ----

    /** The alias set on this device, or null. */
    public static synchronized String getAlias() {
        return alias;
    }

    /**
     * Pushes a custom message to the alias: when it is this device's alias, an ACTION_MESSAGE_RECEIVED
     * broadcast with EXTRA_MESSAGE, EXTRA_TITLE (when not null) and EXTRA_EXTRA (when not null) is sent on
     * the main thread. Returns whether it was delivered.
     */
    public static synchronized boolean deliver(String toAlias, String title, String message, String extras) {
        if (!reachable(toAlias)) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MSG_ID, String.valueOf(++lastId));
        bundle.putString(EXTRA_MESSAGE, message);
        if (title != null) {
            bundle.putString(EXTRA_TITLE, title);
        }
        if (extras != null) {
            bundle.putString(EXTRA_EXTRA, extras);
        }
        broadcast(ACTION_MESSAGE_RECEIVED, bundle);
        return true;
    }

    /**
     * Pushes a notification to the alias: when it is this device's alias, it is kept as shown and an
     * ACTION_NOTIFICATION_RECEIVED broadcast (EXTRA_NOTIFICATION_TITLE, EXTRA_ALERT, EXTRA_EXTRA,
     * EXTRA_NOTIFICATION_ID) is sent on the main thread. Returns the notification id, or -1 when not
     * delivered.
     */
    public static synchronized int deliverNotification(String toAlias, String title, String alert, String extras) {
        if (!reachable(toAlias)) {
            return -1;
        }
        int id = ++lastId;
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MSG_ID, String.valueOf(id));
        bundle.putInt(EXTRA_NOTIFICATION_ID, id);
        bundle.putString(EXTRA_NOTIFICATION_TITLE, title);
        bundle.putString(EXTRA_ALERT, alert);
        if (extras != null) {
            bundle.putString(EXTRA_EXTRA, extras);
        }
        shown.put(id, bundle);
        broadcast(ACTION_NOTIFICATION_RECEIVED, bundle);
        return id;
    }

    /**
     * The user taps a shown notification: it is removed and an ACTION_NOTIFICATION_OPENED broadcast with
     * the notification's extras is sent on the main thread. False when no such notification is shown.
     */
    public static synchronized boolean openNotification(int notificationId) {
        Bundle bundle = shown.remove(notificationId);
        if (bundle == null || appContext == null) {
            return false;
        }
        broadcast(ACTION_NOTIFICATION_OPENED, bundle);
        return true;
    }

    private static void keepContext(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
    }

    private static boolean reachable(String toAlias) {
        return toAlias != null && toAlias.equals(alias) && appContext != null;
    }

    /**
     * Broadcasts through the running application (the kept context belongs to an earlier application
     * when several Robolectric tests share this class), else through the kept context.
     */
    private static void broadcast(String action, Bundle extras) {
        Context running = ActivityThread.currentApplication();
        final Context context = running != null ? running : appContext;
        final Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtras(extras);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.sendBroadcast(intent);
            }
        });
    }
}
