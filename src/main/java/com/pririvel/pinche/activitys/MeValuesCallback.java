package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callback.PairResultCallback;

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
    public final void onValuesChanged(Object primary, Object secondary) {
        // The casts assume both values arrive as Integer; anything else throws ClassCastException
        // here.
        AppConfig.primaryCount = (Integer)primary;
        AppConfig.secondaryCount = (Integer)secondary;

        MeActivity.access$600(activity, (Integer)primary, activity.primaryCountView,
            activity.primaryLabelView);
        MeActivity.access$600(activity, (Integer)secondary, activity.secondaryCountView,
            activity.secondaryLabelView);
    }
}
