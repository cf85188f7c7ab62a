package com.pririvel.pinche.activitys.owner;

import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

/**
 * Reply to the pool call sent once the car has arrived: on code 1 the trip is over, and the
 * finished-pool dialog closes the screen as status 2 does.
 */
final class OTraceArriveCallback implements PairResultCallback {
    final OTraceActivity activity;

    OTraceArriveCallback(OTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object first, Object second) {
        // second is not read. Any code other than 1 does nothing, and a null first throws on
        // unboxing.
        if (1 == ((Integer) first).intValue()) {
            activity.showErrorDialog(activity.getString(R.string.pool_finished));
        }
    }
}
