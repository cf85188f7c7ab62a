/*
 * Seeds orders between a passenger and an online owner straight in the store, then checks the live
 * list. At first only the state 0 order shows, with the owner's online status. After a third order
 * is added, sending 65552 to the screen's handler reloads the list, and the new, earlier order
 * comes first.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.widget.ListView;

import backend.Order;
import backend.Place;
import backend.User;

import com.pririvel.pinche.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** K: the ongoing carpools with each owner's online status; a push about the trip reloads them. */
public class LiveOrdersTest extends LegacyCase {

    @Test
    public void passengerSeesOngoingCarpoolsWithTheOwnersStatus() throws Exception {
        User me = user("13800000001", "小李", 1, 2, 30.27, 120.15);
        User owner = user("13800000002", "王师傅", 1, 1, 30.28, 120.15);
        owner.online = true;
        order(me, owner, 0, "2030-01-02 08:00");
        // A state 2 order stays off the list even though its time is the earliest.
        order(me, owner, 2, "2030-01-01 08:00");
        onPhone(me);

        LiveOrdersActivity live = start(LiveOrdersActivity.class, new Intent());
        ListView list = (ListView) live.findViewById(R.id.fragment_list_view_lv);
        // Waiting for "在线" waits for the owner's status, not just for any row.
        idleUntil(() -> rows(list).contains("在线"));
        assertEquals("西湖 → 浙江大学 2030-01-02 08:00  15元 车主：王师傅（在线）\n", rows(list));

        order(me, owner, 0, "2030-01-01 18:00");
        live.handler.sendEmptyMessage(65552);
        idleUntil(() -> rows(list).split("\n").length == 2);
        // 18:00 on the 1st sorts ahead of 08:00 on the 2nd, so rows follow onTime.
        assertTrue(rows(list), rows(list).startsWith("西湖 → 浙江大学 2030-01-01 18:00"));
    }

    /**
     * Every order gets the same 1 and 15 and the same start and end, so rows differ only by time
     * and state.
     */
    private static void order(User passenger, User owner, int state, String onTime) {
        Order o = store().newOrder(passenger.id, owner.id, 1, 15);
        o.onTime = onTime;
        o.start = new Place(30.25, 120.15, "西湖");
        o.end = new Place(30.27, 120.12, "浙江大学");
        o.state = state;
    }
}
