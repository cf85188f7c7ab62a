/*
 * Loads an existing car into the form. The progress dialog is closed first, whatever the result. A
 * non-null CarInfo then replaces activity.carInfo and fills the brand and colour rows. Mileage is
 * filled only when above zero and the plate only when non-empty, so zero or blank values leave
 * those fields as they were.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.model.CarInfo;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class InitCarDetailCallback implements ResultCallback {

  final InitCarActivity activity;

  InitCarDetailCallback(InitCarActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object result) {
    CarInfo car = (CarInfo) result;
    activity.dismissProgressDialog();
    if (car != null) {
      activity.carInfo = car;
      activity.brandText.setText(car.model);
      activity.colorText.setText(car.color);
      if (car.mileage > 0) {
        activity.mileageEdit.setText(car.mileage + "");
      }
      if ((car.plateNumber != null) && (car.plateNumber.length() > 0)) {
        activity.plateEdit.setText(car.plateNumber);
      }
    }
  }
}
