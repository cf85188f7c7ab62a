/*
 * Opens the agreement page inside the app's WebActivity. The page address travels in the loadurl
 * extra.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;

/**
 * 打开协议页面侦听器
 */
final class InviteSetAgreementClickListener implements View.OnClickListener {
    final InviteSetActivity activity;

    InviteSetAgreementClickListener(InviteSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("loadurl", "http://api.carpool.example/docs/agreement.jsp");
        this.activity.startActivity(intent);
    }
}
