/*
 * Tests publishing a hire post end to end through the UI: the floating publish menu, both step
 * screens, the place search, the permission dialogs, payment orders and placing on top.
 * PublishLookingTest reuses the static helpers login, last, listed and error. The seeded users
 * differ: 13800000002 is a VIP with counts, 13800000001 has no count and is unverified, and
 * 13800000003 is used to walk the permission codes by editing its server record between taps.
 * openSecondStep starts step 2 directly through ARouter with a PublishParams built by hand, so the
 * step-2 checks need not fill step 1.
 */
package com.evvania.job.moudle.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.AppDriver;
import com.evvania.job.AppTest;
import com.evvania.job.MainActivity;
import com.evvania.job.base.bean.LocationBean;
import com.evvania.job.moudle.hire.bean.CategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;

/** Publishing a hire post (J1-J3): the menu, both steps, the place search, payment and placing on top. */
public class PublishHireTest extends AppTest {

    /**
     * After login the test switches to 招工接单, where the publish menu button (OnlyIconItemView) is
     * tapped.
     */
    static void login(AppDriver phone, String mobile) {
        phone.login(mobile);
        phone.tap("招工接单");
    }

    /**
     * Takes the last element of the named array as the newest post or order; an empty array makes
     * get throw IndexOutOfBoundsException.
     */
    static JsonObject last(String kind) {
        JsonArray posts = AppDriver.server.state().getAsJsonArray(kind);
        return posts.get(posts.size() - 1).getAsJsonObject();
    }

    /** A row of the shown list (rv_list) has this remark, scrolled into view or not. */
    static boolean listed(AppDriver phone, String remark) {
        // Serialising the adapter's data to JSON and searching the text finds the remark in any
        // row, including rows not laid out on screen.
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) phone.find("rv_list")).getAdapter();
        return new Gson().toJson(list.getData()).contains(remark);
    }

    static String error(AppDriver phone, String id) {
        CharSequence e = ((EditText) phone.find(id)).getError();
        // Gives null when the field has no error, so callers can assert that the field passed its
        // check.
        return e == null ? null : e.toString();
    }

    /** Step 1 filled through the pickers and the place search, then step 2 up to 发布. */
    private void fillHire() {
        // Each picker is accepted on its default with 确定; the post checks below expect skill 101
        // from this.
        phone.tap("OnlyIconItemView");
        phone.tap("rl_zhaoggong");
        phone.tap("et_skill");
        phone.tap("确定");
        phone.type("et_worker_num", "5");
        phone.tap("et_address");
        // The cast shows that tapping the address keeps PuslishZhaoGongFirstActivity current; its
        // publishParams are read once a place is picked.
        PuslishZhaoGongFirstActivity first = (PuslishZhaoGongFirstActivity) phone.current();
        phone.type("et_input", "朝阳");
        phone.tap("bt_search");
        phone.tap("朝阳公园");
        // The field joins the place name and its address, while the district goes into the params'
        // locationBean.
        assertEquals("朝阳公园朝阳区朝阳公园南路1号", ((EditText) phone.find("et_address")).getText().toString());
        assertEquals("朝阳区", first.publishParams.locationBean.getDistrict());
        phone.type("et_price", "300");
        phone.tap("bt_next");
        assertTrue(phone.current() instanceof PublishZhaoGongSecondActivity);
        phone.tap("et_experience");
        phone.tap("确定");
        phone.tap("et_date");
        phone.tap("确定");
        phone.type("et_duration", "10");
        phone.type("et_note", "国贸工地急招木工");
        // rb_yes chooses the lodging option that the post stores as 包吃包住.
        phone.tap("rb_yes");
        phone.tap("bt_submit");
    }

    @Test
    public void theMenuOpensEachScreen() {
        login(phone, "13800000001");
        phone.tap("OnlyIconItemView");
        phone.tap("rl_zhaoggong");
        assertTrue(phone.current() instanceof PuslishZhaoGongFirstActivity);
        phone.back();
        phone.tap("OnlyIconItemView");
        phone.tap("rl_zhaoghuo");
        assertTrue(phone.current() instanceof PublishZhaoHuoActivity);
        phone.back();
        phone.tap("OnlyIconItemView");
        // Tapping the menu's container outside its two rows closes it without opening a screen.
        phone.tap("container");
        assertNull(phone.find("rl_zhaoggong"));
        assertTrue(phone.current() instanceof MainActivity);
    }

    /** A VIP with counts spends one; the post is published, offered a top placement (unpaid) and listed. */
    @Test
    public void aHirePostPublishedWithACountIsListed() {
        login(phone, "13800000002");
        fillHire();
        // With counts left, the confirm dialog warns that one will be spent, and 确定发布 posts.
        assertEquals("将会扣除一次发布机会", ((TextView) phone.find("tv_content")).getText().toString());
        phone.tap("确定发布");

        JsonObject post = last("recruits");
        // Status 2 is a published post; the unpaid post in the next test stays at 1.
        assertEquals(2, post.get("status").getAsInt());
        assertEquals(2, post.get("user_id").getAsInt());
        assertEquals(101, post.get("skill_id").getAsInt());
        // 110105 is the searched place's adcode, stored as area_code; the stored address drops the
        // place name that the field showed.
        assertEquals(110105, post.get("area_code").getAsInt());
        assertEquals("朝阳区朝阳公园南路1号", post.get("address").getAsString());
        assertEquals(300, post.get("wage_day").getAsDouble(), 0);
        assertEquals("包吃包住", post.get("is_put_up").getAsString());
        assertEquals(LocalDate.now().toString(), post.get("start_time").getAsString()); // the picker opens on today
        // users[1] is this VIP, and 4 left after one spend means the seed holds 5, matching 剩余：5人次
        // in PersonCentreTest.
        assertEquals(4, AppDriver.server.state().getAsJsonArray("users").get(1).getAsJsonObject().get("vip_free_count").getAsInt());

        assertNotNull(phone.find("恭喜您！招工信息已成功发布"));
        phone.tap("bt_cofirm");
        // After the success dialog, 全国置顶 is offered; bt_confirm creates a type-7 order for this
        // post's id with status 0, unpaid.
        assertNotNull(phone.find("全国置顶"));
        phone.tap("bt_confirm");
        JsonArray orders = AppDriver.server.state().getAsJsonArray("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(7, order.get("type").getAsInt());
        assertEquals(post.get("id").getAsInt(), order.get("cost_id").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        // The main looper idles two seconds so the delayed work of the payment screen runs before
        // ib_close closes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        phone.tap("ib_close");

        assertTrue(phone.current() instanceof MainActivity);
        // Closing payment leaves only MainActivity on the stack.
        assertEquals(1, phone.stack.size());
        ((SmartRefreshLayout) phone.find("refresh_layout")).autoRefresh();
        // autoRefresh loads the list asynchronously, so waitUntil polls until the new remark shows
        // up in the adapter data.
        assertTrue(phone.waitUntil(() -> listed(phone, "国贸工地急招木工")));
    }

    /** Without a count the unverified user gets the priced PayDialog; unpaid, the post stays unpublished and is not posted twice. */
    @Test
    public void withoutCountsThePostStaysUnpublishedAndIsPostedOnce() {
        login(phone, "13800000001");
        // The count is taken before filling, so the test can prove that two 发布 taps created only
        // one post.
        int before = AppDriver.server.state().getAsJsonArray("recruits").size();
        fillHire();
        assertNotNull(phone.find("发布招工信息"));
        assertNotNull(phone.find("立即认证"));
        // The price reads 3.00 once the currency sign is stripped; bt_confirm then makes an unpaid
        // type-1 order.
        assertEquals("3.00", ((TextView) phone.find("tv_price")).getText().toString().replace("￥", ""));
        phone.tap("bt_confirm");
        JsonArray orders = AppDriver.server.state().getAsJsonArray("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(1, order.get("type").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        phone.tap("ib_close");
        // Unpaid, the post is saved with status 1 and step 2 stays open.
        assertEquals(1, last("recruits").get("status").getAsInt());
        assertTrue(phone.current() instanceof PublishZhaoGongSecondActivity);

        // the cached result: a second 发布 goes straight to payment for the same post
        phone.tap("bt_submit");
        assertNotNull(phone.find("发布招工信息"));
        // before + 1: the first 发布 created the post, and the second reused it.
        assertEquals(before + 1, AppDriver.server.state().getAsJsonArray("recruits").size());
    }

    /** Empty required fields stop 下一步 and 发布 with each field's message. */
    @Test
    public void emptyRequiredFieldsStopBothSteps() {
        login(phone, "13800000002");
        phone.tap("OnlyIconItemView");
        phone.tap("rl_zhaoggong");
        // The wage starts at 0 with 面议 checked; emptying it makes the wage count as missing.
        phone.type("et_price", ""); // an emptied wage unchecks 面议
        phone.tap("bt_next");
        assertEquals("请选择工种", error(phone, "et_skill"));
        assertEquals("请输入招工人数", error(phone, "et_worker_num"));
        assertEquals("请选择工作地址", error(phone, "et_address"));
        assertEquals("请输入日工资", error(phone, "et_price"));
        // A failed check leaves step 1 open.
        assertTrue(phone.current() instanceof PuslishZhaoGongFirstActivity);

        int before = AppDriver.server.state().getAsJsonArray("recruits").size();
        openSecondStep();
        phone.tap("et_experience");
        phone.tap("确定");
        phone.tap("bt_submit");
        // et_experience was filled with its picker's default, so it carries no error.
        assertNull(error(phone, "et_experience"));
        assertEquals("请选择开工时间", error(phone, "et_date"));
        assertEquals("请输入工期天数", error(phone, "et_duration"));
        assertEquals("请输入备注", error(phone, "et_note"));
        // No confirm dialog appears, and no post is created.
        assertNull(phone.find("将会扣除一次发布机会"));
        assertEquals(before, AppDriver.server.state().getAsJsonArray("recruits").size());
    }

    /** Checking 面议 writes 0; a 0 wage checks it, any other wage or an empty one unchecks it. */
    @Test
    public void theWageAndNegotiableBoxFollowEachOther() {
        login(phone, "13800000002");
        phone.tap("OnlyIconItemView");
        phone.tap("rl_zhaoggong");
        CheckBox box = (CheckBox) phone.find("cb_negotiable");
        EditText price = (EditText) phone.find("et_price");
        assertTrue(box.isChecked());
        // Step 1 opens with 面议 checked and the wage at 0.
        assertEquals("0", price.getText().toString());
        phone.type("et_price", "250");
        assertFalse(box.isChecked());
        // 00 counts as zero and checks the box; the empty field unchecks it.
        phone.type("et_price", "00");
        assertTrue(box.isChecked());
        phone.type("et_price", "");
        assertFalse(box.isChecked());
        phone.tap("cb_negotiable");
        assertEquals("0", price.getText().toString());
        // Unchecking the box leaves the 0 in the field rather than clearing it.
        phone.tap("cb_negotiable");
        assertFalse(box.isChecked());
        assertEquals("0", price.getText().toString());
    }

    /** The permission code decides the dialog of 发布: auth, under review, open or upgrade VIP; none posts. */
    @Test
    public void thePermissionCodeChoosesTheDialog() {
        login(phone, "13800000003");
        // users[2] is the record of 13800000003; editing it between taps changes the permission
        // code behind each 发布.
        JsonObject user = AppDriver.server.state().getAsJsonArray("users").get(2).getAsJsonObject();
        int before = AppDriver.server.state().getAsJsonArray("recruits").size();
        openSecondStep();
        fillSecondStep();

        // With the seeded values the first tap asks for verification.
        phone.tap("bt_submit");
        assertNotNull(phone.find("立即认证"));
        phone.tap("下次再说");
        // is_auth 2 gives the under-review notice, closed with 我知道了.
        user.addProperty("is_auth", 2);
        phone.tap("bt_submit");
        assertNotNull(phone.find("我知道了"));
        phone.tap("我知道了");
        // With no auth needed and no paid publishes left, a non-VIP is told to open VIP.
        user.addProperty("is_need_auth", "0");
        user.addProperty("is_auth", 0);
        user.addProperty("nauth_paymoney_count", 0);
        phone.tap("bt_submit");
        assertNotNull(phone.find("抱歉！您已超过总支付发布次数，开通VIP会员可继续发布"));
        phone.tap("下次再说");
        // A normal VIP (is_vip 1) is told to upgrade to senior instead.
        user.addProperty("is_vip", 1);
        phone.tap("bt_submit");
        assertNotNull(phone.find("抱歉！您已超过总支付发布次数，升级高级会员可继续发布"));
        phone.tap("下次再说");
        // None of the four dialogs created a post.
        assertEquals(before, AppDriver.server.state().getAsJsonArray("recruits").size());
    }

    /** Step 2 opened as step 1 opens it, with the values step 1 collects. */
    private void openSecondStep() {
        // The params copy what step 1 would collect: parent category 1, skill 101, area 110105 and
        // two workers, passed under the key publishParams.
        PublishParams params = new PublishParams();
        params.pSkillBean = new Gson().fromJson("{\"id\":1,\"title\":\"建筑工程\"}", CategoryBean.class);
        params.skillBean = new Gson().fromJson("{\"id\":101,\"title\":\"木工\"}", CategoryBean.class);
        params.locationBean = new LocationBean();
        params.locationBean.setAdCode("110105");
        params.workNum = 2;
        // greenChannel skips ARouter's interceptors, and settle lets the activity start before the
        // test taps on it.
        ARouter.getInstance().build("/person/activity/second").greenChannel().withSerializable("publishParams", params).navigation();
        phone.settle();
    }

    private void fillSecondStep() {
        phone.tap("et_experience");
        phone.tap("确定");
        phone.tap("et_date");
        phone.tap("确定");
        phone.type("et_duration", "3");
        phone.type("et_note", "备注");
    }
}
