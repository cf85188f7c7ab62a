/*
 * Hides the soft keyboard belonging to the search field whenever the view this listener is
 * attached to is touched. Returning false leaves the touch unconsumed, so the view still scrolls
 * and handles clicks as usual.
 */
package com.pririvel.pinche.activitys;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class AddrNearbyTouchListener implements View.OnTouchListener {
    final AddrSelectActivity activity;

    AddrNearbyTouchListener(AddrSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
        return false;
    }
}
