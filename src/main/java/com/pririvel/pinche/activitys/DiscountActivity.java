/*
 * Shows the user's coupon list in one of two modes, picked by the "isUsing" extra. In choose mode,
 * tapping a coupon or the use button returns result code 1 with "discount" and "coupID" extras and
 * closes the screen. In the other mode the user can redeem a code into the list and share a link
 * through WeChat. initViews reads the mode and binds the views, and onCreate branches on them, so
 * initViews must have run first. The coupons list is shared by the adapter, the load and redeem
 * callbacks and onResume.
 */
package com.pririvel.pinche.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.LegacyActivity;
import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.Constants;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.CouponApi;
import com.pririvel.pinche.model.Coupon;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscountActivity extends LegacyActivity {

	/* 优惠券列表 */
	List coupons;

	/* 当前是否是使用优惠券 */
	private boolean isUsing;
	/* 是否需要加载优惠券 */
	public static boolean needsRefresh;

	/* ListView */
	private ListView couponListView;
	/* 使用优惠券 Adapter */
	CouponAdapter couponAdapter;
	EditText codeInput;
	Button exchangeSubmitButton;

	/* 使用 / 兑换 */
	private Button useButton, exchangeButton;
	private FrameLayout exchangeLayout;

	/* 提示 */
	TextView emptyView;
	
	/* 微信分享SDK */
	IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon);
		this.coupons = new ArrayList();
		this.couponAdapter = new CouponAdapter(this, coupons);
		// Marks the coupon the caller had already chosen; with no "coupID" extra the id is 0, so
		// none is marked.
		this.couponAdapter.setSelectedId(this.getIntent().getLongExtra("coupID", 0));
		this.couponListView.setAdapter(couponAdapter);
		// load coupons
		CouponApi.loadCoupons(coupons, code -> {
			if (1 == code.intValue()) {
				if (coupons.size() == 0) {
					emptyView.setVisibility(View.VISIBLE);
				}
				couponAdapter.notifyDataSetChanged();
			}
		});
		this.rightLayout.setOnClickListener(view -> DialogUtil.openWebPage(this, Constants.COUPON_HELP_URL));
		
		// isUsing is set in initViews from the intent, so this branch depends on initViews having
		// run before this point.
		if (isUsing) {
			couponListView.setOnItemClickListener((parent, view, position, id) -> {
				Coupon coupon = (Coupon) coupons.get(position);
				couponAdapter.setSelectedId(coupon.id);
				Intent intent = getIntent();
				intent.putExtra("discount", coupon.discount);
				intent.putExtra("coupID", coupon.id);
				// The caller's own intent is reused as the result, so its other extras travel back
				// with the chosen coupon.
				setResult(1, intent);
				couponAdapter.notifyDataSetChanged();
				ActivityStack.getInstance().finishActivity(this);
			});
			// Choosing no coupon returns the same result code 1, but with discount and coupon id
			// both 0.
			useButton.setOnClickListener(view -> {
				// 不使用优惠券
				couponAdapter.setSelectedId(0L);
				Intent intent = getIntent();
				intent.putExtra("discount", 0);
				intent.putExtra("coupID", 0);
				setResult(1, intent);
				couponAdapter.notifyDataSetChanged();
				ActivityStack.getInstance().finishActivity(this);
			});
		} else {
			wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
			wxApi.registerApp("YOUR_WECHAT_APP_ID");
			// In redeem mode, the input gets a watcher that is handed this activity.
			codeInput.addTextChangedListener(new CouponCodeWatcher(this));
			exchangeSubmitButton.setOnClickListener(view -> {
				showProgress("兑换中...");
				// A non-null coupon means the code was redeemed: the coupon is put at the top of
				// the list and the input is cleared. Code 44 and code -1 each show their own
				// toast; any other failure shows nothing.
				CouponApi.exchange(codeInput.getText().toString(), (code, coupon) -> {
					dismissProgress();
					if (coupon != null) {
						coupons.add(0, coupon);
						emptyView.setVisibility(View.GONE);
						couponAdapter.notifyDataSetChanged();
						codeInput.setText("");
					} else if (code.intValue() == 44) {
						ToastUtils.show(getApplicationContext(), "无效的兑换码");
					} else if (-1 == code.intValue()) {
						ToastUtils.show(getApplicationContext(), "网络异常，请检查网络设置");
					}
				});
			});
			// Must come after setOnClickListener, because Android makes a view clickable when a
			// click listener is set; this turns it off again.
			exchangeSubmitButton.setClickable(false);
			exchangeButton.setOnClickListener(view -> {
				/* 分享对话框 */
				Dialog dialog = new Dialog(this, R.style.share_dialog);
				View dialogView = getLayoutInflater().inflate(R.layout.dialog_share, null);
				dialogView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom));
				dialog.setContentView(dialogView);
				dialog.setOwnerActivity(this);
				Button cancelButton = (Button) dialogView.findViewById(R.id.share_cancel);
				TextView timelineView = (TextView) dialogView.findViewById(R.id.share_timeline);
				TextView sessionView = (TextView) dialogView.findViewById(R.id.share_session);
				// One message and request are built per dialog opening and shared by both targets.
				// Each target sets its own title and transaction tag before sending.
				WXWebpageObject webpage = new WXWebpageObject();
				webpage.webpageUrl = Constants.SHARE_URL;
				WXMediaMessage message = new WXMediaMessage();
				message.mediaObject = webpage;
				message.setThumbImage(BitmapFactory.decodeResource(getResources(), R.drawable.share_thumb));
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.message = message;
				// Leaves scene at its default, so the request goes to a chat, and also sets a
				// description.
				sessionView.setOnClickListener(v -> {
					dialog.dismiss();
					message.title = "畅行出行，一起上下班拼车吧";
					message.description = "乘客拼车首单费用全免，车主拼车带人可以赚钱。";
					req.transaction = "wxs_share";
					wxApi.sendReq(req);
				});
				timelineView.setOnClickListener(v -> {
					dialog.dismiss();
					message.title = "听说上下班和拼车更配哦！";
					// 分享到朋友圈
					req.scene = 1;
					req.transaction = "wxf_share";
					wxApi.sendReq(req);
				});
				cancelButton.setOnClickListener(v -> dialog.dismiss());
				dialog.show();
			});
		}
	}

	@Override
	protected final void initViews() {
		this.titleView = ((TextView) findViewById(R.id.title));
		this.titleView.setText("我的代金券");
		((RelativeLayout) findViewById(R.id.title_reli)).setBackgroundResource(ThemeManager.getInstance().getThemeColor());

		TextView helper = (TextView) findViewById(R.id.title_tv2);
		helper.setVisibility(View.VISIBLE);
		helper.setText("使用说明");
		this.rightLayout = ((RelativeLayout) findViewById(R.id.image_layout));
		this.rightLayout.setBackgroundResource(ThemeManager.getInstance().getButtonBackground());
		couponListView = (ListView) findViewById(R.id.coupon_listview);
		useButton = (Button) findViewById(R.id.enter);
		exchangeButton = (Button) findViewById(R.id.exchange_button);
		exchangeLayout = (FrameLayout) findViewById(R.id.exchange_layout);
		codeInput = (EditText) findViewById(R.id.exchange_input);
		exchangeSubmitButton = (Button) findViewById(R.id.exchange_submit_button);
		emptyView = (TextView) findViewById(R.id.empty_view);
		/* 使用优惠券 / 兑换 */
		this.isUsing = getIntent().getBooleanExtra("isUsing", false);
		if (isUsing) {
			useButton.setVisibility(View.VISIBLE);
		} else {
			exchangeButton.setVisibility(View.VISIBLE);
			exchangeLayout.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected final void applyTheme() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before the load starts, so a later resume does not load again unless
		// the flag is set anew.
		if (needsRefresh) {
			needsRefresh = false;
			CouponApi.loadCoupons(coupons, code -> {
				if (1 == code.intValue()) {
					if (coupons.size() == 0) {
						emptyView.setVisibility(View.VISIBLE);
					}
					couponAdapter.notifyDataSetChanged();
				}
			});
		}
	}

}
