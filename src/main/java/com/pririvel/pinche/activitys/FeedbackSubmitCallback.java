/*
 * Reports the feedback result. Status 1 clears the text, closes the current screen and shows a
 * success toast. Other non-negative statuses show a failure toast, and -1 shows a network error.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class FeedbackSubmitCallback implements ResultCallback {

  final FeedbackActivity activity;

  FeedbackSubmitCallback(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object result) {
    Integer ret = (Integer) result;
    if (ret == 1) {
      activity.contentEdit.setText("");
      ActivityStack.getInstance().finishCurrent();
      ToastUtils.show(activity, "反馈已提交到系统后台");
    } else if (ret >= 0) {
      ToastUtils.show(activity, "反馈提交失败");
    } else if ((-1 == ret)) {
      // Statuses below -1 show nothing.
      ToastUtils.show(activity, "网络异常");
    }
  }
}
