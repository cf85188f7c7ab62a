package com.pririvel.pinche.api;

import android.util.Log;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

import java.io.File;

public final class FileUploader {

    /**
     * Builds the request URL on the calling thread and then uploads on a new thread, so the
     * callback runs off the caller's thread.
     */
    public static void uploadFile(long userId, int type, final File file, final ResultCallback<String> result) throws java.io.IOException {
        org.json.JsonValue cmdParam = new org.json.JsonValue();
        cmdParam.putLong("userID", userId);
        cmdParam.putInt("type", type);

        final String fullUri = ApiUrls.buildUrl("S.F.1", cmdParam.toJsonString());
        Log.d("handcool", "cmdUri: " + fullUri);
        new FileUploadThread(file, fullUri, result).start();
    }

}
