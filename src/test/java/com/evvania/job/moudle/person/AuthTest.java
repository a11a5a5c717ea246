/*
 * Tests identity auth in AuthActivity: the field checks of the worker and boss forms, the record
 * stored on submit, and the fee order from PayDialog. It also covers the invite code step after
 * payment. submitWorkerForm() is the shared path for both payment tests, and the PaidWXPay shadow
 * alone decides whether payment succeeds. Dialog changes that depend on time are advanced by
 * idling the main Looper for fixed spans.
 */
package com.evvania.job.moudle.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Checkable;
import android.widget.EditText;

import com.evvania.job.AppDriver;
import com.evvania.job.moudle.person.activity.AuthActivity;
import com.google.gson.JsonObject;
import com.tsy.sdk.pay.weixin.WXPay;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;

/** Identity auth: the form, its checks, the auth order and what follows a paid one. */
public class AuthTest extends PersonTest {

    /** The WeChat pay stand-in answers paid: only for the test that needs a paid auth. */
    @Implements(WXPay.class)
    public static class PaidWXPay {
        @Implementation
        protected void doPay(String payParams, WXPay.WXPayResultCallBack callback) {
            // Reports success at once without reaching WeChat, so the app takes its paid branch.
            callback.onSuccess();
        }
    }

    private String error(String id) {
        // The validation message set on the EditText, or null when there is none.
        CharSequence error = ((EditText) phone.find(id)).getError();
        return error == null ? null : error.toString();
    }

    private void pick(String field) {
        // Opens the field's picker and accepts its preselected entry; the assertions that follow
        // show what each field gets.
        phone.tap(field);
        phone.tap("确定");
    }

    /** Fills the worker form as user 1 and submits it: the stand-in keeps the application, PayDialog asks for the fee. */
    private void submitWorkerForm() {
        openPersonCentre("13800000001");
        phone.tap("实名认证");
        assertTrue(phone.current() instanceof AuthActivity);
        pick("et_city");
        pick("et_experience");
        pick("et_skill");
        assertEquals("江苏省-南京市-玄武区", text("et_city"));
        assertEquals("1年", text("et_experience"));
        assertEquals("建筑工程-木工", text("et_skill"));
        phone.type("et_name", "张三");
        phone.type("et_phone", "13800000001");
        phone.type("et_idcard", "11010519800101123X");
        phone.type("et_note", "木工十年");
        phone.tap("bt_submit");

        // is_auth 2 is the under-review state that the review page also uses, and auth_type 2 is
        // the worker form, where a boss gets 1.
        JsonObject u = user(1);
        assertEquals(2, u.get("is_auth").getAsInt());
        assertEquals(2, u.get("auth_type").getAsInt());
        assertEquals("张三", u.get("auth_name").getAsString());
        assertEquals("11010519800101123X", u.get("auth_idnumber").getAsString());
        assertEquals("320000", u.get("auth_province").getAsString());
        assertEquals("101", u.get("auth_skill_id").getAsString());
        assertEquals(1, u.get("auth_express").getAsInt());
        assertEquals("实名认证", text("tv_title"));
        assertEquals("￥10.00", text("tv_price"));
        assertEquals("支付认证", text("bt_confirm"));
        phone.tap("bt_confirm");
        // Confirming the fee creates an unpaid order of type 9 before payment is attempted.
        JsonObject order = AppDriver.server.state().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(9, order.get("type").getAsInt());
        assertEquals(1, order.get("cost_id").getAsInt()); // the auth record's id from the answer
        assertEquals(0, order.get("status").getAsInt());
    }

    @Test
    public void anAuthFormGoesInAndTheFeeStaysUnpaid() {
        submitWorkerForm();
        assertEquals("未安装微信或微信版本过低", phone.newToast());
        // Idling 1.5 s lets the dialog switch its button to retry after the failed payment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        phone.settle();
        assertEquals("重新支付", text("bt_confirm"));
        // No invite code step is offered while the fee is unpaid.
        assertNull(phone.find("et_invitecode"));
    }

    @Test
    @Config(shadows = PaidWXPay.class)
    public void aPaidAuthOffersTheInviteCode() {
        submitWorkerForm();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // the success text shows for a second, the main thread free, before the dialog closes
        assertEquals("支付成功", text("bt_confirm"));
        // The remaining second closes the dialog, and the invite code entry then appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        phone.settle();
        phone.type("et_invitecode", "JRZG02");
        phone.tap("bt_cofirm");
        assertEquals("邀请码关联成功", phone.newToast());
        // The code links user 1 to inviter 2, and the page switches from the form to the finished
        // layout.
        assertEquals(2, user(1).get("inviter_userid").getAsInt());
        assertNull(phone.find("content_layout"));
        assertNotNull(phone.find("auth_finish_layout"));
    }

    /** Worker and boss forms check their own fields; a user under review sees the submitted page. */
    @Test
    public void formChecksAndTheReviewPage() {
        openPersonCentre("13800000001");
        phone.tap("实名认证");
        assertTrue(((Checkable) phone.find("rb_worker")).isChecked());
        // A seven-digit phone triggers the phone message, and every empty field gets its own
        // message.
        phone.type("et_phone", "1380000");
        phone.tap("bt_submit");
        assertEquals("请选择所在地区", error("et_city"));
        assertEquals("请选择工作经验", error("et_experience"));
        assertEquals("请选择技能工种", error("et_skill"));
        assertEquals("请输入正确的手机号", error("et_phone"));
        assertEquals("请输入真实姓名", error("et_name"));
        assertEquals("请输入身份证号", error("et_idcard"));
        assertEquals("请输入个人介绍", error("et_note"));

        // The boss form hides experience, skill and intro, so it needs only city, phone, name and
        // ID card.
        phone.tap("rb_boss");
        assertNull(phone.find("ll_experience_layout"));
        assertNull(phone.find("ll_skill_layout"));
        assertNull(phone.find("ll_intro_layout"));
        pick("et_city");
        phone.type("et_phone", "13800000001");
        phone.type("et_name", "张三");
        phone.type("et_idcard", "110105198001011234");
        phone.tap("bt_submit");
        assertEquals(1, user(1).get("auth_type").getAsInt());
        assertNotNull(phone.find("bt_confirm"));

        // Editing the server record directly puts the user under review; after two backs,
        // reopening shows the review text instead of the form.
        user(1).addProperty("is_auth", 2);
        phone.back();
        phone.back();
        phone.tap("实名认证");
        assertEquals("实名认证已提交成功，审核\n需要1-3个工作日，请耐心等待！", text("tv_content"));
        assertNull(phone.find("iv_tip_img"));
        assertNull(phone.find("content_layout"));
    }
}
