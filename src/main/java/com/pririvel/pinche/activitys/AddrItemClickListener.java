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

    AddrItemClickListener(AddrSelectActivity addrselectactivity) {
        activity = addrselectactivity;
    }

    /**
     * Position i is used directly as an index into recentAddrs. The chosen address goes back as
     * lat, lng and name extras with result code 1. It is recorded in history if absent, then the
     * screen closes.
     */
    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i,
                                  long l) {
        LocationHolder locationholder;
        Intent intent;
        locationholder = (LocationHolder) activity.recentAddrs.get(i);
        intent = new Intent();
        intent.putExtra("lat", locationholder.getLatitude());
        intent.putExtra("lng", locationholder.getLongitude());
        intent.putExtra("name", locationholder.getAddress());
        SearchHistoryDao.insertIfAbsent(locationholder.getAddress(), locationholder.getLatitude(), locationholder.getLongitude(), System.currentTimeMillis());
        activity.setResult(1, intent);
        ActivityStack.getInstance().finishActivity(activity);
    }
}
