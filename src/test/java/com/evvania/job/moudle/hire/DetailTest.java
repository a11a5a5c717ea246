/*
 * Checks what the hire and looking detail screens show for seeded posts, and when the full contact
 * number is revealed. openAs and text are static helpers that other tests in this package reuse.
 * openAs replays a tap path twice: once to hit the login gate, and again after password login to
 * reach the post. Collection records are read straight from the server's JSON, and the number test
 * seeds a views record before opening any screen.
 */
package com.evvania.job.moudle.hire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evvania.job.AppDriver;
import com.evvania.job.AppTest;
import com.evvania.job.MainActivity;
import com.evvania.job.moudle.login.LoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The hire and looking detail screens and who sees the contact's number. */
public class DetailTest extends AppTest {

    /** Taps through the main screen to a post; the detail is login-only, so the first try asks for login. */
    static void openAs(AppDriver phone, String mobile, String... taps) {
        // The first pass of taps must end on the login screen; a path that reaches a screen
        // without the gate fails the check below.
        phone.launch();
        for (String t : taps) phone.tap(t);
        assertTrue(phone.current() instanceof LoginActivity);
        phone.type("et_phone", mobile);
        phone.type("et_pwd", "123456");
        phone.tap("bt_login");
        assertTrue(phone.current() instanceof MainActivity);
        // Login lands back on the main screen, so the same path is replayed to reach the post.
        for (String t : taps) phone.tap(t);
    }

    static String text(AppDriver phone, String id) {
        // The found view must be a TextView, or the cast throws ClassCastException.
        return ((TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void hireDetailShowsThePost() {
        openAs(phone, "13800000002", "建筑工程-木工");
        assertTrue(phone.current() instanceof ZhaoGongDetailActivity);
        assertEquals("招工详情", text(phone, "tv_nav_title"));
        assertEquals("建筑工程 - 木工", text(phone, "tv_title"));
        assertEquals("20人", text(phone, "tv_number"));
        assertEquals("450元/天", text(phone, "tv_price"));
        assertEquals("3年", text(phone, "tv_experience"));
        assertEquals("2024-06-20", text(phone, "tv_time"));
        assertEquals("60天", text(phone, "tv_duration"));
        assertEquals("包吃包住", text(phone, "tv_accommodation"));
        // Only the prefix is checked, which leaves the last day digit and the time open.
        assertTrue(text(phone, "tv_issue_time").startsWith("发布时间：2024-06-1"));
        assertEquals("朝阳区东三环中路8号", text(phone, "tv_address"));
        // Masked, because user 2 neither owns this post nor has a views record for it.
        assertEquals("138****0001", text(phone, "tv_tel"));
    }

    @Test
    public void lookingDetailShowsThePost() {
        openAs(phone, "13800000002", "工人找活", "木工-北京市");
        assertTrue(phone.current() instanceof ZhaoHuoDetailActivity);
        assertEquals("找活详情", text(phone, "tv_nav_title"));
        assertEquals("孙建国", text(phone, "tv_nick_name"));
        assertEquals("正在找活", text(phone, "tv_looking_state"));
        assertEquals("建筑工程 - 木工", text(phone, "tv_skill"));
        assertEquals("北京市北京市丰台区", text(phone, "tv_city"));
        assertEquals("10年", text(phone, "tv_experience"));
        assertEquals("从事木工十年，会支模、做门窗，可带5人班组。", text(phone, "tv_remark"));
        assertEquals("133****0011", text(phone, "tv_tel"));
    }

    @Test
    public void theStarCollectsAndUncollects() {
        openAs(phone, "13800000002", "建筑工程-木工");
        // The array is read before the tap and checked after it, so it shows the records the taps
        // add and remove.
        JsonArray collections = AppDriver.server.state().getAsJsonArray("collections");
        phone.tap("ib_right");
        assertEquals(1, collections.size());
        JsonObject c = collections.get(0).getAsJsonObject();
        assertEquals(2, c.get("user_id").getAsInt());
        assertEquals(1, c.get("type").getAsInt());
        assertEquals(1, c.get("recruit_id").getAsInt());

        // Reopening the post shows the star selected, taken from the server's record.
        phone.back();
        phone.tap("建筑工程-木工");
        assertTrue(phone.find("ib_right").isSelected());
        phone.tap("ib_right");
        assertEquals(0, collections.size());
        phone.back();
        phone.tap("建筑工程-木工");
        assertFalse(phone.find("ib_right").isSelected());
    }

    /** The owner of a post, or a user with a views record for it, gets the number and dials without the gate. */
    @Test
    public void theNumberShowsOnlyToItsOwnerOrAViewer() {
        // Gives user 1 a views record, so the looking post shows its number unmasked; the hire
        // post is unmasked because user 1 owns it.
        JsonObject view = new JsonObject();
        view.addProperty("user_id", 1);
        view.addProperty("type", 4);
        view.addProperty("info_id", 1);
        AppDriver.server.state().getAsJsonArray("views").add(view);
        openAs(phone, "13800000001", "建筑工程-木工");
        assertEquals("13800000001", text(phone, "tv_tel"));
        phone.back();
        phone.tap("木工-北京市");
        assertEquals("13300000011", text(phone, "tv_tel"));
        // The dialog shows the number under the dial title and skips the pay dialog.
        phone.tap("ll_submit");
        assertEquals("13300000011", text(phone, "tv_content"));
        assertEquals("拨打电话", text(phone, "tv_title"));
    }
}
