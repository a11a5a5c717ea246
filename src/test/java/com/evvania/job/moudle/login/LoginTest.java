package com.evvania.job.moudle.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evvania.job.AppTest;
import com.evvania.job.MainActivity;
import com.evvania.job.base.manager.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Password login reached through the tab gate and the one-click fallback. */
public class LoginTest extends AppTest {

    /** Logged out, 我的订单 opens the password screen; there 13800000001 / 123456 signs in. */
    @Test
    public void passwordLoginOpensTheGatedTabs() {
        phone.launch();
        phone.tap("我的订单");
        assertTrue(phone.current() instanceof LoginActivity);

        phone.type("et_phone", "13800000001");
        phone.type("et_pwd", "123456");
        phone.tap("bt_login");

        assertEquals("操作成功", phone.newToast());
        assertTrue(phone.current() instanceof MainActivity);
        assertEquals(1, phone.stack.size());
        assertTrue(UserManager.getInstance().isLogin());
        phone.tap("我的订单");
        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("我的订单", ((TextView) phone.find("tv_nav_title")).getText().toString());
        // /user/getUserInfo answers only for the token the stand-in gave at login.
        phone.tap("个人中心");
        assertNotNull(phone.find("张师傅"));
    }

    /** Empty fields and an unticked agreement stop in the app; a wrong password is refused by the stand-in. */
    @Test
    public void refusedLogins() {
        phone.launch();
        phone.tap("我的订单");

        phone.tap("bt_login");
        assertEquals("请输入手机号码", phone.newToast());
        phone.type("et_phone", "13800000001");
        phone.tap("bt_login");
        assertEquals("请输入密码", phone.newToast());
        phone.type("et_pwd", "654321");
        phone.tap("bt_login");
        assertEquals("密码错误", phone.newToast());

        phone.type("et_pwd", "123456");
        phone.tap("cb_privaty");
        phone.tap("bt_login");
        assertEquals("请同意《用户协议》和《隐私政策》", phone.newToast());
        assertTrue(phone.current() instanceof LoginActivity);
        assertFalse(UserManager.getInstance().isLogin());
    }

    /** The JVerification stand-in has no one-click login: a loading dialog, a toast, then the password screen. */
    @Test
    public void oneClickLoginFallsBackToPasswordScreen() {
        phone.launch();
        int shown = ShadowDialog.getShownDialogs().size();
        phone.tap("我的订单");

        // LoginManager's loading dialog came up and is gone again.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("一键登录认证SDK初始化失败", phone.newToast());
        assertTrue(phone.current() instanceof LoginActivity);
    }
}
