// Stand-in for the Alipay billing SDK's PayTask (com.alipay.sdk.app.PayTask), written for this project:
// the real SDK opens Alipay's checkout, which cannot run here. pay() answers in the SDK's own result
// format, and always answers unpaid (resultStatus 6001, the user cancelled) unless a test's own call to
// setTestResult has asked for another status. Nothing else sets it, so no run is ever paid by itself.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** The SDK's status for a finished payment. */
    public static final String PAID = "9000";
    /** The SDK's status when the user leaves the checkout without paying. */
    public static final String CANCELLED = "6001";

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
        String status = testStatus != null ? testStatus : CANCELLED;
        String memo = PAID.equals(status) ? "" : CANCELLED.equals(status) ? "用户中途取消" : "支付未完成";
        String result = PAID.equals(status) ? (orderInfo + "&success=\"true\"") : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getVersion() {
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
