package com.pririvel.pinche.activitys.passenger;

import android.view.View;

import com.easemob.chat.EMContact;
import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.ChatUtil;
import com.pririvel.pinche.utils.ToastUtils;

/**
 * Click handler that opens a chat with the contact built from the trip owner's ID and name.
 */
final class ContactDriverListener implements View.OnClickListener {
   final PTraceActivity activity;

   ContactDriverListener(PTraceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // No owner is known yet, so a toast is shown and no chat opens.
      if(App.chatMember == null) {
         ToastUtils.show(App.getContext(), "暂时无法对话");
      } else {
         EMContact contact = new EMContact(String.valueOf(App.chatMember.userID));
         contact.setNick(App.chatMember.name);
         ChatUtil.openChat(this.activity, contact);
      }

   }
}
