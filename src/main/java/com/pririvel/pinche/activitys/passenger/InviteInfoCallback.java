/*
 * Fills the invite-info screen from an order-detail reply. It stores the detail on the activity,
 * writes its fields into the text views, loads two images for the inviting user and wires an
 * avatar tap that opens that user's zone.
 */
package com.pririvel.pinche.activitys.passenger;

import com.pririvel.pinche.R;
import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.model.OrderDetail;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class InviteInfoCallback implements PairResultCallback {
   final PInviteInfoActivity activity;

   InviteInfoCallback(PInviteInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResult(Object codeValue, Object dataValue) {
      Integer code = (Integer)codeValue;
      OrderDetail detail = (OrderDetail)dataValue;
      // With any other code, no view changes and inviteData keeps its earlier value.
      if(1 == code.intValue()) {
         // Stored first, because PayCallback reads inviteData.amount and ZoneClickListener reads
         // inviteData.user.name after this reply.
         this.activity.inviteData = detail;
         this.activity.tvStartPlace.setText(detail.user.name);
         // Only sex 1 shows "男"; for example, 0 or 2 shows "女".
         if(detail.user.sex == 1) {
            this.activity.tvEndPlace.setText("男");
         } else {
            this.activity.tvEndPlace.setText("女");
         }

         this.activity.tvTime.setText(DialogUtil.formatTimeLabel(detail.onTime));
         this.activity.tvPrice.setText(detail.start);
         this.activity.tvSeats.setText(detail.end);
         // Concatenation turns amount into text, since setText takes a CharSequence or, for an
         // int, a resource ID.
         this.activity.tvDriverGender.setText("" + detail.amount);
         this.activity.tvDriverName.setText(detail.car);
         long userId = detail.user.userId;
         DialogUtil.imageLoader.displayImage(ApiRequests.photoUrl(userId), this.activity.avatarView);
         DialogUtil.imageLoader.displayImage(ApiRequests.thumbnailUrl(userId), this.activity.passengerAvatarView);
         // A new listener is attached on each successful reply and captures this reply's userId.
         this.activity.avatarView.setOnClickListener(new ZoneClickListener(this, userId));
         this.activity.tvStatus.setText(this.activity.getString(R.string.n_pinche_success, detail.seatNumber));
         this.activity.tvCarInfo.setText(DialogUtil.getCommuteDestination(detail.onTime).name);
      }

   }
}
