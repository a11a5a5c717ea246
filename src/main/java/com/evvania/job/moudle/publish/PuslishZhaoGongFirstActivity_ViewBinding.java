/*
 * Connects the publish activity's fields to views in its layout, routes their events to its
 * handlers, and undoes all of it in unbind. The constructor looks up each view by id, casts it to
 * the field's type and attaches listeners. Clicks on the skill field, the address field and the
 * next button go to onClick, price text changes go to afterTextChanged, and checkbox toggles go to
 * checkChange. Views that carry a listener are kept in fields so unbind can detach them; the title
 * and worker-count views have no listener and are not kept.
 */
package com.evvania.job.moudle.publish;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;

public class PuslishZhaoGongFirstActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PuslishZhaoGongFirstActivity target;

    private View skillEtView;
    private View addressEtView;
    private View priceEtView;
    private TextWatcher priceEtTextWatcher;
    private View negotiableBoxView;
    private View btNextView;

    public PuslishZhaoGongFirstActivity_ViewBinding(PuslishZhaoGongFirstActivity target) {
        // With no explicit root, lookups search the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PuslishZhaoGongFirstActivity_ViewBinding(final PuslishZhaoGongFirstActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when an id is missing from the layout, so the layout must
        // contain every id used here.
        target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_skill, "field 'skillEt' and method 'onClick'");
        target.skillEt = Utils.castView(view, R.id.et_skill, "field 'skillEt'", FormEditText.class);
        skillEtView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
        // double tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.workerNumEt = Utils.findRequiredViewAsType(source, R.id.et_worker_num, "field 'workerNumEt'", FormEditText.class);
        view = Utils.findRequiredView(source, R.id.et_address, "field 'addressEt' and method 'onClick'");
        target.addressEt = Utils.castView(view, R.id.et_address, "field 'addressEt'", FormEditText.class);
        addressEtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_price, "field 'priceEt' and method 'afterTextChanged'");
        target.priceEt = Utils.castView(view, R.id.et_price, "field 'priceEt'", FormEditText.class);
        priceEtView = view;
        // Only afterTextChanged is forwarded; the other two callbacks do nothing.
        priceEtTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(priceEtTextWatcher);
        view = Utils.findRequiredView(source, R.id.cb_negotiable, "field 'negotiableBox' and method 'checkChange'");
        target.negotiableBox = Utils.castView(view, R.id.cb_negotiable, "field 'negotiableBox'", CheckBox.class);
        negotiableBoxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.checkChange(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClick'");
        btNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PuslishZhaoGongFirstActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.navTitleTv = null;
        target.skillEt = null;
        target.workerNumEt = null;
        target.addressEt = null;
        target.priceEt = null;
        target.negotiableBox = null;

        // Detaching the listeners drops the references they hold to the activity through target.
        skillEtView.setOnClickListener(null);
        skillEtView = null;
        addressEtView.setOnClickListener(null);
        addressEtView = null;
        ((TextView) priceEtView).removeTextChangedListener(priceEtTextWatcher);
        priceEtTextWatcher = null;
        priceEtView = null;
        ((CompoundButton) negotiableBoxView).setOnCheckedChangeListener(null);
        negotiableBoxView = null;
        btNextView.setOnClickListener(null);
        btNextView = null;

        // The base binding is released last, after this class's own views.
        super.unbind();
    }
}
