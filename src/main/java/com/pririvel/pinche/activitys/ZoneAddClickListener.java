/*
 * Opens ZoneAddActivity for a result under request code 5. On a successful publish,
 * ZoneAddSubmitCallback sets RESULT_OK, and that result comes back under this code.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;

final class ZoneAddClickListener implements View.OnClickListener {
	final ZoneActivity zoneActivity;

	ZoneAddClickListener(ZoneActivity zoneActivity) {
		this.zoneActivity = zoneActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(zoneActivity, ZoneAddActivity.class);
		zoneActivity.startActivityForResult(intent, 5);
	}
}
