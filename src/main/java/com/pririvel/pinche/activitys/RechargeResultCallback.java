/*
 * Receives the result of a recharge order request together with its TradeRecord. It first
 * dismisses the progress dialog, then on result 1 starts Alipay payment with the trade id and
 * trade meta.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.R;
import com.pririvel.pinche.entity.TradeRecord;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.using.alipay.AlipayClient;

final class RechargeResultCallback implements PairResultCallback {

    final RechargeActivity activity;

    RechargeResultCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object1, Object object2) {
        Integer result = (Integer) object1;
        TradeRecord tradeRecord = (TradeRecord) object2;

        activity.dismissProgressDialog();

        if (1 == result) {
            // Any exception thrown while starting payment is caught and shown as the recharge_fail
            // toast.
            try {
                AlipayClient.pay(activity, tradeRecord.tradeId,
                        tradeRecord.tradeMeta);
            } catch (Exception ioe) {
                ToastUtils.show(activity, activity.getString(R.string.recharge_fail));
            }
        } else if (result >= 0) {
            ToastUtils.show(activity, activity.getString(R.string.recharge_request_fail));
        } else if (-1 == result) {
            ToastUtils.show(activity, "网络异常");
        }
    }
}
