// Stand-in for the Easemob 2.x SDK's EMChat, written for this project: keeps the application context that
// the chat stand-in sends its broadcasts through, and the app key from the manifest.
package com.easemob.chat;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class EMChat {
    /** The app key used when the manifest has no EASEMOB_APPKEY meta-data. */
    static final String DEFAULT_APP_KEY = "xiaokupinche#xiaokupinche";

    private static final EMChat INSTANCE = new EMChat();

    private volatile Context appContext;

    private EMChat() {
    }

    public static EMChat getInstance() {
        return INSTANCE;
    }

    /** Call once from the Application; the broadcasts of new messages go through this context. */
    public void init(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    /**
     * The running application, else the context given to init (the two are the same app; the kept one
     * can be an earlier application when several Robolectric tests share this class), else null.
     */
    Context context() {
        Context running = ActivityThread.currentApplication();
        return running != null ? running : appContext;
    }

    /** The EASEMOB_APPKEY meta-data of the app's manifest ("org#app"), else DEFAULT_APP_KEY. */
    String appKey() {
        Context context = context();
        if (context != null) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null && info.metaData.getString("EASEMOB_APPKEY") != null) {
                    return info.metaData.getString("EASEMOB_APPKEY");
                }
            } catch (PackageManager.NameNotFoundException e) {
                // no manifest entry: fall back to the default key
            }
        }
        return DEFAULT_APP_KEY;
    }
}
