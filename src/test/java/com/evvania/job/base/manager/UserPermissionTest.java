package com.evvania.job.base.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.evvania.job.AppDriver;
import com.evvania.job.AppTest;
import com.evvania.job.moudle.login.LoginManager;
import com.google.gson.JsonObject;

import org.junit.Test;

public class UserPermissionTest extends AppTest {

    /**
     * Written by the callback and polled by waitUntil. Reset to null before each check, so a code
     * left over from the previous call is never taken as the new result.
     */
    private Integer code;
    private String msg;

    /** The code canCheck hands its callback, the user's record in the stand-in being the seed plus these fields. */
    private int check(String fields) {
        JsonObject state = AppDriver.server.state();
        JsonObject user = state.getAsJsonArray("users").get(0).getAsJsonObject();
        state.getAsJsonObject("settings").addProperty("is_need_auth", "0");
        // The baseline comes first and the overrides after it, so a later pair wins. With
        // "auth_free_count=0" the user ends with auth_free_count 0 and every other field as in the
        // baseline. The trailing space adds no empty pair, because split drops trailing empty
        // strings. is_need_auth goes on settings as a string; every other key goes on the user as
        // an integer.
        for (String f : "is_auth=1 is_vip=0 auth_free_count=1 auth_day_count=1 yauth_paymoney_count=1 nauth_paymoney_count=1 vip_free_count=1 vip_day_count=1 vip_paymoney_count=1 ".concat(fields).split(" ")) {
            String[] kv = f.split("=");
            if (kv[0].equals("is_need_auth")) state.getAsJsonObject("settings").addProperty(kv[0], kv[1]);
            else user.addProperty(kv[0], Integer.parseInt(kv[1]));
        }
        code = null;
        UserPermission.getInstance().canCheck((data, c, m) -> {
            code = c;
            msg = m;
        });
        assertTrue(phone.waitUntil(() -> code != null));
        return code;
    }

    @Test
    public void theDecisionFollowsAuthVipAndCounts() {
        AppCompatActivity main = (AppCompatActivity) phone.launch();
        assertEquals(-10000, check(""));
        assertEquals("数据信息检测失败", msg);

        new LoginManager(main).userAccountLogin("13800000001", "123456");
        assertTrue(phone.waitUntil(() -> UserManager.getInstance().isLogin()));

        // identity verification forced by the site
        assertEquals(10002, check("is_need_auth=1 is_auth=0"));
        assertEquals(100020, check("is_need_auth=1 is_auth=2"));
        // verified, not VIP
        assertEquals(10009, check("is_auth=1"));
        assertEquals(10007, check("auth_free_count=0 yauth_paymoney_count=0"));
        assertEquals(10004, check("auth_free_count=0"));
        assertEquals(10007, check("auth_day_count=0 yauth_paymoney_count=0"));
        assertEquals(10004, check("auth_day_count=0"));
        // not verified, not VIP
        assertEquals(10007, check("is_auth=0 nauth_paymoney_count=0"));
        assertEquals(10003, check("is_auth=0"));
        // VIP and SVIP
        assertEquals(10009, check("is_vip=1"));
        assertEquals(10008, check("is_vip=1 vip_free_count=0 vip_paymoney_count=0"));
        assertEquals(10005, check("is_vip=1 vip_free_count=0"));
        assertEquals(10008, check("is_vip=1 vip_day_count=0 vip_paymoney_count=0"));
        assertEquals(10005, check("is_vip=1 vip_day_count=0"));
        assertEquals(10010, check("is_vip=2 vip_free_count=0"));
    }
}
