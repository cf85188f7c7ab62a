/*
 * Opens OInviteTraceActivity with the current pool's invite count under the extra "count", so
 * tracePool must already be loaded.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.Intent;
import android.view.View;

final class OTraceInviteClickListener implements View.OnClickListener {
	final OTraceActivity activity;

	OTraceInviteClickListener(OTraceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, OInviteTraceActivity.class);
		intent.putExtra("count", activity.tracePool.inviteNum);
		activity.startActivity(intent);
	}
}
