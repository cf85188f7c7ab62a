/*
 * Forwards a click on the send control to the static ZoneAddActivity.send helper, passing the
 * captured add activity.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class ZoneAddSubmitListener implements View.OnClickListener {
	final ZoneAddActivity zoneAddActivity;

	ZoneAddSubmitListener(ZoneAddActivity zoneAddActivity) {
		this.zoneAddActivity = zoneAddActivity;
	}

	@Override
	public final void onClick(View v) {
		ZoneAddActivity.send(zoneAddActivity);
	}
}
