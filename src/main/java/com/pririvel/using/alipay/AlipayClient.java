package com.pririvel.using.alipay;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;
import com.pririvel.pinche.BaseActivity;

/**
 * Starts an Alipay checkout for a recharge trade the server has created (U.B.6).
 */
public final class AlipayClient {

    /** The message what the activity's handler receives, with the SDK's result string as obj. */
    public static final int MSG_PAY_RESULT = 6033;

    private AlipayClient() {
    }

    /**
     * tradeMeta is the order string the server made and signed for trade tradeId. The SDK's pay
     * blocks, so it runs on a thread of its own; its result goes to the activity's handler
     * (BaseActivity.handler) as a MSG_PAY_RESULT message.
     */
    public static void pay(final Activity activity, long tradeId, String tradeMeta) {
        final String orderInfo = buildOrderInfo(tradeId, tradeMeta);
        // An activity that is not a BaseActivity gets no result message; the payment still runs.
        final Handler handler = activity instanceof BaseActivity ? ((BaseActivity) activity).handler : null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(orderInfo, true);
                if (handler != null) {
                    // Sent from the pay thread; the handler delivers it on its own looper.
                    handler.obtainMessage(MSG_PAY_RESULT, result).sendToTarget();
                }
            }
        }, "alipay-" + tradeId).start();
    }

    /** The order string for the SDK: the server's, as it is (it is signed over its content). */
    static String buildOrderInfo(long tradeId, String tradeMeta) {
        // A null or blank order string fails here, before any thread is started.
        if (tradeMeta == null || tradeMeta.trim().length() == 0) {
            throw new IllegalArgumentException("no order string for trade " + tradeId);
        }
        // Only surrounding whitespace is removed; the signed content is passed unchanged.
        return tradeMeta.trim();
    }
}
