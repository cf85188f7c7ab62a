/*
 * Passenger-side RideStrategy. publish turns the ride into an origin and a destination, formats
 * the start time, shows loading and asks for a distance estimate; PublishCallback then takes over
 * with the confirm dialog. The location lookup ignores the coordinates and fetches the user's own
 * invites, and bindViews leaves both header views to PassengerCountListener.
 */
package com.pririvel.pinche.utils.ride;

import android.app.Activity;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.entity.GeoPoint;
import com.pririvel.pinche.entity.InviteRequest;
import com.pririvel.pinche.model.TripTime;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.DateUtil;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

public final class PassengerRideStrategy extends RideStrategy {
    @Override
    public String getRoleName() {
        return "乘客";
    }

    @Override
    public String formatInfo(InviteRequest entity) {
        return DialogUtil.getAppString(R.string.invite_cancel_by_owner, entity.start);
    }

    @Override
    public void requestByLocation(double latitude, double longitude, PairResultCallback callback) {
        RideApi.getMyInvites(AppConfig.userId, callback);
    }

    @Override
    public void publish(final Activity context, TripTime ride) {
        final GeoPoint end = new GeoPoint();
        // The destination takes the min coordinates and text, and the origin below takes the max
        // coordinates and hint.
        end.lat = ride.minLat;
        end.lng = ride.minLng;
        end.name = ride.text;
        final GeoPoint start = new GeoPoint();
        start.lat = ride.maxLat;
        start.lng = ride.maxLng;
        start.name = ride.hint;
        // The time keeps minute precision on a 24-hour clock; seconds are dropped.
        final String startTime = DateUtil.formatDate(ride.startDate, "yyyy-MM-dd HH:mm");
        ((BaseActivity) context).showDefaultLoading();
        ApiRequests.requestDistance(start.lat, start.lng, end.lat, end.lng, new PublishCallback(this, context, startTime, start, end, ride));
    }

    @Override
    public void bindViews(final TextView priceView, final TextView countView) {
        UserApi.getWalletInfo(AppConfig.userId, 2, new PassengerCountListener(this, priceView, countView));
    }

    @Override
    public String getOppositeRole() {
        return "车主";
    }
}
