/*
 * Drives the address screen and the map picker against the test server from a fixed device
 * location. Each test opens AddrSelectActivity through open() with a "code" extra, and that code
 * sets the title and which home and work shortcuts appear. A pick comes back as an Intent with
 * name, lat and lng extras and result code 1. In the map test the test itself passes the map
 * picker's result back to the address screen with receiveResult, then checks that the address
 * screen hands the same Intent on.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.Json;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.pririvel.pinche.R;
import com.pririvel.pinche.ServerCase;
import com.pririvel.pinche.entity.LocationHolder;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.database.SearchHistoryDao;

import org.json.JsonValue;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B3: the address screen (keyword search, history, home and work shortcuts) and the map picker. */
public class AddressPickTest extends ServerCase {

    /**
     * Every test starts at this fixed point, so the map picker opens on the same address on each
     * run.
     */
    @Before
    public void atTiananmen() {
        LocationClient.setDeviceLocation(39.9155, 116.4039);
    }

    @Test
    public void aPointPannedToOnTheMapComesBackWithTheNearestPlace() throws Exception {
        // Code 1011 is the work-address screen, as the next test's title check shows. Tapping the
        // action bar asks for the map picker under that same request code.
        AddrSelectActivity addr = open(1011);
        addr.findViewById(R.id.actionBar).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(addr).getNextStartedActivityForResult();
        assertEquals(1011, asked.requestCode);
        // The map picker is started from the Intent the address screen asked for, so it gets the
        // same extras.
        MapSelectActivity map = start(MapSelectActivity.class, asked.intent);
        idle();
        assertEquals("北京市东城区东长安街", map.addressText.getText().toString());

        // drag the map 810 px to the left: its centre moves about 3.5 km east, next to 北京站
        MapView view = map.findViewById(R.id.bmapView);
        // Every event uses y=200, so the map moves only sideways. The drag is counted from the
        // first MOVE at x=280, and 280 - (-530) = 810 px, the distance the comment above gives.
        touch(view, MotionEvent.ACTION_DOWN, 300);
        touch(view, MotionEvent.ACTION_MOVE, 280);
        touch(view, MotionEvent.ACTION_MOVE, -530);
        touch(view, MotionEvent.ACTION_UP, -530);
        idle();
        map.findViewById(R.id.confirm_button).performClick();

        assertTrue(map.isFinishing());
        Intent picked = shadowOf(map).getResultIntent();
        assertEquals(1, shadowOf(map).getResultCode());
        assertEquals("北京市东城区毛家湾胡同甲13号", picked.getStringExtra("name"));
        // The returned longitude is the map's centre after the drag, while the name is the place
        // found nearest to that centre.
        assertEquals(view.getMap().getMapStatus().target.longitude, picked.getDoubleExtra("lng", 0), 1e-9);
        // Passes the picker's result to the address screen by hand. The address screen then
        // finishes and returns that same Intent unchanged.
        shadowOf(addr).receiveResult(asked.intent, 1, picked);
        assertTrue(addr.isFinishing());
        assertEquals(1, shadowOf(addr).getResultCode());
        assertEquals(picked, shadowOf(addr).getResultIntent());
    }

    @Test
    public void theCodeNamesTheAddressAndOnlyRideCodesOfferHomeAndWork() throws Exception {
        // Sets the profile's home and work through U.0.3, then saves the U.0.7 reply as this
        // phone's login so the screen can read the saved places.
        long id = login("13800000006").getOrCreate("userID").asLong();
        JsonValue p = new JsonValue();
        p.putLong("userID", id);
        p.getOrCreate("info").putString("name", "王小明");
        Json.putDouble(p.getOrCreate("home"), "lat", 39.9160);
        p.getOrCreate("home").putString("name", "国贸大厦");
        Json.putDouble(p.getOrCreate("work"), "lat", 40.0104);
        p.getOrCreate("work").putString("name", "清华大学");
        call("U.0.3", p);
        AppConfig.saveLogin(call("U.0.7", p));
        // Codes 1010 and 1011 pick home and work. On these screens the home shortcut is hidden, as
        // the GONE check shows.
        assertEquals("选择家庭位置", title(open(1010)));
        assertEquals("选择工作位置", title(open(1011)));
        assertEquals(View.GONE, open(1011).findViewById(R.id.home_addr_layout).getVisibility());

        // The ride codes 1021 (start) and 1022 (end) show the saved places as shortcuts. Tapping
        // one returns that place at once with result 1, without a search.
        AddrSelectActivity start = open(1021);
        assertEquals("选择起点位置", title(start));
        assertEquals("家庭地址：国贸大厦", ((TextView) ((ViewGroup) start.findViewById(R.id.home_addr_layout)).getChildAt(1)).getText().toString());
        start.findViewById(R.id.home_addr_layout).performClick();
        assertEquals(1, shadowOf(start).getResultCode());
        assertEquals("国贸大厦", shadowOf(start).getResultIntent().getStringExtra("name"));

        AddrSelectActivity end = open(1022);
        assertEquals("选择终点位置", title(end));
        end.findViewById(R.id.company_addr_layout).performClick();
        assertEquals("清华大学", shadowOf(end).getResultIntent().getStringExtra("name"));
        assertEquals(40.0104, shadowOf(end).getResultIntent().getDoubleExtra("lat", 0), 1e-9);
    }

    @Test
    public void aSearchedPlaceIsKeptInHistoryUntilCleared() throws Exception {
        AddrSelectActivity addr = open(1010);
        addr.searchEdit.setText("北京站");
        ListView results = addr.findViewById(R.id.list_view);
        // Search results arrive asynchronously, so the test waits for the first row.
        idleUntil(() -> results.getAdapter().getCount() > 0);
        ProfileSetupTest.clickRow(results, "北京站");
        assertEquals(39.9103, shadowOf(addr).getResultIntent().getDoubleExtra("lat", 0), 1e-9);
        // Picking a search result also stores it in the search history.
        assertTrue(addresses(SearchHistoryDao.loadHistory()).contains("北京站"));

        // A fresh screen lists the history in nearby_list, and picking from it returns the
        // coordinates that were stored.
        AddrSelectActivity again = open(1010);
        ListView history = again.findViewById(R.id.nearby_list);
        ProfileSetupTest.clickRow(history, "北京站");
        assertEquals(116.4395, shadowOf(again).getResultIntent().getDoubleExtra("lng", 0), 1e-9);

        AddrSelectActivity third = open(1010);
        // The clear button in the list footer empties both the stored history and the screen's own
        // list.
        third.clearFooter.findViewById(R.id.clear_button).performClick();
        assertEquals(0, SearchHistoryDao.loadHistory().size());
        assertEquals(0, third.recentAddrs.size());
    }

    /**
     * Idles after starting so that the screen's loading is done before anything is checked.
     */
    private static AddrSelectActivity open(int code) throws Exception {
        AddrSelectActivity a = start(AddrSelectActivity.class, new Intent().putExtra("code", code));
        idle();
        return a;
    }

    private static String title(AddrSelectActivity a) {
        return ((TextView) a.findViewById(R.id.title_text)).getText().toString();
    }

    /**
     * The history comes back as a raw List, and each element is cast to LocationHolder.
     */
    private static List<String> addresses(List history) {
        List<String> out = new java.util.ArrayList<>();
        for (Object o : history) out.add(((LocationHolder) o).getAddress());
        return out;
    }

    private static void touch(View v, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at (x, 200). It is recycled once dispatched, so it goes back to
        // the event pool.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, 200, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
