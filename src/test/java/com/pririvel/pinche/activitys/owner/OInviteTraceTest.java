/*
 * This test follows an owner's invites in OInviteTraceActivity. Two passengers file requests, the
 * owner's route produces an invite for each, and one passenger joins through B.P.5. The list shows
 * each invitee's state and fare. The test then marks the other invite read with B.P.3 and waits
 * for the screen's polling to show it.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;
import backend.Invite;
import backend.User;

import com.pririvel.pinche.R;
import com.pririvel.pinche.RideCase;

import org.json.JsonValue;
import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** D9: the owner sees who read, took or left the invites, polled every ten seconds. */
public class OInviteTraceTest extends RideCase {

    @Test
    public void showsEachInvitedPassengersStateAndFollowsIt() throws Exception {
        User he = user("13800000002", 2, "小李", 1);
        User she = user("13800000003", 2, "小王", 0);
        pay(he, 100);
        pay(she, 100);
        request(he, PKU, CBD);
        request(she, TSINGHUA, SANLITUN);
        User o = owner("13800000001", "王师傅");
        // The route call returns the pool id that the invite() lookups below search by.
        long pool = route(o, 3, ZGC, CBD);
        join(he, pool);
        onPhone(o);

        // The "count" extra of 2 drives the header's total of two invites.
        OInviteTraceActivity trace = start(OInviteTraceActivity.class, new Intent().putExtra("count", 2));
        idleUntil(() -> trace.traceListView.getChildCount() == 2);
        assertEquals("共邀请2人", text(trace, R.id.ptrace_count_text));
        assertEquals("小李|已抢位|赞助油费 16 元|", texts(trace.traceListView.getChildAt(0)));
        // The fare shown for the second invitee is read from that invite in the store rather than
        // fixed in the test.
        assertEquals("小王|未读您的拼车邀请|赞助油费 " + invite(she, pool).amount + " 元|", texts(trace.traceListView.getChildAt(1)));

        JsonValue open = new JsonValue();
        open.putLong("inviteID", invite(she, pool).id);
        call("B.P.3", open);
        // This runs up to 120 rounds of 100 ms real sleep plus 100 ms of looper time, about 12 s
        // in total, and stops as soon as the row reads "已读".
        for (int i = 0; i < 120 && !texts(trace.traceListView.getChildAt(1)).contains("已读"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("小王|已读|赞助油费 " + invite(she, pool).amount + " 元|", texts(trace.traceListView.getChildAt(1)));
    }

    private static void join(User passenger, long pool) throws Exception {
        JsonValue p = ids(passenger);
        p.putLong("inviteID", invite(passenger, pool).id);
        call("B.P.5", p);
    }

    /**
     * A linear search over the pool's invites for the passenger. It fails the test with an
     * AssertionError when none matches.
     */
    private static Invite invite(User passenger, long pool) {
        for (Invite i : BackendServer.store().rides.invitesOf(pool)) {
            if (i.passengerId == passenger.id) {
                return i;
            }
        }
        throw new AssertionError("no invite");
    }
}
