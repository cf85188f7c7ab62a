/*
 * Tests orders through the screens and the server. The order list is paged newest first, the
 * details screen changes its text and buttons with the role, and the refund form carries a
 * passenger's request. The owner's answer returns the fare or keeps it, and an appeal follows a
 * rejection. The MoneyCase helpers build orders straight in the store with the fare already moved
 * between wallets. The send helper posts raw order actions to check the server's own rules, such
 * as the 24-hour windows and who may act. The state numbers are those the server uses: 0 running,
 * 2 ended, 3 refund asked, 4 agreed, 5 rejected, 6 appealed.
 */
package com.pririvel.pinche.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import backend.Order;
import backend.User;

import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.UserRole;

import org.json.JsonValue;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G1 order list, G2 details, G3 refund, G4 the owner's answer, G5 appeal. */
public class OrderTest extends MoneyCase {

    /**
     * The details screen loads the order asynchronously. Callers get it only once orderInfo is
     * set, so their text asserts see loaded data.
     */
    static OrderDetailsActivity details(Order o) throws Exception {
        OrderDetailsActivity a = start(OrderDetailsActivity.class, new Intent().putExtra("orderID", o.id));
        idleUntil(() -> a.orderInfo != null);
        return a;
    }

    /** G1: the owner's orders, newest first, ten a page, with their state labels; a row opens its details. */
    @Test
    public void ownerListsOrdersByPage() throws Exception {
        User o = user("13800000002", "老王");
        User p = user("13800000001", "小李");
        // Ten ended orders from 30 hours ago fill the first page exactly.
        for (int i = 0; i < 10; i++) {
            order(p, o, 10, 2, 30);
        }
        // This eleventh order is the newest, 2 hours ago. With refundTime set it carries the
        // refund-asked label checked below.
        Order newest = order(p, o, 15, 3, 2);
        newest.refundTime = ago(1);
        onPhone(o, UserRole.Owner);
        OrderListActivity list = start(OrderListActivity.class, null);
        // The first page holds 10 of the 11 orders.
        idleUntil(() -> list.pageState.items.size() == 10);
        assertTrue(shows(list, "已申请退款"));
        assertTrue(shows(list, "小李"));

        // Loading more adds the one remaining order, making 11.
        list.onLoadMore();
        idleUntil(() -> list.pageState.items.size() == 11);
        assertEquals(11, list.pageState.items.size());
        // findViewById returns the first row, which is the newest order, since the list is sorted
        // newest first.
        list.findViewById(R.id.order_item_container).performClick();
        // Lets the click's queued work run before the started intent is read.
        shadowOf(list.getMainLooper()).idle();
        assertEquals(newest.id, shadowOf(list).getNextStartedActivity().getLongExtra("orderID", 0));
    }

    /** G2: the blacklist action waits for the order; tapped before it has come, nothing opens. */
    @Test
    public void blacklistActionWaitsForTheOrder() throws Exception {
        Order order = order(user("13800000001", "小李"), user("13800000002", "老王"), 25, 2, 1);
        onPhone(store().userByMobile("13800000001"), UserRole.Passenger);
        OrderDetailsActivity a = start(OrderDetailsActivity.class, new Intent().putExtra("orderID", order.id));
        // Clearing orderInfo mimics a tap that comes before the order has loaded.
        a.orderInfo = null;
        a.findViewById(R.id.action_bar).performClick();
        assertNull(a.blacklistPopup);
    }

    /** G2: the same ended order as its passenger (may ask for a refund) and as its owner. */
    @Test
    public void detailsShowTheOrderPerRole() throws Exception {
        User o = user("13800000002", "老王");
        User p = user("13800000001", "小李");
        Order order = order(p, o, 25, 2, 1);
        onPhone(p, UserRole.Passenger);
        OrderDetailsActivity a = details(order);
        assertEquals("已结束", text(a, R.id.status_text));
        assertEquals("如未成功拼车，24小时内可申请退款", text(a, R.id.tip_text));
        assertEquals("老王", text(a, R.id.nickname_text));
        assertEquals("申请退款", text(a, R.id.col_btn));
        assertEquals(order.orderNo, text(a, R.id.order_no_text));

        // The same order seen by the owner gets the owner's tip and shows neither action button.
        onPhone(o, UserRole.Owner);
        OrderDetailsActivity b = details(order);
        assertEquals("已结束", text(b, R.id.status_text));
        assertEquals("如未成功拼车，乘客24小时内可申请退款", text(b, R.id.tip_text));
        assertEquals("小李", text(b, R.id.nickname_text));
        assertNull(text(b, R.id.col_btn));
        assertNull(text(b, R.id.pay_btn));
    }

    /** G3: the passenger picks a reason and asks for the fare back; the form then waits for the owner. */
    @Test
    public void passengerAppliesForARefund() throws Exception {
        User o = user("13800000002", "老王");
        User p = user("13800000001", "小李");
        Order order = order(p, o, 25, 2, 1);
        onPhone(p, UserRole.Passenger);
        OrderDetailsActivity a = details(order);
        a.refundButton.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The refund screen is started with the fare, 25, as its amount.
        assertEquals(25, next.getIntExtra("amount", 0));
        ApplyRefundActivity form = start(ApplyRefundActivity.class, next);
        // Submitting without a reason is refused with a toast, and nothing is sent.
        form.submitButton.performClick();
        assertEquals("请选择退款理由", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.no_car_option).performClick();
        form.submitButton.performClick();
        // The form layout appears once the server has accepted the request.
        idleUntil(() -> form.formLayout.isShown());
        // The request moved the order to state 3 and stored the chosen reason as the remark.
        assertEquals(3, order.state);
        assertEquals("车主未到", order.refundRemark);
        // Back does not close the form while it waits. Only the confirm button does, and it
        // returns RESULT_OK.
        form.onBackPressed();
        assertFalse(form.isFinishing());
        form.confirmButton.performClick();
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    /** The refund window: from ontime for 24 h, and only for an ended order. */
    @Test
    public void refundIsRefusedOutsideTheWindowOrState() throws Exception {
        User o = user("13800000002", "老王");
        User p = user("13800000001", "小李");
        // This order's ontime is 25 hours ago, one hour past the 24-hour window.
        Order old = order(p, o, 25, 2, 25);
        Order running = order(p, o, 25, 0, 1);
        Order ended = order(p, o, 25, 2, 1);
        onPhone(p, UserRole.Passenger);
        OrderDetailsActivity a = details(old);
        assertEquals("拼车已完成，订单结束", text(a, R.id.tip_text));
        assertNull(text(a, R.id.col_btn));

        // A code of 0 means refused, 1 accepted. The three refusals cover an order past the
        // window, a running order and a request from the owner.
        assertEquals(0, send("B.P.8", p, old, "remark", "车主未到"));
        assertEquals(0, send("B.P.8", p, running, "remark", "车主未到"));
        assertEquals(0, send("B.P.8", o, ended, "remark", "车主未到"));
        assertEquals(2, old.state);
        assertEquals(0, running.state);
        assertEquals(1, send("B.P.8", p, ended, "remark", "车主未到"));
    }

    /** G4: the owner agrees; the fare goes back from the owner's wallet to the passenger's. */
    @Test
    public void ownerAgreesAndTheFareGoesBack() throws Exception {
        User o = user("13800000002", "老王");
        User p = user("13800000001", "小李");
        // State 3 with a reason and a refund time is an open refund request waiting for the owner.
        Order order = order(p, o, 25, 3, 2);
        order.refundRemark = "车主未到";
        order.refundTime = ago(1);
        onPhone(o, UserRole.Owner);
        OrderDetailsActivity a = details(order);
        assertEquals("乘客因'车主未到'原因申请退款，24小时内未处理，视为同意退款", text(a, R.id.tip_text));
        assertEquals("拒绝退款", text(a, R.id.report_btn));
        // On the owner's details, payButton is the agree action.
        a.payButton.performClick();
        idleUntil(() -> order.state == 4 && "已同意退款".equals(text(a, R.id.status_text)));

        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The order moved −25 and +25 between the wallets, and agreeing moves both back: the
        // passenger goes −25+25 = 0 and the owner +25−25 = 0.
        assertEquals(0, p.balance);
        assertEquals(0, o.balance);
        // Wallet 2 is the passenger's and wallet 1 the owner's, the same ones order() debits and
        // credits. Entry 0 is the refund.
        assertEquals("退款", store().ledger(p.id, 2).get(0).note);
        assertEquals(-25, store().ledger(o.id, 1).get(0).amount);
    }

    /** Rejecting moves no money; only the owner may answer; an unanswered refund is agreed after 24 h. */
    @Test
    public void rejectKeepsTheFareAndSilenceAgreesAfterADay() throws Exception {
        User o = user("13800000002", "老王");
        User p = user("13800000001", "小李");
        // This request is two hours old, well inside the owner's window.
        Order asked = order(p, o, 25, 3, 3);
        asked.refundTime = ago(2);
        Order forgotten = order(p, o, 10, 3, 30);
        // This request is 25 hours old and was never answered.
        forgotten.refundTime = ago(25);
        // The passenger cannot answer their own request, so the code is 0.
        assertEquals(0, send("B.W.9", p, asked, "isOk", 1));
        // isOk 0 is a rejection, which moves the order to state 5.
        assertEquals(1, send("B.W.9", o, asked, "isOk", 0));
        assertEquals(5, asked.state);
        assertEquals(4, forgotten.state);
        // Balances: the passenger is −25 −10 +10 = −25 and the owner +25 +10 −10 = 25. The
        // rejected fare stays with the owner, and the unanswered 10 went back.
        assertEquals(-25, p.balance);
        assertEquals(25, o.balance);
    }

    /** G5: the passenger appeals the owner's rejection through the details' dialog. */
    @Test
    public void passengerAppealsARejection() throws Exception {
        User o = user("13800000002", "老王");
        User p = user("13800000001", "小李");
        Order order = order(p, o, 25, 5, 3);
        order.refundTime = ago(2);
        order.replyTime = ago(1);
        onPhone(p, UserRole.Passenger);
        OrderDetailsActivity a = details(order);
        assertEquals("车主拒绝退款，24小时内可发起申述", text(a, R.id.tip_text));
        // On a rejected order the refund button opens the appeal dialog instead of the refund
        // form.
        a.refundButton.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> "申述中，请耐心等待人工处理".equals(text(a, R.id.tip_text)));

        assertEquals("申述正在被后台处理，等待中", ShadowToast.getTextOfLatestToast());
        assertEquals(6, order.state);
        // A second appeal on the same order is refused with code 0.
        assertEquals(0, send("B.P.9", p, order, "remark", ""));
    }

    /** Sends the order action as the user with one more param; returns the code. */
    private static int send(String action, User u, Order o, String key, Object value) throws Exception {
        // Every order action takes the acting user and the order. The one extra parameter is added
        // by its Java type.
        JsonValue params = new JsonValue();
        params.putLong("userID", u.id);
        params.putLong("orderID", o.id);
        // Only Integer and String values are handled. Any other type fails the String cast.
        if (value instanceof Integer) {
            params.putInt(key, (Integer) value);
        } else {
            params.putString(key, (String) value);
        }
        // The server's reply code is returned as it is.
        return call(action, params).getOrCreate("code").asInt();
    }
}
