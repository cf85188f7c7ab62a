/*
 * Settings page with items for rating, guide, feedback, about, logout and push settings, plus a
 * sliding menu panel for choosing the push mode. The static methods take the activity and hold the
 * actions behind the listeners wired in onCreate. Each action that opens another page first calls
 * dismissMenu. menuOpen tracks the panel: toggleMenu opens it, and closeMenu, the back key or a
 * touch on the page close it. Choosing a mode updates the two option rows, closes the panel and
 * sends selectedTab through UserApi.setPushMode. Logout first checks AppConfig.poolId and
 * requestId, and only then asks for confirmation.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.UserApi;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.AlertDialogBuilder;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.ToastUtils;
import com.pririvel.pinche.utils.UserRole;

public class SettingActivity extends BaseActivity {
    private RelativeLayout aboutItem;
    private RelativeLayout pushSettingItem;
    private RelativeLayout feedbackItem;
    private RelativeLayout guideItem;
    private RelativeLayout logoutItem;
    private RelativeLayout rateItem;
    private RelativeLayout rootLayout;
    /**
     * Played by toggleMenu when the panel opens; closeMenu plays slideInAnimation instead.
     */
    Animation slideOutAnimation;
    private Animation slideInAnimation;
    /**
     * Set true only by toggleMenu. closeMenu and onTouchEvent set it back to false.
     */
    boolean menuOpen;
    private LinearLayout commuteLayout;
    private LinearLayout longDistanceLayout;
    ImageView commuteIcon;
    ImageView longDistanceIcon;
    TextView commuteText;
    TextView longDistanceText;
    RelativeLayout menuPanel;
    /**
     * onKeyDown handles the back key itself only when this equals 1; it starts at 0.
     */
    int panelState = 0;
    /**
     * -1 until an option is picked. After that it is 0 or 2, the value sent to setPushMode.
     */
    int selectedTab = -1;
    /**
     * Holds the intent most recently started by openFeedback or openAboutUs.
     */
    Intent intent;

    /**
     * Mirrors selectCommuteMode. It greys out the commute row, highlights the long distance row,
     * closes the panel and sends mode 2.
     */
    static void selectLongDistanceMode(SettingActivity activity) {
        activity.selectedTab = 2;
        activity.commuteText.setTextColor(activity.getResources().getColor(R.color.color_option_normal));
        // INVISIBLE hides the icon but keeps its space.
        activity.commuteIcon.setVisibility(View.INVISIBLE);
        activity.longDistanceText.setTextColor(activity.getResources().getColor(R.color.color_option_selected));
        activity.longDistanceIcon.setVisibility(View.VISIBLE);
        activity.closeMenu();
        UserApi.setPushMode(AppConfig.userId, activity.selectedTab, new PushSettingLongDistanceCallback(activity));
    }

    static void selectCommuteMode(SettingActivity activity) {
        activity.longDistanceText.setTextColor(activity.getResources().getColor(R.color.color_option_normal));
        activity.longDistanceIcon.setVisibility(View.INVISIBLE);
        activity.commuteText.setTextColor(activity.getResources().getColor(R.color.color_option_selected));
        activity.commuteIcon.setVisibility(View.VISIBLE);
        activity.closeMenu();
        // Must stay before setPushMode, which sends this value.
        activity.selectedTab = 0;
        UserApi.setPushMode(AppConfig.userId, activity.selectedTab, new PushSettingCommuteCallback(activity));
    }

    static void toggleMenu(SettingActivity activity) {
        if(!activity.menuOpen) {
            activity.menuPanel.startAnimation(activity.slideOutAnimation);
            // Fill-after keeps the panel where the animation leaves it instead of snapping it back
            // once the animation ends.
            activity.slideOutAnimation.setFillAfter(true);
            activity.menuOpen = true;
        } else {
            activity.closeMenu();
        }
    }

    static void openMarket(SettingActivity activity) {
        activity.dismissMenu();
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=pname:com.pririvel.pinche")));
    }

    /**
     * Plays the closing animation unconditionally, so callers that are not sure the panel is open
     * use dismissMenu instead.
     */
    final void closeMenu() {
        menuPanel.startAnimation(slideInAnimation);
        slideOutAnimation.setFillAfter(true);
        menuOpen = false;
    }

    static void openGuide(SettingActivity activity) {
        activity.dismissMenu();
        Intent intent = new Intent(activity, WebActivity.class);
        // Owners get the guide page ending in _m; every other role gets the page ending in _p.
        if(AppConfig.role == UserRole.Owner) {
            intent.putExtra("loadurl", "http://api.rideshare.example/docs/guide_m.jsp");
        } else {
            intent.putExtra("loadurl", "http://api.rideshare.example/docs/guide_p.jsp");
        }
        activity.startActivity(intent);
    }

    /**
     * Skips the closing animation when the panel is already closed.
     */
    final void dismissMenu() {
        if(menuOpen) {
            closeMenu();
        }
    }

    static void openFeedback(SettingActivity activity) {
        activity.dismissMenu();
        activity.intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(activity.intent);
    }

    static void openAboutUs(SettingActivity activity) {
        activity.dismissMenu();
        activity.intent = new Intent(activity, AboutUsActivity.class);
        activity.startActivity(activity.intent);
    }

    // Exit is refused while a ride is running or a request is still waiting for a driver
    static void confirmExit(SettingActivity activity) {
        // poolId is checked first, so when both ids are set only the first message is shown.
        if(0L < AppConfig.poolId) {
            ToastUtils.show(activity,
                    "\u60a8\u6709\u62fc\u8f66\u6b63\u5728\u8fdb\u884c\u4e2d\uff0c\u65e0\u6cd5\u9000\u51fa");
        } else if(0L < AppConfig.requestId) {
            ToastUtils.show(activity,
                    "\u60a8\u6b63\u5728\u7b49\u5f85\u8f66\u4e3b\u63a5\u5355\uff0c\u65e0\u6cd5\u9000\u51fa");
        } else {
            // Reached only when poolId and requestId are both 0 or less. Confirming goes to
            // SettingLogoutListener, and cancelling goes to SettingNoopListener.
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.message = activity.getString(R.string.logout_confirm_message);
            builder.confirmListener = new SettingLogoutListener(activity);
            builder.cancelListener = new SettingNoopListener(activity);
            builder.create().show();
        }
    }

    @Override
    protected final void initView() {
        rootLayout = (RelativeLayout) findViewById(R.id.plain_root_layout);
        titleText = (TextView) findViewById(R.id.plain_title_text);
        backButton = (ImageView) findViewById(R.id.plain_back_btn);
        rateItem = (RelativeLayout) findViewById(R.id.settings_rate_layout);
        guideItem = (RelativeLayout) findViewById(R.id.settings_guide_layout);
        aboutItem = (RelativeLayout) findViewById(R.id.settings_about_layout);
        logoutItem = (RelativeLayout) findViewById(R.id.settings_logout_layout);
        pushSettingItem = (RelativeLayout) findViewById(R.id.settings_exit_layout);
        feedbackItem = (RelativeLayout) findViewById(R.id.settings_feedback_layout);
        menuPanel = (RelativeLayout) findViewById(R.id.settings_menu_panel);
        commuteText = (TextView) findViewById(R.id.settings_menu_tab_one_text);
        longDistanceText = (TextView) findViewById(R.id.settings_menu_tab_two_text);
        longDistanceIcon = (ImageView) findViewById(R.id.settings_menu_tab_two_icon);
        commuteIcon = (ImageView) findViewById(R.id.settings_menu_tab_one_icon);
        longDistanceLayout = (LinearLayout) findViewById(R.id.settings_menu_tab_two_layout);
        commuteLayout = (LinearLayout) findViewById(R.id.settings_menu_tab_one_layout);
        rootLayout.setBackgroundResource(R.drawable.plain_header_bg);
        titleText.setText(getResources().getString(R.string.settings_title));
        if(AppConfig.role == UserRole.Owner) {
            // Owners get no rating item.
            rateItem.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void initData() {
        rootLayout.setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_list_layout);
        if(AppConfig.role == UserRole.Owner) {
            rateItem.setVisibility(View.GONE);
        }
        // toggleMenu and closeMenu both use these animations. The listeners that can call them are
        // attached only after this point.
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
        commuteLayout.setOnClickListener(new SettingCommuteModeListener(this));
        longDistanceLayout.setOnClickListener(new SettingLongDistanceModeListener(this));
        rateItem.setOnClickListener(new SettingOpenMarketListener(this));
        guideItem.setOnClickListener(new SettingOpenGuideListener(this));
        feedbackItem.setOnClickListener(new SettingOpenFeedbackListener(this));
        aboutItem.setOnClickListener(new SettingOpenAboutListener(this));
        logoutItem.setOnClickListener(new SettingConfirmExitListener(this));
        pushSettingItem.setOnClickListener(new SettingPushListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean dispatched = true;
        // With panelState 1 and the menu open, the back key closes the menu instead of leaving
        // the page.
        if(keyCode == KeyEvent.KEYCODE_BACK && panelState == 1 && menuOpen) {
            // Returning false reports the back key as not consumed, even though it closed the
            // menu.
            dispatched = false;
            closeMenu();
        } else {
            dispatched = super.onKeyDown(keyCode, event);
        }
        return dispatched;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity while the panel is open slides it back in before
        // normal touch handling.
        if(menuOpen) {
            menuPanel.startAnimation(slideInAnimation);
            menuOpen = false;
        }
        return super.onTouchEvent(event);
    }
}
