/*
 * Timer task that asks for the pool's users on each run. It reads AppConfig.poolId afresh every
 * time and passes the reply to OInviteTracePollCallback.
 */
package com.pririvel.pinche.activitys.owner;

import java.util.TimerTask;

import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;

final class OInviteTracePollTask extends TimerTask {

    final OInviteTraceActivity activity;

    OInviteTracePollTask(OInviteTraceActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void run() {
        RideApi.getPoolUsers(AppConfig.userId, AppConfig
                .poolId, new OInviteTracePollCallback(this));
    }

}
