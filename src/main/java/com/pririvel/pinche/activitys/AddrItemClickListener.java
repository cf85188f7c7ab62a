package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.entity.LocationHolder;
import com.pririvel.pinche.utils.database.SearchHistoryDao;

final class AddrItemClickListener
        implements AdapterView.OnItemClickListener {
    final AddrSelectActivity activity;

    AddrItemClickListener(AddrSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * The position is used directly as an index into recentAddrs. The chosen address goes back as
     * lat, lng and name extras with result code 1. It is recorded in history if absent, then the
     * screen closes.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position,
                                  long id) {
        LocationHolder location = (LocationHolder) activity.recentAddrs.get(position);
        Intent intent = new Intent();
        intent.putExtra("lat", location.getLatitude());
        intent.putExtra("lng", location.getLongitude());
        intent.putExtra("name", location.getAddress());
        SearchHistoryDao.insertIfAbsent(location.getAddress(), location.getLatitude(), location.getLongitude(), System.currentTimeMillis());
        activity.setResult(1, intent);
        ActivityStack.getInstance().finishActivity(activity);
    }
}
