/*
 * Drives the passenger's invite screen against the in-process backend. Each test builds users, a
 * wallet top-up, a PKU to CBD request and an owner's route through the RideCase helpers, then
 * switches the phone to the passenger. It opens the route's first invite through open(), which
 * waits until the screen has loaded that invite. The header and action clicks then lead to a
 * confirm dialog, a recharge screen or a full-trip answer. The tests check the texts shown, the
 * screen started next, the invite and pool in the backend store, and the wallet and ledger.
 */
package com.pririvel.pinche.activitys.passenger;

import android.content.Intent;

import backend.BackendServer;
import backend.Invite;
import backend.Pool;
import backend.User;

import com.pririvel.pinche.R;
import com.pririvel.pinche.RideCase;
import com.pririvel.pinche.activitys.RechargeActivity;
import com.pririvel.pinche.utils.AppConfig;

import org.json.JsonValue;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** D7 and F1: a passenger opens an owner's invite, ticks the agreement, and pays from the wallet to join. */
public class PInviteInfoTest extends RideCase {

    @Test
    public void passengerPaysAndJoinsTheTrip() throws Exception {
        User p = user("13800000002", 2, "小李", 1);
        pay(p, 100);
        request(p, PKU, CBD);
        User owner = owner("13800000001", "王师傅");
        // Registers a car for the owner through the U.0.5 call before the route exists; the
        // driver_name check further down expects this car's brand, model and colour as text.
        call("U.0.5", JsonValue.parse("{\"userID\":" + owner.id + ",\"car\":{\"brandID\":1,\"modelID\":102,"
                + "\"colorID\":1,\"mileage\":20000,\"LPN\":\"京A12345\"}}"));
        long pool = route(owner, 3, ZGC, CBD);
        // Takes the route's first invite; with only p's request made so far, that is the invite
        // addressed to p.
        Invite invite = BackendServer.store().rides.invitesOf(pool).get(0);
        onPhone(p);

        // No click happens before the READ check, so loading the screen is enough to move the
        // invite's status to READ.
        PInviteInfoActivity info = open(invite);
        assertEquals("王师傅", text(info, R.id.text_start_place));
        assertEquals("中关村大厦", text(info, R.id.text_invite_price));
        assertEquals("16", text(info, R.id.driver_gender));
        assertEquals("大众帕萨特 白色", text(info, R.id.driver_name));
        assertEquals(Invite.READ, invite.status);

        // The same two clicks, header then action, start the join in every test here; the dialog
        // is waited for by its tv_message view, which message() reads next.
        info.findViewById(R.id.header).performClick();
        info.findViewById(R.id.action).performClick();
        idleUntil(() -> dialog() != null && dialog().findViewById(R.id.tv_message) != null);
        assertEquals("本次拼车需支付16元，确定接受吗？", message());
        confirm();
        // A positive AppConfig.poolId is the only sign the loop waits on that the join has
        // finished; the started screen and stored state are checked after it.
        idleUntil(() -> AppConfig.poolId > 0);

        assertEquals(PTraceActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        assertEquals(pool, AppConfig.poolId);
        assertEquals(Invite.JOINED, invite.status);
        Pool trip = BackendServer.store().rides.pool(pool);
        assertEquals(p.id, trip.riders().get(0).userId);
        // Worked numbers: 100 paid in, minus the 16 the dialog named, leaves 84, and the first
        // ledger entry the store lists for p under 2 is the matching -16.
        assertEquals(84, p.balance);
        assertEquals(-16, BackendServer.store().ledger(p.id, 2).get(0).amount);
    }

    @Test
    public void aShortBalanceOpensRecharge() throws Exception {
        User p = user("13800000002", 2, "小李", 1);
        pay(p, 100);
        request(p, PKU, CBD);
        long pool = route(owner("13800000001", "王师傅"), 3, ZGC, CBD);
        // Lowered only after the request and route are made, so those steps still see 100; 10 is
        // below the 16 the first test's dialog charges for the same places.
        p.balance = 10;
        onPhone(p);

        PInviteInfoActivity info = open(BackendServer.store().rides.invitesOf(pool).get(0));
        info.findViewById(R.id.header).performClick();
        info.findViewById(R.id.action).performClick();
        // No confirm dialog is awaited here; the test waits on a toast, and the balance still at
        // 10 shows nothing was taken.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        assertEquals(RechargeActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        assertEquals(10, p.balance);
    }

    @Test
    public void aTripFilledMeanwhileIsAnswered23() throws Exception {
        User p = user("13800000002", 2, "小李", 1);
        User other = user("13800000003", 2, "小王", 0);
        pay(p, 100);
        pay(other, 100);
        request(p, PKU, CBD);
        request(other, PKU, CBD);
        // This route is made with 1 instead of 3, and the other passenger joins through the second
        // invite with B.P.5 while p's screen is already open, so p's later confirm meets a trip
        // that is already full.
        long pool = route(owner("13800000001", "王师傅"), 1, ZGC, CBD);
        onPhone(p);
        PInviteInfoActivity info = open(BackendServer.store().rides.invitesOf(pool).get(0));
        org.json.JsonValue join = ids(other);
        join.putLong("inviteID", BackendServer.store().rides.invitesOf(pool).get(1).id);
        call("B.P.5", join);

        info.findViewById(R.id.header).performClick();
        info.findViewById(R.id.action).performClick();
        idleUntil(() -> dialog() != null && dialog().findViewById(R.id.tv_message) != null);
        confirm();
        // The action view's text changing to 已满 ends the wait; the toast, the closed dialog and
        // p's untouched 100 are checked only after it.
        idleUntil(() -> "已满".equals(text(info, R.id.action)));

        assertEquals("此邀请已满", ShadowToast.getTextOfLatestToast());
        assertEquals(null, dialog());
        assertEquals(100, p.balance);
    }

    /**
     * Starts the screen the way the app does, with the invite's id and its current status as
     * extras, and returns only once inviteData is filled, so callers can read the texts at once.
     */
    private static PInviteInfoActivity open(Invite invite) throws Exception {
        PInviteInfoActivity info = start(PInviteInfoActivity.class,
                new Intent().putExtra("inviteID", invite.id).putExtra("status", invite.status));
        idleUntil(() -> info.inviteData != null);
        return info;
    }
}
