/*
 * Shows the order list screen. It sets a fixed title and tells the OrderGroupFragment declared in
 * the layout which tab to select first.
 */
package com.evvania.job.moudle.person.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.moudle.order.OrderGroupFragment;

@Route(path = "/person/activity/order", extras = 101)
public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;

    OrderGroupFragment orderGroupFragment;

    /**
     * Filled from the "defaultSelectIndex" extra by the ARouter injector, and 0 when nothing sets
     * it.
     */
    int defaultSelectIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        navTitleTv.setText("我的订单");
        // The fragment exists only after setContentView inflates the layout, so this lookup must
        // come after that call.
        orderGroupFragment = (OrderGroupFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_order);
        orderGroupFragment.setDefaultSelectIndex(defaultSelectIndex);
    }
}
