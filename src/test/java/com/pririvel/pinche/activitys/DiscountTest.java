/*
 * Drives the coupon screen against the backend store. Each test builds a user there, logs them in
 * on the phone, starts DiscountActivity and idles until the asynchronous load lands. The first
 * test goes from an empty list, through a rejected code and an accepted one, to the share dialog,
 * and reads the last request the WeChat factory recorded. The second seeds a coupon through a
 * direct server call. It then checks that, when the screen is opened with isUsing, tapping a row
 * ends it with that coupon's discount and id as its result.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import backend.Coupon;
import backend.User;

import com.pririvel.pinche.Constants;
import com.pririvel.pinche.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K: coupons: redeeming a code, sharing the invitation to WeChat, and picking a coupon for a fare. */
public class DiscountTest extends LegacyCase {

    @Test
    public void userRedeemsACodeAndSharesTheInvitation() throws Exception {
        User me = user("13800000001", "小李", 1, 2, 30.27, 120.15);
        onPhone(me);
        DiscountActivity coupons = start(DiscountActivity.class, new Intent());
        // Waiting for the empty view to show means the first load has finished, so the list count
        // checked later starts from zero.
        idleUntil(() -> text(coupons, R.id.empty_view) != null);
        EditText code = (EditText) coupons.findViewById(R.id.exchange_input);

        code.setText("NOSUCHCODE");
        coupons.findViewById(R.id.exchange_submit_button).performClick();
        // A wrong code only raises the toast; the same input box is then reused for the valid
        // code.
        idleUntil(() -> "无效的兑换码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("无效的兑换码", ShadowToast.getTextOfLatestToast());

        code.setText("pinche10");
        coupons.findViewById(R.id.exchange_submit_button).performClick();
        ListView list = (ListView) coupons.findViewById(R.id.coupon_listview);
        idleUntil(() -> list.getCount() == 1);
        assertTrue(rows(list), rows(list).startsWith("10元代金券"));
        // The stored user is checked too, so the row text and the saved coupon's discount of 10
        // must agree.
        assertEquals(10, me.coupons.get(0).discount);
        // A successful redemption clears the input and hides the empty view, so text returns null
        // for it.
        assertEquals("", code.getText().toString());
        assertEquals(null, text(coupons, R.id.empty_view));

        coupons.findViewById(R.id.exchange_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_timeline).performClick();
        // The last entry of WXAPIFactory.sent is the request the timeline tap just produced, and
        // scene 1 is what that button must send.
        SendMessageToWX.Req sent = (SendMessageToWX.Req) WXAPIFactory.sent.get(WXAPIFactory.sent.size() - 1);
        assertEquals(1, sent.scene);
        assertEquals("听说上下班和拼车更配哦！", sent.message.title);
        assertEquals(Constants.SHARE_URL, ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
    }

    @Test
    public void passengerPicksACouponForTheFare() throws Exception {
        User me = user("13800000001", "小李", 1, 2, 30.27, 120.15);
        onPhone(me);
        // The coupon exists before the screen starts, so the first load already holds one row, and
        // twenty is the object the tapped row must return.
        call("U.B.8", params(me, "PINCHE20"));
        Coupon twenty = me.coupons.get(0);

        DiscountActivity coupons = start(DiscountActivity.class, new Intent().putExtra("isUsing", true));
        ListView list = (ListView) coupons.findViewById(R.id.coupon_listview);
        idleUntil(() -> list.getCount() == 1);
        // With isUsing set, the tap must finish the screen with result code 1, discount 20 and the
        // coupon's id as coupID.
        list.performItemClick(list.getChildAt(0), 0, 0);

        assertTrue(coupons.isFinishing());
        assertEquals(1, shadowOf(coupons).getResultCode());
        assertEquals(20, shadowOf(coupons).getResultIntent().getIntExtra("discount", 0));
        assertEquals(twenty.id, shadowOf(coupons).getResultIntent().getLongExtra("coupID", 0));
    }

    /**
     * Request body for the redeem call: the user's id and the code.
     */
    private static org.json.JsonValue params(User u, String code) {
        org.json.JsonValue p = new org.json.JsonValue();
        p.putLong("userID", u.id);
        p.putString("code", code);
        return p;
    }
}
