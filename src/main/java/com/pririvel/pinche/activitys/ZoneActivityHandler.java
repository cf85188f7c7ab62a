/*
 * Runs zone actions on the main thread, chosen by message code. Code 1 opens DisplayImageActivity
 * with the image URL from msg.obj. Code 6 shows a delete confirmation for the post at position
 * msg.obj, whose confirm button deletes through ZoneDeleteClickListener. Code 7 removes that
 * position from the items and refreshes the adapter. These codes match what ZoneImageClickListener
 * (1), ZoneItemDeleteClickListener (6) and ZoneDeleteCallback (7) send.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.AlertDialogBuilder;

/**
 * 个人空间Handler：查看大图、确认删除动态、移除已删除的动态
 */
final class ZoneActivityHandler extends Handler {
	final ZoneActivity zoneActivity;

	ZoneActivityHandler(ZoneActivity zoneActivity) {
		this.zoneActivity = zoneActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			Intent intent = new Intent(zoneActivity, DisplayImageActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("img_url", (String) msg.obj);
			intent.putExtras(bundle);
			zoneActivity.startActivity(intent);
		} else if (msg.what == 6) {
			int position = ((Integer) msg.obj).intValue();
			AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(zoneActivity);
			dialogBuilder.message = zoneActivity.getResources().getString(R.string.dg_zone_delete_comfirm);
			dialogBuilder.cancelListener = new EmptyDialogClickListener(this);
			dialogBuilder.confirmListener = new ZoneDeleteClickListener(this, position);
			dialogBuilder.create().show();
		} else if (msg.what == 7) {
			int position = ((Integer) msg.obj).intValue();
			zoneActivity.items.remove(position);
			zoneActivity.adapter.notifyDataSetChanged();
		}
	}
}
