/*
 * These tests cover the owner's trip screen, OTraceActivity, using TripCase helpers that build
 * trips with members on the in-process backend. open() sets AppConfig.poolId before starting the
 * screen so it loads that trip, and seats() renders the adapter's rows to text for pattern checks.
 * The cases cover passengers leaving, setting off, cancelling with a refund, expired or ended
 * trips, a chat badge, and sending the owner's position.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.Intent;
import android.widget.FrameLayout;

import backend.Pool;
import backend.User;

import backend.BackendServer;

import com.baidu.location.LocationClient;
import com.pririvel.pinche.R;
import com.pririvel.pinche.TripCase;
import com.pririvel.pinche.utils.AppConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** E2: the owner runs the trip on the map. */
public class OTraceTest extends TripCase {

    /** The seat list's rows as text, "|" between the views of a row, rows joined by "/". */
    static String seats(OTraceActivity a) {
        StringBuilder b = new StringBuilder();
        // getView is handed a throwaway FrameLayout as its parent, and no convert view, so every
        // row is inflated fresh.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int k = 0; k < a.listAdapter.getCount(); k++) {
            // A "/" goes before every row but the first, so two rows read "A|.../B|...".
            b.append(k > 0 ? "/" : "").append(texts(a.listAdapter.getView(k, null, parent)));
        }
        return b.toString();
    }

    @Test
    public void ownerSeesThePassengersAndSetsOff() throws Exception {
        User owner = owner("13800000001", "王师傅");
        User li = user("13800000002", 2, "小李", 0);
        User zhang = user("13800000003", 2, "小张", 1);
        Pool trip = trip(owner, 30, ZGC, CBD, li, zhang);
        onPhone(owner);
        OTraceActivity a = start(OTraceActivity.class, new Intent());
        idleUntil(() -> a.listAdapter.getCount() > 0);
        assertTrue(a.statusText.getText().toString().endsWith("正在等待乘客抢位"));
        assertTrue(a.tracePopup.isShowing());
        // With two passengers the map holds four points. Once one passenger leaves, it drops to
        // two.
        assertEquals(4, a.pointList.size());
        assertTrue(seats(a), seats(a).matches("A\\|.*小李\\|.*/B\\|.*小张\\|.*"));
        a.findViewById(R.id.mTraceMemberIv).performClick();
        Intent invites = nextStarted(a);
        assertEquals(OInviteTraceActivity.class.getName(), invites.getComponent().getClassName());
        assertEquals(2, invites.getIntExtra("count", 0));

        // The passenger's leave call answers 1, and the screen then toasts it and turns seat B
        // back to the waiting text.
        assertEquals(1, act("B.P.7", zhang, trip));
        idleUntil(() -> a.pointList.size() == 2);
        assertEquals("小张已退出拼车", ShadowToast.getTextOfLatestToast());
        assertTrue(seats(a), seats(a).matches("A\\|.*小李\\|.*/B\\|.*等待抢位\\.\\.\\.\\|.*"));

        // Setting off with a passenger aboard shows the success dialog. Confirming it finishes the
        // screen and clears the pool id in both AppConfig and the owner's record.
        a.actionText.performClick();
        idleUntil(() -> dialog() != null);
        assertEquals("匹配成功", message());
        confirm();
        idle();
        assertTrue(a.isFinishing());
        assertEquals(0, AppConfig.poolId);
        assertEquals(0, owner.poolId);
    }

    /** Opens the trip screen for the trip, as the phone would with the trip saved. */
    static OTraceActivity open(User owner, Pool trip) throws Exception {
        onPhone(owner);
        // The pool id must be set before start(...), or the screen would not know which trip to
        // load.
        AppConfig.poolId = trip.id;
        OTraceActivity a = start(OTraceActivity.class, new Intent());
        idle();
        return a;
    }

    @Test
    public void theOwnerCancelsTheTripAndThePassengersAreRefunded() throws Exception {
        User owner = owner("13800000001", "王师傅");
        User li = user("13800000002", 2, "小李", 0);
        Pool trip = trip(owner, 30, ZGC, CBD, li);
        OTraceActivity a = open(owner, trip);
        a.menuPopup.getContentView().findViewById(R.id.mCancelTv).performClick();
        assertEquals(a.getString(R.string.cancel_pool_tip), message());
        confirm();
        idleUntil(a::isFinishing);
        assertEquals("取消拼车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, trip.state);
        assertEquals(100, li.balance);
        // After the cancel, the trip's state is 1, the passenger's order is in state 1, the
        // balance is back at 100, and the passenger's pool id is 0.
        assertEquals(1, BackendServer.store().order(trip.member(li.id).orderId).state);
        assertEquals(0, li.poolId);
    }

    @Test
    public void settingOffWaitsForAPassenger() throws Exception {
        User owner = owner("13800000001", "王师傅");
        User li = user("13800000002", 2, "小李", 0);
        // Here the passenger is only invited, not joined. Setting off then shows no dialog, keeps
        // the screen open and keeps the pool id.
        Pool trip = invite(owner, 30, ZGC, CBD, ZGC, CBD, li);
        OTraceActivity a = open(owner, trip);
        assertTrue(a.actionText.isClickable());
        a.actionText.performClick();
        idle();
        assertNull(dialog());
        assertFalse(a.isFinishing());
        assertEquals(trip.id, AppConfig.poolId);
    }

    @Test
    public void aTripEndedMeanwhileShowsWhy() throws Exception {
        User owner = owner("13800000001", "王师傅");
        User li = user("13800000002", 2, "小李", 0);
        Pool expired = invite(owner, -1, ZGC, CBD, ZGC, CBD, li);
        OTraceActivity a = open(owner, expired);
        // A trip built with -1 opens straight into the expired dialog, and confirming it finishes
        // the screen and clears AppConfig.poolId.
        assertEquals("拼车已过期", message());
        confirm();
        idle();
        assertTrue(a.isFinishing());
        assertEquals(0, AppConfig.poolId);

        AppConfig.inForeground = false; // the phone in the background while the next trips are made
        Pool left = trip(owner, 30, ZGC, CBD, li);
        act("B.P.7", li, left);
        idle();
        open(owner, left);
        assertEquals("本次拼车已被乘客取消", message());

        AppConfig.inForeground = false;
        // A trip built with -40 opens as ended, and the owner's balance equals the passenger's
        // fare on it.
        Pool over = trip(owner, -40, ZGC, CBD, li);
        idle();
        open(owner, over);
        assertEquals("拼车已结束", message());
        assertEquals(over.member(li.id).amount, owner.balance);
    }

    @Test
    public void aChatMessageShowsOnItsSeatAndThePollingGoesOn() throws Exception {
        User owner = owner("13800000001", "王师傅");
        User li = user("13800000002", 2, "小李", 0);
        Pool trip = trip(owner, 30, ZGC, CBD, li);
        OTraceActivity a = open(owner, trip);
        // After the chat login, the passenger's message shows on that seat as a badge of 1, and
        // the refresh timer is still running before and after it.
        chatLogin(String.valueOf(li.id));
        assertNotNull(a.refreshTimer);
        say(li.id, "我到了");
        assertTrue(seats(a), seats(a).matches("A\\|小李\\|\\d+\\|元\\|聊天\\|1\\|"));
        assertNotNull(a.refreshTimer);
    }

    @Test
    public void underWayTheOwnersPositionIsSentAndSettingOffIsOver() throws Exception {
        User owner = owner("13800000001", "王师傅");
        User li = user("13800000002", 2, "小李", 0);
        Pool trip = trip(owner, 3, ZGC, CBD, li);
        // With a device location set before opening, the trip under way stores the owner's
        // latitude and the set-off button is no longer clickable.
        LocationClient.setDeviceLocation(39.98, 116.35);
        OTraceActivity a = open(owner, trip);
        idleUntil(() -> trip.lat != 0);
        assertEquals(39.98, trip.lat, 1e-6);
        assertFalse(a.actionText.isClickable());
    }

    @Test
    public void whenTheLastPassengerLeavesTheOwnerIsToldAtOnce() throws Exception {
        User owner = owner("13800000001", "王师傅");
        User li = user("13800000002", 2, "小李", 0);
        Pool trip = trip(owner, 30, ZGC, CBD, li);
        OTraceActivity a = open(owner, trip);
        // When the only passenger leaves, the dialog shows without waiting for a poll and the
        // refresh timer is cleared.
        act("B.P.7", li, trip);
        idleUntil(() -> dialog() != null);
        assertEquals("本次拼车已被乘客取消", message());
        assertNull(a.refreshTimer);
    }
}
