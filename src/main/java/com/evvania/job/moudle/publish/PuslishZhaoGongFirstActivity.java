/*
 * First step of publishing a hiring post. The screen collects a two-level skill category, a worker
 * count, an address and a daily price, and stores the chosen beans in publishParams. Once every
 * form field validates, it passes publishParams on to the next route. The negotiable checkbox and
 * the price field drive each other: checking the box writes "0" into the price, and a price that
 * parses to 0 checks the box again. Skill categories are loaded over HTTP once and cached in
 * categoryDatas for later picker opens.
 */
package com.evvania.job.moudle.publish;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.andreabaccega.widget.FormEditText;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.base.bean.LocationBean;
import com.evvania.job.base.callback.CommonCallback;
import com.evvania.job.base.callback.DialogUICallback;
import com.evvania.job.base.callback.PickerCallback;
import com.evvania.job.dialog.BottomSheetMapDialog;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.hire.api.JobCategoryApi;
import com.evvania.job.moudle.hire.bean.CategoryBean;
import com.evvania.job.utils.PickerUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/person/activity/first", extras = 101)
public class PuslishZhaoGongFirstActivity extends BaseActivity {

    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;

    @BindView(R.id.et_skill)
    FormEditText skillEt;

    @BindView(R.id.et_worker_num)
    FormEditText workerNumEt;

    @BindView(R.id.et_address)
    FormEditText addressEt;
    @BindView(R.id.et_price)
    FormEditText priceEt;
    @BindView(R.id.cb_negotiable)
    CheckBox negotiableBox;

    /**
     * Null until the first successful category request. An empty result counts as no cache, so the
     * next picker open sends the request again.
     */
    List<CategoryBean> categoryDatas;
    /**
     * Filled step by step by the two pickers and by nextAction, then handed whole to the next
     * screen.
     */
    PublishParams publishParams = new PublishParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_zhaogong_first);
        // initData touches bound views, so it must run after setContentView.
        initData();
        initAdapter();
    }

    private void initData() {
        navTitleTv.setText("发布招工");
        // With the check listener attached, this also writes "0" into the price, so the form
        // starts as negotiable.
        negotiableBox.setChecked(true);
    }

    @OnCheckedChanged(R.id.cb_negotiable)
    void checkChange(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cb_negotiable){
            // Only checking writes a price. Unchecking leaves the field as it is, so the user must
            // type a value.
            if (isChecked){
                priceEt.setText("0");
            }
        }
    }

    @OnTextChanged(value = R.id.et_price, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // Empty text unchecks the box. Any text that parses to 0, such as "0" or "00", checks it,
        // and anything else, such as "150", unchecks it. When the box already has that state,
        // setChecked reports no change, so the box and the field do not keep triggering each
        // other.
        if (s == null || s.toString().isEmpty()){
            negotiableBox.setChecked(false);
        }else{
            if (Integer.parseInt(s.toString()) == 0){
                negotiableBox.setChecked(true);
            }else {
                negotiableBox.setChecked(false);
            }
        }
    }

    /**
     * The two pickers open from taps on their own fields rather than from separate buttons.
     */
    @OnClick({R.id.bt_next, R.id.et_address, R.id.et_skill})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_address:
                showAddressPicker();
                break;
            case R.id.et_skill:
                showSkillPicker();
                break;
            case R.id.bt_next:
                nextAction();
                break;
        }
    }

    private void showSkillPicker() {
        // The picker is built only once categories are available: at once from the cache, or after
        // the request succeeds.
        getCategoryDatas(new CommonCallback() {
            @Override
            public void finishCallback(Object object) {
                List<CategoryBean> parents = categoryDatas;
                // Built in the same order as parents, so children.get(i) holds the sub-categories
                // of parents.get(i), which is how the two picker columns are paired.
                List<List<CategoryBean>> children = new ArrayList<>();
                for (CategoryBean pItem : parents) {
                    children.add(pItem.getChildren());
                }
                PickerUtils<CategoryBean> pickerUtils = new PickerUtils<>();
                pickerUtils.showTwoOptionPickerView(PuslishZhaoGongFirstActivity.this, parents, children, new PickerCallback<CategoryBean>() {
                    @Override
                    public void onClickConfirm(CategoryBean pOption1, CategoryBean option1, CategoryBean option2) {
                        // The third option is ignored; only parent and child are kept. A parent
                        // titled A with child B shows as "A-B".
                        publishParams.pSkillBean = pOption1;
                        publishParams.skillBean = option1;
                        skillEt.setText(pOption1.getTitle() + "-" + option1.getTitle());
                    }
                });
            }
        });
    }

    private void showAddressPicker() {
        BottomSheetMapDialog dialog = new BottomSheetMapDialog();
        dialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object object) {
                // Results of any other type are dropped, which leaves the field and the stored
                // location unchanged.
                if (object instanceof LocationBean){
                    LocationBean locationBean = (LocationBean) object;
                    publishParams.locationBean = locationBean;
                    // Title and address are joined with no separator between them.
                    addressEt.setText(locationBean.getTitle() + locationBean.getAddress());
                }
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void nextAction() {
        FormEditText[] editTexts = {skillEt, workerNumEt, addressEt, priceEt};
        boolean valid = true;
        // validate every field so that each one shows its own error
        for (FormEditText editText : editTexts) {
            // valid sits after &&, so testValidity runs on every field even after one has failed.
            // With the operands swapped, the loop would stop testing at the first failure.
            valid = editText.testValidity() && valid;
        }
        if (valid){
            // The price field is validated above, so an empty price never reaches parseInt.
            publishParams.wage = Integer.parseInt(priceEt.getText().toString());
            // Both numbers are stored as int before the params are serialized under the key
            // "publishParams".
            publishParams.workNum = Integer.parseInt(workerNumEt.getText().toString());
            // greenChannel sends this navigation past any ARouter interceptors.
            ARouter.getInstance().build("/person/activity/second")
                    .greenChannel()
                    .withSerializable("publishParams", publishParams)
                    .navigation();
        }
    }


    private void getCategoryDatas(CommonCallback callback) {
        // A non-empty cached list answers at once, without a request.
        if (categoryDatas != null && !categoryDatas.isEmpty()) {
            if (callback != null)
                callback.finishCallback(categoryDatas);
            return;
        }
        // Only onSucceed is overridden, so after a failed request the given callback is not called
        // and no picker opens.
        EasyHttp.post(this)
                .api(new JobCategoryApi().setId(0))
                .request(new HttpCallback<HttpData<List<CategoryBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<CategoryBean>> result) {
                        categoryDatas = result.getData();
                        if (callback != null)
                            callback.finishCallback(categoryDatas);
                    }
                });
    }

    private void initAdapter() {
    }


}
