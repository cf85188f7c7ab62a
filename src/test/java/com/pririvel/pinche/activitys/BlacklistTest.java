/*
 * Tests blacklisting on a passenger's phone. details() opens an order's details screen and its
 * popup, popupText() reads the popup's label, and the server's User.blocked set is checked after
 * each action. The list screen then unblocks the owner and, once empty, shows its hint. The second
 * test pulls the list twice while holding the store's monitor, then checks that the row still
 * appears once.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Order;
import backend.User;

import com.pririvel.pinche.R;
import com.pririvel.pinche.entity.UserInfo;
import com.pririvel.pinche.utils.UserRole;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H6: blacklisting the other party from an order's details, and unblocking from the list. */
public class BlacklistTest extends MoneyCase {

    /**
     * Waits until the order has loaded before tapping the action bar, which brings up
     * blacklistPopup.
     */
    static OrderDetailsActivity details(Order o) throws Exception {
        Intent i = new Intent();
        i.putExtra("orderID", o.id);
        OrderDetailsActivity d = start(OrderDetailsActivity.class, i);
        idleUntil(() -> d.orderInfo != null);
        d.actionBar.performClick();
        return d;
    }

    static String popupText(OrderDetailsActivity d) {
        return ((TextView) d.blacklistPopup.getContentView().findViewById(R.id.blacklist_text)).getText().toString();
    }

    @Test
    public void h6_theOwnerOfAnOrderIsBlacklistedThenUnblockedFromTheList() throws Exception {
        User me = user("13800000001", "张三");
        User owner = user("13900000002", "李四");
        onPhone(me, UserRole.Passenger);
        Order o = order(me, owner, 20, 2, 2);

        OrderDetailsActivity d = details(o);
        // The label follows the state: "拉黑车主" while the owner is not blocked, "取消拉黑" after
        // blocking.
        assertEquals("拉黑车主", popupText(d));
        d.blacklistPopup.getContentView().findViewById(R.id.layout_blacklist).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The block request completes asynchronously, so the test waits for its toast before
        // checking the server.
        idleUntil(() -> "车主已被拉黑".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(me.blocked.contains(owner.id));
        assertEquals("车主已被拉黑", ShadowToast.getTextOfLatestToast());
        // A new details screen reads the blocked state back from the server.
        assertEquals("取消拉黑", popupText(details(o)));

        BlacklistActivity list = start(BlacklistActivity.class, new Intent());
        // The list loads asynchronously; its one row is the owner just blocked.
        idleUntil(() -> list.items.size() == 1);
        assertEquals(owner.id, ((UserInfo) list.items.get(0)).userId);
        ViewGroup action = (ViewGroup) list.findViewById(R.id.item_action_layout);
        assertEquals("取消拉黑", ((TextView) action.getChildAt(0)).getText().toString());
        // Tapping the row's action unblocks the owner and removes the row from items.
        action.performClick();
        idleUntil(list.items::isEmpty);

        assertTrue(list.items.isEmpty());
        assertTrue(me.blocked.isEmpty());

        BlacklistActivity empty = start(BlacklistActivity.class, new Intent());
        idleUntil(() -> empty.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.emptyLayout.getVisibility());
        // A width above zero shows that the hint was actually laid out, not merely set visible.
        assertTrue("the hint has room to show", empty.emptyText.getWidth() > 0);
        assertEquals("没有被拉黑的车主", empty.emptyText.getText().toString());
    }

    /** A second pull while the first refresh runs starts no second load: each row shows once. */
    @Test
    public void aPullDuringARefreshLoadsOnce() throws Exception {
        User me = user("13800000001", "张三");
        me.blocked.add(user("13900000002", "李四").id);
        onPhone(me, UserRole.Passenger);
        BlacklistActivity list = start(BlacklistActivity.class, new Intent());
        idleUntil(() -> list.items.size() == 1);
        synchronized (store()) {
            // Both pulls happen inside the block that holds the store's monitor. After idling, the
            // row count shows whether a second load added duplicates.
            pull(list.listView);
            pull(list.listView);
        }
        idle();
        assertEquals(1, list.items.size());
    }

    /** A finger dragged down over the list, as to refresh it. */
    static void pull(View v) {
        // DOWN at y=10, then ten MOVEs each 60 px lower, reaching 10 + 60*10 = 610, then UP at
        // t+176.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int k = 1; k <= 10; k++) {
            // Advances the main looper one 16 ms frame before each move, so the list's timed work
            // runs between the events.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * k, MotionEvent.ACTION_MOVE, 100, 10 + 60 * k, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, 100, 610, 0));
        // Gives the refresh half a second to start and run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
