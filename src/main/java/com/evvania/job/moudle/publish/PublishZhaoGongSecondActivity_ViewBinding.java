/*
 * Connects the layout's views to the activity's fields and sends their events to onClick and
 * onRadioCheck. The constructor looks up each required view and throws, naming the field or
 * method, if the view is missing or of the wrong type. unbind reverses this by nulling the fields
 * and removing the listeners, and it can run only once per binding.
 */
package com.evvania.job.moudle.publish;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;

public class PublishZhaoGongSecondActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PublishZhaoGongSecondActivity target;

  /**
   * These views received listeners; they are kept only so that unbind can detach them.
   */
  private View rbNoView;

  private View experienceEtView;

  private View rbYesView;

  private View dateEtView;

  private View btSubmitView;

  public PublishZhaoGongSecondActivity_ViewBinding(PublishZhaoGongSecondActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PublishZhaoGongSecondActivity_ViewBinding(final PublishZhaoGongSecondActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_experience, "field 'experienceEt' and method 'onClick'");
    target.experienceEt = Utils.castView(view, R.id.et_experience, "field 'experienceEt'", FormEditText.class);
    experienceEtView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables it,
    // so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_date, "field 'dateEt' and method 'onClick'");
    target.dateEt = Utils.castView(view, R.id.et_date, "field 'dateEt'", FormEditText.class);
    dateEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.durationEt = Utils.findRequiredViewAsType(source, R.id.et_duration, "field 'durationEt'", FormEditText.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'noteEt'", FormEditText.class);
    target.accommodationGroup = Utils.findRequiredViewAsType(source, R.id.rg_accommodation_group, "field 'accommodationGroup'", RadioGroup.class);
    // Both radio buttons share onRadioCheck, which gets the button and its new checked state.
    view = Utils.findRequiredView(source, R.id.rb_yes, "method 'onRadioCheck'");
    rbYesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0,p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no, "method 'onRadioCheck'");
    rbNoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0,p1);
      }
    });
    // The submit button has no field on the activity; only its listener is set here and removed in
    // unbind.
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
    PublishZhaoGongSecondActivity target = this.target;
    // target is cleared below, so a second call to unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.experienceEt = null;
    target.dateEt = null;
    target.durationEt = null;
    target.noteEt = null;
    target.accommodationGroup = null;

    // Removing the listeners lets the views drop the closures that hold the activity.
    experienceEtView.setOnClickListener(null);
    experienceEtView = null;
    dateEtView.setOnClickListener(null);
    dateEtView = null;
    ((CompoundButton) rbYesView).setOnCheckedChangeListener(null);
    rbYesView = null;
    ((CompoundButton) rbNoView).setOnCheckedChangeListener(null);
    rbNoView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;

    super.unbind();
  }
}
