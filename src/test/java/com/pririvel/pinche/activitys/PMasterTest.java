/*
 * Tests the passenger's contact picker. It lists the users the passenger follows with name and
 * gender, and a tapped row finishes the screen with result code 1 and the chosen owner's id and
 * name as masterID and master. The list is loaded asynchronously and read with rows() only after
 * it fills.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.widget.ListView;

import backend.User;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.passenger.PMasterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K: a passenger picks one of their contacts (the users they follow) as the owner to take the request. */
public class PMasterTest extends LegacyCase {

    @Test
    public void passengerPicksAnOwnerAmongTheContacts() throws Exception {
        User me = user("13800000001", "小李", 1, 2, 30.27, 120.15);
        User wang = user("13800000002", "王师傅", 1, 1, 30.28, 120.15);
        User chen = user("13800000003", "陈女士", 0, 1, 30.28, 120.15);
        me.follows.add(wang.id);
        me.follows.add(chen.id);
        onPhone(me);

        PMasterActivity pick = start(PMasterActivity.class, new Intent());
        ListView list = (ListView) pick.findViewById(R.id.plain_list_view);
        // With two contacts the list still counts more than three items, so the wait is on that
        // count.
        idleUntil(() -> list.getCount() > 3);
        assertEquals("指定以下联系人中的一位车主接单：", text(pick, R.id.tv_shared));
        // rows() gives one line per contact, in the order they were followed.
        assertEquals("王师傅 男\n陈女士 女\n", rows(list));

        // Position 2 gives the second contact, as the masterID check shows.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertTrue(pick.isFinishing());
        assertEquals(1, shadowOf(pick).getResultCode());
        assertEquals(chen.id, shadowOf(pick).getResultIntent().getLongExtra("masterID", 0));
        assertEquals("陈女士", shadowOf(pick).getResultIntent().getStringExtra("master"));
    }
}
