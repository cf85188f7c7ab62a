// Backend stand-in: an order (one passenger's seat in one owner's trip) as the stand-in keeps it.
package backend;

/**
 * State: 0 in progress, 1 carpool cancelled, 2 finished, 3 refund requested, 4 refund agreed,
 * 5 refund rejected, 6 appealed, 7 appeal closed. Times are "yyyy-MM-dd HH:mm".
 */
public final class Order {
    public final long id;
    public final String orderNo;
    public final long passengerId;
    public final long ownerId;
    public final long poolId;
    /** The fare, whole yuan, paid from the passenger's wallet when the order is made. */
    public final int amount;
    public String onTime = "";
    public Place start = new Place();
    public Place end = new Place();
    public int state;
    public String refundRemark = "";
    public String refundTime = "";
    public String replyTime = "";

    Order(long id, long passengerId, long ownerId, long poolId, int amount) {
        this.id = id;
        this.orderNo = String.format("P%08d", id);
        this.passengerId = passengerId;
        this.ownerId = ownerId;
        this.poolId = poolId;
        this.amount = amount;
    }
}
