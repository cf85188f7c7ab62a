/*
 * Drives the trip composer by tapping its widgets and by feeding place results straight into
 * onActivityResult, with 1021 for start and 1022 for end. The first test picks the last hour, the
 * second seat row, both places and the agreement tick. It then checks that the intent to
 * OMatchActivity carries the seats, start name and end longitude. The second test walks the
 * refusals in turn: no tick, a time moved a day back by reflection, and then an open poolId in
 * AppConfig, which also finishes the screen.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import backend.Place;

import com.pririvel.pinche.R;
import com.pririvel.pinche.RideCase;
import com.pririvel.pinche.activitys.owner.OMatchActivity;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.widget.UCTimeSelect;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D2: composing a trip: time and seat pickers, start and end, the agreement tick, and its refusals. */
public class InviteSetTest extends RideCase {

    @Test
    public void ownerPicksTimeSeatsAndPlacesAndGoesToMatching() throws Exception {
        onPhone(owner("13800000001", "王师傅"));
        InviteSetActivity set = start(InviteSetActivity.class, new Intent());

        ViewGroup hours = (ViewGroup) set.findViewById(R.id.hour);
        String hour = text(hours.getChildAt(hours.getChildCount() - 1));
        hours.getChildAt(hours.getChildCount() - 1).performClick();
        // The chosen hour must appear zero-padded between a space and a colon; hour 9 would show
        // as " 09:".
        assertTrue(text(set, R.id.invite_time_id).contains(String.format(" %02d:", Integer.parseInt(hour))));
        set.findViewById(R.id.invite_seat_layout_id).performClick();
        ListView seats = (ListView) set.findViewById(R.id.uc_seatselectview_listview);
        idle();
        assertEquals("seats 1-3 are each a row to tap", 3, seats.getChildCount());
        // Rows stand for 1 to 3 seats, so tapping index 1 picks 2, shown next as "2".
        seats.performItemClick(seats.getChildAt(1), 1, 1);
        assertEquals("2", text(set, R.id.invite_note_id));
        // Result code 1 with place's extras; 1021 fills the start field, as the name read below
        // confirms.
        set.onActivityResult(1021, 1, place(ZGC));
        set.onActivityResult(1022, 1, place(CBD));
        assertEquals("中关村大厦", text(set, R.id.invite_start_id));
        // Ticks the agreement; without it the OK tap is refused, as the second test shows.
        set.findViewById(R.id.invite_passenger_layout).performClick();
        set.findViewById(R.id.Invite_ok_id).performClick();

        Intent match = nextStarted(set);
        assertEquals(OMatchActivity.class.getName(), match.getComponent().getClassName());
        assertEquals(2, match.getIntExtra("seats", 0));
        assertEquals("中关村大厦", match.getStringExtra("sAddress"));
        // The match intent's lng is the end point's, CBD, compared within 1e-9.
        assertEquals(CBD.lng, match.getDoubleExtra("lng", 0), 1e-9);
    }

    @Test
    public void refusesWithoutTheTickWithATripOpenOrWithATimePassed() throws Exception {
        onPhone(user("13800000002", 2, "小李", 1));
        InviteSetActivity set = start(InviteSetActivity.class, new Intent());
        set.onActivityResult(1021, 1, place(PKU));
        set.onActivityResult(1022, 1, place(CBD));
        set.findViewById(R.id.Invite_ok_id).performClick();
        assertEquals("请先阅读并同意拼车协议", ShadowToast.getTextOfLatestToast());

        set.findViewById(R.id.invite_passenger_layout).performClick();
        // selectedTime is private in UCTimeSelect, so reflection reads it and lowers its day field
        // by one to make the chosen time past.
        Object chosen = field(set.findViewById(R.id.invite_time_select_id), "selectedTime");
        Field day = chosen.getClass().getDeclaredField("day");
        day.setAccessible(true);
        day.setInt(chosen, day.getInt(chosen) - 1);
        set.findViewById(R.id.Invite_ok_id).performClick();
        assertEquals("您当前所选时间已不能发起邀请，请重新选择", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted(set));

        // The past time is still selected, yet the pool refusal appears, so an open pool is
        // checked ahead of the time.
        AppConfig.poolId = 5;
        set.findViewById(R.id.Invite_ok_id).performClick();
        assertEquals("您有拼车正在进行中，不能再次发起", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
    }

    /**
     * Builds the result a place picker would return: lat, lng and name extras.
     */
    static Intent place(Place p) {
        return new Intent().putExtra("lat", p.lat).putExtra("lng", p.lng).putExtra("name", p.name);
    }

    private static String text(android.view.View v) {
        return String.valueOf(((android.widget.TextView) v).getText());
    }

    /**
     * The field is looked up on UCTimeSelect only, so o must be an instance of it.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = UCTimeSelect.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
