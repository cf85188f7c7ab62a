/*
 * Feeds JPush custom messages and tapped notifications to the app and checks what each CMD number
 * does for each role. onHome logs in, opens HomeActivity, binds the user with U.J.1 and sets the
 * JPush alias to the user id. It then sets the foreground flag, role and poolId, and drains the
 * started-screen queue. push() sends a body with CMD, USERID, CONTENT and POOLID to that alias.
 * open() wraps the same body into a notification's extras and taps it. dialogText() and started()
 * give what the checks compare.
 */
package com.pririvel.pinche.trip;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import backend.BackendServer;
import backend.Pool;
import backend.User;

import com.pririvel.pinche.R;
import com.pririvel.pinche.TripCase;
import com.pririvel.pinche.activitys.HomeActivity;
import com.pririvel.pinche.activitys.InviteListActivity;
import com.pririvel.pinche.activitys.MainActivity;
import com.pririvel.pinche.activitys.passenger.PTraceActivity;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.UserRole;

import org.json.JsonValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** I2: the JPush receiver's handling of the custom messages, per command and role. */
public class PushReceiverTest extends TripCase {

    private HomeActivity home;

    /**
     * The alias must equal AppConfig.userId, because push() and open() deliver to that alias; the
     * last call to started() empties the queue left by login and HomeActivity, so later lists hold
     * only new screens.
     */
    private void onHome(int role, long poolId) throws Exception {
        loginOnPhone("13800000011");
        home = start(HomeActivity.class, new Intent());
        idle();
        JsonValue bind = new JsonValue();
        bind.putLong("userID", AppConfig.userId);
        call("U.J.1", bind);
        JPushInterface.setAlias(home, String.valueOf(AppConfig.userId), null);
        AppConfig.inForeground = true;
        AppConfig.role = role;
        AppConfig.poolId = poolId;
        started();
    }

    /**
     * Delivers to this user's alias with title 拼车 and the body as text; idle() lets the receiver's
     * work run before the caller asserts.
     */
    private void push(int cmd, long userId, String content, long poolId) throws Exception {
        JsonValue body = new JsonValue();
        body.putInt("CMD", cmd);
        body.putLong("USERID", userId);
        body.putString("CONTENT", content);
        body.putLong("POOLID", poolId);
        JPushInterface.deliver(String.valueOf(AppConfig.userId), "拼车", body.toJsonString(), null);
        idle();
    }

    /**
     * Only a dialog still showing counts; a dismissed one that ShadowDialog still returns gives
     * null, which the assertNull checks rely on.
     */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? ((TextView) d.findViewById(R.id.tv_message)).getText().toString() : null;
    }

    @Test
    public void theEndOfTheTripIsPushedToThePassengerAtHome() throws Exception {
        User owner = owner("13800000001", "王师傅");
        User me = user("13800000002", 2, "小李", 0);
        // Built with -40, as in PTraceTest, where such a trip ends up in state 2 without any act.
        Pool trip = trip(owner, -40, ZGC, CBD, me);
        onPhone(me);
        HomeActivity home = start(HomeActivity.class, new Intent());
        idle();
        assertEquals(home.getString(R.string.home_continue_route), ((TextView) home.findViewById(R.id.actionButton)).getText().toString());

        act("B.0.2", owner, trip); // the owner's poll, after the drive is over
        idleUntil(() -> dialogText() != null);
        assertEquals("行程已结束，感谢您的乘坐", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // Checked after the dismiss and idle; order state 2 is the same ended state the
        // passenger's own end gives in PTraceTest.
        assertEquals(0, AppConfig.poolId);
        assertEquals(2, BackendServer.store().order(trip.member(me.id).orderId).state);
    }

    @Test
    public void ownerMessages() throws Exception {
        onHome(UserRole.Owner, 7);
        push(5, 10002, "乘客已退出拼车", 7);
        assertEquals("乘客已退出拼车", ShadowToast.getTextOfLatestToast());
        // CMD 29 shows nothing while poolId is 7 and shows its CONTENT once poolId is 0, as the
        // last push checks.
        push(29, 10002, "附近有新的拼车请求", 7);
        assertNull("no request dialog while in a trip", dialogText());
        // The dialog for 12 shows the app's no_person_grab string, not the empty CONTENT; after
        // its dismiss poolId is 0.
        push(12, 0, "", 7);
        assertEquals(home.getString(R.string.no_person_grab), dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(0, AppConfig.poolId);
        push(29, 10002, "附近有新的拼车请求", 0);
        assertEquals("附近有新的拼车请求", dialogText());
    }

    @Test
    public void passengerMessages() throws Exception {
        onHome(UserRole.Passenger, 7);
        // USERID picks the target: CMD 1 naming another user shows nothing, while naming this user
        // shows CONTENT with the refund line added.
        push(1, 10099, "车主取消了拼车", 7);
        assertNull("a cancel for another passenger is not shown", dialogText());
        push(1, AppConfig.userId, "车主取消了拼车", 7);
        assertEquals("车主取消了拼车\n拼车费用稍后将退回您的账户", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(0, AppConfig.poolId);
        // CMD 28 carries the new pool in POOLID: it sets poolId to 9, clears the pending requestId
        // 3 and starts PTraceActivity.
        AppConfig.requestId = 3;
        push(28, AppConfig.userId, "", 9);
        assertEquals(9, AppConfig.poolId);
        assertEquals(0, AppConfig.requestId);
        assertEquals(PTraceActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        AppConfig.poolId = 0;
        AppConfig.requestId = 4;
        // CMD 30 with request 4 pending shows a toast and clears requestId to 0.
        push(30, AppConfig.userId, "", 0);
        assertEquals("很遗憾，没有车主接单", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppConfig.requestId);
    }

    @Test
    public void passedLicenceReviewIsPushedToTheOwner() throws Exception {
        onHome(UserRole.Owner, 0);
        BackendServer.store().user(AppConfig.userId).dvState = 1;
        JsonValue review = new JsonValue();
        review.putLong("userID", AppConfig.userId);
        review.putInt("kind", 2);
        review.putInt("pass", 1);
        // No push is sent here: the A.V.1 review with kind 2 and pass 1 makes the backend notify
        // the owner, moving dvState from 1 in the store to 2 in AppConfig with a stored notice of
        // cmd 20.
        assertEquals(1, call("A.V.1", review).getOrCreate("code").asInt());
        idle();
        assertEquals(2, AppConfig.dvState);
        assertEquals(20, BackendServer.store().notices(AppConfig.userId, 1).get(0).cmd);
    }

    @Test
    public void messagesActOnlyInTheForeground() throws Exception {
        onHome(UserRole.Passenger, 0);
        // The same CMD 19 twice: with inForeground false ivState stays 0; with it true ivState
        // becomes 2.
        AppConfig.inForeground = false;
        push(19, AppConfig.userId, "", 0);
        assertEquals(0, AppConfig.ivState);
        AppConfig.inForeground = true;
        push(19, AppConfig.userId, "", 0);
        assertEquals(2, AppConfig.ivState);
    }

    @Test
    public void openedNotifications() throws Exception {
        onHome(UserRole.Owner, 7);
        // Tapped 12 clears the pool and starts only MainActivity; tapped 29 starts
        // InviteListActivity then MainActivity; tapped 28 as passenger sets poolId 9 and starts
        // PTraceActivity then MainActivity.
        open(12, 0, 7);
        assertEquals(0, AppConfig.poolId);
        assertEquals(Arrays.asList(MainActivity.class.getName()), started());
        open(29, 10002, 0);
        assertEquals(Arrays.asList(InviteListActivity.class.getName(), MainActivity.class.getName()), started());
        AppConfig.role = UserRole.Passenger;
        open(28, AppConfig.userId, 9);
        assertEquals(9, AppConfig.poolId);
        assertEquals(Arrays.asList(PTraceActivity.class.getName(), MainActivity.class.getName()), started());
    }

    /** Shows the command as a notification and taps it. */
    private void open(int cmd, long userId, long poolId) throws Exception {
        JsonValue body = new JsonValue();
        body.putInt("CMD", cmd);
        body.putLong("USERID", userId);
        body.putString("CONTENT", "\"小李\"");
        body.putLong("POOLID", poolId);
        JsonValue extras = new JsonValue();
        extras.putString("content", body.toJsonString().replace("\"", "\\\""));
        int id = JPushInterface.deliverNotification(String.valueOf(AppConfig.userId), "拼车", "", extras.toJsonString());
        idle();
        JPushInterface.openNotification(id);
        idle();
    }

    /** The screens started since the last call, oldest first. */
    private static List<String> started() {
        // getNextStartedActivity hands out the most recent intent first and removes it, so
        // inserting each name at 0 gives oldest first, and the next call sees only screens started
        // after this one.
        List<String> names = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            names.add(0, next.getComponent().getClassName());
        }
        return names;
    }
}
