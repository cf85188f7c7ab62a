/*
 * Shows one order, identified by the "orderID" extra, and offers refund, appeal, report, complaint
 * and blacklist actions on it. initView binds the views and reads the id. onCreate starts
 * loadOrder and attaches listener objects that call the static helpers here with this activity.
 * loadOrder passes the id to UserApi.getOrderDetail with an OrderDetailsLoader, which fills the
 * order asynchronously. A refund submitted through ApplyRefundActivity returns as request 101 and
 * triggers a reload. The refreshed flag goes back to the caller as the "refresh" extra when the
 * user presses back.
 */
package com.pririvel.pinche.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.App;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.model.OrderInfo;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DensityUtil;
import com.pririvel.pinche.utils.AlertDialogBuilder;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.pinche.widget.UCRoundedImageView;

public class OrderDetailsActivity extends BaseActivity {

    /**
     * Assigned from getIntent in initView and later reused for the refund launch; onBackPressed
     * reads getIntent directly rather than this field.
     */
    Intent intent;

    /**
     * Defaults to 0 when the extra is missing; applyRefundOrAppeal treats any value not above 0 as
     * an invalid order.
     */
    long orderId;
    /**
     * Not assigned in this class; only the values 1 and 2 give the refund button an effect.
     */
    int orderStatus;

    View popupContentView;
    /**
     * Created on first use and reused. It is dismissed on destroy and on any touch the activity
     * itself handles.
     */
    PopupWindow blacklistPopup;

    TextView nicknameText;
    TextView levelText;
    TextView seatsText;
    private TextView underlineText;
    TextView carInfoText;
    TextView distanceText;
    TextView fareText;
    TextView originText;
    TextView destinationText;
    TextView dateText;
    TextView timeText;
    TextView priceText;
    TextView startTimeText;
    TextView endTimeText;
    TextView hintText;
    TextView carTypeText;
    TextView plateText;
    TextView payText;
    TextView remarkText;
    TextView detailsLinkText;
    TextView noteText;
    TextView driverText;

    Button refundButton;
    Button reportButton;
    Button payButton;
    Button complaintButton;

    ImageView arrowIcon;
    RelativeLayout titleWrapper;
    UCRoundedImageView avatarView;
    RelativeLayout contactLayout;
    RelativeLayout statusBar;
    LinearLayout detailsLayout;
    LinearLayout commentLayout;
    LinearLayout actionLayout;
    LayoutInflater inflater;
    /**
     * Set after a successful refund result or through markRefreshed, then sent back to the caller
     * in onBackPressed.
     */
    boolean refreshed;
    View dividerLeft;
    View dividerRight;
    View dividerBottom;
    private View lineSeparator;

    OrderInfo orderInfo;

    // Views OrderDetailsLoader fills that have no counterpart above.
    View contentLayout;
    TextView statusText;
    View carLayout;
    View timeLayout;
    TextView startLabel;
    TextView endLabel;
    View startLayout;
    View endLayout;
    View remarkLayout;
    View replyLayout;
    View modifyLayout;
    View startTimeLayout;
    View passengerLayout;
    View passengerInfoLayout;
    View ownerLayout;
    View ownerOnlyView;
    Button cancelButton;
    View bottomBar;
    TextView genderView;
    TextView ageView;
    TextView orderNoView;

    // The owner opens the passenger's zone, the passenger opens the owner's.
    static void openUserZone(OrderDetailsActivity activity) {
        // Reads orderInfo without a null check, so this must only run after the order has loaded.
        // Both branches open the zone screen in mode 2 with the other party's id and name.
        if (AppConfig.role == UserRole.Owner) {
            Intent intent = new Intent(activity, ZoneActivity.class);
            intent.putExtra("zone", 2);
            intent.putExtra("userID", activity.orderInfo.passenger.userId);
            intent.putExtra("name", activity.orderInfo.passenger.name);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, ZoneActivity.class);
            intent.putExtra("zone", 2);
            Log.e("OrderDetailsActivity", "userID = " + activity.orderInfo.owner.userId);
            intent.putExtra("userID", activity.orderInfo.owner.userId);
            intent.putExtra("name", activity.orderInfo.owner.name);
            activity.startActivity(intent);
        }
    }

    // Status 1 requests a refund, status 2 files an appeal.
    static void applyRefundOrAppeal(OrderDetailsActivity activity) {
        if (activity.orderStatus == 1) {
            // The intent is built with the application context, but the result still returns here
            // because startActivityForResult is called on this activity.
            activity.intent = new Intent(App.getContext(), ApplyRefundActivity.class);
            activity.intent.putExtra("amount", activity.orderInfo.amount);
            // An id of 0 or less means no valid order came with the intent, so a toast is shown
            // instead of opening the refund screen.
            if (activity.orderId > 0L) {
                activity.intent.putExtra("mOrderID", activity.orderId);
                // onActivityResult matches request code 101 to reload the order.
                activity.startActivityForResult(activity.intent, 101);
            } else {
                ToastUtils.show(activity, "无效订单");
            }
        }
        // This is a separate if rather than an else; any status other than 1 or 2 makes the button
        // do nothing.
        if (activity.orderStatus == 2) {
            // The button's label changes before the user answers the dialog, so it stays changed
            // even if the dialog is cancelled.
            activity.refundButton.setText("已申诉");
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.title = activity.getString(R.string.appeal_title);
            builder.message = activity.getString(R.string.appeal_message);
            builder.confirmListener = new OrderAppealClickListener(activity);
            // Cancel is wired to an empty listener, unlike the report and complaint dialogs.
            builder.cancelListener = new EmptyClickListener(activity);
            builder.create().show();
        }
    }

    static void showReportDialog(OrderDetailsActivity activity) {
        if (activity.orderInfo != null) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.title = activity.getString(R.string.report_title);
            builder.message = activity.getString(R.string.report_message);
            // The report dialog reuses the appeal confirm listener.
            builder.confirmListener = new OrderAppealClickListener(activity);
            builder.cancelListener = new OrderEnableButtonClickListener(activity);
            builder.create().show();
        }
    }

    static void showComplaintDialog(OrderDetailsActivity activity) {
        if (activity.orderInfo != null) {
            // The button is disabled before the dialog opens, and OrderEnableButtonClickListener
            // is wired as the cancel action.
            activity.complaintButton.setEnabled(false);
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.title = activity.getString(R.string.complaint_title);
            // The order amount is boxed as an Integer and formatted into the message string's
            // placeholder.
            builder.message = activity.getString(R.string.complaint_message, Integer.valueOf(activity.orderInfo.amount));
            builder.confirmListener = new OrderAppealClickListener(activity);
            builder.cancelListener = new OrderEnableButtonClickListener(activity);
            builder.create().show();
        }
    }

    // Toggles the popup for blacklisting the other party of the order.
    static void showBlacklistPopup(OrderDetailsActivity activity) {
        // Nothing to show until OrderDetailsLoader has filled the order.
        if (activity.orderInfo == null) {
            return;
        }
        if (activity.popupContentView == null) {
            activity.popupContentView = activity.inflater.inflate(R.layout.popup_blacklist, null);
        }
        TextView view = (TextView) activity.popupContentView.findViewById(R.id.blacklist_text);
        LinearLayout layout = (LinearLayout) activity.popupContentView.findViewById(R.id.layout_blacklist);
        // When the signed-in user is the order's owner, the label reflects the passenger's
        // blacklist state; anyone else sees the owner's. For example, an owner facing a
        // blacklisted passenger gets the undo label.
        if (AppConfig.userId == activity.orderInfo.owner.userId) {
            if (activity.orderInfo.passenger.isBlacklisted) {
                view.setText("取消拉黑");
            } else {
                view.setText("拉黑乘客");
            }
        } else if (activity.orderInfo.owner.isBlacklisted) {
            view.setText("取消拉黑");
        } else {
            view.setText("拉黑车主");
        }
        if (activity.blacklistPopup == null) {
            // Sized 80 by 40 dp, converted to pixels by DensityUtil; it is created once and reused
            // on later calls.
            activity.blacklistPopup = new PopupWindow(activity.popupContentView, DensityUtil.dipToPx(80.0F),
                    DensityUtil.dipToPx(40.0F));
        }
        activity.blacklistPopup.setBackgroundDrawable(new BitmapDrawable());
        // This makes the action-bar tap a toggle: tapping while the popup shows closes it. The
        // null test always passes here, because the popup was just created if it was missing.
        if (activity.blacklistPopup != null && activity.blacklistPopup.isShowing()) {
            activity.blacklistPopup.dismiss();
        } else {
            // Anchored through the title bar's window to the top-right corner, 6 dp in from the
            // right edge and 75 dp down.
            activity.blacklistPopup.showAtLocation(activity.titleWrapper, Gravity.TOP | Gravity.RIGHT, DensityUtil.dipToPx(6.0F),
                    DensityUtil.dipToPx(75.0F));
        }
        // The click listener is set again on each call, replacing the previous one.
        layout.setOnClickListener(new OrderBlacklistClickListener(activity));
    }

    void loadOrder() {
        // The call returns at once, and OrderDetailsLoader applies the reply later. It runs from
        // onCreate and again after a successful refund.
        UserApi.getOrderDetail(AppConfig.userId, orderId, new OrderDetailsLoader(this));
    }

    static boolean markRefreshed(OrderDetailsActivity activity) {
        // Always returns true after setting the flag.
        activity.refreshed = true;
        return true;
    }

    @Override
    protected final void initView() {
        titleWrapper = (RelativeLayout) findViewById(R.id.title_wrapper);
        titleText = (TextView) findViewById(R.id.title_text);
        statusBar = (RelativeLayout) findViewById(R.id.layout_status_bar);
        // The status-bar color is chosen once, when the views are bound: owners get one color and
        // every other role another.
        if (AppConfig.role == UserRole.Owner) {
            statusBar.setBackgroundColor(getResources().getColor(R.color.noti_txt_exception));
        } else {
            statusBar.setBackgroundColor(getResources().getColor(R.color.noti_bg_pinche));
        }
        actionButton = (ImageView) findViewById(R.id.img_add);
        arrowIcon = (ImageView) findViewById(R.id.arrow_icon);
        actionBar = (RelativeLayout) findViewById(R.id.action_bar);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setBackgroundResource(R.drawable.ic_switch_driver);
        fareText = (TextView) findViewById(R.id.price_text);
        nicknameText = (TextView) findViewById(R.id.nickname_text);
        distanceText = (TextView) findViewById(R.id.distance_text);
        refundButton = (Button) findViewById(R.id.col_btn);
        seatsText = (TextView) findViewById(R.id.text_seats);
        originText = (TextView) findViewById(R.id.start_point_text);
        destinationText = (TextView) findViewById(R.id.end_point_text);
        noteText = (TextView) findViewById(R.id.remark_text);
        underlineText = (TextView) findViewById(R.id.text_underline);
        remarkText = (TextView) findViewById(R.id.text_remark);
        dividerBottom = (View) findViewById(R.id.divider_bottom);
        dividerLeft = (View) findViewById(R.id.divider_top);
        dividerRight = (View) findViewById(R.id.divider_middle);
        lineSeparator = (View) findViewById(R.id.line_separator);
        startTimeText = (TextView) findViewById(R.id.start_time_text);
        endTimeText = (TextView) findViewById(R.id.end_time_text);
        driverText = (TextView) findViewById(R.id.driver_text);
        carTypeText = (TextView) findViewById(R.id.car_type_text);
        plateText = (TextView) findViewById(R.id.car_plate_text);
        commentLayout = (LinearLayout) findViewById(R.id.layout_comment);
        payText = (TextView) findViewById(R.id.text_pay);
        levelText = (TextView) findViewById(R.id.points_text);
        avatarView = (UCRoundedImageView) findViewById(R.id.riv_icon);
        timeText = (TextView) findViewById(R.id.text_time_create);
        actionLayout = (LinearLayout) findViewById(R.id.layout_action);
        payButton = (Button) findViewById(R.id.pay_btn);
        reportButton = (Button) findViewById(R.id.report_btn);
        complaintButton = (Button) findViewById(R.id.complain_btn);
        contactLayout = (RelativeLayout) findViewById(R.id.layout_contact);
        carInfoText = (TextView) findViewById(R.id.motor_num);
        detailsLayout = (LinearLayout) findViewById(R.id.layout_pay_details);
        priceText = (TextView) findViewById(R.id.pay_details_text);
        dateText = (TextView) findViewById(R.id.date_text);
        hintText = (TextView) findViewById(R.id.tip_text);
        detailsLinkText = (TextView) findViewById(R.id.challan_text);
        contentLayout = findViewById(R.id.layout_content);
        statusText = (TextView) findViewById(R.id.status_text);
        carLayout = findViewById(R.id.layout_car);
        timeLayout = findViewById(R.id.layout_time);
        startLabel = (TextView) findViewById(R.id.start_label);
        endLabel = (TextView) findViewById(R.id.end_label);
        startLayout = findViewById(R.id.layout_start);
        endLayout = findViewById(R.id.layout_end);
        remarkLayout = findViewById(R.id.layout_remark);
        replyLayout = findViewById(R.id.layout_reply);
        modifyLayout = findViewById(R.id.layout_modify);
        startTimeLayout = findViewById(R.id.layout_start_time);
        passengerLayout = findViewById(R.id.layout_passenger);
        passengerInfoLayout = findViewById(R.id.layout_passenger_info);
        ownerLayout = findViewById(R.id.layout_owner);
        ownerOnlyView = findViewById(R.id.owner_only_view);
        cancelButton = (Button) findViewById(R.id.cancel_btn);
        bottomBar = findViewById(R.id.bottom_bar);
        genderView = (TextView) findViewById(R.id.gender_text);
        ageView = (TextView) findViewById(R.id.age_text);
        orderNoView = (TextView) findViewById(R.id.order_no_text);
        // The order id is read here, so loadOrder in onCreate needs initView to have run first.
        intent = getIntent();
        if (intent != null) {
            orderId = intent.getLongExtra("orderID", 0);
        }
        titleText.setText(getResources().getString(R.string.order_header_value));
        underlineText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    }

    @Override
    protected final void initData() {
        titleWrapper.setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
        actionBar.setBackgroundResource(ThemeManager.getStrategy().getActionBackground());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful refund result reloads; a cancelled or failed result leaves the screen
        // as it was.
        if (101 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Log.d("sampledev", "result");
                // The pay button and status bar are hidden at once, before the reload's reply
                // arrives.
                payButton.setVisibility(View.GONE);
                statusBar.setVisibility(View.GONE);
                refreshed = true;
                loadOrder();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or it would not
        // reach the caller. The extra is added to the intent that started this screen, which is
        // then returned as the result data.
        setResult(Activity.RESULT_OK,
                getIntent().putExtra("refresh", refreshed));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // showBlacklistPopup needs this inflater later to build the popup content.
        inflater = LayoutInflater.from(this);
        // order stays null until OrderDetailsLoader fills it; showReportDialog,
        // showComplaintDialog and showBlacklistPopup check for that.
        loadOrder();
        avatarView.setOnClickListener(new OrderOpenZoneClickListener(this));
        // The pay button runs the agree-refund listener and the report button the reject-refund
        // listener. The refund button's action depends on orderStatus.
        payButton.setOnClickListener(new OrderDetailsAgreeRefundClickListener(this));
        reportButton.setOnClickListener(new OrderDetailsRejectRefundClickListener(this));
        refundButton.setOnClickListener(new OrderDetailsRefundOrAppealClickListener(this));
        actionBar.setOnClickListener(new OrderDetailsBlacklistPopupClickListener(this));
        underlineText.setOnClickListener(new AgreementClickListener(this));
        detailsLinkText.setOnClickListener(new RmbHintClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the popup from staying attached to the closing window.
        if (blacklistPopup != null && blacklistPopup.isShowing()) {
            blacklistPopup.dismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity itself, meaning one no child view consumed, closes
        // the blacklist popup before the default handling runs.
        if (blacklistPopup != null && blacklistPopup.isShowing()) {
            blacklistPopup.dismiss();
        }
        return super.onTouchEvent(event);
    }
}
