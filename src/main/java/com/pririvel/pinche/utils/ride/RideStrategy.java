/*
 * Puts role-specific ride behaviour behind one type: OwnerRideStrategy and PassengerRideStrategy
 * implement it, and RideStrategyFactory returns one of them by AppConfig.role, so callers need not
 * check the role.
 */
package com.pririvel.pinche.utils.ride;

import android.app.Activity;
import android.widget.TextView;

import com.pririvel.pinche.entity.InviteRequest;
import com.pririvel.pinche.model.TripTime;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

/**
 * 顺风车数据填充
 */
public abstract class RideStrategy {
    public abstract String getRoleName();

    public abstract String formatInfo(InviteRequest entity);

    /**
     * The passenger version ignores both coordinates.
     */
    public abstract void requestByLocation(double latitude, double longitude, PairResultCallback callback);

    public abstract void publish(Activity context, TripTime ride);

    public abstract void bindViews(TextView priceView, TextView countView);

    public abstract String getOppositeRole();
}
