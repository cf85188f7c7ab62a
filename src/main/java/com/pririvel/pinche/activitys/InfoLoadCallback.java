/*
 * On load, closes the progress dialog first. A null profile leaves the screen unchanged; otherwise
 * the profile replaces the activity's copy and fills the avatar, name, gender and address views.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.model.UserProfile;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class InfoLoadCallback implements ResultCallback {
    final InitInfoActivity activity;

    InfoLoadCallback(InitInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        UserProfile profile = (UserProfile) result;
        activity.dismissProgressDialog();
        if (profile != null) {
            activity.profile = profile;
            // The avatar URI is replaced with the photo URL for the current user id, whatever the
            // loaded profile carried.
            activity.profile.avatarUri = ApiRequests.photoUrl(AppConfig.userId);
            DialogUtil.imageLoader.displayImage(activity.profile.avatarUri, activity.avatarImage);
            activity.nameEdit.setText(profile.name);
            // Moves the cursor to the end of the name. The name, home and work values must be
            // non-null here.
            activity.nameEdit.setSelection(profile.name.length());
            if (profile.sex == 1) {
                activity.genderView.setText("男");
            } else {
                activity.genderView.setText("女");
            }
            activity.homeAddressView.setText(profile.home.name);
            activity.workAddressView.setText(profile.work.name);
        }
    }
}
