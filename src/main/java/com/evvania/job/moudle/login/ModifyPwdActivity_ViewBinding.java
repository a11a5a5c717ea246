/*
 * Wires ModifyPwdActivity to its layout with ButterKnife: the constructor looks up each required
 * view under a root, stores the typed ones into the activity's fields and attaches listeners that
 * forward phone text edits to onTextChanged and clicks to onClick. Views that carry a listener are
 * also kept in this binding's own fields, so unbind can later detach exactly those listeners,
 * clear the activity's fields and then let the base binding finish. unbind may run only once after
 * construction.
 */
package com.evvania.job.moudle.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;
import com.evvania.job.widget.ClearEditText;
import com.evvania.job.widget.CountDownButton;

public class ModifyPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private ModifyPwdActivity target;

  /**
   * The phone view and its watcher are held together because removeTextChangedListener needs the
   * very same watcher instance that was added.
   */
  private View phoneEtView;
  private TextWatcher phoneEtTextWatcher;
  private View pwdEyeIbView;
  private View surePwdEyeIbView;
  private View sendCodeBtnView;
  private View modifyBtnView;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the message names the field and
    // method involved.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'phoneEt' and method 'onTextChanged'");
    target.phoneEt = Utils.castView(view, R.id.et_phone, "field 'phoneEt'", ClearEditText.class);
    phoneEtView = view;
    // Only onTextChanged forwards, passing just the new text; the start and count arguments are
    // dropped.
    phoneEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneEtTextWatcher);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'pwdEt'", EditText.class);
    target.surePwdEt = Utils.findRequiredViewAsType(source, R.id.et_sure_pwd, "field 'surePwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_pwd_eye, "field 'pwdEyeIb' and method 'onClick'");
    target.pwdEyeIb = Utils.castView(view, R.id.ib_pwd_eye, "field 'pwdEyeIb'", ImageButton.class);
    pwdEyeIbView = view;
    // All four click listeners call the same onClick with the clicked view, after the debouncing
    // listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_sure_pwd_eye, "field 'surePwdEyeIb' and method 'onClick'");
    target.surePwdEyeIb = Utils.castView(view, R.id.ib_sure_pwd_eye, "field 'surePwdEyeIb'", ImageButton.class);
    surePwdEyeIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'sendCodeBtn' and method 'onClick'");
    target.sendCodeBtn = Utils.castView(view, R.id.bt_send_code, "field 'sendCodeBtn'", CountDownButton.class);
    sendCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The modify button gets no activity field, only a listener, so just its view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.bt_modify, "method 'onClick'");
    modifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second unbind fails fast instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.codeEt = null;
    target.pwdEt = null;
    target.surePwdEt = null;
    target.pwdEyeIb = null;
    target.surePwdEyeIb = null;
    target.sendCodeBtn = null;

    ((TextView) phoneEtView).removeTextChangedListener(phoneEtTextWatcher);
    phoneEtTextWatcher = null;
    phoneEtView = null;
    pwdEyeIbView.setOnClickListener(null);
    pwdEyeIbView = null;
    surePwdEyeIbView.setOnClickListener(null);
    surePwdEyeIbView = null;
    sendCodeBtnView.setOnClickListener(null);
    sendCodeBtnView = null;
    modifyBtnView.setOnClickListener(null);
    modifyBtnView = null;

    // Base cleanup runs last, after this class's own listeners are gone.
    super.unbind();
  }
}
