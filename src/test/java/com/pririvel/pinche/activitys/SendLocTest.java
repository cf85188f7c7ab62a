/*
 * Checks the send-location screen. With a device fix set on the location client, the map loads,
 * the user pans it, and the send button returns the map's centre and a looked-up address as the
 * activity result. With the static device location cleared by reflection, pressing send does
 * nothing and the activity stays open.
 */
package com.pririvel.pinche.activitys;

import android.app.Activity;
import android.content.Intent;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.pririvel.pinche.R;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K: sending a location: the map opens at the device, the user moves it and sends its centre. */
public class SendLocTest extends LegacyCase {

    @Test
    public void userMovesTheMapAndSendsItsCentre() throws Exception {
        // Sets the fix the location client will report; markerOptions being filled is the sign
        // that the first fix reached the screen.
        LocationClient.setDeviceLocation(39.9155, 116.4039);
        SendLocActivity send = start(SendLocActivity.class, new Intent());
        idleUntil(() -> send.markerOptions != null);
        assertEquals("发送位置信息", text(send, R.id.location_hint));
        assertTrue(send.findViewById(R.id.imageView_center_pin).isShown());

        // The panned point differs from the device fix, so the result proves that the centre, not
        // the fix, is sent; idle() lets the map status change reach the activity.
        send.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.9160, 116.4715)));
        idle();
        send.findViewById(R.id.send_loc_button).performClick();

        assertTrue(send.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        Intent result = shadowOf(send).getResultIntent();
        assertEquals(39.9160, result.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(116.4715, result.getDoubleExtra("lng", 0), 1e-9);
        assertEquals("北京市朝阳区建国门外大街1号", result.getStringExtra("address"));
    }

    /** Before the phone has a fix there is no point to send yet, and the screen stays. */
    @Test
    public void sendBeforeTheFirstFixWaits() throws Exception {
        // No public setter clears the fix, so the static field is nulled through reflection;
        // set(null, null) works because the field is static.
        Field device = LocationClient.class.getDeclaredField("deviceLocation");
        device.setAccessible(true);
        device.set(null, null);
        SendLocActivity send = start(SendLocActivity.class, new Intent());
        send.findViewById(R.id.send_loc_button).performClick();
        assertFalse(send.isFinishing());
    }
}
