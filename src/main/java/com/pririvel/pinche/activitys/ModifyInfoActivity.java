/*
 * Lets the signed-in user edit their profile: name, gender, signature, home and work places, and
 * up to six photos whose first slot is the avatar. onCreate seeds the ProfileInfo from AppConfig,
 * fetches the server copy to fill the photo grid, and wires each row to a dialog or a child
 * activity. onActivityResult applies what those return. Every accepted change ends in saveProfile,
 * which sends the photo URLs and the profile and copies the profile back into AppConfig on
 * success. photoUrls and photoViews share indexes, and removePhoto keeps the filled slots packed
 * at the front.
 */
package com.pririvel.pinche.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.LegacyActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.api.ProfileApi;
import com.pririvel.pinche.api.FileUploader;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.model.PlaceInfo;
import com.pririvel.pinche.param.ProfileInfo;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.AppUtils;
import com.pririvel.pinche.utils.HintDialog;
import com.pririvel.pinche.utils.ImageFileUtils;
import com.pririvel.pinche.utils.PhotoDialogListener;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.style.ProfileType;

import java.io.File;
import java.io.IOException;

public class ModifyInfoActivity extends LegacyActivity {


	/* ------var------- */
	TextView nameText;
	TextView genderText;
	TextView introText;
	private TextView homeText;
	private TextView workText;
	LinearLayout morePhotosLayout;
	ProfileInfo profile = new ProfileInfo();
	/**
	 * Six grid slots, filled in initViews from photoIds in the same order; index 0 is the avatar
	 * slot.
	 */
	ImageView[] photoViews = new ImageView[6];
	private int[] photoIds = { R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5,
			R.id.imageView6, };
	int currentPhotoIndex = 0; // 当前操作的照片位置
	/**
	 * Uploaded photo URL per slot, null where the slot is empty; saveProfile skips nulls when
	 * joining them.
	 */
	String[] photoUrls = new String[6];

	/**
	 * Reads view fields that initViews assigns, so they must be set by the time super.onCreate
	 * returns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.modifyinfoactivity);
		super.onCreate(savedInstanceState);
		// profile is the working copy that saveProfile sends; AppConfig is updated from it only
		// after the server accepts.
		profile.name = AppConfig.name;
		profile.gender = AppConfig.sex;
		profile.home = PlaceInfo.of(AppConfig.homeAddress);
		profile.work = PlaceInfo.of(AppConfig.workAddress);
		profile.signature = AppConfig.signature;
		nameText.setText(AppConfig.name);

		// Gender 1 shows as male and any other value as female; the gender dialog writes 1 or 0
		// back.
		genderText.setText(AppConfig.sex == 1 ? "男" : "女");
		if (AppConfig.homeAddress != null) {
			homeText.setText(AppConfig.homeAddress.name);
		}
		if (AppConfig.workAddress != null) {
			workText.setText(AppConfig.workAddress.name);
		}
		if (AppConfig.signature == null) {
			AppConfig.signature = "";
		}
		introText.setText(AppConfig.signature);
		// 更新photos
		UserApi.getUserInfo(AppConfig.userId, (code, user) -> {
			if (1 == code.intValue()) {
				AppConfig.hasAvatar = user.hasAvatar;
				AppConfig.signature = user.signature;
				profile.signature = user.signature;
				if (AppConfig.signature == null) {
					AppConfig.signature = "";
					profile.signature = "";
				}
				introText.setText(AppConfig.signature);
				try {
					AppConfig.saveToPrefs();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Each listed URL goes into the slot with the same index, and the slot after the
				// last one is made visible as the place to add the next photo. With two URLs,
				// slots 0 and 1 show images, slot 2 appears empty, and the extra row stays hidden
				// until a third photo exists.
				String[] photos = user.photos.split(",");
				if (photos != null && (photos.length != 1 || !"".equals(photos[0]))) {
					int length = photos.length;
					for (int i = 0; i < length; i++) {
						photoUrls[i] = photos[i];
						DialogUtil.imageLoader.displayImage(photos[i], photoViews[i]);
						photoViews[i].setVisibility(View.VISIBLE);
						if (i + 1 >= 3) {
							morePhotosLayout.setVisibility(View.VISIBLE);
						}
						// The length < 6 check keeps i + 1 inside the six-slot array when every
						// slot is full.
						if (i + 1 <= length && length < 6) {
							photoViews[i + 1].setVisibility(View.VISIBLE);
						}
					}
				} else {
					// When no URL is listed only the first slot shows, so the avatar is added
					// first.
					photoViews[0].setVisibility(View.VISIBLE);
				}
			}
		});
		for (int i = 0; i < 6; i++) {
			// j is a final copy of i because the listener runs later; it records which slot the
			// picker result or removePhoto will act on.
			final int j = i;
			photoViews[j].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					currentPhotoIndex = j;
					ImageView imageView = (ImageView) v;
					// 第一张以外已有照片时菜单带删除项
					new AlertDialog.Builder(ModifyInfoActivity.this)
							.setItems(imageView.getDrawable() != null && j != 0 ? ImageFileUtils.deleteChoices
									: ImageFileUtils.photoChoices, new PhotoDialogListener(ModifyInfoActivity.this, true, ModifyInfoActivity.this::removePhoto))
							.show();
				}

			});
		}
		// Request code 1011 marks the work place and 1010 the home place; the current coordinates
		// and name are passed so the picker can start from them.
		workRow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ModifyInfoActivity.this, AddrSelectActivity.class);
				intent.putExtra("code", 1011);
				if (profile.work != null) {
					intent.putExtra("lat", profile.work.latitude);
					intent.putExtra("lng", profile.work.longitude);
					intent.putExtra("address", profile.work.name);
				}
				startActivityForResult(intent, 1011);
			}
		});
		homeRow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ModifyInfoActivity.this, AddrSelectActivity.class);
				intent.putExtra("code", 1010);
				if (profile.home != null) {
					intent.putExtra("lat", profile.home.latitude);
					intent.putExtra("lng", profile.home.longitude);
					intent.putExtra("address", profile.home.name);
				}
				startActivityForResult(intent, 1010);
			}
		});
		genderText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String[] items = { "男", "女" };
				new AlertDialog.Builder(ModifyInfoActivity.this).setItems(items, (dialog, which) -> {
					switch (which) {
					case 0:
						profile.gender = 1;
						genderText.setText("男");
						break;
					case 1:
						profile.gender = 0;
						genderText.setText("女");
						break;
					default:
						break;
					}
					// saveProfile runs after any pick, including an index the switch does not
					// handle.
					saveProfile();
				}).show();
			}
		});
		introText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String[] items = { "", "", "", "" };
				new AlertDialog.Builder(ModifyInfoActivity.this).setItems(items, (dialog, which) -> {
					switch (which) {
					case 0:
						profile.signature = "";
						introText.setText("");
						break;
					case 1:
						profile.signature = "";
						introText.setText("");
						break;
					case 2:
						profile.signature = "";
						introText.setText("");
						break;
					case 3:
						profile.signature = "";
						introText.setText("");
						break;
					default:
						break;
					}
					saveProfile();
				}).show();
			}
		});
		nameText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// FillInActivity gets the current name as "sdata" and returns the new one under
				// "data" with result code 1, handled as request 1028.
				Intent intent = new Intent(ModifyInfoActivity.this, FillInActivity.class);
				intent.putExtra("sdata", nameText.getText().toString());
				startActivityForResult(intent, 1028);
			}
		});
		// Opens HintActivity on top while AppUtils.isInfoComplete is false; onBackPressed also
		// blocks leaving until it turns true.
		if (!AppUtils.isInfoComplete()) {
			Intent intent = new Intent(this, HintActivity.class);
			startActivity(intent);
		}

	}

	/**
	 * Requests 1010, 1011 and 1028 come back with the custom result code 1. Any other RESULT_OK is
	 * treated as a photo picker result for the slot in currentPhotoIndex.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1010 && resultCode == 1) {
			PlaceInfo place = new PlaceInfo();
			place.name = data.getStringExtra("name");
			// Missing coordinates default to 0.0.
			place.latitude = data.getDoubleExtra("lat", 0.0D);
			place.longitude = data.getDoubleExtra("lng", 0.0D);
			homeText.setText(place.name);
			profile.home = place;
			saveProfile();
		} else if (requestCode == 1011 && resultCode == 1) {
			PlaceInfo place = new PlaceInfo();
			place.name = data.getStringExtra("name");
			place.latitude = data.getDoubleExtra("lat", 0.0D);
			place.longitude = data.getDoubleExtra("lng", 0.0D);
			workText.setText(place.name);
			profile.work = place;
			saveProfile();
		} else if (requestCode == 1028 && resultCode == 1) {
			String name = data.getStringExtra("data");
			profile.name = name;
			nameText.setText(name);
			saveProfile();
		} else if (resultCode == RESULT_OK) {
			// The picker may return no Intent, so one is created to carry the slot position to
			// ImageFileUtils.onPickerResult.
			if (data == null)
				data = new Intent();
			data.putExtra("position", currentPhotoIndex);
			ImageFileUtils.onPickerResult(this, requestCode, data, ProfileType.Avatar, () -> {
				// position is copied so the upload callback still targets this slot if another
				// slot is tapped before the upload returns.
				int position = currentPhotoIndex;
				// Reveals the next slot as an add slot, and reveals the extra row once the third
				// slot (index 2) or a later one is filled, matching the layout built in onCreate.
				if (currentPhotoIndex + 1 < 6) {
					photoViews[currentPhotoIndex + 1].setVisibility(View.VISIBLE);
				}
				if (currentPhotoIndex + 1 >= 3) {
					morePhotosLayout.setVisibility(View.VISIBLE);
				}
				ImageFileUtils.showImage(photoViews[position], ImageFileUtils.tempPath);
				// Slot 0 uploads with type 1 and every other slot with type 5; for example,
				// replacing slot 3 sends type 5.
				int uploadType = position == 0 ? 1 : 5;
				try {
					// 第一张照片即头像，清掉旧头像缓存
					if (position == 0) {
						// Removing the cached avatar image makes later loads of
						// ApiRequests.photoUrl fetch the new one, and RESULT_OK tells the caller
						// the avatar changed.
						DialogUtil.imageLoader.getDiskCache().remove(ApiRequests.photoUrl(AppConfig.userId));
						setResult(RESULT_OK);
					}
					// photoUrls[position] is set only when a URL comes back, so the following
					// saveProfile includes it; UI work in the callback is posted with
					// runOnUiThread.
					FileUploader.uploadFile(AppConfig.userId, uploadType, new File(ImageFileUtils.tempPath), url -> {
						if (url != null) {
							photoUrls[position] = url;
							runOnUiThread(this::saveProfile);
							if (position == 0) {
								AppConfig.hasAvatar = true;
							}
						} else {
							// 上传失败：格子恢复为已保存的照片（没有则空着），并提示
							runOnUiThread(() -> {
								DialogUtil.imageLoader.displayImage(photoUrls[position], photoViews[position]);
								ToastUtils.show(this, "照片上传失败，请重试");
							});
						}
					});
				} catch (IOException e) {
				}
			});
		}

	}

	/**
	 * Clears the current slot and shifts every later photo one slot left, so filled slots stay
	 * contiguous from 0. Example: with URLs a, b, c in slots 0–2, removing slot 0 moves b and c
	 * into slots 0 and 1 and clears slot 2. The loop stops with i = 3, which hides the extra row
	 * and makes slot 3 invisible, leaving slot 2 as the empty add slot.
	 */
	public final void removePhoto() {
		photoUrls[currentPhotoIndex] = null;
		int i = currentPhotoIndex;
		for (; i < 6; i++) {
			// Checking i == 5 first keeps i + 1 in range; the shift stops at the first empty slot
			// that follows.
			if (i == 5 || photoUrls[i + 1] == null) {
				photoUrls[i] = null;
				photoViews[i].setImageDrawable(null);
				// i moves past the newly emptied slot so the code below hides the slot after it.
				i++;
				break;
			} else {
				photoUrls[i] = photoUrls[i + 1];
				photoViews[i].setImageDrawable(photoViews[i + 1].getDrawable());
			}
		}
		if (i < 4) {
			morePhotosLayout.setVisibility(View.GONE);
		}
		if (i < 6) {
			photoViews[i].setVisibility(View.INVISIBLE);
		}
		saveProfile();
	}

	/**
	 * Joins the non-null URLs with commas in slot order and sends them with profile; for example,
	 * a, null, c gives "a,c".
	 */
	final void saveProfile() {
		String photos = "";
		for (String s : photoUrls) {
			if (s != null) {
				photos = photos.isEmpty() ? s : photos + "," + s;
			}
		}
		ProfileApi.updateProfile(photos, profile, code -> {
			dismissLoading();
			if (code.intValue() == 1) {
				// AppConfig is copied from profile only on code 1; on failure it keeps the last
				// accepted values while the screen still shows the edits.
				AppConfig.infoChanged = true;
				AppConfig.name = profile.name;
				AppConfig.sex = profile.gender;
				AppConfig.homeAddress = profile.home.toPoint();
				AppConfig.workAddress = profile.work.toPoint();
				AppConfig.signature = profile.signature;
				try {
					AppConfig.saveToPrefs();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Leaving is refused until the profile is complete; the hint also asks for a signature when
	 * profile.signature is empty.
	 */
	@Override
	public void onBackPressed() {
		if (!AppUtils.isInfoComplete()) {
			if ("".equals(profile.signature)) {
				HintDialog.show(this, "资料还不完整：请上传头像（第一张照片），再选一句个性签名");
			} else {
				HintDialog.show(this, "资料还不完整：请上传头像（第一张照片）");
			}
		} else {
			super.onBackPressed();
		}
	}

	/* ------view------- */

	private RelativeLayout rootLayout;
	private LinearLayout workRow;
	private LinearLayout homeRow;

	/**
	 * Besides finding views, reads optional extras. A "location" of home or work, together with
	 * "address", "lat" and "lng", overwrites the matching AppConfig address and profile place.
	 */
	@Override
	protected final void initViews() {
		nameText = (TextView) findViewById(R.id.nicknameText);
		homeText = (TextView) findViewById(R.id.homeText);
		workText = (TextView) findViewById(R.id.workText);

		leftIcon = (ImageView) findViewById(R.id.leftIcon);
		titleText = (TextView) findViewById(R.id.titleText);
		titleIcon = (ImageView) findViewById(R.id.titleIcon);
		titleBar = (RelativeLayout) findViewById(R.id.titleBar);
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		genderText = (TextView) findViewById(R.id.gender);
		introText = (TextView) findViewById(R.id.intro);
		workRow = (LinearLayout) findViewById(R.id.modifyinfoactivity_work_row);
		homeRow = (LinearLayout) findViewById(R.id.modifyinfoactivity_home_row);
		morePhotosLayout = (LinearLayout) findViewById(R.id.more_photos_layout);
		for (int i = 0; i < 6; i++) {
			photoViews[i] = (ImageView) findViewById(photoIds[i]);
		}
		Intent intent = getIntent();
		if (intent != null) {
			titleText.setText(R.string.modify_address);
			String location = intent.getStringExtra("location");
			if (location != null) {
				if (location.equals("home")) {// 家庭地址
					String address = intent.getStringExtra("address");
					double lat = intent.getDoubleExtra("lat", 0.0);
					double lng = intent.getDoubleExtra("lng", 0.0);
					AppConfig.homeAddress.lat = lat;
					AppConfig.homeAddress.lng = lng;
					AppConfig.homeAddress.name = address;
					homeText.setText(intent.getStringExtra("address"));
					PlaceInfo place = new PlaceInfo();
					place.latitude = lat;
					place.longitude = lng;
					place.name = address;
					profile.home = place;
				} else if (location.equals("work")) {// 工作地点
					String address = intent.getStringExtra("address");
					double lat = intent.getDoubleExtra("lat", 0.0);
					double lng = intent.getDoubleExtra("lng", 0.0);
					AppConfig.workAddress.lat = lat;
					AppConfig.workAddress.lng = lng;
					AppConfig.workAddress.name = address;
					workText.setText(intent.getStringExtra("address"));
					PlaceInfo place = new PlaceInfo();
					place.latitude = lat;
					place.longitude = lng;
					place.name = address;
					profile.work = place;
				}
			}
		}

	}

	@Override
	protected final void applyTheme() {
		rootLayout.setBackgroundResource(ThemeManager.getInstance().getBackgroundRes());
		titleBar.setBackgroundResource(ThemeManager.getInstance().getTitleBarRes());
	}

	/**
	 * tempPath is a static field of ImageFileUtils; saving it lets a recreated activity still find
	 * the picked image file when the picker result arrives.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("img_path", ImageFileUtils.tempPath);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		ImageFileUtils.tempPath = savedInstanceState.getString("img_path");
	}

}
