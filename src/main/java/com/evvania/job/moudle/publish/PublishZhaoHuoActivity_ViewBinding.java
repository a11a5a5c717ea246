/*
 * Finds each view the activity uses by id in the given root view, casts the form inputs to
 * FormEditText and wires the three pickers and the submit button to the activity's single onClick.
 * The clickable views are kept in fields only so that unbind can detach their listeners. unbind
 * nulls the activity's view fields and this object's target, so it works only once.
 */
package com.evvania.job.moudle.publish;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;

public class PublishZhaoHuoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PublishZhaoHuoActivity target;

  private View skillEtView;

  private View experienceEtView;

  private View addressEtView;

  private View btSubmitView;

  public PublishZhaoHuoActivity_ViewBinding(PublishZhaoHuoActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PublishZhaoHuoActivity_ViewBinding(final PublishZhaoHuoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails at bind time
    // rather than as a later null.
    view = Utils.findRequiredView(source, R.id.et_skill, "field 'skillEt' and method 'onClick'");
    target.skillEt = Utils.castView(view, R.id.et_skill, "field 'skillEt'", FormEditText.class);
    skillEtView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from opening
    // two pickers or starting two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_experience, "field 'experienceEt' and method 'onClick'");
    target.experienceEt = Utils.castView(view, R.id.et_experience, "field 'experienceEt'", FormEditText.class);
    experienceEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_address, "field 'addressEt' and method 'onClick'");
    target.addressEt = Utils.castView(view, R.id.et_address, "field 'addressEt'", FormEditText.class);
    addressEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'nameEt'", FormEditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'phoneEt'", FormEditText.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'noteEt'", FormEditText.class);
    // The submit button gets only a listener; the activity keeps no field for it.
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
    PublishZhaoHuoActivity target = this.target;
    // A second call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.skillEt = null;
    target.experienceEt = null;
    target.addressEt = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.noteEt = null;

    skillEtView.setOnClickListener(null);
    skillEtView = null;
    experienceEtView.setOnClickListener(null);
    experienceEtView = null;
    addressEtView.setOnClickListener(null);
    addressEtView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;

    // The base class clears its own bindings only after this class has released its views.
    super.unbind();
  }
}
