/*
 * Tests publishing a looking-for-work post from the 找活 row of the same publish menu, reusing
 * PublishHireTest's static helpers. One test takes every picker's default, publishes with a VIP
 * count and finds the post in the 求职找活 list. The other stores an area in DataShareManager first
 * and expects the address field to be filled from it. forgetArea resets that stored area after
 * each test, so it cannot fill the address in later tests.
 */
package com.evvania.job.moudle.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.evvania.job.AppDriver;
import com.evvania.job.AppTest;
import com.evvania.job.MainActivity;
import com.evvania.job.base.bean.LocationBean;
import com.evvania.job.base.manager.DataShareManager;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;

/** Publishing a looking post (J4). */
public class PublishLookingTest extends AppTest {

    @After
    public void forgetArea() {
        DataShareManager.getInstance().setAreaBean(null);
    }

    /** Filled through the pickers and the bundled address data, published by a VIP count, then listed. */
    @Test
    public void aLookingPostPublishedWithACountIsListed() {
        PublishHireTest.login(phone, "13800000002");
        phone.tap("OnlyIconItemView");
        phone.tap("rl_zhaoghuo");
        phone.tap("et_skill");
        phone.tap("确定");
        phone.tap("et_experience");
        phone.tap("确定");
        phone.tap("et_address");
        // Accepting the address picker's default gives 江苏省-南京市-玄武区 from the bundled address data;
        // it is stored as area_code 320102 with city 南京市.
        phone.tap("确定");
        assertEquals("江苏省-南京市-玄武区", ((EditText) phone.find("et_address")).getText().toString());
        phone.type("et_nick_name", "李明");
        phone.type("et_tel", "13800000002");
        phone.type("et_note", "木工八年找长期活");
        phone.tap("bt_submit");
        phone.tap("确定发布");

        JsonObject post = PublishHireTest.last("works");
        assertEquals(2, post.get("status").getAsInt());
        assertEquals(320102, post.get("area_code").getAsInt());
        assertEquals("南京市", post.get("city").getAsString());
        assertEquals("李明", post.get("realname").getAsString());
        // The VIP's count drops from 5 to 4, as with a hire post.
        assertEquals(4, AppDriver.server.state().getAsJsonArray("users").get(1).getAsJsonObject().get("vip_free_count").getAsInt());
        assertNotNull(phone.find("恭喜您！找活信息已成功发布"));
        // 下次再说 declines the follow-up offer and returns to MainActivity.
        phone.tap("下次再说");

        assertTrue(phone.current() instanceof MainActivity);
        // Looking posts are listed on the 求职找活 tab, whose refresh is awaited by polling the
        // adapter data.
        phone.tap("求职找活");
        ((SmartRefreshLayout) phone.find("refresh_layout")).autoRefresh();
        assertTrue(phone.waitUntil(() -> PublishHireTest.listed(phone, "木工八年找长期活")));
    }

    /** The stored area fills the address; empty fields stop 发布; an unverified user on a site needing auth is sent to auth. */
    @Test
    public void prefilledAreaRequiredFieldsAndTheAuthGate() {
        LocationBean area = new LocationBean();
        area.setProvince("北京市");
        area.setCity("北京市");
        area.setDistrict("朝阳区");
        area.setAdCode("110105");
        DataShareManager.getInstance().setAreaBean(area);
        PublishHireTest.login(phone, "13800000003");
        phone.tap("OnlyIconItemView");
        phone.tap("rl_zhaoghuo");
        // The field joins province, city and district with hyphens.
        assertEquals("北京市-北京市-朝阳区", ((EditText) phone.find("et_address")).getText().toString());

        phone.tap("bt_submit");
        assertEquals("请选择工种", PublishHireTest.error(phone, "et_skill"));
        assertEquals("请输入联系电话", PublishHireTest.error(phone, "et_tel"));
        // The address is prefilled, so it is not among the errors.
        assertEquals("请输入自我介绍", PublishHireTest.error(phone, "et_note"));

        // The count is taken after the failed submit, to show that the auth route creates no post.
        int before = AppDriver.server.state().getAsJsonArray("works").size();
        phone.tap("et_skill");
        phone.tap("确定");
        phone.tap("et_experience");
        phone.tap("确定");
        phone.type("et_nick_name", "王新手");
        phone.type("et_tel", "13800000003");
        phone.type("et_note", "能吃苦");
        phone.tap("bt_submit");
        // 13800000003 is unverified on a site needing auth, so 发布 raises the verification dialog;
        // taking 立即认证 leaves works unchanged.
        phone.tap("立即认证");
        assertEquals(before, AppDriver.server.state().getAsJsonArray("works").size());
    }
}
