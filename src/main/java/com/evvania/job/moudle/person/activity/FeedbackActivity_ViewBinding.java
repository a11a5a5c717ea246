/*
 * Finds FeedbackActivity's title, note field and image views by id and stores them in its fields,
 * and sends the submit button's clicks to onClickView. Each lookup throws if the id is absent or
 * the view has the wrong type. unbind clears the fields and the button's listener, and throws if
 * it is called a second time.
 */
package com.evvania.job.moudle.person.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  /**
   * Kept only so unbind can detach the submit button's listener, because the button has no field
   * in the activity.
   */
  private View btSubmitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The root is the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'noteEt'", FormEditText.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'imgView'", ImageView.class);
    // The submit button is looked up only to attach its debounced click listener, which ignores a
    // repeat tap before re-enabling.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClickView'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.noteEt = null;
    target.imgView = null;

    // Removing the listener drops its reference to target before the base class unbinds.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;

    super.unbind();
  }
}
