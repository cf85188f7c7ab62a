/*
 * Code 1 passes arg1 to onRequestComplete. Code 2 treats arg1 as an index into the activity's
 * items, reads that UserInfo's userId and name, and opens ZoneActivity with zone type 2 under
 * request code 500.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.pririvel.pinche.entity.UserInfo;

/**
 * 列表Handler：what为1时处理条目操作，what为2时进入对应用户的个人空间
 */
final class ZoneListHandler extends Handler {
	final SimpleListActivity activity;

	ZoneListHandler(SimpleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.onRequestComplete(msg.arg1);
		} else if (msg.what == 2) {
			int index = msg.arg1;
			Intent intent = new Intent(activity, ZoneActivity.class);
			intent.putExtra("zone", 2);
			intent.putExtra("userID",
					((UserInfo) activity.items.get(index)).userId);
			intent.putExtra("name",
					((UserInfo) activity.items.get(index)).name);
			activity.startActivityForResult(intent, 500);
		}
	}
}
