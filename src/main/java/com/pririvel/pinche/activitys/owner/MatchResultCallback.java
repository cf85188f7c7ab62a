/*
 * Handles the server's answer to the owner's route publication. It stores the pool list on
 * OMatchActivity and records the pool id. It then either draws the first matched route with its
 * passengers or, when that route has no passengers, shows an alert whose dismissal returns to the
 * home screen. A null result or an empty item list only dismisses the progress dialog.
 */
package com.pririvel.pinche.activitys.owner;

import com.pririvel.pinche.R;
import com.pririvel.pinche.entity.PassengerInfo;
import com.pririvel.pinche.entity.RoutePath;
import com.pririvel.pinche.model.PoolList;
import com.pririvel.pinche.utils.AlertDialogBuilder;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import java.util.List;

final class MatchResultCallback implements ResultCallback {
    final OMatchActivity activity;
    MatchResultCallback(OMatchActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onResult(Object object) {
        PoolList pools = (PoolList) object;
        this.activity.dismissProgressDialog();
        if (pools != null) {
            this.activity.matchResult = pools;
            if (this.activity.matchResult.items.size() != 0) {
                // The pool id is saved globally as soon as any route comes back, before passengers
                // are checked; ResultDismissListener resets it to 0 if nobody matched.
                AppConfig.setPoolId(this.activity.matchResult.poolId);
                // Only the first route in items is used; any later ones are ignored.
                this.activity.matchResult.detail = (RoutePath) this.activity.matchResult.items.get(0);
                List<PassengerInfo> passengers = this.activity.matchResult.detail.list;
                // A null and an empty passenger list are treated alike and both lead to the
                // no-match alert.
                if (passengers == null || passengers.size() == 0) {
                    AlertDialogBuilder dialog = new AlertDialogBuilder(this.activity);
                    dialog.title = "没有匹配的乘客哦";
                    dialog.message = "请更换地址或者迟点再发起拼车";
                    dialog.confirmText = "确定";
                    dialog.iconRes = R.drawable.ic_dialog_alert;
                    dialog.confirmListener = new OMatchNoopClickListener(this);
                    dialog.dismissListener = new ResultDismissListener(this);
                    dialog.create().show();
                    return;
                }
                // Order matters: refreshMarkers refills pointList with passenger positions, then
                // the route points are appended, so fitBounds frames both.
                this.activity.drawRoute();
                this.activity.refreshMarkers();
                this.activity.pointList.addAll(this.activity.matchResult.detail.path);
                this.activity.fitBounds(this.activity.pointList);
            }
        }
    }
}
