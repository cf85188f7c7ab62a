// Backend stand-in: a passenger's ride request (B.P.C) as the stand-in keeps it.
package backend;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Status, as the app's lists read it: 0 waiting for an owner, 3 cancelled by the passenger, 5 taken
 * (an owner took it, or the passenger joined an owner's trip), 6 expired (its time passed untaken).
 */
public final class RideRequest {
    public static final int WAITING = 0;
    public static final int CANCELLED = 3;
    public static final int TAKEN = 5;
    public static final int EXPIRED = 6;

    public final long id;
    public final long passengerId;
    /** "yyyy-MM-dd HH:mm". */
    public final String onTime;
    public final Place start;
    public final Place end;
    /** Metres, as S.0.1 estimates them. */
    public final int distance;
    /** The fare, whole yuan. */
    public final int amount;
    public int status = WAITING;
    /** The trip and order once taken; 0 before. */
    public long poolId;
    public long orderId;
    /** The owners who opened the request (B.W.C): it is read for them. */
    public final Set<Long> readBy = new LinkedHashSet<>();

    RideRequest(long id, long passengerId, String onTime, Place start, Place end, int distance, int amount) {
        this.id = id;
        this.passengerId = passengerId;
        this.onTime = onTime;
        this.start = start;
        this.end = end;
        this.distance = distance;
        this.amount = amount;
    }
}
