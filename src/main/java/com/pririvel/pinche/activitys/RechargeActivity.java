/*
 * Lets the user pick a recharge amount of 20, 50 or 100 and start a payment for it. Each amount
 * button stores its value in selectedAmount, resets all three buttons to the default look and then
 * highlights itself. Tapping the amount text shows a loading indicator and sends selectedAmount to
 * UserApi.createPayment with a RechargeResultCallback. handler is an AlipayResultHandler, and
 * closePage finishes whichever activity ActivityStack holds as current.
 */
package com.pririvel.pinche.activitys;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.utils.AppConfig;

public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    private Button amount20Button;
    private Button amount50Button;
    private Button amount100Button;
    private TextView payView;
    /**
     * Starts at 20, so a payment started before any amount button is tapped uses 20.
     */
    int selectedAmount = 20;
    private ImageView rechargeIcon;

    static void closePage() {
        ActivityStack.getInstance().finishCurrent();
    }

    /**
     * Restores all three buttons to the default look so that the caller can highlight just one.
     */
    private void resetAmountButtons() {
        amount100Button.setBackgroundResource(R.drawable.btn_amount_default);
        amount100Button.setTextColor(getResources().getColor(R.color.color_white));
        amount50Button.setBackgroundResource(R.drawable.btn_amount_default);
        amount50Button.setTextColor(getResources().getColor(R.color.color_white));
        amount20Button.setBackgroundResource(R.drawable.btn_amount_default);
        amount20Button.setTextColor(getResources().getColor(R.color.color_white));
    }

    @Override
    protected final void initView() {
        rechargeIcon = (ImageView) findViewById(R.id.recharge_rmb_icon);
        amount100Button = (Button) findViewById(R.id.amount_100_btn);
        amount50Button = (Button) findViewById(R.id.amount_50_btn);
        amount20Button = (Button) findViewById(R.id.amount_20_btn);
        amount100Button.setOnClickListener(this);
        amount50Button.setOnClickListener(this);
        amount20Button.setOnClickListener(this);
        payView = (TextView) findViewById(R.id.recharge_amount_text);
    }

    @Override
    protected final void initData() {

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.amount_20_btn: {
                selectedAmount = 20;
                // The reset must come before the highlight below, or it would undo the highlight.
                resetAmountButtons();
                amount20Button.setBackgroundResource(R.drawable.btn_amount_selected);
                amount20Button.setTextColor(getResources().getColor(R.color.color_orange));
                break;
            }
            case R.id.amount_50_btn: {
                selectedAmount = 50;
                resetAmountButtons();
                amount50Button.setBackgroundResource(R.drawable.btn_amount_selected);
                amount50Button.setTextColor(getResources().getColor(R.color.color_orange));
                break;
            }
            case R.id.amount_100_btn: {
                selectedAmount = 100;
                resetAmountButtons();
                amount100Button.setBackgroundResource(R.drawable.btn_amount_selected);
                amount100Button.setTextColor(getResources().getColor(R.color.color_orange));
                break;
            }
            // onCreate registers this listener on the amount text, so the text also works as the
            // pay button.
            case R.id.recharge_amount_text: {
                showDefaultLoading();
                UserApi.createPayment(AppConfig.userId, selectedAmount, new RechargeResultCallback(this));
                break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.recharge_layout);
        // rechargeIcon and payView are set only in initView, so initView must have run by this
        // line.
        rechargeIcon.setOnClickListener(new RechargeClickListener(this));
        payView.setOnClickListener(this);
        handler = new AlipayResultHandler(this);
    }
}
