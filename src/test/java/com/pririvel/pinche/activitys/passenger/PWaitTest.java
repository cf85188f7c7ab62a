/*
 * Exercises the passenger's wait screen, PWaitActivity, over one PKU to CBD request made by the
 * RideCase helpers after a top-up. Each test saves the login returned by U.0.7 before starting the
 * screen. The first test lets an owner take the request through B.W.D while the screen polls, and
 * checks that PTraceActivity opens. The second rebuilds the screen from a Bundle holding only
 * requestID. The third cancels through the popup and its dialog.
 */
package com.pririvel.pinche.activitys.passenger;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import backend.BackendServer;
import backend.RideRequest;
import backend.User;

import com.pririvel.pinche.R;
import com.pririvel.pinche.RideCase;
import com.pririvel.pinche.utils.AppConfig;

import org.json.JsonValue;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static com.pririvel.pinche.utils.DialogUtil.formatTimeLabel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D4: the wait screen: the request's details and countdown, the poll until an owner takes it, cancelling. */
public class PWaitTest extends RideCase {

    @Test
    public void showsTheRequestAndOpensTheTripOnceAnOwnerTakesIt() throws Exception {
        User p = user("13800000002", 2, "小李", 1);
        pay(p, 100);
        long req = request(p, PKU, CBD);
        AppConfig.saveLogin(call("U.0.7", ids(p)));
        PWaitActivity wait = start(PWaitActivity.class, new Intent());
        // Any text in seconds is taken as the sign that the request has loaded; the other fields
        // are read only after it.
        idleUntil(() -> text(wait, R.id.seconds).length() > 0);

        assertEquals("起点：北京大学", text(wait, R.id.seconds));
        assertEquals("终点：国贸大厦", text(wait, R.id.tv_tips));
        // The expected label is built with DialogUtil.formatTimeLabel from the stored onTime, so a
        // change to that formatting changes both sides alike.
        assertTrue(text(wait, R.id.minutes).contains(formatTimeLabel(BackendServer.store().rides.request(req).onTime)));
        assertTrue(text(wait, R.id.hours).contains("16"));
        // The countdown reads as two-digit fields separated by " : ", with the first field 01 or
        // 02.
        assertTrue(text(wait, R.id.time).matches("0[12] : \\d\\d : \\d\\d"));

        JsonValue take = ids(owner("13800000001", "王师傅"));
        take.putLong("requestID", req);
        long pool = call("B.W.D", take).getOrCreate("poolID").asLong();
        // Sleeps for real as well as idling the looper, since the poll's answer comes off the main
        // thread; up to 120 rounds of 100 ms, about 12 seconds, stopping once the screen is
        // finishing.
        for (int i = 0; i < 120 && !wait.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(PTraceActivity.class.getName(), nextStarted(wait).getComponent().getClassName());
        assertEquals(pool, AppConfig.poolId);
        assertEquals(0, AppConfig.requestId);
        assertTrue(wait.isFinishing());
    }

    /** Recreated after the process was gone, the screen loads the request its saved state names. */
    @Test
    public void aRecreatedScreenLoadsTheSavedRequest() throws Exception {
        User p = user("13800000002", 2, "小李", 1);
        pay(p, 100);
        long req = request(p, PKU, CBD);
        AppConfig.saveLogin(call("U.0.7", ids(p)));
        // Cleared so that the Bundle's requestID is the only place the rebuilt screen can find the
        // request.
        AppConfig.requestId = 0;
        Bundle saved = new Bundle();
        saved.putLong("requestID", req);
        ActivityController<PWaitActivity> c = Robolectric.buildActivity(PWaitActivity.class, new Intent()).setup(saved);
        idleUntil(() -> text(c.get(), R.id.seconds).length() > 0);
        assertEquals("起点：北京大学", text(c.get(), R.id.seconds));
        c.pause().stop(); // its polling ends with the test
    }

    @Test
    public void givingUpCancelsTheRequest() throws Exception {
        User p = user("13800000002", 2, "小李", 1);
        pay(p, 100);
        long req = request(p, PKU, CBD);
        AppConfig.saveLogin(call("U.0.7", ids(p)));
        PWaitActivity wait = start(PWaitActivity.class, new Intent());

        // Here btn_cancel in the dialog is the button that goes on to cancel the request, as the
        // CANCELLED status checked below shows.
        wait.findViewById(R.id.popup_anchor).performClick();
        wait.popup.getContentView().findViewById(R.id.item_clickable).performClick();
        dialog().findViewById(R.id.btn_cancel).performClick();
        idleUntil(wait::isFinishing);

        assertEquals(RideRequest.CANCELLED, BackendServer.store().rides.request(req).status);
        assertEquals(0, AppConfig.requestId);
        assertTrue(wait.isFinishing());
    }
}
