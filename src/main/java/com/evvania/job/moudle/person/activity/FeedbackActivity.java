/*
 * Shows a feedback form with one validated text field and posts its text to the server when the
 * submit button is pressed. onClickView sends the click to prepareSubmit, which calls
 * submitFormDatas only after the field passes its own validation. On success the field is cleared
 * and a toast confirms the submission.
 */
package com.evvania.job.moudle.person.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.OnClick;

import com.andreabaccega.widget.FormEditText;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.person.api.FeedbackApi;
import com.evvania.job.utils.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

@Route(path = "/person/activity/setting/feedback", extras = 101)
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    @BindView(R.id.iv_img)
    ImageView imgView;
    @BindView(R.id.et_note)
    FormEditText noteEt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initData();
    }

    private void initData() {
        navTitleTv.setText("意见反馈");
    }

    @OnClick({R.id.bt_submit})
    public void onClickView(View view) {
        // Only bt_submit is bound to this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.bt_submit:
                prepareSubmit();
                break;
            default:
                break;
        }

    }


    private void prepareSubmit() {
        // testValidity runs the validators set on the FormEditText. When it returns false, no
        // request is sent.
        if (noteEt.testValidity()) {
            submitFormDatas();
        }
    }

    private void submitFormDatas() {
        // The request body carries the field's current text, read when the request is built.
        EasyHttp.post(this)
                .api(new FeedbackApi().setContent(noteEt.getText().toString()))
                .request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onSucceed(HttpData result) {
                        super.onSucceed(result);
                        // The text is cleared only on success, so after a failed request it is
                        // still there to send again.
                        noteEt.setText("");
                        ToastUtils.show("提交成功");
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                });
    }
}
