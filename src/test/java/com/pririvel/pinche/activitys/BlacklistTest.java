package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Order;
import backend.User;

import com.pririvel.pinche.R;
import com.pririvel.pinche.entity.UserInfo;
import com.pririvel.pinche.utils.UserRole;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H6: blacklisting the other party from an order's details, and unblocking from the list. */
public class BlacklistTest extends MoneyCase {

    static OrderDetailsActivity details(Order o) throws Exception {
        Intent i = new Intent();
        i.putExtra("orderID", o.id);
        OrderDetailsActivity d = start(OrderDetailsActivity.class, i);
        idleUntil(() -> d.orderInfo != null);
        d.actionBar.performClick();
        return d;
    }

    static String popupText(OrderDetailsActivity d) {
        return ((TextView) d.reportPopup.getContentView().findViewById(R.id.blacklist_text)).getText().toString();
    }

    @Test
    public void h6_theOwnerOfAnOrderIsBlacklistedThenUnblockedFromTheList() throws Exception {
        User me = user("13800000001", "张三");
        User owner = user("13900000002", "李四");
        onPhone(me, UserRole.Passenger);
        Order o = order(me, owner, 20, 2, 2);

        OrderDetailsActivity d = details(o);
        assertEquals("拉黑车主", popupText(d));
        d.reportPopup.getContentView().findViewById(R.id.layout_blacklist).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> me.blocked.contains(owner.id));
        assertEquals("车主已被拉黑", ShadowToast.getTextOfLatestToast());
        assertEquals("取消拉黑", popupText(details(o)));

        BlacklistActivity list = start(BlacklistActivity.class, new Intent());
        idleUntil(() -> list.items.size() == 1);
        assertEquals(owner.id, ((UserInfo) list.items.get(0)).userId);
        ViewGroup action = (ViewGroup) list.findViewById(R.id.item_action_layout);
        assertEquals("取消拉黑", ((TextView) action.getChildAt(0)).getText().toString());
        action.performClick();
        idleUntil(list.items::isEmpty);

        assertTrue(list.items.isEmpty());
        assertTrue(me.blocked.isEmpty());

        BlacklistActivity empty = start(BlacklistActivity.class, new Intent());
        idleUntil(() -> empty.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.emptyLayout.getVisibility());
        assertTrue("the hint has room to show", empty.emptyText.getWidth() > 0);
        assertEquals("没有被拉黑的车主", empty.emptyText.getText().toString());
    }
}
