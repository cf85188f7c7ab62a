/*
 * Tests the nearby-users screen. A passenger sees owners near the device location, nearest first.
 * Users too far away and users of the same role are left out. A sort option taps the title bar's
 * popup and filters the list, and a row starts the user's page with the id and name in the intent.
 * The second test shows a reload can clear the empty panel once an owner exists. The static last
 * fix in LocationHolder is zeroed before each start so the device location set here is the one
 * used.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import backend.User;

import com.baidu.location.LocationClient;
import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.LocationHolder;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** K: the nearby users of the other role, nearest first, filtered by sex; a row opens the user's page. */
public class NearbyTest extends LegacyCase {

    @Test
    public void passengerSeesNearbyOwnersAndOpensOne() throws Exception {
        // The arguments after the name follow the other tests: sex (1 male, 0 female), role (2
        // passenger, 1 owner), then latitude and longitude.
        User me = user("13800000001", "小李", 1, 2, 30.27, 120.15);
        user("13800000002", "王师傅", 1, 1, 30.28, 120.15);
        user("13800000003", "陈女士", 0, 1, 30.271, 120.151);
        // This owner is more than a degree away in both axes and must not be listed.
        user("13800000004", "远方车主", 1, 1, 31.5, 121.5);
        user("13800000005", "另一位乘客", 1, 2, 30.27, 120.15);
        onPhone(me);
        // The screen reads its position from the fake location client, which places the device at
        // the passenger's own coordinates.
        LocationClient.setDeviceLocation(30.27, 120.15);
        // The last fix of an earlier screen (static, shared by the tests) would be asked with first.
        LocationHolder.latitude = 0;
        LocationHolder.longitude = 0;

        NearbyActivity nearby = start(NearbyActivity.class, new Intent());
        ListView list = (ListView) nearby.findViewById(R.id.pullToRefreshListView1);
        // The list is filled asynchronously, so it is polled until the adapter holds more than
        // three entries.
        idleUntil(() -> list.getAdapter().getCount() > 3);
        String rows = rows(list);
        // The female owner is about 0.001° away in each axis, while the male owner is 0.01° away
        // in latitude, so she comes first.
        assertTrue(rows, rows.startsWith("陈女士 女 0岁"));
        assertTrue(rows, rows.contains("王师傅 男 0岁"));
        assertFalse(rows, rows.contains("远方车主") || rows.contains("另一位乘客"));

        nearby.findViewById(R.id.titleBar).performClick();
        // Taps the second sort option in the popup the title bar opened.
        nearby.popupWindow.getContentView().findViewById(R.integer.nearby_sort_second).performClick();
        // After the option the adapter drops to three entries and the male owner leads, so the
        // female owner is filtered out.
        idleUntil(() -> list.getAdapter().getCount() == 3);
        assertTrue(rows(list), rows(list).startsWith("王师傅"));

        // Position 1 of the filtered list is the male owner, as the extras checked below show.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent page = nextStarted(nearby);
        assertEquals(OtherInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(store().userByMobile("13800000002").id, page.getLongExtra("userID", 0));
        assertEquals("王师傅", page.getStringExtra("userName"));
    }

    /** After an answer with nobody near, a later answer with owners takes the empty panel away. */
    @Test
    public void theEmptyPanelGoesWhenOwnersAppear() throws Exception {
        onPhone(user("13800000001", "小李", 1, 2, 30.27, 120.15));
        LocationClient.setDeviceLocation(30.27, 120.15);
        LocationHolder.latitude = 0;
        LocationHolder.longitude = 0;
        NearbyActivity nearby = start(NearbyActivity.class, new Intent());
        View empty = nearby.findViewById(R.id.emptyView);
        // No owner exists yet, so the answer is empty and the empty panel is shown.
        idleUntil(empty::isShown);
        assertTrue(empty.isShown());

        // The owner is added to the store only after the first answer.
        user("13800000002", "王师傅", 1, 1, 30.28, 120.15);
        // loadNearby asks the server again, and the new answer must hide the panel.
        nearby.loadNearby();
        idleUntil(() -> !empty.isShown());
        assertFalse(empty.isShown());
    }
}
