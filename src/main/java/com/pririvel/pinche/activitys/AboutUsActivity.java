/*
 * Shows the about-us screen: it titles the page, finds the contact, update and agreement rows,
 * colours the title bar from the current theme and gives each row its own click listener. The
 * three static helpers each start WebActivity with a fixed page address under the "loadurl" extra,
 * one page per row.
 */
package com.pririvel.pinche.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.ThemeManager;

public class AboutUsActivity extends BaseActivity {

    private RelativeLayout rootLayout;
    private RelativeLayout contactLayout;
    private RelativeLayout updateLayout;
    private RelativeLayout agreementLayout;

    /**
     * Static and given the activity, so a listener built with that activity can start the page.
     * openUpdatePage and openAgreementPage below differ only in the page address they pass.
     */
    static void openContactPage(AboutUsActivity activity) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("loadurl", "http://api.carpool.example/docs/contact.jsp");
        activity.startActivity(intent);
    }

    static void openUpdatePage(AboutUsActivity activity) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("loadurl", "http://api.carpool.example/docs/update.jsp");
        activity.startActivity(intent);
    }

    static void openAgreementPage(AboutUsActivity activity) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("loadurl", "http://api.carpool.example/docs/agreement.jsp");
        activity.startActivity(intent);
    }

    @Override
    protected final void initView() {
        rootLayout   = (RelativeLayout) findViewById(R.id.title_bar);
        titleText    = (TextView) findViewById(R.id.title_bar_title);
        titleText.setText(getResources().getString(R.string.about_us));

        contactLayout   = (RelativeLayout) findViewById(R.id.about_us_contact_layout);
        updateLayout    = (RelativeLayout) findViewById(R.id.about_us_update_layout);
        agreementLayout = (RelativeLayout) findViewById(R.id.about_us_agreement_layout);

        WifiManager manager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        info.getMacAddress();
    }

    @Override
    protected final void initData() {
        // The title bar background comes from ThemeManager's current strategy, so it follows
        // whichever theme is active when the screen is set up.
        rootLayout.setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_layout);

        // Each row gets a separate listener class, each built with this activity; the rows are the
        // layouts found by id in initView.
        contactLayout.setOnClickListener(new AboutUsContactClickListener(this));
        updateLayout.setOnClickListener(new AboutUsUpdateClickListener(this));
        agreementLayout.setOnClickListener(new AboutUsAgreementClickListener(this));
    }

}
