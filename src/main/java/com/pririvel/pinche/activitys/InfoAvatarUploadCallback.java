package com.pririvel.pinche.activitys;

import android.util.Log;

import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * After an avatar upload, clears the old cached image and then submits the profile; after a failed
 * one (null), saves nothing.
 */
final class InfoAvatarUploadCallback implements ResultCallback {
    final InitInfoActivity activity;

    InfoAvatarUploadCallback(InitInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String uri = (String) result;
        Log.e("个人信息", "上传头像：test::::::" + uri);
        if (uri == null) {
            // The upload failed: nothing is saved; the loading closes and the user is told.
            activity.runOnUiThread(() -> {
                activity.dismissProgressDialog();
                ToastUtils.show(activity, "头像上传失败，请重试");
            });
            return;
        }
        // drop the cached copies of the old avatar
        DialogUtil.imageLoader.getMemoryCache().remove(ApiRequests.photoUrl(AppConfig.userId));
        DialogUtil.imageLoader.getDiskCache().remove(ApiRequests.photoUrl(AppConfig.userId));
        // The URI must be set before saveProfile so the new avatar is sent.
        activity.profile.avatarUri = uri;
        activity.saveProfile();
    }
}
