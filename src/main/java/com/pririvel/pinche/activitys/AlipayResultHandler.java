/*
 * Handles the Alipay payment result posted to this Handler by the recharge screen. It parses the
 * raw result string and reads its status. On success it credits the local balance with the
 * selected amount and closes the current screen; otherwise it shows a toast.
 */
package com.pririvel.pinche.activitys;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.using.alipay.AlipayResult;

final class AlipayResultHandler extends Handler {

    final RechargeActivity activity;

    AlipayResultHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // Only messages with what 6033 are handled, and msg.obj must be the raw result String;
            // any other what value is ignored.
            case 6033:
                String resultStatus = new AlipayResult((String) msg.obj)
                        .getResultStatus();
                Log.d("recharge", "Alipay result: " + (String) msg.obj);

                if ("9000".equals(resultStatus)) {
                    // The balance is raised locally by the amount the activity selected; this
                    // handler makes no server call to confirm it.
                    AppConfig.balance += activity.selectedAmount;
                    ActivityStack.getInstance().finishCurrent();

                } else if (AlipayResult.resultMessages.containsKey(resultStatus)) {
                    ToastUtils.show(
                            activity,
                            (String) AlipayResult.resultMessages
                                    .get(resultStatus));
                } else {
                    ToastUtils.show(activity, "其他错误");
                }
                break;
        }
    }
}
