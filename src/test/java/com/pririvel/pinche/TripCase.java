package com.pririvel.pinche;

import backend.BackendServer;
import backend.Place;
import backend.Pool;
import backend.User;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.pririvel.pinche.utils.AppConfig;

import org.json.JsonValue;
import org.junit.After;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Base of the trip tests: an owner's trip with passengers on it, made through the stand-in's actions. */
public abstract class TripCase extends RideCase {

    /** Leaves the phone as a fresh one: no user, no trip, no chat peer. */
    @After
    public void leavePhone() {
        // These fields are static and outlive a test. Clearing them keeps one test's login,
        // foreground flag and chat peer out of the next.
        AppConfig.clearSession();
        AppConfig.inForeground = false;
        App.chatMember = null;
        App.tripMembers = null;
        // Activities started by this test would otherwise stay on the shared stack for the next
        // one.
        ActivityStack.activities.clear();
    }

    /**
     * The owner's trip from start to end leaving in the given minutes (negative: gone already),
     * joined and paid by each passenger, who first asks for the same way; the trip.
     */
    public static Pool trip(User owner, int minutes, Place start, Place end, User... passengers) throws Exception {
        // Each passenger asks for the trip's own start and end, so every request matches the whole
        // way the invite offers.
        Pool trip = invite(owner, minutes, start, end, start, end, passengers);
        for (User passenger : passengers) {
            // take uses the waiting request that invite made for this passenger, so it can only
            // run after invite.
            take(owner, passenger);
        }
        return trip;
    }

    /**
     * The owner's trip (as {@link #trip}) with each passenger, who asks for the way from-to
     * along it, invited (B.W.3) but not yet joined.
     */
    public static Pool invite(User owner, int minutes, Place start, Place end, Place from, Place to,
            User... passengers) throws Exception {
        for (User passenger : passengers) {
            // Each passenger gets 100 before asking, so the later take has money to charge.
            pay(passenger, 100);
            request(passenger, from, to);
        }
        JsonValue p = ids(owner);
        p.putInt("seats", 3);
        // minutes times 60000L is computed as a long; for example, -30 gives a time half an hour
        // back. The format keeps only up to the minute, so seconds are dropped.
        p.putString("ontime", new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new Date(System.currentTimeMillis() + minutes * 60000L)));
        p.putValue("start", node(start));
        p.putValue("end", node(end));
        long poolId = call("B.W.1", p).getOrCreate("poolID").asLong();
        JsonValue invite = ids(owner);
        invite.putLong("poolID", poolId);
        invite.putLong("pathID", 1);
        JsonValue list = invite.getOrCreate("list").asArray();
        for (User passenger : passengers) {
            list.add(new JsonValue(passenger.id));
        }
        call("B.W.3", invite);
        // This is the server store's record of the pool, read after the invite has gone out.
        return BackendServer.store().rides.pool(poolId);
    }

    /** The owner takes (B.W.D) the passenger's waiting request into his trip: the passenger joins and pays. */
    public static void take(User owner, User passenger) throws Exception {
        JsonValue take = ids(owner);
        take.putLong("requestID", passenger.requestId);
        call("B.W.D", take);
    }

    /** A trip action (B.0.2, B.W.7, B.W.8, B.P.6, B.P.7) by the user; the reply's code. */
    public static int act(String action, User u, Pool trip) throws Exception {
        JsonValue p = ids(u);
        p.putLong("poolID", trip.id);
        return call(action, p).getOrCreate("code").asInt();
    }

    /** Logs this phone's user into chat (as LoginActivity and navigateByRole do) with nothing unread from the peers. */
    public static void chatLogin(String... peers) throws Exception {
        // The chat account name and its password are both the user id as text.
        String me = String.valueOf(AppConfig.userId);
        try {
            // Creating an account that already exists throws. Swallowing that lets a second login
            // in the same run go on.
            EMChatManager.getInstance().createAccountOnServer(me, me);
        } catch (Exception alreadyThere) {
            // accounts live as long as the JVM
        }
        EMChatManager.getInstance().login(me, me, null);
        for (String peer : peers) {
            // With unread counts at zero, a test counts only messages that arrive after this
            // login.
            EMChatManager.getInstance().getConversation(peer).resetUnreadMsgCount();
        }
    }

    /** The other party sends a text to this phone's user. */
    public static void say(long from, String text) throws Exception {
        EMMessage m = EMMessage.createSendMessage(EMMessage.Type.TXT);
        m.setFrom(String.valueOf(from));
        m.setReceipt(String.valueOf(AppConfig.userId));
        m.addBody(new TextMessageBody(text));
        EMChatManager.getInstance().sendMessage(m);
        // Idling lets the message reach this phone's listeners before the caller checks for it.
        idle();
    }
}
