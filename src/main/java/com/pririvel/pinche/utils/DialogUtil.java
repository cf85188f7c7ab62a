package com.pririvel.pinche.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pririvel.pinche.App;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.ApiCalls;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.activitys.HomeActivity;
import com.pririvel.pinche.activitys.InitCarActivity;
import com.pririvel.pinche.activitys.InitInfoActivity;
import com.pririvel.pinche.activitys.InitRoleActivity;
import com.pririvel.pinche.activitys.OrderDetailsActivity;
import com.pririvel.pinche.activitys.WebActivity;
import com.pririvel.pinche.entity.GeoPoint;

import java.text.ParseException;
import java.util.Date;

public final class DialogUtil {
	public static ImageLoader imageLoader = ImageLoader.getInstance();
	
	/**
	 * 创建PopuWindow
	 * 
	 * @param context 应用上下文
	 * @param layoutId layout布局ID
	 * @return PopupWindow
	 */
	public static PopupWindow createPopupWindow(Context context, int layoutId) {
		View view = LayoutInflater.from(context).inflate(layoutId, null);
		PopupWindow popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
		popupWindow.setTouchable(true);
		return popupWindow;
	}
	
	public static GeoPoint getCommuteDestination(String startTimeStr){
		GeoPoint location = AppConfig.homeAddress;
		try {
			Date startTime = DateUtil.parseDateTime(startTimeStr);
			boolean isMorning = DateUtil.isMorning(startTime);
			if(isMorning){
				location = AppConfig.workAddress;
			}else{
				location = AppConfig.homeAddress;
			}
		} catch (ParseException e) {}
		return location;
	}
	
	public static String getAppString(int resourceId) {
		return App.getInstance().getString(resourceId);
	} 
	
	public static String getAppString(int resourceId, Object... formatArgs) {
		return App.getInstance().getString(resourceId, formatArgs);
	}
	
	public static void vibrate(){
		Vibrator vib = (Vibrator) App.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
		vib.vibrate(new long[] { 300, 500, 300, 500 }, -1);
	}
	
	public static void navigateByRole(Activity activity){
		ChatUtil.loginIm();
		UserApi.bindPushAlias(AppConfig.userId,new AliasSetter());	
		Intent homeIntent = null;
		if(AppConfig.role == UserRole.Owner){
			if(AppConfig.isInited){
				if(AppConfig.isCared){
					homeIntent = new Intent(App.instance,HomeActivity.class);
				}else{
					homeIntent = new Intent(App.instance,InitCarActivity.class);
					homeIntent.putExtra("isInit", true);
				}
			}else{
				homeIntent = new Intent(App.instance,InitInfoActivity.class);
				homeIntent.putExtra("role", AppConfig.role - 1);
				homeIntent.putExtra("isInit", true);
			}
		}else if(AppConfig.role == UserRole.Passenger){
			if(AppConfig.isInited){
				homeIntent = new Intent(App.instance,HomeActivity.class);
			}else{
				homeIntent = new Intent(App.instance,InitInfoActivity.class);
				homeIntent.putExtra("role", AppConfig.role - 1);
				homeIntent.putExtra("isInit", true);
			}
		}else{
			homeIntent = new Intent(App.instance,InitRoleActivity.class);
		}
		activity.startActivity(homeIntent);
	}
	
	public static void handlePushAction(Activity activity,int action,String content){
		org.json.JsonValue json = org.json.JsonValue.parse(content);
		switch(action){  
		case 1:
			openWebPage(activity, json.getOrCreate("url").asString());
			break;
		case 6:
		case 8:
		case 9:
		case 15:
		case 16:
		case 21:
		case 22:
		case 25:
		{
			Intent orderIntent = new Intent(activity,OrderDetailsActivity.class);
			orderIntent.putExtra("orderID", json.getOrCreate("ORDERID").asLong());
			activity.startActivity(orderIntent);
			break;
		}
		}
	}
	
	public static void openWebPage(Activity activity,String urlStr){
		Intent intent = new Intent(activity,WebActivity.class);
		intent.putExtra("loadurl", urlStr);
		activity.startActivity(intent);
	}
	
	public static void refreshBadge(TextView tvBadge){
		try{
			AppConfig.maxId = Long.parseLong(AppConfig.getSessionString("maxID"));
			ApiCalls.fetchNoticeCount(AppConfig.userId, AppConfig.maxId, AppConfig.role - 1, new BadgeCallback(tvBadge));
		}catch(Exception e){e.printStackTrace();}
	}
	
	public static String formatTimeLabel(String startTimeStr){
		String startTitle = "";
		if(null != startTimeStr && !"".equals(startTimeStr)){
			try {
				String dayLabel = RouteUtil.isToday(startTimeStr)?"今天 ":"明天 ";
				Date startTime = DateUtil.parseDateTime(startTimeStr);
				startTitle = dayLabel + DateUtil.formatDate(startTime, "HH:mm");
			} catch (ParseException e) {}
		}
		return startTitle;
	}
	
	public static boolean isSessionExpired(){
		long currentTime = System.currentTimeMillis();
		long oldTime = AppConfig.getUpdateTime();
		long diffTime = (currentTime - oldTime) / (60 * 60 * 1000);
		return (oldTime == 0) || (diffTime >= 5);
	}
	
	public static boolean checkDriverLicense(Activity activity){
		if(1 == AppConfig.dvState){
			ToastUtils.show(activity, "驾照审核中");
		}else if(0 == AppConfig.dvState || 3 == AppConfig.dvState){
			AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
			dialog.title = activity.getString(R.string.prompt);
			dialog.message = "你还没有完成驾照验证";
			dialog.confirmText = "马上验证";
			dialog.confirmBackground = R.drawable.green_button_selector;
			dialog.confirmListener = new DrivingInitClickListener(activity);
			dialog.create().show();
		}else{
			return true;
		}
		return false;
	}
}
