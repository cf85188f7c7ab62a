/*
 * Click handler on a user photo that posts what=2 to the adapter's Handler, with the row position
 * in arg1 read from the holder at click time.
 */
package com.pririvel.pinche.activitys.adapter;

import android.os.Message;
import android.view.View;

final class UserPhotoClickListener implements View.OnClickListener {
	
	final ExpandableItemAdapter adapter;
	final ViewHolder holder;
	
	UserPhotoClickListener(ExpandableItemAdapter adapter, ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
        Message msg = adapter.handler.obtainMessage();
        msg.what = 2;
        msg.arg1 = holder.position;
        msg.sendToTarget();
	}

}
