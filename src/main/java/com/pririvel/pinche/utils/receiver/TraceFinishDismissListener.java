/*
 * Dismiss listener for the passenger refund dialog: on close, JPushReceiver.finishOtherActivities
 * resets poolId to 0 and finishes the invite list, invite set, chat and PTraceActivity screens.
 */
package com.pririvel.pinche.utils.receiver;

import android.content.DialogInterface;

import com.pririvel.pinche.activitys.passenger.PTraceActivity;

/**
 * 关于极光推送——对话框关闭后结束相关页面（含PTraceActivity）的监听器
 */
final class TraceFinishDismissListener implements DialogInterface.OnDismissListener {
	/**
	 * 类JPushReceiver 的外部引用
	 */
	final JPushReceiver  outer;

	TraceFinishDismissListener(JPushReceiver  owner) {
		this.outer = owner;
	}

	/* （非 Javadoc）
	 * @see android.content.DialogInterface.OnDismissListener#onDismiss(android.content.DialogInterface)
	 */
	@Override
	public final void onDismiss(DialogInterface dialog) {
		JPushReceiver.finishOtherActivities(PTraceActivity.class);
	}
}
