/*
 * Driver-side RideStrategy. publish checks the licence through DialogUtil and checks the trip
 * fields, then opens OMatchActivity; bindViews writes a fixed fee notice and requests wallet info
 * for the count line. It has no fields, so its one instance in RideStrategyFactory can be shared.
 */
package com.pririvel.pinche.utils.ride;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.owner.OMatchActivity;
import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.entity.InviteRequest;
import com.pririvel.pinche.model.TripTime;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

/**
 * 车主 顺风车
 */
public final class OwnerRideStrategy extends RideStrategy {
    @Override
    public String getRoleName() {
        return "车主";
    }

    @Override
    public String formatInfo(InviteRequest entity) {
        return DialogUtil.getAppString(R.string.invite_note, entity.amount);
    }

    @Override
    public void requestByLocation(double latitude, double longitude, PairResultCallback callback) {
        RideApi.getNearbyRequests(AppConfig.userId, latitude, longitude, callback);
    }

    @Override
    public void publish(Activity context, TripTime ride) {
        boolean valid = true;
        if (!DialogUtil.checkDriverLicense(context)) {
            valid = false;
        }
        // The trip needs dayCount above 0 and both minLng and maxLng above 0; for example,
        // dayCount 0 fails. When the check fails, this method starts nothing and shows nothing.
        if (valid && !(ride.dayCount > 0 && ride.minLng > 0 && ride.maxLng > 0)) {
            valid = false;
        }
        if (valid) {
            Intent intent = new Intent(context, OMatchActivity.class);
            // The start fields (hint, maxLat, maxLng) go out as sAddress, slat and slng; the end
            // fields (text, minLat, minLng) go out as address, lat and lng; dayCount goes out as
            // seats.
            intent.putExtra("sAddress", ride.hint);
            intent.putExtra("slat", ride.maxLat);
            intent.putExtra("slng", ride.maxLng);
            intent.putExtra("lat", ride.minLat);
            intent.putExtra("lng", ride.minLng);
            intent.putExtra("address", ride.text);
            intent.putExtra("ontime", ride.startDate.getTime());
            intent.putExtra("seats", ride.dayCount);
            context.startActivity(intent);
        }
    }

    /**
     * 填充顶部提示信息
     * @param priceView
     * @param countView
     */
    @Override
    public void bindViews(final TextView priceView, final TextView countView) {
        SpannableStringBuilder builder = new SpannableStringBuilder("*您发起的是有偿拼车，乘客抢位将支付1元/公里的赞助油费至您的软件账户");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // Offsets 0 to 1 colour the leading asterisk, 6 to 10 the characters 有偿拼车 and 18 to 23 the
        // text 1元/公里; these offsets must change whenever the sentence does.
        builder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span = new ForegroundColorSpan(Color.RED);
        builder.setSpan(span, 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span = new ForegroundColorSpan(Color.RED);
        builder.setSpan(span, 18, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceView.setText(builder);
        // The count line fills in later, when OwnerCountListener gets the wallet result.
        UserApi.getWalletInfo(AppConfig.userId, 2, new OwnerCountListener(this, countView));
    }

    @Override
    public String getOppositeRole() {
        return "乘客";
    }
}
