// Stand-in for the talmetec analytics agent's SessionTracker, written for this project: records which
// screen is in front; nothing is sent anywhere.
package com.talmetec.agent;

import android.content.Context;

public final class SessionTracker {

    private static volatile String currentScreen;

    private SessionTracker() {
    }

    /** The screen (the Activity's class name) is now in front. */
    public static void onResume(Context context) {
        currentScreen = context.getClass().getName();
    }

    /** The screen leaves the front. */
    public static void onPause(Context context) {
        if (context.getClass().getName().equals(currentScreen)) {
            currentScreen = null;
        }
    }

    /** The class name of the screen in front, or null. */
    public static String getCurrentScreen() {
        return currentScreen;
    }
}
