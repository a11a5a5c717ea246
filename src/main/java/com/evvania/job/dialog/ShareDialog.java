/*
 * Bottom sheet that lists share channels in a grid; tapping one dismisses the sheet and shares a
 * web page through ShareSDK. The share content arrives as a serialized ShareParams in the fragment
 * arguments, written by newInstance and read back in initData. initView creates the adapter over
 * the shareItems list, and initData fills that list and refreshes the adapter, so initView has to
 * run first.
 */
package com.evvania.job.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evvania.job.R;
import com.evvania.job.base.dialog.BaseFragmentDialog;
import com.evvania.job.constant.Constants;
import com.evvania.job.moudle.hire.bean.GeneralItemBean;
import com.evvania.job.moudle.hire.bean.ShareParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareDialog extends BaseFragmentDialog {

    /**
     * The adapter holds this same list by reference, so adding to it and then calling
     * notifyDataSetChanged is how channels appear.
     */
    List<GeneralItemBean> shareItems = new ArrayList<>();
    BaseQuickAdapter adapter;

    @BindView(R.id.rv_share_list_view)
    RecyclerView recyclerView;

    ShareParams sParams;

    /**
     * Storing the params in the arguments Bundle lets them be read again when the fragment is
     * re-created.
     */
    public static ShareDialog newInstance(ShareParams params) {
        ShareDialog shareDialog = new ShareDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params",params);
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(com.evvania.job.R.style.bottomDialog);
        setShowGrivity(Gravity.BOTTOM);
        setOutCancel(true);
        // Four columns per row, so the two channels added in initData fill half of one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<GeneralItemBean,BaseViewHolder>(R.layout.item_share,shareItems){
            @Override
            protected void convert(BaseViewHolder helper, GeneralItemBean item) {
                helper.setText(R.id.tv_channel_name,item.getTitle());
                helper.setImageResource(R.id.iv_channel_icon,item.getNormalIcon());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // The sheet is dismissed before the share starts.
            dismiss();
            // The item's detail is used as the ShareSDK platform name. position indexes
            // shareItems, which is the list the adapter displays, in the same order.
            startShare(shareItems.get(position).getDetail(),shareItems.get(position).getId());
        });
    }

    @Override
    protected void initData(Context context) {
        shareItems.add(new GeneralItemBean(Constants.CHANNEL_WX, "微信好友", Wechat.NAME,R.mipmap.icon_weixinhaoyou));
        shareItems.add(new GeneralItemBean(Constants.CHANNEL_WX_FRIEND, "微信朋友圈", WechatMoments.NAME,R.mipmap.icon_penyouquan));
        adapter.notifyDataSetChanged();
        sParams = (ShareParams)getArguments().getSerializable("params");
        if (shareItems == null)
            dismiss();

    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_share;
    }

    @OnClick(com.evvania.job.R.id.bt_cancel)
    public void onClickView(View view) {
        switch (view.getId()) {
            case com.evvania.job.R.id.bt_cancel: {
                dismiss();
            }
            break;
        }
    }

    /**
     * Copies the title, text, image and link from sParams into ShareSDK's parameters, resolves the
     * platform by its tag, and starts the share.
     */
    private void startShare(String tag,int itemId) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(sParams.getTitle());
        sp.setText(sParams.getContent());
        sp.setActivity(getActivity());
        sp.setImageUrl(sParams.getImageUrl());
        // 4: share as a web page
        sp.setShareType(4);
        // Looks the platform up by name, for example Wechat.NAME for the friends channel.
        Platform platform = ShareSDK.getPlatform(tag);
        sp.setUrl(sParams.getUrl());
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        platform.share(sp);
    }
}
