package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.R;
import com.pririvel.pinche.model.PassengerInfo;
import com.pririvel.pinche.utils.callback.PairResultCallback;

final class ZoneDetailCallback implements PairResultCallback {
	final ZoneActivity zoneActivity;
	final int position;

	ZoneDetailCallback(ZoneActivity zoneActivity, int i) {
		this.zoneActivity = zoneActivity;
		position = i;
	}

	@Override
	public final void onPairComplete(Object statusObj, Object resultObj) {
		Integer status = (Integer) statusObj;
		PassengerInfo info = (PassengerInfo) resultObj;
		if (1 == status.intValue() && info != null) {
			zoneActivity.passengerInfo = info;
			if (info.items.size() > 0) {
				zoneActivity.zoneItems.addAll(info.items);
			}
			if (zoneActivity.mode == 2) {
				if (info.items.size() == 0) {
					zoneActivity.emptyLayout.setVisibility(View.VISIBLE);
					zoneActivity.emptyText.setText("");
					zoneActivity.emptyText.setTextColor(zoneActivity.getResources()
							.getColor(R.color.text_line));
					zoneActivity.emptyText.setTextSize(16.0F);
				}
				zoneActivity.sentCountText.setText(zoneActivity.getString(
						R.string.text_zone_send_count, info.sentCount));
				zoneActivity.sentCountText.setVisibility(View.VISIBLE);
				zoneActivity.likeButton.setVisibility(View.VISIBLE);
				zoneActivity.genderIcon
						.setImageResource(info.sex == 1 ? R.drawable.icon_male
								: R.drawable.icon_female);
				zoneActivity.carText.setVisibility(View.VISIBLE);
				zoneActivity.carText.setText("" + ("".equals(info.car) ? "" : info.car));
				zoneActivity.nameText.setVisibility(View.VISIBLE);
				zoneActivity.nameText.setText(info.name);
				zoneActivity.subtitleText.setText("");
				zoneActivity.homeText.setVisibility(View.VISIBLE);
				zoneActivity.workText.setVisibility(View.VISIBLE);
				zoneActivity.homeText.setText("" + info.home);
				zoneActivity.workText.setText("" + info.work);
				zoneActivity.likeButton
						.setBackgroundResource(info.attended ? R.drawable.btn_unfollow
								: R.drawable.btn_follow);
			}
			zoneActivity.adapter.notifyDataSetChanged();
			ZoneActivity.access$1900(zoneActivity);
			zoneActivity.refreshItem(position);
			if (info.items.size() < 10) {
				zoneActivity.refreshLayout.setNoMore();
			} else {
				zoneActivity.refreshLayout.setHasMore();
			}
		}
	}
}
