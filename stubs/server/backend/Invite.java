// Backend stand-in: an owner's invite (B.W.3) to one matched passenger.
package backend;

/**
 * Status, as the app's lists read it: 0 new, 1 read, 2 full (the trip filled up first),
 * 3 cancelled, 4 quit (joined, then left the trip), 5 joined (paid), 6 expired.
 */
public final class Invite {
    public static final int NEW = 0;
    public static final int READ = 1;
    public static final int FULL = 2;
    public static final int CANCELLED = 3;
    public static final int QUIT = 4;
    public static final int JOINED = 5;
    public static final int EXPIRED = 6;

    public final long id;
    public final long poolId;
    public final long ownerId;
    public final long passengerId;
    /** The passenger's request the invite answers. */
    public final long requestId;
    /** The passenger's fare, whole yuan. */
    public final int amount;
    public int status = NEW;
    /** Opened by the passenger (B.P.3), whatever became of it later. */
    public boolean read;

    Invite(long id, long poolId, long ownerId, long passengerId, long requestId, int amount) {
        this.id = id;
        this.poolId = poolId;
        this.ownerId = ownerId;
        this.passengerId = passengerId;
        this.requestId = requestId;
        this.amount = amount;
    }
}
