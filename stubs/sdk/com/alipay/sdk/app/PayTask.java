// Stand-in for the Alipay billing SDK's PayTask (com.alipay.sdk.app.PayTask), written for this project:
// the real SDK opens Alipay's checkout, which cannot run here. pay() answers in the SDK's own result
// format, and always answers unpaid (resultStatus 6001, the user cancelled) unless a test's own call to
// setTestResult has asked for another status. Nothing else sets it, so no run is ever paid by itself.
// A paid answer also does what Alipay's server does then: it posts the payment notice (out_trade_no,
// total_fee, trade_status=TRADE_SUCCESS, signed with MD5 and the merchant's key) to the order string's
// notify_url before pay() returns.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {

    /** The SDK's status for a finished payment. */
    public static final String PAID = "9000";
    /** The SDK's status when the user leaves the checkout without paying. */
    public static final String CANCELLED = "6001";

    /** The merchant's key that Alipay signs its notices with (the stand-in server holds the same). */
    private static final String MERCHANT_KEY = "pinche-stand-in-merchant-key";

    private static volatile String testStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs the checkout for one order string (blocking, so the app calls it off the main thread)
     * and returns "resultStatus={..};memo={..};result={..}".
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        // isShowPayLoading is ignored, and no checkout screen is shown.
        String status = testStatus != null ? testStatus : CANCELLED;
        String memo = PAID.equals(status) ? "" : CANCELLED.equals(status) ? "用户中途取消" : "支付未完成";
        String result = PAID.equals(status) ? (orderInfo + "&success=\"true\"") : "";
        if (PAID.equals(status)) {
            notifyPaid(orderInfo);
        }
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }

    /** Alipay's asynchronous notice to the merchant's server that the order is paid. */
    private static void notifyPaid(String orderInfo) {
        try {
            String signed = "out_trade_no=" + field(orderInfo, "out_trade_no") + "&total_fee=" + field(orderInfo, "total_fee")
                    + "&trade_status=TRADE_SUCCESS";
            StringBuilder sign = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest((signed + MERCHANT_KEY).getBytes("UTF-8"))) {
                sign.append(String.format("%02X", b & 0xff));
            }
            String form = "out_trade_no=" + URLEncoder.encode(field(orderInfo, "out_trade_no"), "UTF-8")
                    + "&total_fee=" + URLEncoder.encode(field(orderInfo, "total_fee"), "UTF-8")
                    + "&trade_status=TRADE_SUCCESS&sign=" + sign + "&sign_type=MD5";
            HttpURLConnection c = (HttpURLConnection) new URL(field(orderInfo, "notify_url")).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (Exception e) {
            System.err.println("alipay stand-in: payment notice not delivered: " + e);
        }
    }

    /** The value of key="value" in the order string, "" when absent. */
    private static String field(String orderInfo, String key) {
        Matcher m = Pattern.compile("(?:^|&)" + key + "=\"([^\"]*)\"").matcher(orderInfo);
        return m.find() ? m.group(1) : "";
    }

    public String getVersion() {
        // This is a fixed string, not the version number the real SDK returns.
        return "stand-in";
    }

    /**
     * For tests only: the status the following pay() calls answer (e.g. PAID); null restores the
     * default answer, CANCELLED.
     */
    public static void setTestResult(String resultStatus) {
        testStatus = resultStatus;
    }
}
