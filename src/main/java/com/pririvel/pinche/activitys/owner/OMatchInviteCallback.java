/*
 * Handles the reply to an invite sent from OMatchActivity: on success it opens the trip screen and
 * closes the invite screens, and otherwise it shows a toast.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.Intent;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.activitys.InviteListActivity;
import com.pririvel.pinche.activitys.InviteSetActivity;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class OMatchInviteCallback implements ResultCallback {
	final OMatchActivity activity;

	OMatchInviteCallback(OMatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object object) {
		Integer result = (Integer) object;

		activity.dismissProgressDialog();
		// Code 1 opens OTraceActivity with the seat count as mSeats and the date as owner_go_on.
		// It then finishes every InviteListActivity and InviteSetActivity, and this match screen.
		if (1 == result) {
			Intent intent = new Intent(activity, OTraceActivity.class);
			intent.putExtra("mSeats", activity.seats);
			intent.putExtra("owner_go_on", activity.dateString);
			activity.startActivity(intent);

			ActivityStack.getInstance().finishActivitiesOf(InviteListActivity.class);
			ActivityStack.getInstance().finishActivitiesOf(InviteSetActivity.class);
			ActivityStack.getInstance().finishActivity(activity);
		} else if (0 <= result) {
			ToastUtils.show(activity, "暂时无法邀请");
		} else if (-1 == result) {
			ToastUtils.show(activity, "网络异常");
		}
	}
}
