package com.pririvel.pinche.widget;

import android.view.View;
import android.widget.AdapterView;

final class SeatItemClickListener implements AdapterView.OnItemClickListener {
    final UCSeatSelect seatSelect;

    SeatItemClickListener(UCSeatSelect select) {
        seatSelect = select;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Set before notifyDataSetChanged so the rebound rows highlight the clicked position. It
        // also indexes seatItems.
        seatSelect.selectedIndex = position;
        seatSelect.adapter.notifyDataSetChanged();
        seatSelect.listener.onResult(seatSelect.seatItems.get(position));
        seatSelect.expanded = false;
        seatSelect.startAnimation(seatSelect.hideAnimation);
    }
}
