/*
 * Exercises the settings area against the test server. Each test starts from a reset phone with
 * one logged-in passenger and reads the server-side user to check effects. Screens are driven by
 * clicks; the screens they launch are taken from the next started intent and started by hand, and
 * web rows are checked through pageOf by the URL their WebView last loaded. AppConfig holds the
 * role, ids and session the app reads, so tests set it directly to switch role or to fake an open
 * trip. The after hook resets the phone again so state does not carry into the next test.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import backend.BackendServer;
import backend.User;

import cn.jpush.android.api.JPushInterface;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;
import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.R;
import com.pririvel.pinche.ServerCase;
import com.pririvel.pinche.SessionTest;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ChatUtil;
import com.pririvel.pinche.utils.UserRole;

import org.json.JsonValue;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.pririvel.pinche.SessionTest.MOBILE;
import static com.pririvel.pinche.SessionTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs J1 to J7: settings, feedback, about, logout. */
public class SettingsTest extends ServerCase {

    /**
     * The server's record for the logged-in mobile; tests read its fields after the app acts to
     * see what reached the server.
     */
    User user;

    @Before
    public void loggedIn() throws Exception {
        // Resetting first keeps a login left by an earlier test from altering this one.
        SessionTest.resetPhone();
        loginOnPhone(MOBILE);
        user = BackendServer.store().userByMobile(MOBILE);
        // The role is set on the client only; tests that need owner behaviour overwrite it
        // afterwards.
        AppConfig.role = UserRole.Passenger;
    }

    @After
    public void phoneReset() {
        SessionTest.resetPhone();
    }

    /**
     * Asserts that the intent targets the web screen, starts that screen and returns the URL its
     * WebView last loaded, so callers can match the page path.
     */
    static String pageOf(Intent toWeb) {
        assertEquals(WebActivity.class.getName(), toWeb.getComponent().getClassName());
        WebActivity web = start(WebActivity.class, toWeb);
        return org.robolectric.Shadows.shadowOf((WebView) web.findViewById(R.id.plain_web_view)).getLastLoadedUrl();
    }

    /** J1 and J7: the last row opens the push panel; each option sends its value, U.0.D tells it back. */
    @Test
    public void j1_pushOptionsSendTheirValue() throws Exception {
        SettingActivity s = start(SettingActivity.class, new Intent());
        s.findViewById(R.id.settings_exit_layout).performClick();
        assertTrue(s.menuOpen);
        s.findViewById(R.id.settings_menu_tab_two_layout).performClick();
        idleUntil(() -> toast() != null);
        assertEquals("推送设置上成功", toast());
        // Tab two gives pushNum 2, read from the server's user rather than the client.
        assertEquals(2, user.pushNum);
        assertFalse(s.menuOpen);
        assertEquals(View.VISIBLE, s.findViewById(R.id.settings_menu_tab_two_icon).getVisibility());

        s.findViewById(R.id.settings_menu_tab_one_layout).performClick();
        // Waits on the server field rather than on a toast, because the toast from tab two would
        // already satisfy a toast check.
        idleUntil(() -> user.pushNum == 0);
        JsonValue p = new JsonValue();
        p.putLong("userID", user.id);
        // Asks the server directly through U.0.D, so the value is confirmed in its reply as well
        // as in the store object.
        assertEquals(0, call("U.0.D", p).getOrCreate("pushNum").asInt());
        // The tab-two tick is hidden as INVISIBLE, so it keeps its layout space.
        assertEquals(View.INVISIBLE, s.findViewById(R.id.settings_menu_tab_two_icon).getVisibility());
    }

    @Test
    public void j2_rateOpensTheMarketHiddenForOwners() throws Exception {
        SettingActivity s = start(SettingActivity.class, new Intent());
        s.findViewById(R.id.settings_rate_layout).performClick();
        Intent market = nextStarted(s);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://search?q=pname:com.pririvel.pinche", market.getDataString());

        // A fresh screen is started so its rows are built under the owner role.
        AppConfig.role = UserRole.Owner;
        SettingActivity owner = start(SettingActivity.class, new Intent());
        assertFalse(owner.findViewById(R.id.settings_rate_layout).isShown());
    }

    @Test
    public void j3_guidePagePerRole() throws Exception {
        SettingActivity s = start(SettingActivity.class, new Intent());
        s.findViewById(R.id.settings_guide_layout).performClick();
        assertTrue(pageOf(nextStarted(s)).endsWith("docs/guide_p.jsp"));
        // The same screen is reused here, so the guide page follows the role at click time rather
        // than at creation.
        AppConfig.role = UserRole.Owner;
        s.findViewById(R.id.settings_guide_layout).performClick();
        assertTrue(pageOf(nextStarted(s)).endsWith("docs/guide_m.jsp"));
    }

    @Test
    public void j4_feedbackIsSentAndKept() throws Exception {
        SettingActivity s = start(SettingActivity.class, new Intent());
        s.findViewById(R.id.settings_feedback_layout).performClick();
        FeedbackActivity f = start(FeedbackActivity.class, nextStarted(s));
        f.findViewById(R.id.switch_city).performClick();
        // The first press with empty text must be refused with a toast before anything is sent.
        assertEquals("请输入内容", toast());
        ((EditText) f.findViewById(R.id.et_feedback_content)).setText("路线很准");
        f.findViewById(R.id.switch_city).performClick();
        // The screen finishes only after the text was accepted, so waiting for that orders the
        // checks that follow.
        idleUntil(() -> f.isFinishing());
        assertEquals("反馈已提交到系统后台", toast());
        assertEquals(1, user.feedback.size());
        assertEquals("路线很准", user.feedback.get(0));
    }

    @Test
    public void j5_aboutPages() throws Exception {
        SettingActivity s = start(SettingActivity.class, new Intent());
        s.findViewById(R.id.settings_about_layout).performClick();
        AboutUsActivity about = start(AboutUsActivity.class, nextStarted(s));
        int[] rows = {R.id.about_us_contact_layout, R.id.about_us_update_layout, R.id.about_us_agreement_layout};
        String[] pages = {"docs/contact.jsp", "docs/update.jsp", "docs/agreement.jsp"};
        // Rows and pages are paired by index, and each click must open exactly the matching page.
        for (int k = 0; k < rows.length; k++) {
            about.findViewById(rows[k]).performClick();
            assertTrue(pageOf(nextStarted(about)).endsWith(pages[k]));
        }
    }

    /** Back leaves the screen it is pressed on, also after a later screen closed by itself. */
    @Test
    public void backLeavesTheScreenItIsPressedOn() throws Exception {
        SettingActivity s = start(SettingActivity.class, new Intent());
        s.findViewById(R.id.settings_about_layout).performClick();
        // The about screen is built with a controller so its lifecycle can be run through to
        // destroy, which must remove it from ActivityStack.
        ActivityController<AboutUsActivity> about = Robolectric.buildActivity(AboutUsActivity.class, nextStarted(s)).setup();
        about.get().finish();
        about.pause().stop().destroy();
        assertFalse(ActivityStack.activities.contains(about.get()));
        // With the other screen gone, back on settings must finish settings itself.
        s.onBackPressed();
        assertTrue(s.isFinishing());
    }

    @Test
    public void j6_logoutEndsTheSession() throws Exception {
        SettingActivity s = start(SettingActivity.class, new Intent());
        idle(); // the account check of the screen's resume has come back
        String id = String.valueOf(user.id);
        // Registers the push alias and the chat login that logout must undo; the alias is checked
        // to be null afterwards.
        JPushInterface.setAlias(s, id, null);
        try {
            // Creating the chat account throws if it already exists, which is ignored because the
            // account only needs to be present.
            EMChatManager.getInstance().createAccountOnServer(id, id);
        } catch (EaseMobException alreadyThere) {
            // made by an earlier test
        }
        ChatUtil.loginIm();
        assertTrue(EMChatManager.getInstance().isConnected());
        s.findViewById(R.id.settings_logout_layout).performClick();
        // Logout asks for confirmation, so the latest dialog's confirm button is pressed to go
        // through.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idle();
        assertFalse(EMChatManager.getInstance().isConnected());
        assertEquals(0, AppConfig.userId);
        // Reloading from prefs checks that the cleared id was also written out, not only changed
        // in memory.
        AppConfig.loadFromPrefs();
        assertEquals(0, AppConfig.userId);
        assertNull(JPushInterface.getAlias());
        assertEquals(LoginActivity.class.getName(), nextStarted(s).getComponent().getClassName());
        assertTrue(s.isFinishing());
        // An empty stack means no earlier screen survives behind the login screen.
        assertTrue(ActivityStack.activities.isEmpty());
    }

    /** Logout is refused while the user is in a trip or waits for an owner; nothing is cleared. */
    @Test
    public void logoutRefusedWhileATripOrRequestIsOpen() throws Exception {
        SettingActivity s = start(SettingActivity.class, new Intent());
        // With both ids set the trip message is shown, so the pool check comes before the request
        // check.
        AppConfig.poolId = 5;
        AppConfig.requestId = 6;
        s.findViewById(R.id.settings_logout_layout).performClick();
        assertEquals("您有拼车正在进行中，无法退出", toast());
        // Clearing poolId leaves only requestId set, which gives the second message.
        AppConfig.poolId = 0;
        s.findViewById(R.id.settings_logout_layout).performClick();
        assertEquals("您正在等待车主接单，无法退出", toast());
        // No confirmation dialog appeared, so the refusal comes before the confirm step.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(user.id, AppConfig.userId);
        assertFalse(s.isFinishing());
    }
}
