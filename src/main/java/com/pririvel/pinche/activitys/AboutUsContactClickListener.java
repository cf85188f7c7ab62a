/*
 * Holds one AboutUsActivity and ignores which view was clicked, so each click on any attached view
 * leads to the contact page.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

/**
 * Sends the tap to AboutUsActivity.openContactPage.
 */
final class AboutUsContactClickListener implements View.OnClickListener {

  final AboutUsActivity activity;

  AboutUsContactClickListener(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    AboutUsActivity.openContactPage(activity);
  }
}
