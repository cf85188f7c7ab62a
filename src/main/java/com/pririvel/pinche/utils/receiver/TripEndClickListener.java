/*
 * Click listener that JPushReceiver.showDialogThenFinish sets as the confirm action of its
 * reminder dialog, holding the receiver that built it.
 */
package com.pririvel.pinche.utils.receiver;

import android.view.View;

/**
 * 关于极光推送——行程结束对话框点击事件监听器
 */
final class TripEndClickListener implements View.OnClickListener {
	/**
	 * 类JPushReceiver 的外部引用
	 */
	final JPushReceiver  outer;

	TripEndClickListener(JPushReceiver  owner) {
		this.outer = owner;
	}

	/* （非 Javadoc）
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
	}
}
