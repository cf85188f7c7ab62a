package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Sends the tap to AboutUsActivity.openContactPage.
 */
final class AboutUsFirstClickListener implements View.OnClickListener {

  final AboutUsActivity activity;

  AboutUsFirstClickListener(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    AboutUsActivity.openContactPage(activity);
  }
}
