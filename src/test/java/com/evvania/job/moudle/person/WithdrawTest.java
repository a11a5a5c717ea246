/*
 * Tests withdrawal from the invite earnings screen. openMyInvite logs in user 1 and goes through
 * ll_invite and then ib_right, where bt_tixian opens TiXianActivity. User 1 starts with 12.50
 * available. The tests check that a request moves money from account to lockmoney and adds a
 * withdrawals entry, which amounts are refused, and that the history lists the newest first.
 * withdrawals() treats a missing key as an empty array, so the size checks work whether or not the
 * state has the key yet.
 */
package com.evvania.job.moudle.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.job.AppDriver;
import com.evvania.job.moudle.person.activity.TiXianActivity;
import com.evvania.job.moudle.person.activity.TiXianHistoryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Withdraw and its history (1.12, 1.13), from 提现 and 提现记录 on my invite. */
public class WithdrawTest extends PersonTest {

    private void openMyInvite() {
        openPersonCentre("13800000001");
        phone.tap("ll_invite");
        phone.tap("ib_right");
    }

    /**
     * The same id bt_tixian opens the withdrawal screen from the invite screen and then submits on
     * it.
     */
    private void withdraw(String amount) {
        phone.tap("bt_tixian");
        assertTrue(phone.current() instanceof TiXianActivity);
        phone.type("et_input_money", amount);
        phone.tap("bt_tixian");
    }

    private JsonObject user1() {
        // This takes the first users entry and treats it as user 1, without looking it up by id.
        return AppDriver.server.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private JsonArray withdrawals() {
        JsonObject state = AppDriver.server.state();
        return state.has("withdrawals") ? state.getAsJsonArray("withdrawals") : new JsonArray();
    }

    @Test
    public void withdrawalIsRecordedForReview() {
        openMyInvite();
        phone.tap("bt_tixian");
        assertEquals("¥ 12.50", ((TextView) phone.find("tv_can_money")).getText().toString());
        // Submit stays disabled while the amount is empty; 全部提现 fills in the whole balance and
        // enables it.
        assertFalse(phone.find("bt_tixian").isEnabled());
        phone.tap("tv_all_tixina");
        assertEquals("12.50", ((TextView) phone.find("et_input_money")).getText().toString());
        assertTrue(phone.find("bt_tixian").isEnabled());

        phone.type("et_input_money", "5");
        phone.tap("bt_tixian");
        assertEquals("已成功提交审核", phone.newToast());
        // Withdrawing 5 of 12.50 leaves 7.50 in account and puts 5.00 in lockmoney pending review;
        // both are two-decimal strings.
        assertEquals("7.50", user1().get("account").getAsString());
        assertEquals("5.00", user1().get("lockmoney").getAsString());
        assertEquals(1, withdrawals().size());
        assertEquals("5.00", withdrawals().get(0).getAsJsonObject().get("paymoney").getAsString());
    }

    /** A lone point and 0 are stopped by the app; more than the balance is refused by the stand-in; nothing is recorded. */
    @Test
    public void zeroAndAboveTheBalanceAreRefused() {
        openMyInvite();
        // withdraw opens the screen for the first try only; later tries retype on the same screen,
        // because a refused amount leaves it open.
        withdraw(".");
        assertEquals("请输入提现金额", phone.newToast());
        phone.type("et_input_money", "0");
        phone.tap("bt_tixian");
        assertEquals("提现金额不能等于0元", phone.newToast());
        phone.type("et_input_money", "12.51");
        phone.tap("bt_tixian");
        assertEquals("提现金额不能大于可提现余额", phone.newToast());
        // Neither refused attempt changed the balance.
        assertEquals("12.50", user1().get("account").getAsString());
        assertEquals(0, withdrawals().size());
    }

    @Test
    public void historyListsWithdrawalsNewestFirst() {
        openMyInvite();
        // back returns to the invite screen between the two withdrawals, so each one opens a fresh
        // withdrawal screen.
        withdraw("2");
        phone.back();
        withdraw("3.5");
        phone.back();
        phone.tap("ll_tixian_history");
        assertTrue(phone.current() instanceof TiXianHistoryActivity);
        RecyclerView list = (RecyclerView) phone.find("rv_list");
        // There are two rows: 3.5 is formatted as -￥3.50 and listed first as the newer, and 2 as
        // -￥2.00 second. The date has the form yyyy-MM-dd HH:mm.
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("余额提现-支付宝", ((TextView) first.findViewById(com.evvania.job.R.id.tv_title)).getText().toString());
        assertEquals("-￥3.50", ((TextView) first.findViewById(com.evvania.job.R.id.tv_money)).getText().toString());
        assertTrue(((TextView) first.findViewById(com.evvania.job.R.id.tv_date)).getText().toString()
                .matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertEquals("-￥2.00", ((TextView) list.getChildAt(1).findViewById(com.evvania.job.R.id.tv_money)).getText().toString());
    }
}
