/*
 * Click handler that sends the row's position through the adapter's cancel message, reading the
 * position from the shared holder at click time.
 */
package com.pririvel.pinche.activitys.adapter;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	final ExpandableItemAdapter adapter;
	final ViewHolder holder;
	
	CancelClickListener(ExpandableItemAdapter adapter, ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View v) {
		adapter.cancel(holder.position);
	}
	
}
