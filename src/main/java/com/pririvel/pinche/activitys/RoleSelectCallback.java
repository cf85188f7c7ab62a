/*
 * Handles the result of saving the chosen role. The progress dialog closes first. On success
 * InitInfoActivity starts with isInit true and the role, and this screen is finished; failures
 * show a toast chosen by code.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class RoleSelectCallback implements ResultCallback {
    final InitRoleActivity activity;
    /**
     * The role passed on to InitInfoActivity as the role extra.
     */
    final int role;

    RoleSelectCallback(InitRoleActivity activity, int role) {
        this.activity = activity;
        this.role = role;
    }

    @Override
    public final void onResult(Object resultObj) {
        Integer code = (Integer) resultObj;
        activity.dismissProgressDialog();
        if (code.intValue() == 1) {
            activity.intent = new Intent(App.getContext(), InitInfoActivity.class);
            activity.intent.putExtra("isInit", true);
            activity.intent.putExtra("role", this.role);
            activity.startActivity(activity.intent);
            ActivityStack.getInstance().finishActivity(activity);
            return;
        }
        // Codes of 0 and above other than 1 show the retry toast, and -1 shows the network toast.
        if (code.intValue() >= 0) {
            ToastUtils.show(App.getContext(), "选择失败，请重试");
        } else if (-1 == code.intValue()) {
            ToastUtils.show(App.getContext(), "网络异常");
        }
    }
}
