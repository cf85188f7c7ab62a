/*
 * Shows the pool's seats in the trip popup, one row per seat labelled A, B or C. An occupied seat
 * shows the passenger's photo, name, amount and a chat button with an unread badge, and an empty
 * seat shows a waiting placeholder. Photo and chat taps go to listeners that hold this adapter and
 * the passenger.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.activitys.adapter.ViewHolder;
import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.entity.TripInfo;
import com.pririvel.pinche.utils.ChatUtil;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.widget.UCRoundedImageView;

import java.util.List;

final class OTraceSeatAdapter extends BaseHolderAdapter {

	/**
	 * This array is indexed by row position, so the list can show at most three seats; a fourth
	 * row would fall outside it.
	 */
	private String[] labels = new String[] { "A", "B", "C" };

	public OTraceSeatAdapter(Context context, List list) {
		// init runs here so the adapter can be attached as soon as it is built.
		init(context, list);
	}

	@Override
	public int getLayoutId() {
		return R.layout.list_item_trace_passenger;
	}

	@Override
	public View bindView(View view, ViewHolder holder, Object object) {
		TripInfo passenger = (TripInfo) object;

		TextView seatView = (TextView) holder.findView(view, R.id.seat);
		UCRoundedImageView photoView = (UCRoundedImageView) holder.findView(
				view, R.id.photo);
		TextView nameView = (TextView) holder.findView(view, R.id.name);
		TextView amountView = (TextView) holder.findView(view, R.id.amount);
		FrameLayout chatLayout = (FrameLayout) holder.findView(view,
				R.id.chat_layout);
		TextView badgeView = (TextView) holder.findView(view, R.id.badge);
		TextView unitView = (TextView) holder.findView(view, R.id.unit);
		Button chatButton = (Button) holder.findView(view, R.id.chat);

		seatView.setText(labels[holder.position]);
		// A userID of 0 marks a free seat ("waiting for a passenger..."). Both listeners are
		// cleared so a view bound earlier to a passenger stops acting on that passenger.
		if (0 == passenger.userID) {
			nameView.setText("等待抢位...");
			nameView.setTextColor(context.getResources().getColor(
					R.color.sidebar_letter_font_normal));
			amountView.setVisibility(View.INVISIBLE);
			unitView.setVisibility(View.INVISIBLE);
			chatButton.setOnClickListener(null);
			chatLayout.setVisibility(View.INVISIBLE);
			photoView.setImageResource(R.drawable.wait_in_place);
			photoView.setOnClickListener(null);
		} else {
			DialogUtil.imageLoader.displayImage(ApiRequests.photoUrl(passenger.userID), photoView);
			photoView
					.setOnClickListener(new OTraceSeatAvatarClickListener(this,
							passenger));

			amountView.setText(String.valueOf(passenger.amount));
			nameView.setText(passenger.name);
			nameView.setTextColor(context.getResources().getColor(
					R.color.font_dark_grey));
			amountView.setVisibility(View.VISIBLE);
			unitView.setVisibility(View.VISIBLE);
			chatButton
					.setOnClickListener(new OTraceSeatChatClickListener(this,
							passenger));

			chatLayout.setVisibility(View.VISIBLE);
			// The badge is filled from the chat unread count for this passenger's user ID, given
			// as a string.
			ChatUtil.showUnread(String.valueOf(passenger.userID), badgeView);
		}
		return view;
	}
}
