/*
 * Reacts to JPush broadcasts, routing each by an integer CMD code and the current AppConfig.role.
 * A pass-through message is parsed as JSON and, when a BaseActivity with a handler is on top, may
 * show a toast or dialog, update AppConfig fields such as poolId, requestId, ivState and dvState,
 * and queue a Message with a what code on that activity's handler. An opened notification carries
 * JSON whose "content" string is itself JSON; its CMD decides which screens open or finish before
 * MainActivity is brought forward. Both paths use the static helpers below, and the dismiss
 * listeners call finishOtherActivities back.
 */
package com.pririvel.pinche.utils.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.App;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.BroadcastActivity;
import com.pririvel.pinche.activitys.InviteListActivity;
import com.pririvel.pinche.activitys.InviteSetActivity;
import com.pririvel.pinche.activitys.MainActivity;
import com.pririvel.pinche.activitys.owner.OTraceActivity;
import com.pririvel.pinche.activitys.passenger.PTraceActivity;
import com.pririvel.pinche.activitys.passenger.PWaitActivity;
import com.pririvel.pinche.utils.AlertDialogBuilder;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.using.chat.activity.ChatActivity;
import org.json.JsonValue;

/**
 * 关于极光推送
 */
public class JPushReceiver extends BroadcastReceiver {
	/* （非 Javadoc）
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// Pass-through messages are acted on only while AppConfig.inForeground is set. They are routed by
		// CMD and the current role.
		if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {/* 透传 */
			if (AppConfig.inForeground) {
				// getExtras() is expected to be non-null; the text is the raw JSON payload.
				String message = intent.getExtras().getString(JPushInterface.EXTRA_MESSAGE);
				Log.d("applog", "Custom message: " + message);

				JsonValue json = JsonValue.parse(message);
				// With no top screen or no handler the whole message is dropped, including the
				// ivState and dvState updates below, because the return comes first.
				BaseActivity activity = (BaseActivity) ActivityStack.getInstance().getTopActivity();
				if (activity == null || activity.handler == null) {
					return;
				}
				// USERID goes into msg.obj, boxed as a Long, in the branches that use it.
				int cmd = json.getOrCreate("CMD").asInt();
				long userId = json.getOrCreate("USERID").asLong();
				// One Message is obtained up front and each branch sends it at most once with its
				// own what code; CMD 17 and unknown codes never send it.
				Message msg = activity.handler.obtainMessage();
				if (19 == cmd) {
					AppConfig.ivState = 2;
				} else if (20 == cmd) {
					AppConfig.dvState = 2;
				}

				if (AppConfig.role == UserRole.Owner) {
					switch (cmd) {
					case 5:
						// Owner CMD 5 needs a nonzero poolId and non-empty CONTENT, then toasts
						// and sends what 65542.
						if (AppConfig.poolId != 0) {
							String content = json.getOrCreate("CONTENT").asString();
							if (!"".equals(content)) {
								ToastUtils.show(App.getInstance(), content);
								msg.what = 65542;
								msg.obj = userId;
								activity.handler.sendMessage(msg);
							}
						}
						break;

					case 12:
						// Skipped while OTraceActivity is on top; otherwise the dialog's dismissal
						// runs finishOtherActivities on OTraceActivity, which also resets poolId
						// to 0.
						if (AppConfig.poolId != 0 && !ActivityStack.isTopActivity(OTraceActivity.class)) {
							showDialogThenFinish(activity, R.string.no_person_grab, OTraceActivity.class);
							msg.what = 65545;
							activity.handler.sendMessage(msg);
						}
						break;

					case 16:
						if (AppConfig.poolId != 0 && !ActivityStack.isTopActivity(OTraceActivity.class)) {
							showDialogThenFinish(activity, R.string.trace_over_o, OTraceActivity.class);
							msg.what = 65552;
							activity.handler.sendMessage(msg);
						}
						break;

					case 29:
						// Applies only with no current pool (poolId zero or negative); it vibrates
						// only when CONTENT is non-empty.
						if (AppConfig.poolId <= 0) {
							String content = json.getOrCreate("CONTENT").asString();
							if (!"".equals(content)) {
								DialogUtil.vibrate();
								AlertDialogBuilder builder = new AlertDialogBuilder(activity);
								builder.title = DialogUtil.getAppString(R.string.remind);
								builder.message = content;
								builder.confirmText = DialogUtil.getAppString(R.string.ensure);
								builder.confirmBackground = R.drawable.dialog_confirm_bg;
								builder.confirmListener = new ConfirmClickListener(this);
								builder.create().show();
								msg.what = 65540;
								msg.obj = userId;
								activity.handler.sendMessage(msg);
							}
						}
						break;

					default:
						break;
					}
				} else if (AppConfig.role == UserRole.Passenger) {
					switch (cmd) {
					case 1:
						if (userId == AppConfig.userId) {
							String content = json.getOrCreate("CONTENT").asString();
							if (!"".equals(content)) {
								AlertDialogBuilder builder = new AlertDialogBuilder(activity);
								builder.title = DialogUtil.getAppString(R.string.remind);
								builder.message = content + "\n拼车费用稍后将退回您的账户";
								builder.confirmText = DialogUtil.getAppString(R.string.ensure);
								builder.confirmBackground = R.drawable.dialog_confirm_bg_alt;
								builder.confirmListener = new PayNoticeClickListener(this);
								builder.dismissListener = new TraceFinishDismissListener(this);
								builder.create().show();
								msg.what = 65538;
								msg.obj = userId;
								activity.handler.sendMessage(msg);
							}
						}
						break;

					case 15:
						if (AppConfig.poolId != 0 && !ActivityStack.isTopActivity(PTraceActivity.class)) {
							showDialogThenFinish(activity, R.string.trace_over_p, PTraceActivity.class);
							msg.what = 65552;
							activity.handler.sendMessage(msg);
						}
						break;

					case 17:
						if (AppConfig.poolId <= 0) {
							// Vibration comes before the CONTENT check, so an empty CONTENT still
							// vibrates but shows no dialog.
							DialogUtil.vibrate();
							String content = json.getOrCreate("CONTENT").asString();
							if (!"".equals(content)) {
								AlertDialogBuilder builder = new AlertDialogBuilder(activity);
								builder.title = DialogUtil.getAppString(R.string.remind);
								builder.message = content;
								builder.confirmText = DialogUtil.getAppString(R.string.ensure);
								builder.confirmBackground = R.drawable.dialog_confirm_bg;
								builder.confirmListener = new AlertClickListener(this);
								builder.create().show();
							}
						}
						break;

					case 28:
						if (AppConfig.poolId <= 0) {
							// Adopts POOLID, clears requestId, sends what 65543, then starts
							// PTraceActivity from the current screen.
							DialogUtil.vibrate();
							msg.what = 65543;
							AppConfig.setPoolId(json.getOrCreate("POOLID").asLong());
							AppConfig.requestId = 0;
							activity.handler.sendMessage(msg);
							Intent traceIntent = new Intent(activity, PTraceActivity.class);
							activity.startActivity(traceIntent);
						}
						break;

					case 30:
						// CMD 30 has no poolId guard: it clears requestId and closes the invite
						// and wait screens before sending what 65553.
						ToastUtils.show(App.getInstance(), "很遗憾，没有车主接单");
						AppConfig.requestId = 0;
						ActivityStack.getInstance().finishActivitiesOf(InviteListActivity.class);
						ActivityStack.getInstance().finishActivitiesOf(InviteSetActivity.class);
						ActivityStack.getInstance().finishActivitiesOf(PWaitActivity.class);
						msg.what = 65553;
						activity.handler.sendMessage(msg);
						break;

					default:
						break;
					}
				}
			}
		}

		else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
		}

		else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			// Opened notifications skip the foreground check; the "content" value here is a
			// second, escaped JSON document that carries CMD.
			String message = intent.getExtras().getString(JPushInterface.EXTRA_EXTRA);
			JsonValue json = JsonValue.parse(message);
			String content = json.getOrCreate("content").asString();
			Log.d("applog", "content: " + content);
			// 去掉内容中转义的引号后再解析
			json = JsonValue.parse(content.replace("\\\"", "\""));
			int cmd = json.getOrCreate("CMD").asInt();

			// Without a BaseActivity with a handler on top, the app is only brought to
			// MainActivity and the CMD is ignored.
			BaseActivity activity = (BaseActivity) ActivityStack.getInstance().getTopActivity();
			if (activity == null || activity.handler == null) {
				launchMainActivity();
				return;
			}

			// Only owner cases 3 and 5 break and so reach the launchMainActivity call after the
			// switch; every other case returns, launching on its own or not at all.
			if (AppConfig.role == UserRole.Owner) {
				switch (cmd) {
				case 3:
					break;

				case 5:
					long userId = json.getOrCreate("USERID").asLong();
					// App.chatMember may be null. In that case no chat is closed.
					if (App.chatMember != null && userId == App.chatMember.userID) {
						ActivityStack.getInstance().finishActivitiesOf(ChatActivity.class);
					}
					break;

				case 6:
					// Opens BroadcastActivity unless it is already the top screen, then brings
					// MainActivity forward; cases 19, 20 and 23 to 27 do the same.
					openOrReturnTo(activity, BroadcastActivity.class);
					return;

				case 12:
				// 12 and 16 share one body: with a pool set, its screens close and poolId resets
				// to 0; MainActivity launches either way.
				case 16:
					if (0 != AppConfig.poolId) {
						finishOtherActivities(OTraceActivity.class);
					}
					launchMainActivity();
					return;

				case 19:
					openOrReturnTo(activity, BroadcastActivity.class);
					return;

				case 20:
					openOrReturnTo(activity, BroadcastActivity.class);
					return;

				case 23:
					openOrReturnTo(activity, BroadcastActivity.class);
					return;

				case 24:
					openOrReturnTo(activity, BroadcastActivity.class);
					return;

				case 25:
					openOrReturnTo(activity, BroadcastActivity.class);
					return;

				case 26:
					openOrReturnTo(activity, BroadcastActivity.class);
					return;

				case 27:
					openOrReturnTo(activity, BroadcastActivity.class);
					return;

				case 29:
					if (0 >= AppConfig.poolId) {
						openOrReturnTo(activity, InviteListActivity.class);
					}
					return;

				default:
					// Unknown owner codes return before the launch below, leaving the screens as
					// they are.
					return;
				}
				launchMainActivity();
			} else if (AppConfig.role == UserRole.Passenger) {
				// No call follows this switch: each case launches MainActivity itself, directly or
				// through openOrReturnTo, while unknown codes and case 17 with a pool set do
				// nothing.
				switch (cmd) {
				// Cases 1, 15 and 30 share these steps: close trace screens and reset poolId only
				// when a pool is set, then launch MainActivity.
				case 1:
					if (0 != AppConfig.poolId) {
						finishOtherActivities(PTraceActivity.class);
					}
					launchMainActivity();
					break;

				case 8:
					openOrReturnTo(activity, BroadcastActivity.class);
					break;

				case 9:
					openOrReturnTo(activity, BroadcastActivity.class);
					break;

				case 15:
					if (0 != AppConfig.poolId) {
						finishOtherActivities(PTraceActivity.class);
					}
					launchMainActivity();
					break;

				case 17:
					if (0 >= AppConfig.poolId) {
						openOrReturnTo(activity, InviteListActivity.class);
					}
					break;

				case 19:
					openOrReturnTo(activity, BroadcastActivity.class);
					break;

				case 21:
					openOrReturnTo(activity, BroadcastActivity.class);
					break;

				case 22:
					openOrReturnTo(activity, BroadcastActivity.class);
					break;

				case 24:
					openOrReturnTo(activity, BroadcastActivity.class);
					break;

				case 28:
					// POOLID is adopted only when poolId is exactly 0; the invite and wait screens
					// close in every case before PTraceActivity is shown.
					if (AppConfig.poolId == 0) {
						AppConfig.setPoolId(json.getOrCreate("POOLID").asLong());
						AppConfig.requestId = 0;
					}
					ActivityStack.getInstance().finishActivitiesOf(InviteListActivity.class);
					ActivityStack.getInstance().finishActivitiesOf(InviteSetActivity.class);
					ActivityStack.getInstance().finishActivitiesOf(PWaitActivity.class);
					openOrReturnTo(activity, PTraceActivity.class);
					break;

				case 30:
					if (0 != AppConfig.poolId) {
						finishOtherActivities(PTraceActivity.class);
					}
					launchMainActivity();
					break;

				default:
					break;
				}
			}
		}
	}

	/**
	 * Builds the reminder dialog from a string resource; its dismiss listener hands targetClass to
	 * finishOtherActivities, which resets poolId and finishes that screen with the invite and chat
	 * screens.
	 */
	private void showDialogThenFinish(Activity activity, int messageResId, Class targetClass) {
		AlertDialogBuilder builder = new AlertDialogBuilder(activity);
		builder.title = DialogUtil.getAppString(R.string.remind);
		builder.message = DialogUtil.getAppString(messageResId);
		builder.confirmText = DialogUtil.getAppString(R.string.ensure);
		builder.confirmBackground = R.drawable.dialog_confirm_bg;
		builder.confirmListener = new TripEndClickListener(this);
		builder.dismissListener = new ActivityFinishDismissListener(this, targetClass);
		builder.create().show();
	}

	/**
	 * Compares simple class names, so packages are ignored. Example: top BroadcastActivity with
	 * target BroadcastActivity launches only MainActivity; any other top screen starts the target
	 * first, then MainActivity.
	 */
	private static void openOrReturnTo(Activity activity, Class targetClass) {
		String activityName = activity.getClass().getSimpleName();
		if (activityName.equals(targetClass.getSimpleName())) {
			launchMainActivity();
		} else {
			activity.startActivity(new Intent(activity, targetClass));
			launchMainActivity();
		}
	}

	private static void launchMainActivity() {
		// 创建回到app应用的intent
		Intent intent = new Intent(Intent.ACTION_MAIN);
		// MAIN plus LAUNCHER matches a home-screen launch; NEW_TASK is needed because the
		// application context, not an Activity, starts it.
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setClass(App.getContext(), MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		App.getInstance().startActivity(intent);
	}

	/**
	 * Package-private so the dismiss listeners can call it; poolId is zeroed first, then each
	 * listed screen class is finished through ActivityStack.
	 */
	static void finishOtherActivities(Class targetClass) {
		AppConfig.setPoolId(0); // 重置拼车id
		ActivityStack.getInstance().finishActivitiesOf(InviteListActivity.class);
		ActivityStack.getInstance().finishActivitiesOf(InviteSetActivity.class);
		ActivityStack.getInstance().finishActivitiesOf(ChatActivity.class);
		ActivityStack.getInstance().finishActivitiesOf(targetClass);
	}

}
