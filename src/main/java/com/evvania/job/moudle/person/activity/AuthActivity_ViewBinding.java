/*
 * Puts AuthActivity's layout views into its fields and wires click and checked-change listeners to
 * its onClick and onRadioCheck handlers, then undoes all of it in unbind. The two-argument
 * constructor does the work. Each Utils.findRequired… lookup throws at once if the id is missing
 * or the view has the wrong type, and the quoted text names the field or method in the error.
 * Views that carry a listener are also kept in private fields, so unbind can detach each listener
 * after the activity fields are nulled. unbind may run only once after construction.
 */
package com.evvania.job.moudle.person.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;

public class AuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. It is non-null from construction until unbind, which uses null as
   * its "already cleared" marker.
   */
  private AuthActivity target;

  /**
   * This and the five view fields below are held only so unbind can remove the listener placed on
   * each view. All six are null again after unbind.
   */
  private View skillTvView;

  private View cityTvView;

  private View experienceTvView;

  private View rbWorkerView;

  private View rbBossView;

  private View btSubmitView;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    // The root is the window's decor view, so ids are searched in the whole activity window. The
    // layout must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    // The base class binds its own fields first, on the same root.
    super(target, source);

    this.target = target;

    View view;
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.authFinishLayout = Utils.findRequiredViewAsType(source, R.id.auth_finish_layout, "field 'authFinishLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.cityLayout = Utils.findRequiredViewAsType(source, R.id.ll_city_layout, "field 'cityLayout'", LinearLayout.class);
    target.experienceLayout = Utils.findRequiredViewAsType(source, R.id.ll_experience_layout, "field 'experienceLayout'", LinearLayout.class);
    target.skillLayout = Utils.findRequiredViewAsType(source, R.id.ll_skill_layout, "field 'skillLayout'", LinearLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.ll_phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.ll_name_layout, "field 'nameLayout'", LinearLayout.class);
    target.idcardLayout = Utils.findRequiredViewAsType(source, R.id.ll_idcard_layout, "field 'idcardLayout'", LinearLayout.class);
    target.introLayout = Utils.findRequiredViewAsType(source, R.id.ll_intro_layout, "field 'introLayout'", LinearLayout.class);
    target.identityGroup = Utils.findRequiredViewAsType(source, R.id.rg_identity_group, "field 'identityGroup'", RadioGroup.class);
    // The view is looked up once and then cast, instead of using findRequiredViewAsType, because
    // the same view both fills skillTv and receives a listener. The description names both uses
    // for the failure message.
    view = Utils.findRequiredView(source, R.id.et_skill, "field 'skillTv' and method 'onClick'");
    target.skillTv = Utils.castView(view, R.id.et_skill, "field 'skillTv'", FormEditText.class);
    skillTvView = view;
    // The debouncing listener ignores a click that arrives before its re-enable has run on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three picker fields and the submit button all call the same target.onClick, which
        // must tell them apart by the passed view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_city, "field 'cityTv' and method 'onClick'");
    target.cityTv = Utils.castView(view, R.id.et_city, "field 'cityTv'", FormEditText.class);
    cityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_experience, "field 'experienceTv' and method 'onClick'");
    target.experienceTv = Utils.castView(view, R.id.et_experience, "field 'experienceTv'", FormEditText.class);
    experienceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", FormEditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", FormEditText.class);
    target.idcardEt = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'idcardEt'", FormEditText.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'noteEt'", FormEditText.class);
    target.finishTextTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'finishTextTv'", TextView.class);
    target.finishIvImg = Utils.findRequiredViewAsType(source, R.id.iv_tip_img, "field 'finishIvImg'", ImageView.class);
    // rb_worker, like rb_boss, gets no activity field; it is looked up only to attach the
    // checked-change listener.
    view = Utils.findRequiredView(source, R.id.rb_worker, "method 'onRadioCheck'");
    rbWorkerView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The handler runs on both checking and unchecking, with p1 giving the new state, so
        // onRadioCheck must check p1 before acting.
        target.onRadioCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_boss, "method 'onRadioCheck'");
    rbBossView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    // A second unbind throws here, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; activity code that touches them after unbind gets
    // null.
    target.navTitleTv = null;
    target.authFinishLayout = null;
    target.contentLayout = null;
    target.cityLayout = null;
    target.experienceLayout = null;
    target.skillLayout = null;
    target.phoneLayout = null;
    target.nameLayout = null;
    target.idcardLayout = null;
    target.introLayout = null;
    target.identityGroup = null;
    target.skillTv = null;
    target.cityTv = null;
    target.experienceTv = null;
    target.phoneEt = null;
    target.nameEt = null;
    target.idcardEt = null;
    target.noteEt = null;
    target.finishTextTv = null;
    target.finishIvImg = null;

    // Removing each listener drops the anonymous class that holds target, so the views no longer
    // reach the activity.
    skillTvView.setOnClickListener(null);
    skillTvView = null;
    cityTvView.setOnClickListener(null);
    cityTvView = null;
    experienceTvView.setOnClickListener(null);
    experienceTvView = null;
    ((CompoundButton) rbWorkerView).setOnCheckedChangeListener(null);
    rbWorkerView = null;
    ((CompoundButton) rbBossView).setOnCheckedChangeListener(null);
    rbBossView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;

    // The base class unbinds last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
