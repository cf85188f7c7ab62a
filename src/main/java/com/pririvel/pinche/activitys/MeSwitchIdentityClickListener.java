/*
 * Role switch button handler. It refuses while poolId or requestId is positive. Otherwise it shows
 * loading, marks the role change and asks the server to set the opposite role.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.UserRole;

final class MeSwitchIdentityClickListener implements View.OnClickListener {
    final MeActivity activity;

    MeSwitchIdentityClickListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {// 切换身份

        // The active order is checked before the pending request, so only the first message
        // appears when both are set.
        if (0 < AppConfig.poolId) {
            ToastUtils.show(activity, "您有订单正在进行中，无法切换身份");
            return;
        } else if (0 < AppConfig.requestId) {
            ToastUtils.show(activity, "您正在等待车主接单，无法切换身份");
            return;
        }

        this.activity.showLoading("");
        MeActivity.markRoleChanged(this.activity);
        // Any role other than Owner switches to Owner. The API receives role - 1, while the
        // callback keeps the UserRole value to store on success.
        int role = (AppConfig.role == UserRole.Owner) ? UserRole.Passenger : UserRole.Owner;
        // 根据当前身份确定切换到对应身份
        UserApi.setRole(
                AppConfig.userId, null, role - 1,
                new MeSwitchIdentityCallback(this, role));
    }
}
