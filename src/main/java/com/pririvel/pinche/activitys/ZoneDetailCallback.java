/*
 * Applies one page of zone data. On status 1 with a non-null result it stores the passenger info
 * and appends the items. It fills the profile header when zoneType is 2, advances the paging
 * offset, ends the load and tells the list whether more pages may follow. Any other status or a
 * null result changes nothing, and onLoadComplete is not called either.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.R;
import com.pririvel.pinche.model.PassengerInfo;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class ZoneDetailCallback implements PairResultCallback {
	final ZoneActivity zoneActivity;
	final int loadType;

	ZoneDetailCallback(ZoneActivity zoneActivity, int loadType) {
		this.zoneActivity = zoneActivity;
		this.loadType = loadType;
	}

	@Override
	public final void onResult(Object statusObj, Object resultObj) {
		Integer status = (Integer) statusObj;
		PassengerInfo info = (PassengerInfo) resultObj;
		if (1 == status.intValue() && info != null) {
			zoneActivity.passengerInfo = info;
			if (info.items.size() > 0) {
				zoneActivity.items.addAll(info.items);
			}
			// Profile widgets are filled only for zone type 2; other types just receive the items.
			if (zoneActivity.zoneType == 2) {
				if (info.items.size() == 0) {
					zoneActivity.headerLayout.setVisibility(View.VISIBLE);
					zoneActivity.emptyText.setText("");
					zoneActivity.emptyText.setTextColor(zoneActivity.getResources()
							.getColor(R.color.text_line));
					zoneActivity.emptyText.setTextSize(16.0F);
				}
				zoneActivity.bottomHint.setText(zoneActivity.getString(
						R.string.text_zone_send_count, info.sentCount));
				zoneActivity.bottomHint.setVisibility(View.VISIBLE);
				zoneActivity.followButton.setVisibility(View.VISIBLE);
				zoneActivity.badgeView
						.setImageResource(info.sex == 1 ? R.drawable.icon_male
								: R.drawable.icon_female);
				zoneActivity.carText.setVisibility(View.VISIBLE);
				zoneActivity.carText.setText("" + ("".equals(info.car) ? "" : info.car));
				zoneActivity.nameText.setVisibility(View.VISIBLE);
				zoneActivity.nameText.setText(info.name);
				zoneActivity.descText.setText("");
				zoneActivity.homeText.setVisibility(View.VISIBLE);
				zoneActivity.workText.setVisibility(View.VISIBLE);
				zoneActivity.homeText.setText("" + info.home);
				zoneActivity.workText.setText("" + info.work);
				zoneActivity.followButton
						.setBackgroundResource(info.attended ? R.drawable.btn_unfollow
								: R.drawable.btn_follow);
			}
			zoneActivity.adapter.notifyDataSetChanged();
			// offset counts the items received so far, so after pages of 10 and 4 it is 14, and
			// the next request starts there.
			zoneActivity.offset += info.items.size();
			zoneActivity.onLoadComplete(loadType);
			// A page of fewer than 10 items ends paging: 10 items keeps load-more on, while 7
			// turns it off.
			if (info.items.size() < 10) {
				zoneActivity.zoneList.setNoMore();
			} else {
				zoneActivity.zoneList.setHasMore();
			}
		}
	}
}
