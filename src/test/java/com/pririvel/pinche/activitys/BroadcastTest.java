package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import backend.BackendServer;
import backend.Store;

import com.pririvel.pinche.R;
import com.pririvel.pinche.ServerCase;
import com.pririvel.pinche.entity.NoticeMessage;
import com.pririvel.pinche.utils.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** I1: the message centre, paged, its action buttons, and the Home badge. */
public class BroadcastTest extends ServerCase {

    static View row(ListView list, int index) {
        return list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    @Test
    public void i1_theMessageCentrePagesOpensItsActionsAndClearsTheBadge() throws Exception {
        long me = login("13800000001").getOrCreate("userID").asLong();
        Store store = BackendServer.store();
        store.user(me).role = 2;
        loginOnPhone("13800000001");
        for (int k = 1; k <= 10; k++) {
            store.addNotice(me, 2, 0, 0, "通知" + k, "内容" + k, "{}");
        }
        store.addNotice(me, 1, 0, 0, "车主的通知", "", "{}");
        store.addNotice(me, 2, 1, 8, "退款已同意", "订单5的退款已退回", "{\"ORDERID\":5}");
        long newest = store.addNotice(me, 2, 0, 1, "活动", "点此查看", "{\"url\":\"http://127.0.0.1/a.html\"}").id;

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        View badge = home.get().findViewById(R.id.tipText);
        idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, badge.getVisibility());
        home.get().findViewById(R.id.messageButton).performClick();
        BroadcastActivity centre = start(BroadcastActivity.class, nextStarted(home.get()));
        home.pause().stop();
        ListView list = (ListView) centre.findViewById(R.id.message_list);
        idleUntil(() -> list.getAdapter().getCount() == 12);

        assertEquals(10, list.getAdapter().getCount() - 2);
        assertEquals("活动", ((NoticeMessage) list.getAdapter().getItem(1)).title);
        assertEquals(newest, AppConfig.maxId);
        row(list, 0).findViewById(R.id.message_reply_button).performClick();
        assertEquals("http://127.0.0.1/a.html", nextStarted(centre).getStringExtra("loadurl"));
        row(list, 1).findViewById(R.id.message_reply_button).performClick();
        Intent order = nextStarted(centre);
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(5L, order.getLongExtra("orderID", 0));
        assertEquals(View.INVISIBLE, row(list, 2).findViewById(R.id.message_reply_button).getVisibility());

        for (int k = 0; k < 4 && list.getAdapter().getCount() < 14; k++) {
            ZoneTest.swipe(list, true);
            idleUntil(() -> list.getAdapter().getCount() == 14);
        }
        assertEquals("通知1", ((NoticeMessage) list.getAdapter().getItem(12)).title);

        centre.finish();
        home.restart().resume();
        idleUntil(() -> badge.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }
}
