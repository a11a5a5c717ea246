/*
 * Drives the contact button on hire and looking detail screens against the server's JSON state,
 * checking the dialog, toast or screen that each user and post setting leads to. Tests log in
 * through DetailTest.openAs, then seed or edit records in AppDriver.server.state() and read
 * orders, views and user counters back from that same object after their taps. The contact helper
 * returns to the main screen, patches the third user or the first hire post, and reopens that
 * post. Its edits are never undone, so each permission-code step in one test depends on the fields
 * left by the steps before it.
 */
package com.evvania.job.moudle.hire;

import static com.evvania.job.moudle.hire.DetailTest.openAs;
import static com.evvania.job.moudle.hire.DetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evvania.job.AppDriver;
import com.evvania.job.AppTest;
import com.evvania.job.MainActivity;
import com.evvania.job.moudle.person.activity.AuthActivity;
import com.evvania.job.moudle.person.activity.MemberCenterActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

/** The contact button: the number, or the dialog the user's permission code calls for. */
public class ContactGateTest extends AppTest {

    @Test
    public void aVipSpendsAFreeViewThenDials() {
        // Fetched before the taps; the vip and views checks below read this same object
        // afterwards.
        JsonObject state = AppDriver.server.state();
        // This mobile is checked below as users index 1 with user_id 2; it still has a free view,
        // so the button asks to spend one.
        openAs(phone, "13800000002", "建筑工程-木工");
        phone.tap("ll_submit");
        assertEquals("将会扣除一次查看机会", text(phone, "tv_content"));
        phone.tap("确定");

        JsonObject vip = state.getAsJsonArray("users").get(1).getAsJsonObject();
        // Confirming spent one free view; the last line of the test shows the later dial did not
        // spend another.
        assertEquals(4, vip.get("vip_free_count").getAsInt());
        JsonArray views = state.getAsJsonArray("views");
        // The newest views record is the one the confirmation just added.
        JsonObject view = views.get(views.size() - 1).getAsJsonObject();
        assertEquals(2, view.get("user_id").getAsInt());
        assertEquals(2, view.get("type").getAsInt());
        assertEquals(1, view.get("info_id").getAsInt());
        // Once the view is recorded, the full number replaces the masked one.
        assertEquals("13800000001", text(phone, "tv_tel"));

        // Now that a view exists, the second tap shows the number in the dialog instead of the
        // spend prompt.
        phone.tap("ll_submit");
        assertEquals("13800000001", text(phone, "tv_content"));
        phone.find("bt_cofirm").performClick();
        // Robolectric records the dial intent instead of starting it, so its action and tel: data
        // can be checked.
        Intent dial = shadowOf(phone.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        phone.settle(); // lets the button's debounce end
        assertEquals(4, vip.get("vip_free_count").getAsInt());
    }

    @Test
    public void payingToViewCreatesAnOrderButStaysUnpaid() {
        JsonObject state = AppDriver.server.state();
        // User 1 has no right to view this looking post, so the button opens the pay dialog priced
        // at 2.00.
        openAs(phone, "13800000001", "工人找活", "木工-北京市");
        phone.tap("ll_submit");
        assertEquals("查看当前信息", text(phone, "tv_title"));
        assertEquals("￥2.00", text(phone, "tv_price"));
        phone.tap("支付查看");

        // The order is written before payment is tried, and its status stays 0 because no payment
        // completes.
        JsonObject order = state.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(1, order.get("user_id").getAsInt());
        assertEquals(1, order.get("cost_id").getAsInt());
        assertEquals(4, order.get("type").getAsInt());
        assertEquals("weixin", order.get("pay_type").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        // The test device has no WeChat, so the app reports it and the order stays unpaid.
        assertEquals("未安装微信或微信版本过低", phone.newToast());
        // Advances the main looper two seconds so that the delayed retry button appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(phone.find("重新支付"));

        // Switching to Alipay and retrying adds a second order rather than reusing the first.
        phone.tap("ll_ali_layout");
        phone.tap("重新支付");
        assertEquals("alipay", state.getAsJsonArray("orders").get(1).getAsJsonObject().get("pay_type").getAsString());
        assertEquals("支付错误:支付码支付失败", phone.newToast());
        // Backing out shows the number still masked, since neither order was paid.
        phone.back();
        assertEquals("133****0011", text(phone, "tv_tel"));
    }

    /** The looking post is gone when its detail is asked for; its contact button then does nothing. */
    @Test
    public void theContactButtonWaitsForTheDetail() {
        phone.login("13800000001");
        phone.tap("招工接单");
        phone.tap("工人找活");
        // Removing the first works record makes the detail request fail.
        AppDriver.server.state().getAsJsonArray("works").remove(0);
        phone.tap("木工-北京市");
        assertEquals("信息不存在", phone.newToast());
        // With no detail loaded, the button shows no dialog and the screen stays put.
        phone.tap("ll_submit");
        assertTrue(phone.current() instanceof ZhaoHuoDetailActivity);
        assertNull(phone.find("tv_content"));
    }

    /** From the main screen, taps the contact button of hire post 1 with user 3's record (or the post) changed by these fields. */
    private void contact(String fields) {
        while (!(phone.current() instanceof MainActivity)) phone.back();
        JsonObject state = AppDriver.server.state();
        JsonObject user = state.getAsJsonArray("users").get(2).getAsJsonObject();
        // Takes space-separated key=value pairs; for example "is_vip=1 vip_free_count=0" sets two
        // properties. Each value is parsed as a long, so a non-numeric value throws
        // NumberFormatException.
        for (String f : fields.split(" ")) {
            String[] kv = f.split("=");
            // Only status and createtime go to the first recruits record; every other key lands on
            // the user record.
            JsonObject target = kv[0].equals("status") || kv[0].equals("createtime") ? state.getAsJsonArray("recruits").get(0).getAsJsonObject() : user;
            target.addProperty(kv[0], Long.parseLong(kv[1]));
        }
        phone.tap("建筑工程-木工");
        phone.tap("ll_submit");
    }

    /** A tap on this button opens that screen. */
    private void opens(String button, Class<?> screen) {
        phone.tap(button);
        // Compares the exact class, so a subclass of the expected screen would fail.
        assertEquals(screen, phone.current().getClass());
        phone.newToast(); // what that screen's own requests said
    }

    @Test
    public void eachPermissionCodeGetsItsDialog() {
        openAs(phone, "13800000003", "建筑工程-木工");
        phone.tap("ll_submit"); // 10002: the seeded unverified user, on a site where auth is needed
        assertEquals("您需要实名认证后才可继续操作", text(phone, "tv_content"));
        opens("立即认证", AuthActivity.class);
        while (!(phone.current() instanceof MainActivity)) phone.back();
        phone.tap("工人找活");
        phone.tap("木工-北京市");
        phone.tap("ll_submit");
        opens("立即认证", AuthActivity.class); // the looking detail's 10002 dialog too
        // Each contact call keeps the fields set by earlier calls, so each later setup also resets
        // what earlier ones changed.
        contact("is_auth=2"); // 100020
        phone.tap("我知道了");
        // 我知道了 only closes the dialog; no toast follows.
        assertNull(phone.newToast());

        contact("is_need_auth=0 is_auth=0"); // 10003
        opens("立即认证", AuthActivity.class);
        contact("is_auth=1 auth_free_count=0 yauth_paymoney_count=1"); // 10004
        opens("立即开通", MemberCenterActivity.class);
        contact("is_vip=1 vip_free_count=0 vip_paymoney_count=1"); // 10005
        opens("立即升级", MemberCenterActivity.class);
        contact("is_vip=2"); // 10010
        opens("立即续费", MemberCenterActivity.class);
        contact("is_vip=0 is_auth=0 nauth_paymoney_count=0"); // 10007
        assertEquals("抱歉！您已超过总支付查看次数，开通VIP会员可继续查看", text(phone, "tv_content"));
        opens("立即开通", MemberCenterActivity.class);
        contact("is_vip=1 vip_paymoney_count=0"); // 10008
        opens("立即升级", MemberCenterActivity.class);

        // is_vip=0 undoes the earlier is_vip=1, and status=5 on the post yields the expired toast
        // instead of the 10003 dialog.
        contact("is_vip=0 nauth_paymoney_count=1 status=5"); // 10003 on an expired post
        assertEquals("该单已过期", phone.newToast());
        // With a non-member user this gives the taken text; the next call shows the member wording
        // for the same post.
        contact("status=3"); // taken
        assertTrue(text(phone, "tv_content").startsWith("慢了一步，该单已被接"));
        contact("is_vip=1 vip_paymoney_count=1");
        assertEquals("慢了一步,该订单已被抢走。继续加油!", text(phone, "tv_content"));
        // createtime is in seconds, so dividing the millisecond clock by 1000 dates the post to
        // now, inside the members-first window.
        contact("is_vip=0 status=2 createtime=" + System.currentTimeMillis() / 1000); // within before_action_time
        assertEquals("当前是会员优先接单时间...非会员30分钟后查看", text(phone, "tv_content"));
        // No pay dialog opens while the window lasts.
        assertNull(phone.find("查看当前信息"));
    }
}
