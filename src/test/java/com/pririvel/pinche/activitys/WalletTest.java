/*
 * Covers the wallet screens against the test server. The payment SDK's outcome is set per test
 * through PayTask.setTestResult and cleared after each test. Money is seeded through the store or
 * through orders, the user is put on the phone with a role, and results are read from the user's
 * balance and the store ledger. As these tests use it, the ledger's second argument separates
 * owner lines (1) from passenger lines (2). Screens that refresh on resume are driven with an
 * ActivityController so the resume can be replayed.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;

import backend.BackendServer;
import backend.MoneyActions;
import backend.Store;
import backend.User;

import com.alipay.sdk.app.PayTask;
import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.UserRole;

import org.json.JsonValue;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** F2 recharge, F3 balance and withdrawal, F4 statement, F5 the fare rules page. */
public class WalletTest extends MoneyCase {

    @After
    public void unpaid() {
        // Clearing the result keeps a PAID setting from carrying into a test that expects the
        // default cancelled answer.
        PayTask.setTestResult(null);
    }

    /** F2 (and F3's passenger side): the wallet's recharge button, 50 paid through Alipay. */
    @Test
    public void passengerRechargesFiftyFromTheWallet() throws Exception {
        User p = user("13800000001", "小李");
        onPhone(p, UserRole.Passenger);
        PayTask.setTestResult(PayTask.PAID);
        // The wallet is built with a controller rather than start, so the test can pause and
        // resume it later to see the new balance.
        ActivityController<AccountBalanceActivity> c = Robolectric.buildActivity(AccountBalanceActivity.class).setup();
        AccountBalanceActivity wallet = c.get();
        // The balance text reading 0 marks the first load from the server as done.
        idleUntil(() -> "0".equals(text(wallet, R.id.account_balance_amount)));

        wallet.findViewById(R.id.account_balance_detail_button).performClick();
        Intent next = nextStarted(wallet);
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        RechargeActivity recharge = start(RechargeActivity.class, next);
        // 50 is picked and then the pay control is pressed; with the paid result, the screen
        // finishes once the server has credited the money.
        recharge.findViewById(R.id.amount_50_btn).performClick();
        recharge.findViewById(R.id.recharge_amount_text).performClick();
        idleUntil(recharge::isFinishing);

        assertTrue(recharge.isFinishing());
        assertEquals(50, p.balance);
        // The newest passenger ledger line is the recharge, with its note.
        assertEquals("充值", store().ledger(p.id, 2).get(0).note);
        // The balance is re-read on resume, so a pause and resume shows 50 without restarting the
        // screen.
        c.pause().resume();
        idleUntil(() -> "50".equals(text(wallet, R.id.account_balance_amount)));
        assertEquals("50", text(wallet, R.id.account_balance_amount));
    }

    /** The billing SDK answers unpaid: the app says so and no money is credited, nor on an unsigned notice. */
    @Test
    public void unpaidRechargeLeavesTheBalance() throws Exception {
        User p = user("13800000001", "小李");
        onPhone(p, UserRole.Passenger);
        // No test result is set, so the payment answers as cancelled.
        RechargeActivity recharge = start(RechargeActivity.class, null);
        recharge.findViewById(R.id.amount_100_btn).performClick();
        recharge.findViewById(R.id.recharge_amount_text).performClick();
        idleUntil(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("用户中途取消", ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());
        assertEquals(0, p.balance);
        assertTrue(store().ledger(p.id, 2).isEmpty());

        // Posts a notice straight to the server's notify action with a success status but no
        // signature, after which the balance must still be 0.
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.baseUrl() + MoneyActions.NOTIFY).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("out_trade_no=T00000001&total_fee=100.00&trade_status=TRADE_SUCCESS".getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
        assertEquals(0, p.balance);
        // Pressing the icon while unpaid finishes the screen.
        recharge.findViewById(R.id.recharge_rmb_icon).performClick();
        assertTrue(recharge.isFinishing());
    }

    /** F3: an owner sees balance and frozen fares and asks to withdraw what is free. */
    @Test
    public void ownerWithdrawsTheFreeBalance() throws Exception {
        User o = user("13800000002", "老王");
        User p = user("13800000001", "小李");
        // The 20 order shows as frozen, which leaves 30 of the 50 balance free to withdraw.
        order(p, o, 30, 2, 30);
        order(p, o, 20, 2, 1);
        onPhone(o, UserRole.Owner);
        AccountBalanceActivity wallet = start(AccountBalanceActivity.class, null);
        idleUntil(() -> text(wallet, R.id.account_balance_amount_input) != null);
        assertEquals("50元 (其中冻结金额20元)", text(wallet, R.id.account_balance_amount));
        // The hint offers only the free part: 50 less the frozen 20.
        assertEquals("可提现金额30元", wallet.amountInput.getHint().toString());

        wallet.alipayAccountInput.setText("laowang@example.com");
        wallet.amountInput.setText("30");
        wallet.submitButton.performClick();
        // The status text changing marks the server reply as handled.
        idleUntil(() -> "本月提现申请审核中".equals(text(wallet, R.id.account_balance_status_text)));

        assertEquals("提现申请成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The withdrawal is taken from the balance at once, 50 − 30 = 20, and recorded as a −30
        // owner line.
        assertEquals(20, o.balance);
        Store.Entry line = store().ledger(o.id, 1).get(0);
        assertEquals(-30, line.amount);
        assertEquals("提现", line.note);
        // The frozen 20 is untouched, so the text now shows 20 with 20 frozen.
        assertEquals("20元 (其中冻结金额20元)", text(wallet, R.id.account_balance_amount));
    }

    /** An amount past a whole int is asked again; withdrawal answers: 22 when the free balance is short (frozen fares count), 43 on a second one this month. */
    @Test
    public void withdrawalIsRefusedWhenShortOrAlreadyAskedThisMonth() throws Exception {
        User o = user("13800000002", "老王");
        User p = user("13800000001", "小李");
        order(p, o, 30, 2, 30);
        order(p, o, 20, 2, 1);
        onPhone(o, UserRole.Owner);
        AccountBalanceActivity wallet = start(AccountBalanceActivity.class, null);
        idleUntil(() -> text(wallet, R.id.account_balance_amount_input) != null);
        wallet.alipayAccountInput.setText("laowang@example.com");
        // 30000000000 does not fit in an int, so the input is rejected on the client with a prompt
        // toast before any request is sent.
        wallet.amountInput.setText("30000000000");
        wallet.submitButton.performClick();
        assertEquals("\u8bf7\u8f93\u5165\u63d0\u73b0\u91d1\u989d", ShadowToast.getTextOfLatestToast());
        // 40 exceeds the free 30 though not the 50 balance, so the server refuses and no money
        // moves.
        wallet.amountInput.setText("40");
        wallet.submitButton.performClick();
        idleUntil(() -> "账户余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账户余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(50, o.balance);

        // Called straight on U.B.3: a first 10 this month succeeds with code 1, a second gets 43,
        // and the balance ends at 50 − 10 = 40.
        assertEquals(1, withdraw(o, 10));
        assertEquals(43, withdraw(o, 10));
        assertEquals(40, o.balance);
    }

    /**
     * Sends a withdrawal for the user to U.B.3 with account type 1 and returns the code field of
     * the reply.
     */
    private static int withdraw(User u, int amount) throws Exception {
        JsonValue p = new JsonValue();
        p.putLong("userID", u.id);
        p.putInt("accountType", 1);
        p.putString("accountID", "laowang@example.com");
        p.putInt("amount", amount);
        return call("U.B.3", p).getOrCreate("code").asInt();
    }

    /** F4: the statement of the role, newest first, ten a page, signed amounts. */
    @Test
    public void statementIsPagedByTen() throws Exception {
        User p = user("13800000001", "小李");
        // Twelve recharges of 1 to 12 plus a later charge of −7 make 13 lines, and the newest, −7,
        // must be on the first page.
        for (int i = 1; i <= 12; i++) {
            store().move(p, 2, i, "充值", "T" + i);
        }
        store().move(p, 2, -7, "拼车费用", "P1");
        onPhone(p, UserRole.Passenger);
        AccountListActivity list = start(AccountListActivity.class, null);
        // The first page stops at 10 items.
        idleUntil(() -> list.viewModel.items.size() == 10);
        assertTrue(shows(list, "-7"));
        // +12 is the newest recharge and is still on page one; positive amounts carry a plus sign.
        assertTrue(shows(list, "+12"));

        // Loading more brings the remaining 3, for 13 in all.
        list.onLoadMore();
        idleUntil(() -> list.viewModel.items.size() == 13);
        assertEquals(13, list.viewModel.items.size());
        // Nothing is written to the owner ledger for a passenger.
        assertEquals(0, store().ledger(p.id, 1).size());
    }

    /** F5: the rules page shows the server's notice as its second rule. */
    @Test
    public void rulesPageShowsTheServersNotice() throws Exception {
        onPhone(user("13800000001", "小李"), UserRole.Passenger);
        RmbHintActivity hint = start(RmbHintActivity.class, null);
        idleUntil(() -> text(hint, R.id.recharge_success_hint).length() > 0);
        // The pattern requires the text to start with rule number 2, mention 24 hours and end with
        // a full stop.
        assertTrue(text(hint, R.id.recharge_success_hint).matches("2\\..*24小时.*。"));
    }
}
