/*
 * Like the home picker, but with 1011 as both the code extra and the request code. The returned
 * result can then be told apart from a home-address selection.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;

/**
 * Opens address selection for the work address (work row), request code 1011.
 */
final class InfoSelectWorkAddressClickListener implements View.OnClickListener {
    final InitInfoActivity activity;

    InfoSelectWorkAddressClickListener(InitInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent addrIntent = new Intent(activity, AddrSelectActivity.class);
        addrIntent.putExtra("code", 1011);
        activity.startActivityForResult(addrIntent, 1011);
    }
}
