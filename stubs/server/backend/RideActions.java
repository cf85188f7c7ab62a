// Backend stand-in: the ride actions (B.P.*, B.W.*, S.0.1, B.0.4): passengers' requests,
// owners' routes and invites, taking a request, joining and paying, and the pushes they cause.
package backend;

import org.json.JsonValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Passenger-first: B.P.C publishes a request (the fare must be covered by the wallet, else 22),
 * owners near it get push 29 and see it (B.W.B, B.W.C); B.W.D takes it: the owner's trip (made if
 * none is open) gets the passenger, an order is made, the fare leaves the passenger's wallet and
 * push 28 tells the passenger, whose poll (B.P.D) then returns the trip.
 * Owner-first: B.W.1 makes a trip on the route and answers the waiting requests along it;
 * B.W.3 invites the chosen passengers (push 17); B.P.3 opens an invite; B.P.5 pays and joins
 * (push 5 to the owner). Taking or joining answers 23 when the trip is full, 24 when the request
 * or invite was cancelled or expired, 28 when it already became an order, 22 when the wallet is
 * short. A waiting request expires five minutes before its time, as the wait screen's countdown
 * gives up then (push 30).
 */
public final class RideActions {

    public static final int SHORT_BALANCE = 22;
    public static final int FULL = 23;
    public static final int CANCELLED = 24;
    public static final int ORDERED = 28;

    /** How far from an owner's route a passenger's start and end may lie to match it. */
    static final double MATCH_KM = 3.0;
    /** How far from a point a request's start may lie to be "nearby". */
    static final double NEARBY_KM = 5.0;
    /** Seats of a trip made by taking a request (the seat picker's most). */
    static final int DEFAULT_SEATS = 3;
    static final long EXPIRE_BEFORE_MS = 5 * 60 * 1000L;

    private final Store store;
    private final Rides rides;

    RideActions(Store store) {
        this.store = store;
        this.rides = store.rides;
    }

    void register(BackendServer server) {
        action(server, "S.0.1", this::estimate);
        action(server, "B.P.C", this::publishRequest);
        action(server, "B.P.F", this::requestSummary);
        action(server, "B.P.D", this::requestState);
        action(server, "B.P.E", this::cancelRequest);
        action(server, "B.P.1", this::newInviteCount);
        action(server, "B.P.2", this::myInvites);
        action(server, "B.P.3", this::inviteDetail);
        action(server, "B.P.5", this::acceptInvite);
        action(server, "B.W.B", this::openRequests);
        action(server, "B.W.E", this::newRequestCount);
        action(server, "B.W.C", this::requestDetail);
        action(server, "B.W.D", this::takeRequest);
        action(server, "B.W.1", this::publishRoute);
        action(server, "B.W.3", this::sendInvites);
        action(server, "B.W.4", this::inviteTrace);
        action(server, "B.W.5", this::inviteTrace);
        action(server, "B.0.4", this::route);
    }

    /** Every ride action first lets waiting requests whose time has come expire. */
    private void action(BackendServer server, String code, Action action) {
        server.register(code, r -> {
            expireRequests();
            return action.handle(r);
        });
    }

    // ---- passenger: requests

    /** S.0.1 {lat1, lng1, lat2, lng2} -> {distance (m), time (min), amount (yuan)}. */
    JsonValue estimate(Request r) {
        Place a = new Place(r.getDouble("lat1"), r.getDouble("lng1"), "");
        Place b = new Place(r.getDouble("lat2"), r.getDouble("lng2"), "");
        int metres = (int) Math.round(Rides.km(a, b) * 1000);
        JsonValue reply = Json.reply(1);
        reply.putInt("distance", metres);
        // At 30 km/h: two minutes a kilometre.
        reply.putInt("time", (int) Math.ceil(metres / 500.0));
        reply.putInt("amount", Rides.fare(metres));
        return reply;
    }

    /** B.P.C {userID, time, start, end} -> {code, requestID}; 22 when the wallet can't pay the fare. */
    JsonValue publishRequest(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null) {
            return Json.reply(0);
        }
        Place start = Json.readPlace(r.params.getOrCreate("start"));
        Place end = Json.readPlace(r.params.getOrCreate("end"));
        if (u.balance < Rides.fare((int) Math.round(Rides.km(start, end) * 1000))) {
            return Json.reply(SHORT_BALANCE);
        }
        RideRequest old = rides.request(u.requestId);
        if (old != null && old.status == RideRequest.WAITING) {
            close(old, RideRequest.CANCELLED);
        }
        RideRequest req = rides.newRequest(u.id, r.getString("time"), start, end);
        u.requestId = req.id;
        for (User owner : store.users()) {
            if (owner.role == 1 && owner.id != u.id && activePool(owner) == null
                    && (near(owner.home, start) || near(owner.work, start))) {
                push(owner, 29, u.id, "有乘客发起拼车：" + start.name + " → " + end.name + "，" + req.amount + "元", 0);
            }
        }
        JsonValue reply = Json.reply(1);
        reply.putLong("requestID", req.id);
        return reply;
    }

    /** B.P.F {userID, requestID} -> {s_time, ontime, amount, ownerNum, start, end} of the passenger's request. */
    JsonValue requestSummary(Request r) {
        RideRequest req = ownRequest(r);
        if (req == null) {
            return Json.reply(0);
        }
        JsonValue reply = Json.reply(1);
        reply.putString("s_time", Json.now());
        reply.putString("ontime", req.onTime);
        reply.putInt("amount", req.amount);
        reply.putInt("ownerNum", req.readBy.size());
        reply.putString("start", req.start.name);
        reply.putString("end", req.end.name);
        return reply;
    }

    /** B.P.D {userID, requestID} -> {poolID, orderID, ownerNum}: the trip once an owner took it, else 0. */
    JsonValue requestState(Request r) {
        RideRequest req = ownRequest(r);
        if (req == null) {
            return Json.reply(0);
        }
        JsonValue reply = Json.reply(1);
        reply.putLong("poolID", req.poolId);
        reply.putLong("orderID", req.orderId);
        reply.putInt("ownerNum", req.readBy.size());
        return reply;
    }

    /** B.P.E {userID, requestID} -> {code}: the passenger gives up waiting; 28 if taken, 24 if already over. */
    JsonValue cancelRequest(Request r) {
        RideRequest req = ownRequest(r);
        if (req == null) {
            return Json.reply(0);
        }
        if (req.status == RideRequest.TAKEN) {
            return Json.reply(ORDERED);
        }
        if (req.status != RideRequest.WAITING) {
            return Json.reply(CANCELLED);
        }
        close(req, RideRequest.CANCELLED);
        return Json.reply(1);
    }

    // ---- passenger: invites

    /** B.P.1 {userID} -> {num}: the passenger's invites not yet opened. */
    JsonValue newInviteCount(Request r) {
        int num = 0;
        for (Invite i : rides.invitesTo(r.getLong("userID"))) {
            if (i.status == Invite.NEW) {
                num++;
            }
        }
        JsonValue reply = Json.reply(1);
        reply.putInt("num", num);
        return reply;
    }

    /** B.P.2 {userID} -> {list[InviteRequest]}: the invites the passenger received, the owner's fields in each. */
    JsonValue myInvites(Request r) {
        JsonValue list = Json.array();
        for (Invite i : rides.invitesTo(r.getLong("userID"))) {
            Pool p = rides.pool(i.poolId);
            JsonValue item = Json.object();
            putUser(item, store.user(i.ownerId));
            item.putLong("inviteID", i.id);
            item.putLong("requestID", i.requestId);
            item.putInt("amount", i.amount);
            item.putString("ontime", p.onTime);
            item.putInt("isAtt", 0);
            item.putInt("status", i.status);
            item.putString("start", p.start.name);
            list.add(item);
        }
        JsonValue reply = Json.reply(1);
        reply.putValue("list", list);
        return reply;
    }

    /** B.P.3 {inviteID} -> the invite with the owner's and the passenger's nodes; the invite is read. */
    JsonValue inviteDetail(Request r) {
        Invite i = rides.invite(r.getLong("inviteID"));
        if (i == null) {
            return Json.reply(0);
        }
        i.read = true;
        if (i.status == Invite.NEW) {
            i.status = Invite.READ;
        }
        Pool p = rides.pool(i.poolId);
        RideRequest req = rides.request(i.requestId);
        JsonValue reply = Json.reply(1);
        reply.putInt("amount", i.amount);
        reply.putString("start", p.start.name);
        reply.putString("end", p.end.name);
        reply.putString("ontime", p.onTime);
        reply.putInt("state", i.status);
        reply.putValue("owner", party(store.user(p.ownerId), p.start, p.end, p.onTime, p.riders().size()));
        reply.putValue("passenger", party(store.user(i.passengerId), req.start, req.end, p.onTime, 1));
        return reply;
    }

    /** B.P.5 {userID, inviteID} -> {poolID, orderID, ownerNum}: pays the fare and joins the owner's trip. */
    JsonValue acceptInvite(Request r) {
        User u = store.user(r.getLong("userID"));
        Invite i = rides.invite(r.getLong("inviteID"));
        if (u == null || i == null || i.passengerId != u.id) {
            return Json.reply(0);
        }
        Pool p = rides.pool(i.poolId);
        if (i.status == Invite.CANCELLED || i.status == Invite.EXPIRED || p.state != Pool.ACTIVE) {
            return Json.reply(CANCELLED);
        }
        if (i.status == Invite.JOINED || i.status == Invite.QUIT || activePool(u) != null) {
            return Json.reply(ORDERED);
        }
        if (i.status == Invite.FULL || p.isFull()) {
            return Json.reply(FULL);
        }
        if (u.balance < i.amount) {
            return Json.reply(SHORT_BALANCE);
        }
        RideRequest req = rides.request(i.requestId);
        i.status = Invite.JOINED;
        Order o = join(p, u, req, i.amount);
        push(store.user(p.ownerId), 5, u.id, u.name + "已抢位，支付" + i.amount + "元", p.id);
        return poolRef(p, o);
    }

    // ---- owner: requests

    /**
     * B.W.B {userID, lat, lng} -> {list[InviteRequest]}: the waiting requests of others, the
     * passenger's fields in each; with lat, lng 0 those along the owner's way between home and
     * work (either way), else those starting near the point. Status 1 once this owner opened one.
     */
    JsonValue openRequests(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null) {
            return Json.reply(0);
        }
        JsonValue list = Json.array();
        for (RideRequest req : openRequests(u, r.getDouble("lat"), r.getDouble("lng"))) {
            JsonValue item = Json.object();
            putUser(item, store.user(req.passengerId));
            item.putLong("inviteID", 0);
            item.putLong("requestID", req.id);
            item.putInt("amount", req.amount);
            item.putString("ontime", req.onTime);
            item.putInt("isAtt", 0);
            item.putInt("status", req.readBy.contains(u.id) ? 1 : 0);
            item.putString("start", req.start.name);
            list.add(item);
        }
        JsonValue reply = Json.reply(1);
        reply.putValue("list", list);
        return reply;
    }

    /** B.W.E {userID} -> {num}: the requests along the owner's way not yet opened. */
    JsonValue newRequestCount(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null) {
            return Json.reply(0);
        }
        int num = 0;
        for (RideRequest req : openRequests(u, 0, 0)) {
            if (!req.readBy.contains(u.id)) {
                num++;
            }
        }
        JsonValue reply = Json.reply(1);
        reply.putInt("num", num);
        return reply;
    }

    /** B.W.C {userID, requestID} -> the request with the passenger's and the owner's nodes; read by this owner. */
    JsonValue requestDetail(Request r) {
        User u = store.user(r.getLong("userID"));
        RideRequest req = rides.request(r.getLong("requestID"));
        if (u == null || req == null) {
            return Json.reply(0);
        }
        if (u.id != req.passengerId) {
            req.readBy.add(u.id);
        }
        JsonValue reply = Json.reply(1);
        reply.putInt("amount", req.amount);
        reply.putString("start", req.start.name);
        reply.putString("end", req.end.name);
        reply.putString("ontime", req.onTime);
        reply.putInt("state", req.status);
        reply.putLong("orderID", req.orderId);
        reply.putValue("passenger", party(store.user(req.passengerId), req.start, req.end, req.onTime, 1));
        Pool p = activePool(u);
        reply.putValue("owner", p == null ? party(u, req.start, req.end, req.onTime, 0)
                : party(u, p.start, p.end, p.onTime, p.riders().size()));
        return reply;
    }

    /** B.W.D {userID, requestID} -> {poolID, orderID, ownerNum}: the owner takes the request into his trip. */
    JsonValue takeRequest(Request r) {
        User u = store.user(r.getLong("userID"));
        RideRequest req = rides.request(r.getLong("requestID"));
        if (u == null || req == null || req.passengerId == u.id) {
            return Json.reply(0);
        }
        if (req.status == RideRequest.TAKEN) {
            return Json.reply(ORDERED);
        }
        if (req.status != RideRequest.WAITING) {
            return Json.reply(CANCELLED);
        }
        Pool p = activePool(u);
        if (p != null && p.isFull()) {
            return Json.reply(FULL);
        }
        User passenger = store.user(req.passengerId);
        if (passenger.balance < req.amount) {
            return Json.reply(SHORT_BALANCE);
        }
        if (p == null) {
            p = rides.newPool(u.id, DEFAULT_SEATS, req.onTime, req.start, req.end);
            p.published = true;
            u.poolId = p.id;
        }
        Order o = join(p, passenger, req, req.amount);
        push(passenger, 28, u.id, u.name + "已接单", p.id);
        return poolRef(p, o);
    }

    // ---- owner: routes and invites

    /**
     * B.W.1 {userID, seats, ontime, start, end} -> {cityID, poolID, list[RoutePath]}: a trip on the
     * route, and the one route with the waiting requests along it (an empty list when none).
     */
    JsonValue publishRoute(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null) {
            return Json.reply(0);
        }
        rides.dropUnpublished(u.id);
        Pool p = rides.newPool(u.id, r.getInt("seats"), r.getString("ontime"),
                Json.readPlace(r.params.getOrCreate("start")), Json.readPlace(r.params.getOrCreate("end")));
        JsonValue passengers = Json.array();
        for (RideRequest req : rides.requests()) {
            User passenger = store.user(req.passengerId);
            if (req.status == RideRequest.WAITING && passenger.id != u.id && !p.matches.containsKey(passenger.id)
                    && Rides.along(p.path, req.start, req.end, MATCH_KM)) {
                p.matches.put(passenger.id, req);
                JsonValue item = Json.object();
                item.putLong("userID", passenger.id);
                item.putInt("isAtt", 0);
                Json.putDouble(item, "lat", req.start.lat);
                Json.putDouble(item, "lng", req.start.lng);
                item.putString("name", passenger.name);
                item.putInt("sex", passenger.sex);
                item.putInt("age", passenger.age);
                item.putString("start", req.start.name);
                item.putString("end", req.end.name);
                item.putInt("star", 0);
                item.putInt("amount", req.amount);
                passengers.add(item);
            }
        }
        JsonValue route = Json.object();
        route.putLong("pathID", 1);
        route.putString("name", p.start.name + " → " + p.end.name);
        route.putValue("path", path(p.path));
        route.putValue("list", passengers);
        JsonValue list = Json.array();
        list.add(route);
        JsonValue reply = Json.reply(1);
        reply.putInt("cityID", 0);
        reply.putLong("poolID", p.id);
        reply.putValue("list", list);
        return reply;
    }

    /** B.W.3 {userID, poolID, pathID, list[userID]} -> {code}: invites the matched passengers (push 17). */
    JsonValue sendInvites(Request r) {
        User u = store.user(r.getLong("userID"));
        Pool p = rides.pool(r.getLong("poolID"));
        if (u == null || p == null || p.ownerId != u.id) {
            return Json.reply(0);
        }
        int sent = 0;
        JsonValue ids = r.params.getOrCreate("list");
        for (JsonValue id : ids.isArray() ? (Iterable<JsonValue>) ids : new ArrayList<JsonValue>()) {
            RideRequest req = p.matches.get(id.asLong());
            if (req != null && req.status == RideRequest.WAITING) {
                rides.newInvite(p, req);
                push(store.user(req.passengerId), 17, u.id, u.name + "邀请您拼车：" + p.start.name + " → "
                        + p.end.name + "，" + req.amount + "元", p.id);
                sent++;
            }
        }
        if (sent == 0) {
            return Json.reply(0);
        }
        p.published = true;
        u.poolId = p.id;
        return Json.reply(1);
    }

    /**
     * B.W.4 and B.W.5 {userID, poolID} -> {seats, ontime, start, list[{userID, state, name, end,
     * amount}]}: each invited passenger, state 0 unread, 1 read, 2 joined, 4 left.
     */
    JsonValue inviteTrace(Request r) {
        Pool p = rides.pool(r.getLong("poolID"));
        if (p == null || p.ownerId != r.getLong("userID")) {
            return Json.reply(0);
        }
        JsonValue list = Json.array();
        for (Invite i : rides.invitesOf(p.id)) {
            User passenger = store.user(i.passengerId);
            JsonValue item = Json.object();
            item.putLong("userID", passenger.id);
            item.putInt("state", i.status == Invite.JOINED ? 2 : i.status == Invite.QUIT ? 4 : i.read ? 1 : 0);
            item.putString("name", passenger.name);
            item.putString("end", rides.request(i.requestId).end.name);
            item.putInt("amount", i.amount);
            list.add(item);
        }
        JsonValue reply = Json.reply(1);
        reply.putInt("seats", p.seats);
        reply.putString("ontime", p.onTime);
        reply.putString("start", p.start.name);
        reply.putValue("list", list);
        return reply;
    }

    /**
     * B.0.4 {userID, inviteID | requestID} -> {owner{userID, path}, passenger{userID, start, end}}:
     * an invite's trip route; for a request, the viewing owner's open trip, or the request's own way.
     */
    JsonValue route(Request r) {
        long ownerId;
        List<Place> path;
        RideRequest req;
        Invite i = rides.invite(r.getLong("inviteID"));
        if (i != null) {
            Pool p = rides.pool(i.poolId);
            ownerId = p.ownerId;
            path = p.path;
            req = rides.request(i.requestId);
        } else {
            req = rides.request(r.getLong("requestID"));
            User u = store.user(r.getLong("userID"));
            if (req == null || u == null) {
                return Json.reply(0);
            }
            Pool p = activePool(u);
            ownerId = u.id;
            path = p != null ? p.path : Rides.path(req.start, req.end);
        }
        JsonValue owner = Json.object();
        owner.putLong("userID", ownerId);
        owner.putValue("path", path(path));
        JsonValue passenger = Json.object();
        passenger.putLong("userID", req.passengerId);
        passenger.putValue("start", Json.place(req.start));
        passenger.putValue("end", Json.place(req.end));
        JsonValue reply = Json.reply(1);
        reply.putValue("owner", owner);
        reply.putValue("passenger", passenger);
        return reply;
    }

    // ---- the model

    /** The user's current trip (as owner or passenger), or null. */
    Pool activePool(User u) {
        Pool p = rides.pool(u.poolId);
        return p != null && p.published && p.state == Pool.ACTIVE ? p : null;
    }

    /**
     * Puts the passenger on the trip: an order, the fare out of the wallet, the passenger's
     * request taken into the trip; a trip now full leaves its open invites full.
     */
    Order join(Pool p, User passenger, RideRequest req, int amount) {
        Order o = store.newOrder(passenger.id, p.ownerId, p.id, amount);
        o.onTime = p.onTime;
        o.start = req.start;
        o.end = req.end;
        store.move(passenger, 2, -amount, "拼车费用", o.orderNo);
        p.members.add(new Pool.Member(passenger.id, req.start, req.end, amount, o.id));
        req.status = RideRequest.TAKEN;
        req.poolId = p.id;
        req.orderId = o.id;
        passenger.poolId = p.id;
        passenger.requestId = 0;
        if (p.isFull()) {
            for (Invite other : rides.invitesOf(p.id)) {
                if (other.status == Invite.NEW || other.status == Invite.READ) {
                    other.status = Invite.FULL;
                }
            }
        }
        return o;
    }

    /** Ends a waiting request (cancelled or expired); invites already sent for it stay open. */
    private void close(RideRequest req, int status) {
        req.status = status;
        User passenger = store.user(req.passengerId);
        if (passenger.requestId == req.id) {
            passenger.requestId = 0;
        }
    }

    private void expireRequests() {
        long limit = System.currentTimeMillis() + EXPIRE_BEFORE_MS;
        for (RideRequest req : rides.requests()) {
            if (req.status == RideRequest.WAITING && Rides.millis(req.onTime) <= limit) {
                close(req, RideRequest.EXPIRED);
                push(store.user(req.passengerId), 30, req.passengerId, "很遗憾，没有车主接单", 0);
            }
        }
    }

    private List<RideRequest> openRequests(User owner, double lat, double lng) {
        List<Place> way = Rides.path(owner.home, owner.work);
        List<Place> back = Rides.path(owner.work, owner.home);
        Place here = new Place(lat, lng, "");
        List<RideRequest> out = new ArrayList<>();
        for (RideRequest req : rides.requests()) {
            if (req.status != RideRequest.WAITING || req.passengerId == owner.id) {
                continue;
            }
            boolean fits = lat == 0 && lng == 0
                    ? owner.home.isSet() && owner.work.isSet() && (Rides.along(way, req.start, req.end, MATCH_KM)
                            || Rides.along(back, req.start, req.end, MATCH_KM))
                    : Rides.km(here, req.start) <= NEARBY_KM;
            if (fits) {
                out.add(req);
            }
        }
        return out;
    }

    private RideRequest ownRequest(Request r) {
        RideRequest req = rides.request(r.getLong("requestID"));
        return req != null && req.passengerId == r.getLong("userID") ? req : null;
    }

    private static boolean near(Place a, Place b) {
        return a.isSet() && Rides.km(a, b) <= NEARBY_KM;
    }

    // ---- replies and pushes

    private static JsonValue path(List<Place> points) {
        JsonValue path = Json.array();
        for (Place pt : points) {
            JsonValue v = Json.object();
            Json.putDouble(v, "lat", pt.lat);
            Json.putDouble(v, "lng", pt.lng);
            path.add(v);
        }
        return path;
    }

    private static JsonValue poolRef(Pool p, Order o) {
        JsonValue reply = Json.reply(1);
        reply.putLong("poolID", p.id);
        reply.putLong("orderID", o.id);
        reply.putInt("ownerNum", 1);
        return reply;
    }

    /** userID, name, sex, age, star, drvAge, sNum, rNum, LPN, car: a user as the app's UserInfo reads one. */
    static void putUser(JsonValue node, User u) {
        node.putLong("userID", u.id);
        node.putString("name", u.name);
        node.putInt("sex", u.sex);
        node.putInt("age", u.age);
        node.putInt("star", 0);
        node.putInt("drvAge", 0);
        node.putInt("sNum", u.sNum);
        node.putInt("rNum", u.rNum);
        node.putString("LPN", SocialActions.plate(u));
        node.putString("car", SocialActions.car(u));
    }

    /** One side of a request or invite: the user, the way (names), the time and the seats (sNum). */
    private static JsonValue party(User u, Place start, Place end, String onTime, int seats) {
        JsonValue node = Json.object();
        putUser(node, u);
        node.putString("start", start.name);
        node.putString("end", end.name);
        node.putString("ontime", onTime);
        node.putInt("sNum", seats);
        return node;
    }

    /** A push the app's JPushReceiver reads: {CMD, USERID, CONTENT, POOLID}, to the user's alias (see {@link Pushes}). */
    static void push(User to, int cmd, long userId, String content, long poolId) {
        Pushes.send(to, cmd, userId, content, poolId);
    }
}
