/*
 * Shows another user's profile, fetched by the "userID" intent extra, and lets the viewer chat
 * with that user, add them as a contact, or delete or blacklist them from a popup menu. The fetch
 * callback fills the text views, the photo views and the isContact flag. The add, delete and
 * blacklist callbacks change isContact together with the add button and its divider. togglePopup
 * reads isContact to decide whether the menu's delete item is shown. The views used from onCreate
 * onward are bound in initViews, and applyTheme colours the root, the photo panel and the buttons.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.LegacyActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.ContactApi;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.utils.ButtonStyle;
import com.pririvel.pinche.utils.DensityUtil;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.using.chat.activity.ChatActivity;
import com.pririvel.pinche.utils.AppConfig;

public class OtherInfoActivity extends LegacyActivity {
	View divider;
	private LinearLayout photoLayout;
	LinearLayout photoMoreLayout;
	RelativeLayout contactLayout;
	RelativeLayout remarkLayout;
	/**
	 * Set only by a successful profile fetch, so until then it is null and the chat intent carries
	 * a null mobile.
	 */
	String mobile;
	/**
	 * True when the viewed user is already a contact. It is set from the fetched profile and by
	 * the add, delete and blacklist callbacks, and read each time the popup is shown to decide
	 * whether the delete item is visible.
	 */
	boolean isContact;
	Button addContactButton;
	private Button chatButton;
	PopupWindow popupWindow;
	RelativeLayout rootLayout;
	/**
	 * Filled from photoViewIds in initViews and indexed by photo position in the fetch loop.
	 */
	ImageView[] photoViews = new ImageView[6];
	TextView nameView;
	TextView startView, endView;
	TextView genderView;
	TextView remarkView;

	private int[] photoViewIds = new int[] { R.id.photo1_view,
			R.id.photo2_view, R.id.photo3_view, R.id.photo4_view,
			R.id.photo5_view, R.id.photo6_view };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_other_info);
		super.onCreate(savedInstanceState);
		// 0 is the default when the caller passed no "userID" extra; deleteContact and
		// addToBlacklist repeat this lookup instead of keeping it in a field.
		long userID = getIntent().getLongExtra("userID", 0L);
		final String name = getIntent().getStringExtra("userName");
		// Code 1 is the only result handled; on any other code every view keeps the state it was
		// inflated with.
		UserApi.getUserInfo(userID, (code, info) -> {
			if (1 == code.intValue()) {
				mobile = info.mobile;
				nameView.setText(info.nickName);
				// Gender 1 picks the first label and any other value picks the second.
				genderView.setText(info.gender == 1 ? "\u7537" : "\u5973");
				startView.setText(info.start);
				endView.setText(info.end);
				remarkView.setText(info.remark);
				// Only an exactly empty remark hides the row; a null remark leaves it visible
				// because "".equals(null) is false.
				if ("".equals(info.remark)) {
					remarkLayout.setVisibility(View.GONE);
				}
				isContact = info.isContact;
				// The add button and its divider show only for non-contacts, so a contact cannot
				// be added again from this screen.
				divider.setVisibility(info.isContact ? View.GONE : View.VISIBLE);
				addContactButton.setVisibility(info.isContact ? View.GONE : View.VISIBLE);
				// The contact row appears only when contactFlag is 1.
				contactLayout.setVisibility(1 == info.contactFlag ? View.VISIBLE : View.GONE);
				((TextView) findViewById(R.integer.other_contact_text)).setText(info.contactName + " " + info.contactDetail);
				// Photo URLs arrive as one comma-separated string; for example "a,b,c,d" splits
				// into four entries and makes photo views 0 to 3 visible.
				String[] urls = info.photoUrls.split(",");
				int length = urls.length;
				for (int i = 0; i < length; i++) {
					DialogUtil.imageLoader.displayImage(urls[i], photoViews[i]);
					photoViews[i].setVisibility(View.VISIBLE);
					// This copy of i gives each click lambda a fixed index, and the image screen
					// receives that index along with the full comma-separated string.
					final int position = i;
					photoViews[i].setOnClickListener(v -> {
						Intent intent = new Intent(OtherInfoActivity.this,
								ImageActivity.class);
						intent.putExtra("position", position);
						intent.putExtra("urls", info.photoUrls);
						startActivity(intent);
					});
					// 超过三张图片时显示第二行
					if (i > 2) {
						photoMoreLayout.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		// mobile is read at click time, not when the listener is registered, so the number is
		// present only if the profile fetch has already succeeded.
		chatButton.setOnClickListener(v -> {
			Intent intent = new Intent(OtherInfoActivity.this,
					ChatActivity.class);
			intent.putExtra("userName", name);
			intent.putExtra("userMobile", mobile);
			intent.putExtra("userId", userID);
			startActivity(intent);
		});
		// On success it hides the add button and divider and sets isContact, so the next popup
		// shows the delete item.
		addContactButton.setOnClickListener(v -> ContactApi.addContact(userID, code -> {
			if (1 == code.intValue()) {
				divider.setVisibility(View.GONE);
				addContactButton.setVisibility(View.GONE);
				isContact = true;
				ToastUtils.show(OtherInfoActivity.this, "\u5df2\u7ecf\u52a0\u5165\u8054\u7cfb\u4eba");
			}
		}));
		moreLayout.setOnClickListener(v -> togglePopup());
	}

	// 弹出或收起右上角菜单，删除联系人一项只在已是联系人时显示
	private void togglePopup() {
		// The popup is built on the first call and then kept. Later calls either dismiss it or
		// refresh the delete item and show it again, so the click listeners are attached only
		// once.
		if (popupWindow == null) {
			View view = getLayoutInflater().inflate(R.layout.item_search, null);
			popupWindow = new PopupWindow(view, DensityUtil.dipToPx(100.0F),
					ViewGroup.LayoutParams.WRAP_CONTENT);
			TextView deleteView = (TextView) view.findViewById(R.integer.other_menu_delete);
			TextView blacklistView = (TextView) view.findViewById(R.integer.other_menu_blacklist);
			deleteView.setVisibility(isContact ? View.VISIBLE : View.GONE);
			// Both handlers receive the delete view so that either can hide it once the user is no
			// longer a contact.
			deleteView.setOnClickListener(v -> deleteContact(deleteView));
			blacklistView.setOnClickListener(v -> addToBlacklist(deleteView));
			// The popup is anchored at the top right of rootLayout, 6 dp from the right edge and
			// 75 dp from the top, with both offsets converted to pixels.
			popupWindow.showAtLocation(rootLayout, Gravity.TOP | Gravity.RIGHT,
					DensityUtil.dipToPx(6.0F), DensityUtil.dipToPx(75.0F));
		} else if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			((TextView) popupWindow.getContentView().findViewById(R.integer.other_menu_delete))
					.setVisibility(isContact ? View.VISIBLE : View.GONE);
			popupWindow.showAtLocation(rootLayout, Gravity.TOP | Gravity.RIGHT,
					DensityUtil.dipToPx(6.0F), DensityUtil.dipToPx(75.0F));
		}
	}

	/**
	 * Closes the menu first, then asks the server to remove the viewed user from
	 * AppConfig.userId's contacts. On code 1 it restores the add button and divider, hides the
	 * delete item and sets RESULT_OK for the activity that started this one.
	 */
	private void deleteContact(TextView deleteView) {
		dismissPopup();
		long userID = getIntent().getLongExtra("userID", 0L);
		ContactApi.deleteContact(AppConfig.userId, userID, code -> {
			if (1 == code.intValue()) {
				ToastUtils.show(OtherInfoActivity.this, "\u5df2\u7ecf\u5220\u9664\u6b64\u8054\u7cfb\u4eba");
				isContact = false;
				divider.setVisibility(View.VISIBLE);
				addContactButton.setVisibility(View.VISIBLE);
				deleteView.setVisibility(View.GONE);
				setResult(RESULT_OK);
			}
		});
	}

	/**
	 * Unlike deleteContact, the state reset here runs whatever the result code is; only the toast
	 * depends on code 1.
	 */
	private void addToBlacklist(TextView deleteView) {
		dismissPopup();
		ContactApi.addToBlacklist(getIntent().getLongExtra("userID", 0L), code -> {
			if (1 == code.intValue()) {
				ToastUtils.show(OtherInfoActivity.this, "\u5df2\u7ecf\u52a0\u5165\u9ed1\u540d\u5355");
			}
			isContact = false;
			divider.setVisibility(View.VISIBLE);
			addContactButton.setVisibility(View.VISIBLE);
			deleteView.setVisibility(View.GONE);
			setResult(RESULT_OK);
		});
	}

	/**
	 * Does nothing when the popup was never built or is already hidden; it runs before each menu
	 * action and in onStop.
	 */
	final void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onStop() {
		// Closing the popup here keeps it from staying over rootLayout once the activity is no
		// longer visible.
		dismissPopup();
		super.onStop();
	}

	@Override
	protected final void initViews() {
		titleView = (TextView) findViewById(R.id.left_text);
		rootLayout = (RelativeLayout) findViewById(R.id.other_info_root);
		titleView.setText(R.string.user_info);
		photoLayout = (LinearLayout) findViewById(R.id.photo_layout);
		photoMoreLayout = (LinearLayout) findViewById(R.id.more_photo_layout);
		contactLayout = (RelativeLayout) findViewById(R.id.contact_layout);
		nameView = (TextView) findViewById(R.id.name_view);
		startView = (TextView) findViewById(R.id.start_view);
		endView = (TextView) findViewById(R.id.end_view);
		genderView = (TextView) findViewById(R.id.gender_view);
		remarkView = (TextView) findViewById(R.id.remark_view);
		remarkLayout = (RelativeLayout) findViewById(R.id.remark_layout);
		divider = (View) findViewById(R.id.divider_1);
		chatButton = (Button) findViewById(R.id.chat_button);
		addContactButton = (Button) findViewById(R.id.blacklist_button);
		moreLayout = (RelativeLayout) findViewById(R.id.more_pic_layout);
		moreIcon = (ImageView) findViewById(R.id.right_pic);
		moreIcon.setImageResource(R.drawable.btn_jianjt);
		moreIcon.setVisibility(View.VISIBLE);
		// photoViews[i] takes the view with id photoViewIds[i], so the array order matches the
		// photo order in the layout.
		for (int i = 0; i < 6; ++i) {
			photoViews[i] = (ImageView) findViewById(photoViewIds[i]);
		}
	}

	@Override
	protected final void applyTheme() {
		rootLayout.setBackgroundResource(ThemeManager.getInstance().getMainBackground());
		moreLayout.setBackgroundResource(ThemeManager.getInstance().getButtonBackground());
		photoLayout.setBackgroundResource(ThemeManager.getInstance().getMainBackground());
		ThemeManager.getInstance().applyButtonStyle(chatButton, ButtonStyle.Kind.Custom);
		ThemeManager.getInstance().applyButtonStyle(addContactButton, ButtonStyle.Kind.Custom);
	}
}
