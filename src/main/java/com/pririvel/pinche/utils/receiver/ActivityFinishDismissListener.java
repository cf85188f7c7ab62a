package com.pririvel.pinche.utils.receiver;

import android.content.DialogInterface;

/**
 * 关于极光推送——对话框关闭后结束相关页面（含指定页面）的监听器
 */
final class ActivityFinishDismissListener implements DialogInterface.OnDismissListener {
	/**
	 * 类JPushReceiver 的外部引用
	 */
	final JPushReceiver  outer;
	final Class targetClass;

	/**
	 * onDismiss runs however the dialog closes, whether by button, back key or dismiss(). The
	 * owner is kept, but the cleanup uses only the static JPushReceiver.finishOtherActivities with
	 * targetClass.
	 */
	ActivityFinishDismissListener(JPushReceiver  owner, Class target) {
		this.outer = owner;
		targetClass = target;
	}

	/* （非 Javadoc）
	 * @see android.content.DialogInterface.OnDismissListener#onDismiss(android.content.DialogInterface)
	 */
	@Override
	public final void onDismiss(DialogInterface dialog) {
		// Same cleanup as TraceFinishDismissListener, but for the screen class chosen by the caller,
		// such as OTraceActivity.
		JPushReceiver.finishOtherActivities(targetClass);
	}
}
