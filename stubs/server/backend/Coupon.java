// Backend stand-in: a coupon (代金券) as the stand-in keeps it.
package backend;

import java.util.concurrent.atomic.AtomicLong;

/** Takes discount yuan off a fare until expire ("yyyy-MM-dd HH:mm"); used once. */
public final class Coupon {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    public final long id = NEXT_ID.getAndIncrement();
    public final String code;
    public final int discount;
    public final String expire;
    public boolean used;

    Coupon(String code, int discount, String expire) {
        this.code = code;
        this.discount = discount;
        this.expire = expire;
    }
}
