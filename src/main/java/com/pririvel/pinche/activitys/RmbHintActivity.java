/*
 * Shows the page after a recharge. onCreate asks for the current user's wallet info for the
 * current role, passing an RmbHintCallback. initView finds the hint text, and initData styles the
 * action button through the theme strategy. close takes a View, the signature Android needs for an
 * onClick handler declared in a layout, and finishes this activity through ActivityStack.
 */
package com.pririvel.pinche.activitys;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.style.ButtonType;

public class RmbHintActivity extends BaseActivity {
    TextView hintText;

    @Override
    protected final void initView() {
        hintText = (TextView) findViewById(R.id.recharge_success_hint);
    }

    @Override
    protected final void initData() {
        Button actionButton = (Button) findViewById(R.id.recharge_success_btn);
        ThemeManager.getStrategy().styleButton(actionButton, ButtonType.Custom);
    }

    public void close(View view) {
        ActivityStack.getInstance().finishActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.recharge_success_layout);
        // The role is sent one lower than AppConfig.role holds it; for example, role 2 is sent as
        // 1.
        UserApi.getWalletInfo(AppConfig.userId, AppConfig.role - 1, new RmbHintCallback(this));
    }
}
