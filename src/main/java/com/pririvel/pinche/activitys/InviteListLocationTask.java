/*
 * Called when a location request completes. It copies LocationHolder's latitude and longitude onto
 * the invite list activity, reached through the locate listener, and reloads the invites.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.utils.LocationHolder;
import com.pririvel.pinche.utils.callbacks.VoidCallback;

final class InviteListLocationTask implements VoidCallback {
    final InviteListLocateClickListener locate;

    InviteListLocationTask(InviteListLocateClickListener locate) {
        this.locate = locate;
    }

    @Override
    public final void onComplete() {
        this.locate.activity.latitude = LocationHolder.latitude;
        this.locate.activity.longitude = LocationHolder.longitude;
        this.locate.activity.loadInvites();
    }
}
