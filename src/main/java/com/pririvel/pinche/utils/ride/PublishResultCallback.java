/*
 * Handles the publish reply that follows the confirm button. Status 1 opens PWaitActivity, records
 * the request id in AppConfig and finishes the publishing activity; status 22 shows 余额不足 and opens
 * RechargeActivity; any other non-negative status shows a failure toast.
 */
package com.pririvel.pinche.utils.ride;

import android.content.Intent;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.activitys.RechargeActivity;
import com.pririvel.pinche.activitys.passenger.PWaitActivity;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

final class PublishResultCallback implements PairResultCallback {
    final ConfirmClickListener parent;

    PublishResultCallback(ConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object type, Object result) {
        Integer status = (Integer) type;
        // parent.parent is the PublishCallback holding the activity and the trip; result is cast
        // to Long and must be non-null when status is 1.
        Long requestId = (Long) result;
        ((BaseActivity) parent.parent.activity).dismissProgressDialog();

        // status is unboxed here and in the later comparisons, so a null status throws.
        if (status.intValue() == 1) {
            Intent intent = new Intent(parent.parent.activity, PWaitActivity.class);
            intent.putExtra("time", parent.parent.startTime);
            intent.putExtra("start", parent.parent.ride.hint);
            intent.putExtra("end", parent.parent.ride.text);
            intent.putExtra("reqID", requestId.longValue());
            AppConfig.requestId = requestId;
            parent.parent.activity.startActivity(intent);
            ActivityStack.getInstance().finishActivity(parent.parent.activity);
        } else if (status == 22) {
            ToastUtils.show(parent.parent.activity, "余额不足");
            parent.parent.activity.startActivity(new Intent(parent.parent.activity, RechargeActivity.class));
        } else if (status >= 0) {
            ToastUtils.show(parent.parent.activity, "发起拼车失败");
        }
    }
}
