/*
 * Opens a chat with a seat's passenger. It stores the passenger as App.chatMember, builds a
 * contact named by the user ID with the name as nickname, and opens the chat from the adapter's
 * Activity context.
 */
package com.pririvel.pinche.activitys.owner;

import android.app.Activity;
import android.view.View;

import com.easemob.chat.EMContact;
import com.pririvel.pinche.App;
import com.pririvel.pinche.entity.TripInfo;
import com.pririvel.pinche.utils.ChatUtil;

final class OTraceSeatChatClickListener implements View.OnClickListener {
	final OTraceSeatAdapter adapter;
	final TripInfo passenger;

	OTraceSeatChatClickListener(OTraceSeatAdapter adapter, TripInfo passenger) {
		this.adapter = adapter;
		this.passenger = passenger;
	}

	@Override
	public final void onClick(View v) {
		App.chatMember = passenger;

		EMContact contact = new EMContact(
				String.valueOf(passenger.userID));
		contact.setNick(passenger.name);
		ChatUtil.openChat(
				(Activity) adapter.context, contact);
	}
}
