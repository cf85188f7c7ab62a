/*
 * Tests the message centre reached from Home. Notices and a passenger's refund request are put in
 * the server store, the Home badge must appear, and the centre lists the newest first, loading
 * further pages on swipes. When the test returns to Home the badge must be hidden. row() and
 * item() map a data index to a child view or an adapter item by skipping the header views and, for
 * views, the rows scrolled off the top.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import backend.Order;
import backend.User;

import com.pririvel.pinche.R;
import com.pririvel.pinche.entity.NoticeMessage;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.UserRole;

import org.json.JsonValue;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** I1: the message centre, paged, its action buttons, and the Home badge. */
public class BroadcastTest extends MoneyCase {

    /**
     * Example: with one header and the first visible position at 0, index 0 is child 1.
     */
    static View row(ListView list, int index) {
        return list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    static NoticeMessage item(ListView list, int index) {
        return (NoticeMessage) list.getAdapter().getItem(index + list.getHeaderViewsCount());
    }

    @Test
    public void i1_theMessageCentrePagesOpensItsActionsAndClearsTheBadge() throws Exception {
        User me = user("13800000001", "张三");
        User passenger = user("13900000002", "李四");
        onPhone(me, UserRole.Owner);
        for (int k = 1; k <= 10; k++) {
            store().addNotice(me.id, 1, 0, 0, "通知" + k, "内容" + k, "{}");
        }
        store().addNotice(me.id, 2, 0, 0, "乘客身份的通知", "", "{}");
        store().addNotice(me.id, 1, 0, 1, "活动", "点此查看", "{\"url\":\"http://127.0.0.1/a.html\"}");
        Order o = order(passenger, me, 20, 2, 2);
        // The passenger's B.P.8 call with a remark on the order puts the "乘客申请退款" notice in the
        // owner's messages.
        call("B.P.8", JsonValue.parse("{\"userID\":" + passenger.id + ",\"orderID\":" + o.id + ",\"remark\":\"没有车\"}"));

        // Home runs its full start-up. The badge appears only after the unread check has
        // completed.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        View badge = home.get().findViewById(R.id.tipText);
        idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, badge.getVisibility());
        home.get().findViewById(R.id.messageButton).performClick();
        BroadcastActivity centre = start(BroadcastActivity.class, nextStarted(home.get()));
        // Home is paused and stopped while the centre covers it, so that it can later be
        // restarted.
        home.pause().stop();
        ListView list = (ListView) centre.findViewById(R.id.message_list);
        idleUntil(() -> list.getAdapter().getCount() == 12);

        assertEquals("乘客申请退款", item(list, 0).title);
        // Loading the centre records the newest message's id in AppConfig.maxId.
        assertEquals(item(list, 0).messageId, AppConfig.maxId);
        // The refund notice's button opens that order's details, carrying its orderID.
        row(list, 0).findViewById(R.id.message_reply_button).performClick();
        Intent order = nextStarted(centre);
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(o.id, order.getLongExtra("orderID", 0));
        // The activity notice's button opens the url from its JSON under the "loadurl" extra.
        row(list, 1).findViewById(R.id.message_reply_button).performClick();
        assertEquals("http://127.0.0.1/a.html", nextStarted(centre).getStringExtra("loadurl"));
        // A plain notice has no action, so its button is invisible but still takes up its space.
        assertEquals(View.INVISIBLE, row(list, 2).findViewById(R.id.message_reply_button).getVisibility());

        // Swipes at most four times so the test ends even if the next page never arrives.
        for (int k = 0; k < 4 && list.getAdapter().getCount() < 14; k++) {
            ZoneTest.swipe(list, true);
            idleUntil(() -> list.getAdapter().getCount() == 14);
        }
        assertEquals("通知1", item(list, 11).title);

        centre.finish();
        // Restarting Home shows the badge hidden once the centre has been read.
        home.restart().resume();
        idleUntil(() -> badge.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }
}
