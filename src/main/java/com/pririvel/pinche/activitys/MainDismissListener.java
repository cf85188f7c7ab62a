/*
 * When the update dialog is closed, records the current time through AppConfig.setUpdateTime as
 * the moment the update was put off.
 */
package com.pririvel.pinche.activitys;

import android.content.DialogInterface;

import com.pririvel.pinche.utils.AppConfig;

/**
 * 更新界面的关闭事件
 */
final class MainDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        // 暂不更新，记录时间
        AppConfig.setUpdateTime(System.currentTimeMillis());
    }
}
