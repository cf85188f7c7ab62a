/*
 * Tests the owner's match screen. Passengers who paid and posted requests are matched against the
 * owner's route and shown as markers keyed by user id. A gender button narrows the markers,
 * tapping a marker opens that user's zone screen, and invite sends an invitation into the pool the
 * screen created before moving on to the trace screen. Two further tests cover a route with no
 * match, which shows a dialog, clears the pool id and returns home, and an owner without a
 * verified licence, who is stopped by a dialog that leads to the licence setup.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import backend.BackendServer;
import backend.Invite;
import backend.User;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.pririvel.pinche.R;
import com.pririvel.pinche.RideCase;
import com.pririvel.pinche.activitys.owner.OMatchActivity;
import com.pririvel.pinche.activitys.owner.OTraceActivity;
import com.pririvel.pinche.utils.AppConfig;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D5: an owner's route, the matched passengers on the map with the gender filter, inviting them. */
public class OMatchTest extends RideCase {

    @Test
    public void ownerSeesMatchesFiltersByGenderAndInvites() throws Exception {
        // The arguments are mobile, role 2, name and sex (1 and 0).
        User he = user("13800000002", 2, "小李", 1);
        User she = user("13800000003", 2, "小王", 0);
        pay(he, 100);
        pay(she, 100);
        request(he, PKU, CBD);
        request(she, TSINGHUA, SANLITUN);
        // There are three requests, but only two markers are expected on the owner's route.
        request(user("13800000004", 2, "小张", 1), BUND, CBD);
        User o = owner("13800000001", "王师傅");
        onPhone(o);

        // matchIntent builds the extras the screen reads: start, end, a departure two hours ahead
        // and 3 seats.
        OMatchActivity match = start(OMatchActivity.class, matchIntent(ZGC, CBD, 3));
        idleUntil(() -> match.markerMap.size() == 2);
        assertEquals(2, match.markerMap.size());
        // Opening the screen with matches stores a positive pool id in AppConfig.
        assertTrue(AppConfig.poolId > 0);

        match.findViewById(R.id.female_btn).performClick();
        assertEquals(1, match.markerMap.size());
        // Markers are keyed by the passenger's id as a string.
        assertTrue(match.markerMap.containsKey(String.valueOf(she.id)));
        tapMapAt(match, TSINGHUA);
        Intent zone = nextStarted(match);
        assertEquals(ZoneActivity.class.getName(), zone.getComponent().getClassName());
        assertEquals(she.id, zone.getLongExtra("userID", 0));
        // invite takes a View but is called here with null. It sends the invitation for the marker
        // tapped above.
        match.invite(null);
        // The invite answer arrives asynchronously, so the test waits until a start is queued,
        // without consuming it.
        idleUntil(() -> nextStartedPeek(match) != null);

        assertEquals(OTraceActivity.class.getName(), nextStarted(match).getComponent().getClassName());
        List<Invite> invites = BackendServer.store().rides.invitesOf(AppConfig.poolId);
        assertEquals(1, invites.size());
        assertEquals(she.id, invites.get(0).passengerId);
        // The owner's record on the server holds the same pool id as the phone.
        assertEquals(AppConfig.poolId, o.poolId);
    }

    @Test
    public void noMatchShowsTheDialogAndGoesHome() throws Exception {
        onPhone(owner("13800000001", "王师傅"));
        OMatchActivity match = start(OMatchActivity.class, matchIntent(ZGC, CBD, 3));
        // The dialog's title view may not exist until the reply is handled, so both the dialog and
        // the title are polled.
        idleUntil(() -> dialog() != null && dialog().findViewById(R.id.tv_title) != null);

        assertEquals("没有匹配的乘客哦", String.valueOf(((TextView) dialog().findViewById(R.id.tv_title)).getText()));
        dialog().dismiss();
        // Lets the dismissal's queued work run, so the move to home is recorded.
        idle();
        assertEquals(HomeActivity.class.getName(), nextStarted(match).getComponent().getClassName());
        // With no match, the pool id is back to 0.
        assertEquals(0, AppConfig.poolId);
    }

    @Test
    public void anUnverifiedOwnerGetsTheLicenceDialog() throws Exception {
        User o = owner("13800000001", "王师傅");
        // A dvState of 0 marks the licence as not verified for this test.
        o.dvState = 0;
        onPhone(o);
        InviteSetActivity set = start(InviteSetActivity.class, new Intent());
        // The start and end places are delivered as results for requests 1021 and 1022, instead of
        // going through the address screen.
        set.onActivityResult(1021, 1, InviteSetTest.place(ZGC));
        set.onActivityResult(1022, 1, InviteSetTest.place(CBD));
        set.findViewById(R.id.invite_passenger_layout).performClick();
        set.findViewById(R.id.Invite_ok_id).performClick();

        assertEquals("你还没有完成驾照验证", message());
        // The dialog stops the flow: nothing has been started before it is confirmed.
        assertEquals(null, nextStarted(set));
        confirm();
        assertEquals(InitDrivingActivity.class.getName(), nextStarted(set).getComponent().getClassName());
    }

    /** What OwnerRideStrategy.publish sends: the start as sAddress/slat/slng, the end as address/lat/lng. */
    static Intent matchIntent(backend.Place start, backend.Place end, int seats) {
        // The departure time is now plus 7200000 ms, two hours ahead.
        return new Intent().putExtra("sAddress", start.name).putExtra("slat", start.lat).putExtra("slng", start.lng)
                .putExtra("address", end.name).putExtra("lat", end.lat).putExtra("lng", end.lng)
                .putExtra("ontime", System.currentTimeMillis() + 7200000L).putExtra("seats", seats);
    }

    /** Centres the map on the place and taps just above it, where a marker's icon stands. */
    private static void tapMapAt(OMatchActivity match, backend.Place place) {
        // Centres the map on the place, so a marker there sits at the view's centre.
        match.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(place.lat, place.lng)));
        MapView map = (MapView) match.findViewById(R.id.map);
        float x = map.getWidth() / 2f;
        // The tap lands 10 px above the centre, on the marker's icon rather than its anchor point.
        float y = map.getHeight() / 2f - 10;
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event at the same point, which makes a tap.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static Intent nextStartedPeek(android.app.Activity a) {
        // peekNextStartedActivity leaves the intent in Robolectric's queue, so the nextStarted
        // call that follows still returns it.
        return org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity();
    }
}
