/*
 * Binds RegisterActivity's views with ButterKnife: each required view is looked up under a root
 * and cast into the activity's field, and listeners forward phone text changes to onTextChanged,
 * checkbox changes to checkChange and five clickable views to the shared onClick. Each view that
 * gets a listener is also held here so unbind can detach that listener, clear the activity's
 * fields and then call the base unbind. unbind may run only once after construction.
 */
package com.evvania.job.moudle.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;
import com.evvania.job.widget.ClearEditText;
import com.evvania.job.widget.CountDownButton;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private RegisterActivity target;

  private View phoneEtView;
  private TextWatcher phoneEtTextWatcher;
  private View pwdEyeIbView;
  private View sendCodeBtnView;
  private View privatyBoxView;
  /**
   * The xieyi, yinsi and register views are kept only for unbind; the activity has no fields for
   * them.
   */
  private View xieyiView;
  private View yinsiView;
  private View registerBtnView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window decor view, so the layout must already be set as the content view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with the quoted field and
    // method names in the message.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'phoneEt' and method 'onTextChanged'");
    target.phoneEt = Utils.castView(view, R.id.et_phone, "field 'phoneEt'", ClearEditText.class);
    phoneEtView = view;
    phoneEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Forwards only the current text to onTextChanged, which re-evaluates the send-code
        // button.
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
    target.inviteCodeEt = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'inviteCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_pwd_eye, "field 'pwdEyeIb' and method 'onClick'");
    target.pwdEyeIb = Utils.castView(view, R.id.ib_pwd_eye, "field 'pwdEyeIb'", ImageButton.class);
    pwdEyeIbView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops quick repeats before
    // doClick.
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
    view = Utils.findRequiredView(source, R.id.cb_privaty, "field 'privatyBox' and method 'checkChange'");
    target.privatyBox = Utils.castView(view, R.id.cb_privaty, "field 'privatyBox'", CheckBox.class);
    privatyBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkChange(p0, p1);
      }
    });
    // The terms links and the register button bind only a click handler; onClick routes them by
    // view id.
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
    view = Utils.findRequiredView(source, R.id.bt_register, "method 'onClick'");
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Throws on a second call rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled first; listeners are detached afterwards through this
    // binding's own references.
    target.phoneEt = null;
    target.codeEt = null;
    target.pwdEt = null;
    target.inviteCodeEt = null;
    target.pwdEyeIb = null;
    target.sendCodeBtn = null;
    target.privatyBox = null;

    ((TextView) phoneEtView).removeTextChangedListener(phoneEtTextWatcher);
    // Removal needs the same watcher instance that was added, which is why it was stored.
    phoneEtTextWatcher = null;
    phoneEtView = null;
    pwdEyeIbView.setOnClickListener(null);
    pwdEyeIbView = null;
    sendCodeBtnView.setOnClickListener(null);
    sendCodeBtnView = null;
    ((CompoundButton) privatyBoxView).setOnCheckedChangeListener(null);
    privatyBoxView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;

    // The base binding is released last.
    super.unbind();
  }
}
