/*
 * Tests the ride list from both sides against seeded requests and routes. The owner sees a
 * passenger's request in the second child row, and opening it passes the request id on as
 * inviteID. The passenger sees the owner's invite with its start place. The third test shows that
 * requests off the owner's way stay hidden until a search near the device's located point picks up
 * the one request starting there.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;

import backend.User;

import com.baidu.location.LocationClient;
import com.pririvel.pinche.R;
import com.pririvel.pinche.RideCase;
import com.pririvel.pinche.activitys.owner.OInviteInfoActivity;
import com.pririvel.pinche.entity.InviteRequest;

import org.junit.Test;

import static com.pririvel.pinche.utils.DialogUtil.formatTimeLabel;
import static org.junit.Assert.assertEquals;

/** D1: the ride list, an owner's view of passengers' requests and a passenger's of owners' invites. */
public class InviteListTest extends RideCase {

    @Test
    public void ownerSeesRequestsAlongTheWayAndOpensOne() throws Exception {
        User p = user("13800000002", 2, "小李", 1);
        pay(p, 100);
        long req = request(p, PKU, CBD);
        onPhone(owner("13800000001", "王师傅"));

        InviteListActivity list = start(InviteListActivity.class, new Intent());
        idleUntil(() -> list.inviteList.size() > 0);

        assertEquals("1", text(list, R.id.invite_list_title));
        // Row texts are joined with | in view order. The time label comes from the same
        // formatTimeLabel applied to the stored onTime, so the expected string does not depend on
        // when the test runs.
        assertEquals("男|小李|" + formatTimeLabel(backend.BackendServer.store().rides.request(req).onTime) + "出发|预计费用16元|未读|", texts(list.inviteListView.getChildAt(1)));
        // Position 1 with a null view matches the child at index 1 read just above.
        list.inviteListView.performItemClick(null, 1, 0);
        Intent next = nextStarted(list);
        assertEquals(OInviteInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(req, next.getLongExtra("inviteID", 0));
    }

    @Test
    public void passengerSeesOwnersInvites() throws Exception {
        User p = user("13800000002", 2, "小李", 1);
        pay(p, 100);
        request(p, PKU, CBD);
        route(owner("13800000001", "王师傅"), 3, ZGC, CBD);
        onPhone(p);

        InviteListActivity list = start(InviteListActivity.class, new Intent());
        idleUntil(() -> list.inviteList.size() > 0);

        InviteRequest invite = (InviteRequest) list.inviteList.get(0);
        assertEquals("王师傅", invite.userInfo.name);
        assertEquals("出发地：中关村大厦", text(list.inviteListView.getChildAt(1), R.id.distanceText));
    }

    @Test
    public void requestsAreFoundByDistanceAlongTheWayOrNearTheLocatedPoint() throws Exception {
        User other = user("13800000002", 2, "小李", 1);
        User far = user("13800000003", 2, "小张", 0);
        pay(other, 100);
        pay(far, 100);
        request(other, new backend.Place(40.0072, 116.2880, "颐和园"), new backend.Place(39.9023, 116.3342, "北京西站"));
        request(far, BUND, new backend.Place(31.2344, 121.4847, "人民广场"));
        onPhone(owner("13800000001", "王师傅"));

        InviteListActivity list = start(InviteListActivity.class, new Intent());
        // Neither seeded request lies along the owner's way, so the first load ends with the empty
        // text shown.
        idleUntil(() -> list.findViewById(R.id.invite_list_empty_text).isShown());
        assertEquals(0, list.inviteList.size());

        // With the device moved to BUND, the second popup entry searches near that point and finds
        // only 小张's request, which starts there.
        LocationClient.setDeviceLocation(BUND.lat, BUND.lng);
        list.menuPopup.getContentView().findViewById(R.id.popup_menu_text2).performClick();
        idleUntil(() -> list.inviteList.size() > 0);
        assertEquals("小张", ((InviteRequest) list.inviteList.get(0)).userInfo.name);
        assertEquals(1, list.inviteList.size());
    }

    /**
     * Reads a TextView inside a given row, whereas the inherited text reads by activity.
     */
    private static String text(android.view.View row, int id) {
        return String.valueOf(((android.widget.TextView) row.findViewById(id)).getText());
    }
}
