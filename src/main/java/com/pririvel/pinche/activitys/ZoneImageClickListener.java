/*
 * Asks the adapter's handler to show a large image. It sends message 1 with the URL at the stored
 * index of the post's images, the case ZoneActivityHandler handles under code 1.
 */
package com.pririvel.pinche.activitys;

import android.os.Message;
import android.view.View;

import com.pririvel.pinche.entity.NoticeMessage;

final class ZoneImageClickListener implements View.OnClickListener {
	final ZoneItemAdapter adapter;
	final NoticeMessage item;
	final int index;

	ZoneImageClickListener(ZoneItemAdapter adapter, NoticeMessage item,
			int index) {
		this.adapter = adapter;
		this.item = item;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		Message msg = adapter.handler.obtainMessage();
		msg.what = 1;
		msg.obj = item.images[index];
		adapter.handler.sendMessage(msg);
	}
}
