/*
 * Click handler set on UCTimeSelect's mask view: clears the visible flag and plays hideAnimation,
 * which initialize loads before setting it.
 */
package com.pririvel.pinche.widget;

import android.view.View;

final class HideClickListener implements android.view.View.OnClickListener {
    final UCTimeSelect timeSelect;

    HideClickListener(UCTimeSelect select) {
        timeSelect = select;
    }

    @Override
    public final void onClick(View view) {
        timeSelect.visible = false;
        timeSelect.startAnimation(timeSelect.hideAnimation);
    }
}
