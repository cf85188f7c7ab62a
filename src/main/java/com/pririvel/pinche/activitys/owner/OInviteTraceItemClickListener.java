/*
 * Opens ZoneActivity for the passenger in one trace row. It passes that row's user id and name,
 * both taken from the RideRecord captured at bind time.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.Intent;
import android.view.View;

import com.pririvel.pinche.activitys.ZoneActivity;
import com.pririvel.pinche.entity.RideRecord;

final class OInviteTraceItemClickListener implements View.OnClickListener {

    final OInviteTraceAdapter adapter;

    final RideRecord item;

    OInviteTraceItemClickListener(OInviteTraceAdapter adapter, RideRecord item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(adapter.activity, ZoneActivity.class);
        i.putExtra("zone", 2);
        i.putExtra("userID", item.userId);
        i.putExtra("name", item.name);
        adapter.activity.startActivity(i);
    }

}
