/*
 * These tests cover an owner opening a passenger's request in OInviteInfoActivity, using RideCase
 * helpers to create users, top up wallets and file requests on the in-process backend. The first
 * test checks the shown details, then takes the request through the confirm dialog and follows it
 * into the trip, the order and the passenger's ledger. In the second test another owner takes the
 * request on the server first, so taking it answers with a toast and leaves no pool id.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.Intent;

import backend.BackendServer;
import backend.Order;
import backend.RideRequest;
import backend.Store;
import backend.User;

import com.pririvel.pinche.R;
import com.pririvel.pinche.RideCase;
import com.pririvel.pinche.utils.AppConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** D6: an owner opens a passenger's request and takes it: a trip, an order, the fare out of the passenger's wallet. */
public class OInviteInfoTest extends RideCase {

    @Test
    public void ownerOpensARequestAndTakesIt() throws Exception {
        User p = user("13800000002", 2, "小李", 1);
        // A top-up of 100 against the fare of 16 shown below leaves the balance of 84 that the
        // test asserts.
        pay(p, 100);
        long req = request(p, PKU, CBD);
        User o = owner("13800000001", "王师傅");
        onPhone(o);

        OInviteInfoActivity info = start(OInviteInfoActivity.class, new Intent().putExtra("inviteID", req).putExtra("status", 0));
        idleUntil(() -> info.inviteInfo != null);
        assertEquals("小李", text(info, R.id.invite_info_name));
        assertEquals("北京大学", text(info, R.id.invite_curpt_txt));
        assertEquals("国贸大厦", text(info, R.id.invite_destination_txt));
        assertEquals("16", text(info, R.id.invite_info_price));

        // The insurance option is tapped before the take button, as in both tests, and the take
        // button then opens the fare confirmation.
        info.findViewById(R.id.insurance_layout).performClick();
        info.findViewById(R.id.invite_info_type).performClick();
        assertEquals("确定接单吗？乘客将支付16元赞助油费", message());
        confirm();
        // A positive AppConfig.poolId marks the trip as created. The taken request then carries
        // that pool id and an order for this owner.
        idleUntil(() -> AppConfig.poolId > 0);

        assertEquals(OTraceActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        RideRequest taken = BackendServer.store().rides.request(req);
        assertEquals(RideRequest.TAKEN, taken.status);
        assertEquals(AppConfig.poolId, taken.poolId);
        Order order = BackendServer.store().order(taken.orderId);
        assertEquals(o.id, order.ownerId);
        assertEquals(16, order.amount);
        assertEquals(84, p.balance);
        // The first entry of ledger(p.id, 2) is the fare charge of -16, tied to the order's
        // number.
        Store.Entry line = BackendServer.store().ledger(p.id, 2).get(0);
        assertEquals(-16, line.amount);
        assertEquals(order.orderNo, line.orderNo);
    }

    @Test
    public void aRequestAlreadyTakenIsAnsweredWithItsOrder() throws Exception {
        User p = user("13800000002", 2, "小李", 1);
        pay(p, 100);
        long req = request(p, PKU, CBD);
        // Another owner takes the request directly on the server with the B.W.D call, using that
        // owner's ids from ids(...).
        org.json.JsonValue take = ids(owner("13800000003", "张师傅"));
        take.putLong("requestID", req);
        call("B.W.D", take);
        onPhone(owner("13800000001", "王师傅"));

        OInviteInfoActivity info = start(OInviteInfoActivity.class, new Intent().putExtra("inviteID", req).putExtra("status", 0));
        info.findViewById(R.id.insurance_layout).performClick();
        info.findViewById(R.id.invite_info_type).performClick();
        confirm();
        idleUntil(() -> "此邀请已生成订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("此邀请已生成订单", ShadowToast.getTextOfLatestToast());
        // The refused take leaves AppConfig.poolId at 0.
        assertEquals(0, AppConfig.poolId);
    }
}
