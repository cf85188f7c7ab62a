// Backend stand-in: the wallet and order actions (U.B.*, B.P.8, B.P.9, B.W.9) and Alipay's payment notice.
package backend;

import org.json.JsonValue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The wallet (one balance a user, a statement a role), recharges, withdrawals, the order list and
 * detail, and the refund, its answer and the appeal. Order states as in {@link Order}; the 24 h
 * windows are counted as the app's DateUtil.compareDateTimes counts them, to the minute.
 */
public final class MoneyActions {

    /** U.B.3: the balance, less what is frozen, is short of the amount. */
    public static final int SHORT_BALANCE = 22;
    /** U.B.3: a withdrawal has already been asked for this month. */
    public static final int WITHDRAWN_THIS_MONTH = 43;
    /** Alipay's path for its payment notice: the notify_url of every order string. */
    public static final String NOTIFY = "alipay/notify";

    static final long DAY = 24L * 60 * 60 * 1000;
    /** The merchant's key Alipay signs its notices with (the billing stand-in holds the same). */
    private static final String MERCHANT_KEY = "pinche-stand-in-merchant-key";

    /** A recharge trade (U.B.6), paid when Alipay's notice for it arrives. */
    static final class Trade {
        final String no;
        final long userId;
        final int amount;
        boolean paid;

        Trade(String no, long userId, int amount) {
            this.no = no;
            this.userId = userId;
            this.amount = amount;
        }
    }

    private final Store store;
    private final Map<String, Trade> trades = new HashMap<>();
    private long nextTradeId = 1;

    MoneyActions(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.register("U.B.1", this::wallet);
        server.register("U.B.6", this::recharge);
        server.register(NOTIFY, this::paid);
        server.register("U.B.3", this::withdraw);
        server.register("U.B.2", this::statement);
        server.register("U.B.4", this::orders);
        server.register("U.B.5", this::order);
        server.register("B.P.8", this::askRefund);
        server.register("B.W.9", this::answerRefund);
        server.register("B.P.9", this::appeal);
    }

    /**
     * U.B.1 {userID, role} -> amount (the balance), freeze, outState (1: a withdrawal asked for
     * this month), notice (the owner's withdrawal line), notice2 (the fare rule RmbHint shows),
     * s_time, tranTime (the role's latest statement line).
     */
    JsonValue wallet(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null) {
            return Json.reply(0);
        }
        settleRefunds();
        int role = r.getInt("role");
        boolean asked = role == 1 && month().equals(u.withdrawMonth);
        JsonValue reply = Json.reply(1);
        reply.putInt("amount", u.balance);
        reply.putInt("freeze", role == 1 ? frozen(u) : 0);
        reply.putInt("outState", asked ? 1 : 0);
        reply.putString("notice", asked ? "本月提现申请审核中" : "每月可申请提现一次");
        reply.putString("notice2", "乘客所付油费在拼车结束24小时后转入车主账户，期间乘客可申请退款");
        reply.putString("s_time", Json.now());
        List<Store.Entry> lines = store.ledger(u.id, role);
        reply.putString("tranTime", lines.isEmpty() ? "" : lines.get(0).time);
        return reply;
    }

    /**
     * U.B.6 {userID, payType, amount} -> tradeID, tradeNo, tradeMeta (the order string the app
     * hands to Alipay). Nothing is credited here: only Alipay's notice that the trade is paid
     * credits the wallet ({@link #paid}).
     */
    JsonValue recharge(Request r) {
        User u = store.user(r.getLong("userID"));
        int amount = r.getInt("amount");
        if (u == null || amount <= 0) {
            return Json.reply(0);
        }
        long id = nextTradeId++;
        Trade t = new Trade(String.format("T%08d", id), u.id, amount);
        trades.put(t.no, t);
        JsonValue reply = Json.reply(1);
        reply.putLong("tradeID", id);
        reply.putString("tradeNo", t.no);
        reply.putString("tradeMeta", "partner=\"2088000000000000\"&out_trade_no=\"" + t.no
                + "\"&subject=\"钱包充值\"&body=\"充值" + amount + "元\"&total_fee=\"" + amount + ".00\""
                + "&notify_url=\"" + BackendServer.baseUrl() + NOTIFY + "\"&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"");
        return reply;
    }

    /**
     * Alipay's notice (form fields out_trade_no, total_fee, trade_status, sign): a trade reported
     * TRADE_SUCCESS for its full amount, under Alipay's signature, is credited to the passenger's
     * wallet, once.
     */
    JsonValue paid(Request r) throws Exception {
        Map<String, String> form = BackendServer.decodeForm(new String(r.body, "UTF-8"));
        Trade t = trades.get(form.get("out_trade_no"));
        String signed = "out_trade_no=" + form.get("out_trade_no") + "&total_fee=" + form.get("total_fee")
                + "&trade_status=" + form.get("trade_status");
        if (t == null || t.paid || !"TRADE_SUCCESS".equals(form.get("trade_status"))
                || !(t.amount + ".00").equals(form.get("total_fee"))
                || !Store.md5(signed + MERCHANT_KEY).equals(form.get("sign"))) {
            return Json.reply(0);
        }
        t.paid = true;
        store.move(store.user(t.userId), 2, t.amount, "充值", t.no);
        return Json.reply(1);
    }

    /** U.B.3 {userID, accountType, accountID, amount} -> 1, 43 (asked this month) or 22 (short). */
    JsonValue withdraw(Request r) {
        User u = store.user(r.getLong("userID"));
        int amount = r.getInt("amount");
        if (u == null || amount <= 0 || r.getString("accountID").isEmpty()) {
            return Json.reply(0);
        }
        settleRefunds();
        if (month().equals(u.withdrawMonth)) {
            return Json.reply(WITHDRAWN_THIS_MONTH);
        }
        if (amount > u.balance - frozen(u)) {
            return Json.reply(SHORT_BALANCE);
        }
        u.withdrawMonth = month();
        store.move(u, 1, -amount, "提现", "");
        return Json.reply(1);
    }

    /** U.B.2 {userID, role, rows, start} -> list[{amount, note, orderNo, time}], newest first. */
    JsonValue statement(Request r) {
        settleRefunds();
        JsonValue list = Json.array();
        for (Store.Entry e : page(store.ledger(r.getLong("userID"), r.getInt("role")), r)) {
            JsonValue v = Json.object();
            v.putInt("amount", e.amount);
            v.putString("note", e.note);
            v.putString("orderNo", e.orderNo);
            v.putString("time", e.time);
            list.add(v);
        }
        JsonValue reply = Json.reply(1);
        reply.putValue("list", list);
        return reply;
    }

    /**
     * U.B.4 {userID, role (1 owner, 2 passenger), rows, start} -> total, list[{orderID, orderNo,
     * amount, time, start, end, state, passenger{...}, owner{...}}], newest first.
     */
    JsonValue orders(Request r) {
        settleRefunds();
        long userId = r.getLong("userID");
        int role = r.getInt("role");
        List<Order> mine = new ArrayList<>();
        List<Order> all = store.orders();
        for (int i = all.size() - 1; i >= 0; i--) {
            Order o = all.get(i);
            if ((role == 1 ? o.ownerId : o.passengerId) == userId) {
                mine.add(o);
            }
        }
        JsonValue list = Json.array();
        for (Order o : page(mine, r)) {
            JsonValue v = Json.object();
            v.putLong("orderID", o.id);
            v.putString("orderNo", o.orderNo);
            v.putInt("amount", o.amount);
            v.putString("time", o.onTime);
            v.putString("start", o.start.name);
            v.putString("end", o.end.name);
            v.putInt("state", o.state);
            v.putValue("passenger", person(o.passengerId));
            v.putValue("owner", person(o.ownerId));
            list.add(v);
        }
        JsonValue reply = Json.reply(1);
        reply.putInt("total", mine.size());
        reply.putValue("list", list);
        return reply;
    }

    /**
     * U.B.5 {userID, orderID} -> orderNo, ontime, amount, start, end, car, state, r_u_remark,
     * r_u_time (refund asked), r_m_time (owner's answer), s_time (now), passenger{...}, owner{...}
     * (each with isAtt and isBla, the asker's follow and blacklist state);
     * to the order's passenger or owner only.
     */
    JsonValue order(Request r) {
        settleRefunds();
        Order o = store.order(r.getLong("orderID"));
        long userId = r.getLong("userID");
        if (o == null || (o.passengerId != userId && o.ownerId != userId)) {
            return Json.reply(0);
        }
        JsonValue reply = Json.reply(1);
        reply.putString("orderNo", o.orderNo);
        reply.putString("ontime", o.onTime);
        reply.putInt("amount", o.amount);
        reply.putString("start", o.start.name);
        reply.putString("end", o.end.name);
        reply.putString("car", "");
        reply.putInt("state", o.state);
        reply.putString("r_u_remark", o.refundRemark);
        reply.putString("r_u_time", o.refundTime);
        reply.putString("r_m_time", o.replyTime);
        reply.putString("s_time", Json.now());
        reply.putValue("passenger", SocialActions.withRelation(person(o.passengerId), store.user(userId)));
        reply.putValue("owner", SocialActions.withRelation(person(o.ownerId), store.user(userId)));
        return reply;
    }

    /**
     * B.P.8 {userID, orderID, remark}: the passenger asks for the fare back, within 24 h of ontime;
     * the owner finds it in the message centre (cmd 6, the order).
     */
    JsonValue askRefund(Request r) {
        Order o = store.order(r.getLong("orderID"));
        if (o == null || o.passengerId != r.getLong("userID") || o.state != 2 || !withinDay(o.onTime)) {
            return Json.reply(0);
        }
        o.state = 3;
        o.refundRemark = r.getString("remark");
        o.refundTime = Json.now();
        store.addNotice(o.ownerId, 1, 0, 6, "乘客申请退款", "订单" + o.orderNo + "：" + o.refundRemark, orderData(o));
        return Json.reply(1);
    }

    /**
     * B.W.9 {userID, orderID, isOk}: the owner agrees (the fare goes back) or rejects; the passenger
     * finds the answer in the message centre (cmd 8 agreed, 9 rejected, the order).
     */
    JsonValue answerRefund(Request r) {
        settleRefunds();
        Order o = store.order(r.getLong("orderID"));
        if (o == null || o.ownerId != r.getLong("userID") || o.state != 3) {
            return Json.reply(0);
        }
        if (r.getInt("isOk") == 1) {
            agree(o);
        } else {
            o.state = 5;
            o.replyTime = Json.now();
        }
        boolean agreed = o.state == 4;
        store.addNotice(o.passengerId, 2, agreed ? 1 : 0, agreed ? 8 : 9, agreed ? "车主已同意退款" : "车主拒绝了退款",
                "订单" + o.orderNo, orderData(o));
        return Json.reply(1);
    }

    /** B.P.9 {userID, orderID, remark}: the passenger appeals a rejection, within 24 h of it. */
    JsonValue appeal(Request r) {
        Order o = store.order(r.getLong("orderID"));
        if (o == null || o.passengerId != r.getLong("userID") || o.state != 5 || !withinDay(o.replyTime)) {
            return Json.reply(0);
        }
        o.state = 6;
        return Json.reply(1);
    }

    /**
     * The refund agreed: state 4 and the fare back to the passenger; the owner gives back what the
     * ledger shows was paid to him for the order.
     */
    /** The message centre's cmdData of an order notice: {"ORDERID": id}. */
    private static String orderData(Order o) {
        return "{\"ORDERID\":" + o.id + "}";
    }

    private void agree(Order o) {
        o.state = 4;
        o.replyTime = Json.now();
        store.move(store.user(o.passengerId), 2, o.amount, "退款", o.orderNo);
        int credited = credited(o);
        if (credited > 0) {
            store.move(store.user(o.ownerId), 1, -credited, "退款", o.orderNo);
        }
    }

    /** A refund left unanswered for 24 h counts as agreed (the owner's hint on the order says so). */
    private void settleRefunds() {
        for (Order o : store.orders()) {
            if (o.state == 3 && !withinDay(o.refundTime)) {
                agree(o);
            }
        }
    }

    /** What the owner's statement shows was paid to him for the order, net. */
    private int credited(Order o) {
        int sum = 0;
        for (Store.Entry e : store.ledger(o.ownerId, 1)) {
            if (e.orderNo.equals(o.orderNo)) {
                sum += e.amount;
            }
        }
        return sum;
    }

    /** The owner's fares that may still go back: the order runs, or a refund or appeal is open. */
    private int frozen(User owner) {
        int sum = 0;
        for (Order o : store.orders()) {
            if (o.ownerId == owner.id && (o.state == 0 || o.state == 3 || o.state == 6
                    || (o.state == 2 && since(o.onTime) < DAY) || (o.state == 5 && since(o.replyTime) < DAY))) {
                sum += Math.max(0, credited(o));
            }
        }
        return sum;
    }

    /** Rows [start, start + rows) of the list (rows 10 when not given). */
    private static <T> List<T> page(List<T> all, Request r) {
        int start = Math.max(0, r.getInt("start"));
        int rows = r.getInt("rows") > 0 ? r.getInt("rows") : 10;
        return all.subList(Math.min(start, all.size()), Math.min(start + rows, all.size()));
    }

    /** {userID, name, sex, age, sNum, rNum} as the app's UserInfo reads a party of an order. */
    private JsonValue person(long id) {
        JsonValue v = Json.object();
        v.putLong("userID", id);
        User u = store.user(id);
        if (u != null) {
            v.putString("name", u.name);
            v.putInt("sex", u.sex);
            v.putInt("age", u.age);
            v.putInt("sNum", u.sNum);
            v.putInt("rNum", u.rNum);
        }
        return v;
    }

    /** Milliseconds from time to now, both to the minute; Long.MAX_VALUE for no time. */
    static long since(String time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            return f.parse(Json.now()).getTime() - f.parse(time).getTime();
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }

    /** The app's window: time has come and is less than a day ago. */
    static boolean withinDay(String time) {
        long d = since(time);
        return d >= 0 && d < DAY;
    }

    private static String month() {
        return Json.now().substring(0, 7);
    }
}
