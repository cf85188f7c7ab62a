/*
 * Initialises the SDKs according to the process the app runs in, and exposes its instance, context
 * and named private preferences statically. onCreate finds the current process name by pid. Only a
 * process with a non-empty name other than the ":remote" one sets instance and starts push, image
 * loading and chat; the map SDK is initialised in every branch. The static getters dereference
 * instance, so they need onCreate to have run in such a process first. tripMembers and chatMember
 * are shared static slots for other screens.
 */
package com.pririvel.pinche;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.pririvel.pinche.entity.TripInfo;
import com.pririvel.pinche.utils.AppInitializer;

import java.util.Iterator;
import java.util.List;

public class App extends Application{

    /**
     * 原则免用静态变量，这里为了方便使用，静态化引用
     */
    public static Context getContext(){
        return instance.getApplicationContext();
    }
    public static App instance;
    public static SharedPreferences getPreferences(String name){
        return instance.getSharedPreferences(name,MODE_PRIVATE);
    }
    public static List tripMembers;
    public static TripInfo chatMember;

    /**
     * Returns the name of the first running process whose pid matches, or null if none does; an
     * exception on one entry skips that entry.
     */
    private String getProcessName(int pid) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
        ActivityManager.RunningAppProcessInfo info = null;
        while (iterator.hasNext()) {
            try {
                info = iterator.next();
                if (info.pid == pid) {
                    return info.processName;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        String currentProcess = getProcessName(android.os.Process.myPid());
        // Example: in the ":remote" process only the map SDK starts, and instance stays null in
        // that process.
        if ("com.pririvel.pinche:remote".equals(currentProcess)) {
        	SDKInitializer.initialize(App.this);
        } else if (currentProcess != null && !currentProcess.equals("")) {
            instance = this;
            SDKInitializer.initialize(App.this);
            JPushInterface.init(getApplicationContext());
            AppInitializer.initImageLoader(getApplicationContext());
            AppInitializer.initChat(getApplicationContext());
        } else {
            SDKInitializer.initialize(App.this);
        }
    }
    public static App getInstance() {
		return instance;
	}
}
