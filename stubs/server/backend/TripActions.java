// Backend stand-in: the trip on the map (B.0.1, B.0.2, U.S.2, B.W.7, B.W.8, B.P.6, B.P.7): what the
// owner's and the passengers' trip screens load and poll, and how a trip ends, with its pushes.
package backend;

import org.json.JsonValue;

/**
 * A trip (Pool) is under way from its time on; it takes as long as its drive, two minutes a started
 * kilometre (as S.0.1 estimates), and each passenger's ride as long as that passenger's way. Every
 * trip action first lets trips end by the clock: one that nobody joined expires at its time (state
 * 4, push 12 to the owner), one with passengers finishes when its drive is over (state 2: the
 * passengers' orders are finished and paid to the owner, push 15 to them and 16 to the owner).
 * Ending a trip early: the owner cancels (B.W.8: state 1, fares refunded, push 1 to each
 * passenger); a passenger leaves before boarding (B.P.7: refund, push 5 to the owner; state 5 when
 * no passenger is left) or ends the ride (B.P.6: the order is finished and paid; the trip finishes
 * when no passenger rides on). The owner confirms the passengers he has and sets off (B.W.7: the
 * open invites are withdrawn and the owner's screen lets go of the trip).
 */
public final class TripActions {

    /** A passenger's member state once the ride is over (besides Pool's 0 riding, 3 left). */
    static final int ARRIVED = 2;

    private final Store store;
    private final Rides rides;

    TripActions(Store store) {
        this.store = store;
        this.rides = store.rides;
    }

    void register(BackendServer server) {
        action(server, "B.0.1", this::trip);
        action(server, "B.0.2", this::trip);
        action(server, "U.S.2", this::location);
        action(server, "B.W.7", this::confirm);
        action(server, "B.W.8", this::cancel);
        action(server, "B.P.6", this::endRide);
        action(server, "B.P.7", this::leave);
    }

    private void action(BackendServer server, String code, Action action) {
        server.register(code, r -> {
            endByTheClock();
            return action.handle(r);
        });
    }

    /**
     * B.0.1 and B.0.2 {poolID, userID} -> the trip as this user sees it: cityID, ontime, seats,
     * state and status (the owner: the trip's state; a passenger: 3 after leaving, 2 after the
     * ride, else the trip's), inviteNum, start, owner{UserInfo}, path, list (the owner first, then
     * the passengers who did not leave: userID, name, isOwner, time (the drive in seconds), lat,
     * lng, startLat, startLng, endLat, endLng, amount, orderID, mobile, LPN).
     */
    JsonValue trip(Request r) {
        Pool p = rides.pool(r.getLong("poolID"));
        long userId = r.getLong("userID");
        if (p == null || (p.ownerId != userId && p.member(userId) == null)) {
            return Json.reply(0);
        }
        User owner = store.user(p.ownerId);
        Pool.Member me = p.member(userId);
        int state = me == null || p.state != Pool.ACTIVE ? p.state : me.state;
        if (me != null && me.state == 3) {
            state = 3;
        }
        JsonValue reply = Json.reply(1);
        reply.putInt("cityID", 0);
        reply.putString("ontime", p.onTime);
        reply.putInt("seats", p.seats);
        reply.putInt("state", state);
        reply.putInt("status", state);
        reply.putInt("inviteNum", Math.max(rides.invitesOf(p.id).size(), p.members.size()));
        reply.putString("start", p.start.name);
        JsonValue ownerNode = Json.object();
        RideActions.putUser(ownerNode, owner);
        reply.putValue("owner", ownerNode);
        JsonValue path = Json.array();
        for (Place pt : p.path) {
            JsonValue v = Json.object();
            Json.putDouble(v, "lat", pt.lat);
            Json.putDouble(v, "lng", pt.lng);
            path.add(v);
        }
        reply.putValue("path", path);
        JsonValue list = Json.array();
        list.add(member(owner, true, p.start, p.end, p.lat, p.lng, 0, 0));
        for (Pool.Member m : p.members) {
            if (m.state != 3) {
                list.add(member(store.user(m.userId), false, m.start, m.end, m.lat, m.lng, m.amount, m.orderId));
            }
        }
        reply.putValue("list", list);
        return reply;
    }

    /** U.S.2 {userID, lat, lng} -> {code}: the user's position on the current trip, for the others to see. */
    JsonValue location(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null) {
            return Json.reply(0);
        }
        Pool p = rides.pool(u.poolId);
        if (p != null && p.ownerId == u.id) {
            p.lat = r.getDouble("lat");
            p.lng = r.getDouble("lng");
        } else if (p != null && p.member(u.id) != null) {
            p.member(u.id).lat = r.getDouble("lat");
            p.member(u.id).lng = r.getDouble("lng");
        }
        return Json.reply(1);
    }

    /**
     * B.W.7 {userID, poolID} -> {code}: the owner sets off with the passengers he has: the open
     * invites are withdrawn and the trip is no longer the owner's open one. 0 when nobody has joined.
     */
    JsonValue confirm(Request r) {
        Pool p = ownersTrip(r);
        if (p == null || p.riders().isEmpty()) {
            return Json.reply(0);
        }
        withdrawInvites(p);
        store.user(p.ownerId).poolId = 0;
        return Json.reply(1);
    }

    /** B.W.8 {userID, poolID} -> {code}: the owner cancels the trip; each passenger is refunded and told (push 1). */
    JsonValue cancel(Request r) {
        Pool p = ownersTrip(r);
        if (p == null) {
            return Json.reply(0);
        }
        User owner = store.user(p.ownerId);
        p.state = 1;
        withdrawInvites(p);
        for (Pool.Member m : p.riders()) {
            User passenger = refund(p, m);
            Pushes.send(passenger, 1, passenger.id, owner.name + "取消了本次拼车", p.id);
        }
        owner.poolId = 0;
        return Json.reply(1);
    }

    /**
     * B.P.7 {userID, poolID} -> {code}: the passenger leaves the trip: refunded, the owner told
     * (push 5); the trip is over (state 5) when no passenger is left.
     */
    JsonValue leave(Request r) {
        Pool p = rides.pool(r.getLong("poolID"));
        Pool.Member m = p == null ? null : p.member(r.getLong("userID"));
        if (m == null || p.state != Pool.ACTIVE || m.state != 0) {
            return Json.reply(0);
        }
        m.state = 3;
        User passenger = refund(p, m);
        for (Invite i : rides.invitesOf(p.id)) {
            if (i.passengerId == passenger.id && i.status == Invite.JOINED) {
                i.status = Invite.QUIT;
            }
        }
        User owner = store.user(p.ownerId);
        Pushes.send(owner, 5, passenger.id, passenger.name + "已退出拼车", p.id);
        if (p.riders().isEmpty()) {
            p.state = 5;
            withdrawInvites(p);
            owner.poolId = 0;
        }
        return Json.reply(1);
    }

    /**
     * B.P.6 {userID, poolID} -> {code}: the passenger's ride is over (arrived, or tracking ended):
     * the order is finished and its fare paid to the owner; the trip finishes when nobody rides on.
     */
    JsonValue endRide(Request r) {
        Pool p = rides.pool(r.getLong("poolID"));
        Pool.Member m = p == null ? null : p.member(r.getLong("userID"));
        if (m == null || p.state != Pool.ACTIVE || m.state != 0) {
            return Json.reply(0);
        }
        arrive(p, m);
        if (p.riders().isEmpty()) {
            finish(p);
        }
        return Json.reply(1);
    }

    // ---- the model

    /** The drive from a to b in seconds, whole minutes: two minutes a started kilometre. */
    static int driveSeconds(Place a, Place b) {
        return 60 * Math.max(1, (int) Math.ceil(Rides.km(a, b) * 2));
    }

    /** Expires the trips nobody joined whose time has come, finishes those whose drive is over. */
    private void endByTheClock() {
        long now = System.currentTimeMillis();
        for (Pool p : rides.pools()) {
            long start = Rides.millis(p.onTime);
            if (!p.published || p.state != Pool.ACTIVE || start == Long.MAX_VALUE) {
                continue;
            }
            if (p.members.isEmpty() && now >= start) {
                p.state = 4;
                for (Invite i : rides.invitesOf(p.id)) {
                    if (i.status == Invite.NEW || i.status == Invite.READ) {
                        i.status = Invite.EXPIRED;
                    }
                }
                User owner = store.user(p.ownerId);
                leaveTrip(owner, p);
                Pushes.send(owner, 12, owner.id, "暂时没有乘客抢位，本次拼车已过期", p.id);
            } else if (!p.members.isEmpty() && now >= start + driveSeconds(p.start, p.end) * 1000L) {
                finish(p);
            }
        }
    }

    /** The trip is over: the passengers still riding arrive (push 15), the owner is told (push 16). */
    private void finish(Pool p) {
        p.state = 2;
        withdrawInvites(p);
        for (Pool.Member m : p.riders()) {
            arrive(p, m);
            Pushes.send(store.user(m.userId), 15, m.userId, "行程已结束，感谢您的乘坐", p.id);
        }
        User owner = store.user(p.ownerId);
        leaveTrip(owner, p);
        Pushes.send(owner, 16, owner.id, "本次拼车已结束", p.id);
    }

    /** The passenger's ride is over: the order finished, its fare to the owner's wallet. */
    private void arrive(Pool p, Pool.Member m) {
        m.state = ARRIVED;
        Order o = store.order(m.orderId);
        if (o != null && o.state == 0) {
            o.state = 2;
            store.move(store.user(p.ownerId), 1, o.amount, "乘客拼车费用", o.orderNo);
        }
        leaveTrip(store.user(m.userId), p);
    }

    /** The passenger's order is cancelled and the fare goes back to the passenger's wallet. */
    private User refund(Pool p, Pool.Member m) {
        Order o = store.order(m.orderId);
        User passenger = store.user(m.userId);
        if (o != null && o.state == 0) {
            o.state = 1;
            store.move(passenger, 2, o.amount, "拼车取消退款", o.orderNo);
        }
        leaveTrip(passenger, p);
        return passenger;
    }

    private void withdrawInvites(Pool p) {
        for (Invite i : rides.invitesOf(p.id)) {
            if (i.status == Invite.NEW || i.status == Invite.READ) {
                i.status = Invite.CANCELLED;
            }
        }
    }

    private static void leaveTrip(User u, Pool p) {
        if (u != null && u.poolId == p.id) {
            u.poolId = 0;
        }
    }

    /** The active trip of the request's poolID when the request's userID owns it, else null. */
    private Pool ownersTrip(Request r) {
        Pool p = rides.pool(r.getLong("poolID"));
        return p != null && p.ownerId == r.getLong("userID") && p.state == Pool.ACTIVE ? p : null;
    }

    /** One entry of the trip's list, as the app's entity TripInfo reads it. */
    private static JsonValue member(User u, boolean isOwner, Place start, Place end, double lat, double lng,
            int amount, long orderId) {
        JsonValue v = Json.object();
        v.putLong("userID", u.id);
        v.putString("name", u.name);
        Json.putFlag(v, "isOwner", isOwner);
        v.putInt("time", driveSeconds(start, end));
        Json.putDouble(v, "lat", lat);
        Json.putDouble(v, "lng", lng);
        Json.putDouble(v, "startLat", start.lat);
        Json.putDouble(v, "startLng", start.lng);
        Json.putDouble(v, "endLat", end.lat);
        Json.putDouble(v, "endLng", end.lng);
        v.putInt("amount", amount);
        v.putLong("orderID", orderId);
        v.putString("mobile", u.mobile);
        v.putString("LPN", SocialActions.plate(u));
        return v;
    }
}
