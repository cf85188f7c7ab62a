package com.pririvel.pinche.activitys;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class AddrResultsTouchListener
        implements View.OnTouchListener {
    final AddrSelectActivity activity;

    AddrResultsTouchListener(AddrSelectActivity addrselectactivity) {
        activity = addrselectactivity;
    }

    /**
     * Hides the keyboard on any touch. Returning false lets the view still handle the touch as
     * usual.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
        return false;
    }
}
