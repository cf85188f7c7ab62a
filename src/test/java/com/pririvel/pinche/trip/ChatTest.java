/*
 * Checks chat as the app uses it through the Easemob classes: unread badges on the trip and home
 * screens, and ChatActivity showing and sending lines. It also checks that command messages reach
 * CmdMsgReceiver. chatLogin and say come from TripCase; say(id, text) delivers a message from that
 * id to the phone. The badge test sets AppConfig.role, AppConfig.poolId and App.chatMember or
 * App.tripMembers by hand to choose whose messages are counted. The chat assertions read the
 * conversation back from EMChatManager.
 */
package com.pririvel.pinche.trip;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.User;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.pririvel.pinche.App;
import com.pririvel.pinche.R;
import com.pririvel.pinche.TripCase;
import com.pririvel.pinche.activitys.HomeActivity;
import com.pririvel.pinche.activitys.passenger.PTraceActivity;
import com.pririvel.pinche.entity.TripInfo;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.UserRole;

import com.pririvel.pinche.utils.receiver.CmdMsgReceiver;
import com.pririvel.using.chat.activity.ChatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** I3: chat through the Easemob stand-in, and the unread counts the screens show. */
public class ChatTest extends TripCase {

    /**
     * Returns the list adapter's last item; the assertions compare it with a String, so items are
     * strings shaped name：text, and an empty list would fail on index -1.
     */
    private static Object last(ListView lines) {
        return lines.getAdapter().getItem(lines.getAdapter().getCount() - 1);
    }

    /**
     * A TripInfo with nothing but a userID, which is all the badge test sets on its members.
     */
    private static TripInfo member(long userId) {
        TripInfo m = new TripInfo();
        m.userID = userId;
        return m;
    }

    @Test
    public void passengerChatsWithTheTripsOwner() throws Exception {
        User owner = owner("13800000001", "王师傅");
        User me = user("13800000002", 2, "小李", 0);
        trip(owner, 60, ZGC, CBD, me);
        onPhone(me);
        // The chat is logged in knowing the owner's id before the trip screen starts, so the
        // owner's message is counted as the screen's badge.
        chatLogin(String.valueOf(owner.id));
        PTraceActivity trace = start(PTraceActivity.class, new Intent());
        idle();
        say(owner.id, "我到路口了");
        TextView badge = (TextView) trace.findViewById(R.id.text_driver_name);
        assertEquals("1", badge.getText().toString());

        // button_close starts the chat screen; the intent carries the owner's id as a string in
        // userId, which ChatActivity is then started with.
        trace.findViewById(R.id.button_close).performClick();
        Intent open = nextStarted(trace);
        assertEquals(String.valueOf(owner.id), open.getStringExtra("userId"));
        ChatActivity chat = start(ChatActivity.class, open);
        ListView lines = (ListView) chat.findViewById(R.id.chat_list);
        assertEquals("王师傅：我到路口了", last(lines));
        // Showing the conversation marks it read: the owner's conversation has 0 unread after the
        // screen opens.
        assertEquals(0, EMChatManager.getInstance().getConversation(String.valueOf(owner.id)).getUnreadMsgCount());
        ((EditText) chat.findViewById(R.id.chat_input)).setText("马上到");
        chat.findViewById(R.id.chat_send).performClick();
        idle();
        assertEquals("我：马上到", last(lines));
        List<EMMessage> sent = EMChatManager.getInstance().getConversation(String.valueOf(owner.id)).getAllMessages();
        assertEquals(String.valueOf(owner.id), sent.get(sent.size() - 1).getTo());
    }

    @Test
    public void homeBadgeCountsTheTripPeersUnreadMessages() throws Exception {
        loginOnPhone("13800000021");
        HomeActivity home = start(HomeActivity.class, new Intent());
        idle();
        chatLogin("20001", "20002", "20003");
        TextView badge = (TextView) home.findViewById(R.id.tripInfoText);

        // As a passenger with a pool set, one message from chatMember 20001 makes the badge
        // visible and reads 1.
        AppConfig.role = UserRole.Passenger;
        AppConfig.poolId = 5;
        App.chatMember = member(20001);
        say(20001, "我到路口了");
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        // As owner, the members list includes the owner's own id; the messages from 20002 and
        // 20003 give 2, not 3, so the earlier one from 20001, who is not in the list, is not
        // counted.
        AppConfig.role = UserRole.Owner;
        App.tripMembers = Arrays.asList(member(AppConfig.userId), member(20002), member(20003));
        say(20002, "稍等");
        say(20003, "马上到");
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void commandMessagesGoToCmdMsgReceiver() throws Exception {
        loginOnPhone("13800000031");
        chatLogin();
        // Looks the receiver up by the chat manager's command broadcast action on the application.
        Intent cmd = new Intent(EMChatManager.getInstance().getCmdMessageBroadcastAction());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(cmd).stream()
                .anyMatch(r -> r instanceof CmdMsgReceiver));
        // Builds a CMD message from 20009 to this user, with action refresh and attribute p set to
        // 1, sent as another party would.
        EMMessage m = EMMessage.createSendMessage(EMMessage.Type.CMD);
        m.setFrom("20009");
        m.setReceipt(String.valueOf(AppConfig.userId));
        m.addBody(new CmdMessageBody("refresh"));
        m.setAttribute("p", "1");
        EMChatManager.getInstance().sendMessage(m);
        idle();
    }
}
