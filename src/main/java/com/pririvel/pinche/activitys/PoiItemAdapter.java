/*
 * Binds POI search results, held as MapMarker objects, into suggestion rows built from the layout
 * that getLayoutId returns. The data passed in must be MapMarker items, since bindView casts each
 * one.
 */
package com.pririvel.pinche.activitys;

import android.view.View;
import android.widget.TextView;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.activitys.adapter.ViewHolder;
import com.pririvel.pinche.entity.MapMarker;

final class PoiItemAdapter extends BaseHolderAdapter {
    final AddrSelectActivity activity;

    PoiItemAdapter(AddrSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_addr_select_suggest;
    }

    @Override
    public final View bindView(View view, ViewHolder holder, Object data) {
        MapMarker marker = (MapMarker) data;
        TextView titleText = (TextView) view.findViewById(R.id.addr_select_suggest_item_header);
        TextView addressText = (TextView) view.findViewById(R.id.addr_select_suggest_item_address);
        titleText.setText(marker.title);
        // The iconUrl field is shown in the address line because PoiSearchResultListener stores
        // the POI's address in iconUrl when it builds each marker.
        addressText.setText(marker.iconUrl);
        return view;
    }
}
