/*
 * Toggles the invite list's menu popup. A tap while it is showing dismisses it; otherwise it is
 * shown at the top-right of the root layout.
 */
package com.pririvel.pinche.activitys;

import android.view.Gravity;
import android.view.View;

import com.pririvel.pinche.utils.DensityUtil;

/**
 * 菜单弹窗切换侦听器
 */
final class InviteListMenuClickListener implements View.OnClickListener {
    final InviteListActivity activity;

    InviteListMenuClickListener(InviteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.menuPopup != null
                && activity.menuPopup.isShowing()) {
            activity.menuPopup.dismiss();
        } else {
            // The offsets are converted from dip to pixels, so the popup sits 6dp in from the
            // right edge and 75dp down from the top at any screen density.
            activity.menuPopup.showAtLocation(activity.rootLayout, Gravity.TOP
                            | Gravity.RIGHT, DensityUtil.dipToPx(6.0F),
                    DensityUtil.dipToPx(75.0F));
        }
    }
}
