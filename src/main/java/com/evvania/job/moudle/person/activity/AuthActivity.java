/*
 * Runs the real-name verification screen. On create it loads the user's permission record and,
 * based on is_auth, shows either the form or a finished panel. The boss and worker radio buttons
 * set authType and show or hide the worker-only rows. The pickers fill the location, experience
 * and skill beans. Submitting validates the visible fields, asks UserPermission for a check, posts
 * the form through AuthApi once and caches the result, then offers a PayDialog whose confirm leads
 * to the success dialog and the finished panel. Skill categories are fetched once and reused after
 * that.
 */
package com.evvania.job.moudle.person.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.andreabaccega.widget.FormEditText;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.base.bean.CityBean;
import com.evvania.job.base.bean.PickerModel;
import com.evvania.job.base.callback.CommonCallback;
import com.evvania.job.base.callback.DialogUICallback;
import com.evvania.job.base.callback.PickerCallback;
import com.evvania.job.base.manager.UserPermission;
import com.evvania.job.dialog.AuthSuccessDialog;
import com.evvania.job.dialog.PayDialog;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.hire.api.JobCategoryApi;
import com.evvania.job.moudle.hire.bean.CategoryBean;
import com.evvania.job.moudle.hire.bean.PayGoodsInfoBean;
import com.evvania.job.moudle.login.api.UserPermissionApi;
import com.evvania.job.moudle.login.bean.DataPermissionBean;
import com.evvania.job.moudle.person.api.AuthApi;
import com.evvania.job.moudle.publish.api.PublishResultBean;
import com.evvania.job.moudle.publish.intefa.SubmitFormListenes;
import com.evvania.job.utils.PickerUtils;
import com.evvania.job.utils.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/person/activity/auth", extras = 101)
public class AuthActivity extends BaseActivity {

    /**
     * These values are also the authType codes sent to the server: 1 for boss, 2 for worker.
     */
    final int WORKER = 2;
    final int BOSS = 1;

    //表单
    int authType;//认证身份:1老板,2工人
    String realName;
    String phone;
    String idNumber;
    PickerModel experienceBean;
    String intro;//个人介绍
    CityBean provinceBean;//服务区域/工作单位位置
    CityBean cityBean;
    CityBean areaBean;
    CategoryBean pSkillBean;
    CategoryBean skillBean;
    /**
     * A cache of the category tree. An empty list counts as not loaded and is fetched again.
     */
    List<CategoryBean> categoryDatas;
    /**
     * Once this is set, submitFormData returns it without sending a new request, so the form is
     * submitted at most once per activity instance.
     */
    PublishResultBean publishResultBean;

    //交互
    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.rg_identity_group)
    RadioGroup identityGroup;
    @BindView(R.id.et_name)
    FormEditText nameEt;
    @BindView(R.id.et_phone)
    FormEditText phoneEt;
    @BindView(R.id.et_experience)
    FormEditText experienceTv;
    @BindView(R.id.et_city)
    FormEditText cityTv;
    @BindView(R.id.et_skill)
    FormEditText skillTv;
    @BindView(R.id.et_idcard)
    FormEditText idcardEt;
    @BindView(R.id.et_note)
    FormEditText noteEt;
    @BindView(R.id.ll_name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.ll_phone_layout)
    LinearLayout phoneLayout;
    @BindView(R.id.ll_experience_layout)
    LinearLayout experienceLayout;
    @BindView(R.id.ll_city_layout)
    LinearLayout cityLayout;
    @BindView(R.id.ll_skill_layout)
    LinearLayout skillLayout;
    @BindView(R.id.ll_idcard_layout)
    LinearLayout idcardLayout;
    @BindView(R.id.ll_intro_layout)
    LinearLayout introLayout;
    @BindView(R.id.auth_finish_layout)
    LinearLayout authFinishLayout;
    @BindView(R.id.iv_tip_img)
    ImageView finishIvImg;
    @BindView(R.id.tv_content)
    TextView finishTextTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData writes to navTitleTv, so the layout has to be set first.
        setContentView(R.layout.activity_auth);
        initData();
    }

    private void initData() {
        navTitleTv.setText("实名认证");
        getUserInfo();
    }

    @OnCheckedChanged({R.id.rb_boss, R.id.rb_worker})
    public void onRadioCheck(CompoundButton compoundButton, boolean checked) {
        // A switch in the group fires for the button losing its check as well as the one gaining
        // it. The checked test makes only the newly selected button call changeLayout.
        switch (compoundButton.getId()) {
            case R.id.rb_boss:
                if (checked) changeLayout(BOSS);
                break;
            case R.id.rb_worker:
                if (checked) changeLayout(WORKER);
                break;
        }
    }

    @OnClick({R.id.et_city, R.id.et_experience, R.id.et_skill, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_city:
                showAddressPicker();
                break;
            case R.id.et_experience:
                showExperiencePicker();
                break;
            case R.id.et_skill:
                showSkillPicker();
                break;
            case R.id.bt_submit:
                prepareSubmit();
                break;
        }
    }

    /**
     * Other type values still set authType but leave the three rows as they are.
     */
    private void changeLayout(int type) {
        authType = type;

        if (type == WORKER) {
            experienceLayout.setVisibility(View.VISIBLE);
            skillLayout.setVisibility(View.VISIBLE);
            introLayout.setVisibility(View.VISIBLE);
        }

        if (type == BOSS) {
            experienceLayout.setVisibility(View.GONE);
            skillLayout.setVisibility(View.GONE);
            introLayout.setVisibility(View.GONE);
        }
    }

    //选择地址
    private void showAddressPicker() {
        PickerUtils pu = new PickerUtils<CityBean>();
        pu.showAddressPickerView(this, new PickerCallback<CityBean>() {
            @Override
            public void onClickConfirm(CityBean bean1, CityBean bean2, CityBean bean3) {
                provinceBean = bean1;
                cityBean = bean2;
                areaBean = bean3;
                // The field shows the titles joined with dashes, in province-city-area order.
                cityTv.setText(bean1.getTitle() + "-" + bean2.getTitle() + "-" + bean3.getTitle());
            }
        });
    }

    //选择工作年限,经验
    private void showExperiencePicker() {
        List<PickerModel> experienceData = new ArrayList<>();
        // The loop builds ids 1 to 5 with matching titles such as "3年". Id 6 stands for more than
        // five years. Only the id is submitted, so choosing "5年以上" sends 6.
        for (int i = 1; i <= 5; i++) {
            experienceData.add(new PickerModel(i, i + "年"));
        }
        experienceData.add(new PickerModel(6, 5 + "年以上"));

        PickerUtils pu = new PickerUtils<PickerModel>();
        pu.showOneOptionPickerView(this, experienceData, new PickerCallback<PickerModel>() {
            @Override
            public void onClickConfirm(PickerModel bean1, PickerModel bean2, PickerModel bean3) {
                experienceBean = bean1;
                experienceTv.setText(bean1.getTitle());
            }
        });
    }

    //选择技能分类
    private void showSkillPicker() {

        getCategoryDatas(new CommonCallback() {
            @Override
            public void finishCallback(Object result) {
                // Reads the cached field, not result. The two hold the same list because
                // getCategoryDatas passes categoryDatas to the callback.
                List<CategoryBean> skills = categoryDatas;

                // childs.get(i) has to be the children of skills.get(i), because the two-level
                // picker pairs the lists by index.
                List<List<CategoryBean>> childs = new ArrayList<>();
                for (CategoryBean bean : skills) {
                    childs.add(bean.getChildren());
                }

                PickerUtils pu = new PickerUtils<CategoryBean>();
                pu.showTwoOptionPickerView(AuthActivity.this, skills, childs, new PickerCallback<CategoryBean>() {
                    @Override
                    public void onClickConfirm(CategoryBean bean1, CategoryBean bean2, CategoryBean bean3) {
                        pSkillBean = bean1;
                        skillBean = bean2;
                        skillTv.setText(bean1.getTitle() + "-" + bean2.getTitle());
                    }
                });
            }
        });

    }

    //显示结果弹窗
    private void showSuccessDialog() {
        AuthSuccessDialog dialog = new AuthSuccessDialog();
        // Confirm and cancel do the same thing, so closing the dialog either way replaces the form
        // with the finished panel.
        dialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object result) {
                contentLayout.setVisibility(View.GONE);
                authFinishLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickCancel() {
                contentLayout.setVisibility(View.GONE);
                authFinishLayout.setVisibility(View.VISIBLE);
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    //准备提交
    private void prepareSubmit() {
        FormEditText[] allfields;
        // Boss submissions skip the experience, skill and intro fields, which changeLayout hides
        // for bosses.
        if (authType == WORKER) {
            allfields = new FormEditText[]{cityTv, experienceTv, skillTv, phoneEt, nameEt, idcardEt, noteEt};
        } else {
            allfields = new FormEditText[]{cityTv, phoneEt, nameEt, idcardEt};
        }

        boolean allValid = true;
        for (FormEditText field : allfields) {
            // testValidity is called before the && so that every field is checked and shows its
            // own error. Swapping the operands would stop at the first invalid field.
            allValid = field.testValidity() && allValid;
        }

        if (allValid) {
            phone = phoneEt.getText().toString();
            realName = nameEt.getText().toString();
            idNumber = idcardEt.getText().toString();
            // The intro text is read for bosses as well. For them the field is hidden, so it holds
            // whatever was typed before switching.
            intro = noteEt.getText().toString();

            UserPermission.getInstance().canCheck(new UserPermission.CheckPermissionCallback() {
                @Override
                public void checkResult(DataPermissionBean data, int level, String failMsg) {
                    userPermissionHandle(data, level, failMsg);
                }
            });
        }
    }

    private void userPermissionHandle(DataPermissionBean perBean, int level, String failMsg) {
        submitFormData(new SubmitFormListenes() {
            @Override
            public void onFinish(PublishResultBean data) {
                // The price string from the permission record is parsed for the goods bean and
                // shown unchanged in the price text. A non-numeric value makes parseDouble throw a
                // NumberFormatException.
                PayDialog dialog = PayDialog.newInstance(new PayGoodsInfoBean(publishResultBean.getId(), 9, Double.parseDouble(perBean.getIs_auth_price())))
                        .setTitleText("实名认证")
                        .setPriceText("￥" + perBean.getIs_auth_price())
                        .setOptionBtnText(null)
                        .setProtocolType(4)
                        .setProtocolBtnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance()
                                        .build("/person/activity/setting/protocol")
                                        .withInt("protocolType", 4)
                                        .greenChannel()
                                        .navigation();
                            }
                        })
                        .setConfirmText("支付认证");
                // Cancelling leaves the form as it is. Pressing submit again reuses the cached
                // publishResultBean, so the pay dialog reappears without another request.
                dialog.setDialgCallback(new DialogUICallback() {
                    @Override
                    public void onClickConfirm(Object result) {
                        showSuccessDialog();
                    }

                    @Override
                    public void onClickCancel() {
                    }
                });
                dialog.show(getSupportFragmentManager());

            }
        });
    }

    //提交表单,
    private void submitFormData(SubmitFormListenes listenes) {
        //如果已存在提交成功的认证信息就不再提交了
        if (publishResultBean != null && listenes != null) {
            listenes.onFinish(publishResultBean);
            return;
        }

        AuthApi authApi = new AuthApi()
                .setAuthType(authType);

        // Each value is set only if it was chosen or read, so a boss submission without a picked
        // skill or experience leaves those parameters out.
        if (pSkillBean != null) {
            authApi.setAuthParentSkillId(pSkillBean.getId());
        }

        if (skillBean != null) {
            authApi.setAuthSkillId(skillBean.getId());
            authApi.setSkillChildsName(skillBean.getTitle());
        }

        if (provinceBean != null) {
            // The province, city and area setters receive the bean ids as strings, not the titles.
            authApi.setProvinceName(String.valueOf(provinceBean.getId()));
        }

        if (cityBean != null) {
            authApi.setCityName(String.valueOf(cityBean.getId()));
            //同时设置经纬度
            authApi.setLat(String.valueOf(cityBean.getLat()));
            authApi.setLng(String.valueOf(cityBean.getLnt()));
        }

        if (areaBean != null) {
            authApi.setAreaName(String.valueOf(areaBean.getId()));
        }

        if (realName != null) {
            authApi.setRealName(realName);
        }

        if (phone != null) {
            authApi.setPhone(phone);
        }

        if (intro != null) {
            authApi.setIntro(intro);
        }

        if (idNumber != null) {
            authApi.setIdNumber(idNumber);
        }

        if (experienceBean != null) {
            authApi.setExperience(experienceBean.getId());
        }

        EasyHttp.post(this)
                .api(authApi)
                .request(new HttpCallback<HttpData<PublishResultBean>>(this) {

                    // The result is stored in publishResultBean before the listener runs, so later
                    // submits take the cached path.
                    @Override
                    public void onSucceed(HttpData<PublishResultBean> data) {
                        publishResultBean = data.getData();
                        if (publishResultBean == null) {
                            ToastUtils.show("数据处理异常");
                        } else {
                            if (listenes != null) {
                                listenes.onFinish(publishResultBean);
                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    //获取技能列表
    private void getCategoryDatas(CommonCallback callback) {
        // A non-empty cache answers synchronously. Otherwise the callback runs only after the
        // request succeeds, and on failure it never runs.
        if (categoryDatas != null && !categoryDatas.isEmpty()) {
            if (callback != null) callback.finishCallback(categoryDatas);
            return;
        }

        EasyHttp.post(this)
                .api(new JobCategoryApi().setId(0))
                .request(new HttpCallback<HttpData<List<CategoryBean>>>(AuthActivity.this) {

                    @Override
                    public void onSucceed(HttpData<List<CategoryBean>> data) {
                        categoryDatas = data.getData();

                        if (callback != null) callback.finishCallback(categoryDatas);
                    }

                });
    }

    private void getUserInfo() {
        EasyHttp.post(this)
                .api(new UserPermissionApi())
                .request(new HttpCallback<HttpData<DataPermissionBean>>(null) {

                    @Override
                    public void onSucceed(HttpData<DataPermissionBean> data) {
                        super.onSucceed(data);
                        DataPermissionBean info = data.getData();

                        // With is_auth 0 the form is shown with worker preselected. check fires
                        // onRadioCheck, which already calls changeLayout(WORKER), and repeating
                        // that call changes nothing. With is_auth 2 the finished panel shows the
                        // pending-review text without the tip image. Any other value shows the
                        // finished panel with its default content.
                        if (info.getIs_auth() == 0) {
                            contentLayout.setVisibility(View.VISIBLE);
                            identityGroup.check(R.id.rb_worker);
                            changeLayout(WORKER);
                        } else if (info.getIs_auth() == 2) {
                            authFinishLayout.setVisibility(View.VISIBLE);
                            finishIvImg.setVisibility(View.GONE);
                            finishTextTv.setText("实名认证已提交成功，审核\n需要1-3个工作日，请耐心等待！");
                        } else {
                            authFinishLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

}
