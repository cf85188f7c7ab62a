/*
 * Drives the passenger publish flow through the compose screen against the in-process backend.
 * Each test funds a user, puts them on the phone, fills start and end, ticks the agreement and
 * sends, then answers the fee dialog. With enough balance the request lands in the store with the
 * dialog's fee and the wait screen starts. With a short balance, recharge opens and nothing is
 * stored. AppConfig.requestId is the shared signal the app sets once the server accepts a request.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;

import backend.BackendServer;
import backend.RideRequest;
import backend.User;

import com.pririvel.pinche.R;
import com.pririvel.pinche.RideCase;
import com.pririvel.pinche.activitys.passenger.PWaitActivity;
import com.pririvel.pinche.utils.AppConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D3: a passenger publishes a request: the estimated fee to confirm, then the wait screen, or recharge. */
public class PublishTest extends RideCase {

    @Test
    public void passengerConfirmsTheFeeAndWaits() throws Exception {
        User p = user("13800000002", 2, "小李", 1);
        // A balance of 100 covers the fee of 16, and it is checked unchanged after publishing, so
        // the fee is not taken at this step.
        pay(p, 100);
        onPhone(p);
        InviteSetActivity set = compose();

        assertEquals("本次拼车预计费用16元，确定发布吗？", message());
        confirm();
        // requestId turns positive only after the server answers, so the test idles until then
        // instead of asserting straight away.
        idleUntil(() -> AppConfig.requestId > 0);

        assertEquals(PWaitActivity.class.getName(), nextStarted(set).getComponent().getClassName());
        // Reads the stored request back by the id the app kept, which ties the client's state to
        // the server's record.
        RideRequest req = BackendServer.store().rides.request(AppConfig.requestId);
        assertEquals(p.id, req.passengerId);
        assertEquals(16, req.amount);
        assertEquals("北京大学", req.start.name);
        assertEquals(100, p.balance);
        assertTrue(set.isFinishing());
    }

    @Test
    public void aShortBalanceOpensRecharge() throws Exception {
        User p = user("13800000002", 2, "小李", 1);
        // 15 is one below the fee of 16 shown in the other test, so confirming is refused.
        pay(p, 15);
        onPhone(p);
        InviteSetActivity set = compose();
        confirm();
        // The refusal arrives as a toast after a round trip, so waiting for any toast marks the
        // point where the app has decided.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(RechargeActivity.class.getName(), nextStarted(set).getComponent().getClassName());
        // A zero requestId and an empty request list show that the refusal came before anything
        // was created.
        assertEquals(0, AppConfig.requestId);
        assertEquals(0, BackendServer.store().rides.requests().size());
    }

    /** The compose screen with PKU to CBD, the agreement ticked, sent; waits for the fee dialog. */
    private static InviteSetActivity compose() throws Exception {
        InviteSetActivity set = start(InviteSetActivity.class, new Intent());
        // Request codes 1021 and 1022 feed the start and end places as if they came back from the
        // place picker; InviteSetTest.place builds each result intent.
        set.onActivityResult(1021, 1, InviteSetTest.place(PKU));
        set.onActivityResult(1022, 1, InviteSetTest.place(CBD));
        set.findViewById(R.id.invite_passenger_layout).performClick();
        set.findViewById(R.id.Invite_ok_id).performClick();
        // The dialog appears only after the fee estimate returns, and waiting for its message
        // view, not just the dialog, means message() reads a filled view.
        idleUntil(() -> dialog() != null && dialog().findViewById(R.id.tv_message) != null);
        return set;
    }
}
