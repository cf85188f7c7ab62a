/*
 * Fills the invite detail screen from a loaded OrderDetail. It stores the detail on the activity,
 * copies its fields into the views, and wires the photo to open the inviter's zone page.
 */
package com.pririvel.pinche.activitys.owner;

import com.pririvel.pinche.R;
import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.model.OrderDetail;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class OInviteInfoLoadCallback implements PairResultCallback {

    final OInviteInfoActivity activity;

    OInviteInfoLoadCallback(OInviteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object first, Object second) {
        // The casts assume first is an Integer and second an OrderDetail. Because 1 == code
        // unboxes code, a null first would throw.
        Integer code = (Integer) first;
        OrderDetail orderDetail = (OrderDetail) second;
        // Any code other than 1 leaves inviteInfo and every view as they were.
        if (1 == code) {
            activity.inviteInfo = orderDetail;

            activity.nameText.setText(orderDetail.user.name);
            // A sex value of 1 shows 男. Any other value, including 0, shows 女.
            activity.phoneText
                    .setText(orderDetail.user.sex == 1 ? "男"
                            : "女");
            activity.timeText.setText(DialogUtil
                    .formatTimeLabel(orderDetail.onTime));
            activity.fromText.setText(orderDetail.start);
            activity.toText.setText(orderDetail.end);
            activity.passengerCount = orderDetail.amount;
            activity.priceText.setText(orderDetail.amount + "");
            long userId = orderDetail.user.userId;
            DialogUtil.imageLoader.displayImage(ApiRequests.photoUrl(userId),
                    activity.photoView);
            // Hands over this callback rather than the activity, so the listener reads the
            // activity through callback.activity when it is clicked.
            activity.photoView.setOnClickListener(new OInviteInfoZoneListener(
                    this, userId));
            activity.statusText.setText(activity.getString(
                    R.string.read_count_msg, orderDetail.seatNumber));
        }
    }

}
