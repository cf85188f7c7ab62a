package com.pririvel.pinche.activitys;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.pririvel.pinche.utils.AppConfig;

final class AddrSearchTextWatcher
        implements TextWatcher {
    final AddrSelectActivity activity;

    AddrSearchTextWatcher(AddrSelectActivity addrselectactivity) {
        activity = addrselectactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j,
                                        int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // Empty text shows the nearby list and hides search results (0 is VISIBLE, 8 is GONE). Any
        // text swaps the two.
        if (charsequence.length() <= 0) {
            activity.nearbyList.setVisibility(0);
            activity.searchResultList.setVisibility(8);
        } else {
            activity.nearbyList.setVisibility(8);
            activity.searchResultList.setVisibility(0);
            // Search only once the current city is known
            if (charsequence != null
                    && !"".equals(AppConfig.locatedCity)) {
                // Every text change issues a new city search, so each keystroke sends its own
                // request.
                activity.poiSearch.searchInCity((new PoiCitySearchOption())
                        .city(AppConfig.locatedCity)
                        .keyword(charsequence.toString()));
            }
        }
    }
}
