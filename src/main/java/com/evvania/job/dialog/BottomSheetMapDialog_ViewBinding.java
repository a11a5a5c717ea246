/*
 * Wires the map dialog's views to its fields and sends taps on the current-location and search
 * buttons to the dialog's single onClick handler. The constructor looks up each view by id in the
 * given root and fails at once if one is missing or has the wrong type. It also keeps the two
 * button views so that unbind can detach their listeners. unbind may run only once: it clears the
 * target, the three view fields and both listeners.
 */
package com.evvania.job.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.evvania.job.R;

public class BottomSheetMapDialog_ViewBinding implements Unbinder {
  private BottomSheetMapDialog target;

  private View curLocationView;

  private View searchBtnView;

  public BottomSheetMapDialog_ViewBinding(final BottomSheetMapDialog target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mMapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'recyclerView'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'searchEt'", EditText.class);
    // This button has no field on the dialog. It is kept in curLocationView only so that unbind
    // can still reach it and remove its listener after the target is cleared.
    view = Utils.findRequiredView(source, R.id.bt_cur_locat, "method 'onClick'");
    curLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'onClick'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BottomSheetMapDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.recyclerView = null;
    target.searchEt = null;

    curLocationView.setOnClickListener(null);
    curLocationView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
