/*
 * Sends a like for one post using the current user id and the post's messageId. It keeps the row's
 * count view so that ZoneLikeCallback can show the new total.
 */
package com.pririvel.pinche.activitys;

import android.view.View;
import android.widget.TextView;

import com.pririvel.pinche.api.ApiCalls;
import com.pririvel.pinche.entity.NoticeMessage;
import com.pririvel.pinche.utils.AppConfig;

final class ZoneLikeClickListener implements View.OnClickListener {
	final NoticeMessage item;
	final TextView countView;
	final ZoneItemAdapter adapter;

	ZoneLikeClickListener(ZoneItemAdapter adapter, NoticeMessage item,
			TextView countView) {
		this.adapter = adapter;
		this.item = item;
		this.countView = countView;
	}

	@Override
	public final void onClick(View v) {
		ApiCalls.like(AppConfig.userId, item.messageId,
				new ZoneLikeCallback(this));
	}
}
