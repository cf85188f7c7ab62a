package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import backend.User;

import com.pririvel.pinche.R;
import com.pririvel.pinche.ServerCase;
import com.pririvel.pinche.entity.UserInfo;

import org.json.JsonValue;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H6: the blacklist, and unblocking from its list. */
public class BlacklistTest extends ServerCase {

    @Test
    public void h6_aBlacklistedUserIsListedAndUnblockedFromTheList() throws Exception {
        long me = loginOnPhone("13800000001").getOrCreate("userID").asLong();
        long other = login("13900000002").getOrCreate("userID").asLong();
        User mine = BackendServer.store().user(me);
        JsonValue p = new JsonValue();
        p.putLong("userID", me);
        p.putLong("targetID", other);
        call("U.Z.8", p);

        BlacklistActivity list = start(BlacklistActivity.class, new Intent());
        idleUntil(() -> list.items.size() == 1);
        assertEquals(other, ((UserInfo) list.items.get(0)).userId);
        ViewGroup action = (ViewGroup) list.findViewById(R.id.item_action_layout);
        assertEquals("取消拉黑", ((TextView) action.getChildAt(0)).getText().toString());
        action.performClick();
        idleUntil(list.items::isEmpty);

        assertTrue(list.items.isEmpty());
        assertTrue(mine.blocked.isEmpty());
    }
}
