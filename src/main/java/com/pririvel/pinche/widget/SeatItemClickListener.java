package com.pririvel.pinche.widget;

import android.view.View;
import android.widget.AdapterView;

final class SeatItemClickListener implements AdapterView.OnItemClickListener {
    final UCSeatSelect seatSelect;

    SeatItemClickListener(UCSeatSelect ucss) {
        seatSelect = ucss;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Set before notifyDataSetChanged so the rebound rows highlight the clicked position. i
        // also indexes seatItems.
        seatSelect.seatCount = i;
        seatSelect.adapterProvider.notifyDataSetChanged();
        seatSelect.listener.onResult(seatSelect.seatItems.get(i));
        seatSelect.expanded = false;
        seatSelect.startAnimation(seatSelect.hideAnimation);
    }
}
