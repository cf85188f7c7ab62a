/*
 * Keeps a process-wide record of open activities in a static stack, so any code can reach the
 * newest one or finish some or all of them. BaseActivity pushes each activity in onCreate and
 * removes it in onDestroy, and the finish methods remove entries as well.
 */
package com.pririvel.pinche;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public final class ActivityStack {
	public static Stack activities = new Stack();
	private static ActivityStack instance = new ActivityStack();

	public static ActivityStack getInstance() {
		return instance;
	}

	public static void push(Activity activity) {
		activities.add(activity);
	}

	public static Activity getTopActivity() {
		if (activities.size() > 0) {
			return (Activity) activities.lastElement();
		}
		return null;
	}

	public static void finishAll() {
		int count = activities.size();
		// Loops up to the size read before the loop and clears only afterwards, so a later
		// onDestroy removal finds nothing left to remove.
		for (int i = 0; i < count; i++) {
			if (activities.get(i) == null) {
				continue;
			}
			((Activity) activities.get(i)).finish();
		}
		activities.clear();
	}

	/**
	 * 防止finishAll时出现exception
	 */
	public static void finishAllSafely() {
		try {
			finishAll();
		} catch (Exception e) {

		}
	}

	public static boolean isTopActivity(Class activityClass) {
		return getTopActivity().getClass().getSimpleName().equals(activityClass.getSimpleName());
	}

	private ActivityStack() {

	}

	public final synchronized void finishActivitiesOf(Class activityClass) {
		// Matches are collected and removed after the loop because removing during iteration would
		// throw ConcurrentModificationException; the class test is exact equality, so subclasses
		// are kept.
		ArrayList<Object> matches = new ArrayList<Object>();
		Iterator iterator = activities.iterator();
		while (iterator.hasNext()) {
			Activity activity = (Activity) iterator.next();
			if (!activity.getClass().equals(activityClass)) {
				continue;
			}
			if ((activity != null) && (!activity.isFinishing())) {
				activity.finish();
			}
			matches.add(activity);
		}
		activities.removeAll(matches);
		matches.clear();
	}

	public final synchronized void finishActivity(Activity activity) {
		if (activity != null) {
			activities.remove(activity);
			activity.finish();
		}
	}

	public final void finishCurrent() {
		finishActivity((Activity) activities.lastElement());
	}
}
