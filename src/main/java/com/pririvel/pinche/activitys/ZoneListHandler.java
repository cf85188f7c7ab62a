package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.pririvel.pinche.entity.UserInfo;

/**
 * 列表Handler：what为1时处理条目操作，what为2时进入对应用户的个人空间
 */
final class ZoneListHandler extends Handler {
	final SimpleListActivity zoneListActivity;

	ZoneListHandler(SimpleListActivity zoneListActivity) {
		this.zoneListActivity = zoneListActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			zoneListActivity.onRequestComplete(msg.arg1);
		} else if (msg.what == 2) {
			int index = msg.arg1;
			Intent intent = new Intent(zoneListActivity, ZoneActivity.class);
			intent.putExtra("zone", 2);
			intent.putExtra("userID",
					((UserInfo) zoneListActivity.items.get(index)).userId);
			intent.putExtra("name",
					((UserInfo) zoneListActivity.items.get(index)).name);
			zoneListActivity.startActivityForResult(intent, 500);
		}
	}
}
