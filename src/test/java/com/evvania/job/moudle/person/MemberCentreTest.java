/*
 * Checks the member centre for a plain user and a VIP: the plan list, the selected plan's
 * description and PayDialog. It also covers the VIP label and button text, and the auth checks
 * that can stop a purchase. Server records are changed between screens, and the page is reopened
 * wherever a change must show in its labels.
 */
package com.evvania.job.moudle.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.job.AppDriver;
import com.evvania.job.moudle.person.activity.AuthActivity;
import com.evvania.job.moudle.person.activity.MemberCenterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Member centre: the plans, the user's VIP state, and the checks before PayDialog. */
public class MemberCentreTest extends PersonTest {

    private void openMemberCentre() {
        // Starts from the personal centre, which must already be on screen.
        phone.tap("tv_open_vip");
        assertTrue(phone.current() instanceof MemberCenterActivity);
    }

    @Test
    public void plansAreListedAndTheSelectedOneGoesToPayDialog() {
        openPersonCentre("13800000001");
        openMemberCentre();
        assertEquals("张师傅", text("tv_name"));
        assertEquals("开通VIP尊享特权", text("tv_vip_duration"));
        assertNull(phone.find("tv_vip_type"));
        assertEquals(2, ((RecyclerView) phone.find("rv_cost")).getAdapter().getItemCount());
        assertEquals("98.00/年", text("tv_duration"));
        assertEquals("有效期内,一年可获得100人次免费发布、查看接单次数。 每日最多免费发布5人次。", text("tv_vip_des"));

        phone.tap("高级会员");
        assertEquals("有效期内,一年可获得300人次免费发布、查看接单次数。 每日最多免费发布10人次。", text("tv_vip_des"));
        RecyclerView plans = (RecyclerView) phone.find("rv_cost");
        // Tapping a plan marks its row selected and clears the selection of the other row.
        assertTrue(plans.getChildAt(1).isSelected());
        assertFalse(plans.getChildAt(0).isSelected());

        assertEquals("立即开通", text("bt_open"));
        phone.tap("bt_open");
        assertEquals("高级会员", text("tv_title"));
        // PayDialog shows this plan's price with one decimal place.
        assertEquals("￥198.0", text("tv_price"));
        assertEquals("立即开通", text("bt_confirm"));
        phone.tap("bt_confirm");
        assertEquals("未安装微信或微信版本过低", phone.newToast());
        JsonObject order = AppDriver.server.state().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(6, order.get("type").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        // The order stays unpaid and the user's VIP state is unchanged.
        assertEquals(0, user(1).get("is_vip").getAsInt());
    }

    /** 普通 / 高级 with the end date and button text; auth required or under review stops before PayDialog. */
    @Test
    public void vipStateAndThePermissionCheck() {
        openPersonCentre("13800000002");
        openMemberCentre();
        // Formats the expected date from the record's seconds value times 1000 with the same
        // pattern and locale, so it follows the test machine's time zone.
        String end = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(1893456000L * 1000));
        assertEquals("您的VIP在" + end + "后到期", text("tv_vip_duration"));
        assertEquals("普通会员", text("tv_vip_type"));
        assertEquals("立即升级", text("bt_open"));
        phone.back();

        JsonObject u = user(2);
        u.addProperty("is_vip", 2);
        openMemberCentre();
        assertEquals("高级会员", text("tv_vip_type"));
        assertEquals("立即续费", text("bt_open"));

        // These checks run when bt_open is tapped without reopening the page, so the changed
        // record must be read at that point; is_need_auth is stored as a string.
        u.addProperty("is_need_auth", "1");
        u.addProperty("is_auth", 2);
        phone.tap("bt_open");
        assertTrue(text("tv_content").startsWith("您的认证正在审核中"));
        phone.tap("我知道了");
        // Dismissing the review notice does not go on to PayDialog.
        assertNull(phone.find("bt_confirm"));

        u.addProperty("is_auth", 0);
        phone.tap("bt_open");
        assertEquals("您需要实名认证后才可继续操作", text("tv_content"));
        phone.tap("立即认证");
        assertTrue(phone.current() instanceof AuthActivity);
        // Neither stopped attempt created an order.
        assertEquals(0, AppDriver.server.state().getAsJsonArray("orders").size());
    }
}
