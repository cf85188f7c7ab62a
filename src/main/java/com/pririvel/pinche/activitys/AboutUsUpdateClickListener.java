/*
 * Holds one AboutUsActivity and ignores which view was clicked, so each click on any attached view
 * opens the update page.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Sends the tap to AboutUsActivity.openUpdatePage.
 */
final class AboutUsUpdateClickListener implements View.OnClickListener {

  final AboutUsActivity activity;

  AboutUsUpdateClickListener(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    AboutUsActivity.openUpdatePage(activity);
  }
}
