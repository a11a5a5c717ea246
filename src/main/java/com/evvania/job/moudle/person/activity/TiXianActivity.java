/*
 * Withdrawal screen that loads the user's balance and posts a withdrawal amount. onCreate hands
 * the withdraw button and the amount field to TextInputHelper, then calls getUserInfo. When that
 * request succeeds, the result is stored in userBean and loadDatas shows its account value as the
 * available balance. The "withdraw all" view copies that same value into the amount field. The
 * withdraw button runs prepareTiXian, which validates and parses the text into money before tixian
 * posts it. userBean stays null until the user-info request succeeds, so every reader of it checks
 * for null first.
 */
package com.evvania.job.moudle.person.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.login.api.UserPermissionApi;
import com.evvania.job.moudle.login.bean.DataPermissionBean;
import com.evvania.job.moudle.person.api.TiXianApi;
import com.evvania.job.utils.TextInputHelper;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

@Route(path = "/person/activity/tixian", extras = 101)
public class TiXianActivity extends BaseActivity {

    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;

    @BindView(R.id.tv_can_money)
    TextView canMoney;

    @BindView(R.id.et_input_money)
    EditText inputMoneyEt;
    @BindView(R.id.bt_tixian)
    Button tiXianBtn;

    /**
     * Last parsed amount. prepareTiXian sets it just before it calls tixian, and tixian reads it
     * when building the request.
     */
    double money;

    TextInputHelper mInputHelper;

    /**
     * Null until getUserInfo succeeds; loadDatas and the withdraw-all branch both skip their work
     * while it is null.
     */
    DataPermissionBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);

        navTitleTv.setText("提现");
        mInputHelper = new TextInputHelper(tiXianBtn);
        mInputHelper.addViews(inputMoneyEt);

        // The request is asynchronous, so the balance label keeps its layout text until the
        // callback calls loadDatas.
        getUserInfo();
    }

    @OnClick({R.id.bt_tixian, R.id.tv_all_tixina})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.bt_tixian:
                prepareTiXian();
                break;
            case R.id.tv_all_tixina:
                // user info may not be loaded yet
                if (userBean != null) {
                    inputMoneyEt.setText(userBean.getAccount());
                }
                break;
        }
    }

    private void prepareTiXian() {
        // The text is trimmed, so an entry of only spaces becomes empty and is rejected by the
        // check below.
        String moneyText = inputMoneyEt.getText().toString().trim();
        if (moneyText.isEmpty()) {
            showToast("请输入提现金额");
            return;
        }
        try {
            money = Double.parseDouble(moneyText);
        } catch (NumberFormatException e) {
            // A lone or doubled decimal point is no amount.
            showToast("请输入提现金额");
            return;
        }
        // Zero and negative results stop here; for example "0.00" parses to 0.0 and only shows the
        // toast.
        if (money <= 0) {
            showToast("提现金额不能等于0元");
            return;
        }
        tixian();

    }

    private void loadDatas() {
        if (userBean == null) {
            return;
        }
        // Prefixes the account value with the currency sign, so an account of "12.5" is shown as
        // "¥ 12.5".
        canMoney.setText("¥ " + userBean.getAccount());
    }


    /**
     * Posts the parsed money through TiXianApi. Only success is overridden, showing a
     * submitted-for-review toast; failures fall to HttpCallback's own handling.
     */
    private void tixian() {
        EasyHttp.post(this).api(new TiXianApi().setMoney(money)).
                request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onSucceed(HttpData data) {
                        super.onSucceed(data);
                        showToast("已成功提交审核");
                    }
                });
    }

    private void getUserInfo() {
        EasyHttp.post(this).api(new UserPermissionApi()).
                request(new HttpCallback<HttpData<DataPermissionBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<DataPermissionBean> data) {
                        super.onSucceed(data);
                        // The bean is stored before loadDatas runs because loadDatas reads the
                        // field rather than taking a parameter.
                        userBean = data.getData();
                        loadDatas();
                    }
                });
    }
}
