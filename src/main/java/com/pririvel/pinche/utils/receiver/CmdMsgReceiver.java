/*
 * Receives pass-through command messages from the EaseMob chat SDK, taking the EMMessage from the
 * intent, the custom action from its body and the optional "p" string attribute.
 */
package com.pririvel.pinche.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

/**
 * 自定义Action：透传消息接受者
 */
public class CmdMsgReceiver extends BroadcastReceiver {
	/* （非 Javadoc）
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		intent.getStringExtra("msgid");
		EMMessage message = intent.getParcelableExtra("message");
		// Precondition: the "message" extra holds an EMMessage whose body is a CmdMessageBody, or
		// the cast fails.
		CmdMessageBody cmdMsgBody = (CmdMessageBody) message.getBody();
		String action = cmdMsgBody.action;// 获取自定义action

		String p = null;
		try {
			// If the attribute lookup throws EaseMobException, p stays null.
			p = message.getStringAttribute("p");
		} catch (EaseMobException e) {
		}

	}
}
