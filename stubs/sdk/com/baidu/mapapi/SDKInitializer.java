// Stand-in for the Baidu Map SDK's SDKInitializer, written for this project: records the application context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static volatile Context appContext;

    /** Keeps the application context; a MapView can only be made after this has run. */
    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    /** True once initialize has been called in this JVM. Used by the stand-in MapView. */
    public static boolean isInitialized() {
        return appContext != null;
    }
}
