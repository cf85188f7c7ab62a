/*
 * Drives the address search from the search box. On each text change it toggles between the nearby
 * list and the search result list, and for non-empty text it starts a POI search within the
 * current city. Search results are not handled here, and the before and after hooks do nothing.
 */
package com.pririvel.pinche.activitys;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.pririvel.pinche.utils.AppConfig;

final class AddrSearchTextWatcher
        implements TextWatcher {
    final AddrSelectActivity activity;

    AddrSearchTextWatcher(AddrSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text shows the nearby list and hides search results. Any text swaps the two.
        if (s.length() <= 0) {
            activity.nearbyList.setVisibility(View.VISIBLE);
            activity.searchResultList.setVisibility(View.GONE);
        } else {
            activity.nearbyList.setVisibility(View.GONE);
            activity.searchResultList.setVisibility(View.VISIBLE);
            // Search only once the current city is known
            if (s != null
                    && !"".equals(AppConfig.locatedCity)) {
                // Every change that leaves text sends a new request using the whole current text
                // as the keyword, so typing "ab" searches "a" and then "ab".
                activity.poiSearch.searchInCity((new PoiCitySearchOption())
                        .city(AppConfig.locatedCity)
                        .keyword(s.toString()));
            }
        }
    }
}
