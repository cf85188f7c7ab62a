/*
 * Confirm handler for the publish dialog: it shows loading on the PublishCallback's activity, then
 * publishes that callback's trip.
 */
package com.pririvel.pinche.utils.ride;

import android.view.View;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;

/**
 * 发布索取路线确认按钮事件
 */
final class ConfirmClickListener implements View.OnClickListener {
    final PublishCallback parent;

    ConfirmClickListener(PublishCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        ((BaseActivity) parent.activity).showDefaultLoading();

        // PublishResultCallback reaches the same trip state through this listener's parent field
        // and dismisses this loading.
        RideApi.publishRequest(AppConfig.userId, parent.startTime, parent.origin, parent.destination, new PublishResultCallback(this));
    }
}
