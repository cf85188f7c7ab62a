/*
 * Colors the send text on each text change: black when the post has content, hint color when it is
 * empty. The other two watcher methods do nothing.
 */
package com.pririvel.pinche.activitys;

import android.text.Editable;
import android.text.TextWatcher;

import com.pririvel.pinche.R;

final class ZoneAddTextWatcher implements TextWatcher {
	final ZoneAddActivity zoneAddActivity;

	ZoneAddTextWatcher(ZoneAddActivity zoneAddActivity) {
		this.zoneAddActivity = zoneAddActivity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Because of the trim, text made only of spaces, such as "   ", counts as empty and gets
		// the hint color.
		if (s.toString().trim().length() > 0) {
			zoneAddActivity.sendText.setTextColor(zoneAddActivity.getResources()
					.getColor(R.color.text_black));
		} else {
			zoneAddActivity.sendText.setTextColor(zoneAddActivity.getResources()
					.getColor(R.color.text_hint));
		}
	}
}
