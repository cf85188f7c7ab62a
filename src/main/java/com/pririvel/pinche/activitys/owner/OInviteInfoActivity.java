/*
 * Invitation detail screen. initView binds the header, passenger, route, price and insurance
 * views. onCreate reads the invite id and status from the intent and wires click listeners that
 * each receive this activity. It also greys out the action button for closed statuses and, when
 * the id is positive, loads the request status. The static helpers act on the activity passed in:
 * the toggles flip the checked and insured flags with their icons, showConfirmDialog requires
 * insurance and the driver-license check, and openDrivingPath opens the route screen for this
 * invite.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.App;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.DrivingPathActivity;
import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.model.OrderDetail;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.AlertDialogBuilder;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.widget.UCRoundedImageView;

public class OInviteInfoActivity extends BaseActivity {

    private RelativeLayout headerLayout;
    Button actionButton;

    private ImageView avatarView;
    TextView nameText;
    TextView phoneText;
    TextView timeText;
    TextView fromText;
    TextView toText;
    TextView priceText;

    private RelativeLayout insuranceLayout;
    UCRoundedImageView photoView;
    ImageView checkIcon;
    ImageView insuranceIcon;
    private TextView viewInsuranceText;
    private TextView contactText;

    private RelativeLayout routeLayout;

    /**
     * Status code from the intent; -1 when absent, which leaves the button active.
     */
    private int status;
    /**
     * Invite id from the intent; -100 when absent, which skips the load request.
     */
    long inviteId;
    OrderDetail inviteInfo;
    
    TextView statusText;
    
    /**
     * Flipped by toggleChecked.
     */
    boolean checked;
    /**
     * Flipped by toggleInsured; showConfirmDialog requires it to be true.
     */
    boolean insured;
    
    int passengerCount;

    // 未勾选保险时提示，否则弹出确认对话框
    static void showConfirmDialog(OInviteInfoActivity activity) {
        // Without insurance only a toast appears. With it, the dialog opens only if
        // checkDriverLicense returns true; otherwise nothing more happens here.
        if (!activity.insured) {
            ToastUtils.show(App.getContext(), activity.getString(R.string.insurance_agree_hint));
        } else if (DialogUtil.checkDriverLicense(activity)) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.title = activity.getString(R.string.dialog_title_tip);
            // passengerCount fills the message's format argument.
            builder.message = activity.getString(R.string.invite_confirm_message, activity.passengerCount);
            // Confirm gets an OInviteTakeListener and cancel an OInviteInfoEmptyClickListener,
            // both holding the activity.
            builder.confirmListener = new OInviteTakeListener(activity);
            builder.cancelListener = new OInviteInfoEmptyClickListener(activity);
            builder.create().show();
        }
    }

    static void openDrivingPath(OInviteInfoActivity activity) {
        Intent intent = new Intent(activity, DrivingPathActivity.class);
        // Passes inviteId as a long extra under "requestID".
        intent.putExtra("requestID", activity.inviteId);
        activity.startActivity(intent);
    }

    /**
     * Flips checked and swaps checkIcon between ic_check_on and ic_check_off, one drawable per
     * branch.
     */
    static void toggleChecked(OInviteInfoActivity activity) {
        if (activity.checked) {
            activity.checkIcon.setImageResource(R.drawable.ic_check_on);
            activity.checked = false;
        } else {
            activity.checkIcon.setImageResource(R.drawable.ic_check_off);
            activity.checked = true;
        }
    }

    static void toggleInsured(OInviteInfoActivity activity) {
        // Becoming insured shows ic_check_on; becoming uninsured shows ic_check_off.
        if (activity.insured) {
            activity.insuranceIcon.setImageResource(R.drawable.ic_check_off);
            activity.insured = false;
        } else {
            activity.insuranceIcon.setImageResource(R.drawable.ic_check_on);
            activity.insured = true;
        }
    }

    /**
     * Shows only a toast.
     */
    static void viewInsurancePolicy(OInviteInfoActivity activity) {
        ToastUtils.show(activity, "查看保单");
    }

    @Override
    protected final void initView() {
        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        titleText = (TextView) findViewById(R.id.header_title_text);
        titleText.setText("拼车邀请");
        actionButton = (Button) findViewById(R.id.invite_info_type);

        avatarView = (ImageView) findViewById(R.id.avatar_image);
        nameText = (TextView) findViewById(R.id.invite_info_name);
        phoneText = (TextView) findViewById(R.id.invite_info_phone);
        timeText = (TextView) findViewById(R.id.invite_info_time);
        fromText = (TextView) findViewById(R.id.invite_curpt_txt);
        toText = (TextView) findViewById(R.id.invite_destination_txt);
        priceText = (TextView) findViewById(R.id.invite_info_price);

        insuranceLayout = (RelativeLayout) findViewById(R.id.insurance_layout);
        photoView = (UCRoundedImageView) findViewById(R.id.circle_img);
        checkIcon = (ImageView) findViewById(R.id.invice_insurance_checK_ikon);
        insuranceIcon = (ImageView) findViewById(R.id.invite_insurance_icon);

        routeLayout = (RelativeLayout) findViewById(R.id.passenger_travel_layout);
        statusText = (TextView) findViewById(R.id.user_score_text);

        viewInsuranceText = (TextView) findViewById(R.id.view_insurance_text);
        contactText = (TextView) findViewById(R.id.invite_contact_txt);
    }

    @Override
    protected final void initData() {
        // The header background comes from the ThemeManager strategy current at init time.
        headerLayout.setBackgroundResource(ThemeManager.getStrategy().getBackgroundRes());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oinviteinfo);

        // 获得传递参数，合法性判断
        Intent intent = getIntent();
        // Missing extras give -100 and -1, and the load request below runs only when inviteId is
        // positive.
        inviteId = intent.getLongExtra("inviteID", -100L);
        status = intent.getIntExtra("status", -1);

        // The view fields must already be bound here. The confirm listener is set first so the
        // status switch below can remove it with setOnClickListener(null).
        actionButton.setOnClickListener(new OInviteInfoConfirmListener(this));

        avatarView.setOnClickListener(new OInviteInfoPolicyListener(this));
        checkIcon.setOnClickListener(new OInviteInfoCheckListener(this));

        insuranceLayout.setOnClickListener(new OInviteInfoInsuranceListener(this));
        routeLayout.setOnClickListener(new OInviteInfoRouteListener(this));

        viewInsuranceText.setOnClickListener(new OInviteInfoAgreementListener(this));
        contactText.setOnClickListener(new OInviteInfoRmbHintListener(this));

        // Statuses 2, 3, 4 and 6 turn the button grey with a status label and no listener; other
        // statuses keep the confirm listener.
        switch (status) {
            case 3:
                actionButton.setText("已取消");
                // Every closed case applies the same grey background and white text; the cases
                // differ only in the label.
                actionButton.setBackgroundColor(this.getResources().getColor(R.color.status_action_grey));
                actionButton.setTextColor(this.getResources().getColor(R.color.white));
                actionButton.setOnClickListener(null);
                break;
            case 6:
                actionButton.setText("已过期");
                actionButton.setBackgroundColor(this.getResources().getColor(R.color.status_action_grey));
                actionButton.setTextColor(this.getResources().getColor(R.color.white));
                actionButton.setOnClickListener(null);
                break;
            case 4:
                actionButton.setText("已退出");
                actionButton.setBackgroundColor(this.getResources().getColor(R.color.status_action_grey));
                actionButton.setTextColor(this.getResources().getColor(R.color.white));
                actionButton.setOnClickListener(null);
                break;
            case 2:
                actionButton.setText("已满");
                actionButton.setBackgroundColor(this.getResources().getColor(R.color.status_action_grey));
                actionButton.setTextColor(this.getResources().getColor(R.color.white));
                actionButton.setOnClickListener(null);
                break;
            default:
                break;
        }

        // api
        if (inviteId > 0) {
            // Sends the user's AppConfig.userId with this invite, and the callback receives this
            // activity.
            RideApi.getRequestStatus(AppConfig.userId, inviteId, new OInviteInfoLoadCallback(this));
        }

    }

}
