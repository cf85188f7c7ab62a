/*
 * Starts HomeActivity for a passenger and for an owner, and reads its header, pending count and
 * main button once tripInfoView has text. The passenger's request is cancelled after the owner's
 * route exists, so one invite is counted and the button leads to the invite list. For the owner,
 * the passenger's open request counts as one. That same passenger, still waiting, gets a button
 * that continues to the waiting screen.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;

import backend.User;

import com.pririvel.pinche.R;
import com.pririvel.pinche.RideCase;
import com.pririvel.pinche.activitys.passenger.PWaitActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** C1: Home's title, pending count and main button by the user's state. */
public class HomeTest extends RideCase {

    @Test
    public void passengerSeesNewInvitesAndFindsRides() throws Exception {
        User p = user("13800000002", 2, "小李", 1);
        pay(p, 100);
        long req = request(p, PKU, CBD);
        route(owner("13800000001", "王师傅"), 3, ZGC, CBD);
        // Cancelling ends the passenger's wait, so the button offers a search instead of
        // continuing a trip, while the owner's invite still counts.
        cancel(p, req);
        onPhone(p);

        HomeActivity home = start(HomeActivity.class, new Intent());
        // Text in tripInfoView marks the end of the asynchronous load; reading earlier would see
        // the empty initial views.
        idleUntil(() -> home.tripInfoView.getText().length() > 0);

        assertEquals("青禾出行（乘客）", text(home, R.id.headerTitleText));
        assertEquals("1", text(home, R.id.tripInfoText));
        assertEquals("寻找拼友", text(home, R.id.actionButton));
        home.findViewById(R.id.actionButton).performClick();
        assertEquals(InviteListActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void ownerCountsRequestsAlongTheWayAndAWaitingRequestContinues() throws Exception {
        User o = owner("13800000001", "王师傅");
        User p = user("13800000002", 2, "小李", 1);
        pay(p, 100);
        request(p, PKU, CBD);
        onPhone(o);
        HomeActivity home = start(HomeActivity.class, new Intent());
        idleUntil(() -> home.tripInfoView.getText().length() > 0);
        assertEquals("青禾出行（车主）", text(home, R.id.headerTitleText));
        assertEquals("1", text(home, R.id.tripInfoText));

        onPhone(p);
        HomeActivity waiting = start(HomeActivity.class, new Intent());
        // Read without waiting: the open request already decides the button right after start.
        assertEquals("继续当前行程", text(waiting, R.id.actionButton));
        waiting.findViewById(R.id.actionButton).performClick();
        assertEquals(PWaitActivity.class.getName(), nextStarted(waiting).getComponent().getClassName());
    }
}
