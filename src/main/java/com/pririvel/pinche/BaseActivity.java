/*
 * Common base for the app's screens. It registers each one with ActivityStack, listens for screen
 * on and off, reports online and offline status as the app enters and leaves the foreground, and
 * offers keyboard, touch and loading-dialog helpers. Subclasses supply initView, which runs from
 * setContentView after the portrait lock, and initData, which runs on every onResume. onResume and
 * onStop share the static AppConfig.inForeground flag, and the account check started in onResume
 * can lead to checkAppUpdate through LoginCheckCallback.
 */
package com.pririvel.pinche;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.InstrumentedActivity;

import com.talmetec.agent.SessionTracker;
import com.easemob.chat.EMChatManager;
import com.pririvel.pinche.activitys.HomeActivity;
import com.pririvel.pinche.activitys.LoginActivity;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.utils.AlertDialogBuilder;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ChatUtil;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.LocationHolder;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.receiver.ScreenStateReceiver;

import java.util.Date;
import java.util.List;

public abstract class BaseActivity extends InstrumentedActivity {
	public Handler handler = new Handler();
	public RelativeLayout titleBar;
	public TextView titleText;
	public ImageView backButton;
	public ImageView actionButton;
	public RelativeLayout actionBar;
	private Dialog loadingDialog;
	private TextView loadingText;
	private ScreenStateReceiver screenStateReceiver = new ScreenStateReceiver();

	public final void hideKeyboard(IBinder token) {
		if (token != null) {
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// A null token means there is no window to hide the keyboard from.
			inputManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	protected static boolean isTouchOutsideEditText(View view, MotionEvent event) {
		return ((view instanceof EditText)) && (!isTouchInside(view, event));
	}

	/**
	 * Strict comparisons put a touch exactly on an edge outside. Example: a view at window
	 * location (10,20) sized 100x50 accepts x strictly between 10 and 110 and y strictly between
	 * 20 and 70.
	 */
	protected static boolean isTouchInside(View view, MotionEvent event) {
		int[] location = new int[2];
		location[0] = 0;
		location[1] = 0;
		view.getLocationInWindow(location);
		int left = location[0];
		int top = location[1];
		int right = left + view.getWidth();
		int bottom = top + view.getHeight();
		return (event.getX() > left) && (event.getX() < right) && (event.getY() > top)
				&& (event.getY() < bottom);
	}

	public final void showDefaultLoading() {
		showProgressDialog(null);
	}

	public final void showLoading(String message) {
		showProgressDialog(message);
	}

	/**
	 * Builds the dialog once and reuses it. A null title keeps the text from the previous call or
	 * the layout. It is made non-cancelable each time, so the back key does not close it.
	 */
	@SuppressLint("InflateParams")
	private void showProgressDialog(String title) {
		if (loadingDialog == null) {
			LayoutInflater inflater = getLayoutInflater();
			View view = inflater.inflate(R.layout.dialog_loading, null);
			loadingText = ((TextView) view.findViewById(R.id.content));
			loadingDialog = new Dialog(this, R.style.ProgressDialog);
			loadingDialog.setContentView(view);
			loadingDialog.setOwnerActivity(this);
		}

		if (title != null) {
			loadingText.setText(title);
		}

		loadingDialog.setCancelable(false);
		loadingDialog.setOnCancelListener(null);
		loadingDialog.show();
	}

	public final void dismissProgressDialog() {
		if ((loadingDialog == null) || (!loadingDialog.isShowing())) {
			return;
		}
		loadingDialog.dismiss();
	}

	protected abstract void initData();

	protected abstract void initView();

	/**
	 * For screens whose header holds only a title (set in initView): the back key closes them, so
	 * there is nothing more to wire.
	 */
	protected void initTitleBar() {
	}

	/**
	 * updateState 1 shows an optional prompt only when DialogUtil.isSessionExpired is true, and
	 * closing that prompt records the time. State 2 shows a prompt without a cancel listener whose
	 * dismissal finishes every activity. Any other state shows nothing.
	 */
	protected void checkAppUpdate() {
		if (1 == AppConfig.updateState) {
			if (DialogUtil.isSessionExpired()) {
				AlertDialogBuilder builder = new AlertDialogBuilder(this);
				builder.title = "更新提醒";
				builder.message = "检测到途友新版本，现在更新吗?";
				builder.cancelListener = new NoOpClickListener(this);
				builder.confirmListener = new HomeSiteClickListener(this);
				builder.dismissListener = new UpdateDismissListener(this);
				builder.create().show();
			}
		} else if (2 == AppConfig.updateState) {
			AlertDialogBuilder builder = new AlertDialogBuilder(this);
			builder.title = "更新提醒";
			builder.message = "检测到途友新版本，现在更新吗?";
			builder.confirmListener = new SiteClickListener(this);
			builder.dismissListener = new ExitOnDismissListener(this);
			builder.create().show();
		}
	}


	public long lastBackPressTime;

	/**
	 * Home and login screens need two presses within 2000 ms to exit. Example: a first press at
	 * time 0 shows the hint; a press 1.5 s later logs out of chat and finishes everything, while
	 * one 3 s later shows the hint again. Other screens just finish. Matching uses simple class
	 * names.
	 */
	@Override
	public void onBackPressed() {
		if (getClass().getSimpleName().equals(HomeActivity.class.getSimpleName())
				|| getClass().getSimpleName().equals(LoginActivity.class.getSimpleName())) {
			long currentTime = new Date().getTime();
			if (currentTime - lastBackPressTime > 2000L) {
				ToastUtils.show(this, "再按一次退出客户端");
				lastBackPressTime = currentTime;
			} else {
				ChatUtil.logoutIm();
                ActivityStack.getInstance().finishAllSafely();
			}
		} else {
			ActivityStack.getInstance().finishActivity(this);
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stays in ActivityStack until it is finished through it or destroyed.
		ActivityStack.getInstance().push(this);
		final IntentFilter f = new IntentFilter();
		f.addAction(Intent.ACTION_SCREEN_ON);
		f.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(screenStateReceiver, f);

        try {
			// A userId of 0 means the settings have not been loaded yet; a failed load is ignored.
			if (AppConfig.userId == 0) {
				AppConfig.loadFromPrefs();
			}
        } catch (Exception e) {

        }
        // An empty locatedCity starts locating; the callback then fills it with the city.
        if ("".equals(AppConfig.locatedCity)) {
			LocationHolder.requestLocation(new LocatedCityCallback(this));
        }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Covers activities that were closed without going through ActivityStack, so destroyed
		// activities do not stay listed.
		ActivityStack.activities.remove(this);
		unregisterReceiver(screenStateReceiver);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SessionTracker.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SessionTracker.onResume(this);
		EMChatManager.getInstance().activityResumed();
		initData();
		// inForeground lets the online call run once per foreground period; onStop clears it when the app
		// leaves the foreground.
		if (!AppConfig.inForeground) {
			AppConfig.inForeground = true;
			UserApi.setOnlineStatus(AppConfig.userId, 1, new OnlineCallback(this));
			if (AppConfig.userId > 0) {
				try {
					UserApi.fetchAccountInfo(AppConfig.userId, new LoginCheckCallback(this));
				} catch (Exception e) { e.printStackTrace(); }
			}
		}

	}

	/**
	 * Reports offline only when the package's own process is no longer at foreground importance,
	 * then clears inForeground so the next onResume reports online again.
	 */
	@Override
	public void onStop() {
		super.onStop();
		App app = App.getInstance();
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		boolean isAppRunning = false;
		// 获取当前包的名字
		String MY_PKG_NAME = app.getPackageName();
		List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
		if (list != null) {
			for (ActivityManager.RunningAppProcessInfo runinfo : list) {
				if (runinfo.processName.equals(MY_PKG_NAME)) {
					if (runinfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						isAppRunning = true;
					}
				}
			}
		}

		if (isAppRunning == false) {
			AppConfig.inForeground = false;
			UserApi.setOnlineStatus(AppConfig.userId, 0, new OfflineCallback(this));
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		initView();
	}

}
