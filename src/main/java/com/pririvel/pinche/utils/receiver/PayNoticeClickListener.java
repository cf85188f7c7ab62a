/*
 * Click listener that JPushReceiver sets as the confirm action of the passenger refund notice
 * shown for CMD 1 when USERID matches the user.
 */
package com.pririvel.pinche.utils.receiver;

import android.view.View;

/**
 * 关于极光推送——退款提示对话框点击事件监听器
 */
final class PayNoticeClickListener implements View.OnClickListener {
	/**
	 * 类JPushReceiver 的外部引用
	 */
	final JPushReceiver  outer;

	PayNoticeClickListener(JPushReceiver  owner) {
		this.outer = owner;
	}

	/* （非 Javadoc）
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
	}
}
