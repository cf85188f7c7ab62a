/*
 * Binds saved history locations into rows of the history layout and shows only each location's
 * address text. The list given to this adapter must hold LocationHolder items; any other type
 * fails with a ClassCastException when a row is bound.
 */
package com.pririvel.pinche.activitys;

import android.view.View;
import android.widget.TextView;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.activitys.adapter.ViewHolder;
import com.pririvel.pinche.entity.LocationHolder;

final class SuggestItemAdapter extends BaseHolderAdapter {
    final AddrSelectActivity activity;

    SuggestItemAdapter(AddrSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_addr_select_history;
    }

    @Override
    public final View bindView(View view, ViewHolder holder, Object data) {
        LocationHolder location = (LocationHolder) data;
        ((TextView) view.findViewById(R.id.addr_select_history_item_name)).setText(location.getAddress());
        return view;
    }
}
