/*
 * On a tap, opens a list dialog of the shared photo choices from ImageFileUtils. The picked item
 * is handled by a PhotoDialogListener built with this InitIdentityActivity and the flag true.
 */
package com.pririvel.pinche.activitys;

import android.app.AlertDialog;
import android.view.View;

import com.pririvel.pinche.utils.ImageFileUtils;
import com.pririvel.pinche.utils.PhotoDialogListener;

final class IdentityChoiceDialogClickListener implements View.OnClickListener {
    final InitIdentityActivity activity;

    IdentityChoiceDialogClickListener(InitIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(activity).setItems(ImageFileUtils.photoChoices, new PhotoDialogListener(activity, true)).show();
    }
}
