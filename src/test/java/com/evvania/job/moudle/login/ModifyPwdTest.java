/*
 * Exercises the password reset screen reached from the login screen's forgot link: request an SMS
 * code for 13800000001, then submit the code and a new password. The sent code is read from the
 * server state's sms_codes map under the mobile plus ":uppassword", so no test hard-codes it.
 * Afterwards the tests check which password the login screen accepts, or that the stored password
 * is unchanged.
 */
package com.evvania.job.moudle.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvania.job.AppDriver;
import com.evvania.job.AppTest;
import com.evvania.job.MainActivity;
import com.evvania.job.base.manager.UserManager;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Reset the password with an SMS code, from 忘记密码 on the password screen. */
public class ModifyPwdTest extends AppTest {

    private String openResetAndSendCode() {
        phone.launch();
        phone.tap("我的订单");
        phone.tap("tv_forget_pwd");
        assertTrue(phone.current() instanceof ModifyPwdActivity);
        phone.type("et_phone", "13800000001");
        phone.tap("bt_send_code");
        assertEquals("验证码发送成功！", phone.newToast());
        // If no code was stored under this key, get returns null and this line throws
        // NullPointerException.
        return AppDriver.server.state().getAsJsonObject("sms_codes").get("13800000001:uppassword").getAsString();
    }

    private void login(String pwd) {
        phone.type("et_phone", "13800000001");
        phone.type("et_pwd", pwd);
        phone.tap("bt_login");
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        phone.type("et_code", openResetAndSendCode());
        phone.type("et_pwd", "654321");
        phone.type("et_sure_pwd", "654321");
        phone.tap("bt_modify");
        assertEquals("密码修改成功", phone.newToast());
        // A successful reset returns to the login screen, where the two login attempts follow.
        assertTrue(phone.current() instanceof LoginActivity);

        // The old password is refused and the user stays logged out.
        login("123456");
        assertTrue(phone.current() instanceof LoginActivity);
        assertFalse(UserManager.getInstance().isLogin());
        login("654321");
        assertTrue(phone.current() instanceof MainActivity);
        assertTrue(UserManager.getInstance().isLogin());
    }

    /** Differing passwords stop in the app; a wrong code is refused by the stand-in. */
    @Test
    public void refusedResets() {
        String code = openResetAndSendCode();
        phone.type("et_code", code);
        phone.type("et_pwd", "654321");
        phone.type("et_sure_pwd", "654322");
        phone.tap("bt_modify");
        assertEquals("两次密码输入不一致，请重新输入", phone.newToast());

        // Picks a code that surely differs from the sent one: 4321 if the sent code is 1234,
        // otherwise 1234.
        phone.type("et_code", code.equals("1234") ? "4321" : "1234");
        // Makes the confirmation match again, so only the code is wrong.
        phone.type("et_sure_pwd", "654321");
        phone.tap("bt_modify");
        assertEquals("验证码错误", phone.newToast());
        assertTrue(phone.current() instanceof ModifyPwdActivity);
        JsonObject user = AppDriver.server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        // The first seeded user still has the old password, so neither refused reset reached the
        // store.
        assertEquals("123456", user.get("password").getAsString());
    }
}
