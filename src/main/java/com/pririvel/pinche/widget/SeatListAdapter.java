/*
 * Binds each seat string into a list_item_show_only row for UCSeatSelect. It reads the picker's
 * selectedIndex on every bind, so a new selection shows after notifyDataSetChanged.
 */
package com.pririvel.pinche.widget;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.activitys.adapter.ViewHolder;

/**
 * Shows seat options and highlights the row at selectedIndex.
 */
final class SeatListAdapter extends BaseHolderAdapter {
		final UCSeatSelect seatSelect;

		SeatListAdapter(UCSeatSelect select) {
			super();
			seatSelect = select;
		}

		@Override
		public final int getLayoutId() {
			return R.layout.list_item_show_only;
		}

		@Override
		public final View bindView(View view, ViewHolder holder, Object obj) {
			String s = (String) obj;
			TextView textView = (TextView) view.findViewById(R.id.um_txt1);
			ImageView maskView = (ImageView) view.findViewById(R.id.list_selected_mask);
			textView.setText(s);
			// Both branches set the mask and the text color, so a view keeps nothing from an
			// earlier bind. INVISIBLE rather than GONE keeps the mask's space in the row layout.
			if (seatSelect.selectedIndex == holder.position) {
				maskView.setVisibility(View.VISIBLE);
				textView.setTextColor(0xff3ac0e7);
			} else{
				maskView.setVisibility(View.INVISIBLE);
				textView.setTextColor(Color.BLACK);
			}
			return view;
		}
	}
