package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;

/**
 * Opens the agreement page in WebActivity, passing its address under the "loadurl" extra and
 * starting it from the order details activity.
 */
final class AgreementClickListener implements View.OnClickListener {

    final OrderDetailsActivity activity;

    AgreementClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("loadurl", "http://api.rideshare.example/docs/agreement.jsp");
        activity.startActivity(intent);
    }
}
