package com.pririvel.pinche;

/**
 * Addresses of web pages that the coupon screen opens or shares.
 */
public final class Constants {
    /** How coupons are used. */
    public static final String COUPON_HELP_URL = "http://api.carpool.example/docs/coupon.jsp";
    /** The app's page, shared to WeChat as the invitation. */
    public static final String SHARE_URL = "http://app.carpool.example";

    /**
     * Holds only constants and is never instantiated.
     */
    private Constants() {
    }
}
