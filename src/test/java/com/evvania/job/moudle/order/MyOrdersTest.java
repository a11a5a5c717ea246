/*
 * Checks MyOrderActivity's lists end to end against the server state kept by AppDriver. Tests sign
 * in, reach a list through the pagers, and read the adapter data and the shown row text with the
 * inherited helpers. They then click row buttons and assert both the screen and the records the
 * server now holds. Several tests change that state directly before the page loads, and that
 * change decides what the lists show.
 */
package com.evvania.job.moudle.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvania.job.AppDriver;
import com.evvania.job.R;
import com.evvania.job.moudle.order.fragment.OrderMyCheckListFragment;
import com.evvania.job.moudle.order.fragment.OrderMyHireFragment;
import com.evvania.job.moudle.order.fragment.OrderMyHireListFragment;
import com.evvania.job.moudle.order.fragment.OrderMyLookingFragment;
import com.evvania.job.moudle.order.fragment.OrderMyLookingListFragment;
import com.evvania.job.moudle.order.fragment.OrderMyReceiveListFragment;
import com.evvania.job.moudle.person.activity.MyOrderActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

public class MyOrdersTest extends OrderPagesTest {

    /**
     * Index of the outer pager of the current activity; the tests expect 2 for the looking
     * shortcut, 3 for the received one and 0 by default.
     */
    private int outerPage() {
        return ((ViewPager) phone.current().findViewById(R.id.vp_viewpager)).getCurrentItem();
    }

    /** 个人中心's shortcuts open 我的订单 on their own page. */
    @Test
    public void aShortcutOpensItsPage() {
        openOrdersAs("13800000001");
        phone.tap("个人中心");
        phone.tap("tv_my_zhaoh");
        assertTrue(phone.current() instanceof MyOrderActivity);
        assertEquals("我的订单", ((TextView) phone.find("tv_nav_title")).getText().toString());
        assertEquals(2, outerPage());
        assertEquals(Arrays.asList(91), ids(data(OrderMyLookingListFragment.class, 2)));

        // Back returns to the personal centre, so the second shortcut opens a fresh
        // MyOrderActivity on its own page.
        phone.back();
        phone.tap("tv_my_jiedan");
        assertEquals(3, outerPage());
        assertEquals(Arrays.asList(3), ids(data(OrderMyReceiveListFragment.class, 0)));
    }

    /** 我的招工: the user's hire posts by state; 结束招工 ends one, which then shows under 已完成. */
    @Test
    public void myHirePostsByStateAndEndingOne() {
        openOrdersAs("13800000002");
        // The hire pager opens on its state 2 tab, so this list needs no swipe.
        assertEquals(Arrays.asList(91), ids(data(OrderMyHireListFragment.class, 2)));
        View open = row(OrderMyHireListFragment.class, 2, 0);
        String shown = text(open);
        // Each label must be a whole '|'-separated item of the row text, and the first item has no
        // leading '|', hence the startsWith case; for example "4人" passes as "...|4人|..." but not
        // inside "14人".
        for (String s : new String[]{"建筑工程-泥瓦工", "380/天", "4人", "30天", "1人", "朝阳区望京街道阜通东大街", "置顶", "结束招工"}) {
            assertTrue(s + " in " + shown, shown.contains("|" + s + "|") || shown.startsWith(s + "|"));
        }
        // The top button opens a price dialog, and confirming it adds an order to the server
        // state; the newest order is the last entry.
        tapIn(open, R.id.bt_top);
        assertNotNull(phone.find("置顶发布可优先展示"));
        phone.tap("bt_confirm");
        JsonArray orders = AppDriver.server.state().getAsJsonArray("orders");
        assertEquals(7, orders.get(orders.size() - 1).getAsJsonObject().get("type").getAsInt()); // a hire post's top price
        phone.tap("ib_close");

        tapIn(open, R.id.bt_operation);
        assertNotNull(phone.find("您确定要结束此条招工信息吗？"));
        phone.tap("确定");
        // The row is redrawn after the end request, and waiting for its 查看详情 label avoids reading
        // the old row.
        assertTrue(phone.waitUntil(() -> text(row(OrderMyHireListFragment.class, 2, 0)).contains("|查看详情|")));
        assertEquals(3, record("recruits", 91).get("status").getAsInt());

        // Pager index 2 holds the state 3 list, which now includes 91 ahead of 93 and 94 in that
        // order.
        swipe(OrderMyHireFragment.class, 2);
        assertEquals(Arrays.asList(91, 93, 94), ids(data(OrderMyHireListFragment.class, 3)));
    }

    /** 立即发布 on an unpublished post: a VIP with counts confirms and the post is published. */
    @Test
    public void publishingAnUnpublishedPostSpendsACount() {
        openOrdersAs("13800000002");
        swipe(OrderMyHireFragment.class, 1);
        View row = row(OrderMyHireListFragment.class, 1, 0);
        assertTrue(text(row).contains("装修装饰-水电工|面议|"));
        tapIn(row, R.id.bt_operation);
        assertNotNull(phone.find("将会扣除一次发布机会"));
        phone.tap("确定发布");

        assertTrue(phone.waitUntil(() -> "发布成功".equals(phone.newToast())));
        // The page is read directly, not through data(), because data() waits for rows and would
        // run out its timeout on a list expected to be empty.
        RecyclerView list = page(OrderMyHireListFragment.class, 1).getView().findViewById(R.id.rv_order_list);
        assertTrue(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        assertEquals(2, record("recruits", 92).get("status").getAsInt());
        assertEquals(4, record("users", 2).get("vip_free_count").getAsInt());
    }

    /** 我的找活: the user's looking posts; 结束找活 ends one; without a count 立即发布 stays unpaid. */
    @Test
    public void myLookingPostsEndAndPublishUnpaid() {
        openOrdersAs("13800000001");
        phone.tap("我的找活");
        View open = row(OrderMyLookingListFragment.class, 2, 0);
        // The whole visible text of the first row, buttons included, in layout order; the message
        // shows the actual text on failure.
        assertTrue(text(open), text(open).startsWith("木工-北京市|正在找活|木工十年，门窗吊顶都能做，求北京附近的活。|工种：|建筑工程-木工|经验：|6年|"
                + "地址：|北京市北京市|联系人：|张师傅|电话：|13800000001|置顶|结束找活|"));
        tapIn(open, R.id.bt_operation);
        assertNotNull(phone.find("您确定要结束此条找活信息吗？"));
        phone.tap("确定");
        assertTrue(phone.waitUntil(() -> record("works", 91).get("status").getAsInt() == 3));

        swipe(OrderMyLookingFragment.class, 1);
        tapIn(row(OrderMyLookingListFragment.class, 1, 0), R.id.bt_operation);
        // Without a free count, the publish button opens a payment dialog priced at 3.00 instead
        // of a confirmation.
        assertNotNull(phone.find("发布找活信息"));
        assertNotNull(phone.find("￥3.00"));
        phone.tap("支付发布");
        // The payment attempt creates an unpaid order, the only one in the state, for post 92 with
        // type 3; the post keeps status 1 and stays in the unpublished list.
        assertTrue(phone.waitUntil(() -> AppDriver.server.state().getAsJsonArray("orders").size() == 1));
        JsonObject order = AppDriver.server.state().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(92, order.get("cost_id").getAsInt());
        assertEquals(3, order.get("type").getAsInt());
        assertEquals(1, record("works", 92).get("status").getAsInt());
        assertEquals(Arrays.asList(92), ids(data(OrderMyLookingListFragment.class, 1)));
    }

    /** 我的查看: the looking posts whose contact the user unlocked, with the contact shown. */
    @Test
    public void viewedPostsListTheUnlockedLookingPosts() {
        // Adds a view of post 3 by user 2 before signing in, so the list loaded after login shows
        // it next to post 91.
        JsonObject view = new JsonObject();
        view.addProperty("user_id", 2);
        view.addProperty("type", 4);
        view.addProperty("info_id", 3);
        view.addProperty("createtime", 1718900000);
        AppDriver.server.state().getAsJsonArray("views").add(view);
        openOrdersAs("13800000002");
        phone.tap("我的查看");
        assertEquals(Arrays.asList(3, 91), ids(data(OrderMyCheckListFragment.class, 0)));
        assertTrue(text(row(OrderMyCheckListFragment.class, 0, 0)).contains("|吴小兵|电话：|13300000013|"));
    }

    /** 我的接单: the hire posts the user unlocked. */
    @Test
    public void appliedPostsListTheUnlockedHirePosts() {
        openOrdersAs("13800000002");
        phone.tap("我的接单");
        assertEquals(Arrays.asList(2), ids(data(OrderMyReceiveListFragment.class, 0)));
        assertTrue(text(row(OrderMyReceiveListFragment.class, 0, 0)).startsWith("装修装饰-水电工|"));
    }

    /** Row buttons per status and top flag; an out-of-range page index keeps the first page. */
    @Test
    public void rowButtonsFollowTheStatusAndBadIndexesAreIgnored() {
        openOrdersAs("13800000002");
        // Marks hire post 91 as topped in the server state after login but before the order page
        // loads it.
        for (JsonElement e : AppDriver.server.state().getAsJsonArray("recruits")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 91) e.getAsJsonObject().addProperty("is_top", 1);
        }
        // Opens MyOrderActivity through its ARouter path with index 4, and the pager stays on page
        // 0.
        ARouter.getInstance().build("/person/activity/order").withInt("defaultSelectIndex", 4).navigation();
        phone.settle();
        assertTrue(phone.current() instanceof MyOrderActivity);
        assertEquals(0, outerPage());
        View top = row(OrderMyHireListFragment.class, 2, 0).findViewById(R.id.bt_top);
        assertEquals("已置顶", ((TextView) top).getText().toString());
        assertFalse(top.isEnabled());
        // The ViewPager has already created the neighbouring state 1 page, so its row can be read
        // without a swipe; that row shows no top button.
        assertEquals(View.GONE, row(OrderMyHireListFragment.class, 1, 0).findViewById(R.id.bt_top).getVisibility());
        swipe(OrderMyHireFragment.class, 2);
        assertTrue(text(row(OrderMyHireListFragment.class, 3, 0)).endsWith("|查看详情|"));
        assertTrue(text(row(OrderMyHireListFragment.class, 3, 1)).endsWith("|已过期|"));
    }
}
