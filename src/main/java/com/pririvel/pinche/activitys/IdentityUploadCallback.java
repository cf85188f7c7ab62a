package com.pririvel.pinche.activitys;

import android.util.Log;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Receives the uploaded identity photo URI and hands it back to the activity.
 */
final class IdentityUploadCallback implements ResultCallback {
    final InitIdentityActivity activity;

    IdentityUploadCallback(InitIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String uri = (String) result;
        // Logged at error level so the URI stands out in the log while testing.
        Log.e("身份验证", "上传身份证：test::::::" + uri);
        // submitIdentityPhoto goes on with the URI; nothing here checks it for null.
        activity.runOnUiThread(() -> activity.submitIdentityPhoto(uri));
    }
}
