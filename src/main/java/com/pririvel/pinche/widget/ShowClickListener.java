package com.pririvel.pinche.widget;

import android.view.View;

/**
 * Taps on the picker panel itself: they keep it open (the mask around it hides it, see
 * HideClickListener).
 */
final class ShowClickListener implements android.view.View.OnClickListener {
    final UCTimeSelect timeSelect;

    ShowClickListener(UCTimeSelect select) {
        timeSelect = select;
    }

    @Override
    public final void onClick(View view) {
        // Only sets visible back to true; nothing is selected or published here.
        timeSelect.visible = true;
    }
}
