/*
 * Click listener that JPushReceiver sets as the confirm action of the passenger reminder dialog
 * for CMD 17, holding the receiver that made it.
 */
package com.pririvel.pinche.utils.receiver;

import android.view.View;

/**
 * 关于极光推送——对话框中警告点击事件监听器
 */
final class AlertClickListener implements View.OnClickListener {
	/**
	 * 类JPushReceiver 的外部引用
	 */
	final JPushReceiver  outer;

	AlertClickListener(JPushReceiver  owner) {
		this.outer = owner;
	}

	/* （非 Javadoc）
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
	}
}
