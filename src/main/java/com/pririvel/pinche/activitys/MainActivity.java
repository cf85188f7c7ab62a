/*
 * Entry screen with no view logic of its own: onResume sends a user with no id to login, and
 * checkAppUpdate decides from AppConfig.updateState and the session state whether to show an
 * update prompt or go straight on through DialogUtil.navigateByRole, finishing this screen
 * whenever it goes straight on.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Bundle;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.AlertDialogBuilder;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DialogUtil;

/**
 * 主窗体
 */
public class MainActivity extends BaseActivity {

	@Override
	protected final void initView() {
	}
	
	@Override
	protected final void initData() {
		
	}

	@Override
	protected final void checkAppUpdate() {

		// State 1: with a session that has not expired the screen moves on at once; otherwise a
		// prompt with cancel, update and dismiss listeners is shown.
		if (1 == AppConfig.updateState) {

			if (!DialogUtil.isSessionExpired()) {
				DialogUtil.navigateByRole(this);
				ActivityStack.getInstance().finishActivity(this);
			} else {
				AlertDialogBuilder builder = new AlertDialogBuilder(this);
				builder.title = "更新提醒";
				builder.message = "检测到青禾出行新版本，现在更新吗?";
				builder.cancelListener = new MainSwitchClickListener(this);
				builder.confirmListener = new MainAppUrlClickListener(this);
				builder.dismissListener = new MainDismissListener(this);
				builder.create().show();
			}
		} else if (2 == AppConfig.updateState) {
			AlertDialogBuilder builder = new AlertDialogBuilder(this);
			builder.title = "更新提醒";
			builder.message = "检测到青禾出行新版本，现在更新吗?";
			builder.confirmListener = new MainAppUrlClickListener(this);
			builder.dismissListener = new MainCleanupDismissListener(this);

			builder.create().show();
		} else {
			DialogUtil.navigateByRole(this);
			ActivityStack.getInstance().finishActivity(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With userId 0 the login screen opens and this screen closes.
		if (0 == AppConfig.userId) {
			startActivity(new Intent(this, LoginActivity.class));
			ActivityStack.getInstance().finishActivity(this);
		}
	}
}
