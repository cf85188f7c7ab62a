/*
 * Shows the signed-in user's profile hub: avatar, nickname and points from AppConfig, themed
 * panels, and rows leading to orders, wallet, settings, invitations and certification screens.
 * initView binds the views, and initData colors them and picks owner or passenger options from
 * AppConfig.role. onCreate then attaches one listener object per row; each listener holds this
 * activity and calls the static helpers here. Every onResume reloads the profile fields and asks
 * UserApi for the certification state through MeAuditStateCallback. The role-change flag and
 * AppConfig's pool and request ids are saved and restored across activity recreation.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.pinche.widget.UCRoundedImageView;

public class MeActivity extends BaseActivity {

    /**
     * Overwritten by each helper that uses it just before starting its screen. It holds the intent
     * most recently launched through openSettings, openInitCar or openAccountBalance.
     */
    Intent intent;
    private String name;

    private TextView nicknameText;
    private TextView attentionText;
    private TextView blacklistText;
    private TextView inviteTipText;
    private Button switchRoleButton;
    private LinearLayout infoLayout;
    private TextView pointsText;

    private RelativeLayout headerLayout;
    private UCRoundedImageView avatarView;

    private RelativeLayout orderListLayout;
    private RelativeLayout settingsLayout;
    private RelativeLayout carCertLayout;
    private RelativeLayout passengerLayout;
    private RelativeLayout inviteLayout;
    RelativeLayout identityLayout;
    RelativeLayout drivingLayout;
    TextView identityStatusText;
    TextView drivingStatusText;
    private ImageView iconOrders;
    private ImageView iconWallet;
    private ImageView iconInvite;

    /**
     * Set by markRoleChanged and carried across recreation through the saved instance state.
     */
    boolean hasChangedRole;

    static void openSettings(MeActivity activity) {
        activity.intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(activity.intent);
    }

    // Shows a review status; the row stays clickable only while it can be (re)submitted.
    static void showAuditStatus(MeActivity activity, int status, TextView view, RelativeLayout layout) {
        // Statuses 0 and 3 use the warning color and keep the row clickable. Statuses 1 and 2 use
        // the theme's main color and lock the row.
        switch (status) {
            case 0:
                view.setText("未上传");
                view.setTextColor(activity.getResources().getColor(R.color.status_warning));
                layout.setClickable(true);
                break;
            case 1:
                view.setText("待审");
                view.setTextColor(activity.getResources().getColor(ThemeManager.getStrategy().getMainColor()));
                layout.setClickable(false);
                break;
            case 2:
                view.setText("通过");
                view.setTextColor(activity.getResources().getColor(ThemeManager.getStrategy().getMainColor()));
                layout.setClickable(false);
                break;
            case 3:
                view.setText("未通过");
                view.setTextColor(activity.getResources().getColor(R.color.status_warning));
                layout.setClickable(true);
                break;
            // Any other status leaves the text, color and clickability as the previous call or the
            // layout left them.
            default:
                break;
        }
    }

    static void openOrderList(MeActivity activity) {
        activity.startActivity(new Intent(activity, OrderListActivity.class));
    }

    static void openInitInfo(MeActivity activity) {
        Intent intent = new Intent(activity, InitInfoActivity.class);
        intent.putExtra("isInit", false);
        // Sends the role value reduced by one, so an AppConfig.role of 2 arrives as 1.
        intent.putExtra("role", AppConfig.role - 1);
        activity.startActivity(intent);
    }

    static void openInitCar(MeActivity activity) {
        activity.intent = new Intent(activity, InitCarActivity.class);
        activity.intent.putExtra("isInit", false);
        activity.startActivity(activity.intent);
    }

    static void openAccountBalance(MeActivity activity) {
        activity.intent = new Intent(activity, AccountBalanceActivity.class);
        activity.startActivity(activity.intent);
    }

    static boolean markRoleChanged(MeActivity activity) {
        // Always returns true, whatever the flag held before.
        activity.hasChangedRole = true;
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; closing the screen is left entirely to ActivityStack.
        ActivityStack.getInstance().finishCurrent();
    }

    @Override
    protected final void initView() {
        headerLayout = (RelativeLayout) findViewById(R.id.title_wrapper);
        titleText = (TextView) findViewById(R.id.title_text);
        actionButton = (ImageView) findViewById(R.id.img_add);
        actionBar = (RelativeLayout) findViewById(R.id.action_bar);
        attentionText = (TextView) findViewById(R.id.order_count_text);
        blacklistText = (TextView) findViewById(R.id.feedback_text);
        nicknameText = (TextView) findViewById(R.id.nickname_text);
        orderListLayout = (RelativeLayout) findViewById(R.id.layout_order_list);
        settingsLayout = (RelativeLayout) findViewById(R.id.layout_settings);
        carCertLayout = (RelativeLayout) findViewById(R.id.layout_car_cert);
        passengerLayout = (RelativeLayout) findViewById(R.id.layout_passenger);
        inviteTipText = (TextView) findViewById(R.id.invite_note);
        switchRoleButton = (Button) findViewById(R.id.switch_role_button);
        infoLayout = (LinearLayout) findViewById(R.id.layout_info);
        pointsText = (TextView) findViewById(R.id.points_text);
        // The invite tip text is fixed here, while initData later applies its theme color.
        inviteTipText.setText("邀请好友使用有奖励");

        actionButton.setVisibility(View.VISIBLE);
        actionButton.setBackgroundResource(R.drawable.ic_settings);
        // Reads the name the launching screen passed under "name"; this is null when the extra is
        // absent.
        name = getIntent().getStringExtra("name");
        avatarView = (UCRoundedImageView) findViewById(R.id.image_avatar);

        inviteLayout = (RelativeLayout) findViewById(R.id.layout_invite);
        identityLayout = (RelativeLayout) findViewById(R.id.header_passwenger_layout);
        drivingLayout = (RelativeLayout) findViewById(R.id.header_driver_layout);
        identityStatusText = (TextView) findViewById(R.id.status_text);
        drivingStatusText = (TextView) findViewById(R.id.role_text);
        iconOrders = (ImageView) findViewById(R.id.icon_orders);
        iconWallet = (ImageView) findViewById(R.id.icon_wallet);
        iconInvite = (ImageView) findViewById(R.id.icon_invite);
    }

    @Override
    protected final void initData() {
        headerLayout.setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
        actionBar.setBackgroundResource(ThemeManager.getStrategy().getActionBackground());
        infoLayout.setBackgroundResource(ThemeManager.getStrategy().getPanelBackground());
        iconOrders.setImageResource(ThemeManager.getStrategy().getOrdersIcon());
        iconWallet.setImageResource(ThemeManager.getStrategy().getWalletIcon());
        iconInvite.setImageResource(ThemeManager.getStrategy().getInviteIcon());
        inviteTipText.setTextColor(getResources().getColor(ThemeManager.getStrategy().getMainColor()));
        titleText.setText(R.string.tab_me_title);
        // Owners see the car-certification and driving rows and are offered a switch to passenger.
        // Every other role has those rows hidden and is offered a switch to owner.
        if (AppConfig.role == UserRole.Owner) {
            switchRoleButton.setText("切换为乘客");
            switchRoleButton.setBackgroundResource(R.drawable.bg_switch_role);
            carCertLayout.setVisibility(View.VISIBLE);
            drivingLayout.setVisibility(View.VISIBLE);
        } else {
            switchRoleButton.setText("切换为车主");
            switchRoleButton.setBackgroundResource(R.drawable.bg_switch_role_owner);
            carCertLayout.setVisibility(View.GONE);
            drivingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The listeners below dereference fields bound in initView, so those fields must already
        // be set when super.onCreate returns.
        setContentView(R.layout.activity_me);
        super.onCreate(savedInstanceState);
        // The action bar opens settings, while the row held in settingsLayout opens the account
        // balance screen.
        actionBar.setOnClickListener(new MeOpenSettingsListener(this));
        settingsLayout.setOnClickListener(new MeOpenAccountBalanceListener(this));
        orderListLayout.setOnClickListener(new MeOpenOrderListListener(this));
        carCertLayout.setOnClickListener(new MeOpenInitCarListener(this));
        passengerLayout.setOnClickListener(new MeOpenInitInfoListener(this));
        avatarView.setOnClickListener(new MeOpenZoneListener(this));
        attentionText.setOnClickListener(new MeOpenAttentionListener(this));
        blacklistText.setOnClickListener(new MeOpenBlacklistListener(this));
        inviteLayout.setOnClickListener(new MeOpenInviteContactsListener(this));
        switchRoleButton.setOnClickListener(new MeSwitchIdentityClickListener(this));
        identityLayout.setOnClickListener(new MeInitIdentityClickListener(this));
        drivingLayout.setOnClickListener(new MeInitDrivingClickListener(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the keys written in onSaveInstanceState, so the key names must stay in sync. A
        // missing key reads as false or 0.
        hasChangedRole = savedInstanceState.getBoolean("hasChangedRole");
        // Restoring into AppConfig's statics puts the pool and request ids back after the process
        // was recreated and the statics were reset.
        AppConfig.poolId = savedInstanceState.getLong("poolID");
        AppConfig.requestId = savedInstanceState.getLong("requestID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so changes made in screens launched from here
        // show without recreating the activity.
        DialogUtil.imageLoader.displayImage(ApiRequests.photoUrl(AppConfig.userId), avatarView);
        nicknameText.setText(AppConfig.name);
        pointsText.setText(getString(R.string.points_value, AppConfig.seatNum));
        // The certification state arrives asynchronously and is delivered to MeAuditStateCallback,
        // which holds this activity.
        UserApi.getSwitchState(AppConfig.userId, new MeAuditStateCallback(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Static fields are not kept across process death, so AppConfig's ids are saved alongside
        // the activity's own flag.
        outState.putBoolean("hasChangedRole", hasChangedRole);
        outState.putLong("poolID", AppConfig.poolId);
        outState.putLong("requestID", AppConfig.requestId);
    }

}
