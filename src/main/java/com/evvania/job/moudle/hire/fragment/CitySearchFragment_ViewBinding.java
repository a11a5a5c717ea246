/*
 * Binds CitySearchFragment's list and no-result label to views looked up by id in the given root,
 * and clears those fields again on unbind. Each lookup throws if the view is missing or has
 * another type.
 */
package com.evvania.job.moudle.hire.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.job.R;

public class CitySearchFragment_ViewBinding implements Unbinder {
  private CitySearchFragment target;

  public CitySearchFragment_ViewBinding(CitySearchFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'recyclerView'", RecyclerView.class);
    target.noResultTv = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'noResultTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CitySearchFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noResultTv = null;
  }
}
