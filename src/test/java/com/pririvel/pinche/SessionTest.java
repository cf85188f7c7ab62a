/*
 * Runs the app's login and session screens against the test's BackendServer under Robolectric.
 * Each test starts screens, types or taps, lets network replies arrive through idleUntil or idle,
 * and then checks AppConfig, the next started activity, toasts, dialogs, the push alias and the
 * chat login. AppConfig, ActivityStack, the chat manager and the push alias are static, so
 * newPhone resets them around every test. restartApp rebuilds AppConfig from the saved
 * preferences, as a later start of the app would.
 */
package com.pririvel.pinche;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import backend.BackendServer;
import backend.User;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.easemob.chat.EMChatManager;
import com.pririvel.pinche.activitys.HomeActivity;
import com.pririvel.pinche.activitys.InitCarActivity;
import com.pririvel.pinche.activitys.InitInfoActivity;
import com.pririvel.pinche.activitys.InitRoleActivity;
import com.pririvel.pinche.activitys.LoginActivity;
import com.pririvel.pinche.activitys.MainActivity;
import com.pririvel.pinche.activitys.WebActivity;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.UserRole;

import org.json.JsonValue;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A1 to A7: log in, stay signed in, presence and exit. */
public class SessionTest extends ServerCase {

    /**
     * The same mobile is used in every test. Its user does not exist on the server until its first
     * login, as loginReplyFillsAppConfig asserts.
     */
    public static final String MOBILE = "13800000001";

    /** A phone with nothing saved (AppConfig and ActivityStack are static, so they outlive a test). */
    @Before
    @After
    public void newPhone() {
        resetPhone();
    }

    /**
     * Clears the saved session, the located city, the stack, the chat login and the push alias,
     * and removes the update state that a4 and optionalUpdateWaitsFiveHours set. It ends with
     * foreground(true), so a screen stopped in a later test sees the app in the foreground unless
     * that test says otherwise.
     */
    public static void resetPhone() {
        AppConfig.clearSession();
        AppConfig.inForeground = false;
        AppConfig.locatedCity = "";
        ActivityStack.activities.clear();
        EMChatManager.getInstance().logout();
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), "", null);
        System.clearProperty("pinche.update.state");
        foreground(true);
    }

    /** The phone reports the app's process in the foreground or not (BaseActivity.onStop reads it). */
    static void foreground(boolean yes) {
        // Builds one process entry with this app's package name and this process's pid, and
        // installs it as the only process the ActivityManager shadow reports.
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.os.Process.myPid(), null);
        p.importance = yes ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(p));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The saved user as a later start of the app finds it. */
    static void restartApp() {
        // userId is zeroed first, so after loadFromPrefs it holds only what was saved.
        // inForeground is false, as it is on a cold start.
        AppConfig.userId = 0;
        AppConfig.loadFromPrefs();
        AppConfig.inForeground = false;
    }

    @Test
    public void a2_phoneAndSmsCodeLogIn() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        Button codeButton = login.findViewById(R.id.login_get_vcode);
        // The code button is not clickable until a phone number is typed.
        assertFalse(codeButton.isClickable());
        ((EditText) login.findViewById(R.id.login_phone_id)).setText(MOBILE);
        assertTrue(codeButton.isClickable());
        codeButton.performClick();
        idleUntil(() -> BackendServer.store().lastSmsCode(MOBILE) != null);
        assertFalse(codeButton.isClickable());
        // After the tap the button shows a countdown of at most 60 in place of its label.
        assertTrue(Integer.parseInt(codeButton.getText().toString()) <= 60);

        EditText code = login.findViewById(R.id.login_code_id);
        // Picks a code that differs from the real one: "1111" if the real code is "0000", and
        // "0000" otherwise.
        code.setText(BackendServer.store().lastSmsCode(MOBILE).equals("0000") ? "1111" : "0000");
        login.findViewById(R.id.login_give_up_id).performClick();
        idleUntil(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());

        code.setText(BackendServer.store().lastSmsCode(MOBILE));
        login.findViewById(R.id.login_give_up_id).performClick();
        // The push alias being set is what the wait uses to know the login reply has been handled.
        idleUntil(() -> JPushInterface.getAlias() != null);
        User u = BackendServer.store().userByMobile(MOBILE);
        assertEquals(u.id, AppConfig.userId);
        assertEquals(InitRoleActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(String.valueOf(u.id), JPushInterface.getAlias());
        assertEquals(String.valueOf(u.id), u.pushAlias);
        idleUntil(() -> EMChatManager.getInstance().isConnected());
        assertEquals(String.valueOf(u.id), EMChatManager.getInstance().getCurrentUser());

        // After a restart the user id and phone are still there, which shows the login was saved
        // to preferences.
        restartApp();
        assertEquals(u.id, AppConfig.userId);
        assertEquals(MOBILE, AppConfig.phone);
    }

    @Test
    public void a1_laterStartSkipsLoginAndRoutesByState() throws Exception {
        // The login is saved first, and role and isInited are changed on the server afterwards.
        // That the restarted app reaches HomeActivity as a Passenger shows it refreshed the user
        // on start, because saveLogin alone leaves the role NEW (see loginReplyFillsAppConfig).
        loginOnPhone(MOBILE);
        User u = BackendServer.store().userByMobile(MOBILE);
        u.role = 2;
        u.isInited = true;
        restartApp();
        MainActivity main = start(MainActivity.class, new Intent());
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(UserRole.Passenger, AppConfig.role);
        assertTrue(main.isFinishing());
    }

    /** DialogUtil.navigateByRole: role, profile saved and car saved pick the screen. */
    @Test
    public void rolesRouteToTheirScreens() throws Exception {
        // Each row gives role, isInited, isCared and the screen expected. For example, an Owner
        // with a profile but no car goes to InitCarActivity, and a Passenger with a profile goes
        // straight to HomeActivity.
        Object[][] cases = {
            {UserRole.NEW, false, false, InitRoleActivity.class},
            {UserRole.Owner, false, false, InitInfoActivity.class},
            {UserRole.Owner, true, false, InitCarActivity.class},
            {UserRole.Owner, true, true, HomeActivity.class},
            {UserRole.Passenger, false, false, InitInfoActivity.class},
            {UserRole.Passenger, true, false, HomeActivity.class},
        };
        Activity main = start(MainActivity.class, new Intent());
        for (Object[] c : cases) {
            AppConfig.role = (Integer) c[0];
            AppConfig.isInited = (Boolean) c[1];
            AppConfig.isCared = (Boolean) c[2];
            DialogUtil.navigateByRole(main);
            Intent next = nextStarted(main);
            assertEquals(((Class<?>) c[3]).getName(), next.getComponent().getClassName());
            if (c[3] == InitInfoActivity.class) {
                // InitInfoActivity receives the role minus one as its "role" extra, and isInit set
                // to true.
                assertEquals(AppConfig.role - 1, next.getIntExtra("role", -1));
                assertTrue(next.getBooleanExtra("isInit", false));
            }
        }
    }

    /** The U.0.1 reply fills AppConfig; U.0.7 refreshes it from the server. */
    @Test
    public void loginReplyFillsAppConfig() throws Exception {
        User u = BackendServer.store().userByMobile(MOBILE);
        assertNull(u);
        JsonValue reply = login(MOBILE);
        u = BackendServer.store().userByMobile(MOBILE);
        // These changes are made on the server after the U.0.1 reply was built. The saved reply
        // therefore still shows NEW and not inited, and only refreshSession from U.0.7 picks up
        // role, isInited, poolId and the home latitude.
        u.role = 1;
        u.isInited = true;
        u.poolId = 7;
        u.home.lat = 39.9;
        AppConfig.saveLogin(reply);
        assertEquals(u.id, AppConfig.userId);
        assertEquals(UserRole.NEW, AppConfig.role);
        assertFalse(AppConfig.isInited);

        JsonValue p = new JsonValue();
        p.putLong("userID", u.id);
        AppConfig.refreshSession(call("U.0.7", p));
        assertEquals(UserRole.Owner, AppConfig.role);
        assertTrue(AppConfig.isInited);
        assertEquals(7, AppConfig.poolId);
        assertEquals(39.9, AppConfig.homeAddress.lat, 1e-9);
        assertFalse(AppConfig.needsReinstall);
    }

    /** The phone and code checks run before anything is sent; a dead server is a network failure. */
    @Test
    public void phoneAndCodeChecks() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        EditText phone = login.findViewById(R.id.login_phone_id);
        EditText code = login.findViewById(R.id.login_code_id);
        // The checks run in this order: empty phone, wrong phone length, empty code, wrong code
        // length. Passing null as the view shows the methods do not read it.
        login.login(null);
        assertEquals("请输入手机号", toast());
        phone.setText("1380000");
        login.login(null);
        assertEquals("手机号位数不正确", toast());
        // With the same 7-digit phone, obtainVcode gives a different toast from login.
        login.obtainVcode(null);
        assertEquals("手机号尾数不正确", toast());
        phone.setText(MOBILE);
        login.login(null);
        assertEquals("请输入验证码", toast());
        code.setText("123");
        login.login(null);
        assertEquals("验证码位数不正确", toast());
        // No user on the server shows that none of these failed checks sent anything.
        assertNull(BackendServer.store().userByMobile(MOBILE));

        // With the server stopped, both the code request and the login fail, and each shows the
        // network-failure toast.
        BackendServer.stop();
        login.obtainVcode(null);
        idleUntil(() -> "网络异常".equals(toast()));
        assertEquals("网络异常", toast());
        code.setText("1234");
        // The toast is reset so the wait sees the login's own failure toast, not the one left by
        // obtainVcode.
        ShadowToast.reset();
        login.login(null);
        idleUntil(() -> "网络异常".equals(toast()));
        assertEquals("网络异常", toast());
        BackendServer.start();
    }

    @Test
    public void a3_phoneLostLinkOpensItsPage() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Tapping login_protocol_id opens WebActivity, whose web view loads a URL ending in
        // docs/idlost.jsp.
        login.findViewById(R.id.login_protocol_id).performClick();
        Intent next = nextStarted(login);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        WebActivity web = start(WebActivity.class, next);
        WebView view = web.findViewById(R.id.plain_web_view);
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("docs/idlost.jsp"));
    }

    @Test
    public void a4_updatePrompt() throws Exception {
        loginOnPhone(MOBILE);
        // An update time of 0 puts the last prompt far in the past, so the optional prompt (state
        // "1") is shown. Compare optionalUpdateWaitsFiveHours, where a prompt 4 hours earlier is
        // not repeated.
        AppConfig.setUpdateTime(0);
        System.setProperty("pinche.update.state", "1");
        restartApp();
        MainActivity main = start(MainActivity.class, new Intent());
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Cancelling the optional prompt records the time and lets the start go on to
        // InitRoleActivity, since this user has no role yet.
        prompt.findViewById(R.id.btn_cancel).performClick();
        idle();
        assertTrue(AppConfig.getUpdateTime() > 0);
        assertEquals(InitRoleActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        System.setProperty("pinche.update.state", "2");
        restartApp();
        // The old dialog is cleared, so the wait finds the new prompt.
        ShadowDialog.reset();
        MainActivity again = start(MainActivity.class, new Intent());
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        prompt = ShadowDialog.getLatestDialog();
        // In state "2" the prompt has no cancel button, and cancelling the dialog finishes the
        // screen and empties ActivityStack.
        assertEquals(View.GONE, prompt.findViewById(R.id.btn_cancel).getVisibility());
        prompt.cancel();
        idle();
        assertTrue(again.isFinishing());
        assertTrue(ActivityStack.activities.isEmpty());
    }

    /** Optional update: within 5 hours of closing the prompt, the start goes straight on. */
    @Test
    public void optionalUpdateWaitsFiveHours() throws Exception {
        loginOnPhone(MOBILE);
        // Four hours ago is inside the 5-hour window, so no dialog is shown and the start goes
        // straight to InitRoleActivity.
        AppConfig.setUpdateTime(System.currentTimeMillis() - 4 * 3600 * 1000L);
        System.setProperty("pinche.update.state", "1");
        restartApp();
        MainActivity main = start(MainActivity.class, new Intent());
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(InitRoleActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void a5_loginOnAnotherPhoneEndsThisSession() throws Exception {
        loginOnPhone(MOBILE);
        JsonValue p = new JsonValue();
        p.putString("mobile", MOBILE);
        call("U.S.1", p);
        p.putString("vcode", BackendServer.store().lastSmsCode(MOBILE));
        p.putString("vcodeMd5", "");
        // The same mobile logs in with a different udid. The server accepts it with code 1, which
        // ends the session saved on this phone.
        p.putString("udid", "another-phone");
        assertEquals(1, call("U.0.1", p).getOrCreate("code").asInt());

        restartApp();
        MainActivity main = start(MainActivity.class, new Intent());
        // Starting the app on this phone clears userId, shows the other-phone toast and opens
        // LoginActivity. The second restartApp shows that the cleared user was also removed from
        // preferences.
        idleUntil(() -> AppConfig.userId == 0);
        assertEquals("您的手机号已经在其他手机登录", toast());
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        restartApp();
        assertEquals(0, AppConfig.userId);
    }

    @Test
    public void a6_onlineInForegroundOfflineWhenLeavingAndTheCity() throws Exception {
        loginOnPhone(MOBILE);
        User u = BackendServer.store().userByMobile(MOBILE);
        // The device location set here is what the located city comes from, and the test expects
        // it to be "北京市".
        LocationClient.setDeviceLocation(39.9155, 116.4039);
        restartApp();
        ActivityController<WebActivity> c = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("loadurl", "about:blank")).setup();
        idleUntil(() -> u.online && !"".equals(AppConfig.locatedCity));
        assertTrue(u.online);
        assertEquals("北京市", AppConfig.locatedCity);

        // Stopping a screen while the process still reports foreground leaves the user online.
        c.pause().stop();
        idle();
        assertTrue("moving between own screens keeps the user online", u.online);
        c.restart().resume();
        // Once the process reports cached, stopping the screen takes the user offline and clears
        // inForeground.
        foreground(false);
        c.pause().stop();
        idleUntil(() -> !u.online);
        assertFalse(u.online);
        assertFalse(AppConfig.inForeground);
    }

    @Test
    public void a7_backTwiceWithinTwoSecondsExits() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // The first press only shows the toast.
        login.onBackPressed();
        assertEquals("再按一次退出客户端", toast());
        assertFalse(login.isFinishing());
        // Moving the last press 2.5 seconds back puts the next press outside the two-second
        // window, so it counts as a first press again. The third press comes right after it, which
        // finishes the screen and empties ActivityStack.
        login.lastBackPressTime -= 2500;
        login.onBackPressed();
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());
        assertTrue(ActivityStack.activities.isEmpty());
    }
}
