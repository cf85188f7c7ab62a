/*
 * Locate button on the trace screen; the view's Boolean tag marks a request in flight until
 * LocateCallback clears it.
 */
package com.pririvel.pinche.activitys.passenger;

import android.view.View;

import com.pririvel.pinche.utils.LocationHolder;

final class LocateToggleListener implements View.OnClickListener {
   final PTraceActivity activity;

   LocateToggleListener(PTraceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // The tag must be preset, because a null tag fails when unboxed here.
      if(!((Boolean)view.getTag()).booleanValue()) {
         view.setTag(Boolean.valueOf(true));
         LocationHolder.requestLocation(new LocateCallback(this, view));
      }

   }
}
