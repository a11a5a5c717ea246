/*
 * Connects LoginActivity's annotated fields and handlers to the views in its layout. The
 * constructor looks up each view by id, casts it into the activity field, and installs listeners
 * that forward to onClick or checkChange. Each view with a listener is also kept in its own field
 * so that unbind can detach the listener later. unbind clears the activity's fields, removes every
 * listener and then calls the base unbind; it may run only once.
 */
package com.evvania.job.moudle.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;
import com.evvania.job.widget.ClearEditText;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; a second unbind sees null and throws.
   */
  private LoginActivity target;

  private View pwdEyeIbView;

  private View privatyBoxView;

  private View xieyiView;

  private View yinsiView;

  private View forgetPwdView;

  private View loginBtnView;

  private View rightIbView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or has the
    // wrong type. A layout change therefore shows up here rather than as a later null.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", ClearEditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'pwdEt'", EditText.class);
    // Found as a plain View first because it is both a field and a click source; the same
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ib_pwd_eye, "field 'pwdEyeIb' and method 'onClick'");
    target.pwdEyeIb = Utils.castView(view, R.id.ib_pwd_eye, "field 'pwdEyeIb'", ImageButton.class);
    pwdEyeIbView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_privaty, "field 'privatyBox' and method 'checkChange'");
    target.privatyBox = Utils.castView(view, R.id.cb_privaty, "field 'privatyBox'", CheckBox.class);
    privatyBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkChange(p0, p1);
      }
    });
    // These views are not fields of the activity, so only a listener is set; onClick tells them
    // apart by id alone.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onClick'");
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_right, "method 'onClick'");
    rightIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four bound fields are cleared; isAgreePrivaty and pwdVisible keep their values.
    target.phoneEt = null;
    target.pwdEt = null;
    target.pwdEyeIb = null;
    target.privatyBox = null;

    // Every listener set in the constructor is removed here, one per kept view. A new bound view
    // therefore needs matching lines in both places.
    pwdEyeIbView.setOnClickListener(null);
    pwdEyeIbView = null;
    ((CompoundButton) privatyBoxView).setOnCheckedChangeListener(null);
    privatyBoxView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    rightIbView.setOnClickListener(null);
    rightIbView = null;

    // Base cleanup runs last, after this class has released its own bindings.
    super.unbind();
  }
}
