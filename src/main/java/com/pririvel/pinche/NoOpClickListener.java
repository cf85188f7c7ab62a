/*
 * Cancel handler for the optional update prompt; a click on it takes no action of its own.
 */
package com.pririvel.pinche;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    final BaseActivity activity;

    NoOpClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
    }
}
