/*
 * Tests the Me screen with users logged in on the phone, their role set both on the stored user
 * and in AppConfig. It checks the profile texts, the status text for each verification code, which
 * rows stay clickable and which screen each row opens. It also covers switching role: a passenger
 * without a car becomes an owner and is sent to car setup, and backing out reverts them. A switch
 * is refused on the phone while poolId or requestId is set, and by the server while the stored
 * user has a request.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import backend.User;

import com.pririvel.pinche.R;
import com.pririvel.pinche.ServerCase;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.UserRole;

import org.json.JsonValue;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** B10 the Me screen, B9 switching role from it, and the rules they rest on. */
public class MeTest extends ServerCase {

    /** Logs the user in on this phone with the role (1 owner, 2 passenger) already chosen. */
    static User user(String mobile, int role) throws Exception {
        loginOnPhone(mobile);
        // loginOnPhone leaves the logged-in id in AppConfig.userId, which is used to fetch the
        // stored user.
        User u = BackendServer.store().user(AppConfig.userId);
        u.role = role;
        // AppConfig.role is the wire role plus one, so owner 1 becomes 2 there.
        AppConfig.role = role + 1;
        return u;
    }

    static String text(MeActivity me, int id) {
        // No visibility check: a hidden view still returns its text.
        return ((TextView) me.findViewById(id)).getText().toString();
    }

    /** The screen the view's click opens. */
    static String opens(MeActivity me, int id) {
        me.findViewById(id).performClick();
        Intent next = nextStarted(me);
        // The short class name is relative to the app package, such as
        // ".activitys.SettingActivity"; it is null when the click started nothing.
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void meShowsProfileAndStatesAndEachRowOpensItsScreen() throws Exception {
        User u = user("13800000031", 1);
        // ivState drives status_text and dvState drives role_text, as the loop below confirms: 0
        // reads 未上传 and 1 reads 待审.
        u.ivState = 0;
        u.dvState = 1;
        AppConfig.name = "老王";
        // seatNum feeds the points text, giving 积分：12.
        AppConfig.seatNum = 12;
        MeActivity me = start(MeActivity.class, new Intent());
        idleUntil(() -> text(me, R.id.role_text).length() > 0);
        assertEquals("老王", text(me, R.id.nickname_text));
        assertEquals("积分：12", text(me, R.id.points_text));
        assertEquals("切换为乘客", text(me, R.id.switch_role_button));
        assertEquals("未上传", text(me, R.id.status_text));
        assertEquals("待审", text(me, R.id.role_text));

        assertEquals(".activitys.SettingActivity", opens(me, R.id.action_bar));
        assertEquals(".activitys.AccountBalanceActivity", opens(me, R.id.layout_settings));
        assertEquals(".activitys.OrderListActivity", opens(me, R.id.layout_order_list));
        assertEquals(".activitys.InitInfoActivity", opens(me, R.id.layout_passenger));
        assertEquals(".activitys.InitCarActivity", opens(me, R.id.layout_car_cert));
        assertEquals(".activitys.InitIdentityActivity", opens(me, R.id.header_passwenger_layout));
        assertEquals(".activitys.InitDrivingActivity", opens(me, R.id.header_driver_layout));
        assertEquals(".activitys.AttentionActivity", opens(me, R.id.order_count_text));
        assertEquals(".activitys.BlacklistActivity", opens(me, R.id.feedback_text));
        assertEquals(".activitys.InviteContactsActivity", opens(me, R.id.layout_invite));
        assertEquals(".activitys.ZoneActivity", opens(me, R.id.image_avatar));
    }

    @Test
    public void stateTextPerVerificationCode() throws Exception {
        User u = user("13800000032", 1);
        String[] texts = {"未上传", "待审", "通过", "未通过"};
        // Codes 0 to 3 map to texts in order. dvState takes 3 - code so both fields run through
        // all four codes; code 1 gives ivState 1, shown as 待审, and dvState 2, shown as 通过.
        for (int code = 0; code < 4; code++) {
            u.ivState = code;
            u.dvState = 3 - code;
            MeActivity me = start(MeActivity.class, new Intent());
            idleUntil(() -> text(me, R.id.status_text).length() > 0);
            assertEquals(texts[code], text(me, R.id.status_text));
            assertEquals(texts[3 - code], text(me, R.id.role_text));
            // Only a row that can be (re)submitted stays tappable.
            assertEquals(code == 0 || code == 3, me.findViewById(R.id.header_passwenger_layout).isClickable());
            assertEquals(code == 0 || code == 3, me.findViewById(R.id.header_driver_layout).isClickable());
        }
        // A passenger has no car or licence rows.
        AppConfig.role = UserRole.Passenger;
        // Only AppConfig.role changes, and it is enough for a new screen to hide the car and
        // licence rows and offer a switch to owner.
        MeActivity me = start(MeActivity.class, new Intent());
        assertEquals(View.GONE, me.findViewById(R.id.layout_car_cert).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.header_driver_layout).getVisibility());
        assertEquals("切换为车主", text(me, R.id.switch_role_button));
    }

    @Test
    public void passengerWithoutCarSwitchesToOwnerAndBacksOut() throws Exception {
        User u = user("13800000033", 2);
        MeActivity me = start(MeActivity.class, new Intent());
        me.findViewById(R.id.switch_role_button).performClick();
        // The switch both updates the stored role and finishes the Me screen before starting car
        // setup.
        idleUntil(me::isFinishing);
        assertEquals(1, u.role);
        assertEquals(UserRole.Owner, AppConfig.role);
        Intent next = nextStarted(me);
        assertEquals(InitCarActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("backToPassenger", false));

        // Backing out of the car setup makes the user a passenger again.
        InitCarActivity car = start(InitCarActivity.class, next);
        car.onBackPressed();
        idleUntil(car::isFinishing);
        assertEquals(2, u.role);
        assertEquals(UserRole.Passenger, AppConfig.role);
        assertEquals(HomeActivity.class.getName(), nextStarted(car).getComponent().getClassName());
    }

    @Test
    public void switchIsRefusedWhileATripOrRequestIsOpen() throws Exception {
        User u = user("13800000034", 2);
        MeActivity me = start(MeActivity.class, new Intent());
        // Set after start: the refusal is decided at click time. poolId and requestId are each
        // reset before the next check.
        AppConfig.poolId = 5;
        me.findViewById(R.id.switch_role_button).performClick();
        assertEquals("您有订单正在进行中，无法切换身份", ShadowToast.getTextOfLatestToast());
        AppConfig.poolId = 0;
        AppConfig.requestId = 7;
        me.findViewById(R.id.switch_role_button).performClick();
        assertEquals("您正在等待车主接单，无法切换身份", ShadowToast.getTextOfLatestToast());
        AppConfig.requestId = 0;
        // Idling after both refusals lets any late finish or start show up.
        idle();
        assertFalse(me.isFinishing());
        assertNull(nextStarted(me));
        assertEquals(2, u.role);

        // The server refuses the switch too while the user waits for an owner.
        u.requestId = 9;
        JsonValue p = new JsonValue();
        p.putLong("userID", u.id);
        p.putString("icode", "");
        p.putInt("role", 1);
        assertEquals(0, call("U.0.2", p).getOrCreate("code").asInt());
        assertEquals(2, u.role);
    }
}
