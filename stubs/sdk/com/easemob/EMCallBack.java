// Stand-in for the Easemob 2.x SDK's EMCallBack, written for this project.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
