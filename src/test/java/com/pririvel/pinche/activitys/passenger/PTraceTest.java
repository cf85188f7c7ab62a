/*
 * Covers the passenger's trip screen, PTraceActivity, on trips that the TripCase helpers build
 * with the owner and the passenger already in them. Tests either start the screen after onPhone
 * alone or through open(), which also sets AppConfig.poolId. They then tap the status text and
 * confirm its dialog, or make the owner or passenger act through act() on the backend. They check
 * the dialog's title and message, whether the screen finishes, AppConfig.poolId, the order's state
 * and both wallets.
 */
package com.pririvel.pinche.activitys.passenger;

import android.content.Intent;
import android.widget.TextView;

import backend.Pool;
import backend.User;

import com.baidu.location.LocationClient;
import backend.BackendServer;

import com.pririvel.pinche.R;
import com.pririvel.pinche.TripCase;
import com.pririvel.pinche.utils.AppConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** E1: the passenger follows the trip on the map. */
public class PTraceTest extends TripCase {

    @Test
    public void passengerFollowsTheTripUntilTheOwnerCancelsIt() throws Exception {
        User owner = owner("13800000001", "王师傅");
        User me = user("13800000002", 2, "小李", 0);
        Pool trip = trip(owner, 3, ZGC, CBD, me);
        onPhone(me);
        // The device position set here is expected to reach the backend: the member's lat in the
        // trip is read back as 39.99.
        LocationClient.setDeviceLocation(39.99, 116.33);
        PTraceActivity a = start(PTraceActivity.class, new Intent());
        // Waits on the backend's record of the member rather than on the screen, since the
        // position is only known to have arrived once it is stored there.
        idleUntil(() -> trip.member(me.id).lat != 0);
        assertEquals("结束跟踪", a.statusText.getText().toString());
        assertEquals("正在拼车跟踪，到达目的地后会自动退出", a.hintText.getText().toString());
        assertEquals(39.99, trip.member(me.id).lat, 1e-6);

        // B.W.8 is an owner action on the trip; act answers 1 here, and the cancel dialog then
        // appears on the passenger's screen with no tap on it.
        assertEquals(1, act("B.W.8", owner, trip));
        idleUntil(() -> dialog() != null);
        assertEquals("王师傅取消了本次拼车\n拼车费用稍后将退回您的账户", message());
        confirm();
        idle();
        assertTrue(a.isFinishing());
        assertEquals(0, AppConfig.poolId);
        // Still 100 after the owner's cancel, so no fare stays charged to the passenger.
        assertEquals(100, me.balance);
    }

    /**
     * Reads tv_title of the dialog returned by dialog(); when no dialog is showing and dialog()
     * gives null, this throws instead of returning null.
     */
    static String title() {
        return String.valueOf(((TextView) dialog().findViewById(R.id.tv_title)).getText());
    }

    /** Opens the trip screen for the trip, as the phone would with the trip saved. */
    static PTraceActivity open(User me, Pool trip) throws Exception {
        // poolId is set before start so the screen loads this trip on creation; idle() then lets
        // that first load finish, and callers read the status and hint texts straight after.
        onPhone(me);
        AppConfig.poolId = trip.id;
        PTraceActivity a = start(PTraceActivity.class, new Intent());
        idle();
        return a;
    }

    @Test
    public void beforeBoardingThePassengerCanLeaveTheTrip() throws Exception {
        User owner = owner("13800000001", "王师傅");
        User me = user("13800000002", 2, "小李", 0);
        // Made with 60, unlike the 3 of the other tests; with 60 the screen offers 取消拼车 and the
        // boarding hint instead of 结束跟踪.
        Pool trip = trip(owner, 60, ZGC, CBD, me);
        PTraceActivity a = open(me, trip);
        assertEquals("取消拼车", a.statusText.getText().toString());
        assertEquals("抢位成功，请主动前往车主所在位置上车", a.hintText.getText().toString());
        a.statusText.performClick();
        assertEquals("确定取消拼车嘛?", title());
        assertEquals(a.getString(R.string.confirm_cancel_carpool_p), message());
        confirm();
        idleUntil(a::isFinishing);
        assertEquals("取消拼车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(100, me.balance);
        // Leaving before boarding puts the order in state 1 and the trip in 5, against order state
        // 2 and trip state 2 when the ride is ended on the way.
        assertEquals(1, BackendServer.store().order(trip.member(me.id).orderId).state);
        assertEquals("no passenger is left", 5, trip.state);
    }

    @Test
    public void underWayThePassengerEndsTheRideAndTheOwnerIsPaid() throws Exception {
        User owner = owner("13800000001", "王师傅");
        User me = user("13800000002", 2, "小李", 0);
        Pool trip = trip(owner, 3, ZGC, CBD, me);
        PTraceActivity a = open(me, trip);
        a.statusText.performClick();
        assertEquals(a.getString(R.string.trace_over_self_p), message());
        confirm();
        idleUntil(a::isFinishing);
        assertEquals(0, AppConfig.poolId);
        assertEquals(2, BackendServer.store().order(trip.member(me.id).orderId).state);
        // Worked: the member's amount leaves the passenger's 100 and the same amount reaches the
        // owner, whose balance must have been 0 before for this check to hold.
        assertEquals(100 - trip.member(me.id).amount, me.balance);
        assertEquals(trip.member(me.id).amount, owner.balance);
        assertEquals("nobody rides on", 2, trip.state);
    }

    /** An end that fails on the network leaves the trip on screen and refreshing again. */
    @Test
    public void aFailedEndKeepsTheTripRefreshing() throws Throwable {
        User owner = owner("13800000001", "王师傅");
        User me = user("13800000002", 2, "小李", 0);
        Pool trip = trip(owner, 3, ZGC, CBD, me);
        PTraceActivity a = open(me, trip);
        a.statusText.performClick();
        // confirm runs while the server is down, so ending the ride fails; refreshTimer being set
        // again shows the screen went back to refreshing instead of finishing.
        serverDown(() -> {
            confirm();
            idleUntil(() -> a.refreshTimer != null);
        });
        assertTrue(a.refreshTimer != null);
        assertTrue(!a.isFinishing());
    }

    @Test
    public void atItsDropOffTheRideEnds() throws Exception {
        User owner = owner("13800000001", "王师傅");
        User me = user("13800000002", 2, "小李", 0);
        // Built with invite and -5, then take(owner, me); the finished dialog, order state 2 and
        // the owner's payment are all expected as soon as the screen opens, before any confirm.
        Pool trip = invite(owner, -5, ZGC, CBD, ZGC, PKU, me);
        take(owner, me);
        PTraceActivity a = open(me, trip);
        idleUntil(() -> dialog() != null);
        assertEquals(a.getString(R.string.msg_append_trip_finished), message());
        assertEquals(2, BackendServer.store().order(trip.member(me.id).orderId).state);
        assertEquals(trip.member(me.id).amount, owner.balance);
        confirm();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aTripEndedMeanwhileShowsWhy() throws Exception {
        User owner = owner("13800000001", "王师傅");
        User me = user("13800000002", 2, "小李", 0);
        Pool cancelled = trip(owner, 60, ZGC, CBD, me);
        // The owner cancels before the passenger's screen exists, so the reason must come from the
        // screen's own load, not from a live event.
        act("B.W.8", owner, cancelled);
        PTraceActivity a = open(me, cancelled);
        assertEquals(a.getString(R.string.cancel_trip), title());
        assertEquals("车主已取消本次拼车", message());
        confirm();
        idle();
        assertTrue(a.isFinishing());
        assertEquals(0, AppConfig.poolId);

        AppConfig.inForeground = false; // the phone in the background while the next trips are made
        Pool left = trip(owner, 60, ZGC, CBD, me);
        // B.P.7 is the passenger's own leaving, done on the backend while the app is in the
        // background, before the screen is opened.
        act("B.P.7", me, left);
        idle();
        open(me, left);
        assertEquals("您已经退出拼车", message());

        AppConfig.inForeground = false;
        // Made with -40, this trip needs no act: after idle its state is already 2 and the screen
        // reports the end on opening.
        Pool over = trip(owner, -40, ZGC, CBD, me);
        idle();
        open(me, over);
        assertEquals("行程已结束，感谢您的乘坐", message());
        assertEquals(2, over.state);
    }
}
