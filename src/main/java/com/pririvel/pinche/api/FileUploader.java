package com.pririvel.pinche.api;

import android.util.Log;

import com.pririvel.pinche.utils.callback.ResultCallback;

import java.io.File;

public final class FileUploader {

    /**
     * Builds the signed URL on the calling thread and then uploads on a new thread, so the
     * callback runs off the caller's thread.
     */
    public static void uploadFile(long orderId, int type, final File file, final ResultCallback result) {
        org.a.a.a_2 cmdParam = new org.a.a.a_2();
        // orderId is sent under the key userID.
        cmdParam.a("userID", orderId);
        cmdParam.a("type", type);

        final String fullUri = ApiSigner.buildUrl("S.F.1", cmdParam.e());
        Log.d("handcool", "cmdUri: " + fullUri);
        new FileUploadThread(file, fullUri, result).start();
    }

}
