/*
 * Collects a job-seeking post (a two-level skill, experience years, a province-city-district
 * address, name, phone and note) and walks the user through permission, payment and promotion
 * dialogs before returning to MainActivity. Picker selections are stored in the activity's fields,
 * and the address is prefilled from the shared location when one exists. Submit validates every
 * field, then asks UserPermission for a code, and permissionHandle branches on that code. Paid
 * codes post the form first and cache the server result, so the pay dialog and the later place-top
 * dialog can use its id. Confirming payment leads to a success dialog, then optionally to
 * place-top, and every finishing path ends in finishPublish.
 */
package com.evvania.job.moudle.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.andreabaccega.widget.FormEditText;
import com.evvania.job.MainActivity;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.base.bean.CityBean;
import com.evvania.job.base.bean.LocationBean;
import com.evvania.job.base.bean.PickerModel;
import com.evvania.job.base.callback.CommonCallback;
import com.evvania.job.base.callback.DialogUICallback;
import com.evvania.job.base.callback.PickerCallback;
import com.evvania.job.base.manager.DataShareManager;
import com.evvania.job.base.manager.UserPermission;
import com.evvania.job.dialog.NormalTipDialog;
import com.evvania.job.dialog.PayDialog;
import com.evvania.job.dialog.PlacedTopDialog;
import com.evvania.job.dialog.VipPayDialog;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.hire.api.JobCategoryApi;
import com.evvania.job.moudle.hire.bean.CategoryBean;
import com.evvania.job.moudle.hire.bean.PayGoodsInfoBean;
import com.evvania.job.moudle.login.bean.DataPermissionBean;
import com.evvania.job.moudle.publish.api.LookingPublishApi;
import com.evvania.job.moudle.publish.api.PublishResultBean;
import com.evvania.job.moudle.publish.intefa.SubmitFormListenes;
import com.evvania.job.utils.PickerUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are injected by the matching _ViewBinding class, so none of these fields may be used
 * before setContentView has run in onCreate.
 */
@Route(path = "/person/activity/publish/looking", extras = 101)
public class PublishZhaoHuoActivity extends BaseActivity {
    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;

    @BindView(R.id.et_skill)
    FormEditText skillEt;
    @BindView(R.id.et_experience)
    FormEditText experienceEt;
    @BindView(R.id.et_address)
    FormEditText addressEt;

    @BindView(R.id.et_nick_name)
    FormEditText nameEt;
    @BindView(R.id.et_tel)
    FormEditText phoneEt;
    @BindView(R.id.et_note)
    FormEditText noteEt;

    /**
     * pSkillBean is the chosen parent category and skillBean its child; both are sent as ids by
     * submitFormData, which expects both to be non-null.
     */
    CategoryBean skillBean, pSkillBean;
    /**
     * Stays 0 until the experience picker confirms, after which it holds 1 to 6, where 6 stands
     * for more than five years.
     */
    int experience;
    CityBean provinceBean, cityBean, areaBean;

    /**
     * Category tree cached by getCategoryDatas after the first successful request, so later
     * skill-picker opens skip the network.
     */
    List<CategoryBean> categoryDatas;
    /**
     * Trimmed copies of the text fields, taken only after validation passes and read later by
     * submitFormData.
     */
    String name,phone,intro;
    /**
     * Null until the first successful post; once set, submitFormData returns it instead of posting
     * again, and payHandle and placeTopDialog read its id.
     */
    PublishResultBean publishResultBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_zhao_huo);
        initData();
        initAdapter();

        // Prefill runs only when a shared location exists; otherwise the address beans stay null
        // until the user picks an address.
        if(DataShareManager.getInstance().getAreaBean()!=null){
            LocationBean locationBean=DataShareManager.getInstance().getAreaBean();
            provinceBean=new CityBean();
            provinceBean.setTitle(locationBean.getProvince());
            cityBean=new CityBean();
            cityBean.setTitle(locationBean.getCity());
            // The same lat/lng is copied to both city and area, but submitFormData sends only the
            // city's coordinates.
            cityBean.setLat(locationBean.getLat());
            cityBean.setLnt(locationBean.getLng());
            areaBean=new CityBean();
            areaBean.setTitle(locationBean.getDistrict());
            // A null adCode falls back to "0", which gives area id 0; a non-numeric code would
            // make parseInt throw during onCreate.
            areaBean.setId(Integer.parseInt(locationBean.getAdCode()!=null?locationBean.getAdCode():"0"));
            areaBean.setLat(locationBean.getLat());
            areaBean.setLnt(locationBean.getLng());

            // The display text joins the parts with "-", while the submitted address joins them
            // with no separator.
            addressEt.setText(provinceBean.getTitle() + "-" + cityBean.getTitle() + "-" + areaBean.getTitle());
        }
    }

    private void initData() {
        navTitleTv.setText("发布找活");
    }

    private void initAdapter() {


    }


    /**
     * One handler for all four clickable views; the binding class routes each view's click here.
     */
    @OnClick({R.id.bt_submit, R.id.et_address, R.id.et_experience,R.id.et_skill})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.et_skill:
                showSkillPicker();
                break;
            case R.id.et_experience:
                showExperiencePicker();
                break;
            case R.id.et_address:
                showAddressPicker();
                break;

            case R.id.bt_submit:
                prepareSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and removes the activities
     * above it instead of stacking a new one, and finish then closes this screen.
     */
    private void finishPublish(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        this.finish();
    }
    private void showAddressPicker() {
        PickerUtils pickerUtils = new PickerUtils();
        pickerUtils.showAddressPickerView(this, new PickerCallback<CityBean>() {
            @Override
            public void onClickConfirm(CityBean province, CityBean city, CityBean area) {
                // A confirmed pick replaces all three beans, including any prefilled ones, so the
                // id and coordinates always come from the same source.
                provinceBean = province;
                cityBean = city;
                areaBean = area;
                addressEt.setText(province.getTitle() + "-" + city.getTitle() + "-" + area.getTitle());
            }
        });
    }

    private void showExperiencePicker() {
        List<PickerModel> pickerModels = new ArrayList<>();
        pickerModels.add(new PickerModel(1, "1年"));
        pickerModels.add(new PickerModel(2, "2年"));
        pickerModels.add(new PickerModel(3, "3年"));
        pickerModels.add(new PickerModel(4, "4年"));
        pickerModels.add(new PickerModel(5, "5年"));
        pickerModels.add(new PickerModel(6, "5年以上"));
        PickerUtils pickerUtils = new PickerUtils();
        pickerUtils.showOneOptionPickerView(this, pickerModels, new PickerCallback<PickerModel>() {
            @Override
            public void onClickConfirm(PickerModel options1Model, PickerModel options2Model, PickerModel options3Model) {
                experience = options1Model.getId();
                experienceEt.setText(options1Model.getTitle());
            }
        });
    }


    private void showSkillPicker() {

        // The picker opens only once the category list is available; if the request fails the
        // callback never runs and nothing is shown.
        getCategoryDatas(new CommonCallback() {
            @Override
            public void finishCallback(Object o) {
                List<CategoryBean> options1Items = categoryDatas;
                List<List<CategoryBean>> options2Items = new ArrayList<>();
                for (CategoryBean options1Model : options1Items) {
                    // options2Items is index-aligned with options1Items, so entry i holds the
                    // children of parent i, as the two-column picker requires.
                    options2Items.add(options1Model.getChildren());
                }
                PickerUtils pickerUtils = new PickerUtils();
                pickerUtils.showTwoOptionPickerView(PublishZhaoHuoActivity.this, options1Items, options2Items, new PickerCallback<CategoryBean>() {
                    @Override
                    public void onClickConfirm(CategoryBean options1Model, CategoryBean options2Model, CategoryBean options3Model) {
                        pSkillBean = options1Model;
                        skillBean = options2Model;
                        skillEt.setText(options1Model.getTitle() + "-" + options2Model.getTitle());
                    }
                });

            }
        });

    }


    /**
     * Cancel ends the flow, while confirm moves on to the paid place-top offer for the post just
     * published.
     */
    private void publishSuccessDialog(){
        NormalTipDialog dialog=new NormalTipDialog()
                .setTitleText("提示")
                .setTipImgResource(R.mipmap.img_success_dougou_small)
                .setContentText("恭喜您！找活信息已成功发布")
                .setCancelText("下次再说")
                .setConfirmText(" 去置顶 ")
                .setConfirmBgColor(R.drawable.shape_button_round_orange);
        dialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickCancel() {
               finishPublish();
            }

            @Override
            public void onClickConfirm(Object data) {
                placeTopDialog();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void placeTopSuccessDialog() {

        NormalTipDialog dialog=new NormalTipDialog()
                .setTitleText("提示")
                .setTipImgResource(R.mipmap.img_success_dougou_small)
                .setContentHtmlText("<font color='#333333'>恭喜您！置顶成功!</font><br/><small><font color='#666666'>您当前的信息根据发布时间顺序置顶.</font></small>")
                .setConfirmText("知道了")
                .setConfirmBgColor(R.drawable.shape_button_round_blue);

        dialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickCancel() {
                finishPublish();
            }

            @Override
            public void onClickConfirm(Object data) {
                finishPublish();
            }

        });
        dialog.show(getSupportFragmentManager());
    }

    private void placeTopDialog(){
        // Reads publishResultBean's id, so this may only run after a successful post, which the
        // dialog chain guarantees.
        PlacedTopDialog placedTopDialog=PlacedTopDialog.newInstance(new PayGoodsInfoBean(publishResultBean.getId()),2)
                .setTitleText("置顶发布可优先展示")
                .setOptionTipText(null)
                .setOptionBtnText(null)
                .setOptionBtnClickListener(null)
                .setProtocolType(2)
                .setProtocolBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/person/activity/setting/protocol")
                                .withInt("protocolType", 2)
                                .greenChannel()
                                .navigation();
                    }
                }).setConfirmText("置顶");
        placedTopDialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickCancel() {
                finishPublish();
            }

            @Override
            public void onClickConfirm(Object data) {
                // Only a confirmed place-top leads to the success dialog; cancelling returns
                // straight to MainActivity.
                placeTopSuccessDialog();
            }
        });
        placedTopDialog.show(getSupportFragmentManager());
    }
    /**
     * 校验所有必填项，通过后再检查发布权限
     */
    private void prepareSubmit() {
        // Order matches the screen, so errors appear from top to bottom.
        FormEditText[] allFields    = { skillEt,experienceEt,addressEt,nameEt,phoneEt,noteEt};
        boolean allValid = true;
        for (FormEditText field: allFields) {
            // testValidity is placed first so it runs on every field even after one fails, and
            // every invalid field shows its error; with the operands swapped, && would skip the
            // remaining checks.
            allValid = field.testValidity() && allValid;
        }
        if (allValid) {
            // Values are captured before the asynchronous permission check, so edits made while it
            // runs are not sent.
            phone=phoneEt.getText().toString().trim();
            name=nameEt.getText().toString().trim();
            intro=noteEt.getText().toString().trim();
            UserPermission.getInstance().canCheck(new UserPermission.CheckPermissionCallback() {
                @Override
                public void checkResult(DataPermissionBean bean, int perType,String msg) {
                    permissionHandle(bean,perType,msg);
                }
            });

        }

    }

    /**
     * The checks are separate ifs on one int, so at most one branch matches and any unlisted code
     * shows nothing. Code 10002 offers to open the auth screen, 100020 shows only an
     * acknowledgement, the paid group posts and then shows payment, and 10007 or 10008 offers the
     * member center.
     */
    private void permissionHandle(final DataPermissionBean perBean, int perType, String msg) {
        if(perType==10002) {
              NormalTipDialog dialog=new NormalTipDialog()
                      .setTitleText("提示")
                      .setContentText(msg)
                      .setCancelText("下次再说")
                      .setConfirmText("立即认证")
                      .setConfirmBgColor(R.drawable.shape_button_round_blue);
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickCancel() {

                }

                @Override
                public void onClickConfirm(Object data) {
                    ARouter.getInstance()
                            .build("/person/activity/auth")
                            .greenChannel()
                            .navigation();

                }
            });
            dialog.show(getSupportFragmentManager());

        }
        if(perType==100020){
            NormalTipDialog dialog=new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentHtmlText("<font color='#333333'>您的认证正在审核中...</font><br/><small><font color='#FF9B20'>注：需要等待1-3个工作日.</font></small>")
                    .setCancelText(null)
                    .setConfirmText("我知道了")
                    .setConfirmBgColor(R.drawable.shape_button_round_blue);
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickCancel() {
                }

                @Override
                public void onClickConfirm(Object data) {

                }
            });
            dialog.show(getSupportFragmentManager());

        }

        if (perType==10003 ||
                perType==10004||
                perType==10005||
                perType==10010||
                perType==10006||
                perType==10009){
                //需要支付 提示框

            submitFormData(new SubmitFormListenes() {
                @Override
                public void onFinish(PublishResultBean bean) {
                    payHandle(perBean,perType,msg);
                }
            });
        }

        if(perType==10007||perType==10008){
            //超过数量次 跳转到开通会员
            String confirmText="";
            String contentText="";
            // 10007 and 10008 share the dialog and differ only in message and button text, and
            // both open the same member-center route.
            if(perType==10007){
                contentText="抱歉！您已超过总支付发布次数，开通VIP会员可继续发布";
                confirmText="立即开通";
            }else{
                contentText="抱歉！您已超过总支付发布次数，升级高级会员可继续发布";
                confirmText="立即升级";
            }
            NormalTipDialog dialog=new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentText(contentText)
                    .setCancelText("下次再说")
                    .setConfirmText(confirmText)
                    .setConfirmBgColor(R.drawable.shape_button_round_orange);

            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickCancel() {

                }

                @Override
                public void onClickConfirm(Object data) {
                    ARouter.getInstance()
                            .build("/detail/memberCenter")
                            .greenChannel()
                            .navigation();

                }
            });
            dialog.show(getSupportFragmentManager());
        }

    }


    /**
     * Code 10009 gets a single-choice VipPayDialog, and every other code gets a PayDialog. Both
     * build the goods bean from the post id, 3 and the release price, which Double.parseDouble
     * turns into a number; a non-numeric price would throw before any dialog shows.
     */
    private void payHandle(DataPermissionBean perBean, int perType, String msg) {
        if(perType==10009){
            //直接支付
            VipPayDialog vipPayDialog=VipPayDialog.newInstance(new PayGoodsInfoBean(publishResultBean.getId(),
                    3,Double.parseDouble(perBean.getRelease_work_price())))
                    .setTitleText("提示")
                    .setContentText("将会扣除一次发布机会")
                    .setConfirmText("确定发布")
                    .setCancelText("下次再说");

            vipPayDialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickCancel() {

                }

                @Override
                public void onClickConfirm(Object data) {
                    //发布成功
                    publishSuccessDialog();
                }
            });
            vipPayDialog.show(getSupportFragmentManager());

        }else{
            // These stay null for 10006, so its PayDialog shows no extra option button.
            View.OnClickListener listener = null;
            String optionBtnText=null;
            // 10003 links the extra button to the auth screen, while 10004, 10005 and 10010 all
            // link to the member center, each with a different label.
            if(perType==10003){
                listener=new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/person/activity/auth")
                                .greenChannel()
                                .navigation();
                    }
                };
                optionBtnText="立即认证";
            }
            if(perType==10004){
                listener=new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/detail/memberCenter")
                                .greenChannel()
                                .navigation();
                    }
                };
                optionBtnText="立即开通";
            }
            if(perType==10005){
                listener= new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/detail/memberCenter")
                                .greenChannel()
                                .navigation();
                    }
                };
                optionBtnText="立即升级";
            }
            if(perType==10010){
                listener=new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/detail/memberCenter")
                                .greenChannel()
                                .navigation();
                    }
                };
                optionBtnText="立即续费";
            }

            //有两个选择的直接支付
            PayDialog payDialog=PayDialog.newInstance(new PayGoodsInfoBean(publishResultBean.getId(),
                    3,Double.parseDouble(perBean.getRelease_work_price())))
                    .setTitleText("发布找活信息")
                    .setPriceText("￥"+perBean.getRelease_work_price())
                    .setOptionTipText(msg)
                    .setOptionBtnText(optionBtnText)
                    .setOptionBtnClickListener(listener)
                    .setProtocolType(2)
                    .setProtocolBtnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance()
                                    .build("/person/activity/setting/protocol")
                                    .withInt("protocolType",2)
                                    .greenChannel()
                                    .navigation();
                        }
                    }).setConfirmText("支付发布");

            payDialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickCancel() {

                }

                @Override
                public void onClickConfirm(Object data) {
                    //发布成功
                    publishSuccessDialog();
                }
            });
            payDialog.show(getSupportFragmentManager());
        }

    }

    /**
     * The early return applies only when a listener is given; the request below assumes every
     * skill and address bean is non-null, which text validation alone does not check.
     */
    private void submitFormData(SubmitFormListenes formListenes) {
        if(publishResultBean!=null&&formListenes!=null){
            formListenes.onFinish(publishResultBean);
            return;
        }
        LookingPublishApi publishApi = new LookingPublishApi()
                .setpSkillId(pSkillBean.getId())
                .setSkillId(skillBean.getId())
                .setName(name)
                .setPhone(phone)
                .setNote(intro)
                .setExperience(experience)
                .setAddress(provinceBean.getTitle() + cityBean.getTitle() + areaBean.getTitle())
                .setLat(String.valueOf(cityBean.getLat()))
                .setLng(String.valueOf(cityBean.getLnt()))
                .setAreaCode(String.valueOf(areaBean.getId()));

        EasyHttp.post(this)
                .api(publishApi)
                .request(new HttpCallback<HttpData<PublishResultBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<PublishResultBean> httpData) {
                        // Caching the result here is what lets later submits skip the request.
                        publishResultBean=httpData.getData();
                        if(formListenes!=null) formListenes.onFinish(publishResultBean);
                    }
                });
    }


    /**
     * Only a non-empty cached list is reused, so a null or empty list triggers a new request; on
     * failure the callback is never called.
     */
    private void getCategoryDatas(final CommonCallback callback) {
        if (categoryDatas != null&&!categoryDatas.isEmpty()) {
            if (callback != null) callback.finishCallback(categoryDatas);
            return;
        }
        JobCategoryApi categoryApi = new JobCategoryApi()
                .setId(0);

        EasyHttp.post(this)
                .api(categoryApi)
                .request(new HttpCallback<HttpData<List<CategoryBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<CategoryBean>> httpData) {
                        categoryDatas = httpData.getData();
                        if (callback != null) callback.finishCallback(categoryDatas);
                    }
                });
    }

}
