/*
 * A ButterKnife binding that looks up rv_list_view in the given root view and assigns it to the
 * fragment's recyclerView field.
 */
package com.evvania.job.moudle.hire.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.job.R;

/**
 * Binds the list view of CityListFragment and clears it on unbind.
 */
public class CityListFragment_ViewBinding implements Unbinder {
  private CityListFragment target;

  public CityListFragment_ViewBinding(CityListFragment target, View source) {
    this.target = target;

    // Fails with an exception when the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CityListFragment target = this.target;
    // A second unbind throws, because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
