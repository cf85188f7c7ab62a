package com.pririvel.pinche.api;

import com.pririvel.pinche.model.Coupon;
import com.pririvel.pinche.utils.ApiClient;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

import java.util.Iterator;
import java.util.List;

/**
 * The user's coupons (DiscountActivity): U.B.7 lists them, U.B.8 redeems a code (44: no such code).
 */
public final class CouponApi {

    private CouponApi() {
    }

    /** Fills coupons (emptied first) on code 1; the callback gets the code. */
    public static void loadCoupons(List coupons, ResultCallback<Integer> back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", AppConfig.userId);
        ApiClient.request("U.B.7", param, reply -> {
            JsonValue json = (JsonValue) reply;
            int code = json.getOrCreate("code").asInt();
            if (1 == code) {
                // Cleared only on code 1, so a failed reload keeps the coupons already loaded.
                coupons.clear();
                Iterator it = json.getOrCreate("list").iterator();
                while (it.hasNext()) {
                    Coupon coupon = new Coupon();
                    coupon.parse((JsonValue) it.next());
                    coupons.add(coupon);
                }
            }
            // Runs for every code, including -1 when ApiClient got no usable reply.
            back.onResult(code);
        });
    }

    /** The callback gets the code and, on code 1, the new coupon (else null). */
    public static void exchange(String code, PairResultCallback<Integer, Coupon> back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", AppConfig.userId);
        param.putString("code", code);
        ApiClient.request("U.B.8", param, reply -> {
            JsonValue json = (JsonValue) reply;
            int status = json.getOrCreate("code").asInt();
            // Stays null on any code but 1, 44 included, so the callback must null-check it.
            Coupon coupon = null;
            if (1 == status) {
                coupon = new Coupon();
                // The coupon sits under its own "coupon" node, not at the reply's top level.
                coupon.parse(json.getOrCreate("coupon"));
            }
            back.onResult(status, coupon);
        });
    }
}
