/*
 * Handles a trip state reply: state 1 clears the stored pool id and shows a match success dialog,
 * and other non-negative states reload the trip info.
 */
package com.pririvel.pinche.activitys.owner;

import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.AlertDialogBuilder;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class OTraceConfirmCallback implements ResultCallback {
	final OTraceActivity activity;

	OTraceConfirmCallback(OTraceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object object) {
		int state = ((Integer) object).intValue();
		if (1 == state) {
			// The pool id is reset to 0 before the dialog appears. Closing the dialog calls
			// cancelTrace(null) through OTraceConfirmDismissListener, while its OK listener does
			// nothing by itself.
			AppConfig.setPoolId(0L);
			AlertDialogBuilder builder = new AlertDialogBuilder(activity);
			builder.message = activity.getString(R.string.match_success);
			builder.confirmText = "确定";
			builder.confirmBackground = R.drawable.btn_bg_orange_selector;
			builder.confirmListener = new OTraceConfirmOkListener(this);
			builder.dismissListener = new OTraceConfirmDismissListener(this);
			builder.create().show();
		} else if (0 <= state) {
			activity.loadTraceInfo();
		}
	}
}
