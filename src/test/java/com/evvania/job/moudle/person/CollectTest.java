/*
 * Lists the signed-in user's collections in MyCollectActivity by kind and removes one with 取消收藏.
 * Tests seed the collections array of the server state before opening the page. They then compare
 * the RecyclerView's item count and the shown fields against it.
 */
package com.evvania.job.moudle.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.evvania.job.AppDriver;
import com.evvania.job.moudle.person.activity.MyCollectActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** My collections: the user's collected posts by tab, and 取消收藏. */
public class CollectTest extends PersonTest {

    /**
     * Builds a collection record; type 1 records list on the first tab as hire posts and type 2
     * under 找活信息, both found by recruit_id.
     */
    private static JsonObject collection(int userId, int type, int postId) {
        JsonObject c = new JsonObject();
        c.addProperty("user_id", userId);
        c.addProperty("type", type);
        c.addProperty("recruit_id", postId);
        c.addProperty("createtime", 1718700000);
        return c;
    }

    private int rows() {
        return ((RecyclerView) phone.find("rv_list")).getAdapter().getItemCount();
    }

    @Test
    public void collectionsAreListedByTabAndOneIsRemoved() {
        // Replaces the server's collections with an array kept here so removals can be read back;
        // user 2's entry must not show for user 1.
        JsonArray collections = new JsonArray();
        collections.add(collection(1, 1, 2));
        collections.add(collection(1, 1, 4));
        collections.add(collection(1, 2, 3));
        collections.add(collection(2, 1, 1));
        AppDriver.server.state().add("collections", collections);

        openPersonCentre("13800000001");
        phone.tap("我的收藏");
        assertTrue(phone.current() instanceof MyCollectActivity);
        assertEquals(2, rows());
        assertEquals("装修装饰-水电工", text("tv_title"));
        assertEquals("380/天", text("tv_price"));
        assertEquals("2人", text("tv_num"));
        assertEquals("海淀区中关村大街27号", text("tv_detail_address"));

        // Cancelling the first row removes post 2's record, leaving post 4 first, whose price is
        // 面议.
        phone.tap("bt_cancel");
        assertEquals(1, rows());
        assertEquals("面议", text("tv_price"));
        assertEquals(3, collections.size());
        assertEquals(4, collections.get(0).getAsJsonObject().get("recruit_id").getAsInt());

        phone.tap("找活信息");
        assertTrue(phone.waitUntil(() -> phone.find("tv_nick_name") != null));
        assertEquals("吴小兵", text("tv_nick_name"));
        assertEquals("正在找活", text("tv_looking_state"));
        // The looking post's phone is shown masked.
        assertEquals("133****0013", text("tv_tel"));
    }

    /** Recreated, as on rotation, the first tab still lists the collected hire posts. */
    @Test
    public void theTabsKeepTheirKindWhenRecreated() {
        // Appends to the existing collections array, which the server state must already hold.
        AppDriver.server.state().getAsJsonArray("collections").add(collection(1, 1, 2));
        openPersonCentre("13800000001");
        phone.tap("我的收藏");
        // Recreates the top activity of the stack, as a configuration change would.
        phone.stack.get(phone.stack.size() - 1).recreate();
        phone.settle();
        assertEquals(1, rows());
        assertEquals("装修装饰-水电工", text("tv_title"));
    }
}
