package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.UserRole;
import com.pririvel.pinche.utils.style.ButtonType;

/**
 * Shows the balance. Owners also get a withdrawal form; other roles get a detail button instead.
 */
public class AccountBalanceActivity extends BaseActivity {

    private RelativeLayout rootLayout;
    private TextView titleView;
    TextView balanceText;
    private Button detailButton;
    private TextView hintText;
    private LinearLayout ownerLayout;
    EditText alipayAccountInput;
    EditText amountInput;

    Button submitButton;
    TextView statusText;
    // 1: withdrawal under review, 2: already withdrawn this month
    int withdrawStatus;

    static void openAccountList(AccountBalanceActivity activity) {
        activity.startActivity(new Intent(activity, AccountListActivity.class));
    }

    /**
     * Checks in order: withdrawal status, then amount, then account. Only the first failing check
     * shows a toast.
     */
    static void submitWithdraw(AccountBalanceActivity activity) {
        if (1 == activity.withdrawStatus) {
            ToastUtils.show(activity, "\u63d0\u73b0\u5ba1\u6838\u4e2d");
        } else if (2 == activity.withdrawStatus) {
            ToastUtils.show(activity, "\u672c\u6708\u5df2\u63d0\u73b0");
        } else {
            // Only a whole number of yuan (up to nine digits) is taken; anything else asks for the
            // amount again.
            String amount = activity.amountInput.getText().toString();
            if (amount != null && amount.matches("\\d{1,9}")) {
                String account = activity.alipayAccountInput.getText().toString();
                if (account != null && !"".equals(account)) {
                    // The amount is sent as a whole int; "12.5" is refused above rather than
                    // rounded.
                    UserApi.withdrawIt(AppConfig.userId, account, Integer.valueOf(amount).intValue(),
                            new ApplyWithdrawCallback(activity));
                } else {
                    ToastUtils.show(activity, "\u8bf7\u8f93\u5165\u652f\u4ed8\u5b9d\u8d26\u53f7");
                }
            } else {
                ToastUtils.show(activity, "\u8bf7\u8f93\u5165\u63d0\u73b0\u91d1\u989d");
            }
        }
    }

    /**
     * Shows progress, then calls UserApi.getWalletInfo with 1 for owners and 2 for everyone else,
     * each with its own callback class. Those callbacks are expected to hide the progress.
     */
    final void refreshBalance() {
        showDefaultLoading();

        if (AppConfig.role == UserRole.Owner) {
            UserApi.getWalletInfo(AppConfig.userId, 1, new AccountBalanceOwnerCallback(this));
        } else {
            UserApi.getWalletInfo(AppConfig.userId, 2, new AccountBalancePassengerCallback(this));
        }
    }

    @Override
    protected final void initView() {
        rootLayout = (RelativeLayout) findViewById(R.id.title_bar);
        titleText = (TextView) findViewById(R.id.title_bar_title);
        titleView = (TextView) findViewById(R.id.account_title_bar);
        balanceText = (TextView) findViewById(R.id.account_balance_amount);

        rootLayout.setBackgroundResource(R.drawable.settings_title_bar_bg);
        titleText.setText(getResources().getString(R.string.balance_label));

        submitButton = (Button) findViewById(R.id.account_balance_submit_button);
        alipayAccountInput = (EditText) findViewById(R.id.account_balance_alipay_account_input);
        amountInput = (EditText) findViewById(R.id.account_balance_amount_input);
        detailButton = (Button) findViewById(R.id.account_balance_detail_button);
        hintText = (TextView) findViewById(R.id.account_balance_hint_text);
        ownerLayout = (LinearLayout) findViewById(R.id.owner_submission_fields);
        statusText = (TextView) findViewById(R.id.account_balance_status_text);
    }

    /**
     * Uses the fields set in initView, so it must run after them.
     */
    @Override
    protected final void initData() {
        rootLayout.setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
        titleView.setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
        ThemeManager.getStrategy().styleButton(detailButton, ButtonType.Custom);
        ThemeManager.getStrategy().styleButton(submitButton, ButtonType.Custom);
        // Set after styleButton, so the 14sp size is not overridden by the style.
        detailButton.setTextSize(14);
        submitButton.setTextSize(14);

        balanceText.setTextColor(getResources().getColor(ThemeManager.getStrategy().getMainColor()));
    }

    /**
     * Both inputs must report the touch as outside. A tap inside either one keeps the keyboard
     * open.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Hide the keyboard when the touch lands outside both inputs
        if (isTouchOutsideEditText(alipayAccountInput, event) && isTouchOutsideEditText(amountInput, event)) {
            hideKeyboard(alipayAccountInput.getWindowToken());
            hideKeyboard(amountInput.getWindowToken());
        }

        // The event is always passed on, so taps still reach their views.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is set before super.onCreate. The fields used below are only assigned in
        // initView, so the base class must find these views in this layout.
        setContentView(R.layout.activity_account_layout);
        super.onCreate(savedInstanceState);

        if (AppConfig.role == UserRole.Owner) {
            detailButton.setVisibility(View.GONE);
            ownerLayout.setVisibility(View.VISIBLE);
        } else {
            hintText.setVisibility(View.GONE);
            ownerLayout.setVisibility(View.GONE);
        }

        titleView.setOnClickListener(new AccountBalanceDetailsClickListener(this));
        submitButton.setOnClickListener(new AccountBalanceWithdrawClickListener(this));
        detailButton.setOnClickListener(new AccountBalanceRechargeClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshBalance();
    }
}
