/*
 * Confirm handler for the update prompt of state 2; it opens the same web page as
 * HomeSiteClickListener through DialogUtil.openWebPage.
 */
package com.pririvel.pinche;

import android.view.View;

import com.pririvel.pinche.utils.DialogUtil;

final class SiteClickListener implements View.OnClickListener {

	final BaseActivity activity;

	SiteClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		DialogUtil.openWebPage(activity, "http://app.rideshare.example");
	}
}
