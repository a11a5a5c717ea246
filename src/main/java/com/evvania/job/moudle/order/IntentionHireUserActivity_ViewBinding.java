/*
 * Looks up the six views of IntentionHireUserActivity by id and stores them in its fields, then
 * clears those fields on unbind. The one-argument constructor searches the window's decor view.
 * Unbind throws if called a second time, and it releases the base class bindings after its own.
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

public class IntentionHireUserActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntentionHireUserActivity target;

  @UiThread
  public IntentionHireUserActivity_ViewBinding(IntentionHireUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentionHireUserActivity_ViewBinding(IntentionHireUserActivity target, View source) {
    // The base binding runs first, so the base class fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.stateful = Utils.findRequiredViewAsType(source, R.id.stateful, "field 'stateful'", StatefulLayout.class);
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.skillTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'skillTypeTv'", TextView.class);
    target.viewCountTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'viewCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    IntentionHireUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above.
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
