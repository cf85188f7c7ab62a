/*
 * Applies the gender picked in a two-item dialog both to the profile being edited and to its
 * label.
 */
package com.pririvel.pinche.activitys;

import android.content.DialogInterface;

final class InfoGenderDialogListener implements DialogInterface.OnClickListener {
    final InitInfoActivity activity;

    InfoGenderDialogListener(InitInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Item 0 stores sex 1 and item 1 stores sex 0, which matches how InfoLoadCallback labels a
        // loaded profile. Any other index changes nothing.
        switch (which) {
            case 0:
                activity.profile.sex = 1;
                activity.genderView.setText("男");
                return;
            case 1:
                activity.profile.sex = 0;
                activity.genderView.setText("女");
                return;
            default:
                return;
        }
    }
}
