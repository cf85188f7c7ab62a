/*
 * Stores the returned photo URL on the activity in every case, but calls showPhoto with it only
 * when the activity's photo view is not null.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class InitDrivingPhotoUrlCallback implements ResultCallback {
    final InitDrivingActivity activity;

    InitDrivingPhotoUrlCallback(InitDrivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        activity.photoUrl = (String) result;
        if (activity.photoView != null) {
            InitDrivingActivity.showPhoto(activity, activity.photoView, activity.photoUrl);
        }
    }
}
