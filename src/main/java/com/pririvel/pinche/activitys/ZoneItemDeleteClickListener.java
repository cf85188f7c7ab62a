/*
 * Starts deleting a row: it sends message 6 with the holder's position, read at click time, to the
 * adapter's handler, which shows the confirmation dialog.
 */
package com.pririvel.pinche.activitys;

import android.os.Message;
import android.view.View;

import com.pririvel.pinche.activitys.adapter.ViewHolder;

final class ZoneItemDeleteClickListener implements View.OnClickListener {
	final ViewHolder holder;
	final ZoneItemAdapter adapter;

	ZoneItemDeleteClickListener(ZoneItemAdapter adapter, ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		Message msg = adapter.handler.obtainMessage();
		msg.what = 6;
		msg.obj = Integer.valueOf(holder.position);
		adapter.handler.sendMessage(msg);
	}
}
