package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

/**
 * Puts the identity and driving-licence review states into global config and onto the screen of
 * the activity that created it.
 */
final class MeAuditStateCallback implements PairResultCallback{
    final MeActivity activity;

    MeAuditStateCallback(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object identityState, Object drivingState) {
        // The casts assume both values arrive as Integer; anything else throws ClassCastException
        // here.
        AppConfig.ivState = (Integer)identityState;
        AppConfig.dvState = (Integer)drivingState;

        // Config is updated before the screen, so anything showAuditStatus reads from AppConfig
        // sees the new states.
        MeActivity.showAuditStatus(activity, (Integer)identityState, activity.identityStatusText,
            activity.identityLayout);
        // Each state goes with its own text and layout pair.
        MeActivity.showAuditStatus(activity, (Integer)drivingState, activity.drivingStatusText,
            activity.drivingLayout);
    }
}
