/*
 * Cancel handler for the publish dialog; it keeps the PublishCallback, but its click does nothing,
 * so no request is sent.
 */
package com.pririvel.pinche.utils.ride;

import android.view.View;

/**
 * 取消按钮事件
 */
final class CancelClickListener implements View.OnClickListener {
    final PublishCallback parent;

    CancelClickListener(PublishCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        //nothing to do
    }
}
