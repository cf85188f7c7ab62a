/*
 * Click listener that JPushReceiver sets as the confirm action of the owner reminder dialog for
 * CMD 29, holding the receiver that made it.
 */
package com.pririvel.pinche.utils.receiver;

import android.view.View;

/**
 * 关于极光推送——确认点击事件监听器
 */
final class ConfirmClickListener implements View.OnClickListener {
	/**
	 * 类JPushReceiver 的外部引用
	 */
	final JPushReceiver  outer;

	ConfirmClickListener(JPushReceiver  owner) {
		this.outer = owner;
	}

	/* （非 Javadoc）
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
	}
}
