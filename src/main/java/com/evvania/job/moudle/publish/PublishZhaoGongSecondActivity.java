/*
 * Second step of posting a hiring notice: it collects experience, start date, duration, note and
 * accommodation into the publishParams object carried in from the previous step, then drives
 * submission and payment. Pressing submit validates the four form fields, copies their values into
 * publishParams, and passes the UserPermission status code to permissionHandle, which either shows
 * a blocking dialog or posts the form and hands off to payHandle. The server reply is cached in
 * publishResultBean, so a later pass reuses the same record instead of posting again. After
 * payment, a chain of dialogs offers to pin the notice to the top, and every button in the success
 * and pinning dialogs ends in finishPublish.
 */
package com.evvania.job.moudle.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.andreabaccega.widget.FormEditText;
import com.evvania.job.MainActivity;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.base.bean.PickerModel;
import com.evvania.job.base.callback.DialogUICallback;
import com.evvania.job.base.callback.PickerCallback;
import com.evvania.job.base.manager.UserPermission;
import com.evvania.job.dialog.NormalTipDialog;
import com.evvania.job.dialog.PayDialog;
import com.evvania.job.dialog.PlacedTopDialog;
import com.evvania.job.dialog.VipPayDialog;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.hire.bean.CategoryBean;
import com.evvania.job.moudle.hire.bean.PayGoodsInfoBean;
import com.evvania.job.moudle.login.bean.DataPermissionBean;
import com.evvania.job.moudle.publish.api.HirePublishApi;
import com.evvania.job.moudle.publish.api.PublishResultBean;
import com.evvania.job.moudle.publish.intefa.SubmitFormListenes;
import com.evvania.job.utils.DateUtils;
import com.evvania.job.utils.PickerUtils;
import com.evvania.job.utils.StringUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/person/activity/second")
public class PublishZhaoGongSecondActivity extends BaseActivity {
    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    /**
     * Filled from the intent extra "publishParams" and used by every step below to gather the
     * submitted values; if it is null, initData closes the page.
     */
    @Autowired(name = "publishParams")
    PublishParams publishParams;
    @BindView(R.id.et_experience)
    FormEditText experienceEt;              //经验
    @BindView(R.id.et_date)
    FormEditText dateEt;
    @BindView(R.id.et_duration)
    FormEditText durationEt;
    @BindView(R.id.et_note)
    FormEditText noteEt;
    @BindView(R.id.rg_accommodation_group)
    RadioGroup accommodationGroup;          //食宿

    /**
     * Mirrors the accommodation radio group. It starts false, so initData checks the "no" button,
     * and onRadioCheck keeps it in step afterwards.
     */
    boolean isAccommodation = false;

    /**
     * Server reply for the created notice, null until the first successful post. Once it is set,
     * submitFormData skips the network call, and the payment and pinning dialogs take its id.
     */
    PublishResultBean publishResultBean;

    List<CategoryBean> categoryDatas; //技能数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_zhaogong_second);
        initData();
        initAdapter();
    }

    private void initData(){
        navTitleTv.setText("发布招工");
        accommodationGroup.check(isAccommodation ? R.id.rb_yes : R.id.rb_no);
        //检测是否携带数据
        if (publishParams == null){
            // The params from the previous step are needed for every submit, so the page closes
            // without them; finish() only schedules the close, so onCreate still goes on into
            // initAdapter.
            finish();
        }
    }

    @OnCheckedChanged({R.id.rb_no, R.id.rb_yes})
    public void onRadioCheck(CompoundButton view,boolean isCheck){
        int id = view.getId();
        if (id == R.id.rb_no){//食宿：否
            if (isCheck){
                isAccommodation = false;
            }
        }else if (id == R.id.rb_yes){//食宿：是
            if (isCheck){
                isAccommodation = true;
            }
        }
    }

    @OnClick({R.id.et_experience, R.id.et_date, R.id.bt_submit})
    public void onClick(View view){
        int id = view.getId();
        if (id == R.id.et_experience){
            showExperiencePicker();
        }else if (id == R.id.et_date){
            showDatePicker();
        }
        else if (id == R.id.bt_submit){
            prepareSubmit();
        }
    }

    /**
     * SINGLE_TOP hands the intent to the MainActivity instance already on the stack instead of
     * creating a new one, and finish() then also closes this page.
     */
    private void finishPublish(){
        Intent toMainPage = new Intent(this, MainActivity.class);
        toMainPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP); // 回到已有的主页并清除其上的页面
        startActivity(toMainPage);
        finish();
    }

    //经验选择
    private void showExperiencePicker(){
        // Six fixed options: ids 1 to 5 equal the number of years shown, and id 6 is the "more
        // than five years" entry.
        List<PickerModel> experienceDatas = new ArrayList<>();
        experienceDatas.add(new PickerModel(1,"1年"));
        experienceDatas.add(new PickerModel(2,"2年"));
        experienceDatas.add(new PickerModel(3,"3年"));
        experienceDatas.add(new PickerModel(4,"4年"));
        experienceDatas.add(new PickerModel(5,"5年"));
        experienceDatas.add(new PickerModel(6,"5年以上"));
        PickerUtils<PickerModel> pickerUtils = new PickerUtils();
        pickerUtils.showOneOptionPickerView(this,experienceDatas , new PickerCallback<PickerModel>() {
            @Override
            public void onClickConfirm(PickerModel item1, PickerModel item2, PickerModel item3) {
                // A one-column picker fills only item1. Its numeric id goes into publishParams for
                // the request, and its label goes into the field for display.
                publishParams.experience = item1.getId();
                experienceEt.setText(item1.getTitle());
            }
        });
    }

    //开始时间
    private void showDatePicker(){
        PickerUtils<PickerModel> pickerUtils = new PickerUtils();
        //时间拾取
        pickerUtils.showTimePickerView(this, new PickerCallback() {
            @Override
            public void onClickConfirm(Object item1, Object item2, Object item3) {
                // The time picker passes the chosen Date as item1. It is formatted as yyyy-MM-dd
                // both for startTime, which submitFormData later sends as the start date, and for
                // the visible field.
                Date date = (Date)item1;
                publishParams.startTime = DateUtils.date2String(date,"yyyy-MM-dd");
                dateEt.setText(DateUtils.date2String(date,"yyyy-MM-dd"));
            }
        });
    }

    //发布成功
    private void publishSuccessDialog(){
        // Shown after a payment dialog confirms. Cancel ends the flow through finishPublish, and
        // confirm moves on to the pinning offer.
        NormalTipDialog dialog = new NormalTipDialog()
                .setTitleText("提示")
                .setTipImgResource(R.mipmap.img_success_dougou_small)
                .setContentText("恭喜您！招工信息已成功发布")
                .setCancelText("下次再说")
                .setConfirmText(" 去置顶 ")
                .setConfirmBgColor(R.drawable.shape_button_round_orange);
        dialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickCancel() {
                finishPublish();
            }

            @Override
            public void onClickConfirm(Object item1) {
                placeTopDialog();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void placeTopSuccessDialog(){
        // Last dialog of the pinning path. Both buttons lead to finishPublish, so the user always
        // leaves this page from here.
        NormalTipDialog dialog = new NormalTipDialog()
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
            public void onClickConfirm(Object item1) {
                finishPublish();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void placeTopDialog(){
        // Builds the goods info from publishResultBean's id, which submitFormData must already
        // have set; this dialog is reached only through publishSuccessDialog after a post. Confirm
        // shows the pinning success dialog, and cancel ends the flow.
        PlacedTopDialog dialog = PlacedTopDialog.newInstance(new PayGoodsInfoBean(publishResultBean.getId()),1) //只限招工
                .setTitleText("置顶发布可优先展示")
                .setOptionTipText(null)
                .setOptionBtnText(null)
                .setOptionBtnClickListener(null)
                .setProtocolType(2)
                .setProtocolBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the agreement page with protocolType 2, matching
                        // setProtocolType(2) above; greenChannel makes the navigation skip ARouter
                        // interceptors.
                        ARouter.getInstance().build("/person/activity/setting/protocol").withInt("protocolType",2).greenChannel().navigation();
                    }
                })
                .setConfirmText("置顶");
        dialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object item1) {
                placeTopSuccessDialog();
            }

            @Override
            public void onClickCancel() {
                finishPublish();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    //点击提交后的表单校验与权限检测
    private void prepareSubmit(){
        FormEditText[] etGroup = {experienceEt,dateEt,durationEt,noteEt};
        boolean allValid = true;
        for (int i=0;i<etGroup.length;i++){
            // testValidity is evaluated before the flag, so every field is still checked after an
            // earlier one fails, and the flag only ever moves from true to false.
            if (!etGroup[i].testValidity() || !allValid){
                allValid = false;
            }
        }
        // If any field failed, the method stops here, and publishParams and the server are not
        // touched.
        if (!allValid){
            return;
        }
        publishParams.isAccommodation = isAccommodation;
        // The trimmed duration text must parse as an int; otherwise Integer.valueOf throws
        // NumberFormatException.
        publishParams.duration = Integer.valueOf(durationEt.getText().toString().trim());
        publishParams.note = noteEt.getText().toString();
        UserPermission.getInstance().canCheck(new UserPermission.CheckPermissionCallback() {
            @Override
            public void checkResult(DataPermissionBean dataPermissionBean, int code, String failText) {
                // The status code from the permission check alone decides whether permissionHandle
                // blocks, submits or opens payment.
                permissionHandle(dataPermissionBean,code,failText);
            }
        });
    }

    //权限处理
    private void permissionHandle(DataPermissionBean perBean, int permissionType, String failText){
        // 10002 and 100020 are about identity verification, and 10007 and 10008 mean the
        // paid-publish limit has been reached. 10003 to 10006, 10009 and 10010 submit the form and
        // then open payment. Any other code shows no dialog and submits nothing.
        if (permissionType == 10002){
            //未认证
            NormalTipDialog dialog = new NormalTipDialog().setTitleText("提示").setContentText(failText).setCancelText("下次再说").setConfirmText("立即认证").setConfirmBgColor(R.drawable.shape_button_round_blue);
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object item1) {
                    // Confirm opens the identity verification page; cancel only dismisses the
                    // dialog.
                    ARouter.getInstance().build("/person/activity/auth").greenChannel().navigation();
                }

                @Override
                public void onClickCancel() {

                }
            });
            dialog.show(getSupportFragmentManager());
        }
        if (permissionType == 100020){
            //认证审核中
            NormalTipDialog dialog = new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentHtmlText("<font color='#333333'>您的认证正在审核中...</font><br/><small><font color='#FF9B20'>注：需要等待1-3个工作日.</font></small>")
                    .setCancelText(null)
                    .setConfirmText("我知道了")
                    .setConfirmBgColor(R.drawable.shape_button_round_blue);
            dialog.setDialgCallback(new DialogUICallback() {
                // This dialog only informs, so both buttons just close it.
                @Override
                public void onClickConfirm(Object item1) {

                }

                @Override
                public void onClickCancel() {

                }
            });
            dialog.show(getSupportFragmentManager());
        }else if (permissionType == 10007){
            //支付发布次数超出上限 提示开通会员
            NormalTipDialog dialog = new NormalTipDialog().setTitleText("提示").setContentText("抱歉！您已超过总支付发布次数，开通VIP会员可继续发布").setCancelText("下次再说").setConfirmText("立即开通").setConfirmBgColor(R.drawable.shape_button_round_orange);
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object item1) {
                    ARouter.getInstance().build("/detail/memberCenter").greenChannel().navigation();
                }

                @Override
                public void onClickCancel() {

                }
            });
            dialog.show(getSupportFragmentManager());
        }else if (permissionType == 10008){
            //支付发布次数超出上限 提示升级会员
            NormalTipDialog dialog = new NormalTipDialog().setTitleText("提示").setContentText("抱歉！您已超过总支付发布次数，升级高级会员可继续发布").setCancelText("下次再说").setConfirmText("立即升级").setConfirmBgColor(R.drawable.shape_button_round_orange);
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object item1) {
                    // Both limit cases send the user to the member centre; the only difference is
                    // the wording, which asks them to open or to upgrade a membership.
                    ARouter.getInstance().build("/detail/memberCenter").greenChannel().navigation();
                }

                @Override
                public void onClickCancel() {

                }
            });
            dialog.show(getSupportFragmentManager());
        }
        else if (permissionType == 10003 || permissionType == 10004 || permissionType == 10005
                || permissionType == 10010 || permissionType == 10006 || permissionType == 10009){
            //先提交表单 再进入付款
            submitFormData(new SubmitFormListenes() {
                @Override
                public void onFinish(PublishResultBean resultBean) {
                    // Runs once a post has succeeded, or at once if an earlier post is cached.
                    // payHandle gets the original permission data and code, and reads the notice
                    // id from publishResultBean.
                    payHandle(perBean,permissionType,failText);
                }
            });
        }
    }

    //付款处理
    private void payHandle(DataPermissionBean dataPermissionBean,int status,String msg){
        // Code 10009 spends a publish chance through VipPayDialog priced at release_base_price.
        // Every other code uses PayDialog priced at release_work_price. Both parse the server's
        // price string as a double.
        if (status == 10009){
            VipPayDialog dialog = VipPayDialog.newInstance(new PayGoodsInfoBean(publishResultBean.getId(),1,Double.parseDouble(dataPermissionBean.getRelease_base_price())))
                    .setTitleText("提示")
                    .setContentText("将会扣除一次发布机会")
                    .setConfirmText("确定发布")
                    .setCancelText("下次再说");
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object item1) {
                    // Cancel in either payment dialog only closes it. publishResultBean stays set,
                    // so the next submit skips the post and opens payment again.
                    publishSuccessDialog();
                }

                @Override
                public void onClickCancel() {
                }
            });
            dialog.show(getSupportFragmentManager());
        }else{
            String dialogTitle = "发布招工信息";
            String payBtnText = null;
            View.OnClickListener payListener = null;
            // Codes 10003, 10004, 10005 and 10010 add a second option next to the message: verify,
            // open, upgrade or renew a membership. 10006 reaches the dialog with null option text
            // and listener.
            if (status == 10003){
                payListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/person/activity/auth").greenChannel().navigation();
                    }
                };
                payBtnText = "立即认证";
            }
            else if (status == 10004){
                payListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/detail/memberCenter").greenChannel().navigation();
                    }
                };
                payBtnText = "立即开通";
            }
            else if (status == 10005){
                payListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/detail/memberCenter").greenChannel().navigation();
                    }
                };
                payBtnText = "立即升级";
            }
            else if (status == 10010){
                payListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/detail/memberCenter").greenChannel().navigation();
                    }
                };
                payBtnText = "立即续费";
            }
            PayDialog dialog = PayDialog.newInstance(new PayGoodsInfoBean(publishResultBean.getId(),1,Double.parseDouble(dataPermissionBean.getRelease_work_price())))
                    .setTitleText(dialogTitle)
                    .setPriceText("￥"+dataPermissionBean.getRelease_work_price())
                    .setOptionTipText(msg)
                    .setOptionBtnText(payBtnText)
                    .setOptionBtnClickListener(payListener)
                    .setProtocolType(2)
                    .setProtocolBtnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/person/activity/setting/protocol").withInt("protocolType",2).greenChannel().navigation();
                        }
                    })
                    .setConfirmText("支付发布");
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object item1) {
                    publishSuccessDialog();
                }

                @Override
                public void onClickCancel() {

                }
            });
            dialog.show(getSupportFragmentManager());
        }
    }

    //提交数据
    private void submitFormData(SubmitFormListenes formListenes){
        // With a cached result, no request is sent and the listener gets the same bean again, so
        // retrying payment never creates a second notice. With a null listener a request is still
        // sent.
        if (publishResultBean != null && formListenes != null){
            formListenes.onFinish(publishResultBean);
            return;
        }
        String provinceCode = StringUtils.clearZero(publishParams.locationBean.getProvinceCode());                //截取掉末尾 “0”
        String cityCode = StringUtils.clearZero(publishParams.locationBean.getCityCode());
        String areaCode = StringUtils.clearZero(publishParams.locationBean.getAdCode());
        // Every value comes from publishParams, so the previous step must have set locationBean,
        // pSkillBean and skillBean. Accommodation is sent as 1 or 0.
        HirePublishApi publishApi = new HirePublishApi()
                .setpSkillId(publishParams.pSkillBean.getId())
                .setSkillId(publishParams.skillBean.getId())
                .setStartDate(String.valueOf(publishParams.startTime))
                .setWorkerNum(publishParams.workNum)
                .setDuration(publishParams.duration)
                .setWage(publishParams.wage)
                .setExperience(publishParams.experience)
                .setAccommodation(publishParams.isAccommodation ? 1 : 0)
                .setNote(publishParams.note)
                .setLat(String.valueOf(publishParams.locationBean.getLat()))
                .setLng(String.valueOf(publishParams.locationBean.getLng()))
                .setAddress(publishParams.locationBean.getAddress())
                .setAreaCode(areaCode);
        // Only onSucceed is handled. On failure the listener is never called and publishResultBean
        // stays null, so the next submit posts again.
        EasyHttp.post(this)
                .api(publishApi)
                .request(new HttpCallback<HttpData<PublishResultBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<PublishResultBean> data) {
                        // The result is stored before the listener runs, so payHandle and the
                        // dialogs it opens can read its id.
                        publishResultBean = data.getData();
                        if (formListenes != null){
                            formListenes.onFinish(publishResultBean);
                        }
                    }
                });
    }

    private void initAdapter(){

    }
}
