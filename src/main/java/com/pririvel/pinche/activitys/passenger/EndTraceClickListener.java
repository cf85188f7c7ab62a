package com.pririvel.pinche.activitys.passenger;

import android.view.View;

import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.AlertDialogBuilder;

/**
 * End-trace button: the popup is closed first, then the next step depends on the activity's state.
 */
final class EndTraceClickListener implements View.OnClickListener {
   final PTraceActivity activity;

   EndTraceClickListener(PTraceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.dismissPopup();
      // In state 1 the cancel dialog asks first. State 2 asks in a dialog whether to end tracking.
      // Any other state does nothing.
      if(this.activity.state == 1) {
         this.activity.showCancelDialog();
      } else if(this.activity.state == 2) {
         AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
         builder.title = this.activity.getResources().getString(R.string.remind);
         builder.message = this.activity.getString(R.string.trace_over_self_p);
         builder.cancelListener = new EmptyDialogClickListener(this);
         builder.confirmListener = new EndTraceConfirmListener(this);
         builder.create().show();
      }

   }
}
