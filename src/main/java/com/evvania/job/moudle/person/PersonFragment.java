/*
 * Shows the user's profile screen with avatar, nickname, verification badge, membership level and
 * remaining free count, plus entry points that route to other screens. onCreateViewLazy binds
 * views and sets the fixed header, and each onFragmentStartLazy fetches user info over HTTP into
 * userInfoBean, which loadDatas then renders. Tapping the avatar opens a single-image gallery
 * picker; onActivityResult takes the chosen image, and uploadImage posts it and shows the local
 * file once the server accepts it. Every navigation goes through ARouter with a
 * LoginNavigationCallbackImpl built on the host activity, so that activity must be an
 * AppCompatActivity.
 */
package com.evvania.job.moudle.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.IInterceptor.LoginNavigationCallbackImpl;
import com.evvania.job.R;
import com.evvania.job.base.fragment.BaseImmersionFragment;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.login.api.UserPermissionApi;
import com.evvania.job.moudle.login.bean.DataPermissionBean;
import com.evvania.job.moudle.person.api.UpdateUserInfoApi;
import com.evvania.job.utils.GlideEngine;
import com.evvania.job.utils.GlideUtils;
import com.evvania.job.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class PersonFragment extends BaseImmersionFragment {


    @BindView(R.id.rl_nav)
    RelativeLayout navRl;
    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    @BindView(R.id.ib_right)
    ImageButton settingIb;
    @BindView(R.id.iv_portrait)
    ImageView portraitImgView;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.iv_vip_state)
    ImageView vipStateIv;
    @BindView(R.id.tv_order_num)
    TextView orderNumTv;
    @BindView(R.id.tv_vip_des)
    TextView vipDesTv;
    @BindView(R.id.tv_invite_rule)
    TextView inviteRuleTv;
    @BindView(R.id.iv_auth)
    ImageView authStateIv;
    @BindView(R.id.tv_vip_state)
    TextView vipStateTv;
    @BindView(R.id.tv_open_vip)
    TextView openVipTv;



    /**
     * Null until the first getUserInfo succeeds. The click handlers fall back to an empty string
     * while it is null, but loadDatas reads it without checks, so loadDatas runs only after it is
     * set.
     */
    DataPermissionBean userInfoBean;
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(navRl).transparentStatusBar().init();
    }

    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_person);
        unbinder = ButterKnife.bind(this, contentView);
        initData();
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Runs on every lazy start, not just the first, so returning to this screen fetches and
        // redraws the profile again.
        getUserInfo();

    }

    private void initData() {
        navTitleTv.setText("个人中心");
        settingIb.setImageResource(R.mipmap.icon_seting);
    }

    /**
     * Any id not matched in the switch below opens the order screen on tab 0.
     */
    @OnClick({R.id.tv_my_zhaog, R.id.tv_my_check, R.id.tv_my_zhaoh, R.id.tv_my_jiedan})
    public void onClickOrderView(View view) {
        int defaultSelectIndex;
        switch (view.getId()) {
            case R.id.tv_my_check:
                defaultSelectIndex = 1;
                break;
            case R.id.tv_my_zhaoh:
                defaultSelectIndex = 2;
                break;
            case R.id.tv_my_jiedan:
                defaultSelectIndex = 3;
                break;
            default:
                defaultSelectIndex = 0;
        }
        // Example: tapping tv_my_zhaoh opens the order screen with defaultSelectIndex 2; login
        // handling for the route goes to LoginNavigationCallbackImpl.
        ARouter.getInstance().build("/person/activity/order").withInt("defaultSelectIndex", defaultSelectIndex).navigation(getContext(), new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
    }

    @OnClick({R.id.ib_right, R.id.ll_auth, R.id.iv_portrait, R.id.ll_collect, R.id.ll_ali_bind, R.id.ll_invite, R.id.tv_open_vip, R.id.tv_order_num})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ib_right:
                
                // Before user info has loaded, the settings screen receives an empty wxStr rather
                // than null.
                ARouter.getInstance().build("/person/activity/setting").withString("wxStr",userInfoBean!=null?userInfoBean.getWechat_service():"").navigation(getContext(),new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
                break;
            case R.id.ll_auth:
                ARouter.getInstance().build("/person/activity/auth").navigation(getContext(),new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
                break;
            case R.id.iv_portrait:
                showAvatarPicker();
                break;
            case R.id.ll_collect:
                ARouter.getInstance().build("/person/activity/collecte").navigation(getContext(),new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));

                break;
            case R.id.ll_ali_bind:
                ARouter.getInstance().build("/person/activity/zfbbind").navigation(getContext(),new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));

                break;
            case R.id.ll_invite:
                // Uses the same empty-string fallback for the invite code.
                ARouter.getInstance().build("/person/activity/inviteShare").withString("inviteCode",userInfoBean!=null?userInfoBean.getInvited_code():"").navigation(getContext(),new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
                break;

            // Both the open-VIP button and the remaining-count text lead to the member center.
            case R.id.tv_open_vip:
            case R.id.tv_order_num:
                ARouter.getInstance().build("/detail/memberCenter").navigation(getActivity(),new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
                break;
        }
    }

    private void showAvatarPicker() {

        // The request code must match the check in onActivityResult; single mode with compression
        // means only the first compressed path is used.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).
                imageEngine(GlideEngine.createGlideEngine()).selectionMode(PictureConfig.SINGLE).isCompress(true).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void loadDatas() {
        // Every field comes from userInfoBean; the avatar falls back to the default member image,
        // and any non-zero is_auth shows the verified badge.
        GlideUtils.displayRoundImage(getActivity(), userInfoBean.getAvatar(), R.mipmap.img_member_ivator, portraitImgView);
        nameTv.setText(userInfoBean.getNickname());
        authStateIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), userInfoBean.getIs_auth()!=0? R.mipmap.img_auth_did : R.mipmap.img_auth_no));
        inviteRuleTv.setText(userInfoBean.getInvitation_rule());
        int num=0;
        // is_vip 1 and 2 show the badge image with different art and text; every other value,
        // including 0, hides the image and shows the text label instead.
        switch (userInfoBean.getIs_vip()){
            case 1:
                vipStateTv.setVisibility(View.GONE);
                vipStateIv.setVisibility(View.VISIBLE);
                vipStateIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.img_vip_normal));
                vipDesTv.setText("升级会员立享特权");
                openVipTv.setText("立即升级");
                break;

            case 2:
                vipStateTv.setVisibility(View.GONE);
                vipStateIv.setVisibility(View.VISIBLE);
                vipStateIv.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.mipmap.img_vip_senior ));
                vipDesTv.setText("会员中心");
                openVipTv.setText("〉");
                openVipTv.setBackground(null);
                break;
            default:
                vipStateIv.setVisibility(View.GONE);
                vipStateTv.setVisibility(View.VISIBLE);
                vipDesTv.setText("开通会员立享特权");
                openVipTv.setText("开通会员");
        }
        // The count checks VIP first, then verification. For example, is_vip 0 with is_auth 1 and
        // auth_free_count 3 shows 剩余：3人次, and both flags at 0 show 0. An is_vip outside 1 and 2
        // takes the default display above but still uses vip_free_count here.
        if(userInfoBean.getIs_vip()!=0){
            num=userInfoBean.getVip_free_count();
        }else if(userInfoBean.getIs_auth()!=0){
            num=userInfoBean.getAuth_free_count();
        }
        orderNumTv.setText("剩余：" + num + "人次");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, or picks that were cancelled, are ignored; only
        // RESULT_OK with PictureConfig.CHOOSE_REQUEST reaches the upload.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Only the first pick is uploaded, using its compressed path, which relies on
                // isCompress(true) in showAvatarPicker.
                uploadImage(selectList.get(0).getCompressPath());
            }
        }
    }

    /**
     * The result replaces userInfoBean as a whole and is drawn at once; on failure the previous
     * bean and screen stay as they were.
     */
    private void getUserInfo() {
        EasyHttp.post(this).api(new UserPermissionApi()).request(new HttpCallback<HttpData<DataPermissionBean>>(null) {
            @Override
            public void onSucceed(HttpData<DataPermissionBean> result) {
                super.onSucceed(result);
                userInfoBean = result.getData();
                loadDatas();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    private void uploadImage(String filePath) {
        // The picked file is sent as the picture field, and the host activity must implement
        // OnHttpListener because it is cast to one for this callback.
        EasyHttp.post(this).api(new UpdateUserInfoApi().setPicture(new File(filePath))).request(new HttpCallback<HttpData>((OnHttpListener) getActivity()) {
            @Override
            public void onSucceed(HttpData result) {
                super.onSucceed(result);
                ToastUtils.show("更新成功");
                // The local file is shown directly rather than a server URL. userInfoBean's avatar
                // is not updated, so the next getUserInfo redraw shows whatever the server
                // returns.
                GlideUtils.displayRoundImage(getActivity(), filePath, R.mipmap.img_member_ivator, portraitImgView);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }
}
