/*
 * Binds ProtocolActivity's title, WebView and WebProgress bar through ButterKnife and clears them
 * in unbind. It wires no click handlers, so it keeps no views of its own. The target reference
 * alone tracks whether it is still bound.
 */
package com.evvania.job.moudle.person.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;

import me.jingbin.progress.WebProgress;

public class ProtocolActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProtocolActivity target;

  /**
   * Looks the views up from the window's decor view.
   */
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
    super(target, source);

    this.target = target;

    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_webview, "field 'mWebView'", WebView.class);
    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", WebProgress.class);
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.mWebView = null;
    target.mProgress = null;

    super.unbind();
  }
}
