/*
 * Connects ZFBBindActivity's annotated fields, its click handler and its text-change handler to
 * views in a root view. The constructor looks up and casts each required view and attaches a
 * TextWatcher to the account field that forwards changes to onTextChanged. The send-code, confirm
 * and unbind views get debounced listeners that all call onClick, which tells them apart by id.
 * unbind clears the fields, removes the watcher and listeners, and can run only once.
 */
package com.evvania.job.moudle.person.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;
import com.evvania.job.widget.CountDownButton;

public class ZFBBindActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared at the start of unbind; null means the binding has already been released.
   */
  private ZFBBindActivity target;

  /**
   * The account view and its watcher are both kept, because removing the watcher later needs the
   * same instance that was added.
   */
  private View accountEtView;
  private TextWatcher accountEtTextWatcher;
  private View sendCodeBtnView;
  private View confirmBtnView;
  /**
   * The unbind view has no field in the activity, so this reference is the only way to detach its
   * listener.
   */
  private View unbindBtnView;

  public ZFBBindActivity_ViewBinding(ZFBBindActivity target) {
    // Uses the decor view as the search root, so the layout must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ZFBBindActivity_ViewBinding(final ZFBBindActivity target, View source) {
    super(target, source);

    this.target = target;

    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    View view;
    // The description names the field and the method, so a missing id reports both users of the
    // view.
    view = Utils.findRequiredView(source, R.id.et_account, "field 'accountEt' and method 'onTextChanged'");
    target.accountEt = Utils.castView(view, R.id.et_account, "field 'accountEt'", EditText.class);
    accountEtView = view;
    // Only onTextChanged forwards anything, and it passes just the new text. The other two
    // callbacks are empty, so the activity sees each change once, through this watcher, which is
    // then added to the account field.
    accountEtTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(accountEtTextWatcher);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    // The send-code view is cast to CountDownButton, the project's own widget type, so the
    // activity can call setEnableCountDown on it.
    view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'sendCodeBtn' and method 'onClick'");
    target.sendCodeBtn = Utils.castView(view, R.id.bt_send_code, "field 'sendCodeBtn'", CountDownButton.class);
    sendCodeBtnView = view;
    // Debounced, so rapid taps do not send several verification-code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aliAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_ali_account, "field 'aliAccountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.bt_confirm, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    // The confirm button is debounced as well, so one tap posts only one bind request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bindFormLayout = Utils.findRequiredViewAsType(source, R.id.bind_form_layout, "field 'bindFormLayout'", LinearLayout.class);
    target.bindFinishLayout = Utils.findRequiredViewAsType(source, R.id.bind_finish_layout, "field 'bindFinishLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_unbind, "method 'onClick'");
    unbindBtnView = view;
    // The unbind view shares onClick with the other buttons; the activity routes it by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZFBBindActivity target = this.target;
    // A second unbind throws instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.nameEt = null;
    target.accountEt = null;
    target.codeEt = null;
    target.sendCodeBtn = null;
    target.aliAccountTv = null;
    target.confirmBtn = null;
    target.bindFormLayout = null;
    target.bindFinishLayout = null;

    ((TextView) accountEtView).removeTextChangedListener(accountEtTextWatcher);
    // The watcher was removed from the account field using this stored instance before the
    // reference is dropped, so the field no longer calls into the activity.
    accountEtTextWatcher = null;
    accountEtView = null;
    // Click listeners are detached before the references are cleared, so the views stop
    // referencing the activity.
    sendCodeBtnView.setOnClickListener(null);
    sendCodeBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    unbindBtnView.setOnClickListener(null);
    unbindBtnView = null;

    super.unbind();
  }
}
