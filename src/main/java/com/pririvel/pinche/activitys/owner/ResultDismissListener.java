/*
 * Ends the match flow when the no-passengers alert closes. It clears the pool id, opens the home
 * screen, and finishes any invite list screens and the match activity itself.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.DialogInterface;
import android.content.Intent;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.activitys.HomeActivity;
import com.pririvel.pinche.activitys.InviteListActivity;
import com.pririvel.pinche.utils.AppConfig;

final class ResultDismissListener implements DialogInterface.OnDismissListener {
    final MatchResultCallback callback;
    ResultDismissListener(MatchResultCallback matchResultCallback) {
        this.callback = matchResultCallback;
    }
    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal of the alert, whichever way it was closed.
        AppConfig.setPoolId(0);
        this.callback.activity.startActivity(new Intent(this.callback.activity, HomeActivity.class));
        ActivityStack.getInstance().finishActivitiesOf(InviteListActivity.class);
        ActivityStack.getInstance().finishActivity(this.callback.activity);
    }
}
