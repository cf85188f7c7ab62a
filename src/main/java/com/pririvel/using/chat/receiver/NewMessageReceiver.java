package com.pririvel.using.chat.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.BaseActivity;

/**
 * Registered by HomeActivity, PTraceActivity and OTraceActivity (from onResume to onStop) for
 * Easemob's new-message broadcast. On a new chat message it sends MSG_NEW_MESSAGE to the
 * registering screen's handler, whose 512 case refreshes that screen's unread badge; the message
 * itself is left in its conversation, unread, for ChatActivity.
 */
public class NewMessageReceiver extends BroadcastReceiver {

	/** The handler code the three screens' handlers take for "a chat message came in". */
	public static final int MSG_NEW_MESSAGE = 512;

	@Override
	public void onReceive(Context context, Intent intent) {
		BaseActivity screen = registeringScreen(context);
		if (screen != null && screen.handler != null) {
			screen.handler.sendEmptyMessage(MSG_NEW_MESSAGE);
		}
	}

	/**
	 * On a device the receiver gets the activity that registered it. Where the context is another
	 * one, it is the topmost screen in ActivityStack that is not finishing: the screens register in
	 * onResume and unregister in onStop, so that is the one showing.
	 */
	static BaseActivity registeringScreen(Context context) {
		// A receiver registered by an activity gets that activity as its context.
		if (context instanceof BaseActivity) {
			return (BaseActivity) context;
		}
		// Searched from the top down: the first screen not finishing decides, and if it is not a
		// BaseActivity the result is null.
		for (int i = ActivityStack.activities.size() - 1; i >= 0; i--) {
			Activity activity = (Activity) ActivityStack.activities.get(i);
			if (activity != null && !activity.isFinishing()) {
				return activity instanceof BaseActivity ? (BaseActivity) activity : null;
			}
		}
		return null;
	}
}
