/*
 * Carries the passenger's publish state: activity, formatted start time, origin, destination and
 * ride. The distance estimate arrives here, and on status 1 it opens a confirm dialog whose cancel
 * and confirm listeners keep this object as their parent, so ConfirmClickListener and
 * PublishResultCallback read the trip from these fields.
 */
package com.pririvel.pinche.utils.ride;

import android.app.Activity;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.entity.DistanceEstimate;
import com.pririvel.pinche.entity.GeoPoint;
import com.pririvel.pinche.model.TripTime;
import com.pririvel.pinche.utils.AlertDialogBuilder;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

/**
 * 估算结果回调，弹出确认对话框
 */
final class PublishCallback implements PairResultCallback {
    final PassengerRideStrategy strategy;
    final Activity             activity;
    final String               startTime;
    final GeoPoint             origin;
    final GeoPoint             destination;
    final TripTime             ride;

    PublishCallback(PassengerRideStrategy strategy, Activity activity, String startTime, GeoPoint origin, GeoPoint destination, TripTime ride) {
        this.strategy = strategy;
        this.activity = activity;
        this.startTime = startTime;
        this.origin = origin;
        this.destination = destination;
        this.ride = ride;
    }

    @Override
    public void onResult(Object type, Object result) {
        Integer status = (Integer) type;
        DistanceEstimate estimate = (DistanceEstimate) result;
        ((BaseActivity) activity).dismissProgressDialog();
        // The comparison unboxes status, so status must not be null; any status other than 1 ends
        // the flow silently.
        if (1 == status) {
            AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
            dialog.title = activity.getString(R.string.dialog_title);
            dialog.message = activity.getString(R.string.dialog_message, estimate.amount);
            dialog.cancelListener = new CancelClickListener(this);
            dialog.confirmListener = new ConfirmClickListener(this);
            dialog.create().show();
        }
    }
}
