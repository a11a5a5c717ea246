/*
 * Outer fragment of the order tab: when its view is lazily created, it inflates fragment_order,
 * binds and sets the title, and looks up the OrderGroupFragment with id fragment_order.
 */
package com.evvania.job.moudle.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.job.R;
import com.evvania.job.base.fragment.BaseImmersionFragment;

/**
 * 订单(公共外面的fragment)
 */
public class OrderFrament extends BaseImmersionFragment {

    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;

    OrderGroupFragment orderGroupFragment;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setContentView(R.layout.fragment_order);
        // The binding is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, contentView);

        navTitleTv.setText("我的订单");

        // The search uses the host activity's fragment manager, not this fragment's child manager;
        // the cast throws if a fragment of another type has this id.
        orderGroupFragment= (OrderGroupFragment) this.getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_order);
    }
}
