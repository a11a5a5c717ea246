package com.evvania.job.moudle.hire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvania.job.AppDriver;
import com.evvania.job.AppTest;
import com.evvania.job.R;
import com.evvania.job.moudle.hire.bean.HireListBean;
import com.evvania.job.moudle.hire.bean.LookingListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import apiserver.ApiServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Hire home and looking tab: skill filters, drawer, paging, sort. */
public class BrowseTest extends AppTest {

    /** The post ids of the first shown list (the hire page on the home tab). */
    static List<Integer> ids(AppDriver phone) {
        return ids(phone.find("rv_list"));
    }

    static List<Integer> ids(View list) {
        List<Integer> ids = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData()) {
            ids.add(row instanceof HireListBean ? ((HireListBean) row).getId() : ((LookingListBean) row).getId());
        }
        return ids;
    }

    private String footer() {
        SmartRefreshLayout refresh = (SmartRefreshLayout) phone.find("refresh_layout");
        return ((TextView) refresh.getRefreshFooter().getView().findViewById(R.id.srl_classics_title)).getText().toString();
    }

    /** A skill in the top row narrows the hire list to its posts; a second tap on it shows all again. */
    @Test
    public void aSkillNarrowsTheHireList() {
        phone.launch();
        assertEquals(Arrays.asList(1, 5, 91, 2, 3, 4, 7, 8, 9, 10), ids(phone));
        phone.tap("建筑工程");
        assertEquals(Arrays.asList(1, 91, 7, 12), ids(phone));
        phone.tap("建筑工程");
        assertEquals(10, ids(phone).size());
    }

    /** A full first page leaves paging open; the user's pull-up loads page 2, which is short and ends paging. */
    @Test
    public void theSecondPageLoads() {
        phone.launch();
        assertEquals(10, ids(phone).size());
        ((SmartRefreshLayout) phone.find("refresh_layout")).autoLoadMore();
        phone.settle();
        assertEquals(Arrays.asList(1, 5, 91, 2, 3, 4, 7, 8, 9, 10, 11, 12, 13, 14), ids(phone));
        assertEquals(phone.app.getString(R.string.srl_footer_nothing), footer());
    }

    /** 筛选 opens the drawer: parents left, the first parent's children right; a parent swaps the children, a child closes it and filters by both. */
    @Test
    public void theDrawerFiltersByParentAndChild() {
        phone.launch();
        phone.tap("tv_filter");
        assertNull(phone.find("tab"));
        RecyclerView parents = (RecyclerView) phone.find("rv_left_list");
        assertEquals(5, parents.getAdapter().getItemCount());
        assertNotNull(phone.find("架子工"));

        parents.findViewHolderForAdapterPosition(1).itemView.performClick();
        phone.settle();
        assertNull(phone.find("架子工"));
        assertEquals(phone.app.getColor(R.color.colorLine3), background(parents, 1));
        assertEquals(phone.app.getColor(R.color.colorWhite), background(parents, 0));

        phone.tap("吊顶工");
        assertNull(phone.find("rv_right"));
        assertNotNull(phone.find("tab"));
        assertEquals(Arrays.asList(13), ids(phone));
        // the drawer's parent is now the selected one in the top row: a tap on it clears the filter
        phone.tap("装修装饰");
        assertEquals(10, ids(phone).size());
    }

    private static int background(RecyclerView list, int position) {
        return ((ColorDrawable) list.findViewHolderForAdapterPosition(position).itemView.getBackground()).getColor();
    }

    /** The looking tab sorts by time, by distance from the picked city, or as the stand-in pins them when both are off. */
    @Test
    public void lookingSorts() {
        phone.launch();
        phone.tap("求职找活");
        assertEquals(Arrays.asList(1, 91, 6, 2, 3, 4, 7, 8, 9, 10), ids(phone));
        phone.tap("bt_sort_time");
        assertEquals(Arrays.asList(91, 6, 1, 2, 3, 4, 7, 8, 9, 10), ids(phone));
        phone.tap("bt_sort_time");
        assertEquals(Arrays.asList(1, 91, 6, 2, 3, 4, 7, 8, 9, 10), ids(phone));

        phone.tap("招工接单");
        phone.tap("tv_city");
        phone.tap("北京市");
        phone.tap("求职找活");
        phone.tap("bt_sort_time");
        phone.tap("bt_sort_distance");
        assertFalse(phone.find("bt_sort_time").isSelected());
        assertEquals(Arrays.asList(2, 12, 91, 10, 1), ids(phone));
    }

    /** A refresh starts again at page 1 and reopens paging; a page that failed is asked for again. */
    @Test
    public void pagingStartsOverOnRefreshAndRetriesAFailedPage() {
        phone.launch();
        SmartRefreshLayout refresh = (SmartRefreshLayout) phone.find("refresh_layout");
        refresh.autoLoadMore();
        phone.settle();
        refresh.autoLoadMore();
        phone.settle();
        assertEquals(14, ids(phone).size());

        refresh.autoRefresh();
        phone.settle();
        assertEquals(10, ids(phone).size());
        assertFalse(phone.app.getString(R.string.srl_footer_nothing).equals(footer()));

        int port = AppDriver.server.port();
        AppDriver.server.stop();
        refresh.autoLoadMore();
        // the app retries once, then the footer shows the failure for a moment
        assertTrue(phone.waitUntil(() -> refresh.getState() == RefreshState.LoadFinish));
        phone.frames(60); // the failure shows for a moment
        assertEquals(10, ids(phone).size());
        AppDriver.server = ApiServer.start(port);
        refresh.autoLoadMore();
        phone.settle();
        assertEquals(14, ids(phone).size());
    }
}
