package com.pririvel.using.chat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The text chat with one peer (extras "userId" and "userName"; OtherInfo also sends "userMobile") or
 * with a group (extras "chatType" 2 and "groupId"). It lists the conversation's messages oldest
 * first, sends what is typed through Easemob, and marks the conversation read while it is shown.
 * It is a BaseActivity so that ActivityStack knows it (JPush cmd 5 closes it by class).
 */
public class ChatActivity extends BaseActivity {

	/** chatType of a group chat. */
	public static final int CHAT_TYPE_GROUP = 2;

	/** The Easemob user (or group) the messages go to and come from. */
	String peerId;
	String peerName;
	ListView messageList;
	EditText inputText;
	Button sendButton;
	final List<String> lines = new ArrayList<String>();
	ArrayAdapter<String> adapter;
	private final BroadcastReceiver newMessageReceiver = new IncomingReceiver();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// chatType defaults to 1, so a missing extra means a one-to-one chat.
		if (intent.getIntExtra("chatType", 1) == CHAT_TYPE_GROUP) {
			peerId = valueOf(intent, "groupId");
			peerName = "群聊";
		} else {
			peerId = valueOf(intent, "userId");
			peerName = valueOf(intent, "userName");
			// Without a name, the peer id is shown.
			if (peerName.length() == 0) {
				peerName = peerId;
			}
		}
		setContentView(R.layout.activity_chat);
		titleText.setText(peerName);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines);
		messageList.setAdapter(adapter);
		sendButton.setOnClickListener(new SendClickListener());
	}

	@Override
	protected void initView() {
		titleText = (TextView) findViewById(R.id.chat_title);
		messageList = (ListView) findViewById(R.id.chat_list);
		inputText = (EditText) findViewById(R.id.chat_input);
		sendButton = (Button) findViewById(R.id.chat_send);
	}

	/** Runs on every resume: shows the conversation and marks it read. */
	@Override
	protected void initData() {
		showMessages();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Above the other screens' priority 5, so this screen sees its peer's messages first.
		IntentFilter filter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
		filter.setPriority(10);
		registerReceiver(newMessageReceiver, filter);
	}

	@Override
	public void onStop() {
		// Pairs with the registration in onResume.
		unregisterReceiver(newMessageReceiver);
		super.onStop();
	}

	/** Reloads the list from the conversation, and marks the conversation read. */
	final void showMessages() {
		// adapter is null until onCreate sets it; without a peer id there is no conversation to
		// read.
		if (adapter == null || peerId.length() == 0) {
			return;
		}
		EMConversation conversation = EMChatManager.getInstance().getConversation(peerId);
		lines.clear();
		for (EMMessage message : conversation.getAllMessages()) {
			lines.add(describe(message));
		}
		// Messages once shown count as read.
		conversation.resetUnreadMsgCount();
		adapter.notifyDataSetChanged();
		if (!lines.isEmpty()) {
			// Scrolls to the newest message, which is last.
			messageList.setSelection(lines.size() - 1);
		}
	}

	/** "我：text" for this user's messages, "name：text" for the peer's. */
	final String describe(EMMessage message) {
		String text = message.getBody() instanceof TextMessageBody
				? ((TextMessageBody) message.getBody()).getMessage() : "";
		// Any sender other than peerId is labelled 我.
		String who = peerId.equals(message.getFrom()) ? peerName : "我";
		return who + "：" + text;
	}

	final void send() {
		// Blank input sends nothing.
		String text = inputText.getText().toString().trim();
		if (text.length() == 0 || peerId.length() == 0) {
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.setReceipt(peerId);
		message.addBody(new TextMessageBody(text));
		// The input is cleared only on success, so the text of a failed send stays for another
		// try.
		EMChatManager.getInstance().sendMessage(message, new SendCallback());
	}

	private static String valueOf(Intent intent, String key) {
		// Any extra type is turned into a string, so a numeric id works too; a missing extra gives
		// "".
		Object value = intent.getExtras() == null ? null : intent.getExtras().get(key);
		return value == null ? "" : String.valueOf(value);
	}

	final class SendClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			send();
		}
	}

	/** The stand-in calls back on the sending thread, before sendMessage returns. */
	final class SendCallback implements EMCallBack {
		@Override
		public void onSuccess() {
			// The callback may come off the UI thread, so the views are touched through
			// runOnUiThread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					inputText.setText("");
					showMessages();
				}
			});
		}

		@Override
		public void onError(int code, String message) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtils.show(ChatActivity.this, "发送失败");
				}
			});
		}

		@Override
		public void onProgress(int progress, String status) {
		}
	}

	/** A message from this screen's peer is shown at once (and so read); others go on to the next receiver. */
	final class IncomingReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Messages from other senders are left for the lower-priority receivers.
			if (peerId.equals(intent.getStringExtra("from"))) {
				showMessages();
				// abortBroadcast is allowed only on an ordered broadcast; aborting keeps the other
				// screens' receivers from counting this message as unread.
				if (isOrderedBroadcast()) {
					abortBroadcast();
				}
			}
		}
	}
}
