// Stand-in for the Easemob 2.x SDK's EMChatManager, written for this project. The chat server is a
// registry in this JVM: accounts, the user logged in on this device, and each user's conversations.
// A message sent to the logged-in user is announced with the app's new-message broadcast (ordered,
// scoped to the app's package, sent on the main thread) carrying "msgid", "from", "type" and "message".
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMChatManager {
    /** onError code: no such account. */
    static final int ERROR_USER_NOT_FOUND = 1;
    /** onError code: the password does not match. */
    static final int ERROR_WRONG_PASSWORD = 2;
    /** onError code: the message could not be sent. */
    static final int ERROR_SEND_FAILED = 3;

    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Map<String, String> passwords = new HashMap<String, String>();
    /** Conversations by owner, then by peer. */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<String, Map<String, EMConversation>>();
    private String currentUser;

    private EMChatManager() {
    }

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    /** Registers an account; throws when the name is empty or already taken. */
    public synchronized void createAccountOnServer(String username, String password) throws EaseMobException {
        if (username == null || username.isEmpty() || password == null) {
            throw new EaseMobException("username and password are required");
        }
        if (passwords.containsKey(username)) {
            throw new EaseMobException("user already exists: " + username);
        }
        passwords.put(username, password);
    }

    /**
     * Logs the user in on this device when the password matches its account; calls back on the calling
     * thread before returning.
     */
    public void login(String username, String password, EMCallBack callback) {
        // This stub checks the password in memory and answers at once, whereas the Easemob SDK
        // logs in over the network and calls back later on another thread.
        int code;
        synchronized (this) {
            String stored = passwords.get(username);
            if (stored == null) {
                code = ERROR_USER_NOT_FOUND;
            } else if (!stored.equals(password)) {
                code = ERROR_WRONG_PASSWORD;
            } else {
                currentUser = username;
                code = 0;
            }
        }
        if (callback == null) {
            return;
        }
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onError(code, code == ERROR_USER_NOT_FOUND ? "user not found: " + username : "wrong password");
        }
    }

    public synchronized void logout() {
        currentUser = null;
    }

    /** True while a user is logged in. */
    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /** The logged-in user's conversation with the peer, made empty when there is none yet. */
    public synchronized EMConversation getConversation(String username) {
        return conversation(currentUser != null ? currentUser : "", username);
    }

    /**
     * Sends the message from its sender (setFrom, else the logged-in user) to its receipt: it goes into
     * both users' conversations, unread on the receiving side, and a new-message broadcast is sent when
     * the receipt is the user logged in here. Command messages are not kept; they are only broadcast,
     * with the command-message action.
     */
    public void sendMessage(EMMessage message) throws EaseMobException {
        EMMessage received;
        boolean toThisDevice;
        synchronized (this) {
            String from = message.from != null ? message.from : currentUser;
            if (from == null) {
                throw new EaseMobException("not logged in");
            }
            if (message.to == null || message.to.isEmpty()) {
                throw new EaseMobException("the message has no receipt");
            }
            message.from = from;
            if (message.msgId == null) {
                message.msgId = UUID.randomUUID().toString();
            }
            received = message.copy();
            if (message.type != EMMessage.Type.CMD) {
                conversation(from, message.to).addMessage(message, false);
                conversation(message.to, from).addMessage(received, true);
            }
            toThisDevice = message.to.equals(currentUser);
        }
        if (toThisDevice) {
            broadcast(received);
        }
    }

    /** sendMessage, reporting the outcome to the callback on the calling thread. */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        // The Easemob SDK sends asynchronously and calls back on another thread; this stub calls
        // back before returning.
        try {
            sendMessage(message);
        } catch (EaseMobException e) {
            if (callback != null) {
                callback.onError(ERROR_SEND_FAILED, e.getMessage());
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** "easemob.newmsg." + the app key with '#' as '.'. */
    public String getNewMessageBroadcastAction() {
        return "easemob.newmsg." + EMChat.getInstance().appKey().replace('#', '.');
    }

    /** "easemob.cmdmsg." + the app key with '#' as '.'. */
    public String getCmdMessageBroadcastAction() {
        return "easemob.cmdmsg." + EMChat.getInstance().appKey().replace('#', '.');
    }

    /** Nothing to do: the stand-in shows no notifications to reset. */
    public void activityResumed() {
    }

    private EMConversation conversation(String owner, String peer) {
        Map<String, EMConversation> own = conversations.get(owner);
        if (own == null) {
            own = new HashMap<String, EMConversation>();
            conversations.put(owner, own);
        }
        EMConversation conversation = own.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer);
            own.put(peer, conversation);
        }
        return conversation;
    }

    private void broadcast(EMMessage message) {
        final Context context = EMChat.getInstance().context();
        if (context == null) {
            return;
        }
        final Intent intent = new Intent(message.type == EMMessage.Type.CMD
                ? getCmdMessageBroadcastAction() : getNewMessageBroadcastAction());
        intent.setPackage(context.getPackageName());
        intent.putExtra("msgid", message.msgId);
        intent.putExtra("from", message.from);
        intent.putExtra("type", message.type.ordinal());
        intent.putExtra("message", message);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.sendOrderedBroadcast(intent, null);
            }
        });
    }
}
