/*
 * Click listener with an empty body, given to ArriveCallback's finish dialog as its confirm
 * action; the stored callback is unused.
 */
package com.pririvel.pinche.activitys.passenger;

import android.view.View;

/**
 * ArriveCallback行程结束对话框的确定按钮监听器
 */
final class EmptyClickListener implements View.OnClickListener {
    final ArriveCallback callback;

    EmptyClickListener(ArriveCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
    }
}
