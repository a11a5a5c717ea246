/*
 * Covers registration from the login screen's 注册 link: the send-code button's enabling and
 * 60-second countdown, a successful sign-up, and refusals. Sent codes are read from the server
 * state's sms_codes map under the mobile plus ":register", and user finds the created record by
 * mobile. The countdown runs by idling Robolectric's main looper, and a refused sign-up is
 * confirmed by the missing user record.
 */
package com.evvania.job.moudle.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.evvania.job.AppDriver;
import com.evvania.job.AppTest;
import com.evvania.job.MainActivity;
import com.evvania.job.base.manager.UserManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;

/** Register with an SMS code, from 注册 on the password screen. */
public class RegisterTest extends AppTest {

    private void openRegister() {
        phone.launch();
        phone.tap("我的订单");
        phone.tap("注册");
        assertTrue(phone.current() instanceof RegisterActivity);
    }

    private String sentCode(String mobile) {
        JsonElement code = AppDriver.server.state().getAsJsonObject("sms_codes").get(mobile + ":register");
        // Returns null when no code was sent for that number.
        return code == null ? null : code.getAsString();
    }

    private JsonObject user(String mobile) {
        for (JsonElement u : AppDriver.server.state().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return u.getAsJsonObject();
        }
        // Null means that no user with this mobile exists.
        return null;
    }

    @Test
    public void registerWithSmsCodeLogsIn() {
        openRegister();
        TextView send = (TextView) phone.find("bt_send_code");
        // Disabled until a full number is typed; the next test shows that a 10-digit number keeps
        // it disabled.
        assertFalse(send.isEnabled());
        phone.type("et_phone", "13900000009");
        assertTrue(send.isEnabled());
        phone.tap("bt_send_code");
        assertEquals("验证码发送成功！", phone.newToast());
        // The countdown starts at 60s and keeps the button disabled while it runs.
        assertEquals("60s", send.getText().toString());
        assertFalse(send.isEnabled());

        phone.type("et_code", sentCode("13900000009"));
        phone.type("et_pwd", "abc123");
        // This invite code links the new user to user 1 through inviter_userid.
        phone.type("et_invite_code", "JRZG01");
        phone.tap("bt_register");

        assertEquals("操作成功", phone.newToast());
        assertTrue(phone.current() instanceof MainActivity);
        assertTrue(UserManager.getInstance().isLogin());
        JsonObject u = user("13900000009");
        assertEquals("abc123", u.get("password").getAsString());
        assertEquals(1, u.get("inviter_userid").getAsInt());
        phone.tap("个人中心");
        // The profile shows a default nickname built from the last four digits: 13900000009 gives
        // 用户0009.
        assertNotNull(phone.find("用户0009"));
    }

    /** The button waits out its 60 s; the stand-in refuses a wrong code and a taken number. */
    @Test
    public void codeRulesAndRefusals() {
        openRegister();
        TextView send = (TextView) phone.find("bt_send_code");
        // Ten digits keep the button disabled.
        phone.type("et_phone", "1390000000");
        assertFalse(send.isEnabled());
        phone.type("et_phone", "13900000009");
        phone.tap("bt_send_code");
        String code = sentCode("13900000009");
        // Editing the number during the countdown neither re-enables the button nor resets its
        // text.
        phone.type("et_phone", "1390000000");
        phone.type("et_phone", "13900000009");
        assertEquals("60s", send.getText().toString());
        assertFalse(send.isEnabled());
        // Idling 61 seconds runs the whole 60-second countdown, after which the label and the
        // enabled state come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());

        // Same trick as the reset test: a code sure to differ from the sent one.
        phone.type("et_code", code.equals("1234") ? "4321" : "1234");
        phone.type("et_pwd", "abc123");
        phone.tap("bt_register");
        assertEquals("验证码错误", phone.newToast());
        assertTrue(phone.current() instanceof RegisterActivity);
        // No user record was created for the refused sign-up.
        assertNull(user("13900000009"));

        // A number that is already registered is refused as soon as a code is requested.
        phone.type("et_phone", "13800000001");
        phone.tap("bt_send_code");
        assertEquals("该手机号已注册", phone.newToast());
    }
}
