package com.pririvel.pinche;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import backend.Place;
import backend.User;

import cn.jpush.android.api.JPushInterface;

import com.pririvel.pinche.utils.AppConfig;

import org.json.JsonValue;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;

/**
 * Base of the ride tests: users with a role and a profile in the stand-in's store, one of them on
 * this phone, and their requests, routes and invites made through the stand-in's actions.
 */
public abstract class RideCase extends ServerCase {

    /**
     * Places are (lat, lng, name). BUND lies about eight degrees of latitude south of the others,
     * far from every other place here.
     */
    public static final Place ZGC = new Place(39.9903, 116.3285, "中关村大厦");
    public static final Place PKU = new Place(39.9942, 116.3171, "北京大学");
    public static final Place TSINGHUA = new Place(40.0104, 116.3389, "清华大学");
    public static final Place CBD = new Place(39.9160, 116.4715, "国贸大厦");
    public static final Place SANLITUN = new Place(39.9407, 116.4665, "三里屯太古里");
    public static final Place BUND = new Place(31.2437, 121.5013, "外滩");

    /**
     * Static because start is static. It holds every controller start made, so closeScreens can
     * end them, and it is emptied after each test.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void resetPhone() {
        // AppConfig and ActivityStack are static and outlive a test, so every ride test begins
        // with no session and no screens.
        AppConfig.clearSession();
        AppConfig.inForeground = false;
        ActivityStack.activities.clear();
    }

    /** Stops the screens the test started, so their pollers do not outlive it. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) {
            try {
                // Keeps the pause, stop, destroy order. A screen the test already finished or
                // destroyed may throw here, and that is ignored.
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        started.clear();
    }

    /**
     * Hides ServerCase.start only to record the controller for closeScreens.
     */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        started.add(c);
        return c.setup().get();
    }

    /** A user who has chosen the role (1 owner, 2 passenger) and saved a profile: home ZGC, work CBD. */
    public static User user(String mobile, int role, String name, int sex) throws Exception {
        // login creates the user in the store on first use. The profile is then written straight
        // onto the store's object, with no server action.
        login(mobile);
        User u = BackendServer.store().userByMobile(mobile);
        u.role = role;
        u.name = name;
        u.sex = sex;
        u.isInited = true;
        u.home = ZGC;
        u.work = CBD;
        return u;
    }

    /** A verified owner (licence passed). */
    public static User owner(String mobile, String name) throws Exception {
        User u = user(mobile, 1, name, 1);
        u.isCared = true;
        u.dvState = 2;
        return u;
    }

    /**
     * Puts the user's state on this phone as the login saves it, and its pushes to this phone; the
     * app is in the foreground already (its account check has run).
     */
    public static void onPhone(User u) throws Exception {
        // The U.0.7 reply is saved rather than login's U.0.1 reply. That reply was taken before
        // the role and profile were set in user(), so it would still show a new user.
        AppConfig.saveLogin(call("U.0.7", ids(u)));
        AppConfig.inForeground = true;
        call("U.J.1", ids(u));
        // The alias is the user id as a string, the same form the login screen sets.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), String.valueOf(u.id), null);
    }

    /** A recharge, as a paid one moves it in. */
    public static void pay(User u, int amount) {
        BackendServer.store().move(u, 2, amount, "充值", "");
    }

    public static JsonValue ids(User u) {
        JsonValue p = new JsonValue();
        p.putLong("userID", u.id);
        return p;
    }

    /** B.P.C: the passenger's request, leaving in two hours; its id (0 if refused). */
    public static long request(User u, Place start, Place end) throws Exception {
        JsonValue p = ids(u);
        // Always two hours ahead, so the request lies in the future whenever the test runs.
        p.putString("time", inHours(2));
        p.putValue("start", node(start));
        p.putValue("end", node(end));
        return call("B.P.C", p).getOrCreate("requestID").asLong();
    }

    /** B.P.E: the passenger gives up the request; the reply's code. */
    public static int cancel(User u, long requestId) throws Exception {
        JsonValue p = ids(u);
        p.putLong("requestID", requestId);
        return call("B.P.E", p).getOrCreate("code").asInt();
    }

    /** B.W.1 then B.W.3: the owner's route in two hours, with every matched passenger invited; the pool id. */
    public static long route(User owner, int seats, Place start, Place end) throws Exception {
        JsonValue p = ids(owner);
        p.putInt("seats", seats);
        p.putString("ontime", inHours(2));
        p.putValue("start", node(start));
        p.putValue("end", node(end));
        JsonValue pool = call("B.W.1", p);
        JsonValue invite = ids(owner);
        invite.putLong("poolID", pool.getOrCreate("poolID").asLong());
        // Only the first path of the B.W.1 reply is used, so pathID stays 1. An empty path list
        // makes next() throw NoSuchElementException.
        invite.putLong("pathID", 1);
        JsonValue list = invite.getOrCreate("list").asArray();
        JsonValue path = (JsonValue) pool.getOrCreate("list").iterator().next();
        for (JsonValue passenger : (Iterable<JsonValue>) path.getOrCreate("list")) {
            // Every passenger matched on that path is invited, in the reply's order.
            list.add(new JsonValue(passenger.getOrCreate("userID").asLong()));
        }
        call("B.W.3", invite);
        return pool.getOrCreate("poolID").asLong();
    }

    public static JsonValue node(Place place) {
        JsonValue v = new JsonValue();
        v.putDouble("lat", place.lat);
        v.putDouble("lng", place.lng);
        v.putString("name", place.name);
        return v;
    }

    public static String inHours(int hours) {
        // The long literal keeps the product from overflowing int; 2 hours gives 7,200,000 ms. The
        // time is formatted in the default time zone, to the minute.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + hours * 3600000L));
    }

    /** The text of the view with the id in the activity. */
    public static String text(Activity a, int id) {
        // A view that is not a TextView throws ClassCastException. A null text comes back as
        // "null".
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    /** The open dialog (not the loading one), or null. */
    public static Dialog dialog() {
        // Only the latest dialog is looked at. Once it is closed this returns null, even while an
        // older dialog is still showing.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The open dialog's message. */
    public static String message() {
        // Throws NullPointerException when no dialog is open.
        return String.valueOf(((TextView) dialog().findViewById(R.id.tv_message)).getText());
    }

    /** Taps the open dialog's confirm button. */
    public static void confirm() {
        dialog().findViewById(R.id.btn_confirm).performClick();
    }

    /** Every text shown under the view, joined by "|". */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v instanceof TextView) {
            // Each text is followed by "|", so the result ends in "|" and an empty text adds "||".
            // Views are walked depth first, whatever their visibility.
            b.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                collect(((ViewGroup) v).getChildAt(k), b);
            }
        }
    }
}
