// Backend stand-in: every passenger request, owner's trip and invite, in memory, with the
// distances the matching uses.
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Kept by the {@link Store} (and locked with it). Distances are great-circle; a driving route is
 * the straight line from start to end, cut into points about half a kilometre apart.
 */
public final class Rides {

    private final Map<Long, RideRequest> requests = new LinkedHashMap<>();
    private final Map<Long, Pool> pools = new LinkedHashMap<>();
    private final Map<Long, Invite> invites = new LinkedHashMap<>();
    private long nextRequestId = 1;
    private long nextPoolId = 1;
    private long nextInviteId = 1;

    Rides() {
    }

    // ---- requests

    synchronized RideRequest newRequest(long passengerId, String onTime, Place start, Place end) {
        int metres = (int) Math.round(km(start, end) * 1000);
        RideRequest r = new RideRequest(nextRequestId++, passengerId, onTime, start, end, metres, fare(metres));
        requests.put(r.id, r);
        return r;
    }

    public synchronized RideRequest request(long id) {
        return requests.get(id);
    }

    public synchronized List<RideRequest> requests() {
        return new ArrayList<>(requests.values());
    }

    // ---- trips

    synchronized Pool newPool(long ownerId, int seats, String onTime, Place start, Place end) {
        Pool p = new Pool(nextPoolId++, ownerId, seats, onTime, start, end, path(start, end));
        pools.put(p.id, p);
        return p;
    }

    public synchronized Pool pool(long id) {
        return pools.get(id);
    }

    public synchronized List<Pool> pools() {
        return new ArrayList<>(pools.values());
    }

    /** Drops the owner's routes that were searched but never became a trip. */
    synchronized void dropUnpublished(long ownerId) {
        pools.values().removeIf(p -> p.ownerId == ownerId && !p.published);
    }

    // ---- invites

    synchronized Invite newInvite(Pool pool, RideRequest request) {
        Invite i = new Invite(nextInviteId++, pool.id, pool.ownerId, request.passengerId, request.id, request.amount);
        invites.put(i.id, i);
        return i;
    }

    public synchronized Invite invite(long id) {
        return invites.get(id);
    }

    /** The invites of a trip, oldest first. */
    public synchronized List<Invite> invitesOf(long poolId) {
        List<Invite> out = new ArrayList<>();
        for (Invite i : invites.values()) {
            if (i.poolId == poolId) {
                out.add(i);
            }
        }
        return out;
    }

    /** The invites a passenger received, newest first. */
    public synchronized List<Invite> invitesTo(long passengerId) {
        List<Invite> out = new ArrayList<>();
        for (Invite i : invites.values()) {
            if (i.passengerId == passengerId) {
                out.add(0, i);
            }
        }
        return out;
    }

    // ---- distances, routes and fares

    /** Great-circle distance in kilometres. */
    public static double km(Place a, Place b) {
        double dLat = Math.toRadians(b.lat - a.lat);
        double dLng = Math.toRadians(b.lng - a.lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.lat))
                * Math.cos(Math.toRadians(b.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** The fare of a trip: 1 yuan a started kilometre (the owner's banner says 1元/公里), at least 1. */
    static int fare(int metres) {
        return Math.max(1, (int) Math.ceil(metres / 1000.0));
    }

    /** The route from start to end: a straight line, a point about every half kilometre. */
    static List<Place> path(Place start, Place end) {
        int steps = Math.max(1, Math.min(200, (int) Math.ceil(km(start, end) / 0.5)));
        List<Place> out = new ArrayList<>();
        for (int k = 0; k <= steps; k++) {
            double f = (double) k / steps;
            out.add(new Place(start.lat + (end.lat - start.lat) * f, start.lng + (end.lng - start.lng) * f, ""));
        }
        return out;
    }

    /** The index of the route point nearest to p. */
    static int nearest(List<Place> path, Place p) {
        int best = 0;
        for (int k = 1; k < path.size(); k++) {
            if (km(path.get(k), p) < km(path.get(best), p)) {
                best = k;
            }
        }
        return best;
    }

    /**
     * True when a trip from start to end lies along the route: both ends within maxKm of it, the
     * start before the end.
     */
    static boolean along(List<Place> path, Place start, Place end, double maxKm) {
        int s = nearest(path, start);
        int e = nearest(path, end);
        return s <= e && km(path.get(s), start) <= maxKm && km(path.get(e), end) <= maxKm;
    }

    /** "yyyy-MM-dd HH:mm" as ms, or Long.MAX_VALUE when it does not parse. */
    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }
}
