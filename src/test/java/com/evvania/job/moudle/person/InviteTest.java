/*
 * Goes from the personal centre into the invite share page and the pages behind it. It checks the
 * invite code, the clipboard copy, the share dialog, the earnings and the invited user list
 * against user 1's data.
 */
package com.evvania.job.moudle.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.evvania.job.moudle.person.activity.InviteHistoryActivity;
import com.evvania.job.moudle.person.activity.InviteShareActivity;
import com.evvania.job.moudle.person.activity.MyInviteActivity;

import org.junit.Test;

/** Invite share, my invite and invite history (1.4-1.6), from 邀请好友 in the personal centre. */
public class InviteTest extends PersonTest {

    private void openInviteShare() {
        openPersonCentre("13800000001");
        phone.tap("ll_invite");
        assertTrue(phone.current() instanceof InviteShareActivity);
    }

    @Test
    public void copyTheInviteCodeAndOfferWeChatSharing() {
        openInviteShare();
        assertEquals("邀请码：JRZG01", text("tv_invite_code"));
        phone.tap("tv_invite_code");
        assertEquals("已成功复制邀请码", phone.newToast());
        ClipboardManager clipboard = (ClipboardManager) phone.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The tap must put the bare code, without its label, on the clipboard.
        assertEquals("JRZG01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        phone.tap("bt_invite");
        assertNotNull(phone.find("微信朋友圈"));
        phone.tap("微信好友");
        // Choosing a share target closes the dialog and leaves the share page in place.
        assertNull(phone.find("微信好友"));
        assertTrue(phone.current() instanceof InviteShareActivity);
    }

    @Test
    public void myInviteShowsBalanceTotalAndThreshold() {
        openInviteShare();
        phone.tap("ib_right");
        assertTrue(phone.current() instanceof MyInviteActivity);
        assertEquals("12.50", text("tv_money"));
        // The total carries the currency sign and a space before the amount, unlike the balance.
        assertEquals("累计收益：\u00a5 12.50", text("tv_total_money"));
        assertEquals("满50.00可提现", text("tv_m"));
    }

    @Test
    public void historyListsTheInvitedUser() {
        openInviteShare();
        phone.tap("ib_right");
        phone.tap("ll_invite_history");
        assertTrue(phone.current() instanceof InviteHistoryActivity);
        assertEquals("李老板", text("tv_name"));
        assertEquals("138****0002", text("tv_tel"));
        // Only the date's shape is checked, because the day shown depends on the test machine's
        // time zone.
        assertTrue(text("tv_date").matches("\\d{4}-\\d{2}-\\d{2}"));
    }
}
