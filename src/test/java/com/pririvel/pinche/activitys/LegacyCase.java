package com.pririvel.pinche.activitys;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import backend.Place;
import backend.Store;
import backend.User;

import com.pririvel.pinche.ServerCase;
import com.pririvel.pinche.utils.AppConfig;

/** Users made straight in the stand-in's store, and reading the screens of job group K. */
abstract class LegacyCase extends ServerCase {

    static Store store() {
        return BackendServer.store();
    }

    /** A user known to the server, with a name, sex, wire role (1 owner, 2 passenger) and home. */
    static User user(String mobile, String name, int sex, int role, double lat, double lng) throws Exception {
        // Logs in on the server for the user id, then edits that user's record in the store
        // directly.
        User u = store().user(login(mobile).getOrCreate("userID").asLong());
        u.name = name;
        u.sex = sex;
        u.role = role;
        u.home = new Place(lat, lng, name + "的家");
        return u;
    }

    /** Logs the user in on this phone. */
    static void onPhone(User u) throws Exception {
        loginOnPhone(u.mobile);
        // The app's role is the wire role plus one. For example, wire 2 (passenger) becomes app
        // role 3.
        AppConfig.role = u.role + 1;
    }

    /** The text of the view with the id, or null when it is not shown. */
    static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown() ? String.valueOf(((TextView) v).getText()) : null;
    }

    /** The texts of the item rows of the list (not its header and footer), a row a line. */
    static String rows(ListView list) {
        StringBuilder b = new StringBuilder();
        // Skips header rows still on screen. With one header and nothing scrolled, reading starts
        // at child 1. Once the header has scrolled away, it starts at child 0.
        int first = Math.max(0, list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        // Counts only item rows, so a footer on screen is never read as a row.
        int items = list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
        for (int k = first; k < list.getChildCount() && k - first < items; k++) {
            b.append(texts(list.getChildAt(k)).trim()).append("\n");
        }
        return b.toString();
    }

    private static String texts(View v) {
        // A hidden view, and everything under it, adds no text.
        if (!v.isShown()) {
            return "";
        }
        if (v instanceof TextView) {
            // Each text is followed by a space, so a row reads like "王师傅 男 0岁 ". The trailing
            // space is trimmed per row.
            return String.valueOf(((TextView) v).getText()) + " ";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                b.append(texts(((ViewGroup) v).getChildAt(k)));
            }
        }
        return b.toString();
    }
}
