/*
 * When the attached dialog is dismissed, finishes every activity on the app's activity stack. Any
 * exception thrown while doing so is swallowed.
 */
package com.pririvel.pinche.activitys;

import android.content.DialogInterface;

import com.pririvel.pinche.ActivityStack;

final class MainCleanupDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    MainCleanupDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ActivityStack.getInstance();

        try {
            ActivityStack.finishAll();
        } catch (Exception ex) {
        }
    }
}
