/*
 * On a tap, shows a list dialog of the shared photo choices. The picked item is handled by a
 * PhotoDialogListener given this InitInfoActivity and the flag true.
 */
package com.pririvel.pinche.activitys;

import android.app.AlertDialog;
import android.view.View;

import com.pririvel.pinche.utils.ImageFileUtils;
import com.pririvel.pinche.utils.PhotoDialogListener;

final class InfoChoiceDialogClickListener implements View.OnClickListener {
    final InitInfoActivity activity;

    InfoChoiceDialogClickListener(InitInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(activity).setItems(ImageFileUtils.photoChoices, new PhotoDialogListener(activity, true)).show();
    }
}
