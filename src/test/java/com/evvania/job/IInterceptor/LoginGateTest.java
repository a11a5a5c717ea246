/*
 * Checks that the settings route, built through ARouter and handed LoginNavigationCallbackImpl,
 * opens the login screen instead while no user is stored, and opens the settings screen once a
 * login has stored one. The single test drives the app through the inherited phone driver in this
 * order: launch, navigate, fill in and submit the login form, navigate again, then clear the
 * stored user and confirm the logged-out state returns.
 */
package com.evvania.job.IInterceptor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.AppTest;
import com.evvania.job.MainActivity;
import com.evvania.job.base.manager.UserManager;
import com.evvania.job.base.manager.UserPermission;
import com.evvania.job.moudle.login.LoginActivity;
import com.evvania.job.moudle.person.activity.SettingActivity;

import org.junit.Test;

public class LoginGateTest extends AppTest {

    private boolean open(Class<?> cls) {
        // True when any activity held on the driver's stack is an instance of cls; cls.isInstance
        // is false for a null entry, so such an entry never matches.
        return phone.stack.stream().anyMatch(c -> cls.isInstance(c.get()));
    }

    private void openSettings(AppCompatActivity from) {
        ARouter.getInstance().build("/person/activity/setting").navigation(from, new LoginNavigationCallbackImpl(from));
    }

    @Test
    public void aLoginOnlyRouteOpensOnlyForAStoredUser() {
        MainActivity main = (MainActivity) phone.launch();
        assertFalse(UserPermission.getInstance().isLogin());

        openSettings(main);
        assertTrue(phone.waitUntil(() -> phone.current() instanceof LoginActivity));
        // Settling before the check lets pending main-looper work run, so the settings screen
        // being absent is not judged too early.
        phone.settle();
        assertFalse(open(SettingActivity.class));

        phone.type("et_phone", "13800000001");
        phone.type("et_pwd", "123456");
        phone.tap("bt_login");
        assertTrue(phone.waitUntil(() -> phone.current() instanceof MainActivity));
        assertTrue(UserPermission.getInstance().isLogin());

        openSettings((MainActivity) phone.current());
        assertTrue(phone.waitUntil(() -> phone.current() instanceof SettingActivity));
        assertNotNull(phone.find("设置"));

        UserManager.getInstance().clearUserInfo();
        assertFalse(UserPermission.getInstance().isLogin());
    }
}
