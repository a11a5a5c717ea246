/*
 * Tests the two intention pages opened from the user's own posts in 我的订单. A hire post's row opens
 * its applicants, and a looking post's row opens the employers who viewed it. Each test signs in
 * through the inherited helpers and clicks the first row of the tab whose state is 2. It then
 * waits for the target activity and reads its TextViews by id.
 */
package com.evvania.job.moudle.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evvania.job.moudle.order.fragment.OrderMyHireListFragment;
import com.evvania.job.moudle.order.fragment.OrderMyLookingListFragment;

import org.junit.Test;

public class IntentionTest extends OrderPagesTest {

    /**
     * Reads the text of a view found by its id name; the view must be a TextView or the cast
     * fails.
     */
    private String shown(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /** A hire post's row lists its applicants; a tap offers to dial one. */
    @Test
    public void applicantsOfMyHirePostAndDialingOne() {
        openOrdersAs("13800000002");
        row(OrderMyHireListFragment.class, 2, 0).performClick();
        assertTrue(phone.waitUntil(() -> phone.current() instanceof IntentionLookingUserActivity));
        phone.settle();
        assertEquals("意向求职者", shown("tv_nav_title"));
        assertEquals("建筑工程-泥瓦工", shown("tv_type"));
        assertEquals("1人", shown("tv_count"));
        assertEquals("陈建军", shown("tv_title"));
        assertEquals("暂无介绍", shown("tv_des"));

        phone.tap("陈建军");
        // Tapping an applicant opens a dialog whose tv_content holds that applicant's number, and
        // bt_cofirm asks to dial it.
        assertEquals("13800000019", shown("tv_content"));
        phone.find("bt_cofirm").performClick();
        // Robolectric records started activities instead of running them, so the dial Intent is
        // taken from the shadow application's queue.
        Intent dial = shadowOf(phone.app).getNextStartedActivity();
        phone.settle(); // lets ButterKnife's click debounce end, as it would before the next test
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000019", dial.getDataString());
    }

    /** A looking post's row lists the employers who viewed it. */
    @Test
    public void employersWhoViewedMyLookingPost() {
        openOrdersAs("13800000001");
        phone.tap("我的找活");
        row(OrderMyLookingListFragment.class, 2, 0).performClick();
        assertTrue(phone.waitUntil(() -> phone.current() instanceof IntentionHireUserActivity));
        phone.settle();
        assertEquals("意向雇主", shown("tv_nav_title"));
        assertEquals("李明", shown("tv_title"));
        assertEquals("建筑公司项目经理", shown("tv_des"));
        // The employer's number must appear somewhere on the page as shown text.
        assertNotNull(phone.find("13800000002"));
    }
}
