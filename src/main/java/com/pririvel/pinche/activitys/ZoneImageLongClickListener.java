/*
 * Passes a long press on a thumbnail to its parent view group and returns true, marking the event
 * consumed so the thumbnail takes no further long-click action.
 */
package com.pririvel.pinche.activitys;

import android.view.View;
import android.view.ViewGroup;

final class ZoneImageLongClickListener implements View.OnLongClickListener {
	final ZoneItemAdapter adapter;

	ZoneImageLongClickListener(ZoneItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onLongClick(View view) {
		// 长按图片时交给父布局处理
		((ViewGroup) view.getParent()).performLongClick();
		return true;
	}
}
