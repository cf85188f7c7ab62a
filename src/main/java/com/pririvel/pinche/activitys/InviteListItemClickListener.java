/*
 * Opens the detail screen for a tapped invite. It picks the passenger or owner detail activity
 * from the global role and passes the invite's status.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pririvel.pinche.activitys.owner.OInviteInfoActivity;
import com.pririvel.pinche.activitys.passenger.PInviteInfoActivity;
import com.pririvel.pinche.entity.InviteRequest;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.UserRole;

final class InviteListItemClickListener implements AdapterView.OnItemClickListener {
    final InviteListActivity activity;

    InviteListItemClickListener(InviteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // position 0 is the list header
        if (index > 0) {
            // Converts the list position to an inviteList index; for example, position 3 reads
            // inviteList.get(2).
            index--;
            InviteRequest info = (InviteRequest) this.activity.inviteList.get(index);
            int status = info.status;
            Intent intent = new Intent(this.activity, AppConfig.role == UserRole.Passenger ? PInviteInfoActivity.class : OInviteInfoActivity.class);
            // Passengers send inviteId and owners send requestId, both under the same inviteID
            // key. Any role other than Passenger takes the owner branch.
            intent.putExtra("inviteID", AppConfig.role == UserRole.Passenger ? info.inviteId : info.requestId);
            intent.putExtra("status", status);
            this.activity.startActivity(intent);
        }
    }
}
