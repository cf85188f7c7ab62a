// Backend stand-in: an owner's trip (pool) with its passengers, as the stand-in keeps it.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Made when an owner publishes a route (B.W.1) or takes a request with no trip open (B.W.D). A
 * published route is the owner's trip once invites go out (B.W.3); until then it is only a search.
 * State, as the trip screens read it: 0 active, 1 cancelled by the owner, 2 finished, 4 expired,
 * 5 every passenger left.
 */
public final class Pool {
    public static final int ACTIVE = 0;

    /** One passenger on the trip. */
    public static final class Member {
        public final long userId;
        public final Place start;
        public final Place end;
        public final int amount;
        public final long orderId;
        /** The latest position the passenger's phone sent; 0, 0 before any. */
        public double lat;
        public double lng;
        /** 0 on the trip, 3 left it. */
        public int state;

        Member(long userId, Place start, Place end, int amount, long orderId) {
            this.userId = userId;
            this.start = start;
            this.end = end;
            this.amount = amount;
            this.orderId = orderId;
        }
    }

    public final long id;
    public final long ownerId;
    public final int seats;
    /** "yyyy-MM-dd HH:mm". */
    public final String onTime;
    public final Place start;
    public final Place end;
    /** The driving route, start to end. */
    public final List<Place> path;
    public int state = ACTIVE;
    /** The trip is the owner's current one (invites sent, or a request taken). */
    public boolean published;
    /** The owner's latest position; 0, 0 before any. */
    public double lat;
    public double lng;
    public final List<Member> members = new ArrayList<>();
    /** The waiting requests found along the route when it was published, by passenger id. */
    public final Map<Long, RideRequest> matches = new LinkedHashMap<>();

    Pool(long id, long ownerId, int seats, String onTime, Place start, Place end, List<Place> path) {
        this.id = id;
        this.ownerId = ownerId;
        this.seats = seats;
        this.onTime = onTime;
        this.start = start;
        this.end = end;
        this.path = path;
    }

    /** The passengers still on the trip. */
    public List<Member> riders() {
        List<Member> out = new ArrayList<>();
        for (Member m : members) {
            if (m.state == 0) {
                out.add(m);
            }
        }
        return out;
    }

    public boolean isFull() {
        return riders().size() >= seats;
    }

    public Member member(long userId) {
        for (Member m : members) {
            if (m.userId == userId) {
                return m;
            }
        }
        return null;
    }
}
