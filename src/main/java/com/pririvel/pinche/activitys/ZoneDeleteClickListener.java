/*
 * Confirm action of the delete dialog. It shows loading and asks the server to delete the post at
 * the stored position, using the current user id and that item's messageId. ZoneDeleteCallback
 * handles the reply.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.api.ApiCalls;
import com.pririvel.pinche.entity.NoticeMessage;
import com.pririvel.pinche.utils.AppConfig;

final class ZoneDeleteClickListener implements View.OnClickListener {
	final ZoneActivityHandler handler;
	final int position;

	ZoneDeleteClickListener(ZoneActivityHandler handler, int position) {
		this.handler = handler;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		handler.zoneActivity.showDefaultLoading();
		ApiCalls.deletePost(AppConfig.userId,
				((NoticeMessage) handler.zoneActivity.items.get(position)).messageId,
				new ZoneDeleteCallback(this));
	}
}
