package com.evvania.job;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.manager.DownloadManager;
import com.evvania.job.base.manager.UserManager;
import com.evvania.job.dialog.AppUpdateDialog;
import com.evvania.job.moudle.hire.HireFragment;
import com.evvania.job.moudle.hire.bean.HireListBean;
import com.evvania.job.moudle.login.LoginActivity;
import com.evvania.job.moudle.order.OrderFrament;
import com.evvania.job.moudle.person.PersonFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

public class MainActivityTest extends AppTest {

    private JsonObject state() {
        return AppDriver.server.state();
    }

    /**
     * Looks the fragment up by a tag equal to its class name. The result is false both when no
     * fragment has that tag and when one exists but is hidden, so a tab switch is judged by
     * visibility.
     */
    private boolean shown(MainActivity main, Class<? extends Fragment> cls) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(cls.getName());
        return f != null && f.isVisible();
    }

    @Test
    public void startShowsTheTabsAndTheHireHomeFromTheServer() {
        MainActivity main = (MainActivity) phone.launch();
        for (String title : new String[]{"招工接单", "求职找活", "我的订单", "个人中心"}) {
            assertNotNull(title, phone.find(title));
        }
        assertEquals(5, ((ViewGroup) main.findViewById(R.id.tab)).getChildCount());
        assertTrue(shown(main, HireFragment.class));

        JsonObject data = state();
        assertEquals(data.getAsJsonArray("banners").size(), ((Banner) main.findViewById(R.id.banner)).getRealCount());
        String notice = data.getAsJsonArray("notices").get(0).getAsJsonObject().get("title").getAsString();
        assertEquals(notice, ((TextView) ((ViewGroup) main.findViewById(R.id.marqueeView)).getChildAt(0)).getText().toString());
        for (JsonElement skill : data.getAsJsonArray("skills")) {
            assertNotNull(phone.find(skill.getAsJsonObject().get("title").getAsString()));
        }
        // Only recruits with status 2 count as open. Their ids are collected so the listed rows
        // can be checked against them.
        List<Integer> open = new ArrayList<>();
        for (JsonElement post : data.getAsJsonArray("recruits")) {
            if (post.getAsJsonObject().get("status").getAsInt() == 2) open.add(post.getAsJsonObject().get("id").getAsInt());
        }
        RecyclerView list = main.findViewById(R.id.rv_list);
        List<Integer> listed = new ArrayList<>();
        for (Object post : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            listed.add(((HireListBean) post).getId());
        }
        // The list holds at most 10 rows: with, say, 14 open posts it must show 10, each among the
        // open ids. Their order is not checked.
        assertEquals(Math.min(open.size(), 10), listed.size());
        assertTrue(open.containsAll(listed));
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        phone.launch();
        JsonObject version = state().getAsJsonObject("version");
        assertEquals("发现新版本!(v" + version.get("version").getAsString() + ")",
                ((TextView) phone.find("tv_title")).getText().toString());
        assertEquals(version.get("updateRemark").getAsString(), ((TextView) phone.find("tv_content")).getText().toString());

        phone.tap("bt_cofirm");
        DownloadManager manager = DownloadManager.getInstance(phone.app);
        assertTrue(phone.waitUntil(() -> manager.getDownloadedFile() != null));
        try (InputStream in = new URL(version.get("updateUrl").getAsString()).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(manager.getDownloadedFile().toPath()));
        }
        assertNull(phone.find("bt_cofirm"));
    }

    /** Recreated, as on rotation, the restored dialog still offers the version and its confirm downloads it. */
    @Test
    public void theRestoredUpdateDialogKeepsItsVersion() {
        phone.launch();
        // Recreating the first activity on the stack stands for a configuration change; settle
        // lets the new instance come up before its fragments are read.
        phone.stack.get(0).recreate();
        phone.settle();
        String title = "发现新版本!(v" + state().getAsJsonObject("version").get("version").getAsString() + ")";
        int dialogs = 0;
        for (Fragment f : ((MainActivity) phone.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof AppUpdateDialog) {
                assertEquals(title, ((TextView) f.getView().findViewById(R.id.tv_title)).getText().toString());
                dialogs++;
            }
        }
        // After recreation the test expects exactly two AppUpdateDialog fragments, each titled
        // with the version. A confirm tap must still lead to a downloaded file.
        assertEquals(2, dialogs);
        phone.tap("bt_cofirm");
        assertTrue(phone.waitUntil(() -> DownloadManager.getInstance(phone.app).getDownloadedFile() != null));
    }

    @Test
    public void laterClosesTheUpdateDialog() {
        phone.launch();
        phone.tap("以后再说");
        assertNull(phone.find("bt_cofirm"));
        assertNotNull(phone.find("招工接单"));
    }

    @Test
    public void noUpdateDialogWhenTheServerVersionIsNotNewer() {
        state().getAsJsonObject("version").addProperty("code", 1);
        phone.launch();
        assertNotNull(phone.find("招工接单"));
        assertNull(phone.find("bt_cofirm"));
    }

    @Test
    public void theRegistrationIdIsUploadedAndPushBroadcastsReachTheReceiver() {
        phone.launch();
        String id = JPushInterface.getRegistrationID(phone.app);
        assertTrue(state().getAsJsonObject("registration_ids").toString().contains(id));

        // The broadcast is limited to this package and category and carries a new id. The receiver
        // must log that id under the JIGUANG-Example tag, which ShadowLog collects.
        phone.app.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION")
                .addCategory(phone.app.getPackageName()).setPackage(phone.app.getPackageName())
                .putExtra("cn.jpush.android.REGISTRATION_ID", "pushed-id-1"));
        phone.settle();
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JIGUANG-Example")) {
            logged |= item.msg.contains("pushed-id-1");
        }
        assertTrue(logged);
    }

    @Test
    public void theOtherTabsAskForLoginUntilAUserIsStored() {
        MainActivity main = (MainActivity) phone.launch();
        // With no stored user, the order tab puts the login screen on top and leaves the hire
        // fragment as the visible one.
        phone.tap("我的订单");
        assertTrue(phone.current() instanceof LoginActivity);
        assertTrue(shown(main, HireFragment.class));
        assertFalse(shown(main, OrderFrament.class));

        phone.type("et_phone", "13800000001");
        phone.type("et_pwd", "123456");
        phone.tap("bt_login");
        assertTrue(phone.current() instanceof MainActivity && UserManager.getInstance().isLogin());
        // The current main activity is read again after login, and the fragment checks below use
        // that instance.
        main = (MainActivity) phone.current();

        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(2).performClick();
        phone.settle();
        // The third tab child, clicked directly above, brings up a view with id rl_zhaoggong while
        // the hire fragment stays shown; back then leaves it.
        assertNotNull(phone.find("rl_zhaoggong"));
        assertTrue(shown(main, HireFragment.class));
        phone.back();

        phone.tap("我的订单");
        assertTrue(shown(main, OrderFrament.class));
        phone.tap("个人中心");
        assertTrue(shown(main, PersonFragment.class));
        assertNotNull(phone.find(state().getAsJsonArray("users").get(0).getAsJsonObject().get("nickname").getAsString()));
    }
}
