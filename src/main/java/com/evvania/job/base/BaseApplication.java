/*
 * Sets up process-wide services when the app starts. It publishes itself as sInstance, then
 * configures activity tracking, storage, HTTP, routing, toasts, state views, logging, refresh
 * widgets and the push and verification SDKs in a fixed order. Each helper registers global
 * settings and returns, except initData, which loads the address data on its own thread. Other
 * code reaches the application through sInstance.
 */
package com.evvania.job.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDexApplication;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.R;
import com.evvania.job.base.loadsir.EmptyCallback;
import com.evvania.job.base.loadsir.ErrorCallback;
import com.evvania.job.base.loadsir.LoadingCallback;
import com.evvania.job.base.loadsir.ShimmerCallback;
import com.evvania.job.base.loadsir.TimeoutCallback;
import com.evvania.job.base.manager.UserManager;
import com.evvania.job.constant.Constants;
import com.evvania.job.http.model.RequestHandler;
import com.evvania.job.http.server.ReleaseServer;
import com.evvania.job.utils.ActivityStackManager;
import com.evvania.job.utils.PickerUtils;
import com.evvania.job.utils.encry.RSAUtils;
import com.coder.zzq.smartshow.core.SmartShow;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadSir;
import com.mob.MobSDK;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.mmkv.MMKV;

import okhttp3.OkHttpClient;

public class BaseApplication extends MultiDexApplication {

    /**
     * Set at the start of onCreate and read by the address-loading thread, among other users.
     */
    public static BaseApplication sInstance;

    public void onCreate() {
        super.onCreate();

        // Assigned before the init calls because the thread started by initData reads sInstance.
        sInstance = this;
        //activity堆栈管理
        ActivityStackManager.getInstance().init(this);
        //同意隐私协议
        MobSDK.submitPolicyGrantResult(true, null);
        initMMKV();
        initHttp();
        initData();
        initRouter();
        initToast();
        initStateView();
        initLogger();
        initWidget();
        initAuthSDK();
    }

    private void initHttp() {

        ReleaseServer server = new ReleaseServer();

        // Runs for each request made through EasyConfig and stamps it with the current time in
        // milliseconds as a timestamp header.
        IRequestInterceptor interceptor = new IRequestInterceptor() {
            @Override
            public void intercept(String url, String method, HttpParams params, HttpHeaders headers){

                headers.put("timestamp",String.valueOf(System.currentTimeMillis()));

            }
        };

        // PEM-formatted public key passed to RSAUtils.generatePublicKey below.
        final String modulus ="-----BEGIN PUBLIC KEY-----\n" +
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTF3X6oxysAGHBLWPzl9/2G9XY\n" +
                "/8GwZTbIhmlKq8OJDX3nHu6kXYoGlHDu4nHradx92CtoHxUogK4rS65VrjPHMPQ6\n" +
                "h9tIICt3raDnWyY0JqyBAOscP+moLMKwIEcrjSfe9favVSyFOGkmzSXzMVgJzKyf\n" +
                "gOPl7zyot/Umxd+M6wIDAQAB\n" +
                "-----END PUBLIC KEY-----";

        String str ="jrzg";
        byte[] bb = str.getBytes(Constants.CHARSET);
        RSAUtils.encryptToBase64(bb, RSAUtils.generatePublicKey(modulus));

        // Global EasyHttp settings, applied by into(): request logging only in debuggable builds
        // (read from the FLAG_DEBUGGABLE bit), one retry after 1000 ms, and a token header whose
        // value comes from a single getToken() call made while onCreate runs.
        EasyConfig.with(new OkHttpClient.Builder().build())
                // 是否打印日志
                .setLogEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)

                // 设置服务器配置（必须设置）
                .setServer(server)
                // 设置请求处理（可选设置，配合 IRequestServer 使用，用于简化请求参数和响应结果的规则，避免不必要的代码冗余）
                .setHandler(new RequestHandler(this))
                // 设置请求拦截器（可选设置，用于在请求之前做一些操作，比如示例：添加公共参数等等）
                .setInterceptor(interceptor)
                // 设置请求重试次数（默认不重试）
                .setRetryCount(1)
                // 设置请求重试时间（默认 1 s）
                .setRetryTime(1000)
                // 添加全局请求头
                .addHeader("token", UserManager.getInstance().getToken())
                .addHeader("type","rwjvb6viQZcLsU31cckbIxE+vOI6XJzrY8xvUpVmGbKRLuqtHHd+SSjr4gRHt79diORelwLcrJXTXIdl+8ii3eGsQybA75s7M22NofxoWZQPE685yla5IOp8CfRJd/uHEVxDdS4KbCuxh+o616f3eoz+azQOAQXMweZLJ+GnnpI=")
                // 启用配置
                .into();
    }

    private void initData() {

        // Address data loads on a separate thread so onCreate returns without waiting for it; code
        // that uses this data may run before loading has finished.
        new Thread(new Runnable() {

            public void run() {
                //初始化地址库，对应的省市县id
                new PickerUtils(BaseApplication.sInstance).initAddressData();
            }

        }).start();
    }

    private void initMMKV() {
        MMKV.initialize(this);
    }

    private void initRouter() {
        // 必须调用初始化方法
        ARouter.init(BaseApplication.this);
    }

    private void initToast() {
        SmartShow.init(this);
    }

    private void initStateView() {

        // Registers the state screens LoadSir can switch between; views it wraps start in
        // SuccessCallback and show their own content.
        LoadSir.beginBuilder()
                .addCallback(new EmptyCallback()) //空
                .addCallback(new ErrorCallback()) //错误
                .addCallback(new LoadingCallback()) //加载
                .addCallback(new ShimmerCallback()) //加载
                .addCallback(new TimeoutCallback()) //超时
                .setDefaultCallback(SuccessCallback.class) //设置默认转载显示
                .commit();
    }

    private void initLogger() {

        // Logger output goes to Logcat through AndroidLogAdapter.
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    private void initWidget() {

        // Every SmartRefreshLayout without a header of its own gets this classic header, with a
        // 200 ms rebound, no last-refresh time, and the app's arrow and loading drawables.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setReboundDuration(200);//全局设置回弹动画时长
                ClassicsHeader header = new ClassicsHeader(context).setEnableLastTime(false)
                        .setDrawableArrowSize(22)
                        .setTextSizeTitle(14)
                        .setDrawableMarginRight(5)
                        .setArrowResource(R.drawable.icon_refresh_down_arrow);

                return header.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.icon_refresh_loading));
            }
        });

// 全局设置默认的 Footer 实现类
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The footer follows the content when no more data is left, so the no-more-data
                // text sits just below the last row.
                layout.setEnableFooterFollowWhenNoMoreData(true);
                return new ClassicsFooter(context).setDrawableSize(14).setTextSizeTitle(14);

            }
        });

    }

    private void initAuthSDK() {

        JPushInterface.setDebugMode(true);//正式版的时候设置false，关闭调试
        JPushInterface.init(this);


        //初始化sdk，超时时间单位为毫秒
        JVerificationInterface.setDebugMode(true);
        // The verification SDK gets 5000 ms to initialize; its result code and message are only
        // logged, so a failed start does not stop the app.
        JVerificationInterface.init(this, 5000, new RequestCallback<String>() {

            public void onResult(int code, String result) {
                Logger.d("初始化SDK -- " + code);
                Logger.d("初始化SDK --" + result);
            }

        });

    }

}
