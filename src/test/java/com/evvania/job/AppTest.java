package com.evvania.job;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.base.manager.DataShareManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Each test gets a new app (Robolectric creates BaseApplication from the manifest) and a fresh
 * API stand-in; ARouter's process-wide state, the picked area and the EventBus are dropped afterwards, as a new
 * process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected AppDriver phone;

    @Before
    public void startPhone() {
        phone = new AppDriver();
    }

    @After
    public void endProcess() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        DataShareManager.getInstance().setAreaBean(null);
        // the screens of this test stay subscribed to the default EventBus: the next test gets a new one
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
