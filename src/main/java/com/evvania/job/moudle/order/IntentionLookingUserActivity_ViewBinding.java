/*
 * Finds the six views of IntentionLookingUserActivity by id and assigns them to its fields, and
 * sets them back to null on unbind. With only a target, the constructor searches the window's
 * decor view. A second unbind throws, and the base bindings are released after this class's
 * fields.
 */
package com.evvania.job.moudle.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;
import com.evvania.job.widget.statelayout.StatefulLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IntentionLookingUserActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntentionLookingUserActivity target;

  @UiThread
  public IntentionLookingUserActivity_ViewBinding(IntentionLookingUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentionLookingUserActivity_ViewBinding(IntentionLookingUserActivity target,
      View source) {
    // The base class binds its own fields first, before this class assigns the fields below.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of the wrong type,
    // naming the field in the message.
    target.stateful = Utils.findRequiredViewAsType(source, R.id.stateful, "field 'stateful'", StatefulLayout.class);
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.skillTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'skillTypeTv'", TextView.class);
    target.viewCountTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'viewCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    IntentionLookingUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail at the null check above.
    this.target = null;

    target.stateful = null;
    target.navTitleTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.skillTypeTv = null;
    target.viewCountTv = null;

    super.unbind();
  }
}
