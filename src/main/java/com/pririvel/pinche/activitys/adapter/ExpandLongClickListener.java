/*
 * Long-press handler that opens or closes a row's action panel, using the adapter's
 * expandedPosition as the one shared record of which row is open.
 */
package com.pririvel.pinche.activitys.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

final class ExpandLongClickListener implements View.OnLongClickListener {

	final ExpandableItemAdapter adapter;
	final ViewHolder holder;
	final RelativeLayout actionLayout;
	
	ExpandLongClickListener(ExpandableItemAdapter adapter, ViewHolder holder, RelativeLayout actionLayout) {
		this.adapter = adapter;
		this.holder = holder;
		this.actionLayout = actionLayout;
	}
	
	@Override
	public final boolean onLongClick(View v) {
        // On the open row, the panel slides back by +1 width and the record is cleared. On another
        // row, the open one is closed first, so at most one stays open.
        if (adapter.expandedPosition == holder.position) {
            adapter.animateItem(actionLayout, 1);
            adapter.expandedPosition = AdapterView.INVALID_POSITION;
        } else {
            adapter.collapseExpanded();
            adapter.animateItem(actionLayout, -1);
            adapter.expandedPosition = holder.position;
        }
        // Returning true consumes the press, so no ordinary click follows it.
        return true;
	}

}
