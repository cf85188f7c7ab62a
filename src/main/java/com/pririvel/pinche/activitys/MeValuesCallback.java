package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

/**
 * Pushes a pair of counts from a result callback into global config and onto the screen of the
 * activity that created it.
 */
final class MeValuesCallback implements PairResultCallback{
    final MeActivity activity;

    MeValuesCallback(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object primary, Object secondary) {
        // The casts assume both values arrive as Integer; anything else throws ClassCastException
        // here.
        AppConfig.ivState = (Integer)primary;
        AppConfig.dvState = (Integer)secondary;

        MeActivity.showAuditStatus(activity, (Integer)primary, activity.statusText,
            activity.accountLayout);
        MeActivity.showAuditStatus(activity, (Integer)secondary, activity.roleText,
            activity.ownerLayout);
    }
}
