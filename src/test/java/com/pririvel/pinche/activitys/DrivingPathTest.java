/*
 * Checks that the route screen zooms out to frame the trip when it is opened with the id of the
 * first invite of an owner's pool. A passenger's request and an owner's route are seeded first so
 * that the pool has an invite. The test waits until zoom drops below 15, then requires the map
 * centre to lie strictly between the ZGC and CBD points on both axes.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;

import backend.BackendServer;
import backend.User;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.pririvel.pinche.R;
import com.pririvel.pinche.RideCase;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** D8: the driving route of an invite, drawn and fitted on the map. */
public class DrivingPathTest extends RideCase {

    @Test
    public void drawsTheInvitesRouteAndFitsTheMapToIt() throws Exception {
        User p = user("13800000002", 2, "小李", 1);
        pay(p, 100);
        request(p, PKU, CBD);
        long pool = route(owner("13800000001", "王师傅"), 3, ZGC, CBD);
        onPhone(p);

        DrivingPathActivity path = start(DrivingPathActivity.class,
                new Intent().putExtra("inviteID", BackendServer.store().rides.invitesOf(pool).get(0).id));
        MapView map = (MapView) path.findViewById(R.id.bmapView);
        idleUntil(() -> map.getMap().getMapStatus().zoom < 15);

        MapStatus fitted = map.getMap().getMapStatus();
        // A centre between the two endpoints shows the fit covers the whole route rather than
        // centring on one end.
        assertTrue(fitted.target.latitude > CBD.lat && fitted.target.latitude < ZGC.lat);
        assertTrue(fitted.target.longitude > ZGC.lng && fitted.target.longitude < CBD.lng);
        assertTrue(fitted.zoom < 15);
    }
}
