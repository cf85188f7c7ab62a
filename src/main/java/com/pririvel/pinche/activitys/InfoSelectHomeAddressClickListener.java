/*
 * Starts AddrSelectActivity for a result and sends the same number both as the code extra and as
 * the request code, so the reply comes back under the code the selector was given.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;

/**
 * Opens address selection for the home address (home row), request code 1010.
 */
final class InfoSelectHomeAddressClickListener implements View.OnClickListener {
    final InitInfoActivity activity;

    InfoSelectHomeAddressClickListener(InitInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent addrIntent = new Intent(activity, AddrSelectActivity.class);
        addrIntent.putExtra("code", 1010);
        activity.startActivityForResult(addrIntent, 1010);
    }
}
