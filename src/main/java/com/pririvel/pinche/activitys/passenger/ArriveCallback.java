/*
 * Handles the integer status returned by an end-of-trip request for PTraceActivity. Status 1
 * clears the stored pool id and shows a finish dialog, and closing that dialog leads to exitPool
 * through CancelDismissListener. Any other non-negative status restarts the refresh timer, and a
 * negative status does nothing.
 */
package com.pririvel.pinche.activitys.passenger;

import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.AlertDialogBuilder;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * PTraceActivity到达目的地后的结束行程回调
 */
final class ArriveCallback implements ResultCallback {
    final PTraceActivity activity;

    ArriveCallback(PTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // The result is cast and unboxed directly, so a null or non-Integer result throws here.
        int status = ((Integer) result).intValue();

        // 返回值为1时，将行程id清零，并显示行程结束对话框
        if (1 == status) {
            AppConfig.setPoolId(0);
            AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
            builder.message = this.activity.getString(R.string.msg_append_trip_finished);
            builder.confirmText = "确定";
            builder.iconRes = R.drawable.icon_dlg_sucess;
            builder.confirmListener = new EmptyClickListener(this);
            builder.dismissListener = new CancelDismissListener(this);
            builder.create().show();

            // Returning here keeps the refresh timer from being restarted once the trip has
            // finished.
            return;
        }

        if (status >= 0)
            this.activity.startRefreshTimer();
    }
}
