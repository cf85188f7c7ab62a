package com.pririvel.pinche.activitys;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import backend.Order;
import backend.Place;
import backend.Store;
import backend.User;

import com.pririvel.pinche.ServerCase;
import com.pririvel.pinche.utils.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Users, orders and fares made straight in the stand-in's store, and reading the screen. */
abstract class MoneyCase extends ServerCase {

    static Store store() {
        return BackendServer.store();
    }

    /** A user known to the server (logged in there), with a name. */
    static User user(String mobile, String name) throws Exception {
        User u = store().user(login(mobile).getOrCreate("userID").asLong());
        u.name = name;
        return u;
    }

    /** Logs the user in on this phone in the role (UserRole.Owner or Passenger). */
    static void onPhone(User u, int role) throws Exception {
        // The wire role is the app's role minus one.
        u.role = role - 1;
        loginOnPhone(u.mobile);
        AppConfig.role = role;
    }

    /**
     * An order of the passenger in the owner's trip at ontime hoursAgo, in the state; the fare has
     * gone from the passenger's wallet to the owner's.
     */
    static Order order(User passenger, User owner, int fare, int state, double hoursAgo) {
        Order o = store().newOrder(passenger.id, owner.id, 1, fare);
        // The fare leaves the passenger's wallet and reaches the owner's under the order number,
        // e.g. fare 15 moves -15 and +15.
        store().move(passenger, 2, -fare, "拼车费用", o.orderNo);
        store().move(owner, 1, fare, "拼车收入", o.orderNo);
        // Set after the money moves; only the trip's time, places and state change.
        o.onTime = ago(hoursAgo);
        o.start = new Place(30.25, 120.15, "西湖");
        o.end = new Place(30.27, 120.12, "浙江大学");
        o.state = state;
        return o;
    }

    /** "yyyy-MM-dd HH:mm" of hours ago. */
    static String ago(double hours) {
        // Minute precision in local time. The hours become milliseconds with the fraction
        // truncated, e.g. 1.5 gives 5400000.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() - (long) (hours * 3600000)));
    }

    /** The text of the view with the id, or null when it is not shown. */
    static String text(Activity a, int id) {
        View v = a.findViewById(id);
        // Null for a hidden view, so a hidden row can be checked with assertNull.
        return v != null && v.isShown() ? String.valueOf(((TextView) v).getText()) : null;
    }

    /** Whether a shown view of the screen has this text. */
    static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        // A text under a hidden parent does not count as shown.
        if (!v.isShown()) {
            return false;
        }
        // Only a whole, exact text matches, never a part of one.
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                if (shows(((ViewGroup) v).getChildAt(k), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
