/*
 * Fills the colour row from a colour list. The first entry's name, id and logo become the
 * selection. An empty list sets colorId to -1, clears the logo and shows a no-colour label. The
 * status in result1 is not read, and a null list changes nothing.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.entity.LogoItem;
import com.pririvel.pinche.model.RecordList;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class InitCarColorCallback implements PairResultCallback {

  final InitCarActivity activity;

  InitCarColorCallback(InitCarActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object result1, Object result2) {
    RecordList recordList = (RecordList) result2;
    if (recordList != null) {
      if (recordList.items.size() > 0) {
        activity.colorText.setText(((LogoItem) recordList.items.get(0)).name);
        activity.carInfo.colorId = ((LogoItem) recordList.items.get(0)).id;
        DialogUtil.imageLoader.displayImage(((LogoItem) recordList.items.get(0)).logo,
            activity.colorLogo, activity.imageOptions);
      } else {
        activity.carInfo.colorId = -1;
        activity.colorLogo.setImageBitmap(null);
        activity.colorText.setText("无可选色");
      }
    }
  }
}
