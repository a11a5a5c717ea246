/*
 * Tests the settings screen, reached from the gear button (ib_right) on the personal centre, and
 * the feedback screen reached from it. openSettings logs in user 1 and first writes a 200 KB file
 * into the app cache, which gives the cache row a known size to show and then clear. The first
 * test walks the rows and ends with logout, which leaves only MainActivity on the stack. The
 * second checks the empty-note check on feedback and what the server records for a sent note.
 */
package com.evvania.job.moudle.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.os.Looper;
import android.widget.EditText;

import com.evvania.job.AppDriver;
import com.evvania.job.MainActivity;
import com.evvania.job.base.manager.UserManager;
import com.evvania.job.moudle.login.LoginActivity;
import com.evvania.job.moudle.login.ModifyPwdActivity;
import com.evvania.job.moudle.person.activity.FeedbackActivity;
import com.evvania.job.moudle.person.activity.ProtocolActivity;
import com.evvania.job.moudle.person.activity.SettingActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Settings from the gear, and feedback from settings. */
public class SettingsTest extends PersonTest {

    private void openSettings() throws Exception {
        openPersonCentre("13800000001");
        try (FileOutputStream out = new FileOutputStream(new File(phone.app.getCacheDir(), "cached.bin"))) {
            // 200 * 1024 is 204800 bytes, about 0.195 MB, which the cache row shows as 0.2M.
            out.write(new byte[200 * 1024]);
        }
        phone.tap("ib_right");
        assertTrue(phone.current() instanceof SettingActivity);
    }

    @Test
    public void settingsRowsThenLogoutGatesTheTabsAgain() throws Exception {
        openSettings();
        assertEquals("jrzg_kefu01", text("tv_wx"));
        phone.tap("ll_wx_layout");
        assertEquals("已成功复制客服微信", phone.newToast());
        // The WeChat id is also checked on the system clipboard, not only in the toast.
        ClipboardManager clipboard = phone.app.getSystemService(ClipboardManager.class);
        assertEquals("jrzg_kefu01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertEquals("0.2M", text("bt_cache"));
        phone.tap("bt_cache");
        assertNotNull(phone.find("pb_progress"));
        // Clearing first shows a progress bar; idling the main looper for two seconds lets the
        // delayed work finish, after which the row reads 0.0M and the cache directory is empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0.0M", text("bt_cache"));
        assertEquals(0, phone.app.getCacheDir().listFiles().length);

        phone.tap("修改密码");
        assertTrue(phone.current() instanceof ModifyPwdActivity);
        phone.back();
        phone.tap("用户协议");
        assertTrue(phone.current() instanceof ProtocolActivity);
        assertEquals("《用户协议》", text("tv_nav_title"));
        phone.back();

        // Account cancellation only files a request: the server gains one cancellations entry, for
        // user_id 1.
        phone.tap("注销账号");
        assertEquals("确定注销当前账号？", text("tv_content"));
        phone.tap("bt_cofirm");
        assertEquals("提交成功", phone.newToast());
        JsonArray cancellations = AppDriver.server.state().getAsJsonArray("cancellations");
        assertEquals(1, cancellations.size());
        assertEquals(1, cancellations.get(0).getAsJsonObject().get("user_id").getAsInt());

        phone.tap("bt_exit_login");
        assertTrue(phone.current() instanceof MainActivity);
        // Logout leaves MainActivity alone on the stack and clears the login state, so 个人中心 opens
        // the login screen again instead of the tab.
        assertEquals(1, phone.stack.size());
        assertFalse(UserManager.getInstance().isLogin());
        phone.tap("个人中心");
        assertTrue(phone.current() instanceof LoginActivity);
    }

    @Test
    public void feedbackIsPostedAndAnEmptyOneStopped() throws Exception {
        openSettings();
        phone.tap("意见反馈");
        assertTrue(phone.current() instanceof FeedbackActivity);
        // The array is fetched before submitting; the later get(0) relies on it being the same
        // array the server appends to.
        JsonArray feedbacks = AppDriver.server.state().getAsJsonArray("feedbacks");

        phone.tap("bt_submit");
        // An empty note is refused with an error on the field, and nothing is posted.
        assertEquals("请输入您的意见或建议", ((EditText) phone.find("et_note")).getError().toString());
        assertEquals(0, feedbacks.size());

        phone.type("et_note", "希望增加夜班工种");
        phone.tap("bt_submit");
        assertEquals("提交成功", phone.newToast());
        // A successful post clears the note field.
        assertEquals("", text("et_note"));
        JsonObject sent = feedbacks.get(0).getAsJsonObject();
        assertEquals("希望增加夜班工种", sent.get("content").getAsString());
        assertEquals(1, sent.get("user_id").getAsInt());
    }
}
