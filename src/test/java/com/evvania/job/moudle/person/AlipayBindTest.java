/*
 * Binds and unbinds an Alipay account from the personal centre. The tests read the SMS code the
 * app requested straight from the server state instead of a phone. Both tests start from
 * openFormAndSendCode(), which fills the form with a name and account and sends a code. They check
 * the result in user 1's record as well as on screen.
 */
package com.evvania.job.moudle.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evvania.job.AppDriver;
import com.evvania.job.moudle.person.activity.ZFBBindActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Bind and unbind an Alipay account with an SMS code, from 支付宝账号 in the personal centre. */
public class AlipayBindTest extends PersonTest {

    private String openFormAndSendCode() {
        openPersonCentre("13800000001");
        phone.tap("ll_ali_bind");
        assertTrue(phone.current() instanceof ZFBBindActivity);
        assertNotNull(phone.find("bind_form_layout"));
        phone.type("et_name", "张三");
        phone.type("et_account", "1380000009");
        // A ten-digit account keeps the send button disabled; the eleven-digit one typed next
        // enables it.
        assertFalse(phone.find("bt_send_code").isEnabled());
        phone.type("et_account", "13800000009");
        phone.tap("bt_send_code");
        assertEquals("验证码发送成功！", phone.newToast());
        // The code is stored under the account joined with ":bindalipay", so it is valid for that
        // account only.
        return AppDriver.server.state().getAsJsonObject("sms_codes").get("13800000009:bindalipay").getAsString();
    }

    private JsonObject user1() {
        // The first entry of the users array, which is the signed-in user in these tests.
        return AppDriver.server.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** Bound, then on reopening the bound page, unbound (the stand-in wants the bound account named). */
    @Test
    public void bindWithTheSentCodeThenUnbind() {
        phone.type("et_code", openFormAndSendCode());
        phone.tap("bt_confirm");
        assertEquals("支付宝绑定成功", phone.newToast());
        assertNull(phone.find("bind_form_layout"));
        assertEquals("支付宝账号：13800000009", ((TextView) phone.find("tv_ali_account")).getText().toString());
        assertEquals("13800000009", user1().get("alipaynumber").getAsString());
        assertEquals("张三", user1().get("alipayname").getAsString());

        phone.back();
        phone.tap("ll_ali_bind");
        assertEquals("支付宝账号：13800000009", ((TextView) phone.find("tv_ali_account")).getText().toString());
        phone.tap("bt_unbind");
        assertNotNull(phone.find("bind_form_layout"));
        assertNull(phone.find("tv_ali_account"));
        // Unbinding sets the stored number to an empty string instead of removing the field.
        assertEquals("", user1().get("alipaynumber").getAsString());
    }

    /** The stand-in refuses a wrong code, and the right code for another account. */
    @Test
    public void wrongCodeOrOtherAccountIsRefused() {
        String code = openFormAndSendCode();
        // Chooses a value that differs from the sent code in either case.
        phone.type("et_code", code.equals("1234") ? "4321" : "1234");
        phone.tap("bt_confirm");
        assertEquals("验证码错误", phone.newToast());
        phone.type("et_account", "13800000008");
        phone.type("et_code", code);
        phone.tap("bt_confirm");
        assertEquals("验证码错误", phone.newToast());
        assertNotNull(phone.find("bind_form_layout"));
        assertEquals("", user1().get("alipaynumber").getAsString());
    }
}
