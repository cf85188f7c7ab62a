package com.pririvel.pinche.activitys;

import android.app.Activity;
import android.content.Intent;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.LocationHolder;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K: sending a location: the map opens at the device, the user moves it and sends its centre. */
public class SendLocTest extends LegacyCase {

    @Test
    public void userMovesTheMapAndSendsItsCentre() throws Exception {
        LocationClient.setDeviceLocation(30.27, 120.15);
        SendLocActivity send = start(SendLocActivity.class, new Intent());
        idleUntil(() -> send.markerOptions != null);
        assertEquals("发送位置信息", text(send, R.id.location_hint));
        assertTrue(send.findViewById(R.id.imageView_center_pin).isShown());

        send.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(30.28, 120.16)));
        idle();
        send.findViewById(R.id.send_loc_button).performClick();

        assertTrue(send.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        Intent result = shadowOf(send).getResultIntent();
        assertEquals(30.28, result.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(120.16, result.getDoubleExtra("lng", 0), 1e-9);
        assertEquals(LocationHolder.address, result.getStringExtra("address"));
    }
}
