/*
 * Serves as the cancel listener of the delete confirmation dialog; a click on it does nothing.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

final class EmptyDialogClickListener implements View.OnClickListener {
	final ZoneActivityHandler handler;

	EmptyDialogClickListener(ZoneActivityHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(View v) {
	}
}
