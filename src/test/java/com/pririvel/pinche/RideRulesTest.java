/*
 * Builds users, requests and routes through RideCase's helpers, then sends B.W.D or B.P.5 directly
 * with call and checks each reply's code. Each case changes one thing, such as a balance, a
 * cancel, an earlier take or a pool state, so that each expected code follows from that change.
 */
package com.pririvel.pinche;

import backend.BackendServer;
import backend.Invite;
import backend.User;

import org.json.JsonValue;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The stand-in's answers to taking a request (B.W.D) and to joining an invite (B.P.5): 22, 23, 24, 28. */
public class RideRulesTest extends RideCase {

    @Test
    public void takingARequest() throws Exception {
        // Each passenger is charged 100 through pay, so balance is no obstacle until a test lowers
        // it by hand.
        User a = passenger("13800000002", 100);
        User b = passenger("13800000003", 100);
        User c = passenger("13800000004", 100);
        User d = passenger("13800000005", 100);
        long ra = request(a, PKU, CBD);
        long rb = request(b, PKU, CBD);
        long rc = request(c, PKU, CBD);
        long rd = request(d, PKU, CBD);
        User o = owner("13800000001", "王师傅");

        assertEquals(1, take(o, ra));
        // A second owner asks for the request the first owner already took; the expected reply is
        // 28.
        assertEquals(28, take(owner("13800000006", "张师傅"), ra));
        // Request rb is cancelled first, so taking it afterwards gives 24.
        cancel(b, rb);
        assertEquals(24, take(o, rb));
        // The balance is changed directly on the server's User object: at 5 the take gives 22, and
        // back at 100 the same request is taken with 1.
        c.balance = 5;
        assertEquals(22, take(o, rc));
        c.balance = 100;
        assertEquals(1, take(o, rc));
        assertEquals(1, take(o, rd));
        // Owner o already holds ra, rc and rd, so taking a fourth passenger's request gives 23.
        assertEquals(23, take(o, request(passenger("13800000007", 100), PKU, CBD)));
    }

    @Test
    public void joiningAnInvite() throws Exception {
        User a = passenger("13800000002", 100);
        User b = passenger("13800000003", 100);
        User c = passenger("13800000004", 100);
        request(a, PKU, CBD);
        request(b, PKU, CBD);
        request(c, PKU, CBD);
        // A route with one seat, in which route() invites every matched passenger of the first
        // path (a, b and c).
        long pool = route(owner("13800000001", "王师傅"), 1, ZGC, CBD);

        // With 15 in b's balance the join gives 22, while a, who still has 100, joins with 1.
        b.balance = 15;
        assertEquals(22, join(b, pool));
        assertEquals(1, join(a, pool));
        // Joining the same invite a second time gives 28.
        assertEquals(28, join(a, pool));
        // The only seat is taken by a, so c gets 23 and c's invite is left in the FULL status.
        assertEquals(23, join(c, pool));
        assertEquals(Invite.FULL, invite(c, pool).status);

        long other = route(owner("13800000005", "张师傅"), 3, ZGC, CBD);
        // The pool's state is set to 1 on the server, and c's join of that pool gives 24.
        BackendServer.store().rides.pool(other).state = 1;
        assertEquals(24, join(c, other));
    }

    private static User passenger(String mobile, int balance) throws Exception {
        User u = user(mobile, 2, "乘客" + mobile.substring(9), 1);
        pay(u, balance);
        return u;
    }

    private static int take(User owner, long requestId) throws Exception {
        JsonValue p = ids(owner);
        p.putLong("requestID", requestId);
        return call("B.W.D", p).getOrCreate("code").asInt();
    }

    private static int join(User passenger, long pool) throws Exception {
        JsonValue p = ids(passenger);
        p.putLong("inviteID", invite(passenger, pool).id);
        return call("B.P.5", p).getOrCreate("code").asInt();
    }

    private static Invite invite(User passenger, long pool) {
        for (Invite i : BackendServer.store().rides.invitesOf(pool)) {
            if (i.passengerId == passenger.id) {
                return i;
            }
        }
        throw new AssertionError("no invite");
    }
}
