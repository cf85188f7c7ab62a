// Backend stand-in: a user account as the stand-in keeps it.
package backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** One account. role is the wire role: 0 none chosen, 1 owner, 2 passenger. */
public final class User {
    public final long id;
    public final String mobile;
    /** The device id (udid) of the latest login. */
    public String udid = "";
    public long lastLogin;
    public int role;
    public String name = "";
    /** The text of the role screen's field, sent with U.0.2. */
    public String icode = "";
    /** 1 male, 0 female. */
    public int sex;
    public int age;
    public String iconUri = "";
    public Place home = new Place();
    public Place work = new Place();
    /** Profile saved (U.0.3). */
    public boolean isInited;
    /** Car saved (U.0.5). */
    public boolean isCared;
    /** ID card and driving licence audits: 0 none, 1 pending, 2 passed, 3 rejected. */
    public int ivState;
    public int dvState;
    /** The photos sent for them (U.0.4: the ID card; U.0.6: the licence's front and back). */
    public String idcardUri = "";
    public String[] licenceUris = {"", ""};
    /** The car saved by U.0.5, or null. */
    public Car car;
    /** The push setting (U.0.D tells it). */
    public int pushNum;
    /** The feedback texts sent (U.S.4). */
    public final List<String> feedback = new ArrayList<>();
    public int sNum;
    public int rNum;
    /** The pool the user is in and the passenger request waiting for an owner; 0 if none. */
    public long poolId;
    public long requestId;
    /** Wallet balance, whole yuan. */
    public int balance;
    /** The month ("yyyy-MM") of the latest withdrawal asked for (U.B.3), "" if none. */
    public String withdrawMonth = "";
    /** U.0.B presence. */
    public boolean online;
    /** The JPush alias bound by U.J.1 ("" until then): String(id). */
    public String pushAlias = "";
    /** The users this user follows (U.Z.5) and has blacklisted (U.Z.8), in the order added. */
    public final Set<Long> follows = new LinkedHashSet<>();
    public final Set<Long> blocked = new LinkedHashSet<>();
    /** The mobiles this user has sent an invitation SMS to (U.Z.B). */
    public final Set<String> invited = new LinkedHashSet<>();
    /** The profile of ModifyInfoActivity (U.0.G): signature, and photo URLs (the first is the avatar). */
    public String signature = "";
    public final List<String> photos = new ArrayList<>();
    /** Where the user last said they were (U.0.E); unset until then. */
    public Place position = new Place();
    /** The user's coupons (U.B.8), and the codes already redeemed. */
    public final List<Coupon> coupons = new ArrayList<>();
    public final Set<String> redeemed = new HashSet<>();

    User(long id, String mobile) {
        this.id = id;
        this.mobile = mobile;
    }
}
