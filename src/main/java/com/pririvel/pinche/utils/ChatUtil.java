package com.pririvel.pinche.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContact;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.pririvel.pinche.App;
import com.pririvel.pinche.entity.TripInfo;
import com.pririvel.pinche.utils.callbacks.VoidCallback;
import com.pririvel.using.chat.activity.ChatActivity;

import java.util.List;

public final class ChatUtil {
	
	private static int getUnreadCount(String userId){
		int res = 0;
		try{ 
			EMConversation conv = EMChatManager.getInstance().getConversation(userId); 
			res = conv.getUnreadMsgCount();
		}catch(Exception e){};
		return res;
	}
	
	public static void loginIm(){
		if(!EMChatManager.getInstance().isConnected()) {
			VoidCallback successCallback = new NoOpCallback(); 
			VoidCallback failureCallback = new NoOpCallback();
			String userId = String.valueOf(AppConfig.userId);
			try {
				EMChatManager.getInstance().login(userId, userId, new LoginCallback(failureCallback,successCallback));
			} catch(Exception e) {
				failureCallback.onComplete();
				Log.e("im","登录聊天服务器错误");
			}
		}
	}
	
	public static void openChat(Activity activity,EMContact contact){
		Intent intent = new Intent(activity, ChatActivity.class);
		if(contact instanceof EMGroup){
			intent.putExtra("chatType", 2);
			intent.putExtra("groupId", ((EMGroup) contact).getGroupId());
		}else{
			intent.putExtra("userId", contact.getUsername());
			intent.putExtra("userName", contact.getNick());
		}
		activity.startActivity(intent);
	}

	public static void showTotalUnread(TextView tvUnreadbtn){
		int unreadTotal = 0;
		if(App.tripMembers != null && 2 <= App.tripMembers.size()){
			long selfUserId = ((TripInfo) App.tripMembers.get(0)).userID;
			
			for(TripInfo trip : (List<TripInfo>) App.tripMembers){
				if(selfUserId == trip.userID){
					continue;
				}
				String shareUserId = String.valueOf(trip.userID);
				unreadTotal += getUnreadCount(shareUserId);
			}
			
			tvUnreadbtn.setText(String.valueOf(unreadTotal));
			tvUnreadbtn.setVisibility(unreadTotal > 0 ? View.VISIBLE : View.GONE);
		}
	}
	
	public static void showUnread(String userId,TextView tvUnreadbtn){
		int unreadTotal = getUnreadCount(userId);
		tvUnreadbtn.setText(String.valueOf(unreadTotal));
		tvUnreadbtn.setVisibility(unreadTotal > 0 ? View.VISIBLE : View.GONE);
	}
	
	public static void registerImAccount(String username, String password) {
		new CreateAccountThread(username, password).start();
	}
	
	public static void logoutIm(){
		try {
			if (0 == AppConfig.poolId && EMChatManager.getInstance().isConnected()) {
				EMChatManager.getInstance().logout();
				Log.d("im","logout");
			}
		} catch(Exception e) {
			
		}
	}
	
}
